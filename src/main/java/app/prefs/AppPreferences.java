/*
 * Opens one SharedPreferences file in the constructor and offers three typed setters that each
 * write one key; values are read through the public sharedPreferences field.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in its default SharedPreferences. Callers read and write most keys
 * through sharedPreferences directly.
 */
public final class AppPreferences {
    public final SharedPreferences sharedPreferences;

    public AppPreferences(Context context) {
        // The package name plus "_preferences" is the file the Android default preferences use, so
        // both read the same values.
        this.sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** 1 left, 2 centre, 3 right; read back under "_CurrentTextAlignment". */
    public final void setTextAlignment(int alignment) {
        // apply() updates the in-memory values at once and saves to disk in the background, so a
        // read right after already sees the new value.
        sharedPreferences.edit().putInt("_CurrentTextAlignment", alignment).apply();
    }

    /** Index of the category selected in the sticker picker. */
    public final void setSelectedCategory(int index) {
        // Any int is stored; nothing checks it against the categories the picker shows.
        sharedPreferences.edit().putInt("_SelectedCategory", index).apply();
    }

    /** "Text Sticker" or "Drawable Sticker"; the text panels read it under "_CurrentSticker". */
    public final void saveStickerType(String type) {
        sharedPreferences.edit().putString("_CurrentSticker", type).apply();
    }
}
