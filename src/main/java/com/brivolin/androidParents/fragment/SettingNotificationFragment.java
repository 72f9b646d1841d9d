/*
 * Lists twelve activity categories against the user's notification settings fetched from the
 * server and lets two header icons turn push or email delivery on or off for every category at
 * once. onCreateView binds and scales views, fills items, attaches a NotificationItemAdapter given
 * this fragment and fetches the settings in the background. The toggle handlers edit the
 * notification list inside settingsResponse in place and then call saveSettings, which posts that
 * list and refreshes the adapter. A response whose status is not "1" is shown to the user through
 * the warning alert carrying its err_msg.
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
import com.brivolin.androidParents.adapters.NotificationItemAdapter;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.droidsdk.model.SettingsNotificationRequest;
import com.brivolin.droidsdk.model.SettingsNotificationResponse;
import com.brivolin.droidsdk.model.SettingsNotificationType;

import app.model.FeatureItem;
import com.brivolin.androidParents.utils.AppHelper;
import app.common.FontHelper;
import app.common.ViewLayoutUtils;

import java.util.ArrayList;

public class SettingNotificationFragment extends BaseFragment {
	@BindView(R.id.txtHeader)
	public TextView txtHeader;
    @BindView(R.id.listNotifications)
    public RecyclerView listNotifications;
    
    
    public ArrayList<FeatureItem> items;
    public NotificationItemAdapter adapter;
    public ProgressDialog progressDialog;

    /**
     * Its notification list is shared state: the toggle handlers change it, saveSettings sends it,
     * and the adapter reads it after each refresh.
     */
    public SettingsNotificationResponse settingsResponse;
    
	// Scales text sizes, heights and margins of the screen's views
	public final void InitScreen(View v) {
		FontHelper.scaleText(txtHeader, 16.0F);
		ViewLayoutUtils.scaleHeight(v.findViewById(R.id.rlHeader), 53);
		ViewLayoutUtils.scaleTopMargin(v.findViewById(R.id.txtNE), 36);
		FontHelper.scaleTitleText(v.findViewById(R.id.txtNE), 15.0F);
		ViewLayoutUtils.scaleSideMargin(v.findViewById(R.id.txtNETip), 45);
		FontHelper.scaleText(v.findViewById(R.id.txtNETip), 15.0F);
		ViewLayoutUtils.scaleTopMargin(v.findViewById(R.id.txtLookForFeedSetting), 45);
		FontHelper.scaleTitleText(v.findViewById(R.id.txtLookForFeedSetting), 16.0F);
		
		ViewLayoutUtils.scaleTopMargin(v.findViewById(R.id.txtTapHere), 6);
		ViewLayoutUtils.scaleSideMargin(v.findViewById(R.id.txtTapHere), 45);
		FontHelper.scaleText(v.findViewById(R.id.txtTapHere), 16.0F);
		
	}
	@OnClick(R.id.btnBack)
	public void actionBack() {
		((HomeActivity)getActivity()).goBack();
	}
	@OnClick(R.id.imgItemNotification)
	public void actionItemNotification() {
		// Counts entries whose push flag is exactly "1"; values other than "1" count as off.
		int countPush = 0;
		// A null settingsResponse or a null push flag throws here and is swallowed, leaving the
		// count where it had reached.
		try {
			for (int i = 0; i < settingsResponse.getNotifications().size(); i++) {
				SettingsNotificationType obj = settingsResponse.getNotifications().get(i);
				if (obj.getPush().equals("1")) {
					countPush++;
				}
			}
		} catch(Exception e) {
			
		}
		try {
			for (int i = 0; i < settingsResponse.getNotifications().size(); i++) {
				SettingsNotificationType obj = settingsResponse.getNotifications().get(i);
				// With 12 entries all "1", countPush is 12 and every flag becomes "0"; with 11 of
				// 12 on, every flag becomes "1".
				if (countPush == settingsResponse.getNotifications().size()) {
					obj.setPush("0");
				} else {
					obj.setPush("1");
				}
			}
		} catch(Exception e) {
			
		}
		// Called even when the loops above failed, so saveSettings then raises its own alert.
		saveSettings();
	}
	
	@OnClick(R.id.imgItemEmail)
	public void actionItemEmail() {
		// Same all-on-turns-off, otherwise-all-on rule as actionItemNotification, applied to the
		// emails flag.
		int countEmail = 0;
		try {
			for (int i = 0; i < settingsResponse.getNotifications().size(); i++) {
				SettingsNotificationType obj = settingsResponse.getNotifications().get(i);
				if (obj.getEmails().equals("1")) {
					countEmail++;
				}
			}
		} catch(Exception e) {
			
		}
		try {
			for (int i = 0; i < settingsResponse.getNotifications().size(); i++) {
				SettingsNotificationType obj = settingsResponse.getNotifications().get(i);
				if (countEmail == settingsResponse.getNotifications().size()) {
					obj.setEmails("0");
				} else {
					obj.setEmails("1");
				}
			}
		} catch(Exception e) {
			
		}
		saveSettings();
	}
	
	/**
	 * The news feed screen's own txtTapHere opens this screen again.
	 */
	@OnClick(R.id.txtTapHere)
	public void actionTapHere() {
		((HomeActivity)getActivity()).openFragment(new SettingNewsFeedFragment());
	}
	
	/**
	 * Shows the shared dialog on the calling thread, then posts the notification list held in
	 * settingsResponse.
	 */
	public void saveSettings() {
		progressDialog.show();
		new AsyncTask<Void, Void, Void>(){
			@Override
			public Void doInBackground(Void... params) {
				try {
					SettingsNotificationRequest request = new SettingsNotificationRequest();
					request.setClient_id(settingsResponse.getClient_id());
					request.setStatus(settingsResponse.getStatus());
					request.setUserID(settingsResponse.getUserID());
					request.setNotifications(settingsResponse.getNotifications());
					
					SettingsNotificationResponse resp = AppHelper.getApi().notificationSettingsClientIdUserIDPost(request, request.getUserID(), request.getClient_id(), getAppToken());
					if (resp != null) {
						// Turning a non-"1" status into an exception routes it to the catch block,
						// which shows err_msg in the alert.
						if (!resp.getStatus().equals("1")) throw new Exception(resp.getErr_msg());
						settingsResponse = resp;
						// Keeps the sent flags rather than those in the server reply, so the list
						// matches what was saved.
						settingsResponse.setNotifications(request.getNotifications());
						runOnParentUiThread(new Runnable() {
							@Override
							public void run() {
								progressDialog.dismiss();
								adapter.notifyDataSetChanged();
							}
						});
					} else {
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
							// The list shows the flags as toggled, which the next save sends again.
							adapter.notifyDataSetChanged();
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
        View v = inflater.inflate(R.layout.fragment_settings_notification, container, false);
        ButterKnife.bind(this, v);
        InitScreen(v);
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
		// This twelfth entry exists only on the notification screen.
		items.add(new FeatureItem(R.mipmap.kt_icon_forms, R.string.form_updates, "forms"));
		
		adapter = new NotificationItemAdapter(this, items);
		listNotifications.setLayoutManager(new GridLayoutManager(getActivity(), 1));
		listNotifications.addItemDecoration(new RecyclerView.ItemDecoration() {

			@Override
			public void getItemOffsets(Rect outRect, View view,
					RecyclerView parent, RecyclerView.State state) {
				outRect.set(0, 0, 0, 0);
			}
			
		});
		listNotifications.setAdapter(adapter);
		progressDialog = AppHelper.createProgressDialog(getActivity());
		progressDialog.show();
		new AsyncTask<Void, Void, Void>(){
			@Override
			public Void doInBackground(Void... params) {
				try {
					// Declared final because the error Runnable below reads resp.getErr_msg().
					final SettingsNotificationResponse resp = AppHelper.getApi().notificationSettingsClientIdUserIDGet(mAppGlobal.getUserId(), mAppGlobal.getClientId(), getAppToken());
					if (resp != null) {
						// Only status "1" is stored; on any other status settingsResponse stays as
						// it was and the server's err_msg is shown.
						if (resp.getStatus().equals("1")) {
							settingsResponse = resp;
							runOnParentUiThread(new Runnable() {
								@Override
								public void run() {
									progressDialog.dismiss();
									adapter.notifyDataSetChanged();
								}
							});
						} else {
							runOnParentUiThread(new Runnable() {
								@Override
								public void run() {
									progressDialog.dismiss();
									Intent intent = new Intent(getActivity(), MyAlertView.class);
									intent.putExtra("title", getResources().getString(R.string.Warning));
									intent.putExtra("content", resp.getErr_msg());
									intent.putExtra("ok", getResources().getString(R.string.ok));
									intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
									intent.putExtra("style", "warning");
									startActivityForResult(intent, 1003);
								}
							});
						}
					} else {
						// A null reply just closes the dialog, leaving settingsResponse unchanged.
						runOnParentUiThread(new Runnable() {
							@Override
							public void run() {
								progressDialog.dismiss();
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
