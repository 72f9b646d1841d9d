/*
 * Lets the user write a new message or reply to an InboxMessage passed in the arguments. In reply
 * mode, onCreateView shows the original message in a WebView and fixes the subject and recipient
 * from it, and loadContacts returns at once. In compose mode, loadContacts fetches contacts on a
 * background AsyncTask and opens ContactsPickerActivity. onActivityResult then turns the returned
 * selection flags into selectedRoomIds, isSuperGroup and the To text. sendMessage validates the
 * input, builds a MessagePostRequest and posts it off the UI thread. Outcomes are shown through
 * MyAlertView activities, whose request codes onActivityResult uses to decide whether to pop the
 * fragment.
 */
package com.brivolin.androidParents.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.google.gson.Gson;

import app.ui.binding.ReplyMessageBinding;

import app.common.FontHelper;
import app.common.Logger;
import app.common.StringUtils;
import app.common.ViewLayoutUtils;

import app.resources.StringIds;

import com.brivolin.androidParents.ContactsPickerActivity;
import com.brivolin.androidParents.utils.AppHelper;
import com.brivolin.androidParents.utils.KTCommon;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.droidsdk.model.Contact;
import com.brivolin.droidsdk.model.ContactsResponse;
import com.brivolin.droidsdk.model.InboxMessage;
import com.brivolin.droidsdk.model.MessagePostRequest;
import com.brivolin.droidsdk.model.MessagePostResponse;

import androidx.core.graphics.Insets;

