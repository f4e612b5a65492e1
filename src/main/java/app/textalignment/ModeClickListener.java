/*
 * Click handler shared by the text alignment buttons, with mode choosing which alignment a click
 * applies. A click stores the alignment on the fragment, persists it in shared preferences, tells
 * the feature listener if one is set, and then refreshes the highlighted button.
 */
package app.textalignment;

import android.text.Layout;
import android.view.View;

import com.velnonor.jallario.interfaces.FeatureListener;

public final class ModeClickListener implements View.OnClickListener {
   // 0 aligns the text to the start, any other value to the end
   public final int mode;
   public final TextAlignmentFragment owner;

   public ModeClickListener(TextAlignmentFragment owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
      case 0:
         TextAlignmentFragment fragment = this.owner;
         // The stored code is 1 for start alignment and 3 for end alignment; the same code goes to
         // preferences so both stay in step.
         fragment.currentAlignment = 1;
         fragment.getDefaultSharedPref().setTextAlignment(1);
         FeatureListener listener = fragment.featureListener;
         if (listener != null) {
            listener.onFeatureChanged(Layout.Alignment.ALIGN_NORMAL, "TEXT_ALIGNMENT");
         }

         fragment.highlightAlignment();
         break;
      default:
         fragment = this.owner;
         fragment.currentAlignment = 3;
         fragment.getDefaultSharedPref().setTextAlignment(3);
         listener = fragment.featureListener;
         if (listener != null) {
            listener.onFeatureChanged(Layout.Alignment.ALIGN_OPPOSITE, "TEXT_ALIGNMENT");
         }

         fragment.highlightAlignment();
      }
   }
}
