/*
 * call() only obtains the WordsDatabase instance and returns null. onResult then waits 2.5 seconds
 * on the main looper before running an OpenLanguageSelectRunnable, which is given this task.
 */
package com.ixvavex.wordsandphrases.activity;

import android.os.Handler;

import app.async.ResultCallback;
import app.database.WordsDatabase;

class SplashLoadTask extends ResultCallback {
    final SplashActivity activity;

    SplashLoadTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // app.async.ResultCallback
    public void onResult(Object result) {
        new Handler(this.activity.getMainLooper()).postDelayed(new OpenLanguageSelectRunnable(this), 2500L);
    }

    @Override // app.async.ResultCallback
    public Object call() {
        WordsDatabase.getInstance(this.activity);
        return null;
    }
}
