package unnamed;

/**
 * Completes a future chain; attached by chain.
 */
public interface FutureCompleter {
}
