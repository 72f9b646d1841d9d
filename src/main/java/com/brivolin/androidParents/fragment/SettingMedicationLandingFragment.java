/*
 * Shows the active child's current and archived medications as two lists inside a pull-to-refresh
 * scroll view, and routes taps to the add, edit or archive screens. onCreateView binds the views,
 * sizes them through InitScreen and sets up both RecyclerViews. Data arrives through
 * loadMedications, started by a pull or by refreshFragment; it fetches both lists off the main
 * thread and, back on it, stores them in currentMedications and archivedMedications.
 * updateCurrentList and updateArchivedList then size each list to its rows and install new
 * adapters, while showArchived carries the expanded or collapsed state of the archived list across
 * reloads.
 */
package com.brivolin.androidParents.fragment;

import android.app.ProgressDialog;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivolin.androidParents.HomeActivity;
import com.brivolin.androidParents.R;
import com.brivolin.androidParents.adapters.SettingMedicationsAdapter;
import com.brivolin.androidParents.utils.pulltorefresh.PullToRefreshScrollView;
import com.brivolin.droidsdk.model.AuthenticateSettingItem;
import com.brivolin.droidsdk.model.ChildItem;
import com.brivolin.droidsdk.model.Medications;

import com.brivolin.androidParents.utils.AppHelper;
import app.common.ViewLayoutUtils;
import app.common.FontHelper;
import com.brivolin.androidParents.utils.pulltorefresh.PullToRefreshBase;

import java.util.List;

/**
 * The generated _ViewBinding class in this package writes the bound fields directly, so they must
 * stay visible to it and keep the names it uses.
 */
public class SettingMedicationLandingFragment extends BaseFragment {

    @BindView(R.id.txtHeader)
    public TextView txtHeader;

    @BindView(R.id.pull_refresh_scrollview)
    public PullToRefreshScrollView pull_refresh_scrollview;

    @BindView(R.id.txtMedicationTitleContent)
    public TextView txtMedicationTitleContent;

    @BindView(R.id.listCurrent)
    public RecyclerView listCurrent;

    @BindView(R.id.llCurrent)
    public LinearLayout llCurrent;

    @BindView(R.id.rlCurrentContentEmpty)
    public LinearLayout rlCurrentContentEmpty;

    @BindView(R.id.listArchived)
    public RecyclerView listArchived;

    @BindView(R.id.txtShowArchivedMedications)
    public TextView txtShowArchivedMedications;

    @BindView(R.id.imgShowArchivedMedications)
    public ImageView imgShowArchivedMedications;

    @BindView(R.id.llArchivedContent)
    public LinearLayout llArchivedContent;

    @BindView(R.id.rlArchivedContentEmpty)
    public LinearLayout rlArchivedContentEmpty;

    @BindView(R.id.llShowArchivedMedications)
    public LinearLayout llShowArchivedMedications;

    /**
     * Holds the latest successful response. Each stays null until its first fetch returns a
     * non-null result, and a later null response does not overwrite it.
     */
    public Medications currentMedications;
    public Medications archivedMedications;
    /**
     * Created in onCreateView and used only for loads that are not pull-to-refresh.
     */
    public ProgressDialog progressDialog;

    /**
     * True when the archived list is expanded to all rows, false when it is collapsed to one. It
     * is reset to false each time the view is created.
     */
    public boolean showArchived;
    /**
     * Each list update builds a fresh adapter rather than refreshing the existing one in place.
     */
    public SettingMedicationsAdapter archivedAdapter;
    public SettingMedicationsAdapter currentAdapter;

