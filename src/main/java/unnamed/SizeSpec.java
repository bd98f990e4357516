package unnamed;

/**
 * A size asked as a fraction of the available space, never below min.
 */
public final class SizeSpec {
    public final float fraction;
    public final int min;

    public SizeSpec(float fraction, int min) {
        this.fraction = fraction;
        this.min = min;
    }
}
