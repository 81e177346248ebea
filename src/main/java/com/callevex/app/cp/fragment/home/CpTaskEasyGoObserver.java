/*
 * Lifecycle observer that reads CpTaskFragmentEasyGo's default position on each change.
 */
package com.callevex.app.cp.fragment.home;

import androidx.lifecycle.Observer;

public final class CpTaskEasyGoObserver implements Observer {

    @Override
    public final void onChanged(Object value) {
        int index = CpTaskFragmentEasyGo.defaultPosition;
    }
}
