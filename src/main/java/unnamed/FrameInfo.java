package unnamed;

/**
 * The data a frame callback receives.
 */
public final class FrameInfo {
}
