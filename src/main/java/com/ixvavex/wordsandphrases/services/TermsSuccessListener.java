package com.ixvavex.wordsandphrases.services;

import com.google.android.gms.tasks.e_2;

public final class TermsSuccessListener implements e_2 {

  public TermsSuccessListener(PushTermsTask task) {
    this.task = task;
  }

  @Override
  public final void b(Object o) {
    // pushSyncTerms is the last step, so this ends the chain and posts sync_success.
    task.syncService.pendingSteps.pop();
    org.greenrobot.eventbus.e_2.c().h("sync_success");
  }

  public final PushTermsTask task;
}
