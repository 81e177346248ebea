// Stand-in for com.xq.dialoglogshow's HttpLogData (one HTTP call as the in-app log overlay lists
// it; no registry serves the library).
package com.xq.dialoglogshow.entity;

public class HttpLogData extends BaseShowData {
    private final String url;
    private final long time;
    private final String code;

    /**
     * time is the call's time in milliseconds and code its error code. The last three (extra text,
     * expanded flag, row type) belong to the library's own list rows; the stand-in does not use
     * them.
     */
    public HttpLogData(String url, long time, String content, String code,
                       String extra, boolean expanded, int viewType) {
        this.url = url;
        this.time = time;
        this.code = code;
        setContent(content);
    }

    public String getUrl() {
        return url;
    }

    public long getTime() {
        return time;
    }

    public String getCode() {
        return code;
    }
}
