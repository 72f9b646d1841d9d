/*
 * Shows a list of feature items on the welcome screen, each row having an icon, a label and two
 * checkboxes for push and e-mail notifications. When a row is bound, it searches WelcomeActivity's
 * notificationSettings for the entry whose type matches the item and draws both checkboxes from
 * that entry. Taps on either container flip the matching "1"/"0" value in that same settings
 * object and swap the drawable. The context must be a WelcomeActivity, and its
 * notificationSettings should be loaded before rows bind, or every checkbox shows off.
 */
package com.brivolin.androidParents.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivolin.androidParents.R;
import com.brivolin.androidParents.WelcomeActivity;
import com.brivolin.droidsdk.model.SettingsNotificationResponse;
import com.brivolin.droidsdk.model.SettingsNotificationType;

import app.model.FeatureItem;
import app.common.ViewLayoutUtils;
import app.common.FontHelper;

import java.util.List;

public class WelcomeItemAdapter extends RecyclerView.Adapter<WelcomeItemAdapter.MyViewHolder> {

    /**
     * Must be a WelcomeActivity; onBindViewHolder and both click listeners cast it unchecked to
     * reach notificationSettings.
     */
    public Context context;
    /**
     * One row per entry, in list order; the reference is stored as given, so later changes to the
     * list show up only after the adapter is notified.
     */
    public List<FeatureItem> items;

    /**
     * Binds its fields in the constructor, so they are set before onBindViewHolder touches them.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgItemEmail)
        public ImageView imgItemEmail;

        @BindView(R.id.imgItemImage)
        public ImageView imgItemImage;

        @BindView(R.id.imgItemNotification)
        public ImageView imgItemNotification;

        @BindView(R.id.llEmailContainter)
        public LinearLayout llEmailContainer;

        @BindView(R.id.llNotificationContainter)
        public LinearLayout llNotificationContainer;

        @BindView(R.id.rlContainer)
        public RelativeLayout rlContainer;

        @BindView(R.id.txtItemContent)
        public TextView txtItemContent;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public WelcomeItemAdapter(Context context, List<FeatureItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Static accessor the click listeners use to reach the adapter's context; it reads the field
     * at tap time.
     */
    public static Context getContext(WelcomeItemAdapter adapter) {
        return adapter.context;
    }

    @Override
    // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // Throws if items is null, so the constructor must receive a list.
        return items.size();
    }

    @Override
    // androidx.recyclerview.widget.RecyclerView.Adapter
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // lets the layout's params be resolved.
        View inflate = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.item_welcome, viewGroup, false);
        return new MyViewHolder(inflate);
    }

    @Override
    // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        FeatureItem settingsItem = items.get(position);
        ViewLayoutUtils.setHeight(myViewHolder.rlContainer, 72);
        myViewHolder.imgItemImage.setImageResource(settingsItem.iconRes);
        myViewHolder.txtItemContent.setText(context.getString(settingsItem.labelRes));
        FontHelper.setTextSize(myViewHolder.txtItemContent, 15.0f);

        // Show the stored push/e-mail state of the notification type matching this item
        SettingsNotificationResponse notificationSettings = ((WelcomeActivity) context).notificationSettings;
        int matchIndex = -1;
        // Both checkboxes are reset to off before the search because holders are recycled; without
        // this, a row with no matching type would keep the previous row's ticks.
        myViewHolder.imgItemNotification.setImageResource(R.drawable.checkbox_off);
        myViewHolder.imgItemEmail.setImageResource(R.drawable.checkbox_off);
        // With null settings, no search runs, both boxes stay off and matchIndex stays -1.
        if (notificationSettings != null) {
            int index = 0;
            // Any exception, such as a null type, push or e-mail value, is swallowed; matchIndex
            // is set only after both images, so it stays -1 if the exception comes first.
            try {
                // This is a linear scan by type, and the first match wins. With types [A, B, C]
                // and an item of type B, index 0 fails, index 1 matches, and matchIndex becomes 1.
                while (index < ((WelcomeActivity) context).notificationSettings.getNotifications().size()) {
                    SettingsNotificationType notification = ((WelcomeActivity) context).notificationSettings.getNotifications().get(index);
                    if (notification.getType().equals(settingsItem.type)) {
                        // Only the exact string "1" counts as on; "0" or any other value shows
                        // off.
                        if (notification.getPush().equals("1")) {
                            myViewHolder.imgItemNotification.setImageResource(R.drawable.checkbox_on);
                        } else {
                            myViewHolder.imgItemNotification.setImageResource(R.drawable.checkbox_off);
                        }
                        if (notification.getEmails().equals("1")) {
                            myViewHolder.imgItemEmail.setImageResource(R.drawable.checkbox_on);
                        } else {
                            myViewHolder.imgItemEmail.setImageResource(R.drawable.checkbox_off);
                        }
                        matchIndex = index;
                        break;
                    } else {
                        index++;
                    }
                }
            } catch (Exception e) {
            }
        }
        // The index is copied to a final local so the anonymous listeners can capture it; it is
        // the position found at bind time, so taps rely on the list keeping that order.
        final int notificationIndex = matchIndex;
        myViewHolder.llNotificationContainer.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // Settings are read again at tap time, so a tap after they become null does
                // nothing.
                if (((WelcomeActivity) WelcomeItemAdapter.getContext(WelcomeItemAdapter.this)).notificationSettings != null) {
                    try {
                        // When no match was found, notificationIndex is -1; get then throws, the
                        // catch below ignores it, and the tap has no effect.
                        SettingsNotificationType notification = ((WelcomeActivity) WelcomeItemAdapter.getContext(WelcomeItemAdapter.this)).notificationSettings.getNotifications().get(notificationIndex);
                        if (notification.getPush().equals("1")) {
                            // The settings entry is changed in place, so WelcomeActivity sees the
                            // new value without a callback, and the image is updated to match.
                            notification.setPush("0");
                            myViewHolder.imgItemNotification.setImageResource(R.drawable.checkbox_off);
                        } else {
                            // Any value other than "1" becomes "1" on tap.
                            notification.setPush("1");
                            myViewHolder.imgItemNotification.setImageResource(R.drawable.checkbox_on);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
        // E-mail toggling follows the same pattern as push, acting on the entry's emails value and
        // the e-mail checkbox.
        myViewHolder.llEmailContainer.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (((WelcomeActivity) WelcomeItemAdapter.getContext(WelcomeItemAdapter.this)).notificationSettings != null) {
                    try {
                        SettingsNotificationType notification = ((WelcomeActivity) WelcomeItemAdapter.getContext(WelcomeItemAdapter.this)).notificationSettings.getNotifications().get(notificationIndex);
                        if (notification.getEmails().equals("1")) {
                            notification.setEmails("0");
                            myViewHolder.imgItemEmail.setImageResource(R.drawable.checkbox_off);
                        } else {
                            notification.setEmails("1");
                            myViewHolder.imgItemEmail.setImageResource(R.drawable.checkbox_on);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }
}
