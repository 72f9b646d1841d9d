/*
 * Wraps the activity_login view tree in public final fields for its root, four buttons, a corner
 * image, two linear containers and two text inputs. inflate delegates to inflateWithGroup with no
 * parent and no attachment. inflateWithGroup inflates the layout and passes the root to bind,
 * which resolves every child by id. If any child is absent from the tree, bind throws a
 * NullPointerException carrying that id's resource name, so a binding returned by bind has every
 * field set.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for activity_login.xml
 */
public final class LoginBinding implements ViewBinding {

    public final RelativeLayout rootLayout;
    /**
     * This is not a separate child: bind passes the root view for both rootLayout and loginLayout,
     * so the two fields refer to the same RelativeLayout.
     */
    public final RelativeLayout loginLayout;
    public final Button btnAltLogin;
    public final Button btnForgotPassword;
    public final Button btnRegionSwitch;
    public final Button btnSignIn;
    public final ImageView imgCorner;
    public final LinearLayout llMainContent;
    public final LinearLayout llSignInButton;
    public final EditText txtPassword;
    public final EditText txtUsername;

    public LoginBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull RelativeLayout loginLayout,
            @NonNull Button btnAltLogin,
            @NonNull Button btnForgotPassword,
            @NonNull Button btnRegionSwitch,
            @NonNull Button btnSignIn,
            @NonNull ImageView imgCorner,
            @NonNull LinearLayout llMainContent,
            @NonNull LinearLayout llSignInButton,
            @NonNull EditText txtPassword,
            @NonNull EditText txtUsername) {
        this.rootLayout = rootLayout;
        this.loginLayout = loginLayout;
        this.btnAltLogin = btnAltLogin;
        this.btnForgotPassword = btnForgotPassword;
        this.btnRegionSwitch = btnRegionSwitch;
        this.btnSignIn = btnSignIn;
        this.imgCorner = imgCorner;
        this.llMainContent = llMainContent;
        this.llSignInButton = llSignInButton;
        this.txtPassword = txtPassword;
        this.txtUsername = txtUsername;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout parameters from a container. Because
        // attachToParent is false, the null parent never reaches addView.
        return inflateWithGroup(inflater, null, false);
    }

    @NonNull
    public static LoginBinding inflateWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false to inflate and then calling addView by hand returns the layout root, which
        // bind needs. Passing true would make inflate return parent instead.
        View root = inflater.inflate(LayoutIds.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root of another type fails with
        // ClassCastException before any missing children are reported.
        RelativeLayout rootLayout = (RelativeLayout) rootView;
        
        // Lookups run in this order and the first one that returns null throws, so the message
        // names only the first absent id. getResourceName turns the int id into its resource name
        // for that message.
        Button btnAltLogin = ViewBindings.findChildViewById(rootView, ViewIds.btnAltLogin);
        if (btnAltLogin == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.btnAltLogin)));
        
        Button btnForgotPassword = ViewBindings.findChildViewById(rootView, ViewIds.btnForgotPassword);
        if (btnForgotPassword == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.btnForgotPassword)));
        
        Button btnRegionSwitch = ViewBindings.findChildViewById(rootView, ViewIds.btnRegionSwitch);
        if (btnRegionSwitch == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.btnRegionSwitch)));
        
        Button btnSignIn = ViewBindings.findChildViewById(rootView, ViewIds.btnSignIn);
        if (btnSignIn == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.btnSignIn)));
        
        ImageView imgCorner = ViewBindings.findChildViewById(rootView, ViewIds.imgCorner);
        if (imgCorner == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.imgCorner)));
        
        LinearLayout llMainContent = ViewBindings.findChildViewById(rootView, ViewIds.llMainContent);
        if (llMainContent == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.llMainContent)));
        
        LinearLayout llSignInButton = ViewBindings.findChildViewById(rootView, ViewIds.llSignInButton);
        if (llSignInButton == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.llSignInButton)));
        
        EditText txtPassword = ViewBindings.findChildViewById(rootView, ViewIds.txtPassword);
        if (txtPassword == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.txtPassword)));
        
        EditText txtUsername = ViewBindings.findChildViewById(rootView, ViewIds.txtUsername);
        if (txtUsername == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.txtUsername)));
        
        // rootLayout fills both the root slot and the loginLayout slot, as noted on the field.
        return new LoginBinding(
                rootLayout,
                rootLayout,
                btnAltLogin,
                btnForgotPassword,
                btnRegionSwitch,
                btnSignIn,
                imgCorner,
                llMainContent,
                llSignInButton,
                txtPassword,
                txtUsername);
    }
}
