/*
 * Opens the milestone screen for the picked child and checks what it draws. This covers the group
 * title, the category rows with their percents, the progress bar inside a row, and the path from a
 * category through a milestone and one of its levels to the child's results and a full-screen
 * photo. openMilestones and category are package-visible statics that PickedChildTest also calls,
 * so the two classes share their behaviour.
 */
package com.brivolin.androidParents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.androidParents.fragment.CategoryFragment;
import com.brivolin.androidParents.fragment.MilestoneDetailFragment;
import com.brivolin.androidParents.fragment.MilestoneFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The picked child's milestones, by group and category. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MilestonesTest extends StartChainBase {

    /** The parent opens Milestones from the drawer, and the first group's categories are drawn. */
    static MilestoneFragment openMilestones(HomeActivity home) {
        tapInDrawer(home, R.id.rlMilestones);
        MilestoneFragment milestones = (MilestoneFragment) home.getCurrentFragment();
        waitUntil("the groups", () -> milestones.groupIndex == 0);
        drawFrame();
        return milestones;
    }

    /** The name and percent of category row {@code index}, as the parent reads them. */
    static String category(RecyclerView list, int index) {
        View row = list.getChildAt(index);
        return shown((TextView) row.findViewById(R.id.txtCategory)).getText() + " "
                + shown((TextView) row.findViewById(R.id.txtCategoryPercent)).getText();
    }

    @Test
    public void theParentPicksAGroupAndReadsItsCategories() {
        HomeActivity home = signInToHome();
        MilestoneFragment milestones = openMilestones(home);
        assertEquals("Physical", shown(milestones.binding.txtGroupTitle).getText().toString());
        assertEquals("Fine Motor 50%", category(milestones.binding.listCategories, 0));
        assertEquals("Gross Motor 0%", category(milestones.binding.listCategories, 1));

        // Screens started earlier are dropped so the assertion that follows finds the group
        // picker.
        forgetStarted();
        tap(milestones.binding.rlGroupContent);
        Intent groups = assertStarted(PickerDialogActivity.class);
        // Choice 1 is the second group. A frame is drawn afterwards so the list shows that group's
        // categories.
        pick(home, groups, 1);
        drawFrame();

        assertEquals("Language", shown(milestones.binding.txtGroupTitle).getText().toString());
        assertEquals("Language Categories", shown(milestones.binding.txtCategories).getText().toString());
        assertEquals("Speaking 0%", category(milestones.binding.listCategories, 0));
    }

    @Test
    public void aLevelOpensTheChildsResultsForItWithTheirPhoto() {
        HomeActivity home = signInToHome();
        MilestoneFragment milestones = openMilestones(home);
        // Physical > Fine Motor > Stacks blocks > its third level, "Stacks six blocks"
        View row = milestones.binding.listCategories.getChildAt(0).findViewById(R.id.rlContainer);
        assertEquals("Fine Motor", shown((TextView) row.findViewById(R.id.txtCategory)).getText().toString());
        // Fine Motor is half done: its bar, the row's height, covers a part of the row
        View bar = shown(row.findViewById(R.id.rlBackground));
        // The bar has the row's height but is narrower than the row, as for a half-complete
        // category. The failure message shows both widths.
        assertEquals(row.getHeight(), bar.getHeight());
        assertTrue(bar.getWidth() + " of " + row.getWidth(), bar.getWidth() < row.getWidth());
        tap(row);
        CategoryFragment category = (CategoryFragment) home.getCurrentFragment();
        // Two indicators mean the category's milestones have loaded. A frame is then drawn so the
        // first row can be tapped.
        waitUntil("the category's milestones", () -> category.indicators.length == 2);
        drawFrame();
        tap(category.binding.categoryList.getChildAt(0).findViewById(R.id.rlContainer));
        MilestoneDetailFragment detail = (MilestoneDetailFragment) home.getCurrentFragment();
        assertEquals("Stacks blocks", shown(detail.binding.txtMainTitle).getText().toString());
        tap(detail.binding.listCategory.getChildAt(2).findViewById(R.id.rlContainer));

        // The results container is looked up by id in Home's whole view tree, so the first view
        // with that id is the one used.
        LinearLayout results = home.findViewById(R.id.llContainer);
        waitUntil("Mia's results", () -> results.getChildCount() == 2);
        // The photo sits in the second result row and turns visible only later, so the test waits
        // for it before tapping.
        View photo = results.getChildAt(1).findViewById(R.id.rlImageContainer);
        waitUntil("the photo", () -> photo.getVisibility() == View.VISIBLE);
        forgetStarted();
        tap(photo);
        Intent viewer = assertStarted(PictureFullScreenActivity.class);
        // The full-screen viewer is given the path of the seeded milestone image. The assertion
        // message shows the path that was actually sent.
        assertTrue(viewer.getStringExtra("path"), viewer.getStringExtra("path").endsWith("/files/seed/milestone-1.png"));
    }
}
