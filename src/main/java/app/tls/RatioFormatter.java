/*
 * Describes the ratio target / local together with bounds clamped around it, then passes that text
 * through a format string decoded when the class loads.
 */
package app.tls;

public final class RatioFormatter {

  /**
   * For a positive local, upper is at least 1.5 and lower at most 0.5. For example, local 2 and
   * target 5 give ratio 2.5, upper 2.5 and lower 0.5. The pieces are joined by the lookup
   * separators, and lookup[4] plus unit are appended when unit is non-null.
   */
  public static String formatRatio(float local, float target, String unit) {
    if (local > 0) {
      float ratio = target / local;
      float upper = Math.max(ratio, 1.5f);
      float lower = Math.min(ratio, 0.5f);
      String result = lookup[2] + local + lookup[1] + lower + lookup[3]
          + ratio + lookup[0] +
          upper;
      if(unit != null) {
        result += lookup[4] + unit;
      }
      // The built text replaces unit only when mode is zero. Otherwise, or when local is zero,
      // negative or NaN, the original unit (possibly null) is what gets formatted.
      if (Preconditions.mode == 0) {
        unit = result;
      }
    }
    // The same value fills both arguments of the format.
    return String.format(format, unit, unit);
  }

  private static final String format;
  
  private static final String[] lookup;
  static {
    String[] encoded = new String[5];
    String decodedFormat = null;
    String carry = "";
    // the first decoded string is the format, the following five fill the array
    int reg = 4;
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
            case 0: key = 20; break;
            case 1: key = 8; break;
            case 2: key = 39; break;
            case 3: key = 21; break;
            default: key = 101; break;
          }
          chars[cursor] = (char) (c ^ key);
          ++cursor;
          doXor = false;
        } else if (length <= cursor) {
          String s = new String(chars).intern();
          // After the format string, reg -1 puts the next string in slot 0. Cases 0 to 3 then fill
          // slots 1 to 4, and case 3 ends the decoding.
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
              break decoding;
            case 4:
              decodedFormat = s;
              reg = -1;
              carry = "";
              break;
            default:
              encoded[idx] = s;
              carry = "";
              reg = 0;
              idx = 1;
              break;
          }
          // Continue in outer loop with the next string
          break;
        } else {
          doXor = true;
        }
      } // end inner while
    } // end outer while
    format = decodedFormat;
    lookup = encoded;
  }
}
