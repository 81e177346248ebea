/*
 * Finds the saved time task for this offer, user and tid, then picks the day whose step equals
 * stepId. It writes that day's progress as text into the caller's ObjectRef. When no user id is
 * saved, nothing is written.
 */
package com.callevex.app.cp.webview

import logging.AppLog
import com.google.gson.Gson
import com.callevex.app.cp.manager.SpManager
import com.callevex.app.cp.room.DaoBase
import com.callevex.app.cp.room.enpty.TimeDays
import kotlin.jvm.internal.Ref

suspend fun cpJsLoadProgressForStep(progress:Ref.ObjectRef<String>,offerId: String,tid: String,stepId:Int) {
    val userId= SpManager.loadUserId()?:return
    val queryData=DaoBase.getInstance().timeTaskDao().findByOfferUserTid(offerId,userId,tid)
    val  find: TimeDays? =queryData?.taskDays ?.find {
        it.step==stepId
    }
    AppLog.log("查询进度值：userId:$userId,offerId:$offerId" +
            ",tid:$tid,stepId:$stepId,->find:$find")
    AppLog.log("查询进度值2：queryData:${Gson().toJson(queryData)}")
    var progressV=if(find!=null) {
        AppLog.log("查询进度值：userId:$userId,offerId:$offerId" +
                ",tid:$tid,stepId:$stepId,->find:${Gson().toJson(find)}")
        val p=find.progress
        // Progress 100 with completeTime false reports "0", while progress 100 with completeTime
        // true reports "100".
        if( find.completeTime==false &&  p==100L){
            0L
        }else{
            p ?: 0L
        }
    }else{
        // A missing task or no day with a matching step reports 0.
        0L
    }
    progress.element=progressV.toString()
}
