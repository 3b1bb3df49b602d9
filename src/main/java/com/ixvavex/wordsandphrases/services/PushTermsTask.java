/*
 * Uploads every local term not yet marked as synced to Firestore in one batch. call() reads the
 * unsynced terms from the database. onResult then writes each term to terms/<id>, using the term's
 * cloud form tagged with the signed-in user's id, and commits the batch. A successful commit
 * reaches TermsSuccessListener, and so does an empty list, with no network call at all. A failed
 * read or commit posts the shared term push failure.
 */
package com.ixvavex.wordsandphrases.services;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;
import com.ixvavex.wordsandphrases.model.Term;
import com.ixvavex.wordsandphrases.utils.TermPushErrorListener;

import app.async.ResultCallback;
import app.database.WordsDatabase;

import java.util.Iterator;
import java.util.List;

class PushTermsTask extends ResultCallback {
    final SyncService service;

    PushTermsTask(SyncService service) {
        super();
        this.service = service;
    }

    @Override
    public void onResult(Object result) {
        List terms = (List)result;
        TermsSuccessListener listener = new TermsSuccessListener(this);
        Log.d("__sync", "pushSyncTerms");
        if(terms.isEmpty()) {
            // Calling the success listener directly keeps the sync sequence moving when there is
            // nothing to upload.
            listener.onSuccess(null);
        } else {
            String uid = FirebaseAuth.getInstance().getUid();
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            WriteBatch batch = db.batch();
            for(Iterator iterator = terms.iterator(); iterator.hasNext(); ) {
                Term term = (Term)iterator.next();
                DocumentReference termRef = db.collection("terms").document(term.id);
                // set replaces the whole document at this id, so pushing the same term again
                // overwrites it rather than creating a duplicate.
                batch.set(termRef, term.toCloudData(uid));
            }

            Task task = batch.commit();
            task.addOnSuccessListener(listener);
            task.addOnFailureListener(TermPushErrorListener.INSTANCE);
        }
    }

    @Override
    public void onFailure(Exception e) {
        TermPushErrorListener.INSTANCE.onFailure(e);
    }

    @Override
    public Object call() {
        return WordsDatabase.getInstance(service).getUnsyncedTerms();
    }
}
