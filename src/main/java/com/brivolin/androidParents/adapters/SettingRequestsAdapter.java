/*
 * Lists attendance requests from an AttendanceResponse, one row per records element, each showing
 * the record's status, coloured by its value, and a formatted date, using the same item_absences
 * layout as the absence list. Delete taps go to the fragment given through setFragment, routed by
 * its exact class to confirmDeleteRequest or confirmDelete. The deletable flag controls the delete
 * icon, and a limit other than -1 caps the row count.
 */
package com.brivolin.androidParents.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivolin.androidParents.R;
import com.brivolin.androidParents.fragment.SettingAttendanceAdditionFragment;
import com.brivolin.androidParents.fragment.SettingAttendanceFragment;
import com.brivolin.droidsdk.model.AttendanceRecord;
import com.brivolin.droidsdk.model.AttendanceResponse;

import com.brivolin.androidParents.utils.AppHelper;
import app.common.FontHelper;
import app.common.ViewLayoutUtils;

public class SettingRequestsAdapter extends RecyclerView.Adapter<SettingRequestsAdapter.MyViewHolder>
{
    /**
     * Read at bind time to fetch localized strings and colours, so it must be a non-null, live
     * context when rows are bound.
     */
    private Context context;
    private AttendanceResponse response;
    /**
     * Null until setFragment is called; it must be set before a delete icon can be tapped, since
     * the listener dereferences it.
     */
    private Fragment fragment;
    private boolean deletable;
    /**
     * -1 means no cap; any other value is applied in getItemCount.
     */
    private int limit;

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.imgDelete)
        public ImageView imgDelete;
        @BindView(R.id.txtAbsenceReason)
        public TextView txtAbsenceReason;
        @BindView(R.id.txtAbsenceDate)
        public TextView txtAbsenceDate;
        @BindView(R.id.rlContainer)
        public RelativeLayout rlContainer;

        public MyViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public SettingRequestsAdapter(Context context, AttendanceResponse response)
    {
        this.context = context;
        this.response = response;
        this.deletable = true;
        this.limit = -1;
    }

    public SettingRequestsAdapter(Context context, AttendanceResponse response, boolean deletable)
    {
        this.context = context;
        this.response = response;
        this.deletable = deletable;
        this.limit = -1;
    }

    public SettingRequestsAdapter(Context context, AttendanceResponse response, boolean deletable, int limit)
    {
        this.context = context;
        this.response = response;
        this.deletable = deletable;
        this.limit = limit;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_absences, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position)
    {
        // getItemCount returns 0 when the response or its records array is null, so this guard
        // leaves the holder untouched in that case.
        if (response != null && response.records != null)
        {
            final AttendanceRecord record = response.records[position];

            ViewLayoutUtils.setMinHeight(holder.rlContainer, 132);

            FontHelper.setTextSize(holder.txtAbsenceReason, 15.0F);
            // The status, not a reason, fills the view named txtAbsenceReason because this adapter
            // shares the absence row layout.
            holder.txtAbsenceReason.setText(record.getStatus());

            FontHelper.setTextSizeScaled(holder.txtAbsenceDate, 15.0F);
            holder.txtAbsenceDate.setText(AppHelper.formatDate(record.getDate()));

            // The status is compared with the localized approved, denied and pending strings, so
            // it must arrive in the device's language to be matched. Other values use the dark text colour.
            if(record.getStatus().equals(context.getResources().getString(R.string.approved)))
            {
                holder.txtAbsenceReason.setTextColor(context.getResources().getColor(R.color.colorGreen));
            }
            else if(record.getStatus().equals(context.getResources().getString(R.string.denied)))
            {
                holder.txtAbsenceReason.setTextColor(context.getResources().getColor(R.color.colorRed));
            }
            else if(record.getStatus().equals(context.getResources().getString(R.string.pending)))
            {
                holder.txtAbsenceReason.setTextColor(context.getResources().getColor(R.color.text_dark));
            }
            else
            {
                holder.txtAbsenceReason.setTextColor(context.getResources().getColor(R.color.text_dark));
            }

            // The listener below is attached either way; a GONE icon cannot be tapped, so only
            // deletable adapters report deletes.
            if(deletable)
            {
                holder.imgDelete.setVisibility(View.VISIBLE);
            } else
            {
                holder.imgDelete.setVisibility(View.GONE);
            }

            //pass the click back to the fragment to handle
            holder.imgDelete.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Exact class comparison rather than instanceof: a subclass of either fragment
                    // matches neither branch and the tap does nothing. The position passed is the
                    // one bound here.
                    if(fragment.getClass() == SettingAttendanceFragment.class)
                    {
                        ((SettingAttendanceFragment) fragment).confirmDeleteRequest(position);
                    } else if(fragment.getClass() == SettingAttendanceAdditionFragment.class)
                    {
                        ((SettingAttendanceAdditionFragment) fragment).confirmDelete(position);
                    }
                }
            });
        }
    }

    public void setFragment(Fragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public int getItemCount()
    {
        if (response != null && response.records != null)
        {
            // With limit 3 and 5 records the count is 3; with 2 records the first test fails and 2
            // is returned. With limit -1 the count is the array length.
            if(response.records.length >= limit && limit != -1)
            {
                return limit;
            } else
            {
                return response.records.length;
            }
        }

        // A null response or records array gives an empty list.
        return 0;
    }
}
