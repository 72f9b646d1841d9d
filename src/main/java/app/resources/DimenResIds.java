/*
 * Holds named int values as public static non-final fields, read by name from other code, in the
 * same shape as ColorResIds: no methods, no checks, and values rising strictly in listed order and
 * so all distinct. Any assignment to a field changes the number every later reader gets.
 */
package app.resources;

public abstract class DimenResIds {
	public static int actionbar_height = 2131165265;
	public static int activity_horizontal_margin = 2131165266;
	public static int activity_vertical_margin = 2131165267;
	public static int av_border_width = 2131165284;
	public static int av_default_border_width = 2131165285;
	public static int av_default_height = 2131165286;
	public static int av_default_width = 2131165287;
	public static int default_corner_radius = 2131165303;
	public static int default_shadow_radius = 2131165304;
	public static int desc_padding = 2131165305;
	public static int dots_height = 2131165356;
	public static int dots_margin_bottom = 2131165357;
	public static int header_footer_left_right_padding = 2131165397;
	public static int header_footer_top_bottom_padding = 2131165398;
	public static int img_width_height = 2131165406;
	public static int indicator_corner_radius = 2131165407;
	public static int indicator_internal_padding = 2131165408;
	public static int indicator_right_padding = 2131165409;
	public static int ldrawer_barSize = 2131165413;
	public static int ldrawer_drawableSize = 2131165414;
	public static int ldrawer_gapBetweenBars = 2131165415;
	public static int ldrawer_middleBarArrowSize = 2131165416;
	public static int ldrawer_thickness = 2131165417;
	public static int ldrawer_topBottomBarArrowSize = 2131165418;
	/**
	 * A jump follows ldrawer_topBottomBarArrowSize, from 2131165418 to 2131165807 here, and
	 * another after margin_vertical_small up to 2131166122, so a value cannot be derived from a
	 * field's position.
	 */
	public static int margin_horizontal_normal = 2131165807;
	public static int margin_horizontal_small = 2131165808;
	public static int margin_vertical_normal = 2131165809;
	public static int margin_vertical_small = 2131165810;
	public static int round_corner_radius = 2131166122;
	public static int round_corner_radius_large = 2131166123;
	public static int round_corner_radius_medium = 2131166124;
	public static int round_corner_radius_small = 2131166125;
	public static int slide_desc = 2131166126;
	public static int slide_title = 2131166127;
}
