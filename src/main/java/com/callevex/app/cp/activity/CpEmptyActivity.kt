/*
 * Acts as a pass-through screen. Every time it resumes, it finishes itself and asks
 * PackageNameUtils to launch this app's own package, so its own content is never kept on screen.
 */
package com.callevex.app.cp.activity

import android.os.Bundle
import androidx.annotation.Keep
import com.callevex.app.base.basemvp.CpSuperActivity
import com.callevex.app.cp.utils.packageManager.PackageNameUtils

@Keep
class CpEmptyActivity : CpSuperActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
	}

	override fun onDestroy() {
		super.onDestroy()
	}

	override fun onResume() {
		super.onResume()
		finish()
		PackageNameUtils.launchPackage(applicationContext, applicationContext.packageName)
	}

	override fun initUpData() {
	}

}
