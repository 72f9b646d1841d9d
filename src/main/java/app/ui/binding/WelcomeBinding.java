/*
 * Ties the views of the welcome layout to typed fields, so callers reach each one without doing
 * their own lookups. inflate builds the view tree from LayoutIds.activity_welcome, can add it to a
 * parent, and passes the root to bind. bind looks up all 45 child views by their ViewIds
 * constants, one after another in a fixed order, and builds the binding only when every lookup
 * succeeds. The first lookup that finds nothing stops the chain and becomes a NullPointerException
 * that names that view's resource. A finished binding holds final references and never queries the
 * tree again, and getRoot returns the tree's root as a RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/** View binding for `activity_welcome.xml`. */
public final class WelcomeBinding implements ViewBinding {
  /**
   * Root of the bound tree: the same object bind received, cast to RelativeLayout, and the value
   * getRoot returns. Every other field holds a view found beneath it.
   */
  public final RelativeLayout rootLayout;
  /**
   * The fields from here down are filled through bind's null checks, so a binding from bind or
   * inflate never holds a null view. A binding built directly through the constructor carries
   * whatever was passed in.
   */
  public final Button btnNext;
  public final Button btnPrevious;
  public final LinearLayout buttonContainer;
  public final ImageView headerTitle;
  public final ImageView imgButtonFingerPrint;
  public final ImageView imgButtonRememberMe;
  public final ImageView imgEmergency;
  public final ImageView imgItemEmail;
  public final ImageView imgItemNotification;
  public final LinearLayout llBottom;
  public final LinearLayout llChildToView;
  public final LinearLayout llContainer;
  public final LinearLayout llDefaultHomePage;
  public final LinearLayout llEmergency;
  public final LinearLayout llHeader;
  public final LinearLayout llNotificationSettings;
  public final LinearLayout llRecyclerHeader;
  public final LinearLayout llSignInSettings;
  public final LinearLayout llWelcomeNotification;
  public final LinearLayout llWelcomeSignIn;
  /**
   * Only the view reference is held here. No adapter or layout manager is set anywhere in this
   * class, so callers must supply them before the list shows anything.
   */
  public final RecyclerView recyclerNotification;
  public final RelativeLayout rlCategory;
  public final RelativeLayout rlCategoryUnderline;
  public final RelativeLayout rlChildren;
  public final RelativeLayout rlChildrenUnderline;
  public final RelativeLayout rlFingerPrintSignIn;
  public final RelativeLayout rlRememberMe;
  public final RelativeLayout rlSeperator;
  public final ScrollView scrollContainer;
  public final TextView txtCategory;
  public final TextView txtChanageLater;
  public final TextView txtChanageLater2;
  public final TextView txtChildToView;
  public final TextView txtChildToViewTip;
  public final TextView txtChildren;
  public final TextView txtDefaultHomePage;
  public final TextView txtDefaultHomePageTip;
  public final TextView txtEmergency;
  public final TextView txtEmergencyTip;
  public final TextView txtEnableFingerprint;
  public final TextView txtFingerPrintSignIn;
  public final TextView txtNotificationButtons;
  public final TextView txtPassword;
  public final TextView txtRememberMe;
  public final TextView txtSignInButtons;

