/*
 * Lifecycle observer whose branch is fixed at construction: tab type 0 reads the fake task
 * fragment's default position, and any other type reads the high task fragment's default index.
 */
package com.callevex.app.cp.fragment.fake;

import androidx.lifecycle.Observer;

import com.callevex.app.cp.fragment.home.CpTaskFragmentHigh;

public final class FakeOrHighTaskObserver implements Observer {

    public final int tabType;

    public FakeOrHighTaskObserver(int type) {
        this.tabType = type;
    }

    @Override
    public final void onChanged(Object value) {
        switch (tabType) {
            case 0:
                int position = CpFakeTaskFragment.DEFAULT_POSITION;
                break;
            default:
                int index = CpTaskFragmentHigh.defaultIndex;
        }
    }
}
