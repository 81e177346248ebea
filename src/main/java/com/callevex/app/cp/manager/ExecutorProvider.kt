package com.callevex.app.cp.manager

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object ExecutorProvider : (()->ThreadPoolExecutor?) {
    override fun invoke(): ThreadPoolExecutor {
        // Each call makes a new pool. Extra threads start only after 10 tasks are queued. Up to 20
        // run plus 10 queue, and the 31st task goes to ExecutorRejectHandler.
        return ThreadPoolExecutor(
            1,
            20,
            0L,
            TimeUnit.MILLISECONDS,
            LinkedBlockingQueue(10),
            ExecutorRejectHandler()
        )
    }
}
