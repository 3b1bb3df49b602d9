/*
 * Opens a prebuilt SQLite database that getInstance unpacks from the app assets on first use, and
 * reads and writes its topics, sub_topic, terms and shared_translations tables. Each query picks
 * its text column from the language code TranslationStore returns, and terms are mirrored into a
 * per-language FTS3 table, virtual_<code>, that searchTerms reads and the term edits keep in step.
 * Rows flagged sync = 0 are read back by getUnsyncedTopics and getUnsyncedTerms, while topic ids
 * and favorite bookmarks come from or go to Firestore. onCreate defines no tables; onUpgrade
 * rebuilds the schema for version 4.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.DocumentReference;
import com.ixvavex.wordsandphrases.model.SubTopic;
import com.ixvavex.wordsandphrases.model.Term;
import com.ixvavex.wordsandphrases.model.Topic;
import com.ixvavex.wordsandphrases.utils.TranslationStore;

import net.lingala.zip4j.core.ZipFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.lingala.zip4j.exception.ZipException;

/**
 * Each data method fetches its connection through getReadableDatabase or getWritableDatabase and
 * closes only its own cursors, except markAllFavorited, which closes the database itself.
 */
public class WordsDatabase extends SQLiteOpenHelper {

    /**
     * Version stored in the database file; when the file reports a lower one, SQLiteOpenHelper
     * calls onUpgrade, whose single step runs for versions below 4.
     */
    private final static int DATABASE_VERSION = 4;
    /**
     * Kept so every query can ask TranslationStore for the current language; the selected columns
     * can therefore change between two calls.
     */
    private final Context context;
    /**
     * Absolute path of the databases directory, set by getInstance and read by
     * copyDatabaseFromAssets; until getInstance runs it is null, and new File(null) there would
     * throw a NullPointerException that the method does not catch.
     */
    public static String dataDir;

