/*
 * Converts between byte arrays and tag-length-value records, using Tlv to read and write single
 * records. Lists and maps are decoded by reading records back to back until the input is used up.
 * Maps are encoded by joining each entry's encoding in iteration order.
 */
package app.tlv;

import app.yubikey.YubiKeyProtocolException;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TlvCodec {
    public static List<Tlv> decodeTlvList(byte[] data) {
        ByteBuffer buf = ByteBuffer.wrap(data);
        List<Tlv> tlvList = new ArrayList<>();

        while (buf.hasRemaining()) {
            tlvList.add(Tlv.decode(buf));
        }
        return tlvList;
    }

    static public Map<Integer, byte[]> decodeTlvMap(byte[] data) {
        ByteBuffer buf = ByteBuffer.wrap(data);
        Map<Integer, byte[]> map = new LinkedHashMap<>();

        while (buf.hasRemaining()) {
            // A repeated tag replaces the earlier value but keeps the position where it was first
            // put in the LinkedHashMap.
            Tlv tlv = Tlv.decode(buf);
            map.put(tlv.getTag(), tlv.getValue());
        }
        return map;
    }

    static public byte[] encodeTlvMap(Map<Integer, byte[]> tlvMap) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        for (Map.Entry<Integer, byte[]> entry : tlvMap.entrySet()) {
            Tlv tlv = new Tlv(entry.getKey(), entry.getValue());
            byte[] encoded = tlv.encode();
            os.write(encoded, 0, encoded.length);
        }
        return os.toByteArray();
    }

    /**
     * Parses only the first record in data. A mismatched tag throws; e.g. expecting 0x7c and
     * finding 0x53 gives "Expected tag: 7c, got 53".
     */
    public static byte[] extractTagged(int tag, byte[] data) throws YubiKeyProtocolException {
        Tlv tlv = Tlv.parse(data, 0, data.length);
        if (tlv.getTag() != tag) {
            throw new YubiKeyProtocolException(String.format("Expected tag: %02x, got %02x", tag, tlv.getTag()));
        }
        return tlv.getValue();
    }
}
