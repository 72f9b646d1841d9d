/*
 * Binds the welcome item layout to eight typed child views and its RelativeLayout root. inflate
 * builds the tree without the inflater attaching it, adds it to the parent only when asked, and
 * passes the root to bind. bind resolves the ids in a fixed order and throws a
 * NullPointerException naming the first one absent. Otherwise it returns a binding whose fields
 * are all final and non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ItemWelcomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView emailImage;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final LinearLayout emailContainer;

  @NonNull
  public final LinearLayout notificationContainer;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final RelativeLayout separatorLayout;

  @NonNull
  public final TextView contentText;

  /**
   * Assigns the views as passed with no validation; bind is the path that ensures they are present
   * and from one tree.
   */
  public ItemWelcomeBinding(@NonNull final RelativeLayout root, @NonNull final ImageView emailImage,
      @NonNull final ImageView itemImage, @NonNull final ImageView notificationImage,
      @NonNull final LinearLayout emailContainer,
      @NonNull final LinearLayout notificationContainer,
      @NonNull final RelativeLayout containerLayout,
      @NonNull final RelativeLayout separatorLayout, @NonNull final TextView contentText) {
    this.root = root;
    this.emailImage = emailImage;
    this.itemImage = itemImage;
    this.notificationImage = notificationImage;
    this.emailContainer = emailContainer;
    this.notificationContainer = notificationContainer;
    this.containerLayout = containerLayout;
    this.separatorLayout = separatorLayout;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the item root. When
    // attachToParent is true the root is added afterward, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelcomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Three ImageViews come first. If imgItemNotification and llEmailContainer were both absent,
    // the message would name imgItemNotification, the earlier of the two.
    missingId: {
      id = ViewIds.imgItemEmail;
      ImageView emailImage = ViewBindings.findChildViewById(rootView, id);
      if (emailImage == null) {
        break missingId;
      }

      id = ViewIds.imgItemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = ViewIds.imgItemNotification;
      ImageView notificationImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationImage == null) {
        break missingId;
      }

      id = ViewIds.llEmailContainer;
      LinearLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = ViewIds.llNotificationContainer;
      LinearLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      id = ViewIds.rlContainer;
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ViewIds.rlSeperator;
      RelativeLayout separatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (separatorLayout == null) {
        break missingId;
      }

      // Each lookup's result is cast to the declared type on assignment. A txtItemContent view
      // that is not a TextView therefore throws ClassCastException rather than the missing-view
      // exception.
      id = ViewIds.txtItemContent;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all eight lookups succeed.
      return new ItemWelcomeBinding((RelativeLayout) rootView, emailImage, itemImage,
          notificationImage, emailContainer, notificationContainer, containerLayout,
          separatorLayout, contentText);
    }
    // getResourceName gives the package-qualified name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
