/*
 * Uploads local sub-topic progress for the pushSyncSubTopicProgress step. call reads every
 * sub_topic row with progress above zero into a map from _id to progress, or returns null when no
 * row qualifies. onResult merges that map into the user's sub_topic_progress document, and the
 * success listener advances the sync. A null map skips the write and advances directly.
 */
package com.ixvavex.wordsandphrases.services;

import android.database.Cursor;
import android.util.Log;

import app.async.ResultCallback;
import app.database.WordsDatabase;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.ixvavex.wordsandphrases.utils.SubTopicProgressPushErrorListener;

import java.util.HashMap;
import java.util.Map;

class SubTopicProgressPushTask extends ResultCallback {

  SubTopicProgressPushTask(SyncService ss) {
    this.syncService = ss;
  }

  @Override
  public Object call() {
    String[] columns = new String[]{"_id", "progress"};
    WordsDatabase db = WordsDatabase.getInstance(syncService);

    Cursor cursor = db.getReadableDatabase().query("sub_topic", columns, "progress > 0", null, null, null, null);

    if (cursor.moveToFirst()) {
      HashMap<String, Object> object = new HashMap<>();
      do {
        // Keys are row ids as strings; for example, row 7 with progress 3 becomes the field "7"
        // set to 3.
        object.put(cursor.getString(0), cursor.getInt(1));
      } while (cursor.moveToNext());
      cursor.close();
      return object;
    }
    cursor.close();
    return null;
  }

  @Override
  public void onResult(Object o) {
    Map<String, Object> object = (Map<String, Object>) o;
    SubTopicProgressSuccessListener successListener = new SubTopicProgressSuccessListener(this);
    Log.d("__sync", "pushSyncSubTopicProgress");

    String userId = FirebaseAuth.getInstance().getUid();

    if (object == null) {
      successListener.onSuccess(null);
      return;
    }

    FirebaseFirestore db = FirebaseFirestore.getInstance();
    Task firestoreTask = db.collection("sub_topic_progress").document(userId)
      .set(object, SetOptions.merge());
    firestoreTask.addOnSuccessListener(successListener);
    firestoreTask.addOnFailureListener(SubTopicProgressPushErrorListener.INSTANCE);
  }

  @Override
  public void onFailure(Exception e) {
    SubTopicProgressPushErrorListener.INSTANCE.onFailure(e);
  }

  final SyncService syncService;
}
