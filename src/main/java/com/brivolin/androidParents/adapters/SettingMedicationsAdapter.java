/*
 * Shows a Medication array as rows holding the medicine name and its start and end dates. When the
 * logo is shown, the last row of the array hides its separator; when logoHidden is set, rows have
 * no logo and every separator stays visible. Tapping a row hands its position and the logoHidden
 * flag to the fragment, which must be a SettingMedicationLandingFragment. A limit other than -1
 * caps the row count.
 */
package com.brivolin.androidParents.adapters;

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
import com.brivolin.androidParents.fragment.SettingMedicationLandingFragment;
import com.brivolin.droidsdk.model.Medication;

import app.common.FontHelper;
import app.common.ViewLayoutUtils;

public class SettingMedicationsAdapter extends RecyclerView.Adapter<SettingMedicationsAdapter.MyViewHolder>
{
    private Fragment fragment;
    /**
     * Must not be null, because getItemCount reads its length; positions index into it directly.
     */
    private Medication[] medications;
    private boolean logoHidden;
    private int limit;

    public static class MyViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.txtMedicationName)
        public TextView txtMedicationName;
        @BindView(R.id.txtDate)
        public TextView txtDate;
        @BindView(R.id.rlContainer)
        public RelativeLayout rlContainer;
        @BindView(R.id.imgLogo)
        public ImageView imgLogo;
        @BindView(R.id.rlSeperator)
        public RelativeLayout rlSeperator;

        public MyViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public SettingMedicationsAdapter(Fragment fragment, Medication[] medications, boolean logoHidden)
    {
        this.fragment = fragment;
        this.medications = medications;
        this.logoHidden = logoHidden;
        this.limit = -1;
    }

    public SettingMedicationsAdapter(Fragment fragment, Medication[] medications, boolean logoHidden, int limit)
    {
        this.fragment = fragment;
        this.medications = medications;
        this.logoHidden = logoHidden;
        this.limit = limit;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medication, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position)
    {
        Medication medication = medications[position];

        ViewLayoutUtils.setMinHeight(holder.rlContainer, 132);

        FontHelper.setTextSize(holder.txtMedicationName, 15.0F);
        holder.txtMedicationName.setText(medication.getMed_name());

        FontHelper.setTextSizeScaled(holder.txtDate, 15.0F);
        // Both dates are shown as returned by the model, joined by " - ", with no formatting step.
        holder.txtDate.setText(medication.getStart_date() + " - " + medication.getEnd_date());

        //if show logo

        holder.rlSeperator.setVisibility(View.VISIBLE);

        // The separator is set back to visible first because holders are recycled; otherwise a
        // holder once used for the last row would keep its hidden separator at a new position.
        if(logoHidden)
        {
            holder.imgLogo.setVisibility(View.GONE);
        } else
        {
            holder.imgLogo.setVisibility(View.VISIBLE);

            //if last item remove seperator
            if(position == medications.length - 1 || medications.length == 1)
            {
                // The test uses the array length, not the capped count: with limit 3 and 5
                // medications, the last shown row (position 2) keeps its separator.
                holder.rlSeperator.setVisibility(View.GONE);
            }
        }

        //open the medication
        holder.rlContainer.setOnClickListener(new View.OnClickListener()
        {
            // The fragment given to the constructor must be a SettingMedicationLandingFragment, or
            // this cast fails when the user taps the row.
            @Override
            public void onClick(View v)
            {
                ((SettingMedicationLandingFragment) fragment).openMedicationForm(position, logoHidden);
            }
        });
    }

    @Override
    public int getItemCount()
    {
        // Any limit other than -1 caps the count at the array length. For example, limit 3 gives
        // at most 3 rows, and fewer when the array holds fewer items.
        if(limit == -1)
        {
            return medications.length;
        } else
        {
            return Math.min(limit, medications.length);
        }
    }
}
