/*
 * Receives the Adjust device identifier once it is read, logs it at debug level, and stores it on
 * the AdjustManager singleton captured at construction.
 */
package com.callevex.app.cp.manager.event;

import com.adjust.sdk.OnAdidReadListener;

import logging.AppLog;

public final class AdjustAdidListener implements OnAdidReadListener {

    public final AdjustManager adidHolder;

    public AdjustAdidListener() {
        this.adidHolder = AdjustManager.INSTANCE;
    }

    @Override
    public final void onAdidRead(String adid) {
        AppLog.debug("Adjust getAdid:" + adid);
        this.adidHolder.setAdid(adid);
    }
}
