/*
 * Stand-in: the backends of the legacy traffic app (com.valneZa.viasuisse) on this machine, one StandInServer for
 * all of them; the app's server setting (ViasuisseConstants.SERVER_URL) sends each request here with the host it
 * names as the first path segment. It keeps what it is given and what the app sends, and answers from that:
 * - incidents.example: access tokens, and the traffic, parking and webcam items, filtered by the asked categories;
 * - reports.example: the incident reports sent (kept as forms);
 * - railinfo.example: the rail traffic feed, as RSS;
 * - webcams.example: the webcam images;
 * - push.pushfeed.example / feeds.pushfeed.example / testing.pushfeed.example: device tokens, push subscriptions and
 *   schedules, the push categories, token deletion;
 * - api.inrix.com / eu.tts.inrix.com: traffic-level tokens and tiles.
 */
package standin.viasuisse;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import standin.StandInServer;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Answers every host's requests from in-memory state, routing on the leading host segment of the
 * path. The item and tile routes give 401 unless the request carries a token from the matching
 * token route first. Items are filtered by the comma-separated categories in the path, and push
 * groups are kept per device. The add and put methods fill what the routes answer from, and the
 * public maps record what the app sent.
 */
public class ViasuisseServer {
    private static final String PUSH = "/push\\.pushfeed\\.example/APNS/\\w+/www/";

    public final StandInServer server = new StandInServer();
    private final JsonArray items = new JsonArray();
    private final List<String[]> feed = new CopyOnWriteArrayList<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final Map<String, String> pushCategories = new ConcurrentHashMap<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Set<String> inrixTokens = ConcurrentHashMap.newKeySet();
    /** Device token to its language. */
    public final Map<String, String> devices = new ConcurrentHashMap<>();
    /** Device token to its push groups (name to schedule). */
    public final Map<String, Map<String, String>> subscriptions = new ConcurrentHashMap<>();
    /** The reports received, as their form fields. */
    public final List<Map<String, String>> reports = new CopyOnWriteArrayList<>();

