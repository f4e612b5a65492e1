package app.collage.touch;

import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;

import com.velnonor.jallario.collage_base.features.JallaRio;
import com.velnonor.libraries.sticker.features.CanvasView;

import app.sticker.Sticker;
import collagetouch.CollageTouchListener;

import d1.d_2;
import d1.h_2;
import d1.k;

import f1.w_2;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import v0.t_2;

/**
 * mode selects the behaviour: for touches, 0 versus any other value; for c, 2 versus any other
 * value.
 */
public final class MediaEventHandler implements CanvasTouchListener, CollageTouchListener, d_2, k, s1.k, z4.a_2 {
    public final int mode;

    public MediaEventHandler(int mode) {
        this.mode = mode;
    }

    /**
     * The second argument is not stored; this acts like the one-argument constructor.
     */
    public MediaEventHandler(int mode, int ignored) {
        this.mode = mode;
    }

    @Override
    public d1.c_2 e(h_2 h_2Var) {
        return d1.c_2.SOURCE;
    }

    @Override
    public boolean c(Object data, File file, h_2 h_2Var) {
        // Becomes false only when the write throws IOException. The exception is swallowed, so
        // callers see false instead.
        boolean success = true;
        switch (mode) {
            case 2: {
                // Mode 2 needs data to be a ByteBuffer; any other type throws ClassCastException
                // outside the try.
                ByteBuffer buffer = (ByteBuffer) data;
                try {
                    z1.a_2.b(buffer, file);
                } catch (IOException e) {
                    // Level 3 is Log.DEBUG, so the failure is logged only when that tag allows
                    // debug output.
                    if (Log.isLoggable("ByteBufferEncoder", 3)) {
                        Log.d("ByteBufferEncoder", "Failed to write data", e);
                    }
                    success = false;
                }
                return success;
            }
            default: {
                // Any mode other than 2 needs data to be a w_2 whose get() yields a q1.c_2;
                // otherwise the cast throws before the try.
                q1.c_2 drawable = (q1.c_2) ((w_2) data).get();
                try {
                    // The read-only view has its own position, so writing it out does not move the
                    // source buffer's position.
                    z1.a_2.b(drawable.f.a.a.g().asReadOnlyBuffer(), file);
                } catch (IOException e) {
                    if (Log.isLoggable("GifEncoder", 5)) {
                        Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
                    }
                    success = false;
                }
                return success;
            }
        }
    }

    @Override
    public void d(t_2 t_2Var) {
        // Only logs, and only at debug level; the argument is not used.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
        }
    }

    @Override
    public void onCollageActionUp(JallaRio jallaRio, MotionEvent motionEvent) {
        switch (mode) {
            case 0: {
                // Mode 0 reports the selected sticker as released on both press and release, and
                // only when a listener is set.
                app.editor.Sticker sticker = jallaRio.currentSticker;
                if (sticker != null) {
                    JallaRio.OnStickerOperationListener onStickerOperationListener = jallaRio.stickerOp;
                    if (onStickerOperationListener != null) {
                        onStickerOperationListener.onStickerReleased(sticker);
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onCollageActionDown(JallaRio jallaRio, MotionEvent motionEvent) {
        switch (mode) {
            case 0: {
                app.editor.Sticker sticker = jallaRio.currentSticker;
                if (sticker != null) {
                    JallaRio.OnStickerOperationListener onStickerOperationListener = jallaRio.stickerOp;
                    if (onStickerOperationListener != null) {
                        onStickerOperationListener.onStickerReleased(sticker);
                    }
                }
                return;
            }
            default:
                // A press turns zoom off and text scaling on; a release in this mode changes
                // nothing.
                jallaRio.zoomEnabled = false;
                jallaRio.textScaling = true;
                return;
        }
    }

    @Override
    public void onActionDown(CanvasView canvasView, MotionEvent motionEvent) {
        switch (mode) {
            case 0:
                return;
            default:
                // This is the reverse of CollageActionHandler: the press turns canvas zoom on and
                // text off.
                canvasView.zoomEnabled = true;
                canvasView.textResizing = false;
                Log.d("onActionZoom1", "onActionDown: ");
                return;
        }
    }

    @Override
    public void onActionUp(CanvasView canvasView, MotionEvent motionEvent) {
        switch (mode) {
            case 0: {
                Log.d("onActionRotate", "onActionUp: Rotation");
                Log.d("onTextEdit", "editText: called");
                // Mode 0 hands the selected sticker to the edit listener on release, when both are
                // set.
                Sticker sticker = canvasView.currentSticker;
                if (sticker != null) {
                    CanvasView.StickerOperationListener editListener = canvasView.stickerOperationListener;
                    if (editListener != null) {
                        editListener.onStickerChanged(sticker);
                    }
                }
                return;
            }
            default:
                Log.d("onActionZoom1", "onActionUp: pnActionUp");
                return;
        }
    }

    /**
     * A thread with no Looper gets null from myLooper, so this returns false there.
     */
    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
