/*
 * Runs the app's own API client against a local backend that is started afresh for each test.
 * Before each test, the base URL property is pointed at that backend, AppHelper builds its client,
 * and the parent signs in to get a bearer token. After each test, the backend stops and the shared
 * client is cleared. The tests cover account and children lookup, refusal of unknown tokens and of
 * another parent's child, message posting and listing, list filters, bulletin patching, upload
 * through a signed URL, and the HTML forms page.
 */
package backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brivolin.androidParents.utils.AppHelper;
import com.brivolin.androidParents.utils.KTCommon;
import com.brivolin.droidsdk.KinderParentAPIClient;
import com.brivolin.droidsdk.model.AuthenticateV2Request;
import com.brivolin.droidsdk.model.BabyBulletinItem;
import com.brivolin.droidsdk.model.BabyBulletinPostRequest;
import com.brivolin.droidsdk.model.ChildItem;
import com.brivolin.droidsdk.model.DailyActivityResponse;
import com.brivolin.droidsdk.model.InboxMessage;
import com.brivolin.droidsdk.model.MessagePostRequest;
import com.brivolin.droidsdk.model.SignedURLRequest;
import com.brivolin.droidsdk.model.UserProfilePicUpdateRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The backend stand-in, started as the README says, answers the operations the app calls: each
 * call goes through the app's own client (AppHelper.getApiClient(), built from KTCommon's base URL),
 * with the ids in the slots the app's screens put them in.
 */
@RunWith(RobolectricTestRunner.class)
public class StandInBackendTest {

    /**
     * The client and user ids the seed gives the signed-in parent. The metadata test checks that
     * the token resolves to them.
     */
    private static final String CLIENT_ID = "5001";
    private static final String USER_ID = "7001";

    private StandInServer backend;
    private KinderParentAPIClient api;
    /**
     * The "Bearer " prefix plus the access token from sign-in. It is passed as the last argument
     * of every API call.
     */
    private String token;

    @Before
    public void startBackendAndSignIn() throws IOException {
        // Started with port 0; the client is pointed at the address that url() reports.
        backend = StandInServer.start(0);
        // Set before initApiClient, so the client built on the next line can pick up this test's
        // address.
        System.setProperty("api.base.url", backend.url());
        AppHelper.initApiClient();
        api = AppHelper.getApiClient();
        AuthenticateV2Request login = new AuthenticateV2Request();
        login.setEmail("parent@example.com");
        login.setPassword("acorns123");
        // Signs in once per test and takes accessToken from the reply's data map. If that key were
        // missing, string concatenation would give "Bearer null" rather than throw.
        token = "Bearer " + api.localAuthPost(login).getData().get("accessToken");
    }

    @After
    public void stopBackend() {
        // JUnit runs this even when the test failed, so each backend is stopped.
        backend.stop();
        // the next test class builds its own client for its own backend
        AppHelper.apiClient = null;
    }

    /**
     * Formats today, shifted by offset days, with the given pattern. For example, an offset of -1
     * with "MM-dd-yyyy" gives yesterday as month-day-year for the daily activity path, while
     * "yyyy-MM-dd" gives the bulletin date.
     */
    private static String day(int offset, String pattern) {
        return LocalDate.now().plusDays(offset).format(DateTimeFormatter.ofPattern(pattern));
    }

    @Test
    public void theSignInTokenOpensTheParentsAccountAndChildren() {
        // uid and client_id must be strings equal to the constants, because assertEquals compares
        // the objects with equals.
        Map<String, Object> meta = api.userMetadataGet(token).getData();
        assertEquals(USER_ID, meta.get("uid"));
        assertEquals(CLIENT_ID, meta.get("client_id"));

        // Arguments go client id, then user id, then token.
        ChildItem[] children = api.childrenClientIdUserIDGet(CLIENT_ID, USER_ID, token).getChildRecords();
        // The seed gives this parent two children. The first has a display name and the billing
        // permission.
        assertEquals(2, children.length);
        assertEquals("Mia Rivera", children[0].getDisplayFullName());
        assertEquals("Leo", children[1].getFirstName());
        assertTrue(children[0].hasBillingPermission());
    }

