/*
 * Stand-in for the SwissPass servers on this machine: the SwissPass OAuth login (authorize with PKCE, token and
 * refresh, user info, logout), the SwissPass Mobile terms page and the SwissPass Mobile card API (activation,
 * security element, deactivation, account status). It keeps its users, the codes and tokens it hands out and the
 * devices activated with it, and answers from them. Settings.hostOverride points the app here. The authorize page
 * signs in the user that signIn(...) names, as a browser with a running session would.
 */
package standin.swisspass;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer;

/**
 * Routes registered in the constructor lead to handlers that share the token maps. authorize
 * stores a one-time Grant under a random code for the browserSession user. token trades that code,
 * once the URL-safe SHA-256 of code_verifier matches the stored challenge, or a refresh token for
 * a new access token and refresh token; the code or refresh token is removed on use. The card
 * endpoints find the caller through bearer(), which looks the access token up in accessTokens.
 * Devices are keyed by virtualCardId and answer only the user who activated them.
 */
public class SwissPassServer {

    /** A SwissPass account. */
    public static final class User {
        public final String username;
        public final String password;
        public final String subject = UUID.randomUUID().toString();
        public final Map<String, Object> userInfo = new LinkedHashMap<>();
        /** The SwissPass card: null when the account has none. */
        public Map<String, Object> card;
        public Map<String, Object> customer;

        User(String username, String password) {
            this.username = username;
            this.password = password;
        }
    }

    /** A device on which SwissPass Mobile was activated. */
    public static final class Device {
        public final User user;
        public final String carrierId;
        public final String deviceName;
        public final String virtualCardId = UUID.randomUUID().toString();
        public int securityElementsIssued;

        Device(User user, String carrierId, String deviceName) {
            this.user = user;
            this.carrierId = carrierId;
            this.deviceName = deviceName;
        }
    }

    private static final class Grant {
        final User user;
        final String challenge;
        final String clientId;
        final String scope;

        Grant(User user, String challenge, String clientId, String scope) {
            this.user = user;
            this.challenge = challenge;
            this.clientId = clientId;
            this.scope = scope;
        }
    }

    public final StandInServer server = new StandInServer();
    public final Map<String, User> users = new ConcurrentHashMap<>();
    public final Map<String, Device> devices = new ConcurrentHashMap<>();
    private final Map<String, Grant> codes = new ConcurrentHashMap<>();
    private final Map<String, User> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Grant> refreshTokens = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private volatile User browserSession;
    /** Lifetime of the access tokens handed out, in seconds. */
    public volatile long accessTokenSeconds = 3600;

    public SwissPassServer() {
        server.route("GET", "/v2/oevlogin/oauth2/([^/]+)", this::authorize)
                .route("POST", "/v2/oev-oauth/oauth2/([^/]+)", this::token)
                .route("GET", "/v2/oev-oauth/oauth2-resource/([^/]+)/userinfo", this::userInfo)
                .route("GET", "/v2/oevlogin/logout", r -> redirect(r.query.get("Location")))
                .route("GET", "/swisspassmobile-agb", r -> StandInServer.Response.text(200, "text/html; charset=utf-8",
                        "<html><body><h1>SwissPass Mobile</h1><p>Terms of use (" + r.query.get("lang") + ")</p></body></html>"))
                .route("POST", "/swisspassmobile", this::activate)
                .route("GET", "/swisspassmobile/([^/]+)/securityelement", this::securityElement)
                .route("GET", "/swisspassmobile/([^/]+)/checkswisspassmobilestatus", this::accountStatus)
                .route("DELETE", "/swisspassmobile/([^/]+)", this::deactivate);
    }

    /** Base URL without the trailing slash, for Settings.hostOverride. */
    public String host() {
        String base = server.baseUrl();
        return base.substring(0, base.length() - 1);
    }

    public User addUser(String username, String password) {
        User user = new User(username, password);
        users.put(username, user);
        return user;
    }

    /** The browser's session: the authorize page signs this user in; null shows the page unanswered. */
    public void signIn(String username) {
        browserSession = username == null ? null : users.get(username);
    }

    /** Ends every session: all access and refresh tokens are refused from now on. */
    public void revokeTokens() {
        accessTokens.clear();
        refreshTokens.clear();
    }

    public void stop() {
        server.stop();
    }

    private StandInServer.Response authorize(StandInServer.Request r) {
        User user = browserSession;
        String redirect = r.query.get("redirect_uri");
        if (user == null) {
            return StandInServer.Response.text(200, "text/html", "<html><body>Login</body></html>");
        }
        String code = token(16);
        codes.put(code, new Grant(user, r.query.get("code_challenge"), r.groups.get(0), r.query.get("scope")));
        return redirect(redirect + "?state=" + enc(r.query.get("state")) + "&code=" + code);
    }

