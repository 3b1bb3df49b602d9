/*
 * Sets up and drives Robolectric tests of the app. start resets process-wide state and, given a
 * language, stores it and builds the database's search table, so it must run before any screen is
 * launched. The other helpers push the shared main looper forward so posted work, layouts and page
 * changes finish before a test reads views. nextStarted and launch let a test follow the Intents
 * the app sends, one screen after another.
 */
package com.ixvavex.wordsandphrases;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvavex.english.speaking.R;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirestoreTestAccess;
import com.ixvavex.wordsandphrases.utils.TranslationStore;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.database.WordsDatabase;

/** Shared steps of the tests: a fresh app state, a chosen language, and waiting for the app. */
public final class TestSupport {
    private TestSupport() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Clears what lives in static fields across tests, then stores the language and builds its search table. */
    public static WordsDatabase start(String language) {
        // Robolectric does not install the manifest's content providers; the system would.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // These resets run before the null check, so a test that passes null still begins with no
        // language in TranslationStore and nobody signed in.
        TranslationStore.setLanguage(null);
        FirebaseAuth.getInstance().signOut();
        FirestoreTestAccess.clear();
        // With null nothing is stored or built, and the caller gets no database.
        if (language == null) {
            return null;
        }
        // commit writes synchronously, unlike apply, so a screen launched right after already
        // reads PREF_LANG.
        app().getSharedPreferences("PREF", 0).edit().putString("PREF_LANG", language).commit();
        WordsDatabase database = WordsDatabase.getInstance(app());
        database.createVirtualTable();
        return database;
    }

    /** Runs the main looper, letting background work and delayed posts finish, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        // At most 300 rounds of 100 ms looper time plus a 10 ms sleep: about 30 s simulated and 3
        // s real before failing.
        for (int i = 0; i < 300; i++) {
            // idleFor also runs posts delayed by up to 100 ms, since it advances the looper's
            // clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The looper's clock does not drive background threads; this real pause gives them
                // time to finish.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the oldest Intent passed to startActivity off the queue; returns null once none is
     * left.
     */
    public static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Starts the screen that an Intent the app sent names, the way the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            // Needs an explicit Intent: without a component, getComponent is null and this line
            // throws.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The item view of a list row, scrolled into view; a list outside a laid-out window gets a layout pass. */
    public static View row(RecyclerView list, int position) {
        list.setItemAnimator(null);
        frame();
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
            frame();
        }
        // Still none means the list has no size in a window, so it is measured and laid out by
        // hand as 1080 by 5000 pixels.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 5000);
        }
        // A position past the adapter's items still has no holder, and this line throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the main looper through the next frame, so pending layouts happen. */
    public static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Leaves the screen for good; tells whether the speech engine made last, the screen's own, was shut down. */
    public static boolean speechReleasedOnLeave(ActivityController<?> screen) {
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        screen.pause().stop().destroy();
        return shadowOf(engine).isShutdown();
    }

    /** The page the pager shows now. */
    public static View currentPage(Activity screen) {
        ViewPager pager = screen.findViewById(R.id.viewpager);
        idle();
        try {
            // Each child's page index lives in a non-public field of ViewPager.LayoutParams;
            // children are matched by that index, not by their place in the pager.
            java.lang.reflect.Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            for (int i = 0; i < pager.getChildCount(); i++) {
                View page = pager.getChildAt(i);
                if (position.getInt(page.getLayoutParams()) == pager.getCurrentItem()) {
                    return page;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no page in view");
    }

}
