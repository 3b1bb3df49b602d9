/*
 * Robolectric tests of LearnActivity, a lesson in which the user types the counterpart of each
 * shown term. setUp starts the app with "fr", builds two terms, passes them as EXTRA_DATA with a
 * topic id, and fills the answers map in both directions. This lets answer(null) type the right
 * reply whichever side the page shows. The ActivityController is kept so tests can pause, restart
 * and resume the same lesson. The tests cover the progress counter, a repeat round for wrongly
 * answered terms, the end dialog that leads to TestActivity, options read again on resume,
 * microphone input, and the confirmation shown on back.
 */
package com.ixvavex.wordsandphrases;

import static com.ixvavex.wordsandphrases.TestSupport.app;
import static com.ixvavex.wordsandphrases.TestSupport.nextStarted;
import static com.ixvavex.wordsandphrases.TermListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.activity.LearnActivity;
import com.ixvavex.wordsandphrases.activity.TestActivity;
import com.ixvavex.wordsandphrases.activity.TestOptionslActivity;
import com.ixvavex.wordsandphrases.model.Term;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LearnTest {
    /** translation -> English text, and back */
    private final Map<String, String> answers = new HashMap<>();
    /**
     * Kept so tests can pause, stop, restart and resume the very activity they are checking.
     */
    private ActivityController<LearnActivity> controller;
    private LearnActivity learn;

    @Before
    public void setUp() {
        TestSupport.start("fr");
        ArrayList<Term> terms = new ArrayList<>();
        // The English text is the second argument and the French translation the third, so the map
        // can return either side of a pair.
        terms.add(new Term("t9", "Bread", "Pain", 0, -1));
        terms.add(new Term("t10", "Water", "Eau", 0, -1));
        for (Term term : terms) {
            answers.put(term.translation, term.text);
            answers.put(term.text, term.translation);
        }
        Intent intent = new Intent(app(), LearnActivity.class).putParcelableArrayListExtra("EXTRA_DATA", terms)
                .putExtra("EXTRA_TOPIC_ID", "food").putExtra("EXTRA_SUB_TOPIC_ID", 0L);
        controller = Robolectric.buildActivity(LearnActivity.class, intent).setup();
        learn = controller.get();
        // Drained so the first lesson page is in place before any test reads it.
        TestSupport.idle();
    }

    /**
     * Reads the prompt on the current page and types either the given text or, when null, the
     * correct counterpart from answers. It then taps the action button and idles. The page is
     * returned so the caller can still inspect it after the lesson moves on.
     */
    private View answer(String typed) {
        View page = TestSupport.currentPage(learn);
        String prompt = text(page, R.id.tv_translation);
        ((EditText) page.findViewById(R.id.edt_answer)).setText(typed == null ? answers.get(prompt) : typed);
        page.findViewById(R.id.tv_action).performClick();
        TestSupport.idle();
        return page;
    }

    /**
     * The counter reads "current/total", e.g. "1/2" on the first of two terms.
     */
    private String progress() {
        return ((TextView) learn.findViewById(R.id.tv_progress)).getText().toString();
    }

    @Test
    public void leavingShutsTheSpeechEngineDown() {
        assertTrue(TestSupport.speechReleasedOnLeave(controller));
    }

    @Test
    public void rightAnswersCompleteTheLessonAndOfferATest() {
        assertEquals("1/2", progress());
        // Each right answer moves the counter on, and the second one ends the lesson with a
        // dialog.
        answer(null);
        assertEquals("2/2", progress());
        answer(null);
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        // Taking the test must start TestActivity with the same topic id and both terms, and the
        // lesson must finish.
        done.findViewById(R.id.btn_take_a_test).performClick();
        Intent test = nextStarted();
        assertEquals(TestActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("food", test.getStringExtra("EXTRA_TOPIC_ID"));
        assertEquals(2, test.getParcelableArrayListExtra("EXTRA_DATA").size());
        assertTrue(learn.isFinishing());
    }

    @Test
    public void wrongAnswerShowsTheRightOneAndTheRoundRepeatsIt() {
        // A wrong answer reveals the correct one on the same page, and it matches the counterpart
        // from the map.
        View first = answer("nonsense");
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_correct_answer).getVisibility());
        String expected = text(first, R.id.tv_correct_answer);
        assertEquals(answers.get(text(first, R.id.tv_translation)), expected);
        ((EditText) first.findViewById(R.id.edt_answer)).setText(expected);
        // Typing the revealed answer and tapping again moves past the first term, and answer(null)
        // then answers the second one correctly.
        first.findViewById(R.id.tv_action).performClick();
        TestSupport.idle();
        answer(null);
        // Only the term answered wrongly comes back.
        assertEquals("1/1", progress());
        // The repeat round holds only the term first answered wrongly, so its counter reads 1/1.
        assertEquals(expected, answers.get(text(TestSupport.currentPage(learn), R.id.tv_translation)));
        answer(null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void optionsChangeWhatIsAskedWhenLearnResumes() {
        // By default the page shows the translation and the English text is asked for.
        assertTrue(answers.get(text(TestSupport.currentPage(learn), R.id.tv_translation)).matches("Bread|Water"));
        // The lesson is paused and stopped before the options screen opens, as when the user
        // leaves it.
        controller.pause().stop();
        TestOptionslActivity options = TestSupport.launch(TestOptionslActivity.class, new Intent(app(), TestOptionslActivity.class));
        View term = options.findViewById(R.id.sw_term);
        // Each switch is marked pressed before its click, as a real touch would leave it, and the
        // two clicks turn the term side off and the definition side on.
        term.setPressed(true);
        term.performClick();
        View define = options.findViewById(R.id.sw_define);
        define.setPressed(true);
        define.performClick();
        assertFalse(app().getSharedPreferences("PREF", 0).getBoolean("PREF_TEST_TERM_ENABLE", true));
        assertTrue(app().getSharedPreferences("PREF", 0).getBoolean("PREF_TEST_DEFINE_ENABLE", false));
        // Restarting and resuming the lesson must read the changed preferences again.
        controller.restart().resume();
        // Now the English text is shown and the translation is asked for.
        assertTrue(answers.get(text(TestSupport.currentPage(learn), R.id.tv_translation)).matches("Pain|Eau"));
        answer(null);
        // The counter shows 2/2 after one answer, so the lesson still holds both terms.
        assertEquals("2/2", progress());
    }

    @Test
    public void micAnswerIsTakenAndBackAsksFirst() {
        View page = TestSupport.currentPage(learn);
        // The microphone button starts speech recognition for a result.
        page.findViewById(R.id.imvMic).performClick();
        Intent recognize = shadowOf(learn).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognize.getAction());
        ArrayList<String> heard = new ArrayList<>();
        heard.add(answers.get(text(page, R.id.tv_translation)));
        // The recognizer's result carries the correct answer, which must be put in the answer
        // field and counted: the counter reaches 2/2 with no tap on the action button.
        shadowOf(learn).receiveResult(recognize, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        TestSupport.idle();
        assertEquals(heard.get(0), ((EditText) page.findViewById(R.id.edt_answer)).getText().toString());
        assertEquals("2/2", progress());

        // Back does not leave at once: it shows a dialog, and only its positive button finishes
        // the lesson.
        learn.onBackPressed();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(learn.isFinishing());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertTrue(learn.isFinishing());
    }
}
