/*
 * Saves the flashcard "PREF_GENERAL_AUDIO" setting through AppUtils.putBoolean whenever the user
 * toggles the bound button.
 */
package com.ixvavex.wordsandphrases.activity;

import android.widget.CompoundButton;

import common.core.base.util.AppUtils;

public final class FlashcardsGeneralAudioListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        FlashcardsOptionslActivity flashcardsoptionslactivity = activity;
        // A change is saved only while the button is pressed, so a setChecked call from code, such
        // as one restoring the saved value, is not written back.
        if(compoundbutton.isPressed())
        {
            AppUtils.putBoolean(flashcardsoptionslactivity, "PREF_GENERAL_AUDIO", flag);
        }
    }

    public final FlashcardsOptionslActivity activity;

    public FlashcardsGeneralAudioListener(FlashcardsOptionslActivity flashcardsoptionslactivity)
    {
        activity = flashcardsoptionslactivity;
    }
}
