// Part of the backend stand-in server (stubs/): the tiny HTML pages the app opens in web views
// (forms, supply requests, support), the signed-URL upload and download of files, and the small
// PNG images the seed refers to, drawn at start.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static backend.Store.obj;
import static backend.Store.str;

final class Pages {
    private static final long PAGE_KEY_SECONDS = 30 * 60;
    private static final Pattern SEED_IMAGE = Pattern.compile("files/([\\w./-]+\\.png)");

    private final Store store;

    Pages(Store store) {
        this.store = store;
    }

    void register(StandInServer s) {
        s.route("PUT", "/files/**", this::upload);
        s.route("GET", "/files/**", this::download);
        s.route("HEAD", "/files/**", this::download);
        s.route("POST", "*/childForms.php", this::formsPost);
        s.route("GET", "*/childForms.php", this::formView);
        s.route("POST", "*/childSupply.php", this::supply);
        s.route("GET", "/support", call -> support());
        s.route("POST", "/support", call -> support());
    }

    // ---- files ----

    private Object upload(Call call) {
        String path = call.var("**");
        Store.Key key = store.key("upload", call.query("sig"));
        if (key == null || !key.value.equals(path)) {
            return StandInServer.Reply.status(403, "The upload URL is not valid.");
        }
        if (call.body.length == 0 || call.body.length > 10 * 1024 * 1024) {
            return StandInServer.Reply.status(400, "The file must hold 1 byte to 10 MB.");
        }
        store.files.put(path, call.body);
        store.fileOwners.put(path, key.uid);
        return StandInServer.Reply.status(200, "");
    }

    private Object download(Call call) {
        String path = call.var("**");
        byte[] bytes = store.files.get(path);
        if (bytes == null) {
            return StandInServer.Reply.status(404, "No such file.");
        }
        String type = path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") || path.endsWith(".jpeg") ? "image/jpeg"
                : "application/octet-stream";
        return new StandInServer.Reply(200, type, bytes);
    }

