package com.callevex.app.cp.dialog

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.callevex.app.base.topfun.showToast

class HttpLogClickListener(private val dialog: DialogHttpLogCp, private val action:Int):View.OnClickListener{

    override fun onClick(v: View) {
        // Action 0 closes the dialog, 2 jumps to the next row holding the search text and 3 shares
        // the rows. Any other value scrolls one item past the last visible one.
        when(action){
            0->{
                dialog.cancel()
            }
            2->{
                val text = dialog.binding?.searchInput?.text?.toString().orEmpty()
                val items = dialog.adapter?.items ?: return
                val layoutManager = dialog.binding?.listView?.layoutManager as LinearLayoutManager
                // The search starts below the first visible row and wraps round to the top.
                val start = layoutManager.findFirstVisibleItemPosition() + 1
                val position = items.indices.map { (start + it) % items.size }.firstOrNull { items[it].contains(text, true) }
                if(text.isEmpty() || position == null){
                    showToast("未找到：${text}")
                    return
                }
                layoutManager.scrollToPositionWithOffset(position, 0)
            }
            3->{
                DialogHttpLogCp.shareLogs(dialog)
            }
            else->{
                val layoutManager = dialog.binding?.listView?.layoutManager as LinearLayoutManager
                val position = layoutManager.findLastVisibleItemPosition()
                // -1 means no item is visible yet.
                if(position < 0){
                    showToast("跳转失败,请手动滑动")
                    return
                }
                val maxPosition = (dialog.adapter?.items?.size ?: 0)  - 1
                // Clamped to the last index: with 10 items and position 9, it stays at 9.
                val jumpPosition = if(position+1 > maxPosition){
                    maxPosition
                }else{
                    position + 1
                }
                showToast("当前是第：${position}，跳转到：${jumpPosition}")
                dialog.binding?.listView?.scrollToPosition(jumpPosition)
            }
        }
    }
}
