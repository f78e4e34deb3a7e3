/*
 * Stand-in helper for the benefits and bulletins servers (see README, "Stand-ins"): the audio they serve is made here, a WAV file
 * (8 kHz, mono, 16-bit PCM) holding a plain tone of the given length; the stand-ins record no speech or video.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Tone {
    private static final int RATE = 8000;

    private Tone() {
    }

    /** A WAV file of a tone of the given pitch (Hz) lasting the given milliseconds. */
    public static byte[] wav(int hertz, int millis) {
        int samples = RATE * millis / 1000;
        ByteBuffer data = ByteBuffer.allocate(samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < samples; i++) {
            data.putShort((short) (Math.sin(2 * Math.PI * hertz * i / RATE) * 8000));
        }
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes());
        header.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16);
        header.put("data".getBytes()).putInt(samples * 2);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(header.array());
        out.writeBytes(data.array());
        return out.toByteArray();
    }
}
