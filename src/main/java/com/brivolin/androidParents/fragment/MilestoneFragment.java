/*
 * Shows the milestone groups of the current child and the categories of the selected group, all
 * loaded in one request. loadMilestones fetches the data on the thread pool, and on success
 * refreshGroups rebuilds groupNames and selects the first group. The group picker returns a new
 * groupIndex through onActivityResult, which updates the titles, the adapter and the list height,
 * and openCategory opens CategoryFragment for one category. groupNames is built from milestones,
 * and groupIndex indexes both, using -1 when there is no group.
 */
package com.brivolin.androidParents.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.FontHelper;
import app.common.ViewLayoutUtils;
import app.resources.StringIds;
import app.ui.binding.MilestonesBinding;

import adapters.MilestoneCategoryAdapter;

import com.brivolin.androidParents.PickerDialogActivity;
import com.brivolin.androidParents.utils.AppHelper;
import com.brivolin.androidParents.utils.KTCommon;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.droidsdk.model.ChildItem;
import com.brivolin.droidsdk.model.MilestoneCategoryItem;
import com.brivolin.droidsdk.model.MilestoneGetResponse;
import com.brivolin.droidsdk.model.MilestoneGroupItem;

public class MilestoneFragment extends BaseFragment {
    public MilestonesBinding binding;

    public ProgressDialog progressDialog;
    public MilestoneCategoryAdapter adapter;

    /**
     * Last successful response; null until the first load succeeds.
     */
    public MilestoneGetResponse milestones;
    public String[] groupNames;
    /**
     * Index into groupNames and into the response's groups; -1 means no group is available.
     */
    public int groupIndex;
    public int pickerRequestCode = 1001;

    private void InitScreen() {
        FontHelper.setRegularText(binding.txtHeader, 16.0F);
        ViewLayoutUtils.setScaledHeight(binding.rlHeader, 53);

        ViewLayoutUtils.setScaledHeight(binding.rlGroup, 110);
        ViewLayoutUtils.setScaledWidth(binding.rlGroupContent, 318);

        ViewLayoutUtils.setScaledSize(binding.imgGroup, 25);

        FontHelper.setRegularText(binding.txtGroup, 15.0F);
        FontHelper.setRegularText(binding.txtGroupTitle, 20.0F);

        ViewLayoutUtils.setScaledTopMargin(binding.shadowDetails, 30);
        ViewLayoutUtils.setScaledBottomMargin(binding.shadowDetails, 30);
        ViewLayoutUtils.setScaledWidth(binding.llContents, 680);

        ViewLayoutUtils.setScaledHeight(binding.llCategories, 65);
        FontHelper.setRegularText(binding.txtCategories, 17.0F);

        binding.rlGroupContent.setOnClickListener(v -> {
            onPickerButtonClick(v);
        });
    }

    private void onPickerButtonClick(View v) {
        openGroupPicker();
    }

    /**
     * Sends the group names and the current index to the picker; the choice returns under
     * EXTRA_PICKER_CODE with pickerRequestCode.
     */
    public void openGroupPicker() {
        Intent intent = new Intent(getActivity(), PickerDialogActivity.class);
        intent.putExtra("contents", groupNames);
        intent.putExtra("title", getResources().getString(StringIds.milestone_group));
        intent.putExtra("index", groupIndex);

        startActivityForResult(intent, pickerRequestCode);
    }


    /**
     * Looks up category nIndex of the selected group; it throws unless milestones is loaded and
     * groupIndex is not -1.
     */
    public void openCategory(int nIndex) {
        MilestoneCategoryItem categoryItem = milestones.getGroups_categories()[groupIndex].getCategories()[nIndex];
        if (categoryItem != null) {
            CategoryFragment fragment = CategoryFragment.newInstance(categoryItem);
            mParentActivity.showFragment(fragment);
        }
    }

