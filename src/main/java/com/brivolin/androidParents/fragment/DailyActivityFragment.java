/*
 * Shows one child's daily log for a chosen day: drinks, food, fun activities with photos or
 * videos, diaper changes, toilet visits, naps and low supplies. onCreateView takes the day from
 * the arguments or from today, sizes the views, creates the progress dialog and calls
 * loadActivities. That method sends the request on a pool thread and hands the result to handlers
 * that run on the UI thread. onResponse then rebuilds each of the seven sections and keeps
 * funItems for onItemClick. The date picker, pull-to-refresh and refreshFragment all reload
 * through loadActivities, and binding is set to null in onDestroyView and checked in the async
 * callbacks.
 */
package com.brivolin.androidParents.fragment;

import velvara.MediaPageInfo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.binding.DailyActivityBinding;
import app.ui.binding.ItemDailyActivity2Binding;

import com.google.android.material.tabs.TabLayoutMediator;
import com.brivolin.androidParents.utils.AppHelper;
import com.brivolin.androidParents.utils.KTCommon;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.droidsdk.model.ChildItem;
import com.brivolin.droidsdk.model.DailyActivityResponse;
import com.brivolin.droidsdk.model.DailyChangesItem;
import com.brivolin.droidsdk.model.DailyDrinkItem;
import com.brivolin.droidsdk.model.DailyFoodItem;
import com.brivolin.droidsdk.model.DailyFunItem;
import com.brivolin.droidsdk.model.DailyNapsItem;
import com.brivolin.droidsdk.model.DailySuppliesItem;
import com.brivolin.droidsdk.model.DailyToiletItem;

import app.common.DateSetListener;
import app.common.DateUtils;
import app.common.FontHelper;
import app.common.MaxDatePickerFragment;
import app.common.MinDatePickerFragment;
import app.common.ViewLayoutUtils;

import androidx.core.graphics.Insets;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.model.GalleryItem;

import app.resources.BoolResIds;
import app.resources.ColorResIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;

import adapters.ModuleFragmentAdapter;

/**
 * Fragment that lists one day's activity entries for the current child, grouped into seven
 * sections, each with a content card and an empty placeholder.
 */
public class DailyActivityFragment extends BaseFragment {

    /**
     * View binding for the screen. It is created in onCreateView and set to null in onDestroyView,
     * so the async request handlers must check it before they touch any view.
     */
    public DailyActivityBinding binding;
    /**
     * The day currently shown. loadActivities sets it, and onRefresh and refreshFragment pass it
     * back to loadActivities to reload the same day.
     */
    public Date selectedDate;
    /**
     * Created in onCreateView before the first load, because loadActivities calls show() on it and
     * every response path dismisses it.
     */
    public ProgressDialog progressDialog;
    /**
     * Passed to startActivityForResult when either alert activity is opened, for a failed status
     * or for an exception.
     */
    public final int requestCode = 1003;
    /**
     * Fun items from the last successful response. onItemClick indexes into this array, so it must
     * match the order in which the fun rows were built.
     */
    public DailyFunItem[] funItems;

