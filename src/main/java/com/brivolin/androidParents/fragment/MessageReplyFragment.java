/*
 * Lets the user either reply to an inbox message or write a new message, depending on whether
 * `originalMessage` is set when the view is created. In reply mode the view quotes the original
 * message as text and HTML, locks the subject and addresses the sender. In compose mode the user
 * fetches contacts in the background and chooses recipients in `ContactsPickerActivity`, and
 * `onActivityResult` turns that choice into `roomIds` and `isSuperGroup`. `actionSend` validates
 * the input, builds a `MessagePostRequest` and posts it on the thread pool. Every network result
 * goes back to the UI thread through `runOnParentUiThread`, which dismisses the shared progress
 * dialog and opens `MyAlertView` with a request code; results for codes 1004, 1005 and 1006 come
 * back to `onActivityResult`.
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
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivolin.androidParents.ContactsPickerActivity;
import com.brivolin.androidParents.HomeActivity;
import com.brivolin.androidParents.R;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.droidsdk.model.Contact;
import com.brivolin.droidsdk.model.ContactsResponse;
import com.brivolin.droidsdk.model.InboxMessage;
import com.brivolin.droidsdk.model.MessagePostRequest;
import com.brivolin.droidsdk.model.MessagePostResponse;

import com.brivolin.androidParents.utils.AppHelper;
import app.common.FontHelper;
import app.common.ViewLayoutUtils;
import app.common.Logger;
import app.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageReplyFragment extends BaseFragment {
    public static final String TAG = MessageReplyFragment.class.getSimpleName();

    public static String getLogTag() {
        return MessageReplyFragment.TAG;
    }
    /**
     * Created in `onCreateView`. Each request shows it first, and every outcome branch, including
     * the exception branch, dismisses it on the UI thread.
     */
    public ProgressDialog progressDialog;

    /**
     * Static accessor so the anonymous `Runnable`s can reach the dialog through
     * `MessageReplyFragment.this`.
     */
    public static ProgressDialog getProgressDialog(MessageReplyFragment f) { return f.progressDialog; }

    /**
     * Null means compose mode. `onCreateView` reads it once to choose the layout, so it must be
     * assigned before the view is created.
     */
    public InboxMessage originalMessage = null;
    /**
     * Filled only by a successful `actionReceipts`. Both `launchContactsPicker` and the 1004
     * branch of `onActivityResult` read it without a null check.
     */
    public ContactsResponse contactsResponse;
    /**
     * Stores the response on the given fragment and returns the same object unchanged.
     */
    public static ContactsResponse setContacts(MessageReplyFragment f, ContactsResponse contactsResponse) {
        f.contactsResponse = contactsResponse;
        return contactsResponse;
    }
    /**
     * Room IDs from the last picker result, split from a comma-joined string. It is null when no
     * room was chosen, and it is sent only in compose mode.
     */
    public String[] roomIds;
    /**
     * Set when the picker's first entry (index 0) is selected. `actionSend` sends it as "1" or "0"
     * and accepts it in place of any room.
     */
    public boolean isSuperGroup = false;

    /**
     * These fields are assigned by `MessageReplyFragment_ViewBinding` when `ButterKnife.bind` runs
     * in `onCreateView`, and they are null before that.
     */
    @BindView(R.id.txtHeader) public TextView txtHeader;
    @BindView(R.id.svContent) public LinearLayout svContent;
    @BindView(R.id.txtToContent) public TextView txtToContent;
    @BindView(R.id.txtFromContent) public TextView txtFromContent;
    @BindView(R.id.txtSubjectContent) public EditText txtSubjectContent;
    @BindView(R.id.txtReplyContent) public EditText txtReplyContent;
    @BindView(R.id.txtOriginalBody) public TextView txtOriginalBody;
    @BindView(R.id.txtOriginalBodyHtml) public WebView txtOriginalBodyHtml;

    /**
     * Uses bound fields, so it must run after `ButterKnife.bind`. It sizes the header, bottom bar
     * and each labelled row through the helper classes. It then sets up the WebView for a wide
     * viewport, overview mode, JavaScript and far zoom, with no scroll bars.
     */
    public final void InitScreen(View v) {
        FontHelper.setTextSize(txtHeader, 16);

        // Header
        ViewLayoutUtils.setHeight(v.findViewById(R.id.rlHeader), 53);
        // Bottom
        ViewLayoutUtils.setHeight(v.findViewById(R.id.llBottom), 113);
        FontHelper.setButtonTextSize(v.findViewById(R.id.txtSend), 14);
        FontHelper.setButtonTextSize(v.findViewById(R.id.txtCancel), 14);

        // Compose message
        ViewLayoutUtils.setPadding(svContent, 20, 0, 20, 0);

        // To
        ViewLayoutUtils.setMargins(v.findViewById(R.id.llTo), 0, 20, 0, 20);
        FontHelper.setLabelTextSize(v.findViewById(R.id.txtTo), 14);
        FontHelper.setTextSize(v.findViewById(R.id.txtToContent), 14);

        // From
        ViewLayoutUtils.setMargins(v.findViewById(R.id.llFrom), 0, 20, 0, 20);
        FontHelper.setLabelTextSize(v.findViewById(R.id.txtFrom), 14);
        FontHelper.setTextSize(v.findViewById(R.id.txtFromContent), 14);

        // subject
        ViewLayoutUtils.setMargins(v.findViewById(R.id.llRe), 0, 20, 0, 20);
        FontHelper.setLabelTextSize(v.findViewById(R.id.txtSubject), 14);
        FontHelper.setTextSize(v.findViewById(R.id.txtSubjectContent), 14);

        // reply content
        ViewLayoutUtils.setMargins(txtReplyContent, 0, 40, 0, 50);
        FontHelper.setTextSize(txtReplyContent, 14);

        // Original content/message
        ViewLayoutUtils.setPaddingAll(txtOriginalBody, 20);
        FontHelper.setTextSize(txtOriginalBody, 14);
        // Settings of the WebView that renders the original message as HTML.
        final WebSettings webSettings = txtOriginalBodyHtml.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //enable javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        txtOriginalBodyHtml.setVerticalScrollBarEnabled(false);
        txtOriginalBodyHtml.setHorizontalScrollBarEnabled(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_reply_message, container, false);
        // Binding has to come before `InitScreen` and every later use of the annotated fields.
        ButterKnife.bind(this, v);
        InitScreen(v);
        progressDialog = AppHelper.createProgressDialog(getActivity());
        // The sender shown is always the current user, in both modes.
        txtFromContent.setText(mAppGlobal.getUserName());
        // Used only in compose mode, where the reply box gets a minimum height of 60% of the
        // screen; for example a height of 1920 gives 1152.
        final int screenHeight = ViewLayoutUtils.getScreenHeight();

        if (originalMessage != null) {
            // The plain-text part holds only a localized label, the send date and a dashed
            // separator line; the message itself goes to the WebView.
            String originalMessageBody = getString(R.string.original_message_sent) + " " + originalMessage.getDate_created()
                    + "\n- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -\n";

            txtOriginalBody.setText(originalMessageBody);

            // Reuses the variable to join header, body and footer in that order, skipping any that
            // are null. If all three are null the result is empty and is loaded as it is.
            originalMessageBody = "";
            if (originalMessage.getHeader() != null) {
                originalMessageBody += originalMessage.getHeader();
            }
            if (originalMessage.getBody() != null) {
                originalMessageBody += originalMessage.getBody();
            }
            if (originalMessage.getFooter() != null) {
                originalMessageBody += originalMessage.getFooter();
            }

            if (!StringUtils.isEmpty(originalMessageBody)) {
                // Only non-empty content is placed into the formatted HTML template resource.
                originalMessageBody = getString(R.string.webview_simple_content, originalMessageBody);
            }

            txtOriginalBodyHtml.setInitialScale(1);
            txtOriginalBodyHtml.getSettings().setUseWideViewPort(true);
            txtOriginalBodyHtml.getSettings().setLoadWithOverviewMode(true);
            txtOriginalBodyHtml.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            txtOriginalBodyHtml.setScrollbarFadingEnabled(false);
            // Passes the joined HTML as inline data with an empty base and history URL, encoded as
            // UTF-8.
            txtOriginalBodyHtml.loadDataWithBaseURL("", originalMessageBody, "text/html", "UTF-8", "");

            ((TextView)v.findViewById(R.id.txtSubject)).setText(getString(R.string.re_));
            txtSubjectContent.setEnabled(false);
            txtSubjectContent.setText(originalMessage.getSubject());
            txtReplyContent.requestFocus();
            txtToContent.setText(originalMessage.getFrom_name());
        }
        else {
            // Compose mode: no original is shown and the subject field stays editable.
            ViewLayoutUtils.setMinHeight(txtReplyContent, (int)(screenHeight*0.6));
            ((TextView)v.findViewById(R.id.txtSubject)).setText(getString(R.string.subject_));
            // A touch on the original-body area moves focus to the reply box instead. Returning
            // true consumes the event.
            txtOriginalBody.setOnTouchListener(new View.OnTouchListener(){
                @Override
                public boolean onTouch(View v, MotionEvent event)
                {
                    txtReplyContent.requestFocus();
                    return true;
                }
            });
        }

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Asks for confirmation before leaving. The alert returns under 1006, and `onActivityResult`
     * calls `goBack` only when the result is `RESULT_OK`.
     */
    @OnClick(R.id.btnBack)
    public void actionBack() {
        Intent mySuperIntent = new Intent(getActivity(), MyAlertView.class);
        mySuperIntent.putExtra("title", getResources().getString(R.string.confirm_cancel));
        mySuperIntent.putExtra("content", getResources().getString(R.string.confirm_cancel_content));
        mySuperIntent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
        mySuperIntent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
        mySuperIntent.putExtra("style", "default");
        startActivityForResult(mySuperIntent, 1006);
    }

    /**
     * The cancel button behaves exactly like the back button.
     */
    @OnClick(R.id.rlCancel)
    public void actionCancel() { actionBack(); }

    /**
     * Works only in compose mode. It fetches the user's contacts off the main thread. Status "1"
     * stores the response and opens the picker. Any other status shows the server's error text, a
     * null result shows a warning without text, and an exception shows its message. Every warning
     * uses request code 1003, which `onActivityResult` does not act on.
     */
    @OnClick(R.id.llReceipts)
    public void actionReceipts() {
        if (originalMessage != null) return;

        progressDialog.show();
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    // The blocking client call runs on a thread-pool thread, never on the UI
                    // thread.
                    final ContactsResponse contactsResult = AppHelper.getClient().contactsClientIdUserIDGet(mAppGlobal.getClientId(), mAppGlobal.getUserId(), getAppToken());
                    if (contactsResult != null) {
                        if (contactsResult.getStatus().equals("1")) {
                            // The response is stored before the `Runnable` is posted, so
                            // `launchContactsPicker` finds it when it runs.
                            setContacts(MessageReplyFragment.this, contactsResult);
                            runOnParentUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getProgressDialog(MessageReplyFragment.this).dismiss();
                                    openContactsPicker(MessageReplyFragment.this);
                                }
                            });
                        }
                        else {
                            runOnParentUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getProgressDialog(MessageReplyFragment.this).dismiss();
                                    Intent mySuperIntent = new Intent(getActivity(), MyAlertView.class);
                                    mySuperIntent.putExtra("title", getResources().getString(R.string.Warning));
                                    mySuperIntent.putExtra("content", contactsResult.getErr_msg());
                                    mySuperIntent.putExtra("ok", getResources().getString(R.string.ok));
                                    mySuperIntent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                                    mySuperIntent.putExtra("style", "warning");
                                    startActivityForResult(mySuperIntent, 1003);
                                }
                            });
                        }
                    }
                    else {
                        runOnParentUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getProgressDialog(MessageReplyFragment.this).dismiss();
                                Intent mySuperIntent = new Intent(getActivity(), MyAlertView.class);
                                mySuperIntent.putExtra("title", getResources().getString(R.string.Warning));
                                mySuperIntent.putExtra("ok", getResources().getString(R.string.ok));
                                mySuperIntent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                                mySuperIntent.putExtra("style", "warning");
                                startActivityForResult(mySuperIntent, 1003);
                            }
                        });
                    }
                } catch (final Exception exception) {
                    runOnParentUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getProgressDialog(MessageReplyFragment.this).dismiss();
                            Intent mySuperIntent = new Intent(getActivity(), MyAlertView.class);
                            mySuperIntent.putExtra("title", getResources().getString(R.string.Warning));
                            mySuperIntent.putExtra("content", exception.getMessage());
                            mySuperIntent.putExtra("ok", getResources().getString(R.string.ok));
                            mySuperIntent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                            mySuperIntent.putExtra("style", "warning");
                            startActivityForResult(mySuperIntent, 1003);
                        }
                    });
                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Checks run in this order: reply text, then subject and recipients in compose mode only. The
     * first failure shows an alert under 1007 and returns. The checks compare with "" exactly, so
     * text made only of spaces passes.
     */
    @OnClick(R.id.rlSend)
    public void actionSend() {
        // Validate the content
        String msgBody = txtReplyContent.getText().toString();
        if ("".equals(msgBody)) {
            Intent mySuperIntent = new Intent(getActivity(), MyAlertView.class);
            mySuperIntent.putExtra("title", getResources().getString(R.string.Warning));
            mySuperIntent.putExtra("content", getResources().getString(R.string.fill_message));
            mySuperIntent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
            mySuperIntent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
            mySuperIntent.putExtra("style", "alert");
            startActivityForResult(mySuperIntent, 1007);
            return;
        }

        final MessagePostRequest msgRequest = new MessagePostRequest();
        msgRequest.setMsgBody(msgBody);

        // Compose mode needs a subject and at least one room, or the admin (super group) entry.
        if (originalMessage == null) {
            // Validate subject
            if ("".equals(txtSubjectContent.getText().toString())) {
                Intent mySuperIntent = new Intent(getActivity(), MyAlertView.class);
                mySuperIntent.putExtra("title", getResources().getString(R.string.Warning));
                mySuperIntent.putExtra("content", getResources().getString(R.string.enter_subject));
                mySuperIntent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                mySuperIntent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                mySuperIntent.putExtra("style", "alert");
                startActivityForResult(mySuperIntent, 1007);
                return;
            }
            // Validate recipents
            if (roomIds == null && !this.isSuperGroup) {
                Intent mySuperIntent = new Intent(getActivity(), MyAlertView.class);
                mySuperIntent.putExtra("title", getResources().getString(R.string.Warning));
                mySuperIntent.putExtra("content", getResources().getString(R.string.selects_recipients));
                mySuperIntent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                mySuperIntent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                mySuperIntent.putExtra("style", "alert");
                startActivityForResult(mySuperIntent, 1007);
                return;
            } else if (roomIds != null && roomIds.length == 0 && !this.isSuperGroup) {
                Intent mySuperIntent = new Intent(getActivity(), MyAlertView.class);
                mySuperIntent.putExtra("title", getResources().getString(R.string.Warning));
                mySuperIntent.putExtra("content", getResources().getString(R.string.selects_recipients));
                mySuperIntent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                mySuperIntent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                mySuperIntent.putExtra("style", "alert");
                startActivityForResult(mySuperIntent, 1007);
                return;
            }

            // The subject is read again here rather than from the value checked above. Room IDs
            // may be null when only the super group was chosen.
            msgRequest.setMsgSubject(txtSubjectContent.getText().toString());
            msgRequest.setRoomIDs(roomIds);
            if (this.isSuperGroup) { msgRequest.setSuperGroup("1"); } else { msgRequest.setSuperGroup("0"); }
        }
        else {
            // A reply sends an empty subject, an empty room array and an empty super-group flag;
            // the original message id is passed as a separate argument below.
            msgRequest.setMsgSubject("");
            msgRequest.setRoomIDs(new String[]{});
            msgRequest.setSuperGroup("");
        }

        progressDialog.show();
        new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    try {
                        // Reply: type "2" with the original message id. New message: type "1" with
                        // id "0". The argument after the user id is always "0".
                        final String msgType = (originalMessage != null ? "2" : "1");
                        final String msgID = (originalMessage != null ? originalMessage.getId() : "0") ;
                        final MessagePostResponse response = AppHelper.getClient().messagesClientIdUserIDRecordOffsetTypeMsgIDPost(msgRequest, msgType, mAppGlobal.getClientId(), mAppGlobal.getUserId(), "0", msgID, getAppToken());
                        // The whole response is handled on the UI thread. On success the alert
                        // comes back as 1005, which returns to the previous screen.
                        runOnParentUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getProgressDialog(MessageReplyFragment.this).dismiss();
                                if (response != null) {
                                    // Message sent
                                    if (response.getStatus().equals("1")) {
                                        // messgae sent
                                        Intent mySuperIntent = new Intent(getActivity(), MyAlertView.class);
                                        mySuperIntent.putExtra("title", getResources().getString(R.string.message_sent));
                                        mySuperIntent.putExtra("content", getResources().getString(R.string.message_sent_successfully));
                                        mySuperIntent .putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                                        mySuperIntent .putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                                        mySuperIntent .putExtra("style", "alert");
                                        startActivityForResult(mySuperIntent, 1005);
                                    }
                                    else {
                                        Intent mySuperIntent = new Intent(getActivity(), MyAlertView.class);
                                        mySuperIntent.putExtra("title", getResources().getString(R.string.Warning));
                                        mySuperIntent.putExtra("content", response.getErr_msg());
                                        mySuperIntent.putExtra("ok", getResources().getString(R.string.ok));
                                        mySuperIntent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                                        mySuperIntent.putExtra("style", "warning");
                                        startActivityForResult(mySuperIntent, 1003);
                                    }
                                }
                                else {
                                    // When the response is null, the request is logged as JSON
                                    // through Gson before the generic warning is shown.
                                    Logger.logError(MessageReplyFragment.getLogTag(), "messagesClientIdUserIDRecordOffsetTypeMsgIDPost response=null, request=" + (new com.google.gson.Gson().toJson(msgRequest)));
                                    Intent mySuperIntent = new Intent(getActivity(), MyAlertView.class);
                                    mySuperIntent.putExtra("title", getResources().getString(R.string.Warning));
                                    mySuperIntent.putExtra("ok", getResources().getString(R.string.ok));
                                    mySuperIntent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                                    mySuperIntent.putExtra("style", "warning");
                                    startActivityForResult(mySuperIntent, 1003);
                                }
                            }
                        });
                    } catch (final Exception exception) {
                        runOnParentUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getProgressDialog(MessageReplyFragment.this).dismiss();
                                Intent mySuperIntent = new Intent(getActivity(), MyAlertView.class);
                                mySuperIntent.putExtra("title", getResources().getString(R.string.Warning));
                                mySuperIntent.putExtra("content", exception.getMessage());
                                mySuperIntent.putExtra("ok", getResources().getString(R.string.ok));
                                mySuperIntent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                                mySuperIntent.putExtra("style", "warning");
                                startActivityForResult(mySuperIntent, 1003);
                            }
                        });
                    }
                    return null;
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Static wrapper so the `Runnable` in `actionReceipts` can start the picker.
     */
    public static void openContactsPicker(MessageReplyFragment f) { f.launchContactsPicker(); }
    /**
     * Sends the contacts array to the picker, which returns a boolean array "selected" under 1004.
     * It needs `contactsResponse` to be non-null.
     */
    public final void launchContactsPicker() {
        Intent intt = new Intent(getActivity(), ContactsPickerActivity.class);
        intt.putExtra("title", getResources().getString(R.string.select_recipients));
        intt.putExtra("contacts", contactsResponse.getContacts());
        startActivityForResult(intt, 1004);
    }

    /**
     * Only results with `RESULT_OK` are handled. Codes 1004 (picker), 1005 (sent) and 1006 (cancel
     * confirmed) are the ones acted on.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1004) {
                // Rebuilds a flat list: a child-name string is inserted whenever the name differs
                // from the previous contact's, followed by the contact itself. For example,
                // A(Ann), B(Ann), C(Bob) becomes ["Ann", A, B, "Bob", C].
                String childName = "", roomIDs = "";
                List<Object> contacts = new ArrayList();
                for (int c = 0; c < contactsResponse.getContacts().length; c++) {
                    Contact contact = contactsResponse.getContacts()[c];
                    // The first contact always gets a header unless its child name is the empty
                    // string.
                    if (!contact.getChildName().equals(childName)) {
                        contacts.add(contact.getChildName());
                        childName = contact.getChildName();
                    }
                    contacts.add(contact);
                }
                String roomNames = "";
                // Cleared first so that a selection without the admin entry turns the super-group
                // flag off.
                isSuperGroup = false;
                // `selected[i]` is read against `contacts.get(i)` for each index from 1 up, and
                // each selected item is cast to `Contact`. Index 0 is handled separately as the
                // admin entry.
                boolean[] recipentsSelected = data.getBooleanArrayExtra("selected");
                for (int i = 1; i < recipentsSelected.length; i++) {
                    if (recipentsSelected[i]) {
                        // Builds the IDs joined by "," and the names joined by ", ". For example,
                        // picking rooms R1 and R2 named Room1 and Room2 gives "R1,R2" and "Room1,
                        // Room2".
                        if (roomIDs.equals("")) {
                            roomNames = ((Contact) contacts.get(i)).getRoomName();
                            roomIDs = ((Contact) contacts.get(i)).getRoomID();
                        } else {
                            roomNames = roomNames + ", " + ((Contact) contacts.get(i)).getRoomName();
                            roomIDs = roomIDs + "," + ((Contact) contacts.get(i)).getRoomID();
                        }
                    }
                }
                // The admin entry adds the admin label in front of the names, for example "Admin,
                // Room1", or alone if no room was picked.
                if ((recipentsSelected.length >= 1) && (recipentsSelected[0])) {
                    isSuperGroup = true;
                    roomNames = roomNames.equals("") ? getString(R.string.admin) : getString(R.string.admin) + ", " + roomNames;
                }
                // No room picked leaves `roomIds` null, which `actionSend` rejects unless the
                // super group is set.
                if (roomIDs.equalsIgnoreCase("")) {
                    roomIds = null;
                } else {
                    // Splitting "R1,R2" gives ["R1", "R2"], the array sent with the request.
                    roomIds = roomIDs.split(",");
                }
                // The "To" line shows the names, not the IDs.
                txtToContent.setText(roomNames);
            }
            else if (requestCode == 1005) {
                ((HomeActivity) getActivity()).goBack();
            }
            else if (requestCode == 1006){
                // Reached only from the cancel confirmation of `actionBack`; `goBack` leaves the
                // screen without sending.
                if (resultCode == Activity.RESULT_OK) {
                    // Success
                    ((HomeActivity) getActivity()).goBack();
                }
            }
        }
    }
}
