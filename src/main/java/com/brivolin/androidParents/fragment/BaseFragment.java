package com.brivolin.androidParents.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivolin.androidParents.HomeActivity;
import com.brivolin.androidParents.PictureFullScreenActivity;
import com.brivolin.androidParents.PlayFullScreenVideoActivity;
import com.brivolin.androidParents.utils.AppSettings;

import app.common.Logger;
import app.model.GalleryItem;

import java.util.ArrayList;

/*
 * Base class for the app's fragments
 */
public abstract class BaseFragment extends Fragment
{
    /**
     * Stays null unless the host activity is a HomeActivity. Every use in this class checks for
     * null first.
     */
    protected HomeActivity mParentActivity = null;

    protected AppSettings mAppGlobal;

    /**
     * Set through setNeedRefresh. It is acted on at the next onResume.
     */
    protected Boolean needRefresh;

    /**
     * The media the full-screen viewer opens on: filled through the clear and add helpers right
     * before a show call.
     */
    protected final ArrayList<GalleryItem> mGalleryItems = new ArrayList<>();

    public FirebaseAnalytics getAnalyticsInstance() {
        if (mParentActivity != null) {
            return mParentActivity.getFirebaseAnalytics();
        }

        return null;
    }

    public String getAppToken() {
        // Needs onCreate to have run first, because mAppGlobal is unset before that. The value is
        // the session's auth token with a "Bearer " prefix.
        return "Bearer " + mAppGlobal.getAuthToken();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Logger.e("BaseFragment", "onAttach(%s)", getClass().getSimpleName());
    }

    /**
     * Reply the event when Back key was pressed
     * @return True: did handled, False: did not handle
     */
    public boolean onBackPressed() {

        // Do not anything for Back Key
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        mAppGlobal = AppSettings.getInstance();

        FragmentActivity activity = getActivity();
        if (activity instanceof HomeActivity) {
            mParentActivity = (HomeActivity) activity;
        }

        // Reset on every onCreate, so a refresh requested before the fragment is recreated is
        // dropped.
        needRefresh = false;

        Logger.e("BaseFragment", "onCreate(%s)", getClass().getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View superView = super.onCreateView(inflater, container, savedInstanceState);

        Logger.e("BaseFragment", "onCreateView(%s)", getClass().getSimpleName());

        return superView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Logger.e("BaseFragment", "onDestroy(%s)", getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        Logger.e("BaseFragment", "onDestroyView(%s)", getClass().getSimpleName());
    }

    @Override
    public void onDetach() {
        super.onDetach();

        Logger.e("BaseFragment", "onDetach(%s)", getClass().getSimpleName());
    }

    @Override
    public void onResume()
    {
        super.onResume();

        Logger.e("BaseFragment", "onResume(%s)", getClass().getSimpleName());

        // Registers this fragment as the host's current fragment on every resume.
        if (mParentActivity != null) {
            mParentActivity.setCurrentFragment(this);
        }

        //  DidResume logic
        if (needRefresh) {
            // Cleared before refreshing, so a refreshFragment override that calls
            // setNeedRefresh(true) waits for the next resume instead of repeating now.
            needRefresh = false;

            //  Refresh now
            refreshFragment(true);
        }

        // Screen name and screen class are both the simple class name. Nothing is logged when the
        // host is not a HomeActivity.
        FirebaseAnalytics analytics = getAnalyticsInstance();

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, getClass().getSimpleName());
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, getClass().getSimpleName());

        if (analytics != null) {
            analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();

        Logger.e("BaseFragment", "onStop(%s)", getClass().getSimpleName());
    }

    /**
     * The default only logs. onResume calls it when needRefresh is set, so subclasses override it
     * to reload their content.
     */
    public void refreshFragment(boolean animated) {
        Logger.e("BaseFragment", "refreshFragment() is called. but never define - %s", getClass().getSimpleName());
    }

    /*
     * Worker
     */
    public void runOnParentUiThread(final Runnable task)
    {
        // Parent killed already
        Activity parent = getActivity();
        // Each guard drops the task and logs an exception, so no work is posted to a missing or
        // finishing activity or for an unadded fragment.
        if (null == parent) {
            Logger.logException(getClass().getSimpleName(), "Skip this task since parent activity destroyed already", new Throwable("No Parent"));
            return;
        }

        // Finishing or not yet added
        if (!isAdded()) {
            //  Never call this method now or not yet added
            Logger.logException(getClass().getSimpleName(), "Skip this task since this fragment is not added yet", new Throwable("No added yet"));
            return;
        }

        if (parent.isFinishing()) {
            //  Never call this method now or not yet added
            Logger.logException(getClass().getSimpleName(), "Skip this task since this fragment is finishing", new Throwable("Parent is finishing"));
            return;
        }

        parent.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                //  Run the task, logging any exception instead of crashing
                try {
                    // Exceptions from the task are logged and swallowed, so a failing task never
                    // crashes the UI thread.
                    task.run();
                }
                catch (Exception x) {
                    // Inside this anonymous Runnable, getClass() is the Runnable's class, so this
                    // tag is not the fragment's name.
                    Logger.logException(getClass().getSimpleName(), "runOnParentUiThread is not success", x);
                }
            }
        });
    }

    public void setNeedRefresh(boolean mustRefresh) {
        needRefresh = mustRefresh;
    }

    /**
     * HomeActivity hands here what a media page of this fragment reports (MediaSelectionListener):
     * the media's index within its item and the item's index. It is taken as a tap on that media.
     */
    public void onParentResult(int index, int itemIndex) {
        onItemClick(index, itemIndex);
    }

    /**
     * A tap on media number index of item itemIndex. The default opens the viewer on mGalleryItems
     * at index; a subclass fills mGalleryItems from its item first and then calls this.
     */
    public void onItemClick(int index, int itemIndex) {
        showMediaViewer(index, itemIndex);
    }

    /**
     * Called when the fragment's page is shown; the default does nothing.
     */
    public void onVisible() {
    }

    public void clearGalleryItems() {
        mGalleryItems.clear();
    }

    public void clearMediaItems() {
        clearGalleryItems();
    }

    /**
     * Starts a new gallery: the items of an earlier one are dropped.
     */
    public void NewOpenGallery() {
        clearGalleryItems();
    }

    public void addGalleryItem(GalleryItem item) {
        mGalleryItems.add(item);
    }

    public void addMediaItem(GalleryItem item) {
        addGalleryItem(item);
    }

    public void AddMedia(GalleryItem item) {
        addGalleryItem(item);
    }

    /**
     * Opens the item at index full screen: a video in PlayFullScreenVideoActivity, a picture in
     * PictureFullScreenActivity, both with the URL as the "path" extra. itemIndex, the position of
     * the tapped row in its list, is not needed for that. An index outside the items, an item
     * without URL or a detached fragment opens nothing.
     */
    public void showMediaViewer(int index, int itemIndex) {
        if (index < 0 || index >= mGalleryItems.size() || getActivity() == null) return;

        GalleryItem item = mGalleryItems.get(index);
        String url = item.getUrl();
        if (url == null || url.isEmpty()) return;

        Intent intent = new Intent(getActivity(), item.isVideo() ? PlayFullScreenVideoActivity.class : PictureFullScreenActivity.class);
        intent.putExtra("path", url);
        startActivity(intent);
    }

    public void openGallery(int index, int itemIndex) {
        showMediaViewer(index, itemIndex);
    }

    public void SetSelectPosition(int index, int itemIndex) {
        showMediaViewer(index, itemIndex);
    }
}
