package unnamed;

/**
 * Size arithmetic.
 */
public final class SizeMath {
    private SizeMath() {
    }

    /** The spec's fraction of the available space left after padding, at least the spec's min. */
    public static int resolve(SizeSpec spec, int available, int padding) {
        return Math.max(spec.min, Math.round((available - padding) * spec.fraction));
    }
}
