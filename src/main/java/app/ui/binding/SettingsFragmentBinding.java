/*
 * Holds direct references to the views of the settings layout, so callers can reach each child
 * without repeated id lookups. inflate builds LayoutIds.fragment_settings without attaching it,
 * optionally adds it to parent, and passes the layout's own root to bind. bind finds thirty-three
 * required children by id in a fixed order and constructs the binding only when all of them exist,
 * so every field of a returned instance is set. If any child is absent, it throws a
 * NullPointerException naming that id instead of returning a partial object. getRoot returns the
 * RelativeLayout that the caller places on screen.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * All thirty-four fields are public and final, so after construction the binding only exposes view
 * references and cannot be changed to point elsewhere.
 */
public final class SettingsFragmentBinding implements ViewBinding {
  /**
   * Holds the View given to bind after a cast, so the layout's top element must be a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Declared as ImageView; bind assigns the generic lookup result to this type, so any other class
   * under this id throws ClassCastException during binding.
   */
  @NonNull
  public final ImageView imgButtonFingerPrint;

  @NonNull
  public final ImageView imgButtonRememberMe;

  @NonNull
  public final LinearLayout llChildToView;

  @NonNull
  public final LinearLayout llDefaultHomePage;

  @NonNull
  public final LinearLayout llNE;

  @NonNull
  public final LinearLayout llNewsFeed;

  @NonNull
  public final RelativeLayout rlChildren;

  @NonNull
  public final RelativeLayout rlChildrenContainer;

  @NonNull
  public final RelativeLayout rlChildrenUnderline;

  @NonNull
  public final RelativeLayout rlDefaultHomePage;

  @NonNull
  public final RelativeLayout rlDefaultHomePageContainer;

  @NonNull
  public final RelativeLayout rlDefaultHomePageUnderline;

  @NonNull
  public final RelativeLayout rlFingerPrintSignIn;

  /**
   * Shares its name and id constant with the add-payment binding, but each binding searches only
   * below its own root and so finds the instance in its own tree.
   */
  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlRememberMe;

