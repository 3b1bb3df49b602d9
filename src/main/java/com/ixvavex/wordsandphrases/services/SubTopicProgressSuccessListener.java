/*
 * After a sub-topic progress push succeeds, pops the current step from the SyncService stack and
 * starts the next step.
 */
package com.ixvavex.wordsandphrases.services;

import com.google.android.gms.tasks.OnSuccessListener;

public final class SubTopicProgressSuccessListener implements OnSuccessListener {

  public SubTopicProgressSuccessListener(SubTopicProgressPushTask task) {
    this.task = task;
  }

  @Override
  public final void onSuccess(Object o) {
    task.syncService.pendingSteps.pop();
    task.syncService.runNextStep();
  }

  public final SubTopicProgressPushTask task;
}
