/*
 * A RecyclerView that ignores touch and is moved only from code, one full view height per item.
 * initAdapter defers adapter setup with post so the view's measured height exists when the adapter
 * is built, and viewLoads is read at that moment, so it must be set before the posted setup runs.
 * startToValue jumps back to position 0 and then smooth-scrolls height times the item index.
 */
package com.callevex.app.cp.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

@Keep
class MyScrollRecyclerView : RecyclerView {
    var viewLoads: ((Int) -> TextView?)? = null
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs,
        defStyleAttr)

    /**
     * Starts from the ten strings "0" to "9" and doubles the list on each pass, since addAll
     * appends a copy of the list to itself; for example, virator = 2 gives 10, then 20, then 40
     * items.
     */
    fun createList(virator: Int): ArrayList<String> {
        val lists = ArrayList<String>()
        for (i in 0..9) {
            lists.add(i.toString())
        }
        for (i in 0 until  virator) {
            lists.addAll(lists)
        }
        return lists
    }

    fun initAdapter(lists: List<String>) {
        post { runInitAdapter(this, lists) }
    }

    fun startToValue(value: String, offsetY: Int) {
        // lastIndexOf picks the last repeat of the value and gives -1 when it is absent.
        val index = (adapter as WheelAdapterRec).items.lastIndexOf(value)
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
        // The jump to position 0 is applied first, so the distance counts from the top;
        // smoothScrollBy takes offsetY as its duration argument.
        post { smoothScrollBy(0, height * index, DecelerateInterpolator(3f), offsetY) }
    }

    /**
     * Here value is the item index itself, with no lookup.
     */
    fun startToValue(value: Int, offsetY: Int) {
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
        post { smoothScrollBy(0, height * value, DecelerateInterpolator(3f), offsetY) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        // Consumes every touch without forwarding it, so the user cannot drag the list.
        return true
    }
    companion object {
        private fun runInitAdapter(recyclerView: MyScrollRecyclerView, lists: List<String>) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            // height is the measured height here only because this runs inside a posted runnable.
            val adapters = WheelAdapterRec(recyclerView.context, recyclerView.height, recyclerView.viewLoads)
            adapters.items.addAll(lists)
            recyclerView.adapter = adapters
            recyclerView.setHasFixedSize(true)
        }
    }
}
