/*
 * After a term's upload succeeds, marks that term's row in the local terms table as synced by
 * setting sync to 1, matching on its _id.
 */
package com.ixvavex.wordsandphrases.utils;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

import app.database.WordsDatabase;

import com.ixvavex.wordsandphrases.model.Term;

public final class TermSyncListener implements OnSuccessListener {
    public final WordsDatabase database;
    public final Term term;

    @Override
    public final void onSuccess(Object result) {
        SQLiteDatabase db = database.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("sync", 1);
        // Keyed only by id; if the row no longer exists, nothing changes and no error is raised.
        db.update("terms", values, "_id = ?", new String[] {
            term.id
        });
        Log.d("__sync", "term sync");
    }

    public TermSyncListener(WordsDatabase database, Term term) {
        this.database = database;
        this.term = term;
    }
}
