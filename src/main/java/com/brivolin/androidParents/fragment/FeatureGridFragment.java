/*
 * Shows a settings screen with a fixed list of eleven feature rows in a single-column
 * RecyclerView, loads the user's news-feed settings from the API in the background when the view
 * is created, and can post them back through saveNewsFeedSettings. The load and the save share one
 * progress dialog and the settings field. Each background task fills settings, then hops to the UI
 * thread either to dismiss the dialog and refresh the adapter, or to open a MyAlertView warning
 * that carries the exception message. onCreateView must run before saveNewsFeedSettings, because
 * it creates the dialog and adapter and, on a successful load, the settings that the save reads.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.NewsFeedSettingsBinding;

import com.brivolin.androidParents.utils.KTCommon;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.androidParents.utils.AppHelper;
import com.brivolin.droidsdk.model.SettingsNewsFeedRequest;
import com.brivolin.droidsdk.model.SettingsNewsFeedResponse;

import app.common.FontHelper;
import app.common.ViewLayoutUtils;

import app.model.FeatureItem;

import androidx.core.graphics.Insets;

import java.util.ArrayList;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;

import app.resources.DrawableIds;
import app.resources.StringIds;

import adapters.NewsFeedSettingsAdapter;

public class FeatureGridFragment extends BaseFragment2
{
    /**
     * Inflated in onCreateView and set to null in onDestroyView, so it is usable only between
     * those two callbacks.
     */
    public NewsFeedSettingsBinding binding;


    public NewsFeedSettingsAdapter adapter;
    /**
     * Raw list of FeatureItem rows built in onCreateView and handed to the adapter; insertion
     * order is display order.
     */
    public ArrayList items;
    /**
     * Last settings from the server. It stays null if the load throws, returns null, or answers
     * status "403". After a save it holds the post response with the sent newsfeed copied back in.
     */
    public SettingsNewsFeedResponse settings;
    /**
     * Request code passed to startActivityForResult whenever a load or save error opens the
     * warning alert.
     */
    public final int requestCode = 1003;
    /**
     * One dialog reused by both the load and the save task; it is created in onCreateView, so
     * saving needs that callback to have run.
     */
    public ProgressDialog progressDialog;

    public FeatureGridFragment()
    {
    }

    /**
     * Applies heights and fonts through the layout and font helpers and wires the two click
     * listeners; binding must already be inflated.
     */
    private void InitScreen()
    {
        FontHelper.setRegularText(binding.txtHeader, 16.f);

        ViewLayoutUtils.setHeight(binding.rlHeader, 53);

        ViewLayoutUtils.setMinHeight(binding.txtNewsFeed, 36);
        FontHelper.setBoldText(binding.txtNewsFeed, 16.f);
        ViewLayoutUtils.setMaxHeight(binding.txtNewsFeedTip, 45);
        FontHelper.setRegularText(binding.txtNewsFeedTip, 16.f);

        ViewLayoutUtils.setMinHeight(binding.txtLookForNotificationSetting, 45);
        FontHelper.setBoldText(binding.txtLookForNotificationSetting, 16.f);

        // The tap-here text is kept between a minimum of 6 and a maximum of 45 in the helper's
        // units.
        ViewLayoutUtils.setMinHeight(binding.txtTapHere, 6);
        ViewLayoutUtils.setMaxHeight(binding.txtTapHere, 45);
        FontHelper.setRegularText(binding.txtTapHere, 16.f);

        // The lambdas route clicks to private handlers, which delegate to the public navigation
        // methods.
        binding.btnBack.setOnClickListener(view -> onBackClicked(view));
        binding.txtTapHere.setOnClickListener(view -> onNextClicked(view));
    }

    private void onBackClicked(View view)
    {
        actionBack();
    }

    private void onNextClicked(View view)
    {
        openNextScreen();
    }

    /**
     * Pushes a new SettingsNotificationFragment through the parent activity without any arguments.
     */
    public void openNextScreen()
    {
        SettingsNotificationFragment fragment = new SettingsNotificationFragment();

        mParentActivity.showFragment(fragment);
    }

    public void actionBack()
    {
        mParentActivity.navigateBack();
    }

    /**
     * Inflates the layout, builds the rows and adapter, then shows the dialog and starts the
     * settings load on the thread pool; the root view is returned at once while the request is
     * still running.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = NewsFeedSettingsBinding.inflate(inflater, container, false);

        InitScreen();

        items = new ArrayList<>();

        // Each FeatureItem gets a drawable id, a title string id and a string key, in that
        // argument order.
        items.add(new FeatureItem(DrawableIds.kt_icon_checkin, StringIds.check_in_out, "attendance"));
        items.add(new FeatureItem(DrawableIds.kt_mstonecomplete_icon, StringIds.milestones, "milestone"));
        items.add(new FeatureItem(DrawableIds.kt_icon_drink, StringIds.fooddrink, "drankate"));
        items.add(new FeatureItem(DrawableIds.kt_icon_diaper, StringIds.changes, "diapers"));
        items.add(new FeatureItem(DrawableIds.kt_icon_toilet, StringIds.toilet_training, "washroom"));
        items.add(new FeatureItem(DrawableIds.kt_icon_myday, StringIds.myday, "fun"));
        items.add(new FeatureItem(DrawableIds.kt_icon_nap, StringIds.naps, "nap"));
        items.add(new FeatureItem(DrawableIds.kt_icon_supplies, StringIds.supplies, "supplies"));
        items.add(new FeatureItem(DrawableIds.kt_sinday_icon, StringIds.dropoff_requests, "dropoff"));
        items.add(new FeatureItem(DrawableIds.kt_icon_message, StringIds.messages, "messages"));
        items.add(new FeatureItem(DrawableIds.kt_icon_health, StringIds.medications, "medications"));

        adapter = new NewsFeedSettingsAdapter(FeatureGridFragment.this, items);

        // A span count of 1 makes the grid a single vertical column.
        binding.listNotifications.setLayoutManager(new GridLayoutManager(getActivity(), 1));

        // Every offset is set to zero, so rows get no extra spacing from this decoration.
        binding.listNotifications.addItemDecoration(new RecyclerView.ItemDecoration()
        {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
            {
                outRect.set(0, 0, 0, 0);
            }
        });

        binding.listNotifications.setAdapter(adapter);

        // The dialog is shown before the task starts, so it covers the whole request.
        progressDialog = AppHelper.showProgressDialog(getActivity());

        progressDialog.show();

        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>()
        {
            @Override
            protected Void doInBackground(Void... voids)
            {
                try
                {
                    SettingsNewsFeedResponse result = AppHelper.getApiClient().newsfeedSettingsClientIdUserIDGet(mAppGlobal.getUserId(), mAppGlobal.getClientId(), getAppToken());

                    // A null result skips both branches but still reaches onLoadSuccess, so the
                    // dialog closes and settings keeps its earlier value.
                    if(result != null)
                    {
                        // Status "403" shows the forbidden alert instead of storing the response;
                        // any other status is stored as settings. A null status makes equals
                        // throw, and the catch routes that to onLoadError.
                        if(result.getStatus().equals("403"))
                        {
                            KTCommon.Companion.showForbiddenAlert(getContext(), getView());
                        }
                        else
                        {
                            settings = result;
                        }
                    }

                    // The callback is posted to the UI thread because it touches the dialog and
                    // the adapter.
                    runOnParentUiThread(this::onLoadSuccess);
                }
                catch(Exception e)
                {
                    // Any exception from the request or from the status checks is reported on the
                    // UI thread, using its message.
                    runOnParentUiThread(()->onLoadError(e));
                }

                return null;
            }

            private void onLoadSuccess()
            {
                progressDialog.dismiss();

                adapter.notifyDataSetChanged();
            }

            private void onLoadError(Exception e)
            {
                progressDialog.dismiss();

                // The alert gets the Warning title, the exception message, an OK label, an
                // upper-cased Cancel label and the "warning" style; its result returns under
                // requestCode.
                Intent intent = new Intent(getActivity(), MyAlertView.class);
                intent.putExtra("title", getResources().getString(StringIds.Warning));

                intent.putExtra("content", e.getMessage());
                intent.putExtra("ok", getResources().getString(StringIds.ok));
                intent.putExtra("cancel", getResources().getString(StringIds.cancel).toUpperCase());
                intent.putExtra("style", "warning");

                startActivityForResult(intent, requestCode);
            }
        };

        // THREAD_POOL_EXECUTOR runs this task concurrently with other AsyncTasks instead of
        // queuing it on the default serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        // Releases the binding so the fragment does not hold the destroyed view hierarchy.
        binding = null;
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        ViewCompat.setOnApplyWindowInsetsListener(binding.parentScrollView, (v, insets) ->
        {
            // System-bar insets become the left, right and bottom padding, and the top padding is
            // forced to 0. Returning CONSUMED stops the insets from being dispatched to child
            // views.
            Insets initialPadding = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(
                    initialPadding.left,
                    0,
                    initialPadding.right,
                    initialPadding.bottom
            );
            return WindowInsetsCompat.CONSUMED;
        });
    }

    /**
     * Builds a request from the current settings and posts it, reusing the shared dialog. A null
     * settings throws inside the try, and onSaveError reports it.
     */
    public void saveNewsFeedSettings()
    {
        progressDialog.show();

        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>()
        {
            @Override
            protected Void doInBackground(Void... voids)
            {
                try
                {
                    // Client id, status, user id and newsfeed are all copied from the loaded
                    // settings, so the request mirrors what was loaded plus any changes made to
                    // settings.getNewsfeed().
                    SettingsNewsFeedRequest data = new SettingsNewsFeedRequest();
                    data.setClient_id(settings.getClient_id());
                    data.setStatus(settings.getStatus());


                    data.setUserID(settings.getUserID());

                    data.setNewsfeed(settings.getNewsfeed());

                    SettingsNewsFeedResponse result = AppHelper.getApiClient().newsfeedSettingsClientIdUserIDPost(data, data.getUserID(), data.getClient_id(), getAppToken());

                    if(result != null)
                    {
                        if(result.getStatus().equals("403"))
                        {
                            KTCommon.Companion.showForbiddenAlert(getContext(), getView());
                        }
                        else
                        {
                            // Status "1" means success. Any other status that is not "403" throws
                            // with the server's error message, which lands in onSaveError. On
                            // success the response replaces settings and then gets the newsfeed
                            // that was sent, rather than whatever the response carried.
                            if(!result.getStatus().equals("1")) throw new Exception(result.getErr_msg());
                            settings = result;
                            settings.setNewsfeed(data.getNewsfeed());
                        }
                    }

                    // Like the load task, a null result still reaches onSaveSuccess.
                    runOnParentUiThread(this::onSaveSuccess);
                }
                catch(Exception e)
                {
                    runOnParentUiThread(()->onSaveError(e));
                }

                return null;
            }

            private void onSaveSuccess()
            {
                progressDialog.dismiss();

                adapter.notifyDataSetChanged();
            }

            private void onSaveError(Exception e)
            {
                progressDialog.dismiss();

                Intent intent = new Intent(getActivity(), MyAlertView.class);
                intent.putExtra("title", getResources().getString(StringIds.Warning));

                intent.putExtra("content", e.getMessage());
                intent.putExtra("ok", getResources().getString(StringIds.ok));
                intent.putExtra("cancel", getResources().getString(StringIds.cancel).toUpperCase());

                intent.putExtra("style", "warning");

                startActivityForResult(intent, requestCode);
            }

        };

        // Runs on the thread pool, like the load task.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

}
