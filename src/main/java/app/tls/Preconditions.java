package app.tls;

import ch.datatrans.payment.PaymentMethod2;

public class Preconditions {

  // Shared switch read by the helpers in this package; non-zero selects their alternate paths.
  public static int mode;

  /**
   * Throws an {@link IllegalArgumentException} if {@code reference} is null.
   * @param reference the value to check
   * @param errorMessage the start of the exception message
   */
  public static void checkNotNull(Object reference,
                                  String errorMessage) {
    if (reference == null) {
      throw new IllegalArgumentException(errorMessage + lookup[2]);
    }
  }

  /**
   * Throws an {@link IllegalArgumentException} naming {@code id} and the payment method if
   * {@code reference} is null.
   */
  public static void checkNotNullWithName(Object reference,
                                          String errorLeadMessage,
                                          String id,
                                          PaymentMethod2 paymentMethod) {
    if (reference == null) {
      throw new IllegalArgumentException(errorLeadMessage +
          lookup[1] + id + lookup[0] +
          paymentMethod.getName() + "");
    }
  }

  private static final String[] lookup;
  static {
    String[] encoded = new String[3];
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
            case 0: key = 54; break;
            case 1: key = 29; break;
            case 2: key = 42; break;
            case 3: key = 87; break;
            default: key = 61; break;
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
