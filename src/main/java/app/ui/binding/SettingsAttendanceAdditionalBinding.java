/*
 * Binds the additional-attendance screen layout: a RelativeLayout root with 11 required children,
 * among them a RecyclerView, a back-button container, a submit icon and several text labels.
 * inflate creates the tree from fragment_settings_attendance_additional and calls bind. bind
 * resolves the children in a fixed order and either returns an instance with every field set or
 * throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class SettingsAttendanceAdditionalBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final LinearLayout btnBack;

  public final ImageView imgSubmit;

  public final RecyclerView listRequests;

  public final LinearLayout llTo;

  public final RelativeLayout rlHeader;

  public final TextView txtAttendance;

  public final TextView txtAttendanceTip;

  public final TextView txtDateTo;

  public final TextView txtHeader;

  public final TextView txtTo;

  public final TextView txtUpcomingRequest;

  /**
   * Arguments are stored as given with no checks. bind is the path that guarantees each one is
   * non-null.
   */
  public SettingsAttendanceAdditionalBinding(RelativeLayout rootView,
      LinearLayout btnBack, ImageView imgSubmit,
      RecyclerView listRequests, LinearLayout llTo,
      RelativeLayout rlHeader, TextView txtAttendance,
      TextView txtAttendanceTip, TextView txtDateTo, TextView txtHeader,
      TextView txtTo, TextView txtUpcomingRequest) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imgSubmit = imgSubmit;
    this.listRequests = listRequests;
    this.llTo = llTo;
    this.rlHeader = rlHeader;
    this.txtAttendance = txtAttendance;
    this.txtAttendanceTip = txtAttendanceTip;
    this.txtDateTo = txtDateTo;
    this.txtHeader = txtHeader;
    this.txtTo = txtTo;
    this.txtUpcomingRequest = txtUpcomingRequest;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SettingsAttendanceAdditionalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. The root joins the parent through
    // addView, and only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_settings_attendance_additional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingsAttendanceAdditionalBinding bind(View rootView) {
    // On the first missing child, id holds that child's resource id for the error message.
    int id;
    missingId: {
      // Each step first sets id and then looks the view up, so when a lookup fails, id already
      // names the view that was being searched for.
      id = ViewIds.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.imgSubmit;
      ImageView imgSubmit = ViewBindings.findChildViewById(rootView, id);
      if (imgSubmit == null) {
        break missingId;
      }

      id = ViewIds.listRequests;
      // Fails with ClassCastException rather than the missing-view error if this id belongs to a
      // view that is not a RecyclerView.
      RecyclerView listRequests = ViewBindings.findChildViewById(rootView, id);
      if (listRequests == null) {
        break missingId;
      }

      id = ViewIds.llTo;
      LinearLayout llTo = ViewBindings.findChildViewById(rootView, id);
      if (llTo == null) {
        break missingId;
      }

      id = ViewIds.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = ViewIds.txtAttendance;
      TextView txtAttendance = ViewBindings.findChildViewById(rootView, id);
      if (txtAttendance == null) {
        break missingId;
      }

      id = ViewIds.txtAttendanceTip;
      TextView txtAttendanceTip = ViewBindings.findChildViewById(rootView, id);
      if (txtAttendanceTip == null) {
        break missingId;
      }

      id = ViewIds.txtDateTo;
      TextView txtDateTo = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTo == null) {
        break missingId;
      }

      id = ViewIds.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = ViewIds.txtTo;
      TextView txtTo = ViewBindings.findChildViewById(rootView, id);
      if (txtTo == null) {
        break missingId;
      }

      id = ViewIds.txtUpcomingRequest;
      TextView txtUpcomingRequest = ViewBindings.findChildViewById(rootView, id);
      if (txtUpcomingRequest == null) {
        break missingId;
      }

      // The root is cast last, so a missing child is reported before a root that is not a
      // RelativeLayout.
      return new SettingsAttendanceAdditionalBinding((RelativeLayout) rootView, btnBack, imgSubmit,
          listRequests, llTo, rlHeader, txtAttendance, txtAttendanceTip, txtDateTo, txtHeader, txtTo,
          txtUpcomingRequest);
    }
    // For example, if the first ten lookups succeed and txtUpcomingRequest is absent, id still
    // holds ViewIds.txtUpcomingRequest. Its resource name ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
