/*
 * Binds the message fragment layout, a RelativeLayout root, to 34 children: seven LinearLayouts,
 * seven ImageViews, one RecyclerView, seven RelativeLayouts, eleven TextViews and one WebView.
 * inflate inflates the layout and calls bind. bind resolves every id one after another, throws a
 * NullPointerException naming the first id it cannot find, and only after all 34 succeed casts the
 * root and calls the constructor. The fields, the constructor parameters, the lookups and the
 * final constructor call all follow one alphabetical order. Adding or removing a view therefore
 * means editing all four places in step.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * Implements ViewBinding so code written against that interface can take this binding and reach
 * the layout root through getRoot.
 */
public final class FragmentMessageBinding implements ViewBinding {
    /**
     * The same object bind received as view, cast to RelativeLayout; it is what getRoot returns.
     */
    public final RelativeLayout root;

    /**
     * Typed as LinearLayout, so the view under this id in the layout must be a LinearLayout or a
     * subclass, or bind fails with ClassCastException.
     */
    public final LinearLayout btnBack;
    public final LinearLayout buttonContainer;
    public final ImageView imgApprovalNo;
    public final ImageView imgApprovalYes;
    public final ImageView imgAttachment;
    public final ImageView imgMarkUnread;
    public final ImageView imgReply;
    public final ImageView imgSubApproval;
    public final ImageView imgTrash;
    /**
     * An androidx RecyclerView; bind only looks it up and sets no adapter or layout manager on it.
     */
    public final RecyclerView listAttachment;
    public final LinearLayout llApproval;
    public final LinearLayout llApprovalNo;
    public final LinearLayout llApprovalYes;
    public final LinearLayout llBottom;
    public final RelativeLayout rlApprovalContainer;
    public final RelativeLayout rlContentHeader;
    public final RelativeLayout rlDelete;
    public final RelativeLayout rlHeader;
    public final RelativeLayout rlMarkUnread;
    public final RelativeLayout rlReply;
    public final RelativeLayout rlSubApproval;
    /**
     * Declared as LinearLayout, so the view under this id must be a LinearLayout or bind fails at
     * its assignment.
     */
    public final LinearLayout svContent;
    public final TextView txtApproval;
    public final TextView txtApprovalNo;
    public final TextView txtApprovalYes;
    public final TextView txtDateTime;
    public final TextView txtHeader;
    public final TextView txtMarkUnread;
    public final TextView txtMessageFrom;
    public final TextView txtMessageTitle;
    /**
     * Declared as WebView rather than TextView, so the view under this id must be a WebView and
     * callers get WebView methods on it.
     */
    public final WebView txtOriginalBodyHtml;
    public final TextView txtReply;
    public final TextView txtSubApproval;
    public final TextView txtTrash;

    /**
     * Parameters are positional and many share a type, so swapping two TextView or ImageView
     * arguments still compiles but wires fields to the wrong views; keep this order matching the
     * call at the end of bind. The constructor checks nothing itself, so calling it directly with
     * null arguments leaves those fields null.
     */
    public FragmentMessageBinding(RelativeLayout root, LinearLayout btnBack, LinearLayout buttonContainer,
                                  ImageView imgApprovalNo, ImageView imgApprovalYes, ImageView imgAttachment,
                                  ImageView imgMarkUnread, ImageView imgReply, ImageView imgSubApproval,
                                  ImageView imgTrash, RecyclerView listAttachment, LinearLayout llApproval,
                                  LinearLayout llApprovalNo, LinearLayout llApprovalYes, LinearLayout llBottom,
                                  RelativeLayout rlApprovalContainer, RelativeLayout rlContentHeader,
                                  RelativeLayout rlDelete, RelativeLayout rlHeader, RelativeLayout rlMarkUnread,
                                  RelativeLayout rlReply, RelativeLayout rlSubApproval, LinearLayout svContent,
                                  TextView txtApproval, TextView txtApprovalNo, TextView txtApprovalYes,
                                  TextView txtDateTime, TextView txtHeader, TextView txtMarkUnread,
                                  TextView txtMessageFrom, TextView txtMessageTitle, WebView txtOriginalBodyHtml,
                                  TextView txtReply, TextView txtSubApproval, TextView txtTrash) {
        this.root = root;
        this.btnBack = btnBack;
        this.buttonContainer = buttonContainer;
        this.imgApprovalNo = imgApprovalNo;
        this.imgApprovalYes = imgApprovalYes;
        this.imgAttachment = imgAttachment;
        this.imgMarkUnread = imgMarkUnread;
        this.imgReply = imgReply;
        this.imgSubApproval = imgSubApproval;
        this.imgTrash = imgTrash;
        this.listAttachment = listAttachment;
        this.llApproval = llApproval;
        this.llApprovalNo = llApprovalNo;
        this.llApprovalYes = llApprovalYes;
        this.llBottom = llBottom;
        this.rlApprovalContainer = rlApprovalContainer;
        this.rlContentHeader = rlContentHeader;
        this.rlDelete = rlDelete;
        this.rlHeader = rlHeader;
        this.rlMarkUnread = rlMarkUnread;
        this.rlReply = rlReply;
        this.rlSubApproval = rlSubApproval;
        this.svContent = svContent;
        this.txtApproval = txtApproval;
        this.txtApprovalNo = txtApprovalNo;
        this.txtApprovalYes = txtApprovalYes;
        this.txtDateTime = txtDateTime;
        this.txtHeader = txtHeader;
        this.txtMarkUnread = txtMarkUnread;
        this.txtMessageFrom = txtMessageFrom;
        this.txtMessageTitle = txtMessageTitle;
        this.txtOriginalBodyHtml = txtOriginalBodyHtml;
        this.txtReply = txtReply;
        this.txtSubApproval = txtSubApproval;
        this.txtTrash = txtTrash;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers get the root's own type
     * without a cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Returns a binding whose root is the newly inflated view, whether or not it was added to
     * parent.
     */
    public static FragmentMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the inflater returns the inflated root and not
        // parent; parent, when non-null, still supplies layout params to that root.
        View view = inflater.inflate(LayoutIds.fragment_message, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null when attachToParent is true, otherwise this throws a
            // NullPointerException before bind runs.
            parent.addView(view);
        }
        // If bind throws here while attachToParent was true, the view has already been added to
        // parent and stays there.
        return bind(view);
    }

