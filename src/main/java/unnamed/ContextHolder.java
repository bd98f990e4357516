package unnamed;

import android.content.Context;

/**
 * Holds the context an image cache is created from.
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
