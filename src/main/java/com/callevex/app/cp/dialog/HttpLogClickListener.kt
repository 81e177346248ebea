package com.callevex.app.cp.dialog

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.callevex.app.base.topfun.showToast

class HttpLogClickListener(private val dialog: DialogHttpLogCp, private val action:Int):View.OnClickListener{

    override fun onClick(v: View) {
        // Action 0 closes the dialog. Any other value scrolls one item past the last visible one.
        when(action){
            0->{
                dialog.cancel()
            }
            else->{
                val layoutManager = dialog.binding?.recyclerView?.layoutManager as LinearLayoutManager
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
                dialog.binding?.recyclerView?.scrollToPosition(jumpPosition)
            }
        }
    }
}
