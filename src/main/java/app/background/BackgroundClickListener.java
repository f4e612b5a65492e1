/*
 * Click handler for BackgroundDetailsFragment buttons. Action 0 opens the system image picker,
 * action 1 shows the fragment's backgroundFragment, and any other value closes the screen through
 * its closingListener. Each branch sets a mode number on the fragment after acting.
 */
package app.background;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

public final class BackgroundClickListener implements View.OnClickListener{
    public final int action;
    public final BackgroundDetailsFragment fragment;

    // action tells which of the fragment's buttons this listener serves
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                fragment.updateTabHighlight(fragment.mBackground);
                // Request code 123 comes back with the picker's result, so any handler that
                // matches on it must use the same number.
                fragment.startActivityForResult(intent, 123);

                fragment.setMode(2
                );
                return;
            }
            case 1: {
                fragment.showFragment(fragment.backgroundFragment);
                fragment.setMode(6
                );
                return;
            }
            default: {
                fragment.closingListener.closeFragment();
                return;
            }
        }
    }

    public BackgroundClickListener(BackgroundDetailsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
