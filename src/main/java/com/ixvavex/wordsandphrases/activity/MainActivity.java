/*
 * Drives the main screen: a two-tab WordsPagerAdapter pager, a search bar over the WordsDatabase,
 * and a banner for sync status. scheduleSearch stores a query in the shared searchRunnable and
 * posts it on the handler one second later, and updateSearchResults loads a query's matches into
 * the TermAdapter. onCreate must set dataHelper and handler before setupViews, which reads the
 * database and whose search path posts to the handler. onCreate also schedules the first-launch
 * daily reminder, counts sessions for the rating prompt, starts text-to-speech and registers with
 * EventBus; onStart rebuilds the ad banner unless the purchase flag is 2.
 */
package com.ixvavex.wordsandphrases.activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import androidx.core.content.ContextCompat;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.MainBinding;
import common.core.base.util.AppUtils;
import app.database.WordsDatabase;
import app.pager.WordsPagerAdapter;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.model.Term;
import com.ixvavex.wordsandphrases.receiver.ReminderReceiver;
import com.ixvavex.wordsandphrases.utils.DividerItemDecoration;
import com.ixvavex.wordsandphrases.utils.TranslationStore;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    /**
     * Created only in onStart when ads are shown, so it can be null; the pause, resume and destroy
     * calls check it first.
     */
    private AdView adView;
    /**
     * Set in onCreate and put back to null by the init callback when the engine fails or lacks US
     * English, so readers must check for null, as onDestroy does.
     */
    TextToSpeech tts;

    /**
     * Wires the top bar, pager and search UI; it runs from onCreate and again from onNewIntent, so
     * additions that must not repeat are guarded by firstSetup.
     */
    private void setupViews() {
        binding.imvSettings.setOnClickListener(new MainSettingsClickListener(this));

        binding.imvBookmarked.setOnClickListener(new BookmarksOpenListener(this));

        binding.viewPager.setAdapter(
                new WordsPagerAdapter(getSupportFragmentManager(), this));
        // Tabs are cleared first so a second run of this method starts from none before the two
        // are added.
        binding.tabLayout.removeAllTabs();
        binding.tabLayout.addTab(
                binding.tabLayout.newTab());
        binding.tabLayout.addTab(
                binding.tabLayout.newTab());
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // Toggles search: a hidden field is shown and focused, which fires onSearchFocusChange; a
        // shown field is hidden and unfocused, and the icon swaps between back and search.
        View.OnClickListener openSearch = v -> {
            if (binding.edtSearch.getVisibility() == View.INVISIBLE) {
                binding.edtSearch.setVisibility(View.VISIBLE);
                binding.edtSearch.requestFocus();
                binding.imvSearch.setImageResource(R.mipmap.imv_back);
            } else {
                binding.edtSearch.setVisibility(View.INVISIBLE);
                binding.edtSearch.clearFocus();
                binding.imvSearch.setImageResource(R.mipmap.ic_search_menu);
            }
        };
        binding.imvSearch.setOnClickListener(openSearch);

        // Without the virtual table the search icon is hidden and the hint becomes a fixed white
        // title; the method returns before the search listeners and the results adapter are set,
        // so adapter is not assigned on this path.
        if (!dataHelper.hasVirtualTable()) {
            binding.imvSearch.setVisibility(View.GONE);
            binding.tvSearchHint.setText("English Phrases");
            binding.tvSearchHint.setTextColor(
                    ContextCompat.getColor(this, R.color.white));
            binding.tvSearchHint.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.sub_cat_item_text_size));
            return;
        }

        binding.tvSearchHint.setOnClickListener(openSearch);

        binding.edtSearch.setOnFocusChangeListener(this::onSearchFocusChange);

        binding.imvClearSearch.setOnClickListener(v -> binding.edtSearch.setText(""));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The divider and the text watcher are added once; a new intent runs this method again.
        boolean firstSetup = binding.recyclerSearch.getItemDecorationCount() == 0;
        if (firstSetup) {
            binding.recyclerSearch.addItemDecoration(new DividerItemDecoration(this));
        }
        binding.recyclerSearch.setLayoutManager(layoutManager);
        // A fresh empty adapter on each run; rows arrive later through updateSearchResults.
        adapter = new TermAdapter(this, new ArrayList<>());
        binding.recyclerSearch.setAdapter(adapter);

        // One translated string under the key "search" serves both as the field's hint and as the
        // idle label.
        String hint = TranslationStore.getTranslation(this, "search");
        binding.edtSearch.setHint(hint);
        binding.tvSearchHint.setText(hint);
        if (firstSetup) {
            binding.edtSearch.addTextChangedListener(new SearchTextWatcher(this));
        }
    }

    /**
     * Debounce: each call cancels the pending post and reposts the one shared runnable with the
     * newest query, so only a query left unchanged for 1000 ms survives; typing "c", "ca", "cat"
     * within a second leaves one post carrying "cat".
     */
    static void scheduleSearch(MainActivity activity, String query) {
        activity.handler.removeCallbacks(activity.searchRunnable);
        activity.searchRunnable.text = query;
        activity.handler.postDelayed(activity.searchRunnable, 1000);
    }

    /**
     * The database is queried on every call and the no-result label follows that result, but rows
     * are replaced only when the field holds at least two characters; for "a" the label can change
     * while old rows stay.
     */
    static void updateSearchResults(MainActivity activity, String text) {
        List<Term> terms = activity.dataHelper.searchTerms(text);
        if (terms.isEmpty()) {
            activity.binding.tvNoResult.setVisibility(View.VISIBLE);
        } else {
            activity.binding.tvNoResult.setVisibility(View.GONE);
        }
        if (activity.binding.edtSearch.getText() != null &&
                activity.binding.edtSearch.getText().length() >= 2) {
            activity.adapter.setTerms(terms);
            activity.adapter.notifyDataSetChanged();
            activity.binding.recyclerSearch.scrollToPosition(0);
        }
    }

    /**
     * Gaining focus hides the title, settings and bookmark icons, slides the results panel up and
     * asks for the soft keyboard; losing focus reverses this, leaving the panel to the
     * AnimationEndHider set on the slide-down animation.
     */
    public void onSearchFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            binding.tvSearchHint.setVisibility(View.GONE);
            binding.imvSettings.setVisibility(View.GONE);
            binding.imvBookmarked.setVisibility(View.GONE);
            binding.layoutSearch.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_up);
            binding.layoutSearch.startAnimation(anim);
            // The clear icon shows only when there is text to clear.
            if (binding.edtSearch.getText() != null && binding.edtSearch.getText().length() > 0) {
                binding.imvClearSearch.setVisibility(View.VISIBLE);
            } else {
                binding.imvClearSearch.setVisibility(View.INVISIBLE);
            }
            View searchView = binding.edtSearch;
            ((InputMethodManager) searchView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(searchView, InputMethodManager.SHOW_IMPLICIT);
        } else {
            binding.tvSearchHint.setVisibility(View.VISIBLE);
            binding.imvSettings.setVisibility(View.VISIBLE);
            binding.imvBookmarked.setVisibility(View.VISIBLE);
            binding.imvClearSearch.setVisibility(View.GONE);
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_down);
            binding.layoutSearch.startAnimation(anim);

            anim.setAnimationListener(new AnimationEndHider(this));

            AppUtils.hideKeyboard(binding.edtSearch);
        }
    }

    @Override
    public void onBackPressed() {
        // While searching, back acts like the search icon and closes search instead of leaving the
        // screen.
        if (binding.edtSearch.isFocused()) {
            binding.imvSearch.performClick();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * One runnable for all searches, so removeCallbacks in scheduleSearch can cancel the pending
     * one; it is built with this activity when the field is set up.
     */
    private final MainActivityTermRunnable searchRunnable = new MainActivityTermRunnable(this);
    MainBinding binding;
    TermAdapter adapter;
    private Handler handler;

    WordsDatabase dataHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        dataHelper = WordsDatabase.getInstance(this);

        handler = new Handler();
        setupViews();

        NotificationManager nm =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes any notification with id 111 each time this screen is created.
        nm.cancel(111);

        SharedPreferences pref =
                getSharedPreferences("PREF", Context.MODE_PRIVATE);

        // On first launch, schedule the daily reminder at 20:00.
        if (!pref.getBoolean("PREF_SET_BEDTIME_FIRST", false)) {

            AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

            // Request code 111 with the same intent identifies one PendingIntent, so cancel
            // removes an alarm set with that pair before the new one is set.
            PendingIntent pending = PendingIntent.getBroadcast(this, 111,
                    new Intent(this, ReminderReceiver.class), 0);
            am.cancel(pending);

            am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

            pending = PendingIntent.getBroadcast(this, 111,
                    new Intent(this, ReminderReceiver.class), 0);

            // Today's date at 20:00 is the first trigger; after that the alarm repeats about once
            // a day, inexactly, and RTC_WAKEUP lets it wake the device.
            Calendar today = Calendar.getInstance();
            today.setTimeInMillis(System.currentTimeMillis());
            today.set(Calendar.HOUR_OF_DAY, 20);
            today.set(Calendar.MINUTE, 0);

            am.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                    today.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY,
                    pending);

            // Turns reminders on and writes PREF_SET_BEDTIME_FIRST as true through AppUtils, the
            // flag the check above reads.
            AppUtils.putBoolean(this,
                    "PREF_NOTIFICATION_ACTIVE",
                    true);
            AppUtils.putBoolean(this,
                    "PREF_SET_BEDTIME_FIRST",
                    true);
        }

        // The count rises by one on each creation of this activity: a stored 2 becomes 3 here.
        int count = getSharedPreferences("PREF", Context.MODE_PRIVATE)
                .getInt("session_count", 0) + 1;
        AppUtils.putInt(this, "session_count", count);

        // Ask for a rating from the third session on, until the user has rated.
        if (!getSharedPreferences("PREF", Context.MODE_PRIVATE)
                .getBoolean("is_rating", false) &&
                count > 2) {

            AlertDialog.Builder builder =
                    new AlertDialog.Builder(this);
            builder.setView(R.layout.app_rating_dialog);
            // Not cancelable, so back presses and outside taps leave the dialog open.
            builder.setCancelable(false);
            builder.setNegativeButton(
                    "No, thanks",
                    new RatingDeclineListener(this));
            AlertDialog dialog = builder.create();
            dialog.show();

            // Looked up after show(), when the layout given to setView is in the dialog; the
            // rating listener gets the dialog so it can act on it.
            SimpleRatingBar rating =
                    (SimpleRatingBar) dialog.findViewById(R.id.rating_bar);
            rating.setOnRatingBarChangeListener(new RatingDialogListener(this, dialog));
        }

        // The callback reads the field tts; a null field is treated like a failed init, and a
        // failure or missing or unsupported US English shuts the engine down and clears the field.
        tts = new TextToSpeech(this, status -> {
            if (tts == null || status != TextToSpeech.SUCCESS) {
                if (tts != null) {
                    tts.shutdown();
                }
                tts = null;
                return;
            }
            int result = tts.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                tts.shutdown();
                tts = null;
            }
        });
        // Pairs with unregister in onDestroy; onMessageEvent receives posts only while registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public void onDestroy() {

        if (adView != null) {
            adView.destroy();
        }

        EventBus.getDefault().unregister(this);

        if (tts != null) {
            tts.shutdown();
        }

        super.onDestroy();
    }

    /**
     * Sync status arrives as plain strings on the main thread; only three values change the
     * banner, and every event is logged under "__sync".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        if (event.equals("sync_started")) {
            binding.syncLayout.setVisibility(View.VISIBLE);
            binding.tvSyncing.setText(R.string.syncing);
            binding.progressSyncing.setVisibility(View.VISIBLE);
            binding.imvSyncError.setVisibility(View.GONE);
            // No tap action while syncing; only the failed state attaches SyncRestartClickListener
            // to the banner.
            binding.syncLayout.setOnClickListener(null);
        } else if (event.equals("sync_failed")) {
            binding.syncLayout.setVisibility(View.VISIBLE);
            binding.tvSyncing.setText(R.string.sync_failed_text);
            binding.progressSyncing.setVisibility(View.GONE);
            binding.imvSyncError.setVisibility(View.VISIBLE);
            binding.syncLayout.setOnClickListener(new SyncRestartClickListener(this));
        } else if (event.equals("sync_success")) {
            binding.syncLayout.setVisibility(View.GONE);
        }
        Log.d("__sync", event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs setupViews again, which builds a new search adapter and sets the listeners once
        // more; the divider and the text watcher stay single.
        setupViews();
    }

    @Override
    protected void onPause() {

        if (adView != null) {
            adView.pause();
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // PREF_PURCHASED defaults to 1; only the value 2 hides ads, and any other value shows the
        // banner.
        int purchase =
                getSharedPreferences("PREF", Context.MODE_PRIVATE)
                        .getInt("PREF_PURCHASED", 1);

        if (purchase != 2) {

            // The banner of an earlier start is taken down before a new one is added.
            if (adView != null) {
                binding.adContainerView.removeView(adView);
                adView.destroy();
            }
            // A new AdView is built in code on each start and added to the container.
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.admob_banner_id));
            binding.adContainerView.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();

            // The size comes from AppUtils.getAdSize and is set before loadAd, because an AdView
            // needs a size before it loads.
            AdSize adSize = AppUtils.getAdSize(this);
            adView.setAdSize(adSize);

            adView.loadAd(adRequest);

        } else {
            if (adView != null) {
                adView.destroy();
            }
            // The container is hidden so no space is kept for ads.
            binding.adContainerView.setVisibility(View.GONE);
        }
    }
}
