package unnamed;

/**
 * Observes frames; the frame callbacks need one in target.
 */
public interface FrameObserver {
}
