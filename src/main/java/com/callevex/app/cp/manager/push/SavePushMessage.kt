/*
 * Saves each incoming push map as a Gson JSON row stamped with the current time, then asks the DAO
 * to delete old rows once the total goes above 1000.
 */
package com.callevex.app.cp.manager.push

import com.google.gson.Gson
import com.callevex.app.cp.room.DaoBase
import com.callevex.app.cp.room.enpty.LuckyPushData

/**
 * 存储所有 订阅消息
 */


internal suspend fun savePushMessage(map: Map<String?, String?>?) {
    try {
        if (map == null || map.isEmpty()) return
        val creatTime = System.currentTimeMillis()
        val pushDao = DaoBase.getInstance().daoPush()
        val info = LuckyPushData(creatTime)
        info.content = Gson().toJson(map)
        pushDao.insertPush(info)
        // 超过 1000 条记录则删除旧记录
        val count = DaoBase.getInstance().daoPush().countPushes()
        // A null count is treated as 0. A count of 1001 triggers deleteOldPushes, while exactly
        // 1000 does not, and the DAO decides which rows are removed.
        if ((count ?: 0L) > 1000L) {
            DaoBase.getInstance().daoPush().deleteOldPushes()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

}
