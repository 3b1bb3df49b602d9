/*
 * Data holder for a sub-topic: its ids, the text and its translation, and its total and progress
 * values. A no-argument constructor is also provided.
 */
package com.ixvavex.wordsandphrases.model;

public class SubTopic {
  public int id, termId, total, progress;
  public String topicId;
  public String text;
  public String translation;

  public SubTopic(int id, String topicId, int termId, String text, String translation, int total, int progress) {
    this.id = id;
    this.topicId = topicId;
    this.termId = termId;
    this.text = text;
    this.translation = translation;
    this.total = total;
    this.progress = progress;
  }

  public SubTopic() {
  }
}
