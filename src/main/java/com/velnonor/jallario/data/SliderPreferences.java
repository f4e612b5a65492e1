/*
 * One static helper writes an int through an editor and apply, replacing any value already stored
 * under that key.
 */
package com.velnonor.jallario.data;

import android.content.SharedPreferences;

/**
 * Stores the text and effect panels' slider values in the app's shared preferences.
 */
public final class SliderPreferences {

    /**
     * Puts value under key and applies the edit at once (asynchronously written to disk).
     */
    public static void putInt(SharedPreferences preferences, String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
