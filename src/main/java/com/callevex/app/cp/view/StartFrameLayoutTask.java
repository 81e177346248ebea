/*
 * A Runnable that calls StartFrameLayout.bindViewPager on the target layout. Mode 0, mode 1 and
 * any other value all make that same single call.
 */
package com.callevex.app.cp.view;

public final class StartFrameLayoutTask implements Runnable {
    public final int mode;
    public final StartFrameLayout target;

    public StartFrameLayoutTask (StartFrameLayout startFrameLayout, int mode) {
        this.mode = mode;
        this.target = startFrameLayout;
    }

    @Override
    public final void run() {
        int currentMode = this.mode;
        StartFrameLayout layout = this.target;
        switch (currentMode) {
            case 0 :
            default:
                StartFrameLayout.bindViewPager(layout);
                // The break stops modes 0 and default from falling into case 1 and binding twice.
                break;
            case 1 :
                StartFrameLayout.bindViewPager(layout);
        }
    }
}
