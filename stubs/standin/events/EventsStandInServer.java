/*
 * Stand-in for the events backend (the app's EventsApi, mobile/events): a small server on this machine that
 * holds events with categories (event types and groups), dates, places, contacts and images, and answers the
 * app's queries from them: the category tree, the event search (text, categories, date range, fully booked,
 * past events), an event's details, its images and its web pages. Built on StandInServer.
 */
package standin.events;

import standin.StandInServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Routes on the wrapped StandInServer answer from two shared collections, the categories JSON tree
 * and the events list, which are public so a test can add to them after construction. addCategory
 * fills the tree and, when its types flag is set, records the child ids in typeIds; search uses
 * that set to split the semicolon-separated category list into event types and groups, so any id
 * not recorded there is treated as a group. Search results are built by item, and details adds the
 * contact, map description and web links to that same object, so both responses share their base
 * fields. Image requests are served by png, which takes the colour from the hash of the requested
 * name, so any name gets an image.
 */
public class EventsStandInServer {

    /** One event as the server holds it. */
    public static final class Event {
        public final String id, title, subtitle, teaser, place, contactName, contactPhone, contactEmail;
        public final long from, to;
        public final double latitude, longitude;
        public final int availableSpots;
        public final double priceTcsMembers, priceMembers, priceChildren;
        public final List<String> categoryIds;

        public Event(String id, String title, String subtitle, String teaser, long from, long to, List<String> categoryIds,
                     String place, double latitude, double longitude, String contactName, String contactPhone,
                     String contactEmail, int availableSpots, double priceTcsMembers, double priceMembers, double priceChildren) {
            this.id = id; this.title = title; this.subtitle = subtitle; this.teaser = teaser; this.from = from; this.to = to;
            this.categoryIds = categoryIds; this.place = place; this.latitude = latitude; this.longitude = longitude;
            this.contactName = contactName; this.contactPhone = contactPhone; this.contactEmail = contactEmail;
            this.availableSpots = availableSpots; this.priceTcsMembers = priceTcsMembers; this.priceMembers = priceMembers;
            this.priceChildren = priceChildren;
        }
    }

    private static final long DAY = 24L * 60 * 60 * 1000;

    public final StandInServer server = new StandInServer();
    /** The category tree: one entry named "event-types" holds the types; every other entry is a group. */
    public final JSONArray categories = new JSONArray();
    public final List<Event> events = new ArrayList<>();
    private final Set<String> typeIds = new HashSet<>();

    public EventsStandInServer() {
        server.route("GET", ".*/mobile/events/categories", r -> StandInServer.Response.json(categories.toString()));
        server.route("GET", ".*/mobile/events/([^/]+)", r -> {
            Event event = find(r.groups.get(0));
            return event == null ? StandInServer.Response.status(404) : StandInServer.Response.json(details(event).toString());
        });
        server.route("GET", ".*/mobile/events", r -> StandInServer.Response.json(search(
                r.query.get("text"), r.query.get("categories"), r.query.get("from"), r.query.get("to"),
                r.query.get("full"), r.query.get("past")).toString()));
        server.route("GET", "/images/([\\w-]+)\\.png", r -> new StandInServer.Response(200, "image/png", png(r.groups.get(0))));
        server.route("GET", "/events/([^/]+)(/register)?", r -> {
            Event event = find(r.groups.get(0));
            if (event == null) return StandInServer.Response.status(404);
            String what = r.groups.get(1) == null ? "" : " – registration";
            return StandInServer.Response.text(200, "text/html; charset=utf-8",
                    "<html><head><title>" + event.title + what + "</title></head><body><h1>" + event.title + what
                            + "</h1><p>" + event.teaser + "</p></body></html>");
        });
    }

