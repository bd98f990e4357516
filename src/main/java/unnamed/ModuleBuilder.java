package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds a module: keeps each registered function's argument types under its name.
 */
public final class ModuleBuilder {
    public final Map<String, ArgumentType[]> functions = new LinkedHashMap<>();

    public void registerFunction(String name, ArgumentType[] argumentTypes) {
        functions.put(name, argumentTypes);
    }
}
