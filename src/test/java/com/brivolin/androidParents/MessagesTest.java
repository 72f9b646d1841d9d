/*
 * Drives the parent's inbox through the real screens against the test backend. Each test signs in,
 * opens the message list from the drawer, then taps through the reply, compose, alert and picker
 * screens. Alerts and pickers run as separate activities: their intents are caught with
 * assertStarted, then opened and tapped, and their result is handed back to Home with deliver.
 * Outcomes are checked twice, in the fragment's own list and by asking the server for a folder's
 * subjects through the API client. openMessages sets the home field and current reads it, so
 * openMessages must run first in every test.
 */
package com.brivolin.androidParents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brivolin.androidParents.fragment.MessageComposeFragment;
import com.brivolin.androidParents.fragment.MessageListFragment;
import com.brivolin.androidParents.fragment.ReplyFragment;
import com.brivolin.androidParents.utils.AppHelper;
import com.brivolin.androidParents.utils.AppSettings;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.droidsdk.model.InboxMessage;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import adapters.InboxAdapter;

/** The parent's messages, on a 720 x 1280 screen. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MessagesTest extends StartChainBase {

    /**
     * Set by openMessages and read by current. It is null until a test has signed in.
     */
    private HomeActivity home;

    private MessageListFragment openMessages() {
        home = signInToHome();
        tapInDrawer(home, R.id.rlMessages);
        MessageListFragment list = (MessageListFragment) home.getCurrentFragment();
        // The list is filled after the drawer tap, so reading messages before this wait could see
        // an empty inbox and fail on timing alone.
        waitUntil("the inbox", () -> !list.messages.isEmpty());
        // Home's own notice popup is not one of these screens
        forgetStarted();
        return list;
    }

    private <T> T current(Class<T> type) {
        // The test needs both the right type and a created view, because callers read the
        // fragment's binding straight away.
        waitUntil(type.getSimpleName(), () -> type.isInstance(home.getCurrentFragment()) && home.getCurrentFragment().getView() != null);
        return type.cast(home.getCurrentFragment());
    }

    private ReplyFragment openFirstMessage(MessageListFragment list) {
        // A frame is drawn first so the list has laid out its rows.
        // findViewHolderForAdapterPosition returns null for a position that is not laid out yet.
        drawFrame();
        tap(((InboxAdapter.InboxViewHolder) list.binding.listMessages.findViewHolderForAdapterPosition(0)).binding.rlContainer);
        return current(ReplyFragment.class);
    }

    /** The parent confirms the alert the screen opened. */
    private void confirm() {
        // The alert must already have been started by the preceding tap. Its OK result is then
        // passed back to Home as the alert's answer.
        Intent asked = assertStarted(MyAlertView.class);
        MyAlertView alert = open(MyAlertView.class, asked);
        tap(alert.binding.btnOK);
        deliver(home, asked, alert);
    }

    /** The folder the server lists for the signed-in parent: "1" the inbox, "2" the sent messages. */
    private static List<String> subjectsOnServer(String folder) {
        AppSettings settings = AppSettings.getInstance();
        List<String> subjects = new ArrayList<>();
        // The API's records are reduced to their subjects, so the tests compare by subject alone.
        for (InboxMessage message : AppHelper.getApiClient().messagesClientIdUserIDRecordOffsetTypeMsgIDGet(folder,
                settings.getUserId(), settings.getClientId(), "0", "0", bearer()).getRecords()) {
            subjects.add(message.getSubject());
        }
        return subjects;
    }

    private static List<String> subjects(MessageListFragment list) {
        List<String> subjects = new ArrayList<>();
        // messages holds plain objects and each one is cast to InboxMessage, so any other element
        // type would throw ClassCastException.
        for (Object message : list.messages) {
            subjects.add(((InboxMessage) message).getSubject());
        }
        return subjects;
    }

    @Test
    public void anArchivedMessageLeavesTheInbox() {
        MessageListFragment list = openMessages();
        ReplyFragment opened = openFirstMessage(list);
        String subject = opened.message.getSubject();
        // The title is the localised reply prefix followed by the subject, not the subject alone.
        assertEquals(app.getString(R.string.re_) + subject, opened.binding.messageTitleText.getText().toString());
        // the seed's newest message has the picnic map attached: its name is in the row that opens it
        View attachment = opened.binding.attachmentList.getChildAt(0).findViewById(R.id.llContainer);
        assertEquals("picnic-map.png", shown((TextView) attachment.findViewById(R.id.txtAttachmentFileName)).getText().toString());

        tap(opened.binding.deleteLayout);
        confirm();

        // Archiving returns to a list fragment that loads again, so its messages are awaited
        // before checking that the subject is gone.
        MessageListFragment inbox = current(MessageListFragment.class);
        waitUntil("the inbox again", () -> !inbox.messages.isEmpty());
        assertFalse(subjects(inbox).contains(subject));
        // Folder "1" on the server must no longer list the subject, so the archive is shown to
        // reach the backend and not only the screen.
        assertFalse(subjectsOnServer("1").contains(subject));
    }

    @Test
    public void aNewMessageGoesToTheTwoRoomsPickedAndIsInSent() {
        tap(openMessages().binding.composeBtn);
        MessageComposeFragment compose = current(MessageComposeFragment.class);

        tap(compose.binding.llReceipts);
        Intent asked = assertStarted(ContactsPickerActivity.class);
        ContactsPickerActivity picker = open(ContactsPickerActivity.class, asked);
        drawFrame();
        // Mia's room header, Sunflowers, Leo's room header, Bluebirds
        tap(picker.binding.listView.getChildAt(1).findViewById(R.id.container));
        tap(picker.binding.listView.getChildAt(3).findViewById(R.id.container));
        tap(picker.binding.okButton);
        deliver(home, asked, picker);
        assertEquals("Sunflowers, Bluebirds", compose.binding.txtToContent.getText().toString());

        compose.binding.txtSubjectContent.setText("Sun hats");
        compose.binding.txtReplyContent.setText("Both children will bring their own sun hats.");
        tap(compose.binding.rlSend);
        confirm();

        MessageListFragment list = current(MessageListFragment.class);
        // Tapping the header opens a folder picker. Choice 1 switches the same list fragment to
        // the sent folder, where the new subject must appear.
        tap(list.binding.txtHeader);
        pick(home, assertStarted(PickerDialogActivity.class), 1);
        waitUntil("the sent folder", () -> subjects(list).contains("Sun hats"));
    }

    @Test
    public void aReplyGoesToTheSenderOfTheMessage() {
        ReplyFragment opened = openFirstMessage(openMessages());
        InboxMessage original = opened.message;

        tap(opened.binding.replyLayout);
        MessageComposeFragment reply = current(MessageComposeFragment.class);
        // The recipient is filled from the opened message's display-from name, without the parent
        // picking anyone.
        assertEquals(original.getDisplayFromName(), reply.binding.txtToContent.getText().toString());
        reply.binding.txtReplyContent.setText("Thank you, we will be there.");
        tap(reply.binding.rlSend);
        confirm();

        // After sending, the parent is back on the very same reply fragment instance. The server
        // check uses the literal "Re: " prefix.
        assertSame(opened, current(ReplyFragment.class));
        assertTrue(subjectsOnServer("2").contains("Re: " + original.getSubject()));
    }

    @Test
    public void cancellingTheArchiveKeepsTheMessage() {
        ReplyFragment opened = openFirstMessage(openMessages());

        tap(opened.binding.deleteLayout);
        Intent asked = assertStarted(MyAlertView.class);
        MyAlertView alert = open(MyAlertView.class, asked);
        // Cancel, not OK: the fragment must stay the same instance, and folder "1" on the server
        // must still hold the subject.
        tap(alert.binding.btnCancel);
        deliver(home, asked, alert);

        assertSame(opened, home.getCurrentFragment());
        assertTrue(subjectsOnServer("1").contains(opened.message.getSubject()));
    }

    /** The screen refuses a message without body, then without subject, then without recipient. */
    @Test
    public void anIncompleteMessageIsRefusedAndNothingIsSent() {
        tap(openMessages().binding.composeBtn);
        MessageComposeFragment compose = current(MessageComposeFragment.class);
        // The sent folder is read before any tap, so the final equality shows that the refused
        // attempts added nothing.
        List<String> sent = subjectsOnServer("2");

        // Each refused send opens an alert whose "content" extra names the first missing field.
        // These alerts are never opened or answered, and filling one field lets the next check
        // show.
        tap(compose.binding.rlSend);
        assertEquals(app.getString(R.string.fill_message), assertStarted(MyAlertView.class).getStringExtra("content"));
        compose.binding.txtReplyContent.setText("Is the trip on Monday?");
        tap(compose.binding.rlSend);
        assertEquals(app.getString(R.string.enter_subject), assertStarted(MyAlertView.class).getStringExtra("content"));
        compose.binding.txtSubjectContent.setText("Trip");
        tap(compose.binding.rlSend);
        assertEquals(app.getString(R.string.selects_recipients), assertStarted(MyAlertView.class).getStringExtra("content"));

        // The compose fragment stays current throughout, since no send succeeded.
        assertSame(compose, home.getCurrentFragment());
        assertEquals(sent, subjectsOnServer("2"));
    }
}
