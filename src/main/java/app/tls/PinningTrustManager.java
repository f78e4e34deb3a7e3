/*
 * Adds public-key pinning on top of a delegate X509TrustManager. The delegate validates the chain
 * first, and then at least one certificate in the chain must have a CertificatePinner2.getPinHash
 * digest equal to one of the pin byte arrays. Client checks are passed to the delegate unchanged.
 */
package app.tls;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.X509TrustManager;

final class PinningTrustManager implements X509TrustManager {

  final X509TrustManager delegate;
  final List pins;

  PinningTrustManager(X509TrustManager delegate, List pins) {
    this.delegate = delegate;
    this.pins = pins;
  }

  @Override
  public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    delegate.checkClientTrusted(chain, authType);
  }

  @Override
  public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    // Any failure from the delegate propagates before the pins are examined.
    delegate.checkServerTrusted(chain, authType);
    boolean found = false;
    // Certificates are checked in chain order, and the search stops at the first match. With an
    // empty pin list or an empty chain nothing can match, so the method throws.
    for (X509Certificate x : chain) {
      byte[] pinHash = CertificatePinner2.getPinHash(x);
      for (Iterator iterator = pins.iterator(); !found && iterator.hasNext(); ) {
        if (Arrays.equals((byte[]) iterator.next(), pinHash)) {
          found = true;
        }
      }
      if (found) break;
    }

    if (!found)
      throw new CertificateException(pinMismatchMessage);
  }

  @Override
  public X509Certificate[] getAcceptedIssuers() {
    return null;
  }


  /**
   * Exception text for a failed pin match, decoded once by the static block below using a
   * five-character repeating XOR key.
   */
  private static final String pinMismatchMessage;

  static {
    char[] chars = "".toCharArray();
    int length = chars.length;
    int cursor = 0;

    // the first character is XORed before the length check
    do {
      char c = chars[cursor];
      int key;
      switch (cursor % 5) { // key cycles every five characters
        case 0: key = 64; break;
        case 1: key = 109; break;
        case 2: key = 21; break;
        case 3: key = 81; break;
        default: key = 66; break;
      }
      chars[cursor] = (char) (c ^ key);
      ++cursor;
    } while (length > cursor);
    pinMismatchMessage = new String(chars).intern();
  }
}
