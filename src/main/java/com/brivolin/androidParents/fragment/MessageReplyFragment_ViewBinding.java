/*
 * Connects a `MessageReplyFragment` to its inflated layout: it assigns the eight annotated view
 * fields and attaches click listeners for back, cancel, send and recipients. Each lookup is
 * required, so a missing id or a wrong view type fails with the quoted field or method
 * description. The listeners are debouncing `ButterKnife` listeners that forward each click to the
 * matching fragment method.
 */
package com.brivolin.androidParents.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class MessageReplyFragment_ViewBinding implements Unbinder {
  public MessageReplyFragment_ViewBinding(final MessageReplyFragment target,
      View source) {
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.svContent, "field 'svContent'", LinearLayout.class);
    target.txtToContent = Utils.findRequiredViewAsType(source, R.id.txtToContent, "field 'txtToContent'", TextView.class);
    target.txtFromContent = Utils.findRequiredViewAsType(source, R.id.txtFromContent, "field 'txtFromContent'", TextView.class);
    target.txtSubjectContent = Utils.findRequiredViewAsType(source, R.id.txtSubjectContent, "field 'txtSubjectContent'", EditText.class);
    target.txtReplyContent = Utils.findRequiredViewAsType(source, R.id.txtReplyContent, "field 'txtReplyContent'", EditText.class);
    target.txtOriginalBody = Utils.findRequiredViewAsType(source, R.id.txtOriginalBody, "field 'txtOriginalBody'", TextView.class);
    target.txtOriginalBodyHtml = Utils.findRequiredViewAsType(source, R.id.txtOriginalBodyHtml, "field 'txtOriginalBodyHtml'", WebView.class);
    // One local variable is reused for each of the four clickable views in turn.
    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'actionBack'");
    // Calls `actionBack` on the fragment passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCancel, "method 'actionCancel'");
    // Calls `actionCancel`, which itself calls `actionBack`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSend, "method 'actionSend'");
    // Starts the validation and posting in `actionSend`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.llReceipts, "method 'actionReceipts'");
    // Calls `actionReceipts`, which does nothing in reply mode.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionReceipts();
      }
    });
  }

  /**
   * Clears nothing: fields and listeners stay attached after `unbind`.
   */
  @Override
  public void unbind() {
  }
}
