// Part of the backend stand-in server (stubs/): the JSON operations of KinderParentAPIClient that
// the app calls. Every reply is HTTP 200; an unknown or expired token, or a child that is not the
// signed-in parent's, gives status 403 in the body. The client_id/userID path values are not
// trusted (the app fills them inconsistently): the user comes from the token.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.Store.num;
import static backend.Store.obj;
import static backend.Store.str;

/**
 * Each route in register goes through legacy or v2, and both wrap the operation in guarded; the
 * one exception is the login route, which takes no token. guarded first drops expired keys from
 * the Store and looks up the user by the call's token. If there is no user, or the operation
 * throws Denied (from ownChild or bulletinChild), it returns that envelope's forbidden reply.
 * Legacy operations answer with ok/fail, which carry a string status of "1" or "0". The v2
 * operations answer with ok2/fail2, which carry a success flag and a numeric status. All state
 * lives in the shared Store's JSON objects and lists, which handlers change in place, so a write
 * shows in every later read until the server restarts. Newsfeed and message lists are served in
 * pages of ten from recordOffset.
 */
final class Api {
    private static final int PAGE = 10;
    private static final DateTimeFormatter US_DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy");
    private static final DateTimeFormatter DAY_FIRST_MONTH = DateTimeFormatter.ofPattern("MM-dd-yyyy");
    private static final DateTimeFormatter SHORT_US_DATE = DateTimeFormatter.ofPattern("M/d/yyyy");
    private static final DateTimeFormatter FEED_DATE = DateTimeFormatter.ofPattern("MMM d, yyyy h:mm a", Locale.US);

    /** Thrown to answer 403 in the body: no session, or a child of another parent. */
    private static final class Denied extends RuntimeException {
        Denied() {
            super(null, null, false, false);
        }
    }

    private interface Op {
        Object handle(Call call, JsonObject user) throws Exception;
    }

    private final Store store;

    Api(Store store) {
        this.store = store;
    }

    void register(StandInServer s) {
        s.route("POST", "/auth/login", this::login);
        v2(s, "GET", "/users/meta", this::meta);
        legacy(s, "GET", "/children/{client_id}/{userID}", this::children);
        legacy(s, "GET", "/badges/{client_id}/{userID}/{type}", this::badges);
        legacy(s, "POST", "/pushTokens/{client_id}/{userID}/{deviceType}", this::pushToken);
        v2(s, "POST", "/presignurl", this::presign);
        legacy(s, "POST", "/users/profile/{client_id}/{user_id}", this::profilePicture);
        legacy(s, "GET", "/newsfeed/{client_id}/{userID}/{recordOffset}/{cid}", this::newsfeed);
        v2(s, "GET", "/children/gallery/{cid}", this::gallery);
        legacy(s, "GET", "/dailyActivities/{client_id}/{cid}/{type}/{date}", this::dailyActivities);
        v2(s, "GET", "/report/iai/{cid}", this::reports);
        legacy(s, "GET", "/messages/{client_id}/{userID}/{recordOffset}/{type}/{msgID}", this::messages);
        legacy(s, "POST", "/messages/{client_id}/{userID}/{recordOffset}/{type}/{msgID}", this::sendMessage);
        legacy(s, "PATCH", "/messages/{client_id}/{userID}/{recordOffset}/{type}/{msgID}", this::archiveMessage);
        legacy(s, "GET", "/contacts/{client_id}/{userID}", this::contacts);
        legacy(s, "GET", "/milestones/{client_id}/{cid}/{type}/{cat_id}/{indicator_id}", this::milestones);
        legacy(s, "GET", "/medications/{client_id}/{cid}/{type}/{med_id}", this::medications);
        legacy(s, "POST", "/medications/{client_id}/{cid}/{type}/{med_id}", this::saveMedication);
        legacy(s, "DELETE", "/medications/{client_id}/{cid}/{type}/{med_id}", this::deleteMedication);
        v2(s, "GET", "/custom_form_templates/{type}", this::formTemplates);
        legacy(s, "GET", "/attendance/{client_id}/{userID}/{cid}/{type}/{recordID}/{nid}", this::attendance);
        legacy(s, "DELETE", "/attendance/{client_id}/{userID}/{cid}/{type}/{recordID}/{nid}", this::deleteAttendance);
        legacy(s, "POST", "/attendance/{client_id}/{userID}/{cid}/{type}/{recordID}/{nid}/{enrollment_ids}", this::addAttendance);
        v2(s, "GET", "/children/enrollments", this::enrollments);
        v2(s, "GET", "/visiting", this::visitingDays);
        v2(s, "GET", "/visiting-request", this::visitingRequests);
        v2(s, "POST", "/visiting-request", this::sendVisitRequest);
        v2(s, "DELETE", "/visiting-request/{id}", this::deleteVisitingRequest);
        legacy(s, "GET", "/babybulletin/{client_id}/{userID}/{cid}/{date}", this::bulletin);
        legacy(s, "POST", "/babybulletin/{client_id}/{userID}/{cid}/{date}", this::saveBulletin);
        legacy(s, "PATCH", "/babybulletin/{client_id}/{userID}/{cid}/{date}", this::saveBulletin);
        legacy(s, "GET", "/notificationSettings/{client_id}/{userID}", this::notificationSettings);
        legacy(s, "POST", "/notificationSettings/{client_id}/{userID}", this::saveNotificationSettings);
        legacy(s, "GET", "/newsfeedSettings/{client_id}/{userID}", this::newsfeedSettings);
        legacy(s, "POST", "/newsfeedSettings/{client_id}/{userID}", this::saveNewsfeedSettings);
        legacy(s, "POST", "/smsSubscribe/{client_id}/{userID}/{deviceType}", this::smsSubscribe);
        legacy(s, "DELETE", "/smsSubscribe/{client_id}/{userID}/{deviceType}", this::smsUnsubscribe);
        legacy(s, "POST", "/generateQrCodeValue", this::qrCode);
        legacy(s, "GET", "/kAuth/{client_id}/{lid}/{cid}", this::kAuth);
        v2(s, "GET", "/children/checkin/questionnaire/{cid}", this::questionnaire);
        v2(s, "POST", "/children/checkin/answers", this::checkinAnswers);
        v2(s, "POST", "/children/checkin", (call, user) -> checkRequest(call, user, "checkin"));
        v2(s, "POST", "/children/checkout", (call, user) -> checkRequest(call, user, "checkout"));
        legacy(s, "GET", "/children/checkin/pending/{date}", (call, user) -> pending(call, user, "checkin"));
        legacy(s, "GET", "/children/checkout/pending/{date}", (call, user) -> pending(call, user, "checkout"));
        v2(s, "GET", "/users/paymentmethods", this::paymentMethods);
        v2(s, "POST", "/users/cards", this::addCard);
        v2(s, "PATCH", "/users/paymentmethods/default", this::defaultPaymentMethod);
        v2(s, "DELETE", "/users/paymentmethods", this::deletePaymentMethod);
        v2(s, "PATCH", "/users/paymentmethods/settings", this::paymentSettings);
        v2(s, "POST", "/users/payment/setup-intent", this::setupIntent);
        v2(s, "POST", "/users/payment/method/bank", this::addBankAccount);
    }

    // ---- envelopes ----

    private void legacy(StandInServer s, String method, String path, Op op) {
        s.route(method, path, call -> guarded(call, op, obj("status", "403", "err_code", "403",
                "err_msg", "Your session has expired. Please sign in again.")));
    }

    private void v2(StandInServer s, String method, String path, Op op) {
        s.route(method, path, call -> guarded(call, op, obj("success", false, "status", 403,
                "message", "Your session has expired. Please sign in again.")));
    }

