/*
 * One click listener class serves four drawing-tool buttons of DrawFragment, picked by the action
 * index given at construction. Actions 0, 2 and every other index forward to the fragment's
 * ToolListener (erase, undo, draw selected) when one is set, and are silent otherwise. Action 1
 * switches the fragment into drawing mode, swaps the two tool icons and pushes the current color
 * and brush size to the feature listener. The fragment's binding must be set before action 1 runs,
 * or an uninitialized-property exception is thrown.
 */
package app.draw;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.ui.FragmentDrawBinding;

import com.photo_lab.collage_maker.R;

import com.velnonor.jallario.interfaces.FeatureListener;

import kotlin.jvm.internal.Intrinsics;

public final class BrushToolClickListener implements View.OnClickListener {
    /**
     * 0 is erase, 1 is drawing mode, 2 is undo, and any other value is draw selected.
     */
    public final int action;

    public final DrawFragment fragment;

    public BrushToolClickListener(DrawFragment fragment2, int i) {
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
                    toolListener.onEraseSelected();
                    return;
                }
                return;
            case 1:
                int i3 = DrawFragment.NONE;
                Intrinsics.checkNotNullParameter(drawFragment, "this$0");
                // The flag is set before anything else, so later BrushSizeListener events send
                // their sizes as "BRUSH_SIZE" even if the binding check below throws.
                drawFragment.drawing = true;
                FragmentDrawBinding fragmentDrawBinding = drawFragment.binding;
                if (fragmentDrawBinding != null) {
                    // imgDraw shows ic_color and imgColor shows ic_erase; the binding is read
                    // again before the second icon, and each read is checked for null.
                    Drawable drawable = androidx.core.content.ContextCompat.getDrawable(drawFragment.requireContext(), R.drawable.ic_color);
                    fragmentDrawBinding.imgDraw.setImageDrawable(drawable);
                    FragmentDrawBinding fragmentDrawBinding2 = drawFragment.binding;
                    if (fragmentDrawBinding2 != null) {
                        fragmentDrawBinding2.imgColor.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(drawFragment.requireContext(), R.drawable.ic_erase));
                        // The color is sent before the size, and each send is skipped on its own
                        // when featureListener is null.
                        FeatureListener featureListener = drawFragment.featureListener;
                        if (featureListener != null) {
                            featureListener.setFeature(drawFragment.drawColor, "DRAW_COLOR");
                        }
                        FeatureListener featureListener2 = drawFragment.featureListener;
                        if (featureListener2 != null) {
                            featureListener2.setFeature(drawFragment.brushSize, "BRUSH_SIZE");
                            return;
                        }
                        return;
                    }
                    // Reached only when binding is null, so no feature is sent and the drawing
                    // flag stays set.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                int i4 = DrawFragment.NONE;
                Intrinsics.checkNotNullParameter(drawFragment, "this$0");
                DrawFragment.ToolListener toolListener2 = drawFragment.toolListener;
                if (toolListener2 != null) {
                    toolListener2.onUndoClicked();
                    return;
                }
                return;
            // Any index other than 0, 1 and 2 lands here, including negative values.
            default:
                int i5 = DrawFragment.NONE;
                Intrinsics.checkNotNullParameter(drawFragment, "this$0");
                DrawFragment.ToolListener toolListener3 = drawFragment.toolListener;
                if (toolListener3 != null) {
                    toolListener3.onDrawSelected();
                    return;
                }
                return;
        }
    }
}
