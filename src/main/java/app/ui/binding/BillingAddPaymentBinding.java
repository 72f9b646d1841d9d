/*
 * Holds direct references to the views of the add-payment layout, so callers can reach each child
 * without repeated id lookups. A caller either calls inflate, which builds
 * LayoutIds.fragment_billing_add_payment and hands its root to bind, or calls bind on a view tree
 * it already has. bind finds each required child by id and calls the constructor only after every
 * lookup has succeeded. A returned instance therefore has all fields set, and a missing child
 * makes bind throw instead of returning a partial object. getRoot exposes the top-level
 * LinearLayout for the caller to place on screen.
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

import com.brivolin.androidParents.utils.ShadowLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * Every field is public and final, so the binding holds no state beyond these view references and
 * cannot be re-pointed after construction.
 */
public final class BillingAddPaymentBinding implements ViewBinding {
  /**
   * Holds the very View passed to bind after a cast, so the layout's top element must really be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as a LinearLayout, not a Button; bind assigns the generic lookup result to this type, so
   * a view of another class under this id would throw ClassCastException there.
   */
  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final ImageView imgAddBankAccount;

  @NonNull
  public final ImageView imgAddNewCreditCard;

  @NonNull
  public final ImageView imgManualBankAccount;

  @NonNull
  public final ImageView imgPaymentTitle;

  @NonNull
  public final LinearLayout llAddBankAccount;

  @NonNull
  public final LinearLayout llAddNewCreditCard;

  @NonNull
  public final LinearLayout llManualBankAccount;

  @NonNull
  public final LinearLayout llPaymentTitle;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * The ShadowLayout fields are found the same way as the platform views, so the layout must
   * declare that class under each shadow id or the typed assignment in bind fails.
   */
  @NonNull
  public final ShadowLayout shadowAddBankAccount;

  @NonNull
  public final ShadowLayout shadowAddNewCreditCard;

  @NonNull
  public final ShadowLayout shadowManualBankAccount;

  @NonNull
  public final ShadowLayout shadowPaymentTitle;

  @NonNull
  public final TextView txtAddBankAccount;

  @NonNull
  public final TextView txtAddNewCreditCard;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtManualBankAccount;

  @NonNull
  public final TextView txtPaymentTitle;

  @NonNull
  public final TextView txtPaymentTitleContent;

