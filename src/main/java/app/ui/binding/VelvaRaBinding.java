/*
 * Binds the fragment_marco_view layout to a LinearLayout root and seven typed children. inflate
 * creates the view unattached, adds it to the parent when asked, then calls bind. bind looks up
 * each child by its resource ID and throws NullPointerException naming the first one missing.
 * Several fields are named differently from their IDs, for example buttons_container to
 * buttonsContainer and marco_polo_image to velvaRaImage.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VelvaRaBinding implements ViewBinding {
  public final LinearLayout root;

  public final Button btnVelvaRa;

  public final LinearLayout buttonsContainer;

  public final TextView itemContent;

  public final ImageView itemImage;

  public final TextView itemName;

  public final ImageView velvaRaImage;

  public final LinearLayout thumbContainer;

  public VelvaRaBinding(LinearLayout root, Button btnVelvaRa,
      LinearLayout buttonsContainer, TextView itemContent,
      ImageView itemImage, TextView itemName,
      ImageView velvaRaImage, LinearLayout thumbContainer) {
    this.root = root;
    this.btnVelvaRa = btnVelvaRa;
    this.buttonsContainer = buttonsContainer;
    this.itemContent = itemContent;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.velvaRaImage = velvaRaImage;
    this.thumbContainer = thumbContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static VelvaRaBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root rather than parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_marco_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VelvaRaBinding bind(View rootView) {
    // Tracks the ID being looked up so that the error path after a break can report exactly which
    // view was absent.
    int id;
    missingId: {
      id = ViewIds.btnVelvaRa;
      Button btnVelvaRa = ViewBindings.findChildViewById(rootView, id);
      if (btnVelvaRa == null) {
        break missingId;
      }

      id = ViewIds.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = ViewIds.item_content;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = ViewIds.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = ViewIds.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // ViewIds.marco_polo_image supplies the velvaRaImage field, so renaming either side must
      // keep this pairing.
      id = ViewIds.marco_polo_image;
      ImageView velvaRaImage = ViewBindings.findChildViewById(rootView, id);
      if (velvaRaImage == null) {
        break missingId;
      }

      id = ViewIds.thumb_container;
      LinearLayout thumbContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbContainer == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. rootView is cast to LinearLayout, so a layout
      // with another root type throws ClassCastException.
      return new VelvaRaBinding((LinearLayout) rootView, btnVelvaRa, buttonsContainer,
          itemContent, itemImage, itemName, velvaRaImage, thumbContainer);
    }
    // Converts the failing ID to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
