/*
 * A Runnable that calls FullViewHttpLog.refreshLog on the target view. Mode 0, mode 1 and every
 * other value all end in that same single call.
 */
package com.callevex.app.cp.view;

public final class FullViewHttpLogTask implements Runnable {
    public final int mode;
    public final FullViewHttpLog target;

    public FullViewHttpLogTask(FullViewHttpLog fullViewHttpLog, int mode) {
        this.mode = mode;
        this.target = fullViewHttpLog;
    }

    @Override
    public final void run() {
        int currentMode = this.mode;
        FullViewHttpLog view = this.target;
        switch (currentMode) {
            case 0:
            default:
                FullViewHttpLog.refreshLog(view);
                // Without this break, modes 0 and default would fall into case 1 and refresh
                // twice.
                break;
            case 1:
                FullViewHttpLog.refreshLog(view);
        }
    }
}
