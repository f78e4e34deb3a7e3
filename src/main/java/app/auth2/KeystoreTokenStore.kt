/*
 * Keeps the login Token in shared preferences as JSON encrypted with a fresh TokenCipher key, and
 * stores that key encrypted through the keystore under keyStoreAlias. On construction it moves a
 * token kept in the older per-user layout into this format and deletes the old entries. Without a
 * keystore, the encrypted token and its key live only in memory, and getToken falls back to that
 * copy whenever the stored pair is missing or cannot be decrypted. Most methods are synchronized
 * on the instance.
 */
package app.auth2

import android.content.Context
import ch.sbb.spc.Token
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.slf4j.LoggerFactory
import java.io.UnsupportedEncodingException
import java.security.GeneralSecurityException

class KeystoreTokenStore @Throws(IllegalArgumentException::class) constructor(context: Context, keyStoreAlias: String) :
    EncryptedPrefsStore(context, keyStoreAlias) {
    private val accessTokenKey = "access_token"
    private val refreshTokenKey = "refresh_token"
    private val tokenMetadataKey = "token_metadata"

    private val oidcTokenKey = "oidc_token"
    private val cipherKeyKey = "cipher_key"

    private val loggedInSubjectKey = "logged_in_subject"
    private val tokenPrefixKey = "token_prefix"

    /**
     * In-memory fallback pair, set only by saveTokens when the keystore is unavailable; both are
     * set and cleared together, and loadFromMemory needs both.
     */
    private var cipherKey: TokenCipher.CipherKey? = null
    private var encryptedToken: TokenCipher.EncryptedToken? = null

    /**
     * Must stay below the key properties, because Kotlin runs initializers in textual order;
     * placed earlier, restoreTokens would read null keys.
     */
    init {
        restoreTokens()
    }

    private fun clearInMemory() {
        encryptedToken = null
        cipherKey = null
    }
    /**
     * Removes the per-user token entries from the shared preferences
     * once they have been moved to the cipher token storage.
     */
    @Synchronized private fun removeStoredTokens() {
        val editor = preferences.edit()
        editor.remove(defaultUser + tokenMetadataKey)
        editor.remove(defaultUser + accessTokenKey)
        editor.remove(defaultUser + refreshTokenKey)
        editor.apply()
    }

    private fun loadFromMemory(): Token? {
        return if (encryptedToken != null && cipherKey != null) {
            try {
                // The casts are needed because Kotlin cannot smart-cast mutable properties;
                // decryption failures yield null instead of an exception.
                val jsonToken = TokenCipher.decrypt(encryptedToken as TokenCipher.EncryptedToken, cipherKey as TokenCipher.CipherKey)
                Gson().fromJson(jsonToken, Token::class.java)
            } catch (e: UnsupportedEncodingException) {
                null
            } catch (e: GeneralSecurityException) {
                null
            }
        } else {
            null
        }
    }

    /**
     * Reads the older per-user layout: a non-empty metadata entry gates everything, the access
     * token must decrypt to a non-empty string, and the result is the metadata Token with both
     * decrypted secrets copied in. Any missing piece or bad JSON ends in a default Token(); a
     * SecurityException also wipes the current stores through clearTokens.
     */
    @Synchronized private fun loadStoredToken(): Token {
        try {
            if (isKeystoreAvailable) {
                val tokenMetaData = preferences.getString(defaultUser + tokenMetadataKey, null)
                if (tokenMetaData != null && tokenMetaData.isNotEmpty()) {
                    val accessTokenEnc = preferences.getString(
                        defaultUser + accessTokenKey,
                        null
                    )
                    val accessToken = encryption.decrypt(
                        accessTokenEnc,
                        keyStoreAlias
                    )
                    if (accessToken.isNotEmpty()) {
                        val refreshTokenEnc = preferences.getString(
                            defaultUser + refreshTokenKey,
                            null
                        )
                        val refreshToken = encryption.decrypt(
                            refreshTokenEnc,
                            keyStoreAlias
                        )
                        try {
                            val token = gson.fromJson(
                                tokenMetaData,
                                Token::class.java
                            )
                            token?.copy(accessToken = accessToken, refreshToken = refreshToken)?.let {
                                return it
                            }
                        } catch (e: JsonSyntaxException) {
                            LOG.error("Unable to load token: json conversion", e)
                        }
                    }
                }
            }
        } catch (e: SecurityException) {
            LOG.error("Loading of tokens failed: ", e)
            clearTokens()
        }
        return Token()
    }

    private fun restoreTokens() {
        val token = loadStoredToken()
        var tokensIncomplete: Boolean
        // Migration happens only when both access and refresh tokens are non-null and non-empty;
        // an access token with an empty refresh token leaves the old entries in place.
        token.accessToken?.let {
            tokensIncomplete = it.isEmpty()
            token.refreshToken?.let { refreshToken ->
                tokensIncomplete = tokensIncomplete || refreshToken.isEmpty()
                if (!tokensIncomplete) {
                    // The new format is written first, so the old entries are removed only after
                    // the copy has been attempted.
                    saveTokens(token)
                    removeStoredTokens()
                }
            }
        }
    }

    @Synchronized
    fun clearTokenPrefix() {
        val editor = preferences.edit()
        editor.remove(tokenPrefixKey)
        editor.apply()
    }

    @Synchronized
    fun clearAll() {
        clearInMemory()
        // Only the cipher token and its key are removed; the logged-in subject and token prefix
        // entries remain, and clearTokenPrefix removes the prefix separately.
        preferences.edit().remove(oidcTokenKey).remove(cipherKeyKey).apply()
    }

    fun clearTokens() {
        initEncryption()
        clearAll()
    }

    /**
     * Loads the cipher token from the shared preferences, falling back to the in-memory tokens.
     * @return tokens
     */
    @Synchronized
    fun getToken(): Token? {
        val cipherTokenEnc = preferences.getString(oidcTokenKey, null)
        val cipherKeyEnc = preferences.getString(cipherKeyKey, null)
        return if (cipherTokenEnc == null || cipherTokenEnc.isEmpty() || (cipherKeyEnc == null || cipherKeyEnc.isEmpty())) {
            // Just return in-memory tokens
            loadFromMemory()
        } else {
            if (!isKeystoreAvailable) {
                LOG.warn("Keystore is not available")
                // Fallback
                return loadFromMemory()
            }

            // Decrypts in two stages: the keystore recovers the JSON form of the cipher key, which
            // TokenCipher then uses to decrypt the stored token JSON.
            try {
                val keyJson = encryption.decrypt(cipherKeyEnc, keyStoreAlias)
                val key = TokenCipher.parseKey(keyJson)
                val token = TokenCipher.EncryptedToken(cipherTokenEnc)
                val jsonToken = TokenCipher.decrypt(token, key)
                Gson().fromJson(jsonToken, Token::class.java)
            } catch (e: Exception) {
                // Decryption, parsing and keystore failures are logged and answered with the
                // in-memory copy, which is set only when a save found the keystore unavailable;
                // any other exception is rethrown.
                when (e) {
                    is UnsupportedEncodingException,
                    is GeneralSecurityException,
                    is IllegalArgumentException -> {
                        LOG.error("Could not decrypt token: ${e.message}")
                        loadFromMemory()
                    }
                    is SecurityException -> {
                        LOG.error("SecurityException: ${e.message}")
                        loadFromMemory()
                    }
                    else -> throw e
                }
            }
        }
    }

    val loggedInSubject: String?
        @Synchronized get() {
            // With only the prefix entry set to "abc", the result is "abc"; with both set, the
            // subject wins; with neither, null.
            val prefix = preferences.getString(tokenPrefixKey, null)
            // Prefer the logged-in subject, falling back to the value stored under the token prefix key
            return preferences.getString(loggedInSubjectKey, prefix)
        }

    /**
     * @param token to store
     */
    @Synchronized
    fun saveTokens(token: Token?) {
        if (token == null) {
            LOG.error("Unable to save tokens: supplied tokens invalid.")
            return
        }

        // Each call generates a new cipher key, and the token and its encrypted key go into one
        // editor so the stored pair stays matched.
        try {
            val jsonToken = Gson().toJson(token)
            val cipherKey = TokenCipher.generateKey()
            val cipherToken = TokenCipher.encrypt(jsonToken, cipherKey)

            // Strengthen data protection with KeyStore encryption
            if (isKeystoreAvailable) {
                val editor = preferences.edit()
                editor.putString(oidcTokenKey, cipherToken.toString())
                editor.putString(
                    cipherKeyKey,
                    encryption.encrypt(cipherKey.toString(), keyStoreAlias)
                )
                editor.apply()
            } else {
                // Without the keystore the pair lives only in this instance and is lost with the
                // process; if the app is outdated or blocked, any earlier in-memory copy is
                // dropped instead.
                if (shouldKeepInMemory()) {
                    LOG.warn("KeyStore not available. Only able to keep token temporarily.")
                    this.cipherKey = cipherKey
                    encryptedToken = cipherToken
                } else {
                    LOG.error("KeyStore not available. In memory store is not safe. Cannot save tokens")
                    clearInMemory()
                }
            }
        } catch (e: Exception) {
            // Keystore and crypto failures wipe both the stored and the in-memory tokens through
            // clearTokens.
            when (e) {
                is SecurityException,
                is GeneralSecurityException,
                is UnsupportedEncodingException -> {
                    LOG.error("Unable to save tokens: ${e.message}")
                    clearTokens()
                }
                else -> throw e
            }
        }
    }

    @Synchronized
    fun saveLoggedInSubject(loggedInUserSubject: String?) {
        val editor = preferences.edit()
        // SharedPreferences treats a null value as a removal, after which loggedInSubject falls
        // back to the token prefix.
        editor.putString(loggedInSubjectKey, loggedInUserSubject)
        editor.apply()
    }

    private fun shouldKeepInMemory(): Boolean {
        // Only when the app is neither outdated nor blocked
        return !AppVersionUtil.isOutdated() && !AppVersionUtil.isBlocked(context)
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(KeystoreTokenStore::class.java)
    }
}
