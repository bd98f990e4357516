package unnamed;

import kotlin.reflect.KTypeProjection;

/**
 * One type argument of a generic type.
 */
public final class TypeArgument {
    public final KTypeProjection projection;

    public TypeArgument(KTypeProjection projection) {
        this.projection = projection;
    }
}
