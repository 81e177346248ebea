// Stand-in for the YouMi SDK core: the kinds of connection the wall reports.
package net.youmi.overseas.android.utils;

public enum NetworkTypeEnum {
    NO_NETWORK, WIFI, MOBILE, MOBILE_2G, MOBILE_3G, MOBILE_4G, MOBILE_5G, UNKNOWN
}
