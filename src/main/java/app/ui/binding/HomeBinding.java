package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * Binding class for activity_home
 */
public final class HomeBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Field names follow the layout ids as written, underscores included.
     */
    public final DrawerLayout drawer_layout;
    public final FrameLayout fragment_container;
    public final RelativeLayout navdrawer;
    public final RelativeLayout rlNavContainer;

    public HomeBinding(LinearLayout root, DrawerLayout drawer_layout, FrameLayout fragment_container, RelativeLayout navdrawer, RelativeLayout rlNavContainer) {
        this.root = root;
        this.drawer_layout = drawer_layout;
        this.fragment_container = fragment_container;
        this.navdrawer = navdrawer;
        this.rlNavContainer = rlNavContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates the layout without a parent.
     *
     * @param inflater the layout inflater
     * @return instance of HomeBinding
     */
    public static HomeBinding inflate(LayoutInflater inflater) {
        // With no parent there is no container to supply layout params, and nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout; parent must be non-null when attachToRoot is true.
     *
     * @param inflater     the layout inflater
     * @param parent       the parent ViewGroup
     * @param attachToRoot whether to attach the inflated view to the parent
     * @return instance of HomeBinding
     */
    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Passes false even when attaching, so the returned view is this layout's root. parent
        // only supplies layout params.
        View view = inflater.inflate(LayoutIds.activity_home, parent, false);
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
     * @return instance of HomeBinding
     */
    public static HomeBinding bind(View view) {
        // id is set before each lookup, so the exception below names the first missing view in
        // this order.
        int id = ViewIds.drawer_layout;
        DrawerLayout drawer_layout = ViewBindings.findChildViewById(view, id);
        if (drawer_layout != null) {
            id = ViewIds.fragment_container;
            FrameLayout fragment_container = ViewBindings.findChildViewById(view, id);
            if (fragment_container != null) {
                id = ViewIds.navdrawer;
                RelativeLayout navdrawer = ViewBindings.findChildViewById(view, id);
                if (navdrawer != null) {
                    id = ViewIds.rlNavContainer;
                    RelativeLayout rlNavContainer = ViewBindings.findChildViewById(view, id);
                    if (rlNavContainer != null) {
                        // The root cast comes last, so a root that isn't a LinearLayout fails with
                        // ClassCastException only after all four lookups succeed.
                        return new HomeBinding((LinearLayout) view, drawer_layout, fragment_container, navdrawer, rlNavContainer);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the resource name held in
        // id.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
