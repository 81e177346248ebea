package com.callevex.app.cp.room.enpty;

import androidx.annotation.Keep;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Keep
@Entity(tableName = "http_log_table")
public final class HttpLogData {
    @Keep
    @ColumnInfo(name = "logId")
    @PrimaryKey
    private long logId;

    @Keep
    @ColumnInfo(name = "url")
    private String url;

    @Keep
    @ColumnInfo(name = "errorCode")
    private String errorCode;

    @Keep
    @ColumnInfo(name = "content")
    private String content;

    public HttpLogData(long logId){
        this.logId = logId;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getErrorCode() {
        return this.errorCode;
    }

    public final long getLogId() {
        return this.logId;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public final void setLogId(long logId) {
        this.logId = logId;
    }

    public final void setUrl(String url) {
        this.url = url;
    }


}
