/*
 * Builds a one-column list of eleven activity categories and keeps a copy of the user's news feed
 * settings fetched from the server. onCreateView binds and scales the views, fills items, attaches
 * a NewsFeedItemAdapter that is handed this fragment, shows progressDialog and starts the fetch on
 * a pool thread. saveSettings posts the held settings back the same way. Both tasks write
 * settingsResponse on the background thread, then use runOnParentUiThread to dismiss the shared
 * dialog and refresh the list, or to open a warning alert with the exception message. saveSettings
 * depends on onCreateView having created progressDialog and on a fetch having filled
 * settingsResponse.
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
import com.brivolin.androidParents.R;
import com.brivolin.androidParents.adapters.NewsFeedItemAdapter;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.droidsdk.model.SettingsNewsFeedRequest;
import com.brivolin.droidsdk.model.SettingsNewsFeedResponse;

import app.model.FeatureItem;
import com.brivolin.androidParents.utils.AppHelper;
import app.common.FontHelper;
import app.common.ViewLayoutUtils;

import java.util.ArrayList;

/**
 * getAppToken, mAppGlobal and runOnParentUiThread are used but not declared in this class, so they
 * come from BaseFragment or its ancestors.
 */
public class SettingNewsFeedFragment extends BaseFragment {
	@BindView(R.id.txtHeader)
	public TextView txtHeader;
    @BindView(R.id.listNotifications)
    public RecyclerView listNotifications;
    
    
    /**
     * Row order in the list follows insertion order; each entry pairs an icon and a title resource
     * with a lowercase string such as "attendance".
     */
    public ArrayList<FeatureItem> items;
    public NewsFeedItemAdapter adapter;
    public ProgressDialog progressDialog;

    /**
     * Stays null until a fetch returns a non-null response; it is replaced from background threads
     * and read by saveSettings.
     */
    public SettingsNewsFeedResponse settingsResponse;
    
	// Scales text sizes, heights and margins of the screen's views
	public final void InitScreen(View v) {
		// txtHeader is a bound field, so this must run after ButterKnife.bind; the other views are
		// looked up in v each time.
		FontHelper.scaleText(txtHeader, 16.0F);
		ViewLayoutUtils.scaleHeight(v.findViewById(R.id.rlHeader), 53);
		ViewLayoutUtils.scaleTopMargin(v.findViewById(R.id.txtNewsFeed), 36);
		FontHelper.scaleTitleText(v.findViewById(R.id.txtNewsFeed), 16.0F);
		ViewLayoutUtils.scaleSideMargin(v.findViewById(R.id.txtNewsFeedTip), 45);
		FontHelper.scaleText(v.findViewById(R.id.txtNewsFeedTip), 16.0F);
		ViewLayoutUtils.scaleTopMargin(v.findViewById(R.id.txtLookForNotificationSetting), 45);
		FontHelper.scaleTitleText(v.findViewById(R.id.txtLookForNotificationSetting), 16.0F);
		
		ViewLayoutUtils.scaleTopMargin(v.findViewById(R.id.txtTapHere), 6);
		ViewLayoutUtils.scaleSideMargin(v.findViewById(R.id.txtTapHere), 45);
		FontHelper.scaleText(v.findViewById(R.id.txtTapHere), 16.0F);
		
	}
	/**
	 * The cast assumes the host activity is a HomeActivity; any other host would throw
	 * ClassCastException.
	 */
	@OnClick(R.id.btnBack)
	public void actionBack() {
		((HomeActivity)getActivity()).goBack();
	}
	
	/**
	 * The notification screen's own txtTapHere opens this screen, so the two settings screens can
	 * push each other repeatedly.
	 */
	@OnClick(R.id.txtTapHere)
	public void actionTapHere() {
		((HomeActivity)getActivity()).openFragment(new SettingNotificationFragment());
	}
	
