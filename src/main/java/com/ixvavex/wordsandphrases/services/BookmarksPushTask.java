/*
 * Uploads the local bookmarked terms for the pushSyncBookmarks sync step. call reads the favourite
 * terms from WordsDatabase, and onResult takes that list as o. onResult writes one bookmarks
 * document per term in a single Firestore batch, and BookmarksSuccessListener then pops the step
 * and starts the next one. An empty list skips the write and advances at once. Failures from
 * either part go to BookmarksPushErrorListener.
 */
package com.ixvavex.wordsandphrases.services;

import android.util.Log;

import app.async.ResultCallback;
import app.database.WordsDatabase;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;
import com.google.firebase.firestore.DocumentReference;
import com.ixvavex.wordsandphrases.model.Term;
import com.ixvavex.wordsandphrases.utils.BookmarksPushErrorListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class BookmarksPushTask extends ResultCallback {

  final SyncService syncService;

  BookmarksPushTask(SyncService ss) {
    syncService = ss;
  }

  @Override
  public Object call() {
    WordsDatabase db = WordsDatabase.getInstance(syncService);
    return db.getFavoriteTerms();
  }

  @Override
  public void onResult(Object o) {
    List<Term> terms = (List<Term>) o;
    BookmarksSuccessListener successListener = new BookmarksSuccessListener(this);
    Log.d("__sync", "pushSyncBookmarks");
    String uid = FirebaseAuth.getInstance().getUid();
    if (terms.isEmpty()) {
      successListener.onSuccess(null);
      return;
    }
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    WriteBatch pushTask = db.batch();

    for (Term term : terms) {
      // The document id is the user id followed by the term id, for example uid abc and term 42
      // give abc42, so pushing the same bookmark again overwrites one document instead of adding
      // another.
      DocumentReference docRef = db.collection("bookmarks").document(uid + term.id);
      Map<String, Object> object = new HashMap<>();
      object.put("id", term.id);
      object.put("userId", uid);
      object.put("dateModified", term.dateModified);
      pushTask.set(docRef, object);
    }

    // The batch applies all writes together or none of them.
    com.google.android.gms.tasks.Task batchTask = pushTask.commit();
    batchTask.addOnSuccessListener(successListener);
    batchTask.addOnFailureListener(BookmarksPushErrorListener.INSTANCE);
  }

  @Override
  public void onFailure(Exception e) {
    BookmarksPushErrorListener.INSTANCE.onFailure(e);
  }
}
