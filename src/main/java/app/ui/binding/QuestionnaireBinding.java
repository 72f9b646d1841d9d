/*
 * Gives typed access to the fragment_questionnaire view tree: a RelativeLayout root and seventeen
 * required descendants, including containers, two images and a set of title and value text views.
 * inflate builds the tree from the layout, optionally adds it to a parent, and passes the root to
 * bind. bind resolves each descendant by its id in a fixed order, stops at the first one missing
 * with a NullPointerException, and then casts the root and builds the binding. Callers then read
 * the public final fields; nothing here reassigns them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * View binding for fragment_questionnaire.xml
 */
public final class QuestionnaireBinding implements ViewBinding {

    /**
     * The root is taken from the view bind receives and cast, not found by id; getRoot returns
     * this same object.
     */
    public final RelativeLayout rootLayout;
    public final LinearLayout buttonContainer;
    public final ImageView imgCancel;
    public final ImageView imgSubmit;
    public final LinearLayout llBottom;
    public final LinearLayout llQuestionnaireContainer;
    public final RelativeLayout rlCancel;
    public final RelativeLayout rlHeader;
    public final RelativeLayout rlSubmit;
    /**
     * txtCancel and txtSubmit are resolved independently of rlCancel, rlSubmit, imgCancel and
     * imgSubmit. bind does not check how these views are nested relative to each other.
     */
    public final TextView txtCancel;
    public final TextView txtChildName;
    public final TextView txtHeader;
    public final TextView txtQuestionnaireDesc;
    public final TextView txtReqDateTime;
    public final TextView txtSubmit;
    /**
     * The three txtTitle fields are TextViews distinct from txtChildName, txtQuestionnaireDesc and
     * txtReqDateTime; each of the six has its own id lookup.
     */
    public final TextView txtTitleChild;
    public final TextView txtTitleQuestionnaire;
    public final TextView txtTitleRequestDate;

