/*
 * Shows FeatureItem rows with push and email checkboxes backed by the notificationSettings of the
 * hosting WelcomeActivity. At bind time, each row finds the notification whose type matches the
 * item, sets both checkboxes, and captures that entry's index. Clicking a container flips the flag
 * in memory and redraws that checkbox at once; nothing here saves the change. Errors during lookup
 * or toggling are caught and ignored.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemWelcomeBinding;

import com.brivolin.androidParents.WelcomeActivity;
import com.brivolin.droidsdk.model.SettingsNotificationType;

import app.model.FeatureItem;

import app.common.FontHelper;
import app.common.ViewLayoutUtils;

import java.util.List;

import app.resources.DrawableIds;

public class WelcomeNotificationAdapter extends RecyclerView.Adapter<WelcomeNotificationAdapter.WelcomeNotificationViewHolder> {
    /**
     * Must be a WelcomeActivity: every bind and toggle casts it, and another context throws
     * ClassCastException.
     */
    public Context context;
    public List items;

    public WelcomeNotificationAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    /**
     * The holder is passed in so the checkbox can be redrawn immediately, without waiting for a
     * rebind.
     */
    public final void onPushToggle(int index, WelcomeNotificationViewHolder holder, View v) {
        if (((WelcomeActivity) context).notificationSettings == null) {
            return;
        }

        try {
            SettingsNotificationType notification = ((WelcomeActivity) context).notificationSettings.getNotifications().get(index);
            // Example: push "1" becomes "0" and shows checkbox_off; any other value becomes "1"
            // and shows checkbox_on.
            if (notification.getPush().equals("1")) {
                notification.setPush("0");
                holder.binding.notificationImage.setImageResource(DrawableIds.checkbox_off);
            } else {
                notification.setPush("1");
                holder.binding.notificationImage.setImageResource(DrawableIds.checkbox_on);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Same flow as onPushToggle, applied to the emails flag and its checkbox.
     */
    public final void onEmailToggle(int index, WelcomeNotificationViewHolder holder, View v) {
        if (((WelcomeActivity) context).notificationSettings == null) {
            return;
        }

        try {
            SettingsNotificationType notification = ((WelcomeActivity) context).notificationSettings.getNotifications().get(index);
            if (notification.getEmails().equals("1")) {
                notification.setEmails("0");
                holder.binding.emailImage.setImageResource(DrawableIds.checkbox_off);
            } else {
                notification.setEmails("1");
                holder.binding.emailImage.setImageResource(DrawableIds.checkbox_on);
            }
        } catch (Exception e) {

        }
    }

    public void bindNotification(WelcomeNotificationViewHolder holder, final int position) {
        // items is a raw List; each element must be a FeatureItem.
        FeatureItem item = (FeatureItem) items.get(position);

        ViewLayoutUtils.setScaledHeight(holder.binding.containerLayout, 72);

        holder.binding.itemImage.setImageResource(item.iconRes);
        holder.binding.contentText.setText(context.getString(item.labelRes));

        FontHelper.setRegularText(holder.binding.contentText, 15.0f);

        int index = -1;
        // Both boxes are reset before the lookup so a recycled holder never keeps a stale check.
        holder.binding.notificationImage.setImageResource(DrawableIds.checkbox_off);
        holder.binding.emailImage.setImageResource(DrawableIds.checkbox_off);
        if (((WelcomeActivity) context).notificationSettings != null) {
            try {
                // The first matching type wins. A null list or null field stops the search inside
                // the try, possibly after only push was set.
                for (int i = 0; i < ((WelcomeActivity) context).notificationSettings.getNotifications().size(); i++) {
                    SettingsNotificationType notification = ((WelcomeActivity) context).notificationSettings.getNotifications().get(i);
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

        // finalIndex is -1 when there are no settings or no match. A toggle then throws in get,
        // the exception is ignored, and the checkbox stays unchanged.
        final int finalIndex = index;
        // Rebinding replaces these listeners, so the captured index and holder always belong to
        // the row's current item.
        holder.binding.notificationContainer.setOnClickListener(view -> onPushToggle(finalIndex, holder, view));
        holder.binding.emailContainer.setOnClickListener(view -> onEmailToggle(finalIndex, holder, view));
    }

    @Override
    public WelcomeNotificationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemWelcomeBinding binding = ItemWelcomeBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new WelcomeNotificationViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(WelcomeNotificationViewHolder holder, int i) {
        bindNotification(holder, i);
    }

    public static class WelcomeNotificationViewHolder extends RecyclerView.ViewHolder {

        public ItemWelcomeBinding binding;

        public WelcomeNotificationViewHolder(ItemWelcomeBinding itemBinding) {
            super(itemBinding.getRoot());

            binding = itemBinding;
        }
    }
}
