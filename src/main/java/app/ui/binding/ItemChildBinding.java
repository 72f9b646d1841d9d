/*
 * Binds the child list item layout to eight typed child views and its RelativeLayout root. The
 * inflate overloads build the tree and hand its root to bind. bind resolves each id in order and
 * either returns the binding or throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivolin.androidParents.component.avatarview.AvatarView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ItemChildBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * AvatarView is a project view class. bind casts the view found at imgChildPhoto to it, so that
   * layout element must be an AvatarView.
   */
  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final RelativeLayout childPhotoLayout;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView checkInText;

  @NonNull
  public final TextView childNameText;

  @NonNull
  public final TextView inTimeText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView roomNameText;

  public ItemChildBinding(@NonNull final RelativeLayout root, @NonNull final AvatarView avatar,
      @NonNull final RelativeLayout childPhotoLayout,
      @NonNull final RelativeLayout containerLayout, @NonNull final TextView checkInText,
      @NonNull final TextView childNameText, @NonNull final TextView inTimeText,
      @NonNull final TextView locationText, @NonNull final TextView roomNameText) {
    this.root = root;
    this.avatar = avatar;
    this.childPhotoLayout = childPhotoLayout;
    this.containerLayout = containerLayout;
    this.checkInText = checkInText;
    this.childNameText = childNameText;
    this.inTimeText = inTimeText;
    this.locationText = locationText;
    this.roomNameText = roomNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the item root for bind. When
    // attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If both rlContainer and txtLocation were absent, the error would name rlContainer, since it
    // is checked first and the block exits at the first null.
    missingId: {
      id = ViewIds.imgChildPhoto;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.rlChildPhoto;
      RelativeLayout childPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (childPhotoLayout == null) {
        break missingId;
      }

      id = ViewIds.rlContainer;
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ViewIds.txtCheckIn;
      TextView checkInText = ViewBindings.findChildViewById(rootView, id);
      if (checkInText == null) {
        break missingId;
      }

      id = ViewIds.txtChildName;
      TextView childNameText = ViewBindings.findChildViewById(rootView, id);
      if (childNameText == null) {
        break missingId;
      }

      id = ViewIds.txtInTime;
      TextView inTimeText = ViewBindings.findChildViewById(rootView, id);
      if (inTimeText == null) {
        break missingId;
      }

      id = ViewIds.txtLocation;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = ViewIds.txtRoomName;
      TextView roomNameText = ViewBindings.findChildViewById(rootView, id);
      if (roomNameText == null) {
        break missingId;
      }

      // The root cast comes after all eight lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only once every child is found.
      return new ItemChildBinding((RelativeLayout) rootView, avatar, childPhotoLayout,
          containerLayout, checkInText, childNameText, inTimeText, locationText, roomNameText);
    }
    // getResourceName converts the last id assigned, which is the failed one, into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
