/*
 * Lets the user view and record one day's care bulletin for the selected child: times and notes
 * for food, drink, bowel movement and diaper, plus two sleep times. Choosing a day calls
 * loadBulletin, which runs a BulletinFetchTask on the thread pool. Back on the UI thread, that
 * task fills the Date fields, the note boxes and the bulletin item, or clears them through
 * resetForm. Time pickers update the Date fields through DateUtils. actionSave copies those fields
 * and the notes into bulletin, then patches or posts it depending on hasBulletin. The date field
 * is shared state: the save path and the fetch task's staleness check both read it.
 */
package com.brivolin.androidParents.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.brivolin.androidParents.utils.AppHelper;
import com.brivolin.androidParents.utils.KTCommon;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.droidsdk.model.BabyBulletinGetResponse;
import com.brivolin.droidsdk.model.BabyBulletinItem;
import com.brivolin.droidsdk.model.BabyBulletinPostRequest;
import com.brivolin.droidsdk.model.BabyBulletinPostResponse;
import com.brivolin.droidsdk.model.ChildItem;

import app.common.DateSetListener;
import app.common.DateUtils;
import app.common.FontHelper;
import app.common.MaxDatePickerFragment;
import app.common.MinDatePickerFragment;
import app.common.TimePickerFragment;
import app.common.TimePickerListener;
import app.common.ViewLayoutUtils;
import app.resources.StringIds;
import app.ui.binding.BabyBulletinBinding;

import androidx.core.graphics.Insets;

import java.util.Date;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Screen fragment that keeps the form state in public fields and drives it from view callbacks and
 * two kinds of background task. bottomLayout is shown only while the viewed day is today, both at
 * creation and after each date pick.
 */
public class BulletinEditFragment extends BaseFragment2 implements View.OnFocusChangeListener, TextView.OnEditorActionListener {

    /**
     * True while the day shown has a bulletin on the server: set when the fetch task gets one back
     * or a save succeeds, cleared by resetForm. actionSave reads it to choose between patch and
     * post.
     */
    public boolean hasBulletin = false;

    /**
     * Day being viewed. loadBulletin sets it before starting a fetch, so isSelectedDateToday, the
     * date used by actionSave and BulletinFetchTask.isStale all see the latest choice.
     */
    public Date date;
    /**
     * Values shown on the six time buttons, each formatted as h:mm a: food, drink, bowel and
     * diaper, then sleepTime on sleptFromButton and sleepDuration on sleptToButton. resetForm sets
     * them to midnight; the fetch task and actionCancel replace them with parsed values.
     */
    public Date foodTime, drinkTime, bowelTime, diaperTime, sleepTime, sleepDuration;
    /**
     * Record that actionSave sends and actionCancel restores from. resetForm replaces it with a
     * blank item and a successful fetch with the server item. actionSave writes the current form
     * into it before each request.
     */
    public BabyBulletinItem bulletin;

    /**
     * Created once in onCreateView, shown by loadBulletin and actionSave, and dismissed on the UI
     * thread when their requests finish.
     */
    public ProgressDialog progressDialog;
    /**
     * Selected child captured in onCreateView. loadBulletin fetches for this child, while
     * actionSave reads the selection from mAppGlobal again at save time.
     */
    public ChildItem child;
    /**
     * System bar bottom inset in pixels, as last seen by applyWindowInsets. The date picker reuses
     * it to re-pad the scroll view after bottomLayout changes visibility.
     */
    public int bottomInset = 0;

    /**
     * View binding; null between onDestroyView and the next onCreateView. That is why resetForm
     * and the fetch task check it before touching views.
     */
    public BabyBulletinBinding binding;

    public BulletinEditFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding has to exist before InitScreen, which sizes views and wires click listeners
        // through it.
        binding = BabyBulletinBinding.inflate(inflater, container, false);

        InitScreen();

        // Created before loadBulletin runs below, because loadBulletin calls show on it.
        progressDialog = AppHelper.showProgressDialog(getActivity());

        // Stays blank when no child is selected, so the tip then ends with just a space and a
        // period.
        String childName = "";

        child = mAppGlobal.getSelectedChild();

        if (child != null)
            childName = child.getFirstName();

        binding.bulletinTitleContentText.setText(getString(StringIds.fill_prior_tip) + " " + childName + ".");

        // If child is null, getCid throws here. The catch only prints the trace, so both the reset
        // and today's load are skipped and date stays null.
        try {

            resetForm(child.getCid());

            // Loads today; loadBulletin also stores today in date, which isSelectedDateToday reads
            // just below.
            loadBulletin(new Date());

        } catch (Exception e) {

            e.printStackTrace();
        }

        // The focus and editor listeners do nothing (onEditorAction returns false), so the note
        // fields keep their default behaviour.
        binding.lastAteEdit.setOnFocusChangeListener(this);
        binding.lastDrankEdit.setOnFocusChangeListener(this);
        binding.lastBMEdit.setOnFocusChangeListener(this);
        binding.lastDiaperEdit.setOnFocusChangeListener(this);

