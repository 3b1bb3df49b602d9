/*
 * Launches the app's launcher entry the way a home screen would, waits for that first screen to
 * start another activity, launches that one as well, and prints both screen names and the visible
 * texts of the second screen. The launch intent comes from the package manager rather than a fixed
 * class, so it follows whatever activity the manifest marks as the launcher.
 */
package com.ixvavex.wordsandphrases;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (mvn -B test -Dtest=StartApp): launches the manifest's launcher
 * activity as the system would, lets the splash run, and prints the screen it reaches with the
 * texts that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        TestSupport.start(null);
        Intent launch = TestSupport.app().getPackageManager().getLaunchIntentForPackage(TestSupport.app().getPackageName());
        Activity screen = TestSupport.launch(launch);
        System.out.println("Started " + screen.getClass().getSimpleName());
        // The first screen moves on by starting another activity, not by replacing itself. The
        // test therefore polls the application shadow until an intent is queued, then launches
        // that intent itself.
        TestSupport.waitFor(() -> shadowOf(TestSupport.app()).peekNextStartedActivity() != null);
        screen = TestSupport.launch(TestSupport.nextStarted());
        System.out.println("Reached " + screen.getClass().getSimpleName() + " (" + screen.getTitle() + ")");
        print(screen.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth first, in child order. A view that is not VISIBLE is skipped
     * together with all of its descendants, so texts inside a GONE or INVISIBLE container are
     * never printed.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
