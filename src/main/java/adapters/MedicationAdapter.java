/*
 * Lists Medication entries from an array. Each row shows the name and a start–end range parsed
 * from MM/dd/yyyy strings and re-formatted for display. In compact mode the logo is hidden and
 * every divider stays. In full mode the divider under the array's last entry is hidden. limit can
 * cap the rows shown. A tap casts the fragment to MedicationsFragment and opens the detail for
 * that position, passing isCompact along.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MedicationItemBinding;

import com.brivolin.androidParents.fragment.MedicationsFragment;
import com.brivolin.androidParents.utils.DateFormats;
import com.brivolin.droidsdk.model.Medication;

import app.common.DateUtils;
import app.common.FontHelper;
import app.common.ViewLayoutUtils;

import java.util.Date;

public class MedicationAdapter extends RecyclerView.Adapter {
    public Fragment fragment;
    public Medication[] medications;
    public boolean isCompact;
    /**
     * -1 means show every medication. Any other value caps the item count, up to the number of medications.
     */
    public int limit;

    /**
     * Uses no cap, so every medication in the array gets a row.
     */
    public MedicationAdapter(Fragment fragment, Medication[] meds, boolean compact) {
        this.fragment = fragment;
        medications = meds;
        isCompact = compact;
        limit = -1;
    }

    public MedicationAdapter(Fragment fragment, Medication[] meds, boolean compact, int limit) {
        this.fragment = fragment;
        medications = meds;
        isCompact = compact;
        this.limit = limit;
    }

    private void onEditClicked(int position, View v) {
        // The cast needs the fragment to be a MedicationsFragment. Any other Fragment throws
        // ClassCastException on tap, not when the adapter is built.
        MedicationsFragment frag = (MedicationsFragment)fragment;
        frag.openMedicationDetail(position, isCompact);
    }

    public static class MedicationViewHolder extends RecyclerView.ViewHolder {
        public MedicationItemBinding binding;

        public MedicationViewHolder(MedicationItemBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }

    public void bindMedication(MedicationViewHolder holder, int position) {
        Medication msg = medications[position];

        ViewLayoutUtils.setHeight(holder.binding.rlContainer, 132);
        FontHelper.setBoldText(holder.binding.txtMedicationName, 15);
        holder.binding.txtMedicationName.setText(msg.getMed_name());

        FontHelper.setRegularText(holder.binding.txtDate, 15);

        Date startDate = DateUtils.parseDate(msg.getStart_date(), "MM/dd/yyyy");
        Date endDate = DateUtils.parseDate(msg.getEnd_date(), "MM/dd/yyyy");

        holder.binding.txtDate.setText(DateFormats.Companion.formatDate(startDate) + " - " + DateFormats.Companion.formatDate(endDate));

        // Reset on every bind because holders are reused. Without it, a holder that once showed
        // the last row would keep its divider hidden.
        holder.binding.rlSeperator.setVisibility(View.VISIBLE); //show divider by default

        if(isCompact) {
            holder.binding.imgLogo.setVisibility(View.GONE);
        } else {
            holder.binding.imgLogo.setVisibility(View.VISIBLE);

            // Compares against the array length, not the item count. With 5 medications and limit
            // 3, the third visible row (position 2) still shows its divider.
            if(position == medications.length - 1 || medications.length == 1)
                holder.binding.rlSeperator.setVisibility(View.GONE);
        }

        holder.binding.rlContainer.setOnClickListener(v -> onEditClicked(position, v));
    }

    @Override
    public MedicationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MedicationItemBinding binding = MedicationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MedicationViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // Examples with 5 medications: limit -1 gives 5, limit 3 gives 3, and limit 10 gives 5.
        return limit == -1 ? medications.length : Math.min(limit, medications.length);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMedication((MedicationViewHolder)holder, position);
    }
}
