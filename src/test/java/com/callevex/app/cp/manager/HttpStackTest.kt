package com.callevex.app.cp.manager

import com.callevex.app.cp.AppHost
import com.callevex.app.cp.enpty.CpUserInfoData
import com.callevex.app.cp.room.DaoBase
import com.callevex.app.cp.room.enpty.TimeLogData
import com.callevex.app.cp.service.CpService
import com.callevex.app.cp.utils.LiveDataUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HttpStackTest {
    @Before
    fun setUp() {
        AppHost.start()
    }

    @Test
    fun initIsPostedEncryptedSavedAndLogged() {
        val done = CountDownLatch(1)
        var success: Boolean? = null
        UpDataManager.startServiceAppInfo { success = it; done.countDown() }
        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertEquals(true, success)

        val init = runBlocking { SpManager.loadInitData() }
        assertTrue(init!!.base!!.contains("/h5/"))
        assertEquals("7001", init.pubApp?.appKey)

        // LogInterceptorJson wrote the call to HttpLogDao.
        val logs = runBlocking(Dispatchers.IO) { DaoBase.getInstance().daoHttpLog().queryLogsBetween(0, Long.MAX_VALUE) }
        assertTrue(logs.any { it.url!!.endsWith("/init/v1") && it.errorCode == "200" })
    }

    @Test
    fun timeLogRowsAreReadBackByUser() {
        val dao = DaoBase.getInstance().timeLogDao()
        val rows = runBlocking(Dispatchers.IO) {
            dao.insertTimeLog(TimeLogData("1").apply { userId = "u1"; queryResult = "a" })
            dao.insertTimeLog(TimeLogData("2").apply { userId = "u1"; queryResult = "b" })
            dao.insertTimeLog(TimeLogData("3").apply { userId = "u2" })
            dao.findByUserId("u1")
        }
        assertEquals(listOf("2", "1"), rows.map { it.logId })
    }

    @Test
    fun status401LogsOut() {
        runBlocking { SpManager.setUserInfoData(CpUserInfoData().apply { setUid("10004") }) }
        LiveDataUtils.liveDataLogOut.value = null
        CpService.startServiceUpdateUserInfo()
        AppHost.await(LiveDataUtils.liveDataLogOut)
    }
}
