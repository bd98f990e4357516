package unnamed;

import android.app.Application;

/**
 * The init work that TaggedHolder.initialize submits. When it runs it tells the listener that
 * the application is initialized.
 */
public final class InitTask implements Runnable {
    public final TaggedHolder holder;
    public final Application application;
    public final InitListener listener;

    public InitTask(TaggedHolder holder, Application application, InitListener listener) {
        this.holder = holder;
        this.application = application;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitialized(application);
    }
}
