package unnamed;

/**
 * A set of flags: the set bits, the mask they apply to, the bits changed, and whether the set is
 * sticky and inherited.
 */
public final class FlagSet {
    public final int flags;
    public final int mask;
    public final int changed;
    public final boolean sticky;
    public final boolean inherited;

    public FlagSet(int flags, int mask, int changed, boolean sticky, boolean inherited) {
        this.flags = flags;
        this.mask = mask;
        this.changed = changed;
        this.sticky = sticky;
        this.inherited = inherited;
    }
}
