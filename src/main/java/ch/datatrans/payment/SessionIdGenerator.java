/*
 * Builds gateway addresses from the static gatewayUrl, adding "sandbox/" when the instance was
 * made in sandbox mode, and keeps one session id for the page methods. The endpoint getters all go
 * through url, which turns a malformed address into an unchecked WrappedException. The session
 * methods are synchronized, so setSessionId, reset, getPrefix and nextId never interleave on the
 * stored id. gatewayUrl is static, so changing it changes the addresses of every instance from
 * then on.
 */
package ch.datatrans.payment;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

/**
 * The payment gateway's addresses and the session a client is in: the payment page that the
 * web view posts to, and the service endpoints the client calls.
 */
class SessionIdGenerator {
    /** The gateway's base address (with a trailing slash); a test or the start points it at a stand-in. */
    static String gatewayUrl = "https://gateway.invalid/";

    private final boolean sandbox;
    private String sessionId;

    SessionIdGenerator(boolean sandbox) {
        this.sandbox = sandbox;
    }

    private String base() {
        return gatewayUrl + (sandbox ? "sandbox/" : "");
    }

    URL url(String path) {
        try {
            return new URL(base() + path);
        } catch (MalformedURLException e) {
            throw new WrappedException(path, e);
        }
    }

    synchronized void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    synchronized void reset() {
        sessionId = null;
    }

    /** The payment page: a new session's, or the one of the session in progress for a reference. */
    synchronized String getPrefix(boolean forReference) {
        // The stored id is reused only for a reference while one exists; a non-reference call, or
        // a call with no id yet, replaces the stored id.
        if (sessionId == null || !forReference) {
            // A random UUID without its four dashes is 32 hex characters, so with sandbox on the
            // page is gatewayUrl + "sandbox/pay/" + those 32 characters.
            sessionId = UUID.randomUUID().toString().replace("-", "");
        }
        return base() + "pay/" + sessionId;
    }

    /** The page of a new session for a payment with saved card details (3-D Secure). */
    synchronized String nextId() {
        // Always starts a new session, overwriting the id that getPrefix would otherwise reuse for
        // a reference.
        sessionId = UUID.randomUUID().toString().replace("-", "");
        return base() + "card/" + sessionId;
    }

    URL getPaymentUrl() {
        return url("settle");
    }

    URL getTokenUrl() {
        return url("authorize-alias");
    }

    URL captureUrl() {
        return url("wallet-token");
    }

    URL refundUrl() {
        return url("redirect-init");
    }

    URL getResponseUrl() {
        return url("status");
    }

    URL getUrl() {
        return url("session");
    }
}
