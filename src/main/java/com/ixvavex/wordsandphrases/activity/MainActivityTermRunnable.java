/*
 * Runnable that passes the text in its public field to MainActivity.updateSearchResults, so that
 * field must be set before it runs.
 */
package com.ixvavex.wordsandphrases.activity;

public class MainActivityTermRunnable implements Runnable {
    final MainActivity activity;
    public String text;

    public MainActivityTermRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void run() {
        MainActivity.updateSearchResults(activity, text);
    }
}
