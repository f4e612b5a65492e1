/*
 * Keeps a Path and the Paint it goes with as one pair; the references are final, but both objects
 * stay mutable through them.
 */
package drawing;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * One finished brush stroke: its path and the paint it was drawn with.
 */
public final class StrokePath {
    public final Path path;
    public final Paint paint;

    public StrokePath(Path path, Paint paint) {
        this.path = path;
        this.paint = paint;
    }
}
