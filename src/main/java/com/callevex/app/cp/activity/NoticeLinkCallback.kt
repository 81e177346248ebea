/*
 * Handles a notice link: persists the notice through markNoticeRead, then opens a non-null link in
 * CpWebViewActivity.
 */
package com.callevex.app.cp.activity

import androidx.lifecycle.lifecycleScope
import com.callevex.app.cp.enpty.Notice
import kotlinx.coroutines.launch

internal class NoticeLinkCallback(private val activity: CpMainActivity, private val notice: Notice) : Function1<String?, Unit> {
	override fun invoke(link: String?): Unit {
		// The save is launched, not awaited, so the page opens without waiting for it.
		activity.lifecycleScope.launch {
			markNoticeRead(notice)
		}
		
		if (link != null) {
			CpWebViewActivity.Launcher.start(activity, link)
		}
		
		return Unit
	}
}
