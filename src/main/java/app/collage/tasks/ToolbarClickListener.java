/*
 * Handles clicks on the editor's top controls, where the action code given at construction chooses
 * the effect. Code 0 goes back, code 1 undoes a brush stroke, and any code outside 0 to 4 redoes
 * one; both do so by moving paths between the brush view's paths and undonePaths stacks. Code 2
 * darkens the canvas and opens the grid sheet, code 3 opens the text picker, and code 4 opens a
 * sticker picker that reports back to the activity.
 */
package app.collage.tasks;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.velnonor.jallario.screen.editor.EditorActivity;
import com.photo_lab.collage_maker.R;

import java.util.Stack;

import androidx.core.content.ContextCompat;
import app.editor.BrushView;
import app.dialog.StickerDialogFragment;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int action;
    public final EditorActivity activity;

    public ToolbarClickListener(EditorActivity editorActivity, int action) {
        this.action = action;
        this.activity = editorActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        EditorActivity editorActivity = this.activity;
        switch (action) {
            case 0:
                editorActivity.onBackPressed();
                return;
            case 1: {
                // Undo: move the last drawn path onto the redo stack
                BrushView brushView = editorActivity.getBinding().jallaRioId.brushView;
                // If there is no brush view, the click does nothing.
                if (brushView != null) {
                    Stack paths = brushView.paths;
                    // The pop is guarded so that an empty history leaves both stacks unchanged.
                    // For example, with three paths and none undone, one undo leaves two paths and
                    // one undone.
                    if (!paths.empty()) {
                        brushView.undonePaths.push(paths.pop());
                        // invalidate requests a redraw so that the removed stroke disappears from
                        // the view.
                        brushView.invalidate();
                    }
                    paths.empty();
                }
                return;
            }
            case 2:
                // CollageEventListener.onStickerTouchDown later restores this dark background and
                // shows the hidden textDoodle again.
                editorActivity.getBinding().constraintLayout.setBackgroundColor(ContextCompat.getColor(editorActivity.getApplicationContext(), R.color.cardview_dark_background));
                editorActivity.getBinding().textDoodle.setVisibility(View.GONE);
                editorActivity.gridFragment.show(editorActivity.getSupportFragmentManager(), "exampleBottomSheet2");
                return;
            case 3: {
                editorActivity.resetToolViews();
                editorActivity.getBinding().textLayout.setVisibility(View.VISIBLE);
                editorActivity.textFragment.show(editorActivity.getSupportFragmentManager(), "TextBottomSHeet");
                Bundle bundle = new Bundle();
                // CollageEventListener uses the same "text" key when it passes a sticker's text to
                // this fragment.
                bundle.putString("text", "text");
                editorActivity.textFragment.setArguments(bundle);
                return;
            }
            case 4: {
                FragmentManager supportFragmentManager = editorActivity.getSupportFragmentManager();
                // A new picker is created on every click, unlike the other sheets, which are held
                // by the activity and reused.
                StickerDialogFragment stickerPicker = new StickerDialogFragment();
                stickerPicker.title = "sticker";
                // Because the activity is set as the listener, the sticker the user chooses is
                // handled by EditorActivity.
                stickerPicker.listener = editorActivity;
                stickerPicker.show(supportFragmentManager, "sticker");
                return;
            }
            default: {
                // Redo: move the last undone path back onto the drawn paths
                BrushView brushView = editorActivity.getBinding().jallaRioId.brushView;
                if (brushView != null) {
                    Stack undonePaths = brushView.undonePaths;
                    // This mirrors undo. For example, with two paths and one undone, a redo leaves
                    // three paths and none undone; an empty redo stack leaves both stacks
                    // unchanged.
                    if (!undonePaths.empty()) {
                        brushView.paths.push(undonePaths.pop());
                        brushView.invalidate();
                    }
                    undonePaths.empty();
                }
                return;
            }
        }
    }
}
