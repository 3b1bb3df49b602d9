/*
 * Main-thread half of delivery: BackgroundTask posts one with the computed result, and running it
 * calls onResult.
 */
package app.async;

public class ResultDelivery implements Runnable {

    private ResultCallback callback;
    private Object result;

    public ResultDelivery(ResultCallback callback, Object result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.onResult(result);
    }
}
