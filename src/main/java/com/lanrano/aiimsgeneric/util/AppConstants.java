/*
 * Collects every server endpoint and feature flag as static constants, computed once when the
 * class is first loaded. SERVER is read from the system property at that moment, and every URL
 * field joins a path onto it through url(). The property must therefore be set before any code
 * touches this class; changing it later has no effect on these fields.
 */
package com.lanrano.aiimsgeneric.util;

/**
 * The app's server addresses and feature flags.
 *
 * Every URL is built on one base address, the system property "hospital.server"
 * (default http://127.0.0.1:8080/). The stand-in hospital server (stubs/server) sets it to its own
 * address before the app starts, so no run calls an address that the code names.
 * A URL that ends in "?name=" or "/" takes its first value from the caller.
 */
public final class AppConstants {

    /** The one base-address setting, always ending in "/". */
    public static final String SERVER = withSlash(System.getProperty("hospital.server", "http://127.0.0.1:8080/"));

    /**
     * Private so the class is never instantiated, since it only holds statics.
     */
    private AppConstants() {
    }

    private static String withSlash(String s) {
        // Appends "/" only when it is missing, so "base" and "base/" both give "base/" and paths
        // can be joined without a separator.
        return s.endsWith("/") ? s : s + "/";
    }

    /** Builds an address on the base address: {@code url("billList/")}. */
    public static String url(String path) {
        // Plain concatenation, so the path must not start with "/": url("/x") would give base +
        // "//x". Static fields initialise top to bottom, so SERVER must stay declared above every
        // field that calls this, or those fields would start with the text null.
        return SERVER + path;
    }

    // ---- flags ----
    public static final boolean abhaLinkMandatory = true;
    /**
     * Unlike the primitive abhaLinkMandatory, these Boolean objects are not compile-time
     * constants, so callers read them at run time instead of having the value copied in at compile
     * time. Unboxing one never meets null, since each is set here.
     */
    public static final Boolean NEW_DR_DESK_ENABLED = Boolean.TRUE;
    public static final Boolean REPORT_LIST_ENABLED = Boolean.TRUE;
    public static final Boolean IS_OPD_GENERIC = Boolean.TRUE;
    public static final Boolean IS_ENABLED = Boolean.TRUE;
    public static final Boolean APP_FLAG = Boolean.TRUE;
    public static final Boolean FLAG = Boolean.TRUE;
    public static final Boolean flag = Boolean.TRUE;
    public static final Boolean enabled = Boolean.TRUE;
    public static final Boolean configFlag = Boolean.TRUE;
    /**
     * These four environment switches are all FALSE.
     */
    public static final Boolean DEBUG = Boolean.FALSE;
    public static final Boolean DEBUG_MODE = Boolean.FALSE;
    public static final Boolean IS_LOCAL = Boolean.FALSE;
    public static final Boolean isProduction = Boolean.FALSE;
    /** Most CR profiles one mobile number may register. */
    public static final int maxCrCount = 5;

    // ---- patient home, login, profile ----
    /** + "p" (patient) or "d" (doctor): the feature list. */
    public static final String serviceBaseUrl = url("features/");
    /**
     * Equal to serviceBaseUrl, so both names give the same address.
     */
    public static final String DOCTOR_STATS_URL_PREFIX = serviceBaseUrl;
    public static final String DOCTOR_APPOINTMENTS_URL = url("doctorAppointments?employeeCode=");
    public static final String patientByMobileUrl = url("patientByMobile?mobileNo=");
    public static final String PATIENT_DETAILS_URL = url("patientDetails");
    public static final String HOSPITAL_LIST_URL = url("hospitalList");
    public static final String PRE_LOGIN_URL = url("preLogin");
    public static final String LOGIN_URL = url("login");
    public static final String PROFILE_PICTURE_UPLOAD_URL = url("profilePictureUpload");
    /**
     * Ends with "?" and no parameter name, so the caller supplies the whole query, names included.
     */
    public static final String patientMessageUrl = url("patientMessage?");
    /** (home) City list of the registration form: [{ID, NAME}]. */
    public static final String CITY_LIST_URL = url("cityList");
    /** (home) POST of the new-patient form; answers {crNo} (or {msg} on failure). */
    public static final String PATIENT_REGISTRATION_URL = url("patientRegistration");

