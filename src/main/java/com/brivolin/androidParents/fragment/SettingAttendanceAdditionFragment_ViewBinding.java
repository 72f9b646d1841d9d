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
    public SettingAttendanceAdditionFragment_ViewBinding(final SettingAttendanceAdditionFragment paramSettingAttendanceAdditionFragment, View paramView)
    {
        paramSettingAttendanceAdditionFragment.txtHeader = Utils.findRequiredViewAsType(paramView, R.id.txtHeader, "field 'txtHeader'", TextView.class);
        paramSettingAttendanceAdditionFragment.listRequests = Utils.findRequiredViewAsType(paramView, R.id.listRequests, "field 'listRequests'", RecyclerView.class);
        // A single lookup serves both the txtDateTo field and its click handler.
        View localView1 = Utils.findRequiredView(paramView, R.id.txtDateTo, "field 'txtDateTo' and method 'actionDateTo'");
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
        Utils.findRequiredView(paramView, R.id.btnBack, "method 'actionBack'").setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View paramAnonymousView)
            {
                paramSettingAttendanceAdditionFragment.actionBack();
            }
        });
        Utils.findRequiredView(paramView, R.id.imgSubmit, "method 'actionSubmit'").setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View paramAnonymousView)
            {
                paramSettingAttendanceAdditionFragment.actionSubmit();
            }
        });
    }

    /**
     * Releases nothing; the bound view fields keep their references.
     */
    @Override
    public void unbind()
    {
    }
}
