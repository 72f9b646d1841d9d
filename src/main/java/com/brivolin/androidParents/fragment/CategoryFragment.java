/*
 * Shows one milestone category's name and progress, then loads that category's indicators for the
 * current child into a one-column list. newInstance stores the category in the arguments under
 * "KEY_DATA", and onCreateView reads it back. onCreateView then styles the screen and attaches the
 * adapter while the indicator array is still empty. It then starts a background request whose
 * response is handled on the UI thread. A status of "1" replaces the indicators array and
 * refreshes the adapter, "403" goes to the forbidden handler, and any other status opens an alert
 * activity. Tapping an indicator pushes a detail fragment, and back pops the fragment stack.
 */
package com.brivolin.androidParents.fragment;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FragmentMilestoneDetailBinding;

import com.brivolin.androidParents.utils.AppHelper;
import com.brivolin.androidParents.utils.KTCommon;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.droidsdk.model.ChildItem;
import com.brivolin.droidsdk.model.MilestoneCategoryItem;
import com.brivolin.droidsdk.model.MilestoneGetResponse;
import com.brivolin.droidsdk.model.MilestoneIndicator;

import app.common.FontHelper;
import app.common.ViewLayoutUtils;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import androidx.core.graphics.Insets;

import app.resources.StringIds;

import adapters.MilestoneIndicatorAdapter;

public class CategoryFragment extends BaseFragment {

    /**
     * Inflated in onCreateView and set to null in onDestroyView, so it can only be used while the
     * view exists.
     */
    public FragmentMilestoneDetailBinding binding;
    public MilestoneCategoryItem category;
    /**
     * The whole array is replaced when a load succeeds, and onIndicatorClicked indexes into it, so
     * positions given there must refer to the current array.
     */
    public MilestoneIndicator[] indicators;
    public ProgressDialog progressDialog;
    public MilestoneIndicatorAdapter indicatorAdapter;

    /**
     * Reads binding fields, so it must run after inflation; it sizes the header, the shadow
     * margins, the content width and the category row through ViewLayoutUtils, then sets the font
     * sizes.
     */
    private void InitScreen(){
        FontHelper.setRegularText(binding.headerText, 16.f);
        ViewLayoutUtils.setScaledHeight(binding.headerLayout, 53);
        ViewLayoutUtils.setScaledTopMargin(binding.detailsShadow, 30);
        ViewLayoutUtils.setScaledBottomMargin(binding.detailsShadow, 30);
        ViewLayoutUtils.setScaledWidth(binding.contentsLayout, 680);
        ViewLayoutUtils.setScaledHeight(binding.categoryLayout, 65);
        FontHelper.setRegularText(binding.categoryText, 17.f);
        FontHelper.setRegularText(binding.categoryPercentText, 15.f);

        // listeners
        binding.backLayout.setOnClickListener(v -> onBackClicked(v));
    }

    private void onBackClicked(View v) {
        actionBack();
    }

    /**
     * Pads left, right and bottom by the system bar sizes and leaves the top at zero. Returning
     * CONSUMED stops the insets from reaching child views.
     */
    private static WindowInsetsCompat applyInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(bars.left, 0, bars.right, bars.bottom);
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * The category goes into the arguments bundle rather than a field so that onCreateView can
     * read it back under the same "KEY_DATA" key.
     */
    public static CategoryFragment newInstance(MilestoneCategoryItem category) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putParcelable("KEY_DATA", category);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * idx is a position in the current indicators array; for example idx 2 opens the detail screen
     * for the third indicator returned by the last successful load.
     */
    public void onIndicatorClicked(int idx) {
        MilestoneIndicator indicator = indicators[idx];
        MilestoneDetailFragment milDetail = MilestoneDetailFragment.newInstance(category, indicator);
        mParentActivity.pushFragment(milDetail);
    }

    public void actionBack() {
        mParentActivity.popFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMilestoneDetailBinding.inflate(inflater, container, false);

        Bundle args = getArguments();
        if (args != null) {
            category = args.getParcelable("KEY_DATA");
        }

        InitScreen();
        // The dialog is created here but shown only once a current child is known and the request
        // is about to start.
        progressDialog = AppHelper.showProgressDialog(getActivity());

        // A grid with a span count of 1 lays the indicators out as a single column.
        binding.categoryList.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        binding.categoryList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view,
                          RecyclerView parent, RecyclerView.State state) {
                // Zero offsets on every side, so rows sit flush against each other.
                outRect.set(0, 0, 0, 0);
            }
        });
        // Starts empty so the adapter has a valid, zero-length array before the response arrives.
        indicators = new MilestoneIndicator[0];
        //list item
        indicatorAdapter = new MilestoneIndicatorAdapter(this);
        binding.categoryList.setAdapter(indicatorAdapter);
        binding.categoryText.setText(category.getCategoryName());
        // Builds text such as "3/10(30%)" from the completed count, the total count and the
        // percentage.
        binding.categoryPercentText.setText(category
                .getIndicatorComplete() + "/" + category.getIndicatorCount() + "(" + category.getPercentComplete() + "%)");

        ///////////////////////////////////////
        //
        //      Loading Milestones
        //
        ///////////////////////////////////////
        ChildItem mChild = mAppGlobal.getCurrentChild();
        // With no current child, no request is made and the list stays empty.
        if(mChild==null)
        {
            return binding.getRoot();
        }
        String cid=mChild.getCid();
        progressDialog.show();
        // Runs on the thread pool executor, so this request does not wait behind other AsyncTasks
        // in the serial queue.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    final MilestoneGetResponse response = AppHelper.getApiClient()
                            .milestonesClientIdCidTypeCatIdIndicatorIdGet(
                                    "2", mAppGlobal.getClientId(), category.getId(), cid, "0", getAppToken());
                    // The response is handed to the UI thread because handling it touches the
                    // dialog, the adapter and other views.
                    runOnParentUiThread(() -> onMilestonesLoaded(response));
                } catch (Exception e) {
                    // On any exception the dialog is dismissed and no message is shown.
                    runOnParentUiThread(() -> progressDialog.dismiss());
                }
                return null;
            }

            private void onMilestonesLoaded(final MilestoneGetResponse response) {
                progressDialog.dismiss();
                if (response != null) {
                    if (response.getStatus().equals("403")) {
                        KTCommon.Companion.handleForbidden(getContext(),getView());
                    } else if (response.getStatus().equals("1")) {

                        // A null indicator array from the server becomes an empty one, so the
                        // adapter always sees a non-null array.
                        if (response.getMilestones_indicators() != null)
                            indicators = response.getMilestones_indicators();
                        else
                            indicators = new MilestoneIndicator[0];

                        indicatorAdapter.notifyDataSetChanged();
                    } else {
                        Intent intent = new Intent(getActivity(), MyAlertView.class);
                        intent.putExtra("title", getResources().getString(StringIds.alert_));
                        intent.putExtra("content", response.getErr_msg());
                        intent.putExtra("ok", getResources().getString(StringIds.ok).toUpperCase());
                        intent.putExtra("cancel", getResources().getString(StringIds.cancel).toUpperCase());
                        intent.putExtra("style", "alert");
                        startActivityForResult(intent, 2001);
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding reference so the fragment does not keep the destroyed view hierarchy
        // alive.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Apply system bar insets as padding
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollView, (v, insets) -> applyInsets(v, insets));
    }
}
