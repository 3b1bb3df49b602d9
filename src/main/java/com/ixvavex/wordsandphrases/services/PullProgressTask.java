/*
 * Writes pulled progress values into the local topics or sub_topic table as one step of the sync
 * service's step sequence. call() walks progressMap, whose keys are row ids and whose values are
 * progress numbers. It runs one update per entry inside a single transaction, and type chooses the
 * table. When call returns, onResult drops the finished step from pendingSteps and starts the next
 * one; a failure goes to the progress error listener instead.
 */
package com.ixvavex.wordsandphrases.services;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ixvavex.wordsandphrases.utils.ProgressPullErrorListener;

import app.async.ResultCallback;
import app.database.WordsDatabase;

import java.util.Iterator;
import java.util.Map;

public class PullProgressTask extends ResultCallback {
    final SyncService service;
    String type;
    /**
     * Keys must be String row ids and values must be Long objects, because both are cast directly.
     */
    Map progressMap;

    public PullProgressTask(SyncService service, String type, Map progressMap) {
        super();
        this.service = service;
        this.type = type;
        this.progressMap = progressMap;
    }

    @Override
    public void onResult(Object result) {
        service.pendingSteps.pop();
        service.runNextStep();
    }

    @Override
    public void onFailure(Exception e) {
        ProgressPullErrorListener.INSTANCE.onFailure(e);
    }

    @Override
    public Object call() {
        if (service == null) return null;

        WordsDatabase database;
        SQLiteDatabase db;
        SQLiteStatement statement;
        // A type other than the two cases below does no database work.
        switch (type) {
            case "pullSyncTopicProgress":
                database = WordsDatabase.getInstance(service);
                db = database.getReadableDatabase();
                db.beginTransaction();
                // One compiled update is reused for every entry. An id with no matching row
                // updates nothing and raises no error.
                statement = db.compileStatement("update topics set progress = ? where _id = ?");
                for (Iterator iterator = progressMap.keySet().iterator(); iterator.hasNext(); ) {
                    String key = (String)iterator.next();
                    statement.bindString(2, key);
                    // Parameters are bound by index, so binding 2 before 1 is harmless: the value
                    // goes to progress and the key to _id. A value stored as Integer rather than
                    // Long fails this cast.
                    statement.bindLong(1, (Long) progressMap.get(key));
                    statement.executeUpdateDelete();
                    statement.clearBindings();
                }
                statement.close();
                db.setTransactionSuccessful();
                db.endTransaction();
                db.close();
                break;
            case "pullSyncSubTopicProgress":
                database = WordsDatabase.getInstance(service);
                db = database.getReadableDatabase();
                db.beginTransaction();
                statement = db.compileStatement("update sub_topic set progress = ? where _id = ?");
                for (Iterator iterator = progressMap.keySet().iterator(); iterator.hasNext(); ) {
                    String key = (String)iterator.next();
                    statement.bindString(2, key);
                    statement.bindLong(1, (Long) progressMap.get(key));
                    statement.executeUpdateDelete();
                    statement.clearBindings();
                }
                statement.close();
                db.setTransactionSuccessful();
                db.endTransaction();
                db.close();
                break;
        }
        return null;
    }
}
