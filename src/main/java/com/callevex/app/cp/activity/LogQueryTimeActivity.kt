package com.callevex.app.cp.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.callevex.app.cp.R
import com.callevex.app.cp.databinding.ActivityLogQueryTimeBinding
import com.callevex.app.cp.manager.SpManager
import com.callevex.app.cp.room.DaoBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Debug screen listing the signed-in user's play-time query runs (time_log_table), newest first.
 * OpenLogQueryAction sends TAG_TYPE = -1, meaning every record; the records carry no type column,
 * so there is nothing narrower to pick and the extra is not read.
 */
class LogQueryTimeActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLogQueryTimeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLogQueryTimeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        lifecycleScope.launch {
            val userId = SpManager.loadUserId()
            if (userId == null) {
                binding.logText.setText(R.string.log_query_no_user)
                return@launch
            }
            val logs = withContext(Dispatchers.IO) {
                DaoBase.getInstance().timeLogDao().findByUserId(userId)
            }
            if (logs.isEmpty()) {
                binding.logText.setText(R.string.log_query_empty)
                return@launch
            }
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            // logId is the run's time in milliseconds, as text.
            fun time(ms: Long?) = ms?.let { format.format(Date(it)) } ?: "-"
            binding.logText.text = logs.joinToString("\n") {
                getString(
                    R.string.log_query_item,
                    time(it.logId.toLongOrNull()),
                    it.packageNames ?: "-",
                    time(it.startTime),
                    time(it.endTime),
                    it.queryResult ?: "-",
                    it.reportResults ?: "-",
                    it.resultsMsg ?: "-"
                )
            }
        }
    }
}