    public ViasuisseServer() {
        server.route("POST", "/incidents\\.example/token", r -> {
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            return StandInServer.Response.json("{\"access_token\":\"" + token + "\",\"token_type\":\"bearer\",\"expires_in\":3600}");
        });
        server.route("GET", "/incidents\\.example/v1/Incident/GetWebmapIncidents/[^/]+/[^/]+/[^/]+/[^/]+/([^/]+)/(\\w+)", r -> {
            String auth = r.header("Authorization");
            if (auth == null || !tokens.contains(auth.replaceFirst("(?i)^bearer ", ""))) return StandInServer.Response.status(401);
            List<String> categories = Arrays.asList(URLDecoder.decode(r.groups.get(0), StandardCharsets.UTF_8).split(","));
            JsonArray answer = new JsonArray();
            synchronized (items) {
                for (JsonElement item : items) {
                    if (categories.contains(item.getAsJsonObject().get("CatID").getAsString())) answer.add(item);
                }
            }
            return StandInServer.Response.json(answer.toString());
        });
        server.route("POST", "/reports\\.example/upload/report_upload_android\\.php", r -> {
            Map<String, String> form = form(r.bodyText());
            if (form.isEmpty()) return StandInServer.Response.text(200, "text/plain", "EMPTY");
            reports.add(form);
            return StandInServer.Response.text(200, "text/plain", "OK");
        });
        server.route("GET", "/railinfo\\.example/rss/traffic\\.xml", r -> {
            StringBuilder rss = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"><channel><title>Rail traffic</title>");
            for (String[] entry : feed) {
                rss.append("<item><title>").append(xml(entry[0])).append("</title><description>").append(xml(entry[1]))
                        .append("</description><pubDate>").append(xml(entry[2])).append("</pubDate><guid>").append(xml(entry[3]))
                        .append("</guid><link>").append(xml(entry[3])).append("</link></item>");
            }
            return StandInServer.Response.text(200, "application/rss+xml; charset=utf-8", rss.append("</channel></rss>").toString());
        });
        server.route("GET", "/webcams\\.example/(.+)", r -> image(r.groups.get(0)));
        server.route("GET", PUSH + "GCMreceiverManager\\.php", r -> {
            devices.put(r.query.get("token"), r.query.get("language"));
            subscriptions.putIfAbsent(r.query.get("token"), new LinkedHashMap<>());
            return StandInServer.Response.text(200, "text/plain", "OK");
        });
        server.route("GET", PUSH + "push_groups_get_list\\.php", r -> groups(r.query.get("deviceToken")));
        server.route("GET", PUSH + "push_groups_subscription\\.php", r -> {
            Map<String, String> old = subscriptions.getOrDefault(r.query.get("deviceToken"), Collections.emptyMap());
            Map<String, String> groups = new LinkedHashMap<>();
            for (String name : all(r.rawQuery, "group_name[]")) groups.put(name, old.getOrDefault(name, ""));
            subscriptions.put(r.query.get("deviceToken"), groups);
            return groups(r.query.get("deviceToken"));
        });
        server.route("GET", PUSH + "push_groups_schedule\\.php", r -> {
            Map<String, String> groups = subscriptions.get(r.query.get("deviceToken"));
            if (groups == null || !groups.containsKey(r.query.get("group_name"))) return status(1);
            groups.put(r.query.get("group_name"), r.query.get("schedule"));
            return groups(r.query.get("deviceToken"));
        });
        server.route("GET", "/feeds\\.pushfeed\\.example/viasuisse/\\w+/(.+\\.json)", r -> {
            String json = pushCategories.get(r.groups.get(0));
            return json == null ? StandInServer.Response.status(404) : StandInServer.Response.json(json);
        });
        server.route("GET", "/testing\\.pushfeed\\.example/api/[^/]+/deleteToken\\.php", r -> {
            boolean known = devices.remove(r.query.get("token")) != null;
            subscriptions.remove(r.query.get("token"));
            return StandInServer.Response.json(known ? "{\"error\":false}" : "{\"error\":true}");
        });
        server.route("GET", "/api\\.inrix\\.com/traffic/inrix\\.ashx", r -> {
            String token = UUID.randomUUID().toString();
            inrixTokens.add(token);
            return StandInServer.Response.text(200, "text/xml", "<Inrix><AuthResponse><AuthToken>" + token + "</AuthToken></AuthResponse></Inrix>");
        });
        server.route("GET", "/eu\\.tts\\.inrix\\.com/V3/Tiles/Tile\\.ashx", r ->
                inrixTokens.contains(r.query.get("token")) ? image("tile.png") : StandInServer.Response.status(401));
    }

    public String baseUrl() {
        return server.baseUrl();
    }

    public void stop() {
        server.stop();
    }

    /** Adds traffic, parking or webcam items: a JSON array of objects, each with its "CatID". */
    public void addItems(String jsonArray) {
        synchronized (items) {
            items.addAll(JsonParser.parseString(jsonArray).getAsJsonArray());
        }
    }

    public void addFeedItem(String title, String description, String pubDate, String guid) {
        feed.add(new String[]{title, description, pubDate, guid});
    }

    /** An image under a path of webcams.example ("tile.png" is the traffic-level tile). */
    public void putImage(String path, byte[] png) {
        images.put(path, png);
    }

    /** A push category file: "autobahn.json" or "Haupt_und_Kantonalstrassen.json". */
    public void putPushCategories(String file, String json) {
        pushCategories.put(file, json);
    }

    private StandInServer.Response image(String path) {
        byte[] png = images.get(path);
        return png == null ? StandInServer.Response.status(404) : new StandInServer.Response(200, "image/png", png);
    }

    private StandInServer.Response groups(String token) {
        Map<String, String> groups = subscriptions.getOrDefault(token, Collections.emptyMap());
        StringBuilder body = new StringBuilder("<container><item><statuscode>0</statuscode></item>");
        for (Map.Entry<String, String> group : groups.entrySet()) {
            body.append("<pushgroup><name>").append(xml(group.getKey())).append("</name><schedule>")
                    .append(xml(group.getValue())).append("</schedule></pushgroup>");
        }
        return StandInServer.Response.text(200, "text/xml", body.append("</container>").toString());
    }

    private static StandInServer.Response status(int code) {
        return StandInServer.Response.text(200, "text/xml", "<container><item><statuscode>" + code + "</statuscode></item></container>");
    }

    private static List<String> all(String rawQuery, String name) {
        List<String> values = new ArrayList<>();
        if (rawQuery == null) return values;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                values.add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    /** The report form: "key=value" pairs joined by "&", sent as typed (not encoded). */
    private static Map<String, String> form(String body) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) fields.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        return fields;
    }

    private static String xml(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
