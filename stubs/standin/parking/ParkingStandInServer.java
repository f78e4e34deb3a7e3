/*
 * Stand-in for the parking backend (ParkingApi, DigitalParkingApi, CarApi, CreditApi, PaymentsApi, LoginApi and the
 * receipt download) on this machine. It keeps customers, cars, payment means, parking sessions and credit as the app
 * sends them, computes estimates and prices from the tariffs of the parking areas it holds, serves the web check-in
 * and payment-registration pages and the receipt PDFs. Built on StandInServer (127.0.0.1, free port).
 */
package standin.parking;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import standin.StandInServer;
import standin.StandInServer.Request;
import standin.StandInServer.Response;

public class ParkingStandInServer {

    /** A parking area with its tariff: a rate per hour, a fixed fee and the allowed durations. */
    public static final class Area {
        public final String id, provider, type, name, address, wkt;
        public final double ratePerHour, fee;
        public final int minMinutes, maxMinutes;
        /** fixedDurations: sold in steps of the minimum stay (the app offers them in a list) instead of any duration. */
        public boolean extendable = true, stoppable = true, offersDailyTicket, wheelchairFriendly, fixedDurations;
        final double minLat, maxLat, minLng, maxLng;
        final List<double[]> ring = new ArrayList<>();

        /** polygon: lat,lng pairs of the outer ring. */
        public Area(String id, String provider, String type, String name, String address, double ratePerHour,
                    double fee, int minMinutes, int maxMinutes, double... polygon) {
            this.id = id;
            this.provider = provider;
            this.type = type;
            this.name = name;
            this.address = address;
            this.ratePerHour = ratePerHour;
            this.fee = fee;
            this.minMinutes = minMinutes;
            this.maxMinutes = maxMinutes;
            double a = 90, b = -90, c = 180, d = -180;
            StringBuilder w = new StringBuilder("POLYGON((");
            for (int i = 0; i + 1 < polygon.length; i += 2) {
                ring.add(new double[]{polygon[i], polygon[i + 1]});
                a = Math.min(a, polygon[i]);
                b = Math.max(b, polygon[i]);
                c = Math.min(c, polygon[i + 1]);
                d = Math.max(d, polygon[i + 1]);
                w.append(polygon[i + 1]).append(' ').append(polygon[i]).append(", ");
            }
            w.append(polygon[1]).append(' ').append(polygon[0]).append("))");
            this.wkt = w.toString();
            minLat = a;
            maxLat = b;
            minLng = c;
            maxLng = d;
        }

        boolean contains(double lat, double lng) {
            boolean inside = false;
            for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
                double[] p = ring.get(i), q = ring.get(j);
                if ((p[1] > lng) != (q[1] > lng) && lat < (q[0] - p[0]) * (lng - p[1]) / (q[1] - p[1]) + p[0]) inside = !inside;
            }
            return inside;
        }

        boolean intersects(double lat1, double lng1, double lat2, double lng2) {
            return maxLat >= Math.min(lat1, lat2) && minLat <= Math.max(lat1, lat2)
                    && maxLng >= Math.min(lng1, lng2) && minLng <= Math.max(lng1, lng2);
        }

