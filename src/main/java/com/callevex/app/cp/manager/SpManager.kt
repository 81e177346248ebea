/*
 * Stores and reads app state through the datacache key-value helpers, plus a DataStore that holds
 * the init data. User info is kept as Gson JSON under one key: refreshUserInfoData merges locally
 * kept fields into the incoming object, then setUserInfoData writes it and posts it to the shared
 * LiveData. Several keys are prefixed with the uid from loadUserId, so their values are per user.
 * The @JvmStatic non-suspend savers launch on GlobalScope and return at once, so a load called
 * right after them may not see the new value yet.
 */
package com.callevex.app.cp.manager

import android.text.TextUtils
import com.callevex.app.base.topfun.startOfDay
import com.google.gson.Gson
import com.callevex.app.base.datacache.getBoolean
import com.callevex.app.base.datacache.getLong
import com.callevex.app.base.datacache.getString
import com.callevex.app.base.datacache.saveBoolean
import com.callevex.app.base.datacache.saveLong
import com.callevex.app.base.datacache.saveString
import com.callevex.app.cp.enpty.CpInitData
import com.callevex.app.cp.enpty.CpUserInfoData
import com.callevex.app.cp.utils.LiveDataUtils
import datastore.DataStoreProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import logging.AppLog
import org.json.JSONObject

object SpManager {

    private const val KEY_FIRST_LOGIN = "login_first_app"
    private const val KEY_USER_DATA = "user_info_key"
    private const val KEY_LEAD_SHOW = "lead_show" //引导页只显示1次
    private const val KEY_GOOGLE_ID = "GOOGLE_ID" // 保存谷歌ID
    private const val DEPLOY_JSON = "deploy_json" // 云控配置
    private const val KEY_IS_FIRST_OPEN_APP = "IsFirstOpenApp" // 是否第一次打开app
    private const val KEY_PRIVONOR_UID = "privonor_uid"
    private const val KEY_GAID_CHANGE = "gaid_bianhua" // gaid key
    private const val KEY_GAID_FILE_CHANGE = "gaid_file_bianhua" // gaid key


    /**
     * 保存初始化数据
     */
    @JvmStatic
    suspend fun saveInitData(initData: CpInitData?) {
        // A null argument stores a fresh CpInitData instead, which loadInitData returns only if
        // its base field is non-empty.
        DataStoreProvider.cpInitStore(AppManager.getContext()).updateData { initData ?: CpInitData() }
    }

    /**
     * 获取初始化数据
     */
    suspend fun loadInitData(): CpInitData? {
        val initData = DataStoreProvider.cpInitStore(AppManager.getContext()).data.first()
        // Data with an empty base counts as not initialised, so callers get null rather than a
        // half-filled object.
        if (TextUtils.isEmpty(initData?.base)) {
            return null
        }
        return initData
    }


    /**
     * 保存GoogleId
     */
    @JvmStatic
    fun saveGoogleId(googleId: String) {
        GlobalScope.launch(CoroutineName("SpManager-存入谷歌id")) {
            // IDs that are empty or made only of '0' and '-' are dropped silently, and the write
            // is asynchronous.
            if (isValidGoogleAdId(googleId)) saveString(KEY_GOOGLE_ID, googleId)


        }
    }

    /**
     * 加载GoogleId
     */
    suspend fun loadGoogleId(): String {
        return getString(KEY_GOOGLE_ID) ?: ""
    }

    /**
     * 保存用户信息
     */
    suspend fun setUserInfoData(userInfoData: CpUserInfoData?): Boolean {
        if (userInfoData == null) return false
        // The login state is set before serialising so that the stored JSON carries it.
        userInfoData.setLoginState(true)

        AppLog.log("setUserInfoData:" + Gson().toJson(userInfoData))
        saveString(KEY_USER_DATA, Gson().toJson(userInfoData))
        // Reads the record back from storage only to log it; the result is not otherwise used.
        AppLog.log("setUserInfoData-loadUserData:" + Gson().toJson(loadUserData()))
        //缓存信息
        LiveDataUtils.liveDataUserInfo.postValue(userInfoData)

        // For new users, the per-uid unlock flag is set to true through saveIsTostUnlock.
        if (userInfoData.loadNewUser()) saveIsTostUnlock(userInfoData.getUid(), true)

        return true

    }

