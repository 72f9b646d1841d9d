/*
 * Binds a PictureFullScreenActivity's top bar FrameLayout and its PhotoView to fields. It also
 * attaches debounced click listeners to the back and download views, which forward to actionBack
 * and actionDownload. unbind clears only the two stored fields.
 */
package com.brivolin.androidParents;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;

public class PictureFullScreenActivity_ViewBinding implements Unbinder {
  private PictureFullScreenActivity target;

  public PictureFullScreenActivity_ViewBinding(final PictureFullScreenActivity target,
      View source) {
    this.target = target;

    View view;
    target.topActionBar = Utils.findRequiredViewAsType(source, R.id.idTopStatusBar, "field 'topActionBar'", FrameLayout.class);
    target.pictureView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'pictureView'", PhotoView.class);
    // btnBack is looked up only to attach a listener. No field receives it, so no cast is done and
    // any View type is accepted.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'actionBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDownload, "method 'actionDownload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionDownload();
      }
    });
  }

  @Override
  public void unbind() {
    PictureFullScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The back and download views were never stored, so only these two fields need clearing.
    target.topActionBar = null;
    target.pictureView = null;
  }
}
