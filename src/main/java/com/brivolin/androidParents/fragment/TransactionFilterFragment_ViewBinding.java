/*
 * Binds TransactionFilterFragment: the two date buttons are both fields and click targets, the
 * three status images are fields only, and taps on the status container rows and on Back, Cancel
 * and Apply go to the matching abstract handlers. Each listener is a DebouncingOnClickListener,
 * and each lookup throws at bind time if its id is absent from the layout.
 */
package com.brivolin.androidParents.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class TransactionFilterFragment_ViewBinding implements Unbinder {
    public TransactionFilterFragment_ViewBinding(final TransactionFilterFragment target, View source) {

        target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
        View dateFrom;
        // One lookup serves both the btnDateFrom field and its actionDateRangeFrom listener;
        // castView checks that the view is a Button.
        dateFrom = Utils.findRequiredView(source, R.id.btnDateFrom, "field 'btnDateFrom' and method 'actionDateRangeFrom'");
        target.btnDateFrom = Utils.castView(dateFrom, R.id.btnDateFrom, "field 'btnDateFrom'", Button.class);
        dateFrom.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.actionDateRangeFrom();
            }
        });
        View dateTo;
        // The end date button follows the same pattern, with one view for both field and listener.
        dateTo = Utils.findRequiredView(source, R.id.btnDateTo, "field 'btnDateTo' and method 'actionDateRangeTo'");
        target.btnDateTo = Utils.castView(dateTo, R.id.btnDateTo, "field 'btnDateTo'", Button.class);
        dateTo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.actionDateRangeTo();
            }
        });
        // The status images are fields only; taps for the status choice are taken on their
        // container rows further down.
        target.imgStatusAll = Utils.findRequiredViewAsType(source, R.id.imgStatusAll, "field 'imgStatusAll'", ImageView.class);
        target.imgStatusPaid = Utils.findRequiredViewAsType(source, R.id.imgStatusPaid, "field 'imgStatusPaid'", ImageView.class);
        target.imgStatusOutstanding = Utils.findRequiredViewAsType(source, R.id.imgStatusOutstanding, "field 'imgStatusOutstanding'", ImageView.class);
        Utils.findRequiredView(source, R.id.btnBack, "method 'actionBack'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.actionBack();
            }
        });
        // Cancel and Apply are separate rows with no field; the subclass decides what each does.
        Utils.findRequiredView(source, R.id.rlCancel, "method 'actionCancel'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.actionCancel();
            }
        });
        Utils.findRequiredView(source, R.id.rlApply, "method 'actionApply'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.actionApply();
            }
        });
        // The listener sits on the container row, so a tap anywhere on the row reaches the handler
        // unless a child view consumes it.
        Utils.findRequiredView(source, R.id.llStatusAllContainer, "method 'actionStatusAll'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.actionStatusAll();
            }
        });
        Utils.findRequiredView(source, R.id.llStatusPaidContainer, "method 'actionStatusPaid'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.actionStatusPaid();
            }
        });
        Utils.findRequiredView(source, R.id.llStatusOutstandingContainer, "method 'actionStatusOutstanding'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.actionStatusOutstanding();
            }
        });
    }

    /**
     * Nothing is cleared here; the fields and listeners stay set after unbind.
     */
    @Override
    public void unbind() {

    }
}
