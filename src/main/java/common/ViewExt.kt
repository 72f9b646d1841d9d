package common

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.common.FontHelper
import app.common.ViewLayoutUtils

/*
 * Sizes, margins, paddings and text styles as extensions of the views. Scaled values are design units of the
 * 768 px design width (as ViewLayoutUtils), Dp values are dp, insets are pixels.
 */

/** The system bar inset at the bottom, kept as the bottom padding. */
fun View.setBottomInset(px: Int) = setPadding(paddingLeft, paddingTop, paddingRight, px)

fun View.setLeftInset(px: Int) = setPadding(px, paddingTop, paddingRight, paddingBottom)

fun View.setRightInset(px: Int) = setPadding(paddingLeft, paddingTop, px, paddingBottom)

fun View.setScaledHeight(units: Int) = ViewLayoutUtils.setScaledHeight(this, units)

fun View.setScaledTopMargin(units: Int) = ViewLayoutUtils.setScaledTopMargin(this, units)

fun View.setScaledSize(width: Int, height: Int) = ViewLayoutUtils.setSize(this, width, height)

fun View.setSizeDp(width: Int, height: Int) = ViewLayoutUtils.setSizeDp(this, width, height)

fun View.setPaddingDp(dp: Int) {
    val px = ViewLayoutUtils.dpToPx(dp)
    setPadding(px, px, px, px)
}

fun View.setPaddingStartDp(dp: Int) = setPaddingRelative(ViewLayoutUtils.dpToPx(dp), paddingTop, paddingEnd, paddingBottom)

fun View.setPaddingRectDp(left: Int, top: Int, right: Int, bottom: Int) = setPadding(
    ViewLayoutUtils.dpToPx(left), ViewLayoutUtils.dpToPx(top), ViewLayoutUtils.dpToPx(right), ViewLayoutUtils.dpToPx(bottom)
)

/** The same margin on all four sides. */
fun View.setMarginDp(dp: Int) {
    val px = ViewLayoutUtils.dpToPx(dp)
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.setMargins(px, px, px, px)
        layoutParams = it
    }
}

fun View.setMarginTopDp(dp: Int) = ViewLayoutUtils.setTopMarginDp(this, dp)

fun TextView.setBoldText(size: Float) = FontHelper.setBoldText(this, size)

fun TextView.setRegularText(size: Float) = FontHelper.setRegularText(this, size)
