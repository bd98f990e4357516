package unnamed;

import android.graphics.Typeface;

/**
 * Receives a loaded typeface.
 */
public interface TypefaceCallback {
    void onFontLoaded(Typeface typeface);
}
