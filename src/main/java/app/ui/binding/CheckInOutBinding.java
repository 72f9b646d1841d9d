/*
 * Holds typed references to the views of the fragment_checkinout layout so callers can reach them
 * without repeated lookups. inflate builds the layout, optionally adds it to a parent, and hands
 * the root to bind. bind can also be called directly on a root inflated elsewhere. bind looks up
 * each of the 26 child views by its ViewIds entry in a fixed order. It either returns a binding
 * with every field set or throws a NullPointerException naming the first ID it could not find.
 * Every field is final and set once, in the constructor.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.brivolin.androidParents.utils.ShadowLayout;

public final class CheckInOutBinding implements ViewBinding {
  /**
   * The layout's top-level view itself, which bind receives rather than looks up by ID; getRoot
   * hands back this same object.
   */
  public final RelativeLayout rootLayout;

  public final ImageView imgCheckInTitle;

  public final ImageView imgQRCode;

  public final ImageView imgRequestCheckIn;

  public final LinearLayout llCheckInRequest;

  public final LinearLayout llCheckInTitle;

  public final LinearLayout llChildItemList;

  public final LinearLayout llContent;

  public final LinearLayout llQrCheckInContent;

  public final LinearLayout llQrCheckInRequest;

  public final LinearLayout llRequestCheckIn;

  public final LinearLayout rlCheckInRequest;

  public final RelativeLayout rlHeader;

  public final LinearLayout rlQrCheckIn;

  public final RelativeLayout rlRequestChildBody;

  public final ScrollView scrollView;

  public final ShadowLayout shadowCheckInRequest;

  public final ShadowLayout shadowCheckInTitle;

  public final ShadowLayout shadowQrCheckIn;

  public final TextView txtAvailable;

  public final TextView txtAvailableDescription;

  public final TextView txtCheckInRequestSubTitle;

  public final TextView txtCheckInTitle;

  public final TextView txtCheckInTitleContent;

  public final TextView txtHeader;

  public final TextView txtQrCheckInSubtitle;

  public final TextView txtRequestCheckIn;

  /**
   * Assigns each argument to the field of the same name with no checks, so anything a direct
   * caller passes, null included, is stored as is. Many neighbouring parameters share a type, such
   * as the seven LinearLayouts after imgRequestCheckIn, so swapping two of them still compiles but
   * binds the wrong views.
   */
  public CheckInOutBinding(RelativeLayout rootLayout, ImageView imgCheckInTitle,
      ImageView imgQRCode, ImageView imgRequestCheckIn, LinearLayout llCheckInRequest,
      LinearLayout llCheckInTitle, LinearLayout llChildItemList, LinearLayout llContent,
      LinearLayout llQrCheckInContent, LinearLayout llQrCheckInRequest,
      LinearLayout llRequestCheckIn, LinearLayout rlCheckInRequest, RelativeLayout rlHeader,
      LinearLayout rlQrCheckIn, RelativeLayout rlRequestChildBody, ScrollView scrollView,
      ShadowLayout shadowCheckInRequest, ShadowLayout shadowCheckInTitle,
      ShadowLayout shadowQrCheckIn, TextView txtAvailable, TextView txtAvailableDescription,
      TextView txtCheckInRequestSubTitle, TextView txtCheckInTitle, TextView txtCheckInTitleContent,
      TextView txtHeader, TextView txtQrCheckInSubtitle, TextView txtRequestCheckIn) {
    this.rootLayout = rootLayout;
    this.imgCheckInTitle = imgCheckInTitle;
    this.imgQRCode = imgQRCode;
    this.imgRequestCheckIn = imgRequestCheckIn;
    this.llCheckInRequest = llCheckInRequest;
    this.llCheckInTitle = llCheckInTitle;
    this.llChildItemList = llChildItemList;
    this.llContent = llContent;
    this.llQrCheckInContent = llQrCheckInContent;
    this.llQrCheckInRequest = llQrCheckInRequest;
    this.llRequestCheckIn = llRequestCheckIn;
    this.rlCheckInRequest = rlCheckInRequest;
    this.rlHeader = rlHeader;
    this.rlQrCheckIn = rlQrCheckIn;
    this.rlRequestChildBody = rlRequestChildBody;
    this.scrollView = scrollView;
    this.shadowCheckInRequest = shadowCheckInRequest;
    this.shadowCheckInTitle = shadowCheckInTitle;
    this.shadowQrCheckIn = shadowQrCheckIn;
    this.txtAvailable = txtAvailable;
    this.txtAvailableDescription = txtAvailableDescription;
    this.txtCheckInRequestSubTitle = txtCheckInRequestSubTitle;
    this.txtCheckInTitle = txtCheckInTitle;
    this.txtCheckInTitleContent = txtCheckInTitleContent;
    this.txtHeader = txtHeader;
    this.txtQrCheckInSubtitle = txtQrCheckInSubtitle;
    this.txtRequestCheckIn = txtRequestCheckIn;
  }

  /**
   * The labeled block lets any failed lookup jump to the single error path after it with one
   * break, instead of needing a separate throw for each view.
   */
  public static CheckInOutBinding bind(View rootView) {
    // Reassigned just before each lookup and never after a failure, so when the block is left
    // early it holds exactly the ID of the view that was missing.
    int id;
    missingId:
    {
      // Lookups run in field order and stop at the first miss, so if both imgCheckInTitle and
      // txtHeader were absent, only imgCheckInTitle's ID would be reported.
      id = ViewIds.imgCheckInTitle;
      ImageView imgCheckInTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckInTitle == null) {
        break missingId;
      }

      id = ViewIds.imgQRCode;
      ImageView imgQRCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQRCode == null) {
        break missingId;
      }

      id = ViewIds.imgRequestCheckIn;
      ImageView imgRequestCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (imgRequestCheckIn == null) {
        break missingId;
      }

      id = ViewIds.llCheckInRequest;
      LinearLayout llCheckInRequest = ViewBindings.findChildViewById(rootView, id);
      if (llCheckInRequest == null) {
        break missingId;
      }

      id = ViewIds.llCheckInTitle;
      LinearLayout llCheckInTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCheckInTitle == null) {
        break missingId;
      }

      id = ViewIds.llChildItemList;
      LinearLayout llChildItemList = ViewBindings.findChildViewById(rootView, id);
      if (llChildItemList == null) {
        break missingId;
      }

      id = ViewIds.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = ViewIds.llQrCheckInContent;
      LinearLayout llQrCheckInContent = ViewBindings.findChildViewById(rootView, id);
      if (llQrCheckInContent == null) {
        break missingId;
      }

      id = ViewIds.llQrCheckInRequest;
      LinearLayout llQrCheckInRequest = ViewBindings.findChildViewById(rootView, id);
      if (llQrCheckInRequest == null) {
        break missingId;
      }

      id = ViewIds.llRequestCheckIn;
      LinearLayout llRequestCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (llRequestCheckIn == null) {
        break missingId;
      }

      // rlCheckInRequest and rlQrCheckIn are typed LinearLayout here and in their fields, so the
      // views with these IDs in the layout must be LinearLayouts for the assignment to succeed.
      id = ViewIds.rlCheckInRequest;
      LinearLayout rlCheckInRequest = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckInRequest == null) {
        break missingId;
      }

      id = ViewIds.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = ViewIds.rlQrCheckIn;
      LinearLayout rlQrCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (rlQrCheckIn == null) {
        break missingId;
      }

      id = ViewIds.rlRequestChildBody;
      RelativeLayout rlRequestChildBody = ViewBindings.findChildViewById(rootView, id);
      if (rlRequestChildBody == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.shadowCheckInRequest;
      ShadowLayout shadowCheckInRequest = ViewBindings.findChildViewById(rootView, id);
      if (shadowCheckInRequest == null) {
        break missingId;
      }

      id = ViewIds.shadowCheckInTitle;
      ShadowLayout shadowCheckInTitle = ViewBindings.findChildViewById(rootView, id);
      if (shadowCheckInTitle == null) {
        break missingId;
      }

      id = ViewIds.shadowQrCheckIn;
      ShadowLayout shadowQrCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (shadowQrCheckIn == null) {
        break missingId;
      }

      id = ViewIds.txtAvailable;
      TextView txtAvailable = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailable == null) {
        break missingId;
      }

      id = ViewIds.txtAvailableDescription;
      TextView txtAvailableDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailableDescription == null) {
        break missingId;
      }

      id = ViewIds.txtCheckInRequestSubTitle;
      TextView txtCheckInRequestSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckInRequestSubTitle == null) {
        break missingId;
      }

      id = ViewIds.txtCheckInTitle;
      TextView txtCheckInTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckInTitle == null) {
        break missingId;
      }

      id = ViewIds.txtCheckInTitleContent;
      TextView txtCheckInTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckInTitleContent == null) {
        break missingId;
      }

      id = ViewIds.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = ViewIds.txtQrCheckInSubtitle;
      TextView txtQrCheckInSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtQrCheckInSubtitle == null) {
        break missingId;
      }

      id = ViewIds.txtRequestCheckIn;
      TextView txtRequestCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestCheckIn == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned a view. The root is cast rather than looked up,
      // so the layout's top-level view must be a RelativeLayout, or this throws
      // ClassCastException.
      return new CheckInOutBinding((RelativeLayout) rootView, imgCheckInTitle, imgQRCode,
          imgRequestCheckIn, llCheckInRequest, llCheckInTitle, llChildItemList, llContent,
          llQrCheckInContent, llQrCheckInRequest, llRequestCheckIn, rlCheckInRequest, rlHeader,
          rlQrCheckIn, rlRequestChildBody, scrollView, shadowCheckInRequest, shadowCheckInTitle,
          shadowQrCheckIn, txtAvailable, txtAvailableDescription, txtCheckInRequestSubTitle,
          txtCheckInTitle, txtCheckInTitleContent, txtHeader, txtQrCheckInSubtitle, txtRequestCheckIn);
    }
    // Reachable only through a break, so id is the failing lookup's ID; getResourceName turns it
    // into the readable package:type/name form for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    // A layout that lacks any view this binding requires fails here at bind time, rather than
    // later when a null field is touched.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds the
   * view itself when asked. parent must be non-null whenever attachToParent is true, or addView
   * throws.
   */
  public static CheckInOutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_checkinout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only once the root is already inside
    // parent.
    return bind(root);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
