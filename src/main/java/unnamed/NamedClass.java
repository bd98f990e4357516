package unnamed;

/**
 * A class known by its simple name.
 */
public final class NamedClass {
    private final Class<?> type;

    public NamedClass(Class<?> type) {
        this.type = type;
    }

    public String getName() {
        return type.getSimpleName();
    }
}
