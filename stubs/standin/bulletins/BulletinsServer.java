/*
 * Stand-in for the audio bulletins server (see README, "Stand-ins"), which the app reaches through
 * DalnoNorSdk.serverUrl: the bulletins feed (each bulletin with its language, validity and audio file, listed for the
 * languages asked), the audio files themselves (a tone whose length each bulletin gives), and the push groups
 * (audio_de, audio_fr, audio_it) each device is in, which it keeps as the app changes them.
 */
package standin.bulletins;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

import standin.StandInServer;
import standin.Tone;

public class BulletinsServer extends StandInServer {

    /** One bulletin the server offers. */
    public static final class Bulletin {
        final String key, title, language;
        final long start, end;
        final int seconds;

        Bulletin(String key, String title, String language, long start, long end, int seconds) {
            this.key = key;
            this.title = title;
            this.language = language;
            this.start = start;
            this.end = end;
            this.seconds = seconds;
        }
    }

    private final List<Bulletin> bulletins = new ArrayList<>();
    /** Device id to the names of its push groups. */
    public final Map<String, List<String>> groups = new LinkedHashMap<>();

    public BulletinsServer() {
        route("GET", "/api/bulletins", this::bulletins);
        route("GET", "/audio/([^/]+)\\.wav", r -> {
            Bulletin bulletin = find(r.groups.get(0));
            return bulletin == null ? Response.status(404)
                    : new Response(200, "audio/wav", Tone.wav(440, bulletin.seconds * 1000));
        });
        route("GET", "/api/push/subscriptions", r -> Response.json(subscriptions(r.query.get("device_id"))));
        route("POST", "/api/push/subscriptions", this::subscribe);
        route("POST", "/api/push/schedule", r -> Response.json(group(r.form().get("group_name"), r.form().get("schedule")).toString()));
    }

    /** Offers a bulletin valid from start to end (unix seconds) whose audio lasts the given seconds. */
    public synchronized BulletinsServer addBulletin(String key, String title, String language, long start, long end, int seconds) {
        bulletins.add(new Bulletin(key, title, language, start, end, seconds));
        return this;
    }

    /** The path of a bulletin's audio file. */
    public static String audioPath(String key) {
        return "/audio/" + key + ".wav";
    }

    private synchronized Bulletin find(String key) {
        for (Bulletin bulletin : bulletins) if (bulletin.key.equals(key)) return bulletin;
        return null;
    }

    private synchronized Response bulletins(Request request) throws Exception {
        List<String> languages = Arrays.asList(String.valueOf(request.query.get("language")).split(","));
        JSONArray result = new JSONArray();
        for (Bulletin bulletin : bulletins) {
            if (!languages.contains(bulletin.language)) continue;
            result.put(new JSONObject().put("key", bulletin.key).put("title", bulletin.title)
                    .put("language", bulletin.language).put("url", baseUrl() + audioPath(bulletin.key).substring(1))
                    .put("start", String.valueOf(bulletin.start)).put("end", String.valueOf(bulletin.end)));
        }
        return Response.json(new JSONObject().put("result", result).toString());
    }

    private synchronized String subscriptions(String deviceId) throws Exception {
        JSONArray list = new JSONArray();
        for (String name : groups.getOrDefault(deviceId, new ArrayList<>())) list.put(group(name, null));
        return new JSONObject().put("groups", list).toString();
    }

    /** Replaces the device's groups with group_name[0], group_name[1], ... of the form. */
    private synchronized Response subscribe(Request request) throws Exception {
        Map<String, String> form = request.form();
        String deviceId = form.get("device_id");
        if (deviceId == null || deviceId.isEmpty()) return Response.json(400, "{\"error\":\"device_id missing\"}");
        TreeMap<Integer, String> named = new TreeMap<>();
        for (Map.Entry<String, String> field : form.entrySet()) {
            if (field.getKey().startsWith("group_name[")) {
                named.put(Integer.parseInt(field.getKey().replaceAll("\\D", "")), field.getValue());
            }
        }
        groups.put(deviceId, new ArrayList<>(named.values()));
        return Response.json(group(named.isEmpty() ? null : named.firstEntry().getValue(), null).toString());
    }

    private static JSONObject group(String name, String schedule) throws Exception {
        JSONObject group = new JSONObject().put("name", name == null ? JSONObject.NULL : name);
        if (schedule != null) group.put("schedule", schedule);
        return group;
    }
}
