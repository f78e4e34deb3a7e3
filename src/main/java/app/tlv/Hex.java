/*
 * Formats bytes as lowercase two-digit hex, each followed by a space.
 */
package app.tlv;

@SuppressWarnings("SameParameterValue")
public class Hex {

    public static String toHex(byte[] data){
        return toHexRange(data, 0, data.length);
    }

    /**
     * end is exclusive; bytes 0x0A and 0xFF give "0a ff " with a trailing space.
     */
    public static String toHexRange(byte[] data, int start, int end) {
        StringBuilder sb = new StringBuilder();
        for (int i = start; i < end; i++) {
            String byteString = String.format("%02x ", data[i]);
            sb.append(byteString);
        }
        return sb.toString();
    }
}
