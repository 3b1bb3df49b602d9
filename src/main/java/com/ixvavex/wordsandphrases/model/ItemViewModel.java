/*
 * Holds the selected topic image string in LiveData, so every observer of this shared ViewModel is
 * notified when selectTopicImage sets a new value.
 */
package com.ixvavex.wordsandphrases.model;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class ItemViewModel extends ViewModel {

  private final MutableLiveData selectedTopicImage = new MutableLiveData();

  public void selectTopicImage(String item) {
    selectedTopicImage.setValue(item);
  }

  public LiveData getSelectedTopicImage() {
    return selectedTopicImage;
  }
}
