/*
 * Holds a text sticker's content with its color, stroke, shadow, alignment, typeface and spacing
 * settings as one mutable record.
 */
package com.velnonor.jallario.data.model

import android.graphics.Typeface
import android.text.Layout

/**
 * As a data class, equals, hashCode and copy cover all nineteen properties, so changing any var
 * changes its hash, and copy shares the same Typeface reference.
 */
data class SaveTextSticker(
    var text: String,
    var textColor: Int,
    var textBackgroundColor: Int,
    var textSize: Float,
    var textStrokeSize: Float,
    var textStrokeColor: Int,
    var textSkew: Float,
    var textOpacity: Int,
    var textShadowOpacity: Float,
    var textShadowVertical: Float,
    var textShadowHorizontal: Float,
    var textAlignment: Layout.Alignment,
    var textTypeFace: Typeface,
    var underlineText: Boolean,
    var fakeBoldText: Boolean,
    var isAlignmentClicked: Boolean,
    var lineSpacing: Float,
    var letterSpacing: Float,
    var wordSpacing: Float
)
