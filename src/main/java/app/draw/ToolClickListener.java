/*
 * One click listener class serves four more drawing-tool buttons of DrawFragment, picked by the
 * action index given at construction. Actions 0, 1 and every other index forward to the fragment's
 * ToolListener (clear, draw selected, redo) when one is set. Action 2 switches the fragment into
 * eraser mode, swaps the two tool icons and sends the current brush size as the eraser size. The
 * binding must be set before action 2 runs, or an uninitialized-property exception is thrown.
 */
package app.draw;

import android.view.View;

import app.ui.FragmentDrawBinding;

import com.photo_lab.collage_maker.R;

import com.velnonor.jallario.interfaces.FeatureListener;

import kotlin.jvm.internal.Intrinsics;

public final class ToolClickListener implements View.OnClickListener {
    /**
     * 0 is clear, 1 is draw selected, 2 is eraser mode, and any other value is redo.
     */
    public final int action;

    public final DrawFragment fragment;

    public ToolClickListener(DrawFragment fragment2, int i) {
        this.action = i;
        this.fragment = fragment2;
    }

    public final void onClick(View view) {
        int i = this.action;
        DrawFragment drawFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = DrawFragment.NONE;
                Intrinsics.checkNotNullParameter(drawFragment, "this$0");
                DrawFragment.ToolListener toolListener = drawFragment.toolListener;
                if (toolListener != null) {
                    toolListener.onClearClicked();
                    return;
                }
                return;
            case 1:
                int i3 = DrawFragment.NONE;
                Intrinsics.checkNotNullParameter(drawFragment, "this$0");
                DrawFragment.ToolListener toolListener2 = drawFragment.toolListener;
                if (toolListener2 != null) {
                    toolListener2.onDrawSelected();
                    return;
                }
                return;
            case 2:
                int i4 = DrawFragment.NONE;
                Intrinsics.checkNotNullParameter(drawFragment, "this$0");
                // Clearing the flag first makes later BrushSizeListener events send their sizes as
                // "ERASER_SIZE", even if the binding check below throws.
                drawFragment.drawing = false;
                FragmentDrawBinding fragmentDrawBinding = drawFragment.binding;
                if (fragmentDrawBinding != null) {
                    // imgDraw goes back to ic_draw while imgColor keeps ic_erase, the same icon
                    // that drawing mode sets.
                    fragmentDrawBinding.imgDraw.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(drawFragment.requireContext(), R.drawable.ic_draw));
                    FragmentDrawBinding fragmentDrawBinding2 = drawFragment.binding;
                    if (fragmentDrawBinding2 != null) {
                        fragmentDrawBinding2.imgColor.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(drawFragment.requireContext(), R.drawable.ic_erase));
                        FeatureListener featureListener = drawFragment.featureListener;
                        if (featureListener != null) {
                            // The eraser reuses the fragment's single brushSize value, so a brush
                            // of size 30 gives an eraser of size 30; no color is sent in this
                            // mode.
                            featureListener.setFeature(drawFragment.brushSize, "ERASER_SIZE");
                            return;
                        }
                        return;
                    }
                    // Reached only when binding is null; the drawing flag has already been
                    // cleared.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Any index other than 0, 1 and 2 lands here, including negative values.
            default:
                int i5 = DrawFragment.NONE;
                Intrinsics.checkNotNullParameter(drawFragment, "this$0");
                DrawFragment.ToolListener toolListener3 = drawFragment.toolListener;
                if (toolListener3 != null) {
                    toolListener3.onRedoClicked();
                    return;
                }
                return;
        }
    }
}
