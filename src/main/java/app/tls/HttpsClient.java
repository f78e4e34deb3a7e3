/*
 * Opens HTTPS connections, either sending a POST body or sending only headers, and reads response
 * streams into strings. Each connection is wrapped by FirebasePerfUrlConnection.instrument. Once
 * useDefaultTrust or usePinnedTrust has stored a TlsSocketFactory in the shared static field, that
 * factory is set on each new connection. The checkInterrupted calls between steps turn a thread
 * interrupt into an InterruptedIOException. The lookup table supplies the request method, header
 * names, header prefix, charset and interrupt message. Preconditions.mode selects alternate paths
 * in the request and read methods.
 */
package app.tls;

import ch.datatrans.payment.PaymentMethodItem;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.TrustManager;

public final class HttpsClient {

  /**
   * Replaced by setTrustManagers and read when each connection is opened, so a change affects only
   * connections opened afterwards.
   */
  private static TlsSocketFactory sslSocketFactory;

  /**
   * Returns the response stream to the caller, who owns it; readStream and readString close it
   * after reading.
   */
  public static InputStream postBody(URL url, String token,
                                     String authorization,
                                     byte[] data) throws IOException {
    int mode = Preconditions.mode;
    checkInterrupted();
    HttpsURLConnection urlConnection = (HttpsURLConnection)
        FirebasePerfUrlConnection.instrument(url.openConnection());
    if (sslSocketFactory != null) {
      urlConnection.setSSLSocketFactory(sslSocketFactory);
    }
    checkInterrupted();
    // The method, headers and timeouts must be set before getOutputStream, which opens the
    // connection. The 30000 ms timeouts apply separately to connecting and to each read.
    urlConnection.setRequestMethod(lookup[3]);
    urlConnection.setRequestProperty(lookup[4], authorization);
    // With a null token the second header is omitted; otherwise its value is lookup[2] followed by
    // the token.
    if (token != null) {
      urlConnection.setRequestProperty(lookup[5], lookup[2] + token);
    }
    urlConnection.setConnectTimeout(30000);
    urlConnection.setReadTimeout(30000);
    urlConnection.setDoOutput(true);
    checkInterrupted();
    OutputStream os = urlConnection.getOutputStream();
    checkInterrupted();
    os.write(data);
    os.flush();
    checkInterrupted();
    InputStream inputStream = urlConnection.getInputStream();
    // A non-zero mode flips PaymentMethodItem.enabled once the response stream has been obtained.
    if (mode != 0) {
      PaymentMethodItem.enabled = !PaymentMethodItem.enabled;
    }
    return inputStream;
  }

  /**
   * Applies the headers in map iteration order; the request keeps the connection's default method,
   * since none is set here.
   */
  public static InputStream openWithHeaders(URL url,
                                            Map<String, String> headers) throws IOException {
    int mode = Preconditions.mode;
    checkInterrupted();
    HttpsURLConnection urlConnection = (HttpsURLConnection)
        FirebasePerfUrlConnection.instrument(url.openConnection());
    if (sslSocketFactory != null) {
      urlConnection.setSSLSocketFactory(sslSocketFactory);
    }
    checkInterrupted();
    boolean stoppedEarly = false;
    for (Map.Entry<String, String> header : headers.entrySet()) {
      urlConnection.setRequestProperty(header.getKey(), header.getValue());
      // A non-zero mode sets only the first header, then skips the timeouts and the final
      // interrupt check.
      if (mode != 0) {
        stoppedEarly = true;
        break;
      }
    }
    if (!stoppedEarly) {
      urlConnection.setConnectTimeout(30000);
      urlConnection.setReadTimeout(30000);
      checkInterrupted();
    }
    InputStream inputStream = urlConnection.getInputStream();
    // When PaymentMethodItem.enabled is set, the shared mode is incremented after the stream
    // opens, so later calls in this package take their alternate paths.
    if (PaymentMethodItem.enabled) {
      mode++;
      Preconditions.mode = mode;
    }
    return inputStream;
  }

  /**
   * Decodes the stream with charSet, 1024 chars at a time, and returns the full text; a null
   * stream gives an empty string. The stream is closed both on normal completion and when anything
   * is thrown, including an InterruptedIOException from the per-chunk check.
   */
  public static String readStream(InputStream in, String charSet)
          throws IOException {
    int mode = Preconditions.mode;
    checkInterrupted();
    if (in != null) {
      StringWriter writer = new StringWriter();
      char[] buffer = new char[1024];
      try {
        Reader reader = new BufferedReader(new InputStreamReader(in, charSet));
        int n;
        while ((n = reader.read(buffer)) != -1) {
          checkInterrupted();
          writer.write(buffer, 0, n);
          // With a non-zero mode only the first chunk is returned, and this path returns before
          // the stream is closed.
          if (mode != 0) {
            return writer.toString();
          }
        }
      } catch (Throwable e) {
        in.close();
        throw e;
      }
      in.close();
      return writer.toString();
    } else {
      return "";
    }
  }

  /**
   * Makes later connections opened by this class validate server certificates against the
   * platform's default trust store only.
   */
  public static void useDefaultTrust() throws KeyStoreException, NoSuchAlgorithmException,
          KeyManagementException {
    setTrustManagers(CertificatePinner2.defaultTrustManagers());
  }

  /**
   * Makes later connections opened by this class require, on top of the default validation,
   * that a certificate of the chain matches one of the public key pins in {@code pins}.
   */
  public static void usePinnedTrust(String pins) throws KeyStoreException, NoSuchAlgorithmException,
          KeyManagementException {
    setTrustManagers(CertificatePinner2.pinnedTrustManagers(pins));
  }

  /**
   * isInterrupted does not clear the flag, so the interrupt stays visible to the caller after the
   * exception.
   */
  private static void checkInterrupted() throws InterruptedIOException {
    if (Thread.currentThread().isInterrupted()) {
      throw new InterruptedIOException(lookup[0]);
    }
  }

  /**
   * Each call builds a fresh factory; connections that are already open keep the factory they were
   * given.
   */
  private static void setTrustManagers(TrustManager[] trustManagers)
          throws NoSuchAlgorithmException, KeyManagementException {
    sslSocketFactory = new TlsSocketFactory(trustManagers);
  }

  public static String readString(InputStream in)
      throws IOException {
    return readStream(in, lookup[1]);
  }

  /**
   * Six slots, decoded by the static block below in index order 0 to 5, each XORed with a key that
   * repeats every five characters.
   */
  private static final String[] lookup;
  static {
    String[] encoded = new String[6];
    String carry = "";
    int reg = -1;
    int idx = 0;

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
            case 0: key = 42; break;
            case 1: key = 112; break;
            case 2: key = 15; break;
            case 3: key = 60; break;
            default: key = 118; break;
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
              carry = "";
              idx = 4;
              reg = 3;
              break;
            case 3:
              encoded[idx] = s;
              idx = 5;
              carry = "";
              reg = 4;
              break;
            case 4:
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
