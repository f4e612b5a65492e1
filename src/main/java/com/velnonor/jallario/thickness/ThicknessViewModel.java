/*
 * Declares an empty view model with no state or methods of its own.
 */
package com.velnonor.jallario.thickness;

import androidx.lifecycle.ViewModel;

public final class ThicknessViewModel extends ViewModel {
}
