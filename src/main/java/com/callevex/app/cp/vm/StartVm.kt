/*
 * Fetches the device's Google Advertising ID off the main thread and reports the outcome through
 * LiveData. The public static entry starts a coroutine on the IO dispatcher in the view model's
 * scope and runs the private suspend routine with the flag set to false. That routine checks
 * whether Play services are available and posts a GoogleIdCode to googleIdLiveData for each
 * failure. On success it passes the stored id and the fresh id to GoogleAdManager, saves the fresh
 * id through SpManager and posts 0 to googleAdIdSuccess. Exceptions are caught and also become
 * GoogleIdCode posts.
 */
package com.callevex.app.cp.vm

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.callevex.app.base.basemvp.baselivedata.CpBaseMutableLiveData
import com.callevex.app.base.basemvp.baseviewmodel.CpMvpStateViewModel
import com.callevex.app.base.topfun.showToast
import com.callevex.app.cp.enpty.GoogleIdCode
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.manager.GoogleAdManager
import com.callevex.app.cp.manager.SpManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLog
import com.google.android.gms.common.GoogleApiAvailability
import java.io.IOException

class StartVm : CpMvpStateViewModel() {
    /**
     * Carries failure results as a code plus an optional label. Each LiveData here gets a handler
     * that shows an error's message as a toast.
     */
    val googleIdLiveData = CpBaseMutableLiveData<GoogleIdCode>({ e -> e.message.showToast() });
    val googleAdIdSuccess = CpBaseMutableLiveData<Int>({ e -> e.message.showToast() });
    val leadFinishLiveData = CpBaseMutableLiveData<Int>({ e -> e.message.showToast() });




