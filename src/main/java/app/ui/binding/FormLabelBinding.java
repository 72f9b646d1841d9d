/*
 * Holds typed references to the three views of the item_form_label layout. inflate builds the view
 * tree from that layout and passes its root to bind. bind looks up each required child by id and
 * throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for item_form_label.xml
 */
public final class FormLabelBinding implements ViewBinding {

    /**
     * The root view that getRoot returns; bind gets it by casting the view it receives, not by an
     * id lookup.
     */
    public final ConstraintLayout rootLayout;
    public final RelativeLayout labelContainer;
    public final TextView textLabel;

    public FormLabelBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull RelativeLayout labelContainer,
            @NonNull TextView textLabel) {
        this.rootLayout = rootLayout;
        this.labelContainer = labelContainer;
        this.textLabel = textLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FormLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater uses parent only for the root's layout parameters
        // and returns the layout root itself. If attachToParent is true, parent must be non-null
        // or addView throws a NullPointerException.
        View root = inflater.inflate(LayoutIds.item_form_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormLabelBinding bind(@NonNull View rootView) {
        RelativeLayout labelContainer = ViewBindings.findChildViewById(rootView, ViewIds.rlSeparatorLabel);
        if (labelContainer == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.rlSeparatorLabel)));
        
        TextView textLabel = ViewBindings.findChildViewById(rootView, ViewIds.tLabel);
        if (textLabel == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.tLabel)));
        
        // The cast runs after both lookups, so a root of another type throws ClassCastException
        // only once both children were found.
        return new FormLabelBinding(
                (ConstraintLayout) rootView,
                labelContainer,
                textLabel);
    }
}
