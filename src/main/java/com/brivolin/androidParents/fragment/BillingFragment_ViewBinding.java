/*
 * Connects BillingFragment to its inflated view. Twenty-two fields are filled from the layout: the
 * header, balance, user photo and name, upcoming charge, primary payment, fee toggles and autopay
 * widgets. Four rows get click listeners that pass the tapped view to the fragment's action
 * methods. Every lookup is required, so the layout must define each id with a compatible widget
 * type, or binding throws before the fragment can use any field.
 */
package com.brivolin.androidParents.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivolin.androidParents.R;
import com.brivolin.androidParents.utils.ShadowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class BillingFragment_ViewBinding implements Unbinder {
  public BillingFragment_ViewBinding(final BillingFragment target, View view) {
    target.txtHeader = Utils.findRequiredViewAsType(view, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    target.txtBalance1 = Utils.findRequiredViewAsType(view, R.id.txtBalance1, "field 'txtBalance1'", TextView.class);
    target.txtBalance2 = Utils.findRequiredViewAsType(view, R.id.txtBalance2, "field 'txtBalance2'", TextView.class);
    // imgUserPhoto is cast to CircleImageView from the hdodenhof library, so the layout must use
    // that widget or a subclass of it.
    target.imgUserPhoto = Utils.findRequiredViewAsType(view, R.id.imgUserPhoto, "field 'imgUserPhoto'", CircleImageView.class);
    target.txtUsername = Utils.findRequiredViewAsType(view, R.id.txtUsername, "field 'txtUsername'", TextView.class);
    target.txtUpcomingPrice = Utils.findRequiredViewAsType(view, R.id.txtUpcomingPrice, "field 'txtUpcomingPrice'", TextView.class);
    target.txtUpcomingDate = Utils.findRequiredViewAsType(view, R.id.txtUpcomingDate, "field 'txtUpcomingDate'", TextView.class);
    target.imgPrimaryPaymentMethod = Utils.findRequiredViewAsType(view, R.id.imgPrimaryPaymentMethod, "field 'imgPrimaryPaymentMethod'", ImageView.class);
    target.txtPrimaryCard = Utils.findRequiredViewAsType(view, R.id.txtPrimaryCard, "field 'txtPrimaryCard'", TextView.class);
    target.txtCardEnding = Utils.findRequiredViewAsType(view, R.id.txtCardEnding, "field 'txtCardEnding'", TextView.class);
    // rlPrimaryPayment is bound as a LinearLayout, while rlPrimarySeparator below is bound as a
    // RelativeLayout. The declared class, not the name prefix, must match the widget in the
    // layout.
    target.rlPrimaryPayment = Utils.findRequiredViewAsType(view, R.id.rlPrimaryPayment, "field 'rlPrimaryPayment'", LinearLayout.class);
    target.llPrimary = Utils.findRequiredViewAsType(view, R.id.llPrimary, "field 'llPrimary'", LinearLayout.class);
    target.txtPrimaryPayment = Utils.findRequiredViewAsType(view, R.id.txtPrimaryPayment, "field 'txtPrimaryPayment'", TextView.class);
    target.txtAddNewPayment = Utils.findRequiredViewAsType(view, R.id.txtAddNewPayment, "field 'txtAddNewPayment'", TextView.class);
    target.imgPaymentMethod = Utils.findRequiredViewAsType(view, R.id.imgPaymentMethod, "field 'imgPaymentMethod'", ImageView.class);
    target.rlPrimarySeparator = Utils.findRequiredViewAsType(view, R.id.rlPrimarySeparator, "field 'rlPrimarySeparator'", RelativeLayout.class);
    // shadowPrimaryPaymentContent and shadowAutopay must be instances of the app's ShadowLayout
    // from its utils package.
    target.shadowPrimaryPaymentContent = Utils.findRequiredViewAsType(view, R.id.shadowPrimaryPaymentContent, "field 'shadowPrimaryPaymentContent'", ShadowLayout.class);
    // The fee check marks are plain ImageViews, not checkable widgets, so they hold no checked
    // state of their own.
    target.chkProgramFees = Utils.findRequiredViewAsType(view, R.id.chkProgramFees, "field 'chkProgramFees'", ImageView.class);
    target.chkIncidentalFees = Utils.findRequiredViewAsType(view, R.id.chkIncidentalFees, "field 'chkIncidentalFees'", ImageView.class);
    target.llProgramFees = Utils.findRequiredViewAsType(view, R.id.llProgramFees, "field 'llProgramFees'", LinearLayout.class);
    target.llIncidentalFees = Utils.findRequiredViewAsType(view, R.id.llIncidentalFees, "field 'llIncidentalFees'", LinearLayout.class);
    target.shadowAutopay = Utils.findRequiredViewAsType(view, R.id.shadowAutopay, "field 'shadowAutopay'", ShadowLayout.class);
    // These handlers receive the clicked view v, unlike those in the add-card binding. The four
    // tappable rows are looked up only for their listeners and are not stored as fields.
    Utils.findRequiredView(view, R.id.llBillingTitle, "method 'actionAccountBalance'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionAccountBalance(v);
      }
    });
    // A click that arrives before the debouncing listener has re-enabled itself on the main thread
    // is dropped, so a fast double tap runs actionAddPaymentMethod once.
    Utils.findRequiredView(view, R.id.llAddPaymentMethod, "method 'actionAddPaymentMethod'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionAddPaymentMethod(v);
      }
    });
    Utils.findRequiredView(view, R.id.llShowAllTransactions, "method 'actionViewAllTransaction'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionViewAllTransaction(v);
      }
    });
    Utils.findRequiredView(view, R.id.llUpcomingContent, "method 'actionNextCharge'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionNextCharge(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
