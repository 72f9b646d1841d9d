/*
 * Gives typed, named references to the views of the daily activity layout, so callers need not
 * look each one up by id. `inflate` builds the view tree from `LayoutIds.fragment_daily_activity`
 * and passes its top view to `bind`. `bind` then looks up every required child by id in a fixed
 * order and stops at the first one that is absent, reporting that id in an exception. When all
 * lookups succeed, `bind` hands the views to the constructor, which only stores them in public
 * final fields; the binding keeps no other state. Seven of the groups (changes, drink, food, my
 * day, naps, supplies, toilet) each have the same set: a layout, content, empty and info
 * container, a shadow wrapper, an image, a text and an empty-state text.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import com.brivolin.androidParents.utils.ShadowLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are built only through the constructor, and in practice through `bind`, so every field
 * refers to a view found in the same inflated tree. The fields are final and are never reassigned
 * after construction.
 */
public final class DailyActivityBinding implements ViewBinding {
  /**
   * Top of the bound tree: the exact view passed to `bind`, narrowed by a cast to
   * `RelativeLayout`. `getRoot` returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Field names do not always match view ids. This field is looked up with `ViewIds.llBottom`, and
   * the other `...Layout`, `...Content`, `...Empty` and `...Info` containers use `ll`-prefixed ids
   * in the same way. When renaming an id in the layout, change the matching `ViewIds` constant in
   * `bind`, not this name.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Declared as a `LinearLayout`, not a button type. The view with id `btnBack` must be a
   * `LinearLayout` or a subclass of it, or binding fails with a cast error.
   */
  @NonNull
  public final LinearLayout btnBack;

  /**
   * The changes group uses four containers: `changesLayout`, `changesContent`, `changesEmpty` and
   * `changesInfo`. They come from `llChanges`, `llChangesContent`, `llChangesEmpty` and
   * `llChangesInfo`. The drink, food, myDay, naps, supplies and toilet groups below follow the
   * same pattern.
   */
  @NonNull
  public final LinearLayout changesContent;

  @NonNull
  public final LinearLayout changesEmpty;

  @NonNull
  public final LinearLayout changesInfo;

  @NonNull
  public final LinearLayout changesLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout drinkContent;

  @NonNull
  public final LinearLayout drinkEmpty;

  @NonNull
  public final LinearLayout drinkInfo;

  @NonNull
  public final LinearLayout drinkLayout;

  @NonNull
  public final LinearLayout foodContent;

  @NonNull
  public final LinearLayout foodEmpty;

  @NonNull
  public final LinearLayout foodInfo;

  @NonNull
  public final LinearLayout foodLayout;

  /**
   * Each image field is found by an id with exactly the same name, for example
   * `ViewIds.imgChanges`.
   */
  @NonNull
  public final ImageView imgChanges;

  @NonNull
  public final ImageView imgDrink;

  @NonNull
  public final ImageView imgFood;

  @NonNull
  public final ImageView imgMyDay;

  @NonNull
  public final ImageView imgNaps;

  @NonNull
  public final ImageView imgSupplies;

  @NonNull
  public final ImageView imgToilet;

  @NonNull
  public final ImageView imgViewing;

  @NonNull
  public final LinearLayout myDayContent;

  @NonNull
  public final LinearLayout myDayEmpty;

  @NonNull
  public final LinearLayout myDayInfo;

  @NonNull
  public final LinearLayout myDayLayout;

  @NonNull
  public final LinearLayout napsContent;

  @NonNull
  public final LinearLayout napsEmpty;

  @NonNull
  public final LinearLayout napsInfo;

  @NonNull
  public final LinearLayout napsLayout;

  /**
   * Found by `ViewIds.scrollView` and typed as the platform `ScrollView`. A view of another class
   * under that id would fail the cast during binding.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * `ShadowLayout` is an imported type, not a platform widget. Each `shadow...Content` field is
   * found by an id with the same name, one per group except viewing.
   */
  @NonNull
  public final ShadowLayout shadowChangesContent;

  @NonNull
  public final ShadowLayout shadowDrinkContent;

