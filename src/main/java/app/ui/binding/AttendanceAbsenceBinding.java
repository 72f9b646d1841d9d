/*
 * Holds typed references to the fragment_settings_attendance_absence layout's RelativeLayout root
 * and twelve views beneath it. inflate builds the view tree and hands the root to bind. bind looks
 * up each child by id in a fixed order, then either builds the holder through the constructor or
 * throws naming the first id it could not find. Once built, every field is final and non-null, so
 * callers read views straight from the fields without further lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class AttendanceAbsenceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final ImageView imgSaveAdd;

  @NonNull
  public final RecyclerView listAbsences;

  @NonNull
  public final LinearLayout llFrom;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView txtAttendance;

  @NonNull
  public final TextView txtAttendanceTip;

  @NonNull
  public final TextView txtDateFrom;

  @NonNull
  public final TextView txtFrom;

  @NonNull
  public final TextView txtHeader;

  /**
   * The only EditText among the fields, so this is the one view here that accepts typed input; the
   * rest are layouts, an image, a list and plain text views.
   */
  @NonNull
  public final EditText txtReasonAbsence;

  @NonNull
  public final TextView txtUpcomingAbsence;

  /**
   * Stores the references exactly as given and checks none of them; the null-free guarantee comes
   * from bind, which calls this constructor only after every lookup has succeeded.
   */
  public AttendanceAbsenceBinding(@NonNull final RelativeLayout rootView,
      @NonNull final LinearLayout btnBack, @NonNull final ImageView imgSaveAdd,
      @NonNull final RecyclerView listAbsences, @NonNull final LinearLayout llFrom,
      @NonNull final RelativeLayout rlHeader, @NonNull final TextView txtAttendance,
      @NonNull final TextView txtAttendanceTip, @NonNull final TextView txtDateFrom,
      @NonNull final TextView txtFrom, @NonNull final TextView txtHeader,
      @NonNull final EditText txtReasonAbsence, @NonNull final TextView txtUpcomingAbsence) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imgSaveAdd = imgSaveAdd;
    this.listAbsences = listAbsences;
    this.llFrom = llFrom;
    this.rlHeader = rlHeader;
    this.txtAttendance = txtAttendance;
    this.txtAttendanceTip = txtAttendanceTip;
    this.txtDateFrom = txtDateFrom;
    this.txtFrom = txtFrom;
    this.txtHeader = txtHeader;
    this.txtReasonAbsence = txtReasonAbsence;
    this.txtUpcomingAbsence = txtUpcomingAbsence;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceAbsenceBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater always gets false for attach, so parent is used only to derive the root's
    // layout parameters; attaching, when requested, is done by the addView call below.
    final View root = inflater.inflate(LayoutIds.fragment_settings_attendance_absence, parent, false);
    // A true flag with a null parent reaches addView on null and fails, so callers that attach
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceAbsenceBinding bind(@NonNull final View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the error code
    // below, with id still holding the value that failed.
    missingId:
      {
      // Lookups run in this order and stop at the first null; for example, if btnBack and
      // txtHeader are both absent, only btnBack is reported.
      id = ViewIds.btnBack;
      final LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.imgSaveAdd;
      final ImageView imgSaveAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgSaveAdd == null) {
        break missingId;
      }

      id = ViewIds.listAbsences;
      final RecyclerView listAbsences = ViewBindings.findChildViewById(rootView, id);
      if (listAbsences == null) {
        break missingId;
      }

      id = ViewIds.llFrom;
      final LinearLayout llFrom = ViewBindings.findChildViewById(rootView, id);
      if (llFrom == null) {
        break missingId;
      }

      id = ViewIds.rlHeader;
      final RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = ViewIds.txtAttendance;
      final TextView txtAttendance = ViewBindings.findChildViewById(rootView, id);
      if (txtAttendance == null) {
        break missingId;
      }

      id = ViewIds.txtAttendanceTip;
      final TextView txtAttendanceTip = ViewBindings.findChildViewById(rootView, id);
      if (txtAttendanceTip == null) {
        break missingId;
      }

      id = ViewIds.txtDateFrom;
      final TextView txtDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtDateFrom == null) {
        break missingId;
      }

      id = ViewIds.txtFrom;
      final TextView txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      id = ViewIds.txtHeader;
      final TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = ViewIds.txtReasonAbsence;
      final EditText txtReasonAbsence = ViewBindings.findChildViewById(rootView, id);
      if (txtReasonAbsence == null) {
        break missingId;
      }

      id = ViewIds.txtUpcomingAbsence;
      final TextView txtUpcomingAbsence = ViewBindings.findChildViewById(rootView, id);
      if (txtUpcomingAbsence == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // raises ClassCastException here, after all lookups have passed.
      return new AttendanceAbsenceBinding((RelativeLayout) rootView, btnBack, imgSaveAdd, listAbsences, llFrom, rlHeader, txtAttendance, txtAttendanceTip, txtDateFrom, txtFrom, txtHeader, txtReasonAbsence, txtUpcomingAbsence);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name in package:type/entry form, for example one
    // ending in id/llFrom, and surfaces as an unchecked exception from both bind and inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
