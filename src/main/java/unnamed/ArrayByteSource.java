package unnamed;

/**
 * Reads the bytes of an array from the start.
 */
public final class ArrayByteSource extends ByteSource {
    private final byte[] bytes;
    private int position;

    public ArrayByteSource(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public int read() {
        return position < bytes.length ? bytes[position++] & 0xFF : -1;
    }
}
