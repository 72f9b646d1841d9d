/*
 * Lists the categories of the milestone group selected in a MilestonesFragment, reading the
 * fragment's milestoneResponse and selectedGroupIndex on every count and bind. Each row shows the
 * category name and its whole-number percentage over a coloured bar whose width is that share of
 * the screen width and whose colour steps up with progress. A touch listener switches the row to a
 * pressed look on ACTION_DOWN and restores the bound look on ACTION_UP or ACTION_CANCEL. Because
 * it returns false, the click listener still fires and opens the category through the fragment.
 */
package com.brivolin.androidParents.adapters;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivolin.androidParents.HomeActivity;
import com.brivolin.androidParents.R;
import com.brivolin.androidParents.fragment.MilestonesFragment;
import com.brivolin.droidsdk.model.MilestoneCategoryItem;
import com.brivolin.droidsdk.model.MilestoneGroupItem;

import app.common.FontHelper;
import app.common.ViewLayoutUtils;

public class MilestoneCategoryAdapter extends RecyclerView.Adapter<MilestoneCategoryAdapter.MyViewHolder> {
    public MilestonesFragment fragment;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgItemToggle)
        public ImageView imgItemToggle;

        @BindView(R.id.txtCategory)
        public TextView txtCategory;

        @BindView(R.id.txtCategoryPercent)
        public TextView txtCategoryPercent;

        @BindView(R.id.rlBackground)
        public RelativeLayout rlBackground;

        @BindView(R.id.rlContainer)
        public RelativeLayout rlContainer;

        public MyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public MilestoneCategoryAdapter(MilestonesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Sizes and colours are set on every bind because a recycled holder keeps the previous
        // category's look.
        ViewLayoutUtils.setHeight(holder.rlContainer, 89);
        FontHelper.setTextSize(holder.txtCategory, 15.0f);
        FontHelper.setTextSize(holder.txtCategoryPercent, 15.0f);


        // getItemCount measures this same group, so position stays inside its categories array.
        MilestoneCategoryItem categoryItem = fragment.milestoneResponse.getGroups_categories()[fragment.selectedGroupIndex].getCategories()[position];

        // percentComplete arrives as text and must parse as a float, or parseFloat throws
        // NumberFormatException.
        final float progress = Float.parseFloat(categoryItem.getPercentComplete());

        holder.txtCategory.setText(categoryItem.getCategoryName());
        // The cast truncates toward zero, so "66.7" shows as "66%".
        holder.txtCategoryPercent.setText((int)progress + "%");

        // The background bar's width reflects the completion percentage
        int maxWidth = ViewLayoutUtils.getScreenWidth();
        // On a 1080 px wide screen, 66.7 gives (int)(1080 * 66.7 / 100) = (int)720.36 = 720 px.
        int currentWidth = (int) (maxWidth * progress / 100.0f);

        ViewLayoutUtils.setWidth(holder.rlBackground, currentWidth);

        final HomeActivity activity = (HomeActivity)fragment.getActivity();

        // Dark text and a grey arrow are the default; only the last colour band below replaces
        // them.
        holder.txtCategory.setTextColor(fragment.getResources().getColor(R.color.text_dark));
        holder.txtCategoryPercent.setTextColor(fragment.getResources().getColor(R.color.text_dark));
        holder.imgItemToggle.setImageResource(R.drawable.rightarrow_grey_automirrored);

        // Bands are below 30, 30 to under 50, 50 to under 70, 70 to under 100, and 100 or more,
        // which also turns text and arrow white; 66.7 falls in the third band.
        if (progress < 30.0f) {
            holder.rlBackground.setBackgroundColor(fragment.getResources().getColor(R.color.colorMilestone1));
        }
        else if (progress < 50.0f) {
            holder.rlBackground.setBackgroundColor(fragment.getResources().getColor(R.color.colorMilestone2));
        }
        else if (progress < 70.0f) {
            holder.rlBackground.setBackgroundColor(fragment.getResources().getColor(R.color.colorMilestone3));
        }
        else if (progress < 100.0f) {
            holder.rlBackground.setBackgroundColor(fragment.getResources().getColor(R.color.colorMilestone4));
        }
        else {
            holder.rlBackground.setBackgroundColor(fragment.getResources().getColor(R.color.colorMilestone5));

            holder.txtCategory.setTextColor(fragment.getResources().getColor(android.R.color.white));
            holder.txtCategoryPercent.setTextColor(fragment.getResources().getColor(android.R.color.white));
            holder.imgItemToggle.setImageResource(R.drawable.rightarrow_white_automirrored);

        }

        // The listener captures progress so that on release it can rebuild the colours set at
        // bind. Actions other than down, up and cancel, such as ACTION_MOVE, change nothing.
        holder.rlContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    holder.rlBackground.setVisibility(View.INVISIBLE);
                    holder.rlContainer.setBackgroundColor(fragment.getResources().getColor(R.color.colorHeader));

                    holder.txtCategory.setTextColor(fragment.getResources().getColor(android.R.color.white));
                    holder.txtCategoryPercent.setTextColor(fragment.getResources().getColor(android.R.color.white));
                    holder.imgItemToggle.setImageResource(R.drawable.rightarrow_white_automirrored);
                }
                else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    holder.rlBackground.setVisibility(View.VISIBLE);
                    holder.rlContainer.setBackgroundColor(fragment.getResources().getColor(android.R.color.white));

                    // Brings back the colours from binding. White text returns only when progress
                    // is 100 or more.
                    if (progress >= 100.0f) {
                        holder.txtCategory.setTextColor(fragment.getResources().getColor(android.R.color.white));
                        holder.txtCategoryPercent.setTextColor(fragment.getResources().getColor(android.R.color.white));
                        holder.imgItemToggle.setImageResource(R.drawable.rightarrow_white_automirrored);
                    }
                    else {
                        holder.txtCategory.setTextColor(fragment.getResources().getColor(R.color.text_dark));
                        holder.txtCategoryPercent.setTextColor(fragment.getResources().getColor(R.color.text_dark));
                        holder.imgItemToggle.setImageResource(R.drawable.rightarrow_grey_automirrored);
                    }
                }

                // Returning false leaves the event unconsumed, so the view's own handling still
                // runs and the click listener below receives the tap.
                return false;
            }
        });

        holder.rlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // openCategory receives the position captured at bind time.
                fragment.openCategory(position);
            }
        });
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_milestone_category, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // -1 means no group is selected and gives no rows; a selected group whose categories array
        // is null also gives none.
        if (fragment.selectedGroupIndex == -1) {
            return 0;
        }

        MilestoneGroupItem milestoneGroupItem = fragment.milestoneResponse.getGroups_categories()[fragment.selectedGroupIndex];

        if (milestoneGroupItem.getCategories() == null) {
            return 0;
        }

        return milestoneGroupItem.getCategories().length;
    }
}
