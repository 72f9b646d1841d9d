/*
 * Renders the messages held by MessageListFragment.messages, reading that list directly at count
 * and bind time. Each row styles the sender and title by read status, shows an attachment icon and
 * an approval icon, and builds a preview from header, body and footer. It also shows a sent label
 * that is either the time (for today's messages) or a date. A tap passes the adapter position to
 * fragment.openMessage. setFilter only stores the mode. Rows already on screen keep their look
 * until the adapter is notified.
 */
package adapters;

import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MessageItemBinding;

import com.brivolin.androidParents.fragment.MessageListFragment;
import com.brivolin.androidParents.utils.DateFormats;
import com.brivolin.droidsdk.model.InboxMessage;

import app.common.DateUtils;
import app.common.FontHelper;
import app.common.ViewLayoutUtils;

import java.util.Date;

import app.resources.ColorResIds;
import app.resources.DrawableIds;

public class InboxAdapter extends RecyclerView.Adapter {
    public MessageListFragment fragment;
    public int filterMode; // 0 highlights unread messages

    public InboxAdapter(MessageListFragment activity) {
        fragment = activity;
        filterMode = 0;
    }

    public final void onMessageClicked(int position, View v) {
        fragment.openMessage(position);
    }

    public static class InboxViewHolder extends RecyclerView.ViewHolder {
        public MessageItemBinding binding;

        public InboxViewHolder(MessageItemBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }

    public void bindMessage(InboxViewHolder holder, int position) {
        InboxMessage msg = (InboxMessage) fragment.messages.get(position);
        ViewLayoutUtils.setHeight(holder.binding.rlContainer, 160);

        FontHelper.setRegularTextColored(holder.binding.txtMessageContent, 14, ColorResIds.text_dark);
        FontHelper.setRegularTextColored(holder.binding.txtSentTime, 14, ColorResIds.colorGrayText);
        // The status is compared in upper case, so "unread" in any case matches. Any filterMode
        // other than 0 draws every row in the read style.
        if(filterMode == 0 && msg.getRecipient_msg_status().toUpperCase().equals("UNREAD")) {
            FontHelper.setMediumTextColored(holder.binding.txtMessageFrom, 17, ColorResIds.text_dark);
            FontHelper.setBoldTextColored(holder.binding.txtMessageTitle, 14, ColorResIds.colorBlue);
        } else {
            FontHelper.setRegularTextColored(holder.binding.txtMessageFrom, 17, ColorResIds.colorGrayText);
            FontHelper.setRegularTextColored(holder.binding.txtMessageTitle, 14, ColorResIds.text_dark);
        }

        // INVISIBLE rather than GONE keeps the icon's space in the row, so the text beside it does
        // not shift.
        if(msg.getAttachmentsUrlList().length == 0) {
            holder.binding.imgAttachment.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.imgAttachment.setVisibility(View.VISIBLE);
            ViewLayoutUtils.setWidth(holder.binding.imgAttachment, 35);
        }

        ViewLayoutUtils.setWidth(holder.binding.imgApproval, 35);
        // Regular messages hide the approval icon and drop its start margin. Other types show it
        // with an image for pending, approved or denied. Any other status leaves whatever image
        // the reused holder already had.
        if(msg.getMsg_type().equalsIgnoreCase("regular")) {
            holder.binding.imgApproval.setVisibility(View.INVISIBLE);
            ViewLayoutUtils.setMarginStart(holder.binding.imgApproval, 0);
        } else {
            holder.binding.imgApproval.setVisibility(View.VISIBLE);
            ViewLayoutUtils.setMarginStart(holder.binding.imgApproval, 14);
            if(msg.getApproval_status().equalsIgnoreCase("pending")) {
                holder.binding.imgApproval.setImageResource(DrawableIds.ic_approve_darkgrey);
            } else if(msg.getApproval_status().equalsIgnoreCase("approved")) {
                holder.binding.imgApproval.setImageResource(DrawableIds.ic_approve_green);
            } else if(msg.getApproval_status().equalsIgnoreCase("denied")) {
                holder.binding.imgApproval.setImageResource(DrawableIds.ic_deny_red);
            }
        }

        holder.binding.txtMessageTitle.setText(msg.getSubject());

        // Joins the parts that are not null with a blank line between them. For example, header
        // "Hi", body null and footer "Bye" give "Hi\n\nBye". There is no leading separator when
        // the first parts are missing.
        String body = "";
        if(msg.getHeader() != null)
            body = msg.getHeader();

        if(msg.getBody() != null) {
            if (body.isEmpty())
                body = msg.getBody();
            else
                body = body + "\n\n" + msg.getBody();
        }

        if(msg.getFooter() != null) {
            if (body.isEmpty())
                body = msg.getFooter();
            else
                body = body + "\n\n" + msg.getFooter();
        }

        // The non-greedy pattern removes each img tag separately before HTML parsing. For example,
        // "a<img src=x>b<img y>c" becomes "abc".
        body = body.replaceAll("<img.+?>", "");
        Spanned result = Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY);
        try {
            holder.binding.txtMessageContent.setText(result);
        }
        catch (Exception e1) {
            e1.printStackTrace();
        }

        holder.binding.txtMessageFrom.setText(msg.getDisplayFromName());

        try {
            // Dates are compared as formatted strings. If the message's formatted date equals
            // today's, the label shows only the time, such as "3:05 PM". Otherwise it shows the
            // formatted date.
            Date msgDate = DateUtils.parseDate(msg.getDate_created(), "yyyy-MM-dd HH:mm:ss");
            String dateDisplay = DateFormats.Companion.formatDate(msgDate);
            String currentDate = DateFormats.Companion.formatDate(new Date());
            if(dateDisplay.equals(currentDate))
                dateDisplay = DateUtils.formatDate(msgDate, "h:mm a");
            holder.binding.txtSentTime.setText(dateDisplay);
        } catch (Exception e) {
            e.printStackTrace();
            holder.binding.txtSentTime.setText("");
        }

        // The click passes the position captured at bind time, which indexes fragment.messages.
        holder.binding.rlContainer.setOnClickListener(v -> onMessageClicked(position, v));
    }

    @Override
    public InboxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MessageItemBinding binding = MessageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new InboxViewHolder(binding);
    }

    public void setFilter(int f) {
        filterMode = f;
    }

    @Override
    public int getItemCount() {
        // A null message list shows an empty list instead of throwing.
        if(fragment.messages != null)
            return fragment.messages.size();
        else
            return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMessage((InboxViewHolder)holder, position);
    }
}