    /**
     * Sets fonts and dp-based sizes for the header, the date row and all seven section cards, then
     * wires the back button, the date label and pull-to-refresh. It runs once per view, before the
     * first load.
     */
    private void InitScreen() {
        FontHelper.setRegularText(binding.txtHeader, 16f);
        ViewLayoutUtils.setHeight(binding.headerLayout, 53);

        // These paddings match the ones onResponse gives each inflated row, so the empty
        // placeholders and the filled rows line up.
        int pd20 = ViewLayoutUtils.dp(20);
        int pd30 = ViewLayoutUtils.dp(30);

        FontHelper.setRegularText(binding.txtTotalEmpty, 17f);
        ViewLayoutUtils.setHeight(binding.viewingLayout, 110);
        ViewLayoutUtils.setTopMargin(binding.viewingLayout, 30);
        ViewLayoutUtils.setWidth(binding.viewingContent, 536);
        ViewLayoutUtils.setStartMargin(binding.imgViewing, 25);
        FontHelper.setRegularText(binding.txtViewingDate, 19f);

        // Each of the seven sections below gets the same treatment: a top margin on its shadow
        // card, a width on the content, a fixed header height, padding on the placeholder, and
        // fonts for the title and the empty text.
        ViewLayoutUtils.setTopMargin(binding.shadowDrinkContent, 30);
        ViewLayoutUtils.setWidth(binding.drinkContent, 680);
        ViewLayoutUtils.setHeight(binding.drinkLayout, 64);
        ViewLayoutUtils.setPadding(binding.drinkEmpty, pd20, pd30, pd20, pd30);
        FontHelper.setMediumText(binding.txtDrink, 16f);
        FontHelper.setRegularText(binding.txtDrinkEmpty, 15f);

        ViewLayoutUtils.setTopMargin(binding.shadowFoodContent, 30);
        ViewLayoutUtils.setWidth(binding.foodContent, 680);
        ViewLayoutUtils.setHeight(binding.foodLayout, 64);
        ViewLayoutUtils.setPadding(binding.foodEmpty, pd20, pd30, pd20, pd30);
        FontHelper.setMediumText(binding.txtFood, 16f);
        FontHelper.setRegularText(binding.txtFoodEmpty, 15f);

        ViewLayoutUtils.setTopMargin(binding.shadowMyDayContent, 30);
        ViewLayoutUtils.setWidth(binding.myDayContent, 680);
        ViewLayoutUtils.setHeight(binding.myDayLayout, 64);
        ViewLayoutUtils.setPadding(binding.myDayEmpty, pd20, pd30, pd20, pd30);
        FontHelper.setMediumText(binding.txtMyDay, 16f);
        FontHelper.setRegularText(binding.txtMyDayEmpty, 15f);

        ViewLayoutUtils.setTopMargin(binding.shadowChangesContent, 30);
        ViewLayoutUtils.setWidth(binding.changesContent, 680);
        ViewLayoutUtils.setHeight(binding.changesLayout, 64);
        ViewLayoutUtils.setPadding(binding.changesEmpty, pd20, pd30, pd20, pd30);
        FontHelper.setMediumText(binding.txtChanges, 16f);
        FontHelper.setRegularText(binding.txtChangesEmpty, 15f);

        ViewLayoutUtils.setTopMargin(binding.shadowToiletContent, 30);
        ViewLayoutUtils.setWidth(binding.toiletContent, 680);
        ViewLayoutUtils.setHeight(binding.toiletLayout, 64);
        ViewLayoutUtils.setPadding(binding.toiletEmpty, pd20, pd30, pd20, pd30);
        FontHelper.setMediumText(binding.txtToilet, 16f);
        FontHelper.setRegularText(binding.txtToiletEmpty, 15f);

        ViewLayoutUtils.setTopMargin(binding.shadowNapsContent, 30);
        ViewLayoutUtils.setWidth(binding.napsContent, 680);
        ViewLayoutUtils.setHeight(binding.napsLayout, 64);
        ViewLayoutUtils.setPadding(binding.napsEmpty, pd20, pd30, pd20, pd30);
        FontHelper.setMediumText(binding.txtNaps, 16f);
        FontHelper.setRegularText(binding.txtNapsEmpty, 15f);

        ViewLayoutUtils.setTopMargin(binding.shadowSuppliesContent, 30);
        ViewLayoutUtils.setWidth(binding.suppliesContent, 680);
        ViewLayoutUtils.setHeight(binding.suppliesLayout, 64);
        ViewLayoutUtils.setPadding(binding.suppliesEmpty, pd20, pd30, pd20, pd30);
        FontHelper.setMediumText(binding.txtSupplies, 16f);
        FontHelper.setRegularText(binding.txtSuppliesEmpty, 15f);

        // The back button shows only when at least two back-stack entries exist. With one entry or
        // none it stays hidden. With no fragment manager its visibility is left as the layout set
        // it.
        if(getFragmentManager() != null) {
            if (getFragmentManager().getBackStackEntryCount() >= 2) {
                binding.btnBack.setVisibility(View.VISIBLE);
            } else {
                binding.btnBack.setVisibility(View.GONE);
            }
        }
        // The date label itself opens the picker. Tapping the shown date is the only way to change
        // the day from this screen.
        binding.btnBack.setOnClickListener(this::onBackClicked);
        binding.txtViewingDate.setOnClickListener(this::onDateClicked);
        binding.pullToRefresh.setOnRefreshListener(this::onRefresh);
    }

    private void onBackClicked(View v) {
        actionBack();
    }

    private void onDateClicked(View v) {
        showDatePicker();
    }

    /**
     * Insets listener for the scroll view, attached in onViewCreated.
     */
    private static WindowInsetsCompat onApplyInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(
                WindowInsetsCompat.Type.systemBars());

        // Apply the left, right and bottom system bar insets as padding; the top stays 0.
        v.setPadding(systemBars.left,0, systemBars.right, systemBars.bottom);

        // Returning CONSUMED stops the same insets from also being applied by child views, which
        // would add the padding twice.
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * Opens the screen on today's date, because no CURRENT_DATE argument is stored.
     */
    public static DailyActivityFragment newInstance() {
        return newInstanceForDate(null);
    }

    /**
     * Stores the day as epoch milliseconds under CURRENT_DATE. onCreateView reads that key and
     * overrides its default of today.
     */
    public static DailyActivityFragment newInstanceForDate(Date d) {
        DailyActivityFragment f = new DailyActivityFragment();
        Bundle args = new Bundle();
        // With a null date the key is left out, so onCreateView's containsKey check fails and
        // today is used.
        if(d != null) {
            args.putLong("CURRENT_DATE", d.getTime());
        }
        f.setArguments(args);
        return f;
    }

