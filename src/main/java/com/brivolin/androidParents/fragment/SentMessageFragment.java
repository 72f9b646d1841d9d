/*
 * Shows one sent message in detail and lets the user reply to it or archive it. newInstance stores
 * the InboxMessage as JSON in the fragment arguments, and onCreateView reads it back into the
 * message field. onCreateView then binds the views, scales the layout and fills the attachment
 * list, title, sender, HTML body and date. The archive path runs in order: actionDelete opens a
 * confirm alert with request code 1003, and onActivityResult on OK shows progressDialog and runs a
 * background PATCH call. Every outcome of that call dismisses the dialog on the UI thread, then
 * either goes back or shows an error alert.
 */
package com.brivolin.androidParents.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brivolin.androidParents.HomeActivity;
import com.brivolin.androidParents.R;
import com.brivolin.androidParents.adapters.MessageAttachmentAdapter;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.droidsdk.model.AuthenticateSettingItem;
import com.brivolin.droidsdk.model.ChildItem;
import com.brivolin.droidsdk.model.InboxMessage;
import com.brivolin.droidsdk.model.MessagePostResponse;

import com.brivolin.androidParents.utils.AppHelper;
import app.common.DateUtils;
import app.common.ViewLayoutUtils;
import app.common.StringUtils;
import app.common.FontHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class SentMessageFragment extends BaseFragment {
    @BindView(R.id.txtHeader) public TextView txtHeader;

    @BindView(R.id.svContent) public LinearLayout svContent;
    @BindView(R.id.txtMessageTitle) public TextView txtMessageTitle;
    @BindView(R.id.txtMessageFrom) public TextView txtMessageFrom;
    @BindView(R.id.txtDateTime) public TextView txtDateTime;
    @BindView(R.id.listAttachment) public RecyclerView listAttachment;
    @BindView(R.id.txtOriginalBodyHtml) public WebView txtOriginalBodyHtml;

    /**
     * Built anew by each loadAttachments call from the message's URL and size arrays.
     */
    public MessageAttachmentAdapter attachmentAdapter;
    /**
     * Set only in onCreateView from the "KEY_MESSAGE" argument; loadAttachments, actionReply and
     * the archive call all read it, so it must be set before any of them run.
     */
    public InboxMessage message;
    /**
     * Created in onCreateView; the background archive call reaches it through getProgressDialog to
     * dismiss it on the UI thread.
     */
    public ProgressDialog progressDialog;

    /**
     * The message goes through Gson into a Bundle string under "KEY_MESSAGE", so it can be
     * restored from the arguments when Android recreates the fragment.
     */
    public static SentMessageFragment newInstance(InboxMessage message)
    {
        SentMessageFragment fragment = new SentMessageFragment();

        Gson gson = new Gson();
        String message_json = gson.toJson(message);

        Bundle arguments = new Bundle();
        arguments.putString("KEY_MESSAGE", message_json);
        fragment.setArguments(arguments);

        return fragment;
    }

    public SentMessageFragment() {

    }

    /**
     * Sizes and margins are in scaled units. Reply visibility comes from the authenticate
     * settings: only items of type "2" named "reply" count. Status "1" shows both reply and
     * reply-all, and any other status hides both. If several items match, the last one wins; if
     * none match, the layout's default visibility stays.
     */
    public final void InitScreen(View rootView) {
        FontHelper.setTextSize(txtHeader,16);

        ViewLayoutUtils.setScaledHeight(rootView.findViewById(R.id.rlHeader),53);
        // The bottom bar gets 100 + 13 = 113 scaled units.
        ViewLayoutUtils.setScaledHeight(rootView.findViewById(R.id.llBottom),100+13);

        FontHelper.setViewTextSize(rootView.findViewById(R.id.txtReplyAll),14);
        FontHelper.setViewTextSize(rootView.findViewById(R.id.txtReply),14);
        FontHelper.setViewTextSize(rootView.findViewById(R.id.txtTrash),14);

        ViewLayoutUtils.setPadding(svContent, 20, 0, 20, 0);
        ViewLayoutUtils.setMargins(txtMessageTitle, 0, 20, 0, 20);

        FontHelper.setTitleTextSize(txtMessageTitle,18);
        FontHelper.setSecondaryTextSize(txtMessageFrom,14);
        FontHelper.setTextSize(txtDateTime,14);

        ViewLayoutUtils.setTopMargin(txtOriginalBodyHtml,20);
        ViewLayoutUtils.setBottomMargin(txtDateTime,15);

        List<AuthenticateSettingItem> tmp = mAppGlobal.getAuthenticateSettings();
        if(tmp != null) {
            for (int i=0; i<tmp.size(); i++)
            {
                AuthenticateSettingItem option = tmp.get(i);

                if("2".equals(option.getType()))
                {   //Menu items
                    if("reply".equals(option.getName()))
                    {
                        if("1".equals(option.getStatus()))
                        {   //Show menu
                            rootView.findViewById(R.id.rlReply).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.rlReplyAll).setVisibility(View.VISIBLE);
                        }
                        else
                        {   //Hide menu
                            rootView.findViewById(R.id.rlReply).setVisibility(View.GONE);
                            rootView.findViewById(R.id.rlReplyAll).setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    @OnClick(R.id.btnBack)
    public void actionBack()
    {
        ((HomeActivity) getActivity()).goBack();
    }
    @OnClick(R.id.rlReplyAll)
    public void actionReplyAll()
    {
    }

    /**
     * The reply fragment gets the same deserialized message through a field rather than through
     * arguments.
     */
    @OnClick(R.id.rlReply)
    public void actionReply()
    {
        MessageReplyFragment fragment = new MessageReplyFragment();
        fragment.originalMessage = message;
        ((HomeActivity) getActivity()).pushFragment(fragment);
    }

    /**
     * The user's answer comes back in onActivityResult under request code 1003; only RESULT_OK
     * starts the archive call.
     */
    @OnClick(R.id.rlDelete)
    public void actionDelete()
    {
        Intent intent = new Intent(getActivity(), MyAlertView.class);
        intent.putExtra("title", getResources().getString(R.string.message_archive));
        intent.putExtra("content", getResources().getString(R.string.message_archive_tip));
        intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
        intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
        intent.putExtra("style", "default");
        startActivityForResult(intent, 1003);
    }

    /**
     * The row count comes from the URL array; when that array is null, both lists stay empty and
     * the list height becomes 0.
     */
    public final void loadAttachments() {
        List<String> attachmentUrlList = new ArrayList<>();
        List<String> attachmentSizeList = new ArrayList<>();
        int attachmentCount = 0;
        if(message.getAttachmentsUrlList() != null)
        {
            attachmentCount = message.getAttachmentsUrlList().length;
            attachmentUrlList.addAll(Arrays.asList(message.getAttachmentsUrlList()));
            attachmentSizeList.addAll(Arrays.asList(message.getAttachmentsSizeList()));
        }

        attachmentAdapter = new MessageAttachmentAdapter(this, attachmentUrlList, attachmentSizeList);
        listAttachment.setAdapter(attachmentAdapter);

        //Calculate listview height, capped at 40% of the screen
        int maxHeight = (int) (0.4f * ViewLayoutUtils.getScreenHeight());
        // Each row takes scale(112) and the total is capped at 40% of the screen height. For
        // example, on a 2000 px screen the cap is 800; if scale(112) returns 168, three rows need
        // 504, while five rows need 840 and are capped to 800.
        int heightAttachment = attachmentCount * ViewLayoutUtils.scale(112);
        if(heightAttachment > maxHeight) heightAttachment = maxHeight;
        ViewLayoutUtils.setHeight(listAttachment, heightAttachment);
    }

    /**
     * Only 1003 (archive confirm) is acted on; the 2001 error alerts come back here and fall to
     * default.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode)
        {
            case 1003:
                if(resultCode == Activity.RESULT_OK)
                {
                    ChildItem childItem = mAppGlobal.getCurrentChild();
                    // With no current child it returns before the dialog is shown, so nothing is
                    // left to dismiss.
                    if(childItem == null) return;

                    childItem.getCid();

                    // Shown on the UI thread before the task starts; every branch below dismisses
                    // it again.
                    progressDialog.show();
                    new AsyncTask<Void, Void, Void>() {
                        @Override public Void doInBackground(Void... params) {
                            try {
                                // Runs on THREAD_POOL_EXECUTOR inside doInBackground, so the API
                                // call does not occupy the UI thread.
                                MessagePostResponse response = AppHelper.getApi().messagesClientIdUserIDRecordOffsetTypeMsgIDPatch("3", mAppGlobal.getClientId(), mAppGlobal.getUserId(), "0", message.getId(), getAppToken());

                                if(response != null)
                                {
                                    // A status of "1" is treated as success: dismiss and go back.
                                    // Any other status shows the server's err_msg in an alert.
                                    if(response.getStatus().equals("1"))
                                    {
                                        runOnParentUiThread(new Runnable() {
                                            @Override public void run() {
                                                getProgressDialog(SentMessageFragment.this).dismiss();
                                                actionBack();
                                            }
                                        });
                                    }
                                    else
                                    {
                                        // Views and activities can't be touched from the worker
                                        // thread, so dismissing and starting the alert are posted
                                        // through runOnParentUiThread.
                                        runOnParentUiThread(new Runnable() {
                                            @Override public void run() {
                                                getProgressDialog(SentMessageFragment.this).dismiss();
                                                Intent intent = new Intent(getActivity(), MyAlertView.class);
                                                intent.putExtra("title", getResources().getString(R.string.alert_));
                                                intent.putExtra("content", response.getErr_msg());
                                                intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                                                intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                                                intent.putExtra("style", "alert");
                                                startActivityForResult(intent, 2001);
                                            }
                                        });
                                    }
                                }
                                else
                                {
                                    // A null response only dismisses the dialog, with no alert and
                                    // no navigation.
                                    runOnParentUiThread(new Runnable() {
                                        @Override public void run() {
                                            getProgressDialog(SentMessageFragment.this).dismiss();
                                        }
                                    });
                                }
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                                runOnParentUiThread(new Runnable() {
                                    @Override public void run() {
                                        getProgressDialog(SentMessageFragment.this).dismiss();
                                        Intent intent = new Intent(getActivity(), MyAlertView.class);
                                        intent.putExtra("title", getResources().getString(R.string.alert_));
                                        intent.putExtra("content", e.getMessage());
                                        intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                                        intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                                        intent.putExtra("style", "alert");
                                        startActivityForResult(intent, 2001);
                                    }
                                });
                            }
                            return null;
                        }
                    }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_message_sent, container, false);
        // Binding must happen before InitScreen and loadAttachments, which use the bound fields.
        ButterKnife.bind(this, rootView);

        Gson gson = new Gson();
        // Same key that newInstance writes; the message must be restored before loadAttachments
        // runs below.
        String message_json = getArguments().getString("KEY_MESSAGE");
        message = gson.fromJson(message_json, InboxMessage.class);

        progressDialog = AppHelper.createProgressDialog(getActivity());

        InitScreen(rootView);

        // A one-column grid whose item decoration sets every row offset to zero.
        listAttachment.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        listAttachment.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0,0,0,0);
            }
        });
        loadAttachments();

        txtMessageTitle.setText(getString(R.string.re_) + message.getSubject());
        txtMessageFrom.setText(message.getFirst_name() + " " + message.getLast_name());

        // Joins header, body and footer with a blank line between non-null parts. For example,
        // header "Hi", body null and footer "Bye" give "Hi\n\nBye". A non-null but empty header
        // still counts as empty, so the body then replaces it without a separator.
        String contentBody = "";
        if (message.getHeader() != null) contentBody = message.getHeader();
        if (message.getBody() != null) {
            if (contentBody.equals("")) contentBody = message.getBody();
            else contentBody += "\n\n" + message.getBody();
        }
        if (message.getFooter() != null) {
            if (contentBody.equals("")) contentBody = message.getFooter();
            else contentBody += "\n\n" + message.getFooter();
        }

        // The text is wrapped in the webview_simple_content format string only when something is
        // there to show.
        if(!StringUtils.isEmpty(contentBody)) contentBody = getString(R.string.webview_simple_content, contentBody);

        // Set the view default to zoom to fit
        txtOriginalBodyHtml.setInitialScale(1);
        txtOriginalBodyHtml.getSettings().setUseWideViewPort(true);
        txtOriginalBodyHtml.getSettings().setLoadWithOverviewMode(true);
        txtOriginalBodyHtml.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        txtOriginalBodyHtml.setScrollbarFadingEnabled(false);
        // Loaded as text/html in UTF-8 with an empty base URL.
        txtOriginalBodyHtml.loadDataWithBaseURL("", contentBody, "text/html", "UTF-8", "");

        try {
            // Turns the stored "yyyy-MM-dd HH:mm:ss" text into "MMM dd yyyy hh:mm aa" form; if
            // parsing or formatting throws, the date view keeps its layout text.
            Date date = DateUtils.parseDate(message.getDate_created(), "yyyy-MM-dd HH:mm:ss");
            CharSequence date_text = DateUtils.formatDate(date, "MMM dd yyyy hh:mm aa");

            txtDateTime.setText(date_text);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Static accessor the anonymous Runnables use to reach this fragment's dialog.
     */
    public static ProgressDialog getProgressDialog(SentMessageFragment sentMessageFragment) {
        return sentMessageFragment.progressDialog;
    }
}
