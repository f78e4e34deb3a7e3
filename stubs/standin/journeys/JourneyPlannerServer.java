/*
 * Stand-in: the journey planner SDK's backend (APIService_, DirectionService_ and BookingAPIService_ of
 * com.bratatix.sdk) on this machine. It holds the places and POIs it is given, the SDK accounts and
 * sessions, registered (monitored) journeys, on-demand ride requests, offers, bookings and tickets, and
 * computes journeys, car routes and nearby transport between the places it holds: straight-line distance
 * and a speed per transport. Payment is not done here: bookings wait for the payment SDK.
 */
package standin.journeys;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import standin.StandInServer;
import standin.StandInServer.Request;
import standin.StandInServer.Response;

public class JourneyPlannerServer {

    private static final ObjectMapper JSON = new ObjectMapper();

    /** km/h and CHF per km of each journey the server offers, and whether it goes through stations. */
    private static final Object[][] MODES = {
            {"train", 90.0, 0.30, true},
            {"car", 70.0, 0.70, false},
            {"bike", 16.0, 0.0, false},
    };

    public final StandInServer server = new StandInServer();
    public final Map<String, Map<String, Object>> places = new LinkedHashMap<>();
    public final Map<String, Map<String, Object>> pois = new LinkedHashMap<>();
    public final Map<String, Map<String, Object>> accounts = new LinkedHashMap<>();
    public final Map<String, String> sessions = new LinkedHashMap<>();
    public final Map<String, Map<String, Object>> searches = new LinkedHashMap<>();
    public final Map<String, Map<String, Object>> carSearches = new LinkedHashMap<>();
    public final Map<String, JsonNode> monitors = new LinkedHashMap<>();
    public final Map<Integer, Map<String, Object>> onDemandRequests = new LinkedHashMap<>();
    public final Map<String, Map<String, Object>> bookings = new LinkedHashMap<>();
    public final List<JsonNode> eventLogs = new ArrayList<>();
    public final List<Map<String, Object>> incidents = new ArrayList<>();
    private final AtomicInteger ids = new AtomicInteger(1);
    private final String apiUser;
    private final String apiPassword;

    /** The SDK's own (anonymous) account, as Configuration.setApiUsername/setApiPassword give it. */
    public JourneyPlannerServer(String apiUser, String apiPassword) {
        this.apiUser = apiUser;
        this.apiPassword = apiPassword;
        server.route("POST", "/api/sessions", this::createSession)
                .route("GET", "/api/sessions", r -> json(sessionOf(r)))
                .route("GET", "/api/accounts/current", this::currentAccount)
                .route("POST", "/api/accounts", this::register)
                .route("PUT", "/api/accounts/contact/([^/]+)", this::updateAccount)
                .route("GET", "/api/places/pois/categories", r -> json(categories()))
                .route("GET", "/api/places/pois", this::listPois)
                .route("GET", "/api/places", this::findPlaces)
                .route("GET", "/api/places/([^/]+)", r -> placeOrMissing(r.groups.get(0)))
                .route("POST", "/api/searches", this::createSearch)
                .route("GET", "/api/searches/([^/]+)/status", r -> json(map("searchProgress", 1, "status", "done")))
                .route("GET", "/api/searches/([^/]+)/routeset", this::routeSet)
                .route("GET", "/api/searches/([^/]+)/journeyset", this::journeySet)
                .route("POST", "/api/realtime/routing/car", this::createCarSearch)
                .route("GET", "/api/realtime/routing/car/([^/]+)/status", r -> json(map("routesStatus", "done", "searchProgress", 1, "status", "done")))
                .route("GET", "/api/realtime/routing/car/([^/]+)/route", this::carRoute)
                .route("GET", "/api/realtime/routing/car/([^/]+)/instructions", this::carInstructions)
                .route("POST", "/api/realtime/routing/monitor", this::registerMonitor)
                .route("DELETE", "/api/realtime/routing/monitor/([^/]+)", r -> monitors.remove(r.groups.get(0)) == null
                        ? Response.status(404) : json(map("id", r.groups.get(0))))
                .route("POST", "/api/ondemand/request", this::requestOnDemand)
                .route("GET", "/api/ondemand/request/user/([^/]+)", this::listOnDemand)
                .route("POST", "/api/ondemand/request/([0-9]+)/cancel", this::cancelOnDemand)
                .route("GET", "/api/nearbyTransport", this::nearby)
                .route("GET", "/api/stops/([^/]+)", r -> stopInfo(r.groups.get(0)))
                .route("GET", "/api/schedules", this::schedules)
                .route("GET", "/api/currencies/rates", r -> json(map("CHF", 1.0, "EUR", 1.05)))
                .route("POST", "/api/eventlogs", r -> {
                    eventLogs.add(JSON.readTree(r.body));
                    return json(map("status", "ok"));
                })
                .route("POST", "/booking/offers/([^/]+)", this::offers)
                .route("POST", "/booking/bookings", this::book)
                .route("GET", "/booking/bookings/([^/]+)/status", r -> bookingPart(r, "status"))
                .route("GET", "/booking/bookings/([^/]+)/confirmation", this::confirmation)
                .route("GET", "/booking/bookings/([^/]+)", r -> bookingPart(r, null))
                .route("GET", "/booking/users/([^/]+)/bookings", this::userBookings);
    }

