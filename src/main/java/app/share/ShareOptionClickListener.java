/*
 * Click handler for the share screen's option buttons, with the action number chosen at
 * construction: a debounced share of the saved image file, two shares through shareToApp, opening
 * StartActivity, or a storage permission request whose answer flows through
 * PermissionResultHandler into SaveThumbnailCallback.
 */
package app.share;

import android.os.SystemClock;
import android.view.View;

import com.velnonor.jallario.screen.share.ShareActivity;
import com.velnonor.jallario.screen.start.StartActivity;

import app.collage.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import app.collage.layout.BindingUtils;

import app.collage.canvas.CanvasUtils;

public final class ShareOptionClickListener implements View.OnClickListener {
   public final int actionId;
   public final ShareActivity activity;

   public ShareOptionClickListener(ShareActivity activity, int actionId) {
      this.actionId = actionId;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      ShareActivity activity = this.activity;
      switch (this.actionId) {
         case 0: {
            int requestCode = ShareActivity.requestCode;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // Ignore a click that comes within 500 ms of the last accepted one
            int tooSoon;
            // The last-click stamp is a static field on AppUtils, so this window is shared with
            // any other code that uses it. For example, if a click was accepted at 10,000 ms, a
            // click at 10,300 gives 300 < 500 and is dropped without moving the stamp, while a
            // click at 10,600 is accepted and becomes the new stamp.
            if (SystemClock.elapsedRealtime() - AppUtils.lastClickTime < 500L) {
               tooSoon = 1;
            } else {
               AppUtils.lastClickTime = SystemClock.elapsedRealtime();
               tooSoon = 0;
            }
            if (tooSoon == 0) {
               String imagePath = activity.imagePath;
               // Without a saved image path the accepted click does nothing, but the stamp has
               // already been updated.
               if (imagePath != null) {
                  AppUtils.shareImage(activity, imagePath, "com.photo_lab.collage_maker");
               }
            }
            return;
         }
         case 1: {
            int requestCode = ShareActivity.requestCode;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.shareToApp("com.facebook.katana");
            return;
         }
         case 2: {
            int requestCode = ShareActivity.requestCode;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.shareToApp("com.instagram.android");
            return;
         }
         case 3: {
            int requestCode = ShareActivity.requestCode;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            CanvasUtils.openActivity(activity, StartActivity.class);
            return;
         }
         // Any value outside 0 to 3 requests storage permission, and saving happens only after the
         // result arrives.
         default: {
            int requestCode = ShareActivity.requestCode;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            SaveThumbnailCallback callback = new SaveThumbnailCallback(activity);
            BindingUtils.requestStoragePermissions(activity, new PermissionResultHandler(callback));
            return;
         }
      }
   }
}
