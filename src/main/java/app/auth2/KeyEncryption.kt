/*
 * The constructor opens the key store and makes sure the alias has a key. encrypt and decrypt look
 * their key up again by the alias they are given and create it if it is absent. A ciphertext is
 * stored as Base64 of the 12-byte IV followed by the GCM output, whose last 16 bytes are the
 * authentication tag. A wrong key, altered data or malformed Base64 ends in a SecurityException.
 */
package app.auth2

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.GeneralSecurityException
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Encrypts short values with an AES key kept in the device's Android key store under the given
 * alias. Every key store failure is reported as a SecurityException, which the stores take as
 * "key store not available".
 */
class KeyEncryption(alias: String, @Suppress("UNUSED_PARAMETER") context: Context) {

    /**
     * A KeyStore must be loaded before use, and the Android key store is loaded with a null
     * parameter.
     */
    private val keyStore: KeyStore = try {
        KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }
    } catch (e: Exception) {
        throw SecurityException("Key store not available", e)
    }

    init {
        key(alias)
    }

    private fun key(alias: String): SecretKey = try {
        (keyStore.getKey(alias, null) as? SecretKey) ?: KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE).run {
            init(
                KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build()
            )
            generateKey()
        }
    } catch (e: GeneralSecurityException) {
        throw SecurityException("Key not available", e)
    }

    fun encrypt(plainText: String?, alias: String): String = try {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // No IV is passed, so the cipher chooses one itself, and cipher.iv reads it back below.
        cipher.init(Cipher.ENCRYPT_MODE, key(alias))
        // A null plain text is encrypted as if it were empty text.
        val sealed = cipher.doFinal((plainText ?: "").toByteArray(Charsets.UTF_8))
        // The IV comes first so that decrypt can read it from the first 12 bytes; a 5-byte UTF-8
        // text gives 12 + 5 + 16 = 33 bytes before Base64.
        Base64.encodeToString(cipher.iv + sealed, Base64.NO_WRAP)
    } catch (e: GeneralSecurityException) {
        throw SecurityException("Encryption failed", e)
    }

    fun decrypt(encrypted: String?, alias: String): String = try {
        val data = Base64.decode(encrypted ?: "", Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // The IV is taken from the first IV_BYTES of the decoded data, which matches the layout
        // encrypt writes.
        cipher.init(Cipher.DECRYPT_MODE, key(alias), GCMParameterSpec(TAG_BITS, data, 0, IV_BYTES))
        // doFinal checks the tag, so a wrong key or altered data throws AEADBadTagException, a
        // GeneralSecurityException that is reported as a SecurityException.
        String(cipher.doFinal(data, IV_BYTES, data.size - IV_BYTES), Charsets.UTF_8)
    } catch (e: GeneralSecurityException) {
        throw SecurityException("Decryption failed", e)
    } catch (e: IllegalArgumentException) {
        // Base64.decode reports malformed input with IllegalArgumentException, which is folded
        // into the same SecurityException.
        throw SecurityException("Decryption failed", e)
    }

    companion object {
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        /**
         * A 12-byte IV and a 128-bit tag; the layout that encrypt writes and decrypt parses
         * depends on both values.
         */
        private const val IV_BYTES = 12
        private const val TAG_BITS = 128
    }
}
