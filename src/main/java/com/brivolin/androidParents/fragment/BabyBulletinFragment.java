/*
 * Shows and edits one child's bulletin for a chosen day, with a time and a note for eating,
 * drinking and diapers, a bowel time and note, and sleep start and end times. loadBulletinForDate
 * starts a BulletinLoadTask, whose result comes back through bulletinLoadSuccess or
 * bulletinLoadFailure; these either fill the form from the server's item or blank it through
 * resetBulletin. The six Date fields and bulletinItem are the shared state. The time pickers
 * change the Dates, actionCancel rebuilds the form from bulletinItem, and actionSave copies the
 * form into bulletinItem and sends it as a PATCH when bulletinSaved is set or as a POST otherwise.
 * progressDialog is shown before each network call and dismissed on every path that ends it, so
 * onCreateView must bind the views and create the dialog before the first load.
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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivolin.androidParents.R;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.droidsdk.model.BabyBulletinGetResponse;
import com.brivolin.droidsdk.model.BabyBulletinItem;
import com.brivolin.droidsdk.model.BabyBulletinPostRequest;
import com.brivolin.droidsdk.model.BabyBulletinPostResponse;
import com.brivolin.droidsdk.model.ChildItem;

import com.brivolin.androidParents.utils.AppHelper;
import app.common.DateSetListener;
import app.common.MinDatePickerFragment;
import app.common.MaxDatePickerFragment;
import app.common.DateUtils;
import app.common.ViewLayoutUtils;
import app.common.FontHelper;
import app.common.TimePickerListener;
import app.common.TimePickerFragment;

import java.util.Date;

public class BabyBulletinFragment extends BaseFragment implements TextView.OnEditorActionListener,View.OnFocusChangeListener {
    /**
     * The static load callbacks and the anonymous listeners reach the instance's state through
     * these static accessors. Each setter returns the value it stored, and reading the dialog
     * before onCreateView has created it yields null.
     */
    public static ProgressDialog getProgressDialog(BabyBulletinFragment fragment) {
        return fragment.progressDialog;
    }
    public static boolean isBulletinSaved(BabyBulletinFragment fragment) {
        return fragment.bulletinSaved;
    }
    public static boolean isFragmentViewingToday(BabyBulletinFragment fragment) {
        return fragment.isViewingToday();
    }
    /**
     * Picks the request kind in actionSave: true sends a PATCH, false a POST. bulletinLoadSuccess
     * sets it only when the server returned an item, and resetBulletin clears it.
     */
    public boolean bulletinSaved = false;
    public static boolean setBulletinSaved(BabyBulletinFragment fragment, boolean bulletinSaved) {
        fragment.bulletinSaved = bulletinSaved;
        return bulletinSaved;
    }
    /**
     * Time of the last meal. resetBulletin starts it at midnight and a load replaces it with the
     * parsed foodtime. The time picker applies its hour and minute to this same object without
     * reassigning the field, as it also does for the other five time fields.
     */
    public Date lastAteTime;

    public static Date getLastAteTime(BabyBulletinFragment fragment) {
        return fragment.lastAteTime;
    }

    public static Date setLastAteTime(BabyBulletinFragment fragment, Date newLastAteTime) {
        fragment.lastAteTime = newLastAteTime;
        return newLastAteTime;
    }

    public Date lastDrankTime;

    public static Date getLastDrankTime(BabyBulletinFragment fragment) {
        return fragment.lastDrankTime;
    }

    public static Date setLastDrankTime(BabyBulletinFragment fragment, Date newLastDrankTime) {
        fragment.lastDrankTime = newLastDrankTime;
        return newLastDrankTime;
    }

    public Date lastBMTime;

    public static Date getLastBMTime(BabyBulletinFragment fragment) {
        return fragment.lastBMTime;
    }

    public static Date setLastBMTime(BabyBulletinFragment fragment, Date newLastBMTime) {
        fragment.lastBMTime = newLastBMTime;
        return newLastBMTime;
    }

    public Date lastDiaperTime;

    public static Date getLastDiaperTime(BabyBulletinFragment fragment) {
        return fragment.lastDiaperTime;
    }

    public static Date setLastDiaperTime(BabyBulletinFragment fragment, Date newLastDiaperTime) {
        fragment.lastDiaperTime = newLastDiaperTime;
        return newLastDiaperTime;
    }

    /**
     * Start of sleep. A load or actionCancel fills it from the item's sleepdesc, and sleptToTime
     * comes from sleepduration.
     */
    public Date sleptFromTime;

    public static Date getSleptFromTime(BabyBulletinFragment fragment) {
        return fragment.sleptFromTime;
    }

    public static Date setSleptFromTime(BabyBulletinFragment fragment, Date newSleptFromTime) {
        fragment.sleptFromTime = newSleptFromTime;
        return newSleptFromTime;
    }

    public Date sleptToTime;

    public static Date getSleptToTime(BabyBulletinFragment fragment) {
        return fragment.sleptToTime;
    }

    public static Date setSleptToTime(BabyBulletinFragment fragment, Date newSleptToTime) {
        fragment.sleptToTime = newSleptToTime;
        return newSleptToTime;
    }

    /**
     * Working copy of the day's bulletin: the server item after a load, or, after a reset, an item
     * of empty strings that holds only the cid. actionSave writes the form into it before sending,
     * so a later actionCancel restores what was last sent rather than what was last loaded.
     */
    public BabyBulletinItem bulletinItem;

    public static BabyBulletinItem setBulletinItem(BabyBulletinFragment fragment, BabyBulletinItem newBulletinItem) {
        fragment.bulletinItem = newBulletinItem;
        return newBulletinItem;
    }

    /**
     * ButterKnife fills these bound views in onCreateView, and they stay null until then. Every
     * method below that touches them needs the view to exist.
     */
    @BindView(R.id.txtHeader)
    public TextView txtHeader;

    @BindView(R.id.llBottom)
    public LinearLayout llBottom;

    @BindView(R.id.txtViewingDate)
    public TextView txtViewingDate;

    @BindView(R.id.txtBulletinTitleContent)
    public TextView txtBulletinTitleContent;

    @BindView(R.id.edtLastAte)
    public EditText editLastAte;

    @BindView(R.id.btnLastAteAt)
    public Button btnLastAteAt;

    @BindView(R.id.edtLastDrank)
    public EditText editLastDrank;

    @BindView(R.id.btnLastDrank)
    public Button btnLastDrankAt;

    @BindView(R.id.btnSleptFrom)
    public Button btnSleptFrom;

    @BindView(R.id.btnSleptTo)
    public Button btnSleptTo;

    @BindView(R.id.edtLastBM)
    public EditText editLastBM;

    @BindView(R.id.btnLastBMAt)
    public Button btnLastBMAt;

    @BindView(R.id.edtLastDiaper)
    public EditText editLastDiaper;

    @BindView(R.id.btnLastDiaper)
    public Button btnLastDiaper;

    /**
     * Date whose bulletin is shown; only its year-month-day part matters, because it is formatted
     * to yyyy-MM-dd for loads, saves and the today check. Only loadBulletinForDate assigns it.
     */
    public Date viewingDate;
    public ProgressDialog progressDialog;
    /**
     * Child captured once in onCreateView and used by loads and by actionCancel's reset, whereas
     * actionSave reads the selected child afresh.
     */
    public ChildItem currentChild;

    /**
     * Applies fixed heights, widths, margins, paddings and font sizes through ViewLayoutUtils and
     * FontHelper. It reads ButterKnife-bound fields, so it has to run after bind.
     */
    public final void InitScreen(View rootView) {
        FontHelper.setTextSize(txtHeader,16);

        // The three paddings are scaled once and reused for all five info sections; the left value
        // serves as both left and right padding.
        final int padding_top_margin = ViewLayoutUtils.scale(42);
        final int padding_bottom_margin = ViewLayoutUtils.scale(45);
        final int padding_left_margin = ViewLayoutUtils.scale(36);

        ViewLayoutUtils.setHeight(rootView.findViewById(R.id.rlHeader),53);
        ViewLayoutUtils.setHeight(llBottom,113);

        FontHelper.setActionTextSize(rootView.findViewById(R.id.txtSave),14);
        FontHelper.setActionTextSize(rootView.findViewById(R.id.txtCancel),14);

        ViewLayoutUtils.setHeight(rootView.findViewById(R.id.rlViewing),110);
        ViewLayoutUtils.setWidth(rootView.findViewById(R.id.rlViewingContent),536);
        ViewLayoutUtils.setSquareSize(rootView.findViewById(R.id.imgViewing),25);
        FontHelper.setTextSize(rootView.findViewById(R.id.txtViewing),15);
        FontHelper.setTextSize(txtViewingDate,19);

        ViewLayoutUtils.setTopMargin(rootView.findViewById(R.id.shadowBulletinTitle),30);
        ViewLayoutUtils.setBottomMargin(rootView.findViewById(R.id.shadowBulletinTitle),30);
        ViewLayoutUtils.setSize(rootView.findViewById(R.id.llBulletinTitle),680,165);
        FontHelper.setLabelTextSize(rootView.findViewById(R.id.txtBulletinTitle),15);

        FontHelper.setTextSize(txtBulletinTitleContent,15);

        ViewLayoutUtils.setBottomMargin(rootView.findViewById(R.id.shadowFoodContent),30);
        ViewLayoutUtils.setWidth(rootView.findViewById(R.id.llFoodContent),680);

        ViewLayoutUtils.setHeight(rootView.findViewById(R.id.llFood),94);
        FontHelper.setTitleTextSize(rootView.findViewById(R.id.txtFood),15);

        ViewLayoutUtils.setPadding(rootView.findViewById(R.id.llFoodInfo),padding_left_margin,padding_top_margin,padding_left_margin,padding_bottom_margin);
        FontHelper.setLabelTextSize(rootView.findViewById(R.id.txtLastAte),15);
        ViewLayoutUtils.setHeight(rootView.findViewById(R.id.rlLastAte),70);
        ViewLayoutUtils.setBottomMargin(rootView.findViewById(R.id.rlLastAte),50);

        FontHelper.setLabelTextSize(rootView.findViewById(R.id.txtLastAteAt),15);
        ViewLayoutUtils.setHeight(rootView.findViewById(R.id.llLastAteAt),70);
        FontHelper.setTextSize(editLastAte,17);
        FontHelper.setTextSize(btnLastAteAt,17);

        ViewLayoutUtils.setBottomMargin(rootView.findViewById(R.id.shadowDrinkContent),30);
        ViewLayoutUtils.setWidth(rootView.findViewById(R.id.llDrinkContent),680);

        ViewLayoutUtils.setHeight(rootView.findViewById(R.id.llDrink),94);
        FontHelper.setTitleTextSize(rootView.findViewById(R.id.txtDrink),15);

        ViewLayoutUtils.setPadding(rootView.findViewById(R.id.llDrinkInfo),padding_left_margin,padding_top_margin,padding_left_margin,padding_bottom_margin);

        FontHelper.setLabelTextSize(rootView.findViewById(R.id.txtLastDrank),15);
        ViewLayoutUtils.setHeight(rootView.findViewById(R.id.rlLastDrank),70);
        ViewLayoutUtils.setBottomMargin(rootView.findViewById(R.id.rlLastDrank),50);

        FontHelper.setLabelTextSize(rootView.findViewById(R.id.txtLastDrankAt),15);
        ViewLayoutUtils.setHeight(rootView.findViewById(R.id.llLastDrankAt),70);
        FontHelper.setTextSize(editLastDrank,17);
        FontHelper.setTextSize(btnLastDrankAt,17);

        ViewLayoutUtils.setBottomMargin(rootView.findViewById(R.id.shadowSleepContent),30);
        ViewLayoutUtils.setWidth(rootView.findViewById(R.id.llSleepContent),680);

        ViewLayoutUtils.setHeight(rootView.findViewById(R.id.llSleep),94);
        FontHelper.setTitleTextSize(rootView.findViewById(R.id.txtSleep),15);

        ViewLayoutUtils.setPadding(rootView.findViewById(R.id.llSleepInfo),padding_left_margin,padding_top_margin,padding_left_margin,padding_bottom_margin);
        FontHelper.setLabelTextSize(rootView.findViewById(R.id.txtSleptFrom),15);
        ViewLayoutUtils.setHeight(rootView.findViewById(R.id.llSleptFrom),70);
        ViewLayoutUtils.setBottomMargin(rootView.findViewById(R.id.llSleptFrom),50);
        FontHelper.setLabelTextSize(rootView.findViewById(R.id.txtSleptTo),15);
        ViewLayoutUtils.setHeight(rootView.findViewById(R.id.llSleptTo),70);

        FontHelper.setTextSize(btnSleptFrom,17);
        FontHelper.setTextSize(btnSleptTo,17);

        ViewLayoutUtils.setBottomMargin(rootView.findViewById(R.id.shadowDiaperContent),30);
        ViewLayoutUtils.setWidth(rootView.findViewById(R.id.llDiaperContent),680);

        ViewLayoutUtils.setHeight(rootView.findViewById(R.id.llDiaper),94);
        FontHelper.setTitleTextSize(rootView.findViewById(R.id.txtDiaper),15);

        ViewLayoutUtils.setPadding(rootView.findViewById(R.id.llDiaperInfo),padding_left_margin,padding_top_margin,padding_left_margin,padding_bottom_margin);
        FontHelper.setLabelTextSize(rootView.findViewById(R.id.txtLastDiaper),15);
        ViewLayoutUtils.setHeight(rootView.findViewById(R.id.rlLastDiaper),70);
        ViewLayoutUtils.setBottomMargin(rootView.findViewById(R.id.rlLastDiaper),50);
        FontHelper.setLabelTextSize(rootView.findViewById(R.id.txtLastDiaperAt),15);
        ViewLayoutUtils.setHeight(rootView.findViewById(R.id.llLastDiaper),70);
        FontHelper.setTextSize(editLastDiaper,17);
        FontHelper.setTextSize(btnLastDiaper,17);

        ViewLayoutUtils.setBottomMargin(rootView.findViewById(R.id.shadowBathroomContent),30);
        ViewLayoutUtils.setWidth(rootView.findViewById(R.id.llBathroomContent),680);

        ViewLayoutUtils.setHeight(rootView.findViewById(R.id.llBathroom),94);
        FontHelper.setTitleTextSize(rootView.findViewById(R.id.txtBathroom),15);

        ViewLayoutUtils.setPadding(rootView.findViewById(R.id.llBathroomInfo),padding_left_margin,padding_top_margin,padding_left_margin,padding_bottom_margin);
        FontHelper.setLabelTextSize(rootView.findViewById(R.id.txtLastBM),15);
        ViewLayoutUtils.setHeight(rootView.findViewById(R.id.rlLastBM),70);
        ViewLayoutUtils.setBottomMargin(rootView.findViewById(R.id.rlLastBM),50);

        FontHelper.setLabelTextSize(rootView.findViewById(R.id.txtLastBMAt),15);
        ViewLayoutUtils.setHeight(rootView.findViewById(R.id.llLastBMAt),70);
        FontHelper.setTextSize(editLastBM,17);
        FontHelper.setTextSize(btnLastBMAt,17);

    }

    /**
     * Blanks the form for the given child: every time becomes midnight, every note becomes empty,
     * and bulletinItem becomes a new item of empty strings apart from cid. Clearing bulletinSaved
     * makes the next save a POST.
     */
    public final void resetBulletin(String cid) {
        lastAteTime = DateUtils.parse("00:00:00","HH:mm:ss");
        lastDrankTime = DateUtils.parse("00:00:00","HH:mm:ss");
        lastBMTime = DateUtils.parse("00:00:00","HH:mm:ss");
        lastDiaperTime = DateUtils.parse("00:00:00","HH:mm:ss");

        sleptFromTime = DateUtils.parse("00:00:00","HH:mm:ss");
        sleptToTime = DateUtils.parse("00:00:00","HH:mm:ss");

        btnLastAteAt.setText(DateUtils.format(lastAteTime,"h:mm a"));
        btnLastDrankAt.setText(DateUtils.format(lastDrankTime,"h:mm a"));
        btnLastBMAt.setText(DateUtils.format(lastBMTime,"h:mm a"));
        btnLastDiaper.setText(DateUtils.format(lastDiaperTime,"h:mm a"));
        btnSleptFrom.setText(DateUtils.format(sleptFromTime,"h:mm a"));
        btnSleptTo.setText(DateUtils.format(sleptToTime,"h:mm a"));

        editLastAte.setText("");
        editLastDrank.setText("");
        editLastBM.setText("");
        editLastDiaper.setText("");

        bulletinItem = new BabyBulletinItem();

        bulletinItem.setId("");
        bulletinItem.setCid(cid);
        bulletinItem.setFooddesc("");
        bulletinItem.setFoodtime("");
        bulletinItem.setDrinkdesc("");
        bulletinItem.setDrinktime("");
        bulletinItem.setSleepdesc("");
        bulletinItem.setSleepduration("");
        bulletinItem.setDiaperdesc("");
        bulletinItem.setDiapertime("");
        bulletinItem.setBoweldesc("");
        bulletinItem.setBoweltime("");
        bulletinItem.setDate("");
        bulletinSaved = false;

    }

    /**
     * Compares calendar days only, as the yyyy-MM-dd strings of now and viewingDate. For example,
     * a viewingDate at midnight matches a current time of 23:59 on the same day. The bottom bar's
     * visibility is decided from this result.
     */
    public final boolean isViewingToday() {
        if (DateUtils.format(new Date(),"yyyy-MM-dd").equalsIgnoreCase(DateUtils.format(viewingDate,"yyyy-MM-dd"))) {
            return true;
        } else {
            return false;
        }
    }

    public static void resetBulletinForChild(BabyBulletinFragment fragment,String cid) {
        fragment.resetBulletin(cid);
    }
    /**
     * Reached through LoadSuccessRunnable. The dialog is dismissed first. A null response, or
     * status "1" with no item, blanks the form. Status "1" with an item fills the form and marks
     * it saved. Any other status blanks the form and shows the server's error message in
     * MyAlertView with request code 2001.
     */
    static void bulletinLoadSuccess(BulletinLoadTask bulletinLoadTask, BabyBulletinGetResponse loadResponse) {
        getProgressDialog(bulletinLoadTask.fragment).dismiss();
        if (loadResponse == null) {
            resetBulletinForChild(bulletinLoadTask.fragment,bulletinLoadTask.cid);
        } else {
            if (loadResponse.getStatus().equals("1")) {
                if (loadResponse.getBabybulletin() == null) {
                    resetBulletinForChild(bulletinLoadTask.fragment,bulletinLoadTask.cid);
                } else {
                    setBulletinSaved(bulletinLoadTask.fragment, true);
                    BabyBulletinItem bulletinItem = loadResponse.getBabybulletin();

                    // Each stored time is parsed with the time-only HH:mm:ss pattern, and the
                    // sleep start and end come from sleepdesc and sleepduration.
                    setLastAteTime(bulletinLoadTask.fragment, DateUtils.parse(bulletinItem.getFoodtime(), "HH:mm:ss"));
                    setLastDrankTime(bulletinLoadTask.fragment, DateUtils.parse(bulletinItem.getDrinktime(), "HH:mm:ss"));
                    setLastBMTime(bulletinLoadTask.fragment, DateUtils.parse(bulletinItem.getBoweltime(), "HH:mm:ss"));
                    setLastDiaperTime(bulletinLoadTask.fragment, DateUtils.parse(bulletinItem.getDiapertime(), "HH:mm:ss"));
                    setSleptFromTime(bulletinLoadTask.fragment, DateUtils.parse(bulletinItem.getSleepdesc(), "HH:mm:ss"));
                    setSleptToTime(bulletinLoadTask.fragment, DateUtils.parse(bulletinItem.getSleepduration(), "HH:mm:ss"));

                    bulletinLoadTask.fragment.btnLastAteAt.setText(DateUtils.format(getLastAteTime(bulletinLoadTask.fragment), "h:mm a"));
                    bulletinLoadTask.fragment.btnLastDrankAt.setText(DateUtils.format(getLastDrankTime(bulletinLoadTask.fragment), "h:mm a"));
                    bulletinLoadTask.fragment.btnLastBMAt.setText(DateUtils.format(getLastBMTime(bulletinLoadTask.fragment), "h:mm a"));
                    bulletinLoadTask.fragment.btnLastDiaper.setText(DateUtils.format(getLastDiaperTime(bulletinLoadTask.fragment), "h:mm a"));

                    bulletinLoadTask.fragment.btnSleptFrom.setText(DateUtils.format(getSleptFromTime(bulletinLoadTask.fragment), "h:mm a"));
                    bulletinLoadTask.fragment.btnSleptTo.setText(DateUtils.format(getSleptToTime(bulletinLoadTask.fragment), "h:mm a"));

                    // Notes go into the edit texts as they are, and the loaded item itself becomes
                    // bulletinItem below, so actionCancel restores these same values.
                    bulletinLoadTask.fragment.editLastAte.setText(bulletinItem.getFooddesc());
                    bulletinLoadTask.fragment.editLastDrank.setText(bulletinItem.getDrinkdesc());
                    bulletinLoadTask.fragment.editLastBM.setText(bulletinItem.getBoweldesc());
                    bulletinLoadTask.fragment.editLastDiaper.setText(bulletinItem.getDiaperdesc());

                    setBulletinItem(bulletinLoadTask.fragment, bulletinItem);
                }
            } else {
                // The form is blanked before the alert is shown, so a rejected load leaves no data
                // from an earlier day on screen.
                resetBulletinForChild(bulletinLoadTask.fragment,bulletinLoadTask.cid);
                final Intent intent = new Intent(bulletinLoadTask.fragment.getActivity(), MyAlertView.class);
                intent.putExtra("title", bulletinLoadTask.fragment.getResources().getString(R.string.alert_));
                intent.putExtra("content", loadResponse.getErr_msg());
                intent.putExtra("ok", bulletinLoadTask.fragment.getResources().getString(R.string.ok).toUpperCase());
                intent.putExtra("cancel", bulletinLoadTask.fragment.getResources().getString(R.string.cancel).toUpperCase());
                intent.putExtra("style", "alert");
                bulletinLoadTask.fragment.startActivityForResult(intent, 2001);
            }
        }
    }

    /**
     * Used when the GET call threw: the form is blanked for the task's child and the dialog is
     * dismissed, with no alert.
     */
    static void bulletinLoadFailure(BulletinLoadTask bulletinLoadTask) {
        resetBulletinForChild(bulletinLoadTask.fragment,bulletinLoadTask.cid);
        getProgressDialog(bulletinLoadTask.fragment).dismiss();
    }
    /**
     * Opens a date picker seeded from the header text. A picked date reloads the bulletin, and the
     * bottom bar is shown only when that date is today.
     */
    @OnClick
    public void actionViewingDate() {
        AppHelper.hideKeyboard(getActivity(), getView());
        DateSetListener onDatePickedListener = new DateSetListener(txtViewingDate) {
            @Override
            public void onDatePicked(View view, DatePicker datePicker, int year, int month, int dayOfMonth) {
                try {

                    // DatePicker months count from zero, hence month+1. Day 5, month 2 and year Y
                    // become "5/3/Y", which d/M/yyyy parses as the fifth of March.
                    String dayString =""+dayOfMonth+"/"+(month+1)+"/"+year;
                    Date date = DateUtils.parse(dayString,"d/M/yyyy");
                    // loadBulletinForDate sets viewingDate before it returns, so the today check
                    // below already sees the new date.
                    loadBulletinForDate(date);
                    if (isFragmentViewingToday(BabyBulletinFragment.this)) {
                        llBottom.setVisibility(View.VISIBLE);
                    } else {
                        llBottom.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        try {
            // Reads the shown date back from the header, so that text must fit this pattern. If
            // parsing or showing the picker throws, the exception is printed and no picker
            // appears.
            Date date = DateUtils.parse(txtViewingDate.getText().toString(), "EEEE, MMMM dd, yyyy");
            MaxDatePickerFragment fragment = new MaxDatePickerFragment(onDatePickedListener, date);
            fragment.showPicker(getActivity().getSupportFragmentManager(), MinDatePickerFragment.TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Opens a time picker seeded with lastAteTime, applies the picked hour and minute to that
     * Date, and shows the result on the button as h:mm a. The five time actions below follow the
     * same steps, each for its own field and button.
     */
    @OnClick
    public void actionLastAteAt() {
        AppHelper.hideKeyboard(getActivity(), getView());
        TimePickerListener timePickedListener = new TimePickerListener(btnLastAteAt) {
            @Override
            public void onTimePicked(View view, TimePicker timePicker, int hourOfDay, int minute) {
                // The results of setHour and setMinute are not assigned, so the new time has to
                // land on the held Date itself for the formatted text to change.
                DateUtils.setHour(getLastAteTime(BabyBulletinFragment.this), hourOfDay);
                DateUtils.setMinute(getLastAteTime(BabyBulletinFragment.this), minute);
                btnLastAteAt.setText(DateUtils.format(getLastAteTime(BabyBulletinFragment.this), "h:mm a"));
            }
        };
        TimePickerFragment fragment = new TimePickerFragment(timePickedListener, lastAteTime);
        fragment.showPicker(getActivity().getSupportFragmentManager(), TimePickerFragment.TAG);
    }

    /**
     * Same steps as actionLastAteAt, applied to the sleep start time.
     */
    @OnClick
    public void actionSleptFrom() {
        AppHelper.hideKeyboard(getActivity(), getView());
        TimePickerListener timePickedListener = new TimePickerListener(btnSleptFrom) {
            @Override
            public void onTimePicked(View view, TimePicker timePicker, int hourOfDay, int minute) {
                DateUtils.setHour(getSleptFromTime(BabyBulletinFragment.this), hourOfDay);
                DateUtils.setMinute(getSleptFromTime(BabyBulletinFragment.this), minute);
                btnSleptFrom.setText(DateUtils.format(getSleptFromTime(BabyBulletinFragment.this), "h:mm a"));
            }
        };
        TimePickerFragment fragment = new TimePickerFragment(timePickedListener, sleptFromTime);
        fragment.showPicker(getActivity().getSupportFragmentManager(), TimePickerFragment.TAG);
    }

    /**
     * Same steps, applied to the sleep end time.
     */
    @OnClick
    public void actionSleptTo() {
        AppHelper.hideKeyboard(getActivity(), getView());
        TimePickerListener timePickedListener = new TimePickerListener(btnSleptTo) {
            @Override
            public void onTimePicked(View view, TimePicker timePicker, int hourOfDay, int minute) {
                DateUtils.setHour(getSleptToTime(BabyBulletinFragment.this), hourOfDay);
                DateUtils.setMinute(getSleptToTime(BabyBulletinFragment.this), minute);
                btnSleptTo.setText(DateUtils.format(getSleptToTime(BabyBulletinFragment.this), "h:mm a"));
            }
        };
        TimePickerFragment fragment = new TimePickerFragment(timePickedListener, sleptToTime);
        fragment.showPicker(getActivity().getSupportFragmentManager(), TimePickerFragment.TAG);
    }

    /**
     * Same steps, applied to the last drink time.
     */
    @OnClick
    public void actionLastDrinkAt() {
        AppHelper.hideKeyboard(getActivity(), getView());
        TimePickerListener timePickedListener = new TimePickerListener(btnLastDrankAt) {
            @Override
            public void onTimePicked(View view, TimePicker timePicker, int hourOfDay, int minute) {
                DateUtils.setHour(getLastDrankTime(BabyBulletinFragment.this), hourOfDay);
                DateUtils.setMinute(getLastDrankTime(BabyBulletinFragment.this), minute);
                btnLastDrankAt.setText(DateUtils.format(getLastDrankTime(BabyBulletinFragment.this), "h:mm a"));
            }
        };
        TimePickerFragment fragment = new TimePickerFragment(timePickedListener, lastDrankTime);
        fragment.showPicker(getActivity().getSupportFragmentManager(), TimePickerFragment.TAG);
    }

    /**
     * Same steps, applied to the last diaper time.
     */
    @OnClick
    public void actionLastDiaper() {
        AppHelper.hideKeyboard(getActivity(), getView());
        TimePickerListener timePickedListener = new TimePickerListener(btnLastDiaper) {
            @Override
            public void onTimePicked(View view, TimePicker timePicker, int hourOfDay, int minute) {
                DateUtils.setHour(getLastDiaperTime(BabyBulletinFragment.this), hourOfDay);
                DateUtils.setMinute(getLastDiaperTime(BabyBulletinFragment.this), minute);
                btnLastDiaper.setText(DateUtils.format(getLastDiaperTime(BabyBulletinFragment.this), "h:mm a"));
            }
        };
        TimePickerFragment fragment = new TimePickerFragment(timePickedListener, lastDiaperTime);
        fragment.showPicker(getActivity().getSupportFragmentManager(), TimePickerFragment.TAG);
    }

    /**
     * Same steps, applied to the last bowel time.
     */
    @OnClick
    public void actionLastBMAt() {
        AppHelper.hideKeyboard(getActivity(), getView());
        TimePickerListener timePickedListener = new TimePickerListener(btnLastBMAt) {
            @Override
            public void onTimePicked(View view, TimePicker timePicker, int hourOfDay, int minute) {
                DateUtils.setHour(getLastBMTime(BabyBulletinFragment.this), hourOfDay);
                DateUtils.setMinute(getLastBMTime(BabyBulletinFragment.this), minute);
                btnLastBMAt.setText(DateUtils.format(getLastBMTime(BabyBulletinFragment.this), "h:mm a"));
            }
        };
        TimePickerFragment fragment = new TimePickerFragment(timePickedListener, lastBMTime);
        fragment.showPicker(getActivity().getSupportFragmentManager(), TimePickerFragment.TAG);
    }

    /**
     * Picks the pattern by length. An HH:mm:ss string is exactly 8 characters, so "08:30:00"
     * parses as a time only, while a longer string, such as the 19-character form that actionSave
     * writes, uses yyyy-MM-dd HH:mm:ss. Null or empty input gives midnight, the same as a reset.
     */
    private static Date parseItemTime(String value) {
        if (value == null || value.isEmpty()) {
            return DateUtils.parse("00:00:00", "HH:mm:ss");
        }
        return DateUtils.parse(value, value.length() > 8 ? "yyyy-MM-dd HH:mm:ss" : "HH:mm:ss");
    }

    /**
     * Discards unsaved edits by rebuilding the form from bulletinItem. With no item yet, it blanks
     * the form for currentChild instead, which needs currentChild to be non-null.
     */
    @OnClick
    public void actionCancel() {
        if (bulletinItem == null) {
            resetBulletin(currentChild.getCid());
        } else {
            // Accepts "HH:mm:ss" from a load, "yyyy-MM-dd HH:mm:ss" from actionSave, or "" from a reset.
            lastAteTime = parseItemTime(bulletinItem.getFoodtime());
            lastDrankTime = parseItemTime(bulletinItem.getDrinktime());
            lastBMTime = parseItemTime(bulletinItem.getBoweltime());
            lastDiaperTime = parseItemTime(bulletinItem.getDiapertime());
            sleptFromTime = parseItemTime(bulletinItem.getSleepdesc());
            sleptToTime = parseItemTime(bulletinItem.getSleepduration());

            btnLastAteAt.setText(DateUtils.format(lastAteTime, "h:mm a"));
            btnLastDrankAt.setText(DateUtils.format(lastDrankTime, "h:mm a"));
            btnLastBMAt.setText(DateUtils.format(lastBMTime, "h:mm a"));
            btnLastDiaper.setText(DateUtils.format(lastDiaperTime, "h:mm a"));
            btnSleptFrom.setText(DateUtils.format(sleptFromTime, "h:mm a"));
            btnSleptTo.setText(DateUtils.format(sleptToTime, "h:mm a"));

            editLastAte.setText(bulletinItem.getFooddesc());
            editLastDrank.setText(bulletinItem.getDrinkdesc());
            editLastBM.setText(bulletinItem.getBoweldesc());
            editLastDiaper.setText(bulletinItem.getDiaperdesc());
        }
    }

    @OnClick
    public void actionSave() {
        // The date string and the dialog come before the child check, so each early return below
        // dismisses the dialog again.
        final String dateString = DateUtils.format(viewingDate,"yyyy-MM-dd");
        progressDialog.show();
        // This local shadows the currentChild field, so the save goes to whichever child is
        // selected at this moment.
        ChildItem currentChild = mAppGlobal.getSelectedChild();
        if (currentChild == null) {
            progressDialog.dismiss();
            return;
        }
        final String cid = currentChild.getCid();
        final BabyBulletinPostRequest request = new BabyBulletinPostRequest();
        try {

            // Times go out as full "yyyy-MM-dd HH:mm:ss" strings. If a format throws, the
            // dialog is dismissed and nothing is sent.
            bulletinItem.setFoodtime(DateUtils.format(lastAteTime,"yyyy-MM-dd HH:mm:ss"));
            bulletinItem.setDrinktime(DateUtils.format(lastDrankTime,"yyyy-MM-dd HH:mm:ss"));
            bulletinItem.setBoweltime(DateUtils.format(lastBMTime,"yyyy-MM-dd HH:mm:ss"));
            bulletinItem.setDiapertime(DateUtils.format(lastDiaperTime,"yyyy-MM-dd HH:mm:ss"));
            // the sleep start and end times travel in the sleepdesc and sleepduration fields
            bulletinItem.setSleepdesc(DateUtils.format(sleptFromTime,"yyyy-MM-dd HH:mm:ss"));
            bulletinItem.setSleepduration(DateUtils.format(sleptToTime,"yyyy-MM-dd HH:mm:ss"));
        } catch (Exception ex) {
            progressDialog.dismiss();
            return;
        }
        // Notes and the date are copied only after all six times have formatted without an
        // exception.
        bulletinItem.setFooddesc(editLastAte.getText().toString());
        bulletinItem.setDrinkdesc(editLastDrank.getText().toString());
        bulletinItem.setBoweldesc(editLastBM.getText().toString());
        bulletinItem.setDiaperdesc(editLastDiaper.getText().toString());
        // The item's date is the viewed day, the same dateString that is passed to the API call.
        bulletinItem.setDate(dateString);

        request.setBabybulletin(bulletinItem);
        // The API call runs on the thread pool, and its outcome is handed to runOnParentUiThread;
        // every outcome, including an exception, dismisses the dialog there.
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                try {
                    BabyBulletinPostResponse response;
                    // bulletinSaved picks PATCH when the last load found a bulletin and POST
                    // otherwise. Both calls receive the request, client id, user id, date string,
                    // cid and app token.
                    if (isBulletinSaved(BabyBulletinFragment.this)) {
                        response = AppHelper.getApi().babybulletinClientIdUserIDCidDatePatch(request, BabyBulletinFragment.this.mAppGlobal.getClientId(), BabyBulletinFragment.this.mAppGlobal.getUserId(), dateString, cid, getAppToken());
                    } else {
                        response = AppHelper.getApi().babybulletinClientIdUserIDCidDatePost(request, BabyBulletinFragment.this.mAppGlobal.getClientId(), BabyBulletinFragment.this.mAppGlobal.getUserId(), dateString, cid, getAppToken());
                    }
                    final BabyBulletinPostResponse postResponse = response;
                    BabyBulletinFragment.this.runOnParentUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getProgressDialog(BabyBulletinFragment.this).dismiss();
                            // A null response only dismisses the dialog and shows no alert.
                            if (postResponse != null) {
                                if (postResponse.getStatus().equals("1")) {
                                    final Intent intent = new Intent(BabyBulletinFragment.this.getActivity(), MyAlertView.class);
                                    intent.putExtra("title", BabyBulletinFragment.this.getResources().getString(R.string.success));
                                    intent.putExtra("content", BabyBulletinFragment.this.getResources().getString(R.string.submit_success));
                                    intent.putExtra("ok", BabyBulletinFragment.this.getResources().getString(R.string.ok).toUpperCase());
                                    intent.putExtra("cancel", BabyBulletinFragment.this.getResources().getString(R.string.cancel).toUpperCase());
                                    intent.putExtra("style", "alert");
                                    // Request code 2002 follows a successful submit, and 2001
                                    // follows a server error, the same code the load error uses.
                                    BabyBulletinFragment.this.startActivityForResult(intent, 2002);

                                } else {
                                    final Intent intent = new Intent(BabyBulletinFragment.this.getActivity(), MyAlertView.class);
                                    intent.putExtra("title", BabyBulletinFragment.this.getResources().getString(R.string.alert_));
                                    intent.putExtra("content", postResponse.getErr_msg());
                                    intent.putExtra("ok", BabyBulletinFragment.this.getResources().getString(R.string.ok).toUpperCase());
                                    intent.putExtra("cancel", BabyBulletinFragment.this.getResources().getString(R.string.cancel).toUpperCase());
                                    intent.putExtra("style", "alert");
                                    BabyBulletinFragment.this.startActivityForResult(intent, 2001);
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    // An exception from the call only dismisses the dialog, and the form keeps
                    // what the user entered.
                    BabyBulletinFragment.this.runOnParentUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getProgressDialog(BabyBulletinFragment.this).dismiss();
                        }
                    });
                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before InitScreen, and the dialog is created before the first load,
        // because both of those steps use the bound fields and the dialog.
        View rootView = inflater.inflate(com.brivolin.androidParents.R.layout.fragment_baby_bulletin, container, false);
        ButterKnife.bind(this, rootView);

        InitScreen(rootView);

        progressDialog = AppHelper.createProgressDialog(getActivity());

        currentChild = mAppGlobal.getSelectedChild();

        String child_name = "";
        if (currentChild != null) {
            child_name = currentChild.getC_firstname();
        }

        // The title ends with the child's first name, or with only a space and a period when no
        // child is selected.
        txtBulletinTitleContent.setText(getString(R.string.fill_prior_tip) + " " + child_name + ".");

        // With no selected child, getCid throws here, so neither the reset nor the first load
        // runs, and the error is printed.
        try {
            resetBulletin(currentChild.getCid());

            // The screen opens on today's bulletin.
            Date today = new Date();
            loadBulletinForDate(today);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The fragment registers itself as focus and editor-action listener on the four note
        // fields, and both handlers below do nothing.
        editLastAte.setOnFocusChangeListener(this);
        editLastDrank.setOnFocusChangeListener(this);
        editLastBM.setOnFocusChangeListener(this);
        editLastDiaper.setOnFocusChangeListener(this);

        editLastAte.setOnEditorActionListener(this);
        editLastDrank.setOnEditorActionListener(this);
        editLastBM.setOnEditorActionListener(this);
        editLastDiaper.setOnEditorActionListener(this);

        if (isViewingToday()) {
            llBottom.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.GONE);
        }

        return rootView;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
    }

    /**
     * Returning false leaves the keyboard action to the default handling.
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return false;
    }

    /**
     * Reloads the day already shown and clears needRefresh; isVisibleToUser is not read.
     */
    @Override
    public void refreshFragment(boolean isVisibleToUser) {
        needRefresh = false;
        loadBulletinForDate(viewingDate);
    }

    /**
     * viewingDate and the header text change before the child check, so the shown date updates
     * even when no load starts. The dialog shown here is dismissed by bulletinLoadSuccess or
     * bulletinLoadFailure.
     */
    public void loadBulletinForDate(Date date) {

        viewingDate = date;
        txtViewingDate.setText(DateUtils.formatFullDate(date));

        final String dateString = DateUtils.format(date,"yyyy-MM-dd");

        progressDialog.show();

        if (currentChild == null) {
            progressDialog.dismiss();
            return;
        }

        String cid = currentChild.getCid();

        // Because loads run on the thread pool, dates picked in quick succession can have loads in
        // flight at once, and whichever finishes last fills the form.
        new BulletinLoadTask(this,dateString,cid).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


    }

}
