/*
 * Binds a fragment's list of news feed items into RecyclerView rows. The three milestone
 * classifications get a gallery row and everything else gets a text row. bindNewsItem first resets
 * a recycled row to defaults and adds a day header when the day changes from the previous item. It
 * then rewrites the body text according to resource flags, and a switch on the lowercased
 * classification sets the icon, title style, media loading and tap handler. Glide targets and tab
 * mediators are stored on the holder so releaseHolder can cancel or replace them, and gallery
 * pager pages are remembered by adapter position and restored on the next bind. Tap handlers
 * forward to the fragment's open methods, while inline HTML images load through a placeholder
 * drawable filled by a background task.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.ItemFeedBinding;
import app.ui.binding.VelvaRaItemBinding;
import app.ui.binding.MilestoneItemBinding;
import app.ui.binding.ViewPagerTabsBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.brivolin.androidParents.ActivityLauncher;
import com.brivolin.androidParents.MyApplication;
import com.brivolin.androidParents.fragment.FeedFragment;
import com.brivolin.androidParents.utils.AppHelper;
import com.brivolin.androidParents.utils.ShadowLayout;
import com.brivolin.droidsdk.model.VelvaRaResource;
import com.brivolin.droidsdk.model.NewsFeedItem;

import app.common.DateUtils;
import app.common.FontHelper;
import app.common.Logger;
import app.common.ViewLayoutUtils;

import velvara.VelvaRaInfo;
import velvara.MediaPageInfo;

import app.model.GalleryItem;

import app.resources.BoolResIds;
import app.resources.ColorResIds;
import app.resources.DrawableIds;
import app.resources.StringIds;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Item data is read live from fragment.items on every count, type and bind call, so the fragment
 * owns the list and this adapter never keeps a copy of it.
 */
public class NewsFeedAdapter extends RecyclerView.Adapter<NewsFeedAdapter.BaseViewHolder> {

    /**
     * Source of the items, the resources used for flags and colours, and every navigation target
     * the click handlers call.
     */
    public final FeedFragment fragment;
    /**
     * Glide manager bound to the fragment, so its requests follow the fragment's lifecycle; it is
     * also used to cancel a row's loads when the row is recycled.
     */
    public final RequestManager glideManager;
    /**
     * Launches the video intent built in onResourceClick and delivers the activity result to
     * logVideoWatched.
     */
    public final ActivityLauncher launcher;

    /**
     * Raw map from adapter position to the ViewPager2 page a gallery row was showing. It is
     * written in releaseHolder and read back in bindNewsItem, so a milestone row scrolled away and
     * back reopens on the same page. Entries are only ever added or overwritten.
     */
    public HashMap pagerPositions = new HashMap<Integer, Integer>();