    /**
     * Public, so a caller may build a binding from views it found itself. Unlike bind, it does no
     * lookup or null check and just stores what it is handed.
     */
    public QuestionnaireBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull LinearLayout buttonContainer,
            @NonNull ImageView imgCancel,
            @NonNull ImageView imgSubmit,
            @NonNull LinearLayout llBottom,
            @NonNull LinearLayout llQuestionnaireContainer,
            @NonNull RelativeLayout rlCancel,
            @NonNull RelativeLayout rlHeader,
            @NonNull RelativeLayout rlSubmit,
            @NonNull TextView txtCancel,
            @NonNull TextView txtChildName,
            @NonNull TextView txtHeader,
            @NonNull TextView txtQuestionnaireDesc,
            @NonNull TextView txtReqDateTime,
            @NonNull TextView txtSubmit,
            @NonNull TextView txtTitleChild,
            @NonNull TextView txtTitleQuestionnaire,
            @NonNull TextView txtTitleRequestDate) {
        this.rootLayout = rootLayout;
        this.buttonContainer = buttonContainer;
        this.imgCancel = imgCancel;
        this.imgSubmit = imgSubmit;
        this.llBottom = llBottom;
        this.llQuestionnaireContainer = llQuestionnaireContainer;
        this.rlCancel = rlCancel;
        this.rlHeader = rlHeader;
        this.rlSubmit = rlSubmit;
        this.txtCancel = txtCancel;
        this.txtChildName = txtChildName;
        this.txtHeader = txtHeader;
        this.txtQuestionnaireDesc = txtQuestionnaireDesc;
        this.txtReqDateTime = txtReqDateTime;
        this.txtSubmit = txtSubmit;
        this.txtTitleChild = txtTitleChild;
        this.txtTitleQuestionnaire = txtTitleQuestionnaire;
        this.txtTitleRequestDate = txtTitleRequestDate;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * This is the only factory here that takes a parent. Unlike the login and popup bindings,
     * there is no parentless overload, so a caller without a container passes null and false.
     */
    @NonNull
    public static QuestionnaireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout
        // parameters from parent while still returning the layout root itself.
        View root = inflater.inflate(LayoutIds.fragment_questionnaire, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent at this point throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionnaireBinding bind(@NonNull View rootView) {
        // This is the first of seventeen lookups. Each returns null when no view under rootView
        // carries the id, and the check right after turns that into a NullPointerException with
        // the id's resource name.
        LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, ViewIds.buttonContainer);
        if (buttonContainer == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.buttonContainer)));
        
        // findChildViewById is generic, so a view that has this id but is not an ImageView fails
        // with ClassCastException on this assignment rather than returning null.
        ImageView imgCancel = ViewBindings.findChildViewById(rootView, ViewIds.imgCancel);
        if (imgCancel == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.imgCancel)));
        
        ImageView imgSubmit = ViewBindings.findChildViewById(rootView, ViewIds.imgSubmit);
        if (imgSubmit == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.imgSubmit)));
        
        LinearLayout llBottom = ViewBindings.findChildViewById(rootView, ViewIds.llBottom);
        if (llBottom == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.llBottom)));
        
        LinearLayout llQuestionnaireContainer = ViewBindings.findChildViewById(rootView, ViewIds.llQuestionnaireContainer);
        if (llQuestionnaireContainer == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.llQuestionnaireContainer)));
        
        RelativeLayout rlCancel = ViewBindings.findChildViewById(rootView, ViewIds.rlCancel);
        if (rlCancel == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.rlCancel)));
        
        RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, ViewIds.rlHeader);
        if (rlHeader == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.rlHeader)));
        
        RelativeLayout rlSubmit = ViewBindings.findChildViewById(rootView, ViewIds.rlSubmit);
        if (rlSubmit == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.rlSubmit)));
        
        // The txtCancel and txtHeader ids also appear in the other bindings; each binding relies
        // on its own layout giving those ids to views of the type declared here.
        TextView txtCancel = ViewBindings.findChildViewById(rootView, ViewIds.txtCancel);
        if (txtCancel == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.txtCancel)));
        
        TextView txtChildName = ViewBindings.findChildViewById(rootView, ViewIds.txtChildName);
        if (txtChildName == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.txtChildName)));
        
        TextView txtHeader = ViewBindings.findChildViewById(rootView, ViewIds.txtHeader);
        if (txtHeader == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.txtHeader)));
        
        TextView txtQuestionnaireDesc = ViewBindings.findChildViewById(rootView, ViewIds.txtQuestionnaireDesc);
        if (txtQuestionnaireDesc == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.txtQuestionnaireDesc)));
        
        TextView txtReqDateTime = ViewBindings.findChildViewById(rootView, ViewIds.txtReqDateTime);
        if (txtReqDateTime == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.txtReqDateTime)));
        
        TextView txtSubmit = ViewBindings.findChildViewById(rootView, ViewIds.txtSubmit);
        if (txtSubmit == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.txtSubmit)));
        
        TextView txtTitleChild = ViewBindings.findChildViewById(rootView, ViewIds.txtTitleChild);
        if (txtTitleChild == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.txtTitleChild)));
        
        TextView txtTitleQuestionnaire = ViewBindings.findChildViewById(rootView, ViewIds.txtTitleQuestionnaire);
        if (txtTitleQuestionnaire == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.txtTitleQuestionnaire)));
        
        TextView txtTitleRequestDate = ViewBindings.findChildViewById(rootView, ViewIds.txtTitleRequestDate);
        if (txtTitleRequestDate == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ViewIds.txtTitleRequestDate)));
        
        // Arguments are passed in the constructor's parameter order. Many share the TextView type,
        // so a misplaced one would compile and bind the wrong view.
        return new QuestionnaireBinding(
                (RelativeLayout) rootView,
                buttonContainer,
                imgCancel,
                imgSubmit,
                llBottom,
                llQuestionnaireContainer,
                rlCancel,
                rlHeader,
                rlSubmit,
                txtCancel,
                txtChildName,
                txtHeader,
                txtQuestionnaireDesc,
                txtReqDateTime,
                txtSubmit,
                txtTitleChild,
                txtTitleQuestionnaire,
                txtTitleRequestDate);
    }
}
