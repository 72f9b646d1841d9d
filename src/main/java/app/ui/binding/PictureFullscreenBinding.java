/*
 * Wraps the fullscreen picture layout: a FrameLayout root with back, download and top status bar
 * FrameLayouts and a PhotoView. The one-argument inflate forwards to the three-argument form with
 * no parent. That form inflates activity_picturefullscreen and passes the root to bind. bind
 * confirms every child exists before the constructor runs, so callers can rely on the non-null
 * fields without checking.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.chrisbanes.photoview.PhotoView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PictureFullscreenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final FrameLayout btnDownload;

  @NonNull
  public final FrameLayout topStatusBar;

  @NonNull
  public final PhotoView photoView;

  public PictureFullscreenBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnBack,
      @NonNull FrameLayout btnDownload, @NonNull FrameLayout topStatusBar,
      @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDownload = btnDownload;
    this.topStatusBar = topStatusBar;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build root layout parameters from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the return value as the inflated root
    // rather than the parent, which bind needs; attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_picturefullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureFullscreenBinding bind(@NonNull View rootView) {
    int id;
    // Before each search the ID is saved in id, so a break leaves the ID of the first absent view,
    // in alphabetical order of ID name.
    missingId: {
      id = ViewIds.btnBack;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.btnDownload;
      FrameLayout btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      // The ID constant's name differs from the field name here and for photoView, and the message
      // uses the resource entry name, so a missing view is reported under its ID name.
      id = ViewIds.idTopStatusBar;
      FrameLayout topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = ViewIds.imageView;
      // findChildViewById is generic, so a view under this ID that is not a PhotoView throws
      // ClassCastException at this assignment instead of yielding null.
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      return new PictureFullscreenBinding((FrameLayout) rootView, btnBack, btnDownload,
          topStatusBar, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
