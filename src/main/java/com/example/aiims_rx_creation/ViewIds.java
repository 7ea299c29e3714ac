/*
 * Holds one public static final int per view name, so code that looks views up by name shares a
 * single namespace. Names are declared in ASCII order, which puts every name that starts with an
 * uppercase letter before the lowercase ones, and values rise strictly along that order from
 * 2131361797 to 2131364634, so no two ids here collide. These values lie in a band apart from the
 * layout, menu, raw and string constants; for example, dropdown_item is 2131362554 here but
 * 2131558671 in LayoutIds. Because they are compile-time constants, javac inlines them into
 * callers, so changing one means recompiling its users.
 */
package com.example.aiims_rx_creation;

/**
 * The class is abstract and holds only constants, so it cannot be instantiated directly and has no
 * instance state.
 */
public abstract class ViewIds {
    /**
     * This field starts the block of names with an uppercase first letter, which runs through
     * UnitTextView at 2131361843 and sorts ahead of aboutUs because uppercase letters come before
     * lowercase in ASCII.
     */
    public static final int CaptureVitalsButton = 2131361797;

    public static final int Circle_image = 2131361798;

    public static final int CopyImageButton = 2131361799;

    /**
     * CrNo and CrnoCv differ only in the case of 'n' and carry the neighbouring values 2131361800
     * and 2131361801; Java names are case-sensitive, so each one refers to its own id.
     */
    public static final int CrNo = 2131361800;

    public static final int CrnoCv = 2131361801;

    public static final int CvRvLayout = 2131361802;

    public static final int DateTextView = 2131361803;

    public static final int DosageSpinner = 2131361804;

    public static final int Et_StartDate = 2131361805;

    public static final int FollowUpTitle = 2131361808;

    public static final int FrequencySpinner = 2131361809;

    public static final int GenMedLl2 = 2131361810;

    public static final int InvestCv = 2131361812;

    public static final int InvestigationsTextView = 2131361813;

    public static final int Layout1 = 2131361814;

    public static final int Layout2 = 2131361815;

    public static final int Loader = 2131361816;

    public static final int LocationTv = 2131361817;

    public static final int OTPbottomSheetContainer = 2131361822;

    public static final int PatientListRv = 2131361823;

    public static final int PatientVitalsRv = 2131361824;

    public static final int ProceedButton = 2131361825;

    public static final int ProvisionalSpinner = 2131361826;

    public static final int ReasonLl = 2131361827;

    public static final int Roomid = 2131361828;

    public static final int RxCv = 2131361829;

    public static final int Rxheading = 2131361830;

    /**
     * Status here and status further down (2131363954) are separate constants, so choosing the
     * wrong case compiles but yields another id.
     */
    public static final int Status = 2131361837;

    public static final int TextViewusername = 2131361841;

    public static final int UnitLl2 = 2131361842;

    public static final int UnitTextView = 2131361843;

    public static final int aboutUs = 2131361885;

    public static final int about_us_content = 2131361886;

    public static final int about_us_title = 2131361887;

    public static final int action_share = 2131361972;

    public static final int addButton = 2131361992;

    public static final int appNameTextView = 2131362039;

    public static final int appointmentButton = 2131362044;

    public static final int appointmentButtonText = 2131362045;

    public static final int arrowIcon = 2131362048;

    /**
     * backButton and back_button are distinct ids, 2131362071 and 2131362072; '_' sorts after 'B',
     * which is why the underscore form comes second.
     */
    public static final int backButton = 2131362071;

    public static final int back_button = 2131362072;

    public static final int bottomSheetContainer = 2131362109;

    /**
     * bottom_navigation, bottom_navigation_card and nursebottom_navigation are three unrelated ids
     * (2131362111, 2131362112, 2131363413), not variants of one value.
     */
    public static final int bottom_navigation = 2131362111;

    public static final int bottom_navigation_card = 2131362112;

    public static final int btnItem = 2131362126;

    public static final int btn_capture = 2131362159;

    public static final int btn_save = 2131362223;

    public static final int btn_skip = 2131362231;

    public static final int cancel_button = 2131362268;

    public static final int cardView2 = 2131362272;

    public static final int category = 2131362310;

    public static final int chiefInnerRv = 2131362337;

    public static final int chiefLoader = 2131362338;

    public static final int clearButton = 2131362356;

    public static final int confirmPasswordEditText = 2131362376;

    public static final int constraintLayout = 2131362382;

    public static final int constraintLayout2 = 2131362383;

    public static final int constraintLayout3 = 2131362384;

    public static final int constraintLayout4 = 2131362385;

    public static final int content_frame = 2131362394;

    /**
     * continueButton and continue_button are two constants one apart, 2131362396 and 2131362397,
     * so swapping them compiles without any warning.
     */
    public static final int continueButton = 2131362396;

    public static final int continue_button = 2131362397;

    public static final int crTv = 2131362412;

    public static final int crTv2 = 2131362413;

