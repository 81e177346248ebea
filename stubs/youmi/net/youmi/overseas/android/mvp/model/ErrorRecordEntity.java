// Stand-in for the YouMi SDK core: the wall server's entity, fields as its JSON names them.
package net.youmi.overseas.android.mvp.model;

public class ErrorRecordEntity {
    public final long aid, uid;
    public final String code, event_type, event_content;

    public ErrorRecordEntity(long aid, long uid, String code, String eventType, String eventContent) {
        this.aid = aid;
        this.uid = uid;
        this.code = code;
        this.event_type = eventType;
        this.event_content = eventContent;
    }
}
