/*
 * Robolectric tests for the bookmarks screen, the topic detail screen and their speech engines,
 * run against the German database that TestSupport.start returns before each test. Each test marks
 * terms through WordsDatabase or a row's favourite box, launches a screen, then checks its rows,
 * the Intents it started, its toasts and the favourites the database reports. A null from
 * nextStarted is taken to mean that no further screen was opened.
 */
package com.ixvavex.wordsandphrases;

import static com.ixvavex.wordsandphrases.TestSupport.app;
import static com.ixvavex.wordsandphrases.TestSupport.launch;
import static com.ixvavex.wordsandphrases.TestSupport.nextStarted;
import static com.ixvavex.wordsandphrases.TestSupport.row;
import static com.ixvavex.wordsandphrases.TestSupport.speechReleasedOnLeave;
import static com.ixvavex.wordsandphrases.TermListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.activity.BookmarksActivity;
import com.ixvavex.wordsandphrases.activity.FlashcardslActivity;
import com.ixvavex.wordsandphrases.activity.LearnActivity;
import com.ixvavex.wordsandphrases.activity.TestActivity;
import com.ixvavex.wordsandphrases.activity.TopicDetailActivity;
import com.ixvavex.wordsandphrases.model.Term;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.database.WordsDatabase;

@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {
    private WordsDatabase database;

    @Before
    public void setUp() {
        // A fresh database per test; in it t1 reads Hello and t9 reads Bread with the translation
        // Brot.
        database = TestSupport.start("de");
    }

    private BookmarksActivity bookmarks() {
        return launch(BookmarksActivity.class, new Intent(app(), BookmarksActivity.class));
    }

    @Test
    public void markedTermsAreListedNewestFirstAndUnmarkingRemovesOne() throws InterruptedException {
        // The short sleep gives t9 a later bookmark time than t1, so newest-first puts Bread above
        // Hello instead of leaving the two tied.
        database.setFavorited("t1", true);
        Thread.sleep(5);
        database.setFavorited("t9", true);
        BookmarksActivity screen = bookmarks();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Bread", text(row(list, 0), R.id.tv_english));
        assertEquals("Brot", text(row(list, 0), R.id.tv_translation));
        assertEquals("Hello", text(row(list, 1), R.id.tv_english));

        // Unticking the top row's box unmarks t9, so only t1 is left in the database's favourites.
        row(list, 0).findViewById(R.id.cb_favorite).performClick();
        assertEquals(1, database.getFavoriteTerms().size());
        assertEquals("t1", ((Term) database.getFavoriteTerms().get(0)).id);
    }

    @Test
    public void eachModeOpensWithTheBookmarks() {
        database.setFavorited("t2", true);
        BookmarksActivity screen = bookmarks();
        screen.findViewById(R.id.tv_flashcards).performClick();
        Intent flashcards = nextStarted();
        assertEquals(FlashcardslActivity.class.getName(), flashcards.getComponent().getClassName());
        // The flashcards screen receives the bookmarked terms as a Parcelable list under
        // EXTRA_DATA, rebuilt here through Term's CREATOR.
        assertEquals("t2", ((Term) flashcards.getParcelableArrayListExtra("EXTRA_DATA").get(0)).id);
        screen.findViewById(R.id.tv_learn).performClick();
        assertEquals(LearnActivity.class.getName(), nextStarted().getComponent().getClassName());
        screen.findViewById(R.id.tv_test).performClick();
        Intent test = nextStarted();
        assertEquals(TestActivity.class.getName(), test.getComponent().getClassName());
        assertEquals(1, test.getParcelableArrayListExtra("EXTRA_DATA").size());
        // Three clicks started exactly three screens; no further Intent is waiting.
        assertNull(nextStarted());
    }

    @Test
    public void withoutBookmarksEachModeSaysSoAndOpensNothing() {
        BookmarksActivity screen = bookmarks();
        // With no bookmarks, the announcement is shown in place of the list.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_announcement).getVisibility());
        for (int id : new int[]{R.id.tv_flashcards, R.id.tv_learn, R.id.tv_test}) {
            screen.findViewById(id).performClick();
            // Each mode answers with the same toast and starts no screen.
            assertEquals("No bookmarks", ShadowToast.getTextOfLatestToast());
            assertNull(nextStarted());
        }
    }

    @Test
    public void detailScreenListsTheTermsItIsGiven() {
        ArrayList<Term> terms = new ArrayList<>();
        // These terms exist only in the Intent, not in the database; -1 is passed as soundId.
        terms.add(new Term("t12", "Dog", "Hund", 0, -1));
        terms.add(new Term("t13", "Cat", "Katze", 0, -1));
        TopicDetailActivity detail = launch(TopicDetailActivity.class, new Intent(app(), TopicDetailActivity.class)
                .putParcelableArrayListExtra("EXTRA_DATA", terms).putExtra("EXTRA_CAT_NAME", "Tiere"));
        // The header shows the name passed as EXTRA_CAT_NAME.
        assertEquals("Tiere", text(detail.getWindow().getDecorView(), R.id.tv_header_title));
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        assertEquals("Katze", text(row(list, 1), R.id.tv_translation));
        // Ticking a row built from the Intent still writes to the database, so t13 becomes the
        // only favourite.
        row(list, 1).findViewById(R.id.cb_favorite).performClick();
        assertEquals("t13", ((Term) database.getFavoriteTerms().get(0)).id);
    }

    @Test
    public void bookmarksAndDetailScreensShutTheirSpeechEngineDown() {
        // Both screens must shut their engine down when they are left; the detail screen is given
        // an empty list so that it only has to start.
        assertTrue(speechReleasedOnLeave(Robolectric.buildActivity(BookmarksActivity.class, new Intent(app(), BookmarksActivity.class)).setup()));
        Intent detail = new Intent(app(), TopicDetailActivity.class).putParcelableArrayListExtra("EXTRA_DATA", new ArrayList<Term>());
        assertTrue(speechReleasedOnLeave(Robolectric.buildActivity(TopicDetailActivity.class, detail).setup()));
        // An engine that fails to start is shut down at once.
        Robolectric.buildActivity(TopicDetailActivity.class, detail).setup();
        TextToSpeech failed = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Calling its init listener with ERROR imitates an engine that failed to start.
        shadowOf(failed).getOnInitListener().onInit(TextToSpeech.ERROR);
        assertTrue(shadowOf(failed).isShutdown());
    }
}
