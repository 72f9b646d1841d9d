/*
 * Connects the attendance-absence fragment to its layout. The constructor looks up each required
 * view in the inflated source, assigns it to the fragment's field, and attaches click listeners to
 * the date field, back button and save button that call the matching fragment handlers. unbind
 * reverses this by clearing the fields and listeners.
 */
package com.brivolin.androidParents.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class SettingAttendanceAbsenceFragment_ViewBinding implements Unbinder {
  private SettingAttendanceAbsenceFragment target;

  /**
   * The three clickable views are kept here only so unbind can detach their listeners later.
   */
  private View viewTxtDateFrom;

  private View viewBtnBack;

  private View viewImgSaveAdd;

  /**
   * Utils.findRequiredView throws if an id is absent from the layout. The description string
   * passed with each id names the field or method that needed the view in that error.
   */
  public SettingAttendanceAbsenceFragment_ViewBinding(final SettingAttendanceAbsenceFragment target,
      View source) {
    this.target = target;

    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    target.listAbsences = Utils.findRequiredViewAsType(source, R.id.listAbsences, "field 'listAbsences'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txtDateFrom, "field 'txtDateFrom' and method 'actionDateFrom'");
    target.txtDateFrom = Utils.castView(view, R.id.txtDateFrom, "field 'txtDateFrom'", TextView.class);
    viewTxtDateFrom = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.actionDateFrom();
      }
    });
    target.txtReasonAbsence = Utils.findRequiredViewAsType(source, R.id.txtReasonAbsence, "field 'txtReasonAbsence'", EditText.class);
    // The back button and the save image get no field on the fragment, only a click listener.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'actionBack'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.actionBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSaveAdd, "method 'actionSaveAdd'");
    viewImgSaveAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.actionSaveAdd();
      }
    });
  }

  /**
   * Clears the bound fields and detaches the click listeners.
   */
  @Override
  public void unbind() {
    SettingAttendanceAbsenceFragment target = this.target;
    // Clearing target first makes any later call to unbind return at once, so it runs only once.
    if (target == null) return;
    this.target = null;

    target.txtHeader = null;
    target.listAbsences = null;
    target.txtDateFrom = null;
    target.txtReasonAbsence = null;

    viewTxtDateFrom.setOnClickListener(null);
    viewTxtDateFrom = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewImgSaveAdd.setOnClickListener(null);
    viewImgSaveAdd = null;
  }
}
