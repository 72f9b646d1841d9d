/*
 * Binds FeatureItem rows to the fragment's notification settings, each row with a push checkbox
 * and an email checkbox. At bind time, the row searches fragment.settings.getNotifications() for
 * the entry whose type equals the item's type, sets both checkboxes from whether each flag is "1",
 * and keeps that entry's index. Clicking either container flips the matching flag and calls
 * saveSettings. The click leaves the checkbox images alone, so they show the new value only after
 * a rebind. Exceptions while reading or toggling are caught and ignored.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemWelcomeBinding;

import com.brivolin.androidParents.fragment.SettingsNotificationFragment;
import com.brivolin.droidsdk.model.SettingsNotificationType;

import app.model.FeatureItem;

import app.common.FontHelper;
import app.common.ViewLayoutUtils;

import java.util.List;

import app.resources.DrawableIds;

public class NotificationSettingsAdapter extends RecyclerView.Adapter<NotificationSettingsAdapter.NotificationSettingsViewHolder> {
    public SettingsNotificationFragment fragment;
    public List items;

    public NotificationSettingsAdapter(SettingsNotificationFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    /**
     * Only a null settings object is guarded here. A -1 index or a null notifications list throws
     * inside the try, and the flag stays unsaved.
     */
    private void onPushClick(int index, View view) {
        if (fragment.settings == null) {
            return;
        }

        try {
            SettingsNotificationType notification = fragment.settings.getNotifications().get(index);
            // "1" becomes "0"; anything else, such as "0" or an empty string, becomes "1".
            if (notification.getPush().equals("1")) {
                notification.setPush("0");
            } else {
                notification.setPush("1");
            }

            // saveSettings is reached only when the flip succeeded.
            fragment.saveSettings();
        } catch (Exception e) {

        }
    }

    /**
     * Same flow as onPushClick, applied to the emails flag.
     */
    private void onEmailClick(int index, View view) {
        if (fragment.settings == null) {
            return;
        }

        try {
            SettingsNotificationType notification = fragment.settings.getNotifications().get(index);
            if (notification.getEmails().equals("1")) {
                notification.setEmails("0");
            } else {
                notification.setEmails("1");
            }

            fragment.saveSettings();
        } catch (Exception e) {

        }
    }

    public void bindNotification(NotificationSettingsViewHolder holder, final int position) {
        // items is a raw List; each element must be a FeatureItem.
        FeatureItem item = (FeatureItem) items.get(position);

        ViewLayoutUtils.setScaledHeight(holder.binding.containerLayout, 72);

        holder.binding.itemImage.setImageResource(item.iconRes);
        holder.binding.contentText.setText(fragment.getString(item.labelRes));

        FontHelper.setRegularText(holder.binding.contentText, 15.0f);

        // Both boxes start off, so rows without a match, and recycled holders, never show a stale
        // check.
        holder.binding.notificationImage.setImageResource(DrawableIds.checkbox_off);
        holder.binding.emailImage.setImageResource(DrawableIds.checkbox_off);

        int index = -1;
        // The try wraps the whole loop. A null list, or a null type, push or emails value, stops
        // the search, possibly after push was set but before email.
        if (fragment.settings != null) {
            try {
                for (int i = 0; i < fragment.settings.getNotifications().size(); i++) {
                    SettingsNotificationType notification = fragment.settings.getNotifications().get(i);
                    if (notification.getType().equals(item.type)) {
                        if (notification.getPush().equals("1")) {
                            holder.binding.notificationImage.setImageResource(DrawableIds.checkbox_on);
                        } else {
                            holder.binding.notificationImage.setImageResource(DrawableIds.checkbox_off);
                        }

                        if (notification.getEmails().equals("1")) {
                            holder.binding.emailImage.setImageResource(DrawableIds.checkbox_on);
                        } else {
                            holder.binding.emailImage.setImageResource(DrawableIds.checkbox_off);
                        }

                        index = i;
                        break;
                    }
                }
            } catch (Exception e) {

            }
        }

        // finalIndex is -1 when settings is null or no type matched; the click handlers then fail
        // inside their try blocks.
        final int finalIndex = index;
        holder.binding.notificationContainer.setOnClickListener(view -> onPushClick(finalIndex, view));
        holder.binding.emailContainer.setOnClickListener(view -> onEmailClick(finalIndex, view));
    }

    @Override
    public NotificationSettingsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemWelcomeBinding binding = ItemWelcomeBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new NotificationSettingsViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(NotificationSettingsViewHolder holder, int i) {
        bindNotification(holder, i);
    }

    public static class NotificationSettingsViewHolder extends RecyclerView.ViewHolder {

        public ItemWelcomeBinding binding;

        public NotificationSettingsViewHolder(ItemWelcomeBinding itemBinding) {
            super(itemBinding.getRoot());

            binding = itemBinding;
        }
    }
}
