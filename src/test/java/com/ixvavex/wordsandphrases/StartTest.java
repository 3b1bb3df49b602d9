/*
 * Drives the first-run path. The splash starts the language list, picking a row reveals the next
 * button, and pressing next stores the chosen code under PREF_LANG in the PREF preferences, builds
 * the search table and starts MainActivity. Once a language is stored, or when the device locale
 * appears in the list, the language screen goes straight on to MainActivity. Each test begins from
 * TestSupport.start(null), the state in which the splash leads to the language list.
 */
package com.ixvavex.wordsandphrases;

import static com.ixvavex.wordsandphrases.TestSupport.app;
import static com.ixvavex.wordsandphrases.TestSupport.launch;
import static com.ixvavex.wordsandphrases.TestSupport.nextStarted;
import static com.ixvavex.wordsandphrases.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import java.util.Locale;

import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.activity.LanguageSelectActivity;
import com.ixvavex.wordsandphrases.activity.MainActivity;
import com.ixvavex.wordsandphrases.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import androidx.recyclerview.widget.RecyclerView;

import app.database.WordsDatabase;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        TestSupport.start(null);
    }

    @Test
    public void splashLeadsToLanguageChoiceThenHome() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Polls until an intent is queued instead of reading it right after setup returns.
        TestSupport.waitFor(() -> shadowNext() != null);
        Intent toLanguages = nextStarted();
        assertEquals(LanguageSelectActivity.class.getName(), toLanguages.getComponent().getClassName());

        LanguageSelectActivity languages = launch(toLanguages);
        View next = languages.findViewById(R.id.btn_next);
        assertEquals(View.GONE, next.getVisibility());
        RecyclerView list = languages.findViewById(R.id.recycler_view);
        // Row 2 is the entry whose code is es, as the PREF_LANG assertion below confirms. The next
        // button stays GONE until some row has been picked.
        row(list, 2).performClick();
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();

        assertEquals("es", app().getSharedPreferences("PREF", 0).getString("PREF_LANG", null));
        assertTrue(WordsDatabase.getInstance(app()).hasVirtualTable());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The next start skips the list.
        launch(toLanguages);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void deviceLanguageInTheListIsTakenWithoutAsking() {
        Locale device = Locale.getDefault();
        // The default locale is swapped only for the launch and restored in finally. A failed
        // launch therefore cannot leave German as the default for later tests in the same JVM.
        Locale.setDefault(Locale.GERMAN);
        try {
            launch(LanguageSelectActivity.class, new Intent(app(), LanguageSelectActivity.class));
        } finally {
            Locale.setDefault(device);
        }
        assertEquals("de", app().getSharedPreferences("PREF", 0).getString("PREF_LANG", null));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Only peeks, so the intent stays queued and is still there when nextStarted reads it.
     */
    private static Intent shadowNext() {
        return org.robolectric.Shadows.shadowOf(app()).peekNextStartedActivity();
    }
}
