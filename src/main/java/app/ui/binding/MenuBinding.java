/*
 * Builds a typed holder for the views of one menu layout, so callers reach each view through a
 * field instead of searching for it. inflate creates the view tree from LayoutIds.menu_layout and,
 * if asked, adds it to a parent, then hands the tree to bind. bind looks up each required view by
 * id, one at a time in a fixed order, and stops at the first one it cannot find. If all are
 * present, the constructor stores them in public final fields, and getRoot exposes the outermost
 * LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivolin.androidParents.component.avatarview.AvatarView;
import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * An instance holds references to views that already exist and does not create or change any of
 * them. Every field is final and set once in the constructor, so a binding always points at a
 * single view tree. Binding again means building a new instance through bind or inflate.
 */
public final class MenuBinding implements ViewBinding {

  /**
   * The outermost view of the menu tree. The same object is also stored in container, because bind
   * passes rootView for both.
   */
  public final LinearLayout root;
  public final LinearLayout activeChildLayout;
  /**
   * Most menu entries use three fields, an ImageView, a TextView and a RelativeLayout row, each
   * looked up by its own id. Changing the look of an entry can mean touching all three.
   */
  public final ImageView attendanceIcon;
  public final TextView attendanceLabel;
  /**
   * One of the number labels. attendance, dailyActivity, medication, messages, milestones and
   * newsFeed each have a second TextView next to their label, and the other entries do not.
   */
  public final TextView attendanceNumberLabel;
  public final RelativeLayout attendanceRow;
  public final ImageView babyBulletinIcon;
  public final TextView babyBulletinLabel;
  public final RelativeLayout babyBulletinRow;
  public final ImageView billingIcon;
  public final TextView billingLabel;
  public final RelativeLayout billingRow;
  public final RelativeLayout checkInRow;
  public final TextView checkInLabel;
  public final ImageView checkInIcon;
  /**
   * Not looked up by id. bind fills it by casting rootView, so it is identical to root, and
   * changes made through either field affect the same view.
   */
  public final LinearLayout container;
  public final ImageView dailyActivityIcon;
  public final RelativeLayout dailyActivityRow;
  public final TextView dailyActivityLabel;
  public final TextView dailyActivityNumberLabel;
  public final ImageView formsIcon;
  public final RelativeLayout formsRow;
  public final TextView formsLabel;
  public final ImageView galleryIcon;
  public final RelativeLayout galleryRow;
  public final TextView galleryLabel;
  public final ImageView logoutIcon;
  public final RelativeLayout logoutRow;
  public final TextView logoutLabel;
  public final ImageView medicationsIcon;
  public final RelativeLayout medicationsRow;
  public final TextView medicationNumberLabel;
  public final TextView medicationsLabel;
  public final ImageView messagesIcon;
  public final RelativeLayout messagesRow;
  public final TextView messagesLabel;
  public final TextView messagesNumberLabel;
  public final ImageView milestonesIcon;
  public final RelativeLayout milestonesRow;
  public final TextView milestonesLabel;
  public final TextView milestonesNumberLabel;
  /**
   * menuArea, menuFooter and menuHeader are LinearLayout sections found by id inside the root. The
   * rows are found by their own ids and not through these sections.
   */
  public final LinearLayout menuArea;
  public final LinearLayout menuFooter;
  public final LinearLayout menuHeader;
  public final ImageView newsFeedIcon;
  public final TextView newsFeedLabel;
  public final TextView newsFeedNumberLabel;
  public final RelativeLayout newsFeedRow;
  /**
   * The only field whose type is not a platform widget. bind's lookup for it yields an AvatarView,
   * so the view under that id in the layout must be of that type.
   */
  public final AvatarView parentPhoto;
  public final TextView parentNameLabel;
  public final RelativeLayout parentRow;
  public final TextView parentEmailLabel;
  public final TextView parentStyleLabel;
  public final ImageView reportsIcon;
  public final RelativeLayout reportsRow;
  public final TextView reportsLabel;
  /**
   * The three separator fields are RelativeLayouts looked up like any other row. bind fails if any
   * of them is absent, just as it does for a missing menu entry.
   */
  public final RelativeLayout separatorBottomRow;
  public final RelativeLayout separatorTopRow;
  public final RelativeLayout separatorTop2Row;
  public final LinearLayout spaceArea;
  public final ImageView settingsIcon;
  public final RelativeLayout settingsRow;
  public final TextView settingsLabel;
  public final ImageView supplyIcon;
  public final RelativeLayout supplyRow;
  public final TextView supplyLabel;
  public final ImageView supportIcon;
  public final RelativeLayout supportRow;
  public final TextView supportLabel;
  public final TextView switchToLabel;
  public final LinearLayout switchToLayout;
  public final ImageView zoominIcon;
  public final RelativeLayout zoominRow;
  public final TextView zoominLabel;

