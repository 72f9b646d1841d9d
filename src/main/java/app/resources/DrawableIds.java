/*
 * Maps drawable names to int IDs as public static fields of one abstract holder class, so other
 * code reads a value by name, such as DrawableIds.logo, and passes the int on. The class has no
 * methods and no instance state, and each field is one class-wide int that starts at the value
 * written here. Fields appear in name order, and their values rise strictly in that same order
 * from 2131230856 to 2131231514, with gaps between many neighbours.
 */
package app.resources;

/**
 * The class is abstract, so it cannot be instantiated directly, and since every field is static no
 * instance is needed to read one. The fields are not final, so under the Java language rules they
 * are not constant variables. Reads in other classes therefore load the current value at run time
 * instead of a copy fixed when those classes were compiled.
 */
public abstract class DrawableIds {
	/**
	 * This is the lowest value in the table. An assignment to this field or any other here
	 * replaces the value for every reader in the same process, because the class holds one copy of
	 * each field.
	 */
	public static int account_balance = 2131230856;

	public static int attachmenticon = 2131230860;

	public static int attendanceicon = 2131230861;

	public static int baby_bulletin = 2131230864;

	public static int backbutton = 2131230865;

	public static int badge_note = 2131230866;

	public static int badge_welcome = 2131230867;

	public static int bank_icon = 2131230868;

	public static int blue_button = 2131230869;

	/**
	 * button1 and button2 hold 2131230878 and 2131230879, nine above blue_button's 2131230869, so
	 * the values are not a dense run and an ID cannot be found by adding an offset to a
	 * neighbour's value.
	 */
	public static int button1 = 2131230878;

	public static int button2 = 2131230879;

	public static int camera_capture = 2131230880;

	public static int camera_switch = 2131230881;

	public static int capture_play = 2131230882;

	/**
	 * The nine checkbox_ fields from here to checkbox_sel take the values 2131230883 through
	 * 2131230891 with no gap. Nothing in the class pairs an off field with an on field, so code
	 * that switches between them has to name both.
	 */
	public static int checkbox_off = 2131230883;

	public static int checkbox_off1 = 2131230884;

	public static int checkbox_off2 = 2131230885;

	public static int checkbox_off_grey = 2131230886;

	public static int checkbox_on = 2131230887;

	public static int checkbox_on1 = 2131230888;

	public static int checkbox_on2 = 2131230889;

	public static int checkbox_on_blue = 2131230890;

	public static int checkbox_sel = 2131230891;

	public static int checkin_icon = 2131230892;

	public static int closemenu = 2131230893;

	/**
	 * credit_card jumps to 2131230913 from closemenu's 2131230893, a gap of 20 with no field in
	 * between.
	 */
	public static int credit_card = 2131230913;

	public static int daily_changes = 2131230920;

	public static int daily_drink = 2131230921;

	public static int daily_food = 2131230922;

	public static int daily_myday = 2131230923;

	public static int daily_naps = 2131230924;

	public static int daily_notes = 2131230925;

	public static int daily_supplies = 2131230926;

	public static int daily_toilet = 2131230927;

	public static int default_ptr_flip = 2131230928;

	public static int default_ptr_rotate = 2131230929;

	public static int downarrow = 2131230935;

	/**
	 * In this table each _automirrored field sits exactly one above the field named without that
	 * suffix, here 2131230935 and 2131230936, and the rightarrow variants further down follow the
	 * same pattern. This is only how the listed values fall, and the class computes nothing from
	 * it.
	 */
	public static int downarrow_automirrored = 2131230936;

	public static int dropdown = 2131230937;

	public static int dropdown_arrow = 2131230938;

	public static int dropup = 2131230939;

	public static int emptyinbox = 2131230940;

	/**
	 * fingerprinticon jumps from emptyinbox's 2131230940 to 2131231022, a gap of 82.
	 */
	public static int fingerprinticon = 2131231022;

	public static int gradient = 2131231027;

	public static int gradient_background = 2131231028;

	public static int green_button = 2131231029;

	public static int greendot = 2131231030;

	public static int greydot = 2131231031;

	/**
	 * The ic_ block spreads 63 fields over the 85 values from 2131231032 to 2131231116, with skips
	 * such as 2131231048 to 2131231055 before ic_cancel.
	 */
	public static int ic_activity_options = 2131231032;

	public static int ic_activity_time = 2131231033;

	public static int ic_add = 2131231034;

	public static int ic_add_green = 2131231035;

	public static int ic_amex = 2131231036;

	public static int ic_approve_darkgrey = 2131231037;

	public static int ic_approve_green = 2131231038;

	public static int ic_approve_lightgreen = 2131231039;

	public static int ic_attendance = 2131231041;

