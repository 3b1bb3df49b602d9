/*
 * On a successful topic upload, records the topic as synced in the local database by setting its
 * flag to 1, keyed by its category id.
 */
package com.ixvavex.wordsandphrases.utils;

import com.google.android.gms.tasks.OnSuccessListener;

import app.database.WordsDatabase;

import com.ixvavex.wordsandphrases.model.Topic;

public final class TopicUploadSuccessListener implements OnSuccessListener {
    public final WordsDatabase database;
    public final Topic topic;

    @Override
    public final void onSuccess(Object result) {
        // With a null database the update is skipped and the topic's sync flag stays as it was.
        if(database != null) {
            database.setTopicSync(topic.getCatId(), 1);
        }
    }

    public TopicUploadSuccessListener(WordsDatabase database, Topic topic) {
        this.database = database;
        this.topic = topic;
    }
}
