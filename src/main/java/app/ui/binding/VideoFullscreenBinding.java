/*
 * Collects the activity_videofullscreen layout's FrameLayout root, three FrameLayout children and
 * a VideoView into final fields. inflate builds the tree and calls bind. bind finds the four
 * children by id in order and throws, naming the first missing id, rather than returning a holder
 * with gaps.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class VideoFullscreenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * btnBack and btnDownload are typed as FrameLayout, not Button, so the views under these ids
   * must be FrameLayouts or subclasses, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final FrameLayout btnDownload;

  @NonNull
  public final FrameLayout idTopStatusBar;

  @NonNull
  public final VideoView videoView;

  public VideoFullscreenBinding(@NonNull final FrameLayout rootView,
      @NonNull final FrameLayout btnBack, @NonNull final FrameLayout btnDownload,
      @NonNull final FrameLayout idTopStatusBar, @NonNull final VideoView videoView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDownload = btnDownload;
    this.idTopStatusBar = idTopStatusBar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFullscreenBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and without LayoutParams from its
    // XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFullscreenBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.activity_videofullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFullscreenBinding bind(@NonNull final View rootView) {
    // Retains the id under lookup so a failed one can be named after the block.
    int id;
    missingId:
      {
      id = ViewIds.btnBack;
      final FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.btnDownload;
      final FrameLayout btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = ViewIds.idTopStatusBar;
      final FrameLayout idTopStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (idTopStatusBar == null) {
        break missingId;
      }

      id = ViewIds.videoView;
      final VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The top element must be a FrameLayout for this cast to succeed.
      return new VideoFullscreenBinding((FrameLayout) rootView, btnBack, btnDownload, idTopStatusBar, videoView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // For example, an absent videoView yields a message ending in id/videoView, after the three
    // FrameLayouts were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
