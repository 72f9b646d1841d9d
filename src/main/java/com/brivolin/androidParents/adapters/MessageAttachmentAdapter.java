/*
 * Lists a message's attachments from two parallel lists, one of URLs and one of size texts,
 * matched by position; the URL list alone sets the row count. Each bound row shows the file name
 * cut from its URL and the size at the same index. Tapping a row asks the system to open that URL
 * with an ACTION_VIEW intent started from the fragment's activity. Both lists are kept as passed
 * in, so later changes to them appear on the next bind.
 */
package com.brivolin.androidParents.adapters;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivolin.androidParents.R;

import app.common.FontHelper;
import app.common.ViewLayoutUtils;

import java.util.List;

public class MessageAttachmentAdapter extends RecyclerView.Adapter<MessageAttachmentAdapter.MyViewHolder> {
    public Fragment fragment;
    public List<String> fileUrls;
    public List<String> fileSizes;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtAttachmentFileName)
        public TextView txtAttachmentFileName;
        @BindView(R.id.txtAttachmentFileSize)
        public TextView txtAttachmentFileSize;
        @BindView(R.id.llContainer)
        public LinearLayout llContainer;

        public MyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public MessageAttachmentAdapter(Fragment fragment, List<String> fileUrls, List<String> fileSizes) {
        this.fragment = fragment;
        this.fileUrls = fileUrls;
        this.fileSizes = fileSizes;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        ViewLayoutUtils.setHeight(holder.llContainer, 112);
        FontHelper.setSmallTextSize(holder.txtAttachmentFileName, 13.0f);
        FontHelper.setSmallTextSize(holder.txtAttachmentFileSize, 13.0f);

        // A failure such as a null URL leaves the name empty, so a recycled row does not show a
        // previous file's name.
        try {
            // The name is the text after the last '/', cut at the first '?' and then at the first
            // '#': "a/b/report.pdf?x=1#p2" gives "report.pdf", and a URL with no '/' keeps its
            // whole text since lastIndexOf returns -1.
            String url = fileUrls.get(position);
            // Last path segment without query string or fragment
            String filename = url.substring(url.lastIndexOf('/')+1).split("\\?")[0].split("#")[0];

            holder.txtAttachmentFileName.setText(filename);

        } catch (Exception e) {
            e.printStackTrace();

            holder.txtAttachmentFileName.setText("");
        }

        // Rows beyond the end of fileSizes get an empty size text.
        if (fileSizes.size() > position) {
            holder.txtAttachmentFileSize.setText(fileSizes.get(position));
        } else {
            holder.txtAttachmentFileSize.setText("");
        }

        ViewLayoutUtils.setPadding(holder.txtAttachmentFileName, 6);

        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is parsed only at tap time from the entry at the bound position; if no
                // installed app handles the intent, the ActivityNotFoundException is printed and
                // nothing opens.
                Uri url = Uri.parse(fileUrls.get(position));
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(url);
                try {
                    fragment.getActivity().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_message_attachment, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {

        return fileUrls.size();
    }

}
