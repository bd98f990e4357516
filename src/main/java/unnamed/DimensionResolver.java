package unnamed;

/**
 * Resolves a measured size.
 */
public interface DimensionResolver {
    int measure(int v, int v1, int v2, int v3, int available, int padding);
}
