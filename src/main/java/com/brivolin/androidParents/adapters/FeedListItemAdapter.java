/*
 * Feeds a RecyclerView with rows built from the NewsFeedFragment's feedRecords list, which is read
 * in place at every count and bind, so the fragment owns the data. Each bind resets the reused row
 * first and adds a day header when the day differs from the row above. It then switches on the
 * lower-cased classification to choose the icon, the title style, an optional photo or video
 * preview and the fragment method a tap runs. Body text goes through setHtmlText, whose
 * UrlImageGetter fetches inline images on an AsyncTask and re-lays out the text. Preview loads
 * share one Glide RequestManager and are cleared on recycle.
 */
package com.brivolin.androidParents.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.PhotoView;
import com.brivolin.androidParents.MyApplication;
import com.brivolin.androidParents.PictureFullScreenActivity;
import com.brivolin.androidParents.PlayFullScreenVideoActivity;
import com.brivolin.androidParents.R;
import com.brivolin.androidParents.fragment.NewsFeedFragment;
import com.brivolin.androidParents.utils.ShadowLayout;
import com.brivolin.droidsdk.model.NewsFeedItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.brivolin.androidParents.utils.AppHelper;
import app.common.DateUtils;
import app.common.FontHelper;
import app.common.ViewLayoutUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Date;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class FeedListItemAdapter extends RecyclerView.Adapter<FeedListItemAdapter.MyViewHolder> {

    /**
     * Supplies both the list being shown and the navigation methods that rows call on tap. It must
     * be non-null before the RecyclerView asks for a count or a bind, since both read
     * fragment.feedRecords directly.
     */
    public NewsFeedFragment fragment = null;
    /**
     * Glide manager tied to the fragment, so preview loads follow the fragment's lifecycle.
     * onViewRecycled uses this same manager to cancel them.
     */
    public RequestManager requestManager;

    public FeedListItemAdapter(NewsFeedFragment fragment) {
        this.fragment = fragment;
        requestManager = Glide.with(fragment);
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llContainer)
        public LinearLayout llContainer;
        @BindView(R.id.imgItemLogo)
        public ImageView imgItemLogo;
        @BindView(R.id.txtItemTitle)
        public TextView txtItemTitle;
        @BindView(R.id.txtItemContent)
        public TextView txtItemContent;
        @BindView(R.id.txtItemTime)
        public TextView txtItemTime;
        @BindView(R.id.imgExtra)
        public PhotoView imgExtra;
        @BindView(R.id.rlExtra)
        public RelativeLayout rlExtra;
        @BindView(R.id.shadowContainer)
        public ShadowLayout shadowContainer;
        @BindView(R.id.rlDateHeader)
        public RelativeLayout rlDateHeader;
        @BindView(R.id.txtDateHeader)
        public TextView txtDateHeader;
        @BindView(R.id.imgPlay)
        public ImageView imgPlay;
        /**
         * Set only in the photo-preview branches of onBindViewHolder and reset to null in
         * onViewRecycled, which uses it to cancel the load.
         */
        public com.bumptech.glide.request.target.CustomTarget<Drawable> extraTarget;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Inflates item_feed with attachToRoot false because RecyclerView attaches the row itself. The
     * parent is passed only so the layout params are resolved against it.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_feed, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Html.ImageGetter that returns an empty drawable at once and fills it later from the network,
     * so parsing the HTML never waits on a download. Html calls getDrawable once per img tag, and
     * each call starts its own task.
     */
    public static class UrlImageGetter implements Html.ImageGetter {
        /**
         * The view that is redrawn, and re-laid out if it is a TextView, after each image arrives.
         */
        public View view;

        public UrlImageGetter(View target, Context context) {
            this.view = target;
        }

        @Override
        public Drawable getDrawable(String source) {
            // Returned immediately with empty bounds, so the text first lays out with no room for
            // the image. The task later gives it the image's size.
            DelegatingDrawable d = new DelegatingDrawable();
            ImageLoadTask task = new ImageLoadTask(d, this);
            task.execute(source);
            return d;
        }

        /**
         * Downloads one image URL off the main thread. doInBackground runs loadDrawable on a
         * worker thread, and onPostExecute hands the result to the placeholder on the UI thread.
         */
        public static class ImageLoadTask extends AsyncTask<String, Void, Drawable> {
            public DelegatingDrawable placeholder;

            /**
             * Held weakly, so a pending download does not keep the getter, and through it the
             * view, reachable. If the getter has been collected, the image is still stored in the
             * placeholder but no redraw is requested.
             */
            public WeakReference<UrlImageGetter> imageGetterRef;

            public ImageLoadTask(DelegatingDrawable delegate, UrlImageGetter imageGetter) {
                this.placeholder = delegate;
                this.imageGetterRef = new WeakReference<UrlImageGetter>(imageGetter);
            }

            /**
             * Only the first URL passed to execute is loaded.
             */
            @Override
            public Drawable doInBackground(String... strings) {
                return loadDrawable(strings[0]);
            }

            /**
             * Issues a plain GET and returns the response body stream, whatever the status code.
             * The caller closes the stream.
             */
            public final InputStream openStream(String url) throws IOException {
                DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
                HttpGet getRequest = new HttpGet(url);
                HttpResponse httpResponse = defaultHttpClient.execute(getRequest);
                HttpEntity entity = httpResponse.getEntity();
                return entity.getContent();
            }

            /**
             * Decodes the stream with Drawable.createFromStream and sizes it to its intrinsic
             * size; for example, a 120×80 image gets bounds (0, 0, 120, 80). Any failure ends in
             * null, which onPostExecute treats as no image. This includes a body that cannot be
             * decoded, where createFromStream yields null and setBounds throws. The
             * try-with-resources closes the stream on every path.
             */
            public Drawable loadDrawable(String url) {
                try (InputStream is = openStream(url)) {
                    Drawable d = Drawable.createFromStream(is, "src");
                    d.setBounds(0, 0, 0 + d.getIntrinsicWidth(), 0 + d.getIntrinsicHeight());
                    return d;
                } catch (Exception e) {
                    return null;
                }
            }

            /**
             * Runs on the UI thread. On null, the placeholder stays empty and zero-sized.
             */
            @Override
            public void onPostExecute(Drawable result) {
                if (result == null) {
                    return;
                }
                // Bounds are set before the drawable is attached, so the re-layout below already
                // measures the image at its real size.
                placeholder.setBounds(0, 0, 0 + result.getIntrinsicWidth(), 0 + result.getIntrinsicHeight());
                placeholder.drawable = result;

                UrlImageGetter imageGetter = imageGetterRef.get();
                if (imageGetter != null) {
                    // redraw and re-lay out so the loaded image shows
                    imageGetter.view.invalidate();
                    // Setting the same text again makes the TextView rebuild its layout. The image
                    // span holding the placeholder is then measured with its new bounds, not the
                    // empty bounds it had when the HTML was parsed.
                    if (imageGetter.view instanceof TextView) {
                        TextView textView = (TextView) imageGetter.view;
                        textView.setText(textView.getText());
                    }
                }
            }

        }
    }

    /**
     * Renders the body as HTML only when it contains both an opening and a closing span, div or a
     * tag; otherwise the string is shown as it is. For example, "<a href='x'>Form</a>" is parsed
     * into a link, while "<b>Hi</b>" has none of those tags and appears with its tags visible.
     * html must be non-null, since contains is called on it directly.
     */
    public static void setHtmlText(TextView textView, String html){
        if ((html.contains("<span") && html.contains("</span")) || (html.contains("<div") && html.contains("</div")) || (html.contains("<a") && html.contains("</a"))){
            // Compact mode separates block elements with single line breaks. A fresh
            // UrlImageGetter per call ties downloaded images to this particular text view.
            Spanned spanned = androidx.core.text.HtmlCompat.fromHtml(html, Html.FROM_HTML_MODE_COMPACT, new UrlImageGetter(textView, MyApplication.getInstance()), null);
            textView.setText(spanned);
        } else {
            textView.setText(html);
        }
    }

    /**
     * Binds the item at position from fragment.feedRecords and also reads the item above it to
     * decide the day header. Styling is reapplied on every bind because holders are reused for
     * other positions. A property that one case changes therefore has to be set back before the
     * switch, or it carries over to the next item bound into this holder.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        NewsFeedItem previousItem = null;
        // Position 0 has no item above, so previousItem stays null and the first row never gets a
        // header.
        if (position >= 1){
            previousItem = fragment.feedRecords.get(position - 1);
        }
        final NewsFeedItem feedItem = fragment.feedRecords.get(position);
        ViewLayoutUtils.setPadding(holder.llContainer,14);
        FontHelper.setTextSize(holder.txtDateHeader, 18);
        FontHelper.setTextSizeAndColor(holder.txtItemTitle, 14, R.color.text_dark);
        holder.txtItemTitle.setText(feedItem.getSubject());
        FontHelper.setTextSize(holder.txtItemContent, 14);
        setHtmlText(holder.txtItemContent, feedItem.getBody());
        FontHelper.setTextSize(holder.txtItemTime, 13);
        holder.txtItemTime.setText(feedItem.getRecordDate());

        // Margins that the switch may change are first set back to their base values, so a row
        // reused from another classification starts from the same layout.
        ViewLayoutUtils.setTopMargin(holder.rlExtra, 25);
        ViewLayoutUtils.setTopMargin(holder.shadowContainer, 0);
        ViewLayoutUtils.setTopMargin(holder.txtItemTime, 8);
        ViewLayoutUtils.setSize(holder.imgPlay, 80);
        ViewLayoutUtils.setTopMargin(holder.rlDateHeader, 20);
        // The header is collapsed to height 0 and emptied by default. Only a day change below
        // re-opens it, at height 60.
        ViewLayoutUtils.setHeight(holder.rlDateHeader, 0);
        holder.txtDateHeader.setText("");

        //date header
        if (previousItem != null){
            // Both record dates are parsed with the display pattern and reduced to the day alone,
            // so the time of day is ignored. For example, items at 9:15 AM and 4:40 PM on the same
            // day give equal day strings and no header.
            Date d1 = DateUtils.parseDate(previousItem.getRecordDate(), "MMM d, yyyy h:mm a");
            Date d2 = DateUtils.parseDate(feedItem.getRecordDate(), "MMM d, yyyy h:mm a");
            String ds1 = DateUtils.formatDate(d1, "MMM d, yyyy");
            String ds2 = DateUtils.formatDate(d2, "MMM d, yyyy");
            // Shows a header above this row, labelled with this row's day, when the two day
            // strings differ. An empty day string for the previous item suppresses the header.
            if (!ds1.isEmpty() && !ds1.equals(ds2)){
                ViewLayoutUtils.setHeight(holder.rlDateHeader, 60);
                holder.txtDateHeader.setText(ds2);
            }
        }

        // Tapping the preview opens it full screen and passes the URL as the "path" extra. A null
        // or empty URL does nothing.
        holder.imgExtra.setOnClickListener(view -> {
            String path = feedItem.getImgURL();
            if (path != null && !path.equals("")){
                // A URL containing ".mp4" anywhere, such as ".../clip.mp4?t=1", counts as a video.
                // Every other URL opens the picture viewer.
                if (path.contains(".mp4")){
                    Intent intent = new Intent(fragment.getActivity(), PlayFullScreenVideoActivity.class);
                    intent.putExtra("path", path);
                    fragment.getActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent(fragment.getActivity(), PictureFullScreenActivity.class);
                    intent.putExtra("path", path);
                    fragment.getActivity().startActivity(intent);
                }
            }
        });

        // Clears what earlier binds of this holder may have left: the tap listener, the preview
        // area, its image and zoom. Cases that set no listener of their own leave the row without
        // a tap action.
        holder.llContainer.setOnClickListener(null);
        holder.rlExtra.setVisibility(View.GONE);
        holder.imgExtra.setImageBitmap(null);
        holder.imgExtra.setZoomable(false);

        // The classification is lower-cased before matching, so "ATE" and "Ate" both take the
        // "ate" branch. Anything unmatched falls to default.
        switch (feedItem.getClassification().toLowerCase()){
            // The daily-record kinds (ate, drank, nap, diapers, washroom, supplies) share one
            // shape. Each hides the title, shows its kind's icon, pulls the body up to the top,
            // and opens the day's activity for the record date on tap.
            case "ate":
                //food
                holder.txtItemTitle.setVisibility(View.GONE);
                holder.imgItemLogo.setImageResource(R.mipmap.kt_icon_food);
                ViewLayoutUtils.setTopMargin(holder.txtItemContent, 0);
                holder.llContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment.openDailyActivity(feedItem.getRecordDate());
                    }
                });
                break;
            case "drank":
                //drink
                holder.txtItemTitle.setVisibility(View.GONE);
                holder.imgItemLogo.setImageResource(R.mipmap.kt_icon_drink);
                ViewLayoutUtils.setTopMargin(holder.txtItemContent, 0);
                holder.llContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment.openDailyActivity(feedItem.getRecordDate());
                    }
                });
                break;
            case "nap":
                //nap
                holder.txtItemTitle.setVisibility(View.GONE);
                holder.imgItemLogo.setImageResource(R.mipmap.kt_icon_nap);
                ViewLayoutUtils.setTopMargin(holder.txtItemContent, 0);
                holder.llContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment.openDailyActivity(feedItem.getRecordDate());
                    }
                });
                break;
            // Same shape as the daily kinds, but a tap opens medication settings with the record
            // date, cid and item id.
            case "medications":
                //medications
                holder.txtItemTitle.setVisibility(View.GONE);
                holder.imgItemLogo.setImageResource(R.mipmap.kt_icon_health);
                ViewLayoutUtils.setTopMargin(holder.txtItemContent, 0);
                holder.llContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment.openMedicationSettings(feedItem.getRecordDate(), feedItem.getCid(), feedItem.getId());
                    }
                });
                break;
            case "diapers":
                //diapers
                holder.txtItemTitle.setVisibility(View.GONE);
                holder.imgItemLogo.setImageResource(R.mipmap.kt_icon_diaper);
                ViewLayoutUtils.setTopMargin(holder.txtItemContent, 0);
                holder.llContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment.openDailyActivity(feedItem.getRecordDate());
                    }
                });
                break;
            case "washroom":
                //washroom
                holder.txtItemTitle.setVisibility(View.GONE);
                holder.imgItemLogo.setImageResource(R.mipmap.kt_icon_toilet);
                ViewLayoutUtils.setTopMargin(holder.txtItemContent, 0);
                holder.llContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment.openDailyActivity(feedItem.getRecordDate());
                    }
                });
                break;
            case "fun":
                //fun
                holder.txtItemTitle.setVisibility(View.GONE);
                holder.imgItemLogo.setImageResource(R.mipmap.kt_icon_myday);
                ViewLayoutUtils.setTopMargin(holder.txtItemContent, 0);
                // Adds an optional preview from the item's image URL. Any exception here is only
                // printed, so the row still binds without a preview. The two milestone cases below
                // repeat this block exactly.
                try {
                    String imagePath = feedItem.getImgURL();
                    if (imagePath != null && !"".equals(imagePath)) {
                        // Videos get a thumbnail from AppHelper, which receives both the image
                        // view and its container, and the play icon is shown.
                        if (imagePath.contains(".mp4")) {
                            AppHelper.loadVideoThumbnail(fragment.getActivity(), imagePath, holder.imgExtra, holder.rlExtra);
                            holder.imgPlay.setVisibility(View.VISIBLE);
                        } else {
                            holder.imgPlay.setVisibility(View.INVISIBLE);
                            // Photos load through Glide, with no disk cache, into a custom target
                            // kept on the holder so onViewRecycled can cancel it. The play icon is
                            // made invisible, which keeps its space in the layout.
                            holder.extraTarget = requestManager.asDrawable().load(imagePath)
                                    .dontAnimate()
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                                    .placeholder(new ColorDrawable(Color.BLACK))
                                    .into(new com.bumptech.glide.request.target.CustomTarget<Drawable>() {
                                        // Called when the request is cleared, for example on
                                        // recycle. It drops the image and hides the preview area
                                        // so no other item's photo lingers.
                                        @Override
                                        public void onLoadCleared(Drawable drawable) {
                                            holder.imgExtra.setImageDrawable(null);
                                            holder.rlExtra.setVisibility(View.GONE);
                                        }

                                        // Only a finished load reveals the preview and enables
                                        // zoom, which the reset above turned off.
                                        @Override
                                        public void onResourceReady(Drawable drawable, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                                            holder.imgExtra.setImageDrawable(drawable);
                                            holder.rlExtra.setVisibility(View.VISIBLE);
                                            holder.imgExtra.setZoomable(true);
                                        }
                                    });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder.llContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment.openDailyActivity(feedItem.getRecordDate());
                    }
                });
                break;
            case "supplies":
                //supplies
                holder.txtItemTitle.setVisibility(View.GONE);
                holder.imgItemLogo.setImageResource(R.mipmap.kt_icon_supplies);
                ViewLayoutUtils.setTopMargin(holder.txtItemContent, 0);
                holder.llContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment.openDailyActivity(feedItem.getRecordDate());
                    }
                });
                break;
            // Notes have no tap action; the listener stays null from the reset.
            case "notes":
                holder.txtItemTitle.setVisibility(View.GONE);
                holder.imgItemLogo.setImageResource(R.mipmap.badge_note);
                ViewLayoutUtils.setTopMargin(holder.txtItemContent, 0);
                break;
            // The title stays visible because the subject itself is the text shown, and it also
            // selects the icon below.
            case "attendance":
                //attendance
                holder.txtItemTitle.setVisibility(View.VISIBLE);
                // Subjects are matched exactly and case-sensitively. Any other subject shows no
                // logo.
                if ("Check In".equals(feedItem.getSubject())){
                    holder.imgItemLogo.setImageResource(R.mipmap.kt_icon_checkin);
                }else if ("Check Out".equals(feedItem.getSubject())){
                    holder.imgItemLogo.setImageResource(R.mipmap.kt_icon_checkout);
                }else {
                    holder.imgItemLogo.setImageDrawable(null);
                }
                break;
            // Forms and form expiry both open the forms screen on tap.
            case "forms":
                //forms
                holder.txtItemTitle.setVisibility(View.VISIBLE);
                holder.txtItemTitle.setTextColor(fragment.getResources().getColor(R.color.colorHeader));
                holder.imgItemLogo.setImageResource(R.mipmap.kt_icon_forms);
                ViewLayoutUtils.setTopMargin(holder.txtItemContent, 8);
                holder.llContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment.openForms();
                    }
                });
                break;
            case "general notification":
                //GENERAL_NOTIFICATION
                holder.txtItemTitle.setVisibility(View.VISIBLE);
                holder.imgItemLogo.setImageResource(R.mipmap.kt_icon_message);
                holder.txtItemTitle.setTextColor(fragment.getResources().getColor(R.color.colorHeader));
                // Applies only to items linked to the messages table whose subject contains
                // "Approval Required". The title set earlier is replaced by a copy whose tail,
                // from that phrase to the end, is coloured red.
                if ("messages".equals(feedItem.getAlt_table()) && feedItem.getSubject().contains("Approval Required")){
                    Spannable wordToSpan = new SpannableString(feedItem.getSubject());
                    // len holds the start index of the phrase, not a length. For the subject
                    // "Trip: Approval Required" it is 6, so the red span covers characters 6 to
                    // 23, which is the whole phrase.
                    int len = feedItem.getSubject().indexOf("Approval Required");
                    wordToSpan.setSpan(new ForegroundColorSpan(fragment.getResources().getColor(R.color.colorRed)), len, feedItem.getSubject().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.txtItemTitle.setText(wordToSpan);
                }
                ViewLayoutUtils.setTopMargin(holder.txtItemContent, 8);
                holder.llContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //GENERAL_NOTIFICATION
                        if ("messages".equals(feedItem.getAlt_table())){
                            fragment.openMessage(feedItem.getAlt_id());
                        }
                    }
                });
                break;
            // Drop-off rows show a green title and have no tap action.
            case "dropoff":
                //dropoff
                holder.txtItemTitle.setVisibility(View.VISIBLE);
                holder.txtItemTitle.setTextColor(fragment.getResources().getColor(R.color.colorGreen1));
                holder.imgItemLogo.setImageResource(R.mipmap.kt_sinday_icon);
                ViewLayoutUtils.setTopMargin(holder.txtItemContent, 8);
                break;
            // Form expiry hides the title and, like forms, opens the forms screen on tap.
            case "form expiry":
                //form expiry
                holder.txtItemTitle.setVisibility(View.GONE);
                holder.txtItemTitle.setTextColor(fragment.getResources().getColor(R.color.colorGreen1));
                holder.imgItemLogo.setImageResource(R.mipmap.kt_icon_formalert);
                ViewLayoutUtils.setTopMargin(holder.txtItemContent, 8);
                holder.llContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment.openForms();
                    }
                });
                break;
            // All three milestone kinds open the milestone screen with the record date, the item
            // id and alt_id. Trying and completed also show a preview built exactly as in the fun
            // case.
            case "milestone update":
                //milestone update
                holder.txtItemTitle.setVisibility(View.VISIBLE);
                holder.txtItemTitle.setTextColor(fragment.getResources().getColor(R.color.colorHeader));
                holder.imgItemLogo.setImageResource(R.mipmap.kt_mstoneprogress_icon);
                ViewLayoutUtils.setTopMargin(holder.txtItemContent, 8);
                holder.llContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment.openMilestones(feedItem.getRecordDate(), feedItem.getId(), feedItem.getAlt_id());
                    }
                });
                break;
            case "milestone trying":
                //milestone trying
                holder.txtItemTitle.setVisibility(View.VISIBLE);
                holder.txtItemTitle.setTextColor(fragment.getResources().getColor(R.color.colorHeader));
                holder.imgItemLogo.setImageResource(R.mipmap.kt_mstoneattempt_icon);
                ViewLayoutUtils.setTopMargin(holder.txtItemContent, 8);
                try {
                    String imagePath = feedItem.getImgURL();
                    if (imagePath != null && !"".equals(imagePath)) {
                        if (imagePath.contains(".mp4")) {
                            AppHelper.loadVideoThumbnail(fragment.getActivity(), imagePath, holder.imgExtra, holder.rlExtra);
                            holder.imgPlay.setVisibility(View.VISIBLE);
                        } else {
                            holder.imgPlay.setVisibility(View.INVISIBLE);
                            holder.extraTarget = requestManager.asDrawable().load(imagePath)
                                    .dontAnimate()
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                                    .placeholder(new ColorDrawable(Color.BLACK))
                                    .into(new com.bumptech.glide.request.target.CustomTarget<Drawable>() {
                                        @Override
                                        public void onLoadCleared(Drawable drawable) {
                                            holder.imgExtra.setImageDrawable(null);
                                            holder.rlExtra.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onResourceReady(Drawable drawable, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                                            holder.imgExtra.setImageDrawable(drawable);
                                            holder.rlExtra.setVisibility(View.VISIBLE);
                                            holder.imgExtra.setZoomable(true);
                                        }
                                    });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder.llContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment.openMilestones(feedItem.getRecordDate(), feedItem.getId(), feedItem.getAlt_id());
                    }
                });
                break;
            case "milestone completed":
                //milestone complete
                holder.txtItemTitle.setVisibility(View.VISIBLE);
                holder.txtItemTitle.setTextColor(fragment.getResources().getColor(R.color.colorHeader));
                holder.imgItemLogo.setImageResource(R.mipmap.kt_mstonecomplete_icon);
                ViewLayoutUtils.setTopMargin(holder.txtItemContent, 8);
                try {
                    String imagePath = feedItem.getImgURL();
                    if (imagePath != null && !"".equals(imagePath)) {
                        if (imagePath.contains(".mp4")) {
                            AppHelper.loadVideoThumbnail(fragment.getActivity(), imagePath, holder.imgExtra, holder.rlExtra);
                            holder.imgPlay.setVisibility(View.VISIBLE);
                        } else {
                            holder.imgPlay.setVisibility(View.INVISIBLE);
                            holder.extraTarget = requestManager.asDrawable().load(imagePath)
                                    .dontAnimate()
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                                    .placeholder(new ColorDrawable(Color.BLACK))
                                    .into(new com.bumptech.glide.request.target.CustomTarget<Drawable>() {
                                        @Override
                                        public void onLoadCleared(Drawable drawable) {
                                            holder.imgExtra.setImageDrawable(null);
                                            holder.rlExtra.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onResourceReady(Drawable drawable, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                                            holder.imgExtra.setImageDrawable(drawable);
                                            holder.rlExtra.setVisibility(View.VISIBLE);
                                            holder.imgExtra.setZoomable(true);
                                        }
                                    });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder.llContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment.openMilestones(feedItem.getRecordDate(), feedItem.getId(), feedItem.getAlt_id());
                    }
                });
                break;
            // Welcome rows add extra bottom margin under the card and have no tap action.
            case "welcome":
                //WELCOME
                holder.txtItemTitle.setVisibility(View.VISIBLE);
                holder.txtItemTitle.setTextColor(fragment.getResources().getColor(R.color.colorHeader));
                holder.imgItemLogo.setImageResource(R.mipmap.badge_welcome);
                ViewLayoutUtils.setTopMargin(holder.txtItemContent, 8);
                ViewLayoutUtils.setBottomMargin(holder.shadowContainer, 30);
                break;
            // Unknown classifications show their title in green with the generic feed icon and
            // have no tap action.
            default:
                //default
                holder.txtItemTitle.setVisibility(View.VISIBLE);
                holder.txtItemTitle.setTextColor(fragment.getResources().getColor(R.color.colorGreen1));
                holder.imgItemLogo.setImageResource(R.mipmap.ic_menu_newsfeed);
                ViewLayoutUtils.setTopMargin(holder.txtItemContent, 8);
        }
    }

    /**
     * Counts the fragment's list directly, so the fragment must notify this adapter after it
     * changes feedRecords.
     */
    @Override
    public int getItemCount() {
        return fragment.feedRecords.size();
    }

    // Stand-in drawable handed to the text view; draws the downloaded image once it is set.
    public static class DelegatingDrawable extends BitmapDrawable {
        /**
         * The downloaded image, set by ImageLoadTask on the UI thread; it is null until then.
         */
        public Drawable drawable;

        /**
         * Draws nothing until the image arrives, so the text renders without it in the meantime.
         * The inner drawable draws at its own bounds, which loadDrawable gives the same size as
         * the placeholder.
         */
        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }

    /**
     * Runs when a row is handed back for reuse. Clearing both the image view and the stored target
     * cancels any pending Glide load, so it cannot paint into a row later bound to another item.
     */
    @Override
    public void onViewRecycled(@NonNull MyViewHolder holder) {
        super.onViewRecycled(holder);
        // Covers requests Glide tied to the view itself. Clearing extraTarget next fires its
        // onLoadCleared, which empties the preview.
        requestManager.clear(holder.imgExtra);
        requestManager.clear(holder.extraTarget);
        holder.extraTarget = null;
        // Hidden again so a reused row starts with no preview area, including rows whose preview
        // was a video thumbnail and had no stored target.
        holder.rlExtra.setVisibility(View.GONE);
    }

}
