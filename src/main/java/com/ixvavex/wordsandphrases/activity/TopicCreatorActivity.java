/*
 * Opens the topic creation screen with focus on the name field; back uses a listener bound to this
 * activity, while done uses a shared instance.
 */
package com.ixvavex.wordsandphrases.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.TopicCreatorBinding;

public class TopicCreatorActivity extends AppCompatActivity {

    public static final int DEFAULT_ID = 0;

    private TopicCreatorBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TopicCreatorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Focusing the name field first lets the user start typing right away.
        binding.edtTopicName.requestFocus();

        binding.imvBack.setOnClickListener(new TopicCreatorBackClickListener(this));
        binding.imvDone.setOnClickListener(TopicCreatorEmptyClickListener.INSTANCE);
    }
}
