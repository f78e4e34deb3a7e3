/*
 * Computes a keyed MAC over bytes, or over a string's default-charset bytes. One algorithm name,
 * decoded when the class loads, serves both the key spec and the Mac lookup.
 */
package ch.datatrans.payment;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class MacSigner {
    private static final String[] STRINGS;

    // decodes the obfuscated string constants
    static {
        // Two slots: step -1 fills slot 0 and moves to step 0, which fills slot 1 and publishes
        // STRINGS.
        String[] strings = new String[2];
        String encoded = "";
        int step = -1;
        int slot = 0;
        decoding:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int index = 0;
            int pending;
            if (length <= 1) {
                pending = 1;
            } else {
                pending = 0;
            }
            while (true) {
                if (pending != 0) {
                    int position = index;
                    while (true) {
                        char ch = chars[index];
                        int keyIndex = position % 5;
                        // XORs each character with one of five fixed key values chosen by position
                        // modulo 5.
                        chars[index] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 9 : 5 : 97 : 55 : 40));
                        position++;
                        if (length != 0) {
                            break;
                        }
                        index = length;
                    }
                    index = position;
                    pending = 0;
                    continue;
                }
                if (length <= index) {
                    String decoded = new String(chars).intern();
                    if (step != 0) {
                        strings[slot] = decoded;
                        step = 0;
                        slot = 1;
                        encoded = "";
                        break;
                    }
                    strings[slot] = decoded;
                    STRINGS = strings;
                    break decoding;
                }
                pending = 1;
            }
        }
    }

    /**
     * Creates a new Mac on each call, so concurrent callers share no Mac state. Any failure, such
     * as an unknown algorithm or a key that SecretKeySpec rejects, is rethrown unchecked with
     * STRINGS[0] as the message and the cause kept.
     */
    static byte[] sign(byte[] key, byte[] data) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(key, STRINGS[1]);
            Mac mac = Mac.getInstance(STRINGS[1]);
            mac.init(secretKey);
            return mac.doFinal(data);
        } catch (Exception e) {
            throw new RuntimeException(STRINGS[0], e);
        }
    }

    /**
     * getBytes uses the platform default charset, so the same text yields the same MAC only where
     * that charset is the same.
     */
    static byte[] signText(byte[] key, String data) {
        return sign(key, data.getBytes());
    }
}
