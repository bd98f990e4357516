package unnamed;

/**
 * Thrown when a switch meets a value that no branch maps.
 */
public final class BranchError extends RuntimeException {
    public BranchError(int code) {
        super("No branch for this value (" + code + ")");
    }
}
