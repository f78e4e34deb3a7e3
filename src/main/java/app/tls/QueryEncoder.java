/*
 * Turns a map of parameter names to value lists into a URL-encoded query string, repeating the key
 * for each of its values and joining the pairs with ampersands.
 */
package app.tls;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class QueryEncoder {
  /**
   * For example, {a=[1, 2], b=[x]} gives a=1&a=2&b=x, in the map's iteration order. A key with an
   * empty list adds no pair, but the & after it is still appended when more entries follow.
   */
  public static String buildQuery(Map<String, List<String>> params, String encoding) throws UnsupportedEncodingException {
    int mode = Preconditions.mode;
    StringBuilder result = new StringBuilder();
    Iterator<Map.Entry<String, List<String>>> entries = params.entrySet().iterator();
    while (entries.hasNext()) {
      Map.Entry<String, List<String>> entry = entries.next();
      String encodedKey = URLEncoder.encode(entry.getKey(), encoding);
      // A non-zero mode returns only the first encoded key.
      if (mode != 0) {
        return encodedKey;
      }

      for (Iterator i = entry.getValue().iterator(); i.hasNext(); ) {
        String value = URLEncoder.encode((String) i.next(), encoding);
        result.append(encodedKey).append("=").append(value);
        if (i.hasNext()) {
          result.append("&");
        }
      }

      if (entries.hasNext()) {
        result.append("&");
      }
    }
    return result.toString();
  }
}
