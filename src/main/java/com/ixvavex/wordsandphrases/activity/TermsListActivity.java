/*
 * Shows the terms of one topic passed in the intent and, for editable topics, lets the user add
 * terms, rename the topic, change its icon or delete it. onCreate loads terms from WordsDatabase
 * by sub-topic or topic id into a TermListAdapter, then wires the header buttons, the context menu
 * and text-to-speech, and adds a banner unless PREF_PURCHASED holds 2. Renames and term counts go
 * to the local topics table and, when a Firebase user is signed in, are merged into the Firestore
 * topics document. onBackPressed posts the topic on EventBus before closing, while deleteTopic
 * returns result 202 with the topic id instead.
 */
package com.ixvavex.wordsandphrases.activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.SetOptions;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.DetailBinding;
import app.database.WordsDatabase;
import app.shared.common.util.LayoutUtils;
import common.core.base.util.AppUtils;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.squareup.picasso.Picasso;
import com.ixvavex.english.speaking.R;
import com.ixvavex.wordsandphrases.model.ItemViewModel;
import com.ixvavex.wordsandphrases.model.Term;
import com.ixvavex.wordsandphrases.model.Topic;
import com.ixvavex.wordsandphrases.model.ViewModelFactory;
import com.ixvavex.wordsandphrases.utils.TopicSyncListener;
import com.ixvavex.wordsandphrases.utils.TranslationStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class TermsListActivity extends BaseActivity {

  private DetailBinding binding;
  /**
   * The current topic being viewed
   */
  Topic topic;
  /**
   * Defines if the topic name is being edited
   */
  private boolean editing;
  public static final int DEFAULT_FLAG = 0;
  /**
   * Defines if the application is set to English as the main language
   */

  boolean isEnglish;
  /**
   * A reference to the local database
   */
  WordsDatabase dbHelper;
  /**
   * The application language code
   */
  String language;
  /**
   * The adapter used to show terms in a list
   */
  private TermListAdapter termsAdapter;
  /**
   * A reference to the Text To Speech helper
   */
  TextToSpeech textToSpeech;
  /**
   * Stays null when onCreate returns before the banner is built, which is why onPause, onResume
   * and onDestroy check it.
   */
  AdView adView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DetailBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    language = TranslationStore.getLanguage(this);
    // The caller must put a Topic under EXTRA_TOPIC; nearly every later step dereferences it,
    // starting with isHasSubTopic below.
    topic = (Topic) getIntent().getSerializableExtra("EXTRA_TOPIC");
    // Defaults to 0 and is only read when the topic has sub-topics.
    final int subTopicId = getIntent().getIntExtra("EXTRA_SUB_TOPIC_ID", 0);
    isEnglish = TranslationStore.getLanguage(this).equals("en");

    final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.setHasFixedSize(true);
    binding.recyclerView.setNestedScrollingEnabled(false);
    dbHelper = WordsDatabase.getInstance(this);
    // Removes every terms row whose en column is null before the list is read, so such rows never
    // reach the adapter.
    dbHelper.getWritableDatabase().delete("terms", "en IS NULL", null);
    final ArrayList<Term> terms;
    if (topic.isHasSubTopic()) {
      terms = dbHelper.getTermsBySubTopic(subTopicId);
    } else {
      terms = dbHelper.getTermsByTopic(topic.getCatId());
    }
    termsAdapter = new TermListAdapter(this, terms);

    binding.recyclerView.setAdapter(termsAdapter);
    binding.tvHeaderTitle.setText(topic.getTranslation());
    // While editing, the edit box is cleared first because toggleEditing saves only a non-empty
    // name, so back cancels the rename instead of saving it.
    binding.imvBack.setOnClickListener(view -> {
      if (editing) {
        binding.edtTopicName.setText("");
        toggleEditing();
      } else {
        onBackPressed();
      }
    });

    // Adding terms, the topic menu, text-to-speech and the empty-list hint exist only for editable
    // topics; for other topics textToSpeech stays null.
    if (topic.isEditable()) {

      binding.imvAdd.setVisibility(View.VISIBLE);
      binding.imvMenu.setVisibility(View.VISIBLE);
      binding.imvAdd.setOnClickListener( view -> addTerm() );
      // Registering the menu button lets showContextMenu build its menu through
      // onCreateContextMenu.
      registerForContextMenu(binding.imvMenu);
      binding.imvMenu.setOnClickListener(view -> {
        // In edit mode this button shows the done icon, so a tap leaves edit mode and saves the
        // name rather than opening the menu.
        if (editing) {
          toggleEditing();
        } else {
          // The overload with coordinates exists only from API 24, so older devices use the plain
          // call.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.showContextMenu(view.getX(), view.getY()); // for Android 7.0+
          }else {
            view.showContextMenu(); // for Android 6.0-
          }
        }

      });
      binding.edtTopicName.setOnEditorActionListener(new TopicNameEditorListener(this));
      // On a failed init, or when US English data is missing or unsupported, the engine is shut
      // down and the field set to null; the callback checks for null because it can run before the
      // constructor's result has been assigned.
      textToSpeech = new TextToSpeech(this, status -> {
        if (textToSpeech != null && status == TextToSpeech.SUCCESS) {
          int result = textToSpeech.setLanguage(Locale.US);
          if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            textToSpeech.shutdown();
            textToSpeech = null;
          }
        } else {
          if (textToSpeech != null) {
            textToSpeech.shutdown();
          }
          textToSpeech = null;
        }
      });

      // The hint shows only for an editable topic with no terms; addTerm hides it again.
      if (terms.isEmpty()) {
        binding.tvAnnouncement.setVisibility(View.VISIBLE);
        binding.tvAnnouncement.setText("Press + to create a new term");
      }

    }

    Picasso.get().load(LayoutUtils.stringBuilder("file:///android_asset/topic_icons/").append(topic.getIcon()).append(".png").toString())
        .into(binding.imvTopicIcon, null);

    binding.imvTopicIcon.setOnClickListener(new IconDialogClickListener(this));
    // The model lives in this activity's ViewModelStore, and each value it emits as the selected
    // image is cast to String and passed to setTopicIcon.
    ItemViewModel model = new ViewModelProvider(getViewModelStore(), new ViewModelFactory())
        .get(ItemViewModel.class);
    model.getSelectedTopicImage().observe(this, given -> setTopicIcon((String) given));
    SharedPreferences sharePref = getSharedPreferences("PREF", MODE_PRIVATE);
    // Defaults to 1 when the key is missing; only the value 2 skips the banner.
    int purchased = sharePref.getInt("PREF_PURCHASED", 1);

    if (purchased == 2) {
      return;
    }

    adView = new AdView(this);
    adView.setAdUnitId(getString(R.string.admob_banner_id));
    binding.adContainerView.addView(adView);
    AdRequest adRequest = new AdRequest.Builder().build();
    AdSize adSize = AppUtils.getAdSize(this);
    adView.setAdSize(adSize);
    // The banner size comes from AppUtils.getAdSize for this activity before the request is
    // loaded.
    adView.loadAd(adRequest);
  }

  @Override
  public void onCreateContextMenu(ContextMenu contexMenu, View view, ContextMenu.ContextMenuInfo contexMenuInfo) {
    super.onCreateContextMenu(contexMenu, view, contexMenuInfo);
    MenuInflater menuInflater = getMenuInflater();
    menuInflater.inflate(R.menu.custom_topic, contexMenu);
  }

  @Override
  public boolean onContextItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.delete_topic) {
      final AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setMessage("Are you sure you want to delete this topic?");
      builder.setPositiveButton("Delete", this::deleteTopic);
      builder.setNegativeButton("No", null);
      builder.show();
    } else if (item.getItemId() == R.id.edit_topic) {
      toggleEditing();
    }

    return true;
  }

  @Override
  protected void onDestroy() {
    if (adView != null) {
      adView.destroy();
    }
    if (textToSpeech != null) {
      textToSpeech.shutdown();
    }
    super.onDestroy();
  }

  @Override
  protected void onPause() {
    if (adView != null) {
      adView.pause();
    }
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (adView != null) {
      adView.resume();
    }
  }

  /**
   * Updates the topic icon with the one that user has selected
   *
   * @param iconName the selected icon file name
   */
  public void setTopicIcon(String iconName) {
    // Keeps only the text before the first dot, so "food.png" is stored as "food" while the full
    // file name is loaded; the new icon reaches the database only when toggleEditing saves a
    // non-empty name.
    topic.setIcon(iconName.split("\\.")[0]);
    Picasso.get().load("file:///android_asset/topic_icons/" + iconName).into(binding.imvTopicIcon, null);
  }

  /**
   * Deletes the current topic
   *
   * @param dialog another param to keep the signature compatible with the method
   *               onClick(DialogInterface dialog, int which)
   * @param which  the number of the option
   */
  public void deleteTopic(DialogInterface dialog, int which) {
    // All local rows are found by the topic's catId except the sub_topic row, which uses the
    // topic's sub-topic id.
    String catId = topic.getCatId();
    long subTopic = topic.getSubTopic();
    SQLiteDatabase database = dbHelper.getWritableDatabase();
    database.delete("topics", "_id = ?", new String[]{catId});
    database.delete("sub_topic", "_id = ?", new String[]{String.valueOf(subTopic)});
    database.delete("shared_translations", "shared_id = ?", new String[]{catId});
    database.delete("terms", "topic_id = ?", new String[]{catId});
    String remoteCatId = topic.getCatId();
    // The Firestore document is deleted only when a user is signed in, and the local rows are
    // deleted in either case.
    if (FirebaseAuth.getInstance().getUid() != null) {
      FirebaseFirestore.getInstance().collection("topics").document(remoteCatId).delete();
    }
    // This path finishes without onBackPressed, so no EventBus post happens and the caller learns
    // of the deletion only from result 202.
    Intent result = new Intent();
    result.putExtra("EXTRA_TOPIC_ID", topic.getCatId());
    setResult(202, result);
    finish();
  }

  /**
   * Adds a new term into the current topic
   */
  final void addTerm() {
    String catId = topic.getCatId();
    long subTopic = topic.getSubTopic();
    SQLiteDatabase database = dbHelper.getWritableDatabase();
    String termId = FirebaseFirestore.getInstance().collection("terms").document().getId();
    ContentValues values = new ContentValues();
    values.put("_id", termId);
    // The -2 sound id matches the last argument given to the in-memory Term below, so the row and
    // the list item agree.
    values.put("sound_id", -2);
    values.put("topic_id", catId);
    values.put("sub_topic_id", subTopic);
    long createdTime = System.currentTimeMillis();
    values.put("created_time", createdTime);
    values.put("type", 1);
    database.insert("terms", null, values);
    Term term = new Term(termId, "", "", 0, -2);
    // The new term starts in edit mode and carries the same created time as its database row.
    term.editing = true;
    term.createdTime = createdTime;
    termsAdapter.addTerm(term);
    // The scroll is posted so it runs after the adapter has inserted the item; with 5 items it
    // scrolls to position 4.
    binding.recyclerView.post(() -> binding.recyclerView.smoothScrollToPosition(termsAdapter.getItemCount() - 1));
    binding.tvAnnouncement.setVisibility(View.GONE);

  }

  @Override
  public void onBackPressed() {
    // For editable topics the count of terms TermListAdapter.countValidTerms accepts becomes
    // topic.total before the topic is posted below.
    if (topic.isEditable() && termsAdapter != null) {
      int total = TermListAdapter.countValidTerms(termsAdapter);
      topic.total = total;
      String catId = topic.getCatId();
      if (FirebaseAuth.getInstance().getUid() != null) {
        // The sync column is set to 0 before the remote write, and TopicSyncListener gets dbHelper
        // and catId to act on when the write succeeds.
        dbHelper.setTopicSync(catId, 0);
        DocumentReference document = FirebaseFirestore.getInstance().collection("topics").document(catId);
        HashMap<String, Object> data = new HashMap<>();
        data.put("total", total);
        // A merge write changes only the total field and leaves the document's other fields as
        // they are.
        document.set(data, SetOptions.merge()).addOnSuccessListener(new TopicSyncListener(dbHelper, catId));
      }
      SQLiteDatabase database = dbHelper.getWritableDatabase();
      ContentValues values = new ContentValues();
      values.put("total", topic.total);
      // The local row is updated whether or not a user is signed in.
      database.update("topics", values, "_id = ?", new String[]{topic.getCatId()});
    }
    // Subscribers receive the topic with its updated total and any rename or icon change before
    // the activity finishes.
    EventBus.getDefault().post(topic);
    super.onBackPressed();
  }

  /**
   * Switches the topic name between viewing and editing; leaving edit mode saves a non-empty new name
   */
  public void toggleEditing() {
    // Entering edit mode fills the box with the current name, puts the cursor at its end and shows
    // the icon for changing; leaving hides both again.
    editing = !editing;
    if (editing) {
      binding.edtTopicName.setVisibility(View.VISIBLE);
      binding.tvHeaderTitle.setVisibility(View.GONE);
      binding.imvMenu.setImageResource(R.mipmap.done_ic2);
      binding.edtTopicName.setText(topic.getTranslation());
      binding.edtTopicName.setSelection(topic.getTranslation().length());
      // Focus is requested in a posted call so the box has become visible first.
      binding.edtTopicName.post(() -> binding.edtTopicName.requestFocus());
      binding.imvTopicIcon.setVisibility(View.VISIBLE);
    } else {
      binding.edtTopicName.setVisibility(View.GONE);
      binding.tvHeaderTitle.setVisibility(View.VISIBLE);
      binding.imvMenu.setImageResource(R.mipmap.menu_ic);
      binding.imvTopicIcon.setVisibility(View.GONE);
      String newTitle = binding.edtTopicName.getText().toString();
      // With an empty box the old title stays and the keyboard is not hidden; otherwise the name
      // and icon are saved locally, merged remotely when signed in, and shown in the header.
      if (!newTitle.isEmpty()) {
        topic.setTranslation(newTitle);
        dbHelper.updateTopicTranslation(topic.getCatId(), topic.getTranslation(), topic.getIcon());
        String catId = topic.getCatId();
        String translation = topic.getTranslation();
        String icon = topic.getIcon();
        if (FirebaseAuth.getInstance().getUid() != null) {
          dbHelper.setTopicSync(catId, 0);
          DocumentReference document = FirebaseFirestore.getInstance().collection("topics").document(catId);
          HashMap<String, Object> data = new HashMap<>();
          data.put("translation", translation);
          data.put("icon", icon);
          document.set(data, SetOptions.merge())
              .addOnSuccessListener(new TopicSyncListener(dbHelper, catId));
        }
        binding.tvHeaderTitle.setText(newTitle);
        AppUtils.hideKeyboard(binding.edtTopicName);
      }
    }
    // The adapter is refreshed after both switches of the mode.
    termsAdapter.refresh();
  }
}
