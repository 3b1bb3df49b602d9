/*
 * Shows the sub-topics of the topic passed as the serialized extra EXTRA_TOPIC. onCreate sets up
 * the header, back button and list layout once. onStart queries WordsDatabase by the topic's cat
 * id, sets a new SubTopicAdapter each time, and scrolls back to selectedPosition.
 */
package com.ixvavex.wordsandphrases.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.SubTopicBinding;
import app.database.WordsDatabase;

import com.ixvavex.wordsandphrases.model.Topic;
import com.ixvavex.wordsandphrases.utils.DividerItemDecoration;
import com.ixvavex.wordsandphrases.utils.TranslationStore;

/**
 * Lists the sub-topics of the topic in EXTRA_TOPIC, with their test progress; a tap opens the
 * terms of one.
 */
public class SubTopicActivity extends BaseActivity {
    Topic topic;
    /**
     * Row that onStart scrolls to; it is 0 until changed, so the list first opens at the top.
     */
    int selectedPosition;
    /**
     * Read once in onCreate; SubTopicViewHolder compares it with "en".
     */
    String language;
    private SubTopicBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SubTopicBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        language = TranslationStore.getLanguage(this);
        // The intent must carry the topic, because a missing extra gives null and the next line
        // dereferences it.
        topic = (Topic) getIntent().getSerializableExtra("EXTRA_TOPIC");
        binding.tvHeaderTitle.setText(topic.getTranslation());
        binding.imvBack.setOnClickListener(new BackButtonClickListener(this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this));
    }

    /**
     * Reloads on every return, so progress from a finished test shows.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // A new adapter on every start rebinds every row from fresh data, so test progress made
        // since the last visit shows.
        binding.recyclerView.setAdapter(new SubTopicAdapter(this, WordsDatabase.getInstance(this).getSubTopics(topic.getCatId())));
        binding.recyclerView.scrollToPosition(selectedPosition);
    }
}
