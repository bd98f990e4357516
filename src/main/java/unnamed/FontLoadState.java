package unnamed;

import android.graphics.Typeface;

/**
 * A font load. While it is pending it accepts a typeface and keeps it; finish ends it, so later
 * typefaces are refused.
 */
public final class FontLoadState {
    public Typeface typeface;
    public boolean finished;
    public boolean cancelled;

    public synchronized boolean accept(Typeface typeface) {
        if (finished) {
            return false;
        }
        this.typeface = typeface;
        return true;
    }

    public synchronized void finish(boolean cancelled) {
        finished = true;
        this.cancelled = cancelled;
    }
}
