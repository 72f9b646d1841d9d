/*
 * Binds the fragment_reply_message layout to public final fields: a RelativeLayout root and
 * twenty-three required descendants. These include containers, text labels and values, two
 * EditText inputs, and a WebView. inflate creates the tree from the layout, adds it to parent only
 * when asked, and hands the root to bind. bind looks up each descendant by id in declaration
 * order, throws a NullPointerException naming the first id it cannot find, and casts the root when
 * constructing the binding. A binding returned by bind therefore has every field filled;
 * afterwards the fields are only read, never reassigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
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
 * View binding for fragment_reply_message.xml
 */
public final class ReplyMessageBinding implements ViewBinding {

    /**
     * Set from the view passed to bind, cast to RelativeLayout, and returned unchanged by getRoot.
     */
    public final RelativeLayout rootLayout;
    /**
     * Declared and looked up as a LinearLayout, not a Button, so click listeners for it go on this
     * container.
     */
    public final LinearLayout btnBack;
    public final LinearLayout buttonContainer;
    public final LinearLayout llBottom;
    public final LinearLayout llFrom;
    public final LinearLayout llRe;
    public final LinearLayout llReceipts;
    public final LinearLayout llTo;
    public final RelativeLayout rlCancel;
    public final RelativeLayout rlHeader;
    public final RelativeLayout rlSend;
    /**
     * Bound as a LinearLayout, so only LinearLayout members are reachable through this field.
     */
    public final LinearLayout svContent;
    public final TextView txtCancel;
    public final TextView txtFrom;
    public final TextView txtFromContent;
    public final TextView txtHeader;
    /**
     * txtOriginalBody is a TextView and txtOriginalBodyHtml a WebView. Both are required, so bind
     * fails if either is missing even when a caller uses only one.
     */
    public final TextView txtOriginalBody;
    public final WebView txtOriginalBodyHtml;
    /**
     * txtReplyContent and txtSubjectContent are the only EditText fields, the two editable text
     * inputs bound here.
     */
    public final EditText txtReplyContent;
    public final TextView txtSend;
    public final TextView txtSubject;
    public final EditText txtSubjectContent;
    public final TextView txtTo;
    public final TextView txtToContent;

