/*
 * Acts on touch events from both the canvas and the collage view, and also trims stack traces, all
 * steered by the mode fixed at construction. With mode 0, canvas releases and collage presses and
 * releases remove stickers and invalidate the view, while a canvas press does nothing. Any other
 * mode only sets the zoom and text flags: a canvas press turns zoom off, and collage presses and
 * releases turn it back on.
 */
package app.collage.touch;

import android.util.Log;
import android.view.MotionEvent;

import com.velnonor.jallario.collage_base.features.JallaRio;
import com.velnonor.libraries.sticker.features.CanvasView;

import java.util.Objects;

import app.sticker.Sticker;
import collagetouch.CollageTouchListener;

/**
 * mode selects the behaviour. With 0, touches delete stickers; any other value toggles zoom and
 * text flags. getTrimmedStackTrace also uses mode as the frame limit.
 */
public final class CollageActionHandler implements CanvasTouchListener, CollageTouchListener, StackTraceTrimmingStrategy {
    public final int mode;

    public CollageActionHandler(int mode) {
        this.mode = mode;
    }

    public CollageActionHandler() {
        // 1024 is non-zero, so the touch methods take their default branch and getTrimmedStackTrace keeps at most
        // 1024 frames.
        mode = 1024;
    }

    // Keeps the first and the last frames of a stack trace longer than the limit
    @Override
    public StackTraceElement[] getTrimmedStackTrace (StackTraceElement[] fullStackTrace) {
        final int length = fullStackTrace.length;
        final int arraySize = this.mode;
        // A trace within the limit is returned as the same array instance, not as a copy.
        if(length <= arraySize)return fullStackTrace;

        // With mode 5 and 10 frames, stackHeadSize is 2 and stackTailSize is 3, so frames 0 to 2
        // are copied first and then frames 8 and 9, giving 5 entries; an odd limit puts the extra
        // frame at the start.
        final int stackHeadSize = arraySize / 2;
        final int stackTailSize = arraySize - stackHeadSize;
        StackTraceElement[] limittedStackTrace = new StackTraceElement[arraySize];
        System.arraycopy(fullStackTrace, 0, limittedStackTrace, 0, stackTailSize);
        System.arraycopy(fullStackTrace, length - stackHeadSize, limittedStackTrace, stackTailSize, stackHeadSize);

        return limittedStackTrace;
    }

    @Override
    public void onActionDown(CanvasView canvasView, MotionEvent motionEvent) {
        switch (mode) {
            case 0:
                return;
            default:
                // These are the opposite values to the ones MediaEventHandler sets in its default
                // canvas press branch.
                canvasView.zoomEnabled = false;
                canvasView.textResizing = true;
                return;
        }
    }

    @Override
    public void onActionUp(CanvasView canvasView, MotionEvent motionEvent) {
        switch (mode) {
            case 0: {
                Sticker sticker = canvasView.currentSticker;
                if (sticker != null) {
                    // The sticker is removed first, and currentSticker is then cleared only if it
                    // still equals the removed one; invalidate asks the view to redraw without it.
                    canvasView.stickers.remove(sticker);
                    if (Objects.equals(canvasView.currentSticker, sticker)) {
                        canvasView.currentSticker = null;
                    }

                    // Invalidate canvas to redraw without sticker
                    canvasView.invalidate();
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onCollageActionUp(JallaRio jallaRio, MotionEvent motionEvent) {
        switch (mode) {
            case 0: {
                // Collage releases remove pairedSticker from stickerList, not currentSticker, and
                // clear currentSticker only when it is that same sticker.
                app.editor.Sticker sticker = jallaRio.pairedSticker;
                if (sticker != null) {
                    jallaRio.stickerList.remove(sticker);
                    if (Objects.equals(jallaRio.currentSticker, sticker)) {
                        jallaRio.currentSticker = null;
                    }
                    jallaRio.invalidate();
                }
                return;
            }
            default:
                Log.d("onActionZoom1", "onActionUp: pnActionUp");
                // Releases in the default mode turn zoom back on and text scaling off.
                jallaRio.zoomEnabled = true;
                jallaRio.textScaling = false;
                return;
        }
    }

    @Override
    public void onCollageActionDown(JallaRio jallaRio, MotionEvent motionEvent) {
        switch (mode) {
            case 0: {
                app.editor.Sticker sticker = jallaRio.pairedSticker;
                if (sticker != null) {
                    jallaRio.stickerList.remove(sticker);
                    if (Objects.equals(jallaRio.currentSticker, sticker)) {
                        jallaRio.currentSticker = null;
                    }
                    jallaRio.invalidate();
                }

                // This second step removes whatever is still current from drawableStickers; if the
                // paired sticker was also current, the first step has already cleared it, so this
                // step finds null and does nothing.
                app.editor.Sticker sticker2 = jallaRio.currentSticker;
                if (sticker2 != null) {
                    jallaRio.drawableStickers.remove(sticker2);
                    if (Objects.equals(jallaRio.currentSticker, sticker2)) {
                        jallaRio.currentSticker = null;
                    }
                    jallaRio.invalidate();
                }
                return;
            }
            default:
                jallaRio.zoomEnabled = true;
                jallaRio.textScaling = false;
                Log.d("onActionZoom1", "onActionDown: ");
                return;
        }
    }
}
