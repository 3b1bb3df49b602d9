/*
 * Runs TestActivity page by page with scripted answers. It then checks the result screen's
 * tallies, lists and retake button, and the progress the result stores in the terms table, the
 * topic, Firestore and the list screens. takeTest maps each translation prompt to its English
 * text, or to nonsense for the one term meant to be wrong. It submits alternately through the
 * keyboard's done action and the on-page button. setUp chooses French, so the prompts are French
 * translations.
 */
package com.ixvavex.wordsandphrases;

import static com.ixvavex.wordsandphrases.TestSupport.app;
import static com.ixvavex.wordsandphrases.TestSupport.currentPage;
import static com.ixvavex.wordsandphrases.TestSupport.launch;
import static com.ixvavex.wordsandphrases.TestSupport.nextStarted;
import static com.ixvavex.wordsandphrases.TestSupport.row;
import static com.ixvavex.wordsandphrases.TermListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.FirestoreTestAccess;
import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.activity.MainActivity;
import com.ixvavex.wordsandphrases.activity.SubTopicActivity;
import com.ixvavex.wordsandphrases.activity.TestActivity;
import com.ixvavex.wordsandphrases.activity.TestResultActivity;
import com.ixvavex.wordsandphrases.model.Term;
import com.ixvavex.wordsandphrases.model.Topic;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.database.WordsDatabase;

@RunWith(RobolectricTestRunner.class)
public class TestResultTest {
    private WordsDatabase database;
    /**
     * Maps a prompt to the answer to type, keyed by a term's translation. takeTest fills it, and
     * entries persist across calls within one test, so a later call overwrites answers for the
     * same translation.
     */
    private final Map<String, String> answers = new HashMap<>();

    @Before
    public void setUp() {
        database = TestSupport.start("fr");
    }

    /** Takes a test on the terms, answering wrongly the term whose English text is given. */
    private TestResultActivity takeTest(List<Term> terms, String topicId, long subTopicId, String wrong) {
        for (Term term : terms) {
            // Passing null as wrong makes every answer right, because text.equals(null) is always
            // false.
            answers.put(term.translation, term.text.equals(wrong) ? "nonsense" : term.text);
        }
        TestActivity test = launch(TestActivity.class, new Intent(app(), TestActivity.class)
                .putParcelableArrayListExtra("EXTRA_DATA", new ArrayList<>(terms))
                .putExtra("EXTRA_TOPIC_ID", topicId).putExtra("EXTRA_SUB_TOPIC_ID", subTopicId));
        for (int i = 0; i < terms.size(); i++) {
            // The counter reads (i + 1) over the total, so three terms show 1/3, 2/3 and 3/3
            // before each answer.
            assertEquals((i + 1) + "/" + terms.size(), ((TextView) test.findViewById(R.id.tv_progress)).getText().toString());
            View page = currentPage(test);
            EditText answer = page.findViewById(R.id.edt_answer);
            answer.setText(answers.get(text(page, R.id.tv_translation)));
            // Even pages submit through IME_ACTION_DONE and odd pages through tv_action, so one
            // run covers both paths. idle lets the pager move on before the next page is read.
            if (i % 2 == 0) {
                answer.onEditorAction(EditorInfo.IME_ACTION_DONE);
            } else {
                page.findViewById(R.id.tv_action).performClick();
            }
            TestSupport.idle();
        }
        // After the last answer the test screen is finishing and has started the result screen,
        // which is launched and returned.
        assertTrue(test.isFinishing());
        return launch(nextStarted());
    }

