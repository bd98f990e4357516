package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

/**
 * An argument type: how it is converted (null when its values pass as they are) and a lambda
 * giving its Kotlin type.
 */
public final class TypeEntry {
    public final ResolvedType resolved;
    public final Function0<KType> typeLambda;

    public TypeEntry(ResolvedType resolved, Function0<KType> typeLambda) {
        this.resolved = resolved;
        this.typeLambda = typeLambda;
    }
}