  @NonNull
  public final ShadowLayout shadowFoodContent;

  @NonNull
  public final ShadowLayout shadowMyDayContent;

  @NonNull
  public final ShadowLayout shadowNapsContent;

  @NonNull
  public final ShadowLayout shadowSuppliesContent;

  @NonNull
  public final ShadowLayout shadowToiletContent;

  @NonNull
  public final LinearLayout suppliesContent;

  @NonNull
  public final LinearLayout suppliesEmpty;

  @NonNull
  public final LinearLayout suppliesInfo;

  @NonNull
  public final LinearLayout suppliesLayout;

  @NonNull
  public final LinearLayout toiletContent;

  @NonNull
  public final LinearLayout toiletEmpty;

  @NonNull
  public final LinearLayout toiletInfo;

  @NonNull
  public final LinearLayout toiletLayout;

  /**
   * Found by `ViewIds.llTotalEmptyContent`. Unlike the per-group empty containers, it is a single
   * view that belongs to no group.
   */
  @NonNull
  public final LinearLayout totalEmptyContent;

  /**
   * Found by `ViewIds.pullToRefresh`. The layout must declare that view as a `SwipeRefreshLayout`
   * or a subclass, or the lookup in `bind` fails with a cast error.
   */
  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  /**
   * Found by `ViewIds.rlHeader`. The `rl` prefix is used for the three `RelativeLayout` children:
   * header, viewing and viewing content.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * Found by `ViewIds.rlViewing`. The viewing group has no empty, info or shadow view, unlike the
   * seven other groups.
   */
  @NonNull
  public final RelativeLayout viewingLayout;

  /**
   * Found by `ViewIds.rlViewingContent`.
   */
  @NonNull
  public final RelativeLayout viewingContent;

  /**
   * Text fields are found by ids with exactly the same names, for example `ViewIds.txtChanges`.
   */
  @NonNull
  public final TextView txtChanges;

  @NonNull
  public final TextView txtChangesEmpty;

  @NonNull
  public final TextView txtDrink;

  @NonNull
  public final TextView txtDrinkEmpty;

  @NonNull
  public final TextView txtFood;

  @NonNull
  public final TextView txtFoodEmpty;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtMyDay;

  @NonNull
  public final TextView txtMyDayEmpty;

  @NonNull
  public final TextView txtNaps;

  @NonNull
  public final TextView txtNapsEmpty;

  @NonNull
  public final TextView txtSupplies;

  @NonNull
  public final TextView txtSuppliesEmpty;

  @NonNull
  public final TextView txtToilet;

  @NonNull
  public final TextView txtToiletEmpty;

  @NonNull
  public final TextView txtTotalEmpty;

  @NonNull
  public final TextView txtViewing;

  /**
   * Found by `ViewIds.txtViewingDate`. It is the last lookup in `bind`, so it is reported only
   * when every earlier view is present.
   */
  @NonNull
  public final TextView txtViewingDate;

