package unnamed;

import java.io.File;

/**
 * A disk cache: its directory, its size limit in bytes, and the lock and key registries it uses.
 */
public final class DiskCacheConfig implements CacheStore {
    public LockRegistry locks;
    public File directory;
    public long maxSize;
    public KeyRegistry keys;
}