    private Object guarded(Call call, Op op, JsonObject forbidden) throws Exception {
        store.dropExpiredKeys();
        JsonObject user = store.userForToken(call.token());
        if (user == null) {
            return forbidden;
        }
        try {
            return op.handle(call, user);
        } catch (Denied denied) {
            return forbidden;
        }
    }

    private static JsonObject ok(Object... more) {
        JsonObject reply = obj(more);
        reply.addProperty("status", "1");
        return reply;
    }

    private static JsonObject fail(String message) {
        return obj("status", "0", "err_code", "1", "err_msg", message);
    }

    private static JsonObject ok2(Object data) {
        return obj("success", true, "status", 200, "message", "OK", "data", data);
    }

    private static JsonObject fail2(int status, String message) {
        return obj("success", false, "status", status, "message", message);
    }

    private JsonObject ownChild(JsonObject user, String cid) {
        JsonObject child = cid == null ? null : store.childOf(user, cid);
        if (child == null) {
            throw new Denied();
        }
        return child;
    }

    private static String url(Call call, String file) {
        if (file == null || file.isEmpty() || file.startsWith("http")) {
            return file == null ? "" : file;
        }
        return call.base() + "/" + file;
    }

    private static LocalDate parseDate(String text, DateTimeFormatter... formats) {
        for (DateTimeFormatter format : formats) {
            try {
                return LocalDate.parse(text.trim(), format);
            } catch (DateTimeParseException | NullPointerException e) {
                // try the next format
            }
        }
        return null;
    }