    /**
     * Shows the given day in the header and fetches that day's entries for the current child. The
     * UI-thread handlers then fill the sections or show an alert. Every path that shows the dialog
     * later dismisses it through stopLoading, onResponse, showErrorAlert or onError.
     */
    private void loadActivities(Date date) {
        selectedDate = date;
        // The header text uses this exact pattern, and showDatePicker parses the label back with
        // the same pattern, so the two must stay in step.
        String str_date = DateUtils.formatDate(date, "EEEE, MMMM dd, yyyy");
        binding.txtViewingDate.setText(str_date);

        // The request uses a separate month-day-year form, for example 03-05 followed by the
        // four-digit year.
        String server_date = DateUtils.formatDate(date, "MM-dd-yyyy");
        final List<ChildItem> children = mAppGlobal.getChildren();
        ChildItem cur_child = mAppGlobal.getCurrentChild();
        // With no current child, nothing is requested. The refresh spinner is stopped here, and
        // the progress dialog has not been shown yet, so it needs no dismissing.
        if(cur_child == null) {
            binding.pullToRefresh.setRefreshing(false);
            return;
        }
        // The child id and the children list are captured before the task starts. The response is
        // therefore matched against the child that was current when the request was made.
        final String curCid = cur_child.getCid();
        // Shown on the UI thread before the task starts. Each exit from the task leads to a
        // dismiss.
        progressDialog.show();
        // Runs the request on the shared thread pool, so this load can run alongside other
        // AsyncTasks in the app instead of waiting in the serial queue.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    // This is a blocking network call on the background thread. Its arguments, in
                    // order, are the literal "1", the client id, the server date string, the child
                    // id and the app token.
                    DailyActivityResponse r = AppHelper.getApiClient().
                            dailyActivitiesClientIdCidTypeDateGet("1",
                                    mAppGlobal.getClientId(), server_date, curCid, getAppToken());
                    // A null response only stops the loading indicators. The sections keep
                    // whatever they showed before.
                    if(r == null) {
                        runOnParentUiThread(() -> stopLoading());
                        return null;
                    }
                    // If the view was destroyed while the request ran, onDestroyView has already
                    // cleared binding, and only the progress dialog is dismissed.
                    if(binding == null) {
                        runOnParentUiThread(() -> stopLoading());
                        return null;
                    }
                    // Rendering must happen on the UI thread. The response and the captured
                    // children and id are passed along, so later changes to the current child
                    // cannot affect this render.
                    runOnParentUiThread(() -> onResponse(r, children, curCid));
                } catch (Exception e) {
                    // Any exception from the request goes to onError, which shows the exception's
                    // message in an alert.
                    runOnParentUiThread(() -> onError(e));
                }
                return null;
            }

            // Runs on the UI thread and stops the progress dialog and the refresh spinner.
            private void stopLoading() {
                progressDialog.dismiss();
                if(binding != null)
                    binding.pullToRefresh.setRefreshing(false);
            }

            // Runs on the UI thread. Status "403" hands off to the forbidden handler, status "1"
            // rebuilds all sections, and any other status opens an error alert. The loading
            // indicators are stopped first in every case.
            private void onResponse(DailyActivityResponse r, List<ChildItem> children, String curCid) {
                progressDialog.dismiss();
                if(binding != null)
                    binding.pullToRefresh.setRefreshing(false);
                // getStatus() is compared directly, so a response with a null status would throw
                // here.
                if(r.getStatus().equals("403")){
                    KTCommon.Companion.handleForbidden(getContext(), getView());
                }else {
                    // binding is checked again here, because the view can be destroyed between the
                    // background check and this UI-thread run.
                    if(r.getStatus().equals("1")) {
                        if(binding == null)
                            return;
                        boolean hasData = false;
                        String child_name = "";
                        // Finds the first child whose id equals the requested id. If none matches,
                        // child_name stays empty and each row starts with an empty highlighted
                        // name.
                        for(int i = 0; i < children.size(); i++) {
                            if(children.get(i).getCid().equals(curCid)) {
                                child_name = children.get(i).getFirstName();
                                break;
                            }
                        }
                        final int pd20 = ViewLayoutUtils.dp(20);
                        final int pd30 = ViewLayoutUtils.dp(30);

                        // Each section follows the same pattern. A null or empty array hides the
                        // card and shows the placeholder. Otherwise the old rows are cleared, one
                        // row is inflated per entry, and hasData is set.
                        DailyDrinkItem[] drinkdata = r.getDrinkdata();
                        if(drinkdata == null) {
                            binding.shadowDrinkContent.setVisibility(View.GONE);
                            binding.drinkEmpty.setVisibility(View.VISIBLE);
                            binding.drinkInfo.setVisibility(View.GONE);
                        } else if(drinkdata.length == 0) {
                            binding.shadowDrinkContent.setVisibility(View.GONE);
                            binding.drinkEmpty.setVisibility(View.VISIBLE);
                            binding.drinkInfo.setVisibility(View.GONE);
                        } else {
                            hasData = true;
                            binding.shadowDrinkContent.setVisibility(View.VISIBLE);
                            binding.drinkEmpty.setVisibility(View.GONE);
                            binding.drinkInfo.setVisibility(View.VISIBLE);
                            // Clearing first stops rows from a previous load or refresh from
                            // building up under the new ones.
                            binding.drinkInfo.removeAllViews();
                            for(int i = 0; i < drinkdata.length; i++) {
                                // Rows are inflated with no parent, so the layout params from the
                                // root of the row layout are not used, and the row gets default
                                // params from addView.
                                View rowView = getActivity().getLayoutInflater().inflate(LayoutIds.item_daily_activity, null);
                                ViewLayoutUtils.setPadding(rowView.findViewById(ViewIds.llDailyContent), pd20, pd30, pd20, pd30);
                                FontHelper.setRegularText(rowView.findViewById(ViewIds.txtDailyContent), 15f);
                                String notice_text = "<font color=#1695B5><b>" + child_name + "</b></font> " + getResources().getString(StringIds.drank);
                                // The unit comes from a boolean resource. When it is true the
                                // literal "mL" is used, and otherwise the localized ounce string.
                                String item_unit = (getResources().getBoolean(BoolResIds.is_metric) ? "mL" : getResources().getString(StringIds.ounce));
                                notice_text += (" <font color=#1695B5><b>" + drinkdata[i].getItem_quantity() + " " + item_unit);
                                // An "s" is added after the unit only when the quantity parses as
                                // a whole number greater than 1. For example, "2" gives the unit
                                // plus "s", while "1", "0.5" or any text that does not parse leave
                                // it as is, because the exception is swallowed.
                                try {
                                    int quantity_number = Integer.parseInt(drinkdata[i].getItem_quantity());
                                    if (quantity_number > 1)
                                        notice_text += "s";
                                } catch (Exception exception) {
                                }
                                notice_text += "</b></font> ";
                                notice_text += (getResources().getString(StringIds.of) + " <font color=#1695B5><b>" + drinkdata[i].getItem_type() + "</b></font>");
                                notice_text += (" " + getResources().getString(StringIds.at) + " <font color=#1695B5><b>" + drinkdata[i].getAt_time() + ".</b></font>");
                                ((TextView) rowView.findViewById(ViewIds.txtDailyContent)).setText(Html.fromHtml(notice_text));
                                binding.drinkInfo.addView(rowView);
                                // A 1-pixel separator in the separator color goes between rows but
                                // not after the last one. Three entries give three rows and two
                                // separators.
                                if (i != drinkdata.length - 1) {
                                    RelativeLayout layout = new RelativeLayout(getActivity());
                                    ViewGroup.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    param.height = 1;
                                    layout.setBackgroundColor(getResources().getColor(ColorResIds.default_seperator));
                                    binding.drinkInfo.addView(layout, param);
                                }
                            }
                        }

                        // Food rows read the child name, the "had" text and the description, then
                        // an optional "for" time code, the condition in parentheses, and the time.
                        DailyFoodItem[] fooddata = r.getFooddata();
                        if(fooddata == null) {
                            binding.shadowFoodContent.setVisibility(View.GONE);
                            binding.foodEmpty.setVisibility(View.VISIBLE);
                            binding.foodInfo.setVisibility(View.GONE);
                        } else if(fooddata.length == 0) {
                            binding.shadowFoodContent.setVisibility(View.GONE);
                            binding.foodEmpty.setVisibility(View.VISIBLE);
                            binding.foodInfo.setVisibility(View.GONE);
                        } else {
                            hasData = true;
                            binding.shadowFoodContent.setVisibility(View.VISIBLE);
                            binding.foodEmpty.setVisibility(View.GONE);
                            binding.foodInfo.setVisibility(View.VISIBLE);
                            binding.foodInfo.removeAllViews();
                            for(int i = 0; i < fooddata.length; i++) {
                                View rowView = getActivity().getLayoutInflater().inflate(LayoutIds.item_daily_activity, null);
                                ViewLayoutUtils.setPadding(rowView.findViewById(ViewIds.llDailyContent), pd20, pd30, pd20, pd30);
                                FontHelper.setRegularText(rowView.findViewById(ViewIds.txtDailyContent), 15f);
                                String notice_text = "<font color=#1695B5><b>" + child_name + "</b></font> " + getResources().getString(StringIds.had);
                                notice_text += (" <font color=#1695B5><b>" + fooddata[i].getFood_description());
                                // The time code is added only when it is non-null and non-empty.
                                // Comparing it to "" with equalsIgnoreCase is just an emptiness
                                // check.
                                if(fooddata[i].getTimeCode() != null && !("".equalsIgnoreCase(fooddata[i].getTimeCode()))) {
                                    notice_text += (" " + getResources().getString(StringIds.strFor) + " " + fooddata[i].getTimeCode());
                                }
                                notice_text += (" (" + fooddata[i].getApp_condition() + ")</b></font>");
                                notice_text += (" " + getResources().getString(StringIds.at) + " <font color=#1695B5><b>" + fooddata[i].getAt_time() + ".</b></font>");
                                ((TextView) rowView.findViewById(ViewIds.txtDailyContent)).setText(Html.fromHtml(notice_text));
                                binding.foodInfo.addView(rowView);
                                if (i != fooddata.length - 1) {
                                    RelativeLayout layout = new RelativeLayout(getActivity());
                                    ViewGroup.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    param.height = 1;
                                    layout.setBackgroundColor(getResources().getColor(ColorResIds.default_seperator));
                                    binding.foodInfo.addView(layout, param);
                                }
                            }
                        }

                        // Stored in the field rather than a local, because onItemClick later looks
                        // up the tapped fun item by position in this same array.
                        funItems = r.getFundata();
                        if(funItems == null) {
                            binding.shadowMyDayContent.setVisibility(View.GONE);
                            binding.myDayEmpty.setVisibility(View.VISIBLE);
                            binding.myDayInfo.setVisibility(View.GONE);
                        } else if(funItems.length == 0) {
                            binding.shadowMyDayContent.setVisibility(View.GONE);
                            binding.myDayEmpty.setVisibility(View.VISIBLE);
                            binding.myDayInfo.setVisibility(View.GONE);
                        } else {
                            hasData = true;
                            binding.shadowMyDayContent.setVisibility(View.VISIBLE);
                            binding.myDayEmpty.setVisibility(View.GONE);
                            binding.myDayInfo.setVisibility(View.VISIBLE);
                            // The fun section uses a richer row binding with a media pager instead
                            // of the plain text row used by the other sections.
                            binding.myDayInfo.removeAllViews();

                            // Unlike the other sections, this loop is skipped when the fragment
                            // has no activity. In that case the section stays visible but empty.
                            if (getActivity() != null) {
                                for(int i = 0; i < funItems.length; i++) {
                                    DailyFunItem item = funItems[i];
                                    // Inflated without a parent and then added to myDayInfo, with
                                    // margins and sizes set through ViewLayoutUtils before and
                                    // after the add.
                                    ItemDailyActivity2Binding v = ItemDailyActivity2Binding.inflate(getActivity().getLayoutInflater());
                                    ViewLayoutUtils.setPadding(v.dailyContentLayout, pd20, pd30, pd20, pd30);
                                    FontHelper.setRegularText(v.dailyContentText, 15f);
                                    v.dailyContentText.setText(item.getFor_fun());

                                    ViewLayoutUtils.setBottomMargin(v.extraLayout, 10);
                                    ViewLayoutUtils.setWidth(v.playImage, 80);

                                    ViewLayoutUtils.setBottomMargin(v.mediaContent.pager, 10);
                                    ViewLayoutUtils.setHeight(v.mediaContent.pager, 350);
                                    binding.myDayInfo.addView(v.getRoot());

                                    // The extra image area is hidden and its bitmap cleared on
                                    // every new row, so it starts blank.
                                    v.extraLayout.setVisibility(View.GONE);
                                    v.extraImage.setImageBitmap(null);

                                    // Signed URLs take priority. The single photo field is used
                                    // only when that list is null or empty, and with neither the
                                    // media area is hidden.
                                    List<String> signedUrls = item.getSigned_urls();
                                    String photo = item.getPhoto();

                                    List<MediaPageInfo> mediaPageInfos = new ArrayList<>();

                                    if (signedUrls != null && !signedUrls.isEmpty()) {
                                        v.mediaContent.getRoot().setVisibility(View.VISIBLE);
                                        for (int j = 0; j < signedUrls.size(); j++) {
                                            String url = signedUrls.get(j);
                                            // A URL that contains ".mp4" anywhere goes in the
                                            // second constructor slot, and any other URL in the
                                            // first. The page index j and the fun item index i are
                                            // passed too, so each page carries its position and
                                            // its item's position.
                                            if (url.contains(".mp4")) {
                                                mediaPageInfos.add(new MediaPageInfo(null, url, j, i));
                                            } else {
                                                mediaPageInfos.add(new MediaPageInfo(url, null, j, i));
                                            }
                                        }
                                    } else if (photo != null && !photo.isEmpty()) {
                                        v.mediaContent.getRoot().setVisibility(View.VISIBLE);
                                        // The photo fallback uses the same ".mp4" test and a fixed
                                        // page index of 0, since there is only one page.
                                        if (photo.contains(".mp4")) {
                                            mediaPageInfos.add(new MediaPageInfo(null, photo, 0, i));
                                        } else {
                                            mediaPageInfos.add(new MediaPageInfo(photo, null, 0, i));
                                        }
                                    } else {
                                        // With no media the container is hidden, but an adapter
                                        // with an empty list is still set below.
                                        v.mediaContent.getRoot().setVisibility(View.GONE);
                                    }

                                    // The adapter is built with the fragment as its host and the
                                    // media list for this row. Each fun item gets its own adapter.
                                    ModuleFragmentAdapter adapter = new ModuleFragmentAdapter(DailyActivityFragment.this, mediaPageInfos);
                                    v.mediaContent.pager.setAdapter(adapter);
                                    // Dots appear only with two or more pages. With zero or one
                                    // page there is nothing to page through.
                                    v.mediaContent.tabDots.setVisibility(mediaPageInfos.size() <= 1 ? View.GONE : View.VISIBLE);

                                    ViewLayoutUtils.setHeight(v.mediaContent.tabDots, 48);

                                    // The configuration lambda is empty, so tabs get no text or
                                    // icon and work only as page dots synced to the pager.
                                    new TabLayoutMediator(v.mediaContent.tabDots, v.mediaContent.pager, (tab, position) -> {
                                    }).attach();

                                    // Separators between fun items follow the same rule as the
                                    // other sections: one fewer than the number of items.
                                    if (i != funItems.length - 1) {
                                        RelativeLayout layout = new RelativeLayout(getActivity());
                                        ViewGroup.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        param.height = 1;
                                        layout.setBackgroundColor(getResources().getColor(ColorResIds.default_seperator));
                                        binding.myDayInfo.addView(layout, param);
                                    }
                                }
                            }
                        }

                        // Change rows read the child name, the "was changed at" text with the
                        // time, then the diaper condition.
                        DailyChangesItem[] changesdata = r.getChangesdata();
                        if(changesdata == null) {
                            binding.shadowChangesContent.setVisibility(View.GONE);
                            binding.changesEmpty.setVisibility(View.VISIBLE);
                            binding.changesInfo.setVisibility(View.GONE);
                        } else if(changesdata.length == 0) {
                            binding.shadowChangesContent.setVisibility(View.GONE);
                            binding.changesEmpty.setVisibility(View.VISIBLE);
                            binding.changesInfo.setVisibility(View.GONE);
                        } else {
                            hasData = true;
                            binding.shadowChangesContent.setVisibility(View.VISIBLE);
                            binding.changesEmpty.setVisibility(View.GONE);
                            binding.changesInfo.setVisibility(View.VISIBLE);
                            binding.changesInfo.removeAllViews();
                            for(int i = 0; i < changesdata.length; i++) {
                                View rowView = getActivity().getLayoutInflater().inflate(LayoutIds.item_daily_activity, null);
                                ViewLayoutUtils.setPadding(rowView.findViewById(ViewIds.llDailyContent), pd20, pd30, pd20, pd30);
                                FontHelper.setRegularText(rowView.findViewById(ViewIds.txtDailyContent), 15f);
                                // This and the toilet section use a different highlight color from
                                // drink and food, and the naps and supplies sections each use
                                // their own.
                                String notice_text = "<font color=#88B73E><b>" + child_name + "</b></font>" + "  " + getResources().getString(StringIds.was_changed_at);
                                notice_text += (" <font color=#88B73E><b>" + changesdata[i].getAt_time() + ",</b></font>");
                                notice_text += (" " + getResources().getString(StringIds.the_diaper_was) + " <font color=#88B73E><b>" + changesdata[i].getDiapercondition() + ".</b></font>");
                                ((TextView) rowView.findViewById(ViewIds.txtDailyContent)).setText(Html.fromHtml(notice_text));
                                binding.changesInfo.addView(rowView);
                                if (i != changesdata.length - 1) {
                                    RelativeLayout layout = new RelativeLayout(getActivity());
                                    ViewGroup.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    param.height = 1;
                                    layout.setBackgroundColor(getResources().getColor(ColorResIds.default_seperator));
                                    binding.changesInfo.addView(layout, param);
                                }
                            }
                        }

                        // Toilet rows choose their wording from toilet_result after a null-safe,
                        // lower-case comparison.
                        DailyToiletItem[] toiletdata = r.getToiletdata();
                        if(toiletdata == null) {
                            binding.shadowToiletContent.setVisibility(View.GONE);
                            binding.toiletEmpty.setVisibility(View.VISIBLE);
                            binding.toiletInfo.setVisibility(View.GONE);
                        } else if(toiletdata.length == 0) {
                            binding.shadowToiletContent.setVisibility(View.GONE);
                            binding.toiletEmpty.setVisibility(View.VISIBLE);
                            binding.toiletInfo.setVisibility(View.GONE);
                        } else {
                            hasData = true;
                            binding.shadowToiletContent.setVisibility(View.VISIBLE);
                            binding.toiletEmpty.setVisibility(View.GONE);
                            binding.toiletInfo.setVisibility(View.VISIBLE);
                            binding.toiletInfo.removeAllViews();
                            for(int i = 0; i < toiletdata.length; i++) {
                                View rowView = getActivity().getLayoutInflater().inflate(LayoutIds.item_daily_activity, null);
                                ViewLayoutUtils.setPadding(rowView.findViewById(ViewIds.llDailyContent), pd20, pd30, pd20, pd30);
                                FontHelper.setRegularText(rowView.findViewById(ViewIds.txtDailyContent), 15f);
                                String notice_text = "";
                                String toilet_result = toiletdata[i].getToilet_result();
                                String toilet_type = toiletdata[i].getToilet_type();
                                // Null fields become empty strings, so toLowerCase below cannot
                                // throw and a missing type prints as an empty highlight.
                                if (toilet_result == null)
                                    toilet_result = "";
                                if (toilet_type == null)
                                    toilet_type = "";
                                // The comparison ignores case, so "Accident" or "ACCIDENT" also
                                // take this branch. Any value other than accident or attempted,
                                // including an empty one, takes the success branch.
                                if ("accident".equals(toilet_result.toLowerCase())) {
                                    notice_text = "<font color=#88B73E><b>" + child_name + "</b></font>"
                                            + "  " + getResources().getString(StringIds.hadaccidentusingtoilet);
                                    notice_text += (" " + getResources().getString(StringIds.at) + " <font color=#88B73E><b>" + toiletdata[i].getAt_time() + ".</b></font>");
                                } else if ("attempted".equals(toilet_result.toLowerCase())) {
                                    notice_text = "<font color=#88B73E><b>" + child_name + "</b></font>"
                                            + "  " + getResources().getString(StringIds.attemptedusetoilet);
                                    notice_text += (" " + getResources().getString(StringIds.at) + " <font color=#88B73E><b>" + toiletdata[i].getAt_time() + ".</b></font>");
                                } else {
                                    // Only the success branch includes toilet_type, placed before
                                    // the time, and each part is introduced with the "at" text.
                                    notice_text = "<font color=#88B73E><b>" + child_name + "</b></font>"
                                            + "  " + getResources().getString(StringIds.usedtoiletandsuccessful);
                                    notice_text += (" " + getResources().getString(StringIds.at) + " <font color=#88B73E><b>" + toilet_type + "</b></font>");
                                    notice_text += (" " + getResources().getString(StringIds.at) + " <font color=#88B73E><b>" + toiletdata[i].getAt_time() + ".</b></font>");
                                }
                                ((TextView) rowView.findViewById(ViewIds.txtDailyContent)).setText(Html.fromHtml(notice_text));
                                binding.toiletInfo.addView(rowView);
                                if (i != toiletdata.length - 1) {
                                    RelativeLayout layout = new RelativeLayout(getActivity());
                                    ViewGroup.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    param.height = 1;
                                    layout.setBackgroundColor(getResources().getColor(ColorResIds.default_seperator));
                                    binding.toiletInfo.addView(layout, param);
                                }
                            }
                        }

                        // Nap rows show the child name with the from and to times, for example
                        // from the first time until the second.
                        DailyNapsItem[] napsdata = r.getNapsdata();
                        if(napsdata == null) {
                            binding.shadowNapsContent.setVisibility(View.GONE);
                            binding.napsEmpty.setVisibility(View.VISIBLE);
                            binding.napsInfo.setVisibility(View.GONE);
                        } else if(napsdata.length == 0) {
                            binding.shadowNapsContent.setVisibility(View.GONE);
                            binding.napsEmpty.setVisibility(View.VISIBLE);
                            binding.napsInfo.setVisibility(View.GONE);
                        } else {
                            hasData = true;
                            binding.shadowNapsContent.setVisibility(View.VISIBLE);
                            binding.napsEmpty.setVisibility(View.GONE);
                            binding.napsInfo.setVisibility(View.VISIBLE);
                            binding.napsInfo.removeAllViews();
                            for(int i = 0; i < napsdata.length; i++) {
                                View rowView = getActivity().getLayoutInflater().inflate(LayoutIds.item_daily_activity, null);
                                ViewLayoutUtils.setPadding(rowView.findViewById(ViewIds.llDailyContent), pd20, pd30, pd20, pd30);
                                FontHelper.setRegularText(rowView.findViewById(ViewIds.txtDailyContent), 15f);
                                // Named note_text here and in supplies. It plays the same role as
                                // notice_text in the other sections.
                                String note_text = "<font color=#483E93><b>" + child_name + "</b></font>" + "  " + getResources().getString(StringIds.took_nap_from);
                                note_text += (" <font color=#483E93><b>" + napsdata[i].getFrom_time() + "</b></font>");
                                note_text += (" " + getResources().getString(StringIds.until) + " <font color=#483E93><b>" + napsdata[i].getTo_time() + ".</b></font>");
                                ((TextView) rowView.findViewById(ViewIds.txtDailyContent)).setText(Html.fromHtml(note_text));
                                binding.napsInfo.addView(rowView);
                                if (i != napsdata.length - 1) {
                                    RelativeLayout layout = new RelativeLayout(getActivity());
                                    ViewGroup.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    param.height = 1;
                                    layout.setBackgroundColor(getResources().getColor(ColorResIds.default_seperator));
                                    binding.napsInfo.addView(layout, param);
                                }
                            }
                        }

                        // Supply rows list only the supplies text after the "running low on" text,
                        // with no time.
                        DailySuppliesItem[] suppliesdata = r.getSuppliesdata();
                        if(suppliesdata == null) {
                            binding.shadowSuppliesContent.setVisibility(View.GONE);
                            binding.suppliesEmpty.setVisibility(View.VISIBLE);
                            binding.suppliesInfo.setVisibility(View.GONE);
                        } else if(suppliesdata.length == 0) {
                            binding.shadowSuppliesContent.setVisibility(View.GONE);
                            binding.suppliesEmpty.setVisibility(View.VISIBLE);
                            binding.suppliesInfo.setVisibility(View.GONE);
                        } else {
                            hasData = true;
                            binding.shadowSuppliesContent.setVisibility(View.VISIBLE);
                            binding.suppliesEmpty.setVisibility(View.GONE);
                            binding.suppliesInfo.setVisibility(View.VISIBLE);
                            binding.suppliesInfo.removeAllViews();
                            for(int i = 0; i < suppliesdata.length; i++) {
                                View rowView = getActivity().getLayoutInflater().inflate(LayoutIds.item_daily_activity, null);
                                ViewLayoutUtils.setPadding(rowView.findViewById(ViewIds.llDailyContent), pd20, pd30, pd20, pd30);
                                FontHelper.setRegularText(rowView.findViewById(ViewIds.txtDailyContent), 15f);
                                // Each supply entry becomes its own row, even when several entries
                                // arrive on the same day.
                                String note_text = "<font color=#D87C35><b>" + child_name + "</b></font>" + "  " + getResources().getString(StringIds.running_low_on);
                                note_text += (" <font color=#D87C35><b>" + suppliesdata[i].getSupplies() + "</b></font>");
                                ((TextView) rowView.findViewById(ViewIds.txtDailyContent)).setText(Html.fromHtml(note_text));
                                binding.suppliesInfo.addView(rowView);
                                if (i != suppliesdata.length - 1) {
                                    RelativeLayout layout = new RelativeLayout(getActivity());
                                    ViewGroup.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    param.height = 1;
                                    layout.setBackgroundColor(getResources().getColor(ColorResIds.default_seperator));
                                    binding.suppliesInfo.addView(layout, param);
                                }
                            }
                        }

                        // Called after all seven sections, so the total-empty view shows only when
                        // none of them set hasData.
                        showEmptyState(!hasData);
                    } else {
                        // Posted through runOnParentUiThread even though this method already runs
                        // on the UI thread.
                        runOnParentUiThread(() -> showErrorAlert(r));
                    }
                }
            }

            // Used for statuses other than "1" and "403". It dismisses the dialog, switches to the
            // empty state and opens the alert activity with the server's error message.
            private void showErrorAlert(DailyActivityResponse r) {
                progressDialog.dismiss();
                // The previous day's sections are hidden, so stale data is not left under the
                // warning.
                showEmptyState(true);
                Intent intent = new Intent(getActivity(), MyAlertView.class);
                intent.putExtra("title",getResources().getString(StringIds.Warning));
                intent.putExtra("content", r.getErr_msg());
                intent.putExtra("ok",getResources().getString(StringIds.ok));
                intent.putExtra("cancel",getResources().getString(StringIds.cancel).toUpperCase());
                intent.putExtra("style", "warning");
                // The result of the alert activity comes back with requestCode. The cancel label
                // is passed in upper case while the other labels are passed as they are.
                startActivityForResult(intent, requestCode);
            }

            // Runs on the UI thread after an exception in the request. It clears the indicators,
            // shows the empty state and displays the exception message.
            private void onError(Exception e) {
                progressDialog.dismiss();
                if(binding != null)
                    binding.pullToRefresh.setRefreshing(false);
                // showEmptyState reads binding without a null check. This path relies on the view
                // still being alive when the handler runs.
                showEmptyState(true);

                Intent intent = new Intent(getActivity(), MyAlertView.class);
                intent.putExtra("title",getResources().getString(StringIds.Warning));
                intent.putExtra("content", e.getMessage());
                intent.putExtra("ok",getResources().getString(StringIds.ok));
                intent.putExtra("cancel",getResources().getString(StringIds.cancel).toUpperCase());
                intent.putExtra("style", "warning");
                startActivityForResult(intent, requestCode);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


    }

    /**
     * Handles a tap on a fun item's media. It loads that item's URLs into the gallery and then
     * lets the base class act on the same position.
     */
    @Override
    public void onItemClick(int leftrightId, int pos) {
        // The gallery is cleared on every tap, even an invalid one, so it never holds media from a
        // previously tapped item.
        clearGalleryItems();
        // pos is treated as an index into funItems, the same index i that loadActivities passed to
        // each MediaPageInfo. Out-of-range positions or a missing array stop after the clear.
        if (funItems != null && pos < funItems.length) {
            DailyFunItem item = funItems[pos];
            List<String> signedUrls = item.getSigned_urls();
            String photo = item.getPhoto();
            // The same priority as the pager: signed URLs first, then the single photo. The same
            // ".mp4" substring test decides whether an entry is a video.
            if (signedUrls != null && !signedUrls.isEmpty()) {
                for (int j = 0; j < signedUrls.size(); j++) {
                    String url = signedUrls.get(j);
                    boolean isVideo = url.contains(".mp4");
                    // The URL's hashCode is passed as the first argument, so two identical URLs in
                    // one list give the same value.
                    addGalleryItem(new GalleryItem(url.hashCode(), url, isVideo, false));
                }
            } else if (photo != null && !photo.isEmpty()) {
                boolean isVideo = photo.contains(".mp4");
                addGalleryItem(new GalleryItem(photo.hashCode(), photo, isVideo, false));
            }

            // Called only after the gallery is filled, so the base class sees this item's media.
            super.onItemClick(leftrightId, pos);
        }
    }

    /**
     * Opens a date picker that starts on the day currently shown. A picked day reloads the screen
     * through loadActivities.
     */
    public void showDatePicker() {
        AppHelper.hideKeyboard(getActivity(), getView());
        // The picker reports a zero-based month, so 1 is added before parsing. For example, day 5
        // with month 2 becomes "5/3/" plus the year.
        DateSetListener listener = new DateSetListener(binding.txtViewingDate) {
            @Override
            public void onDatePicked(View sender, DatePicker picker, int year, int month, int day) {
                try {
                    // A parse failure only prints the stack trace, and the current day stays in
                    // place.
                    Date date = DateUtils.parseDate(day + "/" + (month + 1) + "/" + year, "d/M/yyyy");
                    loadActivities(date);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        try {
            // The start day is read back from the label that loadActivities wrote, so it relies on
            // the same pattern. If parsing fails, the picker is not shown at all.
            Date cDate = DateUtils.parseDate(binding.txtViewingDate.getText().toString(), "EEEE, MMMM dd, yyyy");
            MaxDatePickerFragment newFragment = new MaxDatePickerFragment(listener, cDate);
            // The picker is shown on the activity's fragment manager, not on this fragment's child
            // manager.
            newFragment.show(getActivity().getSupportFragmentManager(), (MinDatePickerFragment.TAG));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pull-to-refresh reloads the same day. loadActivities or its handlers clear the spinner on
     * every path.
     */
    public final void onRefresh() {
        loadActivities(selectedDate);
    }

    /**
     * Back navigation goes through the parent activity rather than popping the back stack here.
     */
    public void actionBack() {
        mParentActivity.goBack();
    }

    /**
     * True hides all seven section cards and shows the whole-screen empty view. False only hides
     * the empty view and leaves each card as onResponse set it.
     */
    public void showEmptyState(boolean bShow) {
        // Only the shadow cards are hidden. The rows inside them stay in place until the next
        // successful load clears them.
        if (bShow) {
            binding.shadowDrinkContent.setVisibility(View.GONE);
            binding.shadowFoodContent.setVisibility(View.GONE);
            binding.shadowMyDayContent.setVisibility(View.GONE);
            binding.shadowChangesContent.setVisibility(View.GONE);
            binding.shadowToiletContent.setVisibility(View.GONE);
            binding.shadowNapsContent.setVisibility(View.GONE);
            binding.shadowSuppliesContent.setVisibility(View.GONE);
            binding.totalEmptyContent.setVisibility(View.VISIBLE);
        } else {
            // The cards are not shown here, because a section with no entries must stay hidden.
            binding.totalEmptyContent.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the binding, decides the day to show, prepares the views and starts the first load,
     * in that order.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DailyActivityBinding.inflate(inflater, container, false);

        try {
            // Today's date is rebuilt from its day, month and year text, so it does not carry the
            // time of day held by cal.
            Calendar cal = Calendar.getInstance();
            // Calendar.MONTH is zero-based, hence the plus one, matching the picker callback.
            selectedDate = DateUtils.parseDate(cal.get(Calendar.DAY_OF_MONTH) + "/" + (cal.get(Calendar.MONTH) + 1) + "/" + cal.get(Calendar.YEAR), "d/M/yyyy");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A CURRENT_DATE argument replaces today's value with the stored milliseconds. This
        // changes the Date object in place rather than replacing it.
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("CURRENT_DATE"))
            selectedDate.setTime(bundle.getLong("CURRENT_DATE"));

        // InitScreen must run before loadActivities, because the load writes into the views and
        // the listeners it attaches.
        InitScreen();
        // The dialog must exist before loadActivities, which calls show() on it at once.
        progressDialog = AppHelper.showProgressDialog(getActivity());
        // The first request starts while the view is still being created. Its callbacks can arrive
        // after onViewCreated or, if the view is torn down, after onDestroyView.
        loadActivities(selectedDate);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // binding is cleared after the base teardown. Pending request handlers see null and skip
        // their view work.
        super.onDestroyView();
        // Releases the view tree held by the binding. Any later UI callback must check for null
        // before using it.
        binding = null;
    }

    /**
     * Attaches the insets listener once the view exists. This is done here rather than in
     * onCreateView, after the root has been returned.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The static method reference keeps the listener from holding on to this fragment.
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollView, DailyActivityFragment::onApplyInsets);
    }

    /**
     * Reload hook used by the base class. It clears the refresh flag and fetches the selected day
     * again, whatever bStable is.
     */
    @Override
    public void refreshFragment(boolean bStable) {
        // The flag is reset before loading, so the reload does not start a second refresh.
        needRefresh = false;
        loadActivities(selectedDate);
    }
}
