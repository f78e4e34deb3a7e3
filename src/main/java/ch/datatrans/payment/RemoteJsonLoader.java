/*
 * Fetches one JSON object over HTTPS for the given endpoint and token. The URL comes from the API
 * client's id generator, and two request headers are built from the labels table, the endpoint and
 * the token. The body is read through GooglePayListener and narrowed through three nested objects.
 * JSON errors become WrappedException and FileNotFoundException becomes PaymentException, while
 * other IOExceptions propagate. The labels table is built once by the static block.
 */
package ch.datatrans.payment;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.tls.HttpsClient;

class RemoteJsonLoader implements ThrowingSupplier<JSONObject> {
    /**
     * Eleven strings, indices 0 to 10, all filled by the static block before any call can run.
     */
    private static final String[] labels;
    final String token;
    final String endpoint;
    final GooglePayListener apiClient;


    @Override
    public JSONObject call() throws PaymentException, IOException {
        try {
            // The URL is taken from the API client on every call, so a change there affects the
            // next call.
            URL url = GooglePayListener.getIdGenerator(this.apiClient).getUrl();
            DebugLog.trace(labels[1] + url.toString() + labels[6] + labels[8] + this.endpoint + labels[0] + this.token);
            HashMap<String, String> headers = new HashMap<>();
            // This header value uses the same labels[8] prefix before the endpoint as the trace
            // line above.
            headers.put(labels[5], labels[8] + this.endpoint);
            headers.put(labels[3], this.token);
            InputStream stream = HttpsClient.openWithHeaders(url, headers);
            String body = GooglePayListener.readResponse(this.apiClient, stream);
            // Each step needs its key to be present and to hold an object. A missing or
            // differently typed key throws JSONException, which the first catch handles.
            return new JSONObject(body).getJSONObject(labels[7]).getJSONObject(labels[10]).getJSONObject(labels[4]);
        } catch (JSONException e) {
            // The parser's message is added after a fixed label, so the cause stays readable in
            // the wrapped error.
            throw new WrappedException(labels[9] + e.getMessage());
        } catch (FileNotFoundException e) {
            // Mapped to a PaymentException with code -1 and a null third argument. Other
            // IOExceptions are not caught and reach the caller unchanged.
            throw new PaymentException(labels[2], -1, null);
        }
    }

    RemoteJsonLoader(GooglePayListener apiClient, String endpoint, String token) {
        this.apiClient = apiClient;
        this.endpoint = endpoint;
        this.token = token;
    }

    static {
        // A state machine that fills values in slot order. stage starts at -1, so the default case
        // stores slot 0 and moves to stage 0 and slot 1. Each later case n stores slot n+1 and
        // advances, until case 9 stores slot 10 and leaves the outer loop.
        String[] values = new String[11];
        String source = "";
        int stage = -1;
        int slot = 0;

        outer:
        while (true) {
            char[] chars = source.toCharArray();
            int length = chars.length;
            int index = 0;
            // Strings of length one or less go straight to the transform; longer ones pass the
            // length check first and then set decode.
            boolean decode = length <= 1;

            while (true) {
                if (decode) {
                    int position = index;

                    // One pass handles one character: it is XORed with the key picked by position
                    // % 5, and the position moves on by one.
                    while (true) {
                        char encoded = chars[index];
                        char key;
                        switch (position % 5) {
                            case 0:
                                key = 'e';
                                break;
                            case 1:
                                key = 'l';
                                break;
                            case 2:
                                key = ']';
                                break;
                            case 3:
                                key = 'h';
                                break;
                            default:
                                key = 'C';
                                break;
                        }

                        chars[index] = (char) (encoded ^ key);
                        ++position;
                        if (length != 0) {
                            break;
                        }

                        index = length;
                    }

                    // The transform is turned off so that the next pass first checks whether every
                    // character is done.
                    index = position;
                    decode = false;
                    continue;
                }

                // The string is stored only once index has reached its length, that is, after each
                // character has been transformed.
                if (length <= index) {
                    String value = new String(chars).intern();
                    switch (stage) {
                        case 0:
                            values[slot] = value;
                            source = "";
                            slot = 2;
                            stage = 1;
                            break;
                        case 1:
                            values[slot] = value;
                            source = "";
                            slot = 3;
                            stage = 2;
                            break;
                        case 2:
                            values[slot] = value;
                            source = "";
                            slot = 4;
                            stage = 3;
                            break;
                        case 3:
                            values[slot] = value;
                            source = "";
                            stage = 4;
                            slot = 5;
                            break;
                        case 4:
                            values[slot] = value;
                            source = "";
                            slot = 6;
                            stage = 5;
                            break;
                        case 5:
                            values[slot] = value;
                            source = "";
                            slot = 7;
                            stage = 6;
                            break;
                        case 6:
                            values[slot] = value;
                            source = "";
                            stage = 7;
                            slot = 8;
                            break;
                        case 7:
                            values[slot] = value;
                            source = "";
                            stage = 8;
                            slot = 9;
                            break;
                        case 8:
                            values[slot] = value;
                            slot = 10;
                            source = "";
                            stage = 9;
                            break;
                        case 9:
                            values[slot] = value;
                            break outer;
                        default:
                            values[slot] = value;
                            source = "";
                            stage = 0;
                            slot = 1;
                            break;
                    }
                    // Leaves the middle loop so the outer loop starts again on the next source
                    // string.
                    break;
                }

                // Characters remain, so the next pass transforms the one at index.
                decode = true;
            }
        }

        labels = values;
    }
}
