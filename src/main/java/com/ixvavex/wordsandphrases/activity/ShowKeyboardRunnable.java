/*
 * Gives focus to the given EditText and asks the input method service, reached through the
 * adapter's activity, to show the soft keyboard for it.
 */
package com.ixvavex.wordsandphrases.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Objects;

public final class ShowKeyboardRunnable implements Runnable {

    public final LearnPagerAdapter holder;
    public final EditText input;

    @Override
    public final void run() {
        LearnPagerAdapter holder = this.holder;
        EditText input = this.input;
        Objects.requireNonNull(holder);
        // Focus is taken first because showSoftInput acts on the view that has focus.
        input.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) holder.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null; in that case no keyboard is shown.
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(input, 0);
        }
    }

    public ShowKeyboardRunnable(LearnPagerAdapter learnPagerAdapter, EditText editText) {
        this.holder = learnPagerAdapter;
        this.input = editText;
    }
}
