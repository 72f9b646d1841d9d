/*
 * Inflates or wraps the layout LayoutIds.fragment_billing_payment_method and exposes its named
 * child views as final fields of one holder object. Control enters through inflate, which builds
 * the view tree and may add it to a parent, or through bind, which takes an existing root; inflate
 * always ends by calling bind. bind looks up 41 child views by ViewIds constant, one after
 * another, and calls the constructor only if all of them are found; the constructor just stores
 * them. A missing child stops binding with a NullPointerException that names its id, so bind never
 * returns a partly filled holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivolin.androidParents.utils.ShadowLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * Every field is final and set once by the constructor, so a holder keeps pointing at the same
 * views for its whole life and never looks the tree up again. Through bind, every field is
 * non-null, because the holder is built only after all lookups succeed.
 */
public final class BillingPaymentMethodBinding implements ViewBinding {
  /**
   * The root passed to bind, stored as a RelativeLayout because bind casts it before construction.
   * It is the view getRoot returns and the ancestor under which every other field was found.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final ImageView chkIncidentalFees;

  @NonNull
  public final ImageView chkProgramFees;

  @NonNull
  public final ImageView imgAddNewPayment;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgPrimaryCard;

  @NonNull
  public final ImageView imgStar;

  /**
   * Only the view reference is kept. No adapter or layout manager is attached here, so the caller
   * has to configure the list before it can show items.
   */
  @NonNull
  public final RecyclerView listAdditionalPayment;

  @NonNull
  public final LinearLayout llAddPaymentMethod;

  @NonNull
  public final LinearLayout llAdditionalPayment;

  @NonNull
  public final LinearLayout llAutopay;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llIncidentalFees;

  @NonNull
  public final LinearLayout llPrimary;

  @NonNull
  public final LinearLayout llPrimaryPaymentContent;

  @NonNull
  public final LinearLayout llProgramFees;

  /**
   * Stored without any refresh listener. Tying the swipe gesture to a reload is left to whoever
   * holds the binding.
   */
  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final LinearLayout rlAdditionalPayment;

  @NonNull
  public final LinearLayout rlAutopay;

  @NonNull
  public final RelativeLayout rlAutopaySeparator;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlIconSeparator;

  @NonNull
  public final RelativeLayout rlIncidentalFees;

  @NonNull
  public final RelativeLayout rlPrimary;

  @NonNull
  public final LinearLayout rlPrimaryPayment;

  @NonNull
  public final RelativeLayout rlProgramFees;

  @NonNull
  public final ScrollView scrollView;

