package com.ixvavex.wordsandphrases.model;

import androidx.lifecycle.A;
import androidx.lifecycle.s;
import androidx.lifecycle.u;

public class ItemViewModel extends A {

  /**
   * One holder for the whole ViewModel; getSelectedTopicImage always returns this same instance.
   */
  private final u selectedTopicImage = new u();

  public void selectTopicImage(String item) {
    selectedTopicImage.k(item);
  }

  public s getSelectedTopicImage() {
    return selectedTopicImage;
  }
}
