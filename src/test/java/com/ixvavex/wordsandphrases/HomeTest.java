/*
 * Robolectric tests that drive the home screen (MainActivity) and the standalone SearchActivity
 * through their views, then check the result on screen, in the database, in Firestore's test
 * store, in the alarm and dialog shadows, and in preferences. setUp calls TestSupport.start("es")
 * before every test and keeps the returned WordsDatabase, so stored state can be read back
 * directly. The Spanish labels asserted here come from that language. home() launches a new
 * MainActivity on each call, and the rating test relies on each call counting as one more app
 * start. TestSupport.idle and waitFor drain queued work before the assertions that depend on it.
 */
package com.ixvavex.wordsandphrases;

import static com.ixvavex.wordsandphrases.TestSupport.app;
import static com.ixvavex.wordsandphrases.TestSupport.row;
import static com.ixvavex.wordsandphrases.TermListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.FirestoreTestAccess;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.activity.MainActivity;
import com.ixvavex.wordsandphrases.activity.SearchActivity;
import com.ixvavex.wordsandphrases.model.ItemViewModel;
import com.ixvavex.wordsandphrases.model.Topic;
import com.ixvavex.wordsandphrases.services.SyncService;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import androidx.lifecycle.ViewModelProvider;

import java.util.Calendar;
import java.util.List;

