/*
 * Converts the sheet's 1-based mode numbers to 0-based positions.
 */
package app.grid;

/**
 * GridOptionsBottomSheet keeps its photo-count mode as a number: 1 to 5 photos, 6 for all and 7
 * before any choice; positionOf gives the mode's position, counted from 0.
 */
public final class GridModes {

    public static int positionOf(int mode) {
        // Mode 6 gives 5 and mode 7 gives 6; any int is accepted, so 0 gives -1.
        return mode - 1;
    }
}
