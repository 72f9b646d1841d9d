/*
 * Wraps one inflated time-row layout in a holder of typed view references, so callers need no
 * lookups of their own. inflate turns the layout resource into views and passes the result to
 * bind. bind finds each required child by id, stops at the first one that is absent, and either
 * builds the holder or throws an exception naming that id. All references are final and set once
 * in the constructor, so a holder stays tied to the tree it was bound to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormTimeItemBinding implements ViewBinding {
    /**
     * Top-level view of the layout. rootContainer below refers to this same object, because bind
     * casts root for both fields instead of looking either one up.
     */
    public final LinearLayout root;

    public final ImageView imgTime;
    public final RelativeLayout rlSeparatorTime;
    public final LinearLayout rootContainer;
    public final TextView tTime;
    public final TextView tTimeData;
    public final ConstraintLayout timeContainer;

    public FormTimeItemBinding(
			LinearLayout root,
			ImageView imgTime,
			RelativeLayout rlSeparatorTime,
			LinearLayout rootContainer,
			TextView tTime,
			TextView tTimeData,
			ConstraintLayout timeContainer
    		) {
        this.root = root;

        this.imgTime = imgTime;
        this.rlSeparatorTime = rlSeparatorTime;
        this.rootContainer = rootContainer;
        this.tTime = tTime;
        this.tTimeData = tTimeData;
        this.timeContainer = timeContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }


    public static FormTimeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so that parent only supplies layout params, then
        // attaches by hand. When attachToParent is true, parent must be non-null or addView
        // throws.
        View root = inflater.inflate(LayoutIds.item_form_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FormTimeItemBinding bind(View root) {
		// id holds the view being looked up, so a missing one can be named in the exception.
		int id;
		missingId: {
			id = ViewIds.imgTime;
			ImageView imgTime = ViewBindings.findChildViewById(root, id);
			if (imgTime == null) break missingId;

			id = ViewIds.rlSeparatorTime;
			RelativeLayout rlSeparatorTime = ViewBindings.findChildViewById(root, id);
			if (rlSeparatorTime == null) break missingId;

			// No lookup happens here: the root itself is reused, so there is no null check. A root
			// that is not a LinearLayout throws ClassCastException at this cast.
			LinearLayout rootContainer = (LinearLayout) root;

			id = ViewIds.tTime;
			TextView tTime = ViewBindings.findChildViewById(root, id);
			if (tTime == null) break missingId;

			id = ViewIds.tTimeData;
			TextView tTimeData = ViewBindings.findChildViewById(root, id);
			if (tTimeData == null) break missingId;

			id = ViewIds.timeContainer;
			ConstraintLayout timeContainer = ViewBindings.findChildViewById(root, id);
			if (timeContainer == null) break missingId;

			return new FormTimeItemBinding((LinearLayout) root,
					imgTime,
					rlSeparatorTime,
					rootContainer,
					tTime,
					tTimeData,
					timeContainer
					);
		}
		// Reached only through a break, with id still holding the id that failed. For example, if
		// tTime and timeContainer are both absent, the search stops at tTime and the message names
		// tTime.
		String missingId = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