    public String apiUrl() {
        return server.baseUrl() + "api";
    }

    public String bookingUrl() {
        return server.baseUrl() + "booking";
    }

    public void stop() {
        server.stop();
    }

    // ---- what a test or the start command gives the server ----

    /** A place (type: PLACE, CITY, TRAIN_STATION, PUBLIBIKE...) that searches and look-ups can find. */
    public Map<String, Object> addPlace(String id, String name, String city, double lat, double lon, String placeType) {
        Map<String, Object> place = map("id", id, "name", name, "displayName", name, "city", city, "country", "Switzerland",
                "countryCode", "CH", "latitude", lat, "longitude", lon, "placeType", placeType);
        places.put(id, place);
        return place;
    }

    /**
     * A POI of a sub-category (subtype "culture_museum": category "culture", sub-category "museum"), with the phone
     * number and mail address it is reached at (null: none).
     */
    public Map<String, Object> addPoi(String id, String name, String subtype, double lat, double lon, String description,
                                      String tel, String email) {
        String[] parts = subtype.split("_", 2);
        Map<String, Object> poi = map("id", id, "poiId", id, "name", name, "subtype", subtype, "latitude", lat, "longitude", lon,
                "city", "", "type", 1, "contacts", map("tel", tel, "email", email),
                "details", map("description", List.of(map("lang", "en", "text", description)), "color_hex", colorOf(parts[0])),
                "category", map("id", parts[0], "name", parts[0], "icon", parts[0]),
                "parentCategory", parts[0], "subCategory", parts.length > 1 ? parts[1] : parts[0]);
        pois.put(id, poi);
        return poi;
    }

    /**
     * A road incident at a point (severity 1-4, the traffic message's short and long text): car routes that pass
     * within a kilometre of it report it.
     */
    public Map<String, Object> addIncident(double lat, double lon, int severity, String shortText, String longText) {
        Map<String, Object> incident = map("latitude", lat, "longitude", lon, "severity", severity, "type", 1, "description",
                List.of(map("desc", shortText, "type", "short_desc"), map("desc", longText, "type", "long_desc")));
        incidents.add(incident);
        return incident;
    }

    /** Each category's colour on the map, in the order the categories first come: the planner's four POI colours. */
    private String colorOf(String category) {
        categoryColors.putIfAbsent(category, POI_COLORS[categoryColors.size() % POI_COLORS.length]);
        return categoryColors.get(category);
    }

    private static final String[] POI_COLORS = {"#970254", "#CF0072", "#005A8B", "#0088CE"};
    private final Map<String, String> categoryColors = new LinkedHashMap<>();

    // ---- accounts and sessions ----

    private Response createSession(Request r) throws Exception {
        JsonNode body = JSON.readTree(r.body);
        String user = text(body, "username");
        String password = text(body, "password");
        String userId;
        if (apiUser.equals(user) && apiPassword.equals(password)) {
            userId = null;
        } else {
            Map<String, Object> account = accounts.get(user);
            if (account == null || !password.equals(account.get("password"))) return json(401, map("error", "invalid credentials"));
            userId = (String) account.get("userId");
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, userId == null ? "" : userId);
        Calendar expires = Calendar.getInstance();
        expires.add(Calendar.HOUR, 12);
        return json(map("accessToken", token, "expiresAt", expires.getTimeInMillis()));
    }

    private Map<String, Object> sessionOf(Request r) {
        String token = bearer(r);
        return map("accessToken", token, "userId", sessions.get(token));
    }

    private Map<String, Object> accountOf(Request r) {
        String userId = sessions.get(bearer(r));
        for (Map<String, Object> account : accounts.values()) {
            if (account.get("userId").equals(userId)) return account;
        }
        return null;
    }

    private Response currentAccount(Request r) {
        Map<String, Object> account = accountOf(r);
        return account == null ? json(401, map("error", "no user session")) : json(publicAccount(account));
    }

    private Response register(Request r) throws Exception {
        JsonNode body = JSON.readTree(r.body);
        String email = text(body, "email");
        if (email == null || email.isEmpty() || accounts.containsKey(email)) return json(400, map("error", "email taken or missing"));
        if (!String.valueOf(text(body, "password")).equals(text(body, "passwordConfirm"))) {
            return json(400, map("error", "passwords differ"));
        }
        int id = ids.getAndIncrement();
        Map<String, Object> account = JSON.convertValue(body, Map.class);
        account.put("userId", String.valueOf(id));
        accounts.put(email, account);
        return json(map("userId", new int[]{id}));
    }

