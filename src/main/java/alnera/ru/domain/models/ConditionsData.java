package alnera.ru.domain.models;

/**
 * Facts about the device and build the repositories need: whether it runs as a TV app, whether a
 * WebView can be used and with which user agent, the ids of the app and device, whether requests
 * use the capital's time zone (capitalTz) instead of the device's, and whether the split player
 * (with its channel 0) is available.
 */
public class ConditionsData {
    private final boolean capitalTime;
    private final String capitalTz;
    private final String versionName;
    private final boolean tvMode;
    private final boolean webViewAvailable;
    private final boolean vpaidSupported;
    private final String webSettingsUserAgent;
    private final String appName;
    private final String deviceId;
    private final String applicationId;
    private final boolean splitPlayerAvailable;

    public ConditionsData(boolean capitalTime, String capitalTz, String versionName, boolean tvMode,
                          boolean webViewAvailable, boolean vpaidSupported, String webSettingsUserAgent,
                          String appName, String deviceId, String applicationId, boolean splitPlayerAvailable) {
        this.capitalTime = capitalTime;
        this.capitalTz = capitalTz;
        this.versionName = versionName;
        this.tvMode = tvMode;
        this.webViewAvailable = webViewAvailable;
        this.vpaidSupported = vpaidSupported;
        this.webSettingsUserAgent = webSettingsUserAgent;
        this.appName = appName;
        this.deviceId = deviceId;
        this.applicationId = applicationId;
        this.splitPlayerAvailable = splitPlayerAvailable;
    }

    public boolean getCapitalTime() {
        return capitalTime;
    }

    public String getCapitalTz() {
        return capitalTz;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean getTvMode() {
        return tvMode;
    }

    public boolean isWebViewAvailable() {
        return webViewAvailable;
    }

    public boolean isVpaidSupported() {
        return vpaidSupported;
    }

    public String getWebSettingsUserAgent() {
        return webSettingsUserAgent;
    }

    public String getAppName() {
        return appName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public boolean getSplitPlayerAvailable() {
        return splitPlayerAvailable;
    }
}
