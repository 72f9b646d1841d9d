/*
 * Binds the attendance settings layout to a holder of typed view references, so a screen can reach
 * its lists, headers, empty-state rows and refresh control without lookups of its own. inflate
 * builds the view tree from the layout resource, optionally attaches it, and passes it to bind;
 * bind also works on a tree that was inflated by other means. bind looks up every view field by id
 * in declaration order, and the first absent one ends the search with an exception naming that id.
 * As a result, a holder is only built when every looked-up reference is non-null. All references
 * are final and fixed at construction.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivolin.androidParents.utils.ShadowLayout;

public final class SettingsAttendanceBinding implements ViewBinding {
    /**
     * Outermost view of the layout and the value getRoot returns. bind gets it by casting the
     * passed view to RelativeLayout, while every other field is found by id beneath it.
     */
    public final RelativeLayout root;

    public final ImageView addBtn;
    public final LinearLayout btnBack;
    public final ImageView imgShowAbsenceAttendance;
    public final ImageView imgShowRequestAttendance;
    public final ImageView imgShowRequestVisit;
    /**
     * The three RecyclerView fields are bound here only as plain views; this class sets no adapter
     * or layout manager on them.
     */
    public final RecyclerView listAbsences;
    public final RecyclerView listRequests;
    public final RecyclerView listVisitRequests;
    public final LinearLayout llAbsenceContent;
    public final LinearLayout llAdditionalContent;
    public final LinearLayout llAttendanceTitle;
    public final LinearLayout llAttendanceUpcomingContent;
    public final LinearLayout llContent;
    public final LinearLayout llShowAbsenceAttendance;
    public final LinearLayout llShowRequestAttendance;
    public final LinearLayout llShowRequestVisit;
    public final LinearLayout llUpcomingRequests;
    public final LinearLayout llVisitContent;
    public final LinearLayout llVisitRequests;
    public final SwipeRefreshLayout pullToRefresh;
    /**
     * Several fields whose names begin with rl are declared as LinearLayout, not RelativeLayout.
     * bind casts each found view to the declared type, so changing a view's class in the layout
     * means changing the field, the constructor parameter and the local in bind together.
     */
    public final LinearLayout rlAbsenceContentEmpty;
    public final LinearLayout rlAdditionalContentEmpty;
    /**
     * rlHeader is the only RelativeLayout among the looked-up fields, the same type as root.
     */
    public final RelativeLayout rlHeader;
    public final LinearLayout rlUpcomingAbsence;
    public final LinearLayout rlUpcomingRequests;
    public final LinearLayout rlVisitContentEmpty;
    public final LinearLayout rlVisitRequests;
    public final ScrollView scrollView;
    /**
     * ShadowLayout is a custom view class, not a platform one. The layout must use that class, or
     * a subclass, under each of these ids, or the cast in bind fails.
     */
    public final ShadowLayout shadowAttendanceAdditionalContent;
    public final ShadowLayout shadowAttendanceTitle;
    public final ShadowLayout shadowAttendanceUpcomingContent;
    public final ShadowLayout shadowAttendanceVisitContent;
    public final TextView txtAbsenceContentEmpty;
    public final TextView txtAdditionalContentEmpty;
    public final TextView txtAttendanceTitle;
    public final TextView txtAttendanceTitleContent;
    public final TextView txtHeader;
    public final TextView txtShowAbsenceAttendance;
    public final TextView txtShowRequestAttendance;
    public final TextView txtShowRequestVisit;
    public final TextView txtUpcomingAbsence;
    public final TextView txtUpcomingRequests;
    public final TextView txtVisitContentEmpty;
    public final TextView txtVisitRequests;

    /**
     * Only stores views that have already been resolved and performs no checks of its own, so a
     * direct call with nulls would give a holder that bind never builds. Many neighbouring
     * parameters share a type, so a swap in the argument list in bind would still compile; the
     * order there must match this list exactly.
     */
    public SettingsAttendanceBinding(
			RelativeLayout root,
			ImageView addBtn,
			LinearLayout btnBack,
			ImageView imgShowAbsenceAttendance,
			ImageView imgShowRequestAttendance,
			ImageView imgShowRequestVisit,
			RecyclerView listAbsences,
			RecyclerView listRequests,
			RecyclerView listVisitRequests,
			LinearLayout llAbsenceContent,
			LinearLayout llAdditionalContent,
			LinearLayout llAttendanceTitle,
			LinearLayout llAttendanceUpcomingContent,
			LinearLayout llContent,
			LinearLayout llShowAbsenceAttendance,
			LinearLayout llShowRequestAttendance,
			LinearLayout llShowRequestVisit,
			LinearLayout llUpcomingRequests,
			LinearLayout llVisitContent,
			LinearLayout llVisitRequests,
			SwipeRefreshLayout pullToRefresh,
			LinearLayout rlAbsenceContentEmpty,
			LinearLayout rlAdditionalContentEmpty,
			RelativeLayout rlHeader,
			LinearLayout rlUpcomingAbsence,
			LinearLayout rlUpcomingRequests,
			LinearLayout rlVisitContentEmpty,
			LinearLayout rlVisitRequests,
			ScrollView scrollView,
			ShadowLayout shadowAttendanceAdditionalContent,
			ShadowLayout shadowAttendanceTitle,
			ShadowLayout shadowAttendanceUpcomingContent,
			ShadowLayout shadowAttendanceVisitContent,
			TextView txtAbsenceContentEmpty,
			TextView txtAdditionalContentEmpty,
			TextView txtAttendanceTitle,
			TextView txtAttendanceTitleContent,
			TextView txtHeader,
			TextView txtShowAbsenceAttendance,
			TextView txtShowRequestAttendance,
			TextView txtShowRequestVisit,
			TextView txtUpcomingAbsence,
			TextView txtUpcomingRequests,
			TextView txtVisitContentEmpty,
			TextView txtVisitRequests
    		) {
        this.root = root;

        this.addBtn = addBtn;
        this.btnBack = btnBack;
        this.imgShowAbsenceAttendance = imgShowAbsenceAttendance;
        this.imgShowRequestAttendance = imgShowRequestAttendance;
        this.imgShowRequestVisit = imgShowRequestVisit;
        this.listAbsences = listAbsences;
        this.listRequests = listRequests;
        this.listVisitRequests = listVisitRequests;
        this.llAbsenceContent = llAbsenceContent;
        this.llAdditionalContent = llAdditionalContent;
        this.llAttendanceTitle = llAttendanceTitle;
        this.llAttendanceUpcomingContent = llAttendanceUpcomingContent;
        this.llContent = llContent;
        this.llShowAbsenceAttendance = llShowAbsenceAttendance;
        this.llShowRequestAttendance = llShowRequestAttendance;
        this.llShowRequestVisit = llShowRequestVisit;
        this.llUpcomingRequests = llUpcomingRequests;
        this.llVisitContent = llVisitContent;
        this.llVisitRequests = llVisitRequests;
        this.pullToRefresh = pullToRefresh;
        this.rlAbsenceContentEmpty = rlAbsenceContentEmpty;
        this.rlAdditionalContentEmpty = rlAdditionalContentEmpty;
        this.rlHeader = rlHeader;
        this.rlUpcomingAbsence = rlUpcomingAbsence;
        this.rlUpcomingRequests = rlUpcomingRequests;
        this.rlVisitContentEmpty = rlVisitContentEmpty;
        this.rlVisitRequests = rlVisitRequests;
        this.scrollView = scrollView;
        this.shadowAttendanceAdditionalContent = shadowAttendanceAdditionalContent;
        this.shadowAttendanceTitle = shadowAttendanceTitle;
        this.shadowAttendanceUpcomingContent = shadowAttendanceUpcomingContent;
        this.shadowAttendanceVisitContent = shadowAttendanceVisitContent;
        this.txtAbsenceContentEmpty = txtAbsenceContentEmpty;
        this.txtAdditionalContentEmpty = txtAdditionalContentEmpty;
        this.txtAttendanceTitle = txtAttendanceTitle;
        this.txtAttendanceTitleContent = txtAttendanceTitleContent;
        this.txtHeader = txtHeader;
        this.txtShowAbsenceAttendance = txtShowAbsenceAttendance;
        this.txtShowRequestAttendance = txtShowRequestAttendance;
        this.txtShowRequestVisit = txtShowRequestVisit;
        this.txtUpcomingAbsence = txtUpcomingAbsence;
        this.txtUpcomingRequests = txtUpcomingRequests;
        this.txtVisitContentEmpty = txtVisitContentEmpty;
        this.txtVisitRequests = txtVisitRequests;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout so callers get the root without
     * casting.
     */
    @Override
    public RelativeLayout getRoot() {
        return root;
    }


    public static SettingsAttendanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets parent supply the root's layout params. It
        // also keeps the return value the inflated root: with attachment requested, LayoutInflater
        // would return the parent instead, and bind would search the wrong tree.
        View root = inflater.inflate(LayoutIds.fragment_settings_attendance, parent, false);
        if (attachToParent) {
            // Needs a non-null parent. With attachToParent true and a null parent, this call
            // throws before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup below follows one pattern: record the id, find the view, and break out on null.
     * The cast to the local's declared type happens on assignment, so a view of another class
     * under that id throws ClassCastException and never reaches the missing-id path.
     */
    public static SettingsAttendanceBinding bind(View root) {
		// id holds the view being looked up, so a missing one can be named in the exception.
		int id;
		// A labeled block used as a forward jump: any break lands after it, on the exception. The
		// block ends in a return, so control can never fall through its end.
		missingId: {
			// Lookups run in field declaration order, and that order decides which id is reported
			// when several views are absent.
			id = ViewIds.addBtn;
			ImageView addBtn = ViewBindings.findChildViewById(root, id);
			if (addBtn == null) break missingId;

			id = ViewIds.btnBack;
			// Typed as LinearLayout, so the layout must place a LinearLayout, or a subclass, under
			// this id.
			LinearLayout btnBack = ViewBindings.findChildViewById(root, id);
			if (btnBack == null) break missingId;

			id = ViewIds.imgShowAbsenceAttendance;
			ImageView imgShowAbsenceAttendance = ViewBindings.findChildViewById(root, id);
			if (imgShowAbsenceAttendance == null) break missingId;

			id = ViewIds.imgShowRequestAttendance;
			ImageView imgShowRequestAttendance = ViewBindings.findChildViewById(root, id);
			if (imgShowRequestAttendance == null) break missingId;

			id = ViewIds.imgShowRequestVisit;
			ImageView imgShowRequestVisit = ViewBindings.findChildViewById(root, id);
			if (imgShowRequestVisit == null) break missingId;

			id = ViewIds.listAbsences;
			// RecyclerView lookups get the same null check as any other view. A list with no items
			// is still a present view and never triggers the exception.
			RecyclerView listAbsences = ViewBindings.findChildViewById(root, id);
			if (listAbsences == null) break missingId;

			id = ViewIds.listRequests;
			RecyclerView listRequests = ViewBindings.findChildViewById(root, id);
			if (listRequests == null) break missingId;

			id = ViewIds.listVisitRequests;
			RecyclerView listVisitRequests = ViewBindings.findChildViewById(root, id);
			if (listVisitRequests == null) break missingId;

			id = ViewIds.llAbsenceContent;
			LinearLayout llAbsenceContent = ViewBindings.findChildViewById(root, id);
			if (llAbsenceContent == null) break missingId;

			id = ViewIds.llAdditionalContent;
			LinearLayout llAdditionalContent = ViewBindings.findChildViewById(root, id);
			if (llAdditionalContent == null) break missingId;

			id = ViewIds.llAttendanceTitle;
			LinearLayout llAttendanceTitle = ViewBindings.findChildViewById(root, id);
			if (llAttendanceTitle == null) break missingId;

			id = ViewIds.llAttendanceUpcomingContent;
			LinearLayout llAttendanceUpcomingContent = ViewBindings.findChildViewById(root, id);
			if (llAttendanceUpcomingContent == null) break missingId;

			id = ViewIds.llContent;
			LinearLayout llContent = ViewBindings.findChildViewById(root, id);
			if (llContent == null) break missingId;

			id = ViewIds.llShowAbsenceAttendance;
			LinearLayout llShowAbsenceAttendance = ViewBindings.findChildViewById(root, id);
			if (llShowAbsenceAttendance == null) break missingId;

			id = ViewIds.llShowRequestAttendance;
			LinearLayout llShowRequestAttendance = ViewBindings.findChildViewById(root, id);
			if (llShowRequestAttendance == null) break missingId;

			id = ViewIds.llShowRequestVisit;
			LinearLayout llShowRequestVisit = ViewBindings.findChildViewById(root, id);
			if (llShowRequestVisit == null) break missingId;

			id = ViewIds.llUpcomingRequests;
			LinearLayout llUpcomingRequests = ViewBindings.findChildViewById(root, id);
			if (llUpcomingRequests == null) break missingId;

			id = ViewIds.llVisitContent;
			LinearLayout llVisitContent = ViewBindings.findChildViewById(root, id);
			if (llVisitContent == null) break missingId;

			id = ViewIds.llVisitRequests;
			LinearLayout llVisitRequests = ViewBindings.findChildViewById(root, id);
			if (llVisitRequests == null) break missingId;

			id = ViewIds.pullToRefresh;
			// SwipeRefreshLayout comes from the androidx swiperefreshlayout library; no refresh
			// listener is set on it here.
			SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(root, id);
			if (pullToRefresh == null) break missingId;

			id = ViewIds.rlAbsenceContentEmpty;
			// Empty-state containers are required like every other view. A layout that hides one
			// with visibility GONE still passes, because the lookup checks only that the view is
			// present, not whether it is shown.
			LinearLayout rlAbsenceContentEmpty = ViewBindings.findChildViewById(root, id);
			if (rlAbsenceContentEmpty == null) break missingId;

			id = ViewIds.rlAdditionalContentEmpty;
			LinearLayout rlAdditionalContentEmpty = ViewBindings.findChildViewById(root, id);
			if (rlAdditionalContentEmpty == null) break missingId;

			id = ViewIds.rlHeader;
			RelativeLayout rlHeader = ViewBindings.findChildViewById(root, id);
			if (rlHeader == null) break missingId;

			id = ViewIds.rlUpcomingAbsence;
			LinearLayout rlUpcomingAbsence = ViewBindings.findChildViewById(root, id);
			if (rlUpcomingAbsence == null) break missingId;

			id = ViewIds.rlUpcomingRequests;
			LinearLayout rlUpcomingRequests = ViewBindings.findChildViewById(root, id);
			if (rlUpcomingRequests == null) break missingId;

			id = ViewIds.rlVisitContentEmpty;
			LinearLayout rlVisitContentEmpty = ViewBindings.findChildViewById(root, id);
			if (rlVisitContentEmpty == null) break missingId;

			id = ViewIds.rlVisitRequests;
			LinearLayout rlVisitRequests = ViewBindings.findChildViewById(root, id);
			if (rlVisitRequests == null) break missingId;

			id = ViewIds.scrollView;
			ScrollView scrollView = ViewBindings.findChildViewById(root, id);
			if (scrollView == null) break missingId;

			id = ViewIds.shadowAttendanceAdditionalContent;
			ShadowLayout shadowAttendanceAdditionalContent = ViewBindings.findChildViewById(root, id);
			if (shadowAttendanceAdditionalContent == null) break missingId;

			id = ViewIds.shadowAttendanceTitle;
			ShadowLayout shadowAttendanceTitle = ViewBindings.findChildViewById(root, id);
			if (shadowAttendanceTitle == null) break missingId;

			id = ViewIds.shadowAttendanceUpcomingContent;
			ShadowLayout shadowAttendanceUpcomingContent = ViewBindings.findChildViewById(root, id);
			if (shadowAttendanceUpcomingContent == null) break missingId;

			id = ViewIds.shadowAttendanceVisitContent;
			ShadowLayout shadowAttendanceVisitContent = ViewBindings.findChildViewById(root, id);
			if (shadowAttendanceVisitContent == null) break missingId;

			id = ViewIds.txtAbsenceContentEmpty;
			TextView txtAbsenceContentEmpty = ViewBindings.findChildViewById(root, id);
			if (txtAbsenceContentEmpty == null) break missingId;

			id = ViewIds.txtAdditionalContentEmpty;
			TextView txtAdditionalContentEmpty = ViewBindings.findChildViewById(root, id);
			if (txtAdditionalContentEmpty == null) break missingId;

			id = ViewIds.txtAttendanceTitle;
			TextView txtAttendanceTitle = ViewBindings.findChildViewById(root, id);
			if (txtAttendanceTitle == null) break missingId;

			id = ViewIds.txtAttendanceTitleContent;
			TextView txtAttendanceTitleContent = ViewBindings.findChildViewById(root, id);
			if (txtAttendanceTitleContent == null) break missingId;

			id = ViewIds.txtHeader;
			TextView txtHeader = ViewBindings.findChildViewById(root, id);
			if (txtHeader == null) break missingId;

			id = ViewIds.txtShowAbsenceAttendance;
			TextView txtShowAbsenceAttendance = ViewBindings.findChildViewById(root, id);
			if (txtShowAbsenceAttendance == null) break missingId;

			id = ViewIds.txtShowRequestAttendance;
			TextView txtShowRequestAttendance = ViewBindings.findChildViewById(root, id);
			if (txtShowRequestAttendance == null) break missingId;

			id = ViewIds.txtShowRequestVisit;
			TextView txtShowRequestVisit = ViewBindings.findChildViewById(root, id);
			if (txtShowRequestVisit == null) break missingId;

			id = ViewIds.txtUpcomingAbsence;
			TextView txtUpcomingAbsence = ViewBindings.findChildViewById(root, id);
			if (txtUpcomingAbsence == null) break missingId;

			id = ViewIds.txtUpcomingRequests;
			TextView txtUpcomingRequests = ViewBindings.findChildViewById(root, id);
			if (txtUpcomingRequests == null) break missingId;

			id = ViewIds.txtVisitContentEmpty;
			TextView txtVisitContentEmpty = ViewBindings.findChildViewById(root, id);
			if (txtVisitContentEmpty == null) break missingId;

			id = ViewIds.txtVisitRequests;
			// Last lookup in the block. For example, a layout that lacks only txtVisitRequests
			// fails here, after every other view was already found.
			TextView txtVisitRequests = ViewBindings.findChildViewById(root, id);
			if (txtVisitRequests == null) break missingId;

			// The root cast comes after every lookup. If a child is also missing, the missing-id
			// exception is thrown first and a root of the wrong type is never reached.
			return new SettingsAttendanceBinding((RelativeLayout) root,
					addBtn,
					btnBack,
					imgShowAbsenceAttendance,
					imgShowRequestAttendance,
					imgShowRequestVisit,
					listAbsences,
					listRequests,
					listVisitRequests,
					llAbsenceContent,
					llAdditionalContent,
					llAttendanceTitle,
					llAttendanceUpcomingContent,
					llContent,
					llShowAbsenceAttendance,
					llShowRequestAttendance,
					llShowRequestVisit,
					llUpcomingRequests,
					llVisitContent,
					llVisitRequests,
					pullToRefresh,
					rlAbsenceContentEmpty,
					rlAdditionalContentEmpty,
					rlHeader,
					rlUpcomingAbsence,
					rlUpcomingRequests,
					rlVisitContentEmpty,
					rlVisitRequests,
					scrollView,
					shadowAttendanceAdditionalContent,
					shadowAttendanceTitle,
					shadowAttendanceUpcomingContent,
					shadowAttendanceVisitContent,
					txtAbsenceContentEmpty,
					txtAdditionalContentEmpty,
					txtAttendanceTitle,
					txtAttendanceTitleContent,
					txtHeader,
					txtShowAbsenceAttendance,
					txtShowRequestAttendance,
					txtShowRequestVisit,
					txtUpcomingAbsence,
					txtUpcomingRequests,
					txtVisitContentEmpty,
					txtVisitRequests
					);
		}
		// Reached only after a break, with id holding the id of the failed lookup. getResourceName
		// turns it into package:type/entry form and throws Resources.NotFoundException if the id
		// is not a resource of this app.
		String missingId = root.getResources().getResourceName(id);
		// The absent view is reported as a NullPointerException, so callers that want to handle
		// layout mismatches have to catch that type. The message ends with the resource name from
		// the line above.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
