/*
 * Binds a WelcomeActivity to its layout. It stores buttons, containers, a RecyclerView, text
 * views, image views and a ScrollView in the activity's fields. It attaches debounced click
 * listeners to the previous and next buttons and to five image views, each calling the action
 * method of the same name. Two more views, rlChildren and rlCategory, get listeners but no field.
 * Every lookup is required, so all of these ids must be present in the inflated layout or
 * construction throws. unbind clears the fourteen stored fields once; clearing them a second time
 * throws.
 */
package com.brivolin.androidParents;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once, cast into its field and then given a
    // DebouncingOnClickListener. That listener ignores repeat clicks that arrive before it
    // re-enables, so a double tap does not call the action twice.
    view = Utils.findRequiredView(source, R.id.btnPrevious, "field 'btnPrevious' and method 'actionPrevious'");
    target.btnPrevious = Utils.castView(view, R.id.btnPrevious, "field 'btnPrevious'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionPrevious();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'actionNext'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionNext();
      }
    });
    // These containers and the RecyclerView are stored without listeners and are only
    // type-checked.
    target.llWelcomeSignIn = Utils.findRequiredViewAsType(source, R.id.llWelcomeSignIn, "field 'llWelcomeSignIn'", LinearLayout.class);
    target.llWelcomeNotification = Utils.findRequiredViewAsType(source, R.id.llWelcomeNotification, "field 'llWelcomeNotification'", LinearLayout.class);
    target.recyclerNotification = Utils.findRequiredViewAsType(source, R.id.recyclerNotification, "field 'recyclerNotification'", RecyclerView.class);
    // Image views serve as click targets here, so the cast is to ImageView and not Button.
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
    // txtChildren and txtCategory are stored as TextViews. The clickable rows rlChildren and
    // rlCategory are bound separately below without fields.
    target.txtChildren = Utils.findRequiredViewAsType(source, R.id.txtChildren, "field 'txtChildren'", TextView.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgItemNotification, "field 'imgItemNotification' and method 'actionItemNotification'");
    target.imgItemNotification = Utils.castView(view, R.id.imgItemNotification, "field 'imgItemNotification'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionItemNotification();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgItemEmail, "field 'imgItemEmail' and method 'actionItemEmail'");
    target.imgItemEmail = Utils.castView(view, R.id.imgItemEmail, "field 'imgItemEmail'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionItemEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgEmergency, "field 'imgEmergency' and method 'actionEmergency'");
    target.imgEmergency = Utils.castView(view, R.id.imgEmergency, "field 'imgEmergency'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionEmergency();
      }
    });
    target.txtEmergency = Utils.findRequiredViewAsType(source, R.id.txtEmergency, "field 'txtEmergency'", TextView.class);
    target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scrollContainer, "field 'scrollContainer'", ScrollView.class);
    // Only a listener is attached to rlChildren, so the view is never cast and its type does not
    // matter.
    view = Utils.findRequiredView(source, R.id.rlChildren, "method 'actionActiveChildSelection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionActiveChildSelection();
      }
    });
    // Like rlChildren, rlCategory is listener-only and is not cleared in unbind.
    view = Utils.findRequiredView(source, R.id.rlCategory, "method 'actionDefaultHomePageSelection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionDefaultHomePageSelection();
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated unbind throws before touching any field.
    this.target = null;

    // The order here mirrors the field assignments in the constructor. Only views that were stored
    // in fields appear, and the listener-only rows are left out.
    target.btnPrevious = null;
    target.btnNext = null;
    target.llWelcomeSignIn = null;
    target.llWelcomeNotification = null;
    target.recyclerNotification = null;
    target.imgButtonRememberMe = null;
    target.imgButtonFingerPrint = null;
    target.txtChildren = null;
    target.txtCategory = null;
    target.imgItemNotification = null;
    target.imgItemEmail = null;
    target.imgEmergency = null;
    target.txtEmergency = null;
    target.scrollContainer = null;
  }
}