  /**
   * Performs no checks of its own: the non-null promise of the fields holds only when callers go
   * through bind, which passes each view after finding it.
   */
  public BillingAddPaymentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnBack,
      @NonNull ImageView imgAddBankAccount, @NonNull ImageView imgAddNewCreditCard,
      @NonNull ImageView imgManualBankAccount, @NonNull ImageView imgPaymentTitle,
      @NonNull LinearLayout llAddBankAccount, @NonNull LinearLayout llAddNewCreditCard,
      @NonNull LinearLayout llManualBankAccount, @NonNull LinearLayout llPaymentTitle,
      @NonNull RelativeLayout rlHeader, @NonNull ShadowLayout shadowAddBankAccount,
      @NonNull ShadowLayout shadowAddNewCreditCard, @NonNull ShadowLayout shadowManualBankAccount,
      @NonNull ShadowLayout shadowPaymentTitle, @NonNull TextView txtAddBankAccount,
      @NonNull TextView txtAddNewCreditCard, @NonNull TextView txtHeader,
      @NonNull TextView txtManualBankAccount, @NonNull TextView txtPaymentTitle,
      @NonNull TextView txtPaymentTitleContent) {
    // Parameters are filled positionally by bind, and many share a type, so swapping two of the
    // same type would still compile but would bind the wrong views.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imgAddBankAccount = imgAddBankAccount;
    this.imgAddNewCreditCard = imgAddNewCreditCard;
    this.imgManualBankAccount = imgManualBankAccount;
    this.imgPaymentTitle = imgPaymentTitle;
    this.llAddBankAccount = llAddBankAccount;
    this.llAddNewCreditCard = llAddNewCreditCard;
    this.llManualBankAccount = llManualBankAccount;
    this.llPaymentTitle = llPaymentTitle;
    this.rlHeader = rlHeader;
    this.shadowAddBankAccount = shadowAddBankAccount;
    this.shadowAddNewCreditCard = shadowAddNewCreditCard;
    this.shadowManualBankAccount = shadowManualBankAccount;
    this.shadowPaymentTitle = shadowPaymentTitle;
    this.txtAddBankAccount = txtAddBankAccount;
    this.txtAddNewCreditCard = txtAddNewCreditCard;
    this.txtHeader = txtHeader;
    this.txtManualBankAccount = txtManualBankAccount;
    this.txtPaymentTitle = txtPaymentTitle;
    this.txtPaymentTitleContent = txtPaymentTitleContent;
  }

  /**
   * The covariant return type lets callers get a LinearLayout without casting, while still
   * satisfying the ViewBinding interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls addView on
   * it.
   */
  @NonNull
  public static BillingAddPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent while still returning the layout's own root; with true the inflater would return
    // parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(LayoutIds.fragment_billing_add_payment, parent, false);
    if (attachToParent) {
      // Attaching separately keeps root, not parent, as the value handed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required id it cannot find, or ClassCastException
   * if rootView is not a LinearLayout.
   */
  @NonNull
  public static BillingAddPaymentBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first id that is missing is reported below.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so the
    // code after the block knows which view was absent. Example: if imgManualBankAccount is
    // missing, btnBack and the two earlier images were found, id equals
    // ViewIds.imgManualBankAccount, and none of the later lookups run.
    missingId: {
      id = ViewIds.btnBack;
      // findChildViewById returns null when nothing below rootView carries this id, which is the
      // only condition that leaves the block early.
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.imgAddBankAccount;
      ImageView imgAddBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgAddBankAccount == null) {
        break missingId;
      }

      id = ViewIds.imgAddNewCreditCard;
      ImageView imgAddNewCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (imgAddNewCreditCard == null) {
        break missingId;
      }

      id = ViewIds.imgManualBankAccount;
      ImageView imgManualBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgManualBankAccount == null) {
        break missingId;
      }

      id = ViewIds.imgPaymentTitle;
      ImageView imgPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentTitle == null) {
        break missingId;
      }

      id = ViewIds.llAddBankAccount;
      LinearLayout llAddBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAddBankAccount == null) {
        break missingId;
      }

      id = ViewIds.llAddNewCreditCard;
      LinearLayout llAddNewCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (llAddNewCreditCard == null) {
        break missingId;
      }

      id = ViewIds.llManualBankAccount;
      LinearLayout llManualBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (llManualBankAccount == null) {
        break missingId;
      }

      id = ViewIds.llPaymentTitle;
      LinearLayout llPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentTitle == null) {
        break missingId;
      }

      id = ViewIds.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several ids are missing only the earliest one in
      // this sequence appears in the message.
      id = ViewIds.shadowAddBankAccount;
      ShadowLayout shadowAddBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (shadowAddBankAccount == null) {
        break missingId;
      }

      id = ViewIds.shadowAddNewCreditCard;
      ShadowLayout shadowAddNewCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (shadowAddNewCreditCard == null) {
        break missingId;
      }

      id = ViewIds.shadowManualBankAccount;
      ShadowLayout shadowManualBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (shadowManualBankAccount == null) {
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

      id = ViewIds.txtAddNewCreditCard;
      TextView txtAddNewCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (txtAddNewCreditCard == null) {
        break missingId;
      }

      id = ViewIds.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = ViewIds.txtManualBankAccount;
      TextView txtManualBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtManualBankAccount == null) {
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

      // Reached only after all twenty lookups have succeeded; the root cast happens here, after
      // the children have already been searched.
      return new BillingAddPaymentBinding((LinearLayout) rootView, btnBack, imgAddBankAccount,
          imgAddNewCreditCard, imgManualBankAccount, imgPaymentTitle, llAddBankAccount,
          llAddNewCreditCard, llManualBankAccount, llPaymentTitle, rlHeader, shadowAddBankAccount,
          shadowAddNewCreditCard, shadowManualBankAccount, shadowPaymentTitle, txtAddBankAccount,
          txtAddNewCreditCard, txtHeader, txtManualBankAccount, txtPaymentTitle,
          txtPaymentTitleContent);
    }
    // getResourceName turns the numeric id into its full package, type and entry name for a
    // readable message, which requires the id to be a defined resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled by NullPointerException rather than a layout-specific type, so
    // callers catching failures must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
