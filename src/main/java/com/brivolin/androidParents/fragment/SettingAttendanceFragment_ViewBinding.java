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

/**
 * ButterKnife binding for SettingAttendanceFragment. Every view here is required, and a missing id
 * throws when binding runs.
 */
public class SettingAttendanceFragment_ViewBinding
        implements Unbinder
{
    private SettingAttendanceFragment target;
    private View view1;
    private View view2;
    private View view3;
    private View view4;

    public SettingAttendanceFragment_ViewBinding(final SettingAttendanceFragment paramSettingAttendanceFragment, View paramView)
    {
        this.target = paramSettingAttendanceFragment;
        paramSettingAttendanceFragment.txtHeader = Utils.findRequiredViewAsType(paramView, R.id.txtHeader, "field 'txtHeader'", TextView.class);
        paramSettingAttendanceFragment.listAbsences = Utils.findRequiredViewAsType(paramView, R.id.listAbsences, "field 'listAbsences'", RecyclerView.class);
        paramSettingAttendanceFragment.listRequests = Utils.findRequiredViewAsType(paramView, R.id.listRequests, "field 'listRequests'", RecyclerView.class);
        paramSettingAttendanceFragment.pull_refresh_scrollview = Utils.findRequiredViewAsType(paramView, R.id.pull_refresh_scrollview, "field 'pull_refresh_scrollview'", PullToRefreshScrollView.class);
        paramSettingAttendanceFragment.imgShowAbsenceAttendance = Utils.findRequiredViewAsType(paramView, R.id.imgShowAbsenceAttendance, "field 'imgShowAbsenceAttendance'", ImageView.class);
        paramSettingAttendanceFragment.txtShowAbsenceAttendance = Utils.findRequiredViewAsType(paramView, R.id.txtShowAbsenceAttendance, "field 'txtShowAbsenceAttendance'", TextView.class);
        paramSettingAttendanceFragment.imgShowRequestAttendance = Utils.findRequiredViewAsType(paramView, R.id.imgShowRequestAttendance, "field 'imgShowRequestAttendance'", ImageView.class);
        paramSettingAttendanceFragment.txtShowRequestAttendance = Utils.findRequiredViewAsType(paramView, R.id.txtShowRequestAttendance, "field 'txtShowRequestAttendance'", TextView.class);
        // The absence toggle row is bound both as a field and as the click target for
        // actionShowAbsenceAttendance, using one lookup.
        View localView1 = Utils.findRequiredView(paramView, R.id.llShowAbsenceAttendance, "field 'llShowAbsenceAttendance' and method 'actionShowAbsenceAttendance'");
        this.view1 = localView1;
        paramSettingAttendanceFragment.llShowAbsenceAttendance = Utils.castView(localView1, R.id.llShowAbsenceAttendance, "field 'llShowAbsenceAttendance'", LinearLayout.class);
        localView1.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View paramAnonymousView)
            {
                paramSettingAttendanceFragment.actionShowAbsenceAttendance();
            }
        });
        // The request toggle row follows the same pattern, bound as a field and wired to
        // actionShowRequestAttendance.
        View localView2 = Utils.findRequiredView(paramView, R.id.llShowRequestAttendance, "field 'llShowRequestAttendance' and method 'actionShowRequestAttendance'");
        this.view2 = localView2;
        paramSettingAttendanceFragment.llShowRequestAttendance = Utils.castView(localView2, R.id.llShowRequestAttendance, "field 'llShowRequestAttendance'", LinearLayout.class);
        localView2.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View paramAnonymousView)
            {
                paramSettingAttendanceFragment.actionShowRequestAttendance();
            }
        });
        paramSettingAttendanceFragment.txtUpcomingAbsence = Utils.findRequiredViewAsType(paramView, R.id.txtUpcomingAbsence, "field 'txtUpcomingAbsence'", TextView.class);
        paramSettingAttendanceFragment.txtUpcomingRequests = Utils.findRequiredViewAsType(paramView, R.id.txtUpcomingRequests, "field 'txtUpcomingRequests'", TextView.class);
        paramSettingAttendanceFragment.llAbsenceContent = Utils.findRequiredViewAsType(paramView, R.id.llAbsenceContent, "field 'llAbsenceContent'", LinearLayout.class);
        // Although the names start with "rl", both empty-state views are cast to LinearLayout, so
        // the layout must declare them that way.
        paramSettingAttendanceFragment.rlAbsenceContentEmpty = Utils.findRequiredViewAsType(paramView, R.id.rlAbsenceContentEmpty, "field 'rlAbsenceContentEmpty'", LinearLayout.class);
        paramSettingAttendanceFragment.llAdditionalContent = Utils.findRequiredViewAsType(paramView, R.id.llAdditionalContent, "field 'llAdditionalContent'", LinearLayout.class);
        paramSettingAttendanceFragment.rlAdditionalContentEmpty = Utils.findRequiredViewAsType(paramView, R.id.rlAdditionalContentEmpty, "field 'rlAdditionalContentEmpty'", LinearLayout.class);
        paramSettingAttendanceFragment.txtAttendanceTitleContent = Utils.findRequiredViewAsType(paramView, R.id.txtAttendanceTitleContent, "field 'txtAttendanceTitleContent'", TextView.class);
        // imgAdd and btnBack only get click handlers; the fragment has no fields for them.
        (this.view3 = Utils.findRequiredView(paramView, R.id.imgAdd, "method 'AddUpcoming'")).setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View paramAnonymousView)
            {
                paramSettingAttendanceFragment.AddUpcoming();
            }
        });
        (this.view4 = Utils.findRequiredView(paramView, R.id.btnBack, "method 'actionBack'")).setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View paramAnonymousView)
            {
                paramSettingAttendanceFragment.actionBack();
            }
        });
    }

    /**
     * Clears the listeners and view fields set above.
     */
    @Override
    public void unbind()
    {
        SettingAttendanceFragment localTarget = this.target;
        if (localTarget == null)
        {
            return;
        }
        this.target = null;
        localTarget.txtHeader = null;
        localTarget.listAbsences = null;
        localTarget.listRequests = null;
        localTarget.pull_refresh_scrollview = null;
        localTarget.imgShowAbsenceAttendance = null;
        localTarget.txtShowAbsenceAttendance = null;
        localTarget.imgShowRequestAttendance = null;
        localTarget.txtShowRequestAttendance = null;
        localTarget.llShowAbsenceAttendance = null;
        localTarget.llShowRequestAttendance = null;
        localTarget.txtUpcomingAbsence = null;
        localTarget.txtUpcomingRequests = null;
        localTarget.llAbsenceContent = null;
        localTarget.rlAbsenceContentEmpty = null;
        localTarget.llAdditionalContent = null;
        localTarget.rlAdditionalContentEmpty = null;
        localTarget.txtAttendanceTitleContent = null;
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
