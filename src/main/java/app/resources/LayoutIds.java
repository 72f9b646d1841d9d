/*
 * Holds one int field per layout name in an abstract class, which other code reads as, for
 * example, LayoutIds.activity_login and hands on as an ID. The class has no methods or instance
 * state, and each field is a single class-wide value. Fields are listed in name order, and their
 * values rise strictly with that order from 2131558428 to 2131558695.
 */
package app.resources;

/**
 * Class that contains references to the application layout XMLs.
 */
public abstract class LayoutIds {
	/**
	 * This is the lowest value here. The fields are static but not final, so other classes load
	 * each value at run time, and an assignment anywhere replaces it for every reader in the
	 * process.
	 */
	public static int activity_alert = 2131558428;

	public static int activity_contacts_dialog = 2131558429;

	public static int activity_dialog = 2131558430;

	/**
	 * activity_forgotpassword skips from 2131558430 to 2131558432, so even neighbouring names are
	 * not always one apart.
	 */
	public static int activity_forgotpassword = 2131558432;

	public static int activity_home = 2131558435;

	public static int activity_input = 2131558436;

	public static int activity_intro_slider = 2131558437;

	public static int activity_login = 2131558438;

	public static int activity_picturefullscreen = 2131558440;

	public static int activity_resetpassword = 2131558441;

	public static int activity_videofullscreen = 2131558442;

	public static int activity_welcome = 2131558443;

	/**
	 * alerter_custom at 2131558446 is three above activity_welcome, and the next field, feed_end,
	 * jumps 35 to 2131558481.
	 */
	public static int alerter_custom = 2131558446;

	public static int feed_end = 2131558481;

	/**
	 * The fragment_ fields fill 2131558483 to 2131558529 except for one skip, from 2131558497 to
	 * 2131558499 before fragment_inbox.
	 */
	public static int fragment_baby_bulletin = 2131558483;

	public static int fragment_billing = 2131558484;

	public static int fragment_billing_add = 2131558485;

	public static int fragment_billing_add_bank = 2131558486;

	public static int fragment_billing_add_creditcard = 2131558487;

	public static int fragment_billing_add_payment = 2131558488;

	public static int fragment_billing_payment_details = 2131558489;

	public static int fragment_billing_payment_method = 2131558490;

	public static int fragment_billing_test = 2131558491;

	public static int fragment_billing_transactions = 2131558492;

	public static int fragment_checkinout = 2131558493;

	public static int fragment_daily_activity = 2131558494;

	public static int fragment_feed = 2131558495;

	public static int fragment_forms = 2131558496;

	public static int fragment_gallery = 2131558497;

	public static int fragment_inbox = 2131558499;

	public static int fragment_marco_view = 2131558500;

	public static int fragment_media_page = 2131558501;

	public static int fragment_medications = 2131558502;

	public static int fragment_message = 2131558503;

	public static int fragment_message_sent = 2131558504;

	public static int fragment_milestone_detail = 2131558505;

	public static int fragment_milestone_indicator = 2131558506;

	public static int fragment_milestone_subdetail = 2131558507;

	/**
	 * fragment_milestones follows fragment_milestone_subdetail because an underscore sorts before
	 * s, which is why its value is the higher of the two.
	 */
	public static int fragment_milestones = 2131558508;

	public static int fragment_next_charge = 2131558509;

	public static int fragment_qrgenerate = 2131558510;

	public static int fragment_questionnaire = 2131558511;

	public static int fragment_reply_message = 2131558512;

	public static int fragment_report_detail = 2131558513;

	public static int fragment_reports = 2131558514;

	public static int fragment_settings = 2131558515;

	public static int fragment_settings_attendance = 2131558516;

	public static int fragment_settings_attendance_absence = 2131558517;

	public static int fragment_settings_attendance_add = 2131558518;

	public static int fragment_settings_attendance_additional = 2131558519;

	public static int fragment_settings_medication_archive = 2131558520;

	public static int fragment_settings_medication_form = 2131558521;

	public static int fragment_settings_medication_landing = 2131558522;

	public static int fragment_settings_newsfeed = 2131558523;

	public static int fragment_settings_notification = 2131558524;

	public static int fragment_supply = 2131558525;

	public static int fragment_support = 2131558526;

	public static int fragment_transaction_detail = 2131558527;

	public static int fragment_transaction_filter = 2131558528;

	public static int fragment_transaction_history = 2131558529;

	public static int gallery_full_overlay = 2131558530;

