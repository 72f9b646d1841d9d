/*
 * Binds the milestone detail layout to eleven typed child views plus its RelativeLayout root.
 * inflate builds the tree, attaches it to the parent only when asked, and passes the root to bind.
 * bind resolves the ids in a fixed order and either constructs the binding or throws a
 * NullPointerException naming the first id that is absent. All fields are final and non-null once
 * built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivolin.androidParents.utils.ShadowLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class FragmentMilestoneDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout contentsLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * ShadowLayout is a project view class. bind casts the view found at shadowDetails to it, so the
   * layout element at that id must be of that class.
   */
  @NonNull
  public final ShadowLayout detailsShadow;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView categoryPercentText;

  @NonNull
  public final TextView headerText;

  /**
   * Stores the twelve views as passed with no checks; bind is the path that guarantees they are
   * non-null and from one tree.
   */
  public FragmentMilestoneDetailBinding(@NonNull final RelativeLayout root,
      @NonNull final LinearLayout backLayout, @NonNull final RecyclerView categoryList,
      @NonNull final LinearLayout categoryLayout, @NonNull final LinearLayout contentLayout,
      @NonNull final LinearLayout contentsLayout, @NonNull final RelativeLayout headerLayout,
      @NonNull final ScrollView scrollView, @NonNull final ShadowLayout detailsShadow,
      @NonNull final TextView categoryText, @NonNull final TextView categoryPercentText,
      @NonNull final TextView headerText) {
    this.root = root;
    this.backLayout = backLayout;
    this.categoryList = categoryList;
    this.categoryLayout = categoryLayout;
    this.contentLayout = contentLayout;
    this.contentsLayout = contentsLayout;
    this.headerLayout = headerLayout;
    this.scrollView = scrollView;
    this.detailsShadow = detailsShadow;
    this.categoryText = categoryText;
    this.categoryPercentText = categoryPercentText;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMilestoneDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns this layout's root. parent only
    // lends layout params unless attachToParent is true, in which case parent must be non-null for
    // addView.
    View root = inflater.inflate(LayoutIds.fragment_milestone_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMilestoneDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookup order is the order of the blocks below. If llContent and txtHeader were both absent,
    // only llContent would be reported, because the search stops at the first null.
    missingId: {
      id = ViewIds.btnBack;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = ViewIds.listCategory;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = ViewIds.llCategory;
      LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = ViewIds.llContent;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.llContents;
      LinearLayout contentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentsLayout == null) {
        break missingId;
      }

      id = ViewIds.rlHeader;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // The assigned type must match the element's class. A view with this id that is not a
      // ScrollView throws ClassCastException on assignment rather than hitting the null check.
      id = ViewIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.shadowDetails;
      ShadowLayout detailsShadow = ViewBindings.findChildViewById(rootView, id);
      if (detailsShadow == null) {
        break missingId;
      }

      id = ViewIds.txtCategory;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = ViewIds.txtCategoryPercent;
      TextView categoryPercentText = ViewBindings.findChildViewById(rootView, id);
      if (categoryPercentText == null) {
        break missingId;
      }

      id = ViewIds.txtHeader;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after every lookup succeeds, so a wrong root type
      // shows up as ClassCastException here, never as the missing-view exception.
      return new FragmentMilestoneDetailBinding((RelativeLayout) rootView, backLayout,
          categoryList, categoryLayout, contentLayout, contentsLayout, headerLayout, scrollView,
          detailsShadow, categoryText, categoryPercentText, headerText);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
