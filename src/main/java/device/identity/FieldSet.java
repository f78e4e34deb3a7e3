/*
 * Holds a set of feature bits parsed from a hex string and answers whether a feature's bit index
 * is set.
 */
package device.identity;

public class FieldSet {
    private byte[] bits = null;
    private static final String tagName;
    private static final String CLASS_NAME;

    public static final FieldSet EMPTY;

    static {
        // XOR-obfuscated tag text
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int keyIndex = i % 5;
            chars[i] = (char) (chars[i] ^ (keyIndex == 0 ? 110 : keyIndex == 1 ? 71 : keyIndex == 2 ? 64 : keyIndex == 3 ? 84 : 106));
        }
        tagName = new String(chars).intern();
        CLASS_NAME = FieldSet.class.getSimpleName();
        EMPTY = new FieldSet();
    }

    private FieldSet() {}

    public FieldSet(String bits) {
        boolean disabled = DeviceInfo.disabled;
        try {
            // Parsing runs from the right, two hex digits per byte, so bits[0] takes the last two
            // characters; "1A3" gives bits[0]=0xA3 and bits[1]=0x01.
            this.bits = new byte[(bits.length() + 1) / 2];
            int index = bits.length() - 1;
            int value = 0;
            while(index >= 0)
            {
                int fromIndex = index - 1;
                // When DeviceInfo.disabled is set the array stays all zero, so every in-range
                // feature reads as absent.
                if (disabled) {
                    return;
                }
                fromIndex = fromIndex < 0 ? 0 : fromIndex;
                this.bits[value++] = (byte)Integer.parseInt(bits.substring(fromIndex, index+1), 16);
                index -= 2;
            }
        } catch (Exception e) {
            DeviceInfo.logError(CLASS_NAME, tagName, e);
            this.bits = null;
        }
    }

    public boolean hasFeature(Field2 feature) {
        int byteIndex = feature.getIndex() / 8;
        // A null array, from a parse failure or EMPTY, reports every feature present; an index
        // past the end of the array reports it absent.
        if (bits == null) {
            return true;
        } else if (byteIndex >= bits.length) {
            return false;
        }

        byte mask = (byte)(1 << (feature.getIndex() % 8));
        return (bits[byteIndex] & mask) == mask;
    }
}
