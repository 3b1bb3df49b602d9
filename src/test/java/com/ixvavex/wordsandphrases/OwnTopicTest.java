/*
 * Robolectric tests of TermsListActivity opened on an own topic that setUp creates directly in the
 * database: type 0, name "Travail", icon "book". Terms are added through an edit row that the add
 * button appends to the list, filled in and confirmed with the done button, and the result is read
 * back from WordsDatabase. The list always keeps one leading row, so the first term sits at
 * position 1. Other tests rename the topic and change its icon from the context menu, delete the
 * topic, and, when signed in, check the Firestore test documents and the raw sync column.
 */
package com.ixvavex.wordsandphrases;

import static com.ixvavex.wordsandphrases.TestSupport.app;
import static com.ixvavex.wordsandphrases.TestSupport.launch;
import static com.ixvavex.wordsandphrases.TestSupport.row;
import static com.ixvavex.wordsandphrases.TermListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.FirestoreTestAccess;
import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.activity.TermsListActivity;
import com.ixvavex.wordsandphrases.model.Term;
import com.ixvavex.wordsandphrases.model.Topic;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.List;
import java.util.Locale;

import app.database.WordsDatabase;

@RunWith(RobolectricTestRunner.class)
public class OwnTopicTest {
    private WordsDatabase database;
    private Topic topic;
    private TermsListActivity screen;
    private RecyclerView list;

    @Before
    public void setUp() {
        // US English is made available to the speech shadow, so the speak button can be checked
        // through the last spoken text.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        database = TestSupport.start("fr");
        topic = database.createTopic(0, "Travail", "book");
        // The topic goes in as an extra, with sub-topic id 0.
        screen = launch(TermsListActivity.class, new Intent(app(), TermsListActivity.class).putExtra("EXTRA_TOPIC", topic).putExtra("EXTRA_SUB_TOPIC_ID", 0));
        list = screen.findViewById(R.id.recycler_view);
    }

    /**
     * Add appends an edit row at the end of the list, which is why the last position is read. The
     * row view is returned so callers can see whether it stayed in edit mode after done.
     */
    private View addTerm(String text, String translation) {
        screen.findViewById(R.id.imv_add).performClick();
        View edit = row(list, list.getAdapter().getItemCount() - 1);
        ((EditText) edit.findViewById(R.id.edt_term)).setText(text);
        ((EditText) edit.findViewById(R.id.edt_definition)).setText(translation);
        edit.findViewById(R.id.imv_done).performClick();
        return edit;
    }

    /**
     * The terms stored for this topic, read fresh on every call.
     */
    private List<Term> stored() {
        return database.getTermsByTopic(topic.getCatId());
    }

