/*
 * Click handler for the two panel tabs of StickerDetailsFragment: tabIndex 0 selects panel 3 and
 * shows the hue fragment, and any other value selects panel 2 and shows the opacity fragment.
 */
package app.sticker2;

import android.view.View;

import app.stickerhue.StickerHueFragment;
import app.sticker.opacity.StickerOpacityFragment;

public final class StickerPanelClickListener implements View.OnClickListener {

    public final StickerDetailsFragment fragment;

    public StickerPanelClickListener(StickerDetailsFragment fragment, int tabIndex) {
        this.fragment = fragment;
        this.tabIndex = tabIndex;
    }

    public final int tabIndex;

    @Override
    public final void onClick(View view) {
        StickerDetailsFragment fragment = this.fragment;
        switch (tabIndex) {
            case 0: {
                // selectPanel returns true when the panel is already selected, so a repeat tap
                // does not replace the fragment again.
                if (!fragment.selectPanel(3)) {
                    StickerHueFragment hueFragment = fragment.hueFragment;
                    fragment.showPanel(hueFragment);
                }
                return;
            }
            default: {
                if (!fragment.selectPanel(2)) {
                    StickerOpacityFragment opacityFragment = fragment.opacityFragment;
                    fragment.showPanel(opacityFragment);
                }
                return;
            }
        }
    }
}
