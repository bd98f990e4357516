package unnamed;

/**
 * The state of a future chain: the completer attached to it, null until chain runs.
 */
public final class FutureChainState {
    public FutureCompleter completer;

    @Override
    public String toString() {
        return "completer=" + completer;
    }
}
