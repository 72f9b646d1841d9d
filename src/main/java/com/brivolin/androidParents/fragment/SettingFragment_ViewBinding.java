package com.brivolin.androidParents.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.brivolin.androidParents.R;

public class SettingFragment_ViewBinding implements Unbinder {
  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    target.txtHeader = c_2.c(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    View view;
    view = c_2.b(source, R.id.imgButtonRememberMe, "field 'imgButtonRememberMe' and method 'actionRememberMe'");
    target.imgButtonRememberMe = c_2.a(view, R.id.imgButtonRememberMe, "field 'imgButtonRememberMe'", ImageView.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View v) {
        target.actionRememberMe();
      }
    });
    view = c_2.b(source, R.id.imgButtonFingerPrint, "field 'imgButtonFingerPrint' and method 'actionFingerPrint'");
    target.imgButtonFingerPrint = c_2.a(view, R.id.imgButtonFingerPrint, "field 'imgButtonFingerPrint'", ImageView.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View v) {
        target.actionFingerPrint();
      }
    });
    target.txtChildren = c_2.c(source, R.id.txtChildren, "field 'txtChildren'", TextView.class);
    target.txtHomePage = c_2.c(source, R.id.txtHomePage, "field 'txtHomePage'", TextView.class);
    // These four rows get click listeners only. The fragment keeps no field for them.
    view = c_2.b(source, R.id.rlChildren, "method 'actionActiveChildSelection'");
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View v) {
        target.actionActiveChildSelection();
      }
    });
    view = c_2.b(source, R.id.rlDefaultHomePage, "method 'actionDefaultHomePageSelection'");
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View v) {
        target.actionDefaultHomePageSelection();
      }
    });
    view = c_2.b(source, R.id.llNE, "method 'actionNotificationsEmails'");
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View v) {
        target.actionNotificationsEmails();
      }
    });
    view = c_2.b(source, R.id.llNewsFeed, "method 'actionNewsFeed'");
    view.setOnClickListener(new b_2() {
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
