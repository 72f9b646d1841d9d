/*
 * Shows saved payment methods from a list of maps, followed by an "add payment method" row, for
 * BillingPaymentMethodFragment. The row count equals the list size. The last position is always
 * the add row, and every other row reads the element at position + 1, so list element 0 is never
 * drawn. Delete and set-default clicks also send position + 1, so the fragment gets the list index
 * of the method shown. setPaymentMethods swaps in a new list and redraws.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AdditionalPaymentBinding;

import com.brivolin.androidParents.fragment.BillingPaymentMethodFragment;
import com.brivolin.androidParents.utils.AppSettings;

import app.common.FontHelper;
import app.common.ViewLayoutUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.resources.DrawableIds;
import app.resources.StringIds;

public class PaymentMethodAdapter extends RecyclerView.Adapter {
    public BillingPaymentMethodFragment activity;
    public ArrayList paymentMethods;

    public PaymentMethodAdapter(BillingPaymentMethodFragment act) {
        activity = act;
        // Starts empty, so no rows at all (not even the add row) appear until setPaymentMethods is
        // called.
        paymentMethods = new ArrayList();
    }

    public static class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
        public AdditionalPaymentBinding binding;

        public PaymentMethodViewHolder(AdditionalPaymentBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }

    /**
     * Used when a method's details are missing or its type is not recognized. Clearing the image
     * stops a reused holder from showing an earlier logo.
     */
    public final void showNotAvailable(PaymentMethodViewHolder holder) {
        holder.binding.txtCard.setText("N/A");
        holder.binding.txtCardEnding.setText("N/A");
        holder.binding.imgItem.setImageDrawable(null);
    }

    public void bindPaymentMethod(PaymentMethodViewHolder holder, int position) {
        ViewLayoutUtils.setHeight(holder.binding.rlContainer, 130);
        ViewLayoutUtils.setMargins(holder.binding.llContainer, 34, 0, 34, 0);

        ViewLayoutUtils.setWidth(holder.binding.imgItem, 47);
        ViewLayoutUtils.setMarginEnd(holder.binding.imgItem, 20);
        FontHelper.setBoldText(holder.binding.txtCard,15);
        FontHelper.setRegularText(holder.binding.txtCardEnding, 15);
        ViewLayoutUtils.setWidth(holder.binding.imgDelete, 45);
        ViewLayoutUtils.setMarginEnd(holder.binding.imgDelete, 20);

        ViewLayoutUtils.setWidth(holder.binding.imgStar, 45);
        ViewLayoutUtils.setMarginStart(holder.binding.imgStar, 20);

        // Alpha is reset here because only the add row may dim to 0.5, and a reused holder would
        // otherwise keep that dimming.
        holder.binding.imgItem.setAlpha(1.0f);
        holder.binding.txtCard.setAlpha(1.0f);

        // With a list of 3 elements, rows 0 and 1 show elements 1 and 2, and row 2 is the add row.
        if(position == paymentMethods.size() - 1) { //add payment method
            holder.binding.txtCardEnding.setVisibility(View.GONE);
            holder.binding.txtCard.setText(activity.getString(StringIds.addpaymentmethod));
            holder.binding.imgItem.setImageResource(DrawableIds.ic_billing_add);
            holder.binding.imgDelete.setVisibility(View.GONE);
            holder.binding.imgStar.setVisibility(View.GONE);
            holder.binding.rlIconSeparator.setVisibility(View.GONE);
            // The add row is only dimmed when AppSettings reports no payment method. Its click
            // listener is still set, so it stays tappable.
            if(!(AppSettings.getInstance().hasPaymentMethod())) {
                holder.binding.imgItem.setAlpha(0.5f);
                holder.binding.txtCard.setAlpha(0.5f);
            }
            holder.binding.rlContainer.setOnClickListener(v -> onAddClicked(v));
        } else {
            // Restores the views the add-row branch hides, since this holder may have shown the
            // add row before.
            holder.binding.txtCardEnding.setVisibility(View.VISIBLE);
            holder.binding.imgDelete.setVisibility(View.VISIBLE);
            holder.binding.imgStar.setVisibility(View.VISIBLE);
            holder.binding.rlIconSeparator.setVisibility(View.VISIBLE);

            // The keys are checked in order: card, then usBankAccount, then acssDebit. The first
            // key found decides the display. A map with none of them shows N/A.
            Map item = (Map)paymentMethods.get(position + 1);
            if(item.containsKey("card")) {
                Map card = (Map)item.get("card");
                // A card is shown only when both last4 and brand are present. Otherwise both text
                // fields read N/A.
                if(card == null || !card.containsKey("last4") || !card.containsKey("brand")) {
                    showNotAvailable(holder);
                } else {
                    String last4 = card.get("last4").toString();
                    String brand = card.get("brand").toString();
                    holder.binding.txtCardEnding.setText(String.format(activity.getResources().getString(StringIds.card_ending_in), last4));

                    // Matching is a case-sensitive substring test, and Mastercard is tried before
                    // Visa. Any other brand, such as "discover", gets the generic card icon and
                    // the capitalized name "Discover".
                    if (brand.contains("mastercard")) {
                        holder.binding.imgItem.setImageResource(DrawableIds.ic_mastercard);
                        holder.binding.txtCard.setText("Mastercard");
                    } else if (brand.contains("visa")) {
                        holder.binding.imgItem.setImageResource(DrawableIds.ic_visa);
                        holder.binding.txtCard.setText("Visa");
                    } else if (brand.contains("american express") || brand.contains("amex")) {
                        holder.binding.imgItem.setImageResource(DrawableIds.ic_amex);
                        holder.binding.txtCard.setText("American Express");
                    } else {
                        holder.binding.imgItem.setImageResource(DrawableIds.credit_card);
                        holder.binding.txtCard.setText(org.apache.commons.lang3.StringUtils.capitalize(brand));
                    }
                }
            } else if(item.containsKey("usBankAccount")) {
                Map bank = (Map)item.get("usBankAccount");
                if(bank == null || !bank.containsKey("last4")) {
                    showNotAvailable(holder);
                } else {
                    String last4 = bank.get("last4").toString();
                    holder.binding.txtCard.setText(activity.getResources().getString(StringIds.bank_account));
                    holder.binding.txtCardEnding.setText(String.format(activity.getResources().getString(StringIds.account_ending),last4));
                    holder.binding.imgItem.setImageResource(DrawableIds.ic_bank);
                }
            } else if(item.containsKey("acssDebit")) {
                // ACSS debit accounts are drawn exactly like US bank accounts: the same label, the
                // same ending text and the same icon.
                Map bank = (Map)item.get("acssDebit");
                if(bank == null || !bank.containsKey("last4")) {
                    showNotAvailable(holder);
                } else {
                    String last4 = bank.get("last4").toString();
                    holder.binding.txtCard.setText(activity.getResources().getString(StringIds.bank_account));
                    holder.binding.txtCardEnding.setText(String.format(activity.getResources().getString(StringIds.account_ending),last4));
                    holder.binding.imgItem.setImageResource(DrawableIds.ic_bank);
                }
            } else {
                showNotAvailable(holder);
            }

            // Both listeners capture the row position. The click handlers below add 1 to turn it
            // into a list index.
            holder.binding.imgStar.setOnClickListener(v -> onSetDefaultClicked(position, v));
            holder.binding.imgDelete.setOnClickListener(v -> onDeleteClicked(position, v));
        }
    }

    public final void onAddClicked(View v) {
        activity.addPaymentMethod();
    }

    public final void onDeleteClicked(int position, View v) {
        // Adds 1 to turn the row position into the list index of the method that row shows.
        activity.deletePaymentMethod(position + 1);
    }

    public final void onSetDefaultClicked(int position, View v) {
        activity.setDefaultPaymentMethod(position + 1);
    }

    @Override
    public PaymentMethodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdditionalPaymentBinding binding = AdditionalPaymentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PaymentMethodViewHolder(binding);
    }

    public void setPaymentMethods(List list) {
        // The list is stored without copying. It must be an ArrayList, or this cast throws
        // ClassCastException.
        paymentMethods = (ArrayList)list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return paymentMethods.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPaymentMethod((PaymentMethodViewHolder)holder, position);
    }
}
