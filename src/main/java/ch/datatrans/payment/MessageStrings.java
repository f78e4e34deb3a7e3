/*
 * Builds two static string values once, at class initialization: each entry of a five-element
 * array is transformed character by character, the first result becomes the single title, and the
 * remaining four fill the four-slot titles array in order.
 */
package ch.datatrans.payment;

/**
 * Holds strings decoded at class initialization
 */
class MessageStrings {

    private static final String title;
    private static final String[] titles;

    static {
        String[] encoded = {"", "", "", "", ""};
        String[] decoded = new String[4];
        String first = null;

        for (int n = 0; n < encoded.length; n++) {
            char[] chars = encoded[n].toCharArray();
            int length = chars.length;
            int index = 0;

            do {
                int key;
                switch(index % 5) {
                case 0:
                    key = 19;
                    break;
                case 1:
                    key = 8;
                    break;
                case 2:
                    key = 124;
                    break;
                case 3:
                    key = 93;
                    break;
                default:
                    key = 22;
                }

                // Each character is XORed with one of five fixed keys chosen by its position
                // modulo 5; position 7, for example, has remainder 2 and uses 124.
                chars[index] = (char)(chars[index] ^ key);
                index++;
            } while(index < length);

            String value = new String(chars).intern();
            if (n == 0) {
                first = value;
            } else {
                decoded[n - 1] = value;
            }
        }

        title = first;
        titles = decoded;
    }
}
