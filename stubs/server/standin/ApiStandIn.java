/*
 * handle serves img/ paths from the data folder, echoes on each page/ path what was last posted
 * there, and passes any other path, minus an api/ or api/mobile/ prefix, to api under the instance
 * lock. api dispatches on that endpoint name to a code and result pair; answer wraps it, or sends
 * a plain 404 when the result is null, and a RuntimeException becomes a 500. Body parameters
 * override query parameters of the same name. One counter numbers tokens, pages, coupons and
 * registrations; sessions, redemptions, device tokens, companion sharing and read flags are kept
 * in memory, not written back to the file.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Stand-in for the app's API server (the real one can't be had here): an HTTP server on 127.0.0.1
 * that answers every endpoint the app calls from the data in stubs/server/api-data.json, in the
 * server's envelope {response_code, response_msg, result}. The result goes out as a JSON string so
 * the app reads every value exactly. Logins open sessions; a token without a session gets 5103.
 * Run alone: java -cp <test classpath> standin.ApiStandIn [port] (0 or none = a free port).
 */
public final class ApiStandIn {
    private static final Gson GSON = new Gson();
    private static ApiStandIn shared;

    private final HttpServer server;
    private final JsonObject data;
    private final Path dir;
    /** token -> account of each open session. */
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, String> deviceTokens = new LinkedHashMap<>();
    private final Map<String, String> languages = new HashMap<>();
    private final Map<String, JsonObject> redeemed = new HashMap<>();
    /** What was posted to each page the stand-in handed out, keyed by the page path. */
    private final Map<String, String> posted = new HashMap<>();
    private int counter;

