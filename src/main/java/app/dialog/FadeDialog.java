/*
 * Plain Dialog set up with no title bar, a transparent window background so only the layout draws,
 * a fade window animation, and no cancel on outside taps.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import com.photo_lab.collage_maker.R;

public final class FadeDialog extends Dialog {
    public FadeDialog(Context context, int layoutID) {
        super(context);
        // requestWindowFeature must come before setContentView, so the layout is applied as the
        // last step of the constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            window.setBackgroundDrawable(colorDrawable);
        }
        Window window2 = getWindow();
        WindowManager.LayoutParams layoutParams = window2 != null ? window2.getAttributes() : null;
        if (layoutParams != null) {
            layoutParams.windowAnimations = R.style.DialogFadeAnimation;
        }
        setCanceledOnTouchOutside(false);
        setContentView(layoutID);
    }
}
