/*
 * Reads incident reports the way the parent sees them on a screen 720 px wide. The test opens the
 * reports page and taps a row of the list to show that report's detail. shown then turns the
 * detail list into a label-to-value map. It scrolls each position into view, draws it and reads
 * the row's visible texts in reading order. Along the way it checks that each value fits its view
 * and notes whether each signature pad holds an image. The test compares the maps of the first
 * report, an accident, and the second, an illness, whose parent has not signed.
 */
package com.brivolin.androidParents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.androidParents.component.SignatureView;
import com.brivolin.androidParents.fragment.ReportDetailFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Mia's accident and illness reports, from the list to their details. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IncidentReportsTest extends StartChainBase {

    /**
     * Set by the test before openReport or shown reach the screen, since openReport reads it
     * without a check.
     */
    private HomeActivity home;

    /** Opens row {@code position} of the reports list (newest first). */
    private RecyclerView openReport(int position) {
        RecyclerView list = home.findViewById(R.id.reportList);
        // A row must be laid out before its view holder can be found; a list still hidden, or with
        // too few rows, would give null here.
        waitUntil("the reports", () -> list.getVisibility() == View.VISIBLE && list.getChildCount() > position);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
        assertTrue(home.getCurrentFragment() instanceof ReportDetailFragment);
        return home.findViewById(R.id.reportDataList);
    }

    /** The texts of a row in reading order: top to bottom, then left to right on one line. */
    private static List<TextView> readingOrder(View row) {
        List<TextView> texts = new ArrayList<>();
        collect(row, texts);
        // Two texts share a line when their vertical extents overlap: a at y 100 and b at y 120,
        // both 40 px high, overlap, so they are ordered by x; otherwise by y.
        texts.sort((a, b) -> {
            int[] at = new int[2];
            int[] bt = new int[2];
            a.getLocationOnScreen(at);
            b.getLocationOnScreen(bt);
            boolean sameLine = at[1] < bt[1] + b.getHeight() && bt[1] < at[1] + a.getHeight();
            return sameLine ? Integer.compare(at[0], bt[0]) : Integer.compare(at[1], bt[1]);
        });
        return texts;
    }

    private static void collect(View view, List<TextView> texts) {
        // Only shown, non-empty texts are kept, so hidden or blank labels never take a slot in the
        // row; a TextView is never searched further, as it is not a ViewGroup.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The text lies whole inside its view, none of it cut off at a side. */
    private static void assertWhole(TextView value) {
        // The layout exists only after the view has been measured, which the drawn frame in shown
        // provides.
        Layout layout = value.getLayout();
        float widest = 0;
        for (int line = 0; line < layout.getLineCount(); line++) {
            widest = Math.max(widest, layout.getLineWidth(line));
        }
        String what = value.getText() + " in " + value.getWidth() + " px";
        assertTrue(what, value.getPaddingLeft() >= 0 && value.getPaddingRight() >= 0);
        // The room for text is the width less both paddings: a 300 px view with 16 px on each side
        // fits lines up to 268 px.
        assertTrue(what, widest <= value.getWidth() - value.getPaddingLeft() - value.getPaddingRight());
    }

    /**
     * What the parent reads, row by row as the list scrolls: each label with the value after it;
     * a signature row with "signed" when its pad shows an image.
     */
    private static Map<String, String> shown(RecyclerView detail) {
        Map<String, String> rows = new LinkedHashMap<>();
        for (int position = 0; position < detail.getAdapter().getItemCount(); position++) {
            // Rows off screen have no view holder, so each position is scrolled to and drawn
            // before it is read.
            detail.scrollToPosition(position);
            drawFrame();
            View row = detail.findViewHolderForAdapterPosition(position).itemView;
            List<TextView> texts = readingOrder(row);
            SignatureView pad = row.findViewById(R.id.tSignatureData);
            if (pad != null) {
                assertTrue(pad.isShown() && pad.getHeight() > 0);
                // A signature row is keyed by its first text, its label, and the value says
                // whether the pad holds an image.
                rows.put(texts.get(0).getText().toString(), pad.getSignature() != null ? "signed" : "blank");
            } else if (texts.size() == 2) {
                assertWhole(texts.get(1));
                rows.put(texts.get(0).getText().toString(), texts.get(1).getText().toString());
            }
        }
        return rows;
    }

    @Test
    public void accidentAndIllnessReportsShowTheirFieldsValuesAndSignatures() {
        // The field must be set here, before openReport uses it.
        home = signInToHome();
        tapInDrawer(home, R.id.rlReports);

        Map<String, String> accident = shown(openReport(0));
        assertEquals("Mia Rivera", accident.get("Child Name"));
        assertEquals("Grazed knee", accident.get("Injury"));
        assertEquals("Playground", accident.get("Where Accident Occurred"));
        assertEquals("10:15 AM", accident.get("Time of Accident"));
        assertEquals("Cleaned and covered with a plaster", accident.get("Action Taken"));
        assertEquals("signed", accident.get("Supervisor Signature"));
        assertEquals("signed", accident.get("Teacher Signature"));
        assertEquals("signed", accident.get("Parent Signature"));

        // Back returns to the list, whose second row is the older report.
        tap(home.findViewById(R.id.btnBack));
        Map<String, String> illness = shown(openReport(1));
        assertEquals("Temperature of 38.6 C", illness.get("Symptoms Noticed"));
        assertEquals("Yes", illness.get("Was the Child Picked Up"));
        assertEquals("1:45 PM", illness.get("Pickup Time"));
        assertEquals("signed", illness.get("Supervisor Signature"));
        assertEquals("signed", illness.get("Teacher Signature"));
        // the parent has not signed this one: no row for it
        assertEquals(null, illness.get("Parent Signature"));
        assertNotNull(illness.get("Child Name"));
    }
}
