/*
 * Binds a PlayFullScreenVideoActivity's VideoView field to the view with id videoView. unbind
 * clears it and throws on a second call.
 */
package com.brivolin.androidParents;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.devbrackets.android.exomedia.ui.widget.VideoView;

public class PlayFullScreenVideoActivity_ViewBinding implements Unbinder {
  private PlayFullScreenVideoActivity target;

  public PlayFullScreenVideoActivity_ViewBinding(PlayFullScreenVideoActivity target,
      View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
  }

  @Override
  public void unbind() {
    PlayFullScreenVideoActivity target = this.target;
    // Guards against double unbind, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
  }
}