  public MenuBinding(
      @NonNull LinearLayout root,
      @NonNull ImageView attendanceIcon,
      @NonNull ImageView babyBulletinIcon,
      @NonNull ImageView billingIcon,
      @NonNull ImageView checkInIcon,
      @NonNull ImageView dailyActivityIcon,
      @NonNull ImageView formsIcon,
      @NonNull ImageView galleryIcon,
      @NonNull ImageView logoutIcon,
      @NonNull ImageView medicationsIcon,
      @NonNull ImageView messagesIcon,
      @NonNull ImageView milestonesIcon,
      @NonNull ImageView newsFeedIcon,
      @NonNull AvatarView parentPhoto,
      @NonNull ImageView reportsIcon,
      @NonNull ImageView settingsIcon,
      @NonNull ImageView supplyIcon,
      @NonNull ImageView supportIcon,
      @NonNull ImageView zoominIcon,
      @NonNull LinearLayout activeChildLayout,
      @NonNull LinearLayout switchToLayout,
      @NonNull LinearLayout menuArea,
      @NonNull LinearLayout menuFooter,
      @NonNull LinearLayout menuHeader,
      @NonNull LinearLayout container,
      @NonNull RelativeLayout attendanceRow,
      @NonNull RelativeLayout babyBulletinRow,
      @NonNull RelativeLayout billingRow,
      @NonNull RelativeLayout checkInRow,
      @NonNull RelativeLayout dailyActivityRow,
      @NonNull RelativeLayout formsRow,
      @NonNull RelativeLayout galleryRow,
      @NonNull RelativeLayout logoutRow,
      @NonNull RelativeLayout medicationsRow,
      @NonNull RelativeLayout messagesRow,
      @NonNull RelativeLayout milestonesRow,
      @NonNull RelativeLayout newsFeedRow,
      @NonNull RelativeLayout parentRow,
      @NonNull RelativeLayout reportsRow,
      @NonNull RelativeLayout separatorBottomRow,
      @NonNull RelativeLayout separatorTopRow,
      @NonNull RelativeLayout separatorTop2Row,
      @NonNull RelativeLayout settingsRow,
      @NonNull RelativeLayout supplyRow,
      @NonNull RelativeLayout supportRow,
      @NonNull RelativeLayout zoominRow,
      @NonNull LinearLayout spaceArea,
      @NonNull TextView attendanceLabel,
      @NonNull TextView attendanceNumberLabel,
      @NonNull TextView babyBulletinLabel,
      @NonNull TextView billingLabel,
      @NonNull TextView checkInLabel,
      @NonNull TextView dailyActivityLabel,
      @NonNull TextView dailyActivityNumberLabel,
      @NonNull TextView formsLabel,
      @NonNull TextView galleryLabel,
      @NonNull TextView logoutLabel,
      @NonNull TextView medicationNumberLabel,
      @NonNull TextView medicationsLabel,
      @NonNull TextView messagesLabel,
      @NonNull TextView messagesNumberLabel,
      @NonNull TextView milestonesLabel,
      @NonNull TextView milestonesNumberLabel,
      @NonNull TextView newsFeedLabel,
      @NonNull TextView newsFeedNumberLabel,
      @NonNull TextView parentEmailLabel,
      @NonNull TextView parentNameLabel,
      @NonNull TextView parentStyleLabel,
      @NonNull TextView reportsLabel,
      @NonNull TextView settingsLabel,
      @NonNull TextView supplyLabel,
      @NonNull TextView supportLabel,
      @NonNull TextView switchToLabel,
      @NonNull TextView zoominLabel
  ) {
    // Assignment order does not matter here. Each statement copies one parameter into one field,
    // and none of them reads another field.
    this.activeChildLayout = activeChildLayout;
    this.attendanceIcon = attendanceIcon;
    this.attendanceLabel = attendanceLabel;
    this.attendanceNumberLabel = attendanceNumberLabel;
    this.attendanceRow = attendanceRow;
    this.babyBulletinIcon = babyBulletinIcon;
    this.babyBulletinLabel = babyBulletinLabel;
    this.babyBulletinRow = babyBulletinRow;
    this.billingIcon = billingIcon;
    this.billingLabel = billingLabel;
    this.billingRow = billingRow;
    this.checkInRow = checkInRow;
    this.checkInLabel = checkInLabel;
    this.checkInIcon = checkInIcon;
    // container receives the same object as root whenever the binding comes from bind, which
    // passes rootView in both positions.
    this.container = container;
    this.dailyActivityIcon = dailyActivityIcon;
    this.dailyActivityRow = dailyActivityRow;
    this.dailyActivityLabel = dailyActivityLabel;
    this.dailyActivityNumberLabel = dailyActivityNumberLabel;
    this.formsIcon = formsIcon;
    this.formsRow = formsRow;
    this.formsLabel = formsLabel;
    this.galleryIcon = galleryIcon;
    this.galleryRow = galleryRow;
    this.galleryLabel = galleryLabel;
    this.logoutIcon = logoutIcon;
    this.logoutRow = logoutRow;
    this.logoutLabel = logoutLabel;
    this.medicationsIcon = medicationsIcon;
    this.medicationsRow = medicationsRow;
    this.medicationNumberLabel = medicationNumberLabel;
    this.medicationsLabel = medicationsLabel;
    this.messagesIcon = messagesIcon;
    this.messagesRow = messagesRow;
    this.messagesLabel = messagesLabel;
    this.messagesNumberLabel = messagesNumberLabel;
    this.milestonesIcon = milestonesIcon;
    this.milestonesRow = milestonesRow;
    this.milestonesLabel = milestonesLabel;
    this.milestonesNumberLabel = milestonesNumberLabel;
    this.menuArea = menuArea;
    this.menuFooter = menuFooter;
    this.menuHeader = menuHeader;
    this.newsFeedIcon = newsFeedIcon;
    this.newsFeedLabel = newsFeedLabel;
    this.newsFeedNumberLabel = newsFeedNumberLabel;
    this.newsFeedRow = newsFeedRow;
    this.parentPhoto = parentPhoto;
    this.parentNameLabel = parentNameLabel;
    this.parentRow = parentRow;
    this.parentEmailLabel = parentEmailLabel;
    this.parentStyleLabel = parentStyleLabel;
    this.reportsIcon = reportsIcon;
    this.reportsRow = reportsRow;
    this.reportsLabel = reportsLabel;
    // root is the value getRoot returns. Any code that attaches or removes the menu as a whole
    // should go through this field.
    this.root = root;
    this.separatorBottomRow = separatorBottomRow;
    this.separatorTopRow = separatorTopRow;
    this.separatorTop2Row = separatorTop2Row;
    this.spaceArea = spaceArea;
    this.settingsIcon = settingsIcon;
    this.settingsRow = settingsRow;
    this.settingsLabel = settingsLabel;
    this.supplyIcon = supplyIcon;
    this.supplyRow = supplyRow;
    this.supplyLabel = supplyLabel;
    this.supportIcon = supportIcon;
    this.supportRow = supportRow;
    this.supportLabel = supportLabel;
    this.switchToLabel = switchToLabel;
    this.switchToLayout = switchToLayout;
    this.zoominIcon = zoominIcon;
    this.zoominRow = zoominRow;
    this.zoominLabel = zoominLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates the menu layout and binds it in one call. When attachToParent is true, parent must be
   * non-null, because the method calls parent.addView on it. When attachToParent is false, parent
   * only shapes the layout parameters of the new root and is not changed.
   */
  @NonNull
  public static MenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the root of the new layout itself
    // rather than the parent. If parent is non-null, the inflater still uses it to build
    // LayoutParams for that root. This makes the root the right view both to add below and to pass
    // to bind.
    View root = inflater.inflate(LayoutIds.menu_layout, parent, false);
    // Adding the view here, rather than letting the inflater attach it, keeps the return value of
    // inflate as the new root in both branches.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view missing from the inflated layout surfaces from this call as the
    // NullPointerException thrown at the end of bind.
    return bind(root);
  }

