/*
 * codeChallenge must be given the exact verifier string that is later sent with the token request,
 * because the server hashes that string again and compares the result.
 */
package app.auth2

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * PKCE (RFC 7636) for the authorize and token requests of LoginManager: a random verifier and its
 * S256 challenge.
 */
object CodeVerifier {
    private const val VERIFIER_BYTES = 64
    private const val FLAGS = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING

    fun generateRandomCodeVerifier(): String {
        val bytes = ByteArray(VERIFIER_BYTES)
        SecureRandom().nextBytes(bytes)
        // 64 random bytes encode to 86 characters of the URL alphabet without padding, within the
        // 43 to 128 characters the standard allows.
        return Base64.encodeToString(bytes, FLAGS)
    }

    fun codeChallenge(codeVerifier: String): String {
        // The hash is taken over the verifier's ASCII bytes; the verifier contains only Base64 URL
        // characters, so the encoding loses nothing.
        val digest = MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray(Charsets.US_ASCII))
        return Base64.encodeToString(digest, FLAGS)
    }

    fun challengeMethod(): String = "S256"
}
