/*
 * Leaves the splash screen for language selection. It starts LanguageSelectActivity from the
 * SplashLoadTask's activity, then finishes that activity so back does not return to it.
 */
package com.ixvavex.wordsandphrases.activity;

import android.content.Intent;

public final class OpenLanguageSelectRunnable implements Runnable {

    public final SplashLoadTask host;

    public OpenLanguageSelectRunnable(SplashLoadTask loadTask) {
        this.host = loadTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SplashLoadTask host = this.host;
        host.activity.startActivity(new Intent(host.activity, LanguageSelectActivity.class));
        host.activity.finish();
    }
}
