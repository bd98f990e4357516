package unnamed;

/**
 * A disk cache as createImageCache hands it out.
 */
public interface CacheStore {
}
