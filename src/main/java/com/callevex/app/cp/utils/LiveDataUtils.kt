/*
 * Holds app-wide observable holders in one Kotlin object, so every caller that reads a field
 * shares the same instance, created when the object is first accessed. Each holder is built with a
 * lambda: some print the stack trace of what they receive, others discard it. Nothing here sets
 * values or fixes any order of calls.
 */
package com.callevex.app.cp.utils

import appupdate.AppUpdateData
import com.callevex.app.base.basemvp.baselivedata.CpBaseMutableLiveData
import com.callevex.app.cp.enpty.CpBanData
import com.callevex.app.cp.enpty.CpInitData
import com.callevex.app.cp.enpty.CpUserInfoData
import com.callevex.app.cp.enpty.HomeBanner
import org.json.JSONObject

object LiveDataUtils {
    val liveDataFirstDataH5 = CpBaseMutableLiveData<JSONObject> { it.printStackTrace() }
    val liveDataNetWorkErrorMain = CpBaseMutableLiveData<Boolean>{ it.printStackTrace() }
    /**
     * Unlike the two holders above, this empty lambda drops whatever it receives without printing
     * anything.
     */
    val liveDataUserInfo = CpBaseMutableLiveData<CpUserInfoData>{}
    val liveDataMainIndex = CpBaseMutableLiveData<Int>{}
    val liveDataShopRefresh = CpBaseMutableLiveData<Any>{}

    val liveDataMainTabShowOrHide = CpBaseMutableLiveData<Boolean>{}

    val liveDataMainTopBtnChange = CpBaseMutableLiveData<Boolean>{}
    val liveDataHomeTask = CpBaseMutableLiveData<Int>{}

    val liveDataDoubleToHomeTask = CpBaseMutableLiveData<Int>{}

    @JvmField val liveDataUpDataApp = CpBaseMutableLiveData<AppUpdateData>{}

    val liveDataAppInto = CpBaseMutableLiveData<CpInitData>{}


    val liveDataBan = CpBaseMutableLiveData<CpBanData>{it.printStackTrace()}
    val liveDataRewardedSuccess = CpBaseMutableLiveData<Boolean>{it.printStackTrace()}
    val liveDataShareSuccess = CpBaseMutableLiveData<Boolean>{it.printStackTrace()}

    val liveDataRefreshNewTasks = CpBaseMutableLiveData<Boolean>{it.printStackTrace()}

    val liveDataScrollHomeTop = CpBaseMutableLiveData<Boolean>{it.printStackTrace()}

    val liveDataHomeOfferShow = CpBaseMutableLiveData<Boolean>{it.printStackTrace()}
    val liveDataBannerData = CpBaseMutableLiveData<ArrayList<HomeBanner>>{it.printStackTrace()}

    val liveDataLogOut = CpBaseMutableLiveData<String>{it.printStackTrace()}
    val liveDataTelegramUserData = CpBaseMutableLiveData<String>{it.printStackTrace()}
    @JvmField val liveDataTikTokCodeData = CpBaseMutableLiveData<String>{it.printStackTrace()}
    val liveDataOfferLimit = CpBaseMutableLiveData<Int>{it.printStackTrace()}
    val liveDataHomeOfferAllShow = CpBaseMutableLiveData<Boolean>{it.printStackTrace()}


}
