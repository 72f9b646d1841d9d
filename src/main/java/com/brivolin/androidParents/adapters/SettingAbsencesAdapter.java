/*
 * Lists attendance absence records from an AttendanceResponse, one row per element of its records
 * array, each showing the reason and a formatted date. A delete icon, visible only when the
 * adapter is deletable, reports taps to the fragment given through setFragment, whose exact class
 * picks the confirm method that gets the position. An optional limit caps how many records are
 * shown.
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
import com.brivolin.androidParents.fragment.SettingAttendanceAbsenceFragment;
import com.brivolin.androidParents.fragment.SettingAttendanceFragment;
import com.brivolin.droidsdk.model.AttendanceRecord;
import com.brivolin.droidsdk.model.AttendanceResponse;

import com.brivolin.androidParents.utils.AppHelper;
import app.common.FontHelper;
import app.common.ViewLayoutUtils;

public class SettingAbsencesAdapter extends RecyclerView.Adapter<SettingAbsencesAdapter.MyViewHolder>
{
    /**
     * Stays null until setFragment is called, and the delete listener dereferences it on tap, so
     * setFragment must run before a delete icon can be tapped.
     */
    private Fragment fragment;
    private AttendanceResponse response;
    /**
     * Decides whether the delete icon is shown; the one-argument-data constructor sets it to true.
     */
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

    public SettingAbsencesAdapter(Context context, AttendanceResponse response)
    {
        this.response = response;
        this.deletable = true;
        this.limit = -1;
    }

    public SettingAbsencesAdapter(Context context, AttendanceResponse response, boolean deletable)
    {
        this.response = response;
        this.deletable = deletable;
        this.limit = -1;
    }

    public SettingAbsencesAdapter(Context context, AttendanceResponse response, boolean deletable, int limit)
    {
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
        // getItemCount returns 0 when the response or its records array is null, so a bind with
        // either null leaves the holder untouched.
        if (response != null && response.records != null)
        {
            final AttendanceRecord record = response.records[position];

            ViewLayoutUtils.setMinHeight(holder.rlContainer, 132);

            // The reason uses setTextSize while the date uses setTextSizeScaled, so the two texts
            // are sized by different FontHelper rules.
            FontHelper.setTextSize(holder.txtAbsenceReason, 15.0F);
            holder.txtAbsenceReason.setText(record.getReason());

            FontHelper.setTextSizeScaled(holder.txtAbsenceDate, 15.0F);
            holder.txtAbsenceDate.setText(AppHelper.formatDate(record.getDate()));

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
                        ((SettingAttendanceFragment) fragment).confirmDeleteAbsence(position);
                    } else if (fragment.getClass() == SettingAttendanceAbsenceFragment.class)
                    {
                        ((SettingAttendanceAbsenceFragment) fragment).confirmDeleteRecord(position);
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

        return 0;
    }
}
