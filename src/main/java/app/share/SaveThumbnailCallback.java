/*
 * Acts on a storage permission result: when it is granted, the activity's current bitmap is
 * written to the gallery and a short confirmation is shown; when it is refused, an error dialog is
 * shown instead.
 */
package app.share;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.app.AlertDialog;

import com.velnonor.jallario.screen.share.ShareActivity;

import app.collage.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.collage.canvas.CanvasUtils;

public final class SaveThumbnailCallback extends Lambda implements Function1 {
   public final ShareActivity activity;

   public SaveThumbnailCallback(ShareActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object result) {
      boolean granted = (Boolean) result;
      ShareActivity activity = this.activity;
      if(granted) {
         Bitmap bitmap = activity.bitmap;
         // When the bitmap is null nothing is written and no message is shown.
         if(bitmap != null) {
            Context applicationContext = activity.getApplicationContext();
            // Throws if the activity returns a null application context, before anything is saved.
            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
            AppUtils.saveBitmapToGallery(applicationContext, bitmap);
            CanvasUtils.showToast(activity, "Image Saved!");
         }
      } else {
         // In the denied branch nothing is saved, and the dialog's OK button has no listener, so
         // it only closes the dialog.
         AlertDialog.Builder builder = new AlertDialog.Builder(activity);
         builder.setTitle("Permission error.");
         builder.setMessage("Without storage permission its not possible to save thumbnail in storage.");
         builder.setPositiveButton("OK", null);
         builder.create().show();
      }

      // Unit is returned in both branches because Function1 requires an object result.
      return Unit.INSTANCE;
   }
}