    public ApiStandIn(int port) throws IOException {
        dir = Paths.get(System.getProperty("standin.dir", "stubs/server"));
        try (Reader reader = Files.newBufferedReader(dir.resolve("api-data.json"))) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * One stand-in per JVM, started on first use on the port of the app.api.baseUrl setting (or,
     * when that is taken or unset, a free one, which the setting then names), so ApiClient talks to it.
     */
    public static synchronized ApiStandIn shared() throws IOException {
        if (shared == null) {
            String url = System.getProperty("app.api.baseUrl", "");
            try {
                shared = new ApiStandIn(url.startsWith("http://127.0.0.1:") ? java.net.URI.create(url).getPort() : 0);
            } catch (java.net.BindException e) {
                // The port is taken (another test run): a free one, which the setting then names.
                shared = new ApiStandIn(0);
            }
            System.setProperty("app.api.baseUrl", shared.baseUrl());
        }
        return shared;
    }

    public static void main(String[] args) throws IOException {
        ApiStandIn standIn = new ApiStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("API stand-in at " + standIn.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public JsonObject config() {
        return data.getAsJsonObject("config");
    }

    public String postedTo(String page) {
        return posted.get(page);
    }

    public String deviceToken(String token) {
        return deviceTokens.get(token);
    }

    /** Ends every session, so the tokens handed out so far get 5103. */
    public synchronized void expireSessions() {
        sessions.clear();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1).trim();
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String body = read(exchange.getRequestBody());
        parse(body, params);
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        try {
            if (path.startsWith("img/")) {
                send(exchange, 200, "image/png", Files.readAllBytes(dir.resolve(path)));
            } else if (path.startsWith("page/")) {
                if (!body.isEmpty()) {
                    posted.put(path, (auth == null ? "" : "Authorization: " + auth + "\n") + body);
                }
                String html = "<html><body><h1>" + path + "</h1><pre>" + (posted.containsKey(path) ? posted.get(path) : "") + "</pre></body></html>";
                send(exchange, 200, "text/html", html.getBytes(StandardCharsets.UTF_8));
            } else {
                synchronized (this) {
                    answer(exchange, api(path.replaceFirst("^api/(mobile/)?", ""), params, auth));
                }
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The envelope: a code and its result. */
    private static Object[] reply(int code, Object result) {
        return new Object[]{code, result};
    }

    private Object[] api(String endpoint, Map<String, String> p, String auth) {
        JsonObject member = auth == null ? null : sessions.get(auth);
        boolean expired = auth != null && !auth.isEmpty() && member == null && !isAuthKey(auth);
        switch (endpoint) {
            case "account/login":
                return login(p.get("email"), p.get("password"));
            case "account/register":
                return reply(200, page("register"));
            case "account/forgot_password":
                return reply(200, page("forgot-password"));
            case "account/insert_token": {
                deviceTokens.put(p.get("token"), member == null ? "" : member.get("userId").getAsString());
                JsonObject out = new JsonObject();
                out.addProperty("token_id", deviceTokens.size());
                out.addProperty("token", p.get("token"));
                return reply(200, out);
            }
            case "account/remove_token":
                if (expired) return reply(5103, "Token expired");
                sessions.remove(auth);
                return reply(200, new JsonObject());
            case "account/change_language":
                if (expired) return reply(5103, "Token expired");
                if (member != null) languages.put(member.get("userId").getAsString(), p.get("lang"));
                return reply(200, new JsonObject());
            case "home/statics_link":
                return reply(200, staticLinks());
            case "campaign/get_splash_page_v2":
                return splash();
            case "flight/get_active_route_v2":
                return reply(200, data.get("countries"));
            case "flight/encoded":
                return reply(200, page(p.get("type"), p.get("a_data")));
            case "flight/checkin":
                return reply(200, page("checkin", "reservation_number=" + p.get("reservation_number") + "&lastname=" + p.get("lastname")));
            case "flight/decoded": {
                JsonObject registered = new JsonObject();
                registered.addProperty("customerid", 2000 + ++counter);
                registered.addProperty("authkey", "AK-NEW-" + counter);
                JsonObject out = new JsonObject();
                out.addProperty("key", registered.toString());
                return reply(200, out);
            }
            case "flight/checkin_air_transport": {
                JsonObject out = new JsonObject();
                out.addProperty("img", abs(data.get("regulation_img").getAsString()));
                return reply(200, out);
            }
            case "booking/get_booking":
                if (expired) return reply(5103, "Token expired");
                return bookings(p.get("customer_id"));
            case "booking/get_companion":
                return companions(p.get("reservation_number"));
            case "booking/verify_companion":
                return verify(p);
            case "privilege/get_list":
                return privileges(p, null, null);
            case "privilege/get_nearby":
                return privileges(p, p.get("destination_lat"), p.get("destination_long"));
            case "privilege/nearby_booking": {
                JsonObject out = new JsonObject();
                out.add("lists", allPrivileges());
                return reply(200, out);
            }
            case "privilege/detail":
                return detail(p.get("privilege_id"));
            case "privilege/redeem":
                return redeem(auth, p.get("privilege_id"));
            case "location/get_province_and_business":
                return provinces(p.get("keyword"));
            case "campaign/get_campaign":
                return reply(200, absolute(data.getAsJsonArray("campaigns"), "full_img", "large_img"));
            case "campaign/get_by_id":
                return campaign(p.get("id"));
            case "campaign/get_offer_campaign":
                return offers(p.get("campaign_id"));
            case "campaign/get_offer":
                return offers(null);
            case "campaign/get_special_highlight":
                return reply(200, absolute(data.getAsJsonArray("highlights"), "eh2", "content"));
            case "campaign/get_pr_banner":
                return reply(200, absolute(data.getAsJsonArray("banners"), "url"));
            case "notification/get_list":
                return notifications(member, p);
            case "notification/update_read":
                return markRead(member, p.get("id"));
            default:
                return new Object[]{404, null};
        }
    }

    private boolean isAuthKey(String auth) {
        for (JsonElement account : data.getAsJsonArray("accounts")) {
            if (auth.equals(account.getAsJsonObject().get("AuthKey").getAsString())) return true;
        }
        return false;
    }

    private Object[] login(String email, String password) {
        for (JsonElement element : data.getAsJsonArray("accounts")) {
            JsonObject account = element.getAsJsonObject();
            if (!account.get("email").getAsString().equalsIgnoreCase(String.valueOf(email))) continue;
            if (!account.get("password").getAsString().equals(password) || account.get("locked").getAsBoolean()) {
                return reply(6001, error(account.get("locked").getAsBoolean() ? 423 : 400, email));
            }
            JsonObject out = account.deepCopy();
            out.remove("password");
            out.remove("locked");
            String token = "T" + account.get("userId").getAsString() + "-" + ++counter;
            out.addProperty("token", token);
            out.addProperty("email", account.get("email").getAsString());
            sessions.put(token, account);
            return reply(200, out);
        }
        return reply(6001, error(404, email));
    }

    private static JsonObject error(int code, String email) {
        JsonObject out = new JsonObject();
        out.addProperty("Message", code == 404 ? "Member not found" : code == 423 ? "Account locked" : "Wrong password");
        out.addProperty("ErrorCode", code);
        out.addProperty("email", email);
        return out;
    }

    private JsonObject page(String name) {
        return page(name, null);
    }

    /** A page of the stand-in that shows what was posted to it, with the key the app posts back. */
    private JsonObject page(String name, String request) {
        String path = "page/" + name + "-" + ++counter;
        if (request != null) posted.put(path, request);
        JsonObject out = new JsonObject();
        out.addProperty("url", abs(path));
        out.addProperty("authorization", "auth-" + counter);
        out.addProperty("key", "key-" + counter);
        return out;
    }

    private JsonObject staticLinks() {
        JsonObject links = data.getAsJsonObject("static_links");
        JsonObject out = new JsonObject();
        out.add("escaper", lang(links, "escaper"));
        out.add("a_faq", lang(links, "faq"));
        JsonObject travel = new JsonObject();
        for (String key : new String[]{"agoda", "insurance", "car_rental", "e_visa", "flight_pass"}) travel.add(key, lang(links, key));
        out.add("a_travel", travel);
        JsonObject contact = new JsonObject();
        contact.add("live_chat", lang(links, "live_chat"));
        contact.add("feedback", lang(links, "feedback"));
        for (String key : new String[]{"line", "facebook", "twitter", "instagram", "youtube"}) contact.addProperty(key, abs(links.get(key).getAsString()));
        out.add("a_contact", contact);
        JsonObject other = new JsonObject();
        other.add("term_condition", lang(links, "terms"));
        other.add("complementary", lang(links, "complementary"));
        other.add("baggage_policy", lang(links, "baggage"));
        other.add("royal_orchid_plus", lang(links, "royal_orchid_plus"));
        other.add("reservation_plus", lang(links, "reservation"));
        other.add("privacy_policy", lang(links, "privacy"));
        out.add("a_other", other);
        return out;
    }

    private JsonObject lang(JsonObject links, String key) {
        JsonObject out = new JsonObject();
        String url = abs(links.get(key).getAsString());
        out.addProperty("eng", url + "?lang=en");
        out.addProperty("thai", url + "?lang=th");
        out.addProperty("simplifiedChinese", url + "?lang=zh");
        out.addProperty("traditionalChinese", url + "?lang=tw");
        return out;
    }

    /** Nothing to show unless a gate or a splash image is set in the config. */
    private Object[] splash() {
        JsonObject config = config();
        boolean force = config.get("force_update").getAsBoolean();
        boolean freeze = config.get("freeze").getAsBoolean();
        if (!force && !freeze && !config.has("show_splash")) return reply(200, new JsonArray());
        JsonObject out = new JsonObject();
        out.addProperty("id", "1");
        out.addProperty("title", freeze ? "Closed for maintenance" : "Welcome");
        out.addProperty("mobile_img", abs(config.get("splash_img").getAsString()));
        out.addProperty("desktop_img", abs(config.get("splash_img").getAsString()));
        out.addProperty("version_android", force ? bump(config.get("version_android").getAsString()) : config.get("version_android").getAsString());
        out.addProperty("version", "");
        out.addProperty("type", freeze ? "freeze_app" : "splashpage");
        return reply(200, out);
    }

    /** The next minor version after the app's, so the app sees a newer release. */
    private static String bump(String version) {
        String[] parts = version.split("\\.");
        parts[parts.length - 1] = String.valueOf(Integer.parseInt(parts[parts.length - 1]) + 1);
        return String.join(".", parts);
    }

    private Object[] bookings(String customerId) {
        JsonArray upcoming = new JsonArray();
        JsonArray history = new JsonArray();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("GMT+07:00"));
        for (JsonElement element : data.getAsJsonArray("bookings")) {
            JsonObject booking = element.getAsJsonObject();
            if (!booking.get("userId").getAsString().equals(customerId)) continue;
            long days = booking.get("days_from_today").getAsLong();
            JsonObject flight = new JsonObject();
            for (String key : new String[]{"reservation_number", "flight_number", "origin", "destination", "is_shareable"}) flight.add(key, booking.get(key));
            flight.addProperty("departure_date_time", format.format(new Date(System.currentTimeMillis() + days * 86400000L)));
            flight.addProperty("datetime_booking", format.format(new Date(System.currentTimeMillis() + (days - 30) * 86400000L)));
            flight.addProperty("passenger_refund", "0");
            (days >= 0 ? upcoming : history).add(flight);
        }
        JsonObject out = new JsonObject();
        out.add("a_upcomming", upcoming);
        out.add("a_history", history);
        return reply(200, out);
    }

    private JsonObject booking(String reservation) {
        for (JsonElement element : data.getAsJsonArray("bookings")) {
            if (element.getAsJsonObject().get("reservation_number").getAsString().equals(reservation)) return element.getAsJsonObject();
        }
        return null;
    }

    private Object[] companions(String reservation) {
        JsonObject booking = booking(reservation);
        if (booking == null) return reply(404, "Booking not found");
        JsonArray out = new JsonArray();
        for (JsonElement element : booking.getAsJsonArray("passengers")) {
            JsonObject passenger = element.getAsJsonObject().deepCopy();
            passenger.remove("email");
            out.add(passenger);
        }
        return reply(200, out);
    }

    private Object[] verify(Map<String, String> p) {
        JsonObject booking = booking(p.get("reservation_number"));
        if (booking == null) return reply(404, "Booking not found");
        for (JsonElement element : booking.getAsJsonArray("passengers")) {
            JsonObject passenger = element.getAsJsonObject();
            if (passenger.get("firstname").getAsString().equalsIgnoreCase(p.get("firstname"))
                    && passenger.get("lastname").getAsString().equalsIgnoreCase(p.get("lastname"))
                    && passenger.get("email").getAsString().equalsIgnoreCase(p.get("email"))) {
                passenger.addProperty("is_shared", "1");
                return reply(200, new JsonObject());
            }
        }
        return reply(4004, "Companion not found");
    }

    private JsonArray allPrivileges() {
        JsonArray out = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("privileges")) out.add(privilege(element.getAsJsonObject()));
        return out;
    }

    /** A privilege as the app reads it: the data's fields, the rest empty. */
    private JsonObject privilege(JsonObject source) {
        JsonObject out = source.deepCopy();
        out.addProperty("is_login", 0);
        out.addProperty("privilege_title_th", source.get("privilege_title_en").getAsString());
        out.addProperty("office_name_th", source.get("office_name_en").getAsString());
        out.addProperty("type", "recycleview_body");
        out.addProperty("current_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
        out.addProperty("countdown_type", "");
        out.addProperty("count_in", 0);
        out.addProperty("count_out", 0);
        JsonObject image = new JsonObject();
        image.addProperty("url", abs("img/offer.png"));
        out.add("thumb_image", image);
        JsonArray gallery = new JsonArray();
        gallery.add(image);
        out.add("gallery_image", gallery);
        return out;
    }

    private Object[] privileges(Map<String, String> p, String lat, String lng) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("privileges")) {
            JsonObject privilege = element.getAsJsonObject();
            String type = p.get("privilege_type");
            if (type != null && !type.equals("null") && !type.isEmpty() && !type.equals(privilege.get("privilege_type").getAsString())) continue;
            String destination = p.get("destination_id");
            if (destination != null && !destination.isEmpty() && !destination.equals(privilege.get("province_id").getAsString())) continue;
            String business = p.get("business_name");
            if (business != null && !business.isEmpty() && !privilege.get("office_name_en").getAsString().toLowerCase(Locale.ROOT).contains(business.toLowerCase(Locale.ROOT))) continue;
            JsonObject item = privilege(privilege);
            if (lat != null && !lat.isEmpty()) {
                double dLat = privilege.get("lat").getAsDouble() - Double.parseDouble(lat);
                double dLng = privilege.get("long").getAsDouble() - Double.parseDouble(lng == null || lng.isEmpty() ? "0" : lng);
                item.addProperty("distance", String.format(Locale.ENGLISH, "%.2f", Math.sqrt(dLat * dLat + dLng * dLng) * 111));
            }
            found.add(item);
        }
        if (lat != null && !lat.isEmpty()) found.sort(Comparator.comparingDouble(item -> Double.parseDouble(item.get("distance").getAsString())));
        int page = Integer.parseInt(p.getOrDefault("page", "1"));
        int perPage = Integer.parseInt(p.getOrDefault("perpage", "8"));
        JsonArray lists = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) lists.add(found.get(i));
        JsonObject out = new JsonObject();
        out.add("lists", lists);
        out.add("pagination", pagination(page, perPage, found.size()));
        return reply(200, out);
    }

    private static JsonObject pagination(int page, int perPage, int total) {
        JsonObject out = new JsonObject();
        out.addProperty("page", page);
        out.addProperty("perpage", perPage);
        out.addProperty("total_items", total);
        out.addProperty("total_page", (total + perPage - 1) / perPage);
        return out;
    }

    private Object[] detail(String id) {
        for (JsonElement element : data.getAsJsonArray("privileges")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) return reply(200, privilege(element.getAsJsonObject()));
        }
        return reply(404, "Privilege not found");
    }

