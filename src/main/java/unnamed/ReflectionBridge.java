package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

/**
 * Kotlin classes and types of Java classes, through kotlin's own Reflection.
 */
public final class ReflectionBridge {
    public static final ReflectionBridge factory = new ReflectionBridge();

    public KClass<?> classFor(Class<?> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    public static KType typeOf(Class<?> type) {
        return Reflection.typeOf(type);
    }

    /** The type of a generic class with one type argument. */
    public static KType typeWithArgument(Class<?> type, KTypeProjection argument) {
        return Reflection.typeOf(type, argument);
    }
}
