// Stand-in for com.xq.dialoglogshow's PushData (one received push as the in-app log overlay lists
// it; no registry serves the library).
package com.xq.dialoglogshow.entity;

public class PushData extends BaseShowData {
    private final long time;

    /** time is when the push was stored, in milliseconds. */
    public PushData(long time, String content) {
        this.time = time;
        setContent(content);
    }

    public long getTime() {
        return time;
    }
}
