/*
 * Shows the splash layout with no window title, but only after checking that the layout holds both
 * required child views, then schedules a DelayedRunnable to run on the main looper two seconds
 * later. onCreate inflates the layout without a parent, looks up the TextView and the ImageView by
 * id, and sets the layout as content only when both are found. If either is absent, it throws
 * instead.
 */
package com.velnonor.jallario.screen.splash;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.photo_lab.collage_maker.R;

import app.base.BaseActivity;

import tasks.DelayedRunnable;

import app.collage.layout.BindingUtils;

public final class SplashScreenActivity extends BaseActivity {

    public static final int initialFlag;

    static {
        initialFlag = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of the content being set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = getLayoutInflater().inflate(R.layout.activity_splash_screen, null, false);
        // missingId tracks which lookup is running, so the thrown message names the first id not
        // found: icLogoApp if the TextView is absent, img_logo if only the ImageView is.
        int missingId = R.id.icLogoApp;
        if (((TextView) BindingUtils.findChildById(inflate, R.id.icLogoApp)) != null) {
            missingId = R.id.img_logo;
            if (((ImageView) BindingUtils.findChildById(inflate, R.id.img_logo)) != null) {
                setContentView((ConstraintLayout) inflate);
                Intrinsics.checkNotNullExpressionValue(AnimationUtils.loadAnimation(this, R.anim.animation_top), "loadAnimation(this,R.anim.animation_top)");
                Intrinsics.checkNotNullExpressionValue(AnimationUtils.loadAnimation(this, R.anim.amimation_bottom), "loadAnimation(this,R.anim.amimation_bottom)");
                // The 2000L delay is in milliseconds, and posting through a Handler on the main
                // looper runs the task on the UI thread.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(3, this), 2000L);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
