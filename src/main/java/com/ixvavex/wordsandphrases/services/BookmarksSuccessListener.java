package com.ixvavex.wordsandphrases.services;

import com.google.android.gms.tasks.e_2;

/**
 * Pops the finished bookmarks step and starts the next one.
 */
public final class BookmarksSuccessListener implements e_2 {

  public BookmarksSuccessListener(BookmarksPushTask task) {
    this.task = task;
  }

  @Override
  public final void b(Object o) {
    task.syncService.pendingSteps.pop();
    task.syncService.runNextStep();
  }

  public final BookmarksPushTask task;
}