        /** Price of a duration: the hourly rate by the started minute, plus the fee. */
        double price(long minutes) {
            return round2(ratePerHour * minutes / 60.0 + fee);
        }
    }

    /** One customer's data, keyed by the customer reference the login hands out. */
    static final class Customer {
        final String reference;
        final Map<Long, JsonObject> cars = new LinkedHashMap<>();
        final Map<String, JsonObject> paymentMeans = new LinkedHashMap<>();
        final List<JsonObject> promotions = new ArrayList<>();

        Customer(String reference) {
            this.reference = reference;
        }
    }

    /** A parking session, on-street (meter) or off-street (web check-in). */
    static final class Session {
        final String id = UUID.randomUUID().toString();
        String flow = UUID.randomUUID().toString().replace("-", "");
        final Area area;
        final Customer customer;
        final JsonObject vehicle;
        final Instant start;
        Instant end;
        Instant stop;
        String changeToken = UUID.randomUUID().toString();
        boolean offStreet;

        Session(Area area, Customer customer, JsonObject vehicle, Instant start) {
            this.area = area;
            this.customer = customer;
            this.vehicle = vehicle;
            this.start = start;
        }

        boolean running() {
            return stop == null && (end == null || end.isAfter(Instant.now()));
        }

        long billedMinutes() {
            Instant last = stop != null ? stop : (end != null ? end : Instant.now());
            return Math.max(1, (long) Math.ceil(Duration.between(start, last).getSeconds() / 60.0));
        }
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);

    private final StandInServer server = new StandInServer();
    private final Map<String, Area> areas = new LinkedHashMap<>();
    private final Map<String, Customer> customers = new LinkedHashMap<>();
    /** Customers signed in at the backend, by the account their bearer token speaks for (see {@link #account}). */
    private final Map<String, Customer> customersByAccount = new LinkedHashMap<>();
    private final List<Session> sessions = new ArrayList<>();
    private final Map<String, Double> vouchers = new LinkedHashMap<>();
    private final Map<String, JsonObject> checkInFlows = new LinkedHashMap<>();
    private final Map<String, String[]> registrations = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(1);

    public ParkingStandInServer() {
        String m = "(?:/[^/]+)*/";
        server.route("POST", m + "parking-areas/identify", this::identify)
                .route("POST", m + "parking-areas/search", this::search)
                .route("POST", m + "mobile/login", this::login)
                .route("POST", m + "mobile/logout", r -> Response.status(204))
                .route("POST", m + "mobile/parking-sessions/by-customer-reference", this::sessionsOf)
                .route("POST", m + "mobile/parking-areas/([^/]+)/estimate-cost", this::estimate)
                .route("POST", m + "mobile/parking-sessions/([^/]+)/start", this::start)
                .route("POST", m + "mobile/parking-sessions/([^/]+)/extend", this::extend)
                .route("POST", m + "mobile/parking-sessions/([^/]+)/stop", this::stop)
                .route("POST", m + "mobile/partner-parking/start", this::partnerStart)
                .route("POST", m + "mobile/partner-parking/by-parkingsession", this::partnerBySession)
                .route("GET", m + "ui-api/webview/checkin/([^/]+)", this::checkInPage)
                .route("POST", m + "ui-api/webview/checkin/([^/]+)/(in|out)", this::checkInAction)
                .route("GET", m + "ui-api/webview/zone-enforced-session/receipt", this::receipt)
                .route("GET", m + "mobile/promotions/([^/]+)/active", this::promotions)
                .route("POST", m + "mobile/promotions/([^/]+)/activate", this::activate)
                .route("POST", m + "mobile/([^/]+)/paymentmeans/start-registration/([^/]+)", this::startRegistration)
                .route("GET", m + "payment-registration/([^/]+)", this::registrationPage)
                .route("POST", m + "payment-registration/([^/]+)", this::register)
                .route("GET", m + "payment-registration/([^/]+)/(success|failed)", this::registrationEnd)
                .route("GET", m + "mobile/([^/]+)/paymentmeans", this::paymentMeans)
                .route("GET", m + "mobile/([^/]+)/paymentmeans/([^/]+)", this::paymentMean)
                .route("DELETE", m + "mobile/([^/]+)/paymentmeans/([^/]+)", this::deletePaymentMean)
                .route("GET", m + "mobile/([^/]+)/cars", this::cars)
                .route("POST", m + "mobile/([^/]+)/cars", this::addCar)
                .route("GET", m + "mobile/([^/]+)/cars/(\\d+)", this::car)
                .route("PUT", m + "mobile/([^/]+)/cars/(\\d+)", this::editCar)
                .route("DELETE", m + "mobile/([^/]+)/cars/(\\d+)", this::deleteCar);
    }

    // ---- set-up ----

    /** The base URL the app's server setting points at (the API's version path under the server's root). */
    public String baseUrl() {
        return server.baseUrl() + "parkingservice/v1/";
    }

    public String rootUrl() {
        return server.baseUrl();
    }

    public List<Request> received() {
        return server.received;
    }

    public ParkingStandInServer addArea(Area area) {
        areas.put(area.id, area);
        return this;
    }

    /** How many of the sessions it holds still run. */
    public long runningSessions() {
        return sessions.stream().filter(Session::running).count();
    }

    /** A voucher code the backend accepts once, worth the given credit in CHF. */
    public ParkingStandInServer addVoucher(String code, double amount) {
        vouchers.put(code.toUpperCase(Locale.ROOT), amount);
        return this;
    }

    /** A session the customer had before: parked at the area with this car from the start for so many minutes. */
    public ParkingStandInServer addPastSession(String customerReference, String areaId, String plate, Instant start, int minutes) {
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("country", "CH");
        vehicle.addProperty("plate", plate);
        Area a = areas.get(areaId);
        Session s = new Session(a, customer(customerReference), vehicle, start.truncatedTo(ChronoUnit.SECONDS));
        s.offStreet = !a.type.equals("on-street");
        s.stop = s.start.plus(Duration.ofMinutes(minutes));
        sessions.add(s);
        return this;
    }

    public void stop() {
        server.stop();
    }

    // ---- login ----

    private Response login(Request r) {
        JsonObject body = json(r);
        JsonObject account = body.has("tcsAccount") ? body.getAsJsonObject("tcsAccount") : new JsonObject();
        String key = str(account, "subscription");
        if (key.isEmpty()) key = str(account, "email");
        if (key.isEmpty()) return error(400, 100, r, "No account");
        Customer c = null;
        for (Customer existing : customers.values()) if (existing.reference.equals("C-" + key)) c = existing;
        if (c == null) {
            c = new Customer("C-" + key);
            customers.put(c.reference, c);
        }
        String signedIn = account(r);
        if (signedIn != null) customersByAccount.put(signedIn, c);
        JsonObject out = new JsonObject();
        out.addProperty("customerReference", c.reference);
        out.addProperty("hasPaymentMeans", !c.paymentMeans.isEmpty());
        return Response.json(out.toString());
    }

    /**
     * The account a request's bearer token speaks for: the subject of the identity provider's JWT, or the header
     * itself when it holds no JWT. Not the token as such: the app asks the identity provider for a new token for each
     * request (each refresh makes a new one as soon as the second has changed), so a later request of the same
     * signed-in account seldom carries the very token its login did.
     */
    private static String account(Request r) {
        String header = r.header("Authorization");
        if (header == null) return null;
        String[] parts = header.replaceFirst("(?i)^Bearer ", "").split("\\.");
        if (parts.length == 3) {
            try {
                JsonObject claims = JsonParser.parseString(
                        new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
                if (claims.has("sub")) return "sub " + claims.get("sub").getAsString();
            } catch (RuntimeException notAJwt) {
                // an opaque token: it stands for itself
            }
        }
        return header;
    }

    private Customer customer(String reference) {
        return customers.computeIfAbsent(reference, Customer::new);
    }

    // ---- parking areas ----

    private Response identify(Request r) {
        JsonObject point = json(r).getAsJsonObject("body");
        double lat = point.get("latitude").getAsDouble(), lng = point.get("longitude").getAsDouble();
        JsonArray list = new JsonArray();
        for (Area a : areas.values()) if (a.contains(lat, lng)) list.add(areaJson(a));
        return areaResponse(json(r), list);
    }

    private Response search(Request r) {
        JsonObject req = json(r);
        JsonObject b = req.getAsJsonObject("body");
        JsonObject ll = b.getAsJsonObject("lowerLeft"), ur = b.getAsJsonObject("upperRight");
        List<String> providers = strings(b.get("provider")), types = strings(b.get("parkingType"));
        JsonArray list = new JsonArray();
        for (Area a : areas.values()) {
            if (!a.intersects(ll.get("latitude").getAsDouble(), ll.get("longitude").getAsDouble(),
                    ur.get("latitude").getAsDouble(), ur.get("longitude").getAsDouble())) continue;
            if (providers != null && !providers.isEmpty() && !providers.contains(a.provider)) continue;
            if (types != null && !types.contains(a.type)) continue;
            if (flag(b, "extendable") && !a.extendable) continue;
            if (flag(b, "stoppable") && !a.stoppable) continue;
            if (flag(b, "offersDailyTicket") && !a.offersDailyTicket) continue;
            if (flag(b, "wheelchairFriendly") && !a.wheelchairFriendly) continue;
            list.add(areaJson(a));
        }
        return areaResponse(req, list);
    }

    private Response areaResponse(JsonObject req, JsonArray list) {
        JsonObject body = new JsonObject();
        body.add("parkingAreas", list);
        return Response.json(envelope("AreaSearchResponse", req, body).toString());
    }

    private JsonObject areaJson(Area a) {
        JsonObject o = new JsonObject();
        o.addProperty("parkingAreaId", a.id);
        o.addProperty("lastUpdated", TIME.format(Instant.now()));
        o.add("description", localized(a.name));
        o.add("pricingInformation", localized(String.format(Locale.ROOT, "CHF %.2f / h, fee CHF %.2f, %d to %d min",
                a.ratePerHour, a.fee, a.minMinutes, a.maxMinutes)));
        o.addProperty("geoFeature", a.wkt);
        o.addProperty("provider", a.provider);
        JsonObject search = new JsonObject();
        search.addProperty("parking", a.type);
        o.add("searchTags", search);
        JsonObject info = new JsonObject();
        info.addProperty("min-duration", "PT" + a.minMinutes + "M");
        info.addProperty("max-duration", "PT" + a.maxMinutes + "M");
        o.add("informationTags", info);
        o.add("serviceTags", new JsonObject());
        JsonArray methods = new JsonArray();
        methods.add("BY_PLATE");
        o.add("identificationMethods", methods);
        o.addProperty("stoppable", a.stoppable);
        o.addProperty("extendable", a.extendable);
        o.addProperty("payable", true);
        JsonArray durations = new JsonArray();
        if (a.fixedDurations) {
            for (int m = a.minMinutes; m <= a.maxMinutes; m += Math.max(a.minMinutes, 15)) durations.add("PT" + m + "M");
        }
        o.add("acceptableDurations", durations);
        o.add("address", localized(a.address));
        o.add("openingHours", localized("00:00 - 24:00"));
        o.addProperty("offersDailyTicket", a.offersDailyTicket);
        o.addProperty("wheelchairFriendly", a.wheelchairFriendly);
        o.add("images", new JsonArray());
        return o;
    }

    // ---- estimates and meter sessions ----

    private Response estimate(Request r) {
        JsonObject req = json(r);
        Area a = areas.get(r.groups.get(0));
        if (a == null) return error(404, 2000, r, "Unknown parking area");
        JsonObject b = req.getAsJsonObject("body");
        Instant start = time(str(b, "startTime"), Instant.now());
        Instant end = time(str(b, "endTime"), null);
        if (end == null) return error(400, 2001, r, "No end time");
        long minutes = Math.max(0, Duration.between(start, end).toMinutes());
        // A span past the area's maximum is estimated up to that maximum: the app's forecast asks for 14 days and
        // reads the longest allowed stay from the end time returned.
        if (minutes > a.maxMinutes) {
            minutes = a.maxMinutes;
            end = start.plus(minutes, ChronoUnit.MINUTES);
        }
        Response invalid = checkDuration(a, minutes, r);
        if (invalid != null) return invalid;
        JsonObject body = new JsonObject();
        body.addProperty("parkingAreaId", a.id);
        body.addProperty("startTime", TIME.format(start));
        body.addProperty("endTime", TIME.format(end));
        body.addProperty("paidUntil", TIME.format(end));
        body.add("price", price(a.price(minutes)));
        body.add("includedFees", price(a.fee));
        return Response.json(envelope("EstimationResponse", req, body).toString());
    }

    private Response checkDuration(Area a, long minutes, Request r) {
        if (minutes < a.minMinutes) return error(400, 2500, r, "Duration below the minimum of " + a.minMinutes + " min");
        if (minutes > a.maxMinutes) return error(400, 2502, r, "Duration above the maximum of " + a.maxMinutes + " min");
        return null;
    }

    private Response start(Request r) {
        JsonObject req = json(r);
        Area a = areas.get(r.groups.get(0));
        if (a == null) return error(404, 2000, r, "Unknown parking area");
        JsonObject b = req.getAsJsonObject("body");
        Customer c = customers.get(str(b, "customerReference"));
        if (c == null) return error(401, 401, r, "Unknown customer");
        if (c.paymentMeans.isEmpty() && credit(c) <= 0) return error(400, 3000, r, "No payment means");
        long minutes = minutes(str(b, "committedDuration"));
        Response invalid = checkDuration(a, minutes, r);
        if (invalid != null) return invalid;
        JsonObject vehicle = b.getAsJsonObject("parkedVehicleId");
        for (Session s : sessions) {
            if (s.running() && s.vehicle != null && vehicle != null && str(s.vehicle, "plate").equals(str(vehicle, "plate"))) {
                return error(409, 2501, r, "This vehicle is already parked");
            }
        }
        Session s = new Session(a, c, vehicle, Instant.now().truncatedTo(ChronoUnit.SECONDS));
        s.end = s.start.plus(minutes, ChronoUnit.MINUTES);
        sessions.add(s);
        return meterResponse("StartSessionResponse", req, s);
    }

    private Response extend(Request r) {
        JsonObject req = json(r);
        JsonObject b = req.getAsJsonObject("body");
        Session s = session(str(b, "parkingSessionId"));
        if (s == null || !s.running()) return error(404, 2504, r, "No running session");
        if (!s.changeToken.equals(str(b, "changeToken"))) return error(409, 2507, r, "The session has changed");
        if (!s.area.extendable) return error(400, 2506, r, "This area cannot be extended");
        long minutes = minutes(str(b, "committedDuration"));
        long total = Duration.between(s.start, s.end).toMinutes() + minutes;
        if (total > s.area.maxMinutes) return error(400, 2502, r, "Duration above the maximum of " + s.area.maxMinutes + " min");
        s.end = s.end.plus(minutes, ChronoUnit.MINUTES);
        s.changeToken = UUID.randomUUID().toString();
        return meterResponse("ExtendSessionResponse", req, s);
    }

    private Response stop(Request r) {
        JsonObject req = json(r);
        JsonObject b = req.getAsJsonObject("body");
        Session s = session(str(b, "parkingSessionId"));
        if (s == null || !s.running()) return error(404, 2504, r, "No running session");
        if (!s.changeToken.equals(str(b, "changeToken"))) return error(409, 2507, r, "The session has changed");
        s.stop = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        if (s.end != null && s.end.isBefore(s.stop)) s.stop = s.end;
        s.changeToken = UUID.randomUUID().toString();
        charge(s);
        return meterResponse("StopSessionResponse", req, s);
    }

    /** The final price is paid from the customer's credit first. */
    private void charge(Session s) {
        double due = s.area.price(s.billedMinutes());
        for (JsonObject p : s.customer.promotions) {
            double left = p.get("currentAmount").getAsDouble();
            double used = Math.min(left, due);
            p.addProperty("currentAmount", round2(left - used));
            due = round2(due - used);
        }
    }

    private Response sessionsOf(Request r) {
        JsonObject req = json(r);
        JsonObject b = req.getAsJsonObject("body");
        String reference = str(b, "customerReference");
        boolean onlyRunning = flag(b, "onlyRunningSessions");
        JsonArray list = new JsonArray();
        for (Session s : sessions) {
            if (!s.customer.reference.equals(reference) || (onlyRunning && !s.running())) continue;
            list.add(meterJson(s));
        }
        JsonObject sessionsBody = new JsonObject();
        sessionsBody.add("sessions", list);
        JsonObject out = new JsonObject();
        out.add("body", envelope("FindByCustomerResponse", req, sessionsBody));
        return Response.json(out.toString());
    }

    private Response meterResponse(String type, JsonObject req, Session s) {
        return Response.json(envelope(type, req, meterJson(s)).toString());
    }

    private JsonObject meterJson(Session s) {
        JsonObject o = new JsonObject();
        o.add("parkingArea", areaJson(s.area));
        o.addProperty("parkingSessionId", s.id);
        if (s.end != null) o.addProperty("committedDuration", "PT" + Duration.between(s.start, s.end).toMinutes() + "M");
        o.addProperty("creationTime", TIME.format(s.start));
        o.addProperty("startTime", TIME.format(s.start));
        if (s.end != null) o.addProperty("currentlyActiveEndTime", TIME.format(s.stop != null ? s.stop : s.end));
        if (s.stop != null) o.addProperty("stopTime", TIME.format(s.stop));
        o.add("finalPrice", price(s.area.price(s.billedMinutes())));
        o.add("includedFees", price(s.area.fee));
        o.addProperty("changeToken", s.changeToken);
        o.addProperty("running", s.running());
        if (s.vehicle != null) o.add("parkedVehicleId", s.vehicle);
        o.addProperty("customerReference", s.customer.reference);
        JsonObject status = new JsonObject();
        status.addProperty("name", s.running() ? (s.offStreet ? "RUNNING" : "PAYGO") : "COMPLETED");
        status.addProperty("from", TIME.format(s.start));
        if (s.stop != null || s.end != null) status.addProperty("to", TIME.format(s.stop != null ? s.stop : s.end));
        o.add("sessionStatus", status);
        if (!s.running()) o.addProperty("receiptUrl", rootUrl() + "ui-api/webview/zone-enforced-session/receipt?flow-uuid=" + s.flow);
        o.addProperty("includesDailyTicket", false);
        return o;
    }

    private Session session(String id) {
        for (Session s : sessions) if (s.id.equals(id)) return s;
        return null;
    }

    // ---- web check-in at a garage ----

    private Response partnerStart(Request r) {
        JsonObject req = json(r);
        JsonObject b = req.getAsJsonObject("body");
        Area a = areas.get(str(b, "parkingAreaId"));
        Customer c = customers.get(str(b, "customerReference"));
        if (a == null || c == null) return error(404, 110, r, "Check-in not possible here");
        String flow = UUID.randomUUID().toString().replace("-", "");
        JsonObject state = new JsonObject();
        state.addProperty("area", a.id);
        state.addProperty("customer", c.reference);
        state.add("vehicle", b.get("parkedVehicleId"));
        checkInFlows.put(flow, state);
        return webViewUrl(req, rootUrl() + "ui-api/webview/checkin/" + flow);
    }

    private Response partnerBySession(Request r) {
        JsonObject req = json(r);
        Session s = session(str(req.getAsJsonObject("body"), "parkingSessionId"));
        if (s == null) return error(404, 2504, r, "Unknown session");
        return webViewUrl(req, rootUrl() + "ui-api/webview/checkin/" + s.flow);
    }

    private Response webViewUrl(JsonObject req, String url) {
        JsonObject body = new JsonObject();
        body.addProperty("webViewUrl", url);
        return Response.json(envelope("WebViewResponse", req, body).toString());
    }

    private Response checkInPage(Request r) {
        String flow = r.groups.get(0);
        Session s = sessionByFlow(flow);
        String title, action, label;
        if (s != null && s.running()) {
            title = "Checked in at " + s.area.name + " since " + TIME.format(s.start);
            action = "out";
            label = "Check out";
        } else if (s != null) {
            title = "Checked out of " + s.area.name + String.format(Locale.ROOT, ", CHF %.2f", s.area.price(s.billedMinutes()));
            action = null;
            label = null;
        } else if (checkInFlows.containsKey(flow)) {
            title = "Check in at " + areas.get(checkInFlows.get(flow).get("area").getAsString()).name;
            action = "in";
            label = "Check in";
        } else {
            return Response.status(404);
        }
        String form = action == null ? "" : "<form method='post' action='" + flow + "/" + action + "'><button id='" + action
                + "' type='submit'>" + label + "</button></form>";
        return page(title, form);
    }

    private Response checkInAction(Request r) {
        String flow = r.groups.get(0);
        if (r.groups.get(1).equals("in")) {
            JsonObject state = checkInFlows.remove(flow);
            if (state == null) return Response.status(404);
            JsonObject vehicle = state.get("vehicle").isJsonObject() ? state.getAsJsonObject("vehicle") : null;
            Session s = new Session(areas.get(state.get("area").getAsString()), customer(state.get("customer").getAsString()),
                    vehicle, Instant.now().truncatedTo(ChronoUnit.SECONDS));
            s.offStreet = true;
            s.flow = flow;
            sessions.add(s);
            return page("Checked in at " + s.area.name, "<p id='session'>" + s.id + "</p>" + bridge("parkingpayTransactionSuccess"));
        }
        Session s = sessionByFlow(flow);
        if (s == null || !s.running()) return Response.status(404);
        s.stop = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        charge(s);
        return page("Checked out of " + s.area.name, String.format(Locale.ROOT, "<p id='price'>CHF %.2f</p>", s.area.price(s.billedMinutes()))
                + bridge("parkingpayTransactionTermination"));
    }

    /** The page's script telling the app's web view (its "android" interface) how the check-in went. */
    private static String bridge(String call) {
        return "<script>if (window.android) android." + call + "();</script>";
    }

    private Session sessionByFlow(String flow) {
        for (Session s : sessions) if (s.flow.equals(flow)) return s;
        return null;
    }

    // ---- receipts ----

    private Response receipt(Request r) {
        Session s = sessionByFlow(r.query.getOrDefault("flow-uuid", ""));
        if (s == null || s.running()) return Response.status(404);
        List<String> lines = new ArrayList<>();
        lines.add("Parking receipt");
        lines.add("Session: " + s.id);
        lines.add("Parking: " + s.area.name + ", " + s.area.address);
        if (s.vehicle != null) lines.add("Vehicle: " + str(s.vehicle, "plate") + " (" + str(s.vehicle, "country") + ")");
        lines.add("Start: " + TIME.format(s.start));
        lines.add("End: " + TIME.format(s.stop != null ? s.stop : s.end));
        lines.add(String.format(Locale.ROOT, "Price: CHF %.2f (fee CHF %.2f)", s.area.price(s.billedMinutes()), s.area.fee));
        return new Response(200, "application/pdf", Pdf.write(lines));
    }

    // ---- credit ----

    private Response promotions(Request r) {
        Customer c = customers.get(r.groups.get(0));
        JsonArray list = new JsonArray();
        if (c != null) for (JsonObject p : c.promotions) list.add(p);
        return Response.json(list.toString());
    }

    private Response activate(Request r) {
        Customer c = customersByAccount.get(account(r));
        if (c == null) return error(401, 401, r, "Not logged in");
        String code = r.groups.get(0).toUpperCase(Locale.ROOT);
        Double amount = vouchers.remove(code);
        if (amount == null) return error(404, 4000, r, "Unknown or used code");
        JsonObject p = new JsonObject();
        p.addProperty("promoId", "P" + ids.getAndIncrement());
        p.addProperty("name", "Voucher " + code);
        p.addProperty("code", code);
        p.addProperty("amount", amount);
        p.addProperty("currentAmount", amount);
        p.addProperty("maxRedemptions", 1);
        LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS);
        p.addProperty("durationStart", now.toString());
        p.addProperty("durationEnd", now.plusYears(1).toString());
        p.addProperty("expiration", now.plusYears(1).toString());
        c.promotions.add(p);
        return Response.text(200, "text/plain", code);
    }

    private double credit(Customer c) {
        double sum = 0;
        for (JsonObject p : c.promotions) sum += p.get("currentAmount").getAsDouble();
        return sum;
    }

    // ---- payment means ----

    private Response startRegistration(Request r) {
        Customer c = customer(r.groups.get(0));
        String id = UUID.randomUUID().toString().replace("-", "");
        registrations.put(id, new String[]{c.reference, r.groups.get(1)});
        JsonObject out = new JsonObject();
        out.addProperty("expiration", TIME.format(Instant.now().plus(30, ChronoUnit.MINUTES)));
        out.addProperty("redirectUrl", rootUrl() + "payment-registration/" + id + "?lang=" + r.query.getOrDefault("lang", "de"));
        return Response.json(out.toString());
    }

    private Response registrationPage(Request r) {
        String[] reg = registrations.get(r.groups.get(0));
        if (reg == null) return Response.status(404);
        return page("Register a payment means (" + reg[1] + ")",
                "<form method='post' action='" + r.groups.get(0) + "'>"
                        + "<input name='HolderName' placeholder='Name'/><input name='CardNumber' placeholder='Card number'/>"
                        + "<input name='ExpMonth' placeholder='MM'/><input name='ExpYear' placeholder='YYYY'/>"
                        + "<input name='VerificationCode' placeholder='CVV'/><button id='register' type='submit'>Register</button></form>");
    }

    private Response register(Request r) {
        String[] reg = registrations.remove(r.groups.get(0));
        if (reg == null) return Response.status(404);
        Map<String, String> form = r.form();
        String number = form.getOrDefault("CardNumber", "").replaceAll("\\s", "");
        String end = rootUrl() + "payment-registration/" + r.groups.get(0);
        if (number.length() < 12 || !number.matches("\\d+")) return redirect(end + "/failed");
        Customer c = customer(reg[0]);
        JsonObject mean = new JsonObject();
        mean.addProperty("meansOfPaymentID", "PM" + ids.getAndIncrement());
        mean.addProperty("isPrefferedMeansOfPayment", c.paymentMeans.isEmpty());
        String month = form.getOrDefault("ExpMonth", ""), year = form.getOrDefault("ExpYear", "");
        mean.addProperty("expirationDate", year + "-" + (month.length() == 1 ? "0" + month : month) + "-01T00:00:00");
        mean.addProperty("brandName", reg[1].equals("melrivel") ? "melrivel" : (number.startsWith("4") ? "Visa" : "MasterCard"));
        mean.addProperty("paymentType", reg[1]);
        mean.addProperty("displayText", "**** " + number.substring(number.length() - 4));
        mean.addProperty("isDeleted", false);
        c.paymentMeans.put(mean.get("meansOfPaymentID").getAsString(), mean);
        return redirect(end + "/success");
    }

    /** Where the registration form leads: its outcome in the URL, which the app's web view watches for. */
    private Response registrationEnd(Request r) {
        return page(r.groups.get(1).equals("success") ? "Payment means registered" : "Invalid card number", "");
    }

    private static Response redirect(String url) {
        Response response = Response.status(303);
        response.headers.put("Location", url);
        return response;
    }

    private Response paymentMeans(Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject m : customer(r.groups.get(0)).paymentMeans.values()) list.add(m);
        return Response.json(list.toString());
    }

    private Response paymentMean(Request r) {
        JsonObject m = customer(r.groups.get(0)).paymentMeans.get(r.groups.get(1));
        return m == null ? error(404, 3001, r, "Unknown payment means") : Response.json(m.toString());
    }

    private Response deletePaymentMean(Request r) {
        JsonObject m = customer(r.groups.get(0)).paymentMeans.remove(r.groups.get(1));
        return m == null ? error(404, 3001, r, "Unknown payment means") : Response.text(200, "text/plain", "");
    }

    // ---- cars ----

    private Response cars(Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject car : customer(r.groups.get(0)).cars.values()) list.add(car);
        return Response.json(list.toString());
    }

    private Response car(Request r) {
        JsonObject car = customer(r.groups.get(0)).cars.get(Long.parseLong(r.groups.get(1)));
        return car == null ? error(404, 4001, r, "Unknown car") : Response.json(car.toString());
    }

    private Response addCar(Request r) {
        JsonObject car = json(r);
        Response invalid = checkCar(car, r);
        if (invalid != null) return invalid;
        long id = ids.getAndIncrement();
        car.addProperty("id", id);
        customer(r.groups.get(0)).cars.put(id, car);
        return Response.status(201);
    }

    private Response editCar(Request r) {
        Customer c = customer(r.groups.get(0));
        long id = Long.parseLong(r.groups.get(1));
        if (!c.cars.containsKey(id)) return error(404, 4001, r, "Unknown car");
        JsonObject car = json(r);
        Response invalid = checkCar(car, r);
        if (invalid != null) return invalid;
        car.addProperty("id", id);
        c.cars.put(id, car);
        return Response.status(204);
    }

    private Response deleteCar(Request r) {
        return customer(r.groups.get(0)).cars.remove(Long.parseLong(r.groups.get(1))) == null
                ? error(404, 4001, r, "Unknown car") : Response.status(204);
    }

    private Response checkCar(JsonObject car, Request r) {
        if (str(car, "numberPlate").trim().isEmpty()) return error(400, 4002, r, "The plate is empty");
        return null;
    }

    // ---- helpers ----

    private Response page(String title, String content) {
        return Response.text(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><title>" + title
                + "</title></head><body><h1>" + title + "</h1>" + content + "</body></html>");
    }

    private Response error(int status, int code, Request r, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("path", r.path);
        e.addProperty("message", message);
        e.addProperty("timestamp", TIME.format(Instant.now()));
        return Response.json(status, e.toString());
    }

    private JsonObject envelope(String type, JsonObject req, JsonElement body) {
        JsonObject o = new JsonObject();
        o.addProperty("responseType", type);
        o.addProperty("requestNanoId", req != null ? str(req, "requestNanoId") : "");
        o.add("body", body);
        return o;
    }

    private static JsonObject localized(String text) {
        JsonObject o = new JsonObject();
        JsonArray lines = new JsonArray();
        lines.add(text);
        o.add("DEFAULT", lines);
        return o;
    }

    private static JsonObject price(double amount) {
        JsonObject o = new JsonObject();
        o.addProperty("currency", "CHF");
        o.addProperty("number", String.format(Locale.ROOT, "%.2f", amount));
        o.addProperty("formatted", String.format(Locale.ROOT, "CHF %.2f", amount));
        return o;
    }

    private static double round2(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    private static JsonObject json(Request r) {
        String text = r.bodyText();
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static boolean flag(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    private static List<String> strings(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        List<String> out = new ArrayList<>();
        for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }

    private static long minutes(String isoDuration) {
        try {
            return Duration.parse(isoDuration).toMinutes();
        } catch (Exception e) {
            return 0;
        }
    }

    private static Instant time(String text, Instant fallback) {
        if (text == null || text.isEmpty()) return fallback;
        try {
            return Instant.parse(text);
        } catch (Exception ignored) {
        }
        try {
            return OffsetDateTime.parse(text).toInstant();
        } catch (Exception ignored) {
        }
        try {
            return LocalDateTime.parse(text).toInstant(ZoneOffset.UTC);
        } catch (Exception ignored) {
        }
        return fallback;
    }

    /** A one-page PDF with lines of text (Helvetica), written by hand. */
    static final class Pdf {
        static byte[] write(List<String> lines) {
            StringBuilder content = new StringBuilder("BT /F1 14 Tf 50 780 Td 18 TL\n");
            for (String line : lines) content.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
            content.append("ET");
            String[] objects = {
                    "<< /Type /Catalog /Pages 2 0 R >>",
                    "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                    "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                    "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                    "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream"};
            StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
            List<Integer> offsets = new ArrayList<>();
            for (int i = 0; i < objects.length; i++) {
                offsets.add(pdf.length());
                pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
            }
            int xref = pdf.length();
            pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
            for (int offset : offsets) pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
            pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
            return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
        }
    }
}