  /**
   * Stores each reference as given, with no checks and no lookups. The parameter order matches the
   * field order and the argument order in bind. Many parameters share a type, so swapping two of
   * the same type still compiles but binds the wrong view. Any new view must therefore go in at
   * the same position in all three places.
   */
  public WelcomeBinding(
      RelativeLayout rootLayout,
      Button btnNext,
      Button btnPrevious,
      LinearLayout buttonContainer,
      ImageView headerTitle,
      ImageView imgButtonFingerPrint,
      ImageView imgButtonRememberMe,
      ImageView imgEmergency,
      ImageView imgItemEmail,
      ImageView imgItemNotification,
      LinearLayout llBottom,
      LinearLayout llChildToView,
      LinearLayout llContainer,
      LinearLayout llDefaultHomePage,
      LinearLayout llEmergency,
      LinearLayout llHeader,
      LinearLayout llNotificationSettings,
      LinearLayout llRecyclerHeader,
      LinearLayout llSignInSettings,
      LinearLayout llWelcomeNotification,
      LinearLayout llWelcomeSignIn,
      RecyclerView recyclerNotification,
      RelativeLayout rlCategory,
      RelativeLayout rlCategoryUnderline,
      RelativeLayout rlChildren,
      RelativeLayout rlChildrenUnderline,
      RelativeLayout rlFingerPrintSignIn,
      RelativeLayout rlRememberMe,
      RelativeLayout rlSeperator,
      ScrollView scrollContainer,
      TextView txtCategory,
      TextView txtChanageLater,
      TextView txtChanageLater2,
      TextView txtChildToView,
      TextView txtChildToViewTip,
      TextView txtChildren,
      TextView txtDefaultHomePage,
      TextView txtDefaultHomePageTip,
      TextView txtEmergency,
      TextView txtEmergencyTip,
      TextView txtEnableFingerprint,
      TextView txtFingerPrintSignIn,
      TextView txtNotificationButtons,
      TextView txtPassword,
      TextView txtRememberMe,
      TextView txtSignInButtons) {
    // Plain assignments into final fields, so each view reference stays fixed for the life of the
    // binding, even if the tree changes later.
    this.rootLayout = rootLayout;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.buttonContainer = buttonContainer;
    this.headerTitle = headerTitle;
    this.imgButtonFingerPrint = imgButtonFingerPrint;
    this.imgButtonRememberMe = imgButtonRememberMe;
    this.imgEmergency = imgEmergency;
    this.imgItemEmail = imgItemEmail;
    this.imgItemNotification = imgItemNotification;
    this.llBottom = llBottom;
    this.llChildToView = llChildToView;
    this.llContainer = llContainer;
    this.llDefaultHomePage = llDefaultHomePage;
    this.llEmergency = llEmergency;
    this.llHeader = llHeader;
    this.llNotificationSettings = llNotificationSettings;
    this.llRecyclerHeader = llRecyclerHeader;
    this.llSignInSettings = llSignInSettings;
    this.llWelcomeNotification = llWelcomeNotification;
    this.llWelcomeSignIn = llWelcomeSignIn;
    this.recyclerNotification = recyclerNotification;
    this.rlCategory = rlCategory;
    this.rlCategoryUnderline = rlCategoryUnderline;
    this.rlChildren = rlChildren;
    this.rlChildrenUnderline = rlChildrenUnderline;
    this.rlFingerPrintSignIn = rlFingerPrintSignIn;
    this.rlRememberMe = rlRememberMe;
    this.rlSeperator = rlSeperator;
    this.scrollContainer = scrollContainer;
    this.txtCategory = txtCategory;
    this.txtChanageLater = txtChanageLater;
    this.txtChanageLater2 = txtChanageLater2;
    this.txtChildToView = txtChildToView;
    this.txtChildToViewTip = txtChildToViewTip;
    this.txtChildren = txtChildren;
    this.txtDefaultHomePage = txtDefaultHomePage;
    this.txtDefaultHomePageTip = txtDefaultHomePageTip;
    this.txtEmergency = txtEmergency;
    this.txtEmergencyTip = txtEmergencyTip;
    this.txtEnableFingerprint = txtEnableFingerprint;
    this.txtFingerPrintSignIn = txtFingerPrintSignIn;
    this.txtNotificationButtons = txtNotificationButtons;
    this.txtPassword = txtPassword;
    this.txtRememberMe = txtRememberMe;
    this.txtSignInButtons = txtSignInButtons;
  }