    /**
     * cr_no (2131362416) shares no value with CrNo (2131361800) or crTv (2131362412); the similar
     * spellings do not share an id.
     */
    public static final int cr_no = 2131362416;

    public static final int createRxButton = 2131362418;

    public static final int crossButton = 2131362429;

    public static final int crossImageView = 2131362430;

    public static final int dashboardTitle = 2131362450;

    public static final int date = 2131362452;

    public static final int dateTime = 2131362453;

    public static final int daySpinner = 2131362457;

    public static final int demographicCv = 2131362469;

    public static final int departCv = 2131362470;

    public static final int departmentSpinner = 2131362471;

    /**
     * departmentTextView and departmentTextview differ only in the case of 'v' and hold 2131362472
     * and 2131362473.
     */
    public static final int departmentTextView = 2131362472;

    public static final int departmentTextview = 2131362473;

    public static final int departmentTv = 2131362474;

    public static final int department_icon = 2131362475;

    public static final int deptName = 2131362480;

    public static final int dialog_button = 2131362496;

    public static final int dialog_heading = 2131362498;

    public static final int dialog_icon = 2131362499;

    public static final int dialog_message = 2131362501;

    public static final int dialog_title = 2131362504;

    public static final int divider = 2131362521;

    public static final int dob = 2131362522;

    public static final int doctorLoginTextView = 2131362528;

    /**
     * LayoutIds also declares dropdown_item with another value, so statically importing members of
     * both classes makes the bare name ambiguous; qualify it with the class name instead.
     */
    public static final int dropdown_item = 2131362554;

    public static final int drugAdviceHeading = 2131362556;

    public static final int editTextCrNo = 2131362572;

    public static final int editTextDays = 2131362574;

    public static final int editTextQuantity = 2131362576;

    public static final int etDays = 2131362640;

    public static final int etRemarks = 2131362654;

    public static final int etScheduledDate = 2131362655;

    /**
     * The et_ fields with a capitalised suffix sort first, so et_Night (2131362661) comes before
     * et_bmi (2131362667).
     */
    public static final int et_Afternoon = 2131362657;

    public static final int et_Evening = 2131362658;

    public static final int et_Head_Circumference = 2131362659;

    public static final int et_Morning = 2131362660;

    public static final int et_Night = 2131362661;

    public static final int et_bmi = 2131362667;

    public static final int et_bphigh = 2131362668;

    public static final int et_bplow = 2131362669;

    public static final int et_complaints = 2131362670;

    public static final int et_height = 2131362672;

    public static final int et_number = 2131362673;

    public static final int et_pulse = 2131362674;

    public static final int et_respiration = 2131362675;

    public static final int et_spo2 = 2131362676;

    public static final int et_temperature = 2131362677;

    public static final int et_weight = 2131362680;

    public static final int filterButton = 2131362754;

    public static final int forgotPasswordTextView = 2131362785;

    public static final int frame_layout = 2131362791;

    public static final int gender_age = 2131362799;

    public static final int greeting = 2131362856;

    public static final int headCircumferenceLayout = 2131362873;

    public static final int headCircumferenceViewline = 2131362874;

    public static final int headerContainer = 2131362877;

    public static final int headerText = 2131362879;

    public static final int heading = 2131362883;

    public static final int home = 2131362900;

    public static final int horizontal_rv = 2131362908;

    public static final int horizontal_rv_Top = 2131362909;

    public static final int imageHomeFragment = 2131362929;

    public static final int imageViewBarcodeScanner = 2131362931;

    public static final int innerCv = 2131362975;

    /**
     * innerRvLayout and inner_rv are different ids (2131362976 and 2131362978), and
     * LayoutIds.inner_rv_layout is a third value unrelated to both.
     */
    public static final int innerRvLayout = 2131362976;

    public static final int innerTextView = 2131362977;

    public static final int inner_rv = 2131362978;

    public static final int investHeading = 2131362981;

    public static final int lastInvestigationsRecyclerView = 2131363060;

    public static final int lastRxRecyclerView = 2131363061;

    public static final int leftLinearLayout = 2131363096;

    public static final int linearLayout = 2131363106;

    public static final int linearLayout2 = 2131363107;

    public static final int linearLayout3 = 2131363108;

    public static final int linearLayout4 = 2131363109;

    public static final int linearLayout5 = 2131363110;

    public static final int linearLayout6 = 2131363111;

    public static final int ll_vitals = 2131363188;

    public static final int loaderOverlay = 2131363195;

    public static final int loadingWavy = 2131363198;

    public static final int locationTextView = 2131363202;

    public static final int logoImageView = 2131363207;

    public static final int logout = 2131363209;

    public static final int main = 2131363230;

    public static final int name = 2131363364;

    public static final int navigation_buttons = 2131363377;

    public static final int newDepartmentvisitButton = 2131363391;

    public static final int newImageView = 2131363392;

    public static final int newPassswordEditText = 2131363393;

