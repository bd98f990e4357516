package unnamed;

/**
 * The options a wrapped element is created with.
 */
public final class ElementOptions {
}
