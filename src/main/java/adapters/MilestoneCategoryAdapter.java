/*
 * Feeds a RecyclerView with the categories of one milestone group, read from the fragment's
 * milestones at the fragment's groupIndex. Each row shows the category name, a whole-number
 * percent and a background bar whose width follows the percent and whose colour follows a percent
 * band. A touch listener swaps in a pressed look on down and restores the bound look on up or
 * cancel, and a click asks the fragment to open that category. The adapter keeps no copy of the
 * data, so both the count and the rows follow whatever groupIndex and milestones hold when
 * RecyclerView asks.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MilestoneCategoryBinding;

import com.brivolin.androidParents.HomeActivity;
import com.brivolin.androidParents.fragment.MilestoneFragment;
import com.brivolin.droidsdk.model.MilestoneCategoryItem;
import com.brivolin.droidsdk.model.MilestoneGroupItem;

import app.common.FontHelper;
import app.common.ViewLayoutUtils;

import app.resources.ColorResIds;
import app.resources.DrawableIds;

public class MilestoneCategoryAdapter extends RecyclerView.Adapter<MilestoneCategoryAdapter.CategoryViewHolder> {
    public MilestoneFragment milestoneFragment;

    public MilestoneCategoryAdapter(MilestoneFragment fragment) {
        this.milestoneFragment = fragment;
    }

    /**
     * The index is the position captured when the row was bound, not a fresh adapter position.
     */
    private void onCategoryClick(int index, View view) {
        milestoneFragment.openCategory(index);
    }

    /**
     * Returns false so the event is not consumed and the click listener still fires on release.
     */
    public final boolean onCategoryTouch(CategoryViewHolder holder, float percent, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Hiding the progress bar lets the header colour fill the whole row while it is
            // pressed.
            holder.binding.rlBackground.setVisibility(View.INVISIBLE);
            holder.binding.rlContainer.setBackgroundColor(milestoneFragment.getResources().getColor(ColorResIds.colorHeader));
            holder.binding.txtCategory.setTextColor(milestoneFragment.getResources().getColor(android.R.color.white));
            holder.binding.txtCategoryPercent.setTextColor(milestoneFragment.getResources().getColor(android.R.color.white));
            holder.binding.imgItemToggle.setImageResource(DrawableIds.rightarrow_white_automirrored);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            holder.binding.rlBackground.setVisibility(View.VISIBLE);
            holder.binding.rlContainer.setBackgroundColor(milestoneFragment.getResources().getColor(android.R.color.white));
            // Mirrors the last branch of bindCategory, so a row at 100 or more comes back with
            // white text and arrow over its bar, and any other row comes back dark.
            if (percent >= 100.0f) {
                holder.binding.txtCategory.setTextColor(milestoneFragment.getResources().getColor(android.R.color.white));
                holder.binding.txtCategoryPercent.setTextColor(milestoneFragment.getResources().getColor(android.R.color.white));
                holder.binding.imgItemToggle.setImageResource(DrawableIds.rightarrow_white_automirrored);
            } else {
                holder.binding.txtCategory.setTextColor(milestoneFragment.getResources().getColor(ColorResIds.text_dark));
                holder.binding.txtCategoryPercent.setTextColor(milestoneFragment.getResources().getColor(ColorResIds.text_dark));
                holder.binding.imgItemToggle.setImageResource(DrawableIds.rightarrow_grey_automirrored);
            }
        }
        return false;
    }

    public void bindCategory(CategoryViewHolder holder, final int position) {
        ViewLayoutUtils.setScaledHeight(holder.binding.rlContainer, 89);
        //Set fonts
        FontHelper.setBoldText(holder.binding.txtCategory, 15.0f);
        FontHelper.setBoldText(holder.binding.txtCategoryPercent, 15.0f);

        // getItemCount returns 0 when groupIndex is -1, so this lookup never runs with that index.
        MilestoneCategoryItem item = milestoneFragment.milestones.getGroups_categories()[milestoneFragment.groupIndex].getCategories()[position];
        // Float.parseFloat throws on a null or non-numeric percentComplete.
        final float percent = Float.parseFloat(item.getPercentComplete());
        int barWidth;
        holder.binding.txtCategory.setText(item.getCategoryName());
        // The cast truncates, so "66.7" is shown as "66%".
        holder.binding.txtCategoryPercent.setText(((int) (percent)) + "%");

        int width = ViewLayoutUtils.getScreenWidth();
        // Example: a 1080 px screen at 25 percent gives a 270 px bar, and 100 gives the full
        // width; nothing caps values above 100.
        barWidth = (int) (width * percent / 100.0f);

        ViewLayoutUtils.setWidth(holder.binding.rlBackground, barWidth);

        HomeActivity home = (HomeActivity) milestoneFragment.getActivity();

        // Text and arrow are reset first because holders are recycled, and a row last bound as
        // complete would otherwise keep white text.
        holder.binding.txtCategory.setTextColor(milestoneFragment.getResources().getColor(ColorResIds.text_dark));
        holder.binding.txtCategoryPercent.setTextColor(milestoneFragment.getResources().getColor(ColorResIds.text_dark));
        holder.binding.imgItemToggle.setImageResource(DrawableIds.rightarrow_grey_automirrored);

        // Bands: below 30, 30 to below 50, 50 to below 70, 70 to below 100, and 100 or more. For
        // example, 45 gets colorMilestone2.
        if (percent < 30.0f) {
            holder.binding.rlBackground.setBackgroundColor(milestoneFragment.getResources().getColor(ColorResIds.colorMilestone1));
        } else if (percent < 50.0f) {
            holder.binding.rlBackground.setBackgroundColor(milestoneFragment.getResources().getColor(ColorResIds.colorMilestone2));
        } else if (percent < 70.0f) {
            holder.binding.rlBackground.setBackgroundColor(milestoneFragment.getResources().getColor(ColorResIds.colorMilestone3));
        } else if (percent < 100.0f) {
            holder.binding.rlBackground.setBackgroundColor(milestoneFragment.getResources().getColor(ColorResIds.colorMilestone4));
        } else {
            holder.binding.rlBackground.setBackgroundColor(milestoneFragment.getResources().getColor(ColorResIds.colorMilestone5));

            holder.binding.txtCategory.setTextColor(milestoneFragment.getResources().getColor(android.R.color.white));
            holder.binding.txtCategoryPercent.setTextColor(milestoneFragment.getResources().getColor(android.R.color.white));
            holder.binding.imgItemToggle.setImageResource(DrawableIds.rightarrow_white_automirrored);
        }

        // percent is captured so the touch handler can restore the colours that match this row's
        // band.
        holder.binding.rlContainer.setOnTouchListener((v, e) -> onCategoryTouch(holder, percent, v, e));
        holder.binding.rlContainer.setOnClickListener(view -> onCategoryClick(position, view));
    }

    @Override
    public int getItemCount() {
        // -1 means no group is selected, so the list is empty.
        if (milestoneFragment.groupIndex == -1) {
            return 0;
        }

        MilestoneGroupItem item = milestoneFragment.milestones.getGroups_categories()[milestoneFragment.groupIndex];
        // A group with null categories also yields an empty list rather than a
        // NullPointerException.
        if (item.getCategories() == null) {
            return 0;
        }
        return item.getCategories().length;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        MilestoneCategoryBinding binding = MilestoneCategoryBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new CategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int i) {
        bindCategory(holder, i);
    }

    /**
     * Holds the inflated binding so bindCategory can reach the row's views without looking them
     * up.
     */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {

        public MilestoneCategoryBinding binding;

        public CategoryViewHolder(MilestoneCategoryBinding itemBinding) {
            super(itemBinding.getRoot());

            binding = itemBinding;
        }
    }
}
