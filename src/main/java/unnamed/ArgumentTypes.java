package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.reflect.KClass;

/**
 * Argument types already known, keyed by class and nullability.
 */
public final class ArgumentTypes {
    public static final Map<Pair<KClass<?>, Boolean>, ArgumentType> cache = new ConcurrentHashMap<>();

    private ArgumentTypes() {
    }
}
