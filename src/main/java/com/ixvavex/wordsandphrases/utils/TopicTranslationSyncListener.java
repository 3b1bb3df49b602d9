package com.ixvavex.wordsandphrases.utils;

import com.google.android.gms.tasks.OnSuccessListener;

import app.database.WordsDatabase;

/**
 * After a successful write, sets the sync flag to 1 for the topic with this id; same effect as
 * TopicTotalSyncListener.
 */
public final class TopicTranslationSyncListener implements OnSuccessListener {
    public final WordsDatabase database;
    public final String catId;

    @Override
    public final void onSuccess(Object result) {
        database.setTopicSync(catId, 1);
    }

    public TopicTranslationSyncListener(WordsDatabase db, String id) {
        database = db;
        catId = id;
    }
}