    companion object {
        @JvmStatic
        fun loadGoogleAdId(vm: StartVm) {
            AppLog.log("获取谷歌id")
            // The IO dispatcher is needed because getAdvertisingIdInfo blocks and throws
            // IllegalStateException on the main thread. The launch ends if the view model's scope
            // is cancelled.
            vm.viewModelScope.launch(Dispatchers.IO) {
                // Passing false selects the strict path, which reports every Play services problem
                // instead of swallowing it.
                loadGoogleAdId(vm, false)
            }
        }
        //加载Google Advertising ID
        private suspend fun loadGoogleAdId(vm: StartVm,  ignoreGooleVersion:Boolean) {
            try {
                // On this lenient path, failures are only logged. The id is saved only when
                // availability is SUCCESS, and a null id is saved as an empty string.
                // googleAdIdSuccess still receives 0 either way, so observers continue even when
                // no id was read.
                if(ignoreGooleVersion){
                    try {
                        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(AppManager.getContext()) == ConnectionResult.SUCCESS) {
                            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(AppManager.getContext())
                            val id = adInfo.id
                            AppLog.log("google_id-$id")

                            val advertisingId = id ?: ""
                            SpManager.saveGoogleId(advertisingId)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace();
                        Log.e("12345", "loadGoogleAdId: 获取失败-", e)
                    }
                    vm. googleAdIdSuccess .postValue(0)
                    return
                }
                val apiAvailable = GoogleApiAvailability.getInstance()

                // Five specific codes get a readable label below. For example, SERVICE_DISABLED
                // posts GoogleIdCode(errorCode, "SERVICE_DISABLED") and stops.
                val errorCode = apiAvailable.isGooglePlayServicesAvailable(AppManager.getContext())
                AppLog.log("getErrorDialog-state:$errorCode")
                //返回码是否符合要求
                if (errorCode == ConnectionResult.SERVICE_MISSING) {
                    vm.googleIdLiveData.postValue(
                        GoogleIdCode(errorCode, "SERVICE_MISSING")
                    )
                    return
                } else if (errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
                    vm.googleIdLiveData.postValue(
                        GoogleIdCode(
                            errorCode, "SERVICE_VERSION_UPDATE_REQUIRED"
                        )
                    )
                    return
                } else if (errorCode == ConnectionResult.SERVICE_DISABLED) {
                    vm.googleIdLiveData.postValue(
                        GoogleIdCode(
                            errorCode, "SERVICE_DISABLED"
                        )
                    )
                    return
                } else if (errorCode == ConnectionResult.SERVICE_INVALID) {
                    vm.googleIdLiveData.postValue(
                        GoogleIdCode(
                            errorCode, "SERVICE_INVALID"
                        )
                    )
                    return
                } else if (errorCode == ConnectionResult.SERVICE_UPDATING) {
                    vm.googleIdLiveData.postValue(
                        GoogleIdCode(
                            errorCode, "SERVICE_UPDATING"
                        )
                    )
                    return
                }

                // Any other non-SUCCESS code, such as SERVICE_MISSING_PERMISSION, is posted with
                // the code alone and no label.
                if (errorCode != ConnectionResult.SUCCESS) {
                    //Google Play 服务不可用
                    vm.googleIdLiveData.postValue(
                        GoogleIdCode(
                            errorCode
                        )
                    )
                    return
                }

                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(AppManager.getContext())
                val id = adInfo.id
                AppLog.log("google_id2-$id")
                // An id that fails SpManager's check is reported as -1, the same code the generic
                // exception paths use.
                if (!SpManager.isValidGoogleAdId(id)) {
                    vm.googleIdLiveData.postValue(GoogleIdCode(-1))
                    return
                }
                // This is read before the save two lines down, so the value handed to
                // GoogleAdManager is the one stored by an earlier run.
                val google_id = SpManager.loadGoogleId()
                GoogleAdManager.onGoogleIdLoaded(id, google_id)
                // If id were null here, the !! would throw NullPointerException, and the final
                // catch would turn it into a -1 post.
                SpManager.saveGoogleId(id!!)
                vm.googleAdIdSuccess.postValue(0)
            } catch (e: IOException) {
                // Unrecoverable error connecting to Google Play services (e.g., failed to connect to the services；连接失败)
                e.printStackTrace();
                // This path covers connection failures to the service and reports code -1 with an
                // English description.
                AppLog.error("连接到 google play 服务 失败")
                vm.googleIdLiveData.postValue(
                    GoogleIdCode(
                        -1, "failed to connect to google play service"
                    )
                )
            } catch (e: IllegalStateException) {
                //您正在尝试从主线程调用此方法。
                e.printStackTrace();
                AppLog.error("不能再主线程使用")
                vm.googleIdLiveData.postValue(GoogleIdCode(-1, "cannot be used by the main thread"))
            } catch (e: GooglePlayServicesNotAvailableException) {
                //表示您的手机未安装google play 服务。
                e.printStackTrace();
                AppLog.error("您的手机未安装google play 服务")
                vm.googleIdLiveData.postValue(
                    GoogleIdCode(
                        -1, "google play service is not installed on your phone"
                    )
                )
            } catch (e: GooglePlayServicesRepairableException) {
                // 表示连接到Google Play服务时出现可恢复的错误。
                e.printStackTrace();
                // Unlike the other catches, this one keeps the exception's connectionStatusCode,
                // so an observer can act on the real Play services status.
                AppLog.error("表示连接到Google Play服务时出现可恢复的错误。")
                vm.googleIdLiveData.postValue(
                    GoogleIdCode(
                        e.connectionStatusCode,
                        "Indicates that a recoverable error occurred while connecting to Google Play Services"
                    )
                )
            } catch (e: Exception) {
                // The catches are tried in order. This general one comes last, so the specific
                // handlers above still receive their exceptions first. Anything else is posted as
                // -1 with the localized message.
                e.printStackTrace();
                AppLog.error(e.message.toString())
                vm.googleIdLiveData.postValue(GoogleIdCode(-1, e.localizedMessage))
            }
        }
    }
}
