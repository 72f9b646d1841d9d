/*
 * Shows a child's milestone groups. reloadPage fetches the groups in the background for the
 * current child and stores the response, and populateGroups turns the group list into picker names
 * and selects the first group. The selected group index drives the header texts, the category list
 * height and which category openCategory opens; -1 means nothing is selected. Picking another
 * group goes through PickerDialogActivity and comes back in onActivityResult. A server error shows
 * an alert, and confirming that alert switches to the news feed.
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
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivolin.androidParents.HomeActivity;
import com.brivolin.androidParents.PickerDialogActivity;
import com.brivolin.androidParents.R;
import com.brivolin.androidParents.adapters.MilestoneCategoryAdapter;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.droidsdk.model.ChildItem;
import com.brivolin.droidsdk.model.MilestoneCategoryItem;
import com.brivolin.droidsdk.model.MilestoneGetResponse;
import com.brivolin.droidsdk.model.MilestoneGroupItem;

import com.brivolin.androidParents.utils.AppHelper;
import app.common.ViewLayoutUtils;
import app.common.FontHelper;

public class MilestonesFragment extends BaseFragment {
  @BindView(R.id.listCategories)
  public RecyclerView listCategories;

  @BindView(R.id.txtCategories)
  public TextView txtCategories;

  /**
   * Index into the response's groups_categories; it is -1 before a load or when there are no
   * groups. openCategory, updateCategoriesHeight and onActivityResult index with it.
   */
  public int selectedGroupIndex;

  /**
   * Request code for the group picker, compared in onActivityResult.
   */
  public int groupPickerRequestCode = 1001;

  /**
   * Picker labels in response order, so entry i names group i.
   */
  public String[] groupNames;

  public MilestoneCategoryAdapter categoryAdapter;

  /**
   * Last response whose status was "1"; null until the first successful load.
   */
  public MilestoneGetResponse milestoneResponse;

  public ProgressDialog progressDialog;

  @BindView(R.id.txtGroupTitle)
  public TextView txtGroupTitle;

  @BindView(R.id.txtHeader)
  public TextView txtHeader;

  /**
   * Used by the result runnables in reloadPage to reach the dialog.
   */
  public static ProgressDialog getProgressDialog(MilestonesFragment fragment) {
    return fragment.progressDialog;
  }

  public static void refreshGroups(MilestonesFragment fragment) {
    fragment.populateGroups();
  }

  /**
   * Applies scaled heights, widths, margins and text sizes to the header, the group box and the
   * category strip.
   */
  public final void InitScreen(View rootView) {
    FontHelper.setTextSize(this.txtHeader, 16.0F);

    ViewLayoutUtils.setScaledHeight(rootView.findViewById(R.id.rlHeader), 53);

    ViewLayoutUtils.setScaledHeight(rootView.findViewById(R.id.rlGroup), 110);
    ViewLayoutUtils.setScaledWidth(rootView.findViewById(R.id.rlGroupContent), 318);

    ViewLayoutUtils.setScaledSize(rootView.findViewById(R.id.imgGroup), 25);

    FontHelper.setTextSize(rootView.findViewById(R.id.txtGroup), 15.0F);
    FontHelper.setTextSize(this.txtGroupTitle, 20.0F);

    ViewLayoutUtils.setScaledTopMargin(rootView.findViewById(R.id.shadowDetails), 30);
    ViewLayoutUtils.setScaledBottomMargin(rootView.findViewById(R.id.shadowDetails), 30);

    ViewLayoutUtils.setScaledWidth(rootView.findViewById(R.id.llContents), 680);
    ViewLayoutUtils.setScaledHeight(rootView.findViewById(R.id.llCategories), 65);

    FontHelper.setTextSize(this.txtCategories, 17.0F);
  }

  /**
   * Bound to clicks on the group box by the generated binding. The picker receives all names, a
   * title and the current index to preselect.
   */
  @OnClick
  public void actionGroupSelection() {
    Intent intent = new Intent(getActivity(), PickerDialogActivity.class);
    intent.putExtra("contents", this.groupNames);
    intent.putExtra("title", getResources().getString(R.string.milestone_group));
    intent.putExtra("index", this.selectedGroupIndex);
    startActivityForResult(intent, this.groupPickerRequestCode);
  }

  /**
   * position is a row in the selected group's categories, so a response must be loaded and a group
   * selected before a row can be opened; a null entry is ignored.
   */
  public void openCategory(int position) {
    MilestoneCategoryItem milestoneCategoryItem = this.milestoneResponse.getGroups_categories()[this.selectedGroupIndex].getCategories()[position];
    if (milestoneCategoryItem != null) {
      CategoryFragment milestoneDetailFragment = CategoryFragment.newInstance(milestoneCategoryItem);
      ((HomeActivity)getActivity()).showFragment(milestoneDetailFragment);
    }
  }

  /**
   * Rebuilds groupNames from the stored response and selects the first group. For example, groups
   * A and B give names [A, B], index 0, and a category header of "A", a space, then the categories
   * string. With zero groups the index becomes -1 and both texts are cleared. Nothing changes when
   * there is no response or no group array.
   */
  public final void populateGroups() {
    MilestoneGetResponse milestoneGetResponse = this.milestoneResponse;
    if (milestoneGetResponse != null && milestoneGetResponse.getGroups_categories() != null) {
      this.groupNames = new String[this.milestoneResponse.getGroups_categories().length];
      for (int i = 0; i < this.milestoneResponse.getGroups_categories().length; i++)
        this.groupNames[i] = this.milestoneResponse.getGroups_categories()[i].getGroup_name(); 
      String[] arrayOfString = this.groupNames;
      if (arrayOfString.length > 0) {
        this.selectedGroupIndex = 0;
        this.txtGroupTitle.setText(arrayOfString[0]);
        TextView textView = this.txtCategories;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.groupNames[this.selectedGroupIndex]);
        stringBuilder.append(" ");
        stringBuilder.append(getResources().getString(R.string.categories));
        textView.setText(stringBuilder.toString());
      } else {
        this.selectedGroupIndex = -1;
        this.txtGroupTitle.setText("");
        this.txtCategories.setText("");
      } 
      // updateCategoriesHeight reads the new selectedGroupIndex, so it runs after the index is
      // set.
      this.categoryAdapter.notifyDataSetChanged();
      updateCategoriesHeight();
    } 
  }

  /**
   * Sizes the category list to hold every row of the selected group: the row count times
   * scaledPixels(89), so 4 categories give 4 × scaledPixels(89). The list collapses to 0 when no
   * group is selected or the group has no category array.
   */
  public final void updateCategoriesHeight() {
    int i = ViewLayoutUtils.scaledPixels(89);
    if (this.selectedGroupIndex == -1) {
      ViewLayoutUtils.setHeight(this.listCategories, 0);
    } else {
      MilestoneGroupItem milestoneGroupItem = this.milestoneResponse.getGroups_categories()[this.selectedGroupIndex];
      if (milestoneGroupItem.getCategories() == null) {
        ViewLayoutUtils.setHeight(this.listCategories, 0);
      } else {
        ViewLayoutUtils.setHeight(this.listCategories, milestoneGroupItem.getCategories().length * i);
      } 
    } 
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // -1 is Activity.RESULT_OK; cancelled or other results are ignored.
    if (resultCode == -1)
      if (requestCode == this.groupPickerRequestCode) {
        // The picked index replaces resultCode and defaults to 0 when the extra is absent; it must
        // lie within groupNames.
        resultCode = data.getIntExtra(PickerDialogActivity.EXTRA_PICKER_CODE, 0);
        this.selectedGroupIndex = resultCode;
        this.txtGroupTitle.setText(this.groupNames[resultCode]);
        this.categoryAdapter.notifyDataSetChanged();
        updateCategoriesHeight();
        TextView textView = this.txtCategories;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.groupNames[this.selectedGroupIndex]);
        stringBuilder.append(" ");
        stringBuilder.append(getResources().getString(R.string.categories));
        textView.setText(stringBuilder.toString());
      } else if (requestCode == 2001) {
        NewsFeedFragment newsFeedFragment = new NewsFeedFragment();
        ((HomeActivity)getActivity()).showFragment(newsFeedFragment);
      }  
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_milestones, container, false);
    ButterKnife.bind(this, view);
    InitScreen(view);
    this.progressDialog = AppHelper.createProgressDialog(getActivity());
    this.listCategories.setLayoutManager(new GridLayoutManager(getActivity(), 1));
    this.listCategories.addItemDecoration(new RecyclerView.ItemDecoration() {
          @Override
          public void getItemOffsets(Rect outRect, View itemView, RecyclerView parent, RecyclerView.State state) {
            outRect.set(0, 0, 0, 0);
          }
        });
    // Starts with no selection and no names, so a group-picker click before the load finishes
    // shows an empty list.
    this.selectedGroupIndex = -1;
    this.groupNames = new String[0];
    reloadPage();
    // The adapter is assigned after reloadPage starts the load. populateGroups, which notifies the
    // adapter, is reached only from that load's result callback.
    this.categoryAdapter = new MilestoneCategoryAdapter(this);
    this.listCategories.setAdapter(this.categoryAdapter);
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void refreshFragment(boolean showProgress) {
    this.needRefresh = Boolean.valueOf(false);
    reloadPage();
  }

  /**
   * Does nothing when no child is current. Otherwise it shows the dialog and calls the milestone
   * API on the thread pool. The result runnable dismisses the dialog, then either stores a status
   * "1" response and rebuilds the groups, or opens an alert with the server message under request
   * 2001. A null response or a thrown exception only dismisses the dialog and leaves earlier data
   * on screen.
   */
  public void reloadPage() {
    ChildItem childItem = this.mAppGlobal.getCurrentChild();
    if (childItem == null)
      return; 
    final String cid = childItem.getCid();
    this.progressDialog.show();
    (new AsyncTask<Void, Void, Void>() {
        @Override
        public Void doInBackground(Void... params) {
          try {
            final MilestoneGetResponse response = AppHelper.getApi().milestonesClientIdCidTypeCatIdIndicatorIdGet("1", MilestonesFragment.this.mAppGlobal.getUserId(), "0", cid, "0", getAppToken());
            MilestonesFragment.this.runOnParentUiThread(new Runnable() {
                  @Override
                  public void run() {
                    MilestonesFragment.getProgressDialog(MilestonesFragment.this).dismiss();
                    if (response != null)
                      if (response.getStatus().equals("1")) {
                        MilestonesFragment.this.milestoneResponse = response;
                        MilestonesFragment.refreshGroups(MilestonesFragment.this);
                      } else {
                        Intent intent = new Intent(MilestonesFragment.this.getActivity(), MyAlertView.class);
                        intent.putExtra("title", MilestonesFragment.this.getResources().getString(R.string.alert_));
                        intent.putExtra("content", response.getErr_msg());
                        intent.putExtra("ok", MilestonesFragment.this.getResources().getString(R.string.ok).toUpperCase());
                        intent.putExtra("cancel", MilestonesFragment.this.getResources().getString(R.string.cancel).toUpperCase());
                        intent.putExtra("style", "alert");
                        MilestonesFragment.this.startActivityForResult(intent, 2001);
                      }  
                  }
                });
          } catch (Exception exception) {
            MilestonesFragment.this.runOnParentUiThread(new Runnable() {
                  @Override
                  public void run() {
                    MilestonesFragment.getProgressDialog(MilestonesFragment.this).dismiss();
                  }
                });
          }
          return null;
        }
      }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
  }
}
