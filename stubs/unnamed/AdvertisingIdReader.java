// Stand-in for the advertising id client of the device's ad services, a vendor SDK that is not
// built here. It reads the id and the limit flag from this device's secure settings, and throws
// PlayServicesUnavailableException when no id is stored, as a device without the service would.
package unnamed;

import android.app.Application;
import android.content.ContentResolver;
import android.provider.Settings;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

public final class AdvertisingIdReader {
    public static AdvertisingInfo getInfo(Application application) throws PlayServicesUnavailableException,
            PlayServicesRepairableException, TimeoutException, IOException {
        ContentResolver resolver = application.getContentResolver();
        String id = Settings.Secure.getString(resolver, "advertising_id");
        if (id == null) {
            throw new PlayServicesUnavailableException("No advertising id is stored on this device");
        }
        return new AdvertisingInfo(id, Settings.Secure.getInt(resolver, "limit_ad_tracking", 0) != 0);
    }
}
