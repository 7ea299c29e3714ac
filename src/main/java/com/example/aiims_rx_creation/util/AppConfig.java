/*
 * Holds the desk's runtime switches and its server endpoints as static fields that the screens
 * read directly. The switches are mutable statics, so a change made at runtime holds for the rest
 * of the process. Each address is computed once, when the class first loads, from the shared base
 * in AppConstants, so changing the base afterwards does not update them.
 */
package com.example.aiims_rx_creation.util;

import com.lanrano.aiimsgeneric.util.AppConstants;

/**
 * Switches and server addresses of the prescription desk. Every address is built on the one base
 * address (AppConstants); a trailing "=" means the caller appends the first value.
 */
public final class AppConfig {
    /** Roles 1 and 5 open the new doctor desk (DashboardActivity) instead of the older screen. */
    public static boolean drDeskEnabled = true;
    /** Role 4 may open the nurse desk. */
    public static boolean nurseDeskEnabled = true;
    /** Doctors pick their department and unit after login. */
    public static boolean chooseDepartmentEnabled = true;
    public static Boolean configFlag = Boolean.TRUE;
    /** The dashboard preload goes on from the frequencies to the drugs. */
    public static Boolean statusFlag = Boolean.TRUE;

    /** GET: the login salt, as text. */
    public static final String baseUrl = AppConstants.url("drdesk/salt");
    /** POST user, pass, salt: the staff login. */
    public static final String serviceUrl = AppConstants.url("drdesk/login");
    /** POST user, pass, salt: the doctor's departments and units. */
    public static final String departmentsUrl = AppConstants.url("drdesk/departments");
    /** POST user_seat_id, hospital_code, unit_code: today's OPD patients of the unit. */
    public static final String url = AppConstants.url("drdesk/opdPatients");
    /** Dashboard preload: tests, doses, frequencies, drugs. */
    public static final String allDataUrl = AppConstants.url("drdesk/testList");
    /**
     * The dose list address of the dashboard preload (path drdesk/doseList).
     */
    public static final String scannerLinkUrl = AppConstants.url("drdesk/doseList");
    /**
     * The frequency list address of the dashboard preload (path drdesk/frequencyList).
     */
    public static final String masterDataUrl = AppConstants.url("drdesk/frequencyList");
    /**
     * The drug list address of the dashboard preload (path drdesk/drugList), the last of its four
     * steps.
     */
    public static final String appConfigUrl = AppConstants.url("drdesk/drugList");
    /** GET: the chief complaint master ([{cf_Code, cf_Name}]). */
    public static final String complaintListUrl = AppConstants.url("drdesk/complaintList");
    /** POST: the drug search of the prescription screen (field "searchText"). */
    public static final String drugSearchUrl = AppConstants.url("drdesk/drugSearch");
    /** POST: the patient's last investigations and prescriptions. */
    public static final String patientDetailsUrl = AppConstants.url("drdesk/patientDetails");
    /** POST: all investigation reports of a patient. */
    public static final String investigationListUrl = AppConstants.url("drdesk/investigations");
    /** POST hosp_code, CrNo, seatid: all prescriptions of a patient. */
    public static final String rxListUrl = AppConstants.url("drdesk/prescriptions");
    /** POST: saves a prescription (JSON body). */
    public static final String saveRxUrl = AppConstants.url("drdesk/saveRx");
    /** GET + crNo + "&hospcode=": the nurse's patient search. */
    public static final String crNumberUrl = AppConstants.url("nursedesk/patient?crNo=");
    /** GET + crNo + "&reqDNo=" + "&hosCode=": one investigation report ({"pdf": base64}). */
    public static final String investigationUrl = AppConstants.url("drdesk/investigationReport?crNo=");
    /**
     * The same string as investigationUrl, so callers append crNo, reqDNo and hosCode to it in the
     * same way.
     */
    public static final String REQUISITION_FORM_URL = investigationUrl;
    /** GET + hospCode + "&Modval=2&CrNo=...": one prescription ({"pdf": base64}). */
    public static final String rxDetailsUrl = AppConstants.url("drdesk/rxView?hospCode=");
    /**
     * The same string as rxDetailsUrl; callers append hospCode first, then the rest of the query.
     */
    public static final String RX_VIEW_URL = rxDetailsUrl;

    /**
     * A private constructor, so the class cannot be instantiated from outside and is used only
     * through its statics.
     */
    private AppConfig() {
    }
}
