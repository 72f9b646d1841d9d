/*
 * Lists a milestone's indicators as rows, reading them from the owning fragment's indicator object
 * both for the count and for each bound row, so the adapter keeps no copy of the data. Each row
 * shows the indicator description and a star picked by skill level. Touching a row recolours it as
 * pressed feedback, and tapping it hands the bound position back to the fragment's openIndicator.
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
import com.brivolin.androidParents.fragment.MilestoneSubDetailFragment;
import com.brivolin.droidsdk.model.MilestoneIndicatorItem;

import app.common.ViewLayoutUtils;
import app.common.FontHelper;

/**
 * Category adapter.
 */
public class MilestoneSubDetailCategoryAdapter extends RecyclerView.Adapter<MilestoneSubDetailCategoryAdapter.MyViewHolder> {

    /**
     * Supplies the indicator list, the resources used for colours and the handler for row taps; it
     * must be set before rows are counted or bound.
     */
    public MilestoneSubDetailFragment fragment;

    /**
     * Default Constructor.
     */
    public MilestoneSubDetailCategoryAdapter(MilestoneSubDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Sizing is applied on every bind, recycled rows included; the 90 goes through the scaling
        // helper instead of being used as raw pixels.
        int min_height = ViewLayoutUtils.getScaledSize(90);
        holder.rlContainer.setMinimumHeight(min_height);
        ViewLayoutUtils.setTopSpacing(holder.contentContainer, 13);
        ViewLayoutUtils.setBottomSpacing(holder.contentContainer, 13);
        FontHelper.setTextSize(holder.txtDetail, 15.0F);

        // position indexes the same list whose size getItemCount returns, so that list must not
        // change without the adapter being notified.
        MilestoneIndicatorItem item = fragment.indicator.getIndicators().get(position);

        holder.txtDetail.setText(item.getIndicatorDesc());
        holder.txtDetail.setTextColor(fragment.getResources().getColor(R.color.text_dark));

        // Skill levels match exactly and case-sensitively; any other value, null included, shows
        // the incomplete star, and putting the constant first keeps a null level from throwing.
        if("developing".equals(item.getSkillLevel()))
        {
            holder.imgItemToggle.setImageResource(R.mipmap.star_progress);
        }
        else if("achieved".equals(item.getSkillLevel()))
        {
            holder.imgItemToggle.setImageResource(R.mipmap.star_complete);
        }
        else {
            holder.imgItemToggle.setImageResource(R.mipmap.star_incomplete);
        }

        // Sets the resting colours that ACTION_UP and ACTION_CANCEL restore below.
        holder.rlContainer.setBackgroundColor(fragment.getResources().getColor(android.R.color.white));
        holder.rlContainer.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Press shows the header colour with white text; release or cancel go back to the
                // white background and dark text.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    holder.rlContainer.setBackgroundColor(fragment.getResources().getColor(R.color.colorHeader));
                    holder.txtDetail.setTextColor(fragment.getResources().getColor(android.R.color.white));
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    holder.rlContainer.setBackgroundColor(fragment.getResources().getColor(android.R.color.white));
                    holder.txtDetail.setTextColor(fragment.getResources().getColor(R.color.text_dark));
                }

                // Returning false leaves the event unconsumed, so the click listener below still
                // receives the tap.
                return false;
            }
        });

        holder.rlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time, which can differ from the row's current
                // place if rows move without being rebound.
                fragment.openIndicator(position);

            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the parent for layout parameters but does not attach, since RecyclerView attaches
        // rows itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_milestone_subdetail, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Row count follows the fragment's indicator list; an empty list gives no rows.
        return fragment.indicator.getIndicators().size();
    }

    /**
     * View holder.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {


        /**
         * Item container.
         */
        @BindView(R.id.rlContainer)
        public RelativeLayout rlContainer;
        /**
         * Item toggle image.
         */
        @BindView(R.id.imgItemToggle)
        public ImageView imgItemToggle;
        /**
         * Item content text
         */
        @BindView(R.id.txtDetail)
        public TextView txtDetail;

        /**
         * Content area whose top and bottom spacing is set on each bind.
         */
        @BindView(R.id.contentContainer)
        public LinearLayout contentContainer;

        /**
         * Default constructor.
         *
         * @param itemView view for the item.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