    // ---- ABHA (health id) linking ----
    public static final String ABHA_LINK_URL = url("abhaLink");
    /** + ABHA number, then "&mobileNo=..." (read back from the "abdmlinkConfirm" extra). */
    public static final String abdmLinkConfirm = url("abhaLinkConfirm?abhaNo=");
    public static final String abhaLinkingStatus = url("abhaLinkingStatus?crNo=");

    // ---- enquiries ----
    public static final String deptRosterUrl = url("deptRoster");
    public static final String labEnquiryUrl = url("labEnquiry?testCode=");
    public static final String BLOOD_STOCK_URL = url("bloodStock");
    public static final String DRUG_LIST_URL = url("drugList");
    public static final String TARIFF_URL = url("tariff");

    // ---- lab reports ----
    public static final String baseUrl = url("base?crNo=");
    public static final String labReportParametersUrl = url("labReportParameters?crNo=");
    public static final String REPORT_TOC_URL = url("reportToc?crNo=");
    public static final String LAB_PARAMETER_TREND_URL = url("labParameterTrend?crNo=");
    public static final String LAB_REPORTS_URL = url("labReports?crNo=");
    /**
     * The query name here is spelt hosCode, unlike the hospCode used by other addresses in this
     * class.
     */
    public static final String LAB_REPORT_URL = url("labReport?hosCode=");
    public static final String staticReportBaseUrl = url("staticReport?reportIds=");

    // ---- prescriptions ----
    public static final String ENDPOINT_URL = url("prescriptionCount");
    /**
     * A field may share the name of the url method because Java keeps field and method names
     * apart, and its value equals episodeListUrl.
     */
    public static final String url = url("episodeList");
    public static final String episodeListUrl = url("episodeList");
    public static final String patientListUrl = url("patientList");
    public static final String prescriptionImageUrl = url("prescriptionImage");
    public static final String PRESCRIPTION_DOWNLOAD_URL = url("prescriptionDownload?hospCode=");
    /**
     * Already carries a complete first parameter, so any further values are appended with "&".
     */
    public static final String OPD_PRESCRIPTION_URL = url("opdPrescription?hmode=MOBILEPRINTPRESC");

    // ---- appointments ----
    public static final String opdDepartmentUrl = url("opdDepartments?hospCode=23921");
    public static final String SETTINGS_URL = url("appointmentSettings?deptUnitCode=");
    public static final String CALENDAR_URL = url("calendar?hospCode=");
    public static final String SLOTS_URL = url("slots?date=");
    public static final String BOOK_APPOINTMENT_URL = url("bookAppointment");
    public static final String APPOINTMENT_BOOKING_URL = url("appointmentBooking");
    public static final String RESCHEDULE_APPOINTMENT_URL = url("rescheduleAppointment");
    /** + CR number, then "&hospCode=": the patient's booked appointments (appointments_list). */
    public static final String APPOINTMENT_LIST_URL = url("appointmentList?crNo=");
    public static final String INITIATE_BOOKING_URL = url("initiateBooking?hospCode=");

