/*
 * Wraps a byte array as a Glide Resource whose size is the array length.
 */
package bytes;

import com.bumptech.glide.load.engine.Resource;

import java.util.Objects;

public class ByteArrayResource implements Resource<byte[]> {

    private final byte[] bytes;

    /**
     * Null is rejected here, so get and getSize never see null.
     */
    public ByteArrayResource(byte[] bytes) {
        this.bytes = Objects.requireNonNull(bytes, "Bytes must not be null");
    }

    @Override
    public byte[] get() {
        return this.bytes;
    }

    @Override
    public int getSize() {
        return this.bytes.length;
    }

    @Override
    public void recycle() {

    }
}
