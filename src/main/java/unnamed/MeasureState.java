package unnamed;

import kotlin.Lazy;

/**
 * Measuring state: the size spec, created on first use.
 */
public final class MeasureState {
    public final Lazy<SizeSpec> spec;

    public MeasureState(Lazy<SizeSpec> spec) {
        this.spec = spec;
    }
}
