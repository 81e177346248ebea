/*
 * Persists the notice's id through saveInt; NoticeLinkCallback calls it on every invocation.
 */
package com.callevex.app.cp.activity

import com.callevex.app.base.datacache.saveInt
import com.callevex.app.cp.enpty.Notice

internal suspend fun markNoticeRead(notice: Notice) {
	saveInt(notice.id)
}
