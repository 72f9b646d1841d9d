/*
 * Gives typed, final references to the views of the medication archive settings screen, so callers
 * reach them through fields instead of repeated lookups. inflate builds the tree from
 * LayoutIds.fragment_settings_medication_archive, optionally adds it to a parent, and passes the
 * root to bind. bind looks up every required descendant by ID in a fixed order. It then either
 * builds the binding through the constructor or throws, naming the first ID it could not find. An
 * instance holds no state beyond these fields, all set once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * Implements ViewBinding so that generic code can get the root through getRoot without knowing the
 * concrete layout.
 */
public final class SettingsMedicationArchiveBinding implements ViewBinding {
  /**
   * Outer container of the layout; bind casts the view it receives to this type, and getRoot
   * returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as LinearLayout rather than a button widget, so any click listener goes on this
   * container.
   */
  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final LinearLayout customFormContainer;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final ScrollView scrollView;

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
  public final TextView txtChild;

  @NonNull
  public final TextView txtChildName;

  @NonNull
  public final TextView txtCurrentMedicationsTip;

  @NonNull
  public final TextView txtDosage;

  @NonNull
  public final TextView txtDosageAmount;

  @NonNull
  public final TextView txtEndingOn;

  @NonNull
  public final TextView txtEndingOnDate;

  @NonNull
  public final TextView txtExpiry;

  @NonNull
  public final TextView txtExpiryDate;

  @NonNull
  public final TextView txtFrequency;

  @NonNull
  public final TextView txtFrequencyV;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtMedication;

  @NonNull
  public final TextView txtMedicationName;

  @NonNull
  public final TextView txtPurchasedOn;

  @NonNull
  public final TextView txtPurchasedOnDate;

  @NonNull
  public final TextView txtReason;

  @NonNull
  public final TextView txtReasonV;

  @NonNull
  public final TextView txtStartingOn;

  @NonNull
  public final TextView txtStartingOnDate;

  @NonNull
  public final TextView txtStop;

  @NonNull
  public final TextView txtStopV;

  @NonNull
  public final TextView txtStorage;

  @NonNull
  public final TextView txtStorageV;

  public SettingsMedicationArchiveBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull LinearLayout customFormContainer,
      @NonNull RelativeLayout rlHeader, @NonNull ScrollView scrollView,
      @NonNull TextView txtAddNewMedication, @NonNull TextView txtAdminBy,
      @NonNull TextView txtAdminByContent, @NonNull TextView txtAuthorizedDate,
      @NonNull TextView txtAuthorizedDateHeader, @NonNull TextView txtAuthorizingParent,
      @NonNull TextView txtAuthorizingParentHeader, @NonNull TextView txtChild,
      @NonNull TextView txtChildName, @NonNull TextView txtCurrentMedicationsTip,
      @NonNull TextView txtDosage, @NonNull TextView txtDosageAmount, @NonNull TextView txtEndingOn,
      @NonNull TextView txtEndingOnDate, @NonNull TextView txtExpiry, @NonNull TextView txtExpiryDate,
      @NonNull TextView txtFrequency, @NonNull TextView txtFrequencyV, @NonNull TextView txtHeader,
      @NonNull TextView txtMedication, @NonNull TextView txtMedicationName,
      @NonNull TextView txtPurchasedOn, @NonNull TextView txtPurchasedOnDate,
      @NonNull TextView txtReason, @NonNull TextView txtReasonV, @NonNull TextView txtStartingOn,
      @NonNull TextView txtStartingOnDate, @NonNull TextView txtStop, @NonNull TextView txtStopV,
      @NonNull TextView txtStorage, @NonNull TextView txtStorageV) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.customFormContainer = customFormContainer;
    this.rlHeader = rlHeader;
    this.scrollView = scrollView;
    this.txtAddNewMedication = txtAddNewMedication;
    this.txtAdminBy = txtAdminBy;
    this.txtAdminByContent = txtAdminByContent;
    this.txtAuthorizedDate = txtAuthorizedDate;
    this.txtAuthorizedDateHeader = txtAuthorizedDateHeader;
    this.txtAuthorizingParent = txtAuthorizingParent;
    this.txtAuthorizingParentHeader = txtAuthorizingParentHeader;
    this.txtChild = txtChild;
    this.txtChildName = txtChildName;
    this.txtCurrentMedicationsTip = txtCurrentMedicationsTip;
    this.txtDosage = txtDosage;
    this.txtDosageAmount = txtDosageAmount;
    this.txtEndingOn = txtEndingOn;
    this.txtEndingOnDate = txtEndingOnDate;
    this.txtExpiry = txtExpiry;
    this.txtExpiryDate = txtExpiryDate;
    this.txtFrequency = txtFrequency;
    this.txtFrequencyV = txtFrequencyV;
    this.txtHeader = txtHeader;
    this.txtMedication = txtMedication;
    this.txtMedicationName = txtMedicationName;
    this.txtPurchasedOn = txtPurchasedOn;
    this.txtPurchasedOnDate = txtPurchasedOnDate;
    this.txtReason = txtReason;
    this.txtReasonV = txtReasonV;
    this.txtStartingOn = txtStartingOn;
    this.txtStartingOnDate = txtStartingOnDate;
    this.txtStop = txtStop;
    this.txtStopV = txtStopV;
    this.txtStorage = txtStorage;
    this.txtStorageV = txtStorageV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same object bind received, so it is the top of the inflated tree and not the
    // parent it may have been added to.
    return rootView;
  }

  /**
   * Inflates and binds in one call; a failure in bind surfaces as the NullPointerException thrown
   * there.
   */
  @NonNull
  public static SettingsMedicationArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops LayoutInflater from attaching, so it returns the layout root rather than
    // parent. When parent is present, it still supplies the layout parameters for the root.
    View root = inflater.inflate(LayoutIds.fragment_settings_medication_archive, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if it throws, root has already been placed in parent.
    return bind(root);
  }

  /**
   * The caller must pass the root of this layout, which must be a RelativeLayout. Any other view
   * either fails the cast at the end or, lacking these IDs, causes the missing-view exception.
   */
  @NonNull
  public static SettingsMedicationArchiveBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookup order fixes which ID is reported: if btnBack and txtHeader were both absent, the
      // block stops here and names btnBack.
      id = ViewIds.btnBack;
      // findChildViewById searches the descendants of rootView. Its generic result is cast to the
      // variable's type on assignment, so a view with this ID but another class throws
      // ClassCastException instead of reaching the break.
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      // Null means no descendant carries this ID.
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.customFormContainer;
      LinearLayout customFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (customFormContainer == null) {
        break missingId;
      }

      id = ViewIds.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // From here on, every remaining lookup is a TextView, checked the same way.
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

      id = ViewIds.txtChild;
      TextView txtChild = ViewBindings.findChildViewById(rootView, id);
      if (txtChild == null) {
        break missingId;
      }

      id = ViewIds.txtChildName;
      TextView txtChildName = ViewBindings.findChildViewById(rootView, id);
      if (txtChildName == null) {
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

      id = ViewIds.txtDosageAmount;
      TextView txtDosageAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtDosageAmount == null) {
        break missingId;
      }

      id = ViewIds.txtEndingOn;
      TextView txtEndingOn = ViewBindings.findChildViewById(rootView, id);
      if (txtEndingOn == null) {
        break missingId;
      }

      id = ViewIds.txtEndingOnDate;
      TextView txtEndingOnDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEndingOnDate == null) {
        break missingId;
      }

      id = ViewIds.txtExpiry;
      TextView txtExpiry = ViewBindings.findChildViewById(rootView, id);
      if (txtExpiry == null) {
        break missingId;
      }

      id = ViewIds.txtExpiryDate;
      TextView txtExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (txtExpiryDate == null) {
        break missingId;
      }

      id = ViewIds.txtFrequency;
      TextView txtFrequency = ViewBindings.findChildViewById(rootView, id);
      if (txtFrequency == null) {
        break missingId;
      }

      id = ViewIds.txtFrequencyV;
      TextView txtFrequencyV = ViewBindings.findChildViewById(rootView, id);
      if (txtFrequencyV == null) {
        break missingId;
      }

      // The checks follow the alphabetical order of the field names, which is why txtHeader sits
      // between txtFrequencyV and txtMedication.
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

      id = ViewIds.txtMedicationName;
      TextView txtMedicationName = ViewBindings.findChildViewById(rootView, id);
      if (txtMedicationName == null) {
        break missingId;
      }

      id = ViewIds.txtPurchasedOn;
      TextView txtPurchasedOn = ViewBindings.findChildViewById(rootView, id);
      if (txtPurchasedOn == null) {
        break missingId;
      }

      id = ViewIds.txtPurchasedOnDate;
      TextView txtPurchasedOnDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPurchasedOnDate == null) {
        break missingId;
      }

      id = ViewIds.txtReason;
      TextView txtReason = ViewBindings.findChildViewById(rootView, id);
      if (txtReason == null) {
        break missingId;
      }

      id = ViewIds.txtReasonV;
      TextView txtReasonV = ViewBindings.findChildViewById(rootView, id);
      if (txtReasonV == null) {
        break missingId;
      }

      id = ViewIds.txtStartingOn;
      TextView txtStartingOn = ViewBindings.findChildViewById(rootView, id);
      if (txtStartingOn == null) {
        break missingId;
      }

      id = ViewIds.txtStartingOnDate;
      TextView txtStartingOnDate = ViewBindings.findChildViewById(rootView, id);
      if (txtStartingOnDate == null) {
        break missingId;
      }

      id = ViewIds.txtStop;
      TextView txtStop = ViewBindings.findChildViewById(rootView, id);
      if (txtStop == null) {
        break missingId;
      }

      id = ViewIds.txtStopV;
      TextView txtStopV = ViewBindings.findChildViewById(rootView, id);
      if (txtStopV == null) {
        break missingId;
      }

      id = ViewIds.txtStorage;
      TextView txtStorage = ViewBindings.findChildViewById(rootView, id);
      if (txtStorage == null) {
        break missingId;
      }

      // Last check; getting past it means every lookup found its view.
      id = ViewIds.txtStorageV;
      TextView txtStorageV = ViewBindings.findChildViewById(rootView, id);
      if (txtStorageV == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Since most of them share the
      // TextView type, a swap would still compile and bind the wrong views. The cast throws
      // ClassCastException if rootView is not a RelativeLayout.
      return new SettingsMedicationArchiveBinding((RelativeLayout) rootView, btnBack,
          customFormContainer, rlHeader, scrollView, txtAddNewMedication, txtAdminBy,
          txtAdminByContent, txtAuthorizedDate, txtAuthorizedDateHeader, txtAuthorizingParent,
          txtAuthorizingParentHeader, txtChild, txtChildName, txtCurrentMedicationsTip, txtDosage,
          txtDosageAmount, txtEndingOn, txtEndingOnDate, txtExpiry, txtExpiryDate, txtFrequency,
          txtFrequencyV, txtHeader, txtMedication, txtMedicationName, txtPurchasedOn,
          txtPurchasedOnDate, txtReason, txtReasonV, txtStartingOn, txtStartingOnDate, txtStop,
          txtStopV, txtStorage, txtStorageV);
    }
    // Reached only through a break, so id holds the missing view's ID. getResourceName returns a
    // name of the form package:type/entry and throws Resources.NotFoundException for an ID with no
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that full name, for example one ending in id/btnBack when btnBack was
    // the first lookup to fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
