/*
 * Binds the parent signature popup layout to a ParentSignaturePopupView by looking up each child
 * view by id in source and writing it to the same-named target field. The cancel and submit
 * buttons are wired to actionCancel and actionSubmit through debouncing listeners. It also binds
 * four data text views, their output container, the signature container and a SignatureView.
 * Everything happens in the constructor, and unbind leaves it all in place.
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

public class ParentSignaturePopupView_ViewBinding implements Unbinder {
  public ParentSignaturePopupView_ViewBinding(final ParentSignaturePopupView target, View source) {
    // A missing id or a view of the wrong class throws IllegalStateException naming the quoted
    // field, so binding stops there with later fields unset.
    target.popupContainer = Utils.findRequiredViewAsType(source, R.id.popupContainer, "field 'popupContainer'", LinearLayout.class);
    target.popupTitle = Utils.findRequiredViewAsType(source, R.id.popupTitle, "field 'popupTitle'", TextView.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.contentContainer, "field 'contentContainer'", LinearLayout.class);
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    target.bottomSeparator = Utils.findRequiredViewAsType(source, R.id.bottomSeparator, "field 'bottomSeparator'", RelativeLayout.class);
    target.cancelContainer = Utils.findRequiredViewAsType(source, R.id.cancelContainer, "field 'cancelContainer'", RelativeLayout.class);
    View view;
    // The button is found as a plain View first so that the listener and the btnCancel field refer
    // to one object; castView throws if that view is not a Button.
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
    // A second tap that arrives before the main-thread reset runs is dropped, so a double tap does
    // not call actionSubmit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.actionSubmit();
      }
    });
    target.llOutput = Utils.findRequiredViewAsType(source, R.id.llOutput, "field 'llOutput'", LinearLayout.class);
    target.txtData1 = Utils.findRequiredViewAsType(source, R.id.txtData1, "field 'txtData1'", TextView.class);
    target.txtData2 = Utils.findRequiredViewAsType(source, R.id.txtData2, "field 'txtData2'", TextView.class);
    target.txtData3 = Utils.findRequiredViewAsType(source, R.id.txtData3, "field 'txtData3'", TextView.class);
    target.txtData4 = Utils.findRequiredViewAsType(source, R.id.txtData4, "field 'txtData4'", TextView.class);
    target.rlParentSignatureContainer = Utils.findRequiredViewAsType(source, R.id.rlParentSignatureContainer, "field 'rlParentSignatureContainer'", RelativeLayout.class);
    // The signature view must be of the app's SignatureView class, or this lookup throws.
    target.parentSignature = Utils.findRequiredViewAsType(source, R.id.parentSignature, "field 'parentSignature'", SignatureView.class);
  }

  @Override
  public void unbind() {
  }
}