    private static int toInt(String text, int fallback) {
        try {
            return Integer.parseInt(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static List<JsonObject> select(JsonArray array, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : array) {
            if (value.equals(str(element.getAsJsonObject(), key))) {
                found.add(element.getAsJsonObject());
            }
        }
        return found;
    }

    private static void newestFirst(List<JsonObject> items, String key) {
        items.sort(Comparator.comparing((JsonObject o) -> str(o, key)).reversed());
    }

    // ---- sign-in and account ----

    private Object login(Call call) {
        JsonObject body = call.json();
        JsonObject user = store.checkLogin(str(body, "email"), str(body, "password"));
        if (user == null) {
            return fail2(401, "Incorrect email or password.");
        }
        String uid = str(user, "uid");
        String access = store.issue("session", uid, null, Store.SESSION_SECONDS);
        String refresh = store.issue("refresh", uid, null, 30 * 24 * 3600);
        return ok2(obj("accessToken", access, "refreshToken", refresh, "tokenType", "Bearer",
                "expiresIn", Store.SESSION_SECONDS, "user", obj("email", str(user, "email"), "uid", uid,
                        "fname", str(user, "fname"), "lname", str(user, "lname"))));
    }

    private Object meta(Call call, JsonObject user) {
        JsonObject centre = store.centre();
        JsonArray children = new JsonArray();
        for (JsonElement cid : user.getAsJsonArray("children")) {
            JsonObject child = store.child(cid.getAsString());
            children.add(obj("id", str(child, "cid"), "checkin_status", str(child, "checkin_status"),
                    "fname", str(child, "fname"), "lname", str(child, "lname"),
                    "profileImg", url(call, str(child, "image")), "room_lbl", str(store.room(str(child, "rid")), "name"),
                    "rid", str(child, "rid"), "gender", str(child, "gender"),
                    "checkin_time", str(child, "checkin_time"), "checkOut_time", str(child, "checkout_time"),
                    "is_active", num(child, "is_active", 0), "locationId", num(centre, "lid", 0),
                    "billing_perm", num(child, "billing_perm", 0), "program_data", child.get("program_data")));
        }
        return ok2(obj("uid", str(user, "uid"), "client_id", str(centre, "client_id"), "lid", str(centre, "lid"),
                "email", str(user, "email"), "fname", str(user, "fname"), "lname", str(user, "lname"),
                "photo", url(call, str(user, "photo")), "settings", user.get("settings"), "children", children,
                "BabyBulletin_CID", user.get("bulletin_cids"),
                "enabledCreditCardBrands", user.get("enabledCreditCardBrands"),
                "healthcheck_prescreening_flag", str(user, "healthcheck_prescreening_flag"),
                "must_accept_mandate", str(user, "must_accept_mandate"),
                "version", obj("android_version", str(centre, "android_version"))));
    }

    private Object children(Call call, JsonObject user) {
        JsonObject centre = store.centre();
        JsonArray records = new JsonArray();
        for (JsonElement cid : user.getAsJsonArray("children")) {
            JsonObject child = store.child(cid.getAsString());
            int billing = num(child, "billing_perm", 0);
            records.add(obj("cid", str(child, "cid"), "checkin_status", str(child, "checkin_status"),
                    "c_firstname", str(child, "fname"), "c_lastname", str(child, "lname"),
                    "image_url", url(call, str(child, "image")), "room_lbl", str(store.room(str(child, "rid")), "name"),
                    "rid", str(child, "rid"), "c_sex", str(child, "gender"),
                    "checkIn_time", str(child, "checkin_time"), "checkOut_time", str(child, "checkout_time"),
                    "is_active", num(child, "is_active", 0), "location", num(centre, "lid", 0),
                    "billing_perm", billing, "billingPermission", billing,
                    "program_data", child.get("program_data"), "programData", child.get("program_data")));
        }
        return ok("client_id", str(centre, "client_id"), "userID", str(user, "uid"), "childRecords", records);
    }

    private Object badges(Call call, JsonObject user) {
        Map<String, String> records = new LinkedHashMap<>();
        if ("1".equals(call.var("type"))) {
            records.put("messages", String.valueOf(unread(user)));
        }
        return ok("badgeRecords", records);
    }

    private Object pushToken(Call call, JsonObject user) {
        String token = str(call.json(), "token");
        if (token.isEmpty()) {
            return fail("No token given.");
        }
        JsonArray tokens = user.getAsJsonArray("push_tokens");
        if (tokens == null) {
            tokens = new JsonArray();
            user.add("push_tokens", tokens);
        }
        for (JsonElement known : tokens) {
            if (known.getAsString().equals(token)) {
                return obj("status", "0", "err_code", "5", "err_msg", "Token already registered.");
            }
        }
        tokens.add(token);
        return ok();
    }

    private Object presign(Call call, JsonObject user) {
        JsonObject body = call.json();
        if (!"PUT".equalsIgnoreCase(str(body, "methodType")) || body.getAsJsonArray("files") == null) {
            return fail2(400, "Only PUT uploads of listed files are signed.");
        }
        String bucket = str(body, "bucketType").isEmpty() ? "user" : str(body, "bucketType");
        JsonArray urls = new JsonArray();
        for (JsonElement element : body.getAsJsonArray("files")) {
            String name = str(element.getAsJsonObject(), "fileName");
            if (!name.matches("[A-Za-z0-9._-]{1,100}") || !bucket.matches("[a-z]{1,20}")) {
                return fail2(400, "Bad file name.");
            }
            String path = bucket + "/" + name;
            String signature = store.issue("upload", str(user, "uid"), path, 15 * 60);
            urls.add(call.base() + "/files/" + path + "?sig=" + signature);
        }
        return ok2(urls);
    }

    private Object profilePicture(Call call, JsonObject user) {
        String name = str(call.json(), "profile_picture");
        String path = "user/" + name;
        if (name.isEmpty() || !store.files.containsKey(path) || !str(user, "uid").equals(store.fileOwners.get(path))) {
            return fail("The picture has not been uploaded.");
        }
        user.addProperty("photo", "files/" + path);
        return ok("profile_picture", url(call, "files/" + path), "uid", str(user, "uid"),
                "client_id", str(store.centre(), "client_id"));
    }

    // ---- feed, gallery, daily activity, reports ----

    private Object newsfeed(Call call, JsonObject user) {
        JsonObject child = ownChild(user, call.var("cid"));
        int offset = Math.max(0, toInt(call.var("recordOffset"), 0));
        List<String> hidden = new ArrayList<>();
        for (JsonElement type : user.getAsJsonArray("newsfeed")) {
            if ("0".equals(str(type.getAsJsonObject(), "state"))) {
                hidden.add(str(type.getAsJsonObject(), "type").toLowerCase(Locale.US));
            }
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : select(store.list("feed"), "cid", str(child, "cid"))) {
            String kind = str(item, "classification").toLowerCase(Locale.US);
            kind = "ate".equals(kind) || "drank".equals(kind) ? "drankate" : kind.startsWith("milestone") ? "milestone" : kind;
            if (!hidden.contains(kind)) {
                items.add(item);
            }
        }
        newestFirst(items, "date");
        JsonArray records = new JsonArray();
        for (JsonObject item : items.subList(Math.min(offset, items.size()), Math.min(offset + PAGE, items.size()))) {
            JsonArray media = new JsonArray();
            if (item.has("media")) {
                for (JsonElement file : item.getAsJsonArray("media")) {
                    media.add(url(call, file.getAsString()));
                }
            }
            JsonArray resources = new JsonArray();
            if (item.has("resources")) {
                for (JsonElement element : item.getAsJsonArray("resources")) {
                    JsonObject r = element.getAsJsonObject();
                    resources.add(obj("thumbnail", url(call, str(r, "thumbnail")), "title", str(r, "title"),
                            "description", str(r, "description"), "videoNormal", url(call, str(r, "videoNormal")),
                            "resourceId", str(r, "resourceId"), "resource_id", str(r, "resourceId"),
                            "submitDateTime", str(r, "submitDateTime"), "submit_datetime", str(r, "submitDateTime"),
                            "duration", str(r, "duration"), "classroomNotes", str(r, "classroomNotes"),
                            "classroom_notes", str(r, "classroomNotes")));
                }
            }
            records.add(obj("id", str(item, "id"), "cid", str(item, "cid"), "classification", str(item, "classification"),
                    "subject", str(item, "subject"), "body", str(item, "body").replace("{base}", call.base()),
                    "imgURL", url(call, str(item, "image")),
                    "recordDate", LocalDateTime.parse(str(item, "date"), Store.DATE_TIME).format(FEED_DATE),
                    "signedUrlList", media, "alt_id", str(item, "alt_id"), "alt_table", str(item, "alt_table"),
                    "velvara_watched_resources", resources, "velvaRaResourceList", resources));
        }
        return ok("client_id", str(store.centre(), "client_id"), "userID", str(user, "uid"),
                "recordsOffset", String.valueOf(offset + records.size()), "records", records);
    }

    private Object gallery(Call call, JsonObject user) {
        JsonObject child = ownChild(user, call.var("cid"));
        String filter = call.query("filter");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : select(store.list("gallery"), "cid", str(child, "cid"))) {
            if (filter == null || filter.isEmpty() || "all".equals(filter) || filter.equals(str(item, "tag"))) {
                items.add(item);
            }
        }
        newestFirst(items, "date");
        List<String> urls = new ArrayList<>();
        for (JsonObject item : items) {
            urls.add(url(call, str(item, "file")));
        }
        return ok2(urls);
    }

    private Object dailyActivities(Call call, JsonObject user) {
        JsonObject child = ownChild(user, call.var("cid"));
        LocalDate day = parseDate(call.var("date"), DAY_FIRST_MONTH, Store.DATE, US_DATE);
        if (day == null) {
            return fail("Unknown date " + call.var("date") + ".");
        }
        String[][] kinds = {{"food", "fooddata"}, {"drink", "drinkdata"}, {"nap", "napsdata"}, {"changes", "changesdata"},
                {"supplies", "suppliesdata"}, {"toilet", "toiletdata"}, {"fun", "fundata"}, {"notes", "notesdata"}};
        JsonObject reply = ok("client_id", str(store.centre(), "client_id"), "cid", str(child, "cid"));
        for (String[] kind : kinds) {
            reply.add(kind[1], new JsonArray());
        }
        for (JsonObject item : select(store.list("daily"), "cid", str(child, "cid"))) {
            if (!day.format(Store.DATE).equals(str(item, "date"))) {
                continue;
            }
            JsonObject out = item.deepCopy();
            out.remove("kind");
            out.addProperty("date", call.var("date"));
            if (out.has("photo")) {
                String photo = url(call, str(item, "photo"));
                out.addProperty("photo", photo);
                JsonArray signed = new JsonArray();
                signed.add(photo);
                out.add("signed_urls", signed);
            }
            for (String[] kind : kinds) {
                if (kind[0].equals(str(item, "kind"))) {
                    reply.getAsJsonArray(kind[1]).add(out);
                }
            }
        }
        return reply;
    }

    private static final String[] REPORT_SIGNATURES = {"superssig", "teacherssig", "parentssig"};

    private Object reports(Call call, JsonObject user) {
        JsonObject child = ownChild(user, call.var("cid"));
        int page = Math.max(1, toInt(call.query("page"), 1));
        int limit = Math.max(1, Math.min(100, toInt(call.query("limit"), 20)));
        List<JsonObject> items = select(store.list("reports"), "cid", str(child, "cid"));
        newestFirst(items, "date_x");
        int from = Math.min((page - 1) * limit, items.size());
        int to = Math.min(from + limit, items.size());
        JsonArray reports = new JsonArray();
        for (JsonObject report : items.subList(from, to)) {
            JsonObject out = report.deepCopy();
            out.addProperty("name", str(child, "fname") + " " + str(child, "lname"));
            // a signature is kept as an image file and sent as the app reads it: an image in Base64
            for (String field : REPORT_SIGNATURES) {
                byte[] image = store.files.get(str(out, field).replaceFirst("^files/", ""));
                if (image != null) {
                    out.addProperty(field, "data:image/png;base64," + Base64.getEncoder().encodeToString(image));
                }
            }
            reports.add(out);
        }
        return ok2(obj("hasMore", to < items.size(), "page", page, "reports", reports));
    }

    // ---- messages ----

    private boolean inInbox(JsonObject user, JsonObject message) {
        return str(message, "to_uid").equals(str(user, "uid")) && !message.has("archived");
    }

    private boolean inSent(JsonObject user, JsonObject message) {
        return "parent".equals(str(message, "sender_type")) && str(message, "sender_id").equals(str(user, "uid"))
                && !message.has("sender_archived");
    }

    private int unread(JsonObject user) {
        int count = 0;
        for (JsonElement element : store.list("messages")) {
            JsonObject message = element.getAsJsonObject();
            if (inInbox(user, message) && "UNREAD".equals(str(message, "status"))) {
                count++;
            }
        }
        return count;
    }

    private JsonObject messageOut(Call call, JsonObject user, JsonObject m) {
        JsonObject sender = "parent".equals(str(m, "sender_type")) ? store.user(str(m, "sender_id"))
                : store.find("staff", "id", str(m, "sender_id"));
        String first = str(sender, sender != null && sender.has("fname") ? "fname" : "first_name");
        String last = str(sender, sender != null && sender.has("lname") ? "lname" : "last_name");
        JsonArray urls = new JsonArray();
        JsonArray sizes = new JsonArray();
        if (m.has("attachments")) {
            for (JsonElement file : m.getAsJsonArray("attachments")) {
                urls.add(url(call, file.getAsString()));
                byte[] bytes = store.files.get(file.getAsString().replaceFirst("^files/", ""));
                sizes.add(String.valueOf(bytes == null ? 0 : bytes.length));
            }
        }
        boolean mine = inSent(user, m);
        return obj("id", str(m, "id"), "subject", str(m, "subject"), "header", str(m, "header"),
                "body", str(m, "body"), "footer", str(m, "footer"), "first_name", first, "last_name", last,
                "from_name", (first + " " + last).trim(), "sender_id", str(m, "sender_id"),
                "sender_type", str(m, "sender_type"), "msg_type", str(m, "msg_type"),
                "date_created", str(m, "date_created"), "recipient_msg_status", mine ? "READ" : str(m, "status"),
                "approval_status", str(m, "approval_status"), "approval_by_date", str(m, "approval_by_date"),
                "signed_url_list", urls, "file_size_list", sizes);
    }

    private JsonObject visibleMessage(JsonObject user, String id) {
        JsonObject message = store.find("messages", "id", id);
        if (message == null || !(str(message, "to_uid").equals(str(user, "uid")) || inSent(user, message))) {
            return null;
        }
        return message;
    }

    private Object messages(Call call, JsonObject user) {
        String type = call.var("type");
        int offset = Math.max(0, toInt(call.var("recordOffset"), 0));
        List<JsonObject> found = new ArrayList<>();
        if ("3".equals(type)) {
            JsonObject message = visibleMessage(user, call.var("msgID"));
            if (message == null) {
                return fail("Message not found.");
            }
            if (str(message, "to_uid").equals(str(user, "uid"))) {
                message.addProperty("status", "READ");
            }
            found.add(message);
            offset = 0;
        } else {
            for (JsonElement element : store.list("messages")) {
                JsonObject message = element.getAsJsonObject();
                if ("2".equals(type) ? inSent(user, message) : inInbox(user, message)) {
                    found.add(message);
                }
            }
            newestFirst(found, "date_created");
        }
        JsonArray records = new JsonArray();
        for (JsonObject message : found.subList(Math.min(offset, found.size()), Math.min(offset + PAGE, found.size()))) {
            records.add(messageOut(call, user, message));
        }
        return ok("client_id", str(store.centre(), "client_id"), "userID", str(user, "uid"),
                "numUnread", String.valueOf(unread(user)), "recordsOffset", String.valueOf(offset + records.size()),
                "records", records);
    }

    private Object sendMessage(Call call, JsonObject user) {
        JsonObject body = call.json();
        String subject = str(body, "msgSubject").trim();
        String text = str(body, "msgBody").trim();
        if (text.isEmpty()) {
            return fail("Please write a message.");
        }
        JsonObject message = obj("id", store.newId(), "sender_type", "parent", "sender_id", str(user, "uid"),
                "header", "", "footer", "", "msg_type", "1", "status", "READ", "approval_status", "approved",
                "date_created", LocalDateTime.now().format(Store.DATE_TIME));
        if ("2".equals(call.var("type"))) {
            JsonObject original = visibleMessage(user, call.var("msgID"));
            if (original == null) {
                return fail("The message to reply to was not found.");
            }
            message.addProperty("reply_to", str(original, "id"));
            message.addProperty("to_staff", str(original, "sender_id"));
            message.addProperty("subject", subject.isEmpty() ? "Re: " + str(original, "subject") : subject);
        } else if ("1".equals(call.var("type"))) {
            JsonArray rooms = body.getAsJsonArray("roomIDs");
            List<String> allowed = new ArrayList<>();
            for (JsonElement cid : user.getAsJsonArray("children")) {
                allowed.add(str(store.child(cid.getAsString()), "rid"));
            }
            if (rooms == null || rooms.size() == 0) {
                return fail("Please choose who to send the message to.");
            }
            for (JsonElement room : rooms) {
                if (!allowed.contains(room.getAsString())) {
                    return fail("You cannot write to room " + room.getAsString() + ".");
                }
            }
            if (subject.isEmpty()) {
                return fail("Please enter a subject.");
            }
            message.add("room_ids", rooms);
            message.addProperty("subject", subject);
        } else {
            return fail("Unknown message type " + call.var("type") + ".");
        }
        message.addProperty("body", text);
        store.list("messages").add(message);
        return ok("err_msg", "");
    }

    private Object archiveMessage(Call call, JsonObject user) {
        JsonObject message = visibleMessage(user, call.var("msgID"));
        if (message == null) {
            return fail("Message not found.");
        }
        message.addProperty(str(message, "to_uid").equals(str(user, "uid")) ? "archived" : "sender_archived", true);
        return ok("err_msg", "");
    }

    private Object contacts(Call call, JsonObject user) {
        JsonArray contacts = new JsonArray();
        for (JsonElement cid : user.getAsJsonArray("children")) {
            JsonObject child = store.child(cid.getAsString());
            JsonObject room = store.room(str(child, "rid"));
            contacts.add(obj("roomID", str(room, "id"), "roomName", str(room, "name"), "progName", str(room, "program"),
                    "childName", str(child, "fname") + " " + str(child, "lname")));
        }
        return ok("client_id", str(store.centre(), "client_id"), "userID", str(user, "uid"), "contacts", contacts);
    }

    // ---- milestones ----

    private JsonObject latestResult(String cid, String mileId) {
        JsonObject latest = null;
        for (JsonObject result : select(store.list("milestone_results"), "cid", cid)) {
            if (mileId.equals(str(result, "mile_id")) && (latest == null || str(result, "time").compareTo(str(latest, "time")) > 0)) {
                latest = result;
            }
        }
        return latest;
    }

    private static int topLevel(JsonObject milestone) {
        int top = 0;
        for (JsonElement level : milestone.getAsJsonArray("levels")) {
            top = Math.max(top, num(level.getAsJsonObject(), "skillLevel", 0));
        }
        return top;
    }

    /** Whether one of the milestone's levels is the indicator that the app asks results for. */
    private static boolean holdsIndicator(JsonObject milestone, String indicatorId) {
        for (JsonElement level : milestone.getAsJsonArray("levels")) {
            if (str(level.getAsJsonObject(), "indicatorId").equals(indicatorId)) {
                return true;
            }
        }
        return false;
    }

    private Object milestones(Call call, JsonObject user) {
        JsonObject child = ownChild(user, call.var("cid"));
        String cid = str(child, "cid");
        String type = call.var("type");
        JsonObject reply = ok("client_id", str(store.centre(), "client_id"), "cid", cid);
        JsonArray out = new JsonArray();
        for (JsonElement g : store.list("milestone_groups")) {
            JsonObject group = g.getAsJsonObject();
            JsonArray categories = new JsonArray();
            for (JsonElement c : group.getAsJsonArray("categories")) {
                JsonObject category = c.getAsJsonObject();
                if ("1".equals(type)) {
                    int count = 0;
                    int complete = 0;
                    for (JsonElement m : category.getAsJsonArray("milestones")) {
                        count++;
                        JsonObject latest = latestResult(cid, str(m.getAsJsonObject(), "mile_id"));
                        if (latest != null && num(latest, "skill_level", 0) >= topLevel(m.getAsJsonObject())) {
                            complete++;
                        }
                    }
                    String percent = String.valueOf(count == 0 ? 0 : Math.round(100f * complete / count));
                    categories.add(obj("id", str(category, "id"), "categoryName", str(category, "name"),
                            "categorie_name", str(category, "name"), "indicatorCount", String.valueOf(count),
                            "indicator_count", String.valueOf(count), "indicatorComplete", String.valueOf(complete),
                            "indicator_complete", String.valueOf(complete), "percentComplete", percent,
                            "percent_complete", percent));
                } else if (str(category, "id").equals(call.var("cat_id"))) {
                    for (JsonElement m : category.getAsJsonArray("milestones")) {
                        JsonObject milestone = m.getAsJsonObject();
                        if ("2".equals(type)) {
                            out.add(milestoneOut(cid, milestone));
                        } else if ("3".equals(type) && holdsIndicator(milestone, call.var("indicator_id"))) {
                            for (JsonObject result : select(store.list("milestone_results"), "cid", cid)) {
                                if (str(milestone, "mile_id").equals(str(result, "mile_id"))) {
                                    out.add(obj("rid", str(result, "rid"), "skill_level", str(result, "skill_level"),
                                            "notes", str(result, "notes"), "time", str(result, "time"),
                                            "img_url", url(call, str(result, "img")), "height", str(result, "height"),
                                            "width", str(result, "width")));
                                }
                            }
                        }
                    }
                }
            }
            if ("1".equals(type)) {
                out.add(obj("id", str(group, "id"), "group_name", str(group, "group_name"), "categories", categories));
            }
        }
        reply.add("1".equals(type) ? "groups_categories" : "2".equals(type) ? "milestones_indicators" : "child_results", out);
        return reply;
    }

    private JsonObject milestoneOut(String cid, JsonObject milestone) {
        JsonObject latest = latestResult(cid, str(milestone, "mile_id"));
        JsonArray levels = new JsonArray();
        for (JsonElement element : milestone.getAsJsonArray("levels")) {
            JsonObject level = element.getAsJsonObject();
            levels.add(obj("indicatorId", str(level, "indicatorId"), "indicator_id", str(level, "indicatorId"),
                    "indicatorDesc", str(level, "indicatorDesc"), "indicator_desc", str(level, "indicatorDesc"),
                    "skillLevel", str(level, "skillLevel"), "skill_level", str(level, "skillLevel")));
        }
        return obj("mile_id", str(milestone, "mile_id"), "mile_name", str(milestone, "mile_name"),
                "mile_instructions", str(milestone, "mile_instructions"), "last_progress", str(latest, "time"),
                "last_progress_skill_level", str(latest, "skill_level"), "indicators", levels,
                "indicator_total", String.valueOf(topLevel(milestone)),
                "indicator_complete_total", latest == null ? "0" : str(latest, "skill_level"));
    }

    // ---- medications ----

    private static final String[] MED_FIELDS = {"med_name", "purchase_date", "start_date", "end_date", "expiry_date",
            "dosage_details", "frequency", "storage", "conditions", "med_reason", "custom_fields"};

    /** Archived by the parent (DELETE type 3), or past its end date. */
    private static boolean archived(JsonObject medication) {
        LocalDate end = parseDate(str(medication, "end_date"), US_DATE);
        return "1".equals(str(medication, "archived")) || end != null && end.isBefore(LocalDate.now());
    }

    private Object medications(Call call, JsonObject user) {
        JsonObject child = ownChild(user, call.var("cid"));
        boolean wantArchived = "2".equals(call.var("type"));
        JsonArray out = new JsonArray();
        List<JsonObject> meds = select(store.list("medications"), "cid", str(child, "cid"));
        newestFirst(meds, "id");
        for (JsonObject medication : meds) {
            String medId = call.var("med_id");
            if (archived(medication) == wantArchived && ("0".equals(medId) || str(medication, "id").equals(medId))) {
                JsonObject copy = medication.deepCopy();
                copy.remove("cid");
                copy.remove("archived");
                copy.addProperty("childname", str(child, "fname") + " " + str(child, "lname"));
                copy.addProperty("parentname", str(user, "fname") + " " + str(user, "lname"));
                out.add(copy);
            }
        }
        return ok("client_id", str(store.centre(), "client_id"), "cid", str(child, "cid"), "type", call.var("type"),
                "administered_by", str(store.centre(), "administered_by"), "medications", out);
    }

    private Object saveMedication(Call call, JsonObject user) {
        JsonObject child = ownChild(user, call.var("cid"));
        JsonObject body = call.json();
        if (str(body, "med_name").trim().isEmpty()) {
            return fail("Please enter the medication's name.");
        }
        for (String date : new String[]{"start_date", "end_date"}) {
            if (parseDate(str(body, date), US_DATE) == null) {
                return fail("Please enter the " + date.replace("_", " ") + " as MM/dd/yyyy.");
            }
        }
        JsonObject medication;
        if ("2".equals(call.var("type"))) {
            medication = store.find("medications", "id", call.var("med_id"));
            if (medication == null || store.childOf(user, str(medication, "cid")) == null) {
                return fail("Medication not found.");
            }
            // An update names the child the medication is for, which the parent may have changed.
            medication.addProperty("cid", str(child, "cid"));
        } else {
            medication = obj("id", store.newId(), "cid", str(child, "cid"),
                    "entry_date", LocalDate.now().format(US_DATE));
            store.list("medications").add(medication);
        }
        for (String field : MED_FIELDS) {
            if (body.has(field)) {
                medication.addProperty(field, "custom_fields".equals(field) ? answeredForm(str(body, field)) : str(body, field));
            }
        }
        return ok("client_id", str(store.centre(), "client_id"), "cid", str(child, "cid"), "type", call.var("type"),
                "med_id", str(medication, "id"), "err_msg", "");
    }

    /** The posted answers ([{name, value}]) kept as the medication template's fields, each answered one with its
     *  value as userData: the shape that the app's medication forms read back. */
    private String answeredForm(String answers) {
        JsonObject template = store.find("form_templates", "type", "medication");
        if (template == null || !answers.startsWith("[")) {
            return answers;
        }
        JsonObject values = new JsonObject();
        for (JsonElement answer : JsonParser.parseString(answers).getAsJsonArray()) {
            values.add(str(answer.getAsJsonObject(), "name"), answer.getAsJsonObject().get("value"));
        }
        JsonArray form = JsonParser.parseString(str(template, "formJson")).getAsJsonArray();
        for (JsonElement field : form) {
            String name = str(field.getAsJsonObject(), "name");
            if (values.has(name)) {
                field.getAsJsonObject().add("userData", values.get(name));
            }
        }
        return form.toString();
    }

    private Object deleteMedication(Call call, JsonObject user) {
        JsonObject child = ownChild(user, call.var("cid"));
        JsonObject medication = store.find("medications", "id", call.var("med_id"));
        if (medication == null || !str(medication, "cid").equals(str(child, "cid"))) {
            return fail("Medication not found.");
        }
        medication.addProperty("archived", "1");
        return ok("cid", str(child, "cid"), "med_id", str(medication, "id"));
    }

    private Object formTemplates(Call call, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonObject template : select(store.list("form_templates"), "type", call.var("type"))) {
            out.add(obj("id", num(template, "id", 0), "lid", num(store.centre(), "lid", 0), "type", str(template, "type"),
                    "formJson", str(template, "formJson"), "form_json", str(template, "formJson"),
                    "createdDate", str(template, "created_date"), "created_date", str(template, "created_date")));
        }
        return obj("success", "true", "status", "200", "message", "OK", "data", out);
    }

