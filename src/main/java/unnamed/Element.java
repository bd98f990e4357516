package unnamed;

/**
 * An element that ElementFactory can wrap.
 */
public interface Element {
}