    @Test
    public void anUnknownTokenGetsStatus403InTheBody() {
        String stale = "Bearer no-such-session";
        // An unknown token gives no transport error: the reply parses and carries 403 in its
        // status. That status is a number in the metadata reply and a string in the children
        // reply.
        assertEquals(403, api.userMetadataGet(stale).getStatus());
        assertEquals("403", api.childrenClientIdUserIDGet(CLIENT_ID, USER_ID, stale).getStatus());
    }

    @Test
    public void aChildOfAnotherParentIsRefused() {
        // The arguments are type, client id, date, child id and token. Child "9003" belongs to
        // another parent, so even a valid token gets "403".
        assertEquals("403", api.dailyActivitiesClientIdCidTypeDateGet("1", CLIENT_ID, day(0, "MM-dd-yyyy"), "9003", token).getStatus());
    }

    @Test
    public void aPostedMessageIsStoredAndListedAsSent() {
        MessagePostRequest message = new MessagePostRequest();
        message.setRoomIDs(new String[]{"402"});
        message.setMsgSubject("Sun hat");
        message.setMsgBody("Leo's sun hat is in his bag.");
        message.setSuperGroup("0");
        // Sends the message to one room with super group "0". Status "1" confirms it was stored.
        assertEquals("1", api.messagesClientIdUserIDRecordOffsetTypeMsgIDPost(message, "1", CLIENT_ID, USER_ID, "0", "0", token).getStatus());

        // The GET takes the user id before the client id. Type "2" lists sent messages, and the
        // newest, just posted, is at index 0.
        InboxMessage newest = api.messagesClientIdUserIDRecordOffsetTypeMsgIDGet("2", USER_ID, CLIENT_ID, "0", "0", token).getRecords()[0];
        assertEquals("Sun hat", newest.getSubject());
        assertEquals("Leo's sun hat is in his bag.", newest.getBody());
    }

    @Test
    public void listsFollowTheirFilters() {
        // messages: the folder by type, pages of ten by offset
        InboxMessage[] inbox = api.messagesClientIdUserIDRecordOffsetTypeMsgIDGet("1", USER_ID, CLIENT_ID, "0", "0", token).getRecords();
        // Type "1" is the inbox, which the seed fills with three messages; the first is from
        // staff.
        assertEquals(3, inbox.length);
        assertEquals("staff", inbox[0].getSender_type());
        // Offset "10" asks for the second page of ten. With three messages it comes back empty
        // rather than as an error.
        assertEquals(0, api.messagesClientIdUserIDRecordOffsetTypeMsgIDGet("1", USER_ID, CLIENT_ID, "10", "0", token).getRecords().length);

        // daily activities: the day in the path
        DailyActivityResponse yesterday = api.dailyActivitiesClientIdCidTypeDateGet("1", CLIENT_ID, day(-1, "MM-dd-yyyy"), "9001", token);
        // Yesterday's date in the path gives the first child one meal and no naps.
        assertEquals(1, yesterday.getFooddata().length);
        assertEquals("Rice and vegetables", yesterday.getFooddata()[0].getFood_description());
        assertEquals(0, yesterday.getNapsdata().length);

        // gallery: all, or only the pictures of one kind
        assertEquals(3, api.galleryGetAll("9001", token).getData().size());
        // Of the three seeded pictures, only one is a milestone, and its URL ends with that seed
        // file's path.
        List<String> milestones = api.galleryGetFiltered("9001", "milestone", token).getData();
        assertEquals(1, milestones.size());
        assertTrue(milestones.get(0).endsWith("/files/seed/milestone-1.png"));
    }

