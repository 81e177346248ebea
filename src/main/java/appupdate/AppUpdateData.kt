package appupdate

/**
 * One app-update prompt posted to LiveDataUtils.liveDataUpDataApp: where to get the update, what
 * it says, whether it is forced and whether the link is a web page.
 */
class AppUpdateData {
    var isForceUpdate: Boolean? = null
    var msg: String? = null
    var isH5: Boolean? = null
    var apkUrl: String? = null
}
