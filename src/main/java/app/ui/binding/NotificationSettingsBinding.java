/*
 * Keeps typed references to the views of the notification settings layout, whose top view is a
 * LinearLayout. inflate builds LayoutIds.fragment_settings_notification, attaches it to the parent
 * if asked, and passes it to bind. bind looks up ten ids that must be present and seven that may
 * be absent. Each of the ten ends binding with a NullPointerException naming the id if it is
 * missing, while each of the seven becomes a null field. Callers must null-check the fields marked
 * Nullable before using them.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class NotificationSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout btnBack;

  /**
   * May be null, because bind records whatever the lookup returns without checking it. The same
   * holds for every field here marked Nullable.
   */
  @Nullable
  public final ImageView imgEmergency;

  @NonNull
  public final ImageView imgItemEmail;

  @NonNull
  public final ImageView imgItemNotification;

  @NonNull
  public final RecyclerView listNotifications;

  @Nullable
  public final LinearLayout llEmergency;

  @NonNull
  public final LinearLayout llRecyclerHeader;

  @Nullable
  public final NestedScrollView parentScrollView;

  @NonNull
  public final RelativeLayout rlHeader;

  @Nullable
  public final TextView txtEmergency;

  @Nullable
  public final TextView txtEmergencyTip;

  @NonNull
  public final TextView txtHeader;

  @Nullable
  public final TextView txtLookForFeedSetting;

  @NonNull
  public final TextView txtNE;

  @NonNull
  public final TextView txtNETip;

  @Nullable
  public final TextView txtTapHere;

  /**
   * Outermost view of the layout and the value getRoot returns. Unlike the other bindings, it is a
   * LinearLayout, and bind's cast requires that type.
   */
  @NonNull
  public final LinearLayout root;

  public NotificationSettingsBinding(@NonNull LinearLayout root, @NonNull LinearLayout btnBack,
      @Nullable ImageView imgEmergency, @NonNull ImageView imgItemEmail,
      @NonNull ImageView imgItemNotification, @NonNull RecyclerView listNotifications,
      @Nullable LinearLayout llEmergency, @NonNull LinearLayout llRecyclerHeader,
      @Nullable NestedScrollView parentScrollView, @NonNull RelativeLayout rlHeader,
      @Nullable TextView txtEmergency, @Nullable TextView txtEmergencyTip,
      @NonNull TextView txtHeader, @Nullable TextView txtLookForFeedSetting, @NonNull TextView txtNE,
      @NonNull TextView txtNETip, @Nullable TextView txtTapHere) {
    this.root = root;
    this.btnBack = btnBack;
    this.imgEmergency = imgEmergency;
    this.imgItemEmail = imgItemEmail;
    this.imgItemNotification = imgItemNotification;
    this.listNotifications = listNotifications;
    this.llEmergency = llEmergency;
    this.llRecyclerHeader = llRecyclerHeader;
    this.parentScrollView = parentScrollView;
    this.rlHeader = rlHeader;
    this.txtEmergency = txtEmergency;
    this.txtEmergencyTip = txtEmergencyTip;
    this.txtHeader = txtHeader;
    this.txtLookForFeedSetting = txtLookForFeedSetting;
    this.txtNE = txtNE;
    this.txtNETip = txtNETip;
    this.txtTapHere = txtTapHere;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done below, because inflating with
    // attachment on would return the parent, and bind needs the inflated layout's own top view.
    View root = inflater.inflate(LayoutIds.fragment_settings_notification, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // Only the required lookups can break out. The optional ones still overwrite id but never
    // leave the block, so a later failure reports its own id rather than an optional one.
    missingId: {
      id = ViewIds.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.imgEmergency;
      // Not checked: a missing imgEmergency still lets binding go on, and the null is passed into
      // the constructor.
      ImageView imgEmergency = ViewBindings.findChildViewById(rootView, id);

      id = ViewIds.imgItemEmail;
      ImageView imgItemEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgItemEmail == null) {
        break missingId;
      }

      id = ViewIds.imgItemNotification;
      ImageView imgItemNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgItemNotification == null) {
        break missingId;
      }

      id = ViewIds.listNotifications;
      RecyclerView listNotifications = ViewBindings.findChildViewById(rootView, id);
      if (listNotifications == null) {
        break missingId;
      }

      id = ViewIds.llEmergency;
      // Not checked: llEmergency may be null in the finished binding.
      LinearLayout llEmergency = ViewBindings.findChildViewById(rootView, id);

      id = ViewIds.llRecyclerHeader;
      LinearLayout llRecyclerHeader = ViewBindings.findChildViewById(rootView, id);
      if (llRecyclerHeader == null) {
        break missingId;
      }

      id = ViewIds.parentScrollView;
      // Not checked: parentScrollView may be null, so code that scrolls through it must check for
      // null first.
      NestedScrollView parentScrollView = ViewBindings.findChildViewById(rootView, id);

      id = ViewIds.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = ViewIds.txtEmergency;
      // Not checked, and neither is txtEmergencyTip below: both may end up null.
      TextView txtEmergency = ViewBindings.findChildViewById(rootView, id);

      id = ViewIds.txtEmergencyTip;
      TextView txtEmergencyTip = ViewBindings.findChildViewById(rootView, id);

      id = ViewIds.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = ViewIds.txtLookForFeedSetting;
      // Not checked: txtLookForFeedSetting may be null in the result.
      TextView txtLookForFeedSetting = ViewBindings.findChildViewById(rootView, id);

      id = ViewIds.txtNE;
      TextView txtNE = ViewBindings.findChildViewById(rootView, id);
      if (txtNE == null) {
        break missingId;
      }

      id = ViewIds.txtNETip;
      TextView txtNETip = ViewBindings.findChildViewById(rootView, id);
      if (txtNETip == null) {
        break missingId;
      }

      id = ViewIds.txtTapHere;
      // The last lookup is also optional: a missing txtTapHere leaves a null field and does not
      // stop binding.
      TextView txtTapHere = ViewBindings.findChildViewById(rootView, id);

      // Reached when all ten required views were found, whatever the optional lookups returned.
      // The cast throws ClassCastException if the top view is not a LinearLayout.
      return new NotificationSettingsBinding((LinearLayout) rootView, btnBack, imgEmergency,
          imgItemEmail, imgItemNotification, listNotifications, llEmergency, llRecyclerHeader,
          parentScrollView, rlHeader, txtEmergency, txtEmergencyTip, txtHeader, txtLookForFeedSetting, txtNE, txtNETip,
          txtTapHere);
    }
    // For example, if imgEmergency and imgItemEmail are both missing, the optional imgEmergency is
    // skipped, imgItemEmail breaks out, and the message names imgItemEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
