// Stand-in for the YouMi SDK core: the wall server's entity, fields as its JSON names them.
package net.youmi.overseas.android.mvp.model;

public class TaskEntity {
    private long id;
    private String name, icon, payout, conversionFlow;
    private int recordStatus;

    public long getId() { return id; }
    public String getName() { return name; }
    public String getIcon() { return icon; }
    public String getPayout() { return payout; }
    public String getConversionFlow() { return conversionFlow; }
    public int getRecordStatus() { return recordStatus; }
}
