/*
 * Binds the item_form_signature layout, a ConstraintLayout root plus five children, one of them a
 * custom SignatureView imported from another package. inflate creates the tree and passes it to
 * bind. bind resolves the children in a fixed order and returns a holder only when every one was
 * found; otherwise it throws with the missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivolin.androidParents.component.SignatureView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class SignatureItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSignatureContainer;

  @NonNull
  public final RelativeLayout rlSeparatorSignature;

  @NonNull
  public final RelativeLayout rlSignatureBox;

  @NonNull
  public final SignatureView tSignatureData;

  @NonNull
  public final TextView tSignatureTitle;

  /**
   * Accepts any references, even ones from different trees; going through bind is what guarantees
   * they all come from a single rootView.
   */
  public SignatureItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final LinearLayout llSignatureContainer,
      @NonNull final RelativeLayout rlSeparatorSignature,
      @NonNull final RelativeLayout rlSignatureBox, @NonNull final SignatureView tSignatureData,
      @NonNull final TextView tSignatureTitle) {
    this.rootView = rootView;
    this.llSignatureContainer = llSignatureContainer;
    this.rlSeparatorSignature = rlSeparatorSignature;
    this.rlSignatureBox = rlSignatureBox;
    this.tSignatureData = tSignatureData;
    this.tSignatureTitle = tSignatureTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attach false keeps the new root detached while parent, if non-null, supplies
    // its layout parameters; addView below attaches only on request.
    final View root = inflater.inflate(LayoutIds.item_form_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureItemBinding bind(@NonNull final View rootView) {
    // Keeps the last attempted id so the code after the block can report which lookup broke out.
    int id;
    missingId:
      {
      id = ViewIds.llSignatureContainer;
      final LinearLayout llSignatureContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSignatureContainer == null) {
        break missingId;
      }

      id = ViewIds.rlSeparatorSignature;
      final RelativeLayout rlSeparatorSignature = ViewBindings.findChildViewById(rootView, id);
      if (rlSeparatorSignature == null) {
        break missingId;
      }

      id = ViewIds.rlSignatureBox;
      final RelativeLayout rlSignatureBox = ViewBindings.findChildViewById(rootView, id);
      if (rlSignatureBox == null) {
        break missingId;
      }

      id = ViewIds.tSignatureData;
      // The generic lookup result is assigned to SignatureView without an explicit check, so a
      // view of another class under this id fails with ClassCastException rather than taking the
      // missing-view path.
      final SignatureView tSignatureData = ViewBindings.findChildViewById(rootView, id);
      if (tSignatureData == null) {
        break missingId;
      }

      id = ViewIds.tSignatureTitle;
      final TextView tSignatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tSignatureTitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout, independent of the
      // child checks above.
      return new SignatureItemBinding((ConstraintLayout) rootView, llSignatureContainer, rlSeparatorSignature, rlSignatureBox, tSignatureData, tSignatureTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a null lookup; the message names that id, for example one ending in
    // id/rlSignatureBox.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
