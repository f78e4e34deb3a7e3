/*
 * Turns a string into Base64 ciphertext and back. Both directions derive the same 128-bit AES key
 * from the key string, so decrypt recovers only values that were encrypted with the same key
 * string.
 */
package com.bratatix.sdk.utils.helpers;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the password that the SDK saves with the user's credential, and decrypts it back:
 * AES with a key made from the given key string, Base64 text.
 */
public class CryptoHelper {

    private static SecretKeySpec key(String key) throws Exception {
        // The SHA-256 digest is 32 bytes, and only the first 16 are used, giving an AES-128 key;
        // the same key string always yields the same key.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, 0, 16, "AES");
    }

    public static String encrypt(String value, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key(key));
            return Base64.encodeToString(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String value, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key(key));
            return new String(cipher.doFinal(Base64.decode(value, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Every failure, including malformed Base64, padding that does not check out, or a
            // null argument, reaches the caller as an IllegalStateException wrapping the cause.
            throw new IllegalStateException(e);
        }
    }
}
