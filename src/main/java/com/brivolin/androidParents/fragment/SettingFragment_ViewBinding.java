/*
 * Connects SettingFragment to its inflated layout. The constructor looks up each required view,
 * assigns the five view fields, and attaches click listeners that call the fragment's six action
 * methods. Each clicked view is also kept in a field so unbind can remove its listener and clear
 * both the fragment's view references and its own. When an id is missing from the layout, a lookup
 * throws, and the description string names the affected field or method.
 */
package com.brivolin.androidParents.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which reads it once and then clears it.
   */
  private SettingFragment target;

  /**
   * One field per clicked view, so unbind can remove each listener.
   */
  private View viewRememberMe;

  private View viewFingerPrint;

  private View viewChildren;

  private View viewDefaultHomePage;

  private View viewNE;

  private View viewNewsFeed;

  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    View view;
    // The same view supplies both the field and the click target, so one lookup serves both, and
    // the description names each for the error message.
    view = Utils.findRequiredView(source, R.id.imgButtonRememberMe, "field 'imgButtonRememberMe' and method 'actionRememberMe'");
    target.imgButtonRememberMe = Utils.castView(view, R.id.imgButtonRememberMe, "field 'imgButtonRememberMe'", ImageView.class);
    viewRememberMe = view;
    // DebouncingOnClickListener ignores a click that comes before the re-enable posted by the
    // previous click has run, so a quick double tap calls the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionRememberMe();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgButtonFingerPrint, "field 'imgButtonFingerPrint' and method 'actionFingerPrint'");
    target.imgButtonFingerPrint = Utils.castView(view, R.id.imgButtonFingerPrint, "field 'imgButtonFingerPrint'", ImageView.class);
    viewFingerPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionFingerPrint();
      }
    });
    target.txtChildren = Utils.findRequiredViewAsType(source, R.id.txtChildren, "field 'txtChildren'", TextView.class);
    target.txtHomePage = Utils.findRequiredViewAsType(source, R.id.txtHomePage, "field 'txtHomePage'", TextView.class);
    // rlChildren and the rows after it only get click handlers and have no fragment field.
    view = Utils.findRequiredView(source, R.id.rlChildren, "method 'actionActiveChildSelection'");
    viewChildren = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionActiveChildSelection();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDefaultHomePage, "method 'actionDefaultHomePageSelection'");
    viewDefaultHomePage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionDefaultHomePageSelection();
      }
    });
    view = Utils.findRequiredView(source, R.id.llNE, "method 'actionNotificationsEmails'");
    viewNE = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionNotificationsEmails();
      }
    });
    view = Utils.findRequiredView(source, R.id.llNewsFeed, "method 'actionNewsFeed'");
    viewNewsFeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionNewsFeed();
      }
    });
  }

  /**
   * Clears the bound view fields and detaches the click listeners.
   */
  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable after the field is cleared, so its view fields
    // can still be set to null.
    SettingFragment target = this.target;
    this.target = null;

    target.txtHeader = null;
    target.imgButtonRememberMe = null;
    target.imgButtonFingerPrint = null;
    target.txtChildren = null;
    target.txtHomePage = null;

    // Removing the listeners stops the views from calling into the fragment after unbinding.
    viewRememberMe.setOnClickListener(null);
    viewRememberMe = null;
    viewFingerPrint.setOnClickListener(null);
    viewFingerPrint = null;
    viewChildren.setOnClickListener(null);
    viewChildren = null;
    viewDefaultHomePage.setOnClickListener(null);
    viewDefaultHomePage = null;
    viewNE.setOnClickListener(null);
    viewNE = null;
    viewNewsFeed.setOnClickListener(null);
    viewNewsFeed = null;
  }
}
