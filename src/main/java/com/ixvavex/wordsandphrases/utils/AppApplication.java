/*
 * Application subclass whose onCreate only runs the framework's default startup.
 */
package com.ixvavex.wordsandphrases.utils;

import android.app.Application;

public class AppApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
