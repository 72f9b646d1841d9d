/*
 * Connects a SettingAttendanceFragment to its layout. The constructor fills the fragment's public
 * view fields: the absence and request lists, the pull-to-refresh scroll view, the absence and
 * request toggles with their image and text, the content and empty-state containers, and a title
 * label. It attaches debounced click listeners that send the two toggle containers to
 * actionShowAbsenceAttendance and actionShowRequestAttendance, the add image to AddUpcoming and
 * the back button to actionBack. view1 to view4 hold those four clicked views so unbind can remove
 * their listeners, and unbind then sets every fragment field it filled back to null.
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

public class SettingAttendanceFragment_ViewBinding
        implements Unbinder
{
    /**
     * Non-null from construction until unbind, which uses null to mark that it has already run.
     */
    private SettingAttendanceFragment target;
    /**
     * view1 and view2 are the two toggle containers, view3 the add image and view4 the back
     * button, kept only so their listeners can be cleared.
     */
    private View view1;
    private View view2;
    private View view3;
    private View view4;

    public SettingAttendanceFragment_ViewBinding(final SettingAttendanceFragment target, View source)
    {
        this.target = target;
        target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
        // Each required lookup throws if its id is missing or its view has another type, so a
        // layout mismatch fails at bind time.
        target.listAbsences = Utils.findRequiredViewAsType(source, R.id.listAbsences, "field 'listAbsences'", RecyclerView.class);
        target.listRequests = Utils.findRequiredViewAsType(source, R.id.listRequests, "field 'listRequests'", RecyclerView.class);
        target.pull_refresh_scrollview = Utils.findRequiredViewAsType(source, R.id.pull_refresh_scrollview, "field 'pull_refresh_scrollview'", PullToRefreshScrollView.class);
        target.imgShowAbsenceAttendance = Utils.findRequiredViewAsType(source, R.id.imgShowAbsenceAttendance, "field 'imgShowAbsenceAttendance'", ImageView.class);
        target.txtShowAbsenceAttendance = Utils.findRequiredViewAsType(source, R.id.txtShowAbsenceAttendance, "field 'txtShowAbsenceAttendance'", TextView.class);
        target.imgShowRequestAttendance = Utils.findRequiredViewAsType(source, R.id.imgShowRequestAttendance, "field 'imgShowRequestAttendance'", ImageView.class);
        target.txtShowRequestAttendance = Utils.findRequiredViewAsType(source, R.id.txtShowRequestAttendance, "field 'txtShowRequestAttendance'", TextView.class);
        // The absence toggle is both a field and a click target, so one lookup feeds the cast into
        // llShowAbsenceAttendance and the listener.
        View view = Utils.findRequiredView(source, R.id.llShowAbsenceAttendance, "field 'llShowAbsenceAttendance' and method 'actionShowAbsenceAttendance'");
        this.view1 = view;
        target.llShowAbsenceAttendance = Utils.castView(view, R.id.llShowAbsenceAttendance, "field 'llShowAbsenceAttendance'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.actionShowAbsenceAttendance();
            }
        });
        // The local view is reused for the request toggle after view1 has stored the first one.
        view = Utils.findRequiredView(source, R.id.llShowRequestAttendance, "field 'llShowRequestAttendance' and method 'actionShowRequestAttendance'");
        this.view2 = view;
        target.llShowRequestAttendance = Utils.castView(view, R.id.llShowRequestAttendance, "field 'llShowRequestAttendance'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.actionShowRequestAttendance();
            }
        });
        target.txtUpcomingAbsence = Utils.findRequiredViewAsType(source, R.id.txtUpcomingAbsence, "field 'txtUpcomingAbsence'", TextView.class);
        target.txtUpcomingRequests = Utils.findRequiredViewAsType(source, R.id.txtUpcomingRequests, "field 'txtUpcomingRequests'", TextView.class);
        target.llAbsenceContent = Utils.findRequiredViewAsType(source, R.id.llAbsenceContent, "field 'llAbsenceContent'", LinearLayout.class);
        // rlAbsenceContentEmpty and rlAdditionalContentEmpty are requested as LinearLayout; any
        // other view class under these ids fails the lookup.
        target.rlAbsenceContentEmpty = Utils.findRequiredViewAsType(source, R.id.rlAbsenceContentEmpty, "field 'rlAbsenceContentEmpty'", LinearLayout.class);
        target.llAdditionalContent = Utils.findRequiredViewAsType(source, R.id.llAdditionalContent, "field 'llAdditionalContent'", LinearLayout.class);
        target.rlAdditionalContentEmpty = Utils.findRequiredViewAsType(source, R.id.rlAdditionalContentEmpty, "field 'rlAdditionalContentEmpty'", LinearLayout.class);
        target.txtAttendanceTitleContent = Utils.findRequiredViewAsType(source, R.id.txtAttendanceTitleContent, "field 'txtAttendanceTitleContent'", TextView.class);
        (this.view3 = Utils.findRequiredView(source, R.id.imgAdd, "method 'AddUpcoming'")).setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                // The add image has no field on the fragment; only its click is bound, and view3
                // keeps the view for unbind.
                target.AddUpcoming();
            }
        });
        (this.view4 = Utils.findRequiredView(source, R.id.btnBack, "method 'actionBack'")).setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                // The back button is also bound only for its click; view4 keeps it.
                target.actionBack();
            }
        });
    }

    /**
     * Clears the listeners and view fields set above.
     */
    @Override
    public void unbind()
    {
        SettingAttendanceFragment target = this.target;
        // A repeat call returns here without error, because target is set to null on the first
        // pass.
        if (target == null)
        {
            return;
        }
        this.target = null;
        target.txtHeader = null;
        target.listAbsences = null;
        target.listRequests = null;
        target.pull_refresh_scrollview = null;
        target.imgShowAbsenceAttendance = null;
        target.txtShowAbsenceAttendance = null;
        target.imgShowRequestAttendance = null;
        target.txtShowRequestAttendance = null;
        target.llShowAbsenceAttendance = null;
        target.llShowRequestAttendance = null;
        target.txtUpcomingAbsence = null;
        target.txtUpcomingRequests = null;
        target.llAbsenceContent = null;
        target.rlAbsenceContentEmpty = null;
        target.llAdditionalContent = null;
        target.rlAdditionalContentEmpty = null;
        target.txtAttendanceTitleContent = null;
        // Listeners are removed before the references are dropped, so these views stop calling
        // into the fragment after unbinding.
        this.view1.setOnClickListener(null);
        this.view1 = null;
        this.view2.setOnClickListener(null);
        this.view2 = null;
        this.view3.setOnClickListener(null);
        this.view3 = null;
        this.view4.setOnClickListener(null);
        this.view4 = null;
    }
}
