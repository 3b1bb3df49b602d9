/*
 * After a bookmarks push succeeds, pops the current step from the SyncService stack and runs the
 * next one, which keeps the sync chain going.
 */
package com.ixvavex.wordsandphrases.services;

import com.google.android.gms.tasks.OnSuccessListener;

public final class BookmarksSuccessListener implements OnSuccessListener {

  public BookmarksSuccessListener(BookmarksPushTask task) {
    this.task = task;
  }

  @Override
  public final void onSuccess(Object o) {
    task.syncService.pendingSteps.pop();
    task.syncService.runNextStep();
  }

  public final BookmarksPushTask task;
}