    @Test
    public void resultGradesAnswersStoresProgressAndRetakes() {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("user-1", null));
        List<Term> food = database.getTermsByTopic("food");
        // food has three terms. Getting Water wrong gives 2 correct and 1 incorrect, shown as an
        // arc of 2 with max 3.
        TestResultActivity result = takeTest(food, "food", 0L, "Water");
        assertEquals("2 CORRECT", ((TextView) result.findViewById(R.id.tv_correct_num)).getText().toString());
        assertEquals("1 INCORRECT", ((TextView) result.findViewById(R.id.tv_incorrect_num)).getText().toString());
        ArcProgress arc = result.findViewById(R.id.arc_progress);
        assertEquals(2, arc.getProgress());
        assertEquals(3, arc.getMax());
        assertEquals("/3", arc.getSuffixText());
        RecyclerView incorrect = result.findViewById(R.id.recycler_incorrect);
        assertEquals("Water", text(row(incorrect, 0), R.id.tv_term));
        assertEquals(2, ((RecyclerView) result.findViewById(R.id.recycler_correct)).getAdapter().getItemCount());

        // The two passed terms have test_passed set and the topic's progress becomes 2. Because a
        // user is signed in, the same 2 reaches topic_progress for user-1.
        assertEquals(2, passedTerms("food"));
        assertEquals(2, ((Topic) database.getTopicsByType(1).get(0)).getProgress());
        assertEquals(2L, FirestoreTestAccess.documents("topic_progress").get("user-1").get("food"));
        MainActivity home = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        RecyclerView vocabulary = HomeTest.topicList(home, 1);
        // The vocabulary tab shows progress as a whole percent. 2 of 3 is 2*100/3 = 66, truncated
        // rather than rounded to 67.
        assertEquals(66, ((NumberProgressBar) row(vocabulary, 0).findViewById(R.id.test_progress)).getProgress());

        // Retake restarts TestActivity with the same topic id and all three terms, including those
        // already answered right, and finishes the result screen.
        result.findViewById(R.id.btn_retake).performClick();
        Intent retake = nextStarted();
        assertEquals(TestActivity.class.getName(), retake.getComponent().getClassName());
        assertEquals("food", retake.getStringExtra("EXTRA_TOPIC_ID"));
        assertEquals(3, retake.getParcelableArrayListExtra("EXTRA_DATA").size());
        assertTrue(result.isFinishing());
    }

    @Test
    public void testOpenedWithoutTermsStartsEmpty() {
        // TestActivity.start receives only a context, so the test screen opens without EXTRA_DATA.
        // Its pager then has zero pages instead of failing.
        TestActivity.start(launch(MainActivity.class, new Intent(app(), MainActivity.class)));
        TestActivity test = launch(nextStarted());
        assertEquals(0, ((ViewPager) test.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    @Test
    public void subTopicProgressShowsInItsListAndABookmarkTestRetakesToo() {
        // Both terms of sub-topic 1 are answered right, so its row shows 100 while the other
        // sub-topic stays at 0.
        TestResultActivity result = takeTest(database.getTermsBySubTopic(1), "travel", 1L, null);
        assertEquals("2 CORRECT", ((TextView) result.findViewById(R.id.tv_correct_num)).getText().toString());
        Topic travel = (Topic) database.getTopicsByType(0).get(1);
        SubTopicActivity subTopics = launch(SubTopicActivity.class, new Intent(app(), SubTopicActivity.class).putExtra("EXTRA_TOPIC", travel));
        RecyclerView list = subTopics.findViewById(R.id.recycler_view);
        assertEquals(100, ((NumberProgressBar) row(list, 0).findViewById(R.id.test_progress)).getProgress());
        assertEquals(0, ((NumberProgressBar) row(list, 1).findViewById(R.id.test_progress)).getProgress());

        // With a null topic id, the case the test name calls a bookmark test, retake still works.
        // It carries both animals terms, not just the missed Dog.
        TestResultActivity bookmarks = takeTest(database.getTermsByTopic("animals"), null, 0L, "Dog");
        bookmarks.findViewById(R.id.btn_retake).performClick();
        assertEquals(2, nextStarted().getParcelableArrayListExtra("EXTRA_DATA").size());
    }

    private int passedTerms(String topicId) {
        // COUNT always yields exactly one row, so moveToFirst needs no check here.
        try (Cursor cursor = database.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM terms WHERE topic_id = ? AND test_passed = 1", new String[]{topicId})) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }
}
