/*
 * A debug dialog shows one RecyclerView list of strings, and the selected tab decides what fills
 * it: entries from daoHttpLog, every DataStore key-value, the push file's text, or the saved user
 * data as JSON. Each tab handler runs in the dialog's main scope. It clears the shared adapter
 * item list, refills it and calls notifyDataSetChanged, so each source replaces the one shown
 * before. shareLogs turns whatever list is on screen into JSON. The buttons and the search field
 * hand this dialog to HttpLogClickListener and HttpLogSearchWatcher.
 */
package com.callevex.app.cp.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.callevex.app.base.datacache.getDataStoreKeyAll
import com.callevex.app.base.topfun.DimensionUtils
import com.callevex.app.base.utils.fileUtils.createPushFile
import com.callevex.app.cp.R
import com.callevex.app.cp.databinding.AppDialogHttplogBinding
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.manager.SpManager
import com.callevex.app.cp.room.DaoBase
import com.callevex.app.cp.utils.ShareUtils
import com.callevex.app.cp.view.BigTextView
import java.io.BufferedReader
import java.io.FileReader
import kotlinx.coroutines.launch

/***网络日志dialog*/
class DialogHttpLogCp(context: Activity) : ScopedDialog(context, R.style.DialogCenter) {
    var binding: AppDialogHttplogBinding? = null
    /**
     * A plain field, so Java code and shareLogs can reach the list. It stays null until onCreate
     * runs.
     */
    @JvmField var adapter: ListAdapter? = null

    companion object {
        const val INITIAL_TAB = 0

        @JvmStatic
        fun shareLogs(pushDialog: DialogHttpLogCp) {
            pushDialog.loadMainScope().launch {

                // This is the current tab's list, not only log rows. If adapter is null, Gson
                // writes the text "null".
                val logs = pushDialog.adapter?.items
                ShareUtils.shareText(AppManager.getContext(), Gson().toJson(logs), recording = false, useCustomDialog = false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AppDialogHttplogBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding!!.listView.layoutManager = LinearLayoutManager(context)
        adapter = ListAdapter(context)
        binding!!.listView.adapter = adapter
        // The order of the tabs must match positions 0 to 3 in the when block below.
        binding!!.tabLayout.run {
            addTab(newTab().setText("接口数据").apply {
                customView
            })
            addTab(newTab().setText("本地k-v"))
            addTab(newTab().setText("push"))
            addTab(newTab().setText("个人信息"))
        }
        binding!!.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> {
                        loadMainScope().launch {
                            setData()
                        }
                    }

                    1 -> {
                        loadMainScope().launch {
                            val data = getDataStoreKeyAll(AppManager.getContext())
                            adapter?.items?.clear()
                            adapter?.items?.addAll(data)
                            adapter?.notifyDataSetChanged()
                        }
                    }

                    2 -> {
                        loadMainScope().launch {
                            // If createPushFile returns null, file!! throws inside the try and the
                            // exception is caught. The list then shows a single empty string.
                            val file = createPushFile(AppManager.getContext())
                            val stringBuilder = StringBuilder()
                            Log.d("12345", "getStringForFile-fileName: ${file?.name}")
                            try {
                                BufferedReader(FileReader(file!!)).use { br ->
                                    var line = br.readLine()
                                    while (line != null) {
                                        // readLine drops line breaks, so the lines join with
                                        // nothing between them; the text "a\nb" becomes "ab".
                                        stringBuilder.append(line)
                                        line = br.readLine()
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            val data = stringBuilder.toString()
                            adapter?.items?.clear()
                            adapter?.items?.add(data)
                            adapter?.notifyDataSetChanged()
                        }
                    }

                    3 -> {
                        loadMainScope().launch {
                            val data = SpManager.loadUserData()
                            adapter?.items?.clear()
                            adapter?.items?.add(Gson().toJson(data))
                            adapter?.notifyDataSetChanged()
                        }
                    }

                    else -> {

                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        // All four views share one listener class, and each passes its own index so the listener
        // can tell them apart.
        binding!!.clickText.setOnClickListener(HttpLogClickListener(this, 0))
        binding!!.actionText3.setOnClickListener(HttpLogClickListener(this, 3))
        binding!!.actionText2.setOnClickListener(HttpLogClickListener(this, 2))
        binding!!.actionText1.setOnClickListener(HttpLogClickListener(this, 1))
        binding!!.searchInput.addTextChangedListener(
            HttpLogSearchWatcher(this)
        )

        // TabLayout selects the first added tab before this listener is attached, so onTabSelected
        // never fires for tab 0 and its data must be loaded here.
        loadMainScope().launch {
            setData()
        }
        setCanceledOnTouchOutside(true)
    }

    override fun show() {
        super.show()


        // Changed after super.show() so that these window attributes apply to the window that is
        // now showing.
        val params = window!!.attributes
        if (params != null) {
            // dpToPx turns a fixed width of 350 dp into pixels. The height wraps the content.
            params.width = DimensionUtils.dpToPx(350f)
            params.height = RelativeLayout.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            window!!.attributes = params
        }
        window!!.setWindowAnimations(R.style.DialogCenter)

    }

    private fun setData() {
        adapter?.items?.clear()
        // The range starts at 0 and ends now, so every stored row up to this moment is returned.
        val datas = DaoBase.getInstance().daoHttpLog().queryLogsBetween(0L, System.currentTimeMillis())
        if (datas != null) {
            val list = ArrayList<String>()
            for (data in datas) {
                // A null entry becomes an empty string, which keeps one row per query result.
                val string = data?.content ?: ""
                list.add(string)
            }
            adapter?.items?.addAll(list)
        }
        // Runs even when datas is null, so the list that was cleared above shows as empty.
        adapter?.notifyDataSetChanged()
    }

    class ListAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val inflater: LayoutInflater
        /**
         * Mutable and public. Dialog code changes it directly and must then call
         * notifyDataSetChanged itself.
         */
        val items: ArrayList<String> = ArrayList()

        init {
            this.inflater = LayoutInflater.from(context)
        }


        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val p = inflater.inflate(R.layout.app_text_httplog_item, parent, false)
            return ListVH(p)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as ListVH
            val data = items[position]
            holder.messageView.message = data
            // Rows 0, 2 and 4 get the holder's colour, while rows 1, 3 and 5 get TRANSPARENT. The
            // transparent value is set on purpose, because a recycled holder keeps its earlier
            // background.
            val color = if (position % 2 == 0) holder.backgroundColor else Color.TRANSPARENT
            holder.messageView.setBackgroundColor(color)
        }
    }

    class ListVH(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes inflation fail at once if the item layout lacks this id.
         */
        val messageView: BigTextView = view.findViewById(R.id.app_test_httplog_list_tv)!!
        val backgroundColor: Int = Color.parseColor("#aaffff00")

    }
}
