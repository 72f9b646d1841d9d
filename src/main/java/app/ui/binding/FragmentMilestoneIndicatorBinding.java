/*
 * Binds the milestone indicator layout, exposing its back control, header rows, scrolling content
 * area, shadowed details container, category row with status image, and the title, date and
 * category texts as typed fields. inflate builds the view tree and hands the new root to bind.
 * bind resolves fourteen children by id through ViewBindings and constructs the binding only when
 * every one is present. Otherwise it throws a NullPointerException naming the first absent id.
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

import com.brivolin.androidParents.utils.ShadowLayout;
import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class FragmentMilestoneIndicatorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Typed as a LinearLayout, not a Button, so callers work with it through LinearLayout and View
   * methods.
   */
  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final ImageView imgCategoryStatus;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llContents;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final ScrollView scrollView;

  /**
   * findChildViewById returns a generic view type, so a view with this id that is not a
   * ShadowLayout fails with ClassCastException at this assignment in bind.
   */
  @NonNull
  public final ShadowLayout shadowDetails;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtMainTitle;

  public FragmentMilestoneIndicatorBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout btnBack, @NonNull ImageView imgCategoryStatus,
      @NonNull LinearLayout llCategory, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llContents,
      @NonNull LinearLayout llHeader, @NonNull RelativeLayout rlHeader,
      @NonNull ScrollView scrollView, @NonNull ShadowLayout shadowDetails,
      @NonNull TextView txtCategory, @NonNull TextView txtDate, @NonNull TextView txtHeader,
      @NonNull TextView txtMainTitle) {
    this.root = root;
    this.btnBack = btnBack;
    this.imgCategoryStatus = imgCategoryStatus;
    this.llCategory = llCategory;
    this.llContainer = llContainer;
    this.llContent = llContent;
    this.llContents = llContents;
    this.llHeader = llHeader;
    this.rlHeader = rlHeader;
    this.scrollView = scrollView;
    this.shadowDetails = shadowDetails;
    this.txtCategory = txtCategory;
    this.txtDate = txtDate;
    this.txtHeader = txtHeader;
    this.txtMainTitle = txtMainTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The outer RelativeLayout of the layout, which is a separate view from rlHeader, a child
    // found by id.
    return root;
  }

  @NonNull
  public static FragmentMilestoneIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout root instead of the parent, so bind
    // searches the inflated layout. Layout params still come from the parent when one is given.
    View root = inflater.inflate(LayoutIds.fragment_milestone_indicator, parent, false);
    // A null parent with attachToParent set to true fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMilestoneIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. The first null breaks out of this block with id left on that
    // view, so later children are never checked and only the first gap is reported.
    missingId: {
      id = ViewIds.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.imgCategoryStatus;
      ImageView imgCategoryStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgCategoryStatus == null) {
        break missingId;
      }

      id = ViewIds.llCategory;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = ViewIds.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = ViewIds.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = ViewIds.llContents;
      LinearLayout llContents = ViewBindings.findChildViewById(rootView, id);
      if (llContents == null) {
        break missingId;
      }

      id = ViewIds.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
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

      id = ViewIds.shadowDetails;
      ShadowLayout shadowDetails = ViewBindings.findChildViewById(rootView, id);
      if (shadowDetails == null) {
        break missingId;
      }

      id = ViewIds.txtCategory;
      TextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = ViewIds.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = ViewIds.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = ViewIds.txtMainTitle;
      TextView txtMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMainTitle == null) {
        break missingId;
      }

      // The root cast happens only after all fourteen lookups succeed, so a layout whose top view
      // is not a RelativeLayout fails here with ClassCastException rather than with the
      // missing-view message.
      return new FragmentMilestoneIndicatorBinding((RelativeLayout) rootView, btnBack,
          imgCategoryStatus, llCategory, llContainer, llContent, llContents, llHeader, rlHeader,
          scrollView, shadowDetails, txtCategory, txtDate, txtHeader, txtMainTitle);
    }
    // getResourceName gives the package:type/entry form of the id. An id unknown to these
    // resources would raise Resources.NotFoundException here instead of the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
