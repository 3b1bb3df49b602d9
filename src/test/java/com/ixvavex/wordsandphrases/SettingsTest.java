/*
 * Robolectric tests of SettingsActivity and the screens and receivers reached from it. They cover
 * the reminder time dialog and the switch that drives AlarmManager, the reminder and boot
 * receivers, language choice, the privacy page's fallback notice, sign-in and sign-out, the
 * remove-ads purchase result, and AppSettingsActivity. setUp starts the app with "fr" and keeps
 * the AlarmManager, whose shadow lists the scheduled alarms. The stored choices are read back from
 * the "PREF" preferences. Most tests launch a fresh SettingsActivity, while the language test
 * keeps a controller so the same screen can be paused and resumed around the choice.
 */
package com.ixvavex.wordsandphrases;

import static com.ixvavex.wordsandphrases.TestSupport.app;
import static com.ixvavex.wordsandphrases.TestSupport.launch;
import static com.ixvavex.wordsandphrases.TestSupport.nextStarted;
import static com.ixvavex.wordsandphrases.TestSupport.row;
import static com.ixvavex.wordsandphrases.TermListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.activity.AppSettingsActivity;
import com.ixvavex.wordsandphrases.activity.AuthenticationActivity;
import com.ixvavex.wordsandphrases.activity.LanguageSelectActivity;
import com.ixvavex.wordsandphrases.activity.MainActivity;
import com.ixvavex.wordsandphrases.activity.PrivacyPolicyActivity;
import com.ixvavex.wordsandphrases.activity.SettingsActivity;
import com.ixvavex.wordsandphrases.receiver.BootReceiver;
import com.ixvavex.wordsandphrases.receiver.ReminderReceiver;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Its shadow records every alarm set or cancelled through the app, which scheduled() reads.
     */
    private AlarmManager alarms;

    @Before
    public void setUp() {
        TestSupport.start("fr");
        alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
    }

    private SettingsActivity settings() {
        return launch(SettingsActivity.class, new Intent(app(), SettingsActivity.class));
    }

    private List<ShadowAlarmManager.ScheduledAlarm> scheduled() {
        return shadowOf(alarms).getScheduledAlarms();
    }

    /**
     * Returns any Calendar field of the alarm's trigger time in the default time zone, not only
     * the hour: for a 07:30 alarm, MINUTE gives 30.
     */
    private static int hourOf(ShadowAlarmManager.ScheduledAlarm alarm, int field) {
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        return at.get(field);
    }

    @Test
    public void reminderTimeIsChosenInTheDialogAndSetsTheAlarm() {
        SettingsActivity screen = settings();
        // The default reminder time shown is 20:00.
        assertEquals("20:00", text(screen.getWindow().getDecorView(), R.id.tv_time));
        screen.findViewById(R.id.ln_time_reminder).performClick();
        AlertDialog cancelled = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) cancelled.findViewById(R.id.hour_picker)).setValue(6);
        // Cancelling after moving the hour to 6 schedules nothing.
        cancelled.findViewById(R.id.tv_cancel).performClick();
        assertFalse(cancelled.isShowing());
        assertTrue(scheduled().isEmpty());

        screen.findViewById(R.id.ln_time_reminder).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker hour = dialog.findViewById(R.id.hour_picker);
        // The reopened dialog shows 20 again, so the cancelled change was not kept.
        assertEquals(20, hour.getValue());
        hour.setValue(7);
        ((NumberPicker) dialog.findViewById(R.id.min_picker)).setValue(30);
        // Setting 7:30 closes the dialog and shows the time as zero-padded "07:30". It stores hour
        // 7, but schedules no alarm while the reminder is off.
        dialog.findViewById(R.id.tv_set).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("07:30", text(screen.getWindow().getDecorView(), R.id.tv_time));
        assertEquals(7, app().getSharedPreferences("PREF", 0).getInt("PREF_REMINDER_HOUR", 0));
        assertTrue(scheduled().isEmpty());
        // Turning the switch on schedules one daily alarm at the chosen 07:30.
        screen.findViewById(R.id.sw_active_noti).performClick();
        assertEquals(1, scheduled().size());
        assertEquals(7, hourOf(scheduled().get(0), Calendar.HOUR_OF_DAY));
        assertEquals(30, hourOf(scheduled().get(0), Calendar.MINUTE));
        assertEquals(AlarmManager.INTERVAL_DAY, scheduled().get(0).getIntervalMs());
    }

    @Test
    public void switchTurnsTheReminderOnAndOff() {
        SettingsActivity screen = settings();
        // The first tap stores the flag and schedules at the default hour 20. The second tap
        // clears the flag and cancels the alarm.
        screen.findViewById(R.id.sw_active_noti).performClick();
        assertTrue(app().getSharedPreferences("PREF", 0).getBoolean("PREF_NOTIFICATION_ACTIVE", false));
        assertEquals(20, hourOf(scheduled().get(0), Calendar.HOUR_OF_DAY));
        screen.findViewById(R.id.sw_active_noti).performClick();
        assertFalse(app().getSharedPreferences("PREF", 0).getBoolean("PREF_NOTIFICATION_ACTIVE", true));
        assertTrue(scheduled().isEmpty());
    }

    @Test
    public void reminderPostsAWordOfTheDayAndBootSetsTheAlarmAgain() {
        // The receiver is called directly and is expected to post notification 111 on channel
        // "study_reminder", with the title "Word of the day" and text containing " | ".
        new ReminderReceiver().onReceive(app(), new Intent(app(), ReminderReceiver.class));
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getNotification(111);
        assertEquals("study_reminder", notification.getChannelId());
        assertEquals("Word of the day", notification.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains(" | "));

        // On boot, no alarm is set while the reminder flag is off. With the flag on and hour 9
        // stored, the alarm is set for 9.
        new BootReceiver().onReceive(app(), new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertTrue(scheduled().isEmpty());
        app().getSharedPreferences("PREF", 0).edit().putBoolean("PREF_NOTIFICATION_ACTIVE", true).putInt("PREF_REMINDER_HOUR", 9).commit();
        new BootReceiver().onReceive(app(), new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(9, hourOf(scheduled().get(0), Calendar.HOUR_OF_DAY));
    }

    @Test
    public void languageChangedFromSettingsShowsOnReturn() {
        // A controller is kept so the same settings screen can be paused while a language is
        // chosen and resumed afterwards.
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class, new Intent(app(), SettingsActivity.class)).setup();
        SettingsActivity screen = controller.get();
        assertEquals("Français", text(screen.getWindow().getDecorView(), R.id.tv_language_value));
        screen.findViewById(R.id.ln_language).performClick();
        Intent choose = nextStarted();
        // The language screen is started with start_by_user set to true.
        assertTrue(choose.getBooleanExtra("start_by_user", false));
        controller.pause();
        LanguageSelectActivity languages = launch(choose);
        row((RecyclerView) languages.findViewById(R.id.recycler_view), 3).performClick();
        languages.findViewById(R.id.btn_next).performClick();
        // Started that way, the language screen just finishes after Next and starts nothing else.
        assertTrue(languages.isFinishing());
        assertEquals(null, nextStarted());
        controller.resume();
        // On resume, the settings screen shows the newly chosen language, the one at row 3.
        assertEquals("Deutsch", text(screen.getWindow().getDecorView(), R.id.tv_language_value));
    }

    @Test
    public void privacyPolicyShowsItsNoticeWhenThePageCannotLoad() {
        settings().findViewById(R.id.tv_privacy).performClick();
        PrivacyPolicyActivity privacy = launch(nextStarted());
        WebView web = privacy.findViewById(R.id.webview);
        // A hand-made main-frame request and error let the page client's onReceivedError be driven
        // with no network.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://privacy-policy.example/app"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        };
        shadowOf(web).getWebViewClient().onReceivedError(web, request, error);
        // On that error the web view is hidden and the notice text shown instead.
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(View.VISIBLE, privacy.findViewById(R.id.tv_noti).getVisibility());
    }

    @Test
    public void signInRowOpensSignInAndShowsTheAccount() {
        SettingsActivity screen = settings();
        screen.findViewById(R.id.tvLogin).performClick();
        // The sign-in row opens AuthenticationActivity.
        assertEquals(AuthenticationActivity.class.getName(), nextStarted().getComponent().getClassName());
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("user-7", null));
        SettingsActivity signedIn = settings();
        // A settings screen opened after signing in shows the account uid in the email field and
        // offers logout. Logout clears the uid.
        assertEquals("user-7", text(signedIn.getWindow().getDecorView(), R.id.tvEmail));
        assertEquals(View.VISIBLE, signedIn.findViewById(R.id.tvLogout).getVisibility());
        signedIn.findViewById(R.id.tvLogout).performClick();
        assertEquals(null, FirebaseAuth.getInstance().getUid());
    }

    @Test
    public void removeAdsStaysUnpaidUntilAPurchaseArrives() {
        SettingsActivity screen = settings();
        // The remove-ads row is hidden at first, and the home banner holds an AdView.
        assertEquals(View.GONE, screen.findViewById(R.id.removeAdsLayout).getVisibility());
        ViewGroup banner = launch(MainActivity.class, new Intent(app(), MainActivity.class)).findViewById(R.id.adContainerView);
        assertTrue(banner.getChildAt(0) instanceof AdView);

        screen.onClick(screen.findViewById(R.id.removeAdsLayout));
        // Clicking remove-ads starts no activity for a result, so the test delivers the purchase
        // results itself with the same request code.
        assertEquals(null, shadowOf(screen).getNextStartedActivityForResult());
        shadowOf(screen).callOnActivityResult(32459, Activity.RESULT_CANCELED, new Intent().putExtra("RESPONSE_CODE", 1));
        // A cancelled result with response code 1 leaves PREF_PURCHASED at 1, the default used in
        // this read.
        assertEquals(1, app().getSharedPreferences("PREF", 0).getInt("PREF_PURCHASED", 1));

        // The test's own purchase result, as the store's purchase flow would answer.
        shadowOf(screen).callOnActivityResult(32459, Activity.RESULT_OK, new Intent().putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"com.ixvavex.english.speaking.removeads\",\"purchaseToken\":\"token-1\"}"));
        // A successful purchase sets PREF_PURCHASED to 2. From then on a new home screen leaves
        // its ad container empty and hidden.
        assertEquals(2, app().getSharedPreferences("PREF", 0).getInt("PREF_PURCHASED", 1));
        ViewGroup none = launch(MainActivity.class, new Intent(app(), MainActivity.class)).findViewById(R.id.adContainerView);
        assertEquals(0, none.getChildCount());
        assertEquals(View.GONE, none.getVisibility());
    }

    @Test
    public void appSettingsScreenOpensAndItsBackCloses() {
        AppSettingsActivity screen = launch(AppSettingsActivity.class, new Intent(app(), AppSettingsActivity.class));
        // The title reads "Settings" even though the app was started with "fr".
        assertEquals("Settings", text(screen.getWindow().getDecorView(), R.id.tv_title));
        screen.findViewById(R.id.imv_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
