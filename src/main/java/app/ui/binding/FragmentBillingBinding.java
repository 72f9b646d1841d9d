/*
 * Gives typed, final references to the views of the billing layout, so callers reach each view
 * through a field instead of repeated lookups. Callers either go through inflate, which inflates
 * the layout, optionally attaches it and then hands it to bind, or pass an already inflated tree
 * straight to bind. bind looks up 57 expected descendants by id in a fixed order, and only when
 * every one is found does it call the constructor, which just stores the references. The first
 * lookup that comes back empty stops the search, and the resource name of that id goes into a
 * NullPointerException. Instances share no state with each other; each binding keeps the
 * references it was built with in final fields, so it never follows views that are added or
 * replaced in the tree later.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.brivolin.androidParents.utils.ShadowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one final reference per bound view. The fields, the constructor parameters, the argument
 * list in bind's return and the lookups in bind correspond one to one, so adding or removing a
 * view means changing all four places in step.
 */
public final class FragmentBillingBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind gets it by casting the view it was given, so the layout's root
   * element has to be a RelativeLayout for binding to succeed.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView chkIncidentalFees;

  @NonNull
  public final ImageView chkProgramFees;

  @NonNull
  public final ImageView imgBillingTitle;

  @NonNull
  public final ImageView imgPaymentMethod;

  @NonNull
  public final ImageView imgPrimaryPaymentMethod;

  /**
   * Typed as the circular image view class, so the element with this id in the layout must be that
   * class or a subclass, or the lookup in bind fails with a cast error rather than the
   * missing-view error.
   */
  @NonNull
  public final CircleImageView imgUserPhoto;

  @NonNull
  public final LinearLayout llAddPaymentMethod;

  @NonNull
  public final LinearLayout llAutopay;

  @NonNull
  public final LinearLayout llBillingTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llIncidentalFees;

  @NonNull
  public final LinearLayout llOutstandingChargesContent;

  @NonNull
  public final LinearLayout llPrimary;

  @NonNull
  public final LinearLayout llPrimaryPaymentContent;

  @NonNull
  public final LinearLayout llProgramFees;

  @NonNull
  public final LinearLayout llShowAllTransactions;

  @NonNull
  public final LinearLayout llUpcomingBillContent;

  @NonNull
  public final LinearLayout llUpcomingContent;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  /**
   * Despite its prefix this field is a LinearLayout. Each field's type follows the class of the
   * layout element, not its name, and the same holds for the other rl fields typed as LinearLayout
   * below.
   */
  @NonNull
  public final LinearLayout rlAutopay;

  @NonNull
  public final RelativeLayout rlAutopaySeparator;

  @NonNull
  public final RelativeLayout rlBalance;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlIncidentalFees;

  @NonNull
  public final LinearLayout rlOutstandingCharges;

  @NonNull
  public final LinearLayout rlPrimary;

  @NonNull
  public final LinearLayout rlPrimaryPayment;

  @NonNull
  public final RelativeLayout rlPrimarySeparator;

  @NonNull
  public final RelativeLayout rlProgramFees;

  @NonNull
  public final LinearLayout rlUpcomingBill;

  @NonNull
  public final RelativeLayout rlUpcomingData;

  @NonNull
  public final RelativeLayout rlUserPhoto;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The five shadow fields use ShadowLayout from the app's utils package, so their ids must map to
   * elements of that custom class.
   */
  @NonNull
  public final ShadowLayout shadowAutopay;

  @NonNull
  public final ShadowLayout shadowBillingTitle;

  @NonNull
  public final ShadowLayout shadowOutstandingChargesContent;

  @NonNull
  public final ShadowLayout shadowPrimaryPaymentContent;

  @NonNull
  public final ShadowLayout shadowUpcomingBillContent;

  @NonNull
  public final TextView txtAddNewPayment;

  @NonNull
  public final TextView txtAutopay;

  @NonNull
  public final TextView txtBalance1;

  @NonNull
  public final TextView txtBalance2;

  @NonNull
  public final TextView txtBillingTitle;

  @NonNull
  public final TextView txtCardEnding;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtIncidentalDesc;

  @NonNull
  public final TextView txtIncidentalFees;

  @NonNull
  public final TextView txtOutstandingCharges;

  @NonNull
  public final TextView txtPrimaryCard;

  @NonNull
  public final TextView txtPrimaryPayment;

  @NonNull
  public final TextView txtProgramDesc;

  @NonNull
  public final TextView txtProgramFees;

  @NonNull
  public final TextView txtUpcomingBill;

  @NonNull
  public final TextView txtUpcomingDate;

  @NonNull
  public final TextView txtUpcomingPrice;

  @NonNull
  public final TextView txtUsername;

  @NonNull
  public final TextView txtViewAllTransactions;

  public FragmentBillingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chkIncidentalFees, @NonNull ImageView chkProgramFees,
      @NonNull ImageView imgBillingTitle, @NonNull ImageView imgPaymentMethod,
      @NonNull ImageView imgPrimaryPaymentMethod, @NonNull CircleImageView imgUserPhoto,
      @NonNull LinearLayout llAddPaymentMethod, @NonNull LinearLayout llAutopay,
      @NonNull LinearLayout llBillingTitle, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llIncidentalFees, @NonNull LinearLayout llOutstandingChargesContent,
      @NonNull LinearLayout llPrimary, @NonNull LinearLayout llPrimaryPaymentContent,
      @NonNull LinearLayout llProgramFees, @NonNull LinearLayout llShowAllTransactions,
      @NonNull LinearLayout llUpcomingBillContent, @NonNull LinearLayout llUpcomingContent,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull LinearLayout rlAutopay,
      @NonNull RelativeLayout rlAutopaySeparator, @NonNull RelativeLayout rlBalance,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlIncidentalFees,
      @NonNull LinearLayout rlOutstandingCharges, @NonNull LinearLayout rlPrimary,
      @NonNull LinearLayout rlPrimaryPayment, @NonNull RelativeLayout rlPrimarySeparator,
      @NonNull RelativeLayout rlProgramFees, @NonNull LinearLayout rlUpcomingBill,
      @NonNull RelativeLayout rlUpcomingData, @NonNull RelativeLayout rlUserPhoto,
      @NonNull ScrollView scrollView, @NonNull ShadowLayout shadowAutopay,
      @NonNull ShadowLayout shadowBillingTitle,
      @NonNull ShadowLayout shadowOutstandingChargesContent,
      @NonNull ShadowLayout shadowPrimaryPaymentContent,
      @NonNull ShadowLayout shadowUpcomingBillContent, @NonNull TextView txtAddNewPayment,
      @NonNull TextView txtAutopay, @NonNull TextView txtBalance1, @NonNull TextView txtBalance2,
      @NonNull TextView txtBillingTitle, @NonNull TextView txtCardEnding,
      @NonNull TextView txtHeader, @NonNull TextView txtIncidentalDesc,
      @NonNull TextView txtIncidentalFees, @NonNull TextView txtOutstandingCharges,
      @NonNull TextView txtPrimaryCard, @NonNull TextView txtPrimaryPayment,
      @NonNull TextView txtProgramDesc, @NonNull TextView txtProgramFees,
      @NonNull TextView txtUpcomingBill, @NonNull TextView txtUpcomingDate,
      @NonNull TextView txtUpcomingPrice, @NonNull TextView txtUsername,
      @NonNull TextView txtViewAllTransactions) {
    this.rootView = rootView;
    this.chkIncidentalFees = chkIncidentalFees;
    this.chkProgramFees = chkProgramFees;
    this.imgBillingTitle = imgBillingTitle;
    this.imgPaymentMethod = imgPaymentMethod;
    this.imgPrimaryPaymentMethod = imgPrimaryPaymentMethod;
    this.imgUserPhoto = imgUserPhoto;
    this.llAddPaymentMethod = llAddPaymentMethod;
    this.llAutopay = llAutopay;
    this.llBillingTitle = llBillingTitle;
    this.llContent = llContent;
    this.llIncidentalFees = llIncidentalFees;
    this.llOutstandingChargesContent = llOutstandingChargesContent;
    this.llPrimary = llPrimary;
    this.llPrimaryPaymentContent = llPrimaryPaymentContent;
    this.llProgramFees = llProgramFees;
    this.llShowAllTransactions = llShowAllTransactions;
    this.llUpcomingBillContent = llUpcomingBillContent;
    this.llUpcomingContent = llUpcomingContent;
    this.pullToRefresh = pullToRefresh;
    this.rlAutopay = rlAutopay;
    this.rlAutopaySeparator = rlAutopaySeparator;
    this.rlBalance = rlBalance;
    this.rlHeader = rlHeader;
    this.rlIncidentalFees = rlIncidentalFees;
    this.rlOutstandingCharges = rlOutstandingCharges;
    this.rlPrimary = rlPrimary;
    this.rlPrimaryPayment = rlPrimaryPayment;
    this.rlPrimarySeparator = rlPrimarySeparator;
    this.rlProgramFees = rlProgramFees;
    this.rlUpcomingBill = rlUpcomingBill;
    this.rlUpcomingData = rlUpcomingData;
    this.rlUserPhoto = rlUserPhoto;
    this.scrollView = scrollView;
    this.shadowAutopay = shadowAutopay;
    this.shadowBillingTitle = shadowBillingTitle;
    this.shadowOutstandingChargesContent = shadowOutstandingChargesContent;
    this.shadowPrimaryPaymentContent = shadowPrimaryPaymentContent;
    this.shadowUpcomingBillContent = shadowUpcomingBillContent;
    this.txtAddNewPayment = txtAddNewPayment;
    this.txtAutopay = txtAutopay;
    this.txtBalance1 = txtBalance1;
    this.txtBalance2 = txtBalance2;
    this.txtBillingTitle = txtBillingTitle;
    this.txtCardEnding = txtCardEnding;
    this.txtHeader = txtHeader;
    this.txtIncidentalDesc = txtIncidentalDesc;
    this.txtIncidentalFees = txtIncidentalFees;
    this.txtOutstandingCharges = txtOutstandingCharges;
    this.txtPrimaryCard = txtPrimaryCard;
    this.txtPrimaryPayment = txtPrimaryPayment;
    this.txtProgramDesc = txtProgramDesc;
    this.txtProgramFees = txtProgramFees;
    this.txtUpcomingBill = txtUpcomingBill;
    this.txtUpcomingDate = txtUpcomingDate;
    this.txtUpcomingPrice = txtUpcomingPrice;
    this.txtUsername = txtUsername;
    this.txtViewAllTransactions = txtViewAllTransactions;
  }

  /**
   * Narrows the View return type declared by ViewBinding to RelativeLayout, so callers get the
   * root with its layout class and need no cast of their own.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because addView is then
   * called on it directly. A null parent with attachToParent false is allowed and gives a detached
   * tree.
   */
  @NonNull
  public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller wants attaching. The parent
    // is still passed so the inflater can build the root's layout parameters from it. Inflating
    // with attach true would return the parent rather than the new root, and bind must receive the
    // new root to cast it and search under it.
    View root = inflater.inflate(LayoutIds.fragment_billing, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, keeping the layout parameters set while
      // inflating.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception leaves the inflated root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a RelativeLayout and that has all 57 ids as descendants,
   * however it was inflated. The tree is only read, never changed.
   */
  @NonNull
  public static FragmentBillingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // just failed, which the error path needs.
    int id;
    // The labeled block serves as a forward jump. Every null result breaks straight out to the
    // error code after the block, and the only normal way out is the return at its end, so the
    // code after the block runs only when a view is missing.
    missingId: {
      // id is set before each lookup, never after. That order is what lets the error path name
      // exactly the view that was not found, not the one before it.
      id = ViewIds.chkIncidentalFees;
      // findChildViewById searches the children of rootView and their descendants but does not
      // match rootView itself. If rootView is not a ViewGroup, every lookup returns null, so the
      // error names this first id. The generic result is cast to the local's type, so a view with
      // this id but another class throws ClassCastException here instead of reaching the
      // missing-view path.
      ImageView chkIncidentalFees = ViewBindings.findChildViewById(rootView, id);
      if (chkIncidentalFees == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name, not in the order the views appear in the
      // layout. When several views are missing, only the alphabetically first one is reported,
      // e.g. with both chkProgramFees and txtHeader absent the message names chkProgramFees.
      id = ViewIds.chkProgramFees;
      ImageView chkProgramFees = ViewBindings.findChildViewById(rootView, id);
      if (chkProgramFees == null) {
        break missingId;
      }

      id = ViewIds.imgBillingTitle;
      ImageView imgBillingTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgBillingTitle == null) {
        break missingId;
      }

      id = ViewIds.imgPaymentMethod;
      ImageView imgPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentMethod == null) {
        break missingId;
      }

      id = ViewIds.imgPrimaryPaymentMethod;
      ImageView imgPrimaryPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (imgPrimaryPaymentMethod == null) {
        break missingId;
      }

      id = ViewIds.imgUserPhoto;
      // Needs the element with this id to be the circular image view class itself or a subclass. A
      // plain ImageView with this id fails the cast here.
      CircleImageView imgUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgUserPhoto == null) {
        break missingId;
      }

      id = ViewIds.llAddPaymentMethod;
      // If two descendants share an id, the search returns the first match it reaches going
      // through the children in order, and that view is bound.
      LinearLayout llAddPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (llAddPaymentMethod == null) {
        break missingId;
      }

      id = ViewIds.llAutopay;
      LinearLayout llAutopay = ViewBindings.findChildViewById(rootView, id);
      if (llAutopay == null) {
        break missingId;
      }

      id = ViewIds.llBillingTitle;
      LinearLayout llBillingTitle = ViewBindings.findChildViewById(rootView, id);
      if (llBillingTitle == null) {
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

      id = ViewIds.llOutstandingChargesContent;
      LinearLayout llOutstandingChargesContent = ViewBindings.findChildViewById(rootView, id);
      if (llOutstandingChargesContent == null) {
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

      id = ViewIds.llShowAllTransactions;
      LinearLayout llShowAllTransactions = ViewBindings.findChildViewById(rootView, id);
      if (llShowAllTransactions == null) {
        break missingId;
      }

      id = ViewIds.llUpcomingBillContent;
      LinearLayout llUpcomingBillContent = ViewBindings.findChildViewById(rootView, id);
      if (llUpcomingBillContent == null) {
        break missingId;
      }

      id = ViewIds.llUpcomingContent;
      LinearLayout llUpcomingContent = ViewBindings.findChildViewById(rootView, id);
      if (llUpcomingContent == null) {
        break missingId;
      }

      id = ViewIds.pullToRefresh;
      // The refresh container is found like any other descendant. Nothing here requires it to be
      // the root or a direct child of it.
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = ViewIds.rlAutopay;
      // The local is typed LinearLayout to match its field. Changing the element class for this id
      // in the layout without changing this type throws a cast error at this line.
      LinearLayout rlAutopay = ViewBindings.findChildViewById(rootView, id);
      if (rlAutopay == null) {
        break missingId;
      }

      id = ViewIds.rlAutopaySeparator;
      RelativeLayout rlAutopaySeparator = ViewBindings.findChildViewById(rootView, id);
      if (rlAutopaySeparator == null) {
        break missingId;
      }

      id = ViewIds.rlBalance;
      RelativeLayout rlBalance = ViewBindings.findChildViewById(rootView, id);
      if (rlBalance == null) {
        break missingId;
      }

      id = ViewIds.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = ViewIds.rlIncidentalFees;
      RelativeLayout rlIncidentalFees = ViewBindings.findChildViewById(rootView, id);
      if (rlIncidentalFees == null) {
        break missingId;
      }

      id = ViewIds.rlOutstandingCharges;
      LinearLayout rlOutstandingCharges = ViewBindings.findChildViewById(rootView, id);
      if (rlOutstandingCharges == null) {
        break missingId;
      }

      id = ViewIds.rlPrimary;
      LinearLayout rlPrimary = ViewBindings.findChildViewById(rootView, id);
      if (rlPrimary == null) {
        break missingId;
      }

      id = ViewIds.rlPrimaryPayment;
      LinearLayout rlPrimaryPayment = ViewBindings.findChildViewById(rootView, id);
      if (rlPrimaryPayment == null) {
        break missingId;
      }

      id = ViewIds.rlPrimarySeparator;
      RelativeLayout rlPrimarySeparator = ViewBindings.findChildViewById(rootView, id);
      if (rlPrimarySeparator == null) {
        break missingId;
      }

      id = ViewIds.rlProgramFees;
      RelativeLayout rlProgramFees = ViewBindings.findChildViewById(rootView, id);
      if (rlProgramFees == null) {
        break missingId;
      }

      id = ViewIds.rlUpcomingBill;
      LinearLayout rlUpcomingBill = ViewBindings.findChildViewById(rootView, id);
      if (rlUpcomingBill == null) {
        break missingId;
      }

      id = ViewIds.rlUpcomingData;
      RelativeLayout rlUpcomingData = ViewBindings.findChildViewById(rootView, id);
      if (rlUpcomingData == null) {
        break missingId;
      }

      id = ViewIds.rlUserPhoto;
      RelativeLayout rlUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlUserPhoto == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      // The scroll view is searched for like the others, so views inside it are still found,
      // whatever their depth.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.shadowAutopay;
      // Resolves to the app's custom ShadowLayout class. The following four shadow lookups carry
      // the same type requirement.
      ShadowLayout shadowAutopay = ViewBindings.findChildViewById(rootView, id);
      if (shadowAutopay == null) {
        break missingId;
      }

      id = ViewIds.shadowBillingTitle;
      ShadowLayout shadowBillingTitle = ViewBindings.findChildViewById(rootView, id);
      if (shadowBillingTitle == null) {
        break missingId;
      }

      id = ViewIds.shadowOutstandingChargesContent;
      ShadowLayout shadowOutstandingChargesContent = ViewBindings.findChildViewById(rootView, id);
      if (shadowOutstandingChargesContent == null) {
        break missingId;
      }

      id = ViewIds.shadowPrimaryPaymentContent;
      ShadowLayout shadowPrimaryPaymentContent = ViewBindings.findChildViewById(rootView, id);
      if (shadowPrimaryPaymentContent == null) {
        break missingId;
      }

      id = ViewIds.shadowUpcomingBillContent;
      ShadowLayout shadowUpcomingBillContent = ViewBindings.findChildViewById(rootView, id);
      if (shadowUpcomingBillContent == null) {
        break missingId;
      }

      id = ViewIds.txtAddNewPayment;
      // The text views from here on are found in the same way. A TextView subclass in the layout,
      // such as an EditText, still passes the cast.
      TextView txtAddNewPayment = ViewBindings.findChildViewById(rootView, id);
      if (txtAddNewPayment == null) {
        break missingId;
      }

      id = ViewIds.txtAutopay;
      TextView txtAutopay = ViewBindings.findChildViewById(rootView, id);
      if (txtAutopay == null) {
        break missingId;
      }

      id = ViewIds.txtBalance1;
      TextView txtBalance1 = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance1 == null) {
        break missingId;
      }

      id = ViewIds.txtBalance2;
      TextView txtBalance2 = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance2 == null) {
        break missingId;
      }

      id = ViewIds.txtBillingTitle;
      TextView txtBillingTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBillingTitle == null) {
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

      id = ViewIds.txtOutstandingCharges;
      TextView txtOutstandingCharges = ViewBindings.findChildViewById(rootView, id);
      if (txtOutstandingCharges == null) {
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

      id = ViewIds.txtUpcomingBill;
      TextView txtUpcomingBill = ViewBindings.findChildViewById(rootView, id);
      if (txtUpcomingBill == null) {
        break missingId;
      }

      id = ViewIds.txtUpcomingDate;
      TextView txtUpcomingDate = ViewBindings.findChildViewById(rootView, id);
      if (txtUpcomingDate == null) {
        break missingId;
      }

      id = ViewIds.txtUpcomingPrice;
      TextView txtUpcomingPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtUpcomingPrice == null) {
        break missingId;
      }

      id = ViewIds.txtUsername;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      id = ViewIds.txtViewAllTransactions;
      // Last lookup. Getting past this check means all 57 descendants were found, so every
      // argument passed to the constructor below is non-null.
      TextView txtViewAllTransactions = ViewBindings.findChildViewById(rootView, id);
      if (txtViewAllTransactions == null) {
        break missingId;
      }

      // The cast of rootView is the only type check made on the root, and it comes after all 57
      // searches. A root of another class throws ClassCastException here even though every child
      // was found.
      return new FragmentBillingBinding((RelativeLayout) rootView, chkIncidentalFees, chkProgramFees,
          imgBillingTitle, imgPaymentMethod, imgPrimaryPaymentMethod, imgUserPhoto,
          llAddPaymentMethod, llAutopay, llBillingTitle, llContent, llIncidentalFees,
          llOutstandingChargesContent, llPrimary, llPrimaryPaymentContent, llProgramFees,
          llShowAllTransactions, llUpcomingBillContent, llUpcomingContent, pullToRefresh,
          rlAutopay, rlAutopaySeparator, rlBalance, rlHeader, rlIncidentalFees,
          rlOutstandingCharges, rlPrimary, rlPrimaryPayment, rlPrimarySeparator, rlProgramFees,
          rlUpcomingBill, rlUpcomingData, rlUserPhoto, scrollView, shadowAutopay,
          shadowBillingTitle, shadowOutstandingChargesContent, shadowPrimaryPaymentContent,
          shadowUpcomingBillContent, txtAddNewPayment, txtAutopay, txtBalance1, txtBalance2,
          txtBillingTitle, txtCardEnding, txtHeader, txtIncidentalDesc, txtIncidentalFees,
          txtOutstandingCharges, txtPrimaryCard, txtPrimaryPayment, txtProgramDesc, txtProgramFees,
          txtUpcomingBill, txtUpcomingDate, txtUpcomingPrice, txtUsername, txtViewAllTransactions);
    }
    // Reached only through a break, with id holding the failed lookup's value. getResourceName
    // turns the numeric id into its full name in package:type/entry form, such as something ending
    // in id/txtHeader, and throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers are not forced to catch it. With the
    // name from the line above, the message reads e.g. Missing required view with ID: followed by
    // that full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
