/*
 * Binds the attendance-add screen layout to typed fields: a RelativeLayout root plus 35 required
 * child views, including containers, icons, text labels, a RecyclerView and one EditText. inflate
 * builds the view tree from fragment_settings_attendance_add and hands it to bind. bind looks up
 * every child in a fixed sequence and stops at the first one that is missing, reporting its
 * resource name. If all 35 lookups succeed, bind casts the root and passes the views to the
 * constructor in the same order they were found. Callers then read the public final fields
 * directly instead of searching the tree again.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class SettingsAttendanceAddBinding implements ViewBinding {
  public final RelativeLayout rootView;

  /**
   * This field is filled from the id absenceProgramText, not from an id of the same name. Renaming
   * either the field or the id therefore has to keep that pairing in bind.
   */
  public final ConstraintLayout absenceProgram;

  public final LinearLayout btnBack;

  public final LinearLayout buttonContainer;

  public final ImageView icDate;

  public final ImageView icPicker;

  public final ImageView icSelectProgram;

  public final ImageView imgCancel;

  public final ImageView imgSave;

  public final LinearLayout llBottom;

  public final LinearLayout llMainContent;

  public final LinearLayout llProgramContent;

  public final LinearLayout pickerContainer;

  public final ImageView programChevron;

  /**
   * Declared as the androidx RecyclerView, so the view with this id in the layout must be that
   * class or a subclass of it.
   */
  public final RecyclerView programRecyclerView;

  public final RelativeLayout rlCancel;

  public final RelativeLayout rlDate;

  public final RelativeLayout rlHeader;

  public final RelativeLayout rlPicker;

  public final RelativeLayout rlProgram;

  public final RelativeLayout rlReasonAbsence;

  public final RelativeLayout rlSave;

  public final LinearLayout scrollContent;

  public final TextView txtCancel;

  public final TextView txtDate;

  public final TextView txtDateFrom;

  public final TextView txtFormDetail;

  public final TextView txtFormTitle;

  public final TextView txtHeader;

  public final TextView txtPickerHeader;

  public final TextView txtPickerLabel;

  public final TextView txtProgram;

  public final TextView txtProgramDesc;

  public final TextView txtProgramFor;

  /**
   * This is the only field typed as EditText. If the layout holds a plain TextView under this id,
   * the assignment in bind throws ClassCastException instead of the missing-view error.
   */
  public final EditText txtReasonAbsence;

  public final TextView txtSave;

  /**
   * The parameter order matches the single call in bind. Because several neighbouring parameters
   * share a type, swapping two of them would still compile and silently misassign views.
   */
  public SettingsAttendanceAddBinding(RelativeLayout rootView,
      ConstraintLayout absenceProgram, LinearLayout btnBack,
      LinearLayout buttonContainer, ImageView icDate,
      ImageView icPicker, ImageView icSelectProgram,
      ImageView imgCancel, ImageView imgSave, LinearLayout llBottom,
      LinearLayout llMainContent, LinearLayout llProgramContent,
      LinearLayout pickerContainer, ImageView programChevron,
      RecyclerView programRecyclerView, RelativeLayout rlCancel,
      RelativeLayout rlDate, RelativeLayout rlHeader,
      RelativeLayout rlPicker, RelativeLayout rlProgram,
      RelativeLayout rlReasonAbsence, RelativeLayout rlSave,
      LinearLayout scrollContent, TextView txtCancel, TextView txtDate,
      TextView txtDateFrom, TextView txtFormDetail,
      TextView txtFormTitle, TextView txtHeader,
      TextView txtPickerHeader, TextView txtPickerLabel,
      TextView txtProgram, TextView txtProgramDesc,
      TextView txtProgramFor, EditText txtReasonAbsence,
      TextView txtSave) {
    // The constructor only assigns fields. The non-null guarantee comes from bind, not from here.
    this.rootView = rootView;
    this.absenceProgram = absenceProgram;
    this.btnBack = btnBack;
    this.buttonContainer = buttonContainer;
    this.icDate = icDate;
    this.icPicker = icPicker;
    this.icSelectProgram = icSelectProgram;
    this.imgCancel = imgCancel;
    this.imgSave = imgSave;
    this.llBottom = llBottom;
    this.llMainContent = llMainContent;
    this.llProgramContent = llProgramContent;
    this.pickerContainer = pickerContainer;
    this.programChevron = programChevron;
    this.programRecyclerView = programRecyclerView;
    this.rlCancel = rlCancel;
    this.rlDate = rlDate;
    this.rlHeader = rlHeader;
    this.rlPicker = rlPicker;
    this.rlProgram = rlProgram;
    this.rlReasonAbsence = rlReasonAbsence;
    this.rlSave = rlSave;
    this.scrollContent = scrollContent;
    this.txtCancel = txtCancel;
    this.txtDate = txtDate;
    this.txtDateFrom = txtDateFrom;
    this.txtFormDetail = txtFormDetail;
    this.txtFormTitle = txtFormTitle;
    this.txtHeader = txtHeader;
    this.txtPickerHeader = txtPickerHeader;
    this.txtPickerLabel = txtPickerLabel;
    this.txtProgram = txtProgram;
    this.txtProgramDesc = txtProgramDesc;
    this.txtProgramFor = txtProgramFor;
    this.txtReasonAbsence = txtReasonAbsence;
    this.txtSave = txtSave;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SettingsAttendanceAddBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView separately keeps the parent's layout
    // parameters on the root while letting the caller decide whether to attach. A null parent
    // works only when attachToParent is false, because addView would otherwise throw.
    View root = inflater.inflate(LayoutIds.fragment_settings_attendance_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in field order, which is roughly alphabetical. If more than one view is
   * missing, only the first in that order is named in the exception.
   */
  public static SettingsAttendanceAddBinding bind(View rootView) {
    // On the first missing child, id holds that child's resource id for the error message.
    int id;
    // Any failed lookup breaks out of this block and skips all remaining lookups and the
    // constructor call, leaving id at the view that failed.
    missingId: {
      id = ViewIds.absenceProgramText;
      // Each lookup searches below rootView and returns null when no view has the id. The generic
      // result takes the type of the variable it is assigned to.
      ConstraintLayout absenceProgram = ViewBindings.findChildViewById(rootView, id);
      if (absenceProgram == null) {
        break missingId;
      }

      id = ViewIds.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = ViewIds.icDate;
      ImageView icDate = ViewBindings.findChildViewById(rootView, id);
      if (icDate == null) {
        break missingId;
      }

      id = ViewIds.icPicker;
      ImageView icPicker = ViewBindings.findChildViewById(rootView, id);
      if (icPicker == null) {
        break missingId;
      }

      id = ViewIds.icSelectProgram;
      ImageView icSelectProgram = ViewBindings.findChildViewById(rootView, id);
      if (icSelectProgram == null) {
        break missingId;
      }

      id = ViewIds.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = ViewIds.imgSave;
      ImageView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = ViewIds.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = ViewIds.llMainContent;
      LinearLayout llMainContent = ViewBindings.findChildViewById(rootView, id);
      if (llMainContent == null) {
        break missingId;
      }

      id = ViewIds.llProgramContent;
      LinearLayout llProgramContent = ViewBindings.findChildViewById(rootView, id);
      if (llProgramContent == null) {
        break missingId;
      }

      id = ViewIds.pickerContainer;
      LinearLayout pickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickerContainer == null) {
        break missingId;
      }

      id = ViewIds.programChevron;
      ImageView programChevron = ViewBindings.findChildViewById(rootView, id);
      if (programChevron == null) {
        break missingId;
      }

      id = ViewIds.programRecyclerView;
      // A RecyclerView found here is bound in the same way as any other child; this binding sets
      // no adapter or layout manager on it.
      RecyclerView programRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (programRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.rlCancel;
      RelativeLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      id = ViewIds.rlDate;
      RelativeLayout rlDate = ViewBindings.findChildViewById(rootView, id);
      if (rlDate == null) {
        break missingId;
      }

      id = ViewIds.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = ViewIds.rlPicker;
      RelativeLayout rlPicker = ViewBindings.findChildViewById(rootView, id);
      if (rlPicker == null) {
        break missingId;
      }

      id = ViewIds.rlProgram;
      RelativeLayout rlProgram = ViewBindings.findChildViewById(rootView, id);
      if (rlProgram == null) {
        break missingId;
      }

      id = ViewIds.rlReasonAbsence;
      RelativeLayout rlReasonAbsence = ViewBindings.findChildViewById(rootView, id);
      if (rlReasonAbsence == null) {
        break missingId;
      }

      id = ViewIds.rlSave;
      RelativeLayout rlSave = ViewBindings.findChildViewById(rootView, id);
      if (rlSave == null) {
        break missingId;
      }

      id = ViewIds.scrollContent;
      LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = ViewIds.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = ViewIds.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = ViewIds.txtDateFrom;
      TextView txtDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtDateFrom == null) {
        break missingId;
      }

      id = ViewIds.txtFormDetail;
      TextView txtFormDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtFormDetail == null) {
        break missingId;
      }

      id = ViewIds.txtFormTitle;
      TextView txtFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFormTitle == null) {
        break missingId;
      }

      id = ViewIds.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = ViewIds.txtPickerHeader;
      TextView txtPickerHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtPickerHeader == null) {
        break missingId;
      }

      id = ViewIds.txtPickerLabel;
      TextView txtPickerLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtPickerLabel == null) {
        break missingId;
      }

      id = ViewIds.txtProgram;
      TextView txtProgram = ViewBindings.findChildViewById(rootView, id);
      if (txtProgram == null) {
        break missingId;
      }

      id = ViewIds.txtProgramDesc;
      TextView txtProgramDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtProgramDesc == null) {
        break missingId;
      }

      id = ViewIds.txtProgramFor;
      TextView txtProgramFor = ViewBindings.findChildViewById(rootView, id);
      if (txtProgramFor == null) {
        break missingId;
      }

      id = ViewIds.txtReasonAbsence;
      // The assignment checks that the view found under txtReasonAbsence is an EditText, unlike
      // the TextView lookups around it.
      EditText txtReasonAbsence = ViewBindings.findChildViewById(rootView, id);
      if (txtReasonAbsence == null) {
        break missingId;
      }

      id = ViewIds.txtSave;
      TextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs last, so a root of another class fails only once every
      // child has been found. The argument list must stay in the same order as the constructor's
      // parameters.
      return new SettingsAttendanceAddBinding((RelativeLayout) rootView, absenceProgram, btnBack,
          buttonContainer, icDate, icPicker, icSelectProgram, imgCancel, imgSave, llBottom,
          llMainContent, llProgramContent, pickerContainer, programChevron, programRecyclerView,
          rlCancel, rlDate, rlHeader, rlPicker, rlProgram, rlReasonAbsence, rlSave, scrollContent,
          txtCancel, txtDate, txtDateFrom, txtFormDetail, txtFormTitle, txtHeader, txtPickerHeader,
          txtPickerLabel, txtProgram, txtProgramDesc, txtProgramFor, txtReasonAbsence, txtSave);
    }
    // For example, if icDate's lookup returns null, the three lookups before it have already
    // succeeded and id holds ViewIds.icDate. getResourceName then gives that id's
    // "package:type/entry" name for the message. An id that has no resource name would make this
    // call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
