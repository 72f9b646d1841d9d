/*
 * Holds typed references to every view in the medication form layout that the code looks up, so
 * callers reach them as fields instead of by id. inflate builds the view tree from
 * LayoutIds.fragment_settings_medication_form and hands its root to bind. bind can also be called
 * on its own with a tree inflated elsewhere. bind looks up each required view in a fixed order,
 * then either builds the binding through the constructor or throws on the first view it cannot
 * find. Once built, the object does not change: every field is final and getRoot returns the same
 * root that was passed in.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class MedicationFormBinding implements ViewBinding {
  /**
   * Root of the form tree. bind produces it by casting the view it was given, so that view must
   * itself be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Each field from here down holds one view that bind found under the root. The fields, the
   * constructor parameters and the lookups in bind all share the same order, which keeps the long
   * argument list easy to check when a view is added or removed.
   */
  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final Button btnChildName;

  @NonNull
  public final Button btnEndingOnDate;

  @NonNull
  public final Button btnExpiryDate;

  @NonNull
  public final Button btnPurchasedOnDate;

  @NonNull
  public final Button btnStartingOnDate;

  @NonNull
  public final Button btnStorage;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout customFormContainer;

  /**
   * The EditText fields hold the view objects, not their text, so any read through a field returns
   * whatever is typed in it at that moment.
   */
  @NonNull
  public final EditText editDosageAmount;

  @NonNull
  public final EditText editFrequency;

  @NonNull
  public final EditText editMedicationName;

  @NonNull
  public final EditText editReason;

  @NonNull
  public final EditText editStop;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llEndingOn;

  @NonNull
  public final LinearLayout llExpiry;

  @NonNull
  public final LinearLayout llPurchasedOn;

  @NonNull
  public final LinearLayout llStartingOn;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlChild;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlSave;

  @NonNull
  public final RelativeLayout rlStorage;

  /**
   * Every TextView below is required just like the inputs above. If the layout lacks any one of
   * them, bind throws rather than leaving the field unset.
   */
  @NonNull
  public final TextView txtAddNewMedication;

  @NonNull
  public final TextView txtAdminBy;

  @NonNull
  public final TextView txtAdminByContent;

  @NonNull
  public final TextView txtAuthorizedDate;

  @NonNull
  public final TextView txtAuthorizedDateHeader;

  @NonNull
  public final TextView txtAuthorizingParent;

  @NonNull
  public final TextView txtAuthorizingParentHeader;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtChild;

  @NonNull
  public final TextView txtCurrentMedicationsTip;

  @NonNull
  public final TextView txtDosage;

  @NonNull
  public final TextView txtEndingOn;

  @NonNull
  public final TextView txtExpiry;

  @NonNull
  public final TextView txtFrequency;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtMedication;

  @NonNull
  public final TextView txtPurchasedOn;

  @NonNull
  public final TextView txtReason;

  @NonNull
  public final TextView txtSave;

  @NonNull
  public final TextView txtStartingOn;

  @NonNull
  public final TextView txtStop;

  @NonNull
  public final TextView txtStorage;

  public MedicationFormBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnBack,
      @NonNull Button btnChildName, @NonNull Button btnEndingOnDate, @NonNull Button btnExpiryDate,
      @NonNull Button btnPurchasedOnDate, @NonNull Button btnStartingOnDate,
      @NonNull Button btnStorage, @NonNull LinearLayout buttonContainer,
      @NonNull LinearLayout customFormContainer, @NonNull EditText editDosageAmount,
      @NonNull EditText editFrequency, @NonNull EditText editMedicationName,
      @NonNull EditText editReason, @NonNull EditText editStop, @NonNull ImageView imgCancel,
      @NonNull ImageView imgSave, @NonNull LinearLayout llBottom, @NonNull LinearLayout llEndingOn,
      @NonNull LinearLayout llExpiry, @NonNull LinearLayout llPurchasedOn,
      @NonNull LinearLayout llStartingOn, @NonNull RelativeLayout rlCancel,
      @NonNull RelativeLayout rlChild, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlSave, @NonNull RelativeLayout rlStorage,
      @NonNull TextView txtAddNewMedication, @NonNull TextView txtAdminBy,
      @NonNull TextView txtAdminByContent, @NonNull TextView txtAuthorizedDate,
      @NonNull TextView txtAuthorizedDateHeader, @NonNull TextView txtAuthorizingParent,
      @NonNull TextView txtAuthorizingParentHeader, @NonNull TextView txtCancel,
      @NonNull TextView txtChild, @NonNull TextView txtCurrentMedicationsTip,
      @NonNull TextView txtDosage, @NonNull TextView txtEndingOn, @NonNull TextView txtExpiry,
      @NonNull TextView txtFrequency, @NonNull TextView txtHeader, @NonNull TextView txtMedication,
      @NonNull TextView txtPurchasedOn, @NonNull TextView txtReason, @NonNull TextView txtSave,
      @NonNull TextView txtStartingOn, @NonNull TextView txtStop, @NonNull TextView txtStorage) {
    // These are plain assignments; the constructor does no inflation or lookup of its own, so any
    // set of views of the right types can be passed in directly.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnChildName = btnChildName;
    this.btnEndingOnDate = btnEndingOnDate;
    this.btnExpiryDate = btnExpiryDate;
    this.btnPurchasedOnDate = btnPurchasedOnDate;
    this.btnStartingOnDate = btnStartingOnDate;
    this.btnStorage = btnStorage;
    this.buttonContainer = buttonContainer;
    this.customFormContainer = customFormContainer;
    this.editDosageAmount = editDosageAmount;
    this.editFrequency = editFrequency;
    this.editMedicationName = editMedicationName;
    this.editReason = editReason;
    this.editStop = editStop;
    this.imgCancel = imgCancel;
    this.imgSave = imgSave;
    this.llBottom = llBottom;
    this.llEndingOn = llEndingOn;
    this.llExpiry = llExpiry;
    this.llPurchasedOn = llPurchasedOn;
    this.llStartingOn = llStartingOn;
    this.rlCancel = rlCancel;
    this.rlChild = rlChild;
    this.rlHeader = rlHeader;
    this.rlSave = rlSave;
    this.rlStorage = rlStorage;
    this.txtAddNewMedication = txtAddNewMedication;
    this.txtAdminBy = txtAdminBy;
    this.txtAdminByContent = txtAdminByContent;
    this.txtAuthorizedDate = txtAuthorizedDate;
    this.txtAuthorizedDateHeader = txtAuthorizedDateHeader;
    this.txtAuthorizingParent = txtAuthorizingParent;
    this.txtAuthorizingParentHeader = txtAuthorizingParentHeader;
    this.txtCancel = txtCancel;
    this.txtChild = txtChild;
    this.txtCurrentMedicationsTip = txtCurrentMedicationsTip;
    this.txtDosage = txtDosage;
    this.txtEndingOn = txtEndingOn;
    this.txtExpiry = txtExpiry;
    this.txtFrequency = txtFrequency;
    this.txtHeader = txtHeader;
    this.txtMedication = txtMedication;
    this.txtPurchasedOn = txtPurchasedOn;
    this.txtReason = txtReason;
    this.txtSave = txtSave;
    this.txtStartingOn = txtStartingOn;
    this.txtStop = txtStop;
    this.txtStorage = txtStorage;
  }

  /**
   * Narrows ViewBinding.getRoot to RelativeLayout, so callers can use the result as that type
   * without a cast. It is the top of the form tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the form layout and binds it in one step. parent may be null only when attachToParent
   * is false, because the attach branch calls parent.addView on it directly.
   */
  @NonNull
  public static MedicationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than parent, which is
    // the view bind needs. parent is still supplied so the root gets layout params suited to that
    // container.
    View root = inflater.inflate(LayoutIds.fragment_settings_medication_form, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same end result as inflating with attachment,
      // while root keeps pointing at the form itself.
      parent.addView(root);
    }
    // If a required view is missing from the inflated layout, this call throws. When
    // attachToParent was true, the root has already been added to parent by that point.
    return bind(root);
  }

  /**
   * Finds every required view under rootView and returns a binding that holds them, or throws
   * NullPointerException naming the first one that is absent. rootView is expected to be the root
   * of the form layout, whether it came from inflate or from somewhere else.
   */
  @NonNull
  public static MedicationFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skips the return and falls through to the
    // throw below, with id still holding the id that failed. The block never ends normally: it
    // either returns or breaks.
    missingId: {
      id = ViewIds.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Lookups stop at the first miss, so later views are never searched for. For example, if
      // btnBack is found but btnChildName is not, id equals ViewIds.btnChildName at the break, and
      // the message names btnChildName even if other views are also absent.
      id = ViewIds.btnChildName;
      Button btnChildName = ViewBindings.findChildViewById(rootView, id);
      if (btnChildName == null) {
        break missingId;
      }

      id = ViewIds.btnEndingOnDate;
      Button btnEndingOnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnEndingOnDate == null) {
        break missingId;
      }

      id = ViewIds.btnExpiryDate;
      Button btnExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (btnExpiryDate == null) {
        break missingId;
      }

      id = ViewIds.btnPurchasedOnDate;
      Button btnPurchasedOnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchasedOnDate == null) {
        break missingId;
      }

      id = ViewIds.btnStartingOnDate;
      Button btnStartingOnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnStartingOnDate == null) {
        break missingId;
      }

      id = ViewIds.btnStorage;
      Button btnStorage = ViewBindings.findChildViewById(rootView, id);
      if (btnStorage == null) {
        break missingId;
      }

      id = ViewIds.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = ViewIds.customFormContainer;
      LinearLayout customFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (customFormContainer == null) {
        break missingId;
      }

      id = ViewIds.editDosageAmount;
      // The generic lookup result is cast to the variable's declared type. A view with this id but
      // of a different class therefore fails with ClassCastException instead of taking the
      // missing-view path.
      EditText editDosageAmount = ViewBindings.findChildViewById(rootView, id);
      if (editDosageAmount == null) {
        break missingId;
      }

      id = ViewIds.editFrequency;
      EditText editFrequency = ViewBindings.findChildViewById(rootView, id);
      if (editFrequency == null) {
        break missingId;
      }

      id = ViewIds.editMedicationName;
      EditText editMedicationName = ViewBindings.findChildViewById(rootView, id);
      if (editMedicationName == null) {
        break missingId;
      }

      id = ViewIds.editReason;
      EditText editReason = ViewBindings.findChildViewById(rootView, id);
      if (editReason == null) {
        break missingId;
      }

      id = ViewIds.editStop;
      EditText editStop = ViewBindings.findChildViewById(rootView, id);
      if (editStop == null) {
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

      id = ViewIds.llEndingOn;
      LinearLayout llEndingOn = ViewBindings.findChildViewById(rootView, id);
      if (llEndingOn == null) {
        break missingId;
      }

      id = ViewIds.llExpiry;
      LinearLayout llExpiry = ViewBindings.findChildViewById(rootView, id);
      if (llExpiry == null) {
        break missingId;
      }

      id = ViewIds.llPurchasedOn;
      LinearLayout llPurchasedOn = ViewBindings.findChildViewById(rootView, id);
      if (llPurchasedOn == null) {
        break missingId;
      }

      id = ViewIds.llStartingOn;
      LinearLayout llStartingOn = ViewBindings.findChildViewById(rootView, id);
      if (llStartingOn == null) {
        break missingId;
      }

      id = ViewIds.rlCancel;
      RelativeLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      id = ViewIds.rlChild;
      RelativeLayout rlChild = ViewBindings.findChildViewById(rootView, id);
      if (rlChild == null) {
        break missingId;
      }

      id = ViewIds.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = ViewIds.rlSave;
      RelativeLayout rlSave = ViewBindings.findChildViewById(rootView, id);
      if (rlSave == null) {
        break missingId;
      }

      id = ViewIds.rlStorage;
      RelativeLayout rlStorage = ViewBindings.findChildViewById(rootView, id);
      if (rlStorage == null) {
        break missingId;
      }

      // The TextView lookups follow the same first-miss rule. Because they come last, a missing
      // TextView is reported only after every button, container and input above has been found.
      id = ViewIds.txtAddNewMedication;
      TextView txtAddNewMedication = ViewBindings.findChildViewById(rootView, id);
      if (txtAddNewMedication == null) {
        break missingId;
      }

      id = ViewIds.txtAdminBy;
      TextView txtAdminBy = ViewBindings.findChildViewById(rootView, id);
      if (txtAdminBy == null) {
        break missingId;
      }

      id = ViewIds.txtAdminByContent;
      TextView txtAdminByContent = ViewBindings.findChildViewById(rootView, id);
      if (txtAdminByContent == null) {
        break missingId;
      }

      id = ViewIds.txtAuthorizedDate;
      TextView txtAuthorizedDate = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthorizedDate == null) {
        break missingId;
      }

      id = ViewIds.txtAuthorizedDateHeader;
      TextView txtAuthorizedDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthorizedDateHeader == null) {
        break missingId;
      }

      id = ViewIds.txtAuthorizingParent;
      TextView txtAuthorizingParent = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthorizingParent == null) {
        break missingId;
      }

      id = ViewIds.txtAuthorizingParentHeader;
      TextView txtAuthorizingParentHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthorizingParentHeader == null) {
        break missingId;
      }

      id = ViewIds.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = ViewIds.txtChild;
      TextView txtChild = ViewBindings.findChildViewById(rootView, id);
      if (txtChild == null) {
        break missingId;
      }

      id = ViewIds.txtCurrentMedicationsTip;
      TextView txtCurrentMedicationsTip = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentMedicationsTip == null) {
        break missingId;
      }

      id = ViewIds.txtDosage;
      TextView txtDosage = ViewBindings.findChildViewById(rootView, id);
      if (txtDosage == null) {
        break missingId;
      }

      id = ViewIds.txtEndingOn;
      TextView txtEndingOn = ViewBindings.findChildViewById(rootView, id);
      if (txtEndingOn == null) {
        break missingId;
      }

      id = ViewIds.txtExpiry;
      TextView txtExpiry = ViewBindings.findChildViewById(rootView, id);
      if (txtExpiry == null) {
        break missingId;
      }

      id = ViewIds.txtFrequency;
      TextView txtFrequency = ViewBindings.findChildViewById(rootView, id);
      if (txtFrequency == null) {
        break missingId;
      }

      id = ViewIds.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = ViewIds.txtMedication;
      TextView txtMedication = ViewBindings.findChildViewById(rootView, id);
      if (txtMedication == null) {
        break missingId;
      }

      id = ViewIds.txtPurchasedOn;
      TextView txtPurchasedOn = ViewBindings.findChildViewById(rootView, id);
      if (txtPurchasedOn == null) {
        break missingId;
      }

      id = ViewIds.txtReason;
      TextView txtReason = ViewBindings.findChildViewById(rootView, id);
      if (txtReason == null) {
        break missingId;
      }

      id = ViewIds.txtSave;
      TextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      id = ViewIds.txtStartingOn;
      TextView txtStartingOn = ViewBindings.findChildViewById(rootView, id);
      if (txtStartingOn == null) {
        break missingId;
      }

      id = ViewIds.txtStop;
      TextView txtStop = ViewBindings.findChildViewById(rootView, id);
      if (txtStop == null) {
        break missingId;
      }

      // This is the final check; control reaches the constructor call only when every lookup above
      // has succeeded.
      id = ViewIds.txtStorage;
      TextView txtStorage = ViewBindings.findChildViewById(rootView, id);
      if (txtStorage == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass, so a root of the wrong type surfaces as
      // ClassCastException here rather than as the missing-view error.
      return new MedicationFormBinding((RelativeLayout) rootView, btnBack, btnChildName,
          btnEndingOnDate, btnExpiryDate, btnPurchasedOnDate, btnStartingOnDate, btnStorage,
          buttonContainer, customFormContainer, editDosageAmount, editFrequency, editMedicationName,
          editReason, editStop, imgCancel, imgSave, llBottom, llEndingOn, llExpiry, llPurchasedOn,
          llStartingOn, rlCancel, rlChild, rlHeader, rlSave, rlStorage, txtAddNewMedication,
          txtAdminBy, txtAdminByContent, txtAuthorizedDate, txtAuthorizedDateHeader,
          txtAuthorizingParent, txtAuthorizingParentHeader, txtCancel, txtChild,
          txtCurrentMedicationsTip, txtDosage, txtEndingOn, txtExpiry, txtFrequency, txtHeader,
          txtMedication, txtPurchasedOn, txtReason, txtSave, txtStartingOn, txtStop, txtStorage);
    }
    // getResourceName turns the numeric id into its full name in the form package:type/entry. If
    // id is not a known resource, this call itself throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException, so code that wants to recover from a
    // mismatched layout has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
