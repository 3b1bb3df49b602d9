/*
 * Runs a flashcard deck passed in the "EXTRA_DATA" intent extra, with swiping, shuffle and timed
 * auto-play. Pressing play sets playing, speaks the current card when play audio is on, and then
 * calls scheduleAutoAdvance. That method posts the flip at half the interval and the advance at
 * the full interval on the shared handler; cancelAutoAdvance clears playing and removes both.
 * showPosition updates the counter for a new index and, when not playing, speaks that card after
 * 500 ms. Settings are reloaded in onStart and auto-play is stopped in onStop.
 */
package com.ixvavex.wordsandphrases.activity;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.FlashcardsBinding;
import app.database.WordsDatabase;

import app.shared.common.util.LayoutUtils;

import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.model.Term;
import com.ixvavex.wordsandphrases.utils.CompletionListener;
import com.ixvavex.wordsandphrases.utils.TranslationStore;
import com.ixvavex.wordsandphrases.utils.TtsHelper;

import java.util.List;
import java.util.Locale;

public class FlashcardslActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;

    FlashcardsBinding binding;
    WordsDatabase store;
    TextToSpeech tts;

    FlashcardAdapter adapter;
    /**
     * Holds a radio button view id read from the options screen, not a language code.
     */
    int frontLanguage;
    RecyclerView.LayoutManager layoutManager;
    private Handler handler;
    /**
     * True when the chosen language is "en". In that case auto-play never posts the halfway flip.
     */
    boolean englishOnly;
    /**
     * Zero-based index of the shown card; the counter shows position + 1.
     */
    int position;
    boolean playing;
    /**
     * playing is the user's play toggle. autoPlaying is true only between onStart and onStop.
     * scheduleAutoAdvance posts nothing unless both are true.
     */
    private boolean autoPlaying;
    private boolean shuffled;
    /**
     * The deck in its original order. The adapter may hold a shuffled order, and unshuffling
     * passes this list back to it.
     */
    private List terms;
    private boolean audioEnabled;
    private int intervalSeconds;
    boolean playAudio;
    /**
     * Both runnables are created once so that removeCallbacks in cancelAutoAdvance matches the
     * same instances that were posted.
     */
    private final Runnable halfwayRunnable = new FlipCardRunnable(this);
    private final Runnable advanceRunnable = new AdvanceFlashcardRunnable(this);

    /**
     * Static entry point: it plays the term 500 ms later through the activity's handler and passes
     * the callback on to playSound.
     */
    static void playTermSound(FlashcardslActivity activity, int sound_resource, String text, CompletionListener callback) {
        Runnable playTermSound = () -> activity.playSound(sound_resource, callback, text);
        activity.handler.postDelayed(playTermSound, 500);
    }

    /**
     * Posts nothing once onStop has cleared autoPlaying, or Stop has cleared playing. With an
     * interval of 3, the flip is posted at 1500 ms and the advance at 3000 ms. Multiplying before
     * dividing keeps the half second. englishOnly skips the flip.
     */
    final void scheduleAutoAdvance() {
        if (autoPlaying && playing) {
            if (!englishOnly) {
                handler.postDelayed(halfwayRunnable, (intervalSeconds * 1000) / 2);
            }
            handler.postDelayed(advanceRunnable, intervalSeconds * 1000);
        }
    }

    final void cancelAutoAdvance() {
        playing = false;
        // The play icon is tinted gray while auto-play is off and accent-colored while it runs.
        binding.imvPlay.setColorFilter(ContextCompat.getColor(this, R.color.text_gray), PorterDuff.Mode.MULTIPLY);
        // handler is assigned in onCreate.
        if (handler != null) {
            if (advanceRunnable != null) {
                handler.removeCallbacks(advanceRunnable);
            }
            if (halfwayRunnable != null) {
                handler.removeCallbacks(halfwayRunnable);
            }
        }
    }

    public void playSound(int sound_resource, CompletionListener callback, String text) {
        // A positive id plays a sound through TtsHelper, passed as its decimal string. Zero or a
        // negative id speaks the text through the TTS engine instead, and tts may be null if init
        // failed.
        if (sound_resource > 0) {
            TtsHelper.getInstance().playSound(this, String.valueOf(sound_resource), callback);
        } else {
            TtsHelper.getInstance().speak(tts, text, callback);
        }
    }

    public void resumeAutoPlay() {
        // Does nothing once the activity is finishing or destroyed, so callbacks that arrive late
        // post no runnables.
        if (!isFinishing() && !isDestroyed()) {
            scheduleAutoAdvance();
        }
    }

    public void showPosition(int pos) {
        // Repeated reports of the same index are ignored. Moving from index 0 to index 2 of 10
        // cards shows "3/10". The card is spoken only when auto-play is off and general audio is
        // on, so cards reached while playing are not spoken here.
        if (position != pos) {
            position = pos;
            binding.tvProgress.setText((position + 1) + "/" + terms.size());
            if (!playing && audioEnabled) {
                int sound_resource = ((Term)adapter.terms.get(pos)).soundId;
                String text = ((Term)adapter.terms.get(pos)).text;
                Runnable playTermSound = () -> playSound(sound_resource, null, text);
                handler.postDelayed(playTermSound, 500);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.imv_play) {
            if (playing) {
                cancelAutoAdvance();

            } else {
                // With play audio on, scheduling waits for the reading to finish, so the interval
                // is counted from the end of the speech.
                playing = true;
                binding.imvPlay.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
                if (playAudio) {
                    int sound_resource = ((Term)adapter.terms.get(position)).soundId;

                    if (sound_resource >= 0) {
                        CompletionListener playTermSound = () -> scheduleAutoAdvance();
                        TtsHelper.getInstance().playSound(this, String.valueOf(sound_resource), playTermSound);
                    } else {
                        TtsHelper.getInstance().speak(tts, ((Term)adapter.terms.get(position)).text, new FlashcardsUiCallback(this));
                    }

                } else {
                    scheduleAutoAdvance();
                }
            }

        } else if (viewId == R.id.imv_shuffle) {
            // Auto-play is stopped first so that no pending flip or advance acts on the reordered
            // list.
            cancelAutoAdvance();

            // shuffled is flipped only after the change below, so this branch reads the state from
            // before the tap.
            if (!shuffled) {
                adapter.shuffle();
                binding.imvShuffle.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
            }
            else {
                // Passing the original terms list back restores the unshuffled order.
                adapter.setTerms(terms);
                binding.imvShuffle.setColorFilter(ContextCompat.getColor(this, R.color.text_gray), PorterDuff.Mode.MULTIPLY);
            }

            // Returns to the first card and resets the position and the label to "1/size".
            binding.recyclerView.scrollToPosition(0);
            position = 0;
            binding.tvProgress.setText(LayoutUtils.stringBuilder("1/").append(terms.size()).toString());
            shuffled = !shuffled;

        } else if (viewId == R.id.imv_back) {
            onBackPressed();
        } else if (viewId == R.id.imv_options) {
            Intent flashcardOptionsIntent = new Intent(this, FlashcardsOptionslActivity.class);
            startActivity(flashcardOptionsIntent);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = FlashcardsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        store = WordsDatabase.getInstance(this);
        englishOnly = TranslationStore.getLanguage(this).equals("en");
        handler = new Handler();

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager((LinearLayoutManager) layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);

        Intent getIntent =  getIntent();
        // getParcelableArrayListExtra returns null when the extra is absent, and terms.size()
        // below needs a list, so callers must supply "EXTRA_DATA".
        terms =  getIntent.getParcelableArrayListExtra("EXTRA_DATA");

        // The counter starts at "1/size" to match position 0; for example, 20 terms show "1/20".
        binding.tvProgress.setText(LayoutUtils.stringBuilder("1/").append(terms.size()).toString());
        position = 0;
        adapter = new FlashcardAdapter(this, terms);
        binding.recyclerView.setAdapter(adapter);

        binding.imvBack.setOnClickListener(this);
        binding.imvPlay.setOnClickListener(this);
        binding.imvShuffle.setOnClickListener(this);
        binding.imvOptions.setOnClickListener(this);

        binding.recyclerView.setOnSnapListener(new FlashcardSnapListener(this));
        // The engine is set to US English. If init fails, or the language data is missing or
        // unsupported, it is shut down and tts is set to null.
        tts = new TextToSpeech(this, status -> {
            if (tts != null && status == TextToSpeech.SUCCESS) {
                int result = tts.setLanguage(Locale.US);

                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED){
                    tts.shutdown();
                    tts = null;
                }
            }
            else {
                if (tts != null) {
                    tts.shutdown();
                }
                tts = null;
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This re-enables scheduling that onStop turned off. It does not restart play, since
        // playing is still false after cancelAutoAdvance.
        autoPlaying = true;

        // Preferences are read again on every start, so changes made in the options screen apply
        // on return, before adapter.notifyDataSetChanged() runs.
        audioEnabled = getSharedPreferences("PREF", 0).getBoolean("PREF_GENERAL_AUDIO", true);
        playAudio = getSharedPreferences("PREF", 0).getBoolean("PREF_PLAY_AUDIO", true);
        frontLanguage = getSharedPreferences("PREF", 0).getInt("PREF_FLASHCARD_FRONT", R.id.rad_english);
        intervalSeconds = getSharedPreferences("PREF", 0).getInt("PREF_PLAY_INTERVAL", 4);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onStop() {
        // autoPlaying stays false until the next onStart, so a speech callback that arrives after
        // this point cannot post new runnables.
        autoPlaying = false;
        cancelAutoAdvance();
        super.onStop();
    }

}