    // ---- billing, wallet, payments ----
    public static final String BASE_URL = url("services?transactionNo=");
    /**
     * Addresses ending in "/" take their first value as a path segment, e.g. BILL_LIST_URL + "C1"
     * gives base + "billList/C1".
     */
    public static final String BILL_LIST_URL = url("billList/");
    public static final String TARIFF_DETAILS_URL = url("tariffDetails/");
    public static final String ACCOUNT_LIST_URL = url("accountList?crNo=");
    public static final String REQUEST_DETAILS_URL = url("requestDetails?reqNo=");
    public static final String EBILLING_URL = url("ebilling?reqNo=");
    public static final String RECEIPT_URL = url("receipt?billId=");
    public static final String PASSBOOK_URL = url("passbook/");
    public static final String WALLET_URL = url("wallet/");
    public static final String WALLET_INFO_URL = url("walletInfo?crNo=");
    public static final String RECHARGE_URL = url("walletRecharge?walletAccountNo=");
    public static final String PAYMENT_STATUS_URL = url("paymentStatus?txnId=");
    /** + CR number, then "&hospCode=": the patient's past payments (transaction_list). */
    public static final String TRANSACTION_HISTORY_URL = url("transactionHistory?crNo=");
    public static final String PAYMENT_INITIATE_URL = url("paymentInitiate?txnId=");
    /**
     * Identical to PAYMENT_INITIATE_URL, so either name gives the same address.
     */
    public static final String paymentUrl = url("paymentInitiate?txnId=");

    // ---- teleconsultation ----
    /** + CR number, then "&mobileNo=" and "&hospCode=": the patient's teleconsultation requests (Data). */
    public static final String TELE_REQUEST_LIST_URL = url("teleRequests?crNo=");
    /** The cities a health worker may pick (ID, NAME). */
    public static final String TELE_CITY_LIST_URL = url("teleCities");
    /** + hospital code: the units that offer teleconsultation (ID, NAME). */
    public static final String TELE_UNIT_LIST_URL = url("teleUnits?hospCode=");
    /** + unit code, then "&date=": the free teleconsultation slots (slot_list). */
    public static final String TELE_SLOTS_URL = url("teleSlots?unitCode=");
    /** POST: raises a teleconsultation request (Status, Message, CrNo). */
    public static final String TELE_RAISE_REQUEST_URL = url("teleRaiseRequest");
    /** POST ImageData, hospCode, requestID, slno: one document of a request. */
    public static final String TELE_DOCUMENT_UPLOAD_URL = url("teleDocumentUpload");
    /** + hospital code: units and consultants for a patient's e-consultation. */
    public static final String TELE_CONSULT_UNITS_URL = url("teleConsultUnits?hospCode=");

    // ---- e-stamping ----
    public static final String ESTAMPING_PATIENT_URL = url("estampingPatient?crNo=");
    public static final String statusUrl = url("estampingStatus?crNo=");
    /**
     * ViewDocumentActivity appends requestId_page and then "&hospCode=23921" to this.
     */
    public static final String DOCUMENT_URL = url("document?fileName=");

    // ---- e-visit ----
    public static final String EVISIT_REQUEST_URL = url("evisitRequest?crNo=");
    public static final String HOLIDAY_LIST_URL = url("holidayList?hospCode=");
    public static final String EVISIT_DEPT_LIST_URL = url("evisitDepartments");
    public static final String EVISIT_APPT_DEPT_URL = url("evisitAppointmentDepartments");
    public static final String EVISIT_BILLING_DEPT_URL = url("evisitBillingDepartments");
    public static final String EVISIT_STATUS_URL = url("evisitStatus");
    public static final String EVISIT_SAVE_URL = url("evisitSave");
    public static final String EVISIT_PDF_URL = url("evisitPdf?patientId=");
    /** POST patCRNo, hospCode: the patient's eVisit requests (evisits). */
    public static final String EVISIT_REQUEST_LIST_URL = url("evisitRequestList");
    /** POST: confirms today's requested eVisit inside the hospital (room and queue number). */
    public static final String EVISIT_CONFIRM_URL = url("evisitConfirm");

    // ---- discharge summary ----
    public static final String DISCHARGE_SUMMARY_URL = url("dischargeSummary?crNo=");
    /**
     * Keyed by regNo rather than crNo, unlike DISCHARGE_SUMMARY_URL.
     */
    public static final String DISCHARGE_SUMMARY_DETAIL_URL = url("dischargeSummaryDetail?regNo=");
}
