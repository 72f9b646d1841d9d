/*
 * Gives typed, non-null access to fifteen views of the milestone subdetail layout: the root plus
 * fourteen children found by id. inflate builds the tree from the layout resource and then calls
 * bind, so both entry points share one validation path. bind can also be used on a tree inflated
 * elsewhere. It checks each child in a fixed order and constructs the holder only when all are
 * present; otherwise it throws a NullPointerException naming the first absent id. All fields are
 * final and set once in the constructor, so a holder never changes after binding.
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
 * Binding class for fragment_milestone_subdetail
 */
public final class MilestoneSubdetailBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind fills it with the view it was given, cast to RelativeLayout.
     */
    public final RelativeLayout root;
    public final LinearLayout btnBack;
    public final ImageView imgCategoryStatus;
    public final RecyclerView listCategory;
    public final LinearLayout llCategory;
    public final LinearLayout llContent;
    public final LinearLayout llContents;
    public final LinearLayout llHeader;
    public final RelativeLayout rlHeader;
    public final ScrollView scrollView;
    /**
     * findChildViewById returns a generic type that is cast at assignment. A view with this id but
     * of another class therefore fails with ClassCastException in bind, not with the missing-view
     * message. The same holds for every typed field here.
     */
    public final ShadowLayout shadowDetails;
    public final TextView txtCategory;
    public final TextView txtDate;
    public final TextView txtHeader;
    public final TextView txtMainTitle;

    /**
     * Performs no checks of its own; only bind ensures the arguments are non-null before calling
     * it.
     */
    public MilestoneSubdetailBinding(RelativeLayout root, LinearLayout btnBack, ImageView imgCategoryStatus, RecyclerView listCategory, LinearLayout llCategory, LinearLayout llContent, LinearLayout llContents, LinearLayout llHeader, RelativeLayout rlHeader, ScrollView scrollView, ShadowLayout shadowDetails, TextView txtCategory, TextView txtDate, TextView txtHeader, TextView txtMainTitle) {
        this.root = root;
        this.btnBack = btnBack;
        this.imgCategoryStatus = imgCategoryStatus;
        this.listCategory = listCategory;
        this.llCategory = llCategory;
        this.llContent = llContent;
        this.llContents = llContents;
        this.llHeader = llHeader;
        this.rlHeader = rlHeader;
        this.scrollView = scrollView;
        this.shadowDetails = shadowDetails;
        this.txtCategory = txtCategory;
        this.txtDate = txtDate;
        this.txtHeader = txtHeader;
        this.txtMainTitle = txtMainTitle;
    }

    /**
     * Overrides the ViewBinding method with the covariant RelativeLayout type, so callers get the
     * concrete root without casting.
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
     * @return instance of MilestoneSubdetailBinding
     */
    public static MilestoneSubdetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // The parent is passed only so the inflater can create layout params for the root;
        // attachToRoot is forced to false so the root is returned here and can be given to bind.
        View view = inflater.inflate(LayoutIds.fragment_milestone_subdetail, parent, false);
        if (attachToRoot) {
            // Reached only when attachToRoot is true. A null parent throws NullPointerException at
            // this call, after the inflation work is already done.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the views of an inflated layout.
     *
     * @param view the root view
     * @return instance of MilestoneSubdetailBinding
     */
    public static MilestoneSubdetailBinding bind(View view) {
        // id is reassigned before every lookup, so on failure it still holds the id that came back
        // null. For example, with btnBack and imgCategoryStatus present but listCategory absent,
        // control leaves the third if with id equal to ViewIds.listCategory.
        int id = ViewIds.btnBack;
        LinearLayout btnBack = ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = ViewIds.imgCategoryStatus;
            ImageView imgCategoryStatus = ViewBindings.findChildViewById(view, id);
            if (imgCategoryStatus != null) {
                id = ViewIds.listCategory;
                RecyclerView listCategory = ViewBindings.findChildViewById(view, id);
                if (listCategory != null) {
                    id = ViewIds.llCategory;
                    LinearLayout llCategory = ViewBindings.findChildViewById(view, id);
                    if (llCategory != null) {
                        id = ViewIds.llContent;
                        LinearLayout llContent = ViewBindings.findChildViewById(view, id);
                        if (llContent != null) {
                            id = ViewIds.llContents;
                            LinearLayout llContents = ViewBindings.findChildViewById(view, id);
                            if (llContents != null) {
                                id = ViewIds.llHeader;
                                LinearLayout llHeader = ViewBindings.findChildViewById(view, id);
                                if (llHeader != null) {
                                    id = ViewIds.rlHeader;
                                    RelativeLayout rlHeader = ViewBindings.findChildViewById(view, id);
                                    if (rlHeader != null) {
                                        id = ViewIds.scrollView;
                                        ScrollView scrollView = ViewBindings.findChildViewById(view, id);
                                        if (scrollView != null) {
                                            id = ViewIds.shadowDetails;
                                            ShadowLayout shadowDetails = ViewBindings.findChildViewById(view, id);
                                            if (shadowDetails != null) {
                                                id = ViewIds.txtCategory;
                                                TextView txtCategory = ViewBindings.findChildViewById(view, id);
                                                if (txtCategory != null) {
                                                    id = ViewIds.txtDate;
                                                    TextView txtDate = ViewBindings.findChildViewById(view, id);
                                                    if (txtDate != null) {
                                                        id = ViewIds.txtHeader;
                                                        TextView txtHeader = ViewBindings.findChildViewById(view, id);
                                                        if (txtHeader != null) {
                                                            id = ViewIds.txtMainTitle;
                                                            TextView txtMainTitle = ViewBindings.findChildViewById(view, id);
                                                            if (txtMainTitle != null) {
                                                                // The root cast happens only after all fourteen
                                                                // lookups succeed. A root of the wrong class
                                                                // therefore shows up as ClassCastException only for
                                                                // a layout whose children were all found.
                                                                return new MilestoneSubdetailBinding((RelativeLayout) view, btnBack, imgCategoryStatus, listCategory, llCategory, llContent, llContents, llHeader, rlHeader, scrollView, shadowDetails, txtCategory, txtDate, txtHeader, txtMainTitle);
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
        // Every failed if falls through to this line; the message uses the resource name of id
        // rather than its numeric value.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
