/*
 * Binds the daily activity item layout to typed views, one of which is itself a nested binding.
 * bind resolves five ids in order. For mediaContent it finds the included view and passes it to
 * PagerDotsBinding.bind, storing that binding instead of the raw view. Any absent id ends in a
 * NullPointerException naming it.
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

public final class ItemDailyActivity2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView extraImage;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final LinearLayout dailyContentLayout;

  /**
   * Holds the PagerDotsBinding built from the view at mediaContent rather than that view itself.
   */
  @NonNull
  public final PagerDotsBinding mediaContent;

  @NonNull
  public final RelativeLayout extraLayout;

  @NonNull
  public final TextView dailyContentText;

  public ItemDailyActivity2Binding(@NonNull final RelativeLayout root,
      @NonNull final ImageView extraImage, @NonNull final ImageView playImage,
      @NonNull final LinearLayout dailyContentLayout, @NonNull final PagerDotsBinding mediaContent,
      @NonNull final RelativeLayout extraLayout, @NonNull final TextView dailyContentText) {
    this.root = root;
    this.extraImage = extraImage;
    this.playImage = playImage;
    this.dailyContentLayout = dailyContentLayout;
    this.mediaContent = mediaContent;
    this.extraLayout = extraLayout;
    this.dailyContentText = dailyContentText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDailyActivity2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyActivity2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the item root. parent, when given, supplies
    // layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_daily_activity2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyActivity2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.imgExtra;
      ImageView extraImage = ViewBindings.findChildViewById(rootView, id);
      if (extraImage == null) {
        break missingId;
      }

      id = ViewIds.imgPlay;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = ViewIds.llDailyContent;
      LinearLayout dailyContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailyContentLayout == null) {
        break missingId;
      }

      // Declared as View because the nested binding decides the concrete type. The null check here
      // covers only the included root; this method checks none of that layout's inner views
      // itself.
      View mediaContent;
      id = ViewIds.mediaContent;
      mediaContent = ViewBindings.findChildViewById(rootView, id);
      if (mediaContent == null) {
        break missingId;
      }
      // Runs before rlExtra and txtDailyContent are looked up, so any failure raised inside the
      // nested bind comes ahead of a missing-id error for those two.
      PagerDotsBinding binding_mediaContent = PagerDotsBinding.bind(mediaContent);

      id = ViewIds.rlExtra;
      RelativeLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = ViewIds.txtDailyContent;
      TextView dailyContentText = ViewBindings.findChildViewById(rootView, id);
      if (dailyContentText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every lookup and the nested bind have
      // succeeded.
      return new ItemDailyActivity2Binding((RelativeLayout) rootView, extraImage, playImage,
          dailyContentLayout, binding_mediaContent, extraLayout, dailyContentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
