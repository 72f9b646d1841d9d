/*
 * Shows one row per feature item with its icon, label and an on/off toggle image, where the toggle
 * state comes from the owning fragment's settingsResponse newsfeed list, matched to the item by
 * type. Tapping the toggle flips the matching entry's state string between "1" and "0" in place
 * and then calls the fragment's saveSettings. The click listener does not change the image itself.
 */
package com.brivolin.androidParents.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivolin.androidParents.R;
import com.brivolin.androidParents.fragment.SettingNewsFeedFragment;
import com.brivolin.droidsdk.model.SettingsNewsFeedType;

import app.model.FeatureItem;
import app.common.ViewLayoutUtils;
import app.common.FontHelper;

import java.util.List;

/**
 * News feed item Adapter.
 */
public class NewsFeedItemAdapter extends RecyclerView.Adapter<NewsFeedItemAdapter.MyViewHolder> {

    /**
     * Owning settings fragment.
     */
    public SettingNewsFeedFragment fragment;
    /**
     * Rows to display, in order; the reference is kept as passed, so changes to the list need the
     * adapter to be notified.
     */
    public List<FeatureItem> items;

    public NewsFeedItemAdapter(SettingNewsFeedFragment fragment, List<FeatureItem> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final FeatureItem item = items.get(position);

        ViewLayoutUtils.setScaledHeight(holder.rlContainer, 72);

        holder.imgItemImage.setImageResource(item.iconRes);
        holder.txtItemContent.setText(fragment.getString(item.labelRes));
        FontHelper.setScaledTextSize(holder.txtItemContent, 13.0F);

        // -1 marks an item with no matching newsfeed entry; the toggle image then stays off.
        int newsfeedType = -1;
        holder.imgItemToggle.setImageResource(R.mipmap.toggle_off);

        if (fragment.settingsResponse != null && fragment.settingsResponse.getNewsfeed() != null) {
            for (int i = 0; i < fragment.settingsResponse.getNewsfeed().size(); i++) {

                SettingsNewsFeedType type = fragment.settingsResponse.getNewsfeed().get(i);
                // The first entry whose type equals item.type is used and the break skips any
                // later duplicates; calling equals on getType() needs every entry before the match
                // to have a non-null type.
                if (type.getType().equals(item.type)) {
                    newsfeedType = i;

                    // Only the exact string "1" shows on; any other state string shows off.
                    if (type.getState().equals("1")) {
                        holder.imgItemToggle.setImageResource(R.mipmap.toggle_on);
                    } else {
                        holder.imgItemToggle.setImageResource(R.mipmap.toggle_off);
                    }

                    break;
                }

            }
        }

        // Copied into a final local so the click listener captures the index found during this
        // bind.
        final int toggleIndex = newsfeedType;

        holder.imgItemToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when no settings are loaded or the newsfeed list is empty.
                if (fragment.settingsResponse == null || fragment.settingsResponse.getNewsfeed() == null
                        || fragment.settingsResponse.getNewsfeed().size() <= 0)
                    return;

                try {

                    // With toggleIndex at -1 this get throws, and the catch below absorbs it, so
                    // tapping an unmatched item changes nothing and saves nothing.
                    SettingsNewsFeedType type = fragment.settingsResponse.getNewsfeed().get(toggleIndex);
                    if (type.getState().equals("1")) {
                        type.setState("0");

                    } else {
                        type.setState("1");
                    }

                    // Runs only after the state has been flipped, so the fragment sees the changed
                    // entry.
                    fragment.saveSettings();

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_newsfeed, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Row count follows the items list passed to the constructor.
        return items.size();
    }

    /**
     * View holder.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Item container.
         */
        @BindView(R.id.rlContainer)
        public RelativeLayout rlContainer;
        /**
         * Item icon image.
         */
        @BindView(R.id.imgItemImage)
        public ImageView imgItemImage;
        /**
         * Item title text.
         */
        @BindView(R.id.txtItemContent)
        public TextView txtItemContent;
        /**
         * Item toggle image.
         */
        @BindView(R.id.imgItemToggle)
        public ImageView imgItemToggle;

        /**
         * Default constructor.
         *
         * @param itemView view for the item.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
