/*
 * Runs a ResultCallback's call() on a cached thread pool through BackgroundTask and posts the
 * outcome to a Handler on the main looper, so onResult or onFailure run on the main thread.
 */
package app.async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AsyncExecutor {

    private final Handler mainHandler;
    private final Executor executor;

    public AsyncExecutor() {
        mainHandler = new Handler(Looper.getMainLooper());
        executor = Executors.newCachedThreadPool();
    }

    public void execute(ResultCallback callback) {
        try {
            executor.execute(new BackgroundTask(mainHandler, callback));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