	public static int ic_babybulletin = 2131231042;

	public static int ic_back = 2131231043;

	public static int ic_bank = 2131231044;

	public static int ic_billing = 2131231045;

	public static int ic_billing_add = 2131231046;

	public static int ic_billing_manage = 2131231047;

	public static int ic_calendar = 2131231048;

	public static int ic_cancel = 2131231055;

	public static int ic_checkin_requests = 2131231056;

	public static int ic_colored_qrcode = 2131231059;

	public static int ic_common_accident = 2131231060;

	public static int ic_common_illness = 2131231061;

	public static int ic_common_incident = 2131231062;

	public static int ic_compose = 2131231063;

	public static int ic_deny_lightgrey = 2131231064;

	public static int ic_deny_red = 2131231065;

	public static int ic_download = 2131231066;

	public static int ic_filter = 2131231067;

	public static int ic_hide = 2131231068;

	public static int ic_mastercard = 2131231073;

	public static int ic_media_cancel = 2131231074;

	public static int ic_medication = 2131231075;

	public static int ic_menu_attendance = 2131231076;

	public static int ic_menu_billing = 2131231077;

	public static int ic_menu_checkin = 2131231078;

	public static int ic_menu_daily = 2131231079;

	public static int ic_menu_forms = 2131231080;

	public static int ic_menu_gallery = 2131231081;

	public static int ic_menu_logout = 2131231082;

	public static int ic_menu_meds = 2131231083;

	public static int ic_menu_messages = 2131231084;

	public static int ic_menu_milestone = 2131231085;

	public static int ic_menu_newsfeed = 2131231086;

	public static int ic_menu_qrcode = 2131231087;

	public static int ic_menu_reports = 2131231088;

	public static int ic_menu_settings = 2131231089;

	public static int ic_menu_subscription = 2131231090;

	public static int ic_menu_support = 2131231091;

	public static int ic_menu_zoomin = 2131231092;

	public static int ic_mplogo = 2131231093;

	public static int ic_newfeed_filter = 2131231098;

	public static int ic_paynow = 2131231102;

	public static int ic_recipients = 2131231103;

	public static int ic_reply = 2131231104;

	public static int ic_replyall = 2131231105;

	public static int ic_save = 2131231106;

	public static int ic_send = 2131231108;

	public static int ic_show = 2131231109;

	public static int ic_subapprove_green = 2131231111;

	public static int ic_subapprove_grey = 2131231112;

	public static int ic_subapprove_red = 2131231113;

	public static int ic_trash = 2131231114;

	public static int ic_unread = 2131231115;

	public static int ic_visa = 2131231116;

	public static int icon_email = 2131231117;

	public static int icon_notification = 2131231118;

	public static int indicator_arrow = 2131231120;

	public static int indicator_bg_bottom = 2131231121;

	public static int indicator_bg_top = 2131231122;

	public static int info_icon = 2131231123;

	public static int inputbox = 2131231124;

	public static int intro_step1 = 2131231125;

	public static int intro_step2 = 2131231126;

	public static int intro_step3 = 2131231127;

	public static int intro_step4 = 2131231128;

	public static int intro_step5 = 2131231129;

	/**
	 * The kt_ fields from here to kt_sinday_icon run from 2131231130 to 2131231153 without a gap,
	 * with one value per field.
	 */
	public static int kt_icon_birthday = 2131231130;

	public static int kt_icon_checkin = 2131231131;

	public static int kt_icon_checkout = 2131231132;

	public static int kt_icon_diaper = 2131231133;

	public static int kt_icon_drink = 2131231134;

	public static int kt_icon_food = 2131231135;

	public static int kt_icon_formalert = 2131231136;

	public static int kt_icon_forms = 2131231137;

	public static int kt_icon_frcheckin = 2131231138;

	public static int kt_icon_frcheckout = 2131231139;

	public static int kt_icon_generallearning = 2131231140;

	public static int kt_icon_health = 2131231141;

	public static int kt_icon_message = 2131231142;

	public static int kt_icon_myday = 2131231143;

	public static int kt_icon_nap = 2131231144;

	public static int kt_icon_qrcheckin = 2131231145;

	public static int kt_icon_qrcheckout = 2131231146;

	public static int kt_icon_supplies = 2131231147;

	public static int kt_icon_toilet = 2131231148;

	public static int kt_mstoneattempt_icon = 2131231149;

	public static int kt_mstonecomplete_icon = 2131231150;

	public static int kt_mstoneprogress_icon = 2131231151;

	public static int kt_regab_icon = 2131231152;

	public static int kt_sinday_icon = 2131231153;

	public static int language_24px = 2131231154;

	public static int login_background = 2131231155;

	public static int login_btn = 2131231156;

