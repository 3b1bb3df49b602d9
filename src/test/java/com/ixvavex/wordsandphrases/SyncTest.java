/*
 * Exercises the sign-in screen and SyncService against Firebase auth and Firestore collections,
 * which are read back through FirestoreTestAccess. Each test registers itself on the default
 * EventBus, so every String event posted during a sync lands in events. sync() clears that list,
 * creates the service, waits for a terminal event and checks the exact sequence. One test pushes
 * local records, wipes them, and syncs again to show the same data being pulled back. Failure
 * cases check that the run reports sync_failed and that the database still accepts writes
 * afterwards.
 */
package com.ixvavex.wordsandphrases;

import static com.ixvavex.wordsandphrases.TestSupport.app;
import static com.ixvavex.wordsandphrases.TestSupport.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirestoreTestAccess;
import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.activity.AuthenticationActivity;
import com.ixvavex.wordsandphrases.activity.MainActivity;
import com.ixvavex.wordsandphrases.model.Term;
import com.ixvavex.wordsandphrases.model.Topic;
import com.ixvavex.wordsandphrases.services.SyncService;
import com.ixvavex.wordsandphrases.utils.TranslationStore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.database.WordsDatabase;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    private WordsDatabase database;
    /**
     * Every String posted on the default bus while this instance is registered, in arrival order.
     * It is cleared at the start of each sync, so the sequence check sees only that run.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        database = TestSupport.start("fr");
        // The default bus is process-wide, so the matching unregister in tearDown keeps it from
        // holding this instance after the test ends.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSyncEvent(String event) {
        events.add(event);
    }

    /**
     * Opens the sign-in screen, taps the button, and answers the activity it started for a result
     * with RESULT_OK and the given intent as data. The caller thereby controls whether the result
     * carries an account. idle lets the work that follows the result finish before anything is
     * asserted.
     */
    private AuthenticationActivity signIn(Intent result) {
        AuthenticationActivity screen = launch(AuthenticationActivity.class, new Intent(app(), AuthenticationActivity.class));
        screen.findViewById(R.id.btn_sign_in).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, result);
        TestSupport.idle();
        return screen;
    }

    @Test
    public void signInWithAnAccountStartsTheSync() {
        // The account's second value, user-1, is what the assertion below expects as the
        // FirebaseAuth uid. The sign-in screen should also have started SyncService and be
        // finishing.
        AuthenticationActivity screen = signIn(new Intent().putExtra("googleSignInAccount", new GoogleSignInAccount("ana@example.com", "user-1")));
        assertEquals("user-1", FirebaseAuth.getInstance().getUid());
        assertEquals(SyncService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void signInWithoutAnAccountFailsAndStays() {
        // An empty result intent carries no account. Sign-in fails with the connection toast, no
        // uid is set, and the screen stays open.
        AuthenticationActivity screen = signIn(new Intent());
        assertNull(FirebaseAuth.getInstance().getUid());
        assertEquals("Please check your internet connection and try again", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    private void sync() {
        sync("sync_success");
    }

    /**
     * Creating the service is enough to start a run. The events must be exactly sync_started
     * followed by the expected outcome, so an extra, missing or repeated event fails the test.
     */
    private void sync(String outcome) {
        events.clear();
        Robolectric.buildService(SyncService.class).create();
        TestSupport.waitFor(() -> events.contains("sync_success") || events.contains("sync_failed"));
        assertEquals(List.of("sync_started", outcome), events);
    }

    /**
     * Returns the first column of the first row as an int, or -1 when the query yields no rows.
     * The cursor is closed by try-with-resources.
     */
    private int value(String sql, String... args) {
        try (Cursor cursor = database.getReadableDatabase().rawQuery(sql, args)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        }
    }

    @Test
    public void fullSyncPushesAndAClearedDatabasePullsItBack() {
        // Signs in directly with a credential, so the sync has the uid user-1 to tag and key
        // documents with.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("user-1", null));
        // Sets up one record of each kind the sync pushes. These are a user-made topic (type 1)
        // with one term, inserted raw and then filled through saveTerm, a favourite on the
        // built-in term t1, and progress on topic food and sub-topic 1.
        Topic own = database.createTopic(1, "Cuisine", "food");
        ContentValues row = new ContentValues();
        row.put("_id", "own-1");
        row.put("topic_id", own.getCatId());
        row.put("created_time", 1L);
        database.getWritableDatabase().insert("terms", null, row);
        database.saveTerm(new Term("own-1", "Spoon", "Cuillère", 0, -2));
        database.setFavorited("t1", true);
        database.getWritableDatabase().execSQL("UPDATE topics SET progress = 2 WHERE _id = 'food'");
        database.getWritableDatabase().execSQL("UPDATE sub_topic SET progress = 1 WHERE _id = 1");

        sync();
        // Topics and terms are keyed by their own ids. Bookmarks are keyed by the uid joined to
        // the term id (user-1 + t1 = user-1t1). Both progress collections use one document per
        // uid, with one field per topic or sub-topic id.
        assertEquals("Cuisine", FirestoreTestAccess.documents("topics").get(own.getCatId()).get("translation"));
        assertEquals("Cuillère", FirestoreTestAccess.documents("terms").get("own-1").get("translation"));
        assertEquals("t1", FirestoreTestAccess.documents("bookmarks").get("user-1t1").get("id"));
        assertEquals(2L, FirestoreTestAccess.documents("topic_progress").get("user-1").get("food"));
        assertEquals(1L, FirestoreTestAccess.documents("sub_topic_progress").get("user-1").get("1"));

        // A cleared install signed in to the same account gets it all back.
        database.getWritableDatabase().execSQL("DELETE FROM topics WHERE created_type = 1");
        // Also removing the topic's shared translation means the restored Cuisine translation can
        // only come from the pull, not from leftover local data.
        database.getWritableDatabase().execSQL("DELETE FROM shared_translations WHERE shared_id = ?", new Object[]{own.getCatId()});
        database.getWritableDatabase().execSQL("DELETE FROM terms WHERE _id = 'own-1'");
        database.getWritableDatabase().execSQL("UPDATE terms SET favorited = 0");
        database.getWritableDatabase().execSQL("UPDATE topics SET progress = 0");
        database.getWritableDatabase().execSQL("UPDATE sub_topic SET progress = 0");
        // The second sync finds none of these records locally and rebuilds the topic, term,
        // favourite and progress values from the documents the first sync wrote.
        sync();
        Topic restored = (Topic) database.getTopicsByType(1).get(0);
        assertEquals("Cuisine", restored.getTranslation());
        assertEquals("Spoon", ((Term) database.getTermsByTopic(own.getCatId()).get(0)).text);
        assertEquals("t1", ((Term) database.getFavoriteTerms().get(0)).id);
        assertEquals(2, value("SELECT progress FROM topics WHERE _id = 'food'"));
        assertEquals(1, value("SELECT progress FROM sub_topic WHERE _id = 1"));
    }

    @Test
    public void pulledDocumentsMissingAFieldAreSkipped() {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("user-1", null));
        FirebaseFirestore store = FirebaseFirestore.getInstance();
        // no-icon lacks the icon field and no-translation lacks translation. Every other field
        // matches its kept counterpart, so the missing field is the only reason either one is
        // dropped.
        store.collection("topics").document("no-icon").set(Map.of("catId", "no-icon", "uid", "user-1", "type", 1,
                "progress", 0, "total", 0, "translation", "Sans icône", "createdTime", 1, "languageCode", "fr"));
        store.collection("topics").document("kept").set(Map.of("catId", "kept", "uid", "user-1", "type", 1, "icon", "food",
                "progress", 0, "total", 1, "translation", "Cuisine", "createdTime", 2, "languageCode", "fr"));
        store.collection("terms").document("no-translation").set(Map.of("id", "no-translation", "uid", "user-1",
                "topicId", "kept", "isFavorited", 0, "dateModified", 1, "createdTime", 1, "text", "Fork", "languageCode", "fr"));
        store.collection("terms").document("spoon").set(Map.of("id", "spoon", "uid", "user-1", "topicId", "kept",
                "isFavorited", 0, "dateModified", 1, "createdTime", 2, "text", "Spoon", "translation", "Cuillère", "languageCode", "fr"));

        sync();
        // Counting over both ids gives 1 only if kept was stored and no-icon was not.
        assertEquals(1, value("SELECT count(*) FROM topics WHERE _id IN ('no-icon', 'kept')"));
        assertEquals("Cuisine", TranslationStore.getTranslation(app(), "kept"));
        List terms = database.getTermsByTopic("kept");
        assertEquals(1, terms.size());
        assertEquals("Cuillère", ((Term) terms.get(0)).translation);
    }

    @Test
    public void aPullThatThrowsEndsItsTransactionAndShowsTheFailure() {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("user-1", null));
        // A term made under German, pulled where German has no search table yet.
        FirebaseFirestore.getInstance().collection("terms").document("de-1").set(Map.of("id", "de-1", "uid", "user-1",
                "topicId", "food", "isFavorited", 0, "dateModified", 1, "createdTime", 1, "text", "Spoon", "translation", "Löffel", "languageCode", "de"));
        sync("sync_failed");
        // A plain write straight after the failed run shows the database is not left inside the
        // pull's open transaction.
        database.getWritableDatabase().execSQL("UPDATE topics SET progress = 1 WHERE _id = 'food'");

        // Bookmarks pulled before this language's search table exists.
        FirestoreTestAccess.clear();
        database.setFavorited("t1", true);
        database.getWritableDatabase().execSQL("DROP TABLE virtual_fr");
        sync("sync_failed");
        database.getWritableDatabase().execSQL("UPDATE topics SET progress = 2 WHERE _id = 'food'");
        // Reading back 2 proves the second failed run also released its transaction, so later
        // writes persist.
        assertEquals(2, value("SELECT progress FROM topics WHERE _id = 'food'"));
    }

    @Test
    public void aFailingStepShowsTheFailedBar() {
        // The home screen is created before the service, so it is already showing when the failure
        // is reported and can update its sync bar.
        MainActivity home = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        // Without an account the store refuses the first step.
        Robolectric.buildService(SyncService.class).create();
        TestSupport.waitFor(() -> events.contains("sync_failed"));
        // After a failure the bar stays visible, with the error icon shown and the spinner GONE.
        assertEquals(View.VISIBLE, home.findViewById(R.id.sync_layout).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.imv_sync_error).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.progressSyncing).getVisibility());
        assertFalse(events.contains("sync_success"));
    }
}
