/*
 * Lifecycle observer that reads CpTaskFragment's default index on each change.
 */
package com.callevex.app.cp.fragment.home;

import androidx.lifecycle.Observer;

public final class CpTaskFragmentObserver implements Observer {

    @Override
    public final void onChanged(Object value) {
        int index = CpTaskFragment.DEFAULT_INDEX;
    }
}