    public WordsDatabase(Context context, String name) {
        super(context.getApplicationContext(), name, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Makes sure the database file exists, copying it out of the assets when it is missing, then
     * returns a new helper on each call rather than a cached one; synchronized keeps two threads
     * from running the copy at the same time.
     */
    public synchronized static WordsDatabase getInstance(Context context) {
        dataDir = context.getApplicationInfo().dataDir + "/databases";
        // Only the file's presence is checked, so a file left by an earlier copy is reused as it
        // is.
        File dbFile = new File(dataDir + "/text.txt");
        if (!dbFile.exists()) {
            copyDatabaseFromAssets(context);
        }
        // SQLiteOpenHelper resolves this name against the app's database directory, normally the
        // same file checked above, and opens it lazily on the first getReadableDatabase or
        // getWritableDatabase call.
        return new WordsDatabase(context, "text.txt");
    }

    /**
     * Copies the bundled asset into dataDir byte for byte, then extracts it there; it relies on
     * dataDir already being set, which getInstance does before calling it.
     */
    public static void copyDatabaseFromAssets(Context context) {
        try {
            // The bundled asset is an archive; it is copied out, extracted and its content renamed to the database file
            InputStream in = context.getAssets().open("databases/dat.csv");
            File dir = new File(dataDir);
            // mkdirs also creates missing parent directories; on a first launch the databases
            // directory may not exist yet.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File destFile = new File(dir, "dat.csv");
            if (destFile.exists()) {
                destFile.delete();
            }
            OutputStream out = new FileOutputStream(destFile);
            byte[] buffer = new byte[1024];
            int read;
            // read returns the number of bytes filled, up to 1024, and -1 at end of stream; only
            // the filled part of the buffer is written, so the last partial chunk is not padded.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.close();
            in.close();
            ZipFile zipFile = new ZipFile(destFile.getPath());
            // The password is applied only when the archive reports encrypted entries; a plain
            // archive is extracted without one.
            if (zipFile.isEncrypted()) {
                zipFile.setPassword("Constantsdat.csv");
            }
            // Every entry is written into dataDir itself, next to the archive copy.
            zipFile.extractAll(dataDir);
            // renameTo's boolean result is not checked: if no index.html was extracted, text.txt
            // stays missing and the next getInstance call repeats the whole copy.
            new File(dataDir + "/index.html").renameTo(new File(dataDir + "/text.txt"));
            // The archive copy is removed once its content has been extracted and renamed.
            destFile.delete();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ZipException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called only when SQLiteOpenHelper finds no database file; the schema normally arrives with
     * the copied asset, so nothing is created here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Returns the sub-topics of one topic in no specified order, with the name read straight from
     * the column named by the language code (no _translation suffix); an unknown topic id yields
     * an empty list.
     */
    public List getSubTopics(String topicId) {
        List<SubTopic> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String translationCol = TranslationStore.getLanguage(context);
        Cursor cursor = db.query(
                "sub_topic",
                new String[]{
                        "_id",
                        translationCol,
                        "total",
                        "progress"
                },
                "topic_id = ?",
                new String[]{topicId},
                null,
                null,
                null,
                null
        );
        // moveToFirst is false for an empty result, which skips the do-while; columns are read by
        // position, matching the projection order above.
        if (cursor.moveToFirst()) {
            do {
                SubTopic item = new SubTopic();
                item.id = cursor.getInt(0);
                item.translation = cursor.getString(1);
                item.total = cursor.getInt(2);
                item.progress = cursor.getInt(3);
                list.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Picks one term at random among rows whose English and current-language columns differ, or
     * returns null when none do.
     */
    public Term getRandomTerm() {
        SQLiteDatabase db = this.getReadableDatabase();
        String translationCol = TranslationStore.getLanguage(context);
        // translationCol is spliced in unquoted, so the condition compares two columns: for the
        // language en it reads en != en and matches no row, and a NULL in either column also
        // excludes the row, since != with NULL is never true.
        String whereCondition = "en != " + translationCol;
        // The orderBy string also carries the LIMIT: SQLite sorts by RANDOM() and keeps the first
        // row.
        Cursor cursor = db.query(
                "terms",
                new String[]{
                        "_id",
                        "en",
                        translationCol,
                        "favorited",
                        "sound_id"
                },
                whereCondition,
                null,
                null,
                null,
                "RANDOM() limit 1"
        );
        // Callers must handle the null returned below when no row qualifies.
        if (cursor.moveToFirst()) {
            Term term = new Term(
                    cursor.getString(0), cursor.getString(1),
                    cursor.getString(2), cursor.getInt(3), cursor.getInt(4)
            );
            cursor.close();
            return term;
        }
        cursor.close();
        return null;
    }

    /**
     * Creates a user topic locally under an id generated by the Firestore client and returns it;
     * only the id comes from Firestore, nothing is written to it here. The name goes into
     * shared_translations under the current language's column, so getTopicsByType, which drops
     * topics whose column is NULL, lists the topic only under that language.
     */
    public Topic createTopic(int type, String translation, String icon) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // document() with no argument makes a reference with a new random id on the device,
        // without a network call; the next line rebuilds a reference from that id, and getId
        // returns the same value.
        String id = FirebaseFirestore.getInstance().collection("topics").document().getId();
        DocumentReference dbRef = FirebaseFirestore.getInstance().collection("topics").document(id);
        long createdTime = System.currentTimeMillis();
        id = dbRef.getId();
        values.clear();
        values.put("_id", id);
        values.put("type", type);
        values.put("icon", icon);
        // created_type 1 and sync 0 are the two conditions getUnsyncedTopics filters on, so the
        // new topic is listed there until setTopicSync changes sync.
        values.put("created_type", 1);
        values.put("total", 0);
        values.put("progress", 0);
        // Milliseconds since the epoch; getTopicsByType sorts by this value, newest first.
        values.put("created_time", createdTime);
        values.put("sync", 0);
        db.insert("topics", null, values);

        values.clear();
        // Topic names live in shared_translations, keyed by shared_id = topic id, with one column
        // per language named <code>_translation, unlike the bare <code> columns of terms.
        String translationCol = TranslationStore.getLanguage(context) + "_translation";
        values.put("shared_id", id);
        values.put(translationCol, translation);
        db.insert("shared_translations", null, values);
        // The arguments follow the order getTopicsByType uses: id, translation, total, progress,
        // has_sub, created_type; a new topic starts at 0, 0, 0 with created_type 1.
        Topic topic = new Topic(id, translation, 0, 0, 0, 1);
        topic.setIcon(icon);
        topic.createdTime = createdTime;
        return topic;
    }

    /**
     * Collects terms flagged sync = 0 with the extra fields kept for them: topic, language code
     * and creation time. The version 4 terms schema defaults sync to -1, and saveTerm and
     * updateTerm set it to 0, which puts a row here.
     */
    public ArrayList getUnsyncedTerms() {
        ArrayList list = new ArrayList();
        SQLiteDatabase db = this.getReadableDatabase();
        String translationColumn = TranslationStore.getLanguage(context);
        Cursor cursor = db.query(
                "terms",
                new String[]{
                        "_id",
                        "en",
                        translationColumn,
                        "favorited",
                        "sound_id",
                        "test_passed",
                        "topic_id",
                        "created_time"
                },
                "sync = 0",
                null,
                null,
                null,
                null
        );
        if (cursor.moveToFirst()) {
            do {
                String text = cursor.getString(1);
                String translation = cursor.getString(2);
                // continue inside a do-while jumps to the while condition, so the cursor still
                // advances; rows with a null or empty text or translation are skipped rather than
                // returned.
                if (text == null || text.isEmpty() || translation == null || translation.isEmpty())
                    continue;
                Term term = new Term(
                        cursor.getString(0),
                        text,
                        translation,
                        cursor.getInt(3),
                        cursor.getInt(4)
                );
                term.testPassed = cursor.getInt(5);
                term.topicId = cursor.getString(6);
                // langCode records which language column was read, since one terms row holds every
                // language.
                term.langCode = translationColumn;
                term.createdTime = cursor.getLong(7);
                list.add(term);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Returns user-created topics (created_type = 1) still flagged sync = 0, joined with their
     * shared_translations row; a topic without a name in the current language is left out.
     */
    public List getUnsyncedTopics() {
        List list = new ArrayList();
        SQLiteDatabase db = this.getReadableDatabase();
        String translationColumn = TranslationStore.getLanguage(context);
        String translationCol = translationColumn + "_translation";
        // Column names are concatenated into the SQL, so the language code must name existing
        // columns; an unknown code makes rawQuery throw.
        String sql = "SELECT topics._id, topics.total, topics.progress," +
                " shared_translations." + translationCol + ", topics.icon, topics.created_time, topics.type FROM " +
                "topics,shared_translations WHERE topics.created_type = 1 AND topics.sync = 0 AND " +
                "topics._id = shared_translations.shared_id AND shared_translations." + translationCol + " IS NOT NULL";
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            do {
                // has_sub is passed as 0 and created_type as 1, the latter guaranteed by the WHERE
                // clause; type is set from the last selected column.
                Topic item = new Topic(
                        cursor.getString(0),
                        cursor.getString(3),
                        cursor.getInt(1),
                        cursor.getInt(2),
                        0,
                        1
                );
                item.setIcon(cursor.getString(4));
                item.languageCode = translationColumn;
                item.createdTime = cursor.getLong(5);
                item.type = cursor.getInt(6);
                list.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Returns the terms of one sub-topic in no specified order, since no ORDER BY is given; a NULL
     * text or translation becomes an empty string here, unlike getRandomTerm and getFavoriteTerms.
     */
    public ArrayList getTermsBySubTopic(long subTopicId) {
        ArrayList list = new ArrayList();
        SQLiteDatabase db = this.getReadableDatabase();
        String translationColumn = TranslationStore.getLanguage(context);
        // The id is bound as a string; SQLite applies the column's numeric affinity to the
        // comparison, so an INTEGER sub_topic_id of 5 still matches '5'.
        Cursor cursor = db.query(
                "terms",
                new String[]{
                        "_id",
                        "en",
                        translationColumn,
                        "favorited",
                        "sound_id",
                        "test_passed"
                },
                "sub_topic_id = ?",
                new String[]{String.valueOf(subTopicId)},
                null,
                null,
                null
        );
        if (cursor.moveToFirst()) {
            do {
                Term term = new Term(
                        cursor.getString(0),
                        cursor.getString(1) == null ? "" : cursor.getString(1),
                        cursor.getString(2) == null ? "" : cursor.getString(2),
                        cursor.getInt(3),
                        cursor.getInt(4)
                );
                term.testPassed = cursor.getInt(5);
                list.add(term);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Returns the terms of a topic, oldest first. The CAST makes the sort numeric even when
     * created_time holds text: as text '10' would sort before '9', and text values would sort
     * after every integer.
     */
    public ArrayList getTermsByTopic(String topicId) {
        ArrayList list = new ArrayList();
        SQLiteDatabase db = this.getReadableDatabase();
        String translationColumn = TranslationStore.getLanguage(context);
        Cursor cursor = db.query(
                "terms",
                new String[]{
                        "_id",
                        "en",
                        translationColumn,
                        "favorited",
                        "sound_id",
                        "test_passed"
                },
                "topic_id = ?",
                new String[]{topicId},
                null,
                null,
                "CAST(created_time AS INTEGER) ASC"
        );
        if (cursor.moveToFirst()) {
            do {
                Term term = new Term(
                        cursor.getString(0),
                        cursor.getString(1) == null ? "" : cursor.getString(1),
                        cursor.getString(2) == null ? "" : cursor.getString(2),
                        cursor.getInt(3),
                        cursor.getInt(4)
                );
                term.testPassed = cursor.getInt(5);
                list.add(term);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Full-text search over the current language's FTS3 table; naming the table on the left of
     * MATCH searches every column, and the argument is bound, so FTS3 query syntax such as a
     * trailing * works. The table must exist (createVirtualTable), or rawQuery throws.
     */
    public List searchTerms(String term) {
        List list = new ArrayList();
        SQLiteDatabase db = this.getReadableDatabase();
        String translationColumn = TranslationStore.getLanguage(context);
        String table = "virtual_" + translationColumn;
        // GROUP BY _id returns one row per term when the FTS table holds several rows with the
        // same _id, which saveTerm can add; LIMIT caps the result at 50.
        String sql = "SELECT * FROM " + table + " WHERE " + table + " " +
                "MATCH ? GROUP BY _id LIMIT 50";
        Cursor cursor = db.rawQuery(sql, new String[]{term});
        if (cursor.moveToFirst()) {
            do {
                // SELECT * returns the columns in creation order, _id, text, translation,
                // favorited, sound_id, which the indexes below rely on.
                Term item = new Term();
                item.id = cursor.getString(0);
                item.text = cursor.getString(1);
                item.translation = cursor.getString(2);
                item.isFavorited = cursor.getInt(3);
                item.soundId = cursor.getInt(4);
                list.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Sets a term's favorite flag in the FTS table and in terms, stamping terms.date_modified,
     * then mirrors it to the bookmarks collection in Firestore when a user is signed in.
     */
    public void setFavorited(String termId, boolean isFavorited) {
        SQLiteDatabase db = this.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("favorited", isFavorited ? 1 : 0);
        String translationColumn = TranslationStore.getLanguage(context);
        try {
            // Any error here is swallowed, so a missing virtual table does not stop the terms
            // update below.
            db.update("virtual_" + translationColumn, values, "_id = ? ", new String[]{termId});
        } catch (Exception ignored) {
        }
        // date_modified is added only after the FTS update because the virtual table has no such
        // column; putting it first would make that update fail.
        long dateModified = System.currentTimeMillis();
        values.put("date_modified", String.valueOf(dateModified));
        db.update("terms", values, "_id = ?", new String[]{termId});

        String userId = FirebaseAuth.getInstance().getUid();
        if (userId != null) {
            // One bookmark document per user and term, its id the two values concatenated; the
            // returned Task is not awaited, and a null uid, meaning no signed-in user, skips the
            // remote step.
            DocumentReference dbRef = FirebaseFirestore.getInstance().collection("bookmarks").document(userId + termId);
            if (isFavorited) {
                Map<String, Object> data = new HashMap<>();
                data.put("id", termId);
                data.put("userId", userId);
                // The same timestamp is stored locally and remotely, so both copies carry one
                // modification time.
                data.put("dateModified", dateModified);
                dbRef.set(data);
            } else {
                dbRef.delete();
            }
        }
    }

    /**
     * Marks every listed term as favorited, first in the FTS table and then in terms, with no
     * Firestore write. Each element must be a Map whose id is any non-null object (its toString is
     * bound) and whose dateModified is a Long: an Integer fails the cast and a null fails
     * unboxing.
     */
    public void markAllFavorited(List list) {
        String translationColumn = TranslationStore.getLanguage(context);
        String query = "update virtual_" + translationColumn + " set favorited = 1 where _id = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        SQLiteStatement statement;
        Map item;
        Iterator iterator;
        // Each table gets its own transaction: if a statement throws, setTransactionSuccessful is
        // skipped, endTransaction rolls that table's changes back and the exception propagates, so
        // a failure in the first block also skips the second.
        db.beginTransaction();
        try {
            // One compiled statement is reused for the whole list, with clearBindings between
            // rows; compileStatement throws when the virtual table does not exist, whereas
            // setFavorited ignores that case.
            statement = db.compileStatement(query);
            iterator = list.iterator();
            while (iterator.hasNext()) {
                item = (Map) iterator.next();
                statement.bindString(1, item.get("id").toString());
                statement.executeUpdateDelete();
                statement.clearBindings();
            }
            statement.close();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        // Each map's dateModified becomes terms.date_modified, the value getFavoriteTerms sorts
        // by.
        db.beginTransaction();
        try {
            statement = db.compileStatement(
                    "update terms set favorited = 1, date_modified = ?" +
                            " where _id = ?");
            iterator = list.iterator();
            while (iterator.hasNext()) {
                item = (Map) iterator.next();
                statement.bindLong(1, (Long) item.get("dateModified"));
                statement.bindString(2, item.get("id").toString());
                statement.executeUpdateDelete();
                statement.clearBindings();
            }
            statement.close();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Closes the helper's shared database; a later getReadableDatabase or getWritableDatabase
        // call opens it again.
        db.close();
    }

    /**
     * Writes edited text back to terms and flags the row sync = 0 so getUnsyncedTerms returns it,
     * then replaces its FTS row when that table exists.
     */
    public void updateTerm(Term term) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("en", term.text);
        values.put("sync", 0);
        String translationColumn = TranslationStore.getLanguage(context);
        // As in saveTerm, English keeps the text in en.
        if (!translationColumn.equals("en")) {
            values.put(translationColumn, term.translation);
        }
        db.update("terms", values, "_id = ?", new String[]{term.id});
        // FTS3 has no update-or-insert, so the old row is deleted by its _id value and a new one
        // inserted carrying the term's current favorite flag and sound id.
        if (hasVirtualTable()) {
            String table = "virtual_" + TranslationStore.getLanguage(context);
            db.delete(table, "_id = ?", new String[]{term.id});
            values.clear();
            values.put("_id", term.id);
            values.put("text", term.text);
            values.put("translation", term.translation);
            values.put("favorited", term.isFavorited);
            values.put("sound_id", term.soundId);
            db.insert(table, null, values);
        }
    }

    /**
     * Sets the sync flag of one topic; getUnsyncedTopics returns only topics whose flag is 0.
     */
    public void setTopicSync(String topicId, int sync) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("sync", sync);
        db.update("topics", values, "_id = ?", new String[]{topicId});
    }

    /**
     * Looks up virtual_<code> for the current language in sqlite_master; FTS virtual tables are
     * listed there with type 'table', so the check finds them.
     */
    public boolean hasVirtualTable() {
        String translationCol = TranslationStore.getLanguage(context);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(
                "select name from sqlite_master " +
                        "where type = ? " +
                        "and name = ?",
                new String[]{
                        "table",
                        "virtual_" + translationCol
                }
        );
        boolean foundTable = false;
        if (cursor.moveToFirst()) {
            foundTable = true;
        }
        cursor.close();
        return foundTable;
    }

    /**
     * Updates an existing topic's name in the current language column and its icon; with no
     * shared_translations row for the id nothing is inserted, other languages' columns stay
     * untouched, and the sync flag is left as it is.
     */
    public void updateTopicTranslation(String topicId, String translation, String icon) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        String translationColumn = TranslationStore.getLanguage(context) + "_translation";
        values.put("shared_id", topicId);
        values.put(translationColumn, translation);
        db.update(
                "shared_translations",
                values,
                "shared_id = ?",
                new String[]{topicId}
        );

        values.clear();
        values.put("icon", icon);
        db.update(
                "topics",
                values,
                "_id = ?",
                new String[]{topicId}
        );
    }

    /**
     * Writes a term's text and current-language translation into its existing terms row and flags
     * it sync = 0; when no row has that id the update changes 0 rows and nothing else happens.
     */
    public void saveTerm(Term term) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("en", term.text);
        String translationColumn = TranslationStore.getLanguage(context);
        if (!translationColumn.equals("en")) {
            values.put(translationColumn, term.translation);
        }
        values.put("sync", 0);
        int updateRow = db.update("terms", values, "_id = ?", new String[]{term.id});
        // The FTS row is added only after a successful update and only when the table exists; no
        // earlier FTS row for the id is deleted first, unlike updateTerm, and the new one gets
        // fixed favorited 0 and sound_id -2 rather than the term's own values.
        if (updateRow > 0 && hasVirtualTable()) {
            values.clear();
            values.put("_id", term.id);
            values.put("text", term.text);
            values.put("translation", term.translation);
            values.put("favorited", 0);
            values.put("sound_id", -2);
            db.insert("virtual_" + TranslationStore.getLanguage(context), null, values);
        }
    }

    /**
     * Creates the FTS3 table for the current language if it is absent, then copies every term's
     * _id, English text, translation column, favorite flag and sound id into it, all inside one
     * transaction.
     */
    public void createVirtualTable() {
        String translationColumn = TranslationStore.getLanguage(context);
        String table = "virtual_" + translationColumn;
        SQLiteDatabase db = this.getReadableDatabase();
        // FTS3 columns are untyped; their order here is the order searchTerms reads through SELECT
        // *.
        String query = "CREATE VIRTUAL TABLE IF NOT EXISTS " + table + " " +
                "USING FTS3" +
                " (_id, text, translation, favorited, sound_id)";
        db.beginTransaction();
        try {
            db.execSQL(query);
        } catch (SQLiteException e) {
            db.setTransactionSuccessful();
            db.endTransaction();
            return;
        }
        // For the language en the SELECT reads en twice, so text and translation hold the same
        // value.
        String data = "insert into " + table + "(_id, text, translation, favorited, sound_id) " +
                "SELECT _id, en, " +
                translationColumn +
                ", favorited, sound_id from terms";
        try {
            db.execSQL(data);
        } catch (SQLiteException ignored) {
            db.setTransactionSuccessful();
            db.endTransaction();
            return;
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Lists the topics of one type that have a name in the current language, newest created_time
     * first; topics lacking that name are dropped by the IS NOT NULL condition.
     */
    public List getTopicsByType(int type) {
        List list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String translationCol = TranslationStore.getLanguage(context) + "_translation";
        String query = "SELECT topics._id,topics.total,topics.progress,topics.has_sub," +
                "shared_translations." + translationCol + ",topics.icon, topics.link_to_sub_topic" +
                ", topics.created_type FROM topics,shared_translations WHERE " +
                "topics.type = ? AND topics._id = shared_translations.shared_id AND " +
                "shared_translations." + translationCol + " IS NOT NULL ORDER BY " +
                "CAST(topics.created_time AS INTEGER) DESC";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(type)});
        if (cursor.moveToFirst()) {
            do {
                // Constructor order is id, translation, total, progress, has_sub, created_type, so
                // the cursor indexes 4, 1, 2, 3, 7 do not follow the projection order.
                Topic item = new Topic(
                        cursor.getString(0),
                        cursor.getString(4),
                        cursor.getInt(1),
                        cursor.getInt(2),
                        cursor.getInt(3),
                        cursor.getInt(7)
                );
                item.setIcon(cursor.getString(5));
                // link_to_sub_topic is read with getInt, so a NULL reaches setSubTopic as 0.
                item.setSubTopic(cursor.getInt(6));
                list.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Deletes one term and adjusts the counters of the topic passed in, which must be the term's
     * own topic since its stored topic_id is not consulted; the statements run without a
     * transaction, so a failure part way leaves earlier steps applied.
     */
    public void deleteTerm(String topicId, Term term) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("terms", "_id = ?", new String[]{term.id});
        // The total > 0 guard keeps the counter from going negative: total 0 stays 0, total 3
        // becomes 2.
        String query = "update topics set total = (total - 1)" +
                " where _id = ? and total > 0";
        db.execSQL(query, new String[]{topicId});
        if (hasVirtualTable()) {
            String translation = TranslationStore.getLanguage(context);
            db.delete("virtual_" + translation, "_id = ?", new String[]{String.valueOf(term.id)});
        }
        // progress is reduced only for a term with testPassed 1, with the same floor at 0.
        if (term.testPassed == 1) {
            query = "UPDATE topics SET progress = (progress - 1) WHERE _id = ? AND progress > 0";
            db.execSQL(query, new String[]{topicId});
        }
    }

    /**
     * SQLiteOpenHelper runs this inside a transaction, so if any statement throws the whole
     * migration rolls back and the stored version stays unchanged; its single step, for databases
     * older than version 4, rebuilds three tables.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 4) {
            // _order is mirrored around 1000 before it becomes created_time: 995 becomes 5 and
            // 1003 becomes 3.
            db.execSQL("UPDATE topics SET _order = abs(_order - 1000)");
            // The table is rebuilt by copy, drop and rename; created_type and sync are not in the
            // copy's column list, so they take their default of 0 for every copied row.
            db.execSQL("CREATE TABLE topics2( _id TEXT NOT NULL UNIQUE, created_time INTEGER, " +
                    "type INTEGER, has_sub INTEGER, total INTEGER," +
                    " progress INTEGER, icon TEXT, link_to_sub_topic INTEGER, created_type " +
                    "INTEGER DEFAULT 0, sync INTEGER DEFAULT 0," +
                    "PRIMARY KEY(_id)" +
                    " );");
            db.execSQL("INSERT INTO topics2(_id, created_time, type, has_sub, total, progress," +
                    " icon, link_to_sub_topic) SELECT _id, _order, type, has_sub, total, progress," +
                    " icon, link_to_sub_topic FROM topics");
            db.execSQL("DROP TABLE topics;");
            db.execSQL("ALTER TABLE topics2 RENAME TO topics;");

            // terms is created fresh and filled from terms_temp, which this step expects to exist
            // already; for every copied row test_passed and type take 0, sync takes -1, and
            // created_time receives the row's _id.
            db.execSQL("CREATE TABLE terms( _id TEXT NOT NULL UNIQUE, sound_id INTEGER DEFAULT" +
                    " -1, en TEXT, zh_hans TEXT, ro TEXT, th TEXT, it TEXT, de TEXT, tr TEXT," +
                    " el TEXT, hu TEXT, ar TEXT, ko TEXT, fi TEXT, es TEXT, nl TEXT," +
                    " lv TEXT, et TEXT, 'no' TEXT, sv TEXT, ru TEXT, pl TEXT, uk TEXT, lt TEXT," +
                    " fr TEXT, pt TEXT, vi TEXT, ja TEXT, da TEXT, bg TEXT, hr TEXT, fa TEXT," +
                    " gu TEXT, note TEXT, fill TEXT, topic_id TEXT, sub_topic_id INTEGER," +
                    " favorited INTEGER DEFAULT 0, date_modified INTEGER " +
                    ",created_time INTEGER, type INTEGER DEFAULT 0," +
                    " test_passed INTEGER DEFAULT 0, sync INTEGER DEFAULT -1," +
                    "PRIMARY KEY(_id))" +
                    "");
            db.execSQL("INSERT INTO terms(_id, sound_id, en, zh_hans, ro, th, it, de, tr," +
                    " el, hu, ar, ko, fi, es, nl, lv, et, 'no', sv, ru, pl, uk, lt, fr, pt," +
                    " vi, ja, da, bg, hr, fa, gu, note, fill, topic_id, sub_topic_id, favorited," +
                    " date_modified,created_time) " +
                    "SELECT _id, sound_id, en, zh_hans, ro, th, it, de, tr, el, hu, ar, ko," +
                    " fi, es, nl, lv, et, 'no', sv, ru, pl, uk, lt, fr, pt, vi, ja, da, bg," +
                    " hr, fa, gu, note, fill, topic_id, sub_topic_id, favorited," +
                    " date_modified,_id FROM terms_temp");
            db.execSQL("DROP TABLE terms_temp;");

            // shared_id becomes UNIQUE, and INSERT OR IGNORE keeps the first copied row for a
            // repeated shared_id and drops the rest instead of failing.
            db.execSQL("CREATE TABLE shared_translations2 " +
                    "( shared_id TEXT NOT NULL UNIQUE, page_id TEXT, " +
                    "zh_hans_translation TEXT, en_translation TEXT, " +
                    "ro_translation TEXT, th_translation TEXT, it_translation TEXT" +
                    ", de_translation TEXT, tr_translation TEXT, el_translation TEXT" +
                    ", hu_translation TEXT, ar_translation TEXT, ko_translation TEXT" +
                    ", fi_translation TEXT, es_translation TEXT, nl_translation TEXT" +
                    ", lv_translation TEXT, et_translation TEXT, no_translation TEXT" +
                    ", sv_translation TEXT, ru_translation TEXT, pl_translation TEXT" +
                    ", uk_translation TEXT, lt_translation TEXT, fr_translation TEXT" +
                    ", pt_translation TEXT, vi_translation TEXT, ja_translation TEXT" +
                    ", da_translation TEXT, bg_translation TEXT, hr_translation TEXT" +
                    ", fa_translation TEXT, gu_translation TEXT, " +
                    "PRIMARY KEY(shared_id))");
            db.execSQL("INSERT OR IGNORE INTO shared_translations2(shared_id, page_id," +
                    " zh_hans_translation, en_translation, ro_translation, th_translation," +
                    " it_translation, de_translation, tr_translation, el_translation, hu_translation," +
                    " ar_translation, ko_translation, fi_translation, es_translation, nl_translation," +
                    " lv_translation, et_translation, no_translation, sv_translation," +
                    " ru_translation, pl_translation, uk_translation, lt_translation, fr_translation," +
                    " pt_translation, vi_translation, ja_translation, da_translation, bg_translation," +
                    " hr_translation, fa_translation, gu_translation) " +
                    "SELECT shared_id, page_id," +
                    " zh_hans_translation, en_translation, ro_translation, th_translation," +
                    " it_translation, de_translation, tr_translation, el_translation, hu_translation," +
                    " ar_translation, ko_translation, fi_translation, es_translation, nl_translation," +
                    " lv_translation, et_translation, no_translation, sv_translation," +
                    " ru_translation, pl_translation, uk_translation," +
                    " lt_translation, fr_translation, pt_translation, vi_translation, ja_translation," +
                    " da_translation, bg_translation, hr_translation, fa_translation, gu_translation" +
                    " FROM shared_translations");
            db.execSQL("DROP TABLE shared_translations;");
            db.execSQL("ALTER TABLE shared_translations2 RENAME TO shared_translations;");
        }
    }

    /**
     * Returns favorited terms newest first: the query sorts by date_modified ascending and the
     * loop walks from the last row back to the first. A NULL date_modified sorts first ascending,
     * so such terms come out last, with dateModified 0.
     */
    public ArrayList getFavoriteTerms() {
        ArrayList list = new ArrayList();
        SQLiteDatabase db = this.getReadableDatabase();
        String translationCol = TranslationStore.getLanguage(context);
        Cursor cursor = db.query(
                "terms",
                new String[]{
                        "_id",
                        "en",
                        translationCol,
                        "favorited",
                        "sound_id",
                        "date_modified"
                },
                "favorited = 1",
                null, null, null,
                "CAST(date_modified AS INTEGER) ASC"
        );
        if (cursor.moveToLast()) {
            do {
                Term term = new Term(
                        cursor.getString(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getInt(3),
                        cursor.getInt(4)
                );
                term.dateModified = cursor.getLong(5);
                list.add(term);
            } while (cursor.moveToPrevious());
        }
        cursor.close();
        return list;
    }
}
