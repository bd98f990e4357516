package unnamed;

import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

/**
 * Builds Kotlin types from Java classes and type arguments.
 */
public final class TypeFactory {
    public static final KType intType = createType(int.class, false, null);

    private TypeFactory() {
    }

    /** The type of the class with these arguments (none when null), nullable or not. */
    public static KType createType(Class<?> type, boolean nullable, List<TypeArgument> arguments) {
        KTypeProjection[] projections = new KTypeProjection[arguments == null ? 0 : arguments.size()];
        for (int i = 0; i < projections.length; i++) {
            projections[i] = arguments.get(i).projection;
        }
        return nullable ? Reflection.nullableTypeOf(type, projections) : Reflection.typeOf(type, projections);
    }

    /** An invariant type argument of the type createType builds. */
    public static TypeArgument projection(Class<?> type, boolean nullable, List<TypeArgument> arguments) {
        return new TypeArgument(Projections.invariant(createType(type, nullable, arguments)));
    }
}
