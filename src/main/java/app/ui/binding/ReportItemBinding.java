/*
 * Binds the report item layout, a LinearLayout root, to nine children: one LinearLayout, two
 * RelativeLayouts, two ImageViews, one ProgressBar and three TextViews. inflate inflates the
 * layout and passes its root to bind, which looks up every child by id in alphabetical order. bind
 * throws a NullPointerException naming the first absent id. Once all nine are found, it casts the
 * root and builds the binding, whose final fields hold those view references for the binding's
 * lifetime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ReportItemBinding implements ViewBinding {
    /**
     * The view that bind received, cast to LinearLayout; getRoot returns this same reference.
     */
    public final LinearLayout root;

    public final LinearLayout contentContainer;
    public final ImageView imgRightArrow;
    /**
     * A ProgressBar like any other child: bind only finds it and does not change its visibility or
     * progress.
     */
    public final ProgressBar progressBar;
    public final RelativeLayout rlContainer;
    public final RelativeLayout rlSeparator;
    public final TextView txtChildName;
    public final TextView txtReportDate;
    public final TextView txtReportType;
    public final ImageView typeIcon;

    /**
     * Arguments are positional and several share a type, such as the three TextViews and the two
     * RelativeLayouts, so a swap still compiles but binds fields to the wrong views. Nothing here
     * checks for null.
     */
    public ReportItemBinding(LinearLayout root, LinearLayout contentContainer, ImageView imgRightArrow,
                             ProgressBar progressBar, RelativeLayout rlContainer, RelativeLayout rlSeparator,
                             TextView txtChildName, TextView txtReportDate, TextView txtReportType,
                             ImageView typeIcon) {
        this.root = root;
        this.contentContainer = contentContainer;
        this.imgRightArrow = imgRightArrow;
        this.progressBar = progressBar;
        this.rlContainer = rlContainer;
        this.rlSeparator = rlSeparator;
        this.txtChildName = txtChildName;
        this.txtReportDate = txtReportDate;
        this.txtReportType = txtReportType;
        this.typeIcon = typeIcon;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ReportItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the return value is the inflated root and not parent; parent
        // only supplies layout params here.
        View view = inflater.inflate(LayoutIds.item_report, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this throws a
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The local id is overwritten before each lookup so that missing always receives the id that
     * just failed. With imgRightArrow and typeIcon both absent, only imgRightArrow is reported,
     * since it is checked first.
     */
    public static ReportItemBinding bind(View view) {
        int id = ViewIds.contentContainer;
        LinearLayout contentContainer = ViewBindings.findChildViewById(view, id);
        if (contentContainer == null) {
            throw missing(view, id);
        }

        id = ViewIds.imgRightArrow;
        ImageView imgRightArrow = ViewBindings.findChildViewById(view, id);
        if (imgRightArrow == null) {
            throw missing(view, id);
        }

        id = ViewIds.progressBar;
        // The generic lookup is cast to ProgressBar at this assignment, so a view of another class
        // under this id throws ClassCastException rather than returning null.
        ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
        if (progressBar == null) {
            throw missing(view, id);
        }

        id = ViewIds.rlContainer;
        RelativeLayout rlContainer = ViewBindings.findChildViewById(view, id);
        if (rlContainer == null) {
            throw missing(view, id);
        }

        id = ViewIds.rlSeparator;
        RelativeLayout rlSeparator = ViewBindings.findChildViewById(view, id);
        if (rlSeparator == null) {
            throw missing(view, id);
        }

        id = ViewIds.txtChildName;
        TextView txtChildName = ViewBindings.findChildViewById(view, id);
        if (txtChildName == null) {
            throw missing(view, id);
        }

        id = ViewIds.txtReportDate;
        TextView txtReportDate = ViewBindings.findChildViewById(view, id);
        if (txtReportDate == null) {
            throw missing(view, id);
        }

        id = ViewIds.txtReportType;
        TextView txtReportType = ViewBindings.findChildViewById(view, id);
        if (txtReportType == null) {
            throw missing(view, id);
        }

        id = ViewIds.typeIcon;
        ImageView typeIcon = ViewBindings.findChildViewById(view, id);
        if (typeIcon == null) {
            throw missing(view, id);
        }

        // The root must be a LinearLayout or this cast throws ClassCastException, after all nine
        // lookups have already succeeded.
        return new ReportItemBinding((LinearLayout) view, contentContainer, imgRightArrow, progressBar,
                rlContainer, rlSeparator, txtChildName, txtReportDate, txtReportType, typeIcon);
    }

    private static NullPointerException missing(View view, int viewId) {
        // getResourceName gives the package:type/entry name used in the message, and throws
        // Resources.NotFoundException if viewId names no resource.
        String id = view.getResources().getResourceName(viewId);
        return new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