    private Response updateAccount(Request r) throws Exception {
        Map<String, Object> account = accountOf(r);
        if (account == null || !account.get("userId").equals(r.groups.get(0))) return json(403, map("error", "not your account"));
        Map<String, Object> changes = JSON.readValue(r.body, Map.class);
        changes.remove("userId");
        changes.remove("password");
        account.putAll(changes);
        return Response.status(204);
    }

    private static Map<String, Object> publicAccount(Map<String, Object> account) {
        Map<String, Object> copy = new LinkedHashMap<>(account);
        copy.remove("password");
        copy.remove("passwordConfirm");
        return copy;
    }

    // ---- places and POIs ----

    private Response findPlaces(Request r) {
        List<Map<String, Object>> found = new ArrayList<>();
        String latlng = r.query.get("latlng");
        if (latlng != null) {
            String[] ll = latlng.split(",");
            double lat = Double.parseDouble(ll[0]);
            double lon = Double.parseDouble(ll[1]);
            found.addAll(places.values());
            found.sort(Comparator.comparingDouble(p -> km(lat, lon, p)));
            return json(found.subList(0, Math.min(5, found.size())));
        }
        String input = r.query.getOrDefault("input", "").toLowerCase(Locale.ROOT);
        for (Map<String, Object> place : places.values()) {
            if (((String) place.get("name")).toLowerCase(Locale.ROOT).contains(input)
                    || String.valueOf(place.get("city")).toLowerCase(Locale.ROOT).contains(input)) found.add(place);
        }
        return json(found);
    }

    private Response placeOrMissing(String id) {
        Map<String, Object> place = places.get(id);
        return place == null ? Response.status(404) : json(place);
    }

    private List<Map<String, Object>> categories() {
        List<Map<String, Object>> subCategories = new ArrayList<>();
        Map<String, Integer> ranks = new LinkedHashMap<>();
        for (Map<String, Object> poi : pois.values()) {
            String parent = (String) poi.get("parentCategory");
            String sub = (String) poi.get("subtype");
            ranks.putIfAbsent(parent, ranks.size() + 1);
            boolean known = subCategories.stream().anyMatch(s -> s.get("id").equals(sub));
            if (!known) {
                subCategories.add(map("id", sub, "rank", subCategories.size() + 1, "name", poi.get("subCategory"),
                        "category", parent, "icon", "star", "parent", map("id", parent, "rank", ranks.get(parent), "name", parent)));
            }
        }
        return subCategories;
    }

