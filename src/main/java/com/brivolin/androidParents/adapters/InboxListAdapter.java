/*
 * Feeds the inbox RecyclerView from the messages list held by an InboxFragment, which the adapter
 * reads on every count and bind. onCreateViewHolder inflates a message row and the holder binds
 * its views. onBindViewHolder then styles the row, picks the attachment and approval icons, merges
 * header, body and footer into an HTML preview and formats the sent time. Tapping a row hands its
 * position to the fragment's openMessage. setFilterMode changes only how unread rows look.
 */
package com.brivolin.androidParents.adapters;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivolin.androidParents.R;
import com.brivolin.androidParents.fragment.InboxFragment;
import com.brivolin.droidsdk.model.InboxMessage;

import app.common.DateUtils;
import app.common.FontHelper;
import app.common.ViewLayoutUtils;

import java.util.Date;

public class InboxListAdapter extends RecyclerView.Adapter<InboxListAdapter.MyViewHolder> {
    public InboxFragment fragment;
    /**
     * 0 is the only value the code tests: in that mode unread messages get a bold sender and a
     * highlighted title, and any other value draws every row in the read style.
     */
    public int filterMode;

    /**
     * Fields are public so the binding class in the same package can assign them.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtSentTime)
        public TextView txtSentTime;
        @BindView(R.id.txtMessageFrom)
        public TextView txtMessageFrom;
        @BindView(R.id.txtMessageTitle)
        public TextView txtMessageTitle;
        @BindView(R.id.txtMessageContent)
        public TextView txtMessageContent;
        @BindView(R.id.imgAttachment)
        public ImageView imgAttachment;
        @BindView(R.id.imgApproval)
        public ImageView imgApproval;
        @BindView(R.id.rlContainer)
        public RelativeLayout rlContainer;

        public MyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public InboxListAdapter(InboxFragment fragment) {
        this.fragment = fragment;
        this.filterMode = 0;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // position comes from the range getItemCount reports for this same list.
        final InboxMessage currentMessage = fragment.messages.get(position);

        // Every style is set on each bind, in both branches below, because a recycled holder keeps
        // whatever the previous message set.
        ViewLayoutUtils.setHeight(holder.rlContainer, 160);
        FontHelper.setTextSizeAndColor(holder.txtMessageContent, 14.0f, R.color.text_dark);
        FontHelper.setTextSizeAndColor(holder.txtSentTime, 14.0f, R.color.colorGrayText);

        // The status check ignores case, so "Unread" and "UNREAD" both count as unread.
        if (filterMode == 0 && currentMessage.getRecipient_msg_status().toUpperCase().equals("UNREAD")) {
            FontHelper.setBoldTextSizeAndColor(holder.txtMessageFrom, 17.0f, R.color.text_dark);
            FontHelper.setHighlightTextSizeAndColor(holder.txtMessageTitle, 14.0f, R.color.colorBlue);
        } else {
            FontHelper.setTextSizeAndColor(holder.txtMessageFrom, 17.0f, R.color.colorGrayText);
            FontHelper.setTextSizeAndColor(holder.txtMessageTitle, 14.0f, R.color.text_dark);
        }

        // INVISIBLE keeps the icon's space in the layout, unlike GONE.
        if (currentMessage.getAttachmentsUrlList().length == 0) {
            holder.imgAttachment.setVisibility(View.INVISIBLE);
        } else {

            holder.imgAttachment.setVisibility(View.VISIBLE);
            ViewLayoutUtils.setSize(holder.imgAttachment, 35);
        }

        // For "regular" messages in any case the approval icon is hidden with margin 0; other
        // types show it with margin 14 and choose the image from approval_status. A status other
        // than pending, approved or denied leaves whatever image the recycled view last had.
        ViewLayoutUtils.setSize(holder.imgApproval, 35);
        if (currentMessage.getMsg_type().toLowerCase().equals("regular")) {
            holder.imgApproval.setVisibility(View.INVISIBLE);
            ViewLayoutUtils.setMargin(holder.imgApproval, 0);

        } else {
            holder.imgApproval.setVisibility(View.VISIBLE);
            ViewLayoutUtils.setMargin(holder.imgApproval, 14);

            if (currentMessage.getApproval_status().toLowerCase().equals("pending")) {
                holder.imgApproval.setImageResource(R.mipmap.ic_approve_darkgrey);
            } else if (currentMessage.getApproval_status().toLowerCase().equals("approved")) {
                holder.imgApproval.setImageResource(R.mipmap.ic_approve_green);

            } else if (currentMessage.getApproval_status().toLowerCase().equals("denied")) {
                holder.imgApproval.setImageResource(R.mipmap.ic_deny_red);

            }
        }

        holder.txtMessageTitle.setText(currentMessage.getSubject());

        // Non-null parts are joined with a blank line between them, e.g. header "A", null body and
        // footer "C" give "A\n\nC"; an empty header followed by body "B" gives just "B".
        String messageContent = "";
        if (currentMessage.getHeader() != null) {
            messageContent = currentMessage.getHeader();
        }

        if (currentMessage.getBody() != null) {
            if (messageContent.equals("")) {
                messageContent = currentMessage.getBody();
            } else {
                messageContent = messageContent + "\n\n" + currentMessage.getBody();
            }
        }

        if (currentMessage.getFooter() != null) {
            if (messageContent.equals("")) {
                messageContent = currentMessage.getFooter();
            } else {
                messageContent = messageContent + "\n\n" + currentMessage.getFooter();
            }
        }

        // Images are not shown in the list preview
        messageContent = messageContent.replaceAll("<img.+?>", "");
        // The non-greedy pattern removes each <img ...> tag up to its first '>', e.g. "a<img
        // src=x>b" becomes "ab". Html.fromHtml with a mode argument exists only from API 24, hence
        // the version split.
        Spanned messageText;
        if (Build.VERSION.SDK_INT >= 24) {
            messageText = Html.fromHtml(messageContent, Html.FROM_HTML_MODE_LEGACY);
        } else {
            messageText = Html.fromHtml(messageContent);
        }
        try {
            holder.txtMessageContent.setText(messageText);

        } catch (Exception e) {
            e.printStackTrace();
        }


        holder.txtMessageFrom.setText(currentMessage.getFrom_name());

        try {
            // Any failure in parsing or formatting lands in the catch, which blanks the text so a
            // recycled row does not keep another message's time.
            Date date = DateUtils.parseDate(currentMessage.getDate_created(), "yyyy-MM-dd HH:mm:ss");

            // Today is detected by comparing both days in M/dd/yy form; a message sent today at
            // 14:05 then shows "02:05 PM" in an English locale, and older ones show their M/dd/yy
            // date.
            String dateString = DateUtils.formatDate(date, "M/dd/yy");
            String todayDateString = DateUtils.formatDate(new Date(), "M/dd/yy");

            // Messages from today show only the time
            if (dateString.equals(todayDateString)) {
                dateString = DateUtils.formatDate(date, "hh:mm a");

            }
            holder.txtSentTime.setText(dateString);

        } catch (Exception e) {
            e.printStackTrace();

            holder.txtSentTime.setText("");
        }

        // The listener captures the position given at this bind and passes it to openMessage.
        holder.rlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.openMessage(position);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_message, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Nothing is notified here, so rows already on screen keep their old style until they are
     * bound again.
     */
    public void setFilterMode(int filterMode) {
        this.filterMode = filterMode;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are drawn while the fragment's list is null.
        if (fragment.messages != null) {

            return fragment.messages.size();
        } else {

            return 0;
        }
    }
}
