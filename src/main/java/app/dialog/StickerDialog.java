/*
 * Builds the sticker picker's window in its constructor, so every new instance arrives with its
 * title bar removed and its layout already in place.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.photo_lab.collage_maker.R;

/**
 * The sticker picker's window: an untitled dialog holding dialog_sticker (back button, category
 * list and item list).
 */
public final class StickerDialog extends Dialog {
    public StickerDialog(Context context) {
        super(context);
        // Must come before setContentView, because requesting a feature after content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout is inflated with the context passed to the constructor.
        setContentView(R.layout.dialog_sticker);
    }
}
