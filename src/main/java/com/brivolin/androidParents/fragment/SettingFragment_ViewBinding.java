package com.brivolin.androidParents.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class SettingFragment_ViewBinding implements Unbinder {
  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imgButtonRememberMe, "field 'imgButtonRememberMe' and method 'actionRememberMe'");
    target.imgButtonRememberMe = Utils.castView(view, R.id.imgButtonRememberMe, "field 'imgButtonRememberMe'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionRememberMe();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgButtonFingerPrint, "field 'imgButtonFingerPrint' and method 'actionFingerPrint'");
    target.imgButtonFingerPrint = Utils.castView(view, R.id.imgButtonFingerPrint, "field 'imgButtonFingerPrint'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionFingerPrint();
      }
    });
    target.txtChildren = Utils.findRequiredViewAsType(source, R.id.txtChildren, "field 'txtChildren'", TextView.class);
    target.txtHomePage = Utils.findRequiredViewAsType(source, R.id.txtHomePage, "field 'txtHomePage'", TextView.class);
    // These four rows get click listeners only. The fragment keeps no field for them.
    view = Utils.findRequiredView(source, R.id.rlChildren, "method 'actionActiveChildSelection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionActiveChildSelection();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDefaultHomePage, "method 'actionDefaultHomePageSelection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionDefaultHomePageSelection();
      }
    });
    view = Utils.findRequiredView(source, R.id.llNE, "method 'actionNotificationsEmails'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionNotificationsEmails();
      }
    });
    view = Utils.findRequiredView(source, R.id.llNewsFeed, "method 'actionNewsFeed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionNewsFeed();
      }
    });
  }

  /**
   * Nothing is released here: fields keep their view references and the listeners stay attached.
   */
  @Override
  public void unbind() {
  }
}
