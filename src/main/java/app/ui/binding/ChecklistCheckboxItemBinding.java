/*
 * Binds the checklist checkbox item layout, whose root is a RelativeLayout, to six children: one
 * ImageView, two RelativeLayouts, two LinearLayouts and one TextView. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind finds each child by id in a fixed
 * order and stops at the first absent one with a NullPointerException. Otherwise it casts the root
 * and calls the constructor. The fields are final and set once, so a binding keeps the same view
 * references for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ChecklistCheckboxItemBinding implements ViewBinding {
    public final RelativeLayout root;

    public final ImageView imgCheckbox;
    public final RelativeLayout leadingPadding;
    public final LinearLayout llContainer;
    public final RelativeLayout rlSeparator3;
    public final LinearLayout rowContainer;
    public final TextView txtCheckboxDescription;

    public ChecklistCheckboxItemBinding(RelativeLayout root, ImageView imgCheckbox,
                                        RelativeLayout leadingPadding, LinearLayout llContainer,
                                        RelativeLayout rlSeparator3, LinearLayout rowContainer,
                                        TextView txtCheckboxDescription) {
        this.root = root;
        this.imgCheckbox = imgCheckbox;
        this.leadingPadding = leadingPadding;
        this.llContainer = llContainer;
        this.rlSeparator3 = rlSeparator3;
        this.rowContainer = rowContainer;
        this.txtCheckboxDescription = txtCheckboxDescription;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static ChecklistCheckboxItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the inflated root rather than parent;
        // parent still supplies layout params, and attaching is done by hand on the next lines.
        View view = inflater.inflate(LayoutIds.item_checklist_checkbox, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    public static ChecklistCheckboxItemBinding bind(View view) {
        int id = ViewIds.imgCheckbox;
        ImageView imgCheckbox = ViewBindings.findChildViewById(view, id);
        if (imgCheckbox == null) {
            throw missing(view, id);
        }

        id = ViewIds.leadingPadding;
        RelativeLayout leadingPadding = ViewBindings.findChildViewById(view, id);
        if (leadingPadding == null) {
            throw missing(view, id);
        }

        id = ViewIds.llContainer;
        LinearLayout llContainer = ViewBindings.findChildViewById(view, id);
        if (llContainer == null) {
            throw missing(view, id);
        }

        id = ViewIds.rlSeparator3;
        RelativeLayout rlSeparator3 = ViewBindings.findChildViewById(view, id);
        if (rlSeparator3 == null) {
            throw missing(view, id);
        }

        id = ViewIds.rowContainer;
        LinearLayout rowContainer = ViewBindings.findChildViewById(view, id);
        if (rowContainer == null) {
            throw missing(view, id);
        }

        id = ViewIds.txtCheckboxDescription;
        TextView txtCheckboxDescription = ViewBindings.findChildViewById(view, id);
        if (txtCheckboxDescription == null) {
            throw missing(view, id);
        }

        // The cast requires the layout root to be a RelativeLayout; any other root type throws
        // ClassCastException here, after all six lookups have already passed.
        return new ChecklistCheckboxItemBinding((RelativeLayout) view, imgCheckbox, leadingPadding, llContainer,
                rlSeparator3, rowContainer, txtCheckboxDescription);
    }

    private static NullPointerException missing(View view, int viewId) {
        // getResourceName turns the numeric id into a name of the form package:type/entry for the
        // message, and throws Resources.NotFoundException if the id is not a resource at all.
        String id = view.getResources().getResourceName(viewId);
        return new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
