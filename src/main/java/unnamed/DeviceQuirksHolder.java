package unnamed;

import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk;

import java.util.ArrayList;
import java.util.List;

/**
 * The quirks that apply to this device, looked up once.
 */
public final class DeviceQuirksHolder {
    private static DeviceQuirksHolder quirks;
    private final List<Object> found = new ArrayList<>();

    public static synchronized DeviceQuirksHolder all() {
        if (quirks == null) {
            quirks = new DeviceQuirksHolder();
            if (CloseCameraDeviceOnCameraGraphCloseQuirk.isEnabled()) {
                quirks.found.add(new CloseCameraDeviceOnCameraGraphCloseQuirk());
            }
        }
        return quirks;
    }

    /** The quirk of this type, or null when the device does not have it. */
    public <T> T get(Class<T> type) {
        for (Object quirk : found) {
            if (type.isInstance(quirk)) {
                return type.cast(quirk);
            }
        }
        return null;
    }
}
