package unnamed;

/**
 * The context a scan is launched from.
 */
public final class LaunchContext {
}
