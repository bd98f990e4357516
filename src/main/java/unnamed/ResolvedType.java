package unnamed;

import kotlin.reflect.KType;

/**
 * An argument type with the class its values are converted to.
 */
public final class ResolvedType {
    public final KType type;
    public final Class<?> convertsTo;

    public ResolvedType(KType type, Class<?> convertsTo) {
        this.type = type;
        this.convertsTo = convertsTo;
    }
}
