/*
 * Glide target that shows a loaded image in a CategoryChildView.
 */
package collage;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.velnonor.jallario.view.CategoryChildView;

/**
 * Puts the loaded bitmap into the view's backgroundImage. The empty onLoadCleared override leaves the current
 * image unchanged.
 */
public final class CategoryChildPreviewTarget extends com.bumptech.glide.request.target.CustomTarget {
  public final CategoryChildView view;

  public CategoryChildPreviewTarget(CategoryChildView categoryChildView) {
    this.view = categoryChildView;
  }

  public void onResourceReady(Object obj, com.bumptech.glide.request.transition.Transition transition) {
    // The request must deliver a Bitmap, because any other resource type makes this cast throw
    // ClassCastException.
    Bitmap bitmap = (Bitmap) obj;
    ImageView backgroundImage = this.view.backgroundImage;

    // If backgroundImage was never assigned, the Kotlin helper throws
    // UninitializedPropertyAccessException naming the property. The throw null after it is never
    // reached and only ends the branch for the compiler.
    if (backgroundImage == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("backgroundImage");
      throw null;
    }
    backgroundImage.setImageBitmap(bitmap);

  }

  public void onLoadCleared(Drawable drawable) {
  }
}
