/*
 * Follows the phrases tab from the home screen into sub-topic and term lists, and checks what a
 * term list's rows do. The first row holds the mode buttons, which start flashcards, learning or a
 * test with the list's terms. Later rows show one term each, with favourite, menu and speak
 * actions. setUp chooses French, so row translations are French, and the text helper is also used
 * by TestResultTest.
 */
package com.ixvavex.wordsandphrases;

import static com.ixvavex.wordsandphrases.TestSupport.app;
import static com.ixvavex.wordsandphrases.TestSupport.launch;
import static com.ixvavex.wordsandphrases.TestSupport.nextStarted;
import static com.ixvavex.wordsandphrases.TestSupport.row;
import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.activity.FlashcardslActivity;
import com.ixvavex.wordsandphrases.activity.LearnActivity;
import com.ixvavex.wordsandphrases.activity.MainActivity;
import com.ixvavex.wordsandphrases.activity.SubTopicActivity;
import com.ixvavex.wordsandphrases.activity.TermListAdapter;
import com.ixvavex.wordsandphrases.activity.TermMenuItemListener;
import com.ixvavex.wordsandphrases.activity.TermsListActivity;
import com.ixvavex.wordsandphrases.activity.TestActivity;
import com.ixvavex.wordsandphrases.model.Term;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.database.WordsDatabase;

@RunWith(RobolectricTestRunner.class)
public class TermListTest {
    private WordsDatabase database;

    @Before
    public void setUp() {
        database = TestSupport.start("fr");
    }

    /** Taps a topic on the phrases tab and opens the screen it asks for. */
    static <T extends android.app.Activity> T openTopic(int position) {
        // Position indexes the first tab's topic list. Which activity opens depends on the topic,
        // so the returned type is whatever the caller assigns it to.
        MainActivity home = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        row(HomeTest.topicList(home, 0), position).performClick();
        return launch(nextStarted());
    }

    /**
     * Reads a child TextView's text as a String. It fails if the id is absent or the view is not a
     * TextView.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void topicWithSubTopicsLeadsToTheTermsOfOne() {
        // Position 1 on the phrases tab is Voyage, a topic with sub-topics, so tapping it opens
        // SubTopicActivity rather than a term list.
        SubTopicActivity subTopics = openTopic(1);
        assertEquals("Voyage", ((TextView) subTopics.findViewById(R.id.tv_header_title)).getText().toString());
        RecyclerView list = subTopics.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("À l'hôtel", text(row(list, 1), R.id.tv_translation));
        row(list, 1).performClick();
        TermsListActivity terms = launch(nextStarted());
        RecyclerView termList = terms.findViewById(R.id.recycler_view);
        assertEquals(3, termList.getAdapter().getItemCount());
        assertEquals("I have a reservation", text(row(termList, 1), R.id.tv_english));
        assertEquals("J'ai une réservation", text(row(termList, 1), R.id.tv_translation));
    }

    @Test
    public void eachModeOpensWithTheTermsOfTheList() {
        TermsListActivity terms = openTopic(0);
        assertEquals("Salutations", ((TextView) terms.findViewById(R.id.tv_header_title)).getText().toString());
        RecyclerView list = terms.findViewById(R.id.recycler_view);
        View modes = row(list, 0);

        modes.findViewById(R.id.tv_flashcards).performClick();
        Intent flashcards = nextStarted();
        assertEquals(FlashcardslActivity.class.getName(), flashcards.getComponent().getClassName());
        // The four Salutations terms travel as a parcelable list under EXTRA_DATA for every mode.
        // Learn also carries the topic id greetings.
        ArrayList<Term> cards = flashcards.getParcelableArrayListExtra("EXTRA_DATA");
        assertEquals(4, cards.size());

        modes.findViewById(R.id.tv_learn).performClick();
        Intent learn = nextStarted();
        assertEquals(LearnActivity.class.getName(), learn.getComponent().getClassName());
        assertEquals("greetings", learn.getStringExtra("EXTRA_TOPIC_ID"));
        assertEquals(4, learn.getParcelableArrayListExtra("EXTRA_DATA").size());

        modes.findViewById(R.id.tv_test).performClick();
        Intent test = nextStarted();
        assertEquals(TestActivity.class.getName(), test.getComponent().getClassName());
        assertEquals(4, test.getParcelableArrayListExtra("EXTRA_DATA").size());
    }

    @Test
    public void termRowMarksFavouriteCopiesAndShares() {
        TermsListActivity terms = openTopic(0);
        RecyclerView list = terms.findViewById(R.id.recycler_view);
        View hello = row(list, 1);
        assertEquals("Hello", text(hello, R.id.tv_english));
        assertEquals(View.GONE, hello.findViewById(R.id.imv_delete).getVisibility());
        // The checkbox is marked pressed before the click, as a touch would leave it. The test
        // then expects t1 to be the first stored favourite.
        hello.findViewById(R.id.cb_favorite).setPressed(true);
        hello.findViewById(R.id.cb_favorite).performClick();
        assertEquals("t1", ((Term) database.getFavoriteTerms().get(0)).id);

        // The row's menu (TermMenuClickListener) reports to TermMenuItemListener with these items.
        PopupMenu menu = new PopupMenu(terms, hello);
        // The popup is built only to get real MenuItems from phrase_action. The listener is then
        // called directly, never by showing the popup.
        terms.getMenuInflater().inflate(R.menu.phrase_action, menu.getMenu());
        Term term = new Term("t1", "Hello", "Bonjour", 1, 1);
        // Copy puts the term's English text, Hello, on the primary clip.
        new TermMenuItemListener((TermListAdapter) list.getAdapter(), term, 1).onMenuItemClick(menu.getMenu().findItem(R.id.action_copy));
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        new TermMenuItemListener((TermListAdapter) list.getAdapter(), term, 1).onMenuItemClick(menu.getMenu().findItem(R.id.action_share));
        // Share starts an ACTION_CHOOSER whose wrapped intent has the English text as EXTRA_TEXT.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Hello", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void speakPlaysTheRecordingsOfBuiltInTerms() throws IOException {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Three setup steps come first. Each created player's shadow is collected, every source
        // gets empty media info so the player can be prepared, and a file descriptor maps to its
        // offset so asset recordings can be compared as data sources.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        DataSource.setFileDescriptorTransform((fd, offset) -> String.valueOf(offset));
        RecyclerView list = ((TermsListActivity) openTopic(0)).findViewById(R.id.recycler_view);
        // Rows 2 and 3 are built-in terms whose recordings are sounds/2.wav and sounds/3.wav. The
        // newest player must be STARTED and point at exactly that asset's descriptor, offset and
        // length.
        for (int position : new int[]{2, 3}) {
            row(list, position).findViewById(R.id.imv_speak).performClick();
            ShadowMediaPlayer player = players.get(players.size() - 1);
            assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
            try (AssetFileDescriptor recording = app().getAssets().openFd("sounds/" + position + ".wav")) {
                assertEquals(DataSource.toDataSource(recording.getFileDescriptor(), recording.getStartOffset(), recording.getLength()), player.getDataSource());
            }
        }
    }
}
