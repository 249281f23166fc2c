// Stand-in for the app's backend server (not the real one): a small in-memory server on the address that stubs/hosts gives the backend's name (127.0.0.1); it answers the app's web services over HTTPS alone, on port 443, with the test certificate that the build makes in target/backend-tls.p12, and serves the media named in stubs/content.json over HTTP on port 80.
package com.sollevik.stubs;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONObject;

public class BackendServer {

    private static HttpServer server;
    private static JSONObject content;
    private static final Map<String, byte[]> media = new HashMap<>();            // URL path -> bytes
    private static final Map<String, JSONObject> lastRequests = new HashMap<>(); // service -> parameters
    private static final Map<String, byte[]> audio = new HashMap<>();            // user id -> uploaded file
    private static final Map<String, JSONObject> users = new LinkedHashMap<>();  // user id -> user
    private static final Map<String, JSONObject> notes = new LinkedHashMap<>();  // note id -> note
    private static final Map<String, JSONObject> schedules = new LinkedHashMap<>(); // schedule id -> schedule
    private static final Map<String, Set<String>> seen = new HashMap<>();        // user id -> fetched items
    private static int nextUser = 1, nextNote = 1, nextSchedule = 1;

    /** Starts the server once; later calls do nothing. */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            File file = new File("stubs/content.json");
            InputStream in = file.exists() ? new FileInputStream(file)
                    : BackendServer.class.getResourceAsStream("/content.json");
            content = new JSONObject(new String(readAll(in), UTF_8));
            collectMedia(content);
            InetAddress address = InetAddress.getByName("www.voicecoach-backend.example");
            HttpServer s = HttpServer.create(new InetSocketAddress(address, 80), 0);
            HttpsServer tls = HttpsServer.create(new InetSocketAddress(address, 443), 0);
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream k = new FileInputStream("target/backend-tls.p12")) {
                keys.load(k, "stand-in".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, "stand-in".toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            tls.setHttpsConfigurator(new HttpsConfigurator(ssl));
            for (HttpServer one : new HttpServer[] {s, tls}) {
                one.createContext("/", BackendServer::handle);
                one.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "backend-stand-in");
                    t.setDaemon(true);
                    return t;
                }));
                // the dispatcher thread takes its daemon flag from the thread that starts the server
                Thread starter = new Thread(one::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
            }
            server = s;
        } catch (Exception e) {
            throw new RuntimeException("Backend stand-in could not start", e);
        }
    }

    /** The parameters of the last request to /web_services/<service>, or null. */
    public static synchronized JSONObject lastRequest(String service) {
        return lastRequests.get(service);
    }

    /** The bytes of the last file this user uploaded via upload_recording, or null. */
    public static synchronized byte[] uploadedAudio(String userId) {
        return audio.get(userId);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/web_services/") && ex instanceof HttpsExchange) { // services over HTTPS only
                byte[] body = readAll(ex.getRequestBody());
                JSONObject reply = service(path.substring("/web_services/".length()),
                        ex.getRequestHeaders().getFirst("Content-Type"), body);
                if (reply == null) {
                    send(ex, 404, "text/plain", "Unknown service".getBytes(UTF_8));
                } else {
                    send(ex, 200, "application/json; charset=utf-8",
                            new JSONObject().put("response", reply).toString().getBytes(UTF_8));
                }
            } else if (media.containsKey(path)) {
                send(ex, 200, contentType(path), media.get(path));
            } else {
                send(ex, 404, "text/plain", "Not found".getBytes(UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private static synchronized JSONObject service(String name, String type, byte[] body) throws Exception {
        Map<String, byte[]> files = new HashMap<>();
        JSONObject p = type != null && type.startsWith("multipart/form-data") ? multipart(type, body, files)
                : new JSONObject(body.length == 0 ? "{}" : new String(body, UTF_8));
        lastRequests.put(name, p);
        String uid = p.optString("user_id");
        switch (name) {
            case "register": return register(p);
            case "login": return login(p);
            case "forgot_password":
                return emailKnown(p.optString("email")) != null
                        ? ok().put("msg", "Your password has been sent to your email")
                        : fail().put("msg", "Email address not found");
            case "badgecounts": return badgeCounts(uid);
            case "livestream_link":
                return ok().put("msg", "Live stream link").put("link", content.optString("live_link"));
            case "announcements":
                markSeen(uid, "a", content.getJSONArray("announcements"));
                return ok().put("AnnouncementsList", content.getJSONArray("announcements"));
            case "notifications":
                markSeen(uid, "n", content.getJSONArray("notifications"));
                return ok().put("notifications", content.getJSONArray("notifications"));
            case "home": return ok().put("VideoList", list("home", p.optString("type")));
            case "mt_programs": return ok().put("data", content.getJSONArray("mt_programs"));
            case "mentalDetail": return ok().put("VideoList", list("mental_detail", p.optString("id")));
            case "library": return ok().put("List", list("library", p.optString("type")));
            case "getNotes": {
                JSONArray list = new JSONArray();
                for (JSONObject n : notes.values()) {
                    if (n.getString("user_id").equals(uid)) {
                        list.put(new JSONObject().put("id", n.get("id")).put("note", n.get("note")).put("date", n.get("date")));
                    }
                }
                return ok().put("Notes", list);
            }
            case "addNotes": {
                String id = String.valueOf(nextNote++);
                notes.put(id, new JSONObject().put("id", id).put("user_id", uid)
                        .put("note", p.optString("notes")).put("date", now()));
                return ok().put("msg", "Note uploaded successfully");
            }
            case "uploadNotes": {
                JSONObject n = owned(notes, p.optString("note_id"), uid);
                if (n == null) {
                    return fail().put("msg", "Note not found");
                }
                n.put("note", p.optString("notes")).put("date", now());
                return ok().put("msg", "Note updated successfully");
            }
            case "deleteNote":
                if (owned(notes, p.optString("note_id"), uid) == null) {
                    return fail().put("msg", "Note not found");
                }
                notes.remove(p.optString("note_id"));
                return ok().put("msg", "Note deleted successfully");
            case "add_schedule_days": {
                String id = String.valueOf(nextSchedule++);
                schedules.put(id, schedule(p).put("id", id));
                return ok().put("schedule_id", id).put("msg", "Schedule added successfully");
            }
            case "update_schedule_days":
                if (owned(schedules, p.optString("id"), uid) == null) {
                    return fail().put("msg", "Schedule not found");
                }
                schedules.put(p.optString("id"), schedule(p).put("id", p.optString("id")));
                return ok().put("msg", "Schedule updated successfully");
            case "delete_schedule":
                if (owned(schedules, p.optString("id"), uid) == null) {
                    return fail().put("msg", "Schedule not found");
                }
                schedules.remove(p.optString("id"));
                return ok().put("msg", "Schedule deleted successfully");
            case "in_app_purchage_android": return purchase(p);
            case "upload_recording":
                if (files.containsKey("audio_file")) {
                    audio.put(uid, files.get("audio_file"));
                }
                return ok().put("msg", "Audio uploaded successfully");
            default: return null;
        }
    }

    private static JSONObject register(JSONObject p) throws Exception {
        if (emailKnown(p.optString("email")) != null) {
            return fail().put("error", "Email already exists");
        }
        String id = String.valueOf(nextUser++);
        users.put(id, new JSONObject().put("user_id", id).put("firstname", p.optString("firstname"))
                .put("lastname", p.optString("lastname")).put("email", p.optString("email"))
                .put("password", p.optString("password")).put("user_type", "normal")
                .put("is_admin_paid", "0").put("is_purchased", "0")
                .put("transaction_id", "").put("expire_date", ""));
        return ok().put("user_id", id).put("user_type", "normal");
    }

    private static JSONObject login(JSONObject p) throws Exception {
        JSONObject u = emailKnown(p.optString("email"));
        if (u == null || !u.getString("password").equals(p.optString("password"))) {
            return fail().put("msg", "Invalid email or password");
        }
        return ok().put("user_id", u.get("user_id")).put("msg", "Login successful")
                .put("username", u.getString("firstname") + " " + u.getString("lastname"))
                .put("getpass", u.get("password")).put("user_type", u.get("user_type"))
                .put("expire_date", u.get("expire_date")).put("transaction_id", u.get("transaction_id"))
                .put("is_admin_paid", u.get("is_admin_paid")).put("is_purchased", u.get("is_purchased"));
    }

    private static JSONObject purchase(JSONObject p) throws Exception {
        JSONObject u = users.get(p.optString("userID"));
        if (u == null) {
            return fail().put("msg", "User not found");
        }
        long time;
        try {
            time = Long.parseLong(p.optString("transaction_date")); // purchase time in milliseconds
        } catch (NumberFormatException e) {
            time = System.currentTimeMillis();
        }
        String expire = Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate().plusYears(1).toString();
        u.put("is_purchased", "1").put("transaction_id", p.optString("transaction_id"))
                .put("plan", p.optString("plan")).put("expire_date", expire);
        return ok().put("msg", "Purchase saved successfully");
    }

    private static JSONObject badgeCounts(String uid) throws Exception {
        Set<String> s = seen(uid);
        return ok().put("livestream_badge_count", content.optString("live_link").isEmpty() ? "0" : "1")
                .put("annoucement_badge_count", unseen(s, "a", content.getJSONArray("announcements")))
                .put("notification_badge_count", unseen(s, "n", content.getJSONArray("notifications")));
    }

    // ---- helpers ----

    private static JSONObject ok() throws Exception {
        return new JSONObject().put("message", "success");
    }

    private static JSONObject fail() throws Exception {
        return new JSONObject().put("message", "failure");
    }

    private static JSONObject emailKnown(String email) throws Exception {
        for (JSONObject u : users.values()) {
            if (u.getString("email").equalsIgnoreCase(email)) {
                return u;
            }
        }
        return null;
    }

    /** The record with this id if it belongs to the user, else null. */
    private static JSONObject owned(Map<String, JSONObject> records, String id, String uid) throws Exception {
        JSONObject r = records.get(id);
        return r != null && r.getString("user_id").equals(uid) ? r : null;
    }

    private static JSONObject schedule(JSONObject p) throws Exception {
        JSONObject s = new JSONObject();
        for (String key : new String[] {"user_id", "cron_time", "memo", "email_notification", "app_notification"}) {
            s.put(key, p.optString(key));
        }
        return s;
    }

    /** The list content[section][key], or an empty list. */
    private static JSONArray list(String section, String key) throws Exception {
        JSONArray a = content.getJSONObject(section).optJSONArray(key);
        return a != null ? a : new JSONArray();
    }

    private static Set<String> seen(String uid) {
        return seen.computeIfAbsent(uid, k -> new HashSet<>());
    }

    private static void markSeen(String uid, String prefix, JSONArray items) throws Exception {
        for (int i = 0; i < items.length(); i++) {
            seen(uid).add(prefix + items.getJSONObject(i).getString("id"));
        }
    }

    private static String unseen(Set<String> s, String prefix, JSONArray items) throws Exception {
        int count = 0;
        for (int i = 0; i < items.length(); i++) {
            if (!s.contains(prefix + items.getJSONObject(i).getString("id"))) {
                count++;
            }
        }
        return String.valueOf(count);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Parses a multipart/form-data body: text fields are returned, file parts go into files. */
    private static JSONObject multipart(String type, byte[] body, Map<String, byte[]> files) throws Exception {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!m.find()) {
            throw new IOException("No boundary in " + type);
        }
        byte[] delim = ("\r\n--" + m.group(1)).getBytes(ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(ISO_8859_1);
        byte[] b = new byte[body.length + 2]; // a leading CRLF makes the first delimiter look like the others
        b[0] = '\r';
        b[1] = '\n';
        System.arraycopy(body, 0, b, 2, body.length);
        JSONObject fields = new JSONObject();
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') {
                break; // closing delimiter
            }
            int headerEnd = indexOf(b, blank, start);
            int next = headerEnd < 0 ? -1 : indexOf(b, delim, headerEnd + 4);
            if (next < 0) {
                break;
            }
            String headers = new String(b, start, headerEnd - start, UTF_8);
            byte[] data = Arrays.copyOfRange(b, headerEnd + 4, next);
            String name = attribute(headers, "name");
            if (attribute(headers, "filename") != null) {
                files.put(name, data);
            } else if (name != null) {
                fields.put(name, new String(data, UTF_8));
            }
            pos = next;
        }
        return fields;
    }

    private static String attribute(String headers, String key) {
        Matcher m = Pattern.compile(";\\s*" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Registers tiny made-up bytes for every file URL (not bare folders) found in the content. */
    private static void collectMedia(Object node) throws Exception {
        if (node instanceof JSONObject o) {
            for (Iterator<String> keys = o.keys(); keys.hasNext();) {
                collectMedia(o.get(keys.next()));
            }
        } else if (node instanceof JSONArray a) {
            for (int i = 0; i < a.length(); i++) {
                collectMedia(a.get(i));
            }
        } else if (node instanceof String s && s.startsWith("http://") && !s.endsWith("/")) {
            String path = URI.create(s).getPath();
            media.put(path, fakeFile(path));
        }
    }

    private static byte[] fakeFile(String path) throws IOException {
        if (path.endsWith(".png")) {
            BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            Color colour = new Color(path.hashCode() & 0xffffff);
            for (int x = 0; x < 16; x++) {
                for (int y = 0; y < 16; y++) {
                    image.setRGB(x, y, colour.getRGB());
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        }
        String text;
        if (path.endsWith(".pdf")) {
            text = "%PDF-1.4\n% stand-in " + path + "\n%%EOF\n";
        } else if (path.endsWith(".mp3")) {
            text = "ID3 stand-in " + path;
        } else if (path.endsWith(".mp4")) {
            text = "\0\0\0\u0018ftypmp42 stand-in " + path;
        } else {
            text = "<html><body><h1>Stand-in page</h1><p>" + path + "</p></body></html>";
        }
        return text.getBytes(ISO_8859_1);
    }

    private static String contentType(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".pdf")) return "application/pdf";
        if (path.endsWith(".mp3")) return "audio/mpeg";
        if (path.endsWith(".mp4")) return "video/mp4";
        return "text/html; charset=utf-8";
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean noBody = data.length == 0 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, noBody ? -1 : data.length);
        if (!noBody) {
            ex.getResponseBody().write(data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (in) {
            return in.readAllBytes();
        }
    }
}
