/*
 * Builds and holds the view references for the layout
 * LayoutIds.fragment_settings_medication_landing. inflate creates the tree, may add it to a
 * parent, then hands the root to bind; bind can also be called directly on an existing root. bind
 * resolves 30 child views by ViewIds constant in a fixed order and constructs the holder only
 * after every one is found; otherwise it throws a NullPointerException naming the first missing
 * id. The constructor and getRoot do no work beyond storing and returning references.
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
 * Each of the 31 fields is final, so the holder cannot be pointed at a new tree. Rebinding means
 * calling inflate or bind again to get a new instance.
 */
public final class SettingsMedicationLandingBinding implements ViewBinding {
  /**
   * The same object bind received, narrowed to RelativeLayout by the cast before construction. All
   * other fields lie beneath it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView addBtn;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final ImageView imgShowArchivedMedications;

  /**
   * listArchived and listCurrent are two separate RecyclerView instances looked up by distinct
   * ids. Neither gets an adapter here, so the caller must set up each one on its own.
   */
  @NonNull
  public final RecyclerView listArchived;

  @NonNull
  public final RecyclerView listCurrent;

  @NonNull
  public final LinearLayout llArchivedContent;

  @NonNull
  public final LinearLayout llArchivedmedications;

  @NonNull
  public final LinearLayout llArchivedmedicationsHeader;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llCurrent;

  @NonNull
  public final LinearLayout llCurrentMedication;

  @NonNull
  public final LinearLayout llMedicationContent;

  @NonNull
  public final LinearLayout llMedicationTitle;

  @NonNull
  public final LinearLayout llShowArchivedMedications;

  /**
   * Held without a refresh listener or any other setup. Only the reference is provided.
   */
  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final LinearLayout rlArchivedContentEmpty;

  @NonNull
  public final LinearLayout rlCurrentContentEmpty;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final ScrollView scrollView;

  /**
   * ShadowLayout comes from an external utility package. The layout must declare these three ids
   * on views of that class or a subclass, since bind assigns them to ShadowLayout locals.
   */
  @NonNull
  public final ShadowLayout shadowArchivedContent;

  @NonNull
  public final ShadowLayout shadowMedicationContent;

  @NonNull
  public final ShadowLayout shadowMedicationTitle;

  @NonNull
  public final TextView txtArchivedContentEmpty;

  @NonNull
  public final TextView txtArchivedMedications;

  @NonNull
  public final TextView txtCurrentContentEmpty;

  @NonNull
  public final TextView txtCurrentMedication;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtMedicationTitle;

  @NonNull
  public final TextView txtMedicationTitleContent;

  @NonNull
  public final TextView txtShowArchivedMedications;

