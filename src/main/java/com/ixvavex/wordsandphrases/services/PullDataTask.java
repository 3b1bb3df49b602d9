/*
 * Copies downloaded Firestore documents into the local SQLite store as one step of the sync
 * service's step sequence. call() turns each snapshot into its field map. Then, depending on type,
 * it inserts topics with their translations, inserts terms with their per-language rows, or hands
 * the maps to the database to mark bookmarks. When call returns, onResult pops the current step
 * off the service's pendingSteps and starts the next one, so the sequence moves on only after a
 * pull completes. A failure goes to the shared pull error listener and does not advance the
 * sequence.
 */
package com.ixvavex.wordsandphrases.services;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.google.firebase.firestore.DocumentSnapshot;
import com.ixvavex.wordsandphrases.utils.PullErrorListener;

import app.async.ResultCallback;
import app.database.WordsDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PullDataTask extends ResultCallback {
    final SyncService service;
    /**
     * Chooses the branch in call(); a value that matches none of the three cases writes nothing
     * and still returns null.
     */
    String type;
    List items;

    public PullDataTask(SyncService service, String type, List items) {
        super();
        this.service = service;
        this.type = type;
        this.items = items;
    }

    /**
     * The finished step is popped before runNextStep, so the service looks at the remaining steps
     * rather than running this one again.
     */
    @Override
    public void onResult(Object result) {
        service.pendingSteps.pop();
        service.runNextStep();
    }

    @Override
    public void onFailure(Exception e) {
        PullErrorListener.INSTANCE.onFailure(e);
    }

    @Override
    public Object call() {
        // Without a service there is no context to open the database with, so the pull is skipped.
        if (service == null) return null;

        // Every entry of items must be a DocumentSnapshot; the values collected from getData() are read as Map below.
        List dataList = new ArrayList();
        WordsDatabase database;
        SQLiteDatabase db;
        SQLiteStatement statement;

        // All maps are collected before any database work, so an entry of the wrong type fails
        // here, before any transaction is opened.
        for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
            dataList.add(((DocumentSnapshot)iterator.next()).getData());
        }

        switch (type) {
            case "pullSyncTopics":
                database = WordsDatabase.getInstance(service);
                db = database.getWritableDatabase();
                // All topic rows go into one transaction. Errors for a single document are caught
                // inside it, so a malformed document is skipped without rolling back the others.
                db.beginTransaction();
                try {
                    // Compiled once and reused for every document; its bindings are cleared after
                    // each insert.
                    SQLiteStatement topicStatement = db.compileStatement("insert or ignore into topics (_id, type, icon, created_type, " +
                            "total, progress, created_time,sync) values (?, ?, ?, ?, ?, ?, ?,?)");
                    for (Iterator iterator = dataList.iterator(); iterator.hasNext(); ) {
                        Map dataMap = (Map)iterator.next();
                        try {
                            // The translation column depends on each document's languageCode, so
                            // this statement is compiled per document. For the code fr the column
                            // is fr_translation, wrapped by quoteIdentifier.
                            SQLiteStatement translationStatement = db.compileStatement("insert or ignore into shared_translations (shared_id, "
                                    + quoteIdentifier(dataMap.get("languageCode") + "_translation") + ") values (?, ?)");
                            String catId = (String)dataMap.get("catId");
                            // Numbers go through toString before parsing, so both Number and String
                            // values work. A missing field throws NullPointerException, or
                            // IllegalArgumentException where it is bound, and that document is
                            // skipped.
                            int type = Integer.parseInt(dataMap.get("type").toString());
                            String icon = (String)dataMap.get("icon");
                            int progress = Integer.parseInt(dataMap.get("progress").toString());
                            int total = Integer.parseInt(dataMap.get("total").toString());
                            String translation = (String)dataMap.get("translation");
                            long createdTime = Long.parseLong(dataMap.get("createdTime").toString());
                            topicStatement.bindString(1, catId);
                            topicStatement.bindLong(2, type);
                            topicStatement.bindString(3, icon);
                            // created_type is always written as 1 for pulled topics.
                            topicStatement.bindLong(4, 1L);
                            topicStatement.bindLong(5, total);
                            topicStatement.bindLong(6, progress);
                            topicStatement.bindLong(7, createdTime);
                            // sync is written as 1, the same value the upload listeners set after
                            // a successful push.
                            topicStatement.bindLong(8, 1L);
                            long rowId = topicStatement.executeInsert();
                            topicStatement.clearBindings();
                            // With insert or ignore, executeInsert returns -1 when a topic with
                            // this _id already exists. So the translation is added only for newly
                            // inserted topics, and an existing topic keeps the translation it
                            // already has.
                            if (rowId != -1L) {
                                translationStatement.bindString(1, catId);
                                translationStatement.bindString(2, translation);
                                translationStatement.executeInsert();
                                translationStatement.clearBindings();
                            }
                            // Closed on each pass that reaches this line, because the next
                            // document compiles its own statement.
                            translationStatement.close();
                        } catch (NullPointerException | IllegalArgumentException | ClassCastException e) {
                            e.printStackTrace();
                        }
                    }
                    topicStatement.close();
                    // Reached even when some documents were skipped, so the rows that did insert
                    // are committed.
                    db.setTransactionSuccessful();
                } finally {
                    // In finally, so an exception that escapes the loop before
                    // setTransactionSuccessful rolls back every topic row from this pull.
                    db.endTransaction();
                }
                db.close();
                break;
            case "pullSyncTerms":
                database = WordsDatabase.getInstance(service);
                db = database.getWritableDatabase();
                db.beginTransaction();
                try {
                    for (Iterator iterator = dataList.iterator(); iterator.hasNext(); ) {
                        Map dataMap = (Map)iterator.next();
                        try {
                            String languageCode = (String)dataMap.get("languageCode");
                            // The column list ends with en and the document's own language column;
                            // languageCode de gives a last column of "de". That is why the
                            // statement is compiled per document.
                            statement = db.compileStatement("insert or ignore into terms " +
                                    "(_id, sound_id, topic_id, favorited, date_modified, created_time, type, test_passed, sync, en, " + quoteIdentifier(languageCode) + ") " +
                                    "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
                            String termId = (String)dataMap.get("id");
                            String topicId = (String)dataMap.get("topicId");
                            int isFavorited = Integer.parseInt(dataMap.get("isFavorited").toString());
                            long dateModified = Long.parseLong(dataMap.get("dateModified").toString());
                            long createdTime = Long.parseLong(dataMap.get("createdTime").toString());
                            // testPassed is optional and defaults to 0; the other numeric fields
                            // must be present.
                            int testPassed = (dataMap.containsKey("testPassed")) ?
                                    Integer.parseInt((dataMap.get("testPassed")).toString()) : 0;
                            String term = (String)dataMap.get("text");
                            String translation = (String)dataMap.get("translation");
                            statement.bindString(1, termId);
                            // sound_id is written as -2 for every pulled term, both here and in
                            // the virtual table row.
                            statement.bindLong(2, -2L);
                            statement.bindString(3, topicId);
                            statement.bindLong(4, isFavorited);
                            statement.bindLong(5, dateModified);
                            statement.bindLong(6, createdTime);
                            // For pulled terms, type (index 7) is fixed at 1 and sync (index 9) at
                            // 1.
                            statement.bindLong(7, 1L);
                            statement.bindLong(8, testPassed);
                            statement.bindLong(9, 1L);
                            statement.bindString(10, term);
                            statement.bindString(11, translation);
                            long rowId = statement.executeInsert();
                            // Only a newly inserted term also gets a row in virtual_ plus its
                            // language code; for de that table is "virtual_de". A term that
                            // already existed gets neither row updated.
                            if (rowId != -1L) {
                                // The variable is reused for the second insert, so the
                                // clearBindings and close below act on whichever statement ran
                                // last.
                                statement.close();
                                statement = db.compileStatement("insert or ignore into " + quoteIdentifier("virtual_" + languageCode)
                                        + " (_id, text, translation, favorited, sound_id) values (?, ?, ?, ?, ?)");
                                statement.bindString(1, termId);
                                statement.bindString(2, term);
                                statement.bindString(3, translation);
                                statement.bindLong(4, isFavorited);
                                statement.bindLong(5, -2L);
                                statement.executeInsert();
                            }
                            statement.clearBindings();
                            statement.close();
                        } catch (NullPointerException | IllegalArgumentException | ClassCastException e) {
                            e.printStackTrace();
                        }
                    }
                    // Commits every term that inserted, even if some documents were skipped by the
                    // catch above.
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                db.close();
                break;
            case "pullSyncBookmarks":
                database = WordsDatabase.getInstance(service);
                // Bookmarks are handled entirely by markAllFavorited, which receives the list of
                // field maps rather than the snapshots.
                database.markAllFavorited(dataList);
                break;
        }
        return null;
    }

    /**
     * Wraps a name in double quotes and doubles any quote inside it, so fr becomes "fr" and a"b
     * becomes "a""b". A null name becomes the text null.
     */
    private static String quoteIdentifier(String name) {
        return "\"" + String.valueOf(name).replace("\"", "\"\"") + "\"";
    }
}
