/*
 * Orders tasks by priority from highest to lowest, treating a missing priority as zero.
 */
package com.callevex.app.cp.utils

import dialogtask.TaskInfo

class DescendingTaskComparator : Comparator<TaskInfo> {
    override fun compare(task1: TaskInfo, task2: TaskInfo): Int {
        // 实现降序排序的比较规则
        val level1 = -(task1.priority ?: 0L)
        val level2 = -(task2.priority ?: 0L)
        return level1.compareTo(level2)
    }
}
