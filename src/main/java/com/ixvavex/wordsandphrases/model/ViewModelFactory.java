/*
 * Creates ViewModels for ViewModelProvider. It returns a new ItemViewModel when the requested
 * class is assignable from ItemViewModel, and null for any other class.
 */
package com.ixvavex.wordsandphrases.model;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class ViewModelFactory implements ViewModelProvider.Factory  {

    @Override
    public ViewModel create(Class modelClass) {
        if (modelClass.isAssignableFrom(ItemViewModel.class)) {
            return new ItemViewModel();
        }
        return null;
    }
}