  @NonNull
  public static MenuBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so the first missing one can be reported.
    int id;
    // The labeled block acts as a single exit for all failed lookups. Each break skips the rest of
    // the block, including the return, and lands on the code that builds the error message. The
    // label and the String declared after the block share the name missingId, which Java allows
    // because labels have their own namespace.
    missingId: {
      // Each step writes the id into id before the lookup. That way id still holds the failing id
      // when a break leaves the block.
      id = ViewIds.imgAttendance;
      // findChildViewById searches the views under rootView and returns null when no view has this
      // id. Its result type comes from the variable being assigned. If the view found is of
      // another type, this line throws ClassCastException rather than returning null.
      ImageView attendanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (attendanceIcon == null) {
        // Stopping at the first null means that only one missing id is reported. For example, if
        // the views for ViewIds.imgBilling and ViewIds.txtZoomin were both absent, the loop would
        // break at imgBilling. The message would then name only that resource, and txtZoomin would
        // never be looked up.
        break missingId;
      }

      id = ViewIds.imgBabyBulletin;
      ImageView babyBulletinIcon = ViewBindings.findChildViewById(rootView, id);
      if (babyBulletinIcon == null) {
        break missingId;
      }

      id = ViewIds.imgBilling;
      ImageView billingIcon = ViewBindings.findChildViewById(rootView, id);
      if (billingIcon == null) {
        break missingId;
      }

      id = ViewIds.imgCheckIn;
      ImageView checkInIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkInIcon == null) {
        break missingId;
      }

