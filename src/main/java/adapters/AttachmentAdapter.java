/*
 * Displays one RecyclerView row per entry in attachmentUrls, with a file name cut from that URL
 * and a caption taken from attachmentNames at the same index. Only attachmentUrls sets the item
 * count, so attachmentNames may be shorter. Tapping a row sends an ACTION_VIEW intent for the
 * row's URL through the fragment's host activity. If the fragment has no activity, the tap does
 * nothing. If the launch throws, a short toast is shown instead.
 */
package adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MessageAttachmentBinding;

import app.common.FontHelper;
import app.common.ViewLayoutUtils;

import java.util.List;

public class AttachmentAdapter extends RecyclerView.Adapter {

    public Fragment fragment;
    /**
     * Drives getItemCount, so every bound position is a valid index here.
     */
    public List attachmentUrls;
    /**
     * Parallel to attachmentUrls by index. Its entries are shown in the file-size text view.
     */
    public List attachmentNames;

    public AttachmentAdapter(Fragment fragment, List attachmentUrls, List attachmentNames) {
        this.fragment = fragment;
        this.attachmentUrls = attachmentUrls;
        this.attachmentNames = attachmentNames;
    }

    private void openAttachment(int position, View v) {
        String url = (String)attachmentUrls.get(position);
        Uri webpage = Uri.parse(url);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(webpage);

        // A fragment that is detached has no activity, so the tap is dropped without any message.
        if (fragment.getActivity() != null) {
            try {
                fragment.getActivity().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(fragment.getActivity(), "Unable to open attachment", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static class AttachmentViewHolder extends RecyclerView.ViewHolder {
        public MessageAttachmentBinding binding;

        public AttachmentViewHolder(MessageAttachmentBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }

    public void bindAttachment(AttachmentViewHolder holder, int position) {
        ViewLayoutUtils.setHeight(holder.binding.llContainer,112);

        FontHelper.setRegularText(holder.binding.txtAttachmentFileName,13);
        FontHelper.setRegularText(holder.binding.txtAttachmentFileSize,13);

        try {
            String url = (String)attachmentUrls.get(position);
            // Keeps only the last path segment, then drops the query and the fragment. For
            // example, "docs/report.pdf?v=2#top" becomes "report.pdf?v=2#top", then "report.pdf",
            // then stays "report.pdf".
            String fileName = url.substring(url.lastIndexOf('/') + 1);
            fileName = fileName.split("\\?")[0];
            fileName = fileName.split("#")[0];

            holder.binding.txtAttachmentFileName.setText(fileName);
        } catch (Exception e) {
            e.printStackTrace();
            holder.binding.txtAttachmentFileName.setText("");
        }

        // Positions past the end of attachmentNames get an empty caption rather than an index
        // error.
        if(attachmentNames.size() > position)
            holder.binding.txtAttachmentFileSize.setText((CharSequence)attachmentNames.get(position));
        else
            holder.binding.txtAttachmentFileSize.setText("");

        ViewLayoutUtils.setMarginTop(holder.binding.txtAttachmentFileName, 6);

        // The lambda captures the position at bind time, so the click opens the URL at that index.
        holder.binding.llContainer.setOnClickListener(v -> openAttachment(position, v));
    }

    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MessageAttachmentBinding binding = MessageAttachmentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AttachmentViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return attachmentUrls.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAttachment((AttachmentViewHolder)holder, position);
    }
}
