/*
 * Binds a LinearLayout item layout holding text views, image views, a PhotoView, a ProgressBar, a
 * ConstraintLayout, a RelativeLayout, a button and an included section bound by PagerDotsBinding.
 * Only bind is offered, with no inflate, so the view tree must come from elsewhere.
 * MilestoneItemBinding, for one, passes its included baseContent view here. bind performs eighteen
 * required lookups in a fixed order and hands the mediaContent root to PagerDotsBinding.bind. It
 * throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import app.resources.ViewIds;

public final class VelvaRaItemBinding implements ViewBinding {
  /**
   * Root of the bound tree and the object getRoot returns.
   */
  public final LinearLayout root;

  public final Button btnVelvaRa;

  public final TextView classNotesLabel;

  public final TextView classNotesTitle;

  /**
   * A PhotoView from the photoview library; a view of another class under this id fails with
   * ClassCastException at its lookup.
   */
  public final PhotoView imgExtra;

  public final ImageView imgItemLogo;

  public final ImageView imgPlay;

  public final LinearLayout velvaRaLayout;

  /**
   * Nested binding for the included mediaContent layout. Its views are reached through this
   * object, not as fields of this class.
   */
  public final PagerDotsBinding mediaContent;

  public final TextView mpContentDescription;

  public final TextView mpContentTitle;

  public final ConstraintLayout mpThumbnailLayout;

  public final ImageView mpThumbnailView;

  public final ImageView mpThumbnailWatermark;

  public final RelativeLayout rlExtra;

  public final ProgressBar thumbnailProgressView;

  public final TextView txtItemContent;

  public final TextView txtItemTime;

  public final TextView txtItemTitle;

  /**
   * Takes the root plus eighteen children in the order bind finds them; from bind every argument
   * is non-null.
   */
  public VelvaRaItemBinding(LinearLayout root, Button btnVelvaRa, TextView classNotesLabel,
      TextView classNotesTitle, PhotoView imgExtra, ImageView imgItemLogo, ImageView imgPlay,
      LinearLayout velvaRaLayout, PagerDotsBinding mediaContent, TextView mpContentDescription,
      TextView mpContentTitle, ConstraintLayout mpThumbnailLayout, ImageView mpThumbnailView,
      ImageView mpThumbnailWatermark, RelativeLayout rlExtra, ProgressBar thumbnailProgressView,
      TextView txtItemContent, TextView txtItemTime, TextView txtItemTitle) {
    this.root = root;
    this.btnVelvaRa = btnVelvaRa;
    this.classNotesLabel = classNotesLabel;
    this.classNotesTitle = classNotesTitle;
    this.imgExtra = imgExtra;
    this.imgItemLogo = imgItemLogo;
    this.imgPlay = imgPlay;
    this.velvaRaLayout = velvaRaLayout;
    this.mediaContent = mediaContent;
    this.mpContentDescription = mpContentDescription;
    this.mpContentTitle = mpContentTitle;
    this.mpThumbnailLayout = mpThumbnailLayout;
    this.mpThumbnailView = mpThumbnailView;
    this.mpThumbnailWatermark = mpThumbnailWatermark;
    this.rlExtra = rlExtra;
    this.thumbnailProgressView = thumbnailProgressView;
    this.txtItemContent = txtItemContent;
    this.txtItemTime = txtItemTime;
    this.txtItemTitle = txtItemTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * No cast runs before the lookups. A root that is not a LinearLayout fails only at the
   * constructor call, after all eighteen children and the nested binding are found.
   */
  public static VelvaRaItemBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order. If only txtItemTime is missing, sixteen
      // lookups succeed and the mediaContent binding is built before the throw names
      // ViewIds.txtItemTime.
      id = ViewIds.btnVelvaRa;
      Button btnVelvaRa = ViewBindings.findChildViewById(rootView, id);
      if (btnVelvaRa == null) {
        break missingId;
      }

      id = ViewIds.classNotesLabel;
      TextView classNotesLabel = ViewBindings.findChildViewById(rootView, id);
      if (classNotesLabel == null) {
        break missingId;
      }

      id = ViewIds.classNotesTitle;
      TextView classNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (classNotesTitle == null) {
        break missingId;
      }

      id = ViewIds.imgExtra;
      PhotoView imgExtra = ViewBindings.findChildViewById(rootView, id);
      if (imgExtra == null) {
        break missingId;
      }

      id = ViewIds.imgItemLogo;
      ImageView imgItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgItemLogo == null) {
        break missingId;
      }

      id = ViewIds.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = ViewIds.velvaRaLayout;
      LinearLayout velvaRaLayout = ViewBindings.findChildViewById(rootView, id);
      if (velvaRaLayout == null) {
        break missingId;
      }

      id = ViewIds.mediaContent;
      // Found as a plain View and null-checked here. Its own children are bound next, before
      // mpContentDescription and the later ids are checked.
      View mediaContent = ViewBindings.findChildViewById(rootView, id);
      if (mediaContent == null) {
        break missingId;
      }
      // PagerDotsBinding.bind receives only the included root, so its lookups stay inside that
      // subtree.
      PagerDotsBinding binding_mediaContent = PagerDotsBinding.bind(mediaContent);

      id = ViewIds.mpContentDescription;
      TextView mpContentDescription = ViewBindings.findChildViewById(rootView, id);
      if (mpContentDescription == null) {
        break missingId;
      }

      id = ViewIds.mpContentTitle;
      TextView mpContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (mpContentTitle == null) {
        break missingId;
      }

      // The ConstraintLayout comes from androidx, and the generic lookup casts to it at this
      // assignment.
      id = ViewIds.mpThumbnailLayout;
      ConstraintLayout mpThumbnailLayout = ViewBindings.findChildViewById(rootView, id);
      if (mpThumbnailLayout == null) {
        break missingId;
      }

      id = ViewIds.mpThumbnailView;
      ImageView mpThumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (mpThumbnailView == null) {
        break missingId;
      }

      id = ViewIds.mpThumbnailWatermark;
      ImageView mpThumbnailWatermark = ViewBindings.findChildViewById(rootView, id);
      if (mpThumbnailWatermark == null) {
        break missingId;
      }

      id = ViewIds.rlExtra;
      RelativeLayout rlExtra = ViewBindings.findChildViewById(rootView, id);
      if (rlExtra == null) {
        break missingId;
      }

      id = ViewIds.thumbnailProgressView;
      ProgressBar thumbnailProgressView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailProgressView == null) {
        break missingId;
      }

      id = ViewIds.txtItemContent;
      TextView txtItemContent = ViewBindings.findChildViewById(rootView, id);
      if (txtItemContent == null) {
        break missingId;
      }

      id = ViewIds.txtItemTime;
      TextView txtItemTime = ViewBindings.findChildViewById(rootView, id);
      if (txtItemTime == null) {
        break missingId;
      }

      id = ViewIds.txtItemTitle;
      TextView txtItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtItemTitle == null) {
        break missingId;
      }

      // The single LinearLayout cast of the root happens here, with binding_mediaContent stored in
      // place of the raw included view.
      return new VelvaRaItemBinding((LinearLayout) rootView, btnVelvaRa, classNotesLabel,
          classNotesTitle, imgExtra, imgItemLogo, imgPlay, velvaRaLayout, binding_mediaContent,
          mpContentDescription, mpContentTitle, mpThumbnailLayout, mpThumbnailView,
          mpThumbnailWatermark, rlExtra, thumbnailProgressView, txtItemContent, txtItemTime,
          txtItemTitle);
    }
    // Reached only after a break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