        binding.lastAteEdit.setOnEditorActionListener(this);
        binding.lastDrankEdit.setOnEditorActionListener(this);
        binding.lastBMEdit.setOnEditorActionListener(this);
        binding.lastDiaperEdit.setOnEditorActionListener(this);

        // Same check the date picker repeats after each change of day: the bottom layout shows
        // only while today is viewed.
        if (isSelectedDateToday())
            binding.bottomLayout.setVisibility(View.VISIBLE);
        else
            binding.bottomLayout.setVisibility(View.GONE);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared here; resetForm and the fetch task's UI callback check for null because they can
        // still run after this.
        binding = null;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The scroll view takes its side and bottom padding from applyWindowInsets, which also
        // records bottomInset.
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollView, (v, insets) -> {
            return applyWindowInsets(v, insets);
        });

        // The bottom layout pads itself by the system bar bottom inset and returns the insets
        // unconsumed, so its children still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomLayout, (v, insets) -> {
            Insets bottomSysBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(0, 0, 0, bottomSysBars.bottom);
            return insets;
        });

        // Sets only left and right padding here; the bottom is handled by the bottom layout.
        // Returning CONSUMED stops the insets from reaching this container's children.
        ViewCompat.setOnApplyWindowInsetsListener(binding.buttonContainer, (v, insets) -> {
            Insets sysBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(sysBars.left, 0, sysBars.right, 0);
            return WindowInsetsCompat.CONSUMED;
        });
    }

    /**
     * Pads the scroll view left and right by the system bars. It pads the bottom only while
     * bottomLayout is gone, since a visible bottomLayout already pads for the bar. Example: a 48
     * px bottom bar gives a bottom padding of 48 when bottomLayout is GONE and 0 when it is
     * VISIBLE. The inset is stored in bottomInset whatever the visibility, and the insets are
     * consumed.
     */
    public final WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bottomSysBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        bottomInset = bottomSysBars.bottom;

        v.setPadding(bottomSysBars.left, 0, bottomSysBars.right, binding.bottomLayout.getVisibility() == View.VISIBLE ? 0 : bottomInset);

        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * Reloads the day already shown rather than today, after clearing needRefresh.
     */
    @Override
    public void refreshFragment(boolean forceRefresh) {

        needRefresh = false;

        loadBulletin(date);
    }

    /**
     * Registered on the four note fields in onCreateView but takes no action.
     */
    @Override
    public void onFocusChange(View view, boolean b) {
    }

    /**
     * Returning false leaves the editor action unhandled, so the keyboard's default action still
     * runs.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }

    /**
     * Thin handlers that InitScreen's click lambdas route to; the food, drink and bowel buttons
     * call their pickers directly instead.
     */
    private void onSaveClick(View view) {
        actionSave();
    }

    private void onCancelClick(View view) {
        actionCancel();
    }

    private void onDateClick(View view) {
        showDatePicker();
    }

    private void onDiaperClick(View view) {
        showDiaperTimePicker();
    }

    private void onSleepClick(View view) {
        showSleepTimePicker();
    }

    private void onSleepDurationClick(View view) {
        showSleepDurationPicker();
    }

    /**
     * Scales fixed layout sizes and fonts through ViewLayoutUtils and FontHelper, then wires every
     * click listener. It runs once per view creation, before any data is loaded.
     */
    private void InitScreen() {

        // Shared paddings for the five info sections: p1 on both sides, p2 on top and p3 at the
        // bottom.
        int p1 = ViewLayoutUtils.scale(36);
        int p2 = ViewLayoutUtils.scale(42);
        int p3 = ViewLayoutUtils.scale(45);

        FontHelper.setRegularText(binding.headerText, 16);
        ViewLayoutUtils.setHeight(binding.headerRow, 53);

        ViewLayoutUtils.setHeight(binding.buttonContainer, 113);
        FontHelper.setCondensedText(binding.saveText, 14);
        FontHelper.setCondensedText(binding.cancelText, 14);

        ViewLayoutUtils.setHeight(binding.viewingRow, 110);
        ViewLayoutUtils.setWidth(binding.viewingContentRow, 536);
        ViewLayoutUtils.setSquareSize(binding.viewingImage, 25);
        FontHelper.setRegularText(binding.viewingText, 15);
        FontHelper.setRegularText(binding.viewingDateText, 19);

        ViewLayoutUtils.setBottomMargin(binding.bulletinTitleShadow, 30);
        ViewLayoutUtils.setTopMargin(binding.bulletinTitleShadow, 30);
        ViewLayoutUtils.setSize(binding.bulletinTitleLayout, 680, 165);

        FontHelper.setBoldText(binding.bulletinTitleText, 15);
        FontHelper.setRegularText(binding.bulletinTitleContentText, 15);

        ViewLayoutUtils.setTopMargin(binding.foodContentShadow, 30);
        ViewLayoutUtils.setWidth(binding.foodContentLayout, 680);
        ViewLayoutUtils.setHeight(binding.foodLayout, 94);
        FontHelper.setMediumText(binding.foodText, 15);
        ViewLayoutUtils.setPadding(binding.foodInfoLayout, p1, p2, p1, p3);
        FontHelper.setBoldText(binding.lastAteText, 15);
        ViewLayoutUtils.setHeight(binding.lastAteRow, 70);
        ViewLayoutUtils.setTopMargin(binding.lastAteRow, 50);
        FontHelper.setBoldText(binding.lastAteAtText, 15);
        ViewLayoutUtils.setHeight(binding.lastAteAtLayout, 70);
        FontHelper.setRegularText(binding.lastAteEdit, 17);
        FontHelper.setRegularText(binding.lastAteAtButton, 17);

        ViewLayoutUtils.setTopMargin(binding.drinkContentShadow, 30);
        ViewLayoutUtils.setWidth(binding.drinkContentLayout, 680);
        ViewLayoutUtils.setHeight(binding.drinkLayout, 94);
        FontHelper.setMediumText(binding.drinkText, 15);
        ViewLayoutUtils.setPadding(binding.drinkInfoLayout, p1, p2, p1, p3);
        FontHelper.setBoldText(binding.lastDrankText, 15);
        ViewLayoutUtils.setHeight(binding.lastDrankRow, 70);
        ViewLayoutUtils.setTopMargin(binding.lastDrankRow, 50);
        FontHelper.setBoldText(binding.lastDrankAtText, 15);
        ViewLayoutUtils.setHeight(binding.lastDrankAtLayout, 70);
        FontHelper.setRegularText(binding.lastDrankEdit, 17);
        FontHelper.setRegularText(binding.lastDrankAtButton, 17);

        ViewLayoutUtils.setTopMargin(binding.sleepContentShadow, 30);
        ViewLayoutUtils.setWidth(binding.sleepContentLayout, 680);
        ViewLayoutUtils.setHeight(binding.sleepLayout, 94);
        FontHelper.setMediumText(binding.sleepText, 15);
        ViewLayoutUtils.setPadding(binding.sleepInfoLayout, p1, p2, p1, p3);
        FontHelper.setBoldText(binding.sleptFromText, 15);
        ViewLayoutUtils.setHeight(binding.sleptFromLayout, 70);
        ViewLayoutUtils.setTopMargin(binding.sleptFromLayout, 50);
        FontHelper.setBoldText(binding.sleptToText, 15);
        ViewLayoutUtils.setHeight(binding.sleptToLayout, 70);
        FontHelper.setRegularText(binding.sleptFromButton, 17);
        FontHelper.setRegularText(binding.sleptToButton, 17);

        ViewLayoutUtils.setTopMargin(binding.diaperContentShadow, 30);
        ViewLayoutUtils.setWidth(binding.diaperContentLayout, 680);
        ViewLayoutUtils.setHeight(binding.diaperLayout, 94);
        FontHelper.setMediumText(binding.diaperText, 15);
        ViewLayoutUtils.setPadding(binding.diaperInfoLayout, p1, p2, p1, p3);
        FontHelper.setBoldText(binding.lastDiaperText, 15);
        ViewLayoutUtils.setHeight(binding.lastDiaperRow, 70);
        ViewLayoutUtils.setTopMargin(binding.lastDiaperRow, 50);
        FontHelper.setBoldText(binding.lastDiaperAtText, 15);
        ViewLayoutUtils.setHeight(binding.lastDiaperLayout, 70);
        FontHelper.setRegularText(binding.lastDiaperEdit, 17);
        FontHelper.setRegularText(binding.lastDiaperButton, 17);

        ViewLayoutUtils.setTopMargin(binding.bathroomContentShadow, 30);
        ViewLayoutUtils.setWidth(binding.bathroomContentLayout, 680);
        ViewLayoutUtils.setHeight(binding.bathroomLayout, 94);
        FontHelper.setMediumText(binding.bathroomText, 15);
        ViewLayoutUtils.setPadding(binding.bathroomInfoLayout, p1, p2, p1, p3);
        FontHelper.setBoldText(binding.lastBMText, 15);
        ViewLayoutUtils.setHeight(binding.lastBMRow, 70);
        ViewLayoutUtils.setTopMargin(binding.lastBMRow, 50);
        FontHelper.setBoldText(binding.lastBMAtText, 15);
        ViewLayoutUtils.setHeight(binding.lastBMAtLayout, 70);
        FontHelper.setRegularText(binding.lastBMEdit, 17);
        FontHelper.setRegularText(binding.lastBMAtButton, 17);

        // Tapping the date header opens the date picker; the three buttons after it open their
        // time pickers directly.
        binding.viewingDateText.setOnClickListener((v) -> {
            onDateClick(v);
        });

        binding.lastAteAtButton.setOnClickListener((v) -> {
            showFoodTimePicker();
        });

        binding.lastDrankAtButton.setOnClickListener((v) -> {
            showDrinkTimePicker();
        });

        binding.lastBMAtButton.setOnClickListener((v) -> {
            showBowelTimePicker();
        });

        binding.lastDiaperButton.setOnClickListener((v) -> {
            onDiaperClick(v);
        });

        binding.sleptFromButton.setOnClickListener((v) -> {
            onSleepClick(v);
        });

        binding.sleptToButton.setOnClickListener((v) -> {
            onSleepDurationClick(v);
        });

        // The save and cancel rows act on the whole form: save sends it, cancel restores it from
        // bulletin.
        binding.saveRow.setOnClickListener((v) -> {
            onSaveClick(v);
        });

        binding.cancelRow.setOnClickListener((v) -> {
            onCancelClick(v);
        });
    }

    /**
     * Compares only the yyyy-MM-dd form of now and of date, so two instants on the same calendar
     * day match whatever their time of day.
     */
    public final boolean isSelectedDateToday() {
        Date today = new Date();
        String tStr = DateUtils.formatDate(today, "yyyy-MM-dd");
        String dStr = DateUtils.formatDate(date, "yyyy-MM-dd");

        if (tStr.equalsIgnoreCase(dStr))
            return true;
        else
            return false;
    }

    /**
     * Marks the day as having no bulletin, sets every time back to midnight and every note to
     * blank, then replaces bulletin with a new item for cid. View updates are skipped while
     * binding is null, so this can also run from the fetch task after the view is gone.
     */
    public final void resetForm(String cid) {

        // Cleared first, so a save after a reset posts rather than patches.
        hasBulletin = false;

        // Midnight is the default for every time, the same value parseBulletinTime falls back to.
        foodTime = DateUtils.parseDate("00:00:00", "HH:mm:ss");
        drinkTime = DateUtils.parseDate("00:00:00", "HH:mm:ss");
        bowelTime = DateUtils.parseDate("00:00:00", "HH:mm:ss");
        diaperTime = DateUtils.parseDate("00:00:00", "HH:mm:ss");
        sleepTime = DateUtils.parseDate("00:00:00", "HH:mm:ss");
        sleepDuration = DateUtils.parseDate("00:00:00", "HH:mm:ss");

        if (binding != null) {
            binding.lastAteAtButton.setText(DateUtils.formatDate(foodTime, "h:mm a"));
            binding.lastDrankAtButton.setText(DateUtils.formatDate(drinkTime, "h:mm a"));
            binding.lastBMAtButton.setText(DateUtils.formatDate(bowelTime, "h:mm a"));
            binding.lastDiaperButton.setText(DateUtils.formatDate(diaperTime, "h:mm a"));
            binding.sleptFromButton.setText(DateUtils.formatDate(sleepTime, "h:mm a"));
            binding.sleptToButton.setText(DateUtils.formatDate(sleepDuration, "h:mm a"));

            binding.lastAteEdit.setText("");
            binding.lastDrankEdit.setText("");
            binding.lastBMEdit.setText("");
            binding.lastDiaperEdit.setText("");
        }

        // A blank item: empty id, the given cid, and empty strings for every time, note and the
        // date, which actionSave fills before sending.
        bulletin = new BabyBulletinItem();
        bulletin.setId("");
        bulletin.setCid(cid);
        bulletin.setFooddesc("");
        bulletin.setFoodtime("");
        bulletin.setDrinkdesc("");
        bulletin.setDrinktime("");
        bulletin.setSleepdesc("");
        bulletin.setSleepduration("");
        bulletin.setDiaperdesc("");
        bulletin.setDiapertime("");
        bulletin.setBoweldesc("");
        bulletin.setBoweltime("");
        bulletin.setDate("");
    }

    /**
     * Stores date before anything else, so a fetch already running for another day will see itself
     * as stale. The form is not cleared here; the old values stay on screen until the new fetch
     * answers.
     */
    public void loadBulletin(Date date) {

        this.date = date;

        // The header shows the long form; showDatePicker parses this text back to seed its picker.
        binding.viewingDateText.setText(DateUtils.formatLongDate(date));

        String dateStr = DateUtils.formatDate(date, "yyyy-MM-dd");

        // Each call shows the same dialog; with several fetches running, only the non-stale one
        // dismisses it.
        progressDialog.show();

        // Uses the child stored at view creation. With no child, the dialog closes and no fetch
        // starts, but date and the header have already changed.
        ChildItem child = this.child;

        if (child == null) {

            progressDialog.dismiss();

            return;
        }

        // cid and dateStr are handed to the task, so its result and any reset use the values of
        // this request.
        String cid = child.getCid();

        // THREAD_POOL_EXECUTOR can run several fetches at once. If the date changes quickly,
        // only a fetch whose date is still the one shown fills the form.
        new BulletinFetchTask(this, dateStr, cid).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Restores the form from bulletin, which holds the last fetched or blank record. Times are
     * parsed with the full date-time pattern that actionSave writes, or as time of day as the
     * fetch returns them; blank times become midnight. The sleep times are restored from bulletin too.
     */
    public void actionCancel() {

        // bulletin is null only if neither resetForm nor a fetch has assigned it yet.
        if (bulletin == null)
            resetForm(child.getCid());
        else {

            // parseBulletinTime handles both string shapes bulletin can hold: time-only after a
            // fetch, date-time after actionSave. actionSave writes into bulletin before sending,
            // so a cancel after a save restores the form as it was sent, even when the request
            // failed.
            foodTime = parseBulletinTime(bulletin.getFoodtime());
            drinkTime = parseBulletinTime(bulletin.getDrinktime());
            bowelTime = parseBulletinTime(bulletin.getBoweltime());
            diaperTime = parseBulletinTime(bulletin.getDiapertime());
            // The sleep start lives in the item's sleepdesc field, as it does in actionSave and
            // the fetch task.
            sleepTime = parseBulletinTime(bulletin.getSleepdesc());
            sleepDuration = parseBulletinTime(bulletin.getSleepduration());

            binding.lastAteAtButton.setText(DateUtils.formatDate(foodTime, "h:mm a"));
            binding.lastDrankAtButton.setText(DateUtils.formatDate(drinkTime, "h:mm a"));
            binding.lastBMAtButton.setText(DateUtils.formatDate(bowelTime, "h:mm a"));
            binding.lastDiaperButton.setText(DateUtils.formatDate(diaperTime, "h:mm a"));
            binding.sleptFromButton.setText(DateUtils.formatDate(sleepTime, "h:mm a"));
            binding.sleptToButton.setText(DateUtils.formatDate(sleepDuration, "h:mm a"));

            // Notes come back exactly as stored, blank for a reset item.
            binding.lastAteEdit.setText(bulletin.getFooddesc());
            binding.lastDrankEdit.setText(bulletin.getDrinkdesc());
            binding.lastBMEdit.setText(bulletin.getBoweldesc());
            binding.lastDiaperEdit.setText(bulletin.getDiaperdesc());
        }
    }

    /**
     * Tries the date-time pattern that actionSave writes, then the time-only pattern the fetch
     * returns; a null result becomes midnight.
     */
    private Date parseBulletinTime(String value) {
        Date d = DateUtils.parseDate(value, "yyyy-MM-dd HH:mm:ss", "HH:mm:ss");
        return d != null ? d : DateUtils.parseDate("00:00:00", "HH:mm:ss");
    }

    /**
     * Copies the form into bulletin, wraps it in a request and sends it on the thread pool. It
     * patches when hasBulletin is set and posts otherwise; both calls are keyed by client, user,
     * dateStr and cid. The outcome is handled on the UI thread, which closes the dialog and shows
     * an alert.
     */
    public void actionSave() {

        // The day in the request is the viewed day, not necessarily today.
        String dateStr = DateUtils.formatDate(date, "yyyy-MM-dd");

        progressDialog.show();

        // Reads the current selection from mAppGlobal, unlike loadBulletin, which uses the child
        // stored at view creation.
        ChildItem child = mAppGlobal.getSelectedChild();

        if (child == null) {

            progressDialog.dismiss();

            return;
        }

        String cid = child.getCid();

        BabyBulletinPostRequest body = new BabyBulletinPostRequest();

        try {

            // Times are written with a full date-time pattern. The day part comes from each Date
            // object, while the viewed day travels separately through setDate and dateStr.
            bulletin.setFoodtime(DateUtils.formatDate(foodTime, "yyyy-MM-dd HH:mm:ss"));
            bulletin.setDrinktime(DateUtils.formatDate(drinkTime, "yyyy-MM-dd HH:mm:ss"));
            bulletin.setBoweltime(DateUtils.formatDate(bowelTime, "yyyy-MM-dd HH:mm:ss"));
            bulletin.setDiapertime(DateUtils.formatDate(diaperTime, "yyyy-MM-dd HH:mm:ss"));
            bulletin.setSleepdesc(DateUtils.formatDate(sleepTime, "yyyy-MM-dd HH:mm:ss"));
            bulletin.setSleepduration(DateUtils.formatDate(sleepDuration, "yyyy-MM-dd HH:mm:ss"));

        } catch (Exception e) {
        }

        // Notes are taken as typed; an empty field sends an empty string.
        bulletin.setFooddesc(binding.lastAteEdit.getText().toString());
        bulletin.setDrinkdesc(binding.lastDrankEdit.getText().toString());
        bulletin.setBoweldesc(binding.lastBMEdit.getText().toString());
        bulletin.setDiaperdesc(binding.lastDiaperEdit.getText().toString());
        bulletin.setDate(dateStr);

        body.setBabybulletin(bulletin);

        // hasBulletin, dateStr, cid and body are read on the background thread; the response
        // reaches the UI thread through runOnParentUiThread.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {

                try {

                    final BabyBulletinPostResponse resp;

                    // An already loaded bulletin is patched, otherwise a new one is posted
                    if (hasBulletin)
                        resp = AppHelper.getApiClient().babybulletinClientIdUserIDCidDatePatch(body, mAppGlobal.getClientId(), mAppGlobal.getUserId(), dateStr, cid, getAppToken());
                    else
                        resp = AppHelper.getApiClient().babybulletinClientIdUserIDCidDatePost(body, mAppGlobal.getClientId(), mAppGlobal.getUserId(), dateStr, cid, getAppToken());

                    // Dialogs and views must be touched on the UI thread, so all handling of the
                    // response is posted there.
                    runOnParentUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // Closed before any alert; a null response closes it with no message
                            // at all.
                            progressDialog.dismiss();

                            if (resp != null) {

                                // Status 403 goes to the shared forbidden handler instead of an
                                // alert.
                                if (resp.getStatus().equals("403"))
                                    KTCommon.Companion.handleForbidden(BulletinEditFragment.this.getContext(), getView());
                                else {

                                    // Status 1 means success; any other status shows the server's
                                    // err_msg.
                                    if (resp.getStatus().equals("1")) {

                                        // The day has its bulletin now, so the next save patches it.
                                        hasBulletin = true;

                                        Intent intent = new Intent(getActivity(), MyAlertView.class);

                                        intent.putExtra("title", getResources().getString(StringIds.success));
                                        intent.putExtra("content", getResources().getString(StringIds.submit_success));
                                        intent.putExtra("ok", getResources().getString(StringIds.ok).toUpperCase());
                                        intent.putExtra("cancel", getResources().getString(StringIds.cancel).toUpperCase());
                                        intent.putExtra("style", "alert");

                                        // Request code 2002 marks the success alert; the error
                                        // alerts use 2001.
                                        startActivityForResult(intent, 2002);

                                    } else {

                                        Intent intent = new Intent(getActivity(), MyAlertView.class);

                                        intent.putExtra("title", getResources().getString(StringIds.alert_));
                                        intent.putExtra("content", resp.getErr_msg());
                                        intent.putExtra("ok", getResources().getString(StringIds.ok).toUpperCase());
                                        intent.putExtra("cancel", getResources().getString(StringIds.cancel).toUpperCase());
                                        intent.putExtra("style", "alert");

                                        startActivityForResult(intent, 2001);
                                    }
                                }

                            }
                        }
                    });

                } catch (Exception e) {

                    // Any failure in the call closes the dialog and shows an alert.
                    runOnParentUiThread(new Runnable() {
                        @Override
                        public void run() {

                            progressDialog.dismiss();

                            Intent intent = new Intent(getActivity(), MyAlertView.class);

                            intent.putExtra("title", getResources().getString(StringIds.alert_));
                            // Falls back to toString, which includes the class name, when the
                            // exception has no localized message.
                            intent.putExtra("content", e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString());
                            intent.putExtra("ok", getResources().getString(StringIds.ok).toUpperCase());
                            intent.putExtra("cancel", getResources().getString(StringIds.cancel).toUpperCase());
                            intent.putExtra("style", "alert");

                            startActivityForResult(intent, 2001);
                        }
                    });
                }

                // The task has no result; every outcome is handled inside the posted runnables.
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Hides the keyboard and seeds a date picker with the day shown in the header. When a day is
     * picked, it loads that day and updates the bottom layout and the scroll padding.
     */
    public void showDatePicker() {

        AppHelper.hideKeyboard(getActivity(), getView());

        DateSetListener dialogListener = new DateSetListener(binding.viewingDateText) {

            @Override
            public void onDatePicked(View view, DatePicker dp, int year, int month, int day) {

                try {

                    // Picker months are zero-based, hence the +1: month 0 and day 5 give 5/1/
                    // followed by the year, parsed back with d/M/yyyy.
                    String dateStr = day + "/" + (month + 1) + "/" + year;
                    Date date = DateUtils.parseDate(dateStr, "d/M/yyyy");

                    // loadBulletin sets date first, so the today check below already uses the
                    // picked day.
                    loadBulletin(date);

                    if (isSelectedDateToday())
                        binding.bottomLayout.setVisibility(View.VISIBLE);
                    else
                        binding.bottomLayout.setVisibility(View.GONE);

                    // Repeats the bottom rule of applyWindowInsets with the saved bottomInset, so
                    // the padding matches the new visibility at once.
                    binding.scrollView.setPadding(binding.scrollView.getPaddingLeft(), 0, binding.scrollView.getPaddingRight(), binding.bottomLayout.getVisibility() == View.VISIBLE ? 0 : bottomInset);

                } catch (Exception e) {

                    e.printStackTrace();
                }

            }
        };

        try {
            // Reads the header text back; the picker starts on the shown day only if this pattern
            // matches what DateUtils.formatLongDate wrote in loadBulletin.
            Date date = DateUtils.parseDate(binding.viewingDateText.getText().toString(), "EEEE, MMMM dd, yyyy");

            MaxDatePickerFragment newFragment = new MaxDatePickerFragment(dialogListener, date);
            newFragment.show(getActivity().getSupportFragmentManager(), MinDatePickerFragment.TAG);

        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Opens a time picker seeded with foodTime. The picked hour and minute go into foodTime
     * through DateUtils, and the button is redrawn from it. The next four pickers follow the same
     * shape for their own field and button.
     */
    public void showFoodTimePicker() {

        AppHelper.hideKeyboard(getActivity(), getView());

        TimePickerListener dialogListener = new TimePickerListener(binding.lastAteAtButton) {

            @Override
            public void onTimePicked(View view, TimePicker tp, int h, int m) {

                // The field is not reassigned: the DateUtils results are ignored, and the button
                // text is read back from foodTime afterwards.
                DateUtils.floorDate(foodTime, h);
                DateUtils.ceilDate(foodTime, m);

                binding.lastAteAtButton.setText(DateUtils.formatDate(foodTime, "h:mm a"));
            }
        };

        TimePickerFragment newFragment = new TimePickerFragment(dialogListener, foodTime);
        newFragment.show(getActivity().getSupportFragmentManager(), TimePickerFragment.TAG);
    }

    /**
     * Same shape as the food picker, for bowelTime and the BM button.
     */
    public void showBowelTimePicker() {

        AppHelper.hideKeyboard(getActivity(), getView());

        TimePickerListener dialogListener = new TimePickerListener(binding.lastBMAtButton) {

            @Override
            public void onTimePicked(View view, TimePicker tp, int h, int m) {

                DateUtils.floorDate(bowelTime, h);
                DateUtils.ceilDate(bowelTime, m);

                binding.lastBMAtButton.setText(DateUtils.formatDate(bowelTime, "h:mm a"));
            }
        };

        TimePickerFragment newFragment = new TimePickerFragment(dialogListener, bowelTime);
        newFragment.show(getActivity().getSupportFragmentManager(), TimePickerFragment.TAG);
    }

    /**
     * Same shape as the food picker, for diaperTime and the diaper button.
     */
    public void showDiaperTimePicker() {

        AppHelper.hideKeyboard(getActivity(), getView());

        TimePickerListener dialogListener = new TimePickerListener(binding.lastDiaperButton) {

            @Override
            public void onTimePicked(View view, TimePicker tp, int h, int m) {

                DateUtils.floorDate(diaperTime, h);
                DateUtils.ceilDate(diaperTime, m);

                binding.lastDiaperButton.setText(DateUtils.formatDate(diaperTime, "h:mm a"));
            }
        };

        TimePickerFragment newFragment = new TimePickerFragment(dialogListener, diaperTime);
        newFragment.show(getActivity().getSupportFragmentManager(), TimePickerFragment.TAG);
    }

    /**
     * Same shape as the food picker, for drinkTime and the drank button.
     */
    public void showDrinkTimePicker() {

        AppHelper.hideKeyboard(getActivity(), getView());

        TimePickerListener dialogListener = new TimePickerListener(binding.lastDrankAtButton) {

            @Override
            public void onTimePicked(View view, TimePicker tp, int h, int m) {

                DateUtils.floorDate(drinkTime, h);
                DateUtils.ceilDate(drinkTime, m);

                binding.lastDrankAtButton.setText(DateUtils.formatDate(drinkTime, "h:mm a"));
            }
        };

        TimePickerFragment newFragment = new TimePickerFragment(dialogListener, drinkTime);
        newFragment.show(getActivity().getSupportFragmentManager(), TimePickerFragment.TAG);
    }

    /**
     * Same shape as the food picker, for sleepTime and sleptFromButton; actionSave stores this
     * value in sleepdesc.
     */
    public void showSleepTimePicker() {

        AppHelper.hideKeyboard(getActivity(), getView());

        TimePickerListener dialogListener = new TimePickerListener(binding.sleptFromButton) {

            @Override
            public void onTimePicked(View view, TimePicker tp, int h, int m) {

                DateUtils.floorDate(sleepTime, h);
                DateUtils.ceilDate(sleepTime, m);

                binding.sleptFromButton.setText(DateUtils.formatDate(sleepTime, "h:mm a"));
            }
        };

        TimePickerFragment newFragment = new TimePickerFragment(dialogListener, sleepTime);
        newFragment.show(getActivity().getSupportFragmentManager(), TimePickerFragment.TAG);
    }

    /**
     * Same shape as the food picker, but sleepDuration is picked and shown as a clock time (h:mm
     * a) on sleptToButton and saved in the sleepduration field.
     */
    public void showSleepDurationPicker() {

        AppHelper.hideKeyboard(getActivity(), getView());

        TimePickerListener dialogListener = new TimePickerListener(binding.sleptToButton) {

            @Override
            public void onTimePicked(View view, TimePicker tp, int h, int m) {

                DateUtils.floorDate(sleepDuration, h);
                DateUtils.ceilDate(sleepDuration, m);

                binding.sleptToButton.setText(DateUtils.formatDate(sleepDuration, "h:mm a"));
            }
        };

        TimePickerFragment newFragment = new TimePickerFragment(dialogListener, sleepDuration);
        newFragment.show(getActivity().getSupportFragmentManager(), TimePickerFragment.TAG);
    }

    /**
     * Fetches one day's bulletin for one child and applies it on the UI thread. It keeps its
     * request's dateStr and cid, so the result can be matched against the day now shown and resets
     * use the right child. It reads and writes the outer fragment's fields directly; its fragment
     * field is the instance loadBulletin passed and is used for context, view and resources.
     */
    private class BulletinFetchTask extends AsyncTask<Void, Void, Void> {
        String cid;
        String dateStr;
        BulletinEditFragment fragment;

        BulletinFetchTask(BulletinEditFragment fragment, String dateStr, String cid) {
            this.fragment = fragment;
            this.dateStr = dateStr;
            this.cid = cid;
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {

                // The GET is keyed the same way as the save: client, user, day and child.
                final BabyBulletinGetResponse resp = AppHelper.getApiClient().babybulletinClientIdUserIDCidDateGet(fragment.mAppGlobal.getClientId(), fragment.mAppGlobal.getUserId(), dateStr, cid, fragment.getAppToken());

                fragment.runOnParentUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // A result for a day no longer shown is dropped before the dialog is
                        // touched, leaving the dialog to the fetch for the current day.
                        if (isStale())
                            return;

                        progressDialog.dismiss();

                        if (resp != null) {

                            // Status 403 goes to the forbidden handler, and the form is left as it
                            // was.
                            if (resp.getStatus().equals("403"))
                                KTCommon.Companion.handleForbidden(fragment.getContext(), fragment.getView());
                            else {

                                if (resp.getStatus().equals("1")) {

                                    // Status 1 with no item means the day has no bulletin yet, so
                                    // the form is reset and the next save posts.
                                    if (resp.getBabybulletin() != null) {

                                        // Set before the views are filled, so a save now patches
                                        // this day's record.
                                        hasBulletin = true;

                                        BabyBulletinItem item = resp.getBabybulletin();

                                        // Fetched times are parsed as time of day only
                                        // ("HH:mm:ss"). actionSave writes
                                        // "yyyy-MM-dd HH:mm:ss", and actionCancel accepts either.
                                        foodTime = DateUtils.parseDate(item.getFoodtime(), "HH:mm:ss");
                                        drinkTime = DateUtils.parseDate(item.getDrinktime(), "HH:mm:ss");
                                        bowelTime = DateUtils.parseDate(item.getBoweltime(), "HH:mm:ss");
                                        diaperTime = DateUtils.parseDate(item.getDiapertime(), "HH:mm:ss");
                                        sleepTime = DateUtils.parseDate(item.getSleepdesc(), "HH:mm:ss");
                                        sleepDuration = DateUtils.parseDate(item.getSleepduration(), "HH:mm:ss");

                                        // The time fields above are updated even without a view;
                                        // only the view writes wait on binding.
                                        if (binding != null) {
                                            binding.lastAteAtButton.setText(DateUtils.formatDate(foodTime, "h:mm a"));
                                            binding.lastDrankAtButton.setText(DateUtils.formatDate(drinkTime, "h:mm a"));
                                            binding.lastBMAtButton.setText(DateUtils.formatDate(bowelTime, "h:mm a"));
                                            binding.lastDiaperButton.setText(DateUtils.formatDate(diaperTime, "h:mm a"));
                                            binding.sleptFromButton.setText(DateUtils.formatDate(sleepTime, "h:mm a"));
                                            binding.sleptToButton.setText(DateUtils.formatDate(sleepDuration, "h:mm a"));

                                            binding.lastAteEdit.setText(item.getFooddesc());
                                            binding.lastDrankEdit.setText(item.getDrinkdesc());
                                            binding.lastBMEdit.setText(item.getBoweldesc());
                                            binding.lastDiaperEdit.setText(item.getDiaperdesc());
                                        }

                                        // The server item becomes bulletin, so cancel restores
                                        // these values and save edits this record.
                                        bulletin = item;

                                    } else {
                                        resetForm(cid);
                                    }
                                } else {

                                    // Any other status clears the form, then shows the server's
                                    // err_msg with request code 2001, as in actionSave.
                                    resetForm(cid);

                                    Intent intent = new Intent(fragment.getActivity(), MyAlertView.class);

                                    intent.putExtra("title", fragment.getResources().getString(StringIds.alert_));
                                    intent.putExtra("content", resp.getErr_msg());
                                    intent.putExtra("ok", fragment.getResources().getString(StringIds.ok).toUpperCase());
                                    intent.putExtra("cancel", fragment.getResources().getString(StringIds.cancel).toUpperCase());
                                    intent.putExtra("style", "alert");

                                    fragment.startActivityForResult(intent, 2001);
                                }
                            }
                        } else {
                            // A null response counts as no bulletin for the day.
                            resetForm(cid);
                        }

                    }
                });

            } catch (Exception e) {

                // On an exception the form is reset and the dialog closed unless the result is
                // stale; no alert is shown, unlike a failed save.
                fragment.runOnParentUiThread(() -> {
                    if (!isStale())
                        resetFormAndDismiss(cid);
                });
            }

            return null;
        }

        /**
         * Stale when the day this task started for differs from date now. Example: picking day A,
         * then day B, sets date to B before A's fetch returns; A's result is then ignored, and B's
         * fills the form.
         */
        private boolean isStale() {
            return !dateStr.equals(DateUtils.formatDate(date, "yyyy-MM-dd"));
        }

        /**
         * Resets the form, then closes the dialog; it is called only from the UI thread.
         */
        private void resetFormAndDismiss(String cid) {
            resetForm(cid);
            progressDialog.dismiss();
        }
    }
}
