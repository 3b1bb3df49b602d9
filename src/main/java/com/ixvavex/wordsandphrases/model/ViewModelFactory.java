package com.ixvavex.wordsandphrases.model;

import androidx.lifecycle.A;
import androidx.lifecycle.B;

public class ViewModelFactory implements B  {

    @Override
    public A create(Class modelClass) {
        // Matches ItemViewModel or any of its supertypes; every other class gets null.
        if (modelClass.isAssignableFrom(ItemViewModel.class)) {
            return new ItemViewModel();
        }
        return null;
    }
}
