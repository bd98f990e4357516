package unnamed;

/**
 * Wraps an element.
 */
public interface ElementFactory {
    Element wrap(WrappedElement element);
}
