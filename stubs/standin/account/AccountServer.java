/*
 * Stand-in on this machine for the account's identity provider (the B2C tenant behind MSAL: token endpoint with
 * password and refresh-token grants, OpenID configuration and signing keys) and for the account's profile and
 * product-subscription API (person, policies, account deletion). Access tokens are RS256 JWTs signed with a key made
 * at start, carrying the account number that the API checks. It keeps its accounts, the people and policies stored
 * for them and the refresh tokens it hands out, and answers from them. AzureEndpoints.hostOverride points the app here.
 */
package standin.account;

import com.google.gson.Gson;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer;

public class AccountServer {

    /** An account of the identity provider, with what the API holds for it (JSON as the API sends it). */
    public static final class Account {
        public final String email;
        public final String password;
        public final String accountNumber;
        public final String givenName;
        public final String familyName;
        public volatile String personJson;
        public volatile String policiesJson = "[]";

        Account(String email, String password, String accountNumber, String givenName, String familyName) {
            this.email = email;
            this.password = password;
            this.accountNumber = accountNumber;
            this.givenName = givenName;
            this.familyName = familyName;
        }
    }

    public final StandInServer server = new StandInServer();
    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, Account> refreshTokens = new ConcurrentHashMap<>();
    private final KeyPair keys;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    /** Lifetime of the access tokens handed out, in seconds. */
    public volatile long accessTokenSeconds = 3600;

