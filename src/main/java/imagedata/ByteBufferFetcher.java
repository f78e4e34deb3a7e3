/*
 * Lets Glide reread a ByteBuffer from its start: the factory wraps each buffer, and each rewind
 * resets the position to zero and returns that same buffer.
 */
package imagedata;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.ByteBuffer;

public class ByteBufferFetcher implements DataRewinder<ByteBuffer> {

    private final ByteBuffer buffer;

    public ByteBufferFetcher(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public ByteBuffer rewindAndGet() {
        // Only the position moves; the limit and the contents stay as they are.
        buffer.position(0);
        return buffer;
    }

    @Override
    public void cleanup() {
        // Nothing to clean up.
    }

    public static class ByteBufferFetcherFactory implements DataRewinder.Factory<ByteBuffer> {

        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public DataRewinder<ByteBuffer> build(ByteBuffer buffer) {
            return new ByteBufferFetcher(buffer);
        }

    }
}