      id = ViewIds.imgDailyActivity;
      ImageView dailyActivityIcon = ViewBindings.findChildViewById(rootView, id);
      if (dailyActivityIcon == null) {
        break missingId;
      }

      id = ViewIds.imgForms;
      ImageView formsIcon = ViewBindings.findChildViewById(rootView, id);
      if (formsIcon == null) {
        break missingId;
      }

      id = ViewIds.imgGallery;
      ImageView galleryIcon = ViewBindings.findChildViewById(rootView, id);
      if (galleryIcon == null) {
        break missingId;
      }

      id = ViewIds.imgLogout;
      ImageView logoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoutIcon == null) {
        break missingId;
      }

      id = ViewIds.imgMedications;
      ImageView medicationsIcon = ViewBindings.findChildViewById(rootView, id);
      if (medicationsIcon == null) {
        break missingId;
      }

      id = ViewIds.imgMessages;
      ImageView messagesIcon = ViewBindings.findChildViewById(rootView, id);
      if (messagesIcon == null) {
        break missingId;
      }

      id = ViewIds.imgMilestones;
      ImageView milestonesIcon = ViewBindings.findChildViewById(rootView, id);
      if (milestonesIcon == null) {
        break missingId;
      }

      id = ViewIds.imgNewsFeed;
      ImageView newsFeedIcon = ViewBindings.findChildViewById(rootView, id);
      if (newsFeedIcon == null) {
        break missingId;
      }

      id = ViewIds.imgParentPhoto;
      // The result type here is AvatarView, so the view under ViewIds.imgParentPhoto must be an
      // AvatarView or a subclass of it. A plain ImageView under that id would fail with
      // ClassCastException at this assignment.
      AvatarView parentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (parentPhoto == null) {
        break missingId;
      }

      id = ViewIds.imgReports;
      ImageView reportsIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportsIcon == null) {
        break missingId;
      }

      id = ViewIds.imgSettings;
      ImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = ViewIds.imgSupply;
      ImageView supplyIcon = ViewBindings.findChildViewById(rootView, id);
      if (supplyIcon == null) {
        break missingId;
      }

      id = ViewIds.imgSupport;
      ImageView supportIcon = ViewBindings.findChildViewById(rootView, id);
      if (supportIcon == null) {
        break missingId;
      }

      id = ViewIds.imgZoomin;
      ImageView zoominIcon = ViewBindings.findChildViewById(rootView, id);
      if (zoominIcon == null) {
        break missingId;
      }

      // The lookups from here to menuHeader find LinearLayout sections. As with the icons, a view
      // of the wrong type under one of these ids throws ClassCastException rather than reaching
      // the break.
      id = ViewIds.llActiveChild;
      LinearLayout activeChildLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeChildLayout == null) {
        break missingId;
      }

      id = ViewIds.llSwitchTo;
      LinearLayout switchToLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchToLayout == null) {
        break missingId;
      }

      id = ViewIds.menu_area;
      LinearLayout menuArea = ViewBindings.findChildViewById(rootView, id);
      if (menuArea == null) {
        break missingId;
      }

      id = ViewIds.menuFooter;
      LinearLayout menuFooter = ViewBindings.findChildViewById(rootView, id);
      if (menuFooter == null) {
        break missingId;
      }

      id = ViewIds.menuHeader;
      LinearLayout menuHeader = ViewBindings.findChildViewById(rootView, id);
      if (menuHeader == null) {
        break missingId;
      }

      // The root is taken directly instead of being searched for, and no null check follows. This
      // step cannot reach the break, and it is the only place where a non-LinearLayout root is
      // detected. The constructor call casts rootView once more for the root parameter.
      LinearLayout container = (LinearLayout) rootView;

      id = ViewIds.rlAttendance;
      RelativeLayout attendanceRow = ViewBindings.findChildViewById(rootView, id);
      if (attendanceRow == null) {
        break missingId;
      }

      id = ViewIds.rlBabyBulletin;
      RelativeLayout babyBulletinRow = ViewBindings.findChildViewById(rootView, id);
      if (babyBulletinRow == null) {
        break missingId;
      }

      id = ViewIds.rlBilling;
      RelativeLayout billingRow = ViewBindings.findChildViewById(rootView, id);
      if (billingRow == null) {
        break missingId;
      }

      id = ViewIds.rlCheckIn;
      RelativeLayout checkInRow = ViewBindings.findChildViewById(rootView, id);
      if (checkInRow == null) {
        break missingId;
      }

      id = ViewIds.rlDailyActivity;
      RelativeLayout dailyActivityRow = ViewBindings.findChildViewById(rootView, id);
      if (dailyActivityRow == null) {
        break missingId;
      }

      id = ViewIds.rlForms;
      RelativeLayout formsRow = ViewBindings.findChildViewById(rootView, id);
      if (formsRow == null) {
        break missingId;
      }

      id = ViewIds.rlGallery;
      RelativeLayout galleryRow = ViewBindings.findChildViewById(rootView, id);
      if (galleryRow == null) {
        break missingId;
      }

      id = ViewIds.rlLogout;
      RelativeLayout logoutRow = ViewBindings.findChildViewById(rootView, id);
      if (logoutRow == null) {
        break missingId;
      }

      id = ViewIds.rlMedications;
      RelativeLayout medicationsRow = ViewBindings.findChildViewById(rootView, id);
      if (medicationsRow == null) {
        break missingId;
      }

      id = ViewIds.rlMessages;
      RelativeLayout messagesRow = ViewBindings.findChildViewById(rootView, id);
      if (messagesRow == null) {
        break missingId;
      }

      id = ViewIds.rlMilestones;
      RelativeLayout milestonesRow = ViewBindings.findChildViewById(rootView, id);
      if (milestonesRow == null) {
        break missingId;
      }

      id = ViewIds.rlNewsFeed;
      RelativeLayout newsFeedRow = ViewBindings.findChildViewById(rootView, id);
      if (newsFeedRow == null) {
        break missingId;
      }

      id = ViewIds.rlParent;
      RelativeLayout parentRow = ViewBindings.findChildViewById(rootView, id);
      if (parentRow == null) {
        break missingId;
      }

      id = ViewIds.rlReports;
      RelativeLayout reportsRow = ViewBindings.findChildViewById(rootView, id);
      if (reportsRow == null) {
        break missingId;
      }

      // The three separator rows are required like every other row. Removing one from the layout
      // makes every bind fail with that id in the message.
      id = ViewIds.rlSeparatorbottom;
      RelativeLayout separatorBottomRow = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottomRow == null) {
        break missingId;
      }

      id = ViewIds.rlSeparatortop;
      RelativeLayout separatorTopRow = ViewBindings.findChildViewById(rootView, id);
      if (separatorTopRow == null) {
        break missingId;
      }

      id = ViewIds.rlSeparatortop2;
      RelativeLayout separatorTop2Row = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop2Row == null) {
        break missingId;
      }

      id = ViewIds.rlSettings;
      RelativeLayout settingsRow = ViewBindings.findChildViewById(rootView, id);
      if (settingsRow == null) {
        break missingId;
      }

      id = ViewIds.rlSupply;
      RelativeLayout supplyRow = ViewBindings.findChildViewById(rootView, id);
      if (supplyRow == null) {
        break missingId;
      }

      id = ViewIds.rlSupport;
      RelativeLayout supportRow = ViewBindings.findChildViewById(rootView, id);
      if (supportRow == null) {
        break missingId;
      }

      id = ViewIds.rlZoomin;
      RelativeLayout zoominRow = ViewBindings.findChildViewById(rootView, id);
      if (zoominRow == null) {
        break missingId;
      }

      // spaceArea is a LinearLayout, unlike the RelativeLayout rows looked up just before it, so
      // the view under this id must match that type.
      id = ViewIds.space_area;
      LinearLayout spaceArea = ViewBindings.findChildViewById(rootView, id);
      if (spaceArea == null) {
        break missingId;
      }

      // The TextView lookups follow. Both the plain labels and the number labels are required, so
      // a menu layout without a count label still fails to bind.
      id = ViewIds.txtAttendance;
      TextView attendanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (attendanceLabel == null) {
        break missingId;
      }

      id = ViewIds.txtAttendanceNumber;
      TextView attendanceNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (attendanceNumberLabel == null) {
        break missingId;
      }

      id = ViewIds.txtBabyBulletin;
      TextView babyBulletinLabel = ViewBindings.findChildViewById(rootView, id);
      if (babyBulletinLabel == null) {
        break missingId;
      }

      id = ViewIds.txtBilling;
      TextView billingLabel = ViewBindings.findChildViewById(rootView, id);
      if (billingLabel == null) {
        break missingId;
      }

      id = ViewIds.txtCheckIn;
      TextView checkInLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkInLabel == null) {
        break missingId;
      }

      id = ViewIds.txtDailyActivity;
      TextView dailyActivityLabel = ViewBindings.findChildViewById(rootView, id);
      if (dailyActivityLabel == null) {
        break missingId;
      }

      id = ViewIds.txtDailyActivityNumber;
      TextView dailyActivityNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (dailyActivityNumberLabel == null) {
        break missingId;
      }

      id = ViewIds.txtForms;
      TextView formsLabel = ViewBindings.findChildViewById(rootView, id);
      if (formsLabel == null) {
        break missingId;
      }

      id = ViewIds.txtGallery;
      TextView galleryLabel = ViewBindings.findChildViewById(rootView, id);
      if (galleryLabel == null) {
        break missingId;
      }

      id = ViewIds.txtLogout;
      TextView logoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (logoutLabel == null) {
        break missingId;
      }

      id = ViewIds.txtMedicationNumber;
      TextView medicationNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (medicationNumberLabel == null) {
        break missingId;
      }

      id = ViewIds.txtMedications;
      TextView medicationsLabel = ViewBindings.findChildViewById(rootView, id);
      if (medicationsLabel == null) {
        break missingId;
      }

      id = ViewIds.txtMessages;
      TextView messagesLabel = ViewBindings.findChildViewById(rootView, id);
      if (messagesLabel == null) {
        break missingId;
      }

      id = ViewIds.txtMessagesNumber;
      TextView messagesNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (messagesNumberLabel == null) {
        break missingId;
      }

      id = ViewIds.txtMilestones;
      TextView milestonesLabel = ViewBindings.findChildViewById(rootView, id);
      if (milestonesLabel == null) {
        break missingId;
      }

      id = ViewIds.txtMilestonesNumber;
      TextView milestonesNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (milestonesNumberLabel == null) {
        break missingId;
      }

      id = ViewIds.txtNewsFeed;
      TextView newsFeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (newsFeedLabel == null) {
        break missingId;
      }

      id = ViewIds.txtNewsFeedNumber;
      TextView newsFeedNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (newsFeedNumberLabel == null) {
        break missingId;
      }

      id = ViewIds.txtParentEmail;
      TextView parentEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (parentEmailLabel == null) {
        break missingId;
      }

      id = ViewIds.txtParentName;
      TextView parentNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (parentNameLabel == null) {
        break missingId;
      }

      id = ViewIds.txtParentStyle;
      TextView parentStyleLabel = ViewBindings.findChildViewById(rootView, id);
      if (parentStyleLabel == null) {
        break missingId;
      }

      id = ViewIds.txtReports;
      TextView reportsLabel = ViewBindings.findChildViewById(rootView, id);
      if (reportsLabel == null) {
        break missingId;
      }

      id = ViewIds.txtSettings;
      TextView settingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsLabel == null) {
        break missingId;
      }

      id = ViewIds.txtSupply;
      TextView supplyLabel = ViewBindings.findChildViewById(rootView, id);
      if (supplyLabel == null) {
        break missingId;
      }

      id = ViewIds.txtSupport;
      TextView supportLabel = ViewBindings.findChildViewById(rootView, id);
      if (supportLabel == null) {
        break missingId;
      }

      id = ViewIds.txtSwitchTo;
      TextView switchToLabel = ViewBindings.findChildViewById(rootView, id);
      if (switchToLabel == null) {
        break missingId;
      }

      id = ViewIds.txtZoomin;
      TextView zoominLabel = ViewBindings.findChildViewById(rootView, id);
      if (zoominLabel == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view. The arguments must follow the
      // constructor's parameter order exactly, and rootView supplies both the root and the
      // container positions.
      return new MenuBinding(
          (LinearLayout) rootView,
          attendanceIcon,
          babyBulletinIcon,
          billingIcon,
          checkInIcon,
          dailyActivityIcon,
          formsIcon,
          galleryIcon,
          logoutIcon,
          medicationsIcon,
          messagesIcon,
          milestonesIcon,
          newsFeedIcon,
          parentPhoto,
          reportsIcon,
          settingsIcon,
          supplyIcon,
          supportIcon,
          zoominIcon,
          activeChildLayout,
          switchToLayout,
          menuArea,
          menuFooter,
          menuHeader,
          container,
          attendanceRow,
          babyBulletinRow,
          billingRow,
          checkInRow,
          dailyActivityRow,
          formsRow,
          galleryRow,
          logoutRow,
          medicationsRow,
          messagesRow,
          milestonesRow,
          newsFeedRow,
          parentRow,
          reportsRow,
          separatorBottomRow,
          separatorTopRow,
          separatorTop2Row,
          settingsRow,
          supplyRow,
          supportRow,
          zoominRow,
          spaceArea,
          attendanceLabel,
          attendanceNumberLabel,
          babyBulletinLabel,
          billingLabel,
          checkInLabel,
          dailyActivityLabel,
          dailyActivityNumberLabel,
          formsLabel,
          galleryLabel,
          logoutLabel,
          medicationNumberLabel,
          medicationsLabel,
          messagesLabel,
          messagesNumberLabel,
          milestonesLabel,
          milestonesNumberLabel,
          newsFeedLabel,
          newsFeedNumberLabel,
          parentEmailLabel,
          parentNameLabel,
          parentStyleLabel,
          reportsLabel,
          settingsLabel,
          supplyLabel,
          supportLabel,
          switchToLabel,
          zoominLabel);
    }
    // Runs only after a break, so id holds the id whose lookup returned null. getResourceName
    // turns it into the full resource name, which is more useful in a log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource name. A caller that
    // catches it can tell which view the layout lacks, but the binding is never created in that
    // case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
