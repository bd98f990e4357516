package unnamed;

import java.io.InputStream;

/**
 * A stream of bytes opened by a ByteSourceFactory.
 */
public abstract class ByteSource extends InputStream {
}