    /** The server's own data: event types, groups with a sub-group, and events in the past and the future. */
    public static EventsStandInServer withSampleEvents(long now) throws JSONException {
        EventsStandInServer s = new EventsStandInServer();
        s.addCategory("types", "event-types", new String[][]{{"t-course", "Driving course"}, {"t-excursion", "Excursion"}, {"t-talk", "Talk"}}, true);
        s.addCategory("g-geneva", "Section Geneva", new String[][]{{"g-geneva-youth", "Geneva youth"}}, false);
        s.addCategory("g-bern", "Section Bern", new String[][]{}, false);
        s.events.add(new Event("ev-1", "Winter driving course", "On snow and ice", "Learn to brake on slippery roads.",
                now + 3 * DAY, now + 3 * DAY + 4 * 3600_000L, Arrays.asList("t-course", "g-bern"), "Driving centre Bern",
                46.948, 7.447, "Anna Keller", "+41 31 000 00 01", "bern@events.test", 12, 120.0, 180.0, 60.0));
        s.events.add(new Event("ev-2", "Lake Geneva excursion", "By boat and bike", "A day around the lake.",
                now + 10 * DAY, now + 10 * DAY + 8 * 3600_000L, Arrays.asList("t-excursion", "g-geneva"), "Geneva harbour",
                46.204, 6.143, "Luc Martin", "+41 22 000 00 02", "geneve@events.test", 0, 45.0, 60.0, 0.0));
        s.events.add(new Event("ev-3", "Electric cars explained", "Evening talk", "Range, charging and costs.",
                now + 20 * DAY, now + 20 * DAY + 2 * 3600_000L, Arrays.asList("t-talk", "g-geneva-youth"), "Youth house Geneva",
                46.210, 6.150, "Mia Rossi", "+41 22 000 00 03", "youth@events.test", 40, 0.0, 10.0, 0.0));
        s.events.add(new Event("ev-4", "Mountain pass excursion", "Grimsel and Furka", "Drive the great passes.",
                now + 40 * DAY, now + 40 * DAY + 10 * 3600_000L, Arrays.asList("t-excursion", "g-bern"), "Meiringen station",
                46.727, 8.186, "Anna Keller", "+41 31 000 00 01", "bern@events.test", 5, 90.0, 130.0, 40.0));
        // later today (UTC): two hours from now, or half the time left before midnight
        long soon = now + Math.min(2 * 3600_000L, (DAY - Math.floorMod(now, DAY)) / 2);
        s.events.add(new Event("ev-6", "Tyre check afternoon", "Summer tyres", "Have your tyres checked for free.",
                soon, soon + 3 * 3600_000L, Arrays.asList("t-course", "g-geneva"), "TCS centre Geneva",
                46.190, 6.140, "Luc Martin", "+41 22 000 00 02", "geneve@events.test", 30, 0.0, 20.0, 0.0));
        s.events.add(new Event("ev-5", "First aid talk", "Past event", "What to do after an accident.",
                now - 10 * DAY, now - 10 * DAY + 2 * 3600_000L, Arrays.asList("t-talk", "g-bern"), "TCS centre Bern",
                46.950, 7.440, "Anna Keller", "+41 31 000 00 01", "bern@events.test", 20, 0.0, 0.0, 0.0));
        return s;
    }

    public void addCategory(String id, String name, String[][] children, boolean types) throws JSONException {
        JSONArray kids = new JSONArray();
        for (String[] child : children) {
            kids.put(new JSONObject().put("id", child[0]).put("name", child[1]));
            if (types) typeIds.add(child[0]);
        }
        categories.put(new JSONObject().put("id", id).put("name", name).put("children", kids));
    }

    public String baseUrl() {
        return server.baseUrl();
    }

    public void stop() {
        server.stop();
    }

    private Event find(String id) {
        for (Event e : events) if (e.id.equals(id)) return e;
        return null;
    }

    /**
     * Keeps the events that match every given condition: the text in a title, subtitle or teaser; one of the given
     * event types and one of the given groups (a group id also takes its sub-groups); a start inside the date range
     * (the end date counts as a whole day); a free place unless fully booked ones are asked for; no past event unless
     * past ones are asked for.
     */
    JSONArray search(String text, String categoryIds, String from, String to, String full, String past) throws JSONException {
        Set<String> types = new HashSet<>(), groups = new HashSet<>();
        if (categoryIds != null && !categoryIds.isEmpty()) {
            for (String id : categoryIds.split(";")) {
                if (typeIds.contains(id)) types.add(id);
                else if (!id.isEmpty()) groups.addAll(groupWithChildren(id));
            }
        }
        long now = System.currentTimeMillis();
        JSONArray result = new JSONArray();
        for (Event e : events) {
            if (text != null && !text.isEmpty()) {
                String t = text.toLowerCase(Locale.ROOT);
                if (!(e.title + " " + e.subtitle + " " + e.teaser).toLowerCase(Locale.ROOT).contains(t)) continue;
            }
            if (!types.isEmpty() && e.categoryIds.stream().noneMatch(types::contains)) continue;
            if (!groups.isEmpty() && e.categoryIds.stream().noneMatch(groups::contains)) continue;
            if (from != null && e.from < Long.parseLong(from)) continue;
            if (to != null && e.from >= Long.parseLong(to) + DAY) continue;
            if ("false".equals(full) && e.availableSpots <= 0) continue;
            if (!"true".equals(past) && e.to < now) continue;
            result.put(item(e));
        }
        return result;
    }

