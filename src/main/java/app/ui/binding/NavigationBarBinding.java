package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivolin.androidParents.component.avatarview.AvatarView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * Binding class for navigation_bar
 */
public final class NavigationBarBinding implements ViewBinding {
    /**
     * bind casts the inflated root to ConstraintLayout, so the layout's top element must be one.
     */
    public final ConstraintLayout root;
    public final ImageView btnMenu;
    public final AvatarView imgActivatedChild;
    public final LinearLayout llMenu;
    public final RelativeLayout rlNavRoot;

    public NavigationBarBinding(ConstraintLayout root, ImageView btnMenu, AvatarView imgActivatedChild, LinearLayout llMenu, RelativeLayout rlNavRoot) {
        this.root = root;
        this.btnMenu = btnMenu;
        this.imgActivatedChild = imgActivatedChild;
        this.llMenu = llMenu;
        this.rlNavRoot = rlNavRoot;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates the layout; parent must be non-null when attachToRoot is true.
     *
     * @param inflater     the layout inflater
     * @param parent       the parent ViewGroup
     * @param attachToRoot whether to attach the inflated view to the parent
     * @return instance of NavigationBarBinding
     */
    public static NavigationBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Returns the layout's own root. parent, if given, only supplies layout params here.
        View view = inflater.inflate(LayoutIds.navigation_bar, parent, false);
        if (attachToRoot) {
            // Throws NullPointerException if attachToRoot is true and parent is null.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the views of an inflated layout.
     *
     * @param view the root view
     * @return instance of NavigationBarBinding
     */
    public static NavigationBarBinding bind(View view) {
        // id tracks the lookup in progress so the exception can name the first missing view.
        int id = ViewIds.btnMenu;
        ImageView btnMenu = ViewBindings.findChildViewById(view, id);
        if (btnMenu != null) {
            id = ViewIds.imgActivatedChild;
            // An AvatarView is required. A different view type under this id fails with
            // ClassCastException on assignment.
            AvatarView imgActivatedChild = ViewBindings.findChildViewById(view, id);
            if (imgActivatedChild != null) {
                id = ViewIds.llMenu;
                LinearLayout llMenu = ViewBindings.findChildViewById(view, id);
                if (llMenu != null) {
                    id = ViewIds.rlNavRoot;
                    RelativeLayout rlNavRoot = ViewBindings.findChildViewById(view, id);
                    if (rlNavRoot != null) {
                        // The root cast comes after all lookups, so a wrong root type is reported
                        // only once every child exists.
                        return new NavigationBarBinding((ConstraintLayout) view, btnMenu, imgActivatedChild, llMenu, rlNavRoot);
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
