package com.callevex.app.cp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.callevex.app.base.basemvp.CpSuperActivity
import com.callevex.app.cp.adapter.CpGuideAdapter
import com.callevex.app.cp.databinding.ActivityStartBinding
import com.callevex.app.cp.manager.SpManager
import com.callevex.app.cp.manager.wall.TapJoyManager
import com.callevex.app.cp.manager.UpDataManager
import com.callevex.app.cp.manager.YouMiManager
import com.callevex.app.cp.manager.push.PushManager
import com.callevex.app.cp.service.CpService
import com.callevex.app.cp.utils.FireBaseUtils
import com.callevex.app.cp.vm.StartVm
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The launcher screen. It asks for the init data, the remote config (deploy JSON) and the advertising id; on the very first open it
 * shows the three-page guide (skip, the last page's button or a left swipe on the last page goes
 * on), otherwise it goes straight on: to the main screen for a signed-in user, else to login.
 */
class StartOpenScreenActivity : CpSuperActivity() {
    private lateinit var binding: ActivityStartBinding
    private var leaving = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        UpDataManager.startServiceAppInfo(null)
        CpService.loadDeployJson()
        FireBaseUtils.initContext(this) // the FCM token, and the stored user id for Crashlytics
        // A push tapped in the system tray starts the app here with its data as extras.
        PushManager.handleIntent(this, intent)
        StartVm.loadGoogleAdId(ViewModelProvider(this)[StartVm::class.java])
        lifecycleScope.launch {
            if (SpManager.loadOpenedBefore()) goOn() else showGuide()
        }
    }

    private fun showGuide() {
        binding.pager.adapter = CpGuideAdapter(this) { index ->
            if (index >= 2) goOn() else binding.pager.currentItem = index + 1
        }
        binding.startFrame.callback = { goOn() }
        binding.skipText.visibility = View.VISIBLE
        binding.skipText.setOnClickListener { goOn() }
    }

    private fun goOn() {
        if (leaving) return
        leaving = true
        SpManager.saveShowLead()
        lifecycleScope.launch {
            if (SpManager.loadUserId() != null) {
                TapJoyManager.initContext(applicationContext) // the start connects with the stored user id
                // The wall SDK's app key is in the init data: it starts once that request has saved it.
                GlobalScope.launch { UpDataManager.serviceJob?.join(); YouMiManager.initSdk(application) }
                CpMainActivity.start(this@StartOpenScreenActivity)
            } else {
                startActivity(Intent(this@StartOpenScreenActivity, CpLoginActivity::class.java))
            }
            finish()
        }
    }

    override fun initUpData() {
        UpDataManager.bindUpdateDialog(this)
    }

    companion object {
        /** Restarts the app from this screen, as the only activity of a new task. */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, StartOpenScreenActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }
}
