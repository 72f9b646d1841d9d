/*
 * Binds the confirm popup layout to a ConfirmPopupView: each child view found by id in source is
 * stored in the same-named field of the target, and the cancel and submit buttons call
 * actionCancel and actionSubmit when tapped. Beyond the shared header and button views, it fills
 * two groups of output text views. The second group has its own header, separators and a
 * SignatureView container. Every lookup is required, so source must already hold the full inflated
 * layout. Unbind leaves everything bound.
 */
package com.brivolin.androidParents.popup;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivolin.androidParents.R;
import com.brivolin.androidParents.component.SignatureView;

public class ConfirmPopupView_ViewBinding implements Unbinder {
  public ConfirmPopupView_ViewBinding(final ConfirmPopupView target, View source) {
    // Lookups run top to bottom, and the first id missing from source throws IllegalStateException
    // with the quoted field name, leaving this field and all later ones unassigned.
    target.popupContainer = Utils.findRequiredViewAsType(source, R.id.popupContainer, "field 'popupContainer'", LinearLayout.class);
    target.popupTitle = Utils.findRequiredViewAsType(source, R.id.popupTitle, "field 'popupTitle'", TextView.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.contentContainer, "field 'contentContainer'", LinearLayout.class);
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    target.bottomSeparator = Utils.findRequiredViewAsType(source, R.id.bottomSeparator, "field 'bottomSeparator'", RelativeLayout.class);
    target.cancelContainer = Utils.findRequiredViewAsType(source, R.id.cancelContainer, "field 'cancelContainer'", RelativeLayout.class);
    View view;
    // The plain View found here is the one that receives the click listener, and the same object
    // is cast and stored as btnCancel, so the field and the clickable view cannot diverge;
    // castView throws if it is not a Button.
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'actionCancel'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.actionCancel();
      }
    });
    target.submitContainer = Utils.findRequiredViewAsType(source, R.id.submitContainer, "field 'submitContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'actionSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    // After one click, further clicks through any debouncing listener are dropped until a reset
    // posted to the main thread runs, so a burst of taps calls actionSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.actionSubmit();
      }
    });
    target.llSection1Output = Utils.findRequiredViewAsType(source, R.id.llSection1Output, "field 'llSection1Output'", LinearLayout.class);
    target.txtData1 = Utils.findRequiredViewAsType(source, R.id.txtData1, "field 'txtData1'", TextView.class);
    target.txtData2 = Utils.findRequiredViewAsType(source, R.id.txtData2, "field 'txtData2'", TextView.class);
    target.txtData3 = Utils.findRequiredViewAsType(source, R.id.txtData3, "field 'txtData3'", TextView.class);
    target.txtData4 = Utils.findRequiredViewAsType(source, R.id.txtData4, "field 'txtData4'", TextView.class);
    // The second section's sign header, separators, txtSignData views and signature views are
    // required lookups too, so the layout must contain all of them as well.
    target.llSection2 = Utils.findRequiredViewAsType(source, R.id.llSection2, "field 'llSection2'", LinearLayout.class);
    target.section2Separator = Utils.findRequiredViewAsType(source, R.id.section2Separator, "field 'section2Separator'", RelativeLayout.class);
    target.txtSignHeader = Utils.findRequiredViewAsType(source, R.id.txtSignHeader, "field 'txtSignHeader'", TextView.class);
    target.bottomSignSeparator = Utils.findRequiredViewAsType(source, R.id.bottomSignSeparator, "field 'bottomSignSeparator'", RelativeLayout.class);
    target.llSection2Output = Utils.findRequiredViewAsType(source, R.id.llSection2Output, "field 'llSection2Output'", LinearLayout.class);
    target.txtSignData1 = Utils.findRequiredViewAsType(source, R.id.txtSignData1, "field 'txtSignData1'", TextView.class);
    target.txtSignData2 = Utils.findRequiredViewAsType(source, R.id.txtSignData2, "field 'txtSignData2'", TextView.class);
    target.txtSignData3 = Utils.findRequiredViewAsType(source, R.id.txtSignData3, "field 'txtSignData3'", TextView.class);
    target.txtSignData4 = Utils.findRequiredViewAsType(source, R.id.txtSignData4, "field 'txtSignData4'", TextView.class);
    target.rlParentSignatureContainer = Utils.findRequiredViewAsType(source, R.id.rlParentSignatureContainer, "field 'rlParentSignatureContainer'", RelativeLayout.class);
    // The lookup casts to the app's SignatureView; if the parentSignature id holds another view
    // class, it throws instead of assigning.
    target.parentSignature = Utils.findRequiredViewAsType(source, R.id.parentSignature, "field 'parentSignature'", SignatureView.class);
  }

  /**
   * Does nothing, so the target keeps these references and the listeners remain set after this
   * call.
   */
  @Override
  public void unbind() {
  }
}
