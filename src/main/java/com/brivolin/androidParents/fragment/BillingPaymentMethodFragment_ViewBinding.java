/*
 * Connects BillingPaymentMethodFragment to its layout. Nine views are stored on the fragment: the
 * header, the primary card text and image, the list of further payment methods, and the program
 * and incidental fee views. The back and delete icons call actionBack and actionDeletePrimary.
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

public class BillingPaymentMethodFragment_ViewBinding implements Unbinder {
  public BillingPaymentMethodFragment_ViewBinding(final BillingPaymentMethodFragment
                                                          target, View view) {
    target.txtHeader = Utils.findRequiredViewAsType(view, R.id.txtHeader, "field 'txtHeader'",
        TextView.class);
    target.txtPrimaryCard = Utils.findRequiredViewAsType(view, R.id.txtPrimaryCard, "field " +
        "'txtPrimaryCard'", TextView.class);
    target.txtCardEnding = Utils.findRequiredViewAsType(view, R.id.txtCardEnding, "field " +
        "'txtCardEnding'", TextView.class);
    // listAdditionalPayment is stored as a bare RecyclerView. This binding sets neither an adapter
    // nor a layout manager, so nothing is drawn until the fragment supplies both.
    target.listAdditionalPayment = Utils.findRequiredViewAsType(view, R.id.listAdditionalPayment, "field " +
        "'listAdditionalPayment'", RecyclerView.class);
    target.imgPrimaryCard = Utils.findRequiredViewAsType(view, R.id.imgPrimaryCard, "field " +
        "'imgPrimaryCard'", ImageView.class);
    target.chkProgramFees = Utils.findRequiredViewAsType(view, R.id.chkProgramFees, "field " +
        "'chkProgramFees'", ImageView.class);
    target.chkIncidentalFees = Utils.findRequiredViewAsType(view, R.id.chkIncidentalFees, "field " +
        "'chkIncidentalFees'", ImageView.class);
    target.llProgramFees = Utils.findRequiredViewAsType(view, R.id.llProgramFees, "field " +
        "'llProgramFees'", LinearLayout.class);
    target.llIncidentalFees = Utils.findRequiredViewAsType(view, R.id.llIncidentalFees, "field " +
        "'llIncidentalFees'", LinearLayout.class);
    Utils.findRequiredView(view, R.id.btnBack, "method 'actionBack'").setOnClickListener(new
          DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionBack();
      }
    });
    // imgDelete gets no field. Its listener calls actionDeletePrimary with no argument, so the
    // handler cannot tell which view was tapped.
    Utils.findRequiredView(view, R.id.imgDelete, "method 'actionDeletePrimary'")
        .setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionDeletePrimary();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
