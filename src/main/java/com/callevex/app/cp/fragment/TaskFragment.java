/*
 * Contract for switching to a position, with a refresh flag, and for supplying a top View.
 */
package com.callevex.app.cp.fragment;

import android.view.View;

public interface TaskFragment {

    void changeFragment(int position, boolean refresh);

    View loadTaskTopView();

}
