// Stand-in for the YouMi SDK core: the wall server's crash-log entity, fields as its JSON names them.
package net.youmi.overseas.android.mvp.model;

public class CrashLogEntity {
    public int code;
    public long aid, uid, timestamp;
    public String android_id, gaid, result, brand, model, device_name, lang, device_country, timezone, disk, osv, sdk_version;

    public void setCode(int code) { this.code = code; }
    public void setAid(long aid) { this.aid = aid; }
    public void setUid(long uid) { this.uid = uid; }
    public void setAndroid_id(String androidId) { this.android_id = androidId; }
    public void setGaid(String gaid) { this.gaid = gaid; }
    public void setResult(String result) { this.result = result; }
    public void setBrand(String brand) { this.brand = brand; }
    public void setModel(String model) { this.model = model; }
    public void setDevice_name(String deviceName) { this.device_name = deviceName; }
    public void setLang(String lang) { this.lang = lang; }
    public void setDevice_country(String deviceCountry) { this.device_country = deviceCountry; }
    public void setTimezone(String timezone) { this.timezone = timezone; }
    public void setDisk(String disk) { this.disk = disk; }
    public void setOsv(String osv) { this.osv = osv; }
    public void setSdk_version(String sdkVersion) { this.sdk_version = sdkVersion; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
}
