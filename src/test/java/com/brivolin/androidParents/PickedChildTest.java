/*
 * Opens three of Home's screens for the first child, then picks the second child's card in the
 * drawer. Each test waits for the open screen to show that child's data: the gallery photo count,
 * the daily activity rows, or the milestone percents. Row readers from DailyActivityTest and
 * MilestonesTest are reused, so these checks read rows the same way those tests do.
 */
package com.brivolin.androidParents;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.brivolin.androidParents.fragment.DailyActivityFragment;
import com.brivolin.androidParents.fragment.MilestoneFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** A child picked in the drawer: the open screen shows that child's data. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PickedChildTest extends StartChainBase {

    /** The parent opens the drawer with the menu button and taps the card of child {@code index}. */
    private static void pickChild(HomeActivity home, int index) {
        // The drawer's active-child container holds the children's cards, so index 1 picks the
        // second card.
        openDrawer(home);
        tap(((ViewGroup) home.findViewById(R.id.llActiveChild)).getChildAt(index));
    }

    @Test
    public void theGalleryShowsThePickedChildsPhotos() {
        HomeActivity home = signInToHome();
        tapInDrawer(home, R.id.rlGallery);
        GridView grid = home.findViewById(R.id.imageGridView);
        // Both counts come from the grid's adapter: three photos for the first child, then one for
        // the second.
        waitUntil("Mia's photos", () -> grid.getAdapter().getCount() == 3);

        pickChild(home, 1);
        waitUntil("Leo's photo", () -> grid.getAdapter().getCount() == 1);
    }

    @Test
    public void theDailyActivityShowsThePickedChildsDay() {
        HomeActivity home = signInToHome();
        tapInDrawer(home, R.id.rlDailyActivity);
        DailyActivityFragment daily = (DailyActivityFragment) home.getCurrentFragment();
        waitUntil("Mia's day", () -> daily.binding.drinkInfo.getChildCount() > 0);

        pickChild(home, 1);
        waitUntil("Leo's day", () -> daily.binding.toiletInfo.getChildCount() > 0);
        // After the switch, the drink shadow is gone and the first toilet row describes the second
        // child.
        assertEquals(View.GONE, daily.binding.shadowDrinkContent.getVisibility());
        assertEquals("Leo used the toilet successfully at Toilet at 11:30:00.", DailyActivityTest.row(daily.binding.toiletInfo, 0));
    }

    @Test
    public void theMilestonesShowThePickedChildsProgress() {
        HomeActivity home = signInToHome();
        MilestoneFragment milestones = MilestonesTest.openMilestones(home);
        assertEquals("Gross Motor 0%", MilestonesTest.category(milestones.binding.listCategories, 1));

        pickChild(home, 1);
        // The fragment's milestones carry the picked child's id once reloaded. A frame is drawn
        // before reading rows, which would otherwise still be the old ones.
        waitUntil("Leo's progress", () -> "9002".equals(milestones.milestones.getCid()));
        drawFrame();
        assertEquals("Gross Motor 100%", MilestonesTest.category(milestones.binding.listCategories, 1));
    }
}
