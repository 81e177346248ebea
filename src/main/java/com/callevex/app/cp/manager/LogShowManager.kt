/*
 * Supplies the data shown by a log-viewing dialog by implementing its loading callback, reading
 * from DataStore keys, saved user data, Room tables and cached store snapshots. Each loader wraps
 * the source records in the dialog's entity types and returns a new list. Loaders that read
 * suspending sources block the calling thread with runBlocking until the reads finish, while the
 * HTTP log query runs directly on the caller.
 */
package com.callevex.app.cp.manager

import com.google.gson.Gson
import com.callevex.app.base.datacache.getDataStoreKeyAll
import com.callevex.app.base.topfun.formatTimestamp
import com.callevex.app.cp.room.DaoBase
import com.xq.dialoglogshow.IShowLoadDataCallback
import com.xq.dialoglogshow.entity.BaseShowData
import com.xq.dialoglogshow.entity.HttpLogData
import com.xq.dialoglogshow.entity.PushData
import datastore.DataStoreProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

object LogShowManager : IShowLoadDataCallback {
    override fun loadAllData(): String {
        return ""
    }

    override fun loadKeyValue(): ArrayList<BaseShowData> {
        return runBlocking {
            val data = ArrayList<BaseShowData>()
            // Each key string from getDataStoreKeyAll becomes one entry; a null result gives an
            // empty list.
            getDataStoreKeyAll(AppManager.getContext())?.forEach {
                val baseShowData = BaseShowData()
                baseShowData.content = it
                data.add(baseShowData)
            }
            data
        }
    }

    override fun loadUserInfo(): ArrayList<BaseShowData> {
        return runBlocking {
            val data = ArrayList<BaseShowData>()
            // At most one entry: the whole saved user object serialized to JSON, or none when
            // nothing is saved.
            SpManager.loadUserData()?.let {
                val baseShowData = BaseShowData()
                baseShowData.content = Gson().toJson(it)
                data.add(baseShowData)
            }
            data
        }
    }

    override fun loadHttpLog(startTime: Long, endTime: Long): ArrayList<HttpLogData> {
        val data = ArrayList<HttpLogData>()
        DaoBase.getInstance().daoHttpLog().queryLogsBetween(startTime, endTime)?.forEach {
            val httpLogData =
                HttpLogData(it.url, it.logId, it.content, it.errorCode, null, false, 0)
            data.add(httpLogData)
        }
        return data
    }

    override fun loadRestData(): ArrayList<BaseShowData> {
        return runBlocking {
            val data = ArrayList<BaseShowData>()
            // first() takes the current snapshot of each store and stops collecting, so the block
            // returns instead of waiting for later emissions.
            val cpInitData = DataStoreProvider.cpInitStore(AppManager.getContext()).data.first()
            data.add(BaseShowData().apply {
                content = Gson().toJson(cpInitData)
            })
            val packageInfoData =
                DataStoreProvider.cachedPackageStore(AppManager.getContext()).data.first()
            data.add(BaseShowData().apply {
                // A label key is put into the snapshot before it is turned into text, so the shown
                // entry says which store it came from; a null snapshot still adds an entry with
                // null content.
                packageInfoData?.put("a名称", "当前缓存的包名")
                content = packageInfoData?.toString()
            })
            val pushInfoData =
                DataStoreProvider.reportedPackageStore(AppManager.getContext()).data.first()
            data.add(BaseShowData().apply {
                pushInfoData?.put("a名称", "上报的包名")
                content = pushInfoData?.toString()
            })
            data
        }
    }

    override fun loadPush(): ArrayList<PushData> {
        return runBlocking {
            val data = ArrayList<PushData>()
            DaoBase.getInstance().daoPush().queryAllPushes()?.forEach {
                data.add(
                    PushData(
                        it.logId,
                            JSONObject(it.content).apply {
                                // The logId is used as a timestamp: it is formatted into a "_date"
                                // field added to the stored JSON. Content that is not valid JSON
                                // makes JSONObject throw, which ends the whole load.
                                put("_date", formatTimestamp(it.logId))
                            }.toString()
                    )
                )
            }
            data
        }
    }

}
