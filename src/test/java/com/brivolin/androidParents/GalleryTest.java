/*
 * Opens the gallery from the drawer and checks both its layout and its kind filter. The grid is
 * awaited until its adapter holds three photos, and a frame is drawn so its cells have sizes. The
 * first and third cells are then compared to show they share a row. The filter opens a
 * single-choice picker whose third row is tapped and delivered back to home. That changes the
 * viewing type label and reloads the grid to one photo.
 */
package com.brivolin.androidParents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.brivolin.androidParents.fragment.GalleryFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The picked child's photos, filtered by kind. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GalleryTest extends StartChainBase {

    @Test
    public void theParentSeesThePhotosInAGridAndFiltersThem() {
        HomeActivity home = signInToHome();
        tapInDrawer(home, R.id.rlGallery);
        GalleryFragment gallery = (GalleryFragment) home.getCurrentFragment();
        GridView grid = home.findViewById(R.id.imageGridView);
        waitUntil("Mia's photos", () -> grid.getAdapter().getCount() == 3);
        // Cells have no width or position until a frame has been laid out.
        drawFrame();
        // three cells a row on a 720 px wide screen
        assertTrue("cell width " + shown(grid.getChildAt(0)).getWidth(), grid.getChildAt(0).getWidth() > 180);
        assertEquals(grid.getChildAt(0).getTop(), shown(grid.getChildAt(2)).getTop());
        assertEquals("All", shown((android.widget.TextView) home.findViewById(R.id.txtViewingType)).getText().toString());

        // Clearing the started intents first makes the next assertStarted find the filter picker,
        // not an activity home opened earlier.
        forgetStarted();
        tap(home.findViewById(R.id.rlViewingContent));
        Intent filter = assertStarted(PickerDialogActivity.class);
        PickerDialogActivity picker = open(PickerDialogActivity.class, filter);
        drawFrame();
        // single choice: no OK to tap; the row that the adapter sizes holds its label
        assertFalse(picker.binding.btnOK.isShown());
        View row = picker.binding.listView.getChildAt(2);
        assertSame(row.findViewById(R.id.container), shown(row.findViewById(R.id.txtItem)).getParent());
        // Position and id 2 pick the third entry, which the label check below expects to be
        // Milestones.
        picker.binding.listView.performItemClick(row, 2, 2);
        deliver(home, filter, picker);

        assertEquals("Milestones", shown((android.widget.TextView) home.findViewById(R.id.txtViewingType)).getText().toString());
        waitUntil("the milestone photo", () -> grid.getAdapter().getCount() == 1);
    }
}
