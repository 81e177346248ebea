/*
 * Supplies a fixed list of record-list fragments to a ViewPager through FragmentPagerAdapter. Page
 * i is fragments.get(i), and the page count is the list size.
 */
package net.youmi.overseas.android.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import net.youmi.overseas.android.ui.fragment.YoumiUserTaskRecordListFragment;

public class VpAdapter extends FragmentPagerAdapter {
    public final List<YoumiUserTaskRecordListFragment> fragments;

    public VpAdapter(@NonNull FragmentManager fm, List<YoumiUserTaskRecordListFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public final Fragment getItem(int position) {
        // Returns the same fragment instance each time, with positions mapped straight onto the
        // list.
        return fragments.get(position);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }
}
