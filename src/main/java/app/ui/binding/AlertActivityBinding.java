/*
 * Binds the alert activity layout to a LinearLayout root and four children, two Buttons and two
 * TextViews, held in final fields. inflate builds the view tree and hands its root to bind, or
 * bind can be called on a view already inflated. bind finds each child by id and throws a
 * NullPointerException naming the first absent id, so an instance returned by bind has no null
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class AlertActivityBinding implements ViewBinding {
    public final LinearLayout root;

    public final Button btnCancel;
    public final Button btnOK;
    public final TextView txtContent;
    public final TextView txtHeader;

    public AlertActivityBinding(LinearLayout root, Button btnCancel, Button btnOK, TextView txtContent, TextView txtHeader) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnOK = btnOK;
        this.txtContent = txtContent;
        this.txtHeader = txtHeader;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static AlertActivityBinding inflate(LayoutInflater inflater) {
        // Passes no parent and false, so the root gets no layout params from a container and is
        // never attached.
        return inflate(inflater, null, false);
    }

    public static AlertActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true, because with true the inflater
        // would return parent instead of the inflated root that bind needs.
        View view = inflater.inflate(LayoutIds.activity_alert, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AlertActivityBinding bind(View view) {
        int id = ViewIds.btnCancel;
        Button btnCancel = ViewBindings.findChildViewById(view, id);
        if (btnCancel == null) {
            throw missing(view, id);
        }

        id = ViewIds.btnOK;
        Button btnOK = ViewBindings.findChildViewById(view, id);
        if (btnOK == null) {
            throw missing(view, id);
        }

        id = ViewIds.txtContent;
        TextView txtContent = ViewBindings.findChildViewById(view, id);
        if (txtContent == null) {
            throw missing(view, id);
        }

        id = ViewIds.txtHeader;
        TextView txtHeader = ViewBindings.findChildViewById(view, id);
        if (txtHeader == null) {
            throw missing(view, id);
        }

        return new AlertActivityBinding((LinearLayout) view, btnCancel, btnOK, txtContent, txtHeader);
    }

    /**
     * Returns instead of throwing, so each call site writes throw missing(...) and the compiler
     * sees that control stops there.
     */
    private static NullPointerException missing(View view, int viewId) {
        String id = view.getResources().getResourceName(viewId);
        return new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
