/*
 * Renders FeatureItem rows, each with an icon, a label and an on/off toggle for one news feed
 * type. At bind time, each row searches fragment.settings.getNewsfeed() for the entry whose type
 * equals the item's type, shows the toggle as on when that entry's state is "1", and captures the
 * entry's list index. Tapping the toggle flips that entry's state in place and calls
 * saveNewsFeedSettings. The click does not redraw the toggle image, which changes only when the
 * row is bound again.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.NewsfeedItemBinding;

import com.brivolin.androidParents.fragment.FeatureGridFragment;
import com.brivolin.droidsdk.model.SettingsNewsFeedType;

import app.model.FeatureItem;

import app.common.FontHelper;
import app.common.ViewLayoutUtils;

import java.util.List;

import app.resources.DrawableIds;

public class NewsFeedSettingsAdapter extends RecyclerView.Adapter<NewsFeedSettingsAdapter.NewsFeedViewHolder> {
    public FeatureGridFragment fragment;
    public List items;

    public NewsFeedSettingsAdapter(FeatureGridFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    /**
     * With no settings or an empty list there is nothing to flip. A captured index of -1 makes get
     * throw; the exception is caught and printed, and nothing is saved.
     */
    private void onToggleState(int index, View view) {
        if (fragment.settings == null || fragment.settings.getNewsfeed() == null || fragment.settings.getNewsfeed().isEmpty()) {
            return;
        }

        try {
            SettingsNewsFeedType type = fragment.settings.getNewsfeed().get(index);
            // Only "1" turns off; "0" and any other value become "1". A null state throws and is
            // caught.
            if (type.getState().equals("1")) {
                type.setState("0");
            } else {
                type.setState("1");
            }

            // The save runs only after a successful flip.
            fragment.saveNewsFeedSettings();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bindNewsFeed(NewsFeedViewHolder holder, final int position) {
        // items is a raw List, so every element must be a FeatureItem or the cast throws.
        FeatureItem item = (FeatureItem) items.get(position);

        ViewLayoutUtils.setScaledHeight(holder.binding.rlContainer, 72);

        holder.binding.imgItemImage.setImageResource(item.iconRes);
        holder.binding.txtItemContent.setText(fragment.getString(item.labelRes));

        FontHelper.setRegularText(holder.binding.txtItemContent, 13.0f);

        // The index stays -1 when settings or the news feed list is null, or when no type matches.
        int index = -1;
        // Starting from off covers rows with no matching entry and clears an on image left on a
        // recycled holder.
        holder.binding.imgItemToggle.setImageResource(DrawableIds.toggle_off);
        if (fragment.settings != null && fragment.settings.getNewsfeed() != null) {
            for (int i = 0; i < fragment.settings.getNewsfeed().size(); i++) {
                SettingsNewsFeedType feedType = fragment.settings.getNewsfeed().get(i);
                // The first entry with a matching type wins because of the break; a null type on
                // an earlier entry throws here.
                if (feedType.getType().equals(item.type)) {
                    if (feedType.getState().equals("1")) {
                        holder.binding.imgItemToggle.setImageResource(DrawableIds.toggle_on);
                    } else {
                        holder.binding.imgItemToggle.setImageResource(DrawableIds.toggle_off);
                    }
                    index = i;
                    break;
                }
            }
        }
        final int finalIndex = index;
        holder.binding.imgItemToggle.setOnClickListener(view -> onToggleState(finalIndex, view));
    }

    @Override
    public NewsFeedViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        NewsfeedItemBinding binding = NewsfeedItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new NewsFeedViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(NewsFeedViewHolder holder, int i) {
        bindNewsFeed(holder, i);
    }

    public static class NewsFeedViewHolder extends RecyclerView.ViewHolder {

        public NewsfeedItemBinding binding;

        public NewsFeedViewHolder(NewsfeedItemBinding itemBinding) {
            super(itemBinding.getRoot());

            binding = itemBinding;
        }
    }
}
