/*
 * After a topic progress push succeeds, pops the current step from the SyncService stack and runs
 * the next step in the chain.
 */
package com.ixvavex.wordsandphrases.services;

import com.google.android.gms.tasks.OnSuccessListener;

public final class TopicProgressSuccessListener implements OnSuccessListener {

  public TopicProgressSuccessListener(TopicProgressPushTask task) {
    this.task = task;
  }

  @Override
  public final void onSuccess(Object o) {
    task.syncService.pendingSteps.pop();
    task.syncService.runNextStep();
  }

  public final TopicProgressPushTask task;
}
