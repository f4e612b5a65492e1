/*
 * Click handler for the other StickerDetailsFragment controls, chosen by tabIndex. 0 opens a
 * multi-select gallery picker whose result returns to onActivityResult as request 1. 1 selects
 * panel 4 and shows a "coming soon" toast. Any other value calls the callback's onCancel.
 */
package app.sticker2;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.photo_lab.collage_maker.R;

public final class StickerTabClickListener implements View.OnClickListener {

    public final StickerDetailsFragment fragment;

    public StickerTabClickListener(StickerDetailsFragment fragment, int tabIndex) {
        this.fragment = fragment;
        this.tabIndex = tabIndex;
    }

    public final int tabIndex;

    @Override
    public final void onClick(View view) {
        StickerDetailsFragment fragment = this.fragment;
        switch (tabIndex) {
            case 0: {
                fragment.setTabColor(fragment.initialPanel, R.color.white);
                fragment.binding.buttonPanel.setVisibility(View.GONE);
                // selectedPanel is set straight to 1 without selectPanel, so the add tab gets no
                // active tint. The other tabs are reset to drawableColor; panel 4 has no view, so
                // that call does nothing.
                fragment.selectedPanel = 1;
                fragment.setTabColor(3, R.color.drawableColor);
                fragment.setTabColor(4, R.color.drawableColor);
                fragment.setTabColor(2, R.color.drawableColor);
                ((TextView) fragment.binding.frameProperties).setEnabled(true);
                ((TextView) fragment.binding.frameProperties).setClickable(true);
                // onActivityResult forwards the picked images only in this mode.
                fragment.mode = "freestyle";
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                intent.setAction("android.intent.action.GET_CONTENT");
                fragment.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
                return;
            }
            case 1: {
                fragment.binding.buttonPanel.setVisibility(View.GONE);
                // Panel 4 has no tab view, so only selectedPanel changes; the toast shows only
                // when the panel was not already 4.
                if (!fragment.selectPanel(4)) {
                    Toast.makeText(fragment.componentContext, "coming soon...", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                StickerDetailsFragment.Callback callback = fragment.callback;
                if (callback != null) {
                    callback.onCancel();
                }
                return;
            }
        }
    }
}
