/*
 * Click listener that branches on kind: 0 forwards to CpMainActivity.onTabClick, and any other
 * value runs the callback of the adapter item at position.
 */
package com.callevex.app.cp.activity

import android.view.View
import com.callevex.app.cp.adapter.DialogTestAdapter

class SwitchClickListener(
    val target: Any,
    val position: Int,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // target must be the type that kind expects, or the cast throws ClassCastException.
            0 -> CpMainActivity.onTabClick(target as CpMainActivity, position, v)
            else -> (target as DialogTestAdapter).items.get(position).callback?.invoke()
        }
    }
}
