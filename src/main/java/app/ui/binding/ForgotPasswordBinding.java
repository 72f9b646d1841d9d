/*
 * Holds typed references to the views of the forgot-password layout, so callers avoid repeated id
 * lookups. Both inflate overloads build the view tree and pass it to bind; bind can also be called
 * on a tree inflated elsewhere. bind looks up each required child by id and builds the holder only
 * when every lookup succeeds. Otherwise it throws a NullPointerException naming the first absent
 * id, so a holder built through bind has no null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * Binding class for activity_forgotpassword
 */
public final class ForgotPasswordBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind passes the same cast view for this field and for rootLayout.
     */
    public final RelativeLayout root;
    public final Button btnCancel;
    public final Button btnSubmit;
    public final ImageView imgCorner;
    public final LinearLayout llMainContent;
    public final LinearLayout llSubmitButton;
    public final RelativeLayout rlUsernameHeader;
    public final TextView txtEnterUsername;
    public final EditText txtUsername;
    /**
     * When created through bind this is the same object as root, because both constructor
     * arguments receive the one cast view.
     */
    public final RelativeLayout rootLayout;

    /**
     * Only stores references and does no null checks; bind is the path that guarantees every
     * argument is non-null.
     */
    public ForgotPasswordBinding(RelativeLayout root, RelativeLayout rootLayout, Button btnCancel, Button btnSubmit, ImageView imgCorner, LinearLayout llMainContent, LinearLayout llSubmitButton, RelativeLayout rlUsernameHeader, TextView txtEnterUsername, EditText txtUsername) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.imgCorner = imgCorner;
        this.llMainContent = llMainContent;
        this.llSubmitButton = llSubmitButton;
        this.rlUsernameHeader = rlUsernameHeader;
        this.txtEnterUsername = txtEnterUsername;
        this.txtUsername = txtUsername;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates the layout without a parent.
     *
     * @param inflater the layout inflater
     * @return instance of ForgotPasswordBinding
     */
    public static ForgotPasswordBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater cannot create layout params for the root, so its layout_
        // attributes are ignored until it is added to a parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout; parent must be non-null when attachToRoot is true.
     *
     * @param inflater     the layout inflater
     * @param parent       the parent ViewGroup
     * @param attachToRoot whether to attach the inflated view to the parent
     * @return instance of ForgotPasswordBinding
     */
    public static ForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Passing the parent with attachToRoot false lets the parent create layout params for the
        // root without adding it. Adding is a separate step, so the root is still the view handed
        // to bind. If attachToRoot is true and parent is null, addView throws NullPointerException
        // after inflation has already run.
        View view = inflater.inflate(LayoutIds.activity_forgotpassword, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the views of an inflated layout.
     *
     * @param view the root view
     * @return instance of ForgotPasswordBinding
     */
    public static ForgotPasswordBinding bind(View view) {
        // This cast runs before any lookup, so a layout whose root is not a RelativeLayout fails
        // with ClassCastException rather than the missing-view message.
        RelativeLayout rootLayout = (RelativeLayout) view;
        // id always holds the last id tried, so the exception names the first absent view in this
        // order. For example, if btnCancel and btnSubmit are found but imgCorner is not, the
        // message reports imgCorner.
        int id = ViewIds.btnCancel;
        Button btnCancel = ViewBindings.findChildViewById(view, id);
        if (btnCancel != null) {
            id = ViewIds.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(view, id);
            if (btnSubmit != null) {
                id = ViewIds.imgCorner;
                ImageView imgCorner = ViewBindings.findChildViewById(view, id);
                if (imgCorner != null) {
                    id = ViewIds.llMainContent;
                    LinearLayout llMainContent = ViewBindings.findChildViewById(view, id);
                    if (llMainContent != null) {
                        id = ViewIds.llSubmitButton;
                        LinearLayout llSubmitButton = ViewBindings.findChildViewById(view, id);
                        if (llSubmitButton != null) {
                            id = ViewIds.rlUsernameHeader;
                            RelativeLayout rlUsernameHeader = ViewBindings.findChildViewById(view, id);
                            if (rlUsernameHeader != null) {
                                id = ViewIds.txtEnterUsername;
                                TextView txtEnterUsername = ViewBindings.findChildViewById(view, id);
                                if (txtEnterUsername != null) {
                                    id = ViewIds.txtUsername;
                                    EditText txtUsername = ViewBindings.findChildViewById(view, id);
                                    if (txtUsername != null) {
                                        return new ForgotPasswordBinding(rootLayout, rootLayout, btnCancel, btnSubmit, imgCorner, llMainContent, llSubmitButton, rlUsernameHeader, txtEnterUsername, txtUsername);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id back into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
