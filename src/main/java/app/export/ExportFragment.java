/*
 * A plain Fragment with no behaviour of its own; adapter stays null until the injector fills it.
 */
package app.export;

import androidx.fragment.app.Fragment;

import app.collage.adapter.StickerAdapter;

/**
 * The fragment ApplicationComponent's injectExportFragment fills: its one injected field is the
 * application-wide StickerAdapter.
 */
public final class ExportFragment extends Fragment {
    public StickerAdapter adapter;
}
