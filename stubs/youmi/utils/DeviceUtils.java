// Stand-in for the YouMi SDK core: the device facts and risk checks the wall reports.
package utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;

import java.io.File;

public final class DeviceUtils {
    private static final String[] TAMPERING_APPS = {"com.saurik.substrate", "de.robv.android.xposed.installer",
            "org.lsposed.manager", "com.topjohnwu.magisk"};
    private static final String[] EMULATOR_FILES = {"/dev/socket/qemud", "/dev/qemu_pipe",
            "/system/lib/libc_malloc_debug_qemu.so", "/sys/qemu_trace", "/system/bin/qemu-props"};

    private DeviceUtils() {
    }

    /** The user-set device name, else manufacturer and model. */
    public static String getDeviceName(Context context) {
        String name = context == null ? null
                : Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME);
        return name != null ? name : Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getAndroidId(Context context) {
        return context == null ? ""
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Total bytes of the data partition. */
    public static String getDiskSize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return String.valueOf(stat.getTotalBytes());
    }

    public static boolean isRooted() {
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/su/bin/"}) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return Build.TAGS != null && Build.TAGS.contains("test-keys");
    }

    public static boolean hasQemuDriver() {
        for (String path : new String[]{"/proc/tty/drivers", "/proc/cpuinfo"}) {
            try (java.io.FileInputStream in = new java.io.FileInputStream(path)) {
                byte[] buf = new byte[4096];
                int n = in.read(buf);
                if (n > 0 && new String(buf, 0, n).contains("goldfish")) {
                    return true;
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    public static boolean hasEmulatorFiles() {
        for (String path : EMULATOR_FILES) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasTamperingApp(Context context) {
        PackageManager pm = context.getPackageManager();
        for (String pkg : TAMPERING_APPS) {
            try {
                pm.getPackageInfo(pkg, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }

    /** Whether this app itself is a debuggable build. */
    public static boolean hasDebugApp(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean hasDebuggerAttached() {
        return Debug.isDebuggerConnected() || Debug.waitingForDebugger();
    }
}
