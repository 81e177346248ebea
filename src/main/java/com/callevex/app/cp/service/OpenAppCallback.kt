package com.callevex.app.cp.service

import com.callevex.app.base.http.postCall
import com.callevex.app.cp.enpty.ReturnData
import com.callevex.app.cp.room.DaoBase
import com.callevex.app.cp.time.TimeManager
import com.callevex.app.cp.utils.loadJSONObject
import com.callevex.app.cp.utils.loadRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**
 * TimeManager found play time of the task's app: reports once that the offer app was opened and
 * records it (reportOpenOfferApp) so it is not sent again.
 */
class OpenAppCallback(private val holder: ServiceScopeHolder) : (String, String, String, String) -> Unit {
    override fun invoke(offerId: String, userId: String, tid: String, packageNames: String) {
        holder.scope.launch(Dispatchers.IO) {
            val json = loadJSONObject().put("oid", offerId).put("tid", tid).put("pkg", packageNames)
            val result = postCall("$SERVICE_BASE/openApp/v1", loadRequestBody(json), ReturnData::class.java)
            // Under TimeManager's lock: the query that called this writes its whole record when it ends.
            if (result.success) TimeManager.instance.mutex.withLock {
                val dao = DaoBase.getInstance().timeTaskDao()
                val item = dao.findByOfferUserTid(offerId, userId, tid) ?: return@launch
                item.reportOpenOfferApp = true
                dao.updateTime(item)
            }
        }
    }
}
