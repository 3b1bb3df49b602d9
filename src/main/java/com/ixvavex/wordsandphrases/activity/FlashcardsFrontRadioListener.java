/*
 * Stores the id of the checked radio button under "PREF_FLASHCARD_FRONT" on every selection
 * change, including changes made from code.
 */
package com.ixvavex.wordsandphrases.activity;

import android.widget.RadioGroup;

import common.core.base.util.AppUtils;

public final class FlashcardsFrontRadioListener
    implements android.widget.RadioGroup.OnCheckedChangeListener
{

    @Override
    public final void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        // The stored value is a view id, and RadioGroup reports -1 when the selection is cleared,
        // so -1 can be saved as well.
        AppUtils.putInt(activity, "PREF_FLASHCARD_FRONT", i);
    }

    public final FlashcardsOptionslActivity activity;

    public FlashcardsFrontRadioListener(FlashcardsOptionslActivity flashcardsoptionslactivity)
    {
        activity = flashcardsoptionslactivity;
    }
}
