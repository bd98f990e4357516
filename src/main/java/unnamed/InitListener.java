package unnamed;

import android.app.Application;

/**
 * Told when init has finished for an application.
 */
public interface InitListener {
    void onInitialized(Application application);
}
