// Stand-in for the YouMi SDK core: the wall server's entity, fields as its JSON names them.
package net.youmi.overseas.android.mvp.model;

import java.util.List;

public class TaskListEntity {
    private List<TaskEntity> taskEntityList;

    public List<TaskEntity> getTaskEntityList() { return taskEntityList; }
}
