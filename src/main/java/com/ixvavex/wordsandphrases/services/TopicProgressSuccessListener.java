package com.ixvavex.wordsandphrases.services;

import com.google.android.gms.tasks.e_2;

/**
 * Pops the finished topic progress step and starts the next one.
 */
public final class TopicProgressSuccessListener implements e_2 {

  public TopicProgressSuccessListener(TopicProgressPushTask task) {
    this.task = task;
  }

  @Override
  public final void b(Object o) {
    task.syncService.pendingSteps.pop();
    task.syncService.runNextStep();
  }

  public final TopicProgressPushTask task;
}
