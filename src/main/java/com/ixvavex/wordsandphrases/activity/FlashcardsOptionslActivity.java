/*
 * Options screen for flashcards, backed by the "PREF" shared preferences: general audio, play
 * audio, which side of the card shows first, and the auto-play interval. onCreate fills the
 * widgets from the stored values before attaching the change listeners, so the initial setChecked
 * and check calls reach no listener. The interval is edited in a dialog opened from onClick; its
 * seek bar listener is given the dialog's value text to update. With language "en" the front-side
 * choice is hidden.
 */
package com.ixvavex.wordsandphrases.activity;

import androidx.appcompat.app.AlertDialog;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import app.shared.common.util.LayoutUtils;

import app.binding.FlashcardOptionsBinding;

import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.utils.TranslationStore;

public class FlashcardsOptionslActivity extends BaseActivity implements View.OnClickListener {
    FlashcardOptionsBinding binding;
    private String language;

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        if (viewId == R.id.imv_back) {
            onBackPressed();
        }
        else if (viewId == R.id.tv_interval_value) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(R.layout.dialog_interval_option);
            AlertDialog dialog = builder.create();
            // FEATURE_NO_TITLE has to be requested before show().
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // show() is also what creates the dialog's content views.
            dialog.show();

            // The dialog's views exist only after show(), so they are looked up here and not
            // before it.
            TextView valueText = dialog.findViewById(R.id.tv_value);
            SeekBar intervalBar = dialog.findViewById(R.id.seek_interval);

            SharedPreferences pre = getSharedPreferences("PREF", 0);
            int old = pre.getInt("PREF_PLAY_INTERVAL", 4);
            // The bar's progress 0 stands for 2 seconds. The default of 4 sets progress to 2, and
            // a stored 10 would set it to 8.
            intervalBar.setProgress(old - 2);
            valueText.setText(old + " Seconds");
            intervalBar.setOnSeekBarChangeListener(new IntervalSeekBarListener(this, valueText));

        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = FlashcardOptionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        language = TranslationStore.getLanguage(this);

        binding.imvBack.setOnClickListener(this);
        binding.tvIntervalValue.setOnClickListener(this);
        binding.tvTitle.setText("Options");

        SharedPreferences pref = getSharedPreferences("PREF", 0);
        boolean generalAudio = pref.getBoolean("PREF_GENERAL_AUDIO", true);
        binding.swGeneralAudio.setChecked(generalAudio);

        SharedPreferences pa = getSharedPreferences("PREF", 0);
        boolean playAudio = pa.getBoolean("PREF_PLAY_AUDIO", true);
        binding.swPlayAudio.setChecked(playAudio);

        if (language.equals("en")) {
            binding.radGroup.setVisibility(View.GONE);
            binding.tvFrontOption.setVisibility(View.GONE);
        }
        else {
            SharedPreferences p = getSharedPreferences("PREF", 0);
            // The stored value is a radio button view id, defaulting to the English button, so
            // check() can select it directly.
            int frontLang = p.getInt("PREF_FLASHCARD_FRONT", R.id.rad_english);
            binding.radGroup.check(frontLang);
        }

        SharedPreferences getter = getSharedPreferences("PREF", 0);
        int interval = getter.getInt("PREF_PLAY_INTERVAL", 4);

        // For example, a stored interval of 4 shows "4 Seconds", matching the text used in the
        // dialog.
        binding.tvIntervalValue.setText(interval + " Seconds");

        binding.radEnglish.setText(TranslationStore.getTranslation(this, "language_en"));
        // The second button's label comes from the translation key "language_" plus the current
        // language code; for example, the code "fr" gives "language_fr".
        binding.radTranslate.setText(TranslationStore.getTranslation(this, LayoutUtils.stringBuilder("language_").append(TranslationStore.getLanguage(this)).toString()));

        binding.swGeneralAudio.setOnCheckedChangeListener(new FlashcardsGeneralAudioListener(this));
        binding.swPlayAudio.setOnCheckedChangeListener(new FlashcardsAudioCheckListener(this));
        binding.radGroup.setOnCheckedChangeListener(new FlashcardsFrontRadioListener(this));
    }
}
