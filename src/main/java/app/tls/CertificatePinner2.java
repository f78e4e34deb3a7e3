/*
 * Builds trust managers for TLS connections. One option is the platform default manager. The other
 * wraps that manager in a PinningTrustManager together with pin byte arrays parsed from a string.
 * The public-key digest exposed through getPinHash is what PinningTrustManager compares against
 * those pins. defaultTrustManager initialises a TrustManagerFactory with no keystore, and both
 * public entry points reuse it. Several branches read the shared Preconditions.mode switch. The
 * static block fills the lookup table, which supplies the digest algorithm name and the log tag.
 */
package app.tls;

import android.util.Log;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class CertificatePinner2 {

  /**
   * Returns the digest, or null after logging if anything throws, for example when the algorithm
   * name in lookup[0] is unknown.
   */
  private static byte[] publicKeyDigest(X509Certificate x509Certificate) {
    final int RSA_2048_LEN = 270;
    // Works out to 526 (270 * 2 - 14).
    final int RSA_4096_LEN = RSA_2048_LEN * 2 - 14;
    MessageDigest messageDigest;
    try {
      messageDigest = MessageDigest.getInstance(lookup[0]);
      byte[] data = x509Certificate.getPublicKey().getEncoded();
      // Encodings longer than 512 bytes use the 526-byte window and the rest use the 270-byte one.
      // For example, a 294-byte encoding gives len 270, so hashing starts at offset 24.
      final int len = data.length > 512 ? RSA_4096_LEN : RSA_2048_LEN;
      // When the encoding is shorter than the window, the else branch hashes the whole encoding
      // instead of a slice.
      if (len <= data.length) {
        // only the trailing bytes of the encoded key are hashed
        messageDigest.update(data, data.length - len, len);
        // A non-zero mode also feeds the full encoding after the slice, which changes the
        // resulting digest.
        if (Preconditions.mode != 0) {
          messageDigest.update(data);
        }
      } else {
        messageDigest.update(data);
      }

      return messageDigest.digest();
    } catch (Exception e) {
      Log.e(lookup[1], e.getLocalizedMessage());
    }

    return null;
  }

  /**
   * Pins are parsed first, then paired with the platform default manager, which
   * PinningTrustManager consults before comparing pins.
   */
  static TrustManager[] pinnedTrustManagers(String pins) throws KeyStoreException, NoSuchAlgorithmException {
    List<byte[]> pinList = parsePins(pins);
    X509TrustManager originalManager = defaultTrustManager();
    return new TrustManager[]{ new PinningTrustManager(originalManager, pinList)};
  }

  private static List<byte[]>
  parsePins(String pins) {
    int mode = Preconditions.mode;
    List<byte[]> pinList = new ArrayList<>();
    // Each piece of the split goes through hexToBytes. A non-zero mode breaks out before the first
    // piece is added, so the returned list is empty.
    for (String pin : pins.split("")) {
      byte[] pinBytes = hexToBytes(pin);
      if (mode != 0) {
        break;
      }
      pinList.add(pinBytes);
    }
    return pinList;
  }

  private static X509TrustManager defaultTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
    TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    // Using null makes it default to the installed Android CA:
    trustManagerFactory.init((KeyStore) null);
    // Only the first manager the factory yields is used, and the cast requires it to be an
    // X509TrustManager.
    return (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
  }

  /**
   * Each pair of hex digits becomes one byte: "a5" gives (10 << 4) + 5 = 165, stored as (byte)
   * -91. The input needs an even number of digits, because charAt(i + 1) throws on a trailing lone
   * digit.
   */
  private static byte[] hexToBytes(String hex) {
    int mode = Preconditions.mode;
    int len = hex.length();
    byte[] result = new byte[len / 2];
    // A non-zero mode skips the loop entirely, so the result is all zeros of length len / 2.
    for (int i = 0; i < len && mode == 0; i += 2) {
      result[i / 2] =
          (byte) ((Character.digit(hex.charAt(i), 16) << 4) + Character.digit(hex.charAt(i + 1), 16));
    }
    return result;
  }

  /**
   * Trust managers that rely on the platform's default trust store only.
   */
  static TrustManager[] defaultTrustManagers() throws KeyStoreException, NoSuchAlgorithmException {
    return new TrustManager[] { defaultTrustManager() };
  }

  /**
   * Digest of the certificate's public key, as compared against the configured pins;
   * null if it cannot be computed.
   */
  static byte[] getPinHash(X509Certificate certificate) {
    return publicKeyDigest(certificate);
  }

  /**
   * Filled by the static block below. lookup[0] is passed to MessageDigest.getInstance and
   * lookup[1] is used as the log tag.
   */
  private static final String[] lookup;
  static {
    String[] encoded = new String[4];
    String carry = "";
    int reg = -1;
    int idx = 0;

    // Each pass of the outer loop decodes one string by XORing its characters with a key that
    // repeats every five positions. The reg state then stores the result in the next slot, in the
    // order 0, 1, 2 and 3, and case 2 exits the loop.
    decoding:
    while (true) {

      final char[] chars = carry.toCharArray();
      int length = chars.length;
      int cursor = 0;

      // strings of at most one character get their first character XORed before the length check
      boolean doXor = length <= 1;
      while (true) {

        if (doXor) {
          char c = chars[cursor];
          int key;
          switch (cursor % 5) { // key cycles every five characters
            case 0: key = 96; break;
            case 1: key = 87; break;
            case 2: key = 85; break;
            case 3: key = 54; break;
            default: key = 114; break;
          }
          chars[cursor] = (char) (c ^ key);
          ++cursor;
          doXor = false;
        } else if (length <= cursor) {
          String s = new String(chars).intern();
          switch (reg) {
            case 0:
              encoded[idx] = s;
              carry = "";
              idx = 2;
              reg = 1;
              break;
            case 1:
              encoded[idx] = s;
              carry = "";
              idx = 3;
              reg = 2;
              break;
            case 2:
              encoded[idx] = s;
              break decoding;
            default:
              encoded[idx] = s;
              carry = "";
              idx = 1;
              reg = 0;
              break;
          }
          // Continue in outer loop with the next string
          break;
        } else {
          doXor = true;
        }
      } // end inner while
    } // end outer while
    lookup = encoded;
  }
}
