/*
 * Lists the terms passed in the launching intent with a TopicDetailAdapter under a header title
 * also taken from the intent. It then starts a text-to-speech engine set to US English. The tts
 * and databaseHelper fields are package-visible, and onDestroy releases the engine if it is still
 * held.
 */
package com.ixvavex.wordsandphrases.activity;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.DetailBinding;
import app.database.WordsDatabase;

import java.util.ArrayList;
import java.util.Locale;

public class TopicDetailActivity extends BaseActivity {

    /**
     * Null until the engine is constructed, and null again after a failed initialization.
     */
    TextToSpeech tts;
    WordsDatabase databaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DetailBinding binding = DetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        databaseHelper = WordsDatabase.getInstance(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        // An absent extra yields null, which is passed straight to the adapter.
        ArrayList terms = getIntent().getParcelableArrayListExtra("EXTRA_DATA");
        TopicDetailAdapter adapter = new TopicDetailAdapter(this, terms);
        binding.recyclerView.setAdapter(adapter);

        // The header shows the category name extra, which may be null if the caller did not send
        // it.
        binding.tvHeaderTitle.setText(getIntent().getStringExtra("EXTRA_CAT_NAME"));
        binding.imvBack.setOnClickListener(new TopicDetailBackClickListener(this));

        // tts is shut down and becomes null if the engine fails to start or US English is missing or
        // unsupported, so speaking code must handle null.
        TextToSpeech.OnInitListener listener = status -> {
            if (tts != null && status == TextToSpeech.SUCCESS) {
                int result = tts.setLanguage(Locale.US);
                if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    tts.shutdown();
                    tts = null;
                }
            } else {
                if (tts != null) {
                    tts.shutdown();
                }
                tts = null;
            }
        };
        // Initialization is asynchronous, and the callback above reads and may clear this field.
        tts = new TextToSpeech(this, listener);
    }

    @Override
    protected void onDestroy() {
        // Null when initialization failed, in which case the engine was already shut down.
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }
}
