/*
 * Holds the static endpoint addresses of the nurse desk and of the push-token registration, each
 * built once from the shared AppConstants base when the class first loads. Callers post form
 * fields or a body to them, as noted on each field.
 */
package com.example.aiims_rx_creation.util;

import com.lanrano.aiimsgeneric.util.AppConstants;

/** Addresses of the nurse desk and of the desk's push-token registration. */
public final class ServiceUrls {
    /** POST the desk user's push token. */
    public static final String TOKEN_URL = AppConstants.url("drdesk/fcmToken");
    /** POST patCRNo, hospCode: the patient's vitals history. */
    public static final String patientDemographicUrl = AppConstants.url("nursedesk/vitals");
    /** POST patCRNo, hospCode: departments and units open for a new visit. */
    public static final String newDepartmentVisitUrl = AppConstants.url("nursedesk/visitDepartments");
    /** POST: saves a new department visit. */
    public static final String saveDepartmentVisitUrl = AppConstants.url("nursedesk/saveVisit");
    /** POST cr_no, hospital_code, user_seat_id, episodecode, visitno: vitals already taken in the visit. */
    public static final String visitVitalsUrl = AppConstants.url("nursedesk/visitVitals");
    /** POST: saves the captured vitals. */
    public static final String saveVitalsUrl = AppConstants.url("nursedesk/saveVitals");

    /**
     * A private constructor, because only the static addresses are used.
     */
    private ServiceUrls() {
    }
}
