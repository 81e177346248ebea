/*
 * Queues a TimeLogData row for insertion into the Room time-log table on the IO dispatcher. The
 * call returns at once, before the row is written. Before each insert it calls deleteOldestLogs
 * once the stored count exceeds 24*60*60 rows.
 */
package com.callevex.app.cp.time.utils

import com.callevex.app.cp.room.DaoBase
import com.callevex.app.cp.room.enpty.TimeLogData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

 fun TimeLogData.saveCache()
{
    GlobalScope.launch {
        withContext(Dispatchers.IO) {
            val countLogs = DaoBase.getInstance().timeLogDao().countLogs()
            // A null count is treated as zero, so no pruning happens.
            if ((countLogs?:0) >24*60*60) { //缓存 个数日志
                DaoBase.getInstance().timeLogDao().deleteOldestLogs()
            }
            DaoBase.getInstance().timeLogDao().insertTimeLog(this@saveCache)
        }
    }
}
