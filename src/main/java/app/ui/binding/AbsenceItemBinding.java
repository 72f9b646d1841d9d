/*
 * Holds typed references to the views of the item_absences layout, so callers avoid repeated id
 * lookups. inflate builds the view tree from LayoutIds.item_absences, attaches it to the parent if
 * asked, and passes the root to bind. bind resolves five required children by id and creates the
 * instance only when all five are present. Each field is final and set once in the constructor, so
 * one instance maps exactly one inflated row.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class AbsenceItemBinding implements ViewBinding {
  /**
   * This is the inflated layout root. bind casts it to ConstraintLayout, so a root of another type
   * throws ClassCastException after all children are found.
   */
  public final ConstraintLayout rootView;

  public final Guideline guideEnd;

  public final Guideline guideStart;

  public final ImageView imgDelete;

  public final TextView txtAbsenceDate;

  public final TextView txtAbsenceReason;

  public AbsenceItemBinding(ConstraintLayout rootView, Guideline guideEnd,
      Guideline guideStart, ImageView imgDelete,
      TextView txtAbsenceDate, TextView txtAbsenceReason) {
    this.rootView = rootView;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.imgDelete = imgDelete;
    this.txtAbsenceDate = txtAbsenceDate;
    this.txtAbsenceReason = txtAbsenceReason;
  }

  /**
   * Narrows the interface's View return type, so callers get the ConstraintLayout without a cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AbsenceItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params. Attaching is
    // done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_absences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AbsenceItemBinding bind(View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = ViewIds.guide_end;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = ViewIds.guide_start;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = ViewIds.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = ViewIds.txtAbsenceDate;
      TextView txtAbsenceDate = ViewBindings.findChildViewById(rootView, id);
      if (txtAbsenceDate == null) {
        break missingId;
      }

      id = ViewIds.txtAbsenceReason;
      TextView txtAbsenceReason = ViewBindings.findChildViewById(rootView, id);
      if (txtAbsenceReason == null) {
        break missingId;
      }

      return new AbsenceItemBinding((ConstraintLayout) rootView, guideEnd, guideStart, imgDelete,
          txtAbsenceDate, txtAbsenceReason);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // both guidelines are found but imgDelete is not, id is ViewIds.imgDelete here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
