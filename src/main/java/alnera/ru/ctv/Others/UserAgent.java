/*
 * Builds a JSON-style identity string from fixed app constants, the SDK level, a formatted device
 * name, the Android ID, a manufacturer flag and the TV-mode setting from ManualDI. getDevInfo
 * builds a looser diagnostic line that embeds the agent supplied by ManualDI. Device name
 * formatting falls back to brand plus model whenever the system name cannot be read.
 */
package alnera.ru.ctv.Others;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.net.URLEncoder;

import alnera.ru.domain.ManualDI;
import alnera.ru.domain.ProfileType;

public class UserAgent {

    public static String getKidsXLHDAgent(Context context) {
        return getBaseUserAgent(context, ProfileType.KIDS);
    }

    public static String getXLHDAgent(Context context) {
        return getBaseUserAgent(context, ProfileType.DEFAULT);
    }

    public static String getXLHDAgent(Context context, ProfileType profileType) {
        return getBaseUserAgent(context, profileType);
    }

    public static String getBaseUserAgent(Context context, ProfileType profileType) {
        String versionName = getVersionName();
        int versionCode = getVersionCode();
        String appPackageName = getPackageName();
        int versionSDK = getBuildVersion();
        String deviceName = getDeviceName(context);
        String deviceId = getDeviceId(context);
        byte isHuawei = isHuaweiDevice();
        String platformName = ManualDI.provideTvMode(context) ? "android.tv" : "android";

        // Fields are concatenated as they are, and only the device name passes through URL
        // encoding, so its spaces become + and its quotes %22. The manufacturer flag is written as
        // the digit 1 or 0 inside quotes.
        return "{" +
                "\"platform\":\"" + platformName + "\"," +
                "\"app\":\"" + appPackageName + "\"," +
                "\"version_name\":\"" + versionName + "\"," +
                "\"version_code\":\"" + versionCode + "\"," +
                "\"sdk\":\"" + versionSDK + "\"," +
                "\"name\":\"" + deviceName + "\"," +
                "\"device_id\":\"" + deviceId + "\"," +
                "\"is_huawei\":\"" + isHuawei + "\"" +
                "}";
    }

    private static int getBuildVersion() {
        try {
            return android.os.Build.VERSION.SDK_INT;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getDevInfo(Context context) {
        try {
            // Any exception while assembling the line, including one from the ManualDI call,
            // yields the fixed error text instead.
            return " {os:" + System.getProperty("os.version") + ":sdk:" + android.os.Build.VERSION.SDK + ":device:" + android.os.Build.DEVICE + ":model:" + android.os.Build.MODEL + ":product:" + android.os.Build.PRODUCT + ":vc:" + getVersionCode() + ":vn:" + getVersionName() + ":" + getFlavorName() + ":X-LHD-Agent: " + ManualDI.provideXLHDAgent(context) + "} ";
        } catch (Exception e) {
            return " {error:error_dev_info} ";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return "device_id_null";
        }
    }

    /**
     * URLEncoder.encode(String) uses the platform default charset; for example, Abc Phone 5
     * becomes Abc+Phone+5.
     */
    public static String getDeviceName(Context context) {
        return URLEncoder.encode(getThisDeviceName(context));
    }

    private static String getFlavorName() {
        return "belTV";
    }

    public static String getPackageName() {
        return "tv.online.iptv.belarus";
    }

    /**
     * From API 25 the user-set device name is read, the brand is removed from it and then
     * prefixed: brand abc with name Abc Phone 5 gives abc phone 5. A null name throws inside the
     * try and falls back to brand+model.
     */
    public static String getThisDeviceName(Context context) {
        String manufacturer = android.os.Build.BRAND;
        String model = android.os.Build.MODEL;
        String deviceName = "";

        try {
            int sdkVersion = android.os.Build.VERSION.SDK_INT;

            if (sdkVersion >= Build.VERSION_CODES.N_MR1) {
                deviceName = Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME);
                deviceName = manufacturer.toLowerCase() + " " + deviceName.toLowerCase().replace(manufacturer.toLowerCase(), "");
            } else {
                deviceName = manufacturer.toLowerCase() + "+" + model;
            }
        } catch (Exception e) {
            deviceName = manufacturer.toLowerCase() + "+" + model;
        }


        // Each space-separated word is capitalized and empty pieces are dropped, so abc phone 5
        // ends as Abc Phone 5, while the +-joined fallback stays one word, e.g. Abc+model1.
        StringBuilder result = new StringBuilder();
        for (String split : deviceName.toLowerCase().split(" ")) {
            if (split.length() > 0) {
                String firstCapital = split.substring(0, 1).toUpperCase();
                String others = split.substring(1);
                String oneWord = firstCapital + others + " ";
                result.append(oneWord);
            }
        }
        return result.toString().trim();
    }

    public static int getVersionCode() {
        return 2;
    }

    public static String getVersionName() {
        return "1.0.0";
    }

    /**
     * Case-insensitive substring match on Build.MANUFACTURER, returned as 1 or 0 for the agent
     * string.
     */
    private static byte isHuaweiDevice(){
        String manufacturer = Build.MANUFACTURER;
        if(manufacturer.toLowerCase().contains("huawei")){
            return 1;
        }
        return 0;
    }
}
