/*
 * Holds a flat table of named int values, one public static field per name, with no methods and
 * nothing computed: callers read a field by name and pass the number on, and nothing here checks
 * it. Values rise strictly in the order the fields are listed, so all of them are distinct and
 * each value maps back to one name. The fields are not final, so any code may reassign one, and
 * every later reader then gets the new number.
 */
package app.resources;

/**
 * Being abstract, the class cannot be built with new, so fields are reached statically, as in
 * ColorResIds.bg_gray. No constructor is declared, so the implicit one still lets a subclass be
 * written, but that subclass would share these same static fields rather than get copies of them.
 */
public abstract class ColorResIds {
	/**
	 * Without final these fields are not compile-time constants: javac cannot fold them into
	 * callers, each read fetches the field at run time, and none can serve as a case label in a
	 * switch. Nothing synchronizes writes, so a value reassigned on one thread is not guaranteed
	 * to be seen on another.
	 */
	public static int av_bitmap_background_color = 2131099681;
	public static int av_default_border = 2131099682;
	/**
	 * Numbering in this first stretch is not dense: av_default_border is 2131099682 and
	 * bg_daughter_avatar is 2131099687, skipping four values, so a field's value cannot be found
	 * by counting fields from one already known.
	 */
	public static int bg_daughter_avatar = 2131099687;
	public static int bg_gray = 2131099688;
	public static int bg_parent_avatar = 2131099689;
	/**
	 * The five bg_screen fields are consecutive, 2131099690 through 2131099694, so bg_screen1 plus
	 * (n minus 1) equals bg_screenN for n from 1 to 5; that sum holds only while none of the five
	 * is reassigned, and reading a field by name does not depend on it.
	 */
	public static int bg_screen1 = 2131099690;
	public static int bg_screen2 = 2131099691;
	public static int bg_screen3 = 2131099692;
	public static int bg_screen4 = 2131099693;
	public static int bg_screen5 = 2131099694;
	public static int bg_son_avatar = 2131099695;
	public static int bg_white = 2131099696;
	public static int border_gray = 2131099698;
	/**
	 * border_gray at 2131099698 and colorAlpha at 2131099717 differ by nineteen, another gap in
	 * this stretch.
	 */
	public static int colorAlpha = 2131099717;
	public static int colorAlphaWhite = 2131099718;
	public static int colorBG = 2131099719;
	public static int colorBlue = 2131099720;
	/**
	 * Digit suffixes are only part of the names: there is no colorBlue2, yet colorBlue1
	 * (2131099721) and colorBlue3 (2131099722) are adjacent values, so a suffix says nothing about
	 * the number.
	 */
	public static int colorBlue1 = 2131099721;
	public static int colorBlue3 = 2131099722;
	public static int colorDarkerBlue = 2131099723;
	public static int colorDarkerBlue1 = 2131099724;
	public static int colorDarkerBlue2 = 2131099725;
	public static int colorDarkerBlue3 = 2131099726;
	public static int colorGray = 2131099727;
	public static int colorGray1 = 2131099728;
	public static int colorGray2 = 2131099729;
	/**
	 * Three fields carry near-identical names with different spellings and values:
	 * colorGraySeparator (2131099730), colorSeperator (2131099749) and default_seperator
	 * (2131099776); they are independent, so changing or searching for one leaves the other two
	 * untouched.
	 */
	public static int colorGraySeparator = 2131099730;
	public static int colorGrayText = 2131099731;
	public static int colorGreen = 2131099732;
	public static int colorGreen1 = 2131099733;
	public static int colorGreen2 = 2131099734;
	public static int colorGreen3 = 2131099735;
	public static int colorGreen4 = 2131099736;
	public static int colorHeader = 2131099737;
	public static int colorLightBlue = 2131099738;
	public static int colorLightBlue1 = 2131099739;
	/**
	 * colorMilestone1 through colorMilestone5 run consecutively from 2131099740 to 2131099744, the
	 * same five-step pattern as the bg_screen fields.
	 */
	public static int colorMilestone1 = 2131099740;
	public static int colorMilestone2 = 2131099741;
	public static int colorMilestone3 = 2131099742;
	public static int colorMilestone4 = 2131099743;
	public static int colorMilestone5 = 2131099744;
	public static int colorPage = 2131099745;
	public static int colorPink = 2131099746;
	public static int colorPurple = 2131099747;
	public static int colorRed = 2131099748;
	public static int colorSeperator = 2131099749;
	public static int colorSky = 2131099750;
	public static int colorTransparentBlack = 2131099751;
	public static int colorTransparentWhite = 2131099752;
	public static int colorYellow = 2131099753;
	public static int colorYellow2 = 2131099754;
	public static int colorYellow3 = 2131099755;
	public static int colorYellow4 = 2131099756;
	public static int color_bg_top_menu = 2131099757;
	/**
	 * default_fill_color at 2131099774 follows color_bg_top_menu at 2131099757, a gap of
	 * seventeen, and default_seperator after it then skips 2131099775.
	 */
	public static int default_fill_color = 2131099774;
	public static int default_seperator = 2131099776;
	public static int default_shadow_color = 2131099777;
	/**
	 * dot_dark_screen1 through dot_dark_screen5 hold 2131099822 to 2131099826, each exactly 132
	 * above the bg_screen field with the same digit: dot_dark_screen3 at 2131099824 minus
	 * bg_screen3 at 2131099692 is 132. The offset is a property of these listed values only, not a
	 * link the code enforces.
	 */
	public static int dot_dark_screen1 = 2131099822;
	public static int dot_dark_screen2 = 2131099823;
	public static int dot_dark_screen3 = 2131099824;
	public static int dot_dark_screen4 = 2131099825;
	public static int dot_dark_screen5 = 2131099826;
	public static int ldrawer_color = 2131099841;
	/**
	 * From here to md_yellow_A700 the md_ fields form one unbroken run, 2131100441 up to
	 * 2131100717: 277 values for 277 fields, each one higher than the field above it. The run
	 * starts far past ldrawer_color at 2131099841.
	 */
	public static int md_amber_100 = 2131100441;
	public static int md_amber_200 = 2131100442;
	public static int md_amber_300 = 2131100443;
	public static int md_amber_400 = 2131100444;
	/**
	 * Fields follow the text order of their names, not the numeric order of the shade suffix, so
	 * md_amber_50 (2131100445) falls between md_amber_400 (2131100444) and md_amber_500
	 * (2131100446); the same placement of the _50 field repeats in every shaded family below.
	 */
	public static int md_amber_50 = 2131100445;
	public static int md_amber_500 = 2131100446;
	public static int md_amber_600 = 2131100447;
	public static int md_amber_700 = 2131100448;
	public static int md_amber_800 = 2131100449;
	public static int md_amber_900 = 2131100450;
	public static int md_amber_A100 = 2131100451;
	public static int md_amber_A200 = 2131100452;
	public static int md_amber_A400 = 2131100453;
	public static int md_amber_A700 = 2131100454;
	/**
	 * md_black_1000 and md_white_1000 (2131100703) are single fields, not families; each takes one
	 * slot in the run where its name sorts, which is why md_black_1000 sits between the amber and
	 * blue families.
	 */
	public static int md_black_1000 = 2131100455;
	public static int md_blue_100 = 2131100456;
	public static int md_blue_200 = 2131100457;
	public static int md_blue_300 = 2131100458;
	public static int md_blue_400 = 2131100459;
	public static int md_blue_50 = 2131100460;
	public static int md_blue_500 = 2131100461;
	public static int md_blue_600 = 2131100462;
	public static int md_blue_700 = 2131100463;
	public static int md_blue_800 = 2131100464;
	public static int md_blue_900 = 2131100465;
	public static int md_blue_A100 = 2131100466;
	public static int md_blue_A200 = 2131100467;
	public static int md_blue_A400 = 2131100468;
	public static int md_blue_A700 = 2131100469;
	public static int md_blue_grey_100 = 2131100470;
	public static int md_blue_grey_200 = 2131100471;
	public static int md_blue_grey_300 = 2131100472;
	public static int md_blue_grey_400 = 2131100473;
	public static int md_blue_grey_50 = 2131100474;
	public static int md_blue_grey_500 = 2131100475;
	public static int md_blue_grey_600 = 2131100476;
	public static int md_blue_grey_700 = 2131100477;
	public static int md_blue_grey_800 = 2131100478;
	public static int md_blue_grey_900 = 2131100479;
	public static int md_brown_100 = 2131100480;
	public static int md_brown_200 = 2131100481;
	public static int md_brown_300 = 2131100482;
	public static int md_brown_400 = 2131100483;
	public static int md_brown_50 = 2131100484;
	public static int md_brown_500 = 2131100485;
	public static int md_brown_600 = 2131100486;
	public static int md_brown_700 = 2131100487;
	public static int md_brown_800 = 2131100488;
	public static int md_brown_900 = 2131100489;
	public static int md_cyan_100 = 2131100490;
	public static int md_cyan_200 = 2131100491;
	public static int md_cyan_300 = 2131100492;
	public static int md_cyan_400 = 2131100493;
	public static int md_cyan_50 = 2131100494;
	public static int md_cyan_500 = 2131100495;
	public static int md_cyan_600 = 2131100496;
	public static int md_cyan_700 = 2131100497;
	public static int md_cyan_800 = 2131100498;
	public static int md_cyan_900 = 2131100499;
	public static int md_cyan_A100 = 2131100500;
	public static int md_cyan_A200 = 2131100501;
	public static int md_cyan_A400 = 2131100502;
	public static int md_cyan_A700 = 2131100503;
	/**
	 * The md_dark_ fields are ten consecutive values, 2131100504 to 2131100513, with no shade
	 * suffix.
	 */
	public static int md_dark_appbar = 2131100504;
	public static int md_dark_background = 2131100505;
	public static int md_dark_cards = 2131100506;
	public static int md_dark_dialogs = 2131100507;
	public static int md_dark_disabled = 2131100508;
	public static int md_dark_dividers = 2131100509;
	public static int md_dark_primary_icon = 2131100510;
	public static int md_dark_primary_text = 2131100511;
	public static int md_dark_secondary = 2131100512;
	public static int md_dark_statusbar = 2131100513;
	public static int md_deep_orange_100 = 2131100514;
	public static int md_deep_orange_200 = 2131100515;
	public static int md_deep_orange_300 = 2131100516;
	public static int md_deep_orange_400 = 2131100517;
	public static int md_deep_orange_50 = 2131100518;
	public static int md_deep_orange_500 = 2131100519;
	public static int md_deep_orange_600 = 2131100520;
	public static int md_deep_orange_700 = 2131100521;
	public static int md_deep_orange_800 = 2131100522;
	public static int md_deep_orange_900 = 2131100523;
	public static int md_deep_orange_A100 = 2131100524;
	public static int md_deep_orange_A200 = 2131100525;
	public static int md_deep_orange_A400 = 2131100526;
	public static int md_deep_orange_A700 = 2131100527;
	public static int md_deep_purple_100 = 2131100528;
	public static int md_deep_purple_200 = 2131100529;
	public static int md_deep_purple_300 = 2131100530;
	public static int md_deep_purple_400 = 2131100531;
	public static int md_deep_purple_50 = 2131100532;
	public static int md_deep_purple_500 = 2131100533;
	public static int md_deep_purple_600 = 2131100534;
	public static int md_deep_purple_700 = 2131100535;
	public static int md_deep_purple_800 = 2131100536;
	public static int md_deep_purple_900 = 2131100537;
	public static int md_deep_purple_A100 = 2131100538;
	public static int md_deep_purple_A200 = 2131100539;
	public static int md_deep_purple_A400 = 2131100540;
	public static int md_deep_purple_A700 = 2131100541;
	public static int md_green_100 = 2131100542;
	public static int md_green_200 = 2131100543;
	public static int md_green_300 = 2131100544;
	public static int md_green_400 = 2131100545;
	public static int md_green_50 = 2131100546;
	public static int md_green_500 = 2131100547;
	public static int md_green_600 = 2131100548;
	public static int md_green_700 = 2131100549;
	public static int md_green_800 = 2131100550;
	public static int md_green_900 = 2131100551;
	public static int md_green_A100 = 2131100552;
	public static int md_green_A200 = 2131100553;
	public static int md_green_A400 = 2131100554;
	public static int md_green_A700 = 2131100555;
	/**
	 * Most shaded families have fourteen fields, 50 through 900 plus A100 through A700, but grey
	 * has eleven, adding md_grey_850 (2131100565) and no A shades, while blue_grey and brown have
	 * ten with no A shades. Code that expects every family to carry the same shades finds no
	 * md_grey_A200.
	 */
	public static int md_grey_100 = 2131100556;
	public static int md_grey_200 = 2131100557;
	public static int md_grey_300 = 2131100558;
	public static int md_grey_400 = 2131100559;
	public static int md_grey_50 = 2131100560;
	public static int md_grey_500 = 2131100561;
	public static int md_grey_600 = 2131100562;
	public static int md_grey_700 = 2131100563;
	public static int md_grey_800 = 2131100564;
	public static int md_grey_850 = 2131100565;
	public static int md_grey_900 = 2131100566;
	public static int md_indigo_100 = 2131100567;
	public static int md_indigo_200 = 2131100568;
	public static int md_indigo_300 = 2131100569;
	public static int md_indigo_400 = 2131100570;
	public static int md_indigo_50 = 2131100571;
	public static int md_indigo_500 = 2131100572;
	public static int md_indigo_600 = 2131100573;
	public static int md_indigo_700 = 2131100574;
	public static int md_indigo_800 = 2131100575;
	public static int md_indigo_900 = 2131100576;
	public static int md_indigo_A100 = 2131100577;
	public static int md_indigo_A200 = 2131100578;
	public static int md_indigo_A400 = 2131100579;
	public static int md_indigo_A700 = 2131100580;
	/**
	 * The md_light_ fields are not one block like md_dark_: name ordering splits them around
	 * light_blue and light_green, at 2131100581 to 2131100582, 2131100597 to 2131100600 and
	 * 2131100615 to 2131100618. So a dark field and its light twin sit at no fixed offset:
	 * md_dark_appbar to md_light_appbar is 77 apart, md_dark_cards to md_light_cards is 91.
	 */
	public static int md_light_appbar = 2131100581;
	public static int md_light_background = 2131100582;
	public static int md_light_blue_100 = 2131100583;
	public static int md_light_blue_200 = 2131100584;
	public static int md_light_blue_300 = 2131100585;
	public static int md_light_blue_400 = 2131100586;
	public static int md_light_blue_50 = 2131100587;
	public static int md_light_blue_500 = 2131100588;
	public static int md_light_blue_600 = 2131100589;
	public static int md_light_blue_700 = 2131100590;
	public static int md_light_blue_800 = 2131100591;
	public static int md_light_blue_900 = 2131100592;
	public static int md_light_blue_A100 = 2131100593;
	public static int md_light_blue_A200 = 2131100594;
	public static int md_light_blue_A400 = 2131100595;
	public static int md_light_blue_A700 = 2131100596;
	public static int md_light_cards = 2131100597;
	public static int md_light_dialogs = 2131100598;
	public static int md_light_disabled = 2131100599;
	public static int md_light_dividers = 2131100600;
	public static int md_light_green_100 = 2131100601;
	public static int md_light_green_200 = 2131100602;
	public static int md_light_green_300 = 2131100603;
	public static int md_light_green_400 = 2131100604;
	public static int md_light_green_50 = 2131100605;
	public static int md_light_green_500 = 2131100606;
	public static int md_light_green_600 = 2131100607;
	public static int md_light_green_700 = 2131100608;
	public static int md_light_green_800 = 2131100609;
	public static int md_light_green_900 = 2131100610;
	public static int md_light_green_A100 = 2131100611;
	public static int md_light_green_A200 = 2131100612;
	public static int md_light_green_A400 = 2131100613;
	public static int md_light_green_A700 = 2131100614;
	public static int md_light_primary_icon = 2131100615;
	public static int md_light_primary_text = 2131100616;
	public static int md_light_secondary = 2131100617;
	public static int md_light_statusbar = 2131100618;
	public static int md_lime_100 = 2131100619;
	public static int md_lime_200 = 2131100620;
	public static int md_lime_300 = 2131100621;
	public static int md_lime_400 = 2131100622;
	public static int md_lime_50 = 2131100623;
	public static int md_lime_500 = 2131100624;
	public static int md_lime_600 = 2131100625;
	public static int md_lime_700 = 2131100626;
	public static int md_lime_800 = 2131100627;
	public static int md_lime_900 = 2131100628;
	public static int md_lime_A100 = 2131100629;
	public static int md_lime_A200 = 2131100630;
	public static int md_lime_A400 = 2131100631;
	public static int md_lime_A700 = 2131100632;
	public static int md_orange_100 = 2131100633;
	public static int md_orange_200 = 2131100634;
	public static int md_orange_300 = 2131100635;
	public static int md_orange_400 = 2131100636;
	public static int md_orange_50 = 2131100637;
	public static int md_orange_500 = 2131100638;
	public static int md_orange_600 = 2131100639;
	public static int md_orange_700 = 2131100640;
	public static int md_orange_800 = 2131100641;
	public static int md_orange_900 = 2131100642;
	public static int md_orange_A100 = 2131100643;
	public static int md_orange_A200 = 2131100644;
	public static int md_orange_A400 = 2131100645;
	public static int md_orange_A700 = 2131100646;
	public static int md_pink_100 = 2131100647;
	public static int md_pink_200 = 2131100648;
	public static int md_pink_300 = 2131100649;
	public static int md_pink_400 = 2131100650;
	public static int md_pink_50 = 2131100651;
	public static int md_pink_500 = 2131100652;
	public static int md_pink_600 = 2131100653;
	public static int md_pink_700 = 2131100654;
	public static int md_pink_800 = 2131100655;
	public static int md_pink_900 = 2131100656;
	public static int md_pink_A100 = 2131100657;
	public static int md_pink_A200 = 2131100658;
	public static int md_pink_A400 = 2131100659;
	public static int md_pink_A700 = 2131100660;
	public static int md_purple_100 = 2131100661;
	public static int md_purple_200 = 2131100662;
	public static int md_purple_300 = 2131100663;
	public static int md_purple_400 = 2131100664;
	public static int md_purple_50 = 2131100665;
	public static int md_purple_500 = 2131100666;
	public static int md_purple_600 = 2131100667;
	public static int md_purple_700 = 2131100668;
	public static int md_purple_800 = 2131100669;
	public static int md_purple_900 = 2131100670;
	public static int md_purple_A100 = 2131100671;
	public static int md_purple_A200 = 2131100672;
	public static int md_purple_A400 = 2131100673;
	public static int md_purple_A700 = 2131100674;
	public static int md_red_100 = 2131100675;
	public static int md_red_200 = 2131100676;
	public static int md_red_300 = 2131100677;
	public static int md_red_400 = 2131100678;
	public static int md_red_50 = 2131100679;
	public static int md_red_500 = 2131100680;
	public static int md_red_600 = 2131100681;
	public static int md_red_700 = 2131100682;
	public static int md_red_800 = 2131100683;
	public static int md_red_900 = 2131100684;
	public static int md_red_A100 = 2131100685;
	public static int md_red_A200 = 2131100686;
	public static int md_red_A400 = 2131100687;
	public static int md_red_A700 = 2131100688;
	public static int md_teal_100 = 2131100689;
	public static int md_teal_200 = 2131100690;
	public static int md_teal_300 = 2131100691;
	public static int md_teal_400 = 2131100692;
	public static int md_teal_50 = 2131100693;
	public static int md_teal_500 = 2131100694;
	public static int md_teal_600 = 2131100695;
	public static int md_teal_700 = 2131100696;
	public static int md_teal_800 = 2131100697;
	public static int md_teal_900 = 2131100698;
	public static int md_teal_A100 = 2131100699;
	public static int md_teal_A200 = 2131100700;
	public static int md_teal_A400 = 2131100701;
	public static int md_teal_A700 = 2131100702;
	public static int md_white_1000 = 2131100703;
	public static int md_yellow_100 = 2131100704;
	public static int md_yellow_200 = 2131100705;
	public static int md_yellow_300 = 2131100706;
	public static int md_yellow_400 = 2131100707;
	public static int md_yellow_50 = 2131100708;
	public static int md_yellow_500 = 2131100709;
	public static int md_yellow_600 = 2131100710;
	public static int md_yellow_700 = 2131100711;
	public static int md_yellow_800 = 2131100712;
	public static int md_yellow_900 = 2131100713;
	public static int md_yellow_A100 = 2131100714;
	public static int md_yellow_A200 = 2131100715;
	public static int md_yellow_A400 = 2131100716;
	public static int md_yellow_A700 = 2131100717;
	/**
	 * After the md_ run ends at 2131100717 the numbering jumps to 2131100837; statusApproved,
	 * statusDenied, statusPending and status_color then take four consecutive values up to
	 * 2131100840.
	 */
	public static int statusApproved = 2131100837;
	public static int statusDenied = 2131100838;
	public static int statusPending = 2131100839;
	public static int status_color = 2131100840;
	/**
	 * The six text_ fields end the table at text_red, 2131100929, the highest value here and still
	 * below actionbar_height (2131165265), the lowest in DimenResIds, so no int is shared between
	 * the two tables.
	 */
	public static int text_blue = 2131100924;
	public static int text_dark = 2131100925;
	public static int text_gray = 2131100926;
	public static int text_gray_light = 2131100927;
	public static int text_green = 2131100928;
	public static int text_red = 2131100929;
}
