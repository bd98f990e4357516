/*
 * Lambdas that build, only when called, the Kotlin types registerComposeHolder's three arguments
 * are checked against: a holder parameterised by ComposeProps, then two ints.
 */
package unnamed;

import expo.modules.kotlin.views.ComposeFunctionHolder;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

/**
 * Lambdas giving the Kotlin types of registerComposeHolder's three arguments.
 */
public final class TypeLambdas {
    /**
     * The type argument is invariant, so only ComposeProps itself matches it, not a subtype or
     * supertype.
     */
    public static final Function0<KType> composeHolder = () -> ReflectionBridge.typeWithArgument(
            ComposeFunctionHolder.class, Projections.invariant(ReflectionBridge.typeOf(ComposeProps.class)));
    public static final Function0<KType> firstInt = () -> ReflectionBridge.typeOf(int.class);
    public static final Function0<KType> secondInt = () -> ReflectionBridge.typeOf(int.class);

    private TypeLambdas() {
    }
}
