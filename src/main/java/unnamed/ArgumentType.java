package unnamed;

/**
 * A function argument's type entry and its converter.
 */
public final class ArgumentType {
    public final TypeEntry entry;
    public final Object converter;

    public ArgumentType(TypeEntry entry, Object converter) {
        this.entry = entry;
        this.converter = converter;
    }
}