  /**
   * ShadowLayout comes from an external utility package. bind gets these fields through the
   * generic lookup, so the view with this id must be a ShadowLayout or a subclass, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ShadowLayout shadowAdditionalPayment;

  @NonNull
  public final ShadowLayout shadowAutopay;

  @NonNull
  public final ShadowLayout shadowPrimaryPaymentContent;

  @NonNull
  public final TextView txtAddNewPayment;

  @NonNull
  public final TextView txtAdditionalPayment;

  @NonNull
  public final TextView txtAutopay;

  @NonNull
  public final TextView txtCardEnding;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtIncidentalDesc;

  @NonNull
  public final TextView txtIncidentalFees;

  @NonNull
  public final TextView txtPrimaryCard;

  @NonNull
  public final TextView txtPrimaryPayment;

  @NonNull
  public final TextView txtProgramDesc;

  @NonNull
  public final TextView txtProgramFees;

  public BillingPaymentMethodBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnBack,
      @NonNull ImageView chkIncidentalFees, @NonNull ImageView chkProgramFees,
      @NonNull ImageView imgAddNewPayment, @NonNull ImageView imgDelete,
      @NonNull ImageView imgPrimaryCard, @NonNull ImageView imgStar,
      @NonNull RecyclerView listAdditionalPayment, @NonNull LinearLayout llAddPaymentMethod,
      @NonNull LinearLayout llAdditionalPayment, @NonNull LinearLayout llAutopay,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llIncidentalFees,
      @NonNull LinearLayout llPrimary, @NonNull LinearLayout llPrimaryPaymentContent,
      @NonNull LinearLayout llProgramFees, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull LinearLayout rlAdditionalPayment, @NonNull LinearLayout rlAutopay,
      @NonNull RelativeLayout rlAutopaySeparator, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlIconSeparator, @NonNull RelativeLayout rlIncidentalFees,
      @NonNull RelativeLayout rlPrimary, @NonNull LinearLayout rlPrimaryPayment,
      @NonNull RelativeLayout rlProgramFees, @NonNull ScrollView scrollView,
      @NonNull ShadowLayout shadowAdditionalPayment, @NonNull ShadowLayout shadowAutopay,
      @NonNull ShadowLayout shadowPrimaryPaymentContent, @NonNull TextView txtAddNewPayment,
      @NonNull TextView txtAdditionalPayment, @NonNull TextView txtAutopay,
      @NonNull TextView txtCardEnding, @NonNull TextView txtHeader,
      @NonNull TextView txtIncidentalDesc, @NonNull TextView txtIncidentalFees,
      @NonNull TextView txtPrimaryCard, @NonNull TextView txtPrimaryPayment,
      @NonNull TextView txtProgramDesc, @NonNull TextView txtProgramFees) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.chkIncidentalFees = chkIncidentalFees;
    this.chkProgramFees = chkProgramFees;
    this.imgAddNewPayment = imgAddNewPayment;
    this.imgDelete = imgDelete;
    this.imgPrimaryCard = imgPrimaryCard;
    this.imgStar = imgStar;
    this.listAdditionalPayment = listAdditionalPayment;
    this.llAddPaymentMethod = llAddPaymentMethod;
    this.llAdditionalPayment = llAdditionalPayment;
    this.llAutopay = llAutopay;
    this.llContent = llContent;
    this.llIncidentalFees = llIncidentalFees;
    this.llPrimary = llPrimary;
    this.llPrimaryPaymentContent = llPrimaryPaymentContent;
    this.llProgramFees = llProgramFees;
    this.pullToRefresh = pullToRefresh;
    this.rlAdditionalPayment = rlAdditionalPayment;
    this.rlAutopay = rlAutopay;
    this.rlAutopaySeparator = rlAutopaySeparator;
    this.rlHeader = rlHeader;
    this.rlIconSeparator = rlIconSeparator;
    this.rlIncidentalFees = rlIncidentalFees;
    this.rlPrimary = rlPrimary;
    this.rlPrimaryPayment = rlPrimaryPayment;
    this.rlProgramFees = rlProgramFees;
    this.scrollView = scrollView;
    this.shadowAdditionalPayment = shadowAdditionalPayment;
    this.shadowAutopay = shadowAutopay;
    this.shadowPrimaryPaymentContent = shadowPrimaryPaymentContent;
    this.txtAddNewPayment = txtAddNewPayment;
    this.txtAdditionalPayment = txtAdditionalPayment;
    this.txtAutopay = txtAutopay;
    this.txtCardEnding = txtCardEnding;
    this.txtHeader = txtHeader;
    this.txtIncidentalDesc = txtIncidentalDesc;
    this.txtIncidentalFees = txtIncidentalFees;
    this.txtPrimaryCard = txtPrimaryCard;
    this.txtPrimaryPayment = txtPrimaryPayment;
    this.txtProgramDesc = txtProgramDesc;
    this.txtProgramFees = txtProgramFees;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a new view tree on every call. Nothing is cached, so two calls give two independent
   * holders with distinct views.
   */
  @NonNull
  public static BillingPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it. parent may be null at this step, and then the root gets no
    // parent-derived layout params.
    View root = inflater.inflate(LayoutIds.fragment_billing_payment_method, parent, false);
    // Attachment is done by hand after inflation. parent is dereferenced only on this path, so it
    // must be non-null when attachToParent is true; with false the root is returned detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups in bind search the new root's own subtree, not the parent it may have just been
    // added to.
    return bind(root);
  }

  /**
   * Works on any root view, including one inflated elsewhere, as long as it is a RelativeLayout
   * holding all 41 ids with the expected view classes. The lookup order follows the field order,
   * and it decides only which id is reported when several are missing: the first absent one in
   * this sequence is named.
   */
  @NonNull
  public static BillingPaymentMethodBinding bind(@NonNull View rootView) {
    // Resolve every required child view; the first one missing is reported by its resource name.
    int id;
    // The label shares its name with the String declared after the block; Java allows this because
    // labels live in their own namespace. Any break skips the return and goes straight to the
    // throw, with id still holding the constant that failed. For example, if btnBack is found but
    // chkIncidentalFees is not, id equals ViewIds.chkIncidentalFees at the break and the exception
    // names that view.
    missingId: {
        // id is set before each lookup rather than after the null check, so that at any break it
        // names the view being searched.
        id = ViewIds.btnBack;
      // findChildViewById is generic, so the declared local type acts as an unchecked cast. A view
      // with this id but of another class throws ClassCastException here instead of reaching the
      // missing-view path. A null result means no view with this id exists under rootView.
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.chkIncidentalFees;
      ImageView chkIncidentalFees = ViewBindings.findChildViewById(rootView, id);
      if (chkIncidentalFees == null) {
        break missingId;
      }

      id = ViewIds.chkProgramFees;
      ImageView chkProgramFees = ViewBindings.findChildViewById(rootView, id);
      if (chkProgramFees == null) {
        break missingId;
      }

      id = ViewIds.imgAddNewPayment;
      ImageView imgAddNewPayment = ViewBindings.findChildViewById(rootView, id);
      if (imgAddNewPayment == null) {
        break missingId;
      }

      id = ViewIds.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = ViewIds.imgPrimaryCard;
      ImageView imgPrimaryCard = ViewBindings.findChildViewById(rootView, id);
      if (imgPrimaryCard == null) {
        break missingId;
      }

      id = ViewIds.imgStar;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = ViewIds.listAdditionalPayment;
      RecyclerView listAdditionalPayment = ViewBindings.findChildViewById(rootView, id);
      if (listAdditionalPayment == null) {
        break missingId;
      }

      id = ViewIds.llAddPaymentMethod;
      LinearLayout llAddPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (llAddPaymentMethod == null) {
        break missingId;
      }

      id = ViewIds.llAdditionalPayment;
      LinearLayout llAdditionalPayment = ViewBindings.findChildViewById(rootView, id);
      if (llAdditionalPayment == null) {
        break missingId;
      }

      id = ViewIds.llAutopay;
      LinearLayout llAutopay = ViewBindings.findChildViewById(rootView, id);
      if (llAutopay == null) {
        break missingId;
      }

      id = ViewIds.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = ViewIds.llIncidentalFees;
      LinearLayout llIncidentalFees = ViewBindings.findChildViewById(rootView, id);
      if (llIncidentalFees == null) {
        break missingId;
      }

      id = ViewIds.llPrimary;
      LinearLayout llPrimary = ViewBindings.findChildViewById(rootView, id);
      if (llPrimary == null) {
        break missingId;
      }

      id = ViewIds.llPrimaryPaymentContent;
      LinearLayout llPrimaryPaymentContent = ViewBindings.findChildViewById(rootView, id);
      if (llPrimaryPaymentContent == null) {
        break missingId;
      }

      id = ViewIds.llProgramFees;
      LinearLayout llProgramFees = ViewBindings.findChildViewById(rootView, id);
      if (llProgramFees == null) {
        break missingId;
      }

      id = ViewIds.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = ViewIds.rlAdditionalPayment;
      LinearLayout rlAdditionalPayment = ViewBindings.findChildViewById(rootView, id);
      if (rlAdditionalPayment == null) {
        break missingId;
      }

      id = ViewIds.rlAutopay;
      LinearLayout rlAutopay = ViewBindings.findChildViewById(rootView, id);
      if (rlAutopay == null) {
        break missingId;
      }

      id = ViewIds.rlAutopaySeparator;
      RelativeLayout rlAutopaySeparator = ViewBindings.findChildViewById(rootView, id);
      if (rlAutopaySeparator == null) {
        break missingId;
      }

      id = ViewIds.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = ViewIds.rlIconSeparator;
      RelativeLayout rlIconSeparator = ViewBindings.findChildViewById(rootView, id);
      if (rlIconSeparator == null) {
        break missingId;
      }

      id = ViewIds.rlIncidentalFees;
      RelativeLayout rlIncidentalFees = ViewBindings.findChildViewById(rootView, id);
      if (rlIncidentalFees == null) {
        break missingId;
      }

      id = ViewIds.rlPrimary;
      RelativeLayout rlPrimary = ViewBindings.findChildViewById(rootView, id);
      if (rlPrimary == null) {
        break missingId;
      }

      id = ViewIds.rlPrimaryPayment;
      LinearLayout rlPrimaryPayment = ViewBindings.findChildViewById(rootView, id);
      if (rlPrimaryPayment == null) {
        break missingId;
      }

      id = ViewIds.rlProgramFees;
      RelativeLayout rlProgramFees = ViewBindings.findChildViewById(rootView, id);
      if (rlProgramFees == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.shadowAdditionalPayment;
      ShadowLayout shadowAdditionalPayment = ViewBindings.findChildViewById(rootView, id);
      if (shadowAdditionalPayment == null) {
        break missingId;
      }

      id = ViewIds.shadowAutopay;
      ShadowLayout shadowAutopay = ViewBindings.findChildViewById(rootView, id);
      if (shadowAutopay == null) {
        break missingId;
      }

      id = ViewIds.shadowPrimaryPaymentContent;
      ShadowLayout shadowPrimaryPaymentContent = ViewBindings.findChildViewById(rootView, id);
      if (shadowPrimaryPaymentContent == null) {
        break missingId;
      }

      id = ViewIds.txtAddNewPayment;
      TextView txtAddNewPayment = ViewBindings.findChildViewById(rootView, id);
      if (txtAddNewPayment == null) {
        break missingId;
      }

      id = ViewIds.txtAdditionalPayment;
      TextView txtAdditionalPayment = ViewBindings.findChildViewById(rootView, id);
      if (txtAdditionalPayment == null) {
        break missingId;
      }

      id = ViewIds.txtAutopay;
      TextView txtAutopay = ViewBindings.findChildViewById(rootView, id);
      if (txtAutopay == null) {
        break missingId;
      }

      id = ViewIds.txtCardEnding;
      TextView txtCardEnding = ViewBindings.findChildViewById(rootView, id);
      if (txtCardEnding == null) {
        break missingId;
      }

      id = ViewIds.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = ViewIds.txtIncidentalDesc;
      TextView txtIncidentalDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtIncidentalDesc == null) {
        break missingId;
      }

      id = ViewIds.txtIncidentalFees;
      TextView txtIncidentalFees = ViewBindings.findChildViewById(rootView, id);
      if (txtIncidentalFees == null) {
        break missingId;
      }

      id = ViewIds.txtPrimaryCard;
      TextView txtPrimaryCard = ViewBindings.findChildViewById(rootView, id);
      if (txtPrimaryCard == null) {
        break missingId;
      }

      id = ViewIds.txtPrimaryPayment;
      TextView txtPrimaryPayment = ViewBindings.findChildViewById(rootView, id);
      if (txtPrimaryPayment == null) {
        break missingId;
      }

      id = ViewIds.txtProgramDesc;
      TextView txtProgramDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtProgramDesc == null) {
        break missingId;
      }

      id = ViewIds.txtProgramFees;
      TextView txtProgramFees = ViewBindings.findChildViewById(rootView, id);
      if (txtProgramFees == null) {
        break missingId;
      }

      // Reached only when all 41 lookups returned non-null. The cast assumes the layout root is a
      // RelativeLayout; any other root type fails here with ClassCastException after every child
      // was found.
      return new BillingPaymentMethodBinding((RelativeLayout) rootView, btnBack, chkIncidentalFees,
          chkProgramFees, imgAddNewPayment, imgDelete, imgPrimaryCard, imgStar,
          listAdditionalPayment, llAddPaymentMethod, llAdditionalPayment, llAutopay, llContent,
          llIncidentalFees, llPrimary, llPrimaryPaymentContent, llProgramFees, pullToRefresh,
          rlAdditionalPayment, rlAutopay, rlAutopaySeparator, rlHeader, rlIconSeparator,
          rlIncidentalFees, rlPrimary, rlPrimaryPayment, rlProgramFees, scrollView,
          shadowAdditionalPayment, shadowAutopay, shadowPrimaryPaymentContent, txtAddNewPayment,
          txtAdditionalPayment, txtAutopay, txtCardEnding, txtHeader, txtIncidentalDesc,
          txtIncidentalFees, txtPrimaryCard, txtPrimaryPayment, txtProgramDesc, txtProgramFees);
    }
    // getResourceName turns the numeric id into its package:type/entry text, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a layout mismatch surfaces at bind time, not at
    // the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