    /**
     * Applies fixed sizes and fonts to the static parts of the layout, then decides whether the
     * add button shows. It must run after ButterKnife.bind because it reads bound fields such as
     * txtHeader.
     */
    public final void InitScreen(View view) {
        FontHelper.setStyleRegular(txtHeader, 16f);
        ViewLayoutUtils.setHeight(view.findViewById(R.id.rlHeader), 53);

        ViewLayoutUtils.setTopMargin(view.findViewById(R.id.shadowMedicationTitle), 30);
        ViewLayoutUtils.setBottomMargin(view.findViewById(R.id.shadowMedicationTitle), 30);
        ViewLayoutUtils.setSize(view.findViewById(R.id.llMedicationTitle), 680, 165);
        FontHelper.setStyleTitle(view.findViewById(R.id.txtMedicationTitle), 15f);
        FontHelper.setStyleRegular(txtMedicationTitleContent, 15f);

        ViewLayoutUtils.setBottomMargin(view.findViewById(R.id.shadowMedicationContent), 30);
        ViewLayoutUtils.setWidth(view.findViewById(R.id.llMedicationContent), 680);
        FontHelper.setStyleSection(view.findViewById(R.id.txtCurrentMedication), 15f);
        ViewLayoutUtils.setHeight(view.findViewById(R.id.llCurrentMedication), 94);
        ViewLayoutUtils.setHeight(view.findViewById(R.id.rlCurrentContentEmpty), 135);
        FontHelper.setStyleRegular(view.findViewById(R.id.txtCurrentContentEmpty), 15f);

        ViewLayoutUtils.setBottomMargin(view.findViewById(R.id.shadowArchivedContent), 30);
        ViewLayoutUtils.setWidth(view.findViewById(R.id.llArchivedmedications), 680);
        FontHelper.setStyleSection(view.findViewById(R.id.txtArchivedMedications), 15f);
        ViewLayoutUtils.setHeight(view.findViewById(R.id.llArchivedmedicationsHeader), 94);
        ViewLayoutUtils.setHeight(view.findViewById(R.id.llShowArchivedMedications), 114);
        FontHelper.setStyleRegular(txtShowArchivedMedications, 17f);
        ViewLayoutUtils.setHeight(rlArchivedContentEmpty, 135);
        FontHelper.setStyleRegular(view.findViewById(R.id.txtArchivedContentEmpty), 15f);

        ViewLayoutUtils.setBottomMargin(view.findViewById(R.id.llAdd), 50);

        // the add button is only shown when the medications setting is enabled
        List<AuthenticateSettingItem> settings = mAppGlobal.getAuthenticateSettings();
        // With no settings, the add button keeps its inflated visibility.
        if (settings != null) {
            for (int i = 0; i < settings.size(); i++) {
                AuthenticateSettingItem item = settings.get(i);
                // Only the first entry whose type is "1" and whose name is "Medications" counts,
                // because the break skips any later duplicates. If none matches, the visibility is
                // left as inflated.
                if ("1".equals(item.getType()) && "Medications".equals(item.getName())) {
                    if ("1".equals(item.getStatus())) {
                        view.findViewById(R.id.imgAdd).setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE rather than GONE keeps the button's space, so the layout
                        // around it does not shift.
                        view.findViewById(R.id.imgAdd).setVisibility(View.INVISIBLE);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Passes the administered-by name to the new form, preferring the current response, then the
     * archived one, and an empty string when neither list has loaded.
     */
    @OnClick(R.id.imgAdd)
    public void actionAddNewMedication() {
        SettingMedicationFormFragment fragment = new SettingMedicationFormFragment();
        if (currentMedications != null) {
            fragment.adminByName = currentMedications.getAdministered_by();
        } else if (archivedMedications != null) {
            fragment.adminByName = archivedMedications.getAdministered_by();
        } else {
            fragment.adminByName = "";
        }
        ((HomeActivity) getActivity()).openFragment(fragment);
    }

    @OnClick(R.id.btnBack)
    public void actionBack() {
        ((HomeActivity) getActivity()).goBack();
    }

    /**
     * Flips between the expanded and collapsed archived list.
     */
    @OnClick(R.id.llShowArchivedMedications)
    public void actionShowArchivedMedications() {
        updateArchivedList(!showArchived);
    }

    /**
     * The state is recorded first, so the label and icon below follow it even before any archived
     * data has loaded. The list itself is resized only when archivedMedications is set.
     */
    public void updateArchivedList(boolean show) {
        showArchived = show;
        if (archivedMedications != null) {
            if (show) {
                if (archivedMedications.getMedications() == null) {
                    ViewLayoutUtils.setHeightPx(listArchived, 0);
                } else {
                    // The expanded height is rows times the scaled row size; for example, 3 rows
                    // give 3 × scale(132) pixels, so every row shows without the list scrolling
                    // inside the outer scroll view.
                    int listItemSize = ViewLayoutUtils.scale(132);
                    ViewLayoutUtils.setHeightPx(listArchived, archivedMedications.getMedications().length * listItemSize);
                    archivedAdapter = new SettingMedicationsAdapter(this, archivedMedications.getMedications(), true);
                    listArchived.setAdapter(archivedAdapter);
                    archivedAdapter.notifyDataSetChanged();
                }
            } else {
                // collapsed: only a single row is shown
                if (archivedMedications.getMedications() == null) {
                    ViewLayoutUtils.setHeightPx(listArchived, 0);
                } else if (archivedMedications.getMedications().length > 0) {
                    ViewLayoutUtils.setHeight(listArchived, 132);
                    // The extra argument 1 accompanies the one-row height set above. An empty
                    // array skips the adapter swap and just collapses the list to zero.
                    archivedAdapter = new SettingMedicationsAdapter(this, archivedMedications.getMedications(), true, 1);
                    listArchived.setAdapter(archivedAdapter);
                    archivedAdapter.notifyDataSetChanged();
                } else {
                    ViewLayoutUtils.setHeightPx(listArchived, 0);
                }
            }
        }

        // The label and icon always follow showArchived, even when no data is loaded.
        if (showArchived) {
            txtShowArchivedMedications.setText(getResources().getString(R.string.hide_archived_medications));
            imgShowArchivedMedications.setImageResource(R.mipmap.ic_hide);
        } else {
            imgShowArchivedMedications.setImageResource(R.mipmap.ic_show);
            txtShowArchivedMedications.setText(getResources().getString(R.string.show_archived_medications));
        }
    }

    /**
     * Uses the same sizing rule as the expanded archived list: height is rows × scale(132) pixels,
     * and a null response or null array gives zero height. An empty array also yields zero height
     * but still installs an empty adapter.
     */
    public final void updateCurrentList() {
        if (currentMedications != null) {
            int listItemSize = ViewLayoutUtils.scale(132);
            if (currentMedications.getMedications() == null) {
                ViewLayoutUtils.setHeightPx(listCurrent, 0);
            } else {
                ViewLayoutUtils.setHeightPx(listCurrent, currentMedications.getMedications().length * listItemSize);
                currentAdapter = new SettingMedicationsAdapter(this, currentMedications.getMedications(), false);
                listCurrent.setAdapter(currentAdapter);
                currentAdapter.notifyDataSetChanged();
            }
        } else {
            ViewLayoutUtils.setHeightPx(listCurrent, 0);
        }
    }

    /**
     * isPullRefresh picks the progress indicator: false shows the modal progressDialog, true
     * relies on the pull-to-refresh header. Each is closed by the matching branch in
     * onPostExecute.
     */
    public void loadMedications(final boolean isPullRefresh) {
        final ChildItem currentChild = mAppGlobal.getActiveChild();
        // With no active child nothing is fetched and only the pull spinner is stopped; the dialog
        // has not been shown yet at this point, so it needs no dismissal.
        if (currentChild == null) {
            pull_refresh_scrollview.onRefreshComplete();
            return;
        }

        // Read on the main thread, so the background calls use the child that was active when the
        // load began.
        final String cid = currentChild.getCid();
        if (!isPullRefresh) {
            progressDialog.show();
        }
        // Runs on THREAD_POOL_EXECUTOR rather than the default serial executor, so this load does
        // not queue behind other AsyncTasks.
        new AsyncTask<Void, Void, Boolean>() {
            Medications current;
            Medications archived;

            @Override
            public Boolean doInBackground(Void... voids) {
                // An exception from either call fails the whole load. If the archived call throws
                // after the current one succeeded, current is filled but never applied, because
                // result is false.
                try {
                    // type "1" returns current medications, type "2" archived ones
                    Medications currentMeds = AppHelper.getApi().medicationsClientIdCidTypeMedIdGet("1", mAppGlobal.getClientId(), "0", cid, getAppToken());
                    // A null response keeps the previously loaded list. The lists are kept here and
                    // stored in onPostExecute on the main thread.
                    if (currentMeds != null) {
                        current = currentMeds;
                    }
                    Medications archivedMeds = AppHelper.getApi().medicationsClientIdCidTypeMedIdGet("2", mAppGlobal.getClientId(), "0", cid, getAppToken());
                    if (archivedMeds != null) {
                        archived = archivedMeds;
                    }
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }

            @Override
            public void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                // The indicator is closed whatever the result, so a failed load does not leave a
                // spinner or dialog on screen.
                if (!isPullRefresh) {
                    progressDialog.dismiss();
                } else {
                    pull_refresh_scrollview.onRefreshComplete();
                }

                // A screen the parent has left shows nothing more.
                if (result && isAdded()) {
                    // Only non-null results replace the stored ones, so a null response keeps the
                    // previous list on screen.
                    if (current != null) currentMedications = current;
                    if (archived != null) archivedMedications = archived;
                    // A null or empty array shows the empty-state row in place of the list.
                    if (currentMedications != null) {
                        updateCurrentList();
                        if (currentMedications.getMedications() != null) {
                            if (currentMedications.getMedications().length == 0) {
                                llCurrent.setVisibility(View.GONE);
                                rlCurrentContentEmpty.setVisibility(View.VISIBLE);
                            } else {
                                llCurrent.setVisibility(View.VISIBLE);
                                rlCurrentContentEmpty.setVisibility(View.GONE);
                            }
                        } else {
                            llCurrent.setVisibility(View.GONE);
                            rlCurrentContentEmpty.setVisibility(View.VISIBLE);
                        }
                    }

                    if (archivedMedications != null) {
                        // Passing the current showArchived keeps the user's expanded or collapsed
                        // choice across reloads.
                        updateArchivedList(showArchived);
                        // With 0 archived rows, the empty row shows and the toggle hides. With
                        // exactly 1, the collapsed one-row view already shows everything, so the
                        // toggle hides too; only 2 or more rows show it.
                        if (archivedMedications.getMedications() != null) {
                            if (archivedMedications.getMedications().length == 0) {
                                llArchivedContent.setVisibility(View.GONE);
                                rlArchivedContentEmpty.setVisibility(View.VISIBLE);
                                llShowArchivedMedications.setVisibility(View.GONE);
                            } else if (archivedMedications.getMedications().length == 1) {
                                llArchivedContent.setVisibility(View.VISIBLE);
                                rlArchivedContentEmpty.setVisibility(View.GONE);
                                llShowArchivedMedications.setVisibility(View.GONE);
                            } else {
                                llArchivedContent.setVisibility(View.VISIBLE);
                                rlArchivedContentEmpty.setVisibility(View.GONE);
                                llShowArchivedMedications.setVisibility(View.VISIBLE);
                            }
                        } else {
                            llArchivedContent.setVisibility(View.GONE);
                            rlArchivedContentEmpty.setVisibility(View.VISIBLE);
                            llShowArchivedMedications.setVisibility(View.GONE);
                        }
                    }
                }

            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * pos indexes the medications array of the matching response, the same array handed to that
     * list's adapter, so that response must already be loaded. Archived rows open
     * SettingMedicationArchiveFragment with archiveMode 0, and current rows open
     * SettingMedicationEditFragment; each gets the administered-by name.
     */
    public void openMedicationForm(int pos, boolean isArchived) {
        if (isArchived) {
            SettingMedicationArchiveFragment fragment = new SettingMedicationArchiveFragment();
            fragment.archiveMode = 0;
            fragment.medication = archivedMedications.getMedications()[pos];
            fragment.adminBy = archivedMedications.getAdministered_by();
            ((HomeActivity) getActivity()).openFragment(fragment);
        } else {
            SettingMedicationEditFragment fragment = new SettingMedicationEditFragment();
            fragment.medication = currentMedications.getMedications()[pos];
            fragment.adminByName = currentMedications.getAdministered_by();
            ((HomeActivity) getActivity()).openFragment(fragment);
        }
    }

    /**
     * progressDialog must exist before any load can run, and ButterKnife.bind must come before
     * InitScreen, which reads bound fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_medication_landing, container, false);
        progressDialog = AppHelper.createProgressDialog(getActivity());

        ButterKnife.bind(this, view);
        InitScreen(view);

        // Each new view starts collapsed, even if this fragment instance showed the list expanded
        // before.
        showArchived = false;

        // List Current
        listCurrent.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        // Zero offsets add no spacing between rows, which keeps each row at exactly the height
        // used in the list sizing math.
        listCurrent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 0, 0, 0); // Invisible space
            }
        });
        // With nested scrolling off, the outer pull-to-refresh scroll view handles all scrolling,
        // and the heights set in the update methods keep every row visible.
        listCurrent.setNestedScrollingEnabled(false);

        // List Archived
        listArchived.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        listArchived.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 0, 0, 0); // Invisible space
            }
        });
        listArchived.setNestedScrollingEnabled(false);
        // A pull reloads both lists without the progress dialog.
        pull_refresh_scrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadMedications(true);
            }
        });

        // Without an active child, the title keeps its layout text.
        ChildItem currentChild = mAppGlobal.getActiveChild();
        if (currentChild != null) {
            String name = currentChild.getC_firstname();
            txtMedicationTitleContent.setText(getString(R.string.use_plus_button_medication) + " " + name + ".");
        }

        return view;

    }

    @Override
    public void onResume() {
        // Set before super.onResume(), so the flag is already true while BaseFragment's onResume
        // runs.
        needRefresh = true;
        super.onResume();
    }

    @Override
    public void refreshFragment(boolean hideProcess) {
        loadMedications(!hideProcess);
    }
}
