/*
 * Lists the milestone indicators held in a CategoryFragment's indicators array, one row each,
 * reading the array on every count and bind. Each row shows the milestone name on a yellow
 * background when the indicator is complete and on white otherwise. A touch listener gives the row
 * a pressed look and restores it on release or cancel. A tap passes the row position to the
 * fragment's onIndicatorClicked.
 */
package com.brivolin.androidParents.adapters;

import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.brivolin.androidParents.fragment.CategoryFragment;
import com.brivolin.droidsdk.model.MilestoneIndicator;

import app.common.FontHelper;
import app.common.ViewLayoutUtils;

public class MilestoneDetailCategoryAdapter extends RecyclerView.Adapter<MilestoneDetailCategoryAdapter.MyViewHolder> {
    public CategoryFragment fragment;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtDetail)
        public TextView txtDetail;

        @BindView(R.id.imgItemToggle)
        public ImageView imgItemToggle;

        @BindView(R.id.rlContainer)
        public RelativeLayout rlContainer;

        @BindView(R.id.contentContainer)
        public LinearLayout contentContainer;

        public MyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public MilestoneDetailCategoryAdapter(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // A minimum rather than a fixed height lets a row grow when a long name wraps.
        int minHeightInPx = ViewLayoutUtils.getScaledSize(110);

        holder.rlContainer.setMinimumHeight(minHeightInPx);
        ViewLayoutUtils.setPaddingStart(holder.contentContainer, 23);
        ViewLayoutUtils.setPadding(holder.contentContainer, 23);
        FontHelper.setTextSize(holder.txtDetail, 15.0f);

        final MilestoneIndicator indicator = fragment.indicators[position];

        holder.txtDetail.setText(indicator.getMile_name());
        // Text colour and arrow are reset on each bind because a recycled holder may still show
        // the pressed look.
        holder.txtDetail.setTextColor(fragment.getResources().getColor(R.color.text_dark));
        holder.imgItemToggle.setImageResource(R.drawable.rightarrow_grey_automirrored);

        // An indicator is complete when its total equals its completed total by equals(), so 3 of
        // 3 is complete and 2 of 3 is not.
        final boolean complete = indicator.getIndicator_total().equals(indicator.getIndicator_complete_total());

        if (complete) {
            holder.rlContainer.setBackgroundColor(fragment.getResources().getColor(R.color.colorYellow2));

        } else {
            holder.rlContainer.setBackgroundColor(fragment.getResources().getColor(android.R.color.white));
        }

        // On ACTION_DOWN the row turns colorHeader with white text and arrow. On ACTION_UP or
        // ACTION_CANCEL the captured complete flag restores the yellow or white background, with
        // dark text and a grey arrow in both cases.
        holder.rlContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    holder.rlContainer.setBackgroundColor(fragment.getResources().getColor(R.color.colorHeader));
                    holder.txtDetail.setTextColor(fragment.getResources().getColor(android.R.color.white));
                    holder.imgItemToggle.setImageResource(R.drawable.rightarrow_white_automirrored);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

                    if (complete) {
                        holder.rlContainer.setBackgroundColor(fragment.getResources().getColor(R.color.colorYellow2));
                    } else {
                        holder.rlContainer.setBackgroundColor(fragment.getResources().getColor(android.R.color.white));
                    }

                    holder.txtDetail.setTextColor(fragment.getResources().getColor(R.color.text_dark));
                    holder.imgItemToggle.setImageResource(R.drawable.rightarrow_grey_automirrored);
                }

                // Returning false leaves the event unconsumed, so the click listener below still
                // receives the tap.
                return false;
            }
        });

        holder.rlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onIndicatorClicked receives the position captured at bind time, which indexes
                // the same indicators array.
                fragment.onIndicatorClicked(position);
            }
        });
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_milestone_detail, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // The row count is the array's length, so indicators must be non-null whenever the list
        // asks for its count.
        return fragment.indicators.length;
    }
}