    /**
     * The key pair lives only as long as this object: each server signs with a new pair, so tokens
     * from an earlier instance fail verify, whereas the provider's signing keys outlast restarts.
     */
    public AccountServer() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keys = generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        server.route("POST", "/tfp/([^/]+)/([^/]+)/oauth2/v2.0/token", this::token)
                .route("GET", "/([^/]+)/([^/]+)/v2.0/.well-known/openid-configuration", this::openIdConfiguration)
                .route("GET", "/([^/]+)/discovery/v2.0/keys", r -> StandInServer.Response.json(gson.toJson(Map.of("keys", List.of(jwk())))))
                .route("GET", "/api/v1/persons/([^/]+)", r -> api(r, a -> a.personJson))
                .route("GET", "/api/v1/persons/([^/]+)/policies", r -> api(r, a -> a.policiesJson))
                .route("DELETE", "/api/v1/persons/([^/]+)", r -> api(r, a -> {
                    accounts.remove(a.email);
                    refreshTokens.values().removeIf(x -> x == a);
                    return "";
                }));
    }

    /** Base URL without the trailing slash, for AzureEndpoints.hostOverride. */
    public String host() {
        String base = server.baseUrl();
        return base.substring(0, base.length() - 1);
    }

    public Account addAccount(String email, String password, String accountNumber, String givenName, String familyName) {
        Account account = new Account(email, password, accountNumber, givenName, familyName);
        accounts.put(email, account);
        return account;
    }

    /** Ends every session: refresh tokens are refused from now on (an expired sign-in). */
    public void revokeRefreshTokens() {
        refreshTokens.clear();
    }

    public void stop() {
        server.stop();
    }

    private StandInServer.Response token(StandInServer.Request r) {
        Map<String, String> form = r.form();
        Account account;
        if ("password".equals(form.get("grant_type"))) {
            account = accounts.get(String.valueOf(form.get("username")));
            if (account == null || !account.password.equals(form.get("password"))) {
                return error("invalid_grant", "The user name or password is not correct.");
            }
        } else if ("refresh_token".equals(form.get("grant_type"))) {
            // A refresh token here works once, since using it removes it and a new one is issued
            // below. It has no lifetime and is dropped only on use, on revokeRefreshTokens or on
            // account deletion, whereas the provider's refresh tokens expire after a set time.
            account = refreshTokens.remove(String.valueOf(form.get("refresh_token")));
            if (account == null) return error("invalid_grant", "The refresh token has expired.");
        } else {
            return error("unsupported_grant_type", "The grant type is not supported.");
        }
        String refresh = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes(24));
        refreshTokens.put(refresh, account);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("access_token", jwt(account, r.groups.get(1), form.get("client_id")));
        body.put("token_type", "Bearer");
        body.put("expires_in", accessTokenSeconds);
        body.put("refresh_token", refresh);
        return StandInServer.Response.json(gson.toJson(body));
    }

    private StandInServer.Response openIdConfiguration(StandInServer.Request r) {
        String base = host() + "/";
        Map<String, Object> doc = new LinkedHashMap<>();
        doc.put("issuer", base + r.groups.get(0) + "/v2.0/");
        doc.put("token_endpoint", base + "tfp/" + r.groups.get(0) + "/" + r.groups.get(1) + "/oauth2/v2.0/token");
        doc.put("jwks_uri", base + r.groups.get(0) + "/discovery/v2.0/keys");
        doc.put("id_token_signing_alg_values_supported", List.of("RS256"));
        return StandInServer.Response.json(gson.toJson(doc));
    }

    private interface Answer {
        String of(Account account);
    }

    /** The API answers for the account whose number is in the path and in the caller's token. */
    private StandInServer.Response api(StandInServer.Request r, Answer answer) {
        Account account = accounts.values().stream().filter(a -> a.accountNumber.equals(r.groups.get(0))).findFirst().orElse(null);
        String authorization = r.header("Authorization");
        if (r.header("X-IBM-Client-Id") == null || authorization == null || !authorization.startsWith("Bearer ")) {
            return StandInServer.Response.status(401);
        }
        if (account == null || !verify(authorization.substring(7), account.accountNumber)) {
            return StandInServer.Response.status(account == null ? 404 : 403);
        }
        String body = answer.of(account);
        return body == null ? StandInServer.Response.status(404) : StandInServer.Response.json(body);
    }

    private String jwt(Account account, String policy, String clientId) {
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("iss", host() + "/v2.0/");
        claims.put("exp", now + accessTokenSeconds);
        claims.put("nbf", now);
        claims.put("aud", clientId);
        claims.put("sub", "sub-" + account.accountNumber);
        claims.put("name", account.givenName + " " + account.familyName);
        claims.put("given_name", account.givenName);
        claims.put("family_name", account.familyName);
        claims.put("accountNumber", account.accountNumber);
        claims.put("tfp", policy);
        claims.put("iat", String.valueOf(now));
        String signingInput = b64(gson.toJson(Map.of("alg", "RS256", "typ", "JWT", "kid", "key1")).getBytes(StandardCharsets.UTF_8))
                + "." + b64(gson.toJson(claims).getBytes(StandardCharsets.UTF_8));
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(keys.getPrivate());
            signature.update(signingInput.getBytes(StandardCharsets.US_ASCII));
            return signingInput + "." + b64(signature.sign());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean verify(String jwt, String accountNumber) {
        try {
            String[] parts = jwt.split("\\.");
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(keys.getPublic());
            signature.update((parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII));
            @SuppressWarnings("unchecked")
            Map<String, Object> claims = gson.fromJson(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8), Map.class);
            return signature.verify(Base64.getUrlDecoder().decode(parts[2])) && accountNumber.equals(claims.get("accountNumber"))
                    && ((Number) claims.get("exp")).longValue() > System.currentTimeMillis() / 1000;
        } catch (Exception e) {
            return false;
        }
    }

    private Map<String, Object> jwk() {
        RSAPublicKey key = (RSAPublicKey) keys.getPublic();
        Map<String, Object> jwk = new LinkedHashMap<>();
        jwk.put("kid", "key1");
        jwk.put("use", "sig");
        jwk.put("kty", "RSA");
        jwk.put("e", b64(unsigned(key.getPublicExponent())));
        jwk.put("n", b64(unsigned(key.getModulus())));
        return jwk;
    }

    private static byte[] unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        return bytes[0] == 0 ? java.util.Arrays.copyOfRange(bytes, 1, bytes.length) : bytes;
    }

    private static String b64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private byte[] bytes(int size) {
        byte[] b = new byte[size];
        random.nextBytes(b);
        return b;
    }

    private static StandInServer.Response error(String code, String description) {
        return StandInServer.Response.json(400, "{\"error\":\"" + code + "\",\"error_description\":\"" + description + "\"}");
    }
}
