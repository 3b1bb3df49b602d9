/*
 * Shows the user's favorite terms and starts the flashcard, practice or learn screens on that same
 * list. The terms are read once from WordsDatabase in onCreate. An empty list shows the
 * announcement text instead of the list, but the three mode buttons are still wired with the empty
 * list. A US English TextToSpeech engine is created last and released in onDestroy.
 */
package com.ixvavex.wordsandphrases.activity;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.BookmarksBinding;
import app.database.WordsDatabase;

import com.ixvavex.wordsandphrases.model.Term;

import java.util.ArrayList;
import java.util.Locale;

public class BookmarksActivity extends BaseActivity {
    WordsDatabase store;
    TextToSpeech tts;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BookmarksBinding binding = BookmarksBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        store = WordsDatabase.getInstance(this);
        ArrayList<Term> favoriteTerms = store.getFavoriteTerms();
        if (favoriteTerms.isEmpty()) {
            binding.tvAnnouncement.setVisibility(View.VISIBLE);
        }
        else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            binding.recyclerView.setLayoutManager(linearLayoutManager);
            binding.recyclerView.setHasFixedSize(true);
            binding.recyclerView.setNestedScrollingEnabled(false);

            binding.recyclerView.setAdapter(new BookmarksAdapter(this, favoriteTerms));
        }
        binding.tvHeaderTitle.setText("Bookmarks");
        binding.imvBack.setOnClickListener(new BookmarksBackClickListener(this));
        binding.tvFlashcards.setOnClickListener(new BookmarksFlashcardsClickListener(this, favoriteTerms));
        binding.tvTest.setOnClickListener(new BookmarksPracticeClickListener(this,favoriteTerms));
        binding.tvLearn.setOnClickListener(new BookmarksLearnClickListener(this,favoriteTerms));
        // The init callback can run after onCreate has returned. If init fails, or US English data
        // is missing or unsupported, the engine is shut down and tts is set to null, so tts may be
        // null afterwards.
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
        // tts is already null here if initialisation failed.
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }
}