    private Object[] redeem(String authKey, String id) {
        String key = authKey + "/" + id;
        if (redeemed.containsKey(key)) return reply(4009, "Already redeemed");
        if (detail(id)[0].equals(404)) return reply(404, "Privilege not found");
        JsonObject out = new JsonObject();
        out.addProperty("coupon_code", "CP" + id + "-" + (1000 + ++counter));
        out.addProperty("redeem_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
        redeemed.put(key, out);
        return reply(200, out);
    }

    private Object[] provinces(String keyword) {
        JsonArray out = new JsonArray();
        String word = keyword == null ? "" : keyword.toLowerCase(Locale.ROOT);
        for (JsonElement element : data.getAsJsonArray("provinces")) {
            if (element.getAsJsonObject().get("name_en").getAsString().toLowerCase(Locale.ROOT).contains(word)) out.add(element);
        }
        for (JsonElement element : data.getAsJsonArray("privileges")) {
            String name = element.getAsJsonObject().get("office_name_en").getAsString();
            if (!word.isEmpty() && name.toLowerCase(Locale.ROOT).contains(word)) {
                JsonObject business = new JsonObject();
                business.addProperty("id", element.getAsJsonObject().get("id").getAsString());
                business.addProperty("name_en", name);
                business.addProperty("name_th", name);
                business.addProperty("type", "business_name");
                out.add(business);
            }
        }
        return reply(200, out);
    }

    private Object[] campaign(String id) {
        for (JsonElement element : absolute(data.getAsJsonArray("campaigns"), "full_img", "large_img")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) return reply(200, element);
        }
        return reply(404, "Campaign not found");
    }

