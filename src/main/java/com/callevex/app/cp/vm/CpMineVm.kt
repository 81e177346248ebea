/*
 * Refreshes the stored user profile and derives an id for observers from the init response.
 * loadData posts the saved user id, writes the returned data into SpManager and hides the loading
 * state, or reports the failure through showException. loadInitData parses the id string,
 * publishes the id through liveOksImage, and remembers it in cpId so an unchanged id is not posted
 * again.
 */
package com.callevex.app.cp.vm

import androidx.lifecycle.viewModelScope
import com.callevex.app.base.basemvp.baselivedata.CpBaseMutableLiveData
import com.callevex.app.base.basemvp.baseviewmodel.CpMvpStateViewModel
import com.callevex.app.base.http.postCall
import com.callevex.app.cp.enpty.BaseUserInfoData
import com.callevex.app.cp.enpty.CpInitData
import com.callevex.app.cp.manager.SpManager
import com.callevex.app.cp.manager.UpDataManager
import com.callevex.app.cp.utils.loadJSONObject
import com.callevex.app.cp.utils.loadRequestBody
import kotlinx.coroutines.launch

class CpMineVm : CpMvpStateViewModel() {

    /**
     * Last id posted to liveOksImage; empty means nothing is published.
     */
    var cpId = ""
    /**
     * The lambda receives the error value and prints its stack trace.
     */
    val liveOksImage = CpBaseMutableLiveData<String>({
        it.printStackTrace()
    })


    fun loadData() {
        viewModelScope.launch {
            val userInfoUrl = "https://s.example/gx/ug/v1"
            val obj = loadJSONObject()
            obj.put("uid", SpManager.loadUserId())
            val body =
                loadRequestBody(obj)
            val data = userInfoUrl.postCall(body, BaseUserInfoData::class.java)
            // The profile is stored before hideLoading runs; the error branch below does not call
            // hideLoading.
            data.loadSuccess {
                //刷新用户数据
                SpManager.refreshUserInfoData(it.data)
                hideLoading()
            }
            data.loadError {
                showException(it)
            }
        }

    }

    fun loadInitData(){
        viewModelScope.launch {
            val data = UpDataManager.loadInitHttp()
            // When success is false, nothing changes: cpId and the live data keep their previous
            // values.
            if (data.success){
                // Expected format: "<id>,<type>"
                val p = (data.value as CpInitData?)?.pubApp?.cpIds()
                if (p.isNullOrEmpty()){
                    liveOksImage.postValue("")
                    cpId = ""
                }else{
                    if (p.contains(",")){
                       // Example: "42,7" gives id "42" and type "7", so "42" is published; ",7"
                       // has an empty id, so both are cleared; any parts after the second are
                       // ignored.
                       val list = p.split(",")
                        val id = list[0]
                        val type = list[1]
                        if (id.isEmpty() || type.isEmpty()){
                            liveOksImage.postValue("")
                            cpId = ""
                        }else{
                            // Skipping an unchanged id avoids notifying observers twice with the
                            // same value.
                            if (id != cpId){
                                liveOksImage.postValue(id)
                                cpId = id
                            }

                        }
                    }else{
                        liveOksImage.postValue("")
                        cpId = ""
                    }
                }
            }
        }
    }
}
