/*
 * Shows one row per FeatureItem in the notification settings list, with an icon, a label and two
 * checkboxes for push and email delivery. Checkbox state comes from the fragment's
 * settingsResponse, whose notification entries are matched to the item by type. Tapping a checkbox
 * area flips the matching entry's "1"/"0" value inside that shared response and then asks the
 * fragment to save. The adapter keeps no copy of the settings, so each row reflects whatever
 * response the fragment holds when the row is bound.
 */
package com.brivolin.androidParents.adapters;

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
import com.brivolin.androidParents.fragment.SettingNotificationFragment;
import com.brivolin.droidsdk.model.SettingsNotificationType;

import app.model.FeatureItem;
import app.common.FontHelper;
import app.common.ViewLayoutUtils;

import java.util.List;

public class NotificationItemAdapter extends RecyclerView.Adapter<NotificationItemAdapter.MyViewHolder>
{
    private SettingNotificationFragment fragment;
    /**
     * Held by reference; its size is the row count, and positions index into it directly.
     */
    private List<FeatureItem> items;

    public static class MyViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.rlContainer)
        public RelativeLayout rlContainer;
        @BindView(R.id.imgItemImage)
        public ImageView imgItemImage;
        @BindView(R.id.txtItemContent)
        public TextView txtItemContent;
        @BindView(R.id.imgItemNotification)
        public ImageView imgItemNotification;
        @BindView(R.id.imgItemEmail)
        public ImageView imgItemEmail;
        @BindView(R.id.llEmailContainter)
        public LinearLayout llEmailContainer;
        @BindView(R.id.llNotificationContainter)
        public LinearLayout llNotificationContainer;

        public MyViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public NotificationItemAdapter(SettingNotificationFragment fragment, List<FeatureItem> items)
    {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Rows reuse the item_welcome layout; attachToRoot is false because the RecyclerView adds
        // the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_welcome, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position)
    {
        final FeatureItem item = items.get(position);

        ViewLayoutUtils.setMinHeight(holder.rlContainer, 72);

        holder.imgItemImage.setImageResource(item.iconRes);

        holder.txtItemContent.setText(fragment.getString(item.labelRes));

        FontHelper.setTextSizeScaled(holder.txtItemContent, 15.0F);

        // Both boxes start unchecked so a recycled holder never keeps the marks of an earlier row;
        // they stay off when the response is null or no entry matches.
        holder.imgItemNotification.setImageResource(R.drawable.checkbox_off);
        holder.imgItemEmail.setImageResource(R.drawable.checkbox_off);

        // Position in the notifications list of the entry whose type equals item.type, or -1 when
        // none matches; the click listeners use it to find the entry to change.
        int selectedIndex = -1;

        //Show the checkbox for current selections
        if(fragment.settingsResponse != null)
        {
            // Any exception while reading the response, such as a null list or null field, ends
            // the scan; boxes already set keep their state, and selectedIndex stays -1 unless a
            // match was fully handled.
            try
            {
                // Only the first entry with a matching type is used, because of the break. For
                // example, entries of types A, B, B with item.type B give selectedIndex 1.
                for (int i = 0; i < fragment.settingsResponse.getNotifications().size(); i++)
                {
                    SettingsNotificationType notificationType = fragment.settingsResponse.getNotifications().get(i);

                    if (notificationType.getType().equals(item.type))
                    {
                        // Only the exact string "1" checks the box; "0" or any other text leaves
                        // it off.
                        if (notificationType.getPush().equals("1"))
                        {
                            holder.imgItemNotification.setImageResource(R.drawable.checkbox_on);
                        }
                        else
                        {
                            holder.imgItemNotification.setImageResource(R.drawable.checkbox_off);
                        }
                        if (notificationType.getEmails().equals("1"))
                        {
                            holder.imgItemEmail.setImageResource(R.drawable.checkbox_on);
                        }
                        else
                        {
                            holder.imgItemEmail.setImageResource(R.drawable.checkbox_off);
                        }

                        selectedIndex = i;

                        break;
                    }
                }
            }
            catch (Exception ex)
            {

            }
        }

        // The listeners need an effectively final copy, so the index is fixed at bind time and not
        // looked up again when the user taps.
        final int finalSelectedIndex = selectedIndex;
        holder.llNotificationContainer.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(fragment.settingsResponse != null)
                {
                    try
                    {
                        // With selectedIndex -1, get(-1) throws IndexOutOfBoundsException, which
                        // the catch absorbs, so a tap on a row with no matching entry changes
                        // nothing and saves nothing.
                        SettingsNotificationType notificationType = fragment.settingsResponse.getNotifications().get(finalSelectedIndex);

                        // Toggles the value: "1" becomes "0", and every other value, including
                        // "0", becomes "1".
                        if (notificationType.getPush().equals("1"))
                        {
                            notificationType.setPush("0");
                        }
                        else
                        {
                            notificationType.setPush("1");
                        }

                        // The entry is changed in place inside the fragment's response before
                        // saveSettings runs, so the save sees the new value; this listener does
                        // not redraw the checkbox itself.
                        fragment.saveSettings();
                    }
                    catch (Exception ex)
                    {
                        
                    }
                }
            }
        });

        holder.llEmailContainer.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(fragment.settingsResponse != null)
                {
                    try
                    {
                        // Same lookup and toggle as the push listener, applied to the emails
                        // field.
                        SettingsNotificationType notificationType = fragment.settingsResponse.getNotifications().get(finalSelectedIndex);

                        if (notificationType.getEmails().equals("1"))
                        {
                            notificationType.setEmails("0");
                        }
                        else
                        {
                            notificationType.setEmails("1");
                        }

                        fragment.saveSettings();
                    }
                    catch (Exception ex)
                    {

                    }
                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        // Every feature item gets a row, whether or not the settings response has a matching
        // entry.
        return items.size();
    }
}
