/*
 * Gives typed references to every required view of one inflated layout, so callers can use them
 * without repeated lookups. inflate builds the view tree from the layout resource, can attach it
 * to a parent, and always passes the root to bind. bind looks up each required child by id. It
 * then either builds the binding through the constructor or throws, naming the first id it could
 * not find. The root must be a LinearLayout because bind casts it, and every field is final and
 * set once by the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class BillingAddBankBinding implements ViewBinding {
  /**
   * The same object that bind received as its argument, cast to LinearLayout, and the value
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as LinearLayout, not a button class. bind assigns the generic result of
   * findChildViewById to this type, so a view of another class with this id fails with
   * ClassCastException instead of reaching the missing-view path.
   */
  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final ImageView imgAddBankAccount;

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
  public final LinearLayout incidentalFeeNo;

  @NonNull
  public final LinearLayout incidentalFeeYes;

  @NonNull
  public final LinearLayout llAddBankAccount;

  @NonNull
  public final LinearLayout llAutoPay;

  @NonNull
  public final LinearLayout llAutoPayContent;

  @NonNull
  public final LinearLayout llAutoPayHeader;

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

  /**
   * The only RelativeLayout child. As with every field, its declared type must match the view
   * class in the layout, or bind fails at the assignment.
   */
  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * ShadowLayout comes from the imported utils package. bind finds the three ShadowLayout fields
   * like any other child, so the layout must use that exact class for these ids.
   */
  @NonNull
  public final ShadowLayout shadowAddBankAccount;

  @NonNull
  public final ShadowLayout shadowAutopay;

  @NonNull
  public final ShadowLayout shadowPaymentTitle;

  @NonNull
  public final TextView txtAddBankAccount;

  @NonNull
  public final TextView txtAutopay;

  @NonNull
  public final TextView txtAutopayDesc;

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

  public BillingAddBankBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnBack,
      @NonNull ImageView imgAddBankAccount, @NonNull ImageView imgIncidentalInfo,
      @NonNull ImageView imgIncidentalNo, @NonNull ImageView imgIncidentalYes,
      @NonNull ImageView imgPaymentTitle, @NonNull ImageView imgProgramInfo,
      @NonNull ImageView imgProgramNo, @NonNull ImageView imgProgramYes,
      @NonNull LinearLayout incidentalFeeNo, @NonNull LinearLayout incidentalFeeYes,
      @NonNull LinearLayout llAddBankAccount, @NonNull LinearLayout llAutoPay,
      @NonNull LinearLayout llAutoPayContent, @NonNull LinearLayout llAutoPayHeader,
      @NonNull LinearLayout llIncidentalContainer, @NonNull LinearLayout llPaymentTitle,
      @NonNull LinearLayout llProgramContainer, @NonNull LinearLayout programFeeNo,
      @NonNull LinearLayout programFeeYes, @NonNull RelativeLayout rlHeader,
      @NonNull ShadowLayout shadowAddBankAccount, @NonNull ShadowLayout shadowAutopay,
      @NonNull ShadowLayout shadowPaymentTitle, @NonNull TextView txtAddBankAccount,
      @NonNull TextView txtAutopay, @NonNull TextView txtAutopayDesc, @NonNull TextView txtHeader,
      @NonNull TextView txtIncidentalFees, @NonNull TextView txtIncidentalNo,
      @NonNull TextView txtIncidentalYes, @NonNull TextView txtPaymentTitle,
      @NonNull TextView txtPaymentTitleContent, @NonNull TextView txtProgramFees,
      @NonNull TextView txtProgramNo, @NonNull TextView txtProgramYes) {
    // Plain reference copies. Each field points at the live view inside the inflated tree, so
    // changes made through the binding show on screen.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imgAddBankAccount = imgAddBankAccount;
    this.imgIncidentalInfo = imgIncidentalInfo;
    this.imgIncidentalNo = imgIncidentalNo;
    this.imgIncidentalYes = imgIncidentalYes;
    this.imgPaymentTitle = imgPaymentTitle;
    this.imgProgramInfo = imgProgramInfo;
    this.imgProgramNo = imgProgramNo;
    this.imgProgramYes = imgProgramYes;
    this.incidentalFeeNo = incidentalFeeNo;
    this.incidentalFeeYes = incidentalFeeYes;
    this.llAddBankAccount = llAddBankAccount;
    this.llAutoPay = llAutoPay;
    this.llAutoPayContent = llAutoPayContent;
    this.llAutoPayHeader = llAutoPayHeader;
    this.llIncidentalContainer = llIncidentalContainer;
    this.llPaymentTitle = llPaymentTitle;
    this.llProgramContainer = llProgramContainer;
    this.programFeeNo = programFeeNo;
    this.programFeeYes = programFeeYes;
    this.rlHeader = rlHeader;
    this.shadowAddBankAccount = shadowAddBankAccount;
    this.shadowAutopay = shadowAutopay;
    this.shadowPaymentTitle = shadowPaymentTitle;
    this.txtAddBankAccount = txtAddBankAccount;
    this.txtAutopay = txtAutopay;
    this.txtAutopayDesc = txtAutopayDesc;
    this.txtHeader = txtHeader;
    this.txtIncidentalFees = txtIncidentalFees;
    this.txtIncidentalNo = txtIncidentalNo;
    this.txtIncidentalYes = txtIncidentalYes;
    this.txtPaymentTitle = txtPaymentTitle;
    this.txtPaymentTitleContent = txtPaymentTitleContent;
    this.txtProgramFees = txtProgramFees;
    this.txtProgramNo = txtProgramNo;
    this.txtProgramYes = txtProgramYes;
  }

  /**
   * Meets the ViewBinding contract with the narrower LinearLayout return type, so callers get the
   * root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A non-null parent is required when attachToParent is true, because the parent is dereferenced
   * to add the view. With attachToParent false, parent may be null and the root stays detached.
   */
  @NonNull
  public static BillingAddBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false lets LayoutInflater build layout params
    // from the parent without adding the view yet. Attaching is then controlled only by the flag
    // below.
    View root = inflater.inflate(LayoutIds.fragment_billing_add_bank, parent, false);
    if (attachToParent) {
      // The root is added as the parent's last child, using the layout params produced during
      // inflation.
      parent.addView(root);
    }
    // bind runs even after the root was attached. If a required view is missing, the exception is
    // thrown with the root already added to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one made by inflate. The tree must hold all 36 ids below and
   * have a LinearLayout root; the root cast happens only after every lookup has succeeded.
   */
  @NonNull
  public static BillingAddBankBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, and only full
    // success returns from inside it. id is reassigned before every lookup, so at a break it holds
    // exactly the id that failed. Example: if imgIncidentalInfo is absent, btnBack and
    // imgAddBankAccount are found, id becomes ViewIds.imgIncidentalInfo, the lookup returns null,
    // and the error names that id.
    missingId: {
      id = ViewIds.btnBack;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // A child that reuses the root's id is therefore not matched against the root.
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.imgAddBankAccount;
      ImageView imgAddBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgAddBankAccount == null) {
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

      id = ViewIds.llAddBankAccount;
      LinearLayout llAddBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAddBankAccount == null) {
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

      // Lookup order only affects which id is reported when several are missing. The first missing
      // one in this sequence wins and the rest are never checked.
      id = ViewIds.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = ViewIds.shadowAddBankAccount;
      ShadowLayout shadowAddBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (shadowAddBankAccount == null) {
        break missingId;
      }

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

      id = ViewIds.txtAddBankAccount;
      TextView txtAddBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtAddBankAccount == null) {
        break missingId;
      }

      id = ViewIds.txtAutopay;
      TextView txtAutopay = ViewBindings.findChildViewById(rootView, id);
      if (txtAutopay == null) {
        break missingId;
      }

      // The id constant is spelled txtAutopaydesc, while the local and field are txtAutopayDesc.
      // Renaming one does not rename the other, and the error message uses the constant's resource
      // name.
      id = ViewIds.txtAutopaydesc;
      TextView txtAutopayDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtAutopayDesc == null) {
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

      // Last of the 36 lookups. Past this check every local is non-null, so the constructor call
      // receives no nulls from bind.
      id = ViewIds.txtProgramYes;
      TextView txtProgramYes = ViewBindings.findChildViewById(rootView, id);
      if (txtProgramYes == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The root cast here throws
      // ClassCastException, not the missing-view error, if the layout's top element is not a
      // LinearLayout.
      return new BillingAddBankBinding((LinearLayout) rootView, btnBack, imgAddBankAccount, imgIncidentalInfo, imgIncidentalNo, imgIncidentalYes, imgPaymentTitle, imgProgramInfo, imgProgramNo, imgProgramYes, incidentalFeeNo, incidentalFeeYes, llAddBankAccount, llAutoPay, llAutoPayContent, llAutoPayHeader, llIncidentalContainer, llPaymentTitle, llProgramContainer, programFeeNo, programFeeYes, rlHeader, shadowAddBankAccount, shadowAutopay, shadowPaymentTitle, txtAddBankAccount, txtAutopay, txtAutopayDesc, txtHeader, txtIncidentalFees, txtIncidentalNo, txtIncidentalYes, txtPaymentTitle, txtPaymentTitleContent, txtProgramFees, txtProgramNo, txtProgramYes);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // points at the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, not a checked or custom exception. Code
    // that wants to recover from an incomplete layout has to catch that type around inflate or
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
