/*
 * EditorBaseActivity casts its generated component to this injection entry point before calling
 * inject.
 */
package app.collage.tasks;

import com.velnonor.jallario.screen.editor.EditorActivity;

public interface EditorInjector {
    void inject(EditorActivity activity);
}
