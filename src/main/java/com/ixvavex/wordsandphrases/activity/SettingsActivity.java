/*
 * Settings screen that keeps the reminder, language, account and remove-ads purchase in step with
 * the "PREF" preferences, Firebase sign-in and the billing library. onCreate reads the stored
 * reminder time and switch state, wires each row, and creates the BillingProcessor that onDestroy
 * releases. onResume refreshes the language label and account rows each time the screen returns,
 * so changes made on the language or sign-in screens show here. Purchase results pass through
 * onActivityResult to the library, which then reports to onProductPurchased.
 */
package com.ixvavex.wordsandphrases.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixvavex.english.speaking.R;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.firebase.auth.FirebaseAuth;
import com.ixvavex.wordsandphrases.receiver.BootReceiver;
import com.ixvavex.wordsandphrases.receiver.ReminderReceiver;
import com.ixvavex.wordsandphrases.utils.TranslationStore;

import java.util.Locale;

import app.async.AsyncExecutor;
import app.binding.SettingsBinding;
import common.core.base.util.AppUtils;

/**
 * Language, daily reminder, account, privacy policy and the remove-ads purchase.
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener, BillingProcessor.IBillingHandler {
    /**
     * The same constant is passed to purchase and compared in onProductPurchased, so the two
     * always agree.
     */
    static final String REMOVE_ADS_ID = "com.ixvavex.english.speaking.removeads";

    SettingsBinding binding;
    /**
     * Hour and minute of the reminder; they default to 20 and 0, that is 20:00, when nothing is
     * stored.
     */
    int reminderHour;
    int reminderMinute;
    BillingProcessor billingProcessor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        reminderHour = getSharedPreferences("PREF", 0).getInt("PREF_REMINDER_HOUR", 20);
        reminderMinute = getSharedPreferences("PREF", 0).getInt("PREF_REMINDER_MIN", 0);
        // %02d pads each part, so hour 9 and minute 5 show as "09:05". Locale.US keeps ASCII
        // digits whatever the device locale.
        binding.tvTime.setText(String.format(Locale.US, "%02d:%02d", reminderHour, reminderMinute));
        binding.swActiveNoti.setChecked(getSharedPreferences("PREF", 0).getBoolean("PREF_NOTIFICATION_ACTIVE", false));
        binding.swActiveNoti.setOnCheckedChangeListener((button, isChecked) -> {
            // The flag is written before scheduling because scheduleReminder reads it back from
            // preferences and sets no alarm while it reads false.
            AppUtils.putBoolean(this, "PREF_NOTIFICATION_ACTIVE", isChecked);
            // Cancelling only finds an alarm whose PendingIntent has the same request code, 111,
            // and an equal ReminderReceiver intent.
            if (isChecked) {
                scheduleReminder();
            } else {
                ((AlarmManager) getSystemService(Context.ALARM_SERVICE))
                        .cancel(PendingIntent.getBroadcast(this, 111, new Intent(this, ReminderReceiver.class), 0));
            }
        });
        binding.imvBack.setOnClickListener(new SettingsBackClickListener(this));
        binding.lnLanguage.setOnClickListener(view -> startActivity(new Intent(this, LanguageSelectActivity.class).putExtra("start_by_user", true)));
        findViewById(R.id.ln_time_reminder).setOnClickListener(new ReminderClickListener(this));
        binding.tvPrivacy.setOnClickListener(new SettingsPrivacyClickListener(this));
        binding.tvLogin.setOnClickListener(new SettingsAuthClickListener(this));
        // showAccount is called right after signing out, so the rows switch back to the signed-out
        // state at once.
        binding.tvLogout.setOnClickListener(view -> {
            FirebaseAuth.getInstance().signOut();
            showAccount();
        });
        // No licence key is built in: with no store to verify against, nothing is ever bought here.
        billingProcessor = new BillingProcessor(this, null, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The label key is built from the language code, for example "language_en".
        binding.tvLanguageValue.setText(TranslationStore.getTranslation(this, "language_" + TranslationStore.getLanguage(this)));
        showAccount();
    }

    private void showAccount() {
        String uid = FirebaseAuth.getInstance().getUid();
        // With no uid, the login row and its description show and the email and logout rows hide;
        // signed in, the reverse.
        binding.tvLogin.setVisibility(uid == null ? View.VISIBLE : View.GONE);
        binding.loginDescription.setVisibility(uid == null ? View.VISIBLE : View.GONE);
        binding.tvEmail.setVisibility(uid == null ? View.GONE : View.VISIBLE);
        binding.tvLogout.setVisibility(uid == null ? View.GONE : View.VISIBLE);
        // The uid, not an address, is what fills the email row.
        binding.tvEmail.setText(uid);
    }

    /**
     * Sets the daily reminder alarm at the chosen time, replacing the one set before, while the
     * reminder is switched on, as BootReceiver does.
     */
    void scheduleReminder() {
        // Checking the flag means a call made while the switch is off sets no alarm.
        if (getSharedPreferences("PREF", 0).getBoolean("PREF_NOTIFICATION_ACTIVE", false)) {
            BootReceiver.scheduleReminder(this, reminderHour, reminderMinute);
        }
    }

    /**
     * The remove-ads row, shown once the store has given its price.
     */
    @Override
    public void onClick(View view) {
        // Every click starts the same purchase, whichever view was clicked.
        billingProcessor.purchase(this, REMOVE_ADS_ID);
    }

    /**
     * The store's purchase flow answers here; the billing library takes its result first.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // handleActivityResult returns true when it took the result, and only results it did not
        // take go on to super.
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBillingInitialized() {
        // RemoveAdsTask runs through an AsyncExecutor once billing is ready.
        new AsyncExecutor().execute(new RemoveAdsTask(this));
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        if (REMOVE_ADS_ID.equals(productId)) {
            // Only the remove-ads id stores 2 under PREF_PURCHASED and hides its row; other
            // product ids change nothing.
            AppUtils.putInt(this, "PREF_PURCHASED", 2);
            binding.removeAdsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
    }

    @Override
    protected void onDestroy() {
        // Releases the billing connection opened in onCreate before the activity itself is torn
        // down.
        billingProcessor.release();
        super.onDestroy();
    }
}