  /**
   * The lookup for this field searches the whole tree below rootView, so the views inside the
   * ScrollView are bound directly, with no need to go through this field first.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtChildToView;

  @NonNull
  public final TextView txtChildToViewTip;

  @NonNull
  public final TextView txtChildren;

  @NonNull
  public final TextView txtDefaultHomePage;

  @NonNull
  public final TextView txtDefaultHomePageTip;

  @NonNull
  public final TextView txtEnableFingerprint;

  @NonNull
  public final TextView txtFingerPrintSignIn;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtHomePage;

  @NonNull
  public final TextView txtNE;

  @NonNull
  public final TextView txtNEN;

  @NonNull
  public final TextView txtNETip;

  @NonNull
  public final TextView txtNewsFeed;

  @NonNull
  public final TextView txtNewsFeedTip;

  @NonNull
  public final TextView txtPassword;

  @NonNull
  public final TextView txtRememberMe;

  @NonNull
  public final TextView txtSignInSettings;

  /**
   * Does nothing but assign; the non-null promise of the fields depends on callers using bind,
   * which passes each view only after it has been found.
   */
  public SettingsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgButtonFingerPrint, @NonNull ImageView imgButtonRememberMe,
      @NonNull LinearLayout llChildToView, @NonNull LinearLayout llDefaultHomePage,
      @NonNull LinearLayout llNE, @NonNull LinearLayout llNewsFeed,
      @NonNull RelativeLayout rlChildren, @NonNull RelativeLayout rlChildrenContainer,
      @NonNull RelativeLayout rlChildrenUnderline, @NonNull RelativeLayout rlDefaultHomePage,
      @NonNull RelativeLayout rlDefaultHomePageContainer,
      @NonNull RelativeLayout rlDefaultHomePageUnderline,
      @NonNull RelativeLayout rlFingerPrintSignIn, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlRememberMe, @NonNull ScrollView scrollView,
      @NonNull TextView txtChildToView, @NonNull TextView txtChildToViewTip,
      @NonNull TextView txtChildren, @NonNull TextView txtDefaultHomePage,
      @NonNull TextView txtDefaultHomePageTip, @NonNull TextView txtEnableFingerprint,
      @NonNull TextView txtFingerPrintSignIn, @NonNull TextView txtHeader,
      @NonNull TextView txtHomePage, @NonNull TextView txtNE, @NonNull TextView txtNEN,
      @NonNull TextView txtNETip, @NonNull TextView txtNewsFeed, @NonNull TextView txtNewsFeedTip,
      @NonNull TextView txtPassword, @NonNull TextView txtRememberMe,
      @NonNull TextView txtSignInSettings) {
    // bind fills these parameters positionally and most share a type with their neighbours, so
    // reordering two of the same type would compile yet bind the wrong views.
    this.rootView = rootView;
    this.imgButtonFingerPrint = imgButtonFingerPrint;
    this.imgButtonRememberMe = imgButtonRememberMe;
    this.llChildToView = llChildToView;
    this.llDefaultHomePage = llDefaultHomePage;
    this.llNE = llNE;
    this.llNewsFeed = llNewsFeed;
    this.rlChildren = rlChildren;
    this.rlChildrenContainer = rlChildrenContainer;
    this.rlChildrenUnderline = rlChildrenUnderline;
    this.rlDefaultHomePage = rlDefaultHomePage;
    this.rlDefaultHomePageContainer = rlDefaultHomePageContainer;
    this.rlDefaultHomePageUnderline = rlDefaultHomePageUnderline;
    this.rlFingerPrintSignIn = rlFingerPrintSignIn;
    this.rlHeader = rlHeader;
    this.rlRememberMe = rlRememberMe;
    this.scrollView = scrollView;
    this.txtChildToView = txtChildToView;
    this.txtChildToViewTip = txtChildToViewTip;
    this.txtChildren = txtChildren;
    this.txtDefaultHomePage = txtDefaultHomePage;
    this.txtDefaultHomePageTip = txtDefaultHomePageTip;
    this.txtEnableFingerprint = txtEnableFingerprint;
    this.txtFingerPrintSignIn = txtFingerPrintSignIn;
    this.txtHeader = txtHeader;
    this.txtHomePage = txtHomePage;
    this.txtNE = txtNE;
    this.txtNEN = txtNEN;
    this.txtNETip = txtNETip;
    this.txtNewsFeed = txtNewsFeed;
    this.txtNewsFeedTip = txtNewsFeedTip;
    this.txtPassword = txtPassword;
    this.txtRememberMe = txtRememberMe;
    this.txtSignInSettings = txtSignInSettings;
  }

  /**
   * The covariant return type gives callers the RelativeLayout directly while still meeting the
   * ViewBinding contract.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; the true branch calls addView on it.
   */
  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater uses parent only to build layout params and returns
    // the layout's own root; with true it would return parent, which bind would then search and
    // cast instead.
    View root = inflater.inflate(LayoutIds.fragment_settings, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps root, not parent, as the value handed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing required id, or ClassCastException if a
   * found view or rootView itself has a different class than its declared type.
   */
  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first id that is missing is reported below.
    int id;
    // A failed lookup breaks out of this block, leaving id equal to the id just tried; normal
    // completion returns from inside, so the code after the block runs only on failure. Example:
    // if rlChildrenUnderline is absent, the eight lookups before it succeeded, id equals
    // ViewIds.rlChildrenUnderline, and the message names that resource.
    missingId: {
      id = ViewIds.imgButtonFingerPrint;
      // findChildViewById returns null when no view below rootView has this id, and that null is
      // the only thing that ends the block early.
      ImageView imgButtonFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (imgButtonFingerPrint == null) {
        break missingId;
      }

      id = ViewIds.imgButtonRememberMe;
      ImageView imgButtonRememberMe = ViewBindings.findChildViewById(rootView, id);
      if (imgButtonRememberMe == null) {
        break missingId;
      }

      id = ViewIds.llChildToView;
      LinearLayout llChildToView = ViewBindings.findChildViewById(rootView, id);
      if (llChildToView == null) {
        break missingId;
      }

      id = ViewIds.llDefaultHomePage;
      LinearLayout llDefaultHomePage = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultHomePage == null) {
        break missingId;
      }

      id = ViewIds.llNE;
      LinearLayout llNE = ViewBindings.findChildViewById(rootView, id);
      if (llNE == null) {
        break missingId;
      }

      id = ViewIds.llNewsFeed;
      LinearLayout llNewsFeed = ViewBindings.findChildViewById(rootView, id);
      if (llNewsFeed == null) {
        break missingId;
      }

      // The order here follows the field order, not the layout tree, so when several ids are
      // missing only the earliest one in this sequence is reported.
      id = ViewIds.rlChildren;
      RelativeLayout rlChildren = ViewBindings.findChildViewById(rootView, id);
      if (rlChildren == null) {
        break missingId;
      }

      id = ViewIds.rlChildrenContainer;
      RelativeLayout rlChildrenContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlChildrenContainer == null) {
        break missingId;
      }

      id = ViewIds.rlChildrenUnderline;
      RelativeLayout rlChildrenUnderline = ViewBindings.findChildViewById(rootView, id);
      if (rlChildrenUnderline == null) {
        break missingId;
      }

      id = ViewIds.rlDefaultHomePage;
      RelativeLayout rlDefaultHomePage = ViewBindings.findChildViewById(rootView, id);
      if (rlDefaultHomePage == null) {
        break missingId;
      }

      id = ViewIds.rlDefaultHomePageContainer;
      RelativeLayout rlDefaultHomePageContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlDefaultHomePageContainer == null) {
        break missingId;
      }

      id = ViewIds.rlDefaultHomePageUnderline;
      RelativeLayout rlDefaultHomePageUnderline = ViewBindings.findChildViewById(rootView, id);
      if (rlDefaultHomePageUnderline == null) {
        break missingId;
      }

      id = ViewIds.rlFingerPrintSignIn;
      RelativeLayout rlFingerPrintSignIn = ViewBindings.findChildViewById(rootView, id);
      if (rlFingerPrintSignIn == null) {
        break missingId;
      }

      id = ViewIds.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = ViewIds.rlRememberMe;
      RelativeLayout rlRememberMe = ViewBindings.findChildViewById(rootView, id);
      if (rlRememberMe == null) {
        break missingId;
      }

      // A ScrollView is requested by id like any other child; it gets no special handling here.
      id = ViewIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.txtChildToView;
      TextView txtChildToView = ViewBindings.findChildViewById(rootView, id);
      if (txtChildToView == null) {
        break missingId;
      }

      id = ViewIds.txtChildToViewTip;
      TextView txtChildToViewTip = ViewBindings.findChildViewById(rootView, id);
      if (txtChildToViewTip == null) {
        break missingId;
      }

      id = ViewIds.txtChildren;
      TextView txtChildren = ViewBindings.findChildViewById(rootView, id);
      if (txtChildren == null) {
        break missingId;
      }

      id = ViewIds.txtDefaultHomePage;
      TextView txtDefaultHomePage = ViewBindings.findChildViewById(rootView, id);
      if (txtDefaultHomePage == null) {
        break missingId;
      }

      id = ViewIds.txtDefaultHomePageTip;
      TextView txtDefaultHomePageTip = ViewBindings.findChildViewById(rootView, id);
      if (txtDefaultHomePageTip == null) {
        break missingId;
      }

      id = ViewIds.txtEnableFingerprint;
      TextView txtEnableFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (txtEnableFingerprint == null) {
        break missingId;
      }

      id = ViewIds.txtFingerPrintSignIn;
      TextView txtFingerPrintSignIn = ViewBindings.findChildViewById(rootView, id);
      if (txtFingerPrintSignIn == null) {
        break missingId;
      }

      // The txtHeader and rlHeader lookups use the shared ViewIds constants, so they resolve to
      // whatever views in this layout carry those ids.
      id = ViewIds.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = ViewIds.txtHomePage;
      TextView txtHomePage = ViewBindings.findChildViewById(rootView, id);
      if (txtHomePage == null) {
        break missingId;
      }

      id = ViewIds.txtNE;
      TextView txtNE = ViewBindings.findChildViewById(rootView, id);
      if (txtNE == null) {
        break missingId;
      }

      id = ViewIds.txtNEN;
      TextView txtNEN = ViewBindings.findChildViewById(rootView, id);
      if (txtNEN == null) {
        break missingId;
      }

      id = ViewIds.txtNETip;
      TextView txtNETip = ViewBindings.findChildViewById(rootView, id);
      if (txtNETip == null) {
        break missingId;
      }

      id = ViewIds.txtNewsFeed;
      TextView txtNewsFeed = ViewBindings.findChildViewById(rootView, id);
      if (txtNewsFeed == null) {
        break missingId;
      }

      id = ViewIds.txtNewsFeedTip;
      TextView txtNewsFeedTip = ViewBindings.findChildViewById(rootView, id);
      if (txtNewsFeedTip == null) {
        break missingId;
      }

      id = ViewIds.txtPassword;
      TextView txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      id = ViewIds.txtRememberMe;
      TextView txtRememberMe = ViewBindings.findChildViewById(rootView, id);
      if (txtRememberMe == null) {
        break missingId;
      }

      id = ViewIds.txtSignInSettings;
      TextView txtSignInSettings = ViewBindings.findChildViewById(rootView, id);
      if (txtSignInSettings == null) {
        break missingId;
      }

      // Reached only after all thirty-three lookups have succeeded; the root cast happens here,
      // after the children have been searched.
      return new SettingsFragmentBinding((RelativeLayout) rootView, imgButtonFingerPrint,
          imgButtonRememberMe, llChildToView, llDefaultHomePage, llNE, llNewsFeed, rlChildren,
          rlChildrenContainer, rlChildrenUnderline, rlDefaultHomePage, rlDefaultHomePageContainer,
          rlDefaultHomePageUnderline, rlFingerPrintSignIn, rlHeader, rlRememberMe, scrollView,
          txtChildToView, txtChildToViewTip, txtChildren, txtDefaultHomePage, txtDefaultHomePageTip,
          txtEnableFingerprint, txtFingerPrintSignIn, txtHeader, txtHomePage, txtNE, txtNEN,
          txtNETip, txtNewsFeed, txtNewsFeedTip, txtPassword, txtRememberMe, txtSignInSettings);
    }
    // getResourceName converts the numeric id into its full package, type and entry name, so the
    // message is readable; this requires the id to be a defined resource.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure type for a missing view, so callers that catch binding
    // failures must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
