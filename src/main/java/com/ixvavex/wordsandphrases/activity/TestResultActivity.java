/*
 * Shows the outcome of a finished test and records it. onCreate splits the incoming terms into
 * correct and incorrect lists, fills two TestResultAdapter lists and a progress arc, and then
 * writes scores. Sub-topic progress is written when a sub-topic id came in; per-term pass flags
 * and topic progress are written when a topic id came in; per-term flags go to Firestore for
 * custom tests. The databaseHelper and tts fields are read by the row listeners, and retake
 * restarts TestActivity with the same terms before closing this screen.
 */
package com.ixvavex.wordsandphrases.activity;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.TestResultBinding;
import app.database.WordsDatabase;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.WriteBatch;
import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.model.Term;
import com.ixvavex.wordsandphrases.utils.AdManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class TestResultActivity extends BaseActivity implements View.OnClickListener {

    private TestResultBinding binding;
    /**
     * Read by ResultFavoriteListener through the adapter to persist favorite toggles.
     */
    WordsDatabase databaseHelper;
    /**
     * Read by ResultSpeakListener when a term has no stored sound.
     */
    TextToSpeech tts;

    /**
     * Terms handed in by the test screen; the same list is sent back on retake.
     */
    private ArrayList terms;
    private long subTopicId;
    private String topicId;
    private boolean isCustom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TestResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        databaseHelper = WordsDatabase.getInstance(this);

        //collect data
        terms = getIntent().getParcelableArrayListExtra("EXTRA_DATA");
        // 0 means the test has no sub-topic, which skips the sub_topic update below.
        subTopicId = getIntent().getLongExtra("EXTRA_SUB_TOPIC_ID", 0);
        // Null when the test did not come from a topic; it gates the per-term and topic progress
        // writes and decides how retake is started.
        topicId = getIntent().getStringExtra("EXTRA_TOPIC_ID");
        // Marks a test whose terms also live in the Firestore terms collection, which the batch
        // below updates.
        isCustom = getIntent().getBooleanExtra("isCustom", false);

        List<Term> incorrectTerms = new ArrayList<>();
        List<Term> corectTerms = new ArrayList<>();
        // Each term gets testPassed 1 or 0 here, and the SQLite and Firestore writes below store
        // these values.
        for (Term term : (List<Term>) terms) {
            if (term.isCorrectAnswer()) {
                corectTerms.add(term);
                term.testPassed = 1;
            } else {
                incorrectTerms.add(term);
                term.testPassed = 0;
            }
            // Both labels are rewritten on every pass, so they end on the totals; with an empty
            // list they keep the layout's text.
            binding.tvCorrectNum.setText(corectTerms.size() + " CORRECT");
            binding.tvIncorrectNum.setText(incorrectTerms.size() + " INCORRECT");
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerIncorrect.setLayoutManager(linearLayoutManager);
        binding.recyclerIncorrect.setHasFixedSize(true);
        binding.recyclerIncorrect.setNestedScrollingEnabled(false);
        // false makes each row show the user's struck-through answer.
        TestResultAdapter adapter = new TestResultAdapter(this, incorrectTerms, false);
        binding.recyclerIncorrect.setAdapter(adapter);

        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerCorrect.setLayoutManager(linearLayoutManager);
        binding.recyclerCorrect.setHasFixedSize(true);
        binding.recyclerCorrect.setNestedScrollingEnabled(false);
        adapter = new TestResultAdapter(this, corectTerms, true);
        binding.recyclerCorrect.setAdapter(adapter);

        int correctNum = corectTerms.size();
        int termsNum = terms.size();

        // The arc's maximum is the term count and its progress is the correct count, so 7 of 10
        // shows 7 with the suffix /10.
        binding.arcProgress.setMax(termsNum);
        binding.arcProgress.setSuffixText("/" + termsNum);
        binding.arcProgress.setProgress(correctNum);

        // save sub topic progress locally
        if (subTopicId != 0) {
            ContentValues values = new ContentValues();
            values.put("progress", correctNum);
            // The id is concatenated into the where clause, and the stored progress is this run's
            // correct count, replacing any earlier value.
            databaseHelper.getReadableDatabase().update("sub_topic", values, "_id=" + subTopicId, null);

            // update sub topic progress on firestore
            FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
            String uid = firebaseAuth.getUid();
            // Signed-out users get only the local update.
            if (uid != null) {
                DocumentReference subTopicProgressDoc = FirebaseFirestore.getInstance().collection("sub_topic_progress").document(uid);

                HashMap<String, Object> updateProgressMap = new HashMap<>();
                // Merging keeps other sub-topics' fields in the user's document; for example,
                // sub-topic 12 scoring 3 writes field "12" = 3.
                updateProgressMap.put(String.valueOf(subTopicId), correctNum);
                subTopicProgressDoc.set(updateProgressMap, SetOptions.merge());
            }
        }

        if (topicId != null) {
            // store the test result of every term
            SQLiteDatabase db = databaseHelper.getWritableDatabase();
            // All per-term updates run in one transaction, so they commit together; the statement
            // is compiled once and rebound for each term.
            db.beginTransaction();
            try {
                SQLiteStatement statement = db.compileStatement("update terms set test_passed = ? where _id = ?");
                for (Term term : (List<Term>) terms) {
                    statement.bindLong(1, term.testPassed);
                    statement.bindString(2, term.id);
                    statement.executeUpdateDelete();
                    statement.clearBindings();
                }
                statement.close();
                // Without this mark, endTransaction would roll back every update.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            // This handle is closed here, so a new one is requested for the topic count below.
            db.close();

            // topic progress is the number of passed terms of the topic
            SQLiteDatabase database = databaseHelper.getWritableDatabase();
            // Counts every term of this topic whose flag is 1. Terms in this run carry their new
            // result and other terms keep earlier flags, so 4 earlier passes plus 3 passes now
            // give 7.
            long progress = DatabaseUtils.queryNumEntries(database, "terms",
                    "topic_id = ? AND test_passed = 1", new String[]{topicId});
            ContentValues values = new ContentValues();
            values.put("progress", progress);
            database.update("topics", values, "_id = ?", new String[]{topicId});

            // update topic progress on firestore
            FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
            String uid = firebaseAuth.getUid();
            if (uid != null) {
                DocumentReference topicProgressDoc = FirebaseFirestore.getInstance().collection("topic_progress").document(uid);

                HashMap<String, Object> updateProgressMap = new HashMap<>();
                // The count is stored under the topic id as its key and merged into the document
                // the same way as the sub-topic map.
                updateProgressMap.put(topicId, progress);
                topicProgressDoc.set(updateProgressMap, SetOptions.merge());
            }
        }

        // custom test
        if (isCustom) {
            FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
            // The batch sends all per-term testPassed updates in one commit, and a Firestore batch
            // applies all of its writes or none of them.
            WriteBatch batch = firebaseFirestore.batch();
            for (Term term : (List<Term>) terms) {
                DocumentReference termRef = firebaseFirestore.collection("terms").document(term.id);
                batch.update(termRef, "testPassed", term.testPassed);
            }
            batch.commit();
        }

        binding.imvBack.setOnClickListener(this);
        binding.btnExit.setOnClickListener(this);
        binding.btnRetake.setOnClickListener(this);

        AdManager.getInstance().loadAd(this);

        // tts is shut down and left null when the engine fails to start or lacks US English, so
        // anything using tts must allow for null.
        TextToSpeech.OnInitListener listener = status -> {
            if (tts != null && status == TextToSpeech.SUCCESS) {
                int result = tts.setLanguage(Locale.US);
                if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    tts.shutdown();
                    tts = null;
                }
            } else {
                if (tts != null) {
                    tts.shutdown();
                }
                tts = null;
            }
        };
        // The asynchronous init callback reads this field, so a field that is null when the
        // callback runs takes the failure branch.
        tts = new TextToSpeech(this, listener);
    }

    @Override
    protected void onDestroy() {
        // Skipped when initialization has already shut the engine down and cleared the field.
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The back icon and the exit button both leave through onBackPressed.
        switch (v.getId()) {
            case R.id.imv_back:
            case R.id.btn_exit:
                onBackPressed();
                break;
            case R.id.btn_retake:
                // With a topic, retake keeps the sub-topic id and the custom flag; without one, it
                // passes 0 and false even if isCustom was set.
                if (topicId != null) {
                    TestActivity.startWithTerms(this, terms, topicId, subTopicId, isCustom);
                } else {
                    TestActivity.startWithTerms(this, terms, null, 0L, false);
                }
                // Finishing lets the new test replace this screen instead of stacking on it.
                finish();
                break;
        }
    }
}
