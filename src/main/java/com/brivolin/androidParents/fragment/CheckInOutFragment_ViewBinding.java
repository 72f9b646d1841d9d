/*
 * Connects CheckInOutFragment to its layout. It stores the header, the check-in request card, the
 * child list container, the request label and the QR check-in card on the fragment. Two rows
 * forward taps, together with the tapped view, to actionQrCheckInRequest and
 * actionRequestCheckInOut.
 */
package com.brivolin.androidParents.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivolin.androidParents.R;
import com.brivolin.androidParents.utils.ShadowLayout;

public class CheckInOutFragment_ViewBinding implements Unbinder {
  public CheckInOutFragment_ViewBinding(final CheckInOutFragment target, View view) {
    target.txtHeader = Utils.findRequiredViewAsType(view, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    target.shadowCheckInRequest = Utils.findRequiredViewAsType(view, R.id.shadowCheckInRequest, "field 'shadowCheckInRequest'", ShadowLayout.class);
    // llChildItemList is bound as a plain LinearLayout, so it has no adapter, and anything it
    // shows must exist as its child views.
    target.llChildItemList = Utils.findRequiredViewAsType(view, R.id.llChildItemList, "field 'llChildItemList'", LinearLayout.class);
    target.txtRequestCheckIn = Utils.findRequiredViewAsType(view, R.id.txtRequestCheckIn, "field 'txtRequestCheckIn'", TextView.class);
    target.shadowQrCheckIn = Utils.findRequiredViewAsType(view, R.id.shadowQrCheckIn, "field 'shadowQrCheckIn'", ShadowLayout.class);
    // Each handler receives the tapped view v. The two rows are found here only to attach
    // listeners and are not stored, and a missing id throws with the handler's name in the error.
    Utils.findRequiredView(view, R.id.llQrCheckInRequest, "method 'actionQrCheckInRequest'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionQrCheckInRequest(v);
      }
    });
    Utils.findRequiredView(view, R.id.llRequestCheckIn, "method 'actionRequestCheckInOut'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionRequestCheckInOut(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
