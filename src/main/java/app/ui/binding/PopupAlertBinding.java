/*
 * Binds the popup_alert layout to public final fields: a LinearLayout root with nested containers,
 * a title, a header, four data text views, and cancel and submit buttons. The two entry points
 * differ only in their defaults: inflate passes a null parent and no attachment to
 * inflateWithGroup. inflateWithGroup inflates the layout and hands the resulting root to bind.
 * bind resolves the fifteen children by id in a fixed order and throws a NullPointerException
 * naming the first one that is absent. The root is cast last, when the binding is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for popup_alert.xml
 */
public final class PopupAlertBinding implements ViewBinding {

    /**
     * bind does not look this up by id; it casts the view passed in, so this is whatever view the
     * layout inflated as its top element.
     */
    public final LinearLayout rootLayout;
    public final LinearLayout bottomContainer;
    public final RelativeLayout bottomSeparator;
    public final Button btnCancel;
    public final Button btnSubmit;
    public final RelativeLayout cancelContainer;
    public final LinearLayout contentContainer;
    public final LinearLayout llOutput;
    public final LinearLayout popupContainer;
    public final TextView popupTitle;
    public final RelativeLayout submitContainer;
    /**
     * The four txtData fields are separate TextViews, each resolved with its own id; nothing here
     * groups or indexes them.
     */
    public final TextView txtData1;
    public final TextView txtData2;
    public final TextView txtData3;
    public final TextView txtData4;
    public final TextView txtHeader;

    /**
     * Parameter order matches the field order and the argument order in bind. Swapping two
     * arguments of the same type, such as txtData1 and txtData2, would still compile and silently
     * cross the fields.
     */
    public PopupAlertBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull LinearLayout bottomContainer,
            @NonNull RelativeLayout bottomSeparator,
            @NonNull Button btnCancel,
            @NonNull Button btnSubmit,
            @NonNull RelativeLayout cancelContainer,
            @NonNull LinearLayout contentContainer,
            @NonNull LinearLayout llOutput,
            @NonNull LinearLayout popupContainer,
            @NonNull TextView popupTitle,
            @NonNull RelativeLayout submitContainer,
            @NonNull TextView txtData1,
            @NonNull TextView txtData2,
            @NonNull TextView txtData3,
            @NonNull TextView txtData4,
            @NonNull TextView txtHeader) {
        this.rootLayout = rootLayout;
        this.bottomContainer = bottomContainer;
        this.bottomSeparator = bottomSeparator;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.cancelContainer = cancelContainer;
        this.contentContainer = contentContainer;
        this.llOutput = llOutput;
        this.popupContainer = popupContainer;
        this.popupTitle = popupTitle;
        this.submitContainer = submitContainer;
        this.txtData1 = txtData1;
        this.txtData2 = txtData2;
        this.txtData3 = txtData3;
        this.txtData4 = txtData4;
        this.txtHeader = txtHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root, the view to add to a window or container; every other
        // field is a descendant found beneath it.
        return rootLayout;
    }

    @NonNull
    public static PopupAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a container. With parent null, the inflater cannot apply
        // container layout parameters to the root.
        return inflateWithGroup(inflater, null, false);
    }

    @NonNull
    public static PopupAlertBinding inflateWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so that the call returns the layout's own root; attachment,
        // if requested, is done by hand just below.
        View root = inflater.inflate(LayoutIds.popup_alert, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException before any binding is made.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupAlertBinding bind(@NonNull View rootView) {
        // A lookup yields null when no view under rootView has the id. The check turns that into a
        // NullPointerException whose message ends with the id's resource name from
        // getResourceName.
        LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, ViewIds.bottomContainer);
        if (bottomContainer == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.bottomContainer)));
        
        RelativeLayout bottomSeparator = ViewBindings.findChildViewById(rootView, ViewIds.bottomSeparator);
        if (bottomSeparator == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.bottomSeparator)));
        
        Button btnCancel = ViewBindings.findChildViewById(rootView, ViewIds.btnCancel);
        if (btnCancel == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.btnCancel)));
        
        Button btnSubmit = ViewBindings.findChildViewById(rootView, ViewIds.btnSubmit);
        if (btnSubmit == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.btnSubmit)));
        
        RelativeLayout cancelContainer = ViewBindings.findChildViewById(rootView, ViewIds.cancelContainer);
        if (cancelContainer == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.cancelContainer)));
        
        LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, ViewIds.contentContainer);
        if (contentContainer == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.contentContainer)));
        
        LinearLayout llOutput = ViewBindings.findChildViewById(rootView, ViewIds.llOutput);
        if (llOutput == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.llOutput)));
        
        LinearLayout popupContainer = ViewBindings.findChildViewById(rootView, ViewIds.popupContainer);
        if (popupContainer == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.popupContainer)));
        
        TextView popupTitle = ViewBindings.findChildViewById(rootView, ViewIds.popupTitle);
        if (popupTitle == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.popupTitle)));
        
        RelativeLayout submitContainer = ViewBindings.findChildViewById(rootView, ViewIds.submitContainer);
        if (submitContainer == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.submitContainer)));
        
        // txtData1 to txtData4 are checked one by one in numeric order. If earlier ids are present
        // and several of these four are absent, the error reports the lowest-numbered one.
        TextView txtData1 = ViewBindings.findChildViewById(rootView, ViewIds.txtData1);
        if (txtData1 == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.txtData1)));
        
        TextView txtData2 = ViewBindings.findChildViewById(rootView, ViewIds.txtData2);
        if (txtData2 == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.txtData2)));
        
        TextView txtData3 = ViewBindings.findChildViewById(rootView, ViewIds.txtData3);
        if (txtData3 == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.txtData3)));
        
        TextView txtData4 = ViewBindings.findChildViewById(rootView, ViewIds.txtData4);
        if (txtData4 == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.txtData4)));
        
        TextView txtHeader = ViewBindings.findChildViewById(rootView, ViewIds.txtHeader);
        if (txtHeader == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.txtHeader)));
        
        // The cast to LinearLayout runs only after all fifteen lookups succeed, so a root of
        // another type throws ClassCastException at this point.
        return new PopupAlertBinding(
                (LinearLayout) rootView,
                bottomContainer,
                bottomSeparator,
                btnCancel,
                btnSubmit,
                cancelContainer,
                contentContainer,
                llOutput,
                popupContainer,
                popupTitle,
                submitContainer,
                txtData1,
                txtData2,
                txtData3,
                txtData4,
                txtHeader);
    }
}
