/*
 * create() here takes no argument and returns plain ViewModel. The library's create takes a
 * SavedStateHandle and returns T.
 */
package androidx.hilt.lifecycle;

import androidx.lifecycle.ViewModel;

/**
 * Small working replacement for androidx.hilt's ViewModelAssistedFactory (hilt-lifecycle-viewmodel
 * is not served here): builds one view model. The app's factories take no SavedStateHandle.
 */
public interface ViewModelAssistedFactory<T extends ViewModel> {
    ViewModel create();
}
