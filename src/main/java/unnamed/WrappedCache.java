package unnamed;

/**
 * A cache that wraps the one another holder created.
 */
public final class WrappedCache implements CacheStore {
    public final CacheStore store;

    public WrappedCache(CacheStore store) {
        this.store = store;
    }
}
