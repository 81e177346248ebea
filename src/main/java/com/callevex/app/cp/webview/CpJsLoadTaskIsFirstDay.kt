/*
 * Decides whether the offer still counts as the user's first day and stores the answer in the
 * caller's BooleanRef; nothing is written when no user id is saved.
 */
package com.callevex.app.cp.webview

import com.callevex.app.cp.manager.SpManager
import com.callevex.app.cp.room.DaoBase
import kotlin.jvm.internal.Ref

suspend fun cpJsLoadTaskIsFirstDay(fistDay:Ref.BooleanRef,offerId: String,tid: String)  {
    val userId= SpManager.loadUserId()?:return
    val queryData=DaoBase.getInstance().timeTaskDao().findByOfferUserTid(offerId,userId,tid)
    // Stays true when there is no task, the task has no days, or the first day's completeTime is
    // not true.
    var data=true
    if(queryData?.taskDays?.isNotEmpty() == true ){
        val taskData  =queryData.taskDays!!
        val task=taskData[0]
        if(task.completeTime ==true){
            //超过结束时间不是新手
            data=System.currentTimeMillis()<=(task.endTime?: System.currentTimeMillis())
        }
    }
    fistDay.element=data
 }
