/*
 * Builds an object that holds typed references to every child view of one layout, so screen code
 * can reach each view without looking it up by id. Callers use inflate to create the layout from a
 * resource, or bind to wrap a view tree they already have. inflate always ends by calling bind.
 * bind finds every required child by id and passes them all to the constructor, which stores them
 * in final fields. If any child is missing, no object is built and an exception names the missing
 * id.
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

import com.brivolin.androidParents.utils.ShadowLayout;

/**
 * Every field is final and set exactly once, in the constructor, so the view references cannot
 * change for the life of the object. A new layout needs a new object from bind.
 */
public final class FragmentBillingAddCreditcardBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot. bind casts the view it is given to
   * RelativeLayout before storing it here, so the layout's root must have that type.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Declared as a LinearLayout, not a Button. Code that casts this view to Button would fail at
   * runtime.
   */
  @NonNull
  public final LinearLayout btnBack;

  /**
   * The only Button among the fields; the other views whose names start with btn are layouts.
   */
  @NonNull
  public final Button btnExpiresOn;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final EditText editCVC;

  @NonNull
  public final EditText editCardNo;

  @NonNull
  public final EditText editFullName;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgIncidentalInfo;

  @NonNull
  public final ImageView imgIncidentalNo;

  @NonNull
  public final ImageView imgIncidentalYes;

  @NonNull
  public final ImageView imgPaymentTitle;

  @NonNull
  public final ImageView imgProgramInfo;

  @NonNull
  public final ImageView imgProgramNo;

  @NonNull
  public final ImageView imgProgramYes;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final LinearLayout incidentalFeeNo;

  @NonNull
  public final LinearLayout incidentalFeeYes;

  /**
   * Required like every other child: bind fails if the layout has no view with this id, even
   * though the view may be hidden at runtime.
   */
  @NonNull
  public final TextView invalidCardWarning;

  @NonNull
  public final LinearLayout llAutoPay;

  @NonNull
  public final LinearLayout llAutoPayContent;

  @NonNull
  public final LinearLayout llAutoPayHeader;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llExpiresOn;

  @NonNull
  public final LinearLayout llIncidentalContainer;

  @NonNull
  public final LinearLayout llPaymentTitle;

  @NonNull
  public final LinearLayout llProgramContainer;

  @NonNull
  public final LinearLayout programFeeNo;

  @NonNull
  public final LinearLayout programFeeYes;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlSave;

  /**
   * Comes from an outside library, not the Android framework. bind accepts it only if the view
   * with this id in the layout is a ShadowLayout or a subclass of it.
   */
  @NonNull
  public final ShadowLayout shadowAutopay;

  @NonNull
  public final ShadowLayout shadowPaymentTitle;

  @NonNull
  public final TextView txtAutopay;

  @NonNull
  public final TextView txtAutopaydesc;

  @NonNull
  public final TextView txtCVC;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtCardNo;

  @NonNull
  public final TextView txtExpiresOn;

  @NonNull
  public final TextView txtFullName;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtIncidentalFees;

  @NonNull
  public final TextView txtIncidentalNo;

  @NonNull
  public final TextView txtIncidentalYes;

  @NonNull
  public final TextView txtPaymentTitle;

  @NonNull
  public final TextView txtPaymentTitleContent;

  @NonNull
  public final TextView txtProgramFees;

  @NonNull
  public final TextView txtProgramNo;

  @NonNull
  public final TextView txtProgramYes;

  @NonNull
  public final TextView txtSave;

  public FragmentBillingAddCreditcardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull Button btnExpiresOn,
      @NonNull LinearLayout buttonContainer, @NonNull EditText editCVC,
      @NonNull EditText editCardNo, @NonNull EditText editFullName, @NonNull ImageView imgCancel,
      @NonNull ImageView imgIncidentalInfo, @NonNull ImageView imgIncidentalNo,
      @NonNull ImageView imgIncidentalYes, @NonNull ImageView imgPaymentTitle,
      @NonNull ImageView imgProgramInfo, @NonNull ImageView imgProgramNo,
      @NonNull ImageView imgProgramYes, @NonNull ImageView imgSave,
      @NonNull LinearLayout incidentalFeeNo, @NonNull LinearLayout incidentalFeeYes,
      @NonNull TextView invalidCardWarning, @NonNull LinearLayout llAutoPay,
      @NonNull LinearLayout llAutoPayContent, @NonNull LinearLayout llAutoPayHeader,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llExpiresOn, @NonNull LinearLayout llIncidentalContainer,
      @NonNull LinearLayout llPaymentTitle, @NonNull LinearLayout llProgramContainer,
      @NonNull LinearLayout programFeeNo, @NonNull LinearLayout programFeeYes,
      @NonNull RelativeLayout rlCancel, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlSave, @NonNull ShadowLayout shadowAutopay,
      @NonNull ShadowLayout shadowPaymentTitle, @NonNull TextView txtAutopay,
      @NonNull TextView txtAutopaydesc, @NonNull TextView txtCVC, @NonNull TextView txtCancel,
      @NonNull TextView txtCardNo, @NonNull TextView txtExpiresOn, @NonNull TextView txtFullName,
      @NonNull TextView txtHeader, @NonNull TextView txtIncidentalFees,
      @NonNull TextView txtIncidentalNo, @NonNull TextView txtIncidentalYes,
      @NonNull TextView txtPaymentTitle, @NonNull TextView txtPaymentTitleContent,
      @NonNull TextView txtProgramFees, @NonNull TextView txtProgramNo,
      @NonNull TextView txtProgramYes, @NonNull TextView txtSave) {
    // Every argument is matched by position. Several parameters share a type, such as the many
    // TextViews, so swapping two of them at the call in bind would still compile and would link
    // fields to the wrong views.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnExpiresOn = btnExpiresOn;
    this.buttonContainer = buttonContainer;
    this.editCVC = editCVC;
    this.editCardNo = editCardNo;
    this.editFullName = editFullName;
    this.imgCancel = imgCancel;
    this.imgIncidentalInfo = imgIncidentalInfo;
    this.imgIncidentalNo = imgIncidentalNo;
    this.imgIncidentalYes = imgIncidentalYes;
    this.imgPaymentTitle = imgPaymentTitle;
    this.imgProgramInfo = imgProgramInfo;
    this.imgProgramNo = imgProgramNo;
    this.imgProgramYes = imgProgramYes;
    this.imgSave = imgSave;
    this.incidentalFeeNo = incidentalFeeNo;
    this.incidentalFeeYes = incidentalFeeYes;
    this.invalidCardWarning = invalidCardWarning;
    this.llAutoPay = llAutoPay;
    this.llAutoPayContent = llAutoPayContent;
    this.llAutoPayHeader = llAutoPayHeader;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.llExpiresOn = llExpiresOn;
    this.llIncidentalContainer = llIncidentalContainer;
    this.llPaymentTitle = llPaymentTitle;
    this.llProgramContainer = llProgramContainer;
    this.programFeeNo = programFeeNo;
    this.programFeeYes = programFeeYes;
    this.rlCancel = rlCancel;
    this.rlHeader = rlHeader;
    this.rlSave = rlSave;
    this.shadowAutopay = shadowAutopay;
    this.shadowPaymentTitle = shadowPaymentTitle;
    this.txtAutopay = txtAutopay;
    this.txtAutopaydesc = txtAutopaydesc;
    this.txtCVC = txtCVC;
    this.txtCancel = txtCancel;
    this.txtCardNo = txtCardNo;
    this.txtExpiresOn = txtExpiresOn;
    this.txtFullName = txtFullName;
    this.txtHeader = txtHeader;
    this.txtIncidentalFees = txtIncidentalFees;
    this.txtIncidentalNo = txtIncidentalNo;
    this.txtIncidentalYes = txtIncidentalYes;
    this.txtPaymentTitle = txtPaymentTitle;
    this.txtPaymentTitleContent = txtPaymentTitleContent;
    this.txtProgramFees = txtProgramFees;
    this.txtProgramNo = txtProgramNo;
    this.txtProgramYes = txtProgramYes;
    this.txtSave = txtSave;
  }

  /**
   * Meets the ViewBinding contract. The return type is narrowed to RelativeLayout so callers get
   * the concrete root type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, so getRoot() on a binding from inflate gives the
    // newly inflated layout, not the parent.
    return rootView;
  }

  /**
   * Creates the view tree for this layout and returns its binding. parent may be null only when
   * attachToParent is false.
   */
  @NonNull
  public static FragmentBillingAddCreditcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root. With true it would return
    // parent instead, and bind would then look up children and cast the wrong view. parent is
    // still passed so the root gets layout parameters that fit it.
    View root = inflater.inflate(LayoutIds.fragment_billing_add_creditcard, parent, false);
    // The view is attached by hand here instead of by the inflater, for the reason above. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing child fails the same way on
    // both paths.
    return bind(root);
  }

  /**
   * Checks that every required child exists, in a fixed order, then builds the binding. Lookups
   * stop at the first missing view, so a layout that lacks several views reports only the earliest
   * one in this order.
   */
  @NonNull
  public static FragmentBillingAddCreditcardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id still in "id" for the error message.
    int id;
    // The success path returns from inside this labelled block. The code after the block therefore
    // runs only after a break, and id then holds the id of the view that was not found.
    missingId: {
      id = ViewIds.btnBack;
      // findChildViewById searches the descendants of rootView for the id and returns null if none
      // has it. The result is cast to the declared local type, so a view with the right id but an
      // unrelated class throws ClassCastException here instead of breaking out.
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Each step sets id before the lookup. A failure on any step leaves that step's id in place
      // for the message built after the block.
      id = ViewIds.btnExpiresOn;
      Button btnExpiresOn = ViewBindings.findChildViewById(rootView, id);
      if (btnExpiresOn == null) {
        break missingId;
      }

      id = ViewIds.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      // Worked case: if the first three lookups succeed and no view has this id, id keeps
      // ViewIds.editCVC when the break runs. The exception then names that resource, and none of
      // the later lookups run.
      id = ViewIds.editCVC;
      EditText editCVC = ViewBindings.findChildViewById(rootView, id);
      if (editCVC == null) {
        break missingId;
      }

      id = ViewIds.editCardNo;
      EditText editCardNo = ViewBindings.findChildViewById(rootView, id);
      if (editCardNo == null) {
        break missingId;
      }

      id = ViewIds.editFullName;
      EditText editFullName = ViewBindings.findChildViewById(rootView, id);
      if (editFullName == null) {
        break missingId;
      }

      id = ViewIds.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = ViewIds.imgIncidentalInfo;
      ImageView imgIncidentalInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgIncidentalInfo == null) {
        break missingId;
      }

      id = ViewIds.imgIncidentalNo;
      ImageView imgIncidentalNo = ViewBindings.findChildViewById(rootView, id);
      if (imgIncidentalNo == null) {
        break missingId;
      }

      id = ViewIds.imgIncidentalYes;
      ImageView imgIncidentalYes = ViewBindings.findChildViewById(rootView, id);
      if (imgIncidentalYes == null) {
        break missingId;
      }

      id = ViewIds.imgPaymentTitle;
      ImageView imgPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentTitle == null) {
        break missingId;
      }

      id = ViewIds.imgProgramInfo;
      ImageView imgProgramInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgProgramInfo == null) {
        break missingId;
      }

      id = ViewIds.imgProgramNo;
      ImageView imgProgramNo = ViewBindings.findChildViewById(rootView, id);
      if (imgProgramNo == null) {
        break missingId;
      }

      id = ViewIds.imgProgramYes;
      ImageView imgProgramYes = ViewBindings.findChildViewById(rootView, id);
      if (imgProgramYes == null) {
        break missingId;
      }

      id = ViewIds.imgSave;
      ImageView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = ViewIds.incidentalFeeNo;
      LinearLayout incidentalFeeNo = ViewBindings.findChildViewById(rootView, id);
      if (incidentalFeeNo == null) {
        break missingId;
      }

      id = ViewIds.incidentalFeeYes;
      LinearLayout incidentalFeeYes = ViewBindings.findChildViewById(rootView, id);
      if (incidentalFeeYes == null) {
        break missingId;
      }

      // As with every step here, a null result means the view is absent from the layout, not
      // merely hidden.
      id = ViewIds.invalidCardWarning;
      TextView invalidCardWarning = ViewBindings.findChildViewById(rootView, id);
      if (invalidCardWarning == null) {
        break missingId;
      }

      id = ViewIds.llAutoPay;
      LinearLayout llAutoPay = ViewBindings.findChildViewById(rootView, id);
      if (llAutoPay == null) {
        break missingId;
      }

      id = ViewIds.llAutoPayContent;
      LinearLayout llAutoPayContent = ViewBindings.findChildViewById(rootView, id);
      if (llAutoPayContent == null) {
        break missingId;
      }

      id = ViewIds.llAutoPayHeader;
      LinearLayout llAutoPayHeader = ViewBindings.findChildViewById(rootView, id);
      if (llAutoPayHeader == null) {
        break missingId;
      }

      id = ViewIds.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = ViewIds.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = ViewIds.llExpiresOn;
      LinearLayout llExpiresOn = ViewBindings.findChildViewById(rootView, id);
      if (llExpiresOn == null) {
        break missingId;
      }

      id = ViewIds.llIncidentalContainer;
      LinearLayout llIncidentalContainer = ViewBindings.findChildViewById(rootView, id);
      if (llIncidentalContainer == null) {
        break missingId;
      }

      id = ViewIds.llPaymentTitle;
      LinearLayout llPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentTitle == null) {
        break missingId;
      }

      id = ViewIds.llProgramContainer;
      LinearLayout llProgramContainer = ViewBindings.findChildViewById(rootView, id);
      if (llProgramContainer == null) {
        break missingId;
      }

      id = ViewIds.programFeeNo;
      LinearLayout programFeeNo = ViewBindings.findChildViewById(rootView, id);
      if (programFeeNo == null) {
        break missingId;
      }

      id = ViewIds.programFeeYes;
      LinearLayout programFeeYes = ViewBindings.findChildViewById(rootView, id);
      if (programFeeYes == null) {
        break missingId;
      }

      id = ViewIds.rlCancel;
      RelativeLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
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

      // The local variable's type forces a ShadowLayout check on the found view; a plain layout
      // with this id would fail the cast.
      id = ViewIds.shadowAutopay;
      ShadowLayout shadowAutopay = ViewBindings.findChildViewById(rootView, id);
      if (shadowAutopay == null) {
        break missingId;
      }

      id = ViewIds.shadowPaymentTitle;
      ShadowLayout shadowPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (shadowPaymentTitle == null) {
        break missingId;
      }

      id = ViewIds.txtAutopay;
      TextView txtAutopay = ViewBindings.findChildViewById(rootView, id);
      if (txtAutopay == null) {
        break missingId;
      }

      id = ViewIds.txtAutopaydesc;
      TextView txtAutopaydesc = ViewBindings.findChildViewById(rootView, id);
      if (txtAutopaydesc == null) {
        break missingId;
      }

      id = ViewIds.txtCVC;
      TextView txtCVC = ViewBindings.findChildViewById(rootView, id);
      if (txtCVC == null) {
        break missingId;
      }

      id = ViewIds.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = ViewIds.txtCardNo;
      TextView txtCardNo = ViewBindings.findChildViewById(rootView, id);
      if (txtCardNo == null) {
        break missingId;
      }

      id = ViewIds.txtExpiresOn;
      TextView txtExpiresOn = ViewBindings.findChildViewById(rootView, id);
      if (txtExpiresOn == null) {
        break missingId;
      }

      id = ViewIds.txtFullName;
      TextView txtFullName = ViewBindings.findChildViewById(rootView, id);
      if (txtFullName == null) {
        break missingId;
      }

      id = ViewIds.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = ViewIds.txtIncidentalFees;
      TextView txtIncidentalFees = ViewBindings.findChildViewById(rootView, id);
      if (txtIncidentalFees == null) {
        break missingId;
      }

      id = ViewIds.txtIncidentalNo;
      TextView txtIncidentalNo = ViewBindings.findChildViewById(rootView, id);
      if (txtIncidentalNo == null) {
        break missingId;
      }

      id = ViewIds.txtIncidentalYes;
      TextView txtIncidentalYes = ViewBindings.findChildViewById(rootView, id);
      if (txtIncidentalYes == null) {
        break missingId;
      }

      id = ViewIds.txtPaymentTitle;
      TextView txtPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentTitle == null) {
        break missingId;
      }

      id = ViewIds.txtPaymentTitleContent;
      TextView txtPaymentTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentTitleContent == null) {
        break missingId;
      }

      id = ViewIds.txtProgramFees;
      TextView txtProgramFees = ViewBindings.findChildViewById(rootView, id);
      if (txtProgramFees == null) {
        break missingId;
      }

      id = ViewIds.txtProgramNo;
      TextView txtProgramNo = ViewBindings.findChildViewById(rootView, id);
      if (txtProgramNo == null) {
        break missingId;
      }

      id = ViewIds.txtProgramYes;
      TextView txtProgramYes = ViewBindings.findChildViewById(rootView, id);
      if (txtProgramYes == null) {
        break missingId;
      }

      // The final lookup; reaching the next statement means every required child was found.
      id = ViewIds.txtSave;
      TextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout. This check
      // comes only after all child lookups have passed. The arguments must stay in the same order
      // as the constructor's parameters.
      return new FragmentBillingAddCreditcardBinding((RelativeLayout) rootView, btnBack,
          btnExpiresOn, buttonContainer, editCVC, editCardNo, editFullName, imgCancel,
          imgIncidentalInfo, imgIncidentalNo, imgIncidentalYes, imgPaymentTitle, imgProgramInfo,
          imgProgramNo, imgProgramYes, imgSave, incidentalFeeNo, incidentalFeeYes,
          invalidCardWarning, llAutoPay, llAutoPayContent, llAutoPayHeader, llBottom, llContent,
          llExpiresOn, llIncidentalContainer, llPaymentTitle, llProgramContainer, programFeeNo,
          programFeeYes, rlCancel, rlHeader, rlSave, shadowAutopay, shadowPaymentTitle, txtAutopay,
          txtAutopaydesc, txtCVC, txtCancel, txtCardNo, txtExpiresOn, txtFullName, txtHeader,
          txtIncidentalFees, txtIncidentalNo, txtIncidentalYes, txtPaymentTitle,
          txtPaymentTitleContent, txtProgramFees, txtProgramNo, txtProgramYes, txtSave);
    }
    // Only reached after a break. getResourceName turns the numeric id into its full resource
    // name, in package:type/entry form, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown because a required view reference would otherwise be null.
    // No binding is returned, so a caller cannot get a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
