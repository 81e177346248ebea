// Stand-in for com.xq.dialoglogshow's BaseShowData (one row of the in-app log overlay; no registry
// serves the library): the text the row shows.
package com.xq.dialoglogshow.entity;

public class BaseShowData {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
