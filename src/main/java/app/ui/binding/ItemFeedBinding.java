package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivolin.androidParents.utils.ShadowLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * Binding class for item_feed
 */
public final class ItemFeedBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * A nested binding object, not a view, built from the view found under ViewIds.baseContent.
     */
    public final VelvaRaItemBinding baseContent;
    public final LinearLayout llContainer;
    public final RelativeLayout rlDateHeader;
    public final ShadowLayout shadowContainer;
    public final TextView txtDateHeader;

    public ItemFeedBinding(LinearLayout root, VelvaRaItemBinding baseContent, LinearLayout llContainer, RelativeLayout rlDateHeader, ShadowLayout shadowContainer, TextView txtDateHeader) {
        this.root = root;
        this.baseContent = baseContent;
        this.llContainer = llContainer;
        this.rlDateHeader = rlDateHeader;
        this.shadowContainer = shadowContainer;
        this.txtDateHeader = txtDateHeader;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates the layout; parent must be non-null when attachToRoot is true.
     *
     * @param inflater     the layout inflater
     * @param parent       the parent ViewGroup
     * @param attachToRoot whether to attach the inflated view to the parent
     * @return instance of ItemFeedBinding
     */
    public static ItemFeedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Returns this layout's root, not parent. Passing parent only shapes the layout params,
        // and attaching is done by addView.
        View view = inflater.inflate(LayoutIds.item_feed, parent, false);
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
     * @return instance of ItemFeedBinding
     */
    public static ItemFeedBinding bind(View view) {
        int id = ViewIds.baseContent;
        // Fetched as a plain View because it is handed to VelvaRaItemBinding.bind rather than
        // stored directly.
        View baseContentView = ViewBindings.findChildViewById(view, id);
        if (baseContentView != null) {
            // The nested bind runs before llContainer and the rest are checked. If it fails, that
            // failure surfaces first.
            VelvaRaItemBinding baseContent = VelvaRaItemBinding.bind(baseContentView);
            id = ViewIds.llContainer;
            LinearLayout llContainer = ViewBindings.findChildViewById(view, id);
            if (llContainer != null) {
                id = ViewIds.rlDateHeader;
                RelativeLayout rlDateHeader = ViewBindings.findChildViewById(view, id);
                if (rlDateHeader != null) {
                    id = ViewIds.shadowContainer;
                    ShadowLayout shadowContainer = ViewBindings.findChildViewById(view, id);
                    if (shadowContainer != null) {
                        id = ViewIds.txtDateHeader;
                        TextView txtDateHeader = ViewBindings.findChildViewById(view, id);
                        if (txtDateHeader != null) {
                            // The root cast comes last, so a root that isn't a LinearLayout fails
                            // with ClassCastException after all lookups succeed.
                            return new ItemFeedBinding((LinearLayout) view, baseContent, llContainer, rlDateHeader, shadowContainer, txtDateHeader);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id names the first one missing in lookup
        // order.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
