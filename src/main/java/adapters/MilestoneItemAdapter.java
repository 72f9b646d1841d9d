/*
 * Shows the fragment's indicator items as rows, each with a description and a star that reflects
 * its skill level. Items and their count are read through the fragment's getIndicator and
 * getIndicatorCount, not stored here. Touching a row gives it a header-coloured pressed look,
 * restored to white on release or cancel. A click asks the fragment to open the indicator at the
 * row's current adapter position.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MilestoneSubdetailBinding2;

import com.brivolin.androidParents.fragment.MilestoneDetailFragment;
import com.brivolin.droidsdk.model.MilestoneIndicatorItem;

import app.common.FontHelper;
import app.common.ViewLayoutUtils;

import app.resources.ColorResIds;
import app.resources.DrawableIds;

public class MilestoneItemAdapter extends RecyclerView.Adapter<MilestoneItemAdapter.MilestoneItemViewHolder> {
    public final MilestoneDetailFragment milestoneFragment;

    public MilestoneItemAdapter(MilestoneDetailFragment fragment) {
        this.milestoneFragment = fragment;
    }

    /**
     * Returns false so the click listener still runs; only the background and text change, and the
     * star is left as bound.
     */
    public final boolean onItemTouch(final MilestoneItemViewHolder holder, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            holder.binding.rlContainer.setBackgroundColor(milestoneFragment.getResources().getColor(ColorResIds.colorHeader));
            holder.binding.txtDetail.setTextColor(milestoneFragment.getResources().getColor(android.R.color.white));
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            holder.binding.rlContainer.setBackgroundColor(milestoneFragment.getResources().getColor(android.R.color.white));
            holder.binding.txtDetail.setTextColor(milestoneFragment.getResources().getColor(ColorResIds.text_dark));
        }
        return false;
    }

    public final void onItemClick(MilestoneItemViewHolder holder, View view) {
        // Uses the live position, which is RecyclerView.NO_POSITION (-1) if the holder is no
        // longer bound.
        milestoneFragment.openIndicator(holder.getBindingAdapterPosition());
    }

    public void bindItem(final MilestoneItemViewHolder holder, int position) {
        // A minimum height scaled from 90 lets long descriptions grow the row.
        int minimumHeight = ViewLayoutUtils.scaledHeight(90);
        holder.binding.rlContainer.setMinimumHeight(minimumHeight);

        // Both insets are scaled from 13 and mirror under right-to-left layouts.
        ViewLayoutUtils.setStartInset(holder.binding.contentContainer, 13);
        ViewLayoutUtils.setEndInset(holder.binding.contentContainer, 13);

        //Set fonts
        FontHelper.setBoldText(holder.binding.txtDetail, 15.0f);

        MilestoneIndicatorItem indicator = milestoneFragment.getIndicator(position);

        holder.binding.txtDetail.setText(indicator.getIndicatorDesc());
        holder.binding.txtDetail.setTextColor(milestoneFragment.getResources().getColor(ColorResIds.text_dark));

        // The literals are on the left, so a null skill level falls through without throwing.
        // "developing" gives the progress star, "achieved" the complete star, and any other value
        // the incomplete star.
        if ("developing".equals(indicator.getSkillLevel())) {
            holder.binding.imgItemToggle.setImageResource(DrawableIds.star_progress);
        } else if ("achieved".equals(indicator.getSkillLevel())) {
            holder.binding.imgItemToggle.setImageResource(DrawableIds.star_complete);
        } else {
            holder.binding.imgItemToggle.setImageResource(DrawableIds.star_incomplete);
        }

        // Rows have no completion shading, so white is set on every bind; this also clears a
        // pressed colour left on a recycled holder.
        holder.binding.rlContainer.setBackgroundColor(milestoneFragment.getResources().getColor(android.R.color.white));

        holder.binding.rlContainer.setOnTouchListener((v, e) -> onItemTouch(holder, v, e));
        holder.binding.rlContainer.setOnClickListener(view -> onItemClick(holder, view));
    }

    @Override
    public int getItemCount() {
        return milestoneFragment.getIndicatorCount();
    }

    @Override
    public MilestoneItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        MilestoneSubdetailBinding2 binding = MilestoneSubdetailBinding2.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new MilestoneItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MilestoneItemViewHolder holder, int i) {
        bindItem(holder, i);
    }

    public static class MilestoneItemViewHolder extends RecyclerView.ViewHolder {

        public MilestoneSubdetailBinding2 binding;

        public MilestoneItemViewHolder(MilestoneSubdetailBinding2 itemBinding) {
            super(itemBinding.getRoot());

            binding = itemBinding;
        }
    }
}
