package unnamed;

import android.app.Application;

/**
 * Starts the initialization of an application.
 */
public interface AppInitializer {
    void initialize(Application application, InitListener initListener);
}
