/*
 * Collects the root and fourteen child views of the milestones layout into one holder with final
 * fields. inflate creates the view tree from the layout resource and always finishes by calling
 * bind, which is also the entry point for a tree inflated elsewhere. bind tries the children in a
 * fixed order, nesting each lookup inside the previous success. The holder is built only when all
 * fourteen are found; the first miss ends the chain with a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivolin.androidParents.utils.ShadowLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * Binding class for fragment_milestones
 */
public final class MilestonesBinding implements ViewBinding {
    /**
     * Exposed through getRoot; bind supplies the same view it received, cast to RelativeLayout.
     */
    public final RelativeLayout root;
    public final ImageView imgGroup;
    public final RecyclerView listCategories;
    public final LinearLayout llCategories;
    public final LinearLayout llContent;
    public final LinearLayout llContents;
    public final RelativeLayout rlGroup;
    public final RelativeLayout rlGroupContent;
    public final RelativeLayout rlHeader;
    public final ScrollView scrollView;
    /**
     * Lookup types are not checked by findChildViewById itself. If the view with this id is not a
     * ShadowLayout, the assignment in bind throws ClassCastException instead of the missing-view
     * message.
     */
    public final ShadowLayout shadowDetails;
    public final TextView txtCategories;
    public final TextView txtGroup;
    public final TextView txtGroupTitle;
    public final TextView txtHeader;

    /**
     * A plain field copy with no validation; constructing the holder directly skips the non-null
     * guarantee that bind provides.
     */
    public MilestonesBinding(RelativeLayout root, ImageView imgGroup, RecyclerView listCategories, LinearLayout llCategories, LinearLayout llContent, LinearLayout llContents, RelativeLayout rlGroup, RelativeLayout rlGroupContent, RelativeLayout rlHeader, ScrollView scrollView, ShadowLayout shadowDetails, TextView txtCategories, TextView txtGroup, TextView txtGroupTitle, TextView txtHeader) {
        this.root = root;
        this.imgGroup = imgGroup;
        this.listCategories = listCategories;
        this.llCategories = llCategories;
        this.llContent = llContent;
        this.llContents = llContents;
        this.rlGroup = rlGroup;
        this.rlGroupContent = rlGroupContent;
        this.rlHeader = rlHeader;
        this.scrollView = scrollView;
        this.shadowDetails = shadowDetails;
        this.txtCategories = txtCategories;
        this.txtGroup = txtGroup;
        this.txtGroupTitle = txtGroupTitle;
        this.txtHeader = txtHeader;
    }

    /**
     * Returns the concrete RelativeLayout type, so callers of the ViewBinding method need no cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates the layout; parent must be non-null when attachToRoot is true.
     *
     * @param inflater     the layout inflater
     * @param parent       the parent ViewGroup
     * @param attachToRoot whether to attach the inflated view to the parent
     * @return instance of MilestonesBinding
     */
    public static MilestonesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflates against the parent only to obtain layout params for the root; attachToRoot
        // stays false here so the root itself comes back for bind.
        View view = inflater.inflate(LayoutIds.fragment_milestones, parent, false);
        if (attachToRoot) {
            // Runs only when attachToRoot is true, and a null parent makes this addView call throw
            // NullPointerException after inflation.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the views of an inflated layout.
     *
     * @param view the root view
     * @return instance of MilestonesBinding
     */
    public static MilestonesBinding bind(View view) {
        // id tracks the lookup in progress, so the final throw can name it. For example, if the
        // first five views are found but rlGroup is absent, id is left at ViewIds.rlGroup and the
        // message names that resource.
        int id = ViewIds.imgGroup;
        ImageView imgGroup = ViewBindings.findChildViewById(view, id);
        if (imgGroup != null) {
            id = ViewIds.listCategories;
            RecyclerView listCategories = ViewBindings.findChildViewById(view, id);
            if (listCategories != null) {
                id = ViewIds.llCategories;
                LinearLayout llCategories = ViewBindings.findChildViewById(view, id);
                if (llCategories != null) {
                    id = ViewIds.llContent;
                    LinearLayout llContent = ViewBindings.findChildViewById(view, id);
                    if (llContent != null) {
                        id = ViewIds.llContents;
                        LinearLayout llContents = ViewBindings.findChildViewById(view, id);
                        if (llContents != null) {
                            id = ViewIds.rlGroup;
                            RelativeLayout rlGroup = ViewBindings.findChildViewById(view, id);
                            if (rlGroup != null) {
                                id = ViewIds.rlGroupContent;
                                RelativeLayout rlGroupContent = ViewBindings.findChildViewById(view, id);
                                if (rlGroupContent != null) {
                                    id = ViewIds.rlHeader;
                                    RelativeLayout rlHeader = ViewBindings.findChildViewById(view, id);
                                    if (rlHeader != null) {
                                        id = ViewIds.scrollView;
                                        ScrollView scrollView = ViewBindings.findChildViewById(view, id);
                                        if (scrollView != null) {
                                            id = ViewIds.shadowDetails;
                                            ShadowLayout shadowDetails = ViewBindings.findChildViewById(view, id);
                                            if (shadowDetails != null) {
                                                id = ViewIds.txtCategories;
                                                TextView txtCategories = ViewBindings.findChildViewById(view, id);
                                                if (txtCategories != null) {
                                                    id = ViewIds.txtGroup;
                                                    TextView txtGroup = ViewBindings.findChildViewById(view, id);
                                                    if (txtGroup != null) {
                                                        id = ViewIds.txtGroupTitle;
                                                        TextView txtGroupTitle = ViewBindings.findChildViewById(view, id);
                                                        if (txtGroupTitle != null) {
                                                            id = ViewIds.txtHeader;
                                                            TextView txtHeader = ViewBindings.findChildViewById(view, id);
                                                            if (txtHeader != null) {
                                                                // The cast of the root happens last, after every
                                                                // child lookup has succeeded, so a root of another
                                                                // class is reported as ClassCastException only in
                                                                // that case.
                                                                return new MilestonesBinding((RelativeLayout) view, imgGroup, listCategories, llCategories, llContent, llContents, rlGroup, rlGroupContent, rlHeader, scrollView, shadowDetails, txtCategories, txtGroup, txtGroupTitle, txtHeader);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed null check; getResourceName converts the numeric id held in id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