    /**
     * Returns without showing the dialog when no child is selected.
     */
    public void loadMilestones() {

        ChildItem item = mAppGlobal.getCurrentChild();
        if (item == null) {
            return;
        }
        String cid = item.getCid();
        progressDialog.show();

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    MilestoneGetResponse response;

                    String token = getAppToken();
                    response = AppHelper.getApiClient().milestonesClientIdCidTypeCatIdIndicatorIdGet("1", mAppGlobal.getClientId(), "0", cid, "0", token);

                    runOnParentUiThread(() -> {
                        progressDialog.dismiss();
                        if (response != null) {
                            if (response.getStatus().equals("403")) {
                                KTCommon.Companion.handleForbidden(getContext(), getView());
                            } else if (response.getStatus().equals("1")) {
                                milestones = response;

                                refreshGroups();
                            } else {
                                // Other statuses show the server's error message in an alert with
                                // request code 2001, and confirming it moves to the feed screen in
                                // onActivityResult.
                                Intent intent = new Intent(getActivity(), MyAlertView.class);
                                intent.putExtra("title", getResources().getString(StringIds.alert_));
                                intent.putExtra("content", response.getErr_msg());
                                intent.putExtra("ok", getResources().getString(StringIds.ok).toUpperCase());
                                intent.putExtra("cancel", getResources().getString(StringIds.cancel).toUpperCase());
                                intent.putExtra("style", "alert");

                                startActivityForResult(intent, 2001);
                            }
                        }
                    });

                } catch (Exception e) {
                    // On an exception the dialog is dismissed and the stack trace printed;
                    // milestones keeps its previous value.
                    progressDialog.dismiss();
                    e.printStackTrace();
                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * Rebuilds groupNames from the response and resets the selection. Example: three groups give
     * three names and groupIndex 0, while zero groups give groupIndex -1 and blank titles. Nothing
     * changes if the response or its group array is null.
     */
    public final void refreshGroups() {
        if (milestones != null) {
            if (milestones.getGroups_categories() != null) {
                groupNames = new String[milestones.getGroups_categories().length];
                for (int i = 0; i < milestones.getGroups_categories().length; i++) {
                    groupNames[i] = milestones.getGroups_categories()[i].getGroup_name();
                }
                if (groupNames.length > 0) {
                    groupIndex = 0;
                    // Text updates are skipped when the view is gone, but groupIndex still
                    // changes.
                    if (binding != null) {
                        binding.txtGroupTitle.setText(groupNames[0]);
                        binding.txtCategories.setText(groupNames[groupIndex] + " " + getResources().getString(StringIds.categories));
                    }
                } else {
                    groupIndex = -1;
                    if (binding != null) {
                        binding.txtGroupTitle.setText("");
                        binding.txtCategories.setText("");
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sizes the category list at scale(89) per category, so 4 categories make it 4 × scale(89)
     * tall; with no group or no categories the height is 0.
     */
    public final void updateListHeight() {
        int nHeight = ViewLayoutUtils.scale(89);

        if (groupIndex == -1) {
            ViewLayoutUtils.setHeight(binding.listCategories, 0);
        } else {
            MilestoneGroupItem item = milestones.getGroups_categories()[groupIndex];
            if (item.getCategories() == null) {
                ViewLayoutUtils.setHeight(binding.listCategories, 0);
            } else {
                ViewLayoutUtils.setHeight(binding.listCategories, item.getCategories().length * nHeight);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == pickerRequestCode) {
                // Defaults to 0 when the extra is missing; groupNames must have an entry at that
                // index.
                groupIndex = data.getIntExtra(PickerDialogActivity.EXTRA_PICKER_CODE, 0);

                binding.txtGroupTitle.setText(groupNames[groupIndex]);

                adapter.notifyDataSetChanged();
                updateListHeight();

                binding.txtCategories.setText(groupNames[groupIndex] + " " + getResources().getString(StringIds.categories));

            } else if (requestCode == 2001) {
                // Confirming the error alert from loadMilestones opens a new FeedFragment.
                FeedFragment fragment = new FeedFragment();
                mParentActivity.showFragment(fragment);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MilestonesBinding.inflate(inflater, container, false);

        InitScreen();

        progressDialog = AppHelper.showProgressDialog(getActivity());

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        binding.listCategories.setLayoutManager(layoutManager);
        binding.listCategories.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 0, 0, 0);
            }
        });

        // Starts with no group and no names, so the picker is empty until the first load succeeds.
        groupIndex = -1;
        groupNames = new String[0];

        loadMilestones();

        // The adapter is assigned after loadMilestones starts; refreshGroups in the load callback
        // calls notifyDataSetChanged on it.
        adapter = new MilestoneCategoryAdapter(this);

        binding.listCategories.setAdapter(adapter);

        return binding.getRoot();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pads the scroll view clear of the side and bottom system bars, leaves the top at 0, and
        // consumes the insets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollView, (v, windowInsets) -> {
            Insets systemBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBarInsets.left, 0, systemBarInsets.right, systemBarInsets.bottom);
            return WindowInsetsCompat.CONSUMED;
        });
    }

    @Override
    public void refreshFragment(boolean showProgress) {
        // showProgress is not used, because loadMilestones shows the dialog whenever a child is
        // selected.
        needRefresh = false;
        loadMilestones();
    }
}
