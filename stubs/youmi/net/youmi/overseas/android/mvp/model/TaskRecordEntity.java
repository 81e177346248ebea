// Stand-in for the YouMi SDK core: the wall server's entity, fields as its JSON names them.
package net.youmi.overseas.android.mvp.model;

public class TaskRecordEntity {
    private long oid;
    private int step;
    private String name, stepTitle, time, floatPoints;

    public long getOid() { return oid; }
    public int getStep() { return step; }
    public String getName() { return name; }
    public String getStepTitle() { return stepTitle; }
    public String getTime() { return time; }
    public String getFloatPoints() { return floatPoints; }
}
