package app.common;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A 720 px wide screen (360 dp at density 2): design units scale by 720 / 768. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
public class ViewLayoutUtilsTest {

    @Test
    public void sizesScaleFromThe768DesignWidth() {
        assertEquals(720, ViewLayoutUtils.getScreenWidth());
        assertEquals(720, ViewLayoutUtils.scale(768));
        assertEquals(50, ViewLayoutUtils.scale(53));

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View header = new View(parent.getContext());
        parent.addView(header);
        ViewLayoutUtils.setHeight(header, 53);
        ViewLayoutUtils.setSize(header, 680, 165);
        ViewLayoutUtils.setTopMargin(header, 30);
        assertEquals(638, header.getLayoutParams().width);
        assertEquals(155, header.getLayoutParams().height);
        assertEquals(28, ((ViewGroup.MarginLayoutParams) header.getLayoutParams()).topMargin);

        // MATCH_PARENT and WRAP_CONTENT are no sizes to scale; Dp and Px values are not design units
        ViewLayoutUtils.setHeight(header, ViewGroup.LayoutParams.WRAP_CONTENT);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, header.getLayoutParams().height);
        ViewLayoutUtils.setHeightDp(header, 10);
        assertEquals(20, header.getLayoutParams().height);
        ViewLayoutUtils.setPadding(header, 34, 0, 34, 0);
        assertEquals(34, header.getPaddingLeft());
    }

    @Test
    public void textSizesScaleFromThe768DesignWidth() {
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        FontHelper.setRegularText(text, 16);
        assertEquals(15f, text.getTextSize(), 0.01f);
        FontHelper.setTextSizeSp(text, 16);
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                text.getResources().getDisplayMetrics()), text.getTextSize(), 0.01f);
    }
}
