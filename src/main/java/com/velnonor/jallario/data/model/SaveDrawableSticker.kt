/*
 * Holds a mutable hue and opacity pair as a data class.
 */
package com.velnonor.jallario.data.model

data class SaveDrawableSticker(
    var drawableHue: Int,
    var drawableOpacity: Int
)
