/*
 * Member-injection contract for the share screen; HiltShareActivity casts its generated component
 * to it in onCreate.
 */
package app.share;

import com.velnonor.jallario.screen.share.ShareActivity;

public interface ShareActivityInjector {
   void inject(ShareActivity activity);
}
