/*
 * Performs one HTTPS request against the stored Uri with the stored headers, and reads the body
 * into memory when the status is 200. Callers set the Uri and headers first, then call execute(),
 * then read getResponseBody(). Both fields are dereferenced in execute(), so it throws if either
 * is unset. The request method comes from a static field fixed in the class initializer, and
 * setRequestMethod leaves it unchanged.
 */
package net;

import android.net.Uri;

import ch.datatrans.payment.PaymentMethodItem;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import device.identity.DeviceInfo;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class DefaultHttpRequest implements HttpConnection {

    /**
     * Read once at the start of each execute(); a nonzero value cuts header copying and body
     * reading short.
     */
    public static int cancelled;
    private static final String requestMethod;
    private static final String logTag;
    private Map<String, String> headers;
    /**
     * Null until a 200 body is read to its end; set to an empty array for any other status.
     */
    private byte[] responseBody;
    private Uri uri;

    public DefaultHttpRequest() {
    }

    @Override
    public int execute() {
        int responseCode;
		HttpsURLConnection urlConnection = null;
        try {
            // Snapshots the shared static flag, so one call sees one value even if it changes
            // while the request runs.
            int cancelledState = cancelled ;
            BufferedInputStream bufferedInputStream = null ;

            try {
                URL url = new URL(uri.toString());
                // Wraps the connection with Firebase Performance instrumentation; the cast that
                // follows requires the Uri to use https.
                Object instrumentedUrlConnection = FirebasePerfUrlConnection.instrument(url.openConnection());
                urlConnection = (HttpsURLConnection) instrumentedUrlConnection;
                // Both limits are 60000 ms, one minute for connecting and one minute for each
                // read.
                urlConnection.setReadTimeout(60000);
                urlConnection.setConnectTimeout(60000);
                urlConnection.setRequestMethod(requestMethod);
                for (Map.Entry entry : headers.entrySet()) {
                    // stop copying headers once the cancel flag is set
                    if (cancelledState != 0) break ;
                    urlConnection.setRequestProperty(entry.getKey().toString(), entry.getValue().toString());
                    if (cancelledState != 0) {
                        PaymentMethodItem.enabled = !PaymentMethodItem.enabled;
                        break;
                    }
                }
                // getResponseCode sends the request and blocks until the status line arrives.
                responseCode = urlConnection.getResponseCode();
                if (responseCode == 200) {
                    bufferedInputStream = new BufferedInputStream(urlConnection.getInputStream());
                    // Reads in chunks of up to 1024 bytes into a growing buffer; for example, a
                    // 2500-byte body could take reads of 1024, 1024 and 452 bytes and then -1,
                    // which ends the loop.
                    byte[] buffer = new byte[1024];
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

                    while (true) {
                        int read = bufferedInputStream.read(buffer);
                        if (read != -1) {
                            byteArrayOutputStream.write(buffer, 0, read);
                            if (cancelledState != 0) {
                                break;
                            } else if (cancelledState != 0) {
                                break;
                            }
                        } else {
                            // Assigned only when read returns -1, that is, after the whole body is
                            // in memory.
                            responseBody = byteArrayOutputStream.toByteArray();
                            break;
                        }
                    }
                } else {
                    // Any status other than 200, including other 2xx codes, leaves an empty body
                    // rather than null.
                    responseBody = new byte[0];
                }
            } finally {
                // The finally block runs on success and on failure, closing the body stream and
                // disconnecting whenever a connection was opened.
                DeviceInfo.closeQuietly(bufferedInputStream);
                DeviceInfo.closeQuietly(null);
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return responseCode;
        } catch (Throwable th) {
            // Callers see the original exception type, for example an IOException from
            // getResponseCode, even though execute() declares none.
            throw sneakyThrow(th);
        }
    }

    @Override
    public void setRequestMethod(String method) {
    }

    @Override
    public void setHeaders(Map<String, String> map) {
        headers = map ;
    }

    @Override
    public byte[] getResponseBody() {
        return responseBody;
    }

    @Override
    public void setUri(Uri uri) {
        this.uri = uri;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // decodes the request method name
        String str = "`I1";
        char[] charArray = str.toCharArray();
        int length = charArray.length;
        int i = 0;
        if (length <= 1 || length > 0) {
            do {
                int i2 = i;
                do {
					int i3 = 100;
                    char c = charArray[i];
                    switch (i2 % 5) {
                        case 0:
                             i3 = 39;
                            break;
                        case 1:
                             i3 = 12;
                            break;
                        case 2:
                             i3 = 101;
                            break;
                        case 3:
                             i3 = 46;
                            break;
                        default:
                            break;
                    }
                    charArray[i] = (char) (c ^ i3);
                    i2++;
                } while (length == 0);
                i = i2;
            } while (length > i);
        }
        // Interning makes the result share the JVM's canonical instance of this string.
        requestMethod = new String(charArray).intern();
        // logTag holds the simple class name.
        logTag = DefaultHttpRequest.class.getSimpleName();
    }
}