    /**
     * Takes twenty-four views in the same order as the fields and the arguments in bind. Nothing
     * is validated; each value is stored as passed.
     */
    public ReplyMessageBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull LinearLayout btnBack,
            @NonNull LinearLayout buttonContainer,
            @NonNull LinearLayout llBottom,
            @NonNull LinearLayout llFrom,
            @NonNull LinearLayout llRe,
            @NonNull LinearLayout llReceipts,
            @NonNull LinearLayout llTo,
            @NonNull RelativeLayout rlCancel,
            @NonNull RelativeLayout rlHeader,
            @NonNull RelativeLayout rlSend,
            @NonNull LinearLayout svContent,
            @NonNull TextView txtCancel,
            @NonNull TextView txtFrom,
            @NonNull TextView txtFromContent,
            @NonNull TextView txtHeader,
            @NonNull TextView txtOriginalBody,
            @NonNull WebView txtOriginalBodyHtml,
            @NonNull EditText txtReplyContent,
            @NonNull TextView txtSend,
            @NonNull TextView txtSubject,
            @NonNull EditText txtSubjectContent,
            @NonNull TextView txtTo,
            @NonNull TextView txtToContent) {
        this.rootLayout = rootLayout;
        this.btnBack = btnBack;
        this.buttonContainer = buttonContainer;
        this.llBottom = llBottom;
        this.llFrom = llFrom;
        this.llRe = llRe;
        this.llReceipts = llReceipts;
        this.llTo = llTo;
        this.rlCancel = rlCancel;
        this.rlHeader = rlHeader;
        this.rlSend = rlSend;
        this.svContent = svContent;
        this.txtCancel = txtCancel;
        this.txtFrom = txtFrom;
        this.txtFromContent = txtFromContent;
        this.txtHeader = txtHeader;
        this.txtOriginalBody = txtOriginalBody;
        this.txtOriginalBodyHtml = txtOriginalBodyHtml;
        this.txtReplyContent = txtReplyContent;
        this.txtSend = txtSend;
        this.txtSubject = txtSubject;
        this.txtSubjectContent = txtSubjectContent;
        this.txtTo = txtTo;
        this.txtToContent = txtToContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout root; all other fields are views found beneath it.
        return rootLayout;
    }

    /**
     * Unlike the login and popup bindings, this has no parentless overload; callers without a
     * container pass null and false.
     */
    @NonNull
    public static ReplyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root, while parent, if
        // non-null, still supplies its layout parameters.
        View root = inflater.inflate(LayoutIds.fragment_reply_message, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true; with a null parent it throws a
            // NullPointerException before bind is reached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReplyMessageBinding bind(@NonNull View rootView) {
        // Lookups run one after another in field order, and the first null aborts the rest. For
        // example, if both llFrom and txtTo were absent, the message would name llFrom.
        LinearLayout btnBack = ViewBindings.findChildViewById(rootView, ViewIds.btnBack);
        if (btnBack == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.btnBack)));
        
        LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, ViewIds.buttonContainer);
        if (buttonContainer == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.buttonContainer)));
        
        LinearLayout llBottom = ViewBindings.findChildViewById(rootView, ViewIds.llBottom);
        if (llBottom == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.llBottom)));
        
        LinearLayout llFrom = ViewBindings.findChildViewById(rootView, ViewIds.llFrom);
        if (llFrom == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.llFrom)));
        
        LinearLayout llRe = ViewBindings.findChildViewById(rootView, ViewIds.llRe);
        if (llRe == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.llRe)));
        
        LinearLayout llReceipts = ViewBindings.findChildViewById(rootView, ViewIds.llReceipts);
        if (llReceipts == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.llReceipts)));
        
        LinearLayout llTo = ViewBindings.findChildViewById(rootView, ViewIds.llTo);
        if (llTo == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.llTo)));
        
        RelativeLayout rlCancel = ViewBindings.findChildViewById(rootView, ViewIds.rlCancel);
        if (rlCancel == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.rlCancel)));
        
        RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, ViewIds.rlHeader);
        if (rlHeader == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.rlHeader)));
        
        RelativeLayout rlSend = ViewBindings.findChildViewById(rootView, ViewIds.rlSend);
        if (rlSend == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.rlSend)));
        
        LinearLayout svContent = ViewBindings.findChildViewById(rootView, ViewIds.svContent);
        if (svContent == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.svContent)));
        
        TextView txtCancel = ViewBindings.findChildViewById(rootView, ViewIds.txtCancel);
        if (txtCancel == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.txtCancel)));
        
        TextView txtFrom = ViewBindings.findChildViewById(rootView, ViewIds.txtFrom);
        if (txtFrom == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.txtFrom)));
        
        TextView txtFromContent = ViewBindings.findChildViewById(rootView, ViewIds.txtFromContent);
        if (txtFromContent == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.txtFromContent)));
        
        TextView txtHeader = ViewBindings.findChildViewById(rootView, ViewIds.txtHeader);
        if (txtHeader == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.txtHeader)));
        
        TextView txtOriginalBody = ViewBindings.findChildViewById(rootView, ViewIds.txtOriginalBody);
        if (txtOriginalBody == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.txtOriginalBody)));
        
        // Because findChildViewById is generic, a view with this id that is not a WebView causes
        // ClassCastException on this assignment instead of the null check.
        WebView txtOriginalBodyHtml = ViewBindings.findChildViewById(rootView, ViewIds.txtOriginalBodyHtml);
        if (txtOriginalBodyHtml == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.txtOriginalBodyHtml)));
        
        // The same type rule holds for the EditText lookups: the view under each id must be an
        // EditText, not just a TextView.
        EditText txtReplyContent = ViewBindings.findChildViewById(rootView, ViewIds.txtReplyContent);
        if (txtReplyContent == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.txtReplyContent)));
        
        TextView txtSend = ViewBindings.findChildViewById(rootView, ViewIds.txtSend);
        if (txtSend == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.txtSend)));
        
        TextView txtSubject = ViewBindings.findChildViewById(rootView, ViewIds.txtSubject);
        if (txtSubject == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.txtSubject)));
        
        EditText txtSubjectContent = ViewBindings.findChildViewById(rootView, ViewIds.txtSubjectContent);
        if (txtSubjectContent == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.txtSubjectContent)));
        
        TextView txtTo = ViewBindings.findChildViewById(rootView, ViewIds.txtTo);
        if (txtTo == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.txtTo)));
        
        TextView txtToContent = ViewBindings.findChildViewById(rootView, ViewIds.txtToContent);
        if (txtToContent == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.txtToContent)));
        
        // The cast to RelativeLayout runs only after all twenty-three lookups succeed, so a root
        // of another type fails here with ClassCastException.
        return new ReplyMessageBinding(
                (RelativeLayout) rootView,
                btnBack,
                buttonContainer,
                llBottom,
                llFrom,
                llRe,
                llReceipts,
                llTo,
                rlCancel,
                rlHeader,
                rlSend,
                svContent,
                txtCancel,
                txtFrom,
                txtFromContent,
                txtHeader,
                txtOriginalBody,
                txtOriginalBodyHtml,
                txtReplyContent,
                txtSend,
                txtSubject,
                txtSubjectContent,
                txtTo,
                txtToContent);
    }
}
