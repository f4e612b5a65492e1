/*
 * Builds a 100 by 40 sticker, places it by rotating and then translating its matrix, and checks
 * contains against points inside and outside its box.
 */
package app.editor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.PointF;
import android.graphics.drawable.ShapeDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A sticker's hit test follows its rotation: the point is tested in the sticker's own frame. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StickerHitTest {

    private static DrawableSticker sticker(float degrees) {
        ShapeDrawable drawable = new ShapeDrawable();
        drawable.setIntrinsicWidth(100);
        drawable.setIntrinsicHeight(40);
        DrawableSticker sticker = new DrawableSticker(drawable);
        // Rotation comes first, so it turns about the local origin; only then does the translation
        // move it to (200, 200).
        sticker.matrix.postRotate(degrees);
        sticker.matrix.postTranslate(200f, 200f);
        return sticker;
    }

    @Test
    public void hitTestFollowsRotation() {
        // Local frame: x from -50 to 50, y from 0 to 40 (see getCenteredCorners).
        DrawableSticker straight = sticker(0f);
        // Unrotated, the box covers x 150 to 250 and y 200 to 240, so (240, 220) is inside and
        // (180, 260) falls 20 below it.
        assertTrue(straight.contains(new PointF(240f, 220f)));
        assertFalse(straight.contains(new PointF(180f, 260f)));

        // Turned 90°: local (x, y) lands on (200 - y, 200 + x).
        DrawableSticker turned = sticker(90f);
        // The turned box covers x 160 to 200 and y 150 to 250, so these three points are inside
        // and the next three miss by x past 200 or y past 250.
        assertTrue(turned.contains(new PointF(180f, 200f)));
        assertTrue(turned.contains(new PointF(170f, 240f)));
        assertTrue(turned.contains(new PointF(165f, 160f)));
        assertFalse(turned.contains(new PointF(240f, 220f)));
        assertFalse(turned.contains(new PointF(220f, 200f)));
        assertFalse(turned.contains(new PointF(180f, 260f)));
    }
}
