/*
 * When run, takes the collage layout at the stored position in the activity's layout list and
 * applies it to the canvas view.
 */
package app.collage.tasks;

import com.velnonor.jallario.collage_base.features.JallaRio;
import com.velnonor.jallario.screen.editor.EditorActivity;

public final class CollageSetRunnable implements Runnable {
    public final EditorActivity activity;
    public final int position;

    public CollageSetRunnable(EditorActivity editorActivity, int position) {
        this.activity = editorActivity;
        this.position = position;
    }

    @Override
    public final void run() {
        EditorActivity editorActivity = this.activity;
        JallaRio jallaRio = editorActivity.getBinding().jallaRioId;
        // position must be a valid index into the collection returned by getCollageLayouts(), or
        // the lookup fails.
        jallaRio.setCollage(editorActivity.getCollageLayouts().get(position));
        editorActivity.getBinding().jallaRioId.getStickerArrayList();
    }
}