    // ---- attendance and visiting requests ----

    private List<JsonObject> attendanceOf(String cid, String kind) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject record : select(store.list("attendance"), "cid", cid)) {
            if (kind.equals(str(record, "kind"))) {
                records.add(record);
            }
        }
        newestFirst(records, "date");
        return records;
    }

    private JsonArray attendanceOut(JsonObject child, List<JsonObject> records) {
        JsonArray out = new JsonArray();
        String program = str(store.room(str(child, "rid")), "program");
        for (JsonObject record : records) {
            List<String> names = new ArrayList<>();
            for (JsonElement id : record.has("enrollment_ids") ? record.getAsJsonArray("enrollment_ids") : new JsonArray()) {
                names.add(str(store.find("enrollments", "id", id.getAsString()), "name"));
            }
            out.add(obj("id", str(record, "id"), "date", LocalDate.parse(str(record, "date"), Store.DATE).format(SHORT_US_DATE),
                    "reason", str(record, "reason"), "status", str(record, "status"),
                    "progName", names.isEmpty() ? program : String.join(", ", names)));
        }
        return out;
    }

    /** The child's enrollments that run on the day: an additional day is asked for in one of them. */
    private List<JsonObject> enrollmentsOn(JsonObject child, LocalDate day) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject enrollment : select(store.list("enrollments"), "cid", str(child, "cid"))) {
            if (!day.isBefore(LocalDate.parse(str(enrollment, "start"), Store.DATE))
                    && !day.isAfter(LocalDate.parse(str(enrollment, "end"), Store.DATE))) {
                found.add(enrollment);
            }
        }
        return found;
    }

    private static String attendanceKind(String type) {
        return "1".equals(type) ? "absence" : "2".equals(type) || "3".equals(type) ? "extra" : null;
    }

    private Object attendance(Call call, JsonObject user) {
        JsonObject child = ownChild(user, call.var("cid"));
        String kind = attendanceKind(call.var("type"));
        if (kind == null) {
            return fail("Unknown attendance type " + call.var("type") + ".");
        }
        return ok("records", attendanceOut(child, attendanceOf(str(child, "cid"), kind)));
    }

    private Object deleteAttendance(Call call, JsonObject user) {
        JsonObject child = ownChild(user, call.var("cid"));
        String kind = attendanceKind(call.var("type"));
        JsonObject record = store.find("attendance", "id", call.var("recordID"));
        if (kind == null || record == null || !str(record, "cid").equals(str(child, "cid")) || !kind.equals(str(record, "kind"))) {
            return fail("Record not found.");
        }
        store.list("attendance").remove(record);
        return ok("records", attendanceOut(child, attendanceOf(str(child, "cid"), kind)));
    }

    private Object addAttendance(Call call, JsonObject user) {
        JsonObject child = ownChild(user, call.var("cid"));
        String kind = attendanceKind(call.var("type"));
        JsonObject body = call.json();
        LocalDate day = parseDate(str(body, "date"), US_DATE, SHORT_US_DATE, Store.DATE);
        if (kind == null) {
            return fail("Unknown attendance type " + call.var("type") + ".");
        }
        if (day == null || day.isBefore(LocalDate.now())) {
            return fail("Please choose today or a later day.");
        }
        for (JsonObject record : attendanceOf(str(child, "cid"), kind)) {
            if (str(record, "date").equals(day.format(Store.DATE))) {
                return fail("There is already a request for that day.");
            }
        }
        // An additional day names the programs it is for ("61,62"); an absence sends "0".
        JsonArray enrollmentIds = new JsonArray();
        if ("extra".equals(kind)) {
            List<JsonObject> enrolled = enrollmentsOn(child, day);
            for (String id : call.var("enrollment_ids").split(",")) {
                JsonObject enrollment = store.find("enrollments", "id", id.trim());
                if (enrollment == null || !enrolled.contains(enrollment)) {
                    return fail("Please choose a program that " + str(child, "fname") + " is enrolled in on that day.");
                }
                enrollmentIds.add(id.trim());
            }
        }
        store.list("attendance").add(obj("id", store.newId(), "cid", str(child, "cid"), "kind", kind,
                "date", day.format(Store.DATE), "reason", str(body, "reason"), "enrollment_ids", enrollmentIds,
                "status", "absence".equals(kind) ? "Approved" : "Awaiting Review"));
        return ok("err_msg", "");
    }

    private Object enrollments(Call call, JsonObject user) {
        JsonObject child = ownChild(user, call.query("childId"));
        LocalDate day = parseDate(call.query("date"), Store.DATE, US_DATE);
        JsonArray out = new JsonArray();
        for (JsonObject enrollment : enrollmentsOn(child, day == null ? LocalDate.now() : day)) {
            out.add(obj("enrollment_id", num(enrollment, "id", 0), "name", str(enrollment, "name")));
        }
        return ok2(obj("enrollments", out));
    }

    /** The centre's visiting days from the given day on (today without one), soonest first. */
    private Object visitingDays(Call call, JsonObject user) {
        LocalDate from = parseDate(call.query("filter.date"), Store.DATE, US_DATE);
        String search = call.query("search") == null ? "" : call.query("search").toLowerCase(Locale.ROOT);
        List<JsonObject> days = new ArrayList<>();
        for (JsonElement element : store.list("visiting_days")) {
            JsonObject day = element.getAsJsonObject();
            if (!LocalDate.parse(str(day, "date"), Store.DATE).isBefore(from == null ? LocalDate.now() : from)
                    && str(day.getAsJsonObject("location"), "name").toLowerCase(Locale.ROOT).contains(search)) {
                days.add(day);
            }
        }
        days.sort(Comparator.comparing((JsonObject o) -> str(o, "date")));
        JsonArray out = new JsonArray();
        for (JsonObject day : days) {
            out.add(obj("id", num(day, "id", 0), "date", str(day, "date"), "location", day.getAsJsonObject("location")));
        }
        return ok2(out);
    }

    private Object visitingRequests(Call call, JsonObject user) {
        JsonObject child = ownChild(user, call.query("childId"));
        JsonArray out = new JsonArray();
        List<JsonObject> requests = select(store.list("visiting_requests"), "cid", str(child, "cid"));
        for (JsonObject request : requests) {
            JsonObject day = store.find("visiting_days", "id", str(request, "day_id"));
            out.add(obj("id", num(request, "id", 0), "statusText", str(request, "status"),
                    "visitingDay", obj("date", str(day, "date"), "location", obj("name", str(day.getAsJsonObject("location"), "name")))));
        }
        return ok2(out);
    }

    /** One pending request per visiting day picked; a day that is past, unknown or asked for already is refused. */
    private Object sendVisitRequest(Call call, JsonObject user) {
        JsonObject body = call.json();
        JsonObject child = ownChild(user, str(body, "childId"));
        JsonArray ids = body.has("visitingDayIds") ? body.getAsJsonArray("visitingDayIds") : new JsonArray();
        if (ids.isEmpty()) {
            return visitRefused("Please pick at least one visiting day.");
        }
        List<JsonObject> days = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject day = store.find("visiting_days", "id", String.valueOf(id.getAsInt()));
            if (day == null || LocalDate.parse(str(day, "date"), Store.DATE).isBefore(LocalDate.now())) {
                return visitRefused("That visiting day is no longer offered.");
            }
            for (JsonObject request : select(store.list("visiting_requests"), "cid", str(child, "cid"))) {
                if (str(request, "day_id").equals(str(day, "id"))) {
                    return visitRefused(str(child, "fname") + " already has a visit request for " + str(day, "date") + ".");
                }
            }
            days.add(day);
        }
        JsonArray out = new JsonArray();
        for (JsonObject day : days) {
            String id = store.newId();
            store.list("visiting_requests").add(obj("id", id, "cid", str(child, "cid"), "day_id", str(day, "id"), "status", "pending"));
            out.add(obj("id", Integer.parseInt(id), "statusText", "pending"));
        }
        return ok2(out);
    }

    private static JsonObject visitRefused(String message) {
        return obj("success", false, "status", 400, "message", message, "data", new JsonArray(), "err_code", "400", "err_msg", message);
    }

    private Object deleteVisitingRequest(Call call, JsonObject user) {
        JsonObject request = store.find("visiting_requests", "id", call.var("id"));
        if (request == null) {
            return obj("success", false, "status", 404, "message", "Request not found.", "data", false);
        }
        ownChild(user, str(request, "cid"));
        if (!"pending".equals(str(request, "status"))) {
            return obj("success", false, "status", 409, "message", "Only pending requests can be withdrawn.", "data", false);
        }
        store.list("visiting_requests").remove(request);
        return ok2(true);
    }

    // ---- baby bulletin ----

    private JsonObject bulletinChild(JsonObject user, String cid) {
        JsonObject child = ownChild(user, cid);
        for (JsonElement shared : user.getAsJsonArray("bulletin_cids")) {
            if (shared.getAsString().equals(cid)) {
                return child;
            }
        }
        throw new Denied();
    }

    private Object bulletin(Call call, JsonObject user) {
        JsonObject child = bulletinChild(user, call.var("cid"));
        LocalDate day = parseDate(call.var("date"), Store.DATE);
        if (day == null) {
            return fail("Unknown date " + call.var("date") + ".");
        }
        JsonObject reply = ok("client_id", str(store.centre(), "client_id"), "userID", str(user, "uid"),
                "cid", str(child, "cid"), "date", day.format(Store.DATE));
        for (JsonObject bulletin : select(store.list("bulletins"), "cid", str(child, "cid"))) {
            if (day.format(Store.DATE).equals(str(bulletin, "date"))) {
                reply.add("babybulletin", bulletin);
            }
        }
        return reply;
    }

    private static final String[] BULLETIN_TIMES = {"foodtime", "drinktime", "boweltime", "diapertime", "sleepdesc", "sleepduration"};
    private static final String[] BULLETIN_TEXTS = {"fooddesc", "drinkdesc", "boweldesc", "diaperdesc"};

    private Object saveBulletin(Call call, JsonObject user) {
        JsonObject child = bulletinChild(user, call.var("cid"));
        LocalDate day = parseDate(call.var("date"), Store.DATE);
        JsonObject sent = call.json().getAsJsonObject("babybulletin");
        if (day == null || sent == null) {
            return fail("Nothing to save.");
        }
        JsonObject bulletin = null;
        for (JsonObject existing : select(store.list("bulletins"), "cid", str(child, "cid"))) {
            if (day.format(Store.DATE).equals(str(existing, "date"))) {
                bulletin = existing;
            }
        }
        if ("POST".equals(call.method) && bulletin != null) {
            return fail("A bulletin for this day already exists.");
        }
        if ("PATCH".equals(call.method) && bulletin == null) {
            return fail("There is no bulletin for this day yet.");
        }
        if (bulletin == null) {
            bulletin = obj("id", store.newId(), "cid", str(child, "cid"), "date", day.format(Store.DATE));
            store.list("bulletins").add(bulletin);
        }
        for (String field : BULLETIN_TIMES) {
            String value = str(sent, field).trim();
            // Times are sent as "yyyy-MM-dd HH:mm:ss" and read back as "HH:mm:ss".
            bulletin.addProperty(field, value.length() > 8 ? value.substring(value.length() - 8) : value);
        }
        for (String field : BULLETIN_TEXTS) {
            bulletin.addProperty(field, str(sent, field));
        }
        return ok("cid", str(child, "cid"), "date", day.format(Store.DATE), "babybulletin", bulletin);
    }

    // ---- settings ----

    private Object notificationSettings(Call call, JsonObject user) {
        return ok("err_msg", "", "client_id", str(store.centre(), "client_id"), "userID", str(user, "uid"),
                "notifications", user.get("notifications"));
    }

    private Object saveNotificationSettings(Call call, JsonObject user) {
        JsonArray sent = call.json().getAsJsonArray("notifications");
        if (sent == null) {
            return fail("No settings given.");
        }
        for (JsonElement element : sent) {
            JsonObject given = element.getAsJsonObject();
            for (JsonElement stored : user.getAsJsonArray("notifications")) {
                JsonObject setting = stored.getAsJsonObject();
                if (str(setting, "type").equals(str(given, "type"))) {
                    setting.addProperty("emails", "1".equals(str(given, "emails")) ? "1" : "0");
                    setting.addProperty("push", "1".equals(str(given, "push")) ? "1" : "0");
                }
            }
        }
        return notificationSettings(call, user);
    }

    private Object newsfeedSettings(Call call, JsonObject user) {
        return ok("err_msg", "", "client_id", str(store.centre(), "client_id"), "userID", str(user, "uid"),
                "newsfeed", user.get("newsfeed"));
    }

    private Object saveNewsfeedSettings(Call call, JsonObject user) {
        JsonArray sent = call.json().getAsJsonArray("newsfeed");
        if (sent == null) {
            return fail("No settings given.");
        }
        for (JsonElement element : sent) {
            JsonObject given = element.getAsJsonObject();
            for (JsonElement stored : user.getAsJsonArray("newsfeed")) {
                JsonObject setting = stored.getAsJsonObject();
                if (str(setting, "type").equals(str(given, "type"))) {
                    setting.addProperty("state", "1".equals(str(given, "state")) ? "1" : "0");
                }
            }
        }
        return newsfeedSettings(call, user);
    }

    private Object smsSubscribe(Call call, JsonObject user) {
        String number = str(call.json(), "endPoint").replaceAll("[\\s().-]", "");
        if (!number.matches("\\+?\\d{7,15}")) {
            return fail("Please enter a valid mobile number.");
        }
        user.addProperty("sms_endpoint", number);
        return ok("endPoint", number, "deviceType", call.var("deviceType"), "userID", str(user, "uid"));
    }

    private Object smsUnsubscribe(Call call, JsonObject user) {
        if (str(user, "sms_endpoint").isEmpty()) {
            return fail("No mobile number is subscribed.");
        }
        user.addProperty("sms_endpoint", "");
        return ok("deviceType", call.var("deviceType"), "userID", str(user, "uid"));
    }

    // ---- check-in, QR and web page keys ----

    private Object qrCode(Call call, JsonObject user) {
        String key = store.issue("qr", str(user, "uid"), null, 180);
        return ok("time_key", key);
    }

    private Object kAuth(Call call, JsonObject user) {
        String cids = call.var("cid");
        for (String cid : cids.split("~")) {
            ownChild(user, cid);
        }
        String key = store.issue("kauth", str(user, "uid"), cids, 15 * 60);
        return ok("kAuth", key, "cid", cids, "lid", str(store.centre(), "lid"), "client_id", str(store.centre(), "client_id"));
    }

    private Object questionnaire(Call call, JsonObject user) {
        ownChild(user, call.var("cid"));
        return obj("success", "true", "status", "200", "message", "OK", "data", store.list("questions"));
    }

    private Object checkinAnswers(Call call, JsonObject user) {
        JsonObject body = call.json();
        JsonObject child = ownChild(user, str(body, "cid"));
        JsonArray answers = body.getAsJsonArray("questions");
        if (answers == null || answers.size() != store.list("questions").size()) {
            return fail2(400, "Please answer every question.");
        }
        boolean clear = true;
        for (JsonElement answer : answers) {
            if (store.find("questions", "id", str(answer.getAsJsonObject(), "question_id")) == null) {
                return fail2(400, "Unknown question.");
            }
            clear &= num(answer.getAsJsonObject(), "parent_reply", 0) == 0;
        }
        store.list("checkin_answers").add(obj("cid", str(child, "cid"), "date", LocalDate.now().format(Store.DATE),
                "questions", answers, "result", clear));
        JsonObject data = obj("result", clear);
        if (!clear) {
            data.add("denied", obj("parent_instructions", str(store.centre(), "screening_instructions")));
        }
        return ok2(data);
    }

    /**
     * The parent asks staff to check these children in or out: signed, for one day, each child in
     * the other state and not asked for yet. Where the prescreening flag is set, a child is checked
     * in only after passing that day's questionnaire.
     */
    private Object checkRequest(Call call, JsonObject user, String kind) {
        JsonObject body = call.json();
        JsonArray cids = body.getAsJsonArray("cids");
        String requested = str(body, "requested_date");
        LocalDate day = requested.length() < 10 ? null : parseDate(requested.substring(0, 10), Store.DATE);
        if (cids == null || cids.isEmpty() || day == null) {
            return fail2(400, "Choose the children and the day.");
        }
        if (str(body, "signature").isEmpty()) {
            return fail2(400, "Please sign the request.");
        }
        boolean in = "checkin".equals(kind);
        for (JsonElement cid : cids) {
            JsonObject child = ownChild(user, cid.getAsString());
            String name = str(child, "fname");
            if ("1".equals(str(child, "checkin_status")) == in) {
                return fail2(400, name + (in ? " is already checked in." : " is not checked in."));
            }
            if (pendingCids(user, kind, day).contains(str(child, "cid"))) {
                return fail2(400, name + " has already been requested.");
            }
            if (in && "1".equals(str(user, "healthcheck_prescreening_flag")) && !passedScreening(str(child, "cid"), day)) {
                return fail2(400, name + " has not passed the health questionnaire.");
            }
        }
        for (JsonElement cid : cids) {
            store.list("checkin_requests").add(obj("id", store.newId(), "kind", kind, "uid", str(user, "uid"),
                    "cid", cid.getAsString(), "requested_date", requested, "signature", str(body, "signature")));
        }
        return ok2(obj("cids", cids, "requested_date", requested));
    }

    /** The children of this parent with a request of this kind for the day. */
    private Object pending(Call call, JsonObject user, String kind) {
        LocalDate day = parseDate(call.var("date"), Store.DATE);
        if (day == null) {
            return fail("Bad date.");
        }
        return ok("cids", pendingCids(user, kind, day));
    }

    private List<String> pendingCids(JsonObject user, String kind, LocalDate day) {
        List<String> cids = new ArrayList<>();
        for (JsonElement element : store.list("checkin_requests")) {
            JsonObject request = element.getAsJsonObject();
            if (kind.equals(str(request, "kind")) && str(user, "uid").equals(str(request, "uid"))
                    && str(request, "requested_date").startsWith(day.format(Store.DATE))) {
                cids.add(str(request, "cid"));
            }
        }
        return cids;
    }

    /** Whether the child's last answers of the day were all No. */
    private boolean passedScreening(String cid, LocalDate day) {
        boolean passed = false;
        for (JsonElement element : store.list("checkin_answers")) {
            JsonObject answers = element.getAsJsonObject();
            if (cid.equals(str(answers, "cid")) && day.format(Store.DATE).equals(str(answers, "date"))) {
                passed = answers.get("result").getAsBoolean();
            }
        }
        return passed;
    }

    // ---- billing: payment methods only; nothing is ever charged ----

    private JsonObject billing(JsonObject user) {
        boolean allowed = false;
        for (JsonElement cid : user.getAsJsonArray("children")) {
            allowed |= num(store.child(cid.getAsString()), "billing_perm", 0) == 1;
        }
        for (JsonElement setting : user.getAsJsonArray("settings")) {
            JsonObject s = setting.getAsJsonObject();
            if ("Billing".equals(str(s, "name")) && num(s, "status", 0) != 1) {
                allowed = false;
            }
        }
        return allowed ? user.getAsJsonObject("billing") : null;
    }

    private Object paymentMethods(Call call, JsonObject user) {
        JsonObject billing = billing(user);
        if (billing == null) {
            return fail2(400, "Online billing is not enabled for this account.");
        }
        return ok2(obj("autopay", num(billing, "autopay", 0), "incidental_charges", num(billing, "incidental_charges", 0),
                "default_source", str(billing, "default_source"),
                "sources", obj("cards", billing.get("cards"), "bank_accounts", billing.get("bank_accounts"))));
    }

    private JsonObject source(JsonObject billing, String id) {
        for (String list : new String[]{"cards", "bank_accounts"}) {
            for (JsonElement element : billing.getAsJsonArray(list)) {
                if (str(element.getAsJsonObject(), "id").equals(id)) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private Object addCard(Call call, JsonObject user) {
        JsonObject billing = billing(user);
        if (billing == null) {
            return fail2(400, "Online billing is not enabled for this account.");
        }
        String[] token = str(call.json(), "payment_token").split("_");
        if (token.length != 3 || !"tok".equals(token[0]) || !token[2].matches("\\d{4}")) {
            return fail2(400, "The card could not be read.");
        }
        String id = "card_" + store.newId();
        billing.getAsJsonArray("cards").add(obj("id", id, "object", "card",
                "brand", token[1].substring(0, 1).toUpperCase(Locale.US) + token[1].substring(1), "last4", token[2]));
        if (str(billing, "default_source").isEmpty()) {
            billing.addProperty("default_source", id);
        }
        return ok2(obj("id", id));
    }

    private Object defaultPaymentMethod(Call call, JsonObject user) {
        JsonObject billing = billing(user);
        String id = str(call.json(), "payment_id");
        if (billing == null || source(billing, id) == null) {
            return fail2(400, "Payment method not found.");
        }
        billing.addProperty("default_source", id);
        return ok2(obj("default_source", id));
    }

    private Object deletePaymentMethod(Call call, JsonObject user) {
        JsonObject billing = billing(user);
        String id = str(call.json(), "payment_id");
        JsonObject source = billing == null ? null : source(billing, id);
        if (source == null) {
            return fail2(400, "Payment method not found.");
        }
        billing.getAsJsonArray("cards").remove(source);
        billing.getAsJsonArray("bank_accounts").remove(source);
        if (id.equals(str(billing, "default_source"))) {
            JsonArray cards = billing.getAsJsonArray("cards");
            JsonArray banks = billing.getAsJsonArray("bank_accounts");
            String next = cards.size() > 0 ? str(cards.get(0).getAsJsonObject(), "id")
                    : banks.size() > 0 ? str(banks.get(0).getAsJsonObject(), "id") : "";
            billing.addProperty("default_source", next);
            if (next.isEmpty()) {
                billing.addProperty("autopay", 0);
            }
        }
        return ok2(obj("default_source", str(billing, "default_source")));
    }

    private Object paymentSettings(Call call, JsonObject user) {
        JsonObject billing = billing(user);
        if (billing == null) {
            return fail2(400, "Online billing is not enabled for this account.");
        }
        JsonObject body = call.json();
        int autopay = num(body, "autopay", 0) == 1 ? 1 : 0;
        if (autopay == 1 && str(billing, "default_source").isEmpty()) {
            return fail2(400, "Add a payment method before turning on autopay.");
        }
        billing.addProperty("autopay", autopay);
        billing.addProperty("incidental_charges", num(body, "incidental_charges", 0) == 1 ? 1 : 0);
        return obj("success", true, "status", 200, "message", "Your payment settings were saved.");
    }

    private Object setupIntent(Call call, JsonObject user) {
        if (billing(user) == null) {
            return fail2(400, "Online billing is not enabled for this account.");
        }
        String id = "seti_" + store.newId();
        String secret = store.issue("setup-intent", str(user, "uid"), id, 3600);
        store.list("setup_intents").add(obj("id", id, "uid", str(user, "uid"), "used", false));
        return ok2(obj("id", id, "clientSecret", id + "_secret_" + secret, "status", "requires_payment_method"));
    }

    private Object addBankAccount(Call call, JsonObject user) {
        JsonObject billing = billing(user);
        JsonObject body = call.json();
        String intent = str(body, "setupIntentId");
        if (billing == null) {
            return fail2(400, "Online billing is not enabled for this account.");
        }
        JsonObject setup = store.find("setup_intents", "id", intent);
        if (setup == null || !str(setup, "uid").equals(str(user, "uid")) || setup.get("used").getAsBoolean()) {
            return fail2(400, "Unknown or used setup intent.");
        }
        if (str(body, "firstName").isEmpty() || str(body, "lastName").isEmpty()) {
            return fail2(400, "Please enter the account holder's name.");
        }
        setup.addProperty("used", true);
        String id = "ba_" + store.newId();
        billing.getAsJsonArray("bank_accounts").add(obj("id", id, "object", "bank_account", "last4", "6789",
                "account_holder_name", str(body, "firstName") + " " + str(body, "lastName"), "email", str(body, "email")));
        if (str(billing, "default_source").isEmpty()) {
            billing.addProperty("default_source", id);
        }
        return ok2(obj("id", id));
    }
}
