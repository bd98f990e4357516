package unnamed;

/**
 * A reference to a registered function by name. role picks the kind of reference, as
 * TaggedHolder.kind does.
 */
public final class FunctionRef {
    public final String name;
    public final int role;

    public FunctionRef(String name, int role) {
        this.name = name;
        this.role = role;
    }
}
