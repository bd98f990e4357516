// Stand-in for the camera library's quirk of this name; that library is not served here. It decides
// from android.os.Build whether this device must close its camera device when the camera graph
// closes. The device list is this stand-in's own choice.
package androidx.camera.camera2.compat.quirk;

import android.os.Build;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class CloseCameraDeviceOnCameraGraphCloseQuirk {
    private static final List<String> MANUFACTURERS = Arrays.asList("oneplus", "xiaomi");

    /** Whether this device, by its manufacturer, needs the quirk. */
    public static boolean isEnabled() {
        return MANUFACTURERS.contains(Build.MANUFACTURER.toLowerCase(Locale.ROOT));
    }
}
