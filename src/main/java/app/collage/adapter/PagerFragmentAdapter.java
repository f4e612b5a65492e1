/*
 * Backs a ViewPager2 with a fixed array of fragments: the page count is the array length, and page
 * i is the fragment at index i.
 */
package app.collage.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class PagerFragmentAdapter extends FragmentStateAdapter {

    public final Fragment[] fragments;

    @Override
    public int getItemCount() {
        return this.fragments.length;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // An index outside the array throws ArrayIndexOutOfBoundsException; the pager asks only
        // for positions below getItemCount.
        Fragment fragment = this.fragments[position];
        return fragment;
    }


    public PagerFragmentAdapter(@NonNull FragmentActivity fragmentActivity, Fragment[] fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }
}