    /** Draws a small image for every "files/..." name in the seed. */
    static void addSeedImages(Store store, JsonElement element) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                addSeedImages(store, entry.getValue());
            }
        } else if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                addSeedImages(store, item);
            }
        } else if (element.isJsonPrimitive()) {
            String text = element.getAsString();
            Matcher m = SEED_IMAGE.matcher(text);
            while (m.find()) {
                store.files.computeIfAbsent(m.group(1), Pages::png);
            }
        }
    }

    /** A 64 x 64 PNG: a disc on a background, both coloured from the name. */
    static byte[] png(String name) {
        int size = 64;
        int hash = name.hashCode();
        int[] back = {96 + (hash & 0x7f), 96 + ((hash >> 7) & 0x7f), 96 + ((hash >> 14) & 0x7f)};
        int[] disc = {255 - back[0] / 2, 255 - back[1] / 2, 255 - back[2] / 2};
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream zip = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < size; y++) {
                    zip.write(0);
                    for (int x = 0; x < size; x++) {
                        int dx = x - size / 2;
                        int dy = y - size / 2;
                        int[] colour = dx * dx + dy * dy < (size / 3) * (size / 3) ? disc : back;
                        zip.write(colour[0]);
                        zip.write(colour[1]);
                        zip.write(colour[2]);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(out);
            data.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(size);
            h.writeInt(size);
            h.write(new byte[]{8, 2, 0, 0, 0});
            chunk(data, "IHDR", header.toByteArray());
            chunk(data, "IDAT", raw.toByteArray());
            chunk(data, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] body) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(body);
        out.writeInt(body.length);
        out.write(name);
        out.write(body);
        out.writeInt((int) crc.getValue());
    }

    // ---- pages ----

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    private static String page(String title, String body, String onLoad) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + esc(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:12px}li{margin:8px 0}label{display:block;margin-top:10px}"
                + "input,textarea{width:100%}.done{color:#2e7d32}.todo{color:#c62828}</style>"
                + "<script>function app(){return window.Android||null;}" + onLoad + "</script>"
                + "</head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
    }

    private static String onLoad(String script) {
        return "window.onload=function(){var a=app();" + script + "};";
    }

    private Object expired() {
        return StandInServer.Reply.html(page("Session expired",
                "<p>Your session has expired. Please go back and open this page again.</p>",
                onLoad("if(a)a.loadSaveButton('0');")));
    }

    /** POST from the app (token + client_ID, CID, LID) lists the forms; POST from the page saves one. */
    private Object formsPost(Call call) {
        Map<String, String> form = call.form();
        if (form.containsKey("k")) {
            return formSave(form);
        }
        JsonObject user = store.userForToken(call.token());
        JsonObject child = user == null ? null : store.childOf(user, form.get("CID"));
        if (child == null) {
            return expired();
        }
        String key = store.issue("forms", str(user, "uid"), str(child, "cid"), PAGE_KEY_SECONDS);
        StringBuilder list = new StringBuilder("<p>Forms for " + esc(str(child, "fname")) + "</p><ul>");
        for (JsonElement element : store.list("forms")) {
            JsonObject f = element.getAsJsonObject();
            if (str(f, "cid").equals(str(child, "cid"))) {
                boolean done = "completed".equals(str(f, "status"));
                list.append("<li><a href=\"?k=").append(key).append("&amp;form=").append(esc(str(f, "id"))).append("\">")
                        .append(esc(str(f, "name"))).append("</a> <span class=\"").append(done ? "done" : "todo").append("\">")
                        .append(done ? "Completed" : "To complete").append("</span></li>");
            }
        }
        list.append("</ul>");
        return StandInServer.Reply.html(page("Forms", list.toString(), onLoad("if(a)a.loadSaveButton('2');")));
    }

    private JsonObject formFor(Store.Key key, String id) {
        JsonObject f = store.find("forms", "id", id);
        return f != null && key != null && str(f, "cid").equals(key.value) ? f : null;
    }

    /** GET ?k=..&form=.. shows one form; the app's Save button runs formClick(), its alert's OK formSave(). */
    private Object formView(Call call) {
        String k = call.query("k");
        JsonObject f = formFor(store.key("forms", k), call.query("form"));
        if (f == null) {
            return expired();
        }
        StringBuilder body = new StringBuilder("<form id=\"f\" method=\"post\" action=\"\">")
                .append("<input type=\"hidden\" name=\"k\" value=\"").append(esc(k)).append("\">")
                .append("<input type=\"hidden\" name=\"form\" value=\"").append(esc(str(f, "id"))).append("\">");
        JsonObject answers = f.getAsJsonObject("answers");
        for (JsonElement element : f.getAsJsonArray("fields")) {
            JsonObject field = element.getAsJsonObject();
            String name = esc(str(field, "name"));
            String value = esc(str(answers, str(field, "name")));
            body.append("<label>").append(esc(str(field, "label"))).append(" *");
            if ("textarea".equals(str(field, "type"))) {
                body.append("<textarea name=\"").append(name).append("\">").append(value).append("</textarea>");
            } else {
                body.append("<input type=\"text\" name=\"").append(name).append("\" value=\"").append(value).append("\">");
            }
            body.append("</label>");
        }
        body.append("</form>");
        String script = onLoad("if(a)a.loadSaveButton('1');")
                + "function formClick(){var f=document.getElementById('f');for(var i=0;i<f.elements.length;i++){"
                + "var e=f.elements[i];if(e.type!='hidden'&&!e.value.trim()){var m='Please fill in every field.';"
                + "if(app())app().signAlert(m);else alert(m);return;}}"
                + "if(app())app().showAlert('Submit this form?');else formSave();}"
                + "function formSave(){document.getElementById('f').submit();}";
        return StandInServer.Reply.html(page(str(f, "name"), body.toString(), script));
    }

    private Object formSave(Map<String, String> sent) {
        JsonObject f = formFor(store.key("forms", sent.get("k")), sent.get("form"));
        if (f == null) {
            return expired();
        }
        JsonObject answers = new JsonObject();
        for (JsonElement element : f.getAsJsonArray("fields")) {
            String name = str(element.getAsJsonObject(), "name");
            String value = sent.getOrDefault(name, "").trim();
            if (value.isEmpty()) {
                return StandInServer.Reply.html(page(str(f, "name"), "<p>Please fill in every field.</p>",
                        onLoad("if(a)a.signAlert('Please fill in every field.');")));
            }
            answers.addProperty(name, value);
        }
        f.add("answers", answers);
        f.addProperty("status", "completed");
        f.addProperty("completed_at", LocalDateTime.now().format(Store.DATE_TIME));
        return StandInServer.Reply.html(page(str(f, "name"), "<p>Thank you, the form was saved.</p>",
                onLoad("if(a)a.finishSubmit('saved');")));
    }

    /** POST kAuth=.. lists what the children need; the page's own POST (with items) records a request. */
    private Object supply(Call call) {
        Map<String, String> sent = call.form();
        Store.Key key = store.key("kauth", sent.get("kAuth"));
        if (key == null) {
            return expired();
        }
        List<String> cids = List.of(key.value.split("~"));
        if (sent.containsKey("note")) {
            JsonArray items = new JsonArray();
            for (Map.Entry<String, String> entry : sent.entrySet()) {
                if (entry.getKey().startsWith("item_")) {
                    items.add(entry.getKey().substring(5));
                }
            }
            if (items.size() == 0) {
                return StandInServer.Reply.html(page("Supplies", "<p>Please tick at least one item.</p>",
                        onLoad("if(a)a.signAlert('Please tick at least one item.');")));
            }
            store.list("supply_requests").add(obj("uid", key.uid, "cids", key.value, "items", items,
                    "note", sent.get("note"), "date", LocalDateTime.now().format(Store.DATE_TIME)));
            return StandInServer.Reply.html(page("Supplies", "<p>Thank you, the centre has your answer.</p>",
                    onLoad("if(a)a.finishSubmit('saved');")));
        }
        StringBuilder body = new StringBuilder("<form id=\"f\" method=\"post\" action=\"\">")
                .append("<input type=\"hidden\" name=\"kAuth\" value=\"").append(esc(sent.get("kAuth"))).append("\">");
        int count = 0;
        for (JsonElement element : store.list("supplies")) {
            JsonObject item = element.getAsJsonObject();
            if (cids.contains(str(item, "cid"))) {
                JsonObject child = store.child(str(item, "cid"));
                body.append("<label><input type=\"checkbox\" style=\"width:auto\" name=\"item_").append(esc(str(item, "id")))
                        .append("\"> ").append(esc(str(child, "fname"))).append(": ").append(esc(str(item, "item")))
                        .append(" (").append(esc(str(item, "note"))).append(")</label>");
                count++;
            }
        }
        if (count == 0) {
            body.append("<p>Nothing is needed at the moment.</p>");
        }
        body.append("<label>Note for the centre<textarea name=\"note\"></textarea></label></form>");
        String script = onLoad("if(a)a.loadSaveButton('" + (count == 0 ? "2" : "1") + "');")
                + "function formClick(){if(!document.querySelector('input[type=checkbox]:checked')){"
                + "var m='Please tick at least one item.';if(app())app().signAlert(m);else alert(m);return;}"
                + "if(app())app().showAlert('Send this to the centre?');else formSave();}"
                + "function formSave(){document.getElementById('f').submit();}";
        return StandInServer.Reply.html(page("Supplies", body.toString(), script));
    }

    private Object support() {
        JsonObject centre = store.centre();
        return StandInServer.Reply.html(page("Support",
                "<p>" + esc(str(centre, "name")) + "</p><p>" + esc(str(centre, "address")) + "</p>"
                        + "<p>Phone: " + esc(str(centre, "phone")) + "</p><p>Email: " + esc(str(centre, "email")) + "</p>"
                        + "<p>Opening hours: " + esc(str(centre, "hours")) + "</p>", ""));
    }
}
