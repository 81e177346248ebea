// Stand-in for the YouMi SDK core: the wall server's entity, fields as its JSON names them.
package net.youmi.overseas.android.mvp.model;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailEntity {
    private long oid;
    private int currentStep;
    private String name, icon, totPayout, packageName, lastClickTime;
    private List<TaskStep> taskStepList;

    public long getOid() { return oid; }
    public String getLastClickTime() { return lastClickTime; }
    public int getCurrentStep() { return currentStep; }
    public String getName() { return name; }
    public String getIcon() { return icon; }
    public String getTotPayout() { return totPayout; }
    public String getPackageName() { return packageName; }
    public List<TaskStep> getTaskStepList() {
        return taskStepList != null ? taskStepList : (taskStepList = new ArrayList<>());
    }

    public static class TaskStep {
        private long id, remainClickInterval;
        private int step, recordStatus, payoutType, experienceDuration;
        private String title, payout, description, actionLink, actionLinkAndroid;

        public long getId() { return id; }
        public int getPayoutType() { return payoutType; }
        public long getRemainClickInterval() { return remainClickInterval; }
        public String getActionLink() { return actionLink; }
        public String getActionLinkAndroid() { return actionLinkAndroid; }
        public int getExperienceDuration() { return experienceDuration; }

        public int getStep() { return step; }
        public int getRecordStatus() { return recordStatus; }
        public String getTitle() { return title; }
        public String getPayout() { return payout; }
        public String getDescription() { return description; }
    }
}
