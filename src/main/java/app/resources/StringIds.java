package app.resources;

/**
 * Each field maps a name to a fixed int, and code reads it through the class name, for example
 * StringIds.cancel. The class is abstract, so it cannot be created with new, and it has no
 * instance state. Every member is a public static int that is not final. That has two effects. The
 * values are not compile-time constants, so they cannot be used as case labels in a switch. Any
 * code can also assign a new value to a field, and the change is seen everywhere for the life of
 * the class.
 */
public abstract class StringIds {
	/**
	 * Values are set once, when the class is first initialized, and they rise from field to field
	 * in the order they are declared. The largest, 2131953123 on the last field, is 15,530,524
	 * below Integer.MAX_VALUE (2147483647). So every literal fits in an int without an L suffix,
	 * and changing the type to long would not be needed to hold these values.
	 */
	public static int To=2131951616;
	/**
	 * Java names are case-sensitive, so Warning here and warning further down are two separate
	 * fields with different numbers, 2131951617 and 2131953116. Passing one where the other is
	 * meant still compiles, but it yields a different value, so check which spelling a caller
	 * uses.
	 */
	public static int Warning=2131951617;
	/**
	 * From here on, field names mostly follow lowercase order, while the two capitalized names
	 * above sort before them. The numbers jump from 2131951617 to 2131951645, so the 27 values in
	 * between have no field in this class, and a lookup by one of them finds no name here.
	 */
	public static int absence=2131951645;
	/**
	 * A trailing underscore makes a separate field: absence is 2131951645 and absence_ is
	 * 2131951646. The two are not aliases, so renaming one or dropping the underscore changes
	 * which number a caller gets.
	 */
	public static int absence_=2131951646;
	public static int absence_tip=2131951647;
	public static int absence_title=2131951648;
	public static int absencereason=2131951649;
	public static int account_balance=2131951650;
	public static int account_credential_wrong=2131951651;
	public static int account_ending=2131951652;
	public static int account_ending_=2131951653;
	public static int add_bank_account_information=2131951654;
	public static int add_new_bank=2131951655;
	public static int add_new_bank_account=2131951656;
	public static int add_new_bank_description=2131951657;
	public static int add_new_credit_card=2131951658;
	public static int adddate=2131951659;
	public static int addedit=2131951660;
	public static int additional=2131951661;
	public static int additional_=2131951662;
	public static int additional_day=2131951663;
	public static int additional_tip=2131951664;
	public static int additionalpaymentmethods=2131951665;
	public static int addnewpaymentmethod=2131951666;
	public static int addnewpaymentmethod_=2131951667;
	public static int addpaymentmethod=2131951668;
	public static int admin=2131951669;
	public static int adminBy=2131951670;
	public static int admin_staff=2131951671;
	public static int administered_by=2131951672;
	public static int alert=2131951673;
	public static int alert_=2131951674;
	public static int alert_type=2131951675;
	public static int alertdays=2131951676;
	public static int all=2131951677;
	public static int already_requested=2131951678;
	/**
	 * Another gap: already_requested is 2131951678 and answerall is 2131951682, so 2131951679
	 * through 2131951681 belong to no field in this class.
	 */
	public static int answerall=2131951682;
	public static int api_call_failed=2131951683;
	public static int app_name=2131951684;
	public static int apply=2131951686;
	public static int approval_required=2131951687;
	public static int approval_submission_=2131951688;
	public static int approved=2131951689;
	public static int archive=2131951690;
	public static int archived_medication=2131951691;
	public static int archived_medication_tip=2131951692;
	public static int archived_medications=2131951693;
	public static int archived_medications_tip=2131951694;
	public static int are_sure_remove=2131951695;
	public static int as_of=2131951696;
	public static int at=2131951697;
	public static int ate=2131951698;
	public static int attemptedusetoilet=2131951699;
	public static int attendance=2131951700;
	public static int attendance_absence_add=2131951701;
	public static int attendance_alert=2131951702;
	public static int attendance_request_add=2131951703;
	public static int attendance_request_title=2131951704;
	public static int attendance_submit=2131951705;
	public static int authorize_admin=2131951706;
	public static int authorized_on=2131951707;
	public static int authorizing=2131951708;
	public static int auto_bill_primary=2131951709;
	public static int autopay=2131951711;
	public static int autopay_desc=2131951712;
	public static int autopay_settings=2131951713;
	public static int available=2131951714;
	public static int baby_bulletin=2131951715;
	public static int bank_account=2131951716;
	public static int bank_account_=2131951717;
	public static int bathroom=2131951718;
	public static int billing=2131951719;
	public static int billing_details_error=2131951720;
	public static int billing_error=2131951721;
	public static int biometric_auth_failed=2131951722;
	public static int biometrics_signin=2131951723;
	public static int biometricsignin=2131951724;
	public static int bm_desc=2131951725;
	public static int both_child_selected=2131951726;
	public static int by=2131951733;
	public static int cabinet=2131951734;
	public static int cabinetfridge=2131951735;
	/**
	 * Both cancel here and strCancel further down exist, at 2131951743 and 2131952440. Code that
	 * picks one by name gets only that number, since nothing in this class links the two fields.
	 */
	public static int cancel=2131951743;
	public static int cancel_request=2131951744;
	public static int card_ending_in=2131951745;
	public static int card_ending_in_=2131951746;
	public static int card_information_invalid=2131951747;
	public static int card_not_valid=2131951748;
	public static int card_number_placeholder=2131951749;
	public static int cardholder_fullname=2131951750;
	public static int cardno_invalid=2131951751;
	public static int cardnumber=2131951752;
	public static int cardtype=2131951753;
	public static int categories=2131951754;
	public static int caughtUp=2131951755;
	public static int change_region=2131951756;
	public static int changelater=2131951757;
	public static int changes=2131951758;
	/**
	 * The step from changes (2131951758) to charge_date (2131951762) skips three values. Inserting
	 * a field with a number inside such a gap keeps the declaration order sorted, while reusing an
	 * existing number would make two names share one value.
	 */
	public static int charge_date=2131951762;
	public static int charged_to=2131951763;
	public static int check_in_out=2131951764;
	public static int checked_in=2131951765;
	public static int checkin=2131951766;
	public static int checkin_description=2131951767;
	public static int checkin_request=2131951768;
	public static int checkin_request_denied=2131951769;
	public static int checkin_request_submitted=2131951770;
	public static int checkin_request_submitted_desc=2131951771;
	public static int checkin_requested=2131951772;
	public static int checkinout=2131951773;
	public static int checkout_request_submitted=2131951774;
	public static int checkout_request_submitted_desc=2131951775;
	public static int checkout_requested=2131951776;
	public static int child=2131951777;
	public static int childName=2131951778;
	public static int childtoview=2131951779;
	public static int childtoviewTip=2131951780;
	public static int classroomNoteTitle=2131951781;
	public static int clear_cancel=2131951782;
	public static int clear_filter=2131951783;
	public static int close=2131951785;
	public static int code_expired=2131951788;
	/**
	 * The two fields here hold plain ints like the rest, not the text their names describe.
	 * Whatever text belongs to them has to be fetched with the number, elsewhere.
	 */
	public static int com_google_firebase_crashlytics_mapping_file_id=2131951790;
	public static int com_google_firebase_crashlytics_version_control_info=2131951791;
	public static int comingsoon=2131951792;
	public static int complete_registration=2131951811;
	public static int confirm=2131951812;
	public static int confirmHint=2131951813;
	public static int confirm_cancel=2131951814;
	public static int confirm_cancel_content=2131951815;
	public static int confirm_checkin_request=2131951816;
	public static int confirm_checkin_request_desc=2131951817;
	public static int confirm_checkout_request=2131951818;
	public static int confirm_checkout_request_desc=2131951819;
	public static int confirm_delete=2131951820;
	public static int confirm_paynow=2131951822;
	public static int confirm_paynow_content=2131951823;
	public static int confirm_request=2131951824;
	public static int contactlessCheckinout=2131951825;
	public static int contactless_checkinout_request=2131951826;
	public static int copyright=2131951828;
	public static int credit_card=2131951829;
	public static int currentmedication=2131951835;
	public static int currentmedications=2131951836;
	public static int currentmedicationsTip=2131951837;
	public static int currentmedicationsTip_=2131951838;
	public static int customizeItems=2131951839;
	public static int cvc=2131951840;
	public static int cvc_invalid=2131951841;
	public static int cvc_placeholder=2131951842;
	public static int cvv_cvc=2131951843;
	public static int dailyactivity=2131951844;
	/**
	 * date, dateHeader and date_ are three distinct fields (2131951845, 2131951846, 2131951847),
	 * and strDate_ further down is a fourth one (2131952444). Choosing among them is purely by
	 * name, with no shared value.
	 */
	public static int date=2131951845;
	public static int dateHeader=2131951846;
	public static int date_=2131951847;
	public static int date_range=2131951848;
	public static int date_range_desc=2131951849;
	public static int default_child=2131951850;
	/**
	 * This field and the identifier-like fields that follow, such as deviceToken and
	 * default_web_client_id, store only an int id, so reading them never yields a token or client
	 * id string directly.
	 */
	public static int default_notification_channel_id=2131951853;
	public static int default_str=2131951855;
	public static int default_web_client_id=2131951856;
	public static int defaulthomepage=2131951857;
	public static int defaulthomepageTip=2131951858;
	public static int delete=2131951859;
	public static int delete_medication=2131951860;
	public static int delivery_method=2131951861;
	public static int denied=2131951862;
	public static int description_kinderpay_notice=2131951863;
	public static int deviceToken=2131951864;
	public static int diaper_change=2131951866;
	public static int diaperchange_desc=2131951867;
	public static int disable_sms_alerts=2131951868;
	public static int disabled_payment_method=2131951869;
	public static int dosage=2131951870;
	public static int dosage_amount=2131951871;
	public static int drank=2131951872;
	public static int drawer_close=2131951873;
	public static int drawer_open=2131951874;
	public static int drink=2131951875;
	public static int drink_desc=2131951876;
	public static int dropoff_requests=2131951878;
	public static int duration=2131951879;
	public static int duration_desc=2131951880;
	public static int early_add_bank_error=2131951881;
	public static int edit_forms=2131951882;
	public static int edit_medication=2131951883;
	public static int edit_medication_tip=2131951884;
	public static int edit_supply=2131951885;
	public static int emergency=2131951886;
	public static int emergency_tip=2131951887;
	public static int emptyinbox=2131951888;
	public static int enable_incidental_fees=2131951889;
	public static int enable_program_fees=2131951890;
	public static int enablebiometricsignin=2131951891;
	public static int end_date=2131951892;
	public static int ending_on=2131951893;
	public static int enter_details=2131951894;
	public static int enter_name=2131951895;
	public static int enter_num=2131951896;
	public static int enter_subject=2131951897;
	public static int enter_username=2131951898;
	public static int expireson=2131951955;
	public static int expiry_date=2131951956;
	public static int expiry_date_placeholder=2131951957;
	public static int expirydate_invalid=2131951958;
	public static int feed_reports_failed=2131951966;
	public static int fill_message=2131951967;
	public static int fill_prior=2131951968;
	public static int fill_prior_tip=2131951969;
	public static int fillall=2131951970;
	public static int filter=2131951971;
	public static int filter_transaction_history=2131951972;
	public static int finish=2131951980;
	public static int firebase_database_url=2131951981;
	public static int food=2131951982;
	public static int food_desc=2131951983;
	public static int fooddrink=2131951984;
	public static int forgotpassword=2131951985;
	public static int form_cancel_popup_desc=2131951986;
	public static int form_incomplete=2131951987;
	public static int form_updates=2131951988;
	public static int forms=2131951989;
	public static int frequency=2131951990;
	public static int fridge=2131951991;
	public static int from=2131951992;
	public static int from_=2131951993;
	public static int gallery=2131951994;
	/**
	 * The fields from gcm_defaultSenderId through google_storage_bucket are ordinary mutable ints
	 * like every other member. Overwriting one at runtime changes the number every later reader
	 * sees, since all of them share this single static field.
	 */
	public static int gcm_defaultSenderId=2131951995;
	public static int general=2131951996;
	public static int general_learning_feed_title=2131951997;
	public static int generate_qrcode=2131951998;
	public static int go_back=2131952002;
	public static int google_api_key=2131952003;
	public static int google_app_id=2131952004;
	public static int google_crash_reporting_api_key=2131952005;
	public static int google_storage_bucket=2131952006;
	public static int group=2131952008;
	public static int had=2131952009;
	public static int hadaccidentusingtoilet=2131952010;
	public static int hello_blank_fragment=2131952011;
	public static int hide_absence_attendance=2131952012;
	public static int hide_archived_medications=2131952013;
	public static int hide_more_requests=2131952015;
	public static int hide_request_attendance=2131952016;
	public static int how_much=2131952017;
	public static int how_often=2131952018;
	public static int how_store=2131952019;
	public static int howoften=2131952020;
	public static int in_time=2131952023;
	public static int inbox=2131952024;
	public static int incidental_fee_info_popup_content=2131952025;
	public static int incidental_fee_off_popup_content=2131952026;
	public static int incidental_fee_off_popup_title=2131952027;
	public static int incidental_fee_on_popup_content=2131952028;
	public static int incidental_fee_on_popup_title=2131952029;
	public static int incidental_fees=2131952030;
	public static int incomplete=2131952031;
	public static int infomation_popup_title=2131952033;
	public static int input_here=2131952034;
	public static int input_password=2131952035;
	public static int input_user_email=2131952036;
	public static int invalidUserType=2131952037;
	public static int invalidUsernameOrPassword=2131952038;
	public static int last_ate=2131952040;
	public static int last_bm_was=2131952041;
	public static int last_bm_was_at=2131952042;
	public static int last_diaper_change=2131952043;
	public static int last_drank=2131952044;
	public static int last_progress_on=2131952045;
	public static int last_slept=2131952046;
	public static int last_slept_from=2131952047;
	public static int late_add_bank_error=2131952048;
	/**
	 * lines_of_message_count and num_of_missed_messages, further down, are counts only by name. In
	 * this class each holds just a fixed id, 2131952050 and 2131952283, not a running total.
	 */
	public static int lines_of_message_count=2131952050;
	public static int link_new_bank_account=2131952051;
	public static int location=2131952052;
	public static int location_=2131952053;
	public static int locationname=2131952054;
	public static int login_expired=2131952055;
	public static int logout=2131952056;
	public static int longfirstname=2131952057;
	public static int look_for_feed=2131952058;
	public static int look_for_noti=2131952059;
	/**
	 * The ids jump from look_for_noti (2131952059) to male (2131952076), so 16 values have no
	 * field here. Code that turns a number back into a name cannot rely on every number in the
	 * range being present.
	 */
	public static int male=2131952076;
	public static int manage_payment_methods=2131952077;
	public static int manual_add_bank_account_header=2131952080;
	public static int manual_add_bank_account_message=2131952081;
	public static int mark_unread=2131952082;
	public static int meal=2131952145;
	public static int medicationHeader=2131952146;
	public static int medication_archive=2131952147;
	public static int medication_archive_tip=2131952148;
	public static int medication_create=2131952149;
	public static int medication_create_tip=2131952150;
	public static int medication_name=2131952151;
	public static int medication_nd=2131952152;
	public static int medication_update=2131952153;
	public static int medication_update_tip=2131952154;
	public static int medications=2131952155;
	public static int message_archive=2131952156;
	public static int message_archive_tip=2131952157;
	public static int message_sent=2131952158;
	public static int message_sent_successfully=2131952159;
	public static int messages=2131952160;
	public static int metadata_failed=2131952161;
	public static int milestone=2131952162;
	public static int milestone_group=2131952163;
	public static int milestone_indicator=2131952164;
	public static int milestones=2131952165;
	public static int missday=2131952166;
	/**
	 * After missday (2131952166) the next field, my_children, is 2131952231. That is the widest
	 * gap in this part of the list, and the numbers keep rising across it.
	 */
	public static int my_children=2131952231;
	public static int myday=2131952232;
	public static int nameoncard=2131952233;
	public static int naps=2131952234;
	public static int navigation=2131952235;
	public static int ne=2131952237;
	public static int neTip=2131952238;
	public static int nen=2131952239;
	public static int network_down=2131952240;
	public static int new_credit_card_description=2131952241;
	public static int new_payment_method_description=2131952242;
	public static int newmedication=2131952243;
	public static int newmedicationtip=2131952244;
	public static int newsfeed=2131952245;
	public static int next=2131952246;
	public static int next_charge=2131952247;
	public static int next_charge_details=2131952248;
	public static int next_charge_later=2131952249;
	public static int nextcharge=2131952250;
	public static int no=2131952251;
	public static int no_archived_med=2131952252;
	public static int no_change_entries=2131952253;
	public static int no_child_selected=2131952254;
	public static int no_current_med=2131952255;
	public static int no_current_medications=2131952256;
	public static int no_dates_available=2131952257;
	public static int no_drink_entries=2131952258;
	public static int no_images=2131952259;
	public static int no_meal_entries=2131952260;
	public static int no_myday_entries=2131952262;
	public static int no_naps_entries=2131952263;
	public static int no_notes_entries=2131952264;
	public static int no_primary_payment_method=2131952265;
	public static int no_reports_found=2131952267;
	public static int no_supplies_entries=2131952268;
	public static int no_toilet_entries=2131952269;
	public static int no_total_daily_data=2131952270;
	public static int nochildren=2131952271;
	public static int nosubject=2131952272;
	public static int notAskPassword=2131952273;
	public static int not_registered_absence=2131952274;
	public static int not_requested_additional=2131952275;
	public static int not_requested_visit=2131952276;
	public static int notes_reminders=2131952278;
	public static int notificationsettings=2131952279;
	public static int notify_new_medication=2131952280;
	public static int notify_upcoming_absence=2131952281;
	public static int notinattendance=2131952282;
	public static int num_of_missed_messages=2131952283;
	public static int of=2131952284;
	public static int ok=2131952285;
	public static int open=2131952286;
	public static int original_message_sent=2131952287;
	public static int ounce=2131952288;
	public static int outstanding=2131952289;
	public static int outstanding_charges=2131952290;
	public static int paid=2131952291;
	public static int paid_on=2131952292;
	public static int parent=2131952293;
	public static int parentfirstname=2131952294;
	public static int password=2131952295;
	public static int password_reset=2131952296;
	public static int pay_now=2131952302;
	public static int payment_method_brand_error=2131952303;
	public static int payment_method_details=2131952304;
	public static int payment_method_not_provide=2131952305;
	public static int payment_method_remove_error=2131952306;
	public static int payment_methods=2131952307;
	public static int payment_methods_error=2131952308;
	public static int paynow_success_content=2131952309;
	public static int pending=2131952310;
	public static int phone_number=2131952311;
	public static int place_content=2131952312;
	public static int popup_biometric_cancel=2131952313;
	public static int popup_biometric_desc=2131952314;
	public static int popup_biometric_title=2131952315;
	public static int preferences=2131952316;
	public static int previous=2131952317;
	public static int primary_payment_method=2131952318;
	public static int primary_payment_method2=2131952319;
	public static int proceed_to_login=2131952320;
	public static int program_fee_info_popup_content=2131952321;
	public static int program_fee_off_popup_content=2131952322;
	public static int program_fee_off_popup_title=2131952323;
	public static int program_fee_on_popup_content=2131952324;
	public static int program_fee_on_popup_title=2131952325;
	public static int program_fees=2131952326;
	public static int project_id=2131952327;
	public static int project_number=2131952328;
	public static int provide_reason=2131952329;
	/**
	 * Six pull_to_refresh fields take the consecutive values 2131952330 to 2131952335. The three
	 * with from_bottom in their names come first, and the three without follow.
	 */
	public static int pull_to_refresh_from_bottom_pull_label=2131952330;
	public static int pull_to_refresh_from_bottom_refreshing_label=2131952331;
	public static int pull_to_refresh_from_bottom_release_label=2131952332;
	public static int pull_to_refresh_pull_label=2131952333;
	public static int pull_to_refresh_refreshing_label=2131952334;
	public static int pull_to_refresh_release_label=2131952335;
	public static int purchased_by=2131952336;
	public static int purchased_on=2131952337;
	public static int qrcheckin=2131952338;
	public static int qrcheckinout=2131952339;
	public static int qrcode_description=2131952340;
	public static int qrgenerate_description=2131952341;
	public static int questionnaire=2131952342;
	/**
	 * Nothing in this class applies formatting. The field holds only the id 2131952343, so any
	 * arguments for the text it names have to be supplied where that text is used.
	 */
	public static int questionnaire_desc_format=2131952343;
	public static int re_=2131952346;
	public static int reason_for_medication=2131952347;
	public static int reason_for_medication_tip=2131952348;
	public static int reason_medication=2131952349;
	public static int refrigerationRequired=2131952350;
	public static int region_switch_warn=2131952351;
	public static int rememberMeDesc=2131952352;
	public static int rememberme=2131952353;
	public static int remove=2131952354;
	public static int remove_emergency_alert=2131952355;
	public static int reply=2131952356;
	public static int replyall=2131952357;
	public static int reports=2131952358;
	public static int reports_failed=2131952359;
	public static int reports_menu=2131952360;
	public static int request_checkin_for=2131952361;
	public static int request_checkout_for=2131952362;
	public static int request_date_time=2131952363;
	public static int retry=2131952364;
	public static int running_low_on=2131952365;
	public static int sRooms=2131952366;
	public static int save=2131952367;
	public static int save_submit=2131952368;
	public static int secondary_site=2131952373;
	public static int select_any=2131952374;
	public static int select_attendance_type=2131952375;
	public static int select_child=2131952376;
	public static int select_contacts=2131952377;
	public static int select_date=2131952378;
	public static int select_folder=2131952379;
	public static int select_for_checkinout=2131952380;
	public static int select_location=2131952381;
	public static int select_location_=2131952382;
	public static int select_one=2131952383;
	public static int select_recipients=2131952384;
	public static int select_region=2131952385;
	public static int selectitem=2131952387;
	public static int selects_recipients=2131952388;
	public static int send=2131952389;
	public static int sent=2131952390;
	public static int sent_messages=2131952391;
	public static int settings=2131952392;
	public static int show_absence_attendance=2131952393;
	public static int show_archived_medications=2131952394;
	public static int show_more_requests=2131952395;
	public static int show_request_attendance=2131952396;
	public static int signature=2131952399;
	public static int signature_desc=2131952400;
	public static int signin=2131952401;
	public static int signinsettings=2131952402;
	public static int signupfree=2131952403;
	public static int skip_for_now=2131952404;
	public static int skip_intro=2131952405;
	public static int sleep=2131952406;
	public static int sleep_description=2131952407;
	/**
	 * The slide fields pair a desc and a title for each index from 1 to 5. In each pair desc has
	 * the lower number, for example 2131952408 for slide_1_desc and 2131952409 for slide_1_title,
	 * so code that steps through the slides by index must look up both names.
	 */
	public static int slide_1_desc=2131952408;
	public static int slide_1_title=2131952409;
	public static int slide_2_desc=2131952410;
	public static int slide_2_title=2131952411;
	public static int slide_3_desc=2131952412;
	public static int slide_3_title=2131952413;
	public static int slide_4_desc=2131952414;
	public static int slide_4_title=2131952415;
	public static int slide_5_desc=2131952416;
	public static int slide_5_title=2131952417;
	public static int start_date=2131952419;
	public static int starting_on=2131952420;
	public static int stop_medication=2131952425;
	public static int stop_medication_if=2131952426;
	public static int stop_medication_if_tip=2131952427;
	public static int storage=2131952428;
	public static int storage_method=2131952429;
	/**
	 * The str-prefixed fields run without a break from 2131952430 to 2131952525. Header, Hint and
	 * underscore variants of one name, such as strActionTakenHeader, strActionTakenHint and
	 * strActionTaken_, are separate entries with their own numbers.
	 */
	public static int strAccidentReport=2131952430;
	public static int strActionFailed=2131952431;
	public static int strActionTakenHeader=2131952432;
	public static int strActionTakenHint=2131952433;
	public static int strActionTakenHint2=2131952434;
	public static int strActionTaken_=2131952435;
	public static int strAgeofChildrenHeader=2131952436;
	public static int strAgeofChildren_=2131952437;
	public static int strBrieflydescribetheillness=2131952438;
	public static int strBrieflydescribetheinjury=2131952439;
	public static int strCancel=2131952440;
	public static int strContinueLogin=2131952441;
	public static int strCriticalUpdateAvailable=2131952442;
	public static int strCriticalUpdateTint=2131952443;
	public static int strDate_=2131952444;
	public static int strDetailsAccidentHeader=2131952445;
	public static int strDetailsAccidentHint=2131952446;
	public static int strDetailsAccident_=2131952447;
	public static int strDetailsIncidentHeader=2131952448;
	public static int strDetailsIncidentHint=2131952449;
	public static int strDetailsIncident_=2131952450;
	public static int strDownload=2131952451;
	public static int strDownloadingFailed=2131952452;
	public static int strEmail=2131952453;
	public static int strFor=2131952454;
	public static int strHowmanyChildreninvolved=2131952455;
	public static int strHowoldchildreninvolved=2131952456;
	public static int strIllnessReport=2131952457;
	public static int strImageSaved=2131952458;
	public static int strInPerson=2131952459;
	public static int strIncidentLocationHeader=2131952460;
	public static int strIncidentReport=2131952461;
	public static int strIncidentTimeHeader=2131952462;
	public static int strInjuryHeader=2131952463;
	public static int strInjury_=2131952464;
	/**
	 * This name breaks the lowercase order of its neighbors, yet its value, 2131952465, still sits
	 * one above strInjury_ and one below strNatureOfIncidentHeader. So the numbers follow
	 * declaration order even where the names do not.
	 */
	public static int strVelvaRaItemContent=2131952465;
	public static int strNatureOfIncidentHeader=2131952466;
	public static int strNatureofIncidentHint=2131952467;
	public static int strNatureofIncident_=2131952468;
	public static int strNeedPermissionForDown=2131952469;
	public static int strNumberofChildrenHeader=2131952470;
	public static int strNumberofChildren_=2131952471;
	public static int strParentInformedAtHeader=2131952472;
	public static int strParentInformedByHeader=2131952473;
	public static int strParentInformedat_=2131952474;
	public static int strParentInformedby=2131952475;
	public static int strParentInformedby_=2131952476;
	public static int strParentSignature=2131952477;
	public static int strParentSignature_=2131952478;
	public static int strParentsComments=2131952479;
	public static int strParentsComments_=2131952480;
	public static int strPay=2131952481;
	public static int strPhone=2131952482;
	public static int strPhoto=2131952483;
	public static int strPickupTime=2131952484;
	public static int strProgram=2131952485;
	public static int strSelectAProgram=2131952486;
	public static int strSelectProgram=2131952487;
	public static int strSessionExpired=2131952488;
	public static int strStatus_=2131952489;
	public static int strSupervisorSignature=2131952490;
	public static int strSupervisorSignature_=2131952491;
	public static int strSymptomsNoticedHeader=2131952492;
	public static int strSymptomsNoticed_=2131952493;
	public static int strTapToWatchMarco=2131952494;
	public static int strTeacherDutyAccidentHeader=2131952495;
	public static int strTeacherDutyAccident_=2131952496;
	public static int strTeacherDutyIncidentHeader=2131952497;
	public static int strTeacherDutyIncidentHint=2131952498;
	public static int strTeacherDutyIncident_=2131952499;
	public static int strTeacherOnDuty=2131952500;
	public static int strTeacherOnDuty_=2131952501;
	public static int strTeacherSignatureHeader=2131952502;
	public static int strTeacherSignature_=2131952503;
	public static int strTime_=2131952504;
	public static int strTimeofAccidentHeader=2131952505;
	public static int strTimeofAccident_=2131952506;
	public static int strTimeofIllnessHeader=2131952507;
	public static int strTimeofIllness_=2131952508;
	public static int strTimeofIncident_=2131952509;
	public static int strUpdateAvailable=2131952510;
	public static int strUpdateNow=2131952511;
	public static int strUpdateTint=2131952512;
	public static int strVideoSaved=2131952513;
	public static int strWaschildpickedup=2131952514;
	public static int strWaschildpickedupHeader=2131952515;
	public static int strWaschildpickedup_=2131952516;
	public static int strWhereAccidentOccurredHeader=2131952517;
	public static int strWhereAccidentOccurred_=2131952518;
	public static int strWhereIncidentOccuredHint=2131952519;
	public static int strWhereIncidentOccured_=2131952520;
	public static int strWitnessAccident=2131952521;
	public static int strWitnessAccident_=2131952522;
	public static int strWitnessIncident=2131952523;
	public static int strWitnessIncidentHint=2131952524;
	public static int strWitnessIncident_=2131952525;
	/**
	 * After strWitnessIncident_ (2131952525) the values jump to 2131952647, and the fields that
	 * follow are spaced unevenly, for example 2131952648 to 2131952668. Only the numbers declared
	 * here can be looked up by name through this class.
	 */
	public static int stripe_bank_connected=2131952647;
	public static int stripe_bank_upload_error=2131952648;
	public static int stripe_card_added=2131952668;
	public static int stripe_confirm_error=2131952687;
	public static int stripe_error=2131952703;
	public static int stripe_modal_error=2131952806;
	public static int stripe_setup_error=2131952968;
	/**
	 * Another jump, from 2131952968 to 2131953046, comes before the last block of fields, which
	 * then runs almost consecutively up to the final field.
	 */
	public static int sub_approval=2131953046;
	public static int subject_=2131953047;
	public static int submit=2131953048;
	public static int submit_success=2131953049;
	public static int success=2131953050;
	public static int supplies=2131953051;
	public static int supply=2131953052;
	public static int supply_subscriptions=2131953053;
	public static int support=2131953054;
	public static int sure_delete_absence=2131953055;
	public static int sure_delete_item=2131953056;
	public static int sure_delete_visit=2131953057;
	public static int swipe_to_continue=2131953058;
	public static int switchto=2131953060;
	public static int tap_here_biometric=2131953062;
	public static int tap_here_for_feed=2131953063;
	public static int tap_here_for_noti=2131953064;
	public static int teacher_notes=2131953065;
	public static int teachers_notes=2131953066;
	public static int terms_contidions=2131953068;
	public static int the_diaper_was=2131953069;
	public static int times=2131953070;
	public static int title_kinderpay_notice=2131953071;
	public static int title_questionnaire=2131953072;
	/**
	 * to (2131953073) and to_ (2131953074) are separate from the capitalized To at the top of the
	 * class (2131951616). Three names that differ only by case or an underscore give three
	 * different numbers.
	 */
	public static int to=2131953073;
	public static int to_=2131953074;
	public static int toilet_training=2131953075;
	public static int token_added=2131953076;
	public static int took_nap_from=2131953077;
	public static int total=2131953080;
	public static int touch_sensor=2131953081;
	public static int transaction_details=2131953082;
	public static int transaction_history=2131953083;
	public static int transaction_history_later=2131953084;
	public static int transaction_status=2131953085;
	public static int transaction_status_desc=2131953086;
	public static int try_later=2131953087;
	public static int type=2131953088;
	public static int unknown_error=2131953089;
	public static int unpaid=2131953090;
	public static int until=2131953091;
	public static int upcoming_absences=2131953092;
	public static int upcoming_additional_care_requests=2131953093;
	public static int upcoming_bill=2131953094;
	public static int upcoming_requests=2131953095;
	public static int upcoming_visit_requests=2131953096;
	public static int update=2131953097;
	public static int use_password=2131953099;
	public static int use_plus_button_attendance=2131953100;
	public static int use_plus_button_medication=2131953101;
	public static int used_toilet=2131953102;
	public static int usedtoiletandsuccessful=2131953103;
	public static int usefields=2131953104;
	public static int usefieldsNewsFeed=2131953105;
	public static int username=2131953106;
	public static int view_all_transactions=2131953107;
	public static int view_details=2131953108;
	public static int view_details_=2131953109;
	public static int viewing=2131953110;
	public static int visa=2131953111;
	public static int visit_request_add=2131953112;
	public static int visit_request_submit=2131953113;
	public static int visit_request_title=2131953114;
	/**
	 * The number 2131953115 is skipped between visit_request_title and warning, so no field holds
	 * it.
	 */
	public static int warning=2131953116;
	public static int was_changed_at=2131953117;
	/**
	 * Like every other field, the two webview fields hold only ids. Loading the template or
	 * content they name, and filling it in, happens outside this class.
	 */
	public static int webview_content_template=2131953118;
	public static int webview_simple_content=2131953119;
	public static int welcomekindertales=2131953120;
	public static int yes=2131953121;
	public static int yesNoHint=2131953122;
	/**
	 * Last field, and the highest value in the class. A field added after it with a larger number
	 * keeps the ascending order, as long as the number stays at or below Integer.MAX_VALUE.
	 */
	public static int zommin=2131953123;
}
