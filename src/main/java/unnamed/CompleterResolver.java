package unnamed;

/**
 * Attaches a completer to a future chain.
 */
public interface CompleterResolver {
    Object chain(FutureCompleter future);
}