	public static int login_logo = 2131231157;

	public static int loginbadge = 2131231158;

	public static int logo = 2131231159;

	public static int logouticon = 2131231160;

	/**
	 * med_edit resumes at 2131231189 after logouticon's 2131231160, a gap of 29.
	 */
	public static int med_edit = 2131231189;

	public static int med_view = 2131231190;

	public static int medicationsicon = 2131231191;

	public static int menu = 2131231192;

	public static int mp_logo_watermark = 2131231193;

	/**
	 * noprofilepicboy and noprofilepicgirl take the adjacent values 2131231232 and 2131231233,
	 * after a gap of 39 from mp_logo_watermark.
	 */
	public static int noprofilepicboy = 2131231232;

	public static int noprofilepicgirl = 2131231233;

	public static int notification_icon = 2131231241;

	public static int page_current = 2131231248;

	public static int page_off = 2131231249;

	public static int paperclip = 2131231250;

	public static int paperclip_small = 2131231251;

	public static int parent_badge = 2131231252;

	public static int payment_method = 2131231257;

	public static int primary_payment = 2131231258;

	public static int profile = 2131231259;

	public static int qrcodeicon = 2131231260;

	public static int qricon = 2131231261;

	public static int qrlogo = 2131231262;

	public static int radio_gray_off = 2131231263;

	public static int radio_gray_on = 2131231264;

	public static int radio_off = 2131231265;

	public static int radio_on = 2131231266;

	public static int rightarrow = 2131231267;

	public static int rightarrow_automirrored = 2131231268;

	public static int rightarrow_grey = 2131231269;

	public static int rightarrow_grey_automirrored = 2131231270;

	public static int rightarrow_white = 2131231271;

	public static int rightarrow_white_automirrored = 2131231272;

	/**
	 * The round_ fields occupy 2131231273 to 2131231287 with no gap. Each round_button_bg_ colour
	 * and its _active form are separate fields one apart, for example 2131231277 and 2131231278,
	 * and choosing between them is left to the caller.
	 */
	public static int round_bg_blue = 2131231273;

	public static int round_bg_white = 2131231274;

	public static int round_bottom_bg_blue = 2131231275;

	public static int round_bottom_bg_white = 2131231276;

	public static int round_button_bg_blue = 2131231277;

	public static int round_button_bg_blue_active = 2131231278;

	public static int round_button_bg_disable = 2131231279;

	public static int round_button_bg_green = 2131231280;

	public static int round_button_bg_green_active = 2131231281;

	public static int round_button_bg_red = 2131231282;

	public static int round_button_bg_red_active = 2131231283;

	public static int round_outline_bg_dark_blue = 2131231284;

	public static int round_solid_bg_dark_blue = 2131231285;

	public static int round_top_bg_blue = 2131231286;

	public static int round_top_bg_dark_blue = 2131231287;

	public static int second_payment = 2131231288;

	/**
	 * settings_archive through settingsicon run from 2131231289 to 2131231305 with no gap.
	 * settingsicon sorts last because an underscore orders before a lowercase letter.
	 */
	public static int settings_archive = 2131231289;

	public static int settings_attendance = 2131231290;

	public static int settings_cancel = 2131231291;

	public static int settings_child = 2131231292;

	public static int settings_delete = 2131231293;

	public static int settings_email = 2131231294;

	public static int settings_hide = 2131231295;

	public static int settings_home = 2131231296;

	public static int settings_medications = 2131231297;

	public static int settings_newsfeed = 2131231298;

	public static int settings_off = 2131231299;

	public static int settings_on = 2131231300;

	public static int settings_saveadd = 2131231301;

	public static int settings_show = 2131231302;

	public static int settings_submit = 2131231303;

	public static int settings_update = 2131231304;

	public static int settingsicon = 2131231305;

	public static int smalllogo = 2131231306;

	public static int star_complete = 2131231307;

	public static int star_incomplete = 2131231308;

	public static int star_progress = 2131231309;

	/**
	 * tab_indicator_default jumps to 2131231503 from star_progress's 2131231309. At 194 this is
	 * the widest gap between neighbours in the table.
	 */
	public static int tab_indicator_default = 2131231503;

	public static int tab_indicator_selected = 2131231504;

	public static int tab_selector = 2131231505;

	public static int test_border = 2131231506;

	public static int toggle_off = 2131231508;

	public static int toggle_on = 2131231509;

	public static int view_transactions = 2131231512;

	public static int voiicon = 2131231513;

	/**
	 * This is the highest value in the table. The 229 fields span 2131230856 to 2131231514, a
	 * range of 659 numbers, so most numbers inside that range belong to no field here.
	 */
	public static int whitelogo = 2131231514;
}
