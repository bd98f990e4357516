package unnamed;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

/**
 * The argument types a converter exists for: values arrive as numbers, booleans or strings and
 * are converted to the argument's boxed class.
 */
public final class ConverterTypes {
    private static final List<Class<?>> CONVERTIBLE = Arrays.asList(
            Integer.class, Long.class, Float.class, Double.class, Boolean.class, String.class);

    private ConverterTypes() {
    }

    /** How an argument of this type is converted. Throws for a type no converter handles. */
    public static ResolvedType resolve(KType type) {
        if (type.getClassifier() instanceof KClass) {
            Class<?> boxed = JvmClassMappingKt.getJavaObjectType((KClass<?>) type.getClassifier());
            if (CONVERTIBLE.contains(boxed)) {
                return new ResolvedType(type, boxed);
            }
        }
        throw new IllegalArgumentException("No converter for " + type);
    }
}