    @Test
    public void aBulletinIsPatchedThroughTheMethodOverride() {
        String date = day(-1, "yyyy-MM-dd");
        // Read first, so that the patch sends the whole stored bulletin with only the food time
        // and description changed.
        BabyBulletinItem bulletin = api.babybulletinClientIdUserIDCidDateGet(CLIENT_ID, USER_ID, date, "9001", token).getBabybulletin();
        bulletin.setFoodtime(date + " 08:10:00");
        bulletin.setFooddesc("Oatmeal");
        BabyBulletinPostRequest request = new BabyBulletinPostRequest();
        request.setBabybulletin(bulletin);
        // a POST would be refused: the day has a bulletin already
        assertEquals("1", api.babybulletinClientIdUserIDCidDatePatch(request, CLIENT_ID, USER_ID, date, "9001", token).getStatus());

        // Read back: only the time of day of the food time is kept, and the drink that was left
        // untouched keeps its seeded value.
        BabyBulletinItem stored = api.babybulletinClientIdUserIDCidDateGet(CLIENT_ID, USER_ID, date, "9001", token).getBabybulletin();
        assertEquals("08:10:00", stored.getFoodtime());
        assertEquals("Oatmeal", stored.getFooddesc());
        assertEquals("Milk", stored.getDrinkdesc());
    }

    @Test
    public void aProfilePictureIsUploadedToItsSignedUrlAndServedBack() throws Exception {
        // The user id, a dash, the client id, then ".jpg" gives "7001-5001.jpg". The same name is
        // set as the profile picture later.
        String fileName = USER_ID + "-" + CLIENT_ID + ".jpg";
        Map<String, String> file = Map.of("fileName", fileName, "fileType", "image/jpeg", "galleryId", "");
        // Asking for one file to PUT under "user" gives one signed URL, at index 0.
        String uploadUrl = api.generateSignedUploadURLs(new SignedURLRequest("PUT", "user", List.of(file)), token).getData().get(0);

        // Seven arbitrary bytes; the later download must return exactly these.
        byte[] picture = {(byte) 0xff, (byte) 0xd8, 1, 2, 3, (byte) 0xff, (byte) 0xd9};
        File local = File.createTempFile("profile", ".jpg");
        Files.write(local.toPath(), picture);
        // The upload reports through an OkHttp callback, so the test waits on this future. It
        // completes with the HTTP code, or with the failure's exception.
        CompletableFuture<Integer> put = new CompletableFuture<>();
        // uploadFile takes an activity, so a bare Robolectric activity is built for it.
        KTCommon.Companion.uploadFile(Robolectric.buildActivity(Activity.class).get(), uploadUrl, local.getPath(), "image/jpeg", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                put.completeExceptionally(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                put.complete(response.code());
                // Closed once the code is read, so the connection is released.
                response.close();
            }
        });
        // Waits at most 20 seconds. A failed upload surfaces here as an ExecutionException, a slow
        // one as a TimeoutException.
        assertEquals(200, (int) put.get(20, TimeUnit.SECONDS));

        UserProfilePicUpdateRequest update = new UserProfilePicUpdateRequest();
        update.setProfilePicture(fileName);
        // Setting the picture by file name returns the URL it is served from.
        String served = api.usersProfileImagePost(update, USER_ID, CLIENT_ID, token).getProfilePicture();
        // Downloads from that URL and compares the bytes, so any change on the way up or down
        // fails the test.
        try (InputStream in = new URL(served).openStream()) {
            assertArrayEquals(picture, in.readAllBytes());
        }
    }

    @Test
    public void theFormsPageAnswersHtml() throws IOException {
        // the request FormsFragment builds, sent to the stand-in's address
        Request request = new Request.Builder()
                .url(backend.url() + "/parent_hub/forms/childForms.php")
                .addHeader("Origin", "null")
                .addHeader("Authorization", token)
                .post(RequestBody.create("client_ID=" + CLIENT_ID + "&CID=9001&LID=301", MediaType.get("application/x-www-form-urlencoded")))
                .build();
        // Sent with a plain OkHttpClient, outside the app's API client. The reply must be HTML
        // that names the first child's forms.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.header("Content-Type").startsWith("text/html"));
            String page = response.body().string();
            assertTrue(page.contains("Forms for Mia"));
            assertTrue(page.contains("Allergy information"));
        }
    }
}
