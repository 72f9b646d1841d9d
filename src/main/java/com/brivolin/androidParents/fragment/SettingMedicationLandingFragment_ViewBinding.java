/*
 * Connects the inflated medication landing layout to SettingMedicationLandingFragment and can
 * later disconnect it. The constructor assigns each bound view to the fragment's field and
 * attaches debounced click listeners for the archive toggle, add and back controls. It keeps the
 * fragment and the three clicked views so that unbind can null the fields and remove the
 * listeners.
 */
package com.brivolin.androidParents.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivolin.androidParents.R;
import com.brivolin.androidParents.utils.pulltorefresh.PullToRefreshScrollView;

public class SettingMedicationLandingFragment_ViewBinding implements Unbinder {
    /**
     * Cleared on the first unbind; null marks the binding as already released.
     */
    private SettingMedicationLandingFragment target;

    private View viewShowArchivedMedications;

    /**
     * imgAdd and btnBack have no fragment field, so these references are the only way unbind can
     * reach their listeners.
     */
    private View viewImgAdd;

    private View viewBtnBack;
    public SettingMedicationLandingFragment_ViewBinding(SettingMedicationLandingFragment target, View source) {
        this.target = target;
        // Every lookup is required: a layout missing an id, or using another view type, throws
        // here with the quoted member description.
        target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
        target.pull_refresh_scrollview = Utils.findRequiredViewAsType(source, R.id.pull_refresh_scrollview, "field 'pull_refresh_scrollview'", PullToRefreshScrollView.class);
        target.txtMedicationTitleContent = Utils.findRequiredViewAsType(source, R.id.txtMedicationTitleContent, "field 'txtMedicationTitleContent'", TextView.class);
        target.listCurrent = Utils.findRequiredViewAsType(source, R.id.listCurrent, "field 'listCurrent'", RecyclerView.class);
        target.llCurrent = Utils.findRequiredViewAsType(source, R.id.llCurrent, "field 'llCurrent'", LinearLayout.class);
        target.rlCurrentContentEmpty = Utils.findRequiredViewAsType(source, R.id.rlCurrentContentEmpty, "field 'rlCurrentContentEmpty'", LinearLayout.class);
        target.listArchived = Utils.findRequiredViewAsType(source, R.id.listArchived, "field 'listArchived'", RecyclerView.class);
        target.txtShowArchivedMedications = Utils.findRequiredViewAsType(source, R.id.txtShowArchivedMedications, "field 'txtShowArchivedMedications'", TextView.class);
        target.imgShowArchivedMedications = Utils.findRequiredViewAsType(source, R.id.imgShowArchivedMedications, "field 'imgShowArchivedMedications'", ImageView.class);
        target.llArchivedContent = Utils.findRequiredViewAsType(source, R.id.llArchivedContent, "field 'llArchivedContent'", LinearLayout.class);
        target.rlArchivedContentEmpty = Utils.findRequiredViewAsType(source, R.id.rlArchivedContentEmpty, "field 'rlArchivedContentEmpty'", LinearLayout.class);
        // Fetched as a View first, so the same instance serves both as the field, after a
        // type-checked cast, and as the click target.
        View llShowArchivedMedications = Utils.findRequiredView(source, R.id.llShowArchivedMedications, "field 'llShowArchivedMedications' and method 'actionShowArchivedMedications'");
        viewShowArchivedMedications = llShowArchivedMedications;
        target.llShowArchivedMedications = Utils.castView(llShowArchivedMedications, R.id.llShowArchivedMedications, "field 'llShowArchivedMedications'", LinearLayout.class);
        llShowArchivedMedications.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionShowArchivedMedications();
            }
        });
        // The add button has no field, which is why InitScreen changes its visibility through
        // view.findViewById.
        View imgAdd = Utils.findRequiredView(source, R.id.imgAdd, "method 'actionAddNewMedication'");
        viewImgAdd = imgAdd;
        imgAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionAddNewMedication();
            }
        });
        View btnBack = Utils.findRequiredView(source, R.id.btnBack, "method 'actionBack'");
        viewBtnBack = btnBack;
        btnBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionBack();
            }
        });
    }

    /**
     * A second call returns at the null check, so calling unbind more than once does nothing
     * further.
     */
    @Override
    public void unbind() {
        SettingMedicationLandingFragment target = this.target;
        if (target == null) return;
        this.target = null;

        // Nulling the fragment's fields drops its references to the old view hierarchy, so
        // fragment code that runs afterwards cannot rely on these fields being set.
        target.txtHeader = null;
        target.pull_refresh_scrollview = null;
        target.txtMedicationTitleContent = null;
        target.listCurrent = null;
        target.llCurrent = null;
        target.rlCurrentContentEmpty = null;
        target.listArchived = null;
        target.txtShowArchivedMedications = null;
        target.imgShowArchivedMedications = null;
        target.llArchivedContent = null;
        target.rlArchivedContentEmpty = null;
        target.llShowArchivedMedications = null;

        // Once the listeners are removed, a click on the old views no longer reaches the fragment.
        viewShowArchivedMedications.setOnClickListener(null);
        viewShowArchivedMedications = null;
        viewImgAdd.setOnClickListener(null);
        viewImgAdd = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
