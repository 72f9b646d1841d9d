package com.brivolin.androidParents.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

/**
 * ButterKnife binding for SettingAttendanceAdditionFragment. Each required lookup throws if the
 * layout lacks the id; the quoted descriptions only appear in that error.
 */
public class SettingAttendanceAdditionFragment_ViewBinding
        implements Unbinder
{
    private SettingAttendanceAdditionFragment target;
    private View viewDateTo;
    private View viewBack;
    private View viewSubmit;

    public SettingAttendanceAdditionFragment_ViewBinding(final SettingAttendanceAdditionFragment paramSettingAttendanceAdditionFragment, View paramView)
    {
        this.target = paramSettingAttendanceAdditionFragment;
        paramSettingAttendanceAdditionFragment.txtHeader = Utils.findRequiredViewAsType(paramView, R.id.txtHeader, "field 'txtHeader'", TextView.class);
        paramSettingAttendanceAdditionFragment.listRequests = Utils.findRequiredViewAsType(paramView, R.id.listRequests, "field 'listRequests'", RecyclerView.class);
        // A single lookup serves both the txtDateTo field and its click handler.
        View localView1 = Utils.findRequiredView(paramView, R.id.txtDateTo, "field 'txtDateTo' and method 'actionDateTo'");
        this.viewDateTo = localView1;
        paramSettingAttendanceAdditionFragment.txtDateTo = Utils.castView(localView1, R.id.txtDateTo, "field 'txtDateTo'", TextView.class);
        // Debouncing listeners drop a click that arrives while an earlier one is still being
        // handled.
        localView1.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View paramAnonymousView)
            {
                paramSettingAttendanceAdditionFragment.actionDateTo();
            }
        });
        this.viewBack = Utils.findRequiredView(paramView, R.id.btnBack, "method 'actionBack'");
        this.viewBack.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View paramAnonymousView)
            {
                paramSettingAttendanceAdditionFragment.actionBack();
            }
        });
        this.viewSubmit = Utils.findRequiredView(paramView, R.id.imgSubmit, "method 'actionSubmit'");
        this.viewSubmit.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View paramAnonymousView)
            {
                paramSettingAttendanceAdditionFragment.actionSubmit();
            }
        });
    }

    /**
     * Clears the bound view fields and click listeners.
     */
    @Override
    public void unbind()
    {
        SettingAttendanceAdditionFragment localTarget = this.target;
        if (localTarget == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        localTarget.txtHeader = null;
        localTarget.listRequests = null;
        localTarget.txtDateTo = null;
        this.viewDateTo.setOnClickListener(null);
        this.viewDateTo = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
        this.viewSubmit.setOnClickListener(null);
        this.viewSubmit = null;
    }
}
