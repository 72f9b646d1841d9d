/*
 * Shows the selected child's active and archived medications in two fixed-height lists inside one
 * scroll view, and opens the add, edit and detail screens from them. loadMedications fetches both
 * lists off the main thread. Back on the main thread it keeps the newest non-null results in
 * activeMedications and archivedMedications. populateActiveList and updateArchivedList then size
 * each list from its row count and attach a new MedicationAdapter. showArchived is shared by the
 * toggle row and the reload path, so a refresh keeps the archived list expanded or collapsed as it
 * was. openMedicationDetail takes a row index into the same arrays the adapters were built from.
 */
package com.brivolin.androidParents.fragment;

import android.app.ProgressDialog;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.MedicationAdapter;

import app.ui.binding.SettingsMedicationLandingBinding;

import app.common.DensityUtils;
import app.common.FontHelper;
import app.common.ViewLayoutUtils;

import app.resources.DrawableIds;
import app.resources.StringIds;

import com.brivolin.androidParents.utils.KTCommon;
import com.brivolin.androidParents.utils.AppHelper;
import com.brivolin.droidsdk.model.AuthenticateSettingItem;
import com.brivolin.droidsdk.model.ChildItem;
import com.brivolin.droidsdk.model.Medications;

import java.util.List;

public class MedicationsFragment extends BaseFragment2 {

    /**
     * Set in onCreateView and nulled in onDestroyView; the load callback checks it for null before
     * touching views, since the view can be destroyed while a request is running.
     */
    public SettingsMedicationLandingBinding binding;

    public final int limit = 15;
    /**
     * Response for request type "1". It is replaced only by a successful load whose own response
     * was non-null, so a failed or partial reload keeps the old list.
     */
    public Medications activeMedications;
    /**
     * Response for request type "2", replaced under the same rule as activeMedications.
     */
    public Medications archivedMedications;
    /**
     * True shows every archived row and false shows only one. It is reset to false in each
     * onCreateView.
     */
    public boolean showArchived;
    public MedicationAdapter activeAdapter;
    public MedicationAdapter archivedAdapter;
    /**
     * Created in onCreateView, shown only by non-gentle loads, and dismissed by those loads or in
     * onDestroyView.
     */
    public ProgressDialog progressDialog;