import java.util.ArrayList;
import java.util.List;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class MessageComposeFragment extends BaseFragment2 {

    /**
     * Tag passed to Logger for this screen's error logs.
     */
    public static final String TAG = "m5";

    /**
     * onActivityResult acts only on REQUEST_CONTACTS, REQUEST_MESSAGE_SENT and REQUEST_CANCEL.
     * Results for REQUEST_WARNING and the literal 1007 used by the validation alerts are ignored.
     */
    public final int REQUEST_WARNING       = 1003;
    public final int REQUEST_CONTACTS      = 1004;
    public final int REQUEST_MESSAGE_SENT  = 1005;
    public final int REQUEST_CANCEL        = 1006;

    public ReplyMessageBinding binding;
    /**
     * Created in onCreateView and shared by both network tasks. Each completion path of
     * loadContacts and sendMessage dismisses it on the UI thread.
     */
    public ProgressDialog progressDialog;
    public InboxMessage inboxMessage;
    /**
     * Set only when the contacts call returns status "1". startContactsPicker and the
     * REQUEST_CONTACTS result both read its contacts, so they depend on a successful load first.
     */
    public ContactsResponse contactsResponse;
    /**
     * Room IDs chosen in the picker. It is null when no room is selected, which sendMessage treats
     * as having no recipients unless isSuperGroup is true.
     */
    public String[] selectedRoomIds;
    /**
     * True when the first selection flag returned by the picker is set. sendMessage sends it as
     * "1" or "0".
     */
    public boolean isSuperGroup;

    public MessageComposeFragment() {}

    /**
     * Styles the header, address rows and buttons, configures the WebView that shows the original
     * message, and wires the click handlers.
     */
    private void InitScreen()
    {        
        FontHelper.setRegularText(binding.txtHeader, 16);
        ViewLayoutUtils.setHeight(binding.rlHeader, 53);
        ViewLayoutUtils.setHeight(binding.buttonContainer, 113);
        FontHelper.setCondensedText(binding.txtSend, 14);
        FontHelper.setCondensedText(binding.txtCancel, 14);
        ViewLayoutUtils.setPadding(binding.svContent, 20, 0, 20, 0);
        ViewLayoutUtils.setMargins(binding.llTo, 0, 20, 0, 20);
        FontHelper.setBoldText(binding.txtTo, 14);
        FontHelper.setRegularText(binding.txtToContent, 14);
        ViewLayoutUtils.setMargins(binding.llFrom, 0, 20, 0, 20);
        FontHelper.setBoldText(binding.txtFrom, 14);
        FontHelper.setRegularText(binding.txtFromContent, 14);
        ViewLayoutUtils.setMargins(binding.llRe, 0, 20, 0, 20);
        FontHelper.setBoldText(binding.txtSubject, 14);
        FontHelper.setRegularText(binding.txtSubjectContent, 14);
        ViewLayoutUtils.setMargins(binding.txtReplyContent, 0, 40, 0, 50);
        FontHelper.setRegularText(binding.txtReplyContent, 14);
        ViewLayoutUtils.setTopMargin(binding.txtOriginalBody, 20);
        FontHelper.setRegularText(binding.txtOriginalBody, 14);
        
        /* Zoom settings - when initially expanding */
        final WebSettings webSettings = binding.txtOriginalBodyHtml.getSettings();
        // Wide viewport plus overview mode makes the WebView load content zoomed out to fit its
        // width, and JavaScript stays off for the loaded message HTML.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(false);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);

        binding.txtOriginalBodyHtml.setVerticalScrollBarEnabled(false);
        binding.txtOriginalBodyHtml.setHorizontalScrollBarEnabled(false);

        binding.btnBack.setOnClickListener(v -> onBackClick(v));
        binding.rlCancel.setOnClickListener(v -> onCancelClick(v));
        binding.rlSend.setOnClickListener(v -> onSendClick(v));
        // Tapping the recipients row starts loadContacts, which does nothing in reply mode.
        binding.llReceipts.setOnClickListener(v -> loadContacts());
    }

    public static MessageComposeFragment newInstance() {
        MessageComposeFragment fragment = new MessageComposeFragment();

        return fragment;
    }

    /**
     * A null message leaves the arguments unset, so the fragment then behaves exactly like
     * newInstance, in compose mode.
     */
    public static MessageComposeFragment newInstanceForMessage(InboxMessage inboxMessage) {
        MessageComposeFragment fragment = new MessageComposeFragment();
        if (inboxMessage != null)
        {
            Bundle arguments = new Bundle();
            arguments.putParcelable("KEY_MESSAGE", inboxMessage);
            fragment.setArguments(arguments);
        }

        return fragment;
    }

    private void onBackClick(View v) { actionBack(); }

    private void onCancelClick(View v) { actionCancel(); }

    private void onSendClick(View v) {
        sendMessage();

    }

    public static WindowInsetsCompat applyBottomInsets(View view, WindowInsetsCompat insets) {
        // Pad the bottom by the system bars' bottom inset; the insets are passed on.
        view.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom);
        return insets;
    }

    /**
     * Unlike applyBottomInsets, this consumes the insets, so the button container's children
     * receive none.
     */
    public static WindowInsetsCompat applyHorizontalInsets(View view, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(systemBars.left, 0, systemBars.right, 0);
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * Fetches the contact list off the UI thread, then opens the picker on the UI thread. A
     * non-null inboxMessage means reply mode, where recipients are fixed, so nothing is fetched.
     */
    public void loadContacts(){
        if (inboxMessage != null)
            return;

        progressDialog.show();

        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {

                try {
                    // Status "403" is handled as unauthorized, "1" as success, and any other
                    // status shows the response's error message. A null status makes equals throw,
                    // and the catch below turns that into the exception alert.
                    final ContactsResponse response = AppHelper.getApiClient().contactsClientIdUserIDGet(mAppGlobal.getClientId(), mAppGlobal.getUserId(), getAppToken());
                    if (response != null) {
                        if (response.getStatus().equals("403")) {
                            runOnParentUiThread(() -> {
                                progressDialog.dismiss();
                                KTCommon.Companion.handleUnauthorized(getContext(), getView());
                            });
                        } else if (response.getStatus().equals("1")) {
                            // Assigned on the worker thread before the UI callback is posted, so
                            // startContactsPicker sees it.
                            contactsResponse = response;
                            runOnParentUiThread(() -> {
                                onContactsLoaded();
                            });
                        } else {
                            runOnParentUiThread(() -> {
                                showErrorResponse(response);
                            });
                        }
                    } else {
                        Logger.error(TAG, "contactsClientIdUserIDGet response=null");
                        runOnParentUiThread(() -> {
                            progressDialog.dismiss();
                        });
                    }

                } catch (Exception e) {
                    // Exceptions are handed to the UI thread because the alert starts an activity
                    // and touches the progress dialog.
                    runOnParentUiThread(() -> {
                        showException(e);
                    });
                }
                return null;
            }

            // These helpers of the task run only through runOnParentUiThread, never on the worker
            // thread.
            private void onContactsLoaded() {
                progressDialog.dismiss();

                startContactsPicker();
            }

            private void showErrorResponse(ContactsResponse response){
                progressDialog.dismiss();
                Intent alertIntent = new Intent(getActivity(), MyAlertView.class);
                alertIntent.putExtra("title", getResources().getString(StringIds.Warning));
                alertIntent.putExtra("content", response.getErr_msg());
                alertIntent.putExtra("ok", getResources().getString(StringIds.ok));
                alertIntent.putExtra("cancel", getResources().getString(StringIds.cancel).toUpperCase());
                alertIntent.putExtra("style", "warning");
                startActivityForResult(alertIntent, REQUEST_WARNING);
            }

            private void showException(Exception ex){
                progressDialog.dismiss();
                Intent alertIntent = new Intent(getActivity(), MyAlertView.class);
                alertIntent.putExtra("title", getResources().getString(StringIds.Warning));
                alertIntent.putExtra("content", ex.getMessage());
                alertIntent.putExtra("ok", getResources().getString(StringIds.ok));
                alertIntent.putExtra("cancel", getResources().getString(StringIds.cancel).toUpperCase());
                alertIntent.putExtra("style", "warning");
                startActivityForResult(alertIntent, REQUEST_WARNING);
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Checks run in order: an empty body first. In compose mode, an empty subject comes next, then
     * missing recipients unless super group is set. Each failure shows an alert and returns before
     * any request is built or the progress dialog is shown.
     */
    public void sendMessage(){
        String bodyMessage = binding.txtReplyContent.getText().toString();
        if("".equals(bodyMessage)){
            Intent alertIntent = new Intent(getActivity(), MyAlertView.class);
            alertIntent.putExtra("title", getResources().getString(StringIds.Warning));
            alertIntent.putExtra("content", getResources().getString(StringIds.fill_message));
            alertIntent.putExtra("ok", getResources().getString(StringIds.ok).toUpperCase());
            alertIntent.putExtra("cancel", getResources().getString(StringIds.cancel).toUpperCase());
            alertIntent.putExtra("style", "alert");
            startActivityForResult(alertIntent, 1007);
            return;
        }

        final MessagePostRequest request = new MessagePostRequest();

        request.setMsgBody(bodyMessage);
        if (inboxMessage == null)
        {
            if ("".equals(binding.txtSubjectContent.getText().toString())){
                Intent alertIntent = new Intent(getActivity(), MyAlertView.class);
                alertIntent.putExtra("title", getResources().getString(StringIds.Warning));
                alertIntent.putExtra("content", getResources().getString(StringIds.enter_subject));
                alertIntent.putExtra("ok", getResources().getString(StringIds.ok).toUpperCase());
                alertIntent.putExtra("cancel", getResources().getString(StringIds.cancel).toUpperCase());
                alertIntent.putExtra("style", "alert");
                startActivityForResult(alertIntent, 1007);
                return;
            }
            // Choosing only the super group entry passes even with selectedRoomIds null. The
            // request then carries null room IDs and super group "1".
            if (!isSuperGroup && (selectedRoomIds == null || selectedRoomIds.length == 0)){
                Intent alertIntent = new Intent(getActivity(), MyAlertView.class);
                alertIntent.putExtra("title", getResources().getString(StringIds.Warning));
                alertIntent.putExtra("content", getResources().getString(StringIds.selects_recipients));
                alertIntent.putExtra("ok", getResources().getString(StringIds.ok).toUpperCase());
                alertIntent.putExtra("cancel", getResources().getString(StringIds.cancel).toUpperCase());
                alertIntent.putExtra("style", "alert");
                startActivityForResult(alertIntent, 1007);
                return;
            }
            request.setMsgSubject(binding.txtSubjectContent.getText().toString());
            request.setRoomIDs(selectedRoomIds);

            if (isSuperGroup)
            {
                request.setSuperGroup("1");
            }else{
                request.setSuperGroup("0");
            }
        }
        else{
            // In reply mode, subject, rooms and super group are sent empty. The reply is tied to
            // the original through messageType "2" and the message ID set below.
            request.setMsgSubject("");
            request.setRoomIDs(new String[0]);
            request.setSuperGroup("");
        }

        progressDialog.show();
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {

                try {
                    // Reply mode uses type "2" with the original message ID; a new message uses
                    // type "1" with ID "0".
                    String messageType = (inboxMessage != null ? "2" : "1");
                    String messageID = (inboxMessage != null ? inboxMessage.getId() : "0");

                    final MessagePostResponse response = AppHelper.getApiClient().messagesClientIdUserIDRecordOffsetTypeMsgIDPost(request, messageType, mAppGlobal.getClientId(), mAppGlobal.getUserId(), "0", messageID, getAppToken());
                    runOnParentUiThread(() -> {
                        onSendResponse(response, request);
                    });
                } catch (Exception e) {
                    runOnParentUiThread(() -> {
                        onSendException(e);
                    });
                }
                return null;
            }

            // Runs on the UI thread. It dismisses the dialog first, so every outcome, including a
            // null response, leaves it closed.
            private void onSendResponse(MessagePostResponse response, MessagePostRequest request){
                progressDialog.dismiss();
                if (response != null)
                {
                    if (response.getStatus().equals("403")) {
                        KTCommon.Companion.handleUnauthorized(getContext(), getView());
                    }
                    else if (response.getStatus().equals("1"))
                    {
                        Intent alertIntent = new Intent(getActivity(), MyAlertView.class);
                        alertIntent.putExtra("title", getResources().getString(StringIds.message_sent));
                        alertIntent.putExtra("content", getResources().getString(StringIds.message_sent_successfully));
                        alertIntent.putExtra("ok", getResources().getString(StringIds.ok).toUpperCase());
                        alertIntent.putExtra("cancel", getResources().getString(StringIds.cancel).toUpperCase());
                        alertIntent.putExtra("style", "alert");
                        // The user's OK on this alert comes back as REQUEST_MESSAGE_SENT, and
                        // onActivityResult pops the fragment.
                        startActivityForResult(alertIntent, REQUEST_MESSAGE_SENT);
                    }
                    else {
                        Intent alertIntent = new Intent(getActivity(), MyAlertView.class);
                        alertIntent.putExtra("title", getResources().getString(StringIds.Warning));
                        alertIntent.putExtra("content", response.getErr_msg());
                        alertIntent.putExtra("ok", getResources().getString(StringIds.ok));
                        alertIntent.putExtra("cancel", getResources().getString(StringIds.cancel).toUpperCase());
                        alertIntent.putExtra("style", "warning");
                        startActivityForResult(alertIntent, REQUEST_WARNING);
                    }
                }
                else {
                    // A null response only logs the request as JSON; the user sees no alert and
                    // stays on the screen.
                    Logger.error(TAG, "messagesClientIdUserIDRecordOffsetTypeMsgIDPost response=null, request=" + new Gson().toJson(request));
                }
            }

            private void onSendException(Exception ex){
                progressDialog.dismiss();

                Intent alertIntent = new Intent(getActivity(), MyAlertView.class);
                alertIntent.putExtra("title", getResources().getString(StringIds.Warning));
                alertIntent.putExtra("content", ex.getMessage());
                alertIntent.putExtra("ok", getResources().getString(StringIds.ok));
                alertIntent.putExtra("cancel", getResources().getString(StringIds.cancel).toUpperCase());
                alertIntent.putExtra("style", "warning");
                startActivityForResult(alertIntent, REQUEST_WARNING);
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Returning true consumes the touch, so tapping the original body area in compose mode only
     * moves focus to the reply field.
     */
    public final boolean onBodyTouch(View v, MotionEvent event) {
        binding.txtReplyContent.requestFocus();
        return true;
    }

    /**
     * Back and Cancel both only ask for confirmation; the fragment is popped only when this alert
     * returns RESULT_OK for REQUEST_CANCEL.
     */
    public void actionBack(){
        Intent alertIntent = new Intent(getActivity(), MyAlertView.class);

        alertIntent.putExtra("title", getResources().getString(StringIds.confirm_cancel));
        alertIntent.putExtra("content", getResources().getString(StringIds.confirm_cancel_content));
        alertIntent.putExtra("ok", getResources().getString(StringIds.ok).toUpperCase());
        alertIntent.putExtra("cancel", getResources().getString(StringIds.cancel).toUpperCase());
        alertIntent.putExtra("style", "default");
        startActivityForResult(alertIntent, REQUEST_CANCEL);
    }

    public void actionCancel() {
        actionBack();
    }

    /**
     * Requires contactsResponse to be non-null; it is reached only from the success path of
     * loadContacts.
     */
    public final void startContactsPicker() {
        Intent intent = new Intent(getActivity(), ContactsPickerActivity.class);
        intent.putExtra("title", getResources().getString(StringIds.select_recipients));
        intent.putExtra("contacts", contactsResponse.getContacts());
        startActivityForResult(intent, REQUEST_CONTACTS);
    }

    /**
     * Only RESULT_OK is handled. For REQUEST_CONTACTS, the returned boolean flags are read as
     * indexes into a flat list rebuilt here. Flag 0 means super group, and flags from 1 on must
     * point at Contact entries.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == REQUEST_CONTACTS) {
                // A child-name header string is added before each contact whose display child name
                // differs from the previous one. For contacts A and B of child Ann and C of child
                // Ben, the list is [Ann, A, B, Ben, C]. Flags [true, false, true, false, true]
                // then select B and C as a super group.
                List<Object> contacts = new ArrayList<Object>();
                Contact[] contactList = contactsResponse.getContacts();

                if (contactList != null) {

                    String room = "";
                    for (Contact contact : contactList) {
                        if (!contact.getDisplayChildName().equals(room))
                        {
                            contacts.add(contact.getDisplayChildName());
                            room = contact.getDisplayChildName();
                        }
                        contacts.add(contact);
                    }
                }

                // Reset before each new selection, so picking again without the first flag clears
                // an earlier super group choice.
                isSuperGroup = false;

                String selectedIds = "", selectedNames = "";

                boolean[] selWhere = data.getBooleanArrayExtra("selected");

                if (selWhere != null) {
                    for (int i = 1; i < selWhere.length; i++)
                    {
                        if (selWhere[i])
                        {
                            // The first match starts the strings without a separator. Later ones
                            // append "," to the IDs and ", " to the names, giving, for example,
                            // "7,9" and "Room7, Room9".
                            if (selectedIds.equals("")){
                                selectedIds = ((Contact) contacts.get(i)).getRoomID();
                                selectedNames = ((Contact) contacts.get(i)).getRoomName();
                            }
                            else {
                                selectedIds +=  "," + ((Contact) contacts.get(i)).getRoomID();
                                selectedNames +=  ", " + ((Contact) contacts.get(i)).getRoomName();
                            }
                        }
                    }

                    if (selWhere.length >= 1 && selWhere[0] == true) {
                        isSuperGroup = true;
                        // The admin label is put in front of the room names, or stands alone when
                        // no room is chosen.
                        selectedNames = selectedNames.equals("") ? getString(StringIds.admin) : getString(StringIds.admin) + ", " + selectedNames;
                    }
                }

                if (selectedIds.equalsIgnoreCase("")) {
                    selectedRoomIds = null;
                } else {
                    // The comma-joined IDs are split back into an array. An empty string becomes
                    // null instead, so sendMessage's recipient check sees no recipients.
                    selectedRoomIds = selectedIds.split(",");
                }

                binding.txtToContent.setText(selectedNames);
            }
            else if (requestCode == REQUEST_MESSAGE_SENT) {
                mParentActivity.popFragment();
            }
            else if (requestCode == REQUEST_CANCEL) {
                mParentActivity.popFragment();
            }
        }
    }//onActivityResult

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The message argument is read before InitScreen and the mode branches below, because both
        // depend on whether inboxMessage is set.
        binding = ReplyMessageBinding.inflate(inflater, container, false);

        Bundle bundle = getArguments();
        if (bundle != null)
        {
            inboxMessage = bundle.getParcelable("KEY_MESSAGE");
        }

        InitScreen();

        progressDialog = AppHelper.showProgressDialog(getActivity());
        binding.txtFromContent.setText(mAppGlobal.getUserDisplayName());

        int screenWidth = ViewLayoutUtils.getScreenWidth();

        if (inboxMessage != null)
        {
            // The plain text view gets a heading line with the original's creation date and a
            // dashed separator, and the message itself goes to the WebView.
            String htmlContent = getString(StringIds.original_message_sent) + " " + inboxMessage.getDate_created() + "\n- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -\n";
            binding.txtOriginalBody.setText(htmlContent);

            String msg = "";
            // Header, body and footer are joined in that order, and null parts are skipped.
            if (inboxMessage.getHeader() != null) {
                msg += inboxMessage.getHeader();
            }
            if (inboxMessage.getBody() != null) {
                msg +=  inboxMessage.getBody();
            }

            if (inboxMessage.getFooter() != null) {
                msg +=  inboxMessage.getFooter();
            }

            /* If not html document */
            if (false == StringUtils.isHtmlDocument(msg))
                htmlContent = getString(StringIds.webview_simple_content, msg);
            else
                htmlContent = msg;

            // Initial scale 1 with wide viewport and overview mode starts the original message
            // zoomed out to its full width.
            binding.txtOriginalBodyHtml.setInitialScale(1);
            binding.txtOriginalBodyHtml.getSettings().setUseWideViewPort(true);
            binding.txtOriginalBodyHtml.getSettings().setLoadWithOverviewMode(true);
            binding.txtOriginalBodyHtml.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            binding.txtOriginalBodyHtml.setScrollbarFadingEnabled(false);
            binding.txtOriginalBodyHtml.loadDataWithBaseURL("", htmlContent, "text/html", "UTF-8", "");

            binding.txtSubject.setText(getString(StringIds.re_));
            // The subject field is disabled in reply mode, so the original subject is kept.
            binding.txtSubjectContent.setEnabled(false);
            binding.txtSubjectContent.setText(inboxMessage.getSubject());

            binding.txtReplyContent.requestFocus();
            binding.txtToContent.setText(inboxMessage.getDisplayFromName());
        }
        else
        {
            // In compose mode, the reply field gets a minimum height of 60% of the screen width;
            // for example, 1080 px gives 648 px.
            ViewLayoutUtils.setMinHeight(binding.txtReplyContent, (int) (0.6 * (double) screenWidth));

            binding.txtSubject.setText(getString(StringIds.subject_));

            // In compose mode, touching the original body area moves focus to the reply field
            // through onBodyTouch.
            binding.txtOriginalBody.setOnTouchListener((View.OnTouchListener) (v, event) -> onBodyTouch(v, event));
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the view hierarchy can be released; the binding must not be used after this.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The bottom area gets bottom padding and passes the insets on. The button container gets
        // left and right padding and consumes them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.llBottom, (v, insets) -> applyBottomInsets(v, insets));
        ViewCompat.setOnApplyWindowInsetsListener(binding.buttonContainer, (v, insets) -> applyHorizontalInsets(v, insets));
    }

}
