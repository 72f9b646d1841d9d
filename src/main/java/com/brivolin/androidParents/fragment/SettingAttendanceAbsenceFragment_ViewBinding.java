package com.brivolin.androidParents.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

/**
 * Binds views by id and routes clicks on txtDateFrom, btnBack and imgSaveAdd to the fragment's
 * handlers.
 */
public class SettingAttendanceAbsenceFragment_ViewBinding implements Unbinder {
  public SettingAttendanceAbsenceFragment_ViewBinding(final SettingAttendanceAbsenceFragment target,
      View source) {
    // The findRequired calls throw if the id is missing from the inflated layout.
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    target.listAbsences = Utils.findRequiredViewAsType(source, R.id.listAbsences, "field 'listAbsences'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txtDateFrom, "field 'txtDateFrom' and method 'actionDateFrom'");
    target.txtDateFrom = Utils.castView(view, R.id.txtDateFrom, "field 'txtDateFrom'", TextView.class);
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.actionDateFrom();
      }
    });
    target.txtReasonAbsence = Utils.findRequiredViewAsType(source, R.id.txtReasonAbsence, "field 'txtReasonAbsence'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'actionBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.actionBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSaveAdd, "method 'actionSaveAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.actionSaveAdd();
      }
    });
  }

  /**
   * Empty, so the bound fields and click listeners stay in place.
   */
  @Override
  public void unbind() {
  }
}
