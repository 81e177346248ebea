// Stand-in for the Privonor SDK's data provider type (io.privonor.core.net.DataProvider): what the
// error report's parts (ErrorEvent, DeviceInfo, OsInfo, AppInfo, UserInfo) are built from.
package io.privonor.core.net

interface DataProvider
