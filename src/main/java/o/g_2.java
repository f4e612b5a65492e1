package o;

/**
 * GridOptionsBottomSheet keeps its photo-count mode as a number: 1 to 5 photos, 6 for all and 7
 * before any choice; c gives the mode's position, counted from 0.
 */
public final class g_2 {

    public static int c(int mode) {
        return mode - 1;
    }
}
