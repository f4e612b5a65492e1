/*
 * Supplies tab labels to a TabLayoutMediator by looking each tab's position up in titles, so the
 * list's order must match the pager's page order.
 */
package app.common;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

/**
 * Names the tabs of a pager: the tab at a position gets the title at the same index of titles.
 */
public final class TabLayoutCallback implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final Object owner;
    public final List<String> titles;

    public TabLayoutCallback(int kind, Object owner, List<String> titles) {
        this.kind = kind;
        this.owner = owner;
        this.titles = titles;
    }

    @Override
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // titles needs an entry for every page; a position past its end makes get throw
        // IndexOutOfBoundsException. The list is kept by reference, so later changes to it show in
        // tabs configured afterwards.
        tab.setText(this.titles.get(position));
    }
}
