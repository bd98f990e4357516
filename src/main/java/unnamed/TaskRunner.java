package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs submitted tasks one after another on its own background thread.
 */
public final class TaskRunner {
    // A daemon thread, so a runner left idle does not keep the process alive.
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "TaskRunner");
        thread.setDaemon(true);
        return thread;
    });

    public static void submit(TaskRunner runner, Runnable task) {
        runner.executor.execute(task);
    }
}
