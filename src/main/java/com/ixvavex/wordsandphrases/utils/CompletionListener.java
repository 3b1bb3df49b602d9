/*
 * TtsHelper hands it to playback or speech, or calls it at once.
 */
package com.ixvavex.wordsandphrases.utils;

/**
 * Called once a sound, an utterance or another step has finished.
 */
public interface CompletionListener {
    void onComplete();
}
