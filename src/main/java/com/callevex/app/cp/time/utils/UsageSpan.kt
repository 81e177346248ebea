/*
 * Records what a package's foreground event stream looked like in one query window. From that it
 * settles the total foreground time, including a stretch still open when the window ends.
 */
package com.callevex.app.cp.time.utils

import android.app.usage.UsageEvents
import com.callevex.app.base.topfun.formatTimestamp
import logging.AppLog

class UsageSpan {
    var hasStart = false
    var hasEnd = false
    var lastEventType = 0
    var lastTimestamp: Long = 0

    /**
     * The time argument holds only closed resume-to-pause intervals. An unfinished stretch, from
     * lastTimestamp to queryEndTime, is added when the last recorded event was not a pause. For
     * example, with queryEndTime 10,000, lastTimestamp 7,000 and time 2,000, the result is 5,000.
     */
    fun calculateDuration(queryStartTime:Long,queryEndTime:Long,time:Long):Long{
        var duration:Long =  0L;
        AppLog.info("loadLastTime-${formatTimestamp(queryStartTime)}-${formatTimestamp(queryEndTime)}-time:${time}")
        // With neither flag set, duration stays 0.
        if(!hasStart&&!hasEnd){
             AppLog.info("无开始  无结束")
        }
        if(!hasStart&&hasEnd){
           AppLog.info("无开始  有结束")
             duration = time
        }
        if(hasStart&&!hasEnd){
            AppLog.info("有开始  无结束")
            duration =(queryEndTime -lastTimestamp) + time
        }
        if(hasStart&&hasEnd){
            AppLog.info("有开始  有结束")
            // The stream ended on a resume, so the app counts as still in the foreground at the
            // window end.
            if(lastEventType != UsageEvents.Event.ACTIVITY_PAUSED ){
                AppLog.info("不是结束 结尾事件流 要按照又开始无结束算")
                duration = (queryEndTime - lastTimestamp) + time
            }else{
                duration = time
            }

        }

        AppLog.info("loadLastTime2-${formatTimestamp(queryStartTime)}-${formatTimestamp(queryEndTime)}-time:${time}-duration:${duration}")
        return duration
    }
}
