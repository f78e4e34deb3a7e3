/*
 * Stand-in: the traffic backend of the traffic module (TrafficService: token and incidents with their webcams;
 * PushService: the motorway, canton and car-train push categories) and the push-group backend that keeps the
 * device's push subscriptions and their quiet-time schedules as the app sends them. Runs on this machine on a
 * StandInServer; the app's server settings (AppConfig2.trafficBaseUrl, AppConfig2.baseUrl) point at baseUrl().
 * It starts empty: a test or the start command adds the incidents, webcams and categories it wants served.
 */
package standin.traffic;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import standin.StandInServer;

/**
 * Everything is held in memory. Incidents and the three category arrays are filled by the add
 * methods and served as stored. The token endpoint adds a random bearer token to tokens, and
 * incidents() requires one before it filters by the box in the first four path parts (lat low, lng
 * low, lat high, lng high) and by the comma list of category codes in the fifth; the sixth and
 * seventh parts are not used. Push-group calls share subscriptions: registerDevice creates an
 * empty map, setGroups replaces the list while keeping the schedules of groups that stay,
 * setSchedule sets one schedule and listGroups returns them as XML.
 */
public class TrafficStandInServer {
    public static final String USERNAME = "MobileApps";

    private final StandInServer server = new StandInServer();
    private final Gson gson = new Gson();
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.US);

    private final List<JsonObject> incidents = new CopyOnWriteArrayList<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final JsonArray autobahn = new JsonArray();
    private final JsonArray kanton = new JsonArray();
    private final JsonArray train = new JsonArray();
    /** Device token -> push group name -> quiet-time schedule, in the order the groups were subscribed. */
    private final Map<String, Map<String, String>> subscriptions = new ConcurrentHashMap<>();

    public TrafficStandInServer() {
        server.route("POST", "/Token", this::token);
        server.route("GET", "/Incident/GetWebmapIncidents/([^/]+)/([^/]+)/([^/]+)/([^/]+)/([^/]*)/([^/]+)/([^/]+)", this::incidents);
        server.route("GET", "/webcams/([^/]+)\\.png", this::webcamImage);
        server.route("GET", "/autobahn\\.json", r -> StandInServer.Response.json(gson.toJson(autobahn)));
        server.route("GET", "/Haupt_und_Kantonalstrassen\\.json", r -> StandInServer.Response.json(gson.toJson(kanton)));
        server.route("GET", "/train\\.json", r -> StandInServer.Response.json(gson.toJson(train)));
        server.route("GET", ".*GCMreceiverManager\\.php", this::registerDevice);
        server.route("GET", ".*push_groups_get_list\\.php", this::listGroups);
        server.route("GET", ".*push_groups_subscription\\.php", this::setGroups);
        server.route("GET", ".*push_groups_schedule\\.php", this::setSchedule);
    }

    public String baseUrl() {
        return server.baseUrl();
    }

    public List<StandInServer.Request> received() {
        return server.received;
    }

    public void stop() {
        server.stop();
    }

    /**
     * Adds an incident; category 80 is a webcam, whose image this server renders. The start time is "now" plus the
     * given minutes (null for none).
     */
    public TrafficStandInServer addIncident(String id, int category, double lat, double lng, String name,
                                            String description, Integer startsInMinutes) {
        JsonObject event = new JsonObject();
        event.addProperty("id", id);
        event.addProperty("cat", category);
        JsonObject pos = new JsonObject();
        pos.addProperty("lat", lat);
        pos.addProperty("lng", lng);
        event.add("pos", pos);
        event.addProperty("name", name);
        JsonObject dic = new JsonObject();
        dic.addProperty("description", description);
        dic.addProperty("lastUpdated", dateFormat.format(new Date()));
        if (startsInMinutes != null) {
            dic.addProperty("timeStart", dateFormat.format(new Date(System.currentTimeMillis() + startsInMinutes * 60_000L)));
        }
        if (category == 80) {
            dic.addProperty("webCamUrl", baseUrl() + "webcams/" + id + ".png");
        }
        event.add("dic", dic);
        incidents.add(event);
        return this;
    }

    public TrafficStandInServer addAutobahn(String fna, String autobahnName, String sectionDe) {
        JsonObject c = category(fna, sectionDe);
        c.addProperty("Autobahn", autobahnName);
        c.addProperty("Routenbeschreibung  - DE", sectionDe);
        c.addProperty("Routenbeschreibung  - IT", sectionDe);
        c.addProperty("Routenbeschreibung  - FR", sectionDe);
        autobahn.add(c);
        return this;
    }

    public TrafficStandInServer addKanton(String fna, String kantonDe, String sectionDe) {
        JsonObject c = category(fna, sectionDe);
        c.addProperty("Kanton - DE", kantonDe);
        c.addProperty("Kanton - IT", kantonDe);
        c.addProperty("Kanton - FR", kantonDe);
        kanton.add(c);
        return this;
    }

    public TrafficStandInServer addCarTrain(String fna, String lineDe, String sectionDe) {
        JsonObject c = category(fna, sectionDe);
        c.addProperty("Linie - DE", lineDe);
        c.addProperty("Linie - IT", lineDe);
        c.addProperty("Linie - FR", lineDe);
        train.add(c);
        return this;
    }

    /** The push groups of one device with their schedules, as last sent by the app. */
    public Map<String, String> subscriptions(String deviceToken) {
        Map<String, String> groups = subscriptions.get(deviceToken);
        return groups == null ? new LinkedHashMap<>() : new LinkedHashMap<>(groups);
    }

    private static JsonObject category(String fna, String sectionDe) {
        JsonObject c = new JsonObject();
        c.addProperty("FNA-Wert", fna);
        c.addProperty("Push-Streckenabschnitt - DE", sectionDe);
        c.addProperty("Push-Streckenabschnitt - IT", sectionDe);
        c.addProperty("Push-Streckenabschnitt - FR", sectionDe);
        return c;
    }

    private StandInServer.Response token(StandInServer.Request request) {
        Map<String, String> form = request.form();
        // Any non-empty password is accepted for USERNAME here, and only grant_type password is
        // handled, so the refresh_token in the answer can never be redeemed.
        if (!"password".equals(form.get("grant_type")) || !USERNAME.equals(form.get("username"))
                || form.getOrDefault("password", "").isEmpty()) {
            return StandInServer.Response.json(400, "{\"error\":\"invalid_grant\"}");
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        Date now = new Date();
        JsonObject body = new JsonObject();
        body.addProperty("access_token", token);
        body.addProperty("token_type", "bearer");
        body.addProperty("expires_in", 3600);
        body.addProperty("refresh_token", UUID.randomUUID().toString());
        body.addProperty(".issued", now.toString());
        body.addProperty(".expires", new Date(now.getTime() + 3_600_000L).toString());
        body.addProperty("userName", USERNAME);
        return StandInServer.Response.json(gson.toJson(body));
    }

    private StandInServer.Response incidents(StandInServer.Request request) {
        // Tokens are never removed from tokens, so one stays accepted after the hour that
        // expires_in reports, unlike a backend that enforces its token lifetime.
        String auth = request.header("Authorization");
        if (auth == null || !auth.toLowerCase(Locale.ROOT).startsWith("bearer ")
                || !tokens.contains(auth.substring("bearer ".length()))) {
            return StandInServer.Response.json(401, "{\"Message\":\"Authorization has been denied for this request.\"}");
        }
        double latLo = Double.parseDouble(request.groups.get(0));
        double lngLo = Double.parseDouble(request.groups.get(1));
        double latHi = Double.parseDouble(request.groups.get(2));
        double lngHi = Double.parseDouble(request.groups.get(3));
        List<String> categories = Arrays.asList(URLDecoder.decode(request.groups.get(4), StandardCharsets.UTF_8).split(","));
        JsonArray result = new JsonArray();
        for (JsonObject event : incidents) {
            JsonObject pos = event.getAsJsonObject("pos");
            double lat = pos.get("lat").getAsDouble();
            double lng = pos.get("lng").getAsDouble();
            boolean inBox = lat >= latLo && lat <= latHi && lng >= lngLo && lng <= lngHi;
            if (inBox && categories.contains(event.get("cat").getAsString())) result.add(event);
        }
        return StandInServer.Response.json(gson.toJson(result));
    }

    private StandInServer.Response webcamImage(StandInServer.Request request) throws Exception {
        String id = request.groups.get(0);
        boolean known = incidents.stream().anyMatch(e -> e.get("id").getAsString().equals(id));
        if (!known) return StandInServer.Response.status(404);
        // The picture is generated rather than a camera image: a 64 by 48 square whose colour
        // follows the id's hash, with the current time written on it, so each request for the same
        // id differs only in that time.
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(Math.abs(id.hashCode()) % 0xFFFFFF));
        g.fillRect(0, 0, 64, 48);
        g.setColor(Color.WHITE);
        g.drawString(new SimpleDateFormat("HH:mm", Locale.US).format(new Date()), 8, 28);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new StandInServer.Response(200, "image/png", out.toByteArray());
    }

    /** Registers a device token (with its language); its push groups start empty. */
    private StandInServer.Response registerDevice(StandInServer.Request request) {
        String device = request.query.get("token");
        if (device == null || device.isEmpty()) return StandInServer.Response.status(400);
        subscriptions.putIfAbsent(device, new LinkedHashMap<>());
        return StandInServer.Response.text(200, "text/plain", "OK");
    }

    private StandInServer.Response listGroups(StandInServer.Request request) {
        String device = request.query.get("deviceToken");
        if (device == null || device.isEmpty()) return StandInServer.Response.status(400);
        return groupsXml(subscriptions.get(device));
    }

    /** Replaces the device's groups with the group_name[] list; groups kept keep their schedules. */
    private StandInServer.Response setGroups(StandInServer.Request request) {
        String device = request.query.get("deviceToken");
        if (device == null || device.isEmpty()) return StandInServer.Response.status(400);
        Map<String, String> old = subscriptions.getOrDefault(device, new LinkedHashMap<>());
        Map<String, String> groups = new LinkedHashMap<>();
        for (String name : repeated(request.rawQuery, "group_name[]")) {
            groups.put(name, old.getOrDefault(name, ""));
        }
        subscriptions.put(device, groups);
        return groupsXml(groups);
    }

    private StandInServer.Response setSchedule(StandInServer.Request request) {
        String device = request.query.get("deviceToken");
        String group = request.query.get("group_name");
        String schedule = request.query.get("schedule");
        if (device == null || group == null || schedule == null) return StandInServer.Response.status(400);
        Map<String, String> groups = subscriptions.computeIfAbsent(device, d -> new LinkedHashMap<>());
        groups.put(group, schedule);
        return StandInServer.Response.text(200, "text/xml", "<container><statuscode>0</statuscode></container>");
    }

    private static List<String> repeated(String rawQuery, String key) {
        List<String> values = new ArrayList<>();
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            String k = URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8);
            if (k.equals(key)) values.add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    private static StandInServer.Response groupsXml(Map<String, String> groups) {
        StringBuilder xml = new StringBuilder("<container><statuscode>0</statuscode>");
        if (groups != null) {
            for (Map.Entry<String, String> g : groups.entrySet()) {
                xml.append("<pushgroup><name>").append(g.getKey()).append("</name><schedule>")
                        .append(g.getValue()).append("</schedule></pushgroup>");
            }
        }
        xml.append("</container>");
        return StandInServer.Response.text(200, "text/xml", xml.toString());
    }
}
