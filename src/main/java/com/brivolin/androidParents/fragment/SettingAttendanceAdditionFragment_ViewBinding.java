/*
 * Connects SettingAttendanceAdditionFragment to its inflated layout. The constructor finds the
 * header, the request list and the date label and stores them in the fragment's public fields. It
 * also attaches debounced click listeners that send the date label, back button and submit image
 * to actionDateTo, actionBack and actionSubmit. The three clicked views are kept in fields so
 * unbind can detach their listeners and drop every reference.
 */
package com.brivolin.androidParents.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class SettingAttendanceAdditionFragment_ViewBinding
        implements Unbinder
{
    private SettingAttendanceAdditionFragment target;
    private View viewDateTo;
    private View viewBack;
    private View viewSubmit;

    public SettingAttendanceAdditionFragment_ViewBinding(final SettingAttendanceAdditionFragment target, View source)
    {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type, so a layout mismatch fails here at bind time.
        target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
        target.listRequests = Utils.findRequiredViewAsType(source, R.id.listRequests, "field 'listRequests'", RecyclerView.class);
        // txtDateTo is both a field and a click target, so the view is found once, cast for the
        // field and kept in viewDateTo for unbind.
        View view = Utils.findRequiredView(source, R.id.txtDateTo, "field 'txtDateTo' and method 'actionDateTo'");
        this.viewDateTo = view;
        target.txtDateTo = Utils.castView(view, R.id.txtDateTo, "field 'txtDateTo'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.actionDateTo();
            }
        });
        this.viewBack = Utils.findRequiredView(source, R.id.btnBack, "method 'actionBack'");
        this.viewBack.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.actionBack();
            }
        });
        this.viewSubmit = Utils.findRequiredView(source, R.id.imgSubmit, "method 'actionSubmit'");
        this.viewSubmit.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.actionSubmit();
            }
        });
    }

    /**
     * Clears the bound view fields and click listeners.
     */
    @Override
    public void unbind()
    {
        SettingAttendanceAdditionFragment target = this.target;
        // A second call throws IllegalStateException, because target is cleared on the first pass.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.txtHeader = null;
        target.listRequests = null;
        target.txtDateTo = null;
        this.viewDateTo.setOnClickListener(null);
        this.viewDateTo = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
        this.viewSubmit.setOnClickListener(null);
        this.viewSubmit = null;
    }
}