  /**
   * Narrows the View return type declared by ViewBinding to RelativeLayout, so callers can use
   * layout-specific methods on the root without a cast.
   */
  @Override
  public RelativeLayout getRoot() {
    // Returns the stored root rather than doing a fresh lookup, so this is always the view that
    // bind was given.
    return rootLayout;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent the inflater has no
   * ViewGroup from which to generate layout params, so the root's layout attributes do not become
   * LayoutParams until some container supplies them.
   */
  public static WelcomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WelcomeBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attaching is wanted. That way the inflater
    // returns the inflated root itself rather than parent, which is what bind needs, while a
    // non-null parent still supplies layout params for it. Attaching is then done by hand below.
    View root = inflater.inflate(LayoutIds.activity_welcome, parent, false);
    // parent is dereferenced only on this branch, so passing null together with attachToParent
    // false is accepted, while true requires a real parent.
    if (attachToParent) {
      // addView with a single argument appends the root as the last child and keeps the layout
      // params produced during inflation.
      parent.addView(root);
    }
    // If the layout lacks any required view, the NullPointerException from bind propagates out of
    // inflate. When attachToParent was true, the root has already been added to parent by that
    // point.
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a RelativeLayout and that contains every required ID.
   * Lookups run in field order, each nested inside the success branch of the one before, so the
   * first absent view ends the search and later views are never looked up. For example, if btnNext
   * and btnPrevious are found but buttonContainer is not, the third check fails. Control then
   * drops out of all the nesting with id equal to ViewIds.buttonContainer, and the exception names
   * that resource.
   */
  public static WelcomeBinding bind(View rootView) {
    // Declared before the chain and overwritten just before each lookup, never after it, so when a
    // check fails it still holds the ID that was just searched for.
    int id;
    id = ViewIds.btnNext;
    // ViewBindings.findChildViewById searches the children of rootView, so an ID carried only by
    // rootView itself does not count as found. The generic result is cast to the type of the local
    // variable, so a view with the right ID but a different class fails with ClassCastException
    // here.
    Button btnNext = ViewBindings.findChildViewById(rootView, id);
    // A missing view skips every remaining lookup instead of continuing, so only one missing ID is
    // ever reported, even when several are absent.
    if (btnNext != null) {
      id = ViewIds.btnPrevious;
      Button btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious != null) {
        id = ViewIds.buttonContainer;
        LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
        if (buttonContainer != null) {
          id = ViewIds.headerTitle;
          ImageView headerTitle = ViewBindings.findChildViewById(rootView, id);
          if (headerTitle != null) {
            id = ViewIds.imgButtonFingerPrint;
            ImageView imgButtonFingerPrint = ViewBindings.findChildViewById(rootView, id);
            if (imgButtonFingerPrint != null) {
              id = ViewIds.imgButtonRememberMe;
              ImageView imgButtonRememberMe = ViewBindings.findChildViewById(rootView, id);
              if (imgButtonRememberMe != null) {
                id = ViewIds.imgEmergency;
                ImageView imgEmergency = ViewBindings.findChildViewById(rootView, id);
                if (imgEmergency != null) {
                  id = ViewIds.imgItemEmail;
                  ImageView imgItemEmail = ViewBindings.findChildViewById(rootView, id);
                  if (imgItemEmail != null) {
                    id = ViewIds.imgItemNotification;
                    ImageView imgItemNotification = ViewBindings.findChildViewById(rootView, id);
                    if (imgItemNotification != null) {
                      id = ViewIds.llBottom;
                      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
                      if (llBottom != null) {
                        id = ViewIds.llChildToView;
                        LinearLayout llChildToView = ViewBindings.findChildViewById(rootView, id);
                        if (llChildToView != null) {
                          id = ViewIds.llContainer;
                          LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
                          if (llContainer != null) {
                            id = ViewIds.llDefaultHomePage;
                            LinearLayout llDefaultHomePage = ViewBindings.findChildViewById(rootView, id);
                            if (llDefaultHomePage != null) {
                              id = ViewIds.llEmergency;
                              LinearLayout llEmergency = ViewBindings.findChildViewById(rootView, id);
                              if (llEmergency != null) {
                                id = ViewIds.llHeader;
                                LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
                                if (llHeader != null) {
                                  id = ViewIds.llNotificationSettings;
                                  LinearLayout llNotificationSettings = ViewBindings.findChildViewById(rootView, id);
                                  if (llNotificationSettings != null) {
                                    id = ViewIds.llRecyclerHeader;
                                    LinearLayout llRecyclerHeader = ViewBindings.findChildViewById(rootView, id);
                                    if (llRecyclerHeader != null) {
                                      id = ViewIds.llSignInSettings;
                                      LinearLayout llSignInSettings = ViewBindings.findChildViewById(rootView, id);
                                      if (llSignInSettings != null) {
                                        id = ViewIds.llWelcomeNotification;
                                        LinearLayout llWelcomeNotification = ViewBindings.findChildViewById(rootView, id);
                                        if (llWelcomeNotification != null) {
                                          id = ViewIds.llWelcomeSignIn;
                                          LinearLayout llWelcomeSignIn = ViewBindings.findChildViewById(rootView, id);
                                          if (llWelcomeSignIn != null) {
                                            // From here on, the nesting continues at the same
                                            // indentation, but each if still opens a scope that
                                            // closes at the end of bind. The return statement sits
                                            // inside all 45 of these scopes.
                                            id = ViewIds.recyclerNotification;
                                            RecyclerView recyclerNotification = ViewBindings.findChildViewById(rootView, id);
                                            if (recyclerNotification != null) {
                                            id = ViewIds.rlCategory;
                                            RelativeLayout rlCategory = ViewBindings.findChildViewById(rootView, id);
                                            if (rlCategory != null) {
                                            id = ViewIds.rlCategoryUnderline;
                                            RelativeLayout rlCategoryUnderline = ViewBindings.findChildViewById(rootView, id);
                                            if (rlCategoryUnderline != null) {
                                            id = ViewIds.rlChildren;
                                            RelativeLayout rlChildren = ViewBindings.findChildViewById(rootView, id);
                                            if (rlChildren != null) {
                                            id = ViewIds.rlChildrenUnderline;
                                            RelativeLayout rlChildrenUnderline = ViewBindings.findChildViewById(rootView, id);
                                            if (rlChildrenUnderline != null) {
                                            id = ViewIds.rlFingerPrintSignIn;
                                            RelativeLayout rlFingerPrintSignIn = ViewBindings.findChildViewById(rootView, id);
                                            if (rlFingerPrintSignIn != null) {
                                            id = ViewIds.rlRememberMe;
                                            RelativeLayout rlRememberMe = ViewBindings.findChildViewById(rootView, id);
                                            if (rlRememberMe != null) {
                                            id = ViewIds.rlSeperator;
                                            RelativeLayout rlSeperator = ViewBindings.findChildViewById(rootView, id);
                                            if (rlSeperator != null) {
                                            id = ViewIds.scrollContainer;
                                            ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
                                            if (scrollContainer != null) {
                                            id = ViewIds.txtCategory;
                                            TextView txtCategory = ViewBindings.findChildViewById(rootView, id);
                                            if (txtCategory != null) {
                                            id = ViewIds.txtChanageLater;
                                            TextView txtChanageLater = ViewBindings.findChildViewById(rootView, id);
                                            if (txtChanageLater != null) {
                                            id = ViewIds.txtChanageLater2;
                                            TextView txtChanageLater2 = ViewBindings.findChildViewById(rootView, id);
                                            if (txtChanageLater2 != null) {
                                            id = ViewIds.txtChildToView;
                                            TextView txtChildToView = ViewBindings.findChildViewById(rootView, id);
                                            if (txtChildToView != null) {
                                            id = ViewIds.txtChildToViewTip;
                                            TextView txtChildToViewTip = ViewBindings.findChildViewById(rootView, id);
                                            if (txtChildToViewTip != null) {
                                            id = ViewIds.txtChildren;
                                            TextView txtChildren = ViewBindings.findChildViewById(rootView, id);
                                            if (txtChildren != null) {
                                            id = ViewIds.txtDefaultHomePage;
                                            TextView txtDefaultHomePage = ViewBindings.findChildViewById(rootView, id);
                                            if (txtDefaultHomePage != null) {
                                            id = ViewIds.txtDefaultHomePageTip;
                                            TextView txtDefaultHomePageTip = ViewBindings.findChildViewById(rootView, id);
                                            if (txtDefaultHomePageTip != null) {
                                            id = ViewIds.txtEmergency;
                                            TextView txtEmergency = ViewBindings.findChildViewById(rootView, id);
                                            if (txtEmergency != null) {
                                            id = ViewIds.txtEmergencyTip;
                                            TextView txtEmergencyTip = ViewBindings.findChildViewById(rootView, id);
                                            if (txtEmergencyTip != null) {
                                            id = ViewIds.txtEnableFingerprint;
                                            TextView txtEnableFingerprint = ViewBindings.findChildViewById(rootView, id);
                                            if (txtEnableFingerprint != null) {
                                            id = ViewIds.txtFingerPrintSignIn;
                                            TextView txtFingerPrintSignIn = ViewBindings.findChildViewById(rootView, id);
                                            if (txtFingerPrintSignIn != null) {
                                            id = ViewIds.txtNotificationButtons;
                                            TextView txtNotificationButtons = ViewBindings.findChildViewById(rootView, id);
                                            if (txtNotificationButtons != null) {
                                            id = ViewIds.txtPassword;
                                            TextView txtPassword = ViewBindings.findChildViewById(rootView, id);
                                            if (txtPassword != null) {
                                            id = ViewIds.txtRememberMe;
                                            TextView txtRememberMe = ViewBindings.findChildViewById(rootView, id);
                                            if (txtRememberMe != null) {
                                            id = ViewIds.txtSignInButtons;
                                            TextView txtSignInButtons = ViewBindings.findChildViewById(rootView, id);
                                            // Last check. Reaching the body means all 45 child
                                            // lookups returned non-null views.
                                            if (txtSignInButtons != null) {
                                            // The cast runs only after every lookup has succeeded.
                                            // A root that is not a RelativeLayout therefore fails
                                            // with ClassCastException instead of the missing-view
                                            // error, and only when every child is present.
                                            return new WelcomeBinding((RelativeLayout) rootView, btnNext,
                                            btnPrevious,
                                            buttonContainer,
                                            headerTitle,
                                            imgButtonFingerPrint,
                                            imgButtonRememberMe,
                                            imgEmergency,
                                            imgItemEmail,
                                            imgItemNotification,
                                            llBottom,
                                            llChildToView,
                                            llContainer,
                                            llDefaultHomePage,
                                            llEmergency,
                                            llHeader,
                                            llNotificationSettings,
                                            llRecyclerHeader,
                                            llSignInSettings,
                                            llWelcomeNotification,
                                            llWelcomeSignIn,
                                            recyclerNotification,
                                            rlCategory,
                                            rlCategoryUnderline,
                                            rlChildren,
                                            rlChildrenUnderline,
                                            rlFingerPrintSignIn,
                                            rlRememberMe,
                                            rlSeperator,
                                            scrollContainer,
                                            txtCategory,
                                            txtChanageLater,
                                            txtChanageLater2,
                                            txtChildToView,
                                            txtChildToViewTip,
                                            txtChildren,
                                            txtDefaultHomePage,
                                            txtDefaultHomePageTip,
                                            txtEmergency,
                                            txtEmergencyTip,
                                            txtEnableFingerprint,
                                            txtFingerPrintSignIn,
                                            txtNotificationButtons,
                                            txtPassword,
                                            txtRememberMe,
                                            txtSignInButtons);
                                            }}}}}
                                            }}}}}
                                            }}}}}
                                            }}}}}
                                            }}}}}
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // "id" still holds the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full name in package:type/entry form, so the message points to the
    // exact layout entry. No binding is returned, and no instance is ever partly assigned, because
    // the constructor is never reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