  /**
   * Only assigns; it does no lookup and no validation. The guarantee that every field is a real
   * descendant of rootView holds only for instances made by bind.
   */
  public SettingsMedicationLandingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addBtn,
      @NonNull LinearLayout btnBack, @NonNull ImageView imgShowArchivedMedications,
      @NonNull RecyclerView listArchived, @NonNull RecyclerView listCurrent,
      @NonNull LinearLayout llArchivedContent, @NonNull LinearLayout llArchivedmedications,
      @NonNull LinearLayout llArchivedmedicationsHeader, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llCurrent, @NonNull LinearLayout llCurrentMedication,
      @NonNull LinearLayout llMedicationContent, @NonNull LinearLayout llMedicationTitle,
      @NonNull LinearLayout llShowArchivedMedications,
      @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull LinearLayout rlArchivedContentEmpty,
      @NonNull LinearLayout rlCurrentContentEmpty, @NonNull RelativeLayout rlHeader,
      @NonNull ScrollView scrollView,
      @NonNull ShadowLayout shadowArchivedContent,
      @NonNull ShadowLayout shadowMedicationContent,
      @NonNull ShadowLayout shadowMedicationTitle,
      @NonNull TextView txtArchivedContentEmpty, @NonNull TextView txtArchivedMedications,
      @NonNull TextView txtCurrentContentEmpty, @NonNull TextView txtCurrentMedication,
      @NonNull TextView txtHeader, @NonNull TextView txtMedicationTitle,
      @NonNull TextView txtMedicationTitleContent,
      @NonNull TextView txtShowArchivedMedications) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.btnBack = btnBack;
    this.imgShowArchivedMedications = imgShowArchivedMedications;
    this.listArchived = listArchived;
    this.listCurrent = listCurrent;
    this.llArchivedContent = llArchivedContent;
    this.llArchivedmedications = llArchivedmedications;
    this.llArchivedmedicationsHeader = llArchivedmedicationsHeader;
    this.llContent = llContent;
    this.llCurrent = llCurrent;
    this.llCurrentMedication = llCurrentMedication;
    this.llMedicationContent = llMedicationContent;
    this.llMedicationTitle = llMedicationTitle;
    this.llShowArchivedMedications = llShowArchivedMedications;
    this.pullToRefresh = pullToRefresh;
    this.rlArchivedContentEmpty = rlArchivedContentEmpty;
    this.rlCurrentContentEmpty = rlCurrentContentEmpty;
    this.rlHeader = rlHeader;
    this.scrollView = scrollView;
    this.shadowArchivedContent = shadowArchivedContent;
    this.shadowMedicationContent = shadowMedicationContent;
    this.shadowMedicationTitle = shadowMedicationTitle;
    this.txtArchivedContentEmpty = txtArchivedContentEmpty;
    this.txtArchivedMedications = txtArchivedMedications;
    this.txtCurrentContentEmpty = txtCurrentContentEmpty;
    this.txtCurrentMedication = txtCurrentMedication;
    this.txtHeader = txtHeader;
    this.txtMedicationTitle = txtMedicationTitle;
    this.txtMedicationTitleContent = txtMedicationTitleContent;
    this.txtShowArchivedMedications = txtShowArchivedMedications;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Each call inflates a fresh tree and returns a new holder; nothing is cached between calls.
   */
  @NonNull
  public static SettingsMedicationLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false, so the inflater uses parent, if any, only for the root's
    // layout params. A null parent is accepted at this step.
    View root = inflater.inflate(LayoutIds.fragment_settings_medication_landing, parent, false);
    // Adding happens here instead of in the inflater. Since parent is dereferenced only on this
    // path, a null parent is valid exactly when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Even after attachment, the lookups search only the inflated root's subtree.
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout containing all 30 ids with matching view classes. Lookups
   * stop at the first absent id, so which one is reported depends on this order, starting with
   * addBtn.
   */
  @NonNull
  public static SettingsMedicationLandingBinding bind(@NonNull View rootView) {
    // Resolve every required child view; the first one missing is reported by its resource name.
    int id;
    // A break from anywhere inside skips the return and lands on the throw below, with id
    // unchanged since the failing lookup. For example, if every view up to llContent exists but
    // llCurrent is absent, the break leaves id as ViewIds.llCurrent and the message names
    // llCurrent, even if later views are missing too.
    missingId: {
        id = ViewIds.addBtn;
      // The local's declared type drives the generic lookup's implicit cast. A view with this id
      // that is not an ImageView throws ClassCastException here rather than reaching the
      // missing-view path.
      ImageView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = ViewIds.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.imgShowArchivedMedications;
      ImageView imgShowArchivedMedications = ViewBindings.findChildViewById(rootView, id);
      if (imgShowArchivedMedications == null) {
        break missingId;
      }

      id = ViewIds.listArchived;
      RecyclerView listArchived = ViewBindings.findChildViewById(rootView, id);
      if (listArchived == null) {
        break missingId;
      }

      id = ViewIds.listCurrent;
      RecyclerView listCurrent = ViewBindings.findChildViewById(rootView, id);
      if (listCurrent == null) {
        break missingId;
      }

      id = ViewIds.llArchivedContent;
      LinearLayout llArchivedContent = ViewBindings.findChildViewById(rootView, id);
      if (llArchivedContent == null) {
        break missingId;
      }

      id = ViewIds.llArchivedmedications;
      LinearLayout llArchivedmedications = ViewBindings.findChildViewById(rootView, id);
      if (llArchivedmedications == null) {
        break missingId;
      }

      id = ViewIds.llArchivedmedicationsHeader;
      LinearLayout llArchivedmedicationsHeader = ViewBindings.findChildViewById(rootView, id);
      if (llArchivedmedicationsHeader == null) {
        break missingId;
      }

      id = ViewIds.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = ViewIds.llCurrent;
      LinearLayout llCurrent = ViewBindings.findChildViewById(rootView, id);
      if (llCurrent == null) {
        break missingId;
      }

      id = ViewIds.llCurrentMedication;
      LinearLayout llCurrentMedication = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentMedication == null) {
        break missingId;
      }

      id = ViewIds.llMedicationContent;
      LinearLayout llMedicationContent = ViewBindings.findChildViewById(rootView, id);
      if (llMedicationContent == null) {
        break missingId;
      }

      id = ViewIds.llMedicationTitle;
      LinearLayout llMedicationTitle = ViewBindings.findChildViewById(rootView, id);
      if (llMedicationTitle == null) {
        break missingId;
      }

      id = ViewIds.llShowArchivedMedications;
      LinearLayout llShowArchivedMedications = ViewBindings.findChildViewById(rootView, id);
      if (llShowArchivedMedications == null) {
        break missingId;
      }

      id = ViewIds.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = ViewIds.rlArchivedContentEmpty;
      LinearLayout rlArchivedContentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlArchivedContentEmpty == null) {
        break missingId;
      }

      id = ViewIds.rlCurrentContentEmpty;
      LinearLayout rlCurrentContentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlCurrentContentEmpty == null) {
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

      id = ViewIds.shadowArchivedContent;
      ShadowLayout shadowArchivedContent = ViewBindings.findChildViewById(rootView, id);
      if (shadowArchivedContent == null) {
        break missingId;
      }

      id = ViewIds.shadowMedicationContent;
      ShadowLayout shadowMedicationContent = ViewBindings.findChildViewById(rootView, id);
      if (shadowMedicationContent == null) {
        break missingId;
      }

      id = ViewIds.shadowMedicationTitle;
      ShadowLayout shadowMedicationTitle = ViewBindings.findChildViewById(rootView, id);
      if (shadowMedicationTitle == null) {
        break missingId;
      }

      id = ViewIds.txtArchivedContentEmpty;
      TextView txtArchivedContentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtArchivedContentEmpty == null) {
        break missingId;
      }

      id = ViewIds.txtArchivedMedications;
      TextView txtArchivedMedications = ViewBindings.findChildViewById(rootView, id);
      if (txtArchivedMedications == null) {
        break missingId;
      }

      id = ViewIds.txtCurrentContentEmpty;
      TextView txtCurrentContentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentContentEmpty == null) {
        break missingId;
      }

      id = ViewIds.txtCurrentMedication;
      TextView txtCurrentMedication = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentMedication == null) {
        break missingId;
      }

      id = ViewIds.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = ViewIds.txtMedicationTitle;
      TextView txtMedicationTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMedicationTitle == null) {
        break missingId;
      }

      id = ViewIds.txtMedicationTitleContent;
      TextView txtMedicationTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (txtMedicationTitleContent == null) {
        break missingId;
      }

      id = ViewIds.txtShowArchivedMedications;
      TextView txtShowArchivedMedications = ViewBindings.findChildViewById(rootView, id);
      if (txtShowArchivedMedications == null) {
        break missingId;
      }

      // Reached only after all 30 lookups succeed. The cast of rootView is the last type check and
      // fails with ClassCastException if the layout root is not a RelativeLayout.
      return new SettingsMedicationLandingBinding((RelativeLayout) rootView, addBtn, btnBack,
          imgShowArchivedMedications, listArchived, listCurrent, llArchivedContent,
          llArchivedmedications, llArchivedmedicationsHeader, llContent, llCurrent,
          llCurrentMedication, llMedicationContent, llMedicationTitle, llShowArchivedMedications,
          pullToRefresh, rlArchivedContentEmpty, rlCurrentContentEmpty, rlHeader, scrollView,
          shadowArchivedContent, shadowMedicationContent, shadowMedicationTitle,
          txtArchivedContentEmpty, txtArchivedMedications, txtCurrentContentEmpty,
          txtCurrentMedication, txtHeader, txtMedicationTitle, txtMedicationTitleContent,
          txtShowArchivedMedications);
    }
    // The label of the block above and this local share the name missingId without conflict, since
    // Java keeps labels in a separate namespace. The resource name gives the id's
    // package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception keeps bind from ever returning a holder with null fields, so
    // errors appear at binding time instead of at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
