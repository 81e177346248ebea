package com.callevex.app.base.basemvp.baseviewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.callevex.app.base.http.exception.MyHttpCodeException
import com.callevex.app.base.http.exception.MyOkhttpException
import ui.UiMessage
import java.io.IOException

/**
 * Base of the screens' view models. The view model only posts what the screen should show; the
 * screen (CpMvpActivity / CpMvpFragment) observes it and shows the loading dialog, the content, the
 * empty, error or network-error view, a toast or a message dialog.
 */
abstract class CpMvpStateViewModel : ViewModel() {
    /** The screen state, one UiMessage per change (codes in the companion). */
    val messageLiveData = MutableLiveData<UiMessage>()

    /** The same state under the name the list screens post to. */
    val loadState: MutableLiveData<UiMessage> get() = messageLiveData

    /** A message dialog: server code, text, and what OK does. */
    val dialogLiveData = MutableLiveData<Triple<Int?, String?, (() -> Unit)?>>()

    fun hideLoading() {
        messageLiveData.postValue(UiMessage(STATE_CONTENT, ""))
    }

    fun showLoadDialog(msg: String) {
        messageLiveData.postValue(UiMessage(STATE_LOAD_DIALOG, msg))
    }

    fun showDialog(code: Int?, msg: String? = null, onOkXml: (() -> Unit)? = null) {
        messageLiveData.postValue(UiMessage(STATE_CLOSE_DIALOG, ""))
        dialogLiveData.postValue(Triple(code, msg, onOkXml))
    }

    /** A failed load: a network failure shows the network-error view, anything else the error view. */
    fun showException(e: Exception?) {
        e?.printStackTrace()
        val network = e is IOException || e is MyHttpCodeException
        messageLiveData.postValue(UiMessage(if (network) STATE_NET_ERROR else STATE_ERROR, e.text()))
    }

    /** A failed action: the loading dialog closes and the error's message is shown as a toast. */
    fun toastException(e: Exception) {
        e.printStackTrace()
        messageLiveData.postValue(UiMessage(STATE_TOAST, e.text()))
    }

    private fun Exception?.text(): String = (this as? MyOkhttpException)?.msg ?: this?.message ?: ""

    companion object {
        const val STATE_CONTENT = 1
        const val STATE_EMPTY = 2
        const val STATE_ERROR = 3
        const val STATE_NET_ERROR = 4
        const val STATE_LOADING = 5
        const val STATE_LOAD_DIALOG = 6
        const val STATE_TOAST = 7
        const val STATE_CLOSE_DIALOG = 8
    }
}
