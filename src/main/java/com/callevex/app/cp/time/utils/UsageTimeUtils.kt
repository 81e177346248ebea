/*
 * Measures how long one package was in the foreground from UsageStatsManager events, opens the
 * usage-access settings screen, and formats millisecond durations as HH:MM:SS. queryUsageTime
 * checks the usage-stats app-op, then whether the user is unlocked, then whether any events exist.
 * Each failed check returns a QueryTimeData that holds only a message. Otherwise it sums
 * resume-to-pause intervals for the package and lets a UsageSpan add any interval still open at
 * the window end.
 */
package com.callevex.app.cp.time.utils

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.UserManager
import android.provider.Settings
import com.callevex.app.base.topfun.showToast

object UsageTimeUtils {

    /**
     * Tries three intents in order: the usage-access screen aimed at this package on Android Q and
     * later, then the generic usage-access screen, then the main Settings screen. A failure on the
     * last one is not caught.
     */
    fun openUsageAccessSettings(context: Context) {
        try {
            val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                intent.data = Uri.fromParts("package", context.packageName, null)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (aE: Exception) {
                aE.printStackTrace()
                showToast(aE.message)
                val intent = Intent(Settings.ACTION_SETTINGS)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)

            }

        }
    }


    /**
     * startTime and queryEndTime are epoch milliseconds bounding the event query, and only events
     * whose package equals packageName are counted.
     */
    fun queryUsageTime(context: Context,startTime:Long,queryEndTime:Long,packageName:String):QueryTimeData {
        var queryStartTime =startTime
      var queryData=  QueryTimeData()

        var lastEventType = 0

        var queryPermission = true

        try {
            val ai = context.packageManager.getApplicationInfo(
                context.packageName,
                0
            )
            val appOpsManager =
                context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val mode = appOpsManager.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                ai.uid, ai.packageName
            )
            // Any mode other than MODE_ALLOWED, including MODE_DEFAULT, counts as no permission.
            // If the lookup itself throws, the catch assumes permission and the query goes ahead.
            queryPermission = mode == AppOpsManager.MODE_ALLOWED
        }catch (e:Exception){
            queryPermission = true;
        }


        try {
            if(!queryPermission){
                queryData.msg = "no queryPermission"
                return queryData
            }
        val userManager = context.getSystemService(Context.USER_SERVICE) as UserManager
        // The unlock check applies only above Android Q; a locked user gets a message and zero
        // duration.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q
            && !userManager.isUserUnlocked
        ) {
            queryData.msg = "isUserUnlocked,手机没有被正常解锁"
            return queryData
        }


            val usageStatsManager =
                context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
            val usageEvents = usageStatsManager.queryEvents(queryStartTime.toLong(), queryEndTime.toLong())
            // An empty window returns zero duration with an explanatory message.
            if(!usageEvents.hasNextEvent()) {
                queryData.msg = "没有查询到任何数据"
                return queryData
            }
            val event = UsageEvents.Event()
            var tempTime = 0L //累计使用时长
            var span = UsageSpan()
            // queryStartTime is reused as the start of the current foreground interval, and each
            // pause adds pause time minus that start. Repeated resumes are skipped, so the first
            // resume of a run is kept, and repeated pauses are skipped, so an interval is counted
            // once. For example, resumes at 1,000 and 2,000 followed by a pause at 5,000 add
            // 4,000. If the first matching event is a pause, its interval starts at startTime.
            while (usageEvents.getNextEvent(event)) {
                val timeStamp = event.timeStamp
                val eventType = event.eventType
              if(packageName==event.packageName) {  //筛选当前Apk
                  if (eventType == UsageEvents.Event.ACTIVITY_RESUMED) {  //应用进入前台
                      if (lastEventType == eventType) {  //当前事件流  和上次的 都是 开始
                          continue
                      }
                      if (eventType == UsageEvents.Event.ACTIVITY_PAUSED) {
                          span.hasEnd=true
                      }
                      if (eventType == UsageEvents.Event.ACTIVITY_RESUMED) {
                          span.hasStart=true
                      }
                      span.lastEventType=eventType
                      span.lastTimestamp= timeStamp
                      lastEventType = eventType
                      queryStartTime = timeStamp

                  } else if (eventType == UsageEvents.Event.ACTIVITY_PAUSED) {  //应用进入后台
                      if (lastEventType == eventType) {
                          continue
                      }
                      tempTime += timeStamp - queryStartTime

                      if (eventType == UsageEvents.Event.ACTIVITY_PAUSED) {
                          span.hasEnd=true
                      }
                      if (eventType == UsageEvents.Event.ACTIVITY_RESUMED) {
                          span.hasStart=true
                      }
                      span.lastEventType=eventType
                      span.lastTimestamp= timeStamp
                      lastEventType = eventType
                  }
              }
            }



            // queryStartTime now holds the last resume timestamp, or startTime if none was seen;
            // calculateDuration only logs it.
            queryData.duration=span.calculateDuration(queryStartTime,queryEndTime,tempTime)

            queryData.msg = "查询正常完成"

        }catch (e:Exception){
          e.printStackTrace();
            // The exception text is appended after a comma, and duration keeps its default of 0.
            queryData.msg = queryData.msg+","+e.message
        }

         return queryData
    }




 /**
  * Each field is zero-padded to two digits, and hours are not wrapped at 24. For example,
  * 3,725,000 ms gives "01:02:05", and 360,000,000 ms gives "100:00:00".
  */
 fun formatDuration(duration:Long):String{

     // Zero and negative inputs both give 00:00:00.
     if (duration <= 0) return "00:00:00"


     val hours = duration / (1000 * 60 * 60)
     val minutes = (duration / (1000 * 60)) % 60
     val seconds = (duration / 1000) % 60


     val sb = StringBuilder()

     if(hours>9){
         sb.append  ("$hours")

     }else{
         sb.append("0")
         sb.append("$hours")
     }
     sb.append  (":")

     if(minutes>9){
         sb.append  ("$minutes")

     }else{
         sb.append("0")
         sb.append("$minutes")
     }

     sb.append  (":")

     if(seconds>9){
         sb.append  ("$seconds")

     }else{
         sb.append("0")
         sb.append("$seconds")
     }
     return sb.toString()

 }

}
