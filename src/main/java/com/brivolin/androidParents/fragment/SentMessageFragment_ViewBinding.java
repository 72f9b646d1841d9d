/*
 * Connects SentMessageFragment to its inflated layout. The constructor looks up each view by id,
 * checks its type and assigns it to the matching public field. It also attaches a click listener
 * to each of the four clickable ids, forwarding to the fragment's action methods. ButterKnife.bind
 * in onCreateView is what creates this object.
 */
package com.brivolin.androidParents.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class SentMessageFragment_ViewBinding implements Unbinder {
  /**
   * Every lookup is a required one, so a layout lacking any of these ids fails during binding; the
   * quoted descriptions name the field or method in that failure.
   */
  public SentMessageFragment_ViewBinding(SentMessageFragment target, View source) {
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.svContent, "field 'svContent'", LinearLayout.class);
    target.txtMessageTitle = Utils.findRequiredViewAsType(source, R.id.txtMessageTitle, "field 'txtMessageTitle'", TextView.class);
    target.txtMessageFrom = Utils.findRequiredViewAsType(source, R.id.txtMessageFrom, "field 'txtMessageFrom'", TextView.class);
    target.txtDateTime = Utils.findRequiredViewAsType(source, R.id.txtDateTime, "field 'txtDateTime'", TextView.class);
    target.listAttachment = Utils.findRequiredViewAsType(source, R.id.listAttachment, "field 'listAttachment'", RecyclerView.class);
    target.txtOriginalBodyHtml = Utils.findRequiredViewAsType(source, R.id.txtOriginalBodyHtml, "field 'txtOriginalBodyHtml'", WebView.class);
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one fast double
    // tap can't push two reply screens or open two alerts.
    Utils.findRequiredView(source, R.id.btnBack, "method 'actionBack'").setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.actionBack();
      }
    });
    Utils.findRequiredView(source, R.id.rlReplyAll, "method 'actionReplyAll'").setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.actionReplyAll();
      }
    });
    Utils.findRequiredView(source, R.id.rlReply, "method 'actionReply'").setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.actionReply();
      }
    });
    // The archive handler is tied to rlDelete, while InitScreen styles the label txtTrash.
    Utils.findRequiredView(source, R.id.rlDelete, "method 'actionDelete'").setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.actionDelete();
      }
    });
  }

  public void unbind() {
  }
}