	/**
	 * The item_ fields run from 2131558533 to 2131558598 with only one skip, from 2131558564 to
	 * 2131558568 before item_load_more.
	 */
	public static int item_absences = 2131558533;

	public static int item_billing_additionalpayment = 2131558534;

	public static int item_billing_outstanding = 2131558535;

	public static int item_billing_transaction = 2131558536;

	public static int item_billing_transaction_header = 2131558537;

	public static int item_category = 2131558538;

	public static int item_checkin_request_list1 = 2131558539;

	public static int item_checklist_checkbox = 2131558540;

	public static int item_child = 2131558541;

	public static int item_child2 = 2131558542;

	public static int item_contact_picker = 2131558543;

	public static int item_contact_picker_header = 2131558544;

	public static int item_daily_activity = 2131558545;

	public static int item_daily_activity2 = 2131558546;

	public static int item_date = 2131558547;

	public static int item_empty = 2131558548;

	public static int item_feed = 2131558549;

	public static int item_feed_content = 2131558550;

	public static int item_feed_milestone = 2131558551;

	public static int item_form_date = 2131558552;

	public static int item_form_field = 2131558553;

	public static int item_form_label = 2131558554;

	public static int item_form_name = 2131558555;

	public static int item_form_options = 2131558556;

	public static int item_form_read_only = 2131558557;

	public static int item_form_report_date = 2131558558;

	public static int item_form_selection = 2131558559;

	public static int item_form_signature = 2131558560;

	public static int item_form_text_multiple = 2131558561;

	public static int item_form_text_single = 2131558562;

	public static int item_form_time = 2131558563;

	public static int item_image_grid = 2131558564;

	public static int item_load_more = 2131558568;

	public static int item_marco_polo = 2131558569;

	public static int item_media_pager = 2131558570;

	public static int item_medication = 2131558571;

	public static int item_message = 2131558572;

	public static int item_message_attachment = 2131558573;

	public static int item_milestone_category = 2131558574;

	public static int item_milestone_detail = 2131558575;

	public static int item_milestone_indicator = 2131558576;

	public static int item_milestone_subdetail = 2131558577;

	public static int item_newsfeed = 2131558578;

	/**
	 * Numbered families such as item_next_charge_1 to _5 hold consecutive values here, 2131558579
	 * to 2131558583. Each one is still a separate field, and the class offers no lookup by number.
	 */
	public static int item_next_charge_1 = 2131558579;

	public static int item_next_charge_2 = 2131558580;

	public static int item_next_charge_3 = 2131558581;

	public static int item_next_charge_4 = 2131558582;

	public static int item_next_charge_5 = 2131558583;

	public static int item_photo_custom_layout = 2131558584;

	public static int item_pickerdialog = 2131558585;

	public static int item_questionnaire = 2131558586;

	public static int item_report = 2131558587;

	public static int item_requests = 2131558588;

	public static int item_setting = 2131558589;

	public static int item_trans_detail_1 = 2131558590;

	public static int item_trans_detail_2 = 2131558591;

	public static int item_trans_detail_3 = 2131558592;

	public static int item_trans_detail_4 = 2131558593;

	public static int item_trans_detail_5 = 2131558594;

	public static int item_trans_history_1 = 2131558595;

	public static int item_trans_history_2 = 2131558596;

	public static int item_video_custom_layout = 2131558597;

	public static int item_welcome = 2131558598;

	public static int layout_intro_slider = 2131558599;

	/**
	 * menu_layout jumps 36 from layout_intro_slider's 2131558599 to 2131558635, and navigation_bar
	 * then jumps another 34.
	 */
	public static int menu_layout = 2131558635;

	public static int navigation_bar = 2131558669;

	/**
	 * phototake at 2131558686 follows a gap of 17, and from here to the end the values run without
	 * a gap.
	 */
	public static int phototake = 2131558686;

	public static int plaid_webview = 2131558687;

	public static int popup_alert = 2131558688;

	public static int popup_confirm = 2131558689;

	public static int popup_notice = 2131558690;

	public static int popup_signature = 2131558691;

	public static int popup_update = 2131558692;

	public static int progressdialog = 2131558693;

	public static int pull_to_refresh_header_horizontal = 2131558694;

	/**
	 * This is the highest value. The 137 fields span 2131558428 to 2131558695, 268 numbers in all,
	 * so about half that range has no field here.
	 */
	public static int pull_to_refresh_header_vertical = 2131558695;
}
