package app.common;

import androidx.fragment.app.Fragment;

/**
 * A panel with no content, shown in the panel container when no feature panel is open.
 */
public final class EmptyFragment extends Fragment {
}
