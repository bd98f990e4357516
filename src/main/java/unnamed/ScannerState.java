package unnamed;

/**
 * The document scanner's state; state holds what the launch uses.
 */
public final class ScannerState {
    public final ScanLaunchState state = new ScanLaunchState();
}
