/*
 * Holds a reward state code and a URL; @Keep stops code shrinkers from removing or renaming the
 * class and its fields.
 */
package com.callevex.app.cp.enpty;

import androidx.annotation.Keep;

@Keep
public final class TelegramData  {
    @Keep
    private Integer telegramRewardState;
    @Keep
    private String telegramUrl;

    public final Integer getTelegramRewardState() {
        return this.telegramRewardState;
    }

    public final void setTelegramRewardState(Integer telegramRewardState) {
        this.telegramRewardState = telegramRewardState;
    }

    public final String getTelegramUrl() {
        return this.telegramUrl;
    }

    public final void setTelegramUrl(String telegramUrl) {
        this.telegramUrl = telegramUrl;
    }

    /**
     * True only for a non-null state equal to 0; the null check must come first, since unboxing a
     * null Integer would throw.
     */
    public final boolean loadShowOrHide() {
        return this.telegramRewardState != null && this.telegramRewardState == 0;
    }
}
