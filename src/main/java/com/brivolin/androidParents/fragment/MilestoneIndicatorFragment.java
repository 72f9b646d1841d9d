/*
 * Shows one milestone indicator for the selected child: its description, the last progress date, a
 * star for the last skill level, and one row per recorded entry with an optional image or video.
 * newInstance packs the category, the indicator and the last-progress values into arguments, and
 * onCreateView unpacks them before filling the header. onCreateView then fetches the entries in
 * the background. On the main thread the result either goes to renderChildren, triggers the
 * forbidden handler, or shows the server's error message in an alert activity. Tapping an entry's
 * media passes its URL to onImageClicked.
 */
package com.brivolin.androidParents.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.ui.binding.FragmentMilestoneIndicatorBinding;

import app.common.DateUtils;
import app.common.FontHelper;
import app.common.ViewLayoutUtils;

import app.model.GalleryItem;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brivolin.androidParents.utils.KTCommon;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.androidParents.utils.AppHelper;
import com.brivolin.droidsdk.model.ChildItem;
import com.brivolin.droidsdk.model.MilestoneCategoryItem;
import com.brivolin.droidsdk.model.MilestoneChild;
import com.brivolin.droidsdk.model.MilestoneGetResponse;
import com.brivolin.droidsdk.model.MilestoneIndicatorItem;

/**
 * Shows a milestone indicator with the child's recorded progress entries.
 */
public class MilestoneIndicatorFragment extends BaseFragment {

    public FragmentMilestoneIndicatorBinding binding;

    public MilestoneCategoryItem category;
    public MilestoneIndicatorItem indicator;
    public String lastProgress;
    public String lastProgressSkill;
    /**
     * Starts as an empty array and is only ever replaced by a non-null array, so renderChildren
     * can loop over it at any time.
     */
    public MilestoneChild[] children;
    /**
     * Shown only when a child is selected, and dismissed on both the response path and the
     * exception path of the background task.
     */
    public ProgressDialog progressDialog;

    /**
     * Applies fixed sizes, fonts and padding to the header and the content card, then wires the
     * back button.
     */
    private void InitScreen() {
        // header container
        FontHelper.setRegularText(binding.txtHeader, 16f);
        ViewLayoutUtils.setHeight(binding.rlHeader, 53);
        ViewLayoutUtils.setMarginTop(binding.llHeader, 30);
        ViewLayoutUtils.setMarginBottom(binding.llHeader, 30);

        // contents layout
        ViewLayoutUtils.setWidth(binding.llContents, 680);

        // details shadow
        ViewLayoutUtils.setHeight(binding.shadowDetails, 44);

        FontHelper.setRegularText(binding.txtCategory, 12f);
        ViewLayoutUtils.setMarginBottom(binding.txtMainTitle, 4);
        FontHelper.setRegularText(binding.txtMainTitle, 20f);
        FontHelper.setRegularText(binding.txtDate, 12f);

        // details layout
        ViewLayoutUtils.setPadding(binding.llContent, 0, 12, 0, 12);

        binding.btnBack.setOnClickListener(v -> onBackClicked(v));
    }

    public MilestoneIndicatorFragment() {
        children = new MilestoneChild[0];
    }

