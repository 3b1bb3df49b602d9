/*
 * A Serializable topic record: a category id, translation, icon, progress and total, plus owner,
 * language, type and creation-time fields. Members marked @Exclude are left out of Firestore's
 * object mapping. hasSubTopic and editable arrive as ints and are read as booleans, where only 1
 * means true.
 */
package com.ixvavex.wordsandphrases.model;

import com.google.firebase.firestore.Exclude;

import java.io.Serializable;

public class Topic implements Serializable {
  /**
   * catId and hasSubTopic are set once in the constructor and have no setters.
   */
  private final String catId;
  private final boolean hasSubTopic;
  private String translation;
  private int progress;
  private String icon;
  private long subTopic;
  public int total;

  public String uid, languageCode;
  public int type;
  public long createdTime;
  @Exclude
  public int editable;

  public Topic(String catId, String translation, int total, int progress, int hasSubTopic, int editable) {
    this.catId = catId;
    this.translation = translation;
    this.total = total;
    this.progress = progress;
    // Only 1 becomes true; 0, 2 or any other value gives false.
    this.hasSubTopic = hasSubTopic == 1;
    this.editable = editable;
  }

  public String getCatId() {
    return catId;
  }

  public String getIcon() {
    return icon;
  }

  public void setIcon(String icon) {
    this.icon = icon;
  }

  public int getProgress() {
    return progress;
  }

  public void setProgress(int progress) {
    this.progress = progress;
  }

  @Exclude
  public long getSubTopic() {
    return subTopic;
  }

  @Exclude
  public void setSubTopic(long subTopic) {
    this.subTopic = subTopic;
  }

  public String getTranslation() {
    return translation;
  }

  @Exclude
  public void setTranslation(String translation) {
    this.translation = translation;
  }

  @Exclude
  public boolean isEditable() {
    // Same rule as hasSubTopic, applied on each call to the int that is kept as it was given.
    return editable == 1;
  }

  public boolean isHasSubTopic() {
    return hasSubTopic;
  }
}
