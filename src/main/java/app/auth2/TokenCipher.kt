/*
 * Keys and tokens travel as strings. CipherKey.toString and parseKey convert a key to and from
 * Base64, and an EncryptedToken's string is Base64 of a 12-byte random IV followed by the GCM
 * output. decrypt must be given the key that encrypted the token, and it throws when the key, the
 * IV or the data differ.
 */
package app.auth2

import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts the stored tokens and security elements with a fresh AES-GCM key each; the key itself is
 * then protected by KeyEncryption. toString() of a key or an encrypted token is its stored form.
 */
object TokenCipher {
    private const val TRANSFORMATION = "AES/GCM/NoPadding"
    private const val IV_BYTES = 12
    private const val TAG_BITS = 128

    class CipherKey(val bytes: ByteArray) {
        override fun toString(): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    class EncryptedToken(private val encoded: String) {
        override fun toString(): String = encoded
    }

    fun generateKey(): CipherKey {
        val generator = KeyGenerator.getInstance("AES")
        // 256-bit keys: each key is 32 raw bytes, stored as 44 Base64 characters.
        generator.init(256)
        return CipherKey(generator.generateKey().encoded)
    }

    fun parseKey(stored: String): CipherKey = CipherKey(Base64.decode(stored, Base64.NO_WRAP))

    fun encrypt(plainText: String, key: CipherKey): EncryptedToken {
        // A fresh random IV on every call, because a GCM IV must not repeat under the same key;
        // encrypting the same text twice therefore gives different tokens.
        val iv = ByteArray(IV_BYTES).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.bytes, "AES"), GCMParameterSpec(TAG_BITS, iv))
        val sealed = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
        return EncryptedToken(Base64.encodeToString(iv + sealed, Base64.NO_WRAP))
    }

    fun decrypt(token: EncryptedToken, key: CipherKey): String {
        // Reverses encrypt's layout: bytes 0 to 11 are the IV, and the rest is ciphertext followed
        // by the 16-byte tag.
        val data = Base64.decode(token.toString(), Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.bytes, "AES"), GCMParameterSpec(TAG_BITS, data, 0, IV_BYTES))
        // doFinal verifies the tag and throws AEADBadTagException for a wrong key or an altered
        // token; unlike in KeyEncryption, such exceptions reach the caller unwrapped.
        return String(cipher.doFinal(data, IV_BYTES, data.size - IV_BYTES), Charsets.UTF_8)
    }
}
