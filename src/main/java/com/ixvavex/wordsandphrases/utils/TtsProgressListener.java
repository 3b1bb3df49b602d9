/*
 * Passes text-to-speech utterance events on to a CompletionListener. It fires onComplete when an
 * utterance finishes or reports an error, so callers continue either way.
 */
package com.ixvavex.wordsandphrases.utils;

import android.speech.tts.UtteranceProgressListener;

class TtsProgressListener extends UtteranceProgressListener {
    final CompletionListener callback;

    TtsProgressListener(TtsHelper ttsHelper, CompletionListener callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onAudioAvailable(String utteranceId, byte[] audio) {
        super.onAudioAvailable(utteranceId, audio);
    }

    @Override
    public void onError(String utteranceId) {
        if(callback != null) callback.onComplete();
    }

    /**
     * The base implementation forwards to the one-argument onError, so an error that carries a
     * code also reaches the callback.
     */
    @Override
    public void onError(String utteranceId, int errorCode) {
        super.onError(utteranceId, errorCode);
    }

    /**
     * The start of an utterance is ignored; only finishing or failing reaches the callback.
     */
    @Override
    public void onStart(String utteranceId) {}

    @Override
    public void onStop(String utteranceId, boolean interrupted) {
        super.onStop(utteranceId, interrupted);
    }

    @Override
    public void onDone(String utteranceId) {
        if(callback != null) callback.onComplete();
    }
}
