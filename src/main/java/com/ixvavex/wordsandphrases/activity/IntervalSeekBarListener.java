/*
 * Links a seek bar to the flashcard play interval in seconds, offset by 2 from the bar's progress.
 * While the user drags, it updates both the activity's interval text and the label it was given.
 * The value is saved only when the touch ends.
 */
package com.ixvavex.wordsandphrases.activity;

import android.widget.SeekBar;
import android.widget.TextView;

import common.core.base.util.AppUtils;

class IntervalSeekBarListener
    implements android.widget.SeekBar.OnSeekBarChangeListener
{

    IntervalSeekBarListener(FlashcardsOptionslActivity flashcardsoptionslactivity, TextView textview)
    {
        activity = flashcardsoptionslactivity;
        label = textview;
    }

    // The bar starts at 0 while the shortest interval is 2 seconds
    @Override
    public void onProgressChanged(SeekBar seekbar, int i, boolean flag)
    {
        // Example: progress 3 shows "5 Seconds".
        String text = (new StringBuilder()).append(i + 2).append(" Seconds").toString();
        activity.binding.tvIntervalValue.setText(text);
        label.setText(text);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekbar)
    {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekbar)
    {
        // The final progress is read again here, so progress 3 stores 5. A setProgress call from
        // code updates the text but saves nothing.
        AppUtils.putInt(activity, "PREF_PLAY_INTERVAL", seekbar.getProgress() + 2);
    }

    final FlashcardsOptionslActivity activity;
    final TextView label;
}
