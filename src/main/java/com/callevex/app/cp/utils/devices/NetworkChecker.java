/*
 * Fills a caller-supplied JSONObject with TelephonyManager details: network and SIM operator codes
 * and names, country ISO codes, SIM state and slot count, and on older releases the SIM serial
 * number. Each read sits in its own try block, so a read that throws is logged and skipped while
 * the rest still run. The outer try covers the service lookup and cast. NetType maps connection
 * kinds to integer codes.
 */
package com.callevex.app.cp.utils.devices;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import org.json.JSONObject;

public final class NetworkChecker {
    public static void collectNetworkInfo(Context context, JSONObject object) {
        try {
            // If the service is missing, tm is null; each read below then throws and is caught
            // separately, and the object is left unchanged.
            TelephonyManager tm = (TelephonyManager) context.getSystemService (Context.TELEPHONY_SERVICE);
            try {
                String networkOperatorString = tm.getNetworkOperator ();
                // With org.json, putting a null value removes the key, so a null operator string
                // leaves netOperator absent.
                object.put ("netOperator", networkOperatorString);
            } catch (Exception e) {
                e.printStackTrace ();
            }
            try {
                String operatorName = tm.getNetworkOperatorName ();
                object.put ("netOperatorName", operatorName);
            } catch (Exception e) {
                e.printStackTrace ();
            }

            try {
                String iso = tm.getNetworkCountryIso ();
                object.put ("netWorkIso", iso);
            } catch (Exception e) {
                e.printStackTrace ();
            }

            try {
                int simState = tm.getSimState ();
                // simStats is stored as an int, while simCount, simStats1 and simStats2 below are
                // stored as strings.
                object.put ("simStats", simState);
            } catch (Exception e) {
                e.printStackTrace ();
            }

            try {
                // getPhoneCount needs API 23, so on older releases no slot keys are written.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int simCount = tm.getPhoneCount ();
                    object.put ("simCount", simCount + "");
                    if (simCount > 1) {
                        // getSimState(int) needs API 26, so on API 23 to 25 a multi-slot device
                        // reports simCount but no per-slot states. Only slots 0 and 1 are read,
                        // even when more slots exist.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            object.put ("simStats1", tm.getSimState (0) + "");
                            object.put ("simStats2", tm.getSimState (1) + "");
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace ();
            }

            try {
                String simIso = tm.getSimCountryIso ();
                object.put ("simIso", simIso);
            } catch (Exception e) {
                e.printStackTrace ();
            }

            try {
                String string = tm.getSimOperator ();
                object.put ("simOper", string);
            } catch (Exception e) {
                e.printStackTrace ();
            }

            try {
                String string = tm.getSimOperatorName ();
                object.put ("simOperName", string);
            } catch (Exception e) {
                e.printStackTrace ();
            }

            try {
                // The serial number is read only below API 29 and only when READ_PHONE_STATE is
                // granted; otherwise simNumber is never written.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    int number = ContextCompat.checkSelfPermission (context, Manifest.permission.READ_PHONE_STATE);
                    if (number == PackageManager.PERMISSION_GRANTED) {
                        String number1 = tm.getSimSerialNumber ();
                        object.put ("simNumber", number1);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace ();
            }
        } catch (Exception e) {
            e.printStackTrace ();
        }
    }

    public enum NetType {
        UNKNOWN(0),
        ETHERNET(1),
        WIFI(2),
        MOBILE(3),
        MOBILE_2G(4),
        MOBILE_3G(5),
        MOBILE_4G(6),
        MOBILE_5G(7),
        MOBILE_6G(8),
        ;

        /**
         * Code returned by getValue, following declaration order from UNKNOWN at 0 to MOBILE_6G at
         * 8.
         */
        private int mValue;

        NetType(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return this.mValue;
        }
    }
}
