package unnamed;

/**
 * The locks of a disk cache. role picks the kind of registry, as TaggedHolder.kind does.
 */
public final class LockRegistry {
    public final int role;

    public LockRegistry(int role) {
        this.role = role;
    }
}