    /**
     * Only the code, its verifier and the refresh token are checked here: client_id and
     * redirect_uri are not compared with the grant, and a refresh keeps the scope of the first
     * grant, whereas a real OAuth server refuses a code redeemed with a different redirect_uri.
     */
    private StandInServer.Response token(StandInServer.Request r) {
        Map<String, String> form = r.form();
        Grant grant;
        if ("authorization_code".equals(form.get("grant_type"))) {
            grant = codes.remove(String.valueOf(form.get("code")));
            if (grant == null || !grant.challenge.equals(s256(form.get("code_verifier")))) {
                return oauthError("invalid_grant");
            }
        } else if ("refresh_token".equals(form.get("grant_type"))) {
            grant = refreshTokens.remove(String.valueOf(form.get("refresh_token")));
            if (grant == null) return oauthError("invalid_grant");
        } else {
            return oauthError("unsupported_grant_type");
        }
        String access = jwt(grant.user);
        String refresh = token(24);
        accessTokens.put(access, grant.user);
        refreshTokens.put(refresh, grant);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("access_token", access);
        body.put("token_type", "Bearer");
        body.put("expires_in", accessTokenSeconds);
        body.put("refresh_token", refresh);
        body.put("scope", grant.scope);
        body.put("id_token", jwt(grant.user));
        return StandInServer.Response.json(gson.toJson(body));
    }

    private StandInServer.Response userInfo(StandInServer.Request r) {
        User user = bearer(r);
        return user == null ? StandInServer.Response.status(401) : StandInServer.Response.json(gson.toJson(user.userInfo));
    }

    private StandInServer.Response activate(StandInServer.Request r) {
        User user = bearer(r);
        if (user == null) return StandInServer.Response.status(401);
        if (user.card == null) return StandInServer.Response.status(404);
        @SuppressWarnings("unchecked")
        Map<String, Object> medium = gson.fromJson(r.bodyText(), Map.class);
        Device device = new Device(user, String.valueOf(medium.get("carrierId")), String.valueOf(medium.get("deviceName")));
        devices.put(device.virtualCardId, device);
        return StandInServer.Response.json("{\"virtualCardId\":\"" + device.virtualCardId + "\"}");
    }

    private StandInServer.Response securityElement(StandInServer.Request r) {
        User user = bearer(r);
        if (user == null) return StandInServer.Response.status(401);
        Device device = devices.get(r.groups.get(0));
        if (device == null || device.user != user) return StandInServer.Response.status(404);
        device.securityElementsIssued++;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Map<String, Object> photo = new LinkedHashMap<>();
        photo.put("photoId", "photo-" + user.subject);
        photo.put("photoData", user.customer == null ? null : user.customer.get("photoData"));
        Map<String, Object> element = new LinkedHashMap<>();
        element.put("token", Base64.getEncoder().encodeToString(bytes(32)));
        element.put("tokenValidity", format.format(new Date(System.currentTimeMillis() + 48L * 3600 * 1000)));
        element.put("barcodeRenewalIntervalSeconds", 30);
        element.put("photo", photo);
        element.put("customer", user.customer);
        element.put("card", user.card);
        return StandInServer.Response.json(gson.toJson(element));
    }

    private StandInServer.Response accountStatus(StandInServer.Request r) {
        User user = bearer(r);
        if (user == null) return StandInServer.Response.status(401);
        return StandInServer.Response.status(user.card == null ? 404 : 200);
    }

    private StandInServer.Response deactivate(StandInServer.Request r) {
        User user = bearer(r);
        Device device = devices.get(r.groups.get(0));
        if (user == null || device == null || device.user != user) return StandInServer.Response.status(404);
        devices.remove(device.virtualCardId);
        return StandInServer.Response.status(200);
    }

    /**
     * Access tokens here never expire: bearer() only looks them up, so exp and expires_in are
     * merely reported and a token stays good until revokeTokens(), unlike a real OAuth server,
     * which refuses expired access tokens.
     */
    private User bearer(StandInServer.Request r) {
        String header = r.header("Authorization");
        return header != null && header.startsWith("Bearer ") ? accessTokens.get(header.substring(7)) : null;
    }

    private StandInServer.Response oauthError(String error) {
        return StandInServer.Response.json(400, "{\"error\":\"" + error + "\"}");
    }

    private static StandInServer.Response redirect(String location) {
        StandInServer.Response response = new StandInServer.Response(302, "text/plain", new byte[0]);
        response.headers.put("Location", location);
        return response;
    }

    /**
     * The token is not signed: the header names alg none and the third part is 16 random bytes, so
     * a client that checks signatures against real SwissPass keys will refuse it.
     */
    private String jwt(User user) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        long now = System.currentTimeMillis() / 1000;
        String header = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload = b64.encodeToString(("{\"sub\":\"" + user.subject + "\",\"iat\":" + now + ",\"exp\":"
                + (now + accessTokenSeconds) + ",\"jti\":\"" + token(8) + "\"}").getBytes(StandardCharsets.UTF_8));
        return header + "." + payload + "." + b64.encodeToString(bytes(16));
    }

    private String token(int size) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes(size));
    }

    private byte[] bytes(int size) {
        byte[] b = new byte[size];
        random.nextBytes(b);
        return b;
    }

    static String s256(String verifier) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(String.valueOf(verifier).getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String enc(String s) {
        return URLEncoder.encode(String.valueOf(s), StandardCharsets.UTF_8);
    }
}