    public static final int newest_first = 2131363395;

    public static final int nextButton = 2131363396;

    public static final int noRecordsCardview = 2131363399;

    public static final int nursebottom_navigation = 2131363413;

    public static final int ok_button = 2131363423;

    public static final int oldDrDeskButton = 2131363424;

    public static final int oldest_first = 2131363425;

    public static final int opdButtonsLayout = 2131363431;

    public static final int opdCard = 2131363432;

    public static final int opdCardText = 2131363433;

    public static final int opdLiteButton = 2131363434;

    /**
     * otpEditText1 through otpEditText6 hold consecutive values, so each one is 2131363461 plus
     * its digit minus one; for example, otpEditText4 is 2131363461 + 3 = 2131363464.
     */
    public static final int otpEditText1 = 2131363461;

    public static final int otpEditText2 = 2131363462;

    public static final int otpEditText3 = 2131363463;

    public static final int otpEditText4 = 2131363464;

    public static final int otpEditText5 = 2131363465;

    public static final int otpEditText6 = 2131363466;

    public static final int passwordEditText = 2131363485;

    public static final int passwordToggleImageView = 2131363486;

    public static final int passwordTv = 2131363487;

    public static final int patientName = 2131363493;

    public static final int patientVisitTv = 2131363494;

    public static final int pdfImageView = 2131363539;

    public static final int pdfView = 2131363540;

    public static final int previousButton = 2131363566;

    public static final int profile = 2131363569;

    public static final int profile_image = 2131363572;

    public static final int progressBar = 2131363576;

    public static final int progressBarCardView = 2131363577;

    /**
     * queNo, queueNo and queueNumber are three separate ids (2131363588, 2131363591 and
     * 2131363592), not aliases of one another.
     */
    public static final int queNo = 2131363588;

    public static final int queueNo = 2131363591;

    public static final int queueNumber = 2131363592;

    public static final int reasonEditText = 2131363631;

    public static final int referralButton = 2131363646;

    public static final int referralButtonText = 2131363647;

    public static final int regDateEv = 2131363648;

    public static final int remarks = 2131363655;

    public static final int resendOtpButton = 2131363662;

    public static final int revisitTextView = 2131363672;

    public static final int rv3 = 2131363783;

    public static final int rv3TextView = 2131363784;

    /**
     * saveButton and save_Button are adjacent but distinct (2131363805 and 2131363806), and
     * btn_save is a third id, 2131362223.
     */
    public static final int saveButton = 2131363805;

    public static final int save_Button = 2131363806;

    public static final int searchView = 2131363829;

    public static final int selectUnit = 2131363844;

    public static final int shareButton = 2131363865;

    public static final int sideSpinner = 2131363874;

    public static final int skipButton = 2131363877;

    public static final int skip_text = 2131363879;

    public static final int specialtyCardView = 2131363917;

    public static final int specialtyTextView = 2131363918;

    public static final int spinnerEndTreatment = 2131363921;

    public static final int spinnerSOS = 2131363923;

    public static final int status = 2131363954;

    public static final int submitOtpButton = 2131363962;

    public static final int support_email = 2131363974;

    /**
     * testName and testsName differ by one letter yet are 9 apart in value, 2131364018 against
     * 2131364027, so a one-letter slip selects the other id.
     */
    public static final int testName = 2131364018;

    public static final int testsName = 2131364027;

    public static final int textInputLayout = 2131364032;

    public static final int textInputLayout1 = 2131364033;

    public static final int textInputLayout2 = 2131364034;

    public static final int tickImageView = 2131364080;

    public static final int title_text = 2131364091;

    public static final int toolbarLayout = 2131364095;

    public static final int topBar = 2131364100;

    public static final int topHomeCV = 2131364102;

    public static final int topItemLayout = 2131364103;

    public static final int topTextView = 2131364106;

    public static final int tv_department_label = 2131364373;

    public static final int tv_dialog_message = 2131364383;

    public static final int tv_side = 2131364479;

    public static final int tv_unit_label = 2131364517;

    public static final int tv_vitals_view_modify = 2131364530;

    /**
     * unitName, unitTextView and unitname sort in that order because 'N' and 'T' precede 'n';
     * unitName and unitname are separate ids, 2131364550 and 2131364552.
     */
    public static final int unitName = 2131364550;

    public static final int unitTextView = 2131364551;

    public static final int unitname = 2131364552;

    public static final int usernameEditText = 2131364571;

    public static final int usernameTextview = 2131364572;

    /**
     * viewMore and viewMore2 are neighbouring values, 2131364603 and 2131364604, and each one is
     * an independent constant.
     */
    public static final int viewMore = 2131364603;

    public static final int viewMore2 = 2131364604;

    public static final int viewRxRecyclerview = 2131364613;

    /**
     * visitDetailsCv2 sorts last in ASCII and so carries the highest value in this class,
     * 2131364634.
     */
    public static final int visitDetailsCv2 = 2131364634;
}
