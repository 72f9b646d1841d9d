/*
 * Connects SettingNotificationFragment to its inflated layout: the constructor fills txtHeader and
 * listNotifications and attaches click listeners for the back button, txtTapHere and the two
 * header icons, each calling the matching action method on target. unbind clears target, both
 * fields and all four listeners.
 */
package com.brivolin.androidParents.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class SettingNotificationFragment_ViewBinding implements Unbinder {
  private SettingNotificationFragment target;

  private View viewBtnBack;

  private View viewTxtTapHere;

  private View viewImgItemNotification;

  private View viewImgItemEmail;

  public SettingNotificationFragment_ViewBinding(final SettingNotificationFragment target,
      View source) {
    this.target = target;

    // Both fields must exist with the stated types, or findRequiredViewAsType throws naming the
    // field in its message.
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    target.listNotifications = Utils.findRequiredViewAsType(source, R.id.listNotifications, "field 'listNotifications'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'actionBack'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtTapHere, "method 'actionTapHere'");
    viewTxtTapHere = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionTapHere();
      }
    });
    // The push header icon; each click hands off to actionItemNotification, which flips every push
    // flag and saves.
    view = Utils.findRequiredView(source, R.id.imgItemNotification, "method 'actionItemNotification'");
    viewImgItemNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionItemNotification();
      }
    });
    // The email header icon; each click hands off to actionItemEmail, which flips every email flag
    // and saves.
    view = Utils.findRequiredView(source, R.id.imgItemEmail, "method 'actionItemEmail'");
    viewImgItemEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionItemEmail();
      }
    });
  }

  /**
   * Clears the bound fields and click listeners.
   */
  @Override
  public void unbind() {
    SettingNotificationFragment target = this.target;
    // unbind may run twice; the cleared target makes the second call return here.
    if (target == null) return;
    this.target = null;

    target.txtHeader = null;
    target.listNotifications = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewTxtTapHere.setOnClickListener(null);
    viewTxtTapHere = null;
    // Listeners are cleared and references dropped for all four clickable views, so none of them
    // can reach the fragment afterwards.
    viewImgItemNotification.setOnClickListener(null);
    viewImgItemNotification = null;
    viewImgItemEmail.setOnClickListener(null);
    viewImgItemEmail = null;
  }
}
