/*
 * Combines collage and canvas touch reactions with a Glide encoder, each branch chosen by the mode
 * fixed at construction. For touches, mode 0 hands the current sticker to the view's operation
 * listener on collage presses and releases and on canvas releases, while other modes set the zoom
 * and text-scaling flags or only log. For encoding, mode 2 writes a ByteBuffer straight to a file,
 * and every other mode writes the buffer of a GifDrawable held in a Glide Resource. In both cases
 * a write failure is logged and returned as false instead of thrown.
 */
package app.collage.touch;

import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;

import com.velnonor.jallario.collage_base.features.JallaRio;
import com.velnonor.libraries.sticker.features.CanvasView;

import app.sticker.Sticker;
import collagetouch.CollageTouchListener;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;


/**
 * mode selects the behaviour: for touches, 0 versus any other value; for encode, 2 versus any
 * other value.
 */
public final class MediaEventHandler implements CanvasTouchListener, CollageTouchListener, Encoder, ResourceEncoder, BreadcrumbSource {
    public final int mode;

    public MediaEventHandler(int mode) {
        this.mode = mode;
    }

    /**
     * The second argument is not stored, so both constructors produce the same kind of instance.
     */
    public MediaEventHandler(int mode, int ignored) {
        this.mode = mode;
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        // SOURCE makes Glide write the original source data to its disk cache, and the answer does
        // not depend on mode.
        return EncodeStrategy.SOURCE;
    }

    @Override
    public boolean encode(Object data, File file, Options options) {
        boolean success = true;
        switch (mode) {
            case 2: {
                // Mode 2 requires data to be a ByteBuffer; any other type throws
                // ClassCastException here, before anything is written.
                ByteBuffer buffer = (ByteBuffer) data;
                try {
                    ByteBufferUtil.toFile(buffer, file);
                } catch (IOException e) {
                    // The failure is logged only when that tag allows debug output.
                    if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                        Log.d("ByteBufferEncoder", "Failed to write data", e);
                    }
                    success = false;
                }
                return success;
            }
            default: {
                // Any mode other than 2 needs data to be a Resource whose get() yields a GifDrawable;
                // otherwise the cast throws before the try.
                GifDrawable drawable = (GifDrawable) ((Resource) data).get();
                try {
                    // asReadOnlyBuffer returns a view with its own position, so writing the file
                    // does not move the position of the drawable's own buffer.
                    ByteBufferUtil.toFile(drawable.getBuffer().asReadOnlyBuffer(), file);
                } catch (IOException e) {
                    if (Log.isLoggable("GifEncoder", Log.WARN)) {
                        Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
                    }
                    success = false;
                }
                return success;
            }
        }
    }

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        // No handler is kept: the argument is ignored, and the call only writes a debug line when
        // that tag allows it.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
        }
    }

    @Override
    public void onCollageActionUp(JallaRio jallaRio, MotionEvent motionEvent) {
        switch (mode) {
            case 0: {
                app.editor.Sticker sticker = jallaRio.currentSticker;
                if (sticker != null) {
                    // Mode 0 calls onStickerReleased on both release and press, and only when a
                    // current sticker and the listener are both set.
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
                // Collage presses in other modes turn zoom off and text scaling on, the reverse of
                // CollageActionHandler's default collage branches.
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
                // Canvas presses here turn zoom on and text resizing off, the reverse of
                // CollageActionHandler's default canvas press.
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
                // On a canvas release in mode 0, the current sticker goes to onStickerChanged
                // rather than to a release callback.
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

    public static final boolean isMainThread() {
        // Returns true only on the thread whose Looper is the main one; a thread without a Looper
        // gets null from myLooper and so returns false.
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
