/*
 * Runs on a pool thread: it calls the callback's call() there and hands either the result or the
 * thrown exception to the handler, whose thread then runs onResult or onFailure.
 */
package app.async;

import android.os.Handler;

public class BackgroundTask implements Runnable {

    private final Handler handler;
    private final ResultCallback callback;

    public BackgroundTask(Handler handler, ResultCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // If call() throws, onFailure is posted in place of onResult.
            Object result = callback.call();
            handler.post(new ResultDelivery(callback, result));
        } catch (Exception e) {
            e.printStackTrace();
            handler.post(() -> callback.onFailure(e));
        }
    }
}