    fun saveIsTostUnlock(uid: String, value: Boolean) {
        GlobalScope.launch {
            // The key is the uid joined to a fixed suffix, so uid "42" gives "42UnLuck-show".
            saveBoolean(uid + "UnLuck-show", value)
        }
    }

    /**
     * 更新用户信息
     */
    suspend fun refreshUserInfoData(userInfoData: CpUserInfoData?): Boolean {
        AppLog.log("refreshUserInfoData-0:" + Gson().toJson(userInfoData))
        if (userInfoData == null) return false
        userInfoData.setLoginState(true)
        // A dialog flag that is already true locally stays true even when the incoming copy says
        // false. The four fields below are always replaced by the local values, and they become
        // null when nothing is stored.
        val localInfo = loadUserData()
        if (localInfo?.getOneDoubleDialog() == true) userInfoData.setOneDoubleDialog(true)
        if (localInfo?.getNewUserRewardDialog() == true) userInfoData.setNewUserRewardDialog(true)
        if (localInfo?.getShowWithdrawalDialog() == true) userInfoData.setShowWithdrawalDialog(true)
        if (localInfo?.getDoubleHint2() == true) userInfoData.setDoubleHint2(true)
        userInfoData.setNewUserReward(localInfo?.getNewUserReward())
        userInfoData.setNewUserRate(localInfo?.getNewUserRate())
        userInfoData.setMinExchange(localInfo?.getMinExchange())
        userInfoData.setSymbol(localInfo?.getSymbol())


        AppLog.log("refreshUserInfoData:" + Gson().toJson(userInfoData))

        return setUserInfoData(userInfoData)
    }

    /**
     * 加载用户信息
     */
    suspend fun loadUserData(): CpUserInfoData? {
        val str = getString(KEY_USER_DATA)
        if (TextUtils.isEmpty(str)) return null
        val userInfoData: CpUserInfoData? = Gson().fromJson(str, CpUserInfoData::class.java)
        // A record without a uid counts as logged out, which is how the empty string written by
        // logOutUser is read.
        if (userInfoData == null || TextUtils.isEmpty(userInfoData.getUid())) return null
        return userInfoData
    }


    /**
     * 加载用户id
     * @return 找不到就返回null
     */
    suspend fun loadUserId(): String? {
        val userData = loadUserData()
        val userId = userData?.getUid()
        if (TextUtils.isEmpty(userId)) return null
        return userId
    }

    /**
     * 保存第一次登录
     */
    @JvmStatic
    fun saveFirstLogin() {
        GlobalScope.launch {
            saveBoolean(KEY_FIRST_LOGIN, true)

        }
    }

    /**
     * 退出登录
     */
    suspend fun logOutUser(): Boolean {
        // Writing an empty string makes loadUserData and loadUserId return null from then on.
        saveString(KEY_USER_DATA, "")
        return true
    }

    /**
     * 设置引导页只显示1次
     */
    @JvmStatic
    fun saveShowLead() {
        GlobalScope.launch(CoroutineName("SpManager-获取引导页是否显示")) {
            saveBoolean(KEY_LEAD_SHOW, true)
        }
    }

    /**
     * 加载云控信息，空值返回null
     */
    suspend fun loadDeployJson(): String? {
        val deploy = getString(DEPLOY_JSON)
        return if (TextUtils.isEmpty(deploy)) null else deploy
    }

