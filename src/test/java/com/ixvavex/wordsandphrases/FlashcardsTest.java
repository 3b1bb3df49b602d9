/*
 * Robolectric tests for the flashcards screen and its options screen, run on the four French
 * greeting terms passed in through EXTRA_DATA. They tap, scroll and play the cards and read the
 * "n/4" counter, and they store options through the options screen or straight into the "PREF"
 * file. The controller is then cycled through pause, stop, restart and resume so that the cards
 * screen picks those options up.
 */
package com.ixvavex.wordsandphrases;

import static com.ixvavex.wordsandphrases.TestSupport.app;
import static com.ixvavex.wordsandphrases.TestSupport.launch;
import static com.ixvavex.wordsandphrases.TestSupport.row;
import static com.ixvavex.wordsandphrases.TermListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.activity.FlashcardsOptionslActivity;
import com.ixvavex.wordsandphrases.activity.FlashcardslActivity;
import com.ixvavex.wordsandphrases.model.Term;
import com.ixvavex.wordsandphrases.utils.TranslationStore;
import com.wajahatkarim3.easyflipview.EasyFlipView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.database.WordsDatabase;

@RunWith(RobolectricTestRunner.class)
public class FlashcardsTest {
    private List<Term> terms;
    private ActivityController<FlashcardslActivity> controller;
    private FlashcardslActivity cards;
    private RecyclerView list;

    @Before
    public void setUp() {
        // The greetings topic: Hello, Good morning, Thank you (very much) and Goodbye, in that
        // order.
        terms = TestSupport.start("fr").getTermsByTopic("greetings");
        controller = Robolectric.buildActivity(FlashcardslActivity.class,
                new Intent(app(), FlashcardslActivity.class).putParcelableArrayListExtra("EXTRA_DATA", new ArrayList<>(terms))).setup();
        cards = controller.get();
        // Lets posted work and layout finish before the list is read.
        TestSupport.idle();
        list = cards.findViewById(R.id.recycler_view);
    }

    private String counter() {
        return ((TextView) cards.findViewById(R.id.tv_progress)).getText().toString();
    }

    @Test
    public void cardFlipsOnTapAndTheCounterFollowsTheCardItSettlesOn() {
        EasyFlipView first = (EasyFlipView) row(list, 0);
        // By default the front of a card shows the English text.
        assertEquals("Hello", text(first, R.id.tv_text));
        first.performClick();
        assertTrue(first.isBackSide());
        // Flipping a card does not move the counter.
        assertEquals("1/4", counter());
        list.smoothScrollToPosition(2);
        // The counter changes only once the scroll settles, so the test waits for it instead of
        // asserting at once.
        TestSupport.waitFor(() -> counter().equals("3/4"));
    }

    @Test
    public void aReusedRowKeepsEachCardsOwnFavourite() {
        row(list, 0);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        CheckBox back = holder.itemView.findViewById(R.id.cb_favorite_2);
        // cb_favorite_2 is the favourite box on the back of the card; clicking it marks the first
        // term.
        back.performClick();
        // The row is bound to the second card, no favourite, then to the first again.
        list.getAdapter().bindViewHolder(holder, 1);
        // After rebinding to the second card the box shows that card's state, and rebinding to the
        // first brings its tick back.
        assertFalse(back.isChecked());
        list.getAdapter().bindViewHolder(holder, 0);
        assertTrue(back.isChecked());
        List<Term> favourites = WordsDatabase.getInstance(app()).getFavoriteTerms();
        assertEquals(1, favourites.size());
        // Only the first term was stored as a favourite, whatever the rebinds did to the box.
        assertEquals(terms.get(0).id, favourites.get(0).id);

        assertTrue(TestSupport.speechReleasedOnLeave(controller));
    }

    @Test
    public void shuffleReordersTheCardsAndTurningItOffRestoresThem() {
        List<String> order = new ArrayList<>();
        boolean reordered = false;
        // A shuffle can leave the order unchanged, so the loop tries up to ten times before
        // failing.
        for (int attempt = 0; attempt < 10 && !reordered; attempt++) {
            cards.findViewById(R.id.imv_shuffle).performClick();
            order.clear();
            for (int i = 0; i < terms.size(); i++) {
                order.add(text(row(list, i), R.id.tv_text));
            }
            // The cards show the full text, bracketed note included, not the raw form.
            assertTrue(order.containsAll(List.of("Hello", "Good morning", "Thank you (very much)", "Goodbye")));
            reordered = !order.equals(List.of("Hello", "Good morning", "Thank you (very much)", "Goodbye"));
            // The second click turns shuffle off, which restores the original order and returns
            // the counter to 1/4.
            cards.findViewById(R.id.imv_shuffle).performClick();
            assertEquals("Hello", text(row(list, 0), R.id.tv_text));
            assertEquals("1/4", counter());
        }
        assertTrue(reordered);

        list.smoothScrollToPosition(1);
        TestSupport.waitFor(() -> counter().equals("2/4"));
        // Turning shuffle on from card 2 resets the counter to 1/4, and scrolling afterwards still
        // updates it.
        cards.findViewById(R.id.imv_shuffle).performClick();
        assertEquals("1/4", counter());
        list.smoothScrollToPosition(1);
        TestSupport.waitFor(() -> counter().equals("2/4"));
    }