    /**
     * Applies fixed sizes and fonts to the header, cards and list headers, then sets the add
     * button's visibility from the authenticate settings and wires the three click handlers.
     */
    private void InitScreen() {
        // header
        FontHelper.setRegularText(binding.txtHeader, 16f);
        ViewLayoutUtils.setHeight(binding.rlHeader, 53);

        // medication title
        ViewLayoutUtils.setMarginTop(binding.shadowMedicationTitle, 30);
        ViewLayoutUtils.setMarginBottom(binding.shadowMedicationTitle, 30);
        ViewLayoutUtils.setSize(binding.llMedicationTitle, 680, 165);
        FontHelper.setBoldText(binding.txtMedicationTitle, 15f);
        FontHelper.setRegularText(binding.txtMedicationTitleContent, 15f);

        // medication content
        ViewLayoutUtils.setMarginBottom(binding.shadowMedicationContent, 30);
        ViewLayoutUtils.setWidth(binding.llMedicationContent, 680);

        // current medications
        FontHelper.setMediumText(binding.txtCurrentMedication, 15f);
        ViewLayoutUtils.setHeight(binding.llCurrentMedication, 94);

        // current content empty
        ViewLayoutUtils.setHeight(binding.rlCurrentContentEmpty, 135);
        FontHelper.setRegularText(binding.txtCurrentContentEmpty, 15f);

        // archived medications
        ViewLayoutUtils.setMarginBottom(binding.shadowArchivedContent, 30);
        ViewLayoutUtils.setWidth(binding.llArchivedmedications, 680);
        FontHelper.setMediumText(binding.txtArchivedMedications, 15f);
        ViewLayoutUtils.setHeight(binding.llArchivedmedicationsHeader, 94);

        // show archived medications
        ViewLayoutUtils.setHeight(binding.llShowArchivedMedications, 114);
        FontHelper.setRegularText(binding.txtShowArchivedMedications, 17f);

        // archived content empty
        ViewLayoutUtils.setHeight(binding.rlArchivedContentEmpty, 135);
        FontHelper.setRegularText(binding.txtArchivedContentEmpty, 15f);

        // add button
        ViewLayoutUtils.setMinWidth(binding.addBtn, 120);

        // Only the first setting of type 1 named "Medications" decides the add button. Status "1"
        // makes it visible, and any other status makes it INVISIBLE, which hides it but keeps its
        // layout space. With no matching setting, or no settings list, the layout's own visibility
        // stays.
        List<AuthenticateSettingItem> array = mAppGlobal.getAuthenticateSettings();
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                AuthenticateSettingItem item = array.get(i);
                if (item.getType() == 1 && "Medications".equals(item.getName())) {
                    if ("1".equals(item.getStatus()))
                        binding.addBtn.setVisibility(View.VISIBLE);
                    else
                        binding.addBtn.setVisibility(View.INVISIBLE);
                    break;
                }
            }
        }
        binding.addBtn.setOnClickListener(v -> onAddButtonClicked(v));
        binding.llShowArchivedMedications.setOnClickListener(v -> toggleArchived());
        binding.btnBack.setOnClickListener(v -> actionBack());
    }

    public MedicationsFragment() {
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflated with attachToRoot false, because the fragment returns the root and the
        // container attaches it.
        binding = SettingsMedicationLandingBinding.inflate(inflater, container, false);

        progressDialog = AppHelper.showProgressDialog(getActivity());

        InitScreen();

        // Reset here so that a recreated view starts with the archived list collapsed, even when
        // the fragment instance itself survived.
        showArchived = false;
        // Both lists are one-column grids with zero item offsets, so no spacing is added on top of
        // the row heights assumed when the lists are sized.
        binding.listCurrent.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        binding.listCurrent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 0, 0, 0);
            }
        });
        // Nested scrolling is off because each list is given its full content height, so the outer
        // scroll view does all the scrolling.
        binding.listCurrent.setNestedScrollingEnabled(false);
        binding.listArchived.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        binding.listArchived.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 0, 0, 0);
            }
        });
        binding.listArchived.setNestedScrollingEnabled(false);

        // A pull starts a gentle load, which uses the refresh spinner instead of the blocking
        // dialog.
        binding.pullToRefresh.setOnRefreshListener(() -> onRefresh());

        ChildItem item = mAppGlobal.getSelectedChild();
        if (item != null) {
            String childName = item.getFirstName();
            // With no selected child this text keeps whatever the layout defines.
            binding.txtMedicationTitleContent.setText(getString(StringIds.use_plus_button_medication) + " " + childName + ".");
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissed here so a dialog shown by an unfinished load does not outlive the view.
        // binding is nulled last, so a later onPostExecute skips all view work.
        if (progressDialog != null) progressDialog.dismiss();
        binding = null;
    }

    @Override
    public void onResume() {
        // Set before the superclass call, so the flag is already true while the superclass's
        // resume logic runs.
        needRefresh = true;
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);



        // ScrollView: bottom + horizontal
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollView, (v, insets) -> {
            // Only the left, right and bottom system-bar insets become padding, and the top stays
            // 0. Consuming the insets stops them from being applied again further down the
            // hierarchy.
            Insets sb = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(sb.left, 0, sb.right, sb.bottom);
            return WindowInsetsCompat.CONSUMED;
        });

        // FAB: dp spacing + insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.addBtn, (v, insets) -> {
            Insets sb = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            // Each margin is 15 dp plus the bar inset on that side. For example, if dpToPx(15)
            // gives 45 px and the bottom bar inset is 48 px, bottomMargin = 45 + 48 = 93 px.
            // Without a context the spacing is 0 and only the inset remains.
            int fab = getContext() != null ? DensityUtils.DensityConverter.dpToPx(15f, getContext()) : 0;
            mlp.rightMargin = fab + sb.right;
            mlp.bottomMargin = fab + sb.bottom;
            v.setLayoutParams(mlp);
            return WindowInsetsCompat.CONSUMED;
        });
    }

    private void onAddButtonClicked(View v) {
        openAddMedicationPage();
    }

    private void onRefresh() {
        loadMedications(true);
    }

    /**
     * withLoading is inverted into gentle. True shows the blocking dialog, and false loads without
     * it.
     */
    @Override
    public void refreshFragment(boolean withLoading) {
        loadMedications(!withLoading);
    }

    public void openAddMedicationPage() {
        // administered_by comes from the active response if loaded, otherwise from the archived
        // one, and stays "" when neither has loaded yet.
        String administered_by = "";
        if (activeMedications != null)
            administered_by = activeMedications.getAdministered_by();
        else if (archivedMedications != null)
            administered_by = archivedMedications.getAdministered_by();

        MedicationAdminFragment addMedicationFragment = MedicationAdminFragment.newInstance(administered_by);
        mParentActivity.pushFragment(addMedicationFragment);
    }

    public void toggleArchived() {
        // updateArchivedList stores the flipped value and redraws the list and the toggle row.
        updateArchivedList(!showArchived);
    }

    /**
     * Sets the active list's height to count × 132 dp so every row is laid out inside the scroll
     * view; for example, 3 medications give 396 dp. A missing response or a null array sets the
     * height to 0.
     */
    public final void populateActiveList () {
        if (activeMedications != null) {
            int height = ViewLayoutUtils.dpToPx(132);
            if (activeMedications.getMedications() == null) {
                ViewLayoutUtils.setHeightPx(binding.listCurrent, 0);
            }
            else {
                ViewLayoutUtils.setHeightPx(binding.listCurrent,activeMedications.getMedications().length * height);
                // A new adapter is built on every call instead of updating the old one, so it
                // always wraps the current array.
                activeAdapter = new MedicationAdapter(this, activeMedications.getMedications(), false);
                binding.listCurrent.setAdapter(activeAdapter);
                activeAdapter.notifyDataSetChanged();
            }
        }
        else {
            ViewLayoutUtils.setHeightPx(binding.listCurrent, 0);
        }
    }

    /**
     * Does nothing without a selected child. Requests type "1" and then type "2", which feed the
     * active and archived lists. A "403" from either stops the load and keeps the previous data.
     * A null result keeps the previous data. Any exception yields false.
     */
    public void loadMedications(boolean gentle) {
        ChildItem item = mAppGlobal.getSelectedChild();
        if (item == null) {
            if (binding != null) binding.pullToRefresh.setRefreshing(false);
            return;
        }

        String cid = item.getCid();

        // The task captures gentle. onPostExecute uses it to decide whether to dismiss the dialog
        // or stop the pull spinner.
        if (!gentle) progressDialog.show();

        // Results are held in the task's own fields and copied to the fragment only on the main
        // thread, so the views never see a half-finished load.
        new AsyncTask<Void, Void, Boolean>() {
            Medications active;
            Medications archived;

            @Override
            protected Boolean doInBackground(Void... params) {
                try {
                    // Type "1" with medication id "0" feeds the active list. A 403 here returns
                    // before the archived request is made.
                    Medications result = AppHelper.getApiClient().medicationsClientIdCidTypeMedIdGet(
                            "1", mAppGlobal.getClientId(), "0", cid, getAppToken());
                    if (result != null) {
                        if (result.getStatus().equals("403")) {
                            KTCommon.Companion.handleForbidden(getContext(), getView());
                            return false;
                        }
                        // Kept here and stored in onPostExecute on the main thread.
                        active = result;
                    }

                    // This second request runs only if the first one neither returned 403 nor
                    // threw.
                    result = AppHelper.getApiClient().medicationsClientIdCidTypeMedIdGet(
                            "2", mAppGlobal.getClientId(), "0", cid, getAppToken());
                    if (result != null) {
                        if (result.getStatus().equals("403")) {
                            KTCommon.Companion.handleForbidden(getContext(), getView());
                            return false;
                        }
                        archived = result;
                    }

                    return true;

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return false;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);

                // The pull spinner is stopped only for gentle loads; a non-gentle load only
                // dismisses the dialog.
                if (!gentle)
                    MedicationsFragment.this.progressDialog.dismiss();
                else if (binding != null)
                    binding.pullToRefresh.setRefreshing(false);

                // Each list is replaced only when its own response was non-null, so a null
                // response for one type leaves that type's earlier data in place.
                if (result) {
                    if (active != null) activeMedications = active;
                    if (archived != null) archivedMedications = archived;
                }

                // the view may have been destroyed while loading
                if (result && binding != null) {
                    // A null array or zero rows shows the empty message; otherwise the list card
                    // is shown.
                    if (activeMedications != null) {
                        populateActiveList();
                        if (activeMedications.getMedications() == null) {
                            binding.llCurrent.setVisibility(View.GONE);
                            binding.rlCurrentContentEmpty.setVisibility(View.VISIBLE);
                        } else if (activeMedications.getMedications().length == 0) {
                            binding.llCurrent.setVisibility(View.GONE);
                            binding.rlCurrentContentEmpty.setVisibility(View.VISIBLE);
                        } else {
                            binding.llCurrent.setVisibility(View.VISIBLE);
                            binding.rlCurrentContentEmpty.setVisibility(View.GONE);
                        }
                    }
                    // Archived states: no rows shows the empty message and hides the toggle.
                    // Exactly one row is shown without a toggle, because the collapsed view
                    // already displays one row. Two or more rows show the toggle.
                    // updateArchivedList(showArchived) reapplies the current choice to the new
                    // data.
                    if (archivedMedications != null) {
                        updateArchivedList(showArchived);
                        if (archivedMedications.getMedications() == null) {
                            binding.llArchivedContent.setVisibility(View.GONE);
                            binding.rlArchivedContentEmpty.setVisibility(View.VISIBLE);
                            binding.llShowArchivedMedications.setVisibility(View.GONE);
                        } else if (archivedMedications.getMedications().length == 0) {
                            binding.llArchivedContent.setVisibility(View.GONE);
                            binding.rlArchivedContentEmpty.setVisibility(View.VISIBLE);
                            binding.llShowArchivedMedications.setVisibility(View.GONE);
                        } else if (archivedMedications.getMedications().length == 1) {
                            binding.llArchivedContent.setVisibility(View.VISIBLE);
                            binding.rlArchivedContentEmpty.setVisibility(View.GONE);
                            binding.llShowArchivedMedications.setVisibility(View.GONE);
                        } else {
                            binding.llArchivedContent.setVisibility(View.VISIBLE);
                            binding.rlArchivedContentEmpty.setVisibility(View.GONE);
                            binding.llShowArchivedMedications.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Stores the flag, resizes and rebinds the archived list, then sets the toggle's label and
     * icon. With 4 archived items, expanded is 4 × 132 = 528 dp and collapsed is 132 dp. The label
     * and icon update even when no archived data has loaded, and binding must be non-null.
     */
    public void updateArchivedList(boolean showArchived) {
        this.showArchived = showArchived;

        if (archivedMedications != null) {
            if (showArchived) {
                if (archivedMedications.getMedications() == null) {
                    ViewLayoutUtils.setHeightPx(binding.listArchived, 0);
                } else {
                    int height = ViewLayoutUtils.dpToPx(132);
                    ViewLayoutUtils.setHeightPx(binding.listArchived, archivedMedications.getMedications().length * height);
                    archivedAdapter = new MedicationAdapter(this, archivedMedications.getMedications(), true);
                    binding.listArchived.setAdapter(archivedAdapter);
                    archivedAdapter.notifyDataSetChanged();
                }
            } else {
                if (archivedMedications.getMedications() == null) {
                    ViewLayoutUtils.setHeightPx(binding.listArchived, 0);
                } else if (archivedMedications.getMedications().length > 0) {
                    ViewLayoutUtils.setHeightPx(binding.listArchived, ViewLayoutUtils.dpToPx(132));
                    // The collapsed adapter gets the full array plus a trailing 1, while the list
                    // height is set for one row only.
                    archivedAdapter = new MedicationAdapter(this, archivedMedications.getMedications(), true, 1);
                    binding.listArchived.setAdapter(archivedAdapter);
                    archivedAdapter.notifyDataSetChanged();
                } else {
                    ViewLayoutUtils.setHeightPx(binding.listArchived, 0);
                }
            }
        }

        if (this.showArchived) {
            binding.txtShowArchivedMedications.setText(getResources().getString(StringIds.hide_archived_medications));
            binding.imgShowArchivedMedications.setImageResource(DrawableIds.ic_hide);
        } else {
            binding.imgShowArchivedMedications.setImageResource(DrawableIds.ic_show);
            binding.txtShowArchivedMedications.setText(getResources().getString(StringIds.show_archived_medications));
        }
    }
    
    /**
     * row indexes the array that the matching adapter was built from. Archived rows open
     * MedicationDetailFragment and active rows open MedicationEditFragment. The chosen Medications
     * must be loaded and row must be in range, or the lookup throws.
     */
    public void openMedicationDetail(int row, boolean archived)
    {
        if (archived) {
            MedicationDetailFragment medicationDetailFragment = MedicationDetailFragment.newInstance(archivedMedications.getAdministered_by(), archivedMedications.getMedications()[row]);
            mParentActivity.pushFragment(medicationDetailFragment);
        }
        else {
            MedicationEditFragment editMedicationFragment = MedicationEditFragment.newInstance(activeMedications.getAdministered_by(), activeMedications.getMedications()[row]);
            mParentActivity.pushFragment(editMedicationFragment);
        }
    }

    public void actionBack() {
        mParentActivity.goBack();
    }
}