import app.database.WordsDatabase;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Read directly by the tests to confirm what the UI stored: own topics, unsynced topics and
     * favorite terms.
     */
    private WordsDatabase database;

    @Before
    public void setUp() {
        database = TestSupport.start("es");
    }

    /**
     * Every call is a separate launch with a plain Intent and no extras, so calling it twice gives
     * two starts of the home screen.
     */
    private MainActivity home() {
        return TestSupport.launch(MainActivity.class, new Intent(app(), MainActivity.class));
    }

    /** The topic list of a home tab, shown. */
    static RecyclerView topicList(MainActivity home, int tab) {
        ViewPager pager = home.findViewById(R.id.view_pager);
        // The tab is selected and the queue drained first, so the fragment for that page exists
        // and has a view before it is looked up.
        pager.setCurrentItem(tab);
        TestSupport.idle();
        // The fragment is taken by list index, which assumes the fragment manager holds the pages
        // in tab order: tab 0 holds phrases, tab 1 vocabulary.
        return (RecyclerView) home.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void tabsListTheTopicsOfTheirType() {
        MainActivity home = home();
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        // The labels are Spanish because setUp started the app with "es".
        assertEquals("Frases", tabs.getTabAt(0).getText().toString());
        assertEquals("Vocabulario", tabs.getTabAt(1).getText().toString());
        RecyclerView phrases = topicList(home, 0);
        // Before any own topic exists, the phrases tab holds two topics, and the later counts of 2
        // and 3 are measured from this.
        assertEquals(2, phrases.getAdapter().getItemCount());
        assertEquals("Saludos", text(row(phrases, 0), R.id.tv_translation));
        RecyclerView vocabulary = topicList(home, 1);
        assertEquals("Comida", text(row(vocabulary, 0), R.id.tv_translation));
    }

    @Test
    public void ownTopicNeedsANameAndAnIconAndComesFirst() {
        // The user signs in before launch, so the created topic is expected to be uploaded, which
        // the last assertions check.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("user-1", null));
        MainActivity home = home();
        RecyclerView phrases = topicList(home, 0);
        View tab = (View) phrases.getParent();
        EditText name = tab.findViewById(R.id.edtTopicName);
        name.setText("Work");
        // A name without a chosen icon is refused: the count stays at 2.
        tab.findViewById(R.id.btn_create).performClick();
        assertEquals(2, phrases.getAdapter().getItemCount());

        // The icon picker's choice reaches the tab through the shared view model.
        tab.findViewById(R.id.imvIcon).performClick();
        TestSupport.idle();
        // The choice is made on the activity-scoped view model rather than through the picker UI,
        // and the tab is expected to tag its icon view "star", without the ".png".
        new ViewModelProvider(home).get(ItemViewModel.class).selectTopicImage("star.png");
        TestSupport.idle();
        assertEquals("star", tab.findViewById(R.id.imvIcon).getTag());
        // The opposite case, an icon with an empty name, is refused as well.
        name.setText("");
        tab.findViewById(R.id.btn_create).performClick();
        assertEquals(2, phrases.getAdapter().getItemCount());

        // With both a name and an icon, the topic is created and shown in row 0, ahead of the two
        // seeded topics.
        name.setText("Work");
        tab.findViewById(R.id.btn_create).performClick();
        assertEquals(3, phrases.getAdapter().getItemCount());
        assertEquals("Work", text(row(phrases, 0), R.id.tv_translation));
        // The database query for type 0 also returns the own topic first, marked editable and with
        // the icon name as stored.
        Topic stored = (Topic) database.getTopicsByType(0).get(0);
        assertEquals("Work", stored.getTranslation());
        assertEquals("star", stored.getIcon());
        assertTrue(stored.isEditable());
        // Idling lets the upload finish, after which the Firestore document exists under the
        // topic's id and no topic is left unsynced.
        TestSupport.idle();
        assertEquals("Work", FirestoreTestAccess.documents("topics").get(stored.getCatId()).get("translation"));
        assertTrue(database.getUnsyncedTopics().isEmpty());
    }

    @Test
    public void searchShowsMatchesAfterAPauseAndSaysWhenThereAreNone() {
        MainActivity home = home();
        // Opening search must move focus into the field, so typing can start at once.
        home.findViewById(R.id.imv_search).performClick();
        EditText search = home.findViewById(R.id.edt_search);
        assertTrue(search.hasFocus());
        search.setText("Hola");
        // Results appear only after typing pauses, so the test polls instead of asserting straight
        // away.
        TestSupport.waitFor(() -> ((RecyclerView) home.findViewById(R.id.recycler_search)).getAdapter().getItemCount() > 0);
        RecyclerView results = home.findViewById(R.id.recycler_search);
        View first = row(results, 0);
        assertEquals("Hello", text(first, R.id.tv_english));
        assertEquals(View.GONE, home.findViewById(R.id.tv_no_result).getVisibility());

        // The checkbox is marked pressed before the click, as a real touch would leave it, and the
        // tap must add exactly one favorite.
        first.findViewById(R.id.cb_favorite).setPressed(true);
        first.findViewById(R.id.cb_favorite).performClick();
        assertEquals(1, database.getFavoriteTerms().size());

        search.setText("zzzz");
        // A query with no match is expected to show the no-result text once the pause has passed.
        TestSupport.waitFor(() -> home.findViewById(R.id.tv_no_result).getVisibility() == View.VISIBLE);
    }

    @Test
    public void syncBarFollowsTheSyncEventsAndRestartsAfterAFailure() {
        MainActivity home = home();
        View bar = home.findViewById(R.id.sync_layout);
        // The events are plain strings on the default EventBus, and each assertion follows its
        // post with no idle, so the screen updates while the post is handled.
        EventBus.getDefault().post("sync_started");
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.progressSyncing).getVisibility());
        EventBus.getDefault().post("sync_failed");
        assertEquals(View.VISIBLE, home.findViewById(R.id.imv_sync_error).getVisibility());
        // After a failure, tapping the bar must start SyncService again.
        bar.performClick();
        assertEquals(SyncService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        // A success event hides the whole bar.
        EventBus.getDefault().post("sync_success");
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void returningHomeKeepsOneBannerAndLeavingShutsTheSpeechEngineDown() {
        // The activity is fully set up, then taken through pause, stop, restart and resume, as
        // when the user returns to it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class)).setup();
        controller.pause().stop().restart().resume();
        // After the return the banner container must still hold exactly one child, so resuming
        // does not add a second ad view.
        assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.adContainerView)).getChildCount());
        assertTrue(TestSupport.speechReleasedOnLeave(controller));
    }

    @Test
    public void firstStartSetsTheDailyReminderAtEightPm() {
        // One launch is enough to schedule exactly one repeating daily alarm at 20:00 and to set
        // the reminder flag in preferences.
        home();
        AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
        assertEquals(1, scheduled.size());
        Calendar at = Calendar.getInstance();
        // The trigger time is read through Calendar in the default time zone, so hour 20 means
        // 20:00 local time.
        at.setTimeInMillis(scheduled.get(0).getTriggerAtMs());
        assertEquals(20, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        assertEquals(AlarmManager.INTERVAL_DAY, scheduled.get(0).getIntervalMs());
        assertTrue(app().getSharedPreferences("PREF", 0).getBoolean("PREF_NOTIFICATION_ACTIVE", false));
    }

    @Test
    public void ratingDialogFromTheThirdStart() {
        home();
        // The check allows for no dialog existing at all after the first start.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        home();
        // The third start must show the rating dialog.
        MainActivity third = home();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Choosing the negative button dismisses the dialog, yet the fourth start shows it again.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertFalse(dialog.isShowing());

        MainActivity fourth = home();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        SimpleRatingBar stars = again.findViewById(R.id.rating_bar);
        // The x position scales with screen density, so the touch lands at the same dp offset on
        // any screen: at density 1.0, x = 40 * 4.5 = 180 px, with y at 10.
        float x = stars.getResources().getDisplayMetrics().density * 40 * 4.5f;
        long now = SystemClock.uptimeMillis();
        // A single ACTION_UP at that spot is expected to count as a rating. It closes the dialog,
        // opens the app's store page and sets is_rating.
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
        assertFalse(again.isShowing());
        Intent store = shadowOf(fourth).getNextStartedActivity();
        assertEquals("market://details?id=" + app().getPackageName(), store.getDataString());
        assertTrue(app().getSharedPreferences("PREF", 0).getBoolean("is_rating", false));
    }

    @Test
    public void searchScreenOpensByItsOwnIntent() {
        // The search screen is opened by its own Intent, without going through the home screen.
        SearchActivity search = TestSupport.launch(SearchActivity.class, new Intent(app(), SearchActivity.class));
        assertEquals("Buscar", search.getTitle().toString());
        RecyclerView results = search.findViewById(R.id.recycler_view);
        SearchView field = (SearchView) ((Toolbar) search.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
        // Submitting with true runs the query at once, and the counts are asserted with no idle in
        // between.
        field.setQuery("está", true);
        assertEquals(2, results.getAdapter().getItemCount());
        // One query matches both on the English text (row 0) and on the translation (row 1).
        assertEquals("Where is the gate?", text(row(results, 0), R.id.tv_english));
        assertEquals("Mi vuelo está retrasado", text(row(results, 1), R.id.tv_translation));
        field.setQuery("zzzz", true);
        assertEquals(0, results.getAdapter().getItemCount());
        // A fresh, fully set-up SearchActivity is built for the speech check, so the controller
        // can take it through leaving.
        assertTrue(TestSupport.speechReleasedOnLeave(Robolectric.buildActivity(SearchActivity.class, new Intent(app(), SearchActivity.class)).setup()));
    }
}
