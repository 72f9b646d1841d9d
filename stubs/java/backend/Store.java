// Part of the backend stand-in server (stubs/): the whole state in memory, loaded from the seed
// (backend/seed.json on the class path), plus sessions, short-lived keys and stored files. The
// server calls every handler while holding this object's lock.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final long SESSION_SECONDS = 12 * 3600;

    /** "@-2d", "@+1d 08:15" or "@3d|MM/dd/yyyy": a day relative to the day the seed is loaded. */
    private static final Pattern RELATIVE_DATE =
            Pattern.compile("^@([+-]?\\d+)d(?: (\\d{1,2}:\\d{2}(?::\\d{2})?))?(?:\\|(.+))?$");

    /** A session, a page key, a QR key or an upload signature, each bound to one user. */
    static final class Key {
        final String kind;
        final String uid;
        final String value;
        final long expires;

        Key(String kind, String uid, String value, long expires) {
            this.kind = kind;
            this.uid = uid;
            this.value = value;
            this.expires = expires;
        }
    }

    final JsonObject data;
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileOwners = new HashMap<>();
    private final Map<String, Key> keys = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 50000;

    private Store(JsonObject data) {
        this.data = data;
        for (JsonElement user : data.getAsJsonArray("users")) {
            JsonObject u = user.getAsJsonObject();
            u.addProperty("password", sha256(u.get("password").getAsString()));
        }
    }

    static Store fromSeed() throws IOException {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("backend/seed.json")) {
            if (in == null) {
                throw new IOException("backend/seed.json is not on the class path");
            }
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            resolveDates(seed, LocalDate.now());
            Store store = new Store(seed);
            Pages.addSeedImages(store, seed);
            return store;
        }
    }

    private static JsonElement resolveDates(JsonElement element, LocalDate today) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                entry.setValue(resolveDates(entry.getValue(), today));
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, resolveDates(array.get(i), today));
            }
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            Matcher m = RELATIVE_DATE.matcher(element.getAsString());
            if (m.matches()) {
                LocalDate day = today.plusDays(Long.parseLong(m.group(1).replace("+", "")));
                if (m.group(2) == null) {
                    return new JsonPrimitive(day.format(m.group(3) == null ? DATE : DateTimeFormatter.ofPattern(m.group(3))));
                }
                String time = m.group(2).length() <= 5 ? m.group(2) + ":00" : m.group(2);
                LocalDateTime at = LocalDateTime.of(day, LocalTime.parse(time.length() == 7 ? "0" + time : time));
                return new JsonPrimitive(at.format(m.group(3) == null ? DATE_TIME : DateTimeFormatter.ofPattern(m.group(3))));
            }
        }
        return element;
    }

    // ---- sign-in and keys ----

    /** The user whose email and password match, or null. */
    JsonObject checkLogin(String email, String password) {
        if (email == null || password == null) {
            return null;
        }
        byte[] given = sha256(password).getBytes(StandardCharsets.UTF_8);
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (str(user, "email").equalsIgnoreCase(email.trim())
                    && MessageDigest.isEqual(given, str(user, "password").getBytes(StandardCharsets.UTF_8))) {
                return user;
            }
        }
        return null;
    }

    String issue(String kind, String uid, String value, long seconds) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String token = HexFormat.of().formatHex(bytes);
        keys.put(token, new Key(kind, uid, value, System.currentTimeMillis() + seconds * 1000));
        return token;
    }

    /** The live key of this kind, or null when unknown or expired. */
    Key key(String kind, String token) {
        if (token == null) {
            return null;
        }
        Key key = keys.get(token);
        if (key == null || !key.kind.equals(kind)) {
            return null;
        }
        if (key.expires < System.currentTimeMillis()) {
            keys.remove(token);
            return null;
        }
        return key;
    }

    /** The user of a live session token, or null. */
    JsonObject userForToken(String token) {
        Key key = key("session", token);
        return key == null ? null : user(key.uid);
    }

    void dropExpiredKeys() {
        long now = System.currentTimeMillis();
        for (Iterator<Key> it = keys.values().iterator(); it.hasNext(); ) {
            if (it.next().expires < now) {
                it.remove();
            }
        }
    }

    // ---- lookups ----

    String newId() {
        return String.valueOf(++nextId);
    }

    JsonArray list(String name) {
        JsonArray array = data.getAsJsonArray(name);
        if (array == null) {
            array = new JsonArray();
            data.add(name, array);
        }
        return array;
    }

    JsonObject find(String list, String key, String value) {
        for (JsonElement element : list(list)) {
            if (value != null && value.equals(str(element.getAsJsonObject(), key))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject user(String uid) {
        return find("users", "uid", uid);
    }

    JsonObject child(String cid) {
        return find("children", "cid", cid);
    }

    JsonObject room(String rid) {
        return find("rooms", "id", rid);
    }

    JsonObject centre() {
        return data.getAsJsonObject("centre");
    }

    /** The child if it is one of this user's children, else null. */
    JsonObject childOf(JsonObject user, String cid) {
        for (JsonElement own : user.getAsJsonArray("children")) {
            if (own.getAsString().equals(cid)) {
                return child(cid);
            }
        }
        return null;
    }

    // ---- small JSON helpers ----

    /** The value as text ("" when missing or null); numbers and booleans give their text. */
    static String str(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    static int num(JsonObject object, String key, int fallback) {
        try {
            return (int) Double.parseDouble(str(object, key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static JsonObject obj(Object... keyValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            object.add((String) keyValues[i], GSON.toJsonTree(keyValues[i + 1]));
        }
        return object;
    }

    static String sha256(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(digest.digest(("stand-in:" + text).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