    private Set<String> groupWithChildren(String id) throws JSONException {
        Set<String> ids = new HashSet<>();
        ids.add(id);
        for (int i = 0; i < categories.length(); i++) {
            JSONObject group = categories.getJSONObject(i);
            if (group.getString("id").equals(id)) {
                JSONArray kids = group.getJSONArray("children");
                for (int k = 0; k < kids.length(); k++) ids.add(kids.getJSONObject(k).getString("id"));
            }
        }
        return ids;
    }

    private JSONArray categoriesOf(Event e) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; i < categories.length(); i++) {
            JSONObject top = categories.getJSONObject(i);
            JSONArray kids = top.getJSONArray("children");
            if (e.categoryIds.contains(top.getString("id"))) out.put(new JSONObject().put("id", top.get("id")).put("name", top.get("name")));
            for (int k = 0; k < kids.length(); k++) {
                if (e.categoryIds.contains(kids.getJSONObject(k).getString("id"))) out.put(kids.getJSONObject(k));
            }
        }
        return out;
    }

    private JSONObject item(Event e) throws JSONException {
        return new JSONObject()
                .put("id", e.id)
                .put("text", new JSONObject().put("title", e.title).put("subtitle", e.subtitle).put("teaser", e.teaser)
                        .put("additional_headline", "Equipment").put("additional_text", "Bring weatherproof clothes."))
                .put("registration", new JSONObject().put("external", false).put("deadline", 0)
                        .put("URL", "/events/" + e.id + "/register?lang=en"))
                .put("categories", categoriesOf(e))
                .put("imageURL", "images/" + e.id + ".png")
                .put("imageModificationDate", "2026-01-01")
                .put("availableSpots", e.availableSpots)
                .put("time", new JSONObject().put("from", e.from).put("to", e.to))
                .put("prices", new JSONObject().put("tcsMembers", e.priceTcsMembers).put("members", e.priceMembers)
                        .put("children", e.priceChildren).put("currency", "CHF"));
    }

    JSONObject details(Event e) throws JSONException {
        JSONObject props = new JSONObject().put("zoom", "13");
        JSONObject center = new JSONObject().put("properties",
                new JSONObject().put("latitude", String.valueOf(e.latitude)).put("longitude", String.valueOf(e.longitude)));
        JSONObject marker = new JSONObject().put("properties", new JSONObject().put("latitude", String.valueOf(e.latitude))
                .put("longitude", String.valueOf(e.longitude)).put("designation", e.place));
        JSONArray description = new JSONArray()
                .put(new JSONObject().put("type", "RichTextSimple").put("children", new JSONObject())
                        .put("properties", new JSONObject().put("content", "<p>" + e.teaser + "</p><ul><li>" + e.subtitle + "</li></ul>")))
                .put(new JSONObject().put("type", "image").put("children", new JSONObject())
                        .put("properties", new JSONObject().put("source", "images/" + e.id + "-map.png")))
                .put(new JSONObject().put("type", "MapHere").put("properties", props).put("children", new JSONObject()
                        .put("center", center)
                        .put("markers", new JSONObject().put("children", new JSONObject().put("place", marker)))
                        .put("richText", new JSONObject().put("properties", new JSONObject().put("content", e.place)))));
        return item(e)
                .put("additionalImageURLs", new JSONObject().put("1", "images/" + e.id + "-2.png"))
                .put("contact", new JSONObject().put("name", e.contactName).put("number", e.contactPhone)
                        .put("emails", new JSONArray().put(e.contactEmail)).put("url", baseUrl() + "events/" + e.id))
                .put("description", description)
                .put("webUrl", "/events/" + e.id);
    }

    /** A small one-colour PNG image, its colour taken from the name. */
    static byte[] png(String name) {
        int size = 16, rgb = name.hashCode() & 0xffffff;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16);
                raw.write((rgb >> 8) & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        byte[] buffer = new byte[4096];
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        while (!deflater.finished()) idat.write(buffer, 0, deflater.deflate(buffer));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(new byte[]{(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length});
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.writeBytes(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }
}