    @Test
    public void addedTermIsSavedAndSearchable() {
        // The announcement shows while the topic has no terms.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_announcement).getVisibility());
        addTerm("Meeting", "Réunion");
        assertEquals("Meeting", stored().get(0).text);
        assertEquals("Réunion", stored().get(0).translation);
        assertEquals("Meeting", text(row(list, 1), R.id.tv_english));
        // The stored term can be found by searching for its translation.
        assertEquals(1, database.searchTerms("Réunion").size());
        row(list, 1).findViewById(R.id.imv_speak).performClick();
        assertEquals("Meeting", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        // Leaving the screen writes the term count into the topic's total, here 1.
        screen.onBackPressed();
        assertEquals(1, ((Topic) database.getTopicsByType(0).get(0)).total);
    }

    @Test
    public void editRowWithAnEmptyFieldIsNotSaved() {
        // With the translation empty, done leaves the row in edit mode.
        View edit = addTerm("Desk", "");
        assertEquals(View.VISIBLE, edit.findViewById(R.id.edt_term).getVisibility());
        // A term row exists in the database with empty text, so the typed "Desk" is not saved.
        assertEquals("", stored().get(0).text);
        screen.onBackPressed();
        // On leaving, that row is not counted, and the total stays 0.
        assertEquals(0, ((Topic) database.getTopicsByType(0).get(0)).total);
    }

    @Test
    public void termIsEditedAndRemoved() {
        addTerm("Meeting", "Réunion");
        // Edit turns row 1 back into an edit row, so the view is fetched again before the fields
        // are typed into.
        row(list, 1).findViewById(R.id.imv_edit).performClick();
        View edit = row(list, 1);
        ((EditText) edit.findViewById(R.id.edt_definition)).setText("Rendez-vous");
        edit.findViewById(R.id.imv_done).performClick();
        assertEquals("Rendez-vous", stored().get(0).translation);

        // Delete removes the term from the database and from the list, leaving only the leading
        // row.
        row(list, 1).findViewById(R.id.imv_delete).performClick();
        assertTrue(stored().isEmpty());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void topicIsRenamedWithANewIcon() {
        // The context menu item is fed straight to the activity, which puts the topic header into
        // edit mode.
        screen.onContextItemSelected(new RoboMenuItem(R.id.edit_topic));
        screen.findViewById(R.id.imv_topic_icon).performClick();
        TestSupport.idle();
        // The icon picker is a dialog fragment found by its tag. The queue is drained once so it
        // exists and once more so its grid has rows.
        DialogFragment picker = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("iconDialog");
        RecyclerView icons = picker.getView().findViewById(R.id.rev);
        TestSupport.idle();
        // The icon at position 7 is expected to be stored as "travel".
        row(icons, 7).performClick();
        TestSupport.idle();

        ((EditText) screen.findViewById(R.id.edtTopicName)).setText("Bureau");
        // The menu button saves the new name and icon on the same topic row.
        screen.findViewById(R.id.imv_menu).performClick();
        Topic renamed = (Topic) database.getTopicsByType(0).get(0);
        assertEquals("Bureau", renamed.getTranslation());
        assertEquals("travel", renamed.getIcon());
    }

    @Test
    public void deletedTopicIsGoneAndReportedBack() {
        addTerm("Meeting", "Réunion");
        // Deleting needs confirmation. Afterwards the screen finishes with result code 202 and the
        // topic id, so the caller can drop that topic.
        screen.onContextItemSelected(new RoboMenuItem(R.id.delete_topic));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertTrue(screen.isFinishing());
        assertEquals(202, shadowOf(screen).getResultCode());
        assertEquals(topic.getCatId(), shadowOf(screen).getResultIntent().getStringExtra("EXTRA_TOPIC_ID"));
        // Only the two seeded topics remain, and the topic's terms are deleted with it.
        assertEquals(2, database.getTopicsByType(0).size());
        assertTrue(stored().isEmpty());
    }

    @Test
    public void signedInChangesReachTheCloudAndMarkRowsSynced() {
        // After signing in, each change is expected to reach Firestore once the queue is idle, and
        // the local row's sync column becomes 1.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("user-1", null));
        addTerm("Meeting", "Réunion");
        String termId = stored().get(0).id;
        TestSupport.idle();
        assertEquals("Réunion", FirestoreTestAccess.documents("terms").get(termId).get("translation"));
        assertEquals(1, column("terms", "sync", termId));

        screen.onBackPressed();
        TestSupport.idle();
        // Firestore hands back whole numbers as Long, hence 1L for the topic total written on
        // leaving.
        assertEquals(1L, FirestoreTestAccess.documents("topics").get(topic.getCatId()).get("total"));
        assertEquals(1, column("topics", "sync", topic.getCatId()));

        // Deleting the term also removes its Firestore document.
        row(list, 1).findViewById(R.id.imv_delete).performClick();
        assertNull(FirestoreTestAccess.documents("terms").get(termId));
    }

    /**
     * Reads one integer column of the row with the given _id, e.g. column("terms", "sync", termId)
     * gives 1 once the term is marked synced. The row must exist for getInt to succeed.
     */
    private int column(String table, String column, String id) {
        try (Cursor cursor = database.getReadableDatabase().rawQuery("SELECT " + column + " FROM " + table + " WHERE _id = ?", new String[]{id})) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }
}
