/*
 * Connects a QRGenerateFragment to its layout. Four views are found by id and assigned to its
 * fields, and the generate and back buttons get debounced listeners that call actionGenerateQRCode
 * and actionBack. Every lookup is required, so a layout missing any of these ids throws while
 * binding.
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

public class QRGenerateFragment_ViewBinding implements Unbinder {
  public QRGenerateFragment_ViewBinding(final QRGenerateFragment target, View source) {
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    View view;
    // One lookup serves both the btnGenerate field and its click handler; castView then checks
    // that the view is a Button.
    view = Utils.findRequiredView(source, R.id.btnGenerate, "field 'btnGenerate' and method 'actionGenerateQRCode'");
    target.btnGenerate = Utils.castView(view, R.id.btnGenerate, "field 'btnGenerate'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionGenerateQRCode();
      }
    });
    target.txtCodeExpTime = Utils.findRequiredViewAsType(source, R.id.txtCodeExpTime, "field 'txtCodeExpTime'", TextView.class);
    target.txtQRDescription = Utils.findRequiredViewAsType(source, R.id.txtQRDescription, "field 'txtQRDescription'", TextView.class);
    target.imgQRCode = Utils.findRequiredViewAsType(source, R.id.imgQRCode, "field 'imgQRCode'", ImageView.class);
    // The back button only gets a listener; InitScreen toggles its visibility by id.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'actionBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionBack();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
