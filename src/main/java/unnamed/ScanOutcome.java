package unnamed;

/**
 * What a scan ended with: cancelled, or the result (which can be null).
 */
public final class ScanOutcome {
    public final boolean cancelled;
    public final ScanResult result;

    public ScanOutcome(boolean cancelled, ScanResult result) {
        this.cancelled = cancelled;
        this.result = result;
    }
}
