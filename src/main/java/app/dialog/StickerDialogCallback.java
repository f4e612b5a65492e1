/*
 * Receives a StickerDialogFragment instance through a single callback method.
 */
package app.dialog;

public interface StickerDialogCallback {
    void bindStickerDialog(StickerDialogFragment stickerDialogFragment);
}
