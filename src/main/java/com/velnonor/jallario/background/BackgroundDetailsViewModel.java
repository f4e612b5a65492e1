/*
 * An empty ViewModel that holds no state and adds nothing to its base.
 */
package com.velnonor.jallario.background;

import androidx.lifecycle.ViewModel;

public final class BackgroundDetailsViewModel extends ViewModel {
}
