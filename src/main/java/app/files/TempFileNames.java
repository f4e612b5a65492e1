/*
 * Builds cache file names by plain string concatenation.
 */
package app.files;

/**
 * Names the temporary files the sticker screen writes to the cache directory.
 */
public final class TempFileNames {

    /**
     * Returns the name followed by its extension, e.g. ("1700000000000_Crop", ".png") gives
     * "1700000000000_Crop.png".
     */
    public static String createFileName(String name, String extension) {
        // No separator is added, so the extension must bring its own dot; a null argument appears
        // as the text "null".
        return name + extension;
    }
}
