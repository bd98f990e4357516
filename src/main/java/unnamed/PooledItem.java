package unnamed;

/**
 * An item kept in a pool between uses.
 */
public final class PooledItem {
    public Object payload;
    public Object callback;
}
