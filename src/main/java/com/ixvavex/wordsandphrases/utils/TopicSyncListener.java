/*
 * Keeps the database and topic id from construction so that the success callback, run later when
 * the task completes, needs nothing else.
 */
package com.ixvavex.wordsandphrases.utils;

import com.google.android.gms.tasks.OnSuccessListener;

import app.database.WordsDatabase;

/**
 * After a successful write, sets the sync flag of the topic with this catId to 1 locally.
 */
public final class TopicSyncListener implements OnSuccessListener {
    public final WordsDatabase database;
    public final String catId;

    @Override
    public final void onSuccess(Object result) {
        // Runs only on success, so a failed task leaves the stored flag unchanged; the result
        // object is not read.
        database.setTopicSync(catId, 1);
    }

    public TopicSyncListener(WordsDatabase database, String catId) {
        this.database = database;
        this.catId = catId;
    }
}
