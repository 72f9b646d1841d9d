/*
 * Shows a received message for reading and replying: the subject with the re_ prefix, the sender,
 * the date, the message text in a WebView, and an attachment list. It also offers buttons to
 * compose a reply, archive the message or go back. newInstance places the InboxMessage in the
 * arguments under "KEY_MESSAGE", and onCreateView restores it and creates the progress dialog.
 * onCreateView then applies layout and the reply-visibility setting and fills every view.
 * Archiving first opens a confirmation activity with request code 1003. When that returns
 * RESULT_OK and a current child exists, onActivityResult sends the archive request on a background
 * thread, pops the fragment on success, and opens an alert activity with request code 2001 on
 * failure.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FragmentMessageSentBinding;

import com.brivolin.androidParents.utils.AppHelper;
import com.brivolin.androidParents.utils.KTCommon;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.droidsdk.model.AuthenticateSettingItem;
import com.brivolin.droidsdk.model.ChildItem;
import com.brivolin.droidsdk.model.InboxMessage;
import com.brivolin.droidsdk.model.MessagePostResponse;

import app.common.DateUtils;
import app.common.FontHelper;
import app.common.StringUtils;
import app.common.ViewLayoutUtils;

import androidx.core.graphics.Insets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.resources.StringIds;

import adapters.AttachmentAdapter;

public class ReplyFragment extends BaseFragment {

    public FragmentMessageSentBinding binding;
    /**
     * Marks the archive confirmation, so onActivityResult can tell it apart from error alerts,
     * which use 2001.
     */
    public final int requestCode = 1003;

    public InboxMessage message;
    public ProgressDialog progressDialog;

    public AttachmentAdapter adapter;

    /**
     * Also decides whether the reply buttons are visible, using the authentication settings.
     */
    private void InitScreen() {
        FontHelper.setRegularText(binding.headerText, 16.f);
        ViewLayoutUtils.setScaledHeight(binding.headerLayout, 53);
        ViewLayoutUtils.setScaledHeight(binding.buttonContainer, 113);

        FontHelper.setCondensedText(binding.replyAllText, 14.f);
        FontHelper.setCondensedText(binding.replyText, 14.f);
        FontHelper.setCondensedText(binding.trashText, 14.f);


        ViewLayoutUtils.setScaledPadding(binding.contentScrollLayout,20,0,20,0);

        ViewLayoutUtils.setScaledMargins(binding.messageTitleText,0,20,0,20);
        FontHelper.setBoldText(binding.messageTitleText, 18.f);

        FontHelper.setMediumText(binding.messageFromText, 14.f);
        FontHelper.setRegularText(binding.dateTimeText, 14.f);

        ViewLayoutUtils.setScaledTopMargin(binding.originalBodyWebView,20);
        ViewLayoutUtils.setScaledBottomMargin(binding.dateTimeText,15);


        List<AuthenticateSettingItem> settingItemList = mAppGlobal.getAuthenticateSettings();
        if(settingItemList!=null)
        {
            // Only entries with type 2 and name "reply" are considered. A status of "1" shows both
            // reply buttons and any other status hides them. If several entries match, the last
            // one decides; if none match, the layout's own visibility stays.
            for(int i=0; i<settingItemList.size(); i++)
            {
                AuthenticateSettingItem settingItem = settingItemList.get(i);
                if(2 ==settingItem.getType())
                {
                    if("reply".equals(settingItem.getName()))
                    {
                        if("1".equals(settingItem.getStatus()))
                        {
                            binding.replyLayout.setVisibility(View.VISIBLE);
                            binding.replyAllLayout.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            binding.replyLayout.setVisibility(View.GONE);
                            binding.replyAllLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }

        // listener
        binding.btnBackLayout.setOnClickListener(v -> onBackClicked(v));
        binding.replyAllLayout.setOnClickListener(this::onReplyClick);
        binding.replyLayout.setOnClickListener(v -> onComposeClicked(v));
        binding.deleteLayout.setOnClickListener(v -> onArchiveClicked(v));
    }

    private void onBackClicked(View v) {
        actionBack();
    }

    private void onReplyClick(View v) {
        onReply();
    }

    private void onComposeClicked(View v) {
        openComposeScreen();
    }

    private void onArchiveClicked(View v) {
        showArchiveDialog();
    }

    /**
     * Adds only bottom padding and returns the insets unchanged, so other views in the hierarchy
     * still receive them.
     */
    public static WindowInsetsCompat applyBottomInset(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(0, 0, 0, bars.bottom);
        return insets;
    }

    /**
     * Pads only the left and right sides and consumes the insets so they go no further down this
     * view's children.
     */
    private static WindowInsetsCompat applyHorizontalInset(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(bars.left, 0, bars.right, 0);
        return WindowInsetsCompat.CONSUMED;
    }

    public static ReplyFragment newInstance(InboxMessage message) {
        ReplyFragment fragment = new ReplyFragment();
        Bundle args = new Bundle();
        args.putParcelable("KEY_MESSAGE", message);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fills two parallel lists for the adapter: one from the message's URL array and one from its
     * size array. It then sizes the list to fit its rows.
     */
    private void setupAttachments() {
        List<String> stringList = new ArrayList<>();
        List<String> AttachmentUrls = new ArrayList<>();
        List<String> AttachmentNames = new ArrayList<>();
        int ListSizeRate = 0;
        if (message.getAttachmentsUrlList() != null) {
            // The row count used for the height comes from the URL array, so with no URLs the list
            // height ends up as zero.
            ListSizeRate = message.getAttachmentsUrlList().length;
            String[] attachs = message.getAttachmentsUrlList();
            stringList.addAll(Arrays.asList(attachs));
            // Converting to an array and back yields the same URL strings in the same order.
            AttachmentUrls.addAll(Arrays.asList(stringList
                    .toArray(new String[stringList.size()])));
            AttachmentNames.addAll(Arrays.asList(message.getAttachmentsSizeList()));
        }

        adapter = new AttachmentAdapter(this, AttachmentUrls, AttachmentNames);
        binding.attachmentList.setAdapter(adapter);
        // The list is capped at 40 percent of the screen height.
        int maxlistlal = (int) (ViewLayoutUtils.getScreenHeight() * 0.4f);
        // Each attachment row counts as scaleSize(112). For example, three rows at 150 px each
        // give 450; on a 1000 px screen the cap is 400, so the list is set to 400 and scrolls.
        int showlistal = ListSizeRate * ViewLayoutUtils.scaleSize(112);
        showlistal=showlistal>maxlistlal?maxlistlal:showlistal;
        ViewLayoutUtils.setHeight(binding.attachmentList, showlistal);

    }

    /**
     * Opens the confirmation activity. Its answer arrives in onActivityResult under requestCode,
     * and archiving happens only on RESULT_OK.
     */
    public void showArchiveDialog() {
        Intent intent = new Intent(getActivity(), MyAlertView.class);
        intent.putExtra("title", getResources().getString(StringIds.message_archive));
        intent.putExtra("content", getResources().getString(StringIds.message_archive_tip));
        intent.putExtra("ok", getResources().getString(StringIds.ok).toUpperCase());
        intent.putExtra("cancel", getResources().getString(StringIds.cancel).toUpperCase());
        intent.putExtra("style", "default");
        startActivityForResult(intent, requestCode);
    }

    /**
     * Pushes a compose screen built from this message on top of the current fragment.
     */
    public void openComposeScreen() {
        //change fragment
        MessageComposeFragment composeFragment = MessageComposeFragment.newInstanceForMessage(message);
        mParentActivity.pushFragment(composeFragment);
    }

    public void onReply() {

    }


    public void actionBack() {
        mParentActivity.popFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The parameter shadows the field, so this.requestCode is needed to compare against 1003.
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                ChildItem mChild = mAppGlobal.getCurrentChild();
                // With no current child the confirmation is ignored and no request is sent.
                if(mChild==null)
                {
                    return;
                }
                String cid = mChild.getCid();

                //message archive
                progressDialog.show();

                ///////////////////////////////////////
                //
                //      Archiving Message
                //
                ///////////////////////////////////////
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        try {
                            // Sends a patch request for this message's id with the user id, client
                            // id and app token. It runs on the thread pool executor named below.
                            final MessagePostResponse response = AppHelper.getApiClient().messagesClientIdUserIDRecordOffsetTypeMsgIDPatch(
                                    "3", mAppGlobal.getUserId(), mAppGlobal.getClientId(), "0", message.getId(), getAppToken());
                            if (response != null) {
                                if (response.getStatus().equals("403")) {
                                    KTCommon.Companion.handleForbidden(getContext(),getView());
                                } else if (response.getStatus().equals("1")) {
                                    // On status "1" the dialog is dismissed and the fragment pops,
                                    // returning to the previous screen.
                                    runOnParentUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            progressDialog.dismiss();
                                            actionBack();
                                        }
                                    });
                                } else {
                                    // Any other status shows the server's error message in an
                                    // alert activity.
                                    runOnParentUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            progressDialog.dismiss();
                                            Intent intent = new Intent(getActivity(), MyAlertView.class);
                                            intent.putExtra("title", getResources().getString(StringIds.alert_));
                                            intent.putExtra("content", response.getErr_msg());
                                            intent.putExtra("ok", getResources().getString(StringIds.ok).toUpperCase());
                                            intent.putExtra("cancel", getResources().getString(StringIds.cancel).toUpperCase());
                                            intent.putExtra("style", "alert");
                                            startActivityForResult(intent, 2001);
                                        }
                                    });

                                }
                            } else {
                                // A null response only dismisses the dialog, without telling the
                                // user.
                                runOnParentUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog.dismiss();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // Exceptions put their message into the same alert layout used for
                            // server errors.
                            e.printStackTrace();
                            runOnParentUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                    Intent intent = new Intent(getActivity(), MyAlertView.class);
                                    intent.putExtra("title", getResources().getString(StringIds.alert_));
                                    intent.putExtra("content", e.getMessage());
                                    intent.putExtra("ok", getResources().getString(StringIds.ok).toUpperCase());
                                    intent.putExtra("cancel", getResources().getString(StringIds.cancel).toUpperCase());
                                    intent.putExtra("style", "alert");
                                    startActivityForResult(intent, 2001);
                                }
                            });
                        }
                        return null;
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMessageSentBinding.inflate(inflater, container, false);

        Bundle args = getArguments();
        if (args != null) {
            message = args.getParcelable("KEY_MESSAGE");
        }

        // Created before the request can run, since onActivityResult shows and dismisses this same
        // dialog.
        progressDialog = AppHelper.showProgressDialog(getActivity());

        InitScreen();

        // A single column with zero item offsets. The layout manager is set before
        // setupAttachments attaches the adapter.
        binding.attachmentList.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        binding.attachmentList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view,
                          RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 0, 0, 0);
            }
        });
        setupAttachments();

        String title = getString(StringIds.re_) + message.getSubject();
        binding.messageTitleText.setText(title);
        binding.messageFromText.setText(message.getDisplayFullName());
        // Joins the header, body and footer with blank lines and skips any that are null. For
        // example, header "H", no body and footer "F" give "H\n\nF".
        String parsedMessageBody = "";

        if (message.getHeader() != null)
            parsedMessageBody = message.getHeader();

        if (message.getBody() != null) {
            if (parsedMessageBody.equals(""))
                parsedMessageBody = message.getBody();
            else
                parsedMessageBody += "\n\n" + message.getBody();
        }

        if (message.getFooter() != null) {
            if (parsedMessageBody.equals(""))
                parsedMessageBody = message.getFooter();
            else
                parsedMessageBody += "\n\n" + message.getFooter();
        }

        // Text that is not already an HTML document is wrapped using the webview_simple_content
        // format string, so the WebView always receives HTML.
        if (!StringUtils.isHtmlDocument(parsedMessageBody))
            parsedMessageBody = getString(StringIds.webview_simple_content, parsedMessageBody);

        // A scale of 1 together with a wide viewport and overview mode makes the page fit the
        // view's width.
        binding.originalBodyWebView.setInitialScale(1);
        binding.originalBodyWebView.getSettings().setUseWideViewPort(true);
        binding.originalBodyWebView.getSettings().setLoadWithOverviewMode(true);
        binding.originalBodyWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        binding.originalBodyWebView.setScrollbarFadingEnabled(false);
        // Loads the markup directly with an empty base URL, as UTF-8 HTML.
        binding.originalBodyWebView.loadDataWithBaseURL("", parsedMessageBody, "text/html", "UTF-8", "");

        // Converts the stored "yyyy-MM-dd HH:mm:ss" timestamp into a month-name, 12-hour display.
        // If parsing or formatting fails, the text view keeps whatever the layout gave it.
        try {
            String formatStr = "MMM dd yyyy hh:mm aa";
            String strDate = message.getDate_created();
            Date date = DateUtils.parseDate(strDate, "yyyy-MM-dd HH:mm:ss");
            String displayDate = DateUtils.formatDate(date, formatStr);
            binding.dateTimeText.setText(displayDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding, since the views no longer exist after this point.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Apply system bar insets as padding
        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomLayout, (v, insets) -> applyBottomInset(v, insets));
        ViewCompat.setOnApplyWindowInsetsListener(binding.buttonContainer, (v, insets) -> applyHorizontalInset(v, insets));
    }

}
