/*
 * Injection hook that BaseDialogCategoryView casts its view component to.
 */
package collage;

import com.velnonor.jallario.view.DialogCategoryView;

public interface DialogCategoryCallback {
  void inject(DialogCategoryView injectedDialogCategoryView);
}
