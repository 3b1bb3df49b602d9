/*
 * Uploads local topics that are not yet synced to Firestore in one batch. call() fetches them from
 * the database. onResult stamps each topic with the current user's id, writes it to topics/<catId>
 * with Firestore serializing the object, and commits. Success reaches TopicsSuccessListener, and
 * so does an empty list, with no network work. A failed read or commit goes to the topic push
 * error listener.
 */
package com.ixvavex.wordsandphrases.services;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;
import com.ixvavex.wordsandphrases.model.Topic;
import com.ixvavex.wordsandphrases.utils.TopicPushErrorListener;

import app.async.ResultCallback;
import app.database.WordsDatabase;

import java.util.Iterator;
import java.util.List;

class PushTopicsTask extends ResultCallback {
    final SyncService service;

    PushTopicsTask(SyncService service) {
        super();
        this.service = service;
    }

    @Override
    public void onResult(Object result) {
        List topics = (List)result;
        TopicsSuccessListener listener = new TopicsSuccessListener(this);
        Log.d("__sync", "pushSyncTopics");
        if(topics.isEmpty()) {
            listener.onSuccess(null);
        } else {
            String uid = FirebaseAuth.getInstance().getUid();
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            WriteBatch batch = db.batch();
            for(Iterator iterator = topics.iterator(); iterator.hasNext(); ) {
                Topic topic = (Topic)iterator.next();
                // The uid is set on the topic object itself before it is written, so the stored
                // document carries it.
                topic.uid = uid;
                batch.set(db.collection("topics").document(topic.getCatId()), topic);
            }

            Task task = batch.commit();
            task.addOnSuccessListener(listener);
            task.addOnFailureListener(TopicPushErrorListener.INSTANCE);
        }
    }

    @Override
    public void onFailure(Exception e) {
        TopicPushErrorListener.INSTANCE.onFailure(e);
    }

    @Override
    public Object call() {
        return WordsDatabase.getInstance(service).getUnsyncedTopics();
    }
}