  public DailyActivityBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnBack,
      @NonNull ImageView imgChanges, @NonNull ImageView imgDrink, @NonNull ImageView imgFood,
      @NonNull ImageView imgMyDay, @NonNull ImageView imgNaps, @NonNull ImageView imgSupplies,
      @NonNull ImageView imgToilet, @NonNull ImageView imgViewing,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout changesLayout,
      @NonNull LinearLayout changesContent, @NonNull LinearLayout changesEmpty,
      @NonNull LinearLayout changesInfo, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout drinkLayout, @NonNull LinearLayout drinkContent,
      @NonNull LinearLayout drinkEmpty, @NonNull LinearLayout drinkInfo,
      @NonNull LinearLayout foodLayout, @NonNull LinearLayout foodContent,
      @NonNull LinearLayout foodEmpty, @NonNull LinearLayout foodInfo,
      @NonNull LinearLayout myDayLayout, @NonNull LinearLayout myDayContent,
      @NonNull LinearLayout myDayEmpty, @NonNull LinearLayout myDayInfo,
      @NonNull LinearLayout napsLayout, @NonNull LinearLayout napsContent,
      @NonNull LinearLayout napsEmpty, @NonNull LinearLayout napsInfo,
      @NonNull LinearLayout suppliesLayout, @NonNull LinearLayout suppliesContent,
      @NonNull LinearLayout suppliesEmpty, @NonNull LinearLayout suppliesInfo,
      @NonNull LinearLayout toiletLayout, @NonNull LinearLayout toiletContent,
      @NonNull LinearLayout toiletEmpty, @NonNull LinearLayout toiletInfo,
      @NonNull LinearLayout totalEmptyContent, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull RelativeLayout headerLayout, @NonNull RelativeLayout viewingLayout,
      @NonNull RelativeLayout viewingContent, @NonNull ScrollView scrollView,
      @NonNull ShadowLayout shadowChangesContent, @NonNull ShadowLayout shadowDrinkContent,
      @NonNull ShadowLayout shadowFoodContent, @NonNull ShadowLayout shadowMyDayContent,
      @NonNull ShadowLayout shadowNapsContent, @NonNull ShadowLayout shadowSuppliesContent,
      @NonNull ShadowLayout shadowToiletContent, @NonNull TextView txtChanges,
      @NonNull TextView txtChangesEmpty, @NonNull TextView txtDrink,
      @NonNull TextView txtDrinkEmpty, @NonNull TextView txtFood, @NonNull TextView txtFoodEmpty,
      @NonNull TextView txtHeader, @NonNull TextView txtMyDay, @NonNull TextView txtMyDayEmpty,
      @NonNull TextView txtNaps, @NonNull TextView txtNapsEmpty, @NonNull TextView txtSupplies,
      @NonNull TextView txtSuppliesEmpty, @NonNull TextView txtToilet,
      @NonNull TextView txtToiletEmpty, @NonNull TextView txtTotalEmpty,
      @NonNull TextView txtViewing, @NonNull TextView txtViewingDate) {
    // Plain reference assignments. No view is copied, inflated or changed here.
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnBack = btnBack;
    this.changesContent = changesContent;
    this.changesEmpty = changesEmpty;
    this.changesInfo = changesInfo;
    this.changesLayout = changesLayout;
    this.contentLayout = contentLayout;
    this.drinkContent = drinkContent;
    this.drinkEmpty = drinkEmpty;
    this.drinkInfo = drinkInfo;
    this.drinkLayout = drinkLayout;
    this.foodContent = foodContent;
    this.foodEmpty = foodEmpty;
    this.foodInfo = foodInfo;
    this.foodLayout = foodLayout;
    this.imgChanges = imgChanges;
    this.imgDrink = imgDrink;
    this.imgFood = imgFood;
    this.imgMyDay = imgMyDay;
    this.imgNaps = imgNaps;
    this.imgSupplies = imgSupplies;
    this.imgToilet = imgToilet;
    this.imgViewing = imgViewing;
    this.myDayContent = myDayContent;
    this.myDayEmpty = myDayEmpty;
    this.myDayInfo = myDayInfo;
    this.myDayLayout = myDayLayout;
    this.napsContent = napsContent;
    this.napsEmpty = napsEmpty;
    this.napsInfo = napsInfo;
    this.napsLayout = napsLayout;
    this.scrollView = scrollView;
    this.shadowChangesContent = shadowChangesContent;
    this.shadowDrinkContent = shadowDrinkContent;
    this.shadowFoodContent = shadowFoodContent;
    this.shadowMyDayContent = shadowMyDayContent;
    this.shadowNapsContent = shadowNapsContent;
    this.shadowSuppliesContent = shadowSuppliesContent;
    this.shadowToiletContent = shadowToiletContent;
    this.suppliesContent = suppliesContent;
    this.suppliesEmpty = suppliesEmpty;
    this.suppliesInfo = suppliesInfo;
    this.suppliesLayout = suppliesLayout;
    this.toiletContent = toiletContent;
    this.toiletEmpty = toiletEmpty;
    this.toiletInfo = toiletInfo;
    this.toiletLayout = toiletLayout;
    this.totalEmptyContent = totalEmptyContent;
    this.pullToRefresh = pullToRefresh;
    this.headerLayout = headerLayout;
    this.viewingLayout = viewingLayout;
    this.viewingContent = viewingContent;
    this.txtChanges = txtChanges;
    this.txtChangesEmpty = txtChangesEmpty;
    this.txtDrink = txtDrink;
    this.txtDrinkEmpty = txtDrinkEmpty;
    this.txtFood = txtFood;
    this.txtFoodEmpty = txtFoodEmpty;
    this.txtHeader = txtHeader;
    this.txtMyDay = txtMyDay;
    this.txtMyDayEmpty = txtMyDayEmpty;
    this.txtNaps = txtNaps;
    this.txtNapsEmpty = txtNapsEmpty;
    this.txtSupplies = txtSupplies;
    this.txtSuppliesEmpty = txtSuppliesEmpty;
    this.txtToilet = txtToilet;
    this.txtToiletEmpty = txtToiletEmpty;
    this.txtTotalEmpty = txtTotalEmpty;
    this.txtViewing = txtViewing;
    this.txtViewingDate = txtViewingDate;
  }

  /**
   * Narrows the `ViewBinding` return type from `View` to `RelativeLayout`, so callers can use it
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: `parent` may be null only when `attachToParent` is false, because attaching
   * calls `parent.addView`.
   */
  @NonNull
  public static DailyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. `LayoutInflater.inflate`
    // returns the parent when it attaches, but here the layout's own top view is needed for
    // `bind`. A non-null parent still supplies layout params for the new root.
    View root = inflater.inflate(LayoutIds.fragment_daily_activity, parent, false);
    // Attaching is done by hand after inflation, so `root` always stays the layout's top view
    // whatever the flag is.
    if (attachToParent) {
      parent.addView(root);
    }
    // `bind` may throw if the inflated layout lacks a required id. By then the root has already
    // been added to the parent when `attachToParent` was true.
    return bind(root);
  }

  /**
   * `rootView` must be a `RelativeLayout`, because the final construction casts it. A view of
   * another class gives a `ClassCastException` only after every child lookup has succeeded. The
   * method never returns null; it either returns a full binding or throws.
   */
  @NonNull
  public static DailyActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it can still be read after a `break`, in the code
    // that builds the error message.
    int id;
    // Labeled block used as a single exit for every failed lookup. Any `break missingId` skips
    // straight past the construction to the exception.
    missingId: {
      // Each lookup first stores its id in `id` and then searches below `rootView`. For example,
      // if `btnBack` is found but `imgChanges` is not, `id` holds `ViewIds.imgChanges` at the
      // break, and the exception names that resource. Only the first missing view is reported, in
      // this order; later views are not checked.
      id = ViewIds.btnBack;
      // The lookup's generic result type is inferred from the variable. A view with this id but of
      // an unrelated class fails with a `ClassCastException` at this assignment, not a null, so it
      // bypasses the missing-id report.
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.imgChanges;
      ImageView imgChanges = ViewBindings.findChildViewById(rootView, id);
      if (imgChanges == null) {
        break missingId;
      }

      id = ViewIds.imgDrink;
      ImageView imgDrink = ViewBindings.findChildViewById(rootView, id);
      if (imgDrink == null) {
        break missingId;
      }

      id = ViewIds.imgFood;
      ImageView imgFood = ViewBindings.findChildViewById(rootView, id);
      if (imgFood == null) {
        break missingId;
      }

      id = ViewIds.imgMyDay;
      ImageView imgMyDay = ViewBindings.findChildViewById(rootView, id);
      if (imgMyDay == null) {
        break missingId;
      }

      id = ViewIds.imgNaps;
      ImageView imgNaps = ViewBindings.findChildViewById(rootView, id);
      if (imgNaps == null) {
        break missingId;
      }

      id = ViewIds.imgSupplies;
      ImageView imgSupplies = ViewBindings.findChildViewById(rootView, id);
      if (imgSupplies == null) {
        break missingId;
      }

      id = ViewIds.imgToilet;
      ImageView imgToilet = ViewBindings.findChildViewById(rootView, id);
      if (imgToilet == null) {
        break missingId;
      }

      id = ViewIds.imgViewing;
      ImageView imgViewing = ViewBindings.findChildViewById(rootView, id);
      if (imgViewing == null) {
        break missingId;
      }

      // The id is `llBottom`, but the variable and field are named `bottomLayout`.
      id = ViewIds.llBottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ViewIds.llChanges;
      LinearLayout changesLayout = ViewBindings.findChildViewById(rootView, id);
      if (changesLayout == null) {
        break missingId;
      }

      id = ViewIds.llChangesContent;
      LinearLayout changesContent = ViewBindings.findChildViewById(rootView, id);
      if (changesContent == null) {
        break missingId;
      }

      id = ViewIds.llChangesEmpty;
      LinearLayout changesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (changesEmpty == null) {
        break missingId;
      }

      id = ViewIds.llChangesInfo;
      LinearLayout changesInfo = ViewBindings.findChildViewById(rootView, id);
      if (changesInfo == null) {
        break missingId;
      }

      id = ViewIds.llContent;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.llDrink;
      LinearLayout drinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (drinkLayout == null) {
        break missingId;
      }

      id = ViewIds.llDrinkContent;
      LinearLayout drinkContent = ViewBindings.findChildViewById(rootView, id);
      if (drinkContent == null) {
        break missingId;
      }

      id = ViewIds.llDrinkEmpty;
      LinearLayout drinkEmpty = ViewBindings.findChildViewById(rootView, id);
      if (drinkEmpty == null) {
        break missingId;
      }

      id = ViewIds.llDrinkInfo;
      LinearLayout drinkInfo = ViewBindings.findChildViewById(rootView, id);
      if (drinkInfo == null) {
        break missingId;
      }

      id = ViewIds.llFood;
      LinearLayout foodLayout = ViewBindings.findChildViewById(rootView, id);
      if (foodLayout == null) {
        break missingId;
      }

      id = ViewIds.llFoodContent;
      LinearLayout foodContent = ViewBindings.findChildViewById(rootView, id);
      if (foodContent == null) {
        break missingId;
      }

      id = ViewIds.llFoodEmpty;
      LinearLayout foodEmpty = ViewBindings.findChildViewById(rootView, id);
      if (foodEmpty == null) {
        break missingId;
      }

      id = ViewIds.llFoodInfo;
      LinearLayout foodInfo = ViewBindings.findChildViewById(rootView, id);
      if (foodInfo == null) {
        break missingId;
      }

      id = ViewIds.llMyDay;
      LinearLayout myDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (myDayLayout == null) {
        break missingId;
      }

      id = ViewIds.llMyDayContent;
      LinearLayout myDayContent = ViewBindings.findChildViewById(rootView, id);
      if (myDayContent == null) {
        break missingId;
      }

      id = ViewIds.llMyDayEmpty;
      LinearLayout myDayEmpty = ViewBindings.findChildViewById(rootView, id);
      if (myDayEmpty == null) {
        break missingId;
      }

      id = ViewIds.llMyDayInfo;
      LinearLayout myDayInfo = ViewBindings.findChildViewById(rootView, id);
      if (myDayInfo == null) {
        break missingId;
      }

      id = ViewIds.llNaps;
      LinearLayout napsLayout = ViewBindings.findChildViewById(rootView, id);
      if (napsLayout == null) {
        break missingId;
      }

      id = ViewIds.llNapsContent;
      LinearLayout napsContent = ViewBindings.findChildViewById(rootView, id);
      if (napsContent == null) {
        break missingId;
      }

      id = ViewIds.llNapsEmpty;
      LinearLayout napsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (napsEmpty == null) {
        break missingId;
      }

      id = ViewIds.llNapsInfo;
      LinearLayout napsInfo = ViewBindings.findChildViewById(rootView, id);
      if (napsInfo == null) {
        break missingId;
      }

      id = ViewIds.llSupplies;
      LinearLayout suppliesLayout = ViewBindings.findChildViewById(rootView, id);
      if (suppliesLayout == null) {
        break missingId;
      }

      id = ViewIds.llSuppliesContent;
      LinearLayout suppliesContent = ViewBindings.findChildViewById(rootView, id);
      if (suppliesContent == null) {
        break missingId;
      }

      id = ViewIds.llSuppliesEmpty;
      LinearLayout suppliesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (suppliesEmpty == null) {
        break missingId;
      }

      id = ViewIds.llSuppliesInfo;
      LinearLayout suppliesInfo = ViewBindings.findChildViewById(rootView, id);
      if (suppliesInfo == null) {
        break missingId;
      }

      id = ViewIds.llToilet;
      LinearLayout toiletLayout = ViewBindings.findChildViewById(rootView, id);
      if (toiletLayout == null) {
        break missingId;
      }

      id = ViewIds.llToiletContent;
      LinearLayout toiletContent = ViewBindings.findChildViewById(rootView, id);
      if (toiletContent == null) {
        break missingId;
      }

      id = ViewIds.llToiletEmpty;
      LinearLayout toiletEmpty = ViewBindings.findChildViewById(rootView, id);
      if (toiletEmpty == null) {
        break missingId;
      }

      id = ViewIds.llToiletInfo;
      LinearLayout toiletInfo = ViewBindings.findChildViewById(rootView, id);
      if (toiletInfo == null) {
        break missingId;
      }

      id = ViewIds.llTotalEmptyContent;
      LinearLayout totalEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (totalEmptyContent == null) {
        break missingId;
      }

      id = ViewIds.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      // The id `rlHeader` becomes `headerLayout`.
      id = ViewIds.rlHeader;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.rlViewing;
      RelativeLayout viewingLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewingLayout == null) {
        break missingId;
      }

      id = ViewIds.rlViewingContent;
      RelativeLayout viewingContent = ViewBindings.findChildViewById(rootView, id);
      if (viewingContent == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Shadow wrappers are looked up after `scrollView` and before every `TextView`. This order
      // decides which id is reported when several are missing at once.
      id = ViewIds.shadowChangesContent;
      ShadowLayout shadowChangesContent = ViewBindings.findChildViewById(rootView, id);
      if (shadowChangesContent == null) {
        break missingId;
      }

      id = ViewIds.shadowDrinkContent;
      ShadowLayout shadowDrinkContent = ViewBindings.findChildViewById(rootView, id);
      if (shadowDrinkContent == null) {
        break missingId;
      }

      id = ViewIds.shadowFoodContent;
      ShadowLayout shadowFoodContent = ViewBindings.findChildViewById(rootView, id);
      if (shadowFoodContent == null) {
        break missingId;
      }

      id = ViewIds.shadowMyDayContent;
      ShadowLayout shadowMyDayContent = ViewBindings.findChildViewById(rootView, id);
      if (shadowMyDayContent == null) {
        break missingId;
      }

      id = ViewIds.shadowNapsContent;
      ShadowLayout shadowNapsContent = ViewBindings.findChildViewById(rootView, id);
      if (shadowNapsContent == null) {
        break missingId;
      }

      id = ViewIds.shadowSuppliesContent;
      ShadowLayout shadowSuppliesContent = ViewBindings.findChildViewById(rootView, id);
      if (shadowSuppliesContent == null) {
        break missingId;
      }

      id = ViewIds.shadowToiletContent;
      ShadowLayout shadowToiletContent = ViewBindings.findChildViewById(rootView, id);
      if (shadowToiletContent == null) {
        break missingId;
      }

      // The text views come last, in alphabetical order of their ids. `txtViewingDate` is the
      // final check before construction.
      id = ViewIds.txtChanges;
      TextView txtChanges = ViewBindings.findChildViewById(rootView, id);
      if (txtChanges == null) {
        break missingId;
      }

      id = ViewIds.txtChangesEmpty;
      TextView txtChangesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtChangesEmpty == null) {
        break missingId;
      }

      id = ViewIds.txtDrink;
      TextView txtDrink = ViewBindings.findChildViewById(rootView, id);
      if (txtDrink == null) {
        break missingId;
      }

      id = ViewIds.txtDrinkEmpty;
      TextView txtDrinkEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtDrinkEmpty == null) {
        break missingId;
      }

      id = ViewIds.txtFood;
      TextView txtFood = ViewBindings.findChildViewById(rootView, id);
      if (txtFood == null) {
        break missingId;
      }

      id = ViewIds.txtFoodEmpty;
      TextView txtFoodEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtFoodEmpty == null) {
        break missingId;
      }

      id = ViewIds.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = ViewIds.txtMyDay;
      TextView txtMyDay = ViewBindings.findChildViewById(rootView, id);
      if (txtMyDay == null) {
        break missingId;
      }

      id = ViewIds.txtMyDayEmpty;
      TextView txtMyDayEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtMyDayEmpty == null) {
        break missingId;
      }

      id = ViewIds.txtNaps;
      TextView txtNaps = ViewBindings.findChildViewById(rootView, id);
      if (txtNaps == null) {
        break missingId;
      }

      id = ViewIds.txtNapsEmpty;
      TextView txtNapsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtNapsEmpty == null) {
        break missingId;
      }

      id = ViewIds.txtSupplies;
      TextView txtSupplies = ViewBindings.findChildViewById(rootView, id);
      if (txtSupplies == null) {
        break missingId;
      }

      id = ViewIds.txtSuppliesEmpty;
      TextView txtSuppliesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtSuppliesEmpty == null) {
        break missingId;
      }

      id = ViewIds.txtToilet;
      TextView txtToilet = ViewBindings.findChildViewById(rootView, id);
      if (txtToilet == null) {
        break missingId;
      }

      id = ViewIds.txtToiletEmpty;
      TextView txtToiletEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtToiletEmpty == null) {
        break missingId;
      }

      id = ViewIds.txtTotalEmpty;
      TextView txtTotalEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalEmpty == null) {
        break missingId;
      }

      id = ViewIds.txtViewing;
      TextView txtViewing = ViewBindings.findChildViewById(rootView, id);
      if (txtViewing == null) {
        break missingId;
      }

      id = ViewIds.txtViewingDate;
      TextView txtViewingDate = ViewBindings.findChildViewById(rootView, id);
      if (txtViewingDate == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the order of the lookups or field
      // declarations. The cast of `rootView` is the step that can throw when the top view is not a
      // `RelativeLayout`.
      return new DailyActivityBinding((RelativeLayout) rootView, btnBack, imgChanges, imgDrink,
          imgFood, imgMyDay, imgNaps, imgSupplies, imgToilet, imgViewing, bottomLayout,
          changesLayout, changesContent, changesEmpty, changesInfo, contentLayout, drinkLayout,
          drinkContent, drinkEmpty, drinkInfo, foodLayout, foodContent, foodEmpty, foodInfo,
          myDayLayout, myDayContent, myDayEmpty, myDayInfo, napsLayout, napsContent, napsEmpty,
          napsInfo, suppliesLayout, suppliesContent, suppliesEmpty, suppliesInfo, toiletLayout,
          toiletContent, toiletEmpty, toiletInfo, totalEmptyContent, pullToRefresh, headerLayout,
          viewingLayout, viewingContent, scrollView, shadowChangesContent, shadowDrinkContent,
          shadowFoodContent, shadowMyDayContent, shadowNapsContent, shadowSuppliesContent,
          shadowToiletContent, txtChanges, txtChangesEmpty, txtDrink, txtDrinkEmpty, txtFood,
          txtFoodEmpty, txtHeader, txtMyDay, txtMyDayEmpty, txtNaps, txtNapsEmpty, txtSupplies,
          txtSuppliesEmpty, txtToilet, txtToiletEmpty, txtTotalEmpty, txtViewing, txtViewingDate);
    }
    // Reached only through a `break`, so `id` holds the first id whose lookup returned null.
    // `getResourceName` turns that number into its full resource name for the message. It can
    // itself throw `Resources.NotFoundException` if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a `NullPointerException` carrying the resource name. Callers
    // see this exception rather than a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
