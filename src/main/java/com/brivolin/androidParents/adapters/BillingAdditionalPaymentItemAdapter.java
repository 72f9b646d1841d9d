/*
 * Shows a fragment's payment methods as rows, and the last row opens the add-payment flow.
 * setPaymentMethods swaps in a new list and refreshes the view, and getItemCount reports the
 * list's size. onBindViewHolder sizes each row and then fills it either as the add row or as a
 * card or bank entry. On an entry row, the delete and star icons call back into the fragment with
 * the entry's list index.
 */
package com.brivolin.androidParents.adapters;

import android.view.LayoutInflater;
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
import com.brivolin.androidParents.fragment.BillingPaymentMethodFragment;

import com.brivolin.androidParents.utils.AppSettings;
import app.common.FontHelper;
import app.common.ViewLayoutUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BillingAdditionalPaymentItemAdapter extends RecyclerView.Adapter<BillingAdditionalPaymentItemAdapter.MyViewHolder> {

    /**
     * Raw list of string-keyed maps whose size is the row count; its last position is the add row.
     */
    public ArrayList paymentMethods;
    public BillingPaymentMethodFragment paymentFragment;

    public BillingAdditionalPaymentItemAdapter(BillingPaymentMethodFragment mainActivity) {
        this.paymentFragment = mainActivity;
        this.paymentMethods = new ArrayList();
    }

    @Override
    public BillingAdditionalPaymentItemAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_billing_additionalpayment, viewGroup, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BillingAdditionalPaymentItemAdapter.MyViewHolder holder, final int position) {
        // Sizing runs on every bind, before the branch, so a recycled holder gets the same
        // dimensions whatever row it showed before.
        ViewLayoutUtils.setHeight(holder.rlContainer, 130);
        ViewLayoutUtils.setMargins(holder.llContainer, 34 , 0, 34, 0);

        ViewLayoutUtils.setSquareSize(holder.imgItem, 47);
        ViewLayoutUtils.setStartMargin(holder.imgItem, 20);
        FontHelper.setPrimaryTextSize(holder.txtCard, 15f);
        FontHelper.setSecondaryTextSize(holder.txtCardEnding, 15f);

        ViewLayoutUtils.setSquareSize(holder.imgDelete, 45);
        ViewLayoutUtils.setEndMargin(holder.imgDelete, 20);
        ViewLayoutUtils.setSquareSize(holder.imgStar, 45);
        ViewLayoutUtils.setStartMargin(holder.imgStar, 20);

        // Opacity is reset first because only the add row dims these views; without the reset, a
        // recycled dimmed holder would stay faded on a payment row.
        holder.imgItem.setAlpha(1f);
        holder.txtCard.setAlpha(1f);


        // The last row is the "add payment method" entry
        if (position == paymentMethods.size() - 1) {
            holder.txtCardEnding.setVisibility(View.GONE);
            holder.txtCard.setText(paymentFragment.getString(R.string.addpaymentmethod));
            holder.imgItem.setImageResource(R.mipmap.ic_billing_add);

            holder.imgStar.setVisibility(View.GONE);
            holder.imgDelete.setVisibility(View.GONE);
            holder.rlIconSeparator.setVisibility(View.GONE);

            // When adding is not allowed the row is only dimmed; the click listener below is still
            // set and still calls openAddPaymentMethod.
            if (!AppSettings.getInstance().canAddPaymentMethod()) {
                holder.imgItem.setAlpha(0.5f);
                holder.txtCard.setAlpha(0.5f);
            }

            holder.rlContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    paymentFragment.openAddPaymentMethod();
                }
            });
        } else {
            // Reset explicitly because the holder may last have been the add row, which hid these
            // views and set a container click handler.
            holder.txtCardEnding.setVisibility(View.VISIBLE);
            holder.imgStar.setVisibility(View.VISIBLE);
            holder.imgDelete.setVisibility(View.VISIBLE);
            holder.rlIconSeparator.setVisibility(View.VISIBLE);
            holder.rlContainer.setOnClickListener(null);

            // Rows start at the second payment method of the list
            Map<String, Object> paymentMethod = (Map<String, Object>) this.paymentMethods.get(position + 1);
            // Row p shows entry p+1: with three entries, row 0 shows entry 1, row 1 shows entry 2
            // and row 2 is the add row, so entry 0 gets no row. Shown entries need non-null last4
            // and object values, because toString is called on them directly.
            String last4 = paymentMethod.get ("last4").toString();
            String type = paymentMethod.get ("object").toString();

            // Only an object value of exactly "card" is treated as a card; every other value is
            // shown as a bank account.
            if (("card").equals(type)) {
                String brand = paymentMethod.get("brand").toString();
                holder.txtCard.setText(brand);
                holder.txtCardEnding.setText(String.format(paymentFragment.getResources().getString(R.string.card_ending_in), last4));

                // The substring checks are tried in order, and a brand matching none of them gets
                // the generic card icon.
                if (brand.contains("MasterCard"))
                    holder.imgItem.setImageResource(R.mipmap.ic_mastercard);
                else if (brand.contains("Visa"))
                    holder.imgItem.setImageResource(R.mipmap.ic_visa);
                else if (brand.contains("American Express"))
                    holder.imgItem.setImageResource(R.mipmap.ic_amex);
                else
                    holder.imgItem.setImageResource(R.mipmap.credit_card);
            } else {
                holder.txtCard.setText(paymentFragment.getResources().getString(R.string.bank_account));
                holder.txtCardEnding.setText(String.format(paymentFragment.getResources().getString(R.string.account_ending), last4));
                holder.imgItem.setImageResource(R.mipmap.ic_bank);
            }


            // Both handlers send position+1, the list index of the entry shown, not the row
            // position; the value is fixed when the row is bound.
            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paymentFragment.confirmDeletePayment(position + 1);
                }
            });

            holder.imgStar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paymentFragment.setDefaultPayment(position + 1);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return this.paymentMethods.size();
    }

    /**
     * The argument must be an ArrayList or the cast throws ClassCastException; the caller's list
     * is kept as is, and then every row is rebound.
     */
    public void setPaymentMethods(List paymentMethods) {
        this.paymentMethods = (ArrayList) paymentMethods;
        notifyDataSetChanged();
    }

    // create your viewHolder
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView (R.id.rlContainer)
        public RelativeLayout rlContainer;
        @BindView(R.id.llContainer)
        public LinearLayout llContainer;

        @BindView (R.id.imgItem)
        public ImageView imgItem;
        @BindView(R.id.txtCard)
        public TextView txtCard;
        @BindView (R.id.txtCardEnding)
        public TextView txtCardEnding;
        @BindView (R.id.imgDelete)
        public ImageView imgDelete;
        @BindView(R.id.imgStar)
        public ImageView imgStar;
        @BindView(R.id.rlIconSeparator)
        public RelativeLayout rlIconSeparator;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Runs the matching generated binding class, which fills all eight annotated fields or
            // throws if any id is missing from the row layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
