/*
 * Wraps the confirm popup layout, whose LinearLayout root holds nested LinearLayout and
 * RelativeLayout containers and separators, cancel and submit Buttons, a SignatureView, a title
 * TextView, and two TextView groups: txtHeader with txtData1 to txtData4, and txtSignHeader with
 * txtSignData1 to txtSignData4. inflate creates the tree from popup_confirm and passes its root to
 * bind. bind resolves all 26 child views by ID before the constructor stores them. Every instance
 * therefore carries a full set of non-null references. bind alone can wrap a tree inflated
 * elsewhere, provided its root is a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivolin.androidParents.component.SignatureView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupConfirmBinding implements ViewBinding {
  /**
   * The object passed to bind and returned by getRoot; popupContainer and contentContainer are
   * separate descendants, because findChildViewById searches the root's children and never matches
   * the root itself.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final RelativeLayout bottomSeparator;

  @NonNull
  public final RelativeLayout bottomSignSeparator;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RelativeLayout cancelContainer;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout llSection1Output;

  @NonNull
  public final LinearLayout llSection2;

  @NonNull
  public final LinearLayout llSection2Output;

  /**
   * Typed SignatureView, so the view under this ID must be that class or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final SignatureView parentSignature;

  @NonNull
  public final LinearLayout popupContainer;

  @NonNull
  public final TextView popupTitle;

  @NonNull
  public final RelativeLayout rlParentSignatureContainer;

  @NonNull
  public final RelativeLayout section2Separator;

  @NonNull
  public final RelativeLayout submitContainer;

  @NonNull
  public final TextView txtData1;

  @NonNull
  public final TextView txtData2;

  @NonNull
  public final TextView txtData3;

  @NonNull
  public final TextView txtData4;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtSignData1;

  @NonNull
  public final TextView txtSignData2;

  @NonNull
  public final TextView txtSignData3;

  @NonNull
  public final TextView txtSignData4;

  @NonNull
  public final TextView txtSignHeader;

  /**
   * All 27 parameters are positional, and eleven are TextViews, seven LinearLayouts and six
   * RelativeLayouts, so a reorder here that is not mirrored in bind still compiles and wires
   * fields to the wrong views, for example txtData1 to the view meant for txtSignData1.
   */
  public PopupConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull RelativeLayout bottomSeparator,
      @NonNull RelativeLayout bottomSignSeparator, @NonNull Button btnCancel,
      @NonNull Button btnSubmit, @NonNull RelativeLayout cancelContainer,
      @NonNull LinearLayout contentContainer, @NonNull LinearLayout llSection1Output,
      @NonNull LinearLayout llSection2, @NonNull LinearLayout llSection2Output,
      @NonNull SignatureView parentSignature, @NonNull LinearLayout popupContainer,
      @NonNull TextView popupTitle, @NonNull RelativeLayout rlParentSignatureContainer,
      @NonNull RelativeLayout section2Separator, @NonNull RelativeLayout submitContainer,
      @NonNull TextView txtData1, @NonNull TextView txtData2, @NonNull TextView txtData3,
      @NonNull TextView txtData4, @NonNull TextView txtHeader, @NonNull TextView txtSignData1,
      @NonNull TextView txtSignData2, @NonNull TextView txtSignData3, @NonNull TextView txtSignData4,
      @NonNull TextView txtSignHeader) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomSeparator = bottomSeparator;
    this.bottomSignSeparator = bottomSignSeparator;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.cancelContainer = cancelContainer;
    this.contentContainer = contentContainer;
    this.llSection1Output = llSection1Output;
    this.llSection2 = llSection2;
    this.llSection2Output = llSection2Output;
    this.parentSignature = parentSignature;
    this.popupContainer = popupContainer;
    this.popupTitle = popupTitle;
    this.rlParentSignatureContainer = rlParentSignatureContainer;
    this.section2Separator = section2Separator;
    this.submitContainer = submitContainer;
    this.txtData1 = txtData1;
    this.txtData2 = txtData2;
    this.txtData3 = txtData3;
    this.txtData4 = txtData4;
    this.txtHeader = txtHeader;
    this.txtSignData1 = txtSignData1;
    this.txtSignData2 = txtSignData2;
    this.txtSignData3 = txtSignData3;
    this.txtSignData4 = txtSignData4;
    this.txtSignHeader = txtSignHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind, the outermost view of the tree, not popupContainer.
    return rootView;
  }

  @NonNull
  public static PopupConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent: the inflater then has no container to derive root
    // layout parameters from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the inflated root itself;
    // attaching happens by hand afterwards, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(LayoutIds.popup_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each of the 26 steps records its ID in id before searching, so a break out of this block
    // leaves exactly the ID of the first absent view. The steps run in alphabetical order of ID
    // name, which fixes which view is reported when several are missing.
    missingId: {
      id = ViewIds.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = ViewIds.bottomSeparator;
      RelativeLayout bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = ViewIds.bottomSignSeparator;
      RelativeLayout bottomSignSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSignSeparator == null) {
        break missingId;
      }

      id = ViewIds.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ViewIds.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = ViewIds.cancelContainer;
      RelativeLayout cancelContainer = ViewBindings.findChildViewById(rootView, id);
      if (cancelContainer == null) {
        break missingId;
      }

      id = ViewIds.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.llSection1Output;
      LinearLayout llSection1Output = ViewBindings.findChildViewById(rootView, id);
      if (llSection1Output == null) {
        break missingId;
      }

      id = ViewIds.llSection2;
      LinearLayout llSection2 = ViewBindings.findChildViewById(rootView, id);
      if (llSection2 == null) {
        break missingId;
      }

      id = ViewIds.llSection2Output;
      LinearLayout llSection2Output = ViewBindings.findChildViewById(rootView, id);
      if (llSection2Output == null) {
        break missingId;
      }

      id = ViewIds.parentSignature;
      // findChildViewById returns its generic type unchecked, so a view here that is not a
      // SignatureView throws ClassCastException at this assignment rather than producing null.
      SignatureView parentSignature = ViewBindings.findChildViewById(rootView, id);
      if (parentSignature == null) {
        break missingId;
      }

      id = ViewIds.popupContainer;
      LinearLayout popupContainer = ViewBindings.findChildViewById(rootView, id);
      if (popupContainer == null) {
        break missingId;
      }

      id = ViewIds.popupTitle;
      TextView popupTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      id = ViewIds.rlParentSignatureContainer;
      RelativeLayout rlParentSignatureContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlParentSignatureContainer == null) {
        break missingId;
      }

      id = ViewIds.section2Separator;
      RelativeLayout section2Separator = ViewBindings.findChildViewById(rootView, id);
      if (section2Separator == null) {
        break missingId;
      }

      id = ViewIds.submitContainer;
      RelativeLayout submitContainer = ViewBindings.findChildViewById(rootView, id);
      if (submitContainer == null) {
        break missingId;
      }

      id = ViewIds.txtData1;
      TextView txtData1 = ViewBindings.findChildViewById(rootView, id);
      if (txtData1 == null) {
        break missingId;
      }

      id = ViewIds.txtData2;
      TextView txtData2 = ViewBindings.findChildViewById(rootView, id);
      if (txtData2 == null) {
        break missingId;
      }

      // For example, a layout lacking txtData3 stops here after 18 successful lookups and reports
      // that ID, whatever later views are also absent.
      id = ViewIds.txtData3;
      TextView txtData3 = ViewBindings.findChildViewById(rootView, id);
      if (txtData3 == null) {
        break missingId;
      }

      id = ViewIds.txtData4;
      TextView txtData4 = ViewBindings.findChildViewById(rootView, id);
      if (txtData4 == null) {
        break missingId;
      }

      id = ViewIds.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = ViewIds.txtSignData1;
      TextView txtSignData1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSignData1 == null) {
        break missingId;
      }

      id = ViewIds.txtSignData2;
      TextView txtSignData2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSignData2 == null) {
        break missingId;
      }

      id = ViewIds.txtSignData3;
      TextView txtSignData3 = ViewBindings.findChildViewById(rootView, id);
      if (txtSignData3 == null) {
        break missingId;
      }

      id = ViewIds.txtSignData4;
      TextView txtSignData4 = ViewBindings.findChildViewById(rootView, id);
      if (txtSignData4 == null) {
        break missingId;
      }

      id = ViewIds.txtSignHeader;
      TextView txtSignHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtSignHeader == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a non-LinearLayout root with all
      // children present throws ClassCastException, not the missing-view error.
      return new PopupConfirmBinding((LinearLayout) rootView, bottomContainer, bottomSeparator,
          bottomSignSeparator, btnCancel, btnSubmit, cancelContainer, contentContainer,
          llSection1Output, llSection2, llSection2Output, parentSignature, popupContainer,
          popupTitle, rlParentSignatureContainer, section2Separator, submitContainer, txtData1,
          txtData2, txtData3, txtData4, txtHeader, txtSignData1, txtSignData2, txtSignData3,
          txtSignData4, txtSignHeader);
    }
    // getResourceName gives the package:type/entry form of the saved ID; an ID the resources
    // cannot resolve raises Resources.NotFoundException here before the NullPointerException is
    // built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
