package unnamed;

/**
 * Opens a new byte source.
 */
public interface ByteSourceFactory {
    ByteSource createInputStream();
}