    /**
     * Each block first stores the id in the shared local id, so missing reports exactly the id
     * whose lookup failed. Lookups run in alphabetical field order, so when several views are
     * absent only the first is named: with both btnBack and txtTrash missing, the message names
     * btnBack.
     */
    public static FragmentMessageBinding bind(View view) {
        int id = ViewIds.btnBack;
        // findChildViewById is generic, so its result is cast to LinearLayout at this assignment;
        // a view of another class under this id throws ClassCastException here instead of yielding
        // null.
        LinearLayout btnBack = ViewBindings.findChildViewById(view, id);
        if (btnBack == null) {
            throw missing(view, id);
        }

        id = ViewIds.buttonContainer;
        LinearLayout buttonContainer = ViewBindings.findChildViewById(view, id);
        if (buttonContainer == null) {
            throw missing(view, id);
        }

        id = ViewIds.imgApprovalNo;
        ImageView imgApprovalNo = ViewBindings.findChildViewById(view, id);
        if (imgApprovalNo == null) {
            throw missing(view, id);
        }

        id = ViewIds.imgApprovalYes;
        ImageView imgApprovalYes = ViewBindings.findChildViewById(view, id);
        if (imgApprovalYes == null) {
            throw missing(view, id);
        }

        id = ViewIds.imgAttachment;
        ImageView imgAttachment = ViewBindings.findChildViewById(view, id);
        if (imgAttachment == null) {
            throw missing(view, id);
        }

        id = ViewIds.imgMarkUnread;
        ImageView imgMarkUnread = ViewBindings.findChildViewById(view, id);
        if (imgMarkUnread == null) {
            throw missing(view, id);
        }

        id = ViewIds.imgReply;
        ImageView imgReply = ViewBindings.findChildViewById(view, id);
        if (imgReply == null) {
            throw missing(view, id);
        }

        id = ViewIds.imgSubApproval;
        ImageView imgSubApproval = ViewBindings.findChildViewById(view, id);
        if (imgSubApproval == null) {
            throw missing(view, id);
        }

        id = ViewIds.imgTrash;
        ImageView imgTrash = ViewBindings.findChildViewById(view, id);
        if (imgTrash == null) {
            throw missing(view, id);
        }

        id = ViewIds.listAttachment;
        // If the layout holds a view of another class under this id, the cast fails here, before
        // any code can set up the list.
        RecyclerView listAttachment = ViewBindings.findChildViewById(view, id);
        if (listAttachment == null) {
            throw missing(view, id);
        }

        id = ViewIds.llApproval;
        LinearLayout llApproval = ViewBindings.findChildViewById(view, id);
        if (llApproval == null) {
            throw missing(view, id);
        }

        id = ViewIds.llApprovalNo;
        LinearLayout llApprovalNo = ViewBindings.findChildViewById(view, id);
        if (llApprovalNo == null) {
            throw missing(view, id);
        }

        id = ViewIds.llApprovalYes;
        LinearLayout llApprovalYes = ViewBindings.findChildViewById(view, id);
        if (llApprovalYes == null) {
            throw missing(view, id);
        }

        id = ViewIds.llBottom;
        LinearLayout llBottom = ViewBindings.findChildViewById(view, id);
        if (llBottom == null) {
            throw missing(view, id);
        }

        id = ViewIds.rlApprovalContainer;
        RelativeLayout rlApprovalContainer = ViewBindings.findChildViewById(view, id);
        if (rlApprovalContainer == null) {
            throw missing(view, id);
        }

        id = ViewIds.rlContentHeader;
        RelativeLayout rlContentHeader = ViewBindings.findChildViewById(view, id);
        if (rlContentHeader == null) {
            throw missing(view, id);
        }

        id = ViewIds.rlDelete;
        RelativeLayout rlDelete = ViewBindings.findChildViewById(view, id);
        if (rlDelete == null) {
            throw missing(view, id);
        }

        id = ViewIds.rlHeader;
        RelativeLayout rlHeader = ViewBindings.findChildViewById(view, id);
        if (rlHeader == null) {
            throw missing(view, id);
        }

        id = ViewIds.rlMarkUnread;
        RelativeLayout rlMarkUnread = ViewBindings.findChildViewById(view, id);
        if (rlMarkUnread == null) {
            throw missing(view, id);
        }

        id = ViewIds.rlReply;
        RelativeLayout rlReply = ViewBindings.findChildViewById(view, id);
        if (rlReply == null) {
            throw missing(view, id);
        }

        id = ViewIds.rlSubApproval;
        RelativeLayout rlSubApproval = ViewBindings.findChildViewById(view, id);
        if (rlSubApproval == null) {
            throw missing(view, id);
        }

        id = ViewIds.svContent;
        // Same rule as the other lookups: a view under this id that is not a LinearLayout fails
        // the cast at this assignment.
        LinearLayout svContent = ViewBindings.findChildViewById(view, id);
        if (svContent == null) {
            throw missing(view, id);
        }

        id = ViewIds.txtApproval;
        TextView txtApproval = ViewBindings.findChildViewById(view, id);
        if (txtApproval == null) {
            throw missing(view, id);
        }

        id = ViewIds.txtApprovalNo;
        TextView txtApprovalNo = ViewBindings.findChildViewById(view, id);
        if (txtApprovalNo == null) {
            throw missing(view, id);
        }

        id = ViewIds.txtApprovalYes;
        TextView txtApprovalYes = ViewBindings.findChildViewById(view, id);
        if (txtApprovalYes == null) {
            throw missing(view, id);
        }

        id = ViewIds.txtDateTime;
        TextView txtDateTime = ViewBindings.findChildViewById(view, id);
        if (txtDateTime == null) {
            throw missing(view, id);
        }

        id = ViewIds.txtHeader;
        TextView txtHeader = ViewBindings.findChildViewById(view, id);
        if (txtHeader == null) {
            throw missing(view, id);
        }

        id = ViewIds.txtMarkUnread;
        TextView txtMarkUnread = ViewBindings.findChildViewById(view, id);
        if (txtMarkUnread == null) {
            throw missing(view, id);
        }

        id = ViewIds.txtMessageFrom;
        TextView txtMessageFrom = ViewBindings.findChildViewById(view, id);
        if (txtMessageFrom == null) {
            throw missing(view, id);
        }

        id = ViewIds.txtMessageTitle;
        TextView txtMessageTitle = ViewBindings.findChildViewById(view, id);
        if (txtMessageTitle == null) {
            throw missing(view, id);
        }

        id = ViewIds.txtOriginalBodyHtml;
        // A view under this id that is not a WebView fails the cast here, even if it is a
        // TextView.
        WebView txtOriginalBodyHtml = ViewBindings.findChildViewById(view, id);
        if (txtOriginalBodyHtml == null) {
            throw missing(view, id);
        }

        id = ViewIds.txtReply;
        TextView txtReply = ViewBindings.findChildViewById(view, id);
        if (txtReply == null) {
            throw missing(view, id);
        }

        id = ViewIds.txtSubApproval;
        TextView txtSubApproval = ViewBindings.findChildViewById(view, id);
        if (txtSubApproval == null) {
            throw missing(view, id);
        }

        id = ViewIds.txtTrash;
        TextView txtTrash = ViewBindings.findChildViewById(view, id);
        if (txtTrash == null) {
            throw missing(view, id);
        }

        // Argument order must match the constructor's parameters exactly: root first, then the 34
        // children alphabetically. The root cast throws ClassCastException if the layout root is
        // not a RelativeLayout.
        return new FragmentMessageBinding((RelativeLayout) view, btnBack, buttonContainer, imgApprovalNo,
                imgApprovalYes, imgAttachment, imgMarkUnread, imgReply, imgSubApproval, imgTrash, listAttachment,
                llApproval, llApprovalNo, llApprovalYes, llBottom, rlApprovalContainer, rlContentHeader, rlDelete,
                rlHeader, rlMarkUnread, rlReply, rlSubApproval, svContent, txtApproval, txtApprovalNo,
                txtApprovalYes, txtDateTime, txtHeader, txtMarkUnread, txtMessageFrom, txtMessageTitle,
                txtOriginalBodyHtml, txtReply, txtSubApproval, txtTrash);
    }

    /**
     * Builds the exception that bind throws; for example, if txtTrash is absent the message ends
     * with the name getResourceName returns for ViewIds.txtTrash, in package:type/entry form.
     */
    private static NullPointerException missing(View view, int viewId) {
        // getResourceName throws Resources.NotFoundException for an id that is not a resource, and
        // that exception then escapes in place of the NullPointerException.
        String id = view.getResources().getResourceName(viewId);
        return new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
