/*
 * Passes MediaPlayer's completion event on to a CompletionListener by calling onComplete when
 * playback ends; a null callback turns completion into a no-op.
 */
package com.ixvavex.wordsandphrases.utils;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final CompletionListener callback;

    public PlaybackCompletionListener(CompletionListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        CompletionListener listener = callback;
        if (listener != null) listener.onComplete();
    }
}
