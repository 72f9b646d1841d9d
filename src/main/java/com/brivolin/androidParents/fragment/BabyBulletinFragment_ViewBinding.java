/*
 * Connects BabyBulletinFragment to the views of its layout and routes taps on nine views to the
 * fragment's action methods, using the Butter Knife runtime helpers. The constructor looks up each
 * view by resource id inside the given source view, casts it where a typed field is wanted, and
 * stores it on the fragment. For every clickable view it also keeps the view in a private field,
 * so that unbind can later detach the listener. unbind reverses all of this: it clears the
 * fragment's view fields, removes each listener and drops its own references. A second call to
 * unbind returns early.
 */
package com.brivolin.androidParents.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

/**
 * Implements Unbinder so the fragment can hold this object and release every binding with one call
 * when its view is torn down.
 */
public class BabyBulletinFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and a null value marks the binding as
   * already released.
   */
  private BabyBulletinFragment target;

  /**
   * This field and the eight below it hold each clickable view only so unbind can clear its
   * listener; two of them, rlSave and rlCancel, have no field on the fragment.
   */
  private View viewTxtViewingDate;

  private View viewBtnLastAteAt;

  private View viewBtnLastDrankAt;

  private View viewBtnLastBMAt;

  private View viewBtnLastDiaper;

  private View viewBtnSleptFrom;

  private View viewBtnSleptTo;

  private View viewRlSave;

  private View viewRlCancel;
  /**
   * Each lookup throws if the id is missing from source, and the quoted description names the
   * field or method in that error; so source must be the inflated layout that contains every id
   * used here.
   */
  public BabyBulletinFragment_ViewBinding(final BabyBulletinFragment target, View source) {
    this.target = target;
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    View view;
    // When one view is both a field and a click target, it is fetched untyped once, cast for the
    // field, and then given the listener; the same View object serves both purposes.
    view = Utils.findRequiredView(source, R.id.txtViewingDate, "field 'txtViewingDate' and method 'actionViewingDate'");
    viewTxtViewingDate = view;
    target.txtViewingDate = Utils.castView(view, R.id.txtViewingDate, "field 'txtViewingDate'", TextView.class);
    // Each anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionViewingDate();
      }
    });
    target.txtBulletinTitleContent = Utils.findRequiredViewAsType(source, R.id.txtBulletinTitleContent, "field 'txtBulletinTitleContent'", TextView.class);
    target.editLastAte = Utils.findRequiredViewAsType(source, R.id.editLastAte, "field 'editLastAte'", EditText.class);
    target.editLastDrank = Utils.findRequiredViewAsType(source, R.id.editLastDrank, "field 'editLastDrank'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnLastAteAt, "field 'btnLastAteAt' and method 'actionLastAteAt'");
    viewBtnLastAteAt = view;
    target.btnLastAteAt = Utils.castView(view, R.id.btnLastAteAt, "field 'btnLastAteAt'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionLastAteAt();
      }
    });
    // This button's clicks go to actionLastDrinkAt, whose name differs from the button and field
    // name.
    view = Utils.findRequiredView(source, R.id.btnLastDrankAt, "field 'btnLastDrankAt' and method 'actionLastDrinkAt'");
    viewBtnLastDrankAt = view;
    target.btnLastDrankAt = Utils.castView(view, R.id.btnLastDrankAt, "field 'btnLastDrankAt'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionLastDrinkAt();
      }
    });
    target.editLastBM = Utils.findRequiredViewAsType(source, R.id.editLastBM, "field 'editLastBM'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnLastBMAt, "field 'btnLastBMAt' and method 'actionLastBMAt'");
    viewBtnLastBMAt = view;
    target.btnLastBMAt = Utils.castView(view, R.id.btnLastBMAt, "field 'btnLastBMAt'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionLastBMAt();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLastDiaper, "field 'btnLastDiaper' and method 'actionLastDiaper'");
    viewBtnLastDiaper = view;
    target.btnLastDiaper = Utils.castView(view, R.id.btnLastDiaper, "field 'btnLastDiaper'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionLastDiaper();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSleptFrom, "field 'btnSleptFrom' and method 'actionSleptFrom'");
    viewBtnSleptFrom = view;
    target.btnSleptFrom = Utils.castView(view, R.id.btnSleptFrom, "field 'btnSleptFrom'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionSleptFrom();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSleptTo, "field 'btnSleptTo' and method 'actionSleptTo'");
    viewBtnSleptTo = view;
    target.btnSleptTo = Utils.castView(view, R.id.btnSleptTo, "field 'btnSleptTo'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionSleptTo();
      }
    });
    target.editLastDiaper = Utils.findRequiredViewAsType(source, R.id.editLastDiaper, "field 'editLastDiaper'", EditText.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    // Save and cancel are only click targets: they get a listener but are not assigned to any
    // fragment field.
    view = Utils.findRequiredView(source, R.id.rlSave, "method 'actionSave'");
    viewRlSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCancel, "method 'actionCancel'");
    viewRlCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionCancel();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes repeated calls return at the
    // null check instead of touching cleared fields.
    BabyBulletinFragment target = this.target;
    if (target == null) return;
    this.target = null;

    // After this point the fragment's view fields are null, so fragment code that runs after
    // unbind must not dereference them.
    target.txtHeader = null;
    target.txtViewingDate = null;
    target.txtBulletinTitleContent = null;
    target.editLastAte = null;
    target.editLastDrank = null;
    target.btnLastAteAt = null;
    target.btnLastDrankAt = null;
    target.editLastBM = null;
    target.btnLastBMAt = null;
    target.btnLastDiaper = null;
    target.btnSleptFrom = null;
    target.btnSleptTo = null;
    target.editLastDiaper = null;
    target.llBottom = null;

    // Clearing each listener breaks the path from the view back to the fragment through the
    // captured target, and nulling the field lets this binder drop the view too.
    viewTxtViewingDate.setOnClickListener(null);
    viewTxtViewingDate = null;
    viewBtnLastAteAt.setOnClickListener(null);
    viewBtnLastAteAt = null;
    viewBtnLastDrankAt.setOnClickListener(null);
    viewBtnLastDrankAt = null;
    viewBtnLastBMAt.setOnClickListener(null);
    viewBtnLastBMAt = null;
    viewBtnLastDiaper.setOnClickListener(null);
    viewBtnLastDiaper = null;
    viewBtnSleptFrom.setOnClickListener(null);
    viewBtnSleptFrom = null;
    viewBtnSleptTo.setOnClickListener(null);
    viewBtnSleptTo = null;
    viewRlSave.setOnClickListener(null);
    viewRlSave = null;
    viewRlCancel.setOnClickListener(null);
    viewRlCancel = null;
  }
}