    @Test
    public void playFlipsHalfwayThenMovesOnAfterTheInterval() {
        // commit() writes synchronously, so the audio-off setting and the 2-second interval are in
        // place before the screen resumes.
        app().getSharedPreferences("PREF", 0).edit().putBoolean("PREF_PLAY_AUDIO", false).putInt("PREF_PLAY_INTERVAL", 2).commit();
        // The lifecycle cycle makes the screen read the preferences again.
        controller.pause().stop().restart().resume();
        EasyFlipView first = (EasyFlipView) row(list, 0);
        cards.findViewById(R.id.imv_play).performClick();
        // Halfway through the 2-second interval, after 1 second, the card has flipped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(first.isBackSide());
        // After the full interval the cards move on to card 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        TestSupport.waitFor(() -> counter().equals("2/4"));
        cards.findViewById(R.id.imv_play).performClick();
        // Once play is stopped, five more seconds leave the counter at 2/4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals("2/4", counter());
    }

    @Test
    public void stopRightAfterAnAutomaticMoveWithAudioStaysOnThatCard() {
        // Audio keeps its default here; only the interval is shortened.
        app().getSharedPreferences("PREF", 0).edit().putInt("PREF_PLAY_INTERVAL", 2).commit();
        controller.pause().stop().restart().resume();
        cards.findViewById(R.id.imv_play).performClick();
        TestSupport.waitFor(() -> counter().equals("2/4"));
        // Stopping at once after the automatic move must not let a pending audio step move on
        // again.
        cards.findViewById(R.id.imv_play).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals("2/4", counter());
    }

    @Test
    public void optionsAreStoredAndAppliedWhenTheCardsResume() {
        // The cards are stopped while the options screen is in front.
        controller.pause().stop();
        FlashcardsOptionslActivity options = launch(FlashcardsOptionslActivity.class, new Intent(app(), FlashcardsOptionslActivity.class));
        for (int id : new int[]{R.id.sw_general_audio, R.id.sw_play_audio}) {
            View toggle = options.findViewById(id);
            // Each switch is marked pressed before the click, as a real touch would leave it.
            toggle.setPressed(true);
            toggle.performClick();
        }
        options.findViewById(R.id.rad_translate).performClick();
        options.findViewById(R.id.tv_interval_value).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        SeekBar interval = dialog.findViewById(R.id.seek_interval);
        interval.setProgress(3);
        // setProgress does not call onStopTrackingTouch, so the test calls the listener itself to
        // apply the value.
        shadowOf(interval).getOnSeekBarChangeListener().onStopTrackingTouch(interval);
        // Progress 3 is shown as "5 Seconds" and stored as 5.
        assertEquals("5 Seconds", ((TextView) options.findViewById(R.id.tv_interval_value)).getText().toString());

        // The getBoolean default is true, so reading false proves that the switch wrote its value.
        assertFalse(app().getSharedPreferences("PREF", 0).getBoolean("PREF_GENERAL_AUDIO", true));
        assertFalse(app().getSharedPreferences("PREF", 0).getBoolean("PREF_PLAY_AUDIO", true));
        // The front choice is stored as the id of the chosen radio button.
        assertEquals(R.id.rad_translate, app().getSharedPreferences("PREF", 0).getInt("PREF_FLASHCARD_FRONT", 0));
        assertEquals(5, app().getSharedPreferences("PREF", 0).getInt("PREF_PLAY_INTERVAL", 0));

        controller.restart().resume();
        // With the translation chosen as the front, the first card now shows Bonjour.
        assertEquals("Bonjour", text(row(list, 0), R.id.tv_text));

        TranslationStore.setLanguage("en");
        FlashcardsOptionslActivity english = launch(FlashcardsOptionslActivity.class, new Intent(app(), FlashcardsOptionslActivity.class));
        // With English as the app language there is no separate translation, so the front choice
        // is hidden.
        assertEquals(View.GONE, english.findViewById(R.id.rad_group).getVisibility());
    }
}
