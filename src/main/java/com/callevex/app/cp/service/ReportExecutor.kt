package com.callevex.app.cp.service

import com.callevex.app.base.http.postCall
import com.callevex.app.cp.enpty.ReturnData
import com.callevex.app.cp.time.TimeConfig
import com.callevex.app.cp.time.TimeResult
import com.callevex.app.cp.utils.loadJSONObject
import com.callevex.app.cp.utils.loadRequestBody
import kotlinx.coroutines.runBlocking
import org.json.JSONArray

/**
 * Reports the steps whose play time is met. TimeManager fills TimeConfig as: date = userId,
 * startTime = offerId, timezone = tid, hours = step numbers, endTime = package name. It calls this
 * from its own worker coroutine and waits for the answer.
 */
object ReportExecutor : (Long, TimeConfig) -> TimeResult {
    override fun invoke(time: Long, config: TimeConfig): TimeResult = runBlocking {
        val json = loadJSONObject()
            .put("uid", config.date)
            .put("oid", config.startTime)
            .put("tid", config.timezone)
            .put("steps", JSONArray(config.hours ?: emptyList<Int>()))
            .put("pkg", config.endTime)
            .put("time", time)
        val result = postCall("$SERVICE_BASE/timeReport/v1", loadRequestBody(json), ReturnData::class.java)
        TimeResult(result.success, if (result.success) "上报成功" else "上报失败：${result.error?.message}")
    }
}
