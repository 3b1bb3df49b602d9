/*
 * Ends the sync after the last step, pushSyncTerms: it pops that step and posts sync_success on
 * the EventBus without calling runNextStep.
 */
package com.ixvavex.wordsandphrases.services;

import com.google.android.gms.tasks.OnSuccessListener;

public final class TermsSuccessListener implements OnSuccessListener {

  public TermsSuccessListener(PushTermsTask task) {
    this.task = task;
  }

  @Override
  public final void onSuccess(Object o) {
    task.service.pendingSteps.pop();
    org.greenrobot.eventbus.EventBus.getDefault().post("sync_success");
  }

  public final PushTermsTask task;
}