	public void saveSettings() {
		// Shown before the task starts, so this must be called on the UI thread after
		// onCreateView.
		progressDialog.show();
		// THREAD_POOL_EXECUTOR lets the task run in parallel instead of queueing behind other
		// AsyncTasks on the serial default executor.
		new AsyncTask<Void, Void, Void>(){
			@Override
			public Void doInBackground(Void... params) {
				try {
					// The request copies client id, status, user id and newsfeed from the last
					// held response, so any changes must already be in settingsResponse.
					SettingsNewsFeedRequest request = new SettingsNewsFeedRequest();
					request.setClient_id(settingsResponse.getClient_id());
					request.setStatus(settingsResponse.getStatus());
					request.setUserID(settingsResponse.getUserID());
					request.setNewsfeed(settingsResponse.getNewsfeed());
					
					// User and client ids are read back from the request, so the URL arguments
					// always match the body.
					SettingsNewsFeedResponse resp = AppHelper.getApi().newsfeedSettingsClientIdUserIDPost(request, request.getUserID(), request.getClient_id(), getAppToken());
					if (resp != null) {
						settingsResponse = resp;
						// The sent newsfeed overwrites whatever the server returned, so the list
						// keeps showing what was just saved.
						settingsResponse.setNewsfeed(request.getNewsfeed());
						runOnParentUiThread(new Runnable() {
							@Override
							public void run() {
								progressDialog.dismiss();
								adapter.notifyDataSetChanged();
							}
						});
					}
				} catch(Exception e) {
					// Any exception from building the request or from the call ends here,
					// including a null settingsResponse before the first fetch.
					runOnParentUiThread(new Runnable() {
						@Override
						public void run() {
							progressDialog.dismiss();
							Intent intent = new Intent(getActivity(), MyAlertView.class);
							intent.putExtra("title", getResources().getString(R.string.Warning));
							intent.putExtra("content", e.getMessage());
							intent.putExtra("ok", getResources().getString(R.string.ok));
							intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
							intent.putExtra("style", "warning");
							startActivityForResult(intent, 1003);
						}
					});
				}
				return null;
			}
			
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_settings_newsfeed, container, false);
        ButterKnife.bind(this, v);
        InitScreen(v);
        // A new list on every onCreateView, so a recreated view starts from the same eleven
        // entries.
        items = new ArrayList<>();
		items.add(new FeatureItem(R.mipmap.kt_icon_checkin, R.string.check_in_out, "attendance"));
		items.add(new FeatureItem(R.mipmap.kt_mstonecomplete_icon, R.string.milestones, "milestone"));
		items.add(new FeatureItem(R.mipmap.kt_icon_drink, R.string.fooddrink, "drankate"));
		items.add(new FeatureItem(R.mipmap.kt_icon_diaper, R.string.changes, "diapers"));
		items.add(new FeatureItem(R.mipmap.kt_icon_toilet, R.string.toilet_training, "washroom"));
		items.add(new FeatureItem(R.mipmap.kt_icon_myday, R.string.myday, "fun"));
		items.add(new FeatureItem(R.mipmap.kt_icon_nap, R.string.naps, "nap"));
		items.add(new FeatureItem(R.mipmap.kt_icon_supplies, R.string.supplies, "supplies"));
		items.add(new FeatureItem(R.mipmap.kt_sinday_icon, R.string.dropoff_requests, "dropoff"));
		items.add(new FeatureItem(R.mipmap.kt_icon_message, R.string.messages, "messages"));
		items.add(new FeatureItem(R.mipmap.kt_icon_health, R.string.medications, "medications"));
		
		adapter = new NewsFeedItemAdapter(this, items);
		// A span count of 1 makes the grid behave as a plain vertical list.
		listNotifications.setLayoutManager(new GridLayoutManager(getActivity(), 1));
		listNotifications.addItemDecoration(new RecyclerView.ItemDecoration() {

			@Override
			public void getItemOffsets(Rect outRect, View view,
					RecyclerView parent, RecyclerView.State state) {
				outRect.set(0, 0, 0, 0);
			}
			
		});
		listNotifications.setAdapter(adapter);
		// Created after the adapter; saveSettings reuses this same dialog instance.
		progressDialog = AppHelper.createProgressDialog(getActivity());
		progressDialog.show();
		new AsyncTask<Void, Void, Void>(){
			@Override
			public Void doInBackground(Void... params) {
				try {
					
					// Ids come from mAppGlobal here, whereas saveSettings takes them from the
					// fetched response.
					SettingsNewsFeedResponse resp = AppHelper.getApi().newsfeedSettingsClientIdUserIDGet(mAppGlobal.getUserId(), mAppGlobal.getClientId(), getAppToken());
					if (resp != null) {
						// Assigned before the refresh is posted, so the adapter sees the new
						// settings when notifyDataSetChanged runs.
						settingsResponse = resp;
						runOnParentUiThread(new Runnable() {
							@Override
							public void run() {
								progressDialog.dismiss();
								adapter.notifyDataSetChanged();
							}
						});
					}
				} catch(Exception e) {
					runOnParentUiThread(new Runnable() {
						@Override
						public void run() {
							progressDialog.dismiss();
							Intent intent = new Intent(getActivity(), MyAlertView.class);
							intent.putExtra("title", getResources().getString(R.string.Warning));
							intent.putExtra("content", e.getMessage());
							intent.putExtra("ok", getResources().getString(R.string.ok));
							intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
							intent.putExtra("style", "warning");
							startActivityForResult(intent, 1003);
						}
					});
				}
				return null;
			}
			
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return v;
    }
    
    @Override
    public void onResume() {
    	super.onResume();
    }
   
}
