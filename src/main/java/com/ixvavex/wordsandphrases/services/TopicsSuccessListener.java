/*
 * After the topics push succeeds, pops its step from the SyncService stack and starts the next
 * one.
 */
package com.ixvavex.wordsandphrases.services;

import com.google.android.gms.tasks.OnSuccessListener;

public final class TopicsSuccessListener implements OnSuccessListener {

  public TopicsSuccessListener(PushTopicsTask task) {
    this.task = task;
  }

  @Override
  public final void onSuccess(Object o) {
    task.service.pendingSteps.pop();
    task.service.runNextStep();
  }

  public final PushTopicsTask task;
}
