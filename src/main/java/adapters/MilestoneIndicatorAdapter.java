/*
 * Lists the fragment's indicators array in a RecyclerView, one row per indicator, with its name
 * and an arrow. A row is shaded yellow when its indicator total equals its completed total, and
 * white otherwise. Touching a row swaps in a pressed look that reverts on up or cancel, and a
 * click reports the row's current adapter position to the fragment. The count and content come
 * straight from the fragment's array at the time RecyclerView asks.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MilestoneDetailBinding;

import com.brivolin.androidParents.fragment.CategoryFragment;
import com.brivolin.droidsdk.model.MilestoneIndicator;

import app.common.FontHelper;
import app.common.ViewLayoutUtils;

import app.resources.ColorResIds;
import app.resources.DrawableIds;

public class MilestoneIndicatorAdapter extends RecyclerView.Adapter<MilestoneIndicatorAdapter.IndicatorViewHolder> {
    public CategoryFragment milestoneFragment;

    public MilestoneIndicatorAdapter(CategoryFragment fragment) {
        this.milestoneFragment = fragment;
    }

    /**
     * Returns false so the click still fires; the complete flag captured at bind time lets the
     * release restore yellow or white to match.
     */
    public final boolean onIndicatorTouch(final IndicatorViewHolder holder, boolean complete, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            holder.binding.rlContainer.setBackgroundColor(milestoneFragment.getResources().getColor(ColorResIds.colorHeader));
            holder.binding.txtDetail.setTextColor(milestoneFragment.getResources().getColor(android.R.color.white));
            holder.binding.imgItemToggle.setImageResource(DrawableIds.rightarrow_white_automirrored);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (complete) {
                holder.binding.rlContainer.setBackgroundColor(milestoneFragment.getResources().getColor(ColorResIds.colorYellow2));
            } else {
                holder.binding.rlContainer.setBackgroundColor(milestoneFragment.getResources().getColor(android.R.color.white));
            }
            // Text and arrow go back to dark and grey whether or not the row is complete, as in
            // bindIndicator.
            holder.binding.txtDetail.setTextColor(milestoneFragment.getResources().getColor(ColorResIds.text_dark));
            holder.binding.imgItemToggle.setImageResource(DrawableIds.rightarrow_grey_automirrored);
        }
        return false;
    }

    public final void onIndicatorClick(IndicatorViewHolder holder, View view) {
        // getBindingAdapterPosition gives the row's current position, which can be
        // RecyclerView.NO_POSITION (-1) while the holder is being removed.
        milestoneFragment.onIndicatorClicked(holder.getBindingAdapterPosition());
    }

    public void bindIndicator(final IndicatorViewHolder holder, int position) {
        // A minimum height rather than a fixed one lets rows with long names grow taller.
        int minimumHeight = ViewLayoutUtils.scaledHeight(110);
        holder.binding.rlContainer.setMinimumHeight(minimumHeight);

        // Start and end insets mirror under right-to-left layouts; both are scaled from 23.
        ViewLayoutUtils.setStartInset(holder.binding.contentContainer, 23);
        ViewLayoutUtils.setEndInset(holder.binding.contentContainer, 23);

        //Set fonts
        FontHelper.setBoldText(holder.binding.txtDetail, 15.0f);

        MilestoneIndicator indicator = milestoneFragment.indicators[position];

        holder.binding.txtDetail.setText(indicator.getMile_name());
        holder.binding.txtDetail.setTextColor(milestoneFragment.getResources().getColor(ColorResIds.text_dark));
        holder.binding.imgItemToggle.setImageResource(DrawableIds.rightarrow_grey_automirrored);

        // Totals are compared with equals, so they match by value, and a null indicator_total
        // throws.
        boolean complete = indicator.getIndicator_total().equals(indicator.getIndicator_complete_total());
        if (complete) {
            holder.binding.rlContainer.setBackgroundColor(milestoneFragment.getResources().getColor(ColorResIds.colorYellow2));
        } else {
            holder.binding.rlContainer.setBackgroundColor(milestoneFragment.getResources().getColor(android.R.color.white));
        }

        holder.binding.rlContainer.setOnTouchListener((v, e) -> onIndicatorTouch(holder, complete, v, e));
        holder.binding.rlContainer.setOnClickListener(view -> onIndicatorClick(holder, view));
    }

    @Override
    public int getItemCount() {
        // indicators must be non-null whenever RecyclerView asks for the count.
        return milestoneFragment.indicators.length;
    }

    @Override
    public IndicatorViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        MilestoneDetailBinding binding = MilestoneDetailBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new IndicatorViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(IndicatorViewHolder holder, int i) {
        bindIndicator(holder, i);
    }

    public static class IndicatorViewHolder extends RecyclerView.ViewHolder {

        public MilestoneDetailBinding binding;

        public IndicatorViewHolder(MilestoneDetailBinding itemBinding) {
            super(itemBinding.getRoot());

            binding = itemBinding;
        }
    }
}
