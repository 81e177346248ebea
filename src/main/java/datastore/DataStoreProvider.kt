package datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import com.callevex.app.cp.datastore.CpInitSerializer
import com.callevex.app.cp.datastore.PackageLastUpdataSerializer
import com.callevex.app.cp.datastore.PackageSerializer
import com.callevex.app.cp.enpty.CpInitData
import org.json.JSONObject

private val Context.cpInitData: DataStore<CpInitData> by dataStore("cp_init_data.json", CpInitSerializer)
private val Context.cachedPackages: DataStore<JSONObject> by dataStore("cp_cached_packages.json", PackageSerializer)
private val Context.reportedPackages: DataStore<JSONObject> by dataStore("cp_reported_packages.json", PackageLastUpdataSerializer)

/**
 * The app's typed data stores, one file each: the init data from init/v1, the installed packages
 * last seen, and the packages last reported with their update times.
 */
object DataStoreProvider {
    @JvmStatic
    fun cpInitStore(context: Context): DataStore<CpInitData> = context.applicationContext.cpInitData

    @JvmStatic
    fun cachedPackageStore(context: Context): DataStore<JSONObject> = context.applicationContext.cachedPackages

    @JvmStatic
    fun reportedPackageStore(context: Context): DataStore<JSONObject> = context.applicationContext.reportedPackages
}
