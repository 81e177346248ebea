// Stand-in for the YouMi SDK core: the wall server's entity, fields as its JSON names them.
package net.youmi.overseas.android.mvp.model;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailEntity {
    private long oid, lastClickTime;
    private int currentStep;
    private String name, icon, totPayout, packageName;
    private List<TaskStep> taskStepList;

    public long getOid() { return oid; }
    public long getLastClickTime() { return lastClickTime; }
    public int getCurrentStep() { return currentStep; }
    public String getName() { return name; }
    public String getIcon() { return icon; }
    public String getTotPayout() { return totPayout; }
    public String getPackageName() { return packageName; }
    public List<TaskStep> getTaskStepList() {
        return taskStepList != null ? taskStepList : (taskStepList = new ArrayList<>());
    }

    public static class TaskStep {
        private int step, recordStatus;
        private String title, payout, description;

        public int getStep() { return step; }
        public int getRecordStatus() { return recordStatus; }
        public String getTitle() { return title; }
        public String getPayout() { return payout; }
        public String getDescription() { return description; }
    }
}
