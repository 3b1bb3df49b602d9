/*
 * Syncs the local database with Firestore as a chain of named steps that starts when the service
 * is created. The step names sit on a Stack. runNextStep peeks at the top name and starts that
 * step, and each step's success path pops the name and calls runNextStep again, so only one step
 * is in flight at a time. Push steps hand work to executor tasks. Pull steps query Firestore and
 * pass non-empty results to PullDataTask or PullProgressTask; an empty or missing result just pops
 * and moves on.
 */
package com.ixvavex.wordsandphrases.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import app.async.AsyncExecutor;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;
import com.google.firebase.firestore.DocumentSnapshot;
import com.ixvavex.wordsandphrases.utils.BookmarksPullErrorListener;
import com.ixvavex.wordsandphrases.utils.ProgressPullErrorListener;
import com.ixvavex.wordsandphrases.utils.PullErrorListener;
import com.ixvavex.wordsandphrases.utils.SubTopicProgressPullErrorListener;
import com.ixvavex.wordsandphrases.utils.TermsPullErrorListener;

import java.util.Stack;

public class SyncService extends Service {
  private AsyncExecutor taskExecutor;
  /**
   * The top of the stack is the step now running. Because a Stack returns the last item added
   * first, steps run in the reverse of the order they were added.
   */
  Stack pendingSteps;

  @Override
  public IBinder onBind(Intent intent) {
    throw new UnsupportedOperationException("Not yet implemented");
  }

  @Override
  public void onCreate() {
    super.onCreate();
    taskExecutor = new AsyncExecutor();

    // Added bottom to top, so pullSyncTopics runs first and pushSyncTerms runs last.
    // TermsSuccessListener pops the final step and posts sync_success instead of calling
    // runNextStep.
    pendingSteps = new Stack();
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
    // Posted once the first step has been started, not when it finishes, because that step's
    // Firestore query completes later through its listener.
    org.greenrobot.eventbus.EventBus.getDefault().post("sync_started");
  }

  /**
   * Peeks without popping, so the step stays on the stack until its success path removes it. An
   * empty stack makes peek throw EmptyStackException, and a name that matches no case starts
   * nothing.
   */
  public void runNextStep() {
    String step = (String) pendingSteps.peek();
    FirebaseFirestore fireStoreDb;

    switch (step) {
      case "pullSyncTopics":
        // With no documents no task will pop this step, so the listener pops it here and
        // continues.
        OnSuccessListener topicsListener = result -> {
          QuerySnapshot snapshot = (QuerySnapshot) result;
          if (snapshot != null && !snapshot.getDocuments().isEmpty()) {
            taskExecutor.execute(new PullDataTask(SyncService.this, step, snapshot.getDocuments()));
          } else {
            pendingSteps.pop();
            runNextStep();
          }
        };
        String uid = FirebaseAuth.getInstance().getUid();
        // Source.SERVER reads only from the backend and skips the local cache.
        fireStoreDb = FirebaseFirestore.getInstance();
        // Limited to documents whose uid field equals the value returned by FirebaseAuth's getUid().
        Task topicsTask = fireStoreDb.collection("topics").whereEqualTo("uid", uid).get(Source.SERVER);
        topicsTask.addOnSuccessListener(topicsListener);
        topicsTask.addOnFailureListener(PullErrorListener.INSTANCE);
        Log.d("__sync", "pullSyncTopics");
        break;

      case "pullSyncBookmarks":
        OnSuccessListener bookmarksListener = result -> {
          QuerySnapshot snapshot = (QuerySnapshot) result;
          if (snapshot != null && !snapshot.getDocuments().isEmpty()) {
            taskExecutor.execute(new PullDataTask(SyncService.this, step, snapshot.getDocuments()));
          } else {
            pendingSteps.pop();
            runNextStep();
          }
        };
        String userId = FirebaseAuth.getInstance().getUid();
        fireStoreDb = FirebaseFirestore.getInstance();
        // The default source can fall back to cached data. Results come newest dateModified first.
        Task bookmarksTask = fireStoreDb.collection("bookmarks").whereEqualTo("userId", userId).orderBy("dateModified", Query.Direction.DESCENDING).get(Source.DEFAULT);
        bookmarksTask.addOnSuccessListener(bookmarksListener);
        bookmarksTask.addOnFailureListener(BookmarksPullErrorListener.INSTANCE);
        Log.d("__sync", "pullSyncBookmarks");
        break;

      case "pushSyncTopics":
        // Push steps only start their task; that task's success listener pops the step and
        // advances the chain.
        taskExecutor.execute(new PushTopicsTask(SyncService.this));
        break;

      case "pullSyncTopicProgress":
        OnSuccessListener topicProgressListener = result -> {
          DocumentSnapshot snapshot = (DocumentSnapshot) result;
          // Progress pulls read one document named by the user value; a null getData() skips the step.
          if (snapshot != null && snapshot.getData() != null) {
            taskExecutor.execute(new PullProgressTask(SyncService.this, step, snapshot.getData()));
          } else {
            pendingSteps.pop();
            runNextStep();
          }
        };
        String userUid = FirebaseAuth.getInstance().getUid();
        fireStoreDb = FirebaseFirestore.getInstance();
        Task topicProgressTask = fireStoreDb.collection("topic_progress").document(userUid).get();
        topicProgressTask.addOnSuccessListener(topicProgressListener);
        topicProgressTask.addOnFailureListener(ProgressPullErrorListener.INSTANCE);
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
        OnSuccessListener termsListener = result -> {
          QuerySnapshot snapshot = (QuerySnapshot) result;
          if (snapshot != null && !snapshot.getDocuments().isEmpty()) {
            taskExecutor.execute(new PullDataTask(SyncService.this, step, snapshot.getDocuments()));
          } else {
            pendingSteps.pop();
            runNextStep();
          }
        };
        String termsUid = FirebaseAuth.getInstance().getUid();
        fireStoreDb = FirebaseFirestore.getInstance();
        // Like the topics pull, this reads only from the server and keeps documents whose uid
        // field matches the signed-in user.
        Task termsTask = fireStoreDb.collection("terms").whereEqualTo("uid", termsUid).get(Source.SERVER);
        termsTask.addOnSuccessListener(termsListener);
        termsTask.addOnFailureListener(TermsPullErrorListener.INSTANCE);
        Log.d("__sync", "pullSyncTerms");
        break;

      case "pullSyncSubTopicProgress":
        OnSuccessListener subTopicProgressListener = result -> {
          DocumentSnapshot snapshot = (DocumentSnapshot) result;
          if (snapshot != null && snapshot.getData() != null) {
            taskExecutor.execute(new PullProgressTask(SyncService.this, step, snapshot.getData()));
          } else {
            pendingSteps.pop();
            runNextStep();
          }
        };
        String progressUid = FirebaseAuth.getInstance().getUid();
        fireStoreDb = FirebaseFirestore.getInstance();
        // Reads the sub_topic_progress document named by the user id, the same document
        // SubTopicProgressPushTask merges into.
        Task subTopicProgressTask = fireStoreDb.collection("sub_topic_progress").document(progressUid).get();
        subTopicProgressTask.addOnSuccessListener(subTopicProgressListener);
        subTopicProgressTask.addOnFailureListener(SubTopicProgressPullErrorListener.INSTANCE);
        Log.d("__sync", "pullSyncSubTopicProgress");
        break;

      case "pushSyncTopicProgress":
        taskExecutor.execute(new TopicProgressPushTask(SyncService.this));
        break;
    }
  }

}
