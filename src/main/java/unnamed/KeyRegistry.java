package unnamed;

/**
 * The keys of a disk cache. role picks the kind of registry, as TaggedHolder.kind does.
 */
public final class KeyRegistry {
    public final int role;

    public KeyRegistry(int role) {
        this.role = role;
    }
}
