/*
 * Stand-in: the news feed of the info-feed (news) module and its push backend, on this machine. The feed keeps the
 * teasers it is given and answers the app's search request (the remote config value infoFeedBaseUrl points here,
 * the path is the app's infoFeedUrlPath or its default) with the newest first, as many as the request's size asks.
 * Push registration, push groups and schedules are the same backend protocol as the legacy traffic app's, so they
 * are served by that stand-in (standin.viasuisse.ViasuisseServer) on the same port: PushConfig.serverUrl points at
 * pushBaseUrl(); devices and subscriptions keep what the app sent.
 */
package standin.news;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import standin.StandInServer;
import standin.viasuisse.ViasuisseServer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class NewsServer {
    private final ViasuisseServer push = new ViasuisseServer();
    public final StandInServer server = push.server;
    /** Device token to its language, as registered. */
    public final Map<String, String> devices = push.devices;
    /** Device token to its push groups (name to schedule). */
    public final Map<String, Map<String, String>> subscriptions = push.subscriptions;
    private final List<JsonObject> teasers = new CopyOnWriteArrayList<>();

    public NewsServer() {
        server.route("GET", "/news\\.example/\\.rest/search/v1/app", r -> {
            int size = parse(r.query.get("size"), teasers.size());
            JsonArray page = new JsonArray();
            for (int i = teasers.size() - 1; i >= 0 && page.size() < size; i--) page.add(teasers.get(i));
            JsonObject rss = new JsonObject();
            rss.addProperty("total", String.valueOf(teasers.size()));
            rss.addProperty("endpoint", r.path);
            rss.addProperty("type", "search");
            rss.add("teasers", page);
            return StandInServer.Response.json(rss.toString());
        });
    }

    /** The feed's base URL, the value of the remote config key infoFeedBaseUrl (no trailing slash). */
    public String newsBaseUrl() {
        return server.baseUrl() + "news.example";
    }

    /** The push backend's base URL, for PushConfig.serverUrl. */
    public String pushBaseUrl() {
        return server.baseUrl() + "push.pushfeed.example/APNS/APP/www/";
    }

    /** Adds a teaser: its headline, its text and the path of its article under the feed's base URL. */
    public void addTeaser(String headline, String text, String href) {
        JsonObject teaser = new JsonObject();
        teaser.addProperty("type", "teaser");
        JsonObject props = new JsonObject();
        props.add("headline", property("headline", "content", headline));
        props.add("text", property("text", "content", text));
        props.add("link", property("link", "href", href));
        teaser.add("props", props);
        teasers.add(teaser);
    }

    public void stop() {
        push.stop();
    }

    private static JsonObject property(String type, String key, String value) {
        JsonObject inner = new JsonObject();
        inner.addProperty("type", type);
        inner.addProperty(key, value);
        JsonObject property = new JsonObject();
        property.addProperty("type", type);
        property.add("props", inner);
        return property;
    }

    private static int parse(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
