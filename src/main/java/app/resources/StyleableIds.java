/*
 * Pairs three int arrays with index fields that pick entries out of them. AvatarView,
 * PullToRefresh and ShadowLayout each have a group of prefixed fields numbered from 0, one per
 * array element in the same order. For example, PullToRefresh[PullToRefresh_ptrMode] is
 * PullToRefresh[12], which holds 2130969620.
 */
package app.resources;

public abstract class StyleableIds {
	public static int AvatarView_av_border_color = 0;

	public static int AvatarView_av_border_width = 1;

	public static int AvatarView_av_text_size_percentage = 2;

	/**
	 * Index values restart at 0 for each group, so an index only makes sense with its own array.
	 * The 19 PullToRefresh_ indices, 0 to 18, match the 19 array entries one for one.
	 */
	public static int PullToRefresh_ptrAdapterViewBackground = 0;

	public static int PullToRefresh_ptrAnimationStyle = 1;

	public static int PullToRefresh_ptrDrawable = 2;

	public static int PullToRefresh_ptrDrawableBottom = 3;

	public static int PullToRefresh_ptrDrawableEnd = 4;

	public static int PullToRefresh_ptrDrawableStart = 5;

	public static int PullToRefresh_ptrDrawableTop = 6;

	public static int PullToRefresh_ptrHeaderBackground = 7;

	public static int PullToRefresh_ptrHeaderSubTextColor = 8;

	public static int PullToRefresh_ptrHeaderTextAppearance = 9;

	public static int PullToRefresh_ptrHeaderTextColor = 10;

	public static int PullToRefresh_ptrListViewExtrasEnabled = 11;

	public static int PullToRefresh_ptrMode = 12;

	public static int PullToRefresh_ptrOverScroll = 13;

	public static int PullToRefresh_ptrRefreshableViewBackground = 14;

	public static int PullToRefresh_ptrRotateDrawableWhilePulling = 15;

	public static int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 16;

	public static int PullToRefresh_ptrShowIndicator = 17;

	public static int PullToRefresh_ptrSubHeaderTextAppearance = 18;

	public static int ShadowLayout_sl_cornerRadius = 0;

	public static int ShadowLayout_sl_dx = 1;

	public static int ShadowLayout_sl_dy = 2;

	public static int ShadowLayout_sl_shadowColor = 3;

	public static int ShadowLayout_sl_shadowRadius = 4;

	/**
	 * In each array the entries rise by one from first to last. The fields are not final, so an
	 * array reference can be replaced at run time, and its elements can be changed as well.
	 */
	public static int[] AvatarView = new int[] { 2130968661, 2130968662, 2130968663 };

	public static int[] PullToRefresh = new int[] { 2130969608, 2130969609, 2130969610, 2130969611, 2130969612,
			2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621,
			2130969622, 2130969623, 2130969624, 2130969625, 2130969626 };

	public static int[] ShadowLayout = new int[] { 2130969728, 2130969729, 2130969730, 2130969731, 2130969732 };
}
