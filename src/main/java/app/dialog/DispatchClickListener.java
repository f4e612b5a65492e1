/*
 * One click listener class serves five unrelated targets, and kind decides how target and argument
 * are cast and which callback runs. Kind 0 confirms the exit dialog. Kinds 1, 2 and 3 hand a path
 * string to the listener of a background, effect or gradient view. Every other kind is the sticker
 * case, where the roles swap: target is the path and argument is the sticker view.
 */
package app.dialog;

import android.util.Log;
import android.view.View;

import com.velnonor.jallario.view.BackGroundImageView;
import com.velnonor.jallario.view.EffectView;
import com.velnonor.jallario.view.GradientColorView;
import com.velnonor.jallario.view.StickerItemView;

public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public final Object argument;

    public DispatchClickListener(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj = this.target;
        Object obj2 = this.argument;
        // The casts happen only at click time. If the constructor was given a kind that does not
        // match the object types, the first tap fails with ClassCastException, not construction.
        switch (kind) {
            case 0:
                ExitDialogFragment.onExitConfirmed((ExitDialogFragment) obj, (FadeDialog) obj2, view);
                return;
            case 1: {
                BackGroundImageView backGroundImageView = (BackGroundImageView) obj;
                String gradientPath = (String) obj2;
                // The listener is read when the click happens, so a listener set after this object
                // was attached is still used; a null listener turns the click into a no-op.
                BackGroundImageView.GradientListener backgroundListener = backGroundImageView.listener;
                if (backgroundListener != null) {
                    backgroundListener.onGradientSelected(gradientPath);
                }
                return;
            }
            case 2: {
                EffectView effectView = (EffectView) obj;
                String effectPath = (String) obj2;
                EffectView.EffectClickListener effectListener = effectView.listener;
                if (effectListener != null) {
                    effectListener.onEffectClick(effectPath);
                }
                return;
            }
            case 3: {
                GradientColorView gradientColorView = (GradientColorView) obj;
                String gradientPath = (String) obj2;
                GradientColorView.GradientListener gradientListener = gradientColorView.listener;
                if (gradientListener != null) {
                    gradientListener.onGradientSelected(gradientPath);
                }
                return;
            }
            default: {
                String stickerPath = (String) obj;
                StickerItemView stickerItemView = (StickerItemView) obj2;
                // concat throws NullPointerException for a null path before any listener is
                // reached.
                Log.d("_StickerList", "setSticker: ".concat(stickerPath));
                StickerItemView.StickerListener stickerListener = stickerItemView.listener;
                if (stickerListener != null) {
                    stickerListener.onStickerSelected(stickerPath);
                }
                return;
            }
        }
    }
}
