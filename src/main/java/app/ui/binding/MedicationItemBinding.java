/*
 * Binds the item_medication layout's RelativeLayout root and its five child views into final
 * fields for direct access. inflate creates the layout and passes the root to bind. bind looks up
 * imgLogo, rlContainer, rlSeperator, txtDate and txtMedicationName in that order and throws a
 * NullPointerException naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class MedicationItemBinding implements ViewBinding {
  public final RelativeLayout rootLayout;

  public final ImageView imgLogo;

  public final RelativeLayout rlContainer;

  public final RelativeLayout rlSeperator;

  public final TextView txtDate;

  public final TextView txtMedicationName;

  /**
   * rlContainer and rlSeperator, and txtDate and txtMedicationName, share types, so swapping
   * either pair compiles but binds the wrong views.
   */
  public MedicationItemBinding(RelativeLayout rootLayout, ImageView imgLogo,
      RelativeLayout rlContainer, RelativeLayout rlSeperator, TextView txtDate, TextView txtMedicationName) {
    this.rootLayout = rootLayout;
    this.imgLogo = imgLogo;
    this.rlContainer = rlContainer;
    this.rlSeperator = rlSeperator;
    this.txtDate = txtDate;
    this.txtMedicationName = txtMedicationName;
  }

  /**
   * id tracks the current lookup, so the exception after the labeled block names the view that
   * failed.
   */
  public static MedicationItemBinding bind(View rootView) {
    int id;
    missingId:
    {
      id = ViewIds.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = ViewIds.rlContainer;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = ViewIds.rlSeperator;
      RelativeLayout rlSeperator = ViewBindings.findChildViewById(rootView, id);
      if (rlSeperator == null) {
        break missingId;
      }

      id = ViewIds.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = ViewIds.txtMedicationName;
      TextView txtMedicationName = ViewBindings.findChildViewById(rootView, id);
      if (txtMedicationName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new MedicationItemBinding((RelativeLayout) rootView, imgLogo, rlContainer, rlSeperator,
          txtDate, txtMedicationName);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static MedicationItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached and adds manually, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.item_medication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