    public NewsFeedAdapter(FeedFragment fragment) {
        this.fragment = fragment;
        this.glideManager = Glide.with(fragment);
        this.launcher = ActivityLauncher.create(fragment);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 1 is returned by getItemViewType for the milestone classifications; any other
        // value falls back to the text layout.
        if (viewType == 1) {
            // Gallery (ViewPager2) Layout
            MilestoneItemBinding binding = MilestoneItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            return new GalleryViewHolder(binding);
        }
        else {
            // Default Text-only Layout
            ItemFeedBinding binding = ItemFeedBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false );
            return new TextViewHolder(binding);
        }
    }


    /**
     * Runs before a holder is reused for another position, so pending image loads from the old
     * item cannot land in the new one.
     */
    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        releaseHolder(holder);
    }

    public void releaseHolder(BaseViewHolder holder) {
        // clean up old images
        VelvaRaItemBinding binding = holder.itemBinding;
        glideManager.clear(binding.imgExtra);
        // Clearing each stored target fires its onLoadCleared, which empties the image and hides
        // its container or stops the thumbnail progress view.
        glideManager.clear(holder.extraTarget);
        glideManager.clear(holder.thumbTarget);
        // imgExtra is hidden here but made visible again near the start of the next bind.
        binding.imgExtra.setVisibility(View.GONE);
        // remember viewpager positions

        if (holder instanceof GalleryViewHolder) {
            GalleryViewHolder galleryHolder = (GalleryViewHolder)holder;
            ViewPager2 pager = galleryHolder.galleryBinding.pager;
            // The current page is saved under the holder's adapter position. It is restored in
            // bindNewsItem only when that same position is bound again with resources present.
            pagerPositions.put(holder.getAdapterPosition(), pager.getCurrentItem());
        }

        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        bindNewsItem(holder, position);
    }

    @Override
    public int getItemCount() {
        // Count comes from the fragment's list on each call, so it matches whatever the list holds
        // now.
        return fragment.items.size();
    }

    /**
     * Milestone items use the gallery layout; all other items use the default layout.
     */
    @Override
    public int getItemViewType(int position) {
        NewsFeedItem newsItem = fragment.items.get(position);
        // The classification is lowercased before comparing, so any casing of the stored value
        // matches. The same strings drive the switch in bindNewsItem, which is why milestone rows
        // there always arrive in a GalleryViewHolder.
        switch(newsItem.getClassification().toLowerCase()) {
            case "milestone update":
            case "milestone completed":
            case "milestone trying":
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Leaves each dot tab unchanged; TabLayoutMediator still creates one tab per page, so the dot
     * count equals the number of pages in the feed media pager.
     */
    public static void configureNewsTab(@NonNull TabLayout.Tab tab, int position) {
    }

    /**
     * Same empty configuration, used for the dots of the milestone resource pager.
     */
    public static void configureResourceTab(@NonNull TabLayout.Tab tab, int position) {
    }

    /**
     * Holder for view type 0. It maps the item-feed binding's views onto the shared BaseViewHolder
     * fields so bindNewsItem can treat both layouts alike.
     */
    public static class TextViewHolder extends BaseViewHolder {

        public TextViewHolder(ItemFeedBinding binding) {
            super( binding.getRoot() );
            this.dateText = binding.txtDateHeader;
            this.shadow = binding.shadowContainer;
            this.cardContainer = binding.rlDateHeader;
            this.actionBar = binding.llContainer;
            this.itemBinding = binding.baseContent;
        }
    }

    /**
     * Holder for view type 1. Besides the shared fields it keeps the full binding and the
     * pager-with-dots binding that bindNewsItem fills with resource pages.
     */
    public static class GalleryViewHolder extends BaseViewHolder {
        public MilestoneItemBinding binding;
        public ViewPagerTabsBinding galleryBinding;

        public GalleryViewHolder(MilestoneItemBinding binding) {
            super( binding.getRoot() );
            this.cardContainer = binding.rlDateHeader;
            this.dateText = binding.txtDateHeader;
            this.shadow = binding.shadowContainer;
            this.actionBar = binding.llContainer;
            this.itemBinding = binding.baseContent;
            this.galleryBinding = binding.velvaRaContent;
            this.binding = binding;
        }
    }

    /**
     * Common view references used by bindNewsItem, plus per-row state that must outlive a single
     * bind. The two Glide targets and the tab mediator live here so they can be cleared or
     * detached when the row is recycled or rebound.
     */
    public static abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        public VelvaRaItemBinding itemBinding;
        /**
         * Target of the milestone photo load; cleared in releaseHolder.
         */
        public com.bumptech.glide.request.target.Target<Drawable> extraTarget;
        /**
         * Target of the general learning thumbnail load; cleared in releaseHolder.
         */
        public com.bumptech.glide.request.target.Target<Drawable> thumbTarget;
        /**
         * Mediator linking dots to a pager; the previous one is detached before a new one is
         * attached.
         */
        public TabLayoutMediator tabMediator;

        public TextView dateText;
        public ShadowLayout shadow;
        public RelativeLayout cardContainer;
        public LinearLayout actionBar;

        public BaseViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Fully rebinds one row. Because holders are reused, the first part resets header size,
     * margins, the root click listener and the media views to defaults. The switch then sets only
     * what the item's classification needs, and milestone rows finish by filling the resource
     * pager.
     */
    public void bindNewsItem(@NonNull BaseViewHolder holder,
                                    int position)
    {

        // The previous item is needed only to decide the day header. Position 0 has none, so the
        // first row never shows a header.
        NewsFeedItem prevItem = (position >= 1)? fragment.items.get(position-1) : null;
        NewsFeedItem newsItem = fragment.items.get(position);

        // The header container defaults to zero height, which hides it; it is enlarged below only
        // when the day changes.
        ViewLayoutUtils.setTopMargin(holder.cardContainer, 20);
        ViewLayoutUtils.setHeight(holder.cardContainer, 0);

        FontHelper.setRegularText(holder.dateText, 18);
        ViewLayoutUtils.setTopMargin(holder.shadow, 0);
        ViewLayoutUtils.setBottomMargin(holder.actionBar, 14);
        holder.dateText.setText("");

        if (prevItem != null) {
            // date header
            Date prevDate = DateUtils.parseDate(prevItem.getRecordDate(),
                    "MMM d, yyyy h:mm a");
            Date curDate = DateUtils.parseDate(newsItem.getRecordDate(),
                    "MMM d, yyyy h:mm a");
            String prevDateS = DateUtils.formatDate(prevDate, "MMM d, yyyy");
            String curDateS = DateUtils.formatDate(curDate, "MMM d, yyyy");

            // Both record dates are parsed with the full time pattern and reformatted as day-only
            // strings. Two items on the same day at different times therefore compare equal and
            // get no header, while a different day raises the header to 60 and shows the current
            // item's day. An empty previous day string also suppresses the header.
            if(!prevDateS.isEmpty() && !prevDateS.equals(curDateS)) {
                ViewLayoutUtils.setHeight(holder.cardContainer, 60);
                holder.dateText.setText(curDateS);
            }
        }

        // now setup the item view
        TextView txtItemContent;
        TextView txtItemTime;
        TextView txtItemTitle;
        ImageView imgThumb;
        ImageView imgItemLogo;
        RelativeLayout rlExtra;

        // Both layouts share this item binding, so the body below is bound the same way for either
        // holder type.
        VelvaRaItemBinding itemBinding = holder.itemBinding;
        txtItemContent = itemBinding.txtItemContent;
        txtItemTime = itemBinding.txtItemTime;
        txtItemTitle = itemBinding.txtItemTitle;
        imgThumb = itemBinding.imgExtra;
        imgItemLogo = itemBinding.imgItemLogo;
        rlExtra = itemBinding.rlExtra;

        FontHelper.setBoldTextColored(txtItemTitle, 14, ColorResIds.text_dark);
        txtItemTitle.setText(newsItem.getSubject());
        // Clears any listener left by an earlier bind. Classifications without their own listener,
        // such as attendance, notes, welcome and the default case, stay untappable.
        itemBinding.getRoot().setOnClickListener(null);

        FontHelper.setRegularText(txtItemContent, 14);

        String msgText = newsItem.getBody().trim();

        // Runs of blank lines are collapsed: the pattern matches a newline followed by one or more
        // newlines, so "a\n\n\nb" becomes "a\nb".
        msgText = msgText.replaceAll( "\\n[\\n]+", "\n" );

        // Wording swaps driven by boolean resources. String.replace is literal and case-sensitive,
        // so only the exact spellings listed change; for example, "Diaper change" becomes "Nappy
        // change".
        if (fragment.getResources().getBoolean(BoolResIds.use_nappy)) {
            msgText = msgText.replace("diaper", "nappy");
            msgText = msgText.replace("Diaper", "Nappy");
        }
        // The same use_nappy flag also rewrites the nap phrase.
        if (fragment.getResources().getBoolean(BoolResIds.use_nappy)) {
            msgText = msgText.replace("took a nap", "slept");
        }
        // With is_metric set, each listed unit word is replaced by "mL" as plain text; the rest of
        // the message is left unchanged.
        if (fragment.getResources().getBoolean(BoolResIds.is_metric)) {
            msgText = msgText.replace("ounces", "mL");
            msgText = msgText.replace("Ounces", "mL");

            msgText = msgText.replace("milliliters", "mL");
            msgText = msgText.replace("millilitres", "mL");

            msgText = msgText.replace("Milliliters", "mL");
            msgText = msgText.replace("Millilitres", "mL");
        }

        // HTML rendering is used only when the body holds a matching tag pair; see
        // setHtmlOrPlainText.
        setHtmlOrPlainText(txtItemContent, msgText);

        FontHelper.setRegularText(txtItemTime, 13);
        // The raw record date string is shown as stored, under the content.
        txtItemTime.setText(newsItem.getRecordDate());
        ViewLayoutUtils.setTopMargin(rlExtra, 25);
        ViewLayoutUtils.setTopMargin(txtItemTime, 8);

        ViewLayoutUtils.setSize(itemBinding.imgPlay, 80);

        // Tapping the extra image opens the gallery with this item's single image URL. The
        // listener is set for every item but only matters when the image is shown.
        itemBinding.imgExtra.setOnClickListener(view -> onMediaClick(newsItem, position, view));

        // Every optional media block is hidden before the switch, and each case turns on only what
        // it fills. imgExtra starts visible with no bitmap and zoom off; zoom is turned back on
        // only once a milestone photo has loaded.
        itemBinding.velvaRaLayout.setVisibility(View.GONE);
        itemBinding.rlExtra.setVisibility(View.GONE);
        itemBinding.mediaContent.getRoot().setVisibility(View.GONE);
        itemBinding.imgExtra.setImageBitmap(null);
        itemBinding.imgExtra.setVisibility(View.VISIBLE);
        itemBinding.imgExtra.setZoomable(false); // reset zoom state on recycle

        // The lowercased classification selects the icon, title colour, content margin, media and
        // tap handler; unknown values fall to default.
        switch(newsItem.getClassification().toLowerCase()) {
            case "welcome":
                txtItemTitle.setVisibility(View.VISIBLE);
                txtItemTitle.setTextColor(fragment.getResources().getColor(ColorResIds.colorHeader));
                imgItemLogo.setImageResource( DrawableIds.badge_welcome );
                ViewLayoutUtils.setTopMargin(txtItemContent, 8);
                ViewLayoutUtils.setBottomPadding(holder.shadow, 30);
                break;
            case "milestone completed":
                txtItemTitle.setVisibility(View.VISIBLE);
                txtItemTitle.setTextColor(fragment.getResources().getColor(ColorResIds.colorHeader));
                ViewLayoutUtils.setTopMargin(txtItemContent, 8);
                imgItemLogo.setImageResource( DrawableIds.kt_mstonecomplete_icon );
                try {
                    String imgUrl = newsItem.getImgURL();
                    if(imgUrl != null && !imgUrl.isEmpty()) {
                        // A URL containing ".mp4" is treated as video: a thumbnail is loaded
                        // asynchronously into imgThumb and the play icon is shown. Otherwise the
                        // URL is loaded as a picture.
                        if(imgUrl.contains(".mp4")) {
                            AppHelper.loadThumbnailAsync(
                                    fragment.getActivity(),
                                    imgUrl,
                                    imgThumb,
                                    rlExtra
                            );
                            itemBinding.imgPlay.setVisibility(View.VISIBLE);
                        }

                        else {
                            itemBinding.imgPlay.setVisibility(View.INVISIBLE);
                            // Glide loads into a custom target stored on the holder so
                            // releaseHolder can cancel it. DATA caches the downloaded source, and
                            // a black placeholder fills the view while loading. rlExtra stays
                            // hidden from the earlier reset until onResourceReady shows it.
                            holder.extraTarget = glideManager
                                    .asDrawable()
                                    .load(imgUrl)
                                    .dontAnimate()
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                                    .placeholder(new ColorDrawable(Color.BLACK))
                                    .into(new com.bumptech.glide.request.target.CustomTarget<Drawable>() {
                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {
                                            // wipe the image and hide its container
                                            itemBinding.imgExtra.setImageDrawable(null);
                                            itemBinding.rlExtra.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                                            showDrawable(resource, transition);
                                        }

                                        private void showDrawable(Drawable drawable, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                                            // 1. Set the image
                                            itemBinding.imgExtra.setImageDrawable(drawable);
                                            // 2. Guarantee visibility
                                            itemBinding.rlExtra.setVisibility(View.VISIBLE);
                                            itemBinding.imgExtra.setZoomable(true);
                                        }
                                    });
                        }
                    }
                } catch (Exception ex) {
                    // Any failure while starting the load is printed and swallowed, so the tap
                    // listener below is still attached.
                    ex.printStackTrace();
                }
                // when tapped, open the milestone
                itemBinding.getRoot().setOnClickListener(view -> onMilestoneCompletedClick(newsItem, view));
                break;
            case "milestone trying":
                txtItemTitle.setVisibility(View.VISIBLE);
                txtItemTitle.setTextColor(fragment.getResources().getColor(ColorResIds.colorHeader));
                ViewLayoutUtils.setTopMargin(txtItemContent, 8);
                imgItemLogo.setImageResource( DrawableIds.kt_mstoneattempt_icon );

                // Same media handling as the completed case, with the attempt icon and the trying
                // tap handler.
                try {
                    String imgUrl = newsItem.getImgURL();
                    if(null != imgUrl && !"".equals(imgUrl)) {
                        if(imgUrl.contains(".mp4")) {
                            AppHelper.loadThumbnailAsync(
                                    fragment.getActivity(),
                                    imgUrl,
                                    imgThumb,
                                    rlExtra
                            );

                            itemBinding.imgPlay.setVisibility(View.VISIBLE);
                        }

                        else {
                            itemBinding.imgPlay.setVisibility(View.INVISIBLE);
                            holder.extraTarget = glideManager
                                    .asDrawable()
                                    .load(imgUrl)
                                    .dontAnimate()
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                                    .placeholder(new ColorDrawable(Color.BLACK))
                                    .into(new com.bumptech.glide.request.target.CustomTarget<Drawable>() {
                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {
                                            // wipe the image and hide its container
                                            itemBinding.imgExtra.setImageDrawable(null);
                                            itemBinding.rlExtra.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                                            showDrawable(resource, transition);
                                        }

                                        private void showDrawable(Drawable drawable, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                                            // 1. Set the image
                                            itemBinding.imgExtra.setImageDrawable(drawable);
                                            // 2. Guarantee visibility
                                            itemBinding.rlExtra.setVisibility(View.VISIBLE);
                                            itemBinding.imgExtra.setZoomable(true);
                                        }
                                    });
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                itemBinding.getRoot().setOnClickListener(view -> onMilestoneTryingClick(newsItem, view));
                break;
            case "milestone update":
                txtItemTitle.setVisibility(View.VISIBLE);
                txtItemTitle.setTextColor(fragment.getResources().getColor(ColorResIds.colorHeader));
                ViewLayoutUtils.setTopMargin(txtItemContent, 8);
                imgItemLogo.setImageResource( DrawableIds.kt_mstoneprogress_icon );
                // Updates load no media; they set only the progress icon and the tap handler.
                itemBinding.getRoot().setOnClickListener(view -> onMilestoneUpdateClick(newsItem, view));
                break;
            case "forms":
                txtItemTitle.setVisibility(View.VISIBLE);
                txtItemTitle.setTextColor(fragment.getResources().getColor(ColorResIds.colorHeader));
                imgItemLogo.setImageResource( DrawableIds.kt_icon_forms );
                ViewLayoutUtils.setTopMargin(txtItemContent, 8);
                itemBinding.getRoot().setOnClickListener(view -> onFormsClick(view));
                break;
            case "form expiry":
                txtItemTitle.setVisibility(View.GONE);
                txtItemTitle.setTextColor(fragment.getResources().getColor(ColorResIds.colorGreen1));
                imgItemLogo.setImageResource( DrawableIds.kt_icon_formalert );
                ViewLayoutUtils.setTopMargin(txtItemContent, 8);
                // Both form classifications open the forms screen without passing the item.
                itemBinding.getRoot().setOnClickListener(view -> onFormExpiryClick(view));
                break;
            case "attendance":
                txtItemTitle.setVisibility(View.VISIBLE);
                //message string acts as discriminator (Check In, or Check Out)
                if ("Check In".equals(newsItem.getSubject())) {
                    imgItemLogo.setImageResource( DrawableIds.kt_icon_checkin );
                }
                else if ("Check Out".equals(newsItem.getSubject())) {
                    imgItemLogo.setImageResource( DrawableIds.kt_icon_checkout );
                }
                else {
                    // Any other attendance subject clears the logo, so an icon from a recycled row
                    // is not left behind.
                    imgItemLogo.setImageDrawable(null);
                }
                break;
            // These compact event types hide the title and pull the content up to a zero margin.
            // Most open the day detail for the record date, while medications also passes the
            // item's ids.
            case "medications":
                txtItemTitle.setVisibility(View.GONE);
                imgItemLogo.setImageResource( DrawableIds.kt_icon_health );
                ViewLayoutUtils.setTopMargin(txtItemContent, 0);
                itemBinding.getRoot().setOnClickListener(view -> onMedicationsClick(newsItem, view));
                break;
            case "washroom":
                txtItemTitle.setVisibility(View.GONE);
                imgItemLogo.setImageResource( DrawableIds.kt_icon_toilet );
                ViewLayoutUtils.setTopMargin(txtItemContent, 0);
                itemBinding.getRoot().setOnClickListener(view -> onWashroomClick(newsItem, view));
                break;
            case "diapers":
                txtItemTitle.setVisibility(View.GONE);
                imgItemLogo.setImageResource( DrawableIds.kt_icon_diaper );
                ViewLayoutUtils.setTopMargin(txtItemContent, 0);
                itemBinding.getRoot().setOnClickListener(view -> onDiapersClick(newsItem, view));
                break;
            case "nap":
                txtItemTitle.setVisibility(View.GONE);
                imgItemLogo.setImageResource( DrawableIds.kt_icon_nap );
                ViewLayoutUtils.setTopMargin(txtItemContent, 0);
                itemBinding.getRoot().setOnClickListener(view -> onNapClick(newsItem, view));
                break;
            case "supplies":
                txtItemTitle.setVisibility(View.GONE);
                imgItemLogo.setImageResource( DrawableIds.kt_icon_supplies );
                ViewLayoutUtils.setTopMargin(txtItemContent, 0);
                itemBinding.getRoot().setOnClickListener(view -> onSuppliesClick(newsItem, view));
                break;
            case "notes":
                txtItemTitle.setVisibility(View.GONE);
                imgItemLogo.setImageResource( DrawableIds.badge_note );
                ViewLayoutUtils.setTopMargin(txtItemContent, 0);
                // Notes set no tap handler, so the null listener set earlier remains.
                break;
            case "drank":
                txtItemTitle.setVisibility(View.GONE);
                imgItemLogo.setImageResource( DrawableIds.kt_icon_drink );
                ViewLayoutUtils.setTopMargin(txtItemContent, 0);
                itemBinding.getRoot().setOnClickListener(view -> onDrankClick(newsItem, view));
                break;
            case "ate":
                txtItemTitle.setVisibility(View.GONE);
                imgItemLogo.setImageResource( DrawableIds.kt_icon_food );
                ViewLayoutUtils.setTopMargin(txtItemContent, 0);
                itemBinding.getRoot().setOnClickListener(view -> onAteClick(newsItem, view));
                break;
            case "general notification":
                txtItemTitle.setVisibility(View.VISIBLE);
                imgItemLogo.setImageResource( DrawableIds.kt_icon_message );
                txtItemTitle.setTextColor(fragment.getResources().getColor(ColorResIds.colorHeader));
                // Only message-table notifications get the red highlight, and only they react to a
                // tap in onNotificationClick.
                if ("messages".equals(newsItem.getAlt_table())) {
                    boolean requiresApproval = newsItem.getSubject().contains("Approval Required");
                    if (requiresApproval) {
                        // Create a SpannableString to make part of the title red.
                        Spannable s = new SpannableString(newsItem.getSubject());
                        // contains() was true, so indexOf cannot be -1. The span runs from the
                        // phrase to the end of the subject, so "Field trip Approval Required soon"
                        // colours "Approval Required soon".
                        int start = newsItem.getSubject().indexOf("Approval Required");
                        s.setSpan(new ForegroundColorSpan(fragment.getResources().getColor(ColorResIds.colorRed)),
                                start, newsItem.getSubject().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Replaces the plain subject set earlier with the styled copy.
                        txtItemTitle.setText(s);
                    }
                }
                ViewLayoutUtils.setTopMargin(txtItemContent, 8);
                itemBinding.getRoot().setOnClickListener(view -> onNotificationClick(newsItem, view));
                break;
            case "dropoff":
                txtItemTitle.setVisibility(View.VISIBLE);
                txtItemTitle.setTextColor(fragment.getResources().getColor(ColorResIds.colorGreen1));
                imgItemLogo.setImageResource( DrawableIds.kt_sinday_icon );
                ViewLayoutUtils.setTopMargin(txtItemContent, 8);
                break;
            case "general learning":
                txtItemTitle.setVisibility(View.VISIBLE);
                txtItemTitle.setTextColor(fragment.getResources().getColor(ColorResIds.colorDarkerBlue2));
                // The title comes from a string resource, not the item subject.
                txtItemTitle.setText(StringIds.general_learning_feed_title);
                imgItemLogo.setImageResource(DrawableIds.kt_icon_generallearning);

                List<VelvaRaResource> resources = newsItem.getVelvaRaResourceList();
                if (resources != null && !resources.isEmpty()) {
                    // Only the first resource is shown inline; any further resources in the list
                    // are not used by this case.
                    VelvaRaResource resource = resources.get(0);
                    itemBinding.velvaRaLayout.setVisibility(View.VISIBLE);

                    FontHelper.setBoldTextColored(itemBinding.mpContentTitle, 14, ColorResIds.colorDarkerBlue2);
                    itemBinding.mpContentTitle.setText(resource.getTitle());
                    itemBinding.mpContentDescription.setText(resource.getDescription());
                    itemBinding.mpThumbnailView.setImageDrawable(null);
                    itemBinding.mpThumbnailWatermark.setVisibility(View.GONE);

                    // The progress view stays visible until the thumbnail target below reports
                    // ready or cleared. The load uses center crop with 20-pixel rounded corners
                    // and no disk cache, and its target is kept on the holder so releaseHolder can
                    // cancel it.
                    itemBinding.thumbnailProgressView.setVisibility(View.VISIBLE);

                    // Load thumbnail with Glide
                    holder.thumbTarget = glideManager
                            .asDrawable()
                            .load(resource.getThumbnail())
                            .centerCrop()
                            .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(20))
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                            .into(new com.bumptech.glide.request.target.CustomTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                                    showDrawable(resource, transition);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                    // wipe the thumbnail and stop the progress view
                                    itemBinding.mpThumbnailView.setImageDrawable(null);
                                    itemBinding.mpThumbnailWatermark.setVisibility(View.VISIBLE);
                                    itemBinding.thumbnailProgressView.setVisibility(View.GONE);
                                }

                                private void showDrawable(Drawable drawable, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                                    // 1. Set the image
                                    itemBinding.mpThumbnailView.setImageDrawable(drawable);
                                    // 2. Guarantee visibility
                                    itemBinding.mpThumbnailWatermark.setVisibility(View.VISIBLE);
                                    itemBinding.thumbnailProgressView.setVisibility(View.GONE);
                                }
                            });

                    // The notes block shows only for non-blank notes, since isBlank treats
                    // whitespace-only text as absent. The else branch hides both views so a
                    // recycled row does not keep old notes.
                    if (resource.getClassroomNotes() != null && !resource.getClassroomNotes().isBlank()) {
                        FontHelper.setBoldTextColored(itemBinding.classNotesTitle, 14, ColorResIds.colorDarkerBlue2);
                        itemBinding.classNotesLabel.setText(resource.getClassroomNotes());
                        itemBinding.classNotesTitle.setVisibility(View.VISIBLE);
                        itemBinding.classNotesLabel.setVisibility(View.VISIBLE);
                    }
                    else {
                        itemBinding.classNotesTitle.setVisibility(View.GONE);
                        itemBinding.classNotesLabel.setVisibility(View.GONE);
                    }

                    // Open the resource video
                    itemBinding.btnVelvaRa.setOnClickListener(view -> onResourceClick(resource, view));
                }
                break;

            case "fun":
                txtItemTitle.setVisibility(View.GONE);
                imgItemLogo.setImageResource( DrawableIds.kt_icon_myday );
                ViewLayoutUtils.setTopMargin(txtItemContent, 0);
                itemBinding.getRoot().setOnClickListener(view -> onFunClick(newsItem, view));

                // --- 1. Set Feed Adapter Height ---
                // Set the height of the main media ViewPager2
                ViewLayoutUtils.setHeight(itemBinding.mediaContent.pager, 350);

                // --- 2. Prepare Pages List ---
                List<MediaPageInfo> pages = new ArrayList<>();

                // --- 3. Check for Images vs. Video/Single URL ---
                // Prefer the signed URL list, fall back to the single URL if it is empty.
                List<String> signedUrls = newsItem.getSignedUrlList();
                // Tracks whether any media source was found; while it stays false, the container
                // is hidden below.
                boolean imagesAdded = false;

                if (signedUrls != null && !signedUrls.isEmpty()) {
                    // Case 1: List of URLs present
                    itemBinding.mediaContent.getRoot().setVisibility(View.VISIBLE);
                    imagesAdded = true;

                    for (int i = 0; i < signedUrls.size(); i++) {
                        String url = signedUrls.get(i);
                        // Each list entry becomes one page. The URL goes in the first constructor
                        // argument for images and the second for videos, followed by its index in
                        // the list and the feed position. A list of one image and one .mp4 yields
                        // two pages, so the dots become visible.
                        if (url.contains(".mp4")) {
                            // Video in list
                            pages.add(new MediaPageInfo(null, url, i, position));
                        } else {
                            // Image in list
                            pages.add(new MediaPageInfo(url, null, i, position));
                        }
                    }
                } else if (newsItem.getImgURL() != null && !newsItem.getImgURL().isBlank()) {
                    // Case 2: Only a single URL is present
                    itemBinding.mediaContent.getRoot().setVisibility(View.VISIBLE);
                    imagesAdded = true;

                    // With only a single URL, exactly one page is built, at index 0.
                    if (newsItem.getImgURL().contains(".mp4")) {
                        // It's a video
                        pages.add(new MediaPageInfo(null, newsItem.getImgURL(), 0, position));
                    } else {
                        // It's a single image
                        pages.add(new MediaPageInfo(newsItem.getImgURL(), null, 0, position));
                    }
                }

                if (!imagesAdded) {
                    // Case 3: No URLs of any type were found. Hide the media container.
                    itemBinding.mediaContent.getRoot().setVisibility(View.GONE);
                    itemBinding.mediaContent.tabDots.setVisibility(View.GONE);
                }
                // --- 4. Set the Finalized Adapter ---
                ModuleFragmentAdapter adapter = new ModuleFragmentAdapter(fragment, pages);
                // The adapter is set even when pages is empty, which replaces any adapter left
                // from a previous bind of this holder.
                itemBinding.mediaContent.pager.setAdapter(adapter);

                // Dots show only for two or more pages. This runs after the hide above, so an
                // empty list keeps them hidden.
                itemBinding.mediaContent.tabDots.setVisibility(pages.size() <= 1 ? View.GONE : View.VISIBLE);
                ViewLayoutUtils.setHeight(itemBinding.mediaContent.tabDots, 48);

                // --- 5. Attach the dots to the pager ---
                if (holder.tabMediator != null) holder.tabMediator.detach();
                // attach requires the pager to already have an adapter, which is why setAdapter
                // runs first. Fun items always get a TextViewHolder, so this mediator never
                // competes with the gallery mediator.
                holder.tabMediator = new TabLayoutMediator(itemBinding.mediaContent.tabDots, itemBinding.mediaContent.pager,
                        (tab, pos) -> configureNewsTab(tab, pos)
                );
                holder.tabMediator.attach();
                break;
            default:
                txtItemTitle.setVisibility(View.VISIBLE);
                //default is green
                txtItemTitle.setTextColor(fragment.getResources().getColor(ColorResIds.colorGreen1));
                imgItemLogo.setImageResource( DrawableIds.ic_menu_newsfeed );
                ViewLayoutUtils.setTopMargin(txtItemContent, 8);
                break;
        }

        // if gallery layout, then initialize it with the Adapter
        if (holder instanceof GalleryViewHolder) {
            // Only milestone rows reach this block, since only they are created as
            // GalleryViewHolder.
            GalleryViewHolder gallery = (GalleryViewHolder) holder;
            ViewPager2 pager = gallery.galleryBinding.pager;
            TabLayout dots = gallery.galleryBinding.tabDots;
            ViewLayoutUtils.setTopMargin(gallery.galleryBinding.getRoot(), 22);

            holder.getAdapterPosition();

            List<VelvaRaResource> resources = newsItem.getVelvaRaResourceList();
            List<VelvaRaInfo> infos = new ArrayList<>();

            // Each resource is copied into a VelvaRaInfo. The first two fields are empty strings,
            // followed by title, description, thumbnail, normal video URL and resource id.
            if (resources != null && !resources.isEmpty()) {
                gallery.binding.velvaRaContent.getRoot().setVisibility(View.VISIBLE);

                for (VelvaRaResource r: resources) {
                    infos.add(new VelvaRaInfo(
                            "",
                            "",
                            r.getTitle(),
                            r.getDescription(),
                            r.getThumbnail(),
                            r.getVideoNormal(),
                            r.getResourceId()
                    ));
                }

                // Extract the first word from newsItem.getBody()
                String[] words = newsItem.getBody().split(" ");
                // The body is split on single spaces and its first token is passed on; for
                // example, "Started walking today" gives "Started". A body made only of spaces
                // splits to no tokens and falls back to an empty string.
                String firstWord = words.length > 0 ? words[0] : "";

                // Pass the first word to ChildFragmentAdapter
                ChildFragmentAdapter gaA = new ChildFragmentAdapter(fragment, infos, firstWord);
                pager.setAdapter(gaA);
                // Dots show only when the pager has more than one page.
                dots.setVisibility(gaA.getItemCount() > 1 ? View.VISIBLE : View.GONE);
                ViewLayoutUtils.setHeight(dots, 48);
                if (holder.tabMediator != null) holder.tabMediator.detach();
                holder.tabMediator = new TabLayoutMediator(dots, pager,
                        (tab, pos) -> configureResourceTab(tab, pos)

                );
                holder.tabMediator.attach();

                // Restores the page saved in releaseHolder without animation. The cast holds
                // because only Integer values are ever put into the map.
                if (pagerPositions.containsKey(position)) {
                    Integer page = (Integer) pagerPositions.get(position);
                    pager.setCurrentItem(page, false);
                }
            }
            else {
                // hide the resource container, and reset pager
                gallery.binding.velvaRaContent.getRoot().setVisibility(View.GONE);
                // A null adapter drops pages from a previous milestone that was bound into this
                // holder.
                pager.setAdapter( null );
            }
        }
    }

    /**
     * Needs an attached context and returns quietly otherwise. Opens the resource's normal video
     * URL with ACTION_VIEW and, when one particular video app package is installed, pins the
     * intent to it so that app handles the link. The result goes to logVideoWatched.
     */
    public final void onResourceClick(VelvaRaResource item, View view) {
        if(null == fragment.getContext()) return;

        String videoURL = item.getVideoNormal();
        Intent intentPlay = new Intent(Intent.ACTION_VIEW, Uri.parse(videoURL));

        // target Marco Polo app if installed
        if(AppHelper.isPackageInstalled(fragment.getContext(), "com.gomarcopolo.schooledition"))
            intentPlay.setPackage("com.gomarcopolo.schooledition");

        launcher.launch( intentPlay, NewsFeedAdapter::logVideoWatched );
    }

    /**
     * Logs only when result.getResultCode() equals Activity.RESULT_OK.
     */
    public static void logVideoWatched(Object result) {
        // The launcher hands back an untyped Object, so this cast assumes an ActivityResult; any
        // other type would throw ClassCastException.
        if(((androidx.activity.result.ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
            Logger.log("MarcoView", "watched video");
        }
    }

    /**
     * Builds a one-item gallery from the item's single imgURL; the signed URL list is not used
     * here. The id is the URL's hashCode and video detection is the ".mp4" substring. Nothing
     * happens without a URL or an attached activity.
     */
    public final void onMediaClick(NewsFeedItem newsItem, int position, View view) {
        String url = newsItem.getImgURL();
        if(url != null && fragment.getActivity() != null
                && !url.isEmpty() ) {

            // Cleared first so the gallery holds only this item.
            fragment.clearGalleryItems();
            // SINGLE URL LOGIC
            boolean isVideo = url.contains(".mp4");
            GalleryItem item = new GalleryItem(url.hashCode(), url, isVideo, false);
            fragment.addGalleryItem(item);

            fragment.openGallery( 0, position ); // 0 because it's the only item
        }
    }


    /**
     * Day-detail handlers open the day of the item's record date. The item type is not passed on,
     * so fun, diapers, nap, drank, ate, washroom and supplies all call openDayDetail with just
     * that date.
     */
    public final void onFunClick(NewsFeedItem fun, View view) {
        fragment.openDayDetail( fun.getRecordDate() );
    }

    public final void onDiapersClick(NewsFeedItem diaper, View view) {
        fragment.openDayDetail( diaper.getRecordDate() );
    }

    public final void onNapClick(NewsFeedItem nap, View view) {
        fragment.openDayDetail( nap.getRecordDate() );
    }

    public final void onDrankClick(NewsFeedItem drank, View view) {
        fragment.openDayDetail( drank.getRecordDate() );
    }

    public final void onAteClick(NewsFeedItem ate, View view) {
        fragment.openDayDetail( ate.getRecordDate() );
    }

    /**
     * Medications pass the item's cid and id along with the date.
     */
    public final void onMedicationsClick(NewsFeedItem health, View view) {
        fragment.openMedication( health.getRecordDate(), health.getCid(), health.getId());
    }

    public final void onWashroomClick(NewsFeedItem restroom, View view) {
        fragment.openDayDetail( restroom.getRecordDate() );
    }

    /**
     * All three milestone handlers pass record date, id and alt id to openMilestone.
     */
    public final void onMilestoneCompletedClick(NewsFeedItem milestone, View view) {
        fragment.openMilestone( milestone.getRecordDate(), milestone.getId(), milestone.getAlt_id() );
    }

    public final void onMilestoneTryingClick(NewsFeedItem milestone, View view) {
        fragment.openMilestone( milestone.getRecordDate(), milestone.getId(), milestone.getAlt_id() );
    }

    public final void onFormExpiryClick(View view) {
        fragment.openForms();
    }

    public final void onFormsClick(View view) {
        fragment.openForms();
    }

    public final void onMilestoneUpdateClick(NewsFeedItem milestone, View view) {
        fragment.openMilestone(milestone.getRecordDate(), milestone.getId(), milestone.getAlt_id());
    }

    public final void onSuppliesClick(NewsFeedItem nap, View view) {
        fragment.openDayDetail( nap.getRecordDate() );
    }

    /**
     * Notifications from any other table ignore the tap even though a listener is attached.
     */
    public final void onNotificationClick(NewsFeedItem msg, View view) {
        if ("messages".equals(msg.getAlt_table()))
            fragment.openMessage(msg.getAlt_id());
    }



    /**
     * Supplies images for HTML img tags. Each call returns an empty placeholder at once and
     * fetches the real image on a background task, then refreshes the view it was built for.
     */
    public static class HtmlImageGetter implements Html.ImageGetter {
        public Context context;
        public View view;

        public HtmlImageGetter(View t, Context c) {
            this.context = c;
            this.view = t;
        }

        @Override
        public Drawable getDrawable(String url) {

                // The placeholder starts with no inner drawable and zero bounds, so it takes no
                // space in the text until the load finishes.
                LoadingDrawable loadingDrawable = new LoadingDrawable();
                // The placeholder keeps this getter alive for as long as the text holds it.
                loadingDrawable.getter = this;

                // Start background task
                ImageLoadTask imageLoadTask = new ImageLoadTask(loadingDrawable, HtmlImageGetter.this);
                // AsyncTask.execute runs tasks on one shared background thread, so several images
                // in a message load one after another.
                imageLoadTask.execute(url);

                // Return placeholder drawable
                return loadingDrawable;

        }

        /**
         * Holds the placeholder strongly and the getter weakly. The placeholder's own getter field
         * is what keeps the getter reachable while the text still shows it.
         */
        public static class ImageLoadTask extends AsyncTask<String, Void, Drawable> {
            public LoadingDrawable drawable;
            public WeakReference<HtmlImageGetter> viewRef;

            public ImageLoadTask(LoadingDrawable loadingDrawable, HtmlImageGetter htmlImageGetter) {
                this.drawable = loadingDrawable;
                this.viewRef = new WeakReference<>(htmlImageGetter);
            }

            @Override
            public Drawable doInBackground(String... sources) {
                // Only the first source is fetched.
                return fetchDrawable(sources[0]);
            }

            @Override
            public void onPostExecute(Drawable result) {
                // Runs on the main thread, where touching the view is allowed.
                onImageLoaded(result);
            }

            public Drawable fetchDrawable(String url) {
                return decodeDrawable(url);
            }

            public final InputStream openStream(String urlString) throws IOException {
                URL url = new URL(urlString);
                // A plain URLConnection with default settings; the caller closes the returned
                // stream.
                return url.openConnection().getInputStream();
            }

            public Drawable decodeDrawable(String urlString) {
                try (InputStream in = openStream(urlString)) {
                    // createFromStream can return null for undecodable data. The setBounds call
                    // then throws, and that, like any network error, is caught and turned into
                    // null.
                    Drawable drawable = Drawable.createFromStream(in, "src");

                    // Set bounds to make the drawable visible
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    return drawable;
                } catch (Exception e) {
                    // Handle exceptions (e.g., image not found, invalid URL)
                    return null;
                }
            }

            public void onImageLoaded(Drawable drawable) {
                // A failed load leaves the placeholder empty and zero-sized.
                if (drawable == null) {
                    return;
                }

                // Update the loading drawable with the loaded image
                this.drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                // Bounds are set on the placeholder, which is the drawable the text layout
                // measures, so it grows to the image's intrinsic size. The inner drawable keeps
                // the bounds set in decodeDrawable.
                this.drawable.drawable = drawable;

                // Redraw the view if the HtmlImageGetter is still alive
                HtmlImageGetter htmlImageGetter = viewRef.get();
                if (htmlImageGetter != null) {
                    htmlImageGetter.view.invalidate();
                    // invalidate only repaints; setting the same text again forces a new layout so
                    // the enlarged placeholder gets space.
                    if (htmlImageGetter.view instanceof TextView) {
                        ((TextView) htmlImageGetter.view).setText(((TextView) htmlImageGetter.view).getText());
                    }
                }
            }
        }
    }

    /**
     * Empty BitmapDrawable that draws its inner drawable once one is set, and nothing before that;
     * the text layout sizes it by its own bounds.
     */
    public static class LoadingDrawable extends BitmapDrawable {
        public Drawable drawable;
        /**
         * Strong link back to the getter; see ImageLoadTask.
         */
        public HtmlImageGetter getter;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }

    /**
     * Treats text as HTML only when it holds both an opening and a closing form of span, div or a.
     * For example, "<a href=x>go</a>" is parsed, while "<b>bold</b>" is shown with its tags as
     * literal text. The image getter uses the application context and updates tv when images
     * arrive.
     */
    public static void setHtmlOrPlainText(TextView tv, String text) {
        if ((text.contains("<span") && text.contains("</span")) ||
                (text.contains("<div") && text.contains("</div")) ||
                (text.contains("<a") && text.contains("</a"))) {
            tv.setText(androidx.core.text.HtmlCompat.fromHtml(text, Html.FROM_HTML_MODE_COMPACT, new HtmlImageGetter(tv, MyApplication.getInstance()), null));
        } else {
            tv.setText(text);
        }
    }

}
