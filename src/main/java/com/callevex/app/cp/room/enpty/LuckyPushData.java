package com.callevex.app.cp.room.enpty;

import androidx.annotation.Keep;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Keep
@Entity(tableName = "push_table")
public final class LuckyPushData {
    @Keep
    @ColumnInfo(name = "logId")
    @PrimaryKey
    private long logId;

    @Keep
    @ColumnInfo(name = "content")
    private String content;

    public LuckyPushData(long logId){
        this.logId = logId;
    }

    public final String getContent() {
        return this.content;
    }

    public final long getLogId() {
        return this.logId;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setLogId(long logId) {
        this.logId = logId;
    }


}
