package unnamed;

/**
 * An element wrapping inner at index, with options.
 */
public final class WrappedElement implements Element {
    public final Element inner;
    public final int index;
    public final ElementOptions options;

    public WrappedElement(Element inner, int index, ElementOptions options) {
        this.inner = inner;
        this.index = index;
        this.options = options;
    }
}