    suspend fun getFirstPagerFake(): Boolean {
        try {
            // A config that is null after the wait, invalid JSON or a missing key throws, and the
            // generic catch turns that into false.
            val obj = JSONObject(loadJsonConfig())
            val faceShow = obj.getInt("lucky_face_page")
            if (faceShow != 1) return false
            // With no checkVersion set, the validity check decides. Otherwise checkVersion must
            // equal "171", which is "1.7.1" with its dots removed.
            val check = if ("" == ExamineManager.checkVersion) {
                ExamineManager.isVersionValid()
            } else {
                ExamineManager.checkVersion == "1.7.1".replace(".", "")
            }
            return check
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {

        }
        return false
    }


    suspend fun getDiwaliShow(): Boolean {
        // Diwali display is currently always off
        val isDiwaliAd = false
        if (!isDiwaliAd) return false
        val isShow = loadShowDiwali() && isDiwaliAd
        if (isShow) saveBoolean("diwali_show", true)
        return isShow
    }

    suspend fun loadShowDiwali(): Boolean {
        // Stays true until "diwali_show" has been saved as true.
        return !getBoolean("diwali_show")
    }

    /*
        加载云控配置，先请求一次，如果没有再循环请求3s,3s之后返回null
     */
    @JvmStatic
    suspend fun loadJsonConfig(): String? {
        val loadTime = 3000L
        // Reads once, then polls every 500 ms while the value is empty. If the config is written
        // at 1.2 s, the poll at 1.5 s returns it. After 3000 ms with nothing written,
        // withTimeoutOrNull yields null.
        return withTimeoutOrNull(loadTime) {
            var json = getString(DEPLOY_JSON)
            while (isActive && (json?.length ?: 0) < 1) {
                delay(500)
                json = getString(DEPLOY_JSON)
            }
            json
        }
    }


    /**
     * Whether the app was opened before; each call records this open.
     */
    suspend fun loadOpenedBefore(): Boolean {
        try {
            val readFirst = getBoolean(KEY_IS_FIRST_OPEN_APP)
            // The flag is written only after it has been read, so the value returned reflects
            // earlier opens and not this one.
            saveBoolean(KEY_IS_FIRST_OPEN_APP, true)
            return readFirst
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    @JvmStatic
    fun isValidGoogleAdId(googleId: String?): Boolean {
        if (TextUtils.isEmpty(googleId)) {
            AppLog.log("detectGoogleAdId-空的")
            return false
        }
        // Any character other than '0' or '-' makes the ID valid. For example, "0000-00" is
        // rejected and "00a0" is accepted.
        for (guid in googleId!!) {
            if (!guid.equals('0', true) && !guid.equals('-', true)) {
                AppLog.log("detectGoogleAdId-符合要求")
                return true
            }

        }
        AppLog.log("detectGoogleAdId-一串0")
        return false
    }

    suspend fun loadFullWindowDialogShow(): Boolean {
        val today = startOfDay()
        // Returns false and stores the new value only when the stored value is lower than
        // today's start. Further calls return true until the next day starts.
        if (getLong("full_window_dialog_show") < today) {
            saveLong("full_window_dialog_show", today)
            return false
        }
        return true
    }

    suspend fun loadPrivonorUid(): String {
        return getString(KEY_PRIVONOR_UID) ?: ""
    }

    suspend fun loadEventTime(params: String?): Long {
        // A null key returns 0 without touching storage.
        if (params == null) return 0
        return getLong(params)
    }

    suspend fun loadGaidChange(): String {
        return getString(KEY_GAID_CHANGE) ?: ""
    }

    suspend fun loadGaidFileChange(): String {
        return getString(KEY_GAID_FILE_CHANGE) ?: ""
    }

    @JvmStatic
    fun saveSignDialogIsShow() {
        GlobalScope.launch(CoroutineName("SpManager-saveSignDialogIsShow-存入用户今日签到成功弹框是否显示")) {
            try {
                // With no logged-in user, loadUserId gives null and the key becomes
                // "nullsign_dialog_is_show", so all logged-out calls share one entry.
                val key = "${loadUserId()}sign_dialog_is_show"
                val time = System.currentTimeMillis()
                // Stores the current time. loadSignDialogIsShow later compares it with the start
                // of the day, so the flag expires at midnight.
                saveLong(key, time)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * 获取用户今日是否签到成功
     */
    suspend fun loadSignDialogIsShow(): Boolean {
        val key = "${loadUserId()}sign_dialog_is_show"
        // True when the saved time is not below today's start.
        return getLong(key) >= startOfDay()
    }

    suspend fun loadSignDialogShowTime(): Long {
        val key = "${loadUserId()}sign_dialog_is_show"
        // Returns the raw saved timestamp under the same per-user key that saveSignDialogIsShow
        // writes.
        return getLong(key)
    }

    /**
     * 设置用户的排行榜变化
     */
    suspend fun saveVariationOfRank(rank: String?) {
        val key = "${loadUserId()}_variationOfRank"
        // A null rank is stored as an empty string, which loadVariationOfRank also returns when
        // nothing was saved.
        saveString(key, rank.orEmpty())
    }

    /**
     * 获取用户的排行榜变化
     */
    suspend fun loadVariationOfRank(): String {
        val key = "${loadUserId()}_variationOfRank"
        return getString(key) ?: ""
    }

    @JvmStatic
    suspend fun saveCacheTagNoPermissions(value: String?) {
        // Null is stored as an empty string, so a later read cannot tell the two apart.
        saveString("CACHE_TAG_NO_PERMISSIONS", value.orEmpty())
    }

}