    private Object[] offers(String campaignId) {
        JsonArray out = new JsonArray();
        for (JsonElement element : absolute(data.getAsJsonArray("offers"), "full_img")) {
            if (campaignId == null || element.getAsJsonObject().get("campaign_id").getAsString().equals(campaignId)) out.add(element);
        }
        return reply(200, out);
    }

    private Object[] notifications(JsonObject member, Map<String, String> p) {
        String userId = member == null ? "" : member.get("userId").getAsString();
        List<JsonObject> mine = new ArrayList<>();
        int unread = 0;
        for (JsonElement element : data.getAsJsonArray("notifications")) {
            JsonObject notification = element.getAsJsonObject();
            if (!notification.get("userId").getAsString().equals(userId)) continue;
            mine.add(notification);
            if (notification.get("isRead").getAsInt() == 0) unread++;
        }
        mine.sort(Comparator.comparing((JsonObject n) -> n.get("timeSend").getAsString()).reversed());
        int page = Integer.parseInt(p.getOrDefault("page", "1"));
        int perPage = Integer.parseInt(p.getOrDefault("perpage", "10"));
        JsonArray lists = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(mine.size(), page * perPage); i++) lists.add(mine.get(i));
        JsonObject out = new JsonObject();
        out.addProperty("unread_total", String.valueOf(unread));
        out.add("lists", lists);
        out.add("pagination", pagination(page, perPage, mine.size()));
        return reply(200, out);
    }

    private Object[] markRead(JsonObject member, String id) {
        int unread = 0;
        for (JsonElement element : data.getAsJsonArray("notifications")) {
            JsonObject notification = element.getAsJsonObject();
            if (member == null || !notification.get("userId").equals(member.get("userId"))) continue;
            if (notification.get("id").getAsString().equals(id)) notification.addProperty("isRead", 1);
            if (notification.get("isRead").getAsInt() == 0) unread++;
        }
        JsonObject out = new JsonObject();
        out.addProperty("unread_total", unread);
        return reply(200, out);
    }

    /** Copies of the items with the given fields as URLs of this stand-in. */
    private JsonArray absolute(JsonArray items, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            for (String field : fields) {
                if (item.has(field) && !item.get(field).getAsString().isEmpty()) item.addProperty(field, abs(item.get(field).getAsString()));
            }
            out.add(item);
        }
        return out;
    }

    private String abs(String path) {
        return path.startsWith("http") ? path : baseUrl() + path;
    }

    private void answer(HttpExchange exchange, Object[] reply) throws IOException {
        if (reply[1] == null) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("response_code", (Integer) reply[0]);
        envelope.addProperty("response_msg", (Integer) reply[0] == 200 ? "Success" : "Error");
        envelope.addProperty("result", reply[1] instanceof String ? (String) reply[1] : GSON.toJson(reply[1]));
        send(exchange, 200, "application/json", envelope.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toString("UTF-8");
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty() || query.startsWith("{")) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            try {
                into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                into.put(pair, "");
            }
        }
    }
}