    private Response listPois(Request r) {
        String subtype = r.query.get("subtype");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> poi : pois.values()) {
            if (subtype == null || subtype.equals(poi.get("subtype"))) found.add(poi);
        }
        return json(found);
    }

    // ---- journey searches ----

    private Response createSearch(Request r) throws Exception {
        JsonNode body = JSON.readTree(r.body);
        JsonNode traveler = body.get("travelers").get(0);
        Map<String, Object> from = resolve(traveler.get("from"));
        Map<String, Object> to = resolve(traveler.get("to"));
        if (from == null || to == null) return json(400, map("error", "unknown place"));
        if (from.get("id").equals(to.get("id"))) return json(400, map("error", "start and destination are the same place"));
        String id = "search-" + ids.getAndIncrement();
        Date departure = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
                .parse(text(body, "date") + " " + text(body, "time"));
        Date returnAt = body.hasNonNull("returnDate")
                ? new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(text(body, "returnDate") + " " + text(body, "returnTime"))
                : null;
        searches.put(id, map("from", from, "to", to, "departure", departure, "return", returnAt, "request", body));
        return json(map("id", id));
    }

    /** A place the app sent: one the server holds (by id), or a point of its own (current location). */
    private Map<String, Object> resolve(JsonNode place) {
        if (place == null || place.isNull()) return null;
        String id = text(place, "id");
        if (id != null && places.containsKey(id)) return places.get(id);
        if (!place.hasNonNull("latitude") || !place.hasNonNull("longitude")) return null;
        return map("id", id != null ? id : "point-" + ids.getAndIncrement(), "name", text(place, "name"),
                "latitude", place.get("latitude").asDouble(), "longitude", place.get("longitude").asDouble());
    }

    private Response routeSet(Request r) {
        Map<String, Object> search = searches.get(r.groups.get(0));
        if (search == null) return Response.status(404);
        Map<String, Object> from = (Map<String, Object>) search.get("from");
        Map<String, Object> to = (Map<String, Object>) search.get("to");
        List<Object> segments = new ArrayList<>();
        List<Object> routes = new ArrayList<>();
        double km = km(from, to);
        for (Object[] mode : MODES) {
            String segmentId = "rs-" + mode[0];
            segments.add(map("id", segmentId, "type", mode[0], "from", from.get("id"), "to", to.get("id"), "transports", List.of(mode[0])));
            routes.add(map("id", "route-" + mode[0], "segments", List.of(segmentId), "estimates",
                    map("distance", km * 1000, "duration", minutes(km, mode) * 60, "price", price(km, mode), "co2", co2(km, mode))));
        }
        return json(map("status", "done", "linkedResources", map("places", List.of(from, to), "segments", segments),
                "travelers", List.of(map("routes", routes))));
    }

    private Response journeySet(Request r) {
        Map<String, Object> search = searches.get(r.groups.get(0));
        if (search == null) return Response.status(404);
        Map<String, Object> from = (Map<String, Object>) search.get("from");
        Map<String, Object> to = (Map<String, Object>) search.get("to");
        List<Object> placesOut = new ArrayList<>(List.of(from, to));
        List<Object> legs = new ArrayList<>();
        List<Object> segments = new ArrayList<>();
        List<Object> journeys = new ArrayList<>();
        long updatedAt = ((Date) search.get("departure")).getTime() / 1000;
        for (Object[] mode : MODES) {
            String journeyId = r.groups.get(0) + "-" + mode[0];
            List<String> outbound = segmentsFor(journeyId + "-out", from, to, (Date) search.get("departure"), mode, "outbound",
                    placesOut, legs, segments);
            List<String> inbound = search.get("return") == null ? List.of()
                    : segmentsFor(journeyId + "-in", to, from, (Date) search.get("return"), mode, "inbound", placesOut, legs, segments);
            double km = km(from, to);
            double trips = inbound.isEmpty() ? 1 : 2;
            journeys.add(map("id", journeyId, "routeId", "route-" + mode[0], "updatedAt", updatedAt, "cancelled", false,
                    "segments", outbound, "segmentsInbound", inbound, "totals", map(
                            "duration", entry(minutes(km, mode) * 60 * trips), "distance", entry(km * 1000 * trips),
                            "price", entry(price(km, mode) * trips), "co2", entry(co2(km, mode) * trips),
                            "availableTime", entry(0), "productivity", entry(0))));
        }
        // park and ride from a place that is no station: by car to its nearest station, on by train
        Map<String, Object> station = nearestStation(from);
        if (station != null && station != from && station != nearestStation(to)) {
            String journeyId = r.groups.get(0) + "-parkandride";
            Date departure = (Date) search.get("departure");
            List<String> outbound = new ArrayList<>(parkAndRide(journeyId + "-out", from, station, to, departure, "outbound",
                    placesOut, legs, segments));
            List<String> inbound = search.get("return") == null ? List.of()
                    : parkAndRide(journeyId + "-in", to, station, from, (Date) search.get("return"), "inbound", placesOut, legs, segments);
            double trips = inbound.isEmpty() ? 1 : 2;
            double drive = km(from, station);
            double ride = km(station, to);
            journeys.add(map("id", journeyId, "routeId", "route-train", "updatedAt", updatedAt, "cancelled", false,
                    "segments", outbound, "segmentsInbound", inbound, "totals", map(
                            "duration", entry((Math.max(1, minutes(drive, MODES[1])) + minutes(ride, MODES[0])) * 60 * trips),
                            "distance", entry((drive + ride) * 1000 * trips),
                            "price", entry((price(drive, MODES[1]) + price(ride, MODES[0])) * trips),
                            "co2", entry((co2(drive, MODES[1]) + co2(ride, MODES[0])) * trips),
                            "availableTime", entry(0), "productivity", entry(0))));
        }
        return json(map("status", "done", "linkedResources", map("places", placesOut, "legs", legs, "segments", segments),
                "travelers", List.of(map("journeys", journeys))));
    }

    /** From a through the station to b: the car on the place's side (the car park there offered too), the train on the other. */
    private List<String> parkAndRide(String prefix, Map<String, Object> a, Map<String, Object> station, Map<String, Object> b,
                                     Date start, String direction, List<Object> placesOut, List<Object> legs, List<Object> segments) {
        Object[][] order = "outbound".equals(direction) ? new Object[][]{MODES[1], MODES[0]} : new Object[][]{MODES[0], MODES[1]};
        List<String> ids = new ArrayList<>();
        Map<String, Object> p = a;
        Date time = start;
        for (Object[] mode : order) {
            Map<String, Object> q = p == a ? station : b;
            ids.addAll(segmentsFor(prefix + "-" + mode[0], p, q, time, mode, direction, placesOut, legs, segments));
            Map<String, Object> segment = (Map<String, Object>) segments.get(segments.size() - 1);
            if ("car".equals(mode[0])) {
                List<Object> providers = new ArrayList<>((List<Object>) segment.get("providers"));
                providers.add(map("provider", "nova-parking", "defaultSelected", false, "info", "NOVA-PARKING",
                        "infoURI", "https://nova-parking.example/book", "price", map("value", 5.0, "currency", "CHF",
                                "nativeValue", 5.0, "nativeCurrency", "CHF", "estimate", false)));
                segment.put("providers", providers);
            }
            time = new Date(time.getTime() + ((Number) segment.get("duration")).longValue() * 1000);
            p = q;
        }
        return ids;
    }

    /** One segment from a to b; a train journey walks to the nearest station (unless it starts at one), rides, and walks on. */
    private List<String> segmentsFor(String prefix, Map<String, Object> a, Map<String, Object> b, Date start, Object[] mode,
                                     String direction, List<Object> placesOut, List<Object> legs, List<Object> segments) {
        List<Map<String, Object>> stops = new ArrayList<>();
        stops.add(a);
        Map<String, Object> sa = null;
        Map<String, Object> sb = null;
        if (Boolean.TRUE.equals(mode[3])) {
            sa = nearestStation(a);
            sb = nearestStation(b);
            if (sa != null && sb != null && sa != sb) {
                if (sa != a) stops.add(sa);
                if (sb != b) stops.add(sb);
            } else {
                sa = sb = null;
            }
        }
        stops.add(b);
        List<String> legIds = new ArrayList<>();
        Date time = start;
        for (int i = 0; i + 1 < stops.size(); i++) {
            Map<String, Object> p = stops.get(i);
            Map<String, Object> q = stops.get(i + 1);
            if (!placesOut.contains(p)) placesOut.add(p);
            if (!placesOut.contains(q)) placesOut.add(q);
            // walked: from the start to its station, and from the last station on to the destination
            boolean walk = sa != null && (p == a && q == sa || p == sb && q == b);
            Object[] legMode = walk ? new Object[]{"walking", 5.0, 0.0, false} : mode;
            double km = km(p, q);
            long minutes = Math.max(1, minutes(km, legMode));
            Date arrival = new Date(time.getTime() + minutes * 60000);
            String legId = prefix + "-leg" + i;
            legs.add(map("id", legId, "from", p.get("id"), "to", q.get("id"), "fromName", p.get("name"), "toName", q.get("name"),
                    "transport", legMode[0], "provider", providerOf(legMode), "duration", minutes * 60, "distance", km,
                    "departureDate", day(time), "departureTime", clock(time), "arrivalDate", day(arrival), "arrivalTime", clock(arrival),
                    "co2", co2(km, legMode), "polyline", List.of(List.of(p.get("latitude"), p.get("longitude")),
                            List.of(q.get("latitude"), q.get("longitude")))));
            legIds.add(legId);
            time = arrival;
        }
        double km = km(a, b);
        String segmentId = prefix + "-seg";
        segments.add(map("id", segmentId, "type", mode[0], "transport", mode[0], "direction", direction, "from", a.get("id"),
                "to", b.get("id"), "departureDate", day(start), "departureTime", clock(start), "arrivalDate", day(time),
                "arrivalTime", clock(time), "duration", (time.getTime() - start.getTime()) / 1000, "distance", km * 1000,
                "co2", co2(km, mode), "legs", legIds, "providers", List.of(map("provider", providerOf(mode), "defaultSelected", true,
                        "info", providerOf(mode).toUpperCase(Locale.ROOT), "infoURI", "https://" + providerOf(mode) + ".example/book", "price",
                        map("value", price(km, mode), "currency", "CHF", "nativeValue", price(km, mode), "nativeCurrency", "CHF",
                                "estimate", false)))));
        return List.of(segmentId);
    }

    private Map<String, Object> nearestStation(Map<String, Object> p) {
        Map<String, Object> best = null;
        for (Map<String, Object> place : places.values()) {
            if (!"TRAIN_STATION".equals(place.get("placeType"))) continue;
            if (best == null || km(p, place) < km(p, best)) best = place;
        }
        return best;
    }

    // ---- car routes ----

    private Response createCarSearch(Request r) throws Exception {
        JsonNode traveler = JSON.readTree(r.body).get("travelers").get(0);
        Map<String, Object> from = resolve(traveler.get("from"));
        Map<String, Object> to = resolve(traveler.get("to"));
        if (from == null || to == null) return json(400, map("error", "unknown place"));
        String id = "car-" + ids.getAndIncrement();
        carSearches.put(id, map("from", from, "to", to));
        return json(map("id", id));
    }

    private Response carRoute(Request r) {
        Map<String, Object> search = carSearches.get(r.groups.get(0));
        if (search == null) return Response.status(404);
        Map<String, Object> from = (Map<String, Object>) search.get("from");
        Map<String, Object> to = (Map<String, Object>) search.get("to");
        List<Object> points = line(from, to, 5);
        double km = km(from, to);
        // the incidents given to the server that lie on the route: within a kilometre of one of its points
        List<Object> onRoute = new ArrayList<>();
        for (Map<String, Object> incident : incidents) {
            for (Object point : line(from, to, Math.max(1, (int) Math.ceil(km)))) {
                List<?> ll = (List<?>) point;
                if (km((Double) ll.get(0), (Double) ll.get(1), incident) <= 1) {
                    Map<String, Object> shown = new LinkedHashMap<>(incident);
                    shown.remove("latitude");
                    shown.remove("longitude");
                    onRoute.add(shown);
                    break;
                }
            }
        }
        return json(map("status", "done", "routeSet", map("totalDistance", String.valueOf(Math.round(km)),
                "travelTimeMinutes", minutes(km, MODES[1]), "incidents", onRoute,
                "raw_route", map("routeSpeedBuckets", List.of(map("speedBucket", 3, "points", map("coordinates", points)))))));
    }

    private Response carInstructions(Request r) {
        Map<String, Object> search = carSearches.get(r.groups.get(0));
        if (search == null) return Response.status(404);
        Map<String, Object> from = (Map<String, Object>) search.get("from");
        Map<String, Object> to = (Map<String, Object>) search.get("to");
        double km = km(from, to);
        List<Object> maneuvers = List.of(
                map("type", 1, "instruction", "Start at " + from.get("name"), "verbal", "Start", "length", 0, "time", 0,
                        "accumulatedLength", 0),
                map("type", 10, "instruction", "Drive towards " + to.get("name"), "verbal", "Drive on", "length", km, "time",
                        Math.round(km / 70.0 * 3600), "accumulatedLength", 0),
                map("type", 4, "instruction", "Arrive at " + to.get("name"), "verbal", "Arrive", "length", 0, "time", 0,
                        "accumulatedLength", km));
        return json(map("status", "done", "accumulatedLength", km, "instructionSet",
                map("legs", List.of(map("maneuvers", maneuvers, "shape", "")))));
    }

    // ---- registered journeys ----

    private Response registerMonitor(Request r) throws Exception {
        JsonNode journey = JSON.readTree(r.body);
        String id = "monitor-" + ids.getAndIncrement();
        monitors.put(id, journey);
        return json(map("id", id));
    }

    // ---- on-demand rides ----

    private Response requestOnDemand(Request r) throws Exception {
        Map<String, Object> account = accountOf(r);
        if (account == null) return json(401, map("error", "log in first"));
        JsonNode body = JSON.readTree(r.body);
        int id = ids.getAndIncrement();
        Map<String, Object> request = map("id", id, "userId", account.get("userId"), "accepted", true, "cancelled", false,
                "createdAt", System.currentTimeMillis(), "lineName", text(body, "line_name"),
                "departureStationId", text(body, "departure_station_id"), "departureStationName", text(body, "departure_station_name"),
                "departureTime", text(body, "departure_time"), "arrivalStationId", text(body, "arrival_station_id"),
                "arrivalStationName", text(body, "arrival_station_name"), "arrivalTime", text(body, "arrival_time"));
        onDemandRequests.put(id, request);
        return json(request);
    }

    private Response listOnDemand(Request r) {
        List<Object> mine = new ArrayList<>();
        for (Map<String, Object> request : onDemandRequests.values()) {
            if (request.get("userId").equals(r.groups.get(0))) mine.add(request);
        }
        return json(mine);
    }

    private Response cancelOnDemand(Request r) {
        Map<String, Object> request = onDemandRequests.get(Integer.parseInt(r.groups.get(0)));
        if (request == null) return Response.status(404);
        request.put("cancelled", true);
        return json(request);
    }

    // ---- here and now ----

    private Response nearby(Request r) {
        double lat = Double.parseDouble(r.query.get("lat"));
        double lon = Double.parseDouble(r.query.get("lon"));
        double radiusKm = Double.parseDouble(r.query.getOrDefault("radius_m", "1000")) / 1000;
        List<Object> publicTransport = new ArrayList<>();
        List<Object> bikeSharing = new ArrayList<>();
        for (Map<String, Object> place : places.values()) {
            if (km(lat, lon, place) > radiusKm) continue;
            Map<String, Object> geometry = map("type", "Point", "coordinates", List.of(place.get("longitude"), place.get("latitude")));
            if ("TRAIN_STATION".equals(place.get("placeType"))) {
                publicTransport.add(map("name", place.get("name"), "lat", place.get("latitude"), "lon", place.get("longitude"),
                        "geometry", geometry, "service_types", List.of("train"), "properties", stopProperties(place)));
            } else if ("PUBLIBIKE".equals(place.get("placeType"))) {
                bikeSharing.add(map("name", place.get("name"), "lat", place.get("latitude"), "lon", place.get("longitude"),
                        "geometry", geometry, "service_types", List.of("bikesharing"), "properties",
                        map("name", place.get("name"), "bike_count", 4, "ebike_count", 2)));
            }
        }
        return json(map("transportNearby", map("publicTransport", publicTransport, "bikeSharing", bikeSharing)));
    }

    private Map<String, Object> stopProperties(Map<String, Object> stop) {
        List<Object> departures = new ArrayList<>();
        Calendar time = Calendar.getInstance();
        for (Map<String, Object> other : places.values()) {
            if (other == stop || !"TRAIN_STATION".equals(other.get("placeType"))) continue;
            time.add(Calendar.MINUTE, 7);
            departures.add(map("origin_departure_time", serviceTime(time), "origin_onestop_id", stop.get("id"),
                    "origin_platform", "1", "operator_onestop_id", "o-sbb", "trip", "trip:" + stop.get("id") + ":" + other.get("id"), "trip_headsign", other.get("name"),
                    "trip_short_name", "IC " + (departures.size() + 1),
                    "route_onestop_id", "r-" + other.get("id"), "route", map("name", "IC", "onestop_id", "r-" + other.get("id"),
                            "vehicle_type", "rail")));
        }
        return map("name", stop.get("name"), "onestop_id", stop.get("id"), "geometry",
                map("type", "Point", "coordinates", List.of(stop.get("longitude"), stop.get("latitude"))),
                "next_departures", departures, "served_by_vehicle_types", List.of("rail"));
    }

    /**
     * A stop's next departures (stop_onestop_id) with the routes and operator that serve it, or a trip's stops and
     * times: "trip:<from>:<to>" runs from one station to the other, leaving in 7 minutes.
     */
    private Response schedules(Request r) {
        String tripId = r.query.get("trip_id");
        Map<String, Object> stop = places.get(r.query.getOrDefault("stop_onestop_id", ""));
        if (tripId == null && stop != null) {
            List<Object> routes = new ArrayList<>();
            for (Map<String, Object> other : places.values()) {
                if (other != stop && "TRAIN_STATION".equals(other.get("placeType"))) {
                    routes.add(map("name", "IC", "onestop_id", "r-" + other.get("id"), "vehicle_type", "rail"));
                }
            }
            return json(map("success", true, "results", map("next_departures", stopProperties(stop).get("next_departures"),
                    "routes", routes, "operators", List.of(map("name", "SBB", "onestop_id", "o-sbb")))));
        }
        if (tripId == null) return json(map("success", true, "results", map("schedule_stop_pairs", new ArrayList<>())));
        String[] ends = tripId.split(":");
        Map<String, Object> a = ends.length == 3 ? places.get(ends[1]) : null;
        Map<String, Object> b = ends.length == 3 ? places.get(ends[2]) : null;
        if (a == null || b == null) return json(map("success", false));
        Calendar time = Calendar.getInstance();
        time.add(Calendar.MINUTE, 7);
        String departure = serviceTime(time);
        time.add(Calendar.MINUTE, (int) Math.max(1, minutes(km(a, b), MODES[0])));
        String arrival = serviceTime(time);
        Map<String, Object> pair = map("origin_onestop_id", a.get("id"), "destination_onestop_id", b.get("id"),
                "origin_departure_time", departure, "origin_arrival_time", departure, "destination_arrival_time", arrival,
                "destination_departure_time", arrival, "route_onestop_id", "r-" + b.get("id"));
        return json(map("success", true, "results", map("trip_schedules", List.of(pair),
                "route", map("name", "IC", "onestop_id", "r-" + b.get("id"), "vehicle_type", "rail", "stops_served_by_route",
                        List.of(map("stop_name", a.get("name"), "stop_onestop_id", a.get("id")),
                                map("stop_name", b.get("name"), "stop_onestop_id", b.get("id")))),
                "operator", map("name", "SBB", "onestop_id", "o-sbb", "website", "https://sbb.example"))));
    }

    private Response stopInfo(String id) {
        Map<String, Object> stop = places.get(id);
        return stop == null ? Response.status(404) : json(stopProperties(stop));
    }

    // ---- booking ----

    private Response offers(Request r) throws Exception {
        JsonNode body = JSON.readTree(r.body);
        String providerId = r.groups.get(0);
        String offerId = "offer-" + ids.getAndIncrement();
        // A rental is priced by its length (CHF 2.50 a started half hour), other offers by the segment's price.
        JsonNode pickUp = body.findValue("pickUpDateTime");
        JsonNode back = body.findValue("returnDateTime");
        double price = body.path("segment").path("price").asDouble(10.0);
        if (pickUp != null && back != null) {
            SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            long minutes = (utc.parse(back.asText()).getTime() - utc.parse(pickUp.asText()).getTime()) / 60000;
            price = Math.max(1, (minutes + 29) / 30) * 2.5;
        }
        return json(map("offers", List.of(map("id", offerId, "providerId", providerId, "providerOfferRequest", body,
                "providerOfferProposal", map("vehicle", map("id", "vehicle-" + offerId, "name", "E-bike")),
                "price", map("totalAmount", String.format(Locale.US, "%.2f", price), "currencyUnit", map("code", "CHF")),
                "fareRules", List.of()))));
    }

    private Response book(Request r) throws Exception {
        JsonNode body = JSON.readTree(r.body);
        String id = "booking-" + ids.getAndIncrement();
        // Nothing is paid here: a booking stays unpaid until the payment SDK reports a payment.
        Map<String, Object> booking = map("id", id, "status", "unpaid", "request", body, "userId", text(body, "userId"),
                "createdAt", System.currentTimeMillis());
        bookings.put(id, booking);
        return json(map("id", id, "status", "unpaid"));
    }

    private Response bookingPart(Request r, String part) {
        Map<String, Object> booking = bookings.get(r.groups.get(0));
        if (booking == null) return Response.status(404);
        return part == null ? json(booking) : json(map("id", booking.get("id"), "status", booking.get("status")));
    }

    private Response confirmation(Request r) {
        Map<String, Object> booking = bookings.get(r.groups.get(0));
        if (booking == null) return Response.status(404);
        return Response.text(200, "text/html", "<html><body><h1>Ticket " + booking.get("id") + "</h1><p>"
                + booking.get("status") + "</p></body></html>");
    }

    private Response userBookings(Request r) {
        List<Object> mine = new ArrayList<>();
        for (Map<String, Object> booking : bookings.values()) {
            if (r.groups.get(0).equals(booking.get("userId"))) mine.add(booking);
        }
        return json(map("bookings", mine));
    }

    // ---- helpers ----

    private static double km(Map<String, Object> a, Map<String, Object> b) {
        return km(((Number) a.get("latitude")).doubleValue(), ((Number) a.get("longitude")).doubleValue(), b);
    }

    private static double km(double lat, double lon, Map<String, Object> b) {
        double lat2 = ((Number) b.get("latitude")).doubleValue();
        double lon2 = ((Number) b.get("longitude")).doubleValue();
        double dLat = Math.toRadians(lat2 - lat);
        double dLon = Math.toRadians(lon2 - lon);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    private static long minutes(double km, Object[] mode) {
        return Math.round(km / (Double) mode[1] * 60);
    }

    private static double price(double km, Object[] mode) {
        return Math.round(km * (Double) mode[2] * 100) / 100.0;
    }

    private static double co2(double km, Object[] mode) {
        return "car".equals(mode[0]) ? km * 0.15 : "train".equals(mode[0]) ? km * 0.01 : 0;
    }

    private static String providerOf(Object[] mode) {
        return "train".equals(mode[0]) ? "sbb" : "car".equals(mode[0]) ? "avis_direct" : "bratatix-fleet";
    }

    private static Map<String, Object> entry(double total) {
        return map("total", total, "outbound", total);
    }

    private static double mid(Map<String, Object> a, Map<String, Object> b, String key) {
        return (((Number) a.get(key)).doubleValue() + ((Number) b.get(key)).doubleValue()) / 2;
    }

    private static List<Object> line(Map<String, Object> a, Map<String, Object> b, int steps) {
        List<Object> points = new ArrayList<>();
        for (int i = 0; i <= steps; i++) {
            double f = (double) i / steps;
            double lat = ((Number) a.get("latitude")).doubleValue() * (1 - f) + ((Number) b.get("latitude")).doubleValue() * f;
            double lon = ((Number) a.get("longitude")).doubleValue() * (1 - f) + ((Number) b.get("longitude")).doubleValue() * f;
            points.add(List.of(lat, lon));
        }
        return points;
    }

    private static String day(Date date) {
        return format("yyyy-MM-dd", date);
    }

    private static String clock(Date date) {
        return format("HH:mm", date);
    }

    /**
     * A time of the timetable (stop departures, trip schedules): hours, minutes and seconds of today's service day, as
     * GTFS and the schedules API write them, so that a departure after midnight reads 24:05:00. Written as 00:05:00 it
     * was this morning's, which the app drops as gone: late in the evening a stop then had no next departures.
     */
    private static String serviceTime(Calendar time) {
        java.time.ZonedDateTime at = time.toInstant().atZone(java.time.ZoneId.systemDefault());
        long days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(at.getZone()), at.toLocalDate());
        return String.format(Locale.US, "%02d:%02d:00", at.getHour() + 24 * days, at.getMinute());
    }

    private static String format(String pattern, Date date) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getDefault());
        return format.format(date);
    }

    private static String bearer(Request r) {
        String header = r.header("Authorization");
        return header == null ? null : header.replaceFirst("^Bearer ", "");
    }

    private static String text(JsonNode node, String field) {
        JsonNode value = node.get(field);
        return value == null || value.isNull() ? null : value.asText();
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }

    private static Response json(Object value) {
        return json(200, value);
    }

    private static Response json(int status, Object value) {
        try {
            return Response.json(status, JSON.writeValueAsString(value));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
