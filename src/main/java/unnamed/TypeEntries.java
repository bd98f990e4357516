package unnamed;

import kotlin.reflect.KType;

/**
 * Type entries made from a reflected type.
 */
public final class TypeEntries {
    private TypeEntries() {
    }

    /** An entry with no converter, so its values pass as they are. */
    public static TypeEntry fromType(KType type) {
        return new TypeEntry(null, () -> type);
    }
}
