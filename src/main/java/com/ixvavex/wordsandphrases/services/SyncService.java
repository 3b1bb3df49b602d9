package com.ixvavex.wordsandphrases.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import app.async.AsyncExecutor;

import com.google.android.gms.tasks.e_2;
import com.google.android.gms.tasks.g_2;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.G;
import com.google.firebase.firestore.K;
import com.google.firebase.firestore.O;
import com.google.firebase.firestore.i;
import com.ixvavex.wordsandphrases.utils.SyncErrorLogger;
import com.ixvavex.wordsandphrases.utils.SyncErrorTracker;
import com.ixvavex.wordsandphrases.utils.SyncFailureHandler;
import com.ixvavex.wordsandphrases.utils.SyncFailureLogger;
import com.ixvavex.wordsandphrases.utils.SyncFailureTracker;

import java.util.Stack;

/**
 * Runs the sync as a chain of named steps on a stack; each step pops itself when done and calls
 * runNextStep.
 */
public class SyncService extends Service {
  private AsyncExecutor taskExecutor;
  Stack pendingSteps;

  @Override
  public IBinder onBind(Intent intent) {
    throw new UnsupportedOperationException("Not yet implemented");
  }

  @Override
  public void onCreate() {
    super.onCreate();
    taskExecutor = new AsyncExecutor();

    // Stack.add appends and peek reads the last entry added, so steps run from the bottom of this
    // list up: pullSyncTopics first, pushSyncTerms last.
    pendingSteps = new Stack();
    // pushSyncTerms must stay first in this list: its listener ends the chain without calling
    // runNextStep, and peek on an empty Stack throws.
    pendingSteps.add("pushSyncTerms");
    pendingSteps.add("pushSyncTopics");
    pendingSteps.add("pullSyncBookmarks");
    pendingSteps.add("pullSyncSubTopicProgress");
    pendingSteps.add("pullSyncTopicProgress");
    pendingSteps.add("pushSyncSubTopicProgress");
    pendingSteps.add("pushSyncTopicProgress");
    pendingSteps.add("pushSyncBookmarks");
    pendingSteps.add("pullSyncTerms");
    pendingSteps.add("pullSyncTopics");

    runNextStep();
    org.greenrobot.eventbus.e_2.c().h("sync_started");
  }

  public void runNextStep() {
    // peek leaves the step on the stack; it is removed when the step finishes.
    String step = (String) pendingSteps.peek();
    FirebaseFirestore fireStoreDb;

    switch (step) {
      case "pullSyncTopics":
        // A null or empty result skips this pull; otherwise PullDataTask gets the step name and
        // the data, and nothing here pops the step.
        e_2 listener = result -> {
          K snapshot = (K) result;
          if (snapshot != null && !snapshot.f().isEmpty()) {
            taskExecutor.execute(new PullDataTask(SyncService.this, step, snapshot.f()));
          } else {
            pendingSteps.pop();
            runNextStep();
          }
        };
        String uid = FirebaseAuth.getInstance().a();
        fireStoreDb = FirebaseFirestore.f();
        // Limited to documents whose uid field equals the value returned by FirebaseAuth's a().
        g_2 task = fireStoreDb.b("topics").g("uid", uid).a(O.SERVER);
        task.g(listener);
        // The failure listener is a shared instance given no reference to this service, so nothing
        // here advances the chain on failure.
        task.e(SyncFailureTracker.INSTANCE);
        Log.d("__sync", "pullSyncTopics");
        break;

      case "pullSyncBookmarks":
        e_2 listener2 = result -> {
          K snapshot = (K) result;
          if (snapshot != null && !snapshot.f().isEmpty()) {
            taskExecutor.execute(new PullDataTask(SyncService.this, step, snapshot.f()));
          } else {
            pendingSteps.pop();
            runNextStep();
          }
        };
        String userId = FirebaseAuth.getInstance().a();
        fireStoreDb = FirebaseFirestore.f();
        // Newest dateModified first.
        g_2 task2 = fireStoreDb.b("bookmarks").g("userId", userId).b("dateModified", G.DESCENDING).a(O.DEFAULT);
        task2.g(listener2);
        task2.e(SyncErrorTracker.INSTANCE);
        Log.d("__sync", "pullSyncBookmarks");
        break;

      case "pushSyncTopics":
        // Push steps advance through their success listener once the write succeeds, or at once
        // when there is nothing to push.
        taskExecutor.execute(new PushTopicsTask(SyncService.this));
        break;

      case "pullSyncTopicProgress":
        e_2 listener3 = result -> {
          i snapshot = (i) result;
          // Progress pulls read one document named by the user value; a null b() skips the step.
          if (snapshot != null && snapshot.b() != null) {
            taskExecutor.execute(new PullProgressTask(SyncService.this, step, snapshot.b()));
          } else {
            pendingSteps.pop();
            runNextStep();
          }
        };
        String userUid = FirebaseAuth.getInstance().a();
        fireStoreDb = FirebaseFirestore.f();
        // This is the same document that TopicProgressPushTask writes.
        g_2 task3 = fireStoreDb.b("topic_progress").h(userUid).b();
        task3.g(listener3);
        task3.e(SyncFailureHandler.INSTANCE);
        Log.d("__sync", "pullSyncTopicProgress");
        break;

      case "pushSyncBookmarks":
        taskExecutor.execute(new BookmarksPushTask(SyncService.this));
        break;

      case "pushSyncSubTopicProgress":
        taskExecutor.execute(new SubTopicProgressPushTask(SyncService.this));
        break;

      case "pushSyncTerms":
        taskExecutor.execute(new PushTermsTask(SyncService.this));
        break;

      case "pullSyncTerms":
        e_2 listener5 = result -> {
          K snapshot = (K) result;
          if (snapshot != null && !snapshot.f().isEmpty()) {
            taskExecutor.execute(new PullDataTask(SyncService.this, step, snapshot.f()));
          } else {
            pendingSteps.pop();
            runNextStep();
          }
        };
        String uid3 = FirebaseAuth.getInstance().a();
        fireStoreDb = FirebaseFirestore.f();
        g_2 task5 = fireStoreDb.b("terms").g("uid", uid3).a(O.SERVER);
        task5.g(listener5);
        task5.e(SyncErrorLogger.INSTANCE);
        Log.d("__sync", "pullSyncTerms");
        break;

      case "pullSyncSubTopicProgress":
        e_2 listener6 = result -> {
          i snapshot = (i) result;
          if (snapshot != null && snapshot.b() != null) {
            taskExecutor.execute(new PullProgressTask(SyncService.this, step, snapshot.b()));
          } else {
            pendingSteps.pop();
            runNextStep();
          }
        };
        String uid4 = FirebaseAuth.getInstance().a();
        fireStoreDb = FirebaseFirestore.f();
        // This is the same document that SubTopicProgressPushTask writes.
        g_2 task6 = fireStoreDb.b("sub_topic_progress").h(uid4).b();
        task6.g(listener6);
        task6.e(SyncFailureLogger.INSTANCE);
        Log.d("__sync", "pullSyncSubTopicProgress");
        break;

      case "pushSyncTopicProgress":
        taskExecutor.execute(new TopicProgressPushTask(SyncService.this));
        break;
    }
  }

}
