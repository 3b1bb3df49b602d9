/*
 * Gives the app one shared audio object: playSound builds a MediaPlayer over an asset, and speak
 * hands text to a TextToSpeech engine that the caller owns. Both report the end through a
 * CompletionListener.
 */
package com.ixvavex.wordsandphrases.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;

import java.io.IOException;

/**
 * Plays a term's recorded sound (assets/sounds/&lt;soundId&gt;.wav) or speaks its text. The listener
 * hears when it is done, and at once when nothing can be played.
 */
public class TtsHelper {
    private static TtsHelper instance;

    public static TtsHelper getInstance() {
        if (instance == null) {
            instance = new TtsHelper();
        }
        return instance;
    }

    public void playSound(Context context, String soundId, CompletionListener listener) {
        // A soundId of "12" opens sounds/12.wav; the descriptor closes when the block ends, after
        // the player has been prepared and started.
        try (AssetFileDescriptor sound = context.getAssets().openFd("sounds/" + soundId + ".wav")) {
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(sound.getFileDescriptor(), sound.getStartOffset(), sound.getLength());
            player.setOnCompletionListener(new PlaybackCompletionListener(listener));
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            // A missing asset raises IOException, and player errors raise runtime exceptions;
            // either way the listener fires at once, so a waiting caller still moves on.
            if (listener != null) listener.onComplete();
        }
    }

    public void speak(TextToSpeech tts, String text, CompletionListener listener) {
        if (tts == null) {
            if (listener != null) listener.onComplete();
            return;
        }
        tts.setOnUtteranceProgressListener(new TtsProgressListener(this, listener));
        // QUEUE_FLUSH drops anything still being spoken, and the text doubles as the utterance id.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, text);
    }
}
