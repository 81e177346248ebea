/*
 * Lists package names in one TextView, from either a cached set (cacheDoClick) or a live query
 * (realTimeDoClick). Each handler runs in lifecycleScope.launchWhenResumed, so it waits until the
 * activity is resumed. It clears the text and then appends each map key on its own line, ignoring
 * the values. tv is bound in onCreate and must exist before either handler runs.
 */
package com.callevex.app.cp.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope
import com.callevex.app.base.basemvp.CpSuperActivity
import com.callevex.app.cp.R
import com.callevex.app.cp.manager.UpDataManager
import com.callevex.app.cp.utils.packageManager.PackageNameUtils
import com.callevex.app.cp.utils.packageManager.PackageUtilsBelow11

@Keep
class CpCachePackageActivity : CpSuperActivity() {
	lateinit var tv: TextView

	companion object {

	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout._cp_activity_cache_package)
		tv = findViewById<TextView>(R.id.app_cache_pagetv)!!
	}

	override fun onDestroy() {
		super.onDestroy()
	}

	override fun initUpData() {
		UpDataManager.bindUpdateDialog(this)
	}


	/**
	 * Unlike realTimeDoClick, this handler does no null check on the result of loadCachePackages.
	 */
	fun cacheDoClick(view: View) {
		lifecycleScope.launchWhenResumed {
			val map = PackageUtilsBelow11.loadCachePackages(this@CpCachePackageActivity)
			tv.text = ""
			for ((key, value) in map) {
				tv.append(key)
				tv.append("\n")
			}
		}
	}

	fun realTimeDoClick(view: View) {
		lifecycleScope.launchWhenResumed {
			val map = PackageNameUtils.queryPackageList(this@CpCachePackageActivity)
			tv.text = ""
			// A null result from queryPackageList shows a fixed message instead of an empty list.
			if (map == null) {
				tv.text = "没查到"
			} else {
				for ((key, value) in map) {
					tv.append(key)
					tv.append("\n")
				}
			}
		}
	}

}
