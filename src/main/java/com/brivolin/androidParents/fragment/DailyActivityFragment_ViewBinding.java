/*
 * Copies view references from an inflated daily-activity layout into fields of a
 * DailyActivityFragment and wires two click handlers, then reverses both on unbind. The
 * constructor runs once per binding and looks up each id in the given root view. The header date
 * text is both a fragment field and a click target, while the back button is held only by this
 * binding. After unbind the fragment's bound fields are null, so fragment code must not use them
 * until the next binding.
 */
package com.brivolin.androidParents.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivolin.androidParents.R;
import com.brivolin.androidParents.utils.ShadowLayout;

public class DailyActivityFragment_ViewBinding implements Unbinder {
    /**
     * Fragment the bindings were written into; unbind sets it to null, which is how a repeated
     * unbind is recognised and ignored.
     */
    private DailyActivityFragment target;
    /**
     * Kept only so unbind can detach the click listener from the date view.
     */
    private View viewTxtViewingDate;
    private View viewBtnBack;

    /**
     * Each findRequiredView call throws IllegalStateException, naming the quoted description, when
     * the id is absent from the layout. A layout missing any of these ids therefore fails here
     * instead of leaving a null field.
     */
    public DailyActivityFragment_ViewBinding(final DailyActivityFragment dailyActivityFragment, View view) {
        this.target = dailyActivityFragment;
        dailyActivityFragment.pull_refresh_scrollview = Utils.findRequiredViewAsType(view, R.id.pull_refresh_scrollview, "field 'pull_refresh_scrollview'", ScrollView.class);
        dailyActivityFragment.txtHeader = Utils.findRequiredViewAsType(view, R.id.txtHeader, "field 'txtHeader'", TextView.class);
        // Looked up as a plain View first so the same instance can be cast into the TextView field
        // and also receive the click listener.
        View viewingDateView = Utils.findRequiredView(view, R.id.txtViewingDate, "field 'txtViewingDate' and method 'actionViewingDate'");
        this.viewTxtViewingDate = viewingDateView;
        dailyActivityFragment.txtViewingDate = Utils.castView(viewingDateView, R.id.txtViewingDate, "field 'txtViewingDate'", TextView.class);
        // DebouncingOnClickListener ignores further clicks until the first one has been handled on
        // the main thread, so a double tap calls actionViewingDate only once.
        viewingDateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dailyActivityFragment.actionViewingDate();
            }
        });
        // Seven sections (drink, food, my day, changes, toilet, naps, supplies) each bind three
        // views: a ShadowLayout container, an empty-state LinearLayout and an info LinearLayout. A
        // new section needs all three here and the matching three nulls in unbind.
        dailyActivityFragment.llTotalEmptyContent = Utils.findRequiredViewAsType(view, R.id.llTotalEmptyContent, "field 'llTotalEmptyContent'", LinearLayout.class);
        dailyActivityFragment.shadowDrinkContent = Utils.findRequiredViewAsType(view, R.id.shadowDrinkContent, "field 'shadowDrinkContent'", ShadowLayout.class);
        dailyActivityFragment.llDrinkEmpty = Utils.findRequiredViewAsType(view, R.id.llDrinkEmpty, "field 'llDrinkEmpty'", LinearLayout.class);
        dailyActivityFragment.llDrinkInfo = Utils.findRequiredViewAsType(view, R.id.llDrinkInfo, "field 'llDrinkInfo'", LinearLayout.class);
        dailyActivityFragment.shadowFoodContent = Utils.findRequiredViewAsType(view, R.id.shadowFoodContent, "field 'shadowFoodContent'", ShadowLayout.class);
        dailyActivityFragment.llFoodEmpty = Utils.findRequiredViewAsType(view, R.id.llFoodEmpty, "field 'llFoodEmpty'", LinearLayout.class);
        dailyActivityFragment.llFoodInfo = Utils.findRequiredViewAsType(view, R.id.llFoodInfo, "field 'llFoodInfo'", LinearLayout.class);
        dailyActivityFragment.shadowMyDayContent = Utils.findRequiredViewAsType(view, R.id.shadowMyDayContent, "field 'shadowMyDayContent'", ShadowLayout.class);
        dailyActivityFragment.llMyDayEmpty = Utils.findRequiredViewAsType(view, R.id.llMyDayEmpty, "field 'llMyDayEmpty'", LinearLayout.class);
        dailyActivityFragment.llMyDayInfo = Utils.findRequiredViewAsType(view, R.id.llMyDayInfo, "field 'llMyDayInfo'", LinearLayout.class);
        dailyActivityFragment.shadowChangesContent = Utils.findRequiredViewAsType(view, R.id.shadowChangesContent, "field 'shadowChangesContent'", ShadowLayout.class);
        dailyActivityFragment.llChangesEmpty = Utils.findRequiredViewAsType(view, R.id.llChangesEmpty, "field 'llChangesEmpty'", LinearLayout.class);
        dailyActivityFragment.llChangesInfo = Utils.findRequiredViewAsType(view, R.id.llChangesInfo, "field 'llChangesInfo'", LinearLayout.class);
        dailyActivityFragment.shadowToiletContent = Utils.findRequiredViewAsType(view, R.id.shadowToiletContent, "field 'shadowToiletContent'", ShadowLayout.class);
        dailyActivityFragment.llToiletEmpty = Utils.findRequiredViewAsType(view, R.id.llToiletEmpty, "field 'llToiletEmpty'", LinearLayout.class);
        dailyActivityFragment.llToiletInfo = Utils.findRequiredViewAsType(view, R.id.llToiletInfo, "field 'llToiletInfo'", LinearLayout.class);
        dailyActivityFragment.shadowNapsContent = Utils.findRequiredViewAsType(view, R.id.shadowNapsContent, "field 'shadowNapsContent'", ShadowLayout.class);
        dailyActivityFragment.llNapsEmpty = Utils.findRequiredViewAsType(view, R.id.llNapsEmpty, "field 'llNapsEmpty'", LinearLayout.class);
        dailyActivityFragment.llNapsInfo = Utils.findRequiredViewAsType(view, R.id.llNapsInfo, "field 'llNapsInfo'", LinearLayout.class);
        dailyActivityFragment.shadowSuppliesContent = Utils.findRequiredViewAsType(view, R.id.shadowSuppliesContent, "field 'shadowSuppliesContent'", ShadowLayout.class);
        dailyActivityFragment.llSuppliesEmpty = Utils.findRequiredViewAsType(view, R.id.llSuppliesEmpty, "field 'llSuppliesEmpty'", LinearLayout.class);
        dailyActivityFragment.llSuppliesInfo = Utils.findRequiredViewAsType(view, R.id.llSuppliesInfo, "field 'llSuppliesInfo'", LinearLayout.class);
        // The back button is assigned to no fragment field; this binding holds the only reference
        // that the click wiring and unbind need.
        this.viewBtnBack = Utils.findRequiredView(view, R.id.btnBack, "method 'actionBack'");
        this.viewBtnBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dailyActivityFragment.actionBack();
            }
        });
    }

    /**
     * A second call finds target null and returns without doing anything.
     */
    public void unbind() {
        DailyActivityFragment target = this.target;
        if (target == null) {
            return;
        }
        // Cleared before the fields so that any later call returns early.
        this.target = null;
        target.pull_refresh_scrollview = null;
        target.txtHeader = null;
        target.txtViewingDate = null;
        target.llTotalEmptyContent = null;
        target.shadowDrinkContent = null;
        target.llDrinkEmpty = null;
        target.llDrinkInfo = null;
        target.shadowFoodContent = null;
        target.llFoodEmpty = null;
        target.llFoodInfo = null;
        target.shadowMyDayContent = null;
        target.llMyDayEmpty = null;
        target.llMyDayInfo = null;
        target.shadowChangesContent = null;
        target.llChangesEmpty = null;
        target.llChangesInfo = null;
        target.shadowToiletContent = null;
        target.llToiletEmpty = null;
        target.llToiletInfo = null;
        target.shadowNapsContent = null;
        target.llNapsEmpty = null;
        target.llNapsInfo = null;
        target.shadowSuppliesContent = null;
        target.llSuppliesEmpty = null;
        target.llSuppliesInfo = null;
        // Removing the listeners drops the anonymous DebouncingOnClickListener objects, which
        // capture the fragment, so these views stop referring to it.
        this.viewTxtViewingDate.setOnClickListener(null);
        this.viewTxtViewingDate = null;
        this.viewBtnBack.setOnClickListener(null);
        this.viewBtnBack = null;
    }
}
