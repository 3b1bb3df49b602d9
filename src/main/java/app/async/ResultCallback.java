package app.async;

import java.util.concurrent.Callable;

/**
 * call() runs on a pool thread, and onResult later gets its return value on the main thread.
 */
public abstract class ResultCallback implements Callable {
    public abstract void onResult(Object obj);

    /**
     * Runs on the main thread instead of onResult when call() throws. Nothing follows by default.
     */
    public void onFailure(Exception e) {
    }
}
