/*
 * Runnable that acts on its target according to the kind number. run casts the target to the
 * activity type its kind requires and acts on it once per call. Kinds other than 1 and 3 fall
 * through the switch and return without effect.
 */
package tasks;

import android.content.Intent;

import com.photo_lab.collage_maker.databinding.ActivityMainBinding;
import com.velnonor.jallario.screen.editor.EditorActivity;
import com.velnonor.jallario.screen.splash.SplashScreenActivity;
import com.velnonor.jallario.screen.start.StartActivity;

import app.collage.tasks.BottomBarClickListener;
import app.collage.tasks.CollageEventListener;
import app.collage.tasks.ToolbarClickListener;

/**
 * Work an activity posts to the main looper, chosen by the kind fixed at construction. Kind 1 wires
 * the editor's toolbar, bottom bar and collage listener; kind 3 hands the splash screen over to
 * the start screen.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    /**
     * Declared as Object so one class serves both kinds; a target that isn't the activity type its
     * kind expects throws ClassCastException in run.
     */
    public final Object target;

    public DelayedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                EditorActivity editorActivity = (EditorActivity) this.target;
                // The binding must already exist when this runs, since every listener is set on
                // one of its views.
                ActivityMainBinding binding = editorActivity.getBinding();
                // Toolbar: ToolbarClickListener kinds 0 to 5.
                binding.imgBack.setOnClickListener(new ToolbarClickListener(editorActivity, 0));
                binding.imgUndo.setOnClickListener(new ToolbarClickListener(editorActivity, 1));
                binding.imgGrid.setOnClickListener(new ToolbarClickListener(editorActivity, 2));
                binding.imgText.setOnClickListener(new ToolbarClickListener(editorActivity, 3));
                binding.imgSticker.setOnClickListener(new ToolbarClickListener(editorActivity, 4));
                binding.imgRedo.setOnClickListener(new ToolbarClickListener(editorActivity, 5));
                // Bottom bar and draw mode: BottomBarClickListener kinds 0 to 5.
                binding.imgDrawClose.setOnClickListener(new BottomBarClickListener(editorActivity, 0));
                binding.btnSave.setOnClickListener(new BottomBarClickListener(editorActivity, 1));
                binding.imgBackground.setOnClickListener(new BottomBarClickListener(editorActivity, 2));
                binding.imgEffect.setOnClickListener(new BottomBarClickListener(editorActivity, 3));
                binding.imgDraw.setOnClickListener(new BottomBarClickListener(editorActivity, 4));
                binding.imgDrawDone.setOnClickListener(new BottomBarClickListener(editorActivity, 5));
                // The canvas view gets one listener for sticker operations, built around the same
                // activity.
                binding.jallaRioId.setOnStickerOperationListener(new CollageEventListener(editorActivity));
                return;
            }
            case 3: {
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity) this.target;
                // Starting the next screen before finishing means the splash screen is gone once
                // the start screen shows, so back doesn't return to it.
                splashScreenActivity.startActivity(new Intent(splashScreenActivity, StartActivity.class));
                splashScreenActivity.finish();
                return;
            }
        }
    }
}
