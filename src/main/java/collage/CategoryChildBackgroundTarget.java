package collage;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.velnonor.jallario.view.CategoryChildView;

/**
 * Puts the loaded bitmap into the view's background image. The empty i override leaves the current
 * image in place.
 */
public final class CategoryChildBackgroundTarget extends w1.c_2 {
  public final CategoryChildView view;

  public CategoryChildBackgroundTarget(CategoryChildView categoryChildView) {
    this.view = categoryChildView;
  }

  public void g(Object obj, x1.f transition) {
    // The loaded object must be a Bitmap, or the cast fails.
    Bitmap bitmap = (Bitmap) obj;
    ImageView backgroundImage = this.view.backgroundImage;

    // A missing backgroundImage ends in a throw rather than a silent skip.
    if (backgroundImage == null) {
      a9.i_2.i("backgroundImage");
      throw null;
    }
    backgroundImage.setImageBitmap(bitmap);

  }

  public void i(Drawable drawable) {
  }
}
