/*
 * Click handler whose action number, fixed at construction, picks a behaviour: three numbers send
 * the share through the activity's shareToApp with a fixed app package name, and any other number
 * acts as a back press.
 */
package app.share;

import android.view.View;

import com.velnonor.jallario.screen.share.ShareActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ShareAppClickListener implements View.OnClickListener {
   public final int actionId;
   public final ShareActivity activity;

   public ShareAppClickListener(ShareActivity activity, int actionId) {
      this.actionId = actionId;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      ShareActivity activity = this.activity;
      // Values 0, 1 and 2 each select one target package, and every other value, including
      // negatives, reaches the default branch.
      switch (this.actionId) {
         case 0: {
            int requestCode = ShareActivity.requestCode;
            // Throws if the activity reference is null, before any sharing starts.
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.shareToApp("com.facebook.orca");
            return;
         }
         case 1: {
            int requestCode = ShareActivity.requestCode;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.shareToApp("com.google.android.gm");
            return;
         }
         case 2: {
            int requestCode = ShareActivity.requestCode;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.shareToApp("com.whatsapp");
            return;
         }
         default: {
            int requestCode = ShareActivity.requestCode;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.onBackPressed();
            return;
         }
      }
   }
}