    /**
     * The values travel in the argument bundle under the same keys onCreateView reads, so they are
     * still available when the fragment is recreated.
     */
    public static MilestoneIndicatorFragment newInstance(
            MilestoneCategoryItem category, MilestoneIndicatorItem indicator,
            String lastProgress, String lastProgressSkill) {
        MilestoneIndicatorFragment fragment = new MilestoneIndicatorFragment();
        Bundle args = new Bundle();
        args.putParcelable("KEY_CATEGORY_ITEM", category);
        args.putParcelable("KEY_INDICATOR", indicator);
        args.putString("KEY_LAST_PROGRESS", lastProgress);
        args.putString("KEY_LAST_PROGRESS_SKILL", lastProgressSkill);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentMilestoneIndicatorBinding.inflate(inflater, container, false);

        Bundle args = getArguments();
        if (args != null) {
            category = args.getParcelable("KEY_CATEGORY_ITEM");
            indicator = args.getParcelable("KEY_INDICATOR");
            lastProgress = args.getString("KEY_LAST_PROGRESS");
            lastProgressSkill = args.getString("KEY_LAST_PROGRESS_SKILL");
        }

        InitScreen();

        binding.txtCategory.setText(getString(StringIds.milestone_indicator));
        binding.txtMainTitle.setText(indicator.getIndicatorDesc());
        binding.txtDate.setText(getResources().getString(StringIds.last_progress_on) + " " + lastProgress);

        // "developing" gives the in-progress star and "achieved" the complete star. Any other
        // value, including null, gives the incomplete star.
        if ("developing".equals(lastProgressSkill))
            binding.imgCategoryStatus.setImageResource(DrawableIds.star_progress);
        else if ("achieved".equals(lastProgressSkill))
            binding.imgCategoryStatus.setImageResource(DrawableIds.star_complete);
        else
            binding.imgCategoryStatus.setImageResource(DrawableIds.star_incomplete);

        progressDialog = AppHelper.showProgressDialog(getActivity());

        ChildItem item = mAppGlobal.getSelectedChild();
        // With no selected child the header is filled in, but no request is made and the entry
        // list stays empty.
        if (item == null) return binding.getRoot();
        String cid = item.getCid();

        progressDialog.show();

        // All view work is posted from doInBackground through runOnParentUiThread, so the task
        // returns nothing and needs no onPostExecute.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                final MilestoneGetResponse milestoneResponse;
                try {
                    // A type "3" request scoped to this category and indicator. Its result is
                    // handled in a Runnable on the UI thread, because the dialog and the views may
                    // only be touched there.
                    milestoneResponse = AppHelper.getApiClient().milestonesClientIdCidTypeCatIdIndicatorIdGet(
                            "3", mAppGlobal.getClientId(), category.getId(), cid, indicator.getIndicatorId(), getAppToken());

                    runOnParentUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            // A null response only dismisses the dialog. Status "403" goes to the
                            // shared forbidden handler. Status "1" replaces children, with a
                            // missing list becoming an empty one, and re-renders. Any other status
                            // shows err_msg in MyAlertView with request code 2001.
                            if (milestoneResponse != null) {
                                if (milestoneResponse.getStatus().equals("403")) {
                                    KTCommon.Companion.handleForbidden(getContext(), getView());
                                }
                                else if (milestoneResponse.getStatus().equals("1")) {
                                    if (milestoneResponse.getChild_results() != null) {
                                        children = milestoneResponse.getChild_results();
                                    } else {
                                        children = new MilestoneChild[0];
                                    }
                                    renderChildren();
                                }
                                else {
                                    // Custom alert
                                    Intent alertIntent = new Intent(getActivity(), MyAlertView.class);
                                    alertIntent.putExtra("title", getResources().getString(StringIds.alert_));
                                    alertIntent.putExtra("content", milestoneResponse.getErr_msg());
                                    alertIntent.putExtra("ok", getResources().getString(StringIds.ok).toUpperCase());
                                    alertIntent.putExtra("cancel", getResources().getString(StringIds.cancel).toUpperCase());
                                    alertIntent.putExtra("style", "alert");
                                    startActivityForResult(alertIntent, 2001);
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    // On any exception the dialog is still dismissed so it cannot stay on screen;
                    // children and the rows already shown are left unchanged.
                    runOnParentUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                        }
                    });
                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollView, MilestoneIndicatorFragment::applyWindowInsets);
    }

    /**
     * Pads the view with the left, right and bottom system-bar insets and a top of 0, then
     * consumes the insets. It is static because it uses only its arguments.
     */
    private static WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets sb = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(sb.left, 0, sb.right, sb.bottom);
        return WindowInsetsCompat.CONSUMED;
    }

    private void onBackClicked(View v) {
        actionBack();
    }

    /**
     * Clears the container first, so repeated renders do not duplicate rows. Each row is inflated
     * without a parent and appended in array order, and its media area starts hidden.
     */
    private void renderChildren() {
        binding.llContainer.removeAllViews();
        // Applied as each row's start margin.
        int rightMargin = ViewLayoutUtils.dpToPx(20);

        for (int i = 0; i < children.length; i++) {
            final MilestoneChild child = children[i];
            View itemView = getActivity().getLayoutInflater().inflate(
                    LayoutIds.item_milestone_indicator, null);

            ViewLayoutUtils.setMarginStart(itemView.findViewById(ViewIds.llItem), rightMargin);

            RelativeLayout indicatorImageLayout = itemView.findViewById(ViewIds.rlImageContainer);
            final ImageView imageView = itemView.findViewById(ViewIds.imgIndicator);
            RelativeLayout seperatorLayout = itemView.findViewById(ViewIds.rlSeperator);
            TextView txtTime = itemView.findViewById(ViewIds.txtIndicatorTime);
            FontHelper.setBoldText(txtTime, 14f);

            // Hidden until the Glide target receives an image, so rows with no URL or a failed
            // image load show no media area.
            indicatorImageLayout.setVisibility(View.GONE);

            final String imgUrl = child.getImg_url();

            try {
                if (imgUrl != null && !"".equals(imgUrl)) {
                    // Any URL containing ".mp4" is treated as video and handed, together with the
                    // container, to the thumbnail helper. Other non-empty URLs load as images over
                    // a black placeholder.
                    if (imgUrl.contains(".mp4")) {
                        // Video - show thumbnail
                        AppHelper.loadThumbnailAsync(getActivity(), imgUrl, imageView, indicatorImageLayout);
                    } else {
                        ((RequestBuilder) ((RequestBuilder) Glide.with(this)
                                .asDrawable()
                                .load(imgUrl)
                                .dontAnimate())
                                .placeholder(new ColorDrawable(Color.BLACK)))
                                .into(new CustomTarget() {
                                    @Override
                                    public void onResourceReady(Object object, Transition transition) {
                                        Drawable resource = (Drawable) object;
                                        imageView.setImageDrawable(resource);
                                        indicatorImageLayout.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onLoadCleared(Drawable placeholder) {}
                                });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String time = child.getTime();
            // The raw time is parsed with "MMM d,yyyy m:ss aa" and reformatted as full month name,
            // day and four-digit year. When that yields an empty string, the raw text is shown
            // instead.
            String formattedTime = DateUtils.formatDate(DateUtils.parseDate(time, "MMM d,yyyy m:ss aa"), "MMMM d, yyyy");
            if (!formattedTime.isEmpty())
                txtTime.setText(formattedTime);
            else
                txtTime.setText(time);

            // Only the last row loses its separator, so no line appears below the final entry.
            if (i == children.length - 1)
                seperatorLayout.setVisibility(View.GONE);

            binding.llContainer.addView(itemView);

            // Open the media in the gallery
            indicatorImageLayout.setOnClickListener(v -> onImageClicked(imgUrl, v));
        }
    }

    /**
     * Returns early for a null or empty URL or when the fragment has no activity. Otherwise it
     * uses the URL's hashCode as the item id, marks ".mp4" URLs as video, and calls
     * NewOpenGallery, AddMedia and SetSelectPosition(0, 0) in that order.
     */
    public final void onImageClicked(String url, View v) {
        if (url == null || getActivity() == null || url.isEmpty()) return;

        NewOpenGallery();

        boolean isVideo = url.contains(".mp4");
        GalleryItem media = new GalleryItem(url.hashCode(), url, isVideo, false);
        AddMedia(media);
        SetSelectPosition(0, 0);
    }

    public void actionBack() {
        mParentActivity.goBack();
    }
}
