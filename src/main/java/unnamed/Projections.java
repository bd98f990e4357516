/*
 * Makes invariant type projections, which take a type with neither in nor out variance.
 */
package unnamed;

import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

/**
 * Type projections.
 */
public final class Projections {
    private Projections() {
    }

    public static KTypeProjection invariant(KType type) {
        return KTypeProjection.Companion.invariant(type);
    }
}
