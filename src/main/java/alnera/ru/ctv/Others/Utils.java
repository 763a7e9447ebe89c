/*
 * Static device and formatting helpers: connectivity and installed-handler checks, TV and tablet
 * detection, display metrics and dp conversion, date and demographic formatting, e-mail validation
 * and remote-key digit lookup. isCastAllow depends on isRunOnTV, which matches the URL-encoded
 * device name from UserAgent against a list in Values before asking UiModeManager. The WebView
 * probe result is cached in a static field shared by both probe methods.
 */
package alnera.ru.ctv.Others;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import j$.time.LocalDateTime;
import j$.time.format.DateTimeFormatter;
import j$.util.Objects;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import alnera.ru.common.models.enums.UserGender;
import alnera.ru.ctv.R;
import alnera.ru.ctv.Values.Values;

public class Utils {
    private static String HONOR = "honor";
    private static String HUAWEI = "huawei";
    private static final String EPG_TIME_START_FOR_STATISTICS = "dd.MM.yy, HH.mm";
    private static final String EPG_TIME_START_FROM_BACKEND = "yyyy-MM-dd HH:mm:ss";

    /**
     * null until the first probe; afterwards it holds that result for the life of the process.
     */
    private static Boolean webviewAvailable;

    /**
     * Resolves a view intent for a fixed web address, including non-default handlers on API 23+
     * via MATCH_ALL. It returns true only for an entry that is exported and whose targetActivity
     * is set; an exception on one entry is printed and the scan continues.
     */
    public static boolean checkBrowser(@NonNull Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.ru"));
        int flags = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = PackageManager.MATCH_ALL;
        }
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, flags);
        for (ResolveInfo resolveInfo : list) {
            try {
                if (resolveInfo.activityInfo.exported && resolveInfo.activityInfo.targetActivity != null) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * A null context gives false. On API 23+ the active network must report Wi-Fi, cellular or
     * ethernet transport, so a network with any other transport counts as offline; older versions
     * ask the legacy NetworkInfo whether it is connected.
     */
    public static boolean checkInternetConnection(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = connectivityManager.getActiveNetwork();
            if (network == null) {
                return false;
            }
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
            if (networkCapabilities != null && (
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            ) {
                return true;
            } else {
                return false;
            }
        } else {
            return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
        }
    }

    /**
     * Reformats a backend timestamp of the form yyyy-MM-dd HH:mm:ss into dd.MM.yy, HH.mm; input in
     * another form makes LocalDateTime.parse throw DateTimeParseException.
     */
    public static String convertDateTime(String inputDate) {
        DateTimeFormatter inputFormat = DateTimeFormatter.ofPattern(EPG_TIME_START_FROM_BACKEND);
        DateTimeFormatter outputFormat = DateTimeFormatter.ofPattern(EPG_TIME_START_FOR_STATISTICS);
        LocalDateTime dateTime = LocalDateTime.parse(inputDate, inputFormat);
        return dateTime.format(outputFormat);
    }

    /**
     * Rounds to the nearest pixel, unlike pxFromDp, which truncates: at density 1.5, 5 dp gives 8
     * here and 7 there.
     */
    public static int dpToPx(@NonNull Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * True as soon as any resolved activity is exported; unlike checkBrowser it neither needs
     * targetActivity nor asks for MATCH_ALL.
     */
    public static boolean getAvailableApps(@NonNull Context context, Intent intent) {
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : list) {
            try {
                if (resolveInfo.activityInfo.exported) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @NonNull
    public static String getDeviceModel(@NonNull Context context) {
        String model = android.os.Build.MODEL;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                String deviceName = Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME);
                if (deviceName != null) {
                    model = deviceName.toLowerCase().replace(Build.BRAND.toLowerCase(), "");
                }
            }
        } catch (Exception e) {

        }

        StringBuilder result = new StringBuilder();
        for (String split : model.toLowerCase().split(" ")) {
            if (split.length() > 0) {
                String firstCapital = split.substring(0, 1).toUpperCase();
                String others = split.substring(1);
                String oneWord = firstCapital + others + " ";
                result.append(oneWord);
            }
        }
        return result.toString().trim();
    }

    /**
     * On API 30+ the context must have a display, and its real metrics are read without
     * subtracting system decorations. Below that, the context must be an Activity and the default
     * display's metrics are used.
     */
    public static DisplayMetrics getDisplayMetrics(@NonNull Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Display display = context.getDisplay();
            Objects.requireNonNull(display);
            display.getRealMetrics(displayMetrics);
        } else {
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        }
        return displayMetrics;
    }

    @NonNull
    public static String getResultAge(int age) {
        if (age < 18) {
            return "under 18";
        } else if (age < 25) {
            return "18 to 24";
        } else if (age < 35) {
            return "25 to 34";
        } else if (age < 45) {
            return "35 to 44";
        } else if (age < 55) {
            return "45 to 54";
        } else if (age < 65) {
            return "55 to 64";
        } else {
            return "65 and older";
        }
    }

    @NonNull
    public static String getResultGender(@NonNull UserGender gender) {
        if (gender == UserGender.MALE) {
            return "male";
        } else {
            return "female";
        }
    }

    /**
     * A null context allows casting; otherwise only non-TV devices do.
     */
    public static boolean isCastAllow(@Nullable Context context) {
        if (context != null) {
            if (Utils.isRunOnTV(context)) {
                return false;
            }
        }
        return true;
    }


    public static boolean isCorrectMail(@NonNull String mail) {
        Pattern pattern = Pattern.compile("[a-zA-Z0-9\\.\\_\\-]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z][a-zA-Z\\-]{0,25})");
        Matcher matcher = pattern.matcher(mail);
        boolean rightFormat = matcher.matches();
        boolean onlyOneDot = !mail.contains("..");
        boolean correctDivPosition = !mail.contains(".@");
        return rightFormat && onlyOneDot && correctDivPosition;
    }

    public static boolean isPipAvailable(@NonNull Context context) {
        // False when the lowercased manufacturer equals either name in the two static fields; any
        // other maker is allowed.
        String manufactured = Build.MANUFACTURER.toLowerCase();
        return !manufactured.equals(HUAWEI) && !manufactured.equals(HONOR);
    }


    /**
     * Checks each list entry as a substring of the URL-encoded device name, then checks for an
     * exact match, then the UI mode; any exception yields false.
     */
    public static boolean isRunOnTV(@NonNull Context context) {
        boolean result = false;
        try {
            String deviceName = UserAgent.getDeviceName(context);
            for (String limeBox : Values.LIME_BOX_NAME_LIST) {
                if (deviceName.contains(limeBox)) {
                    return true;
                }
            }
            if (Values.LIME_BOX_NAME_LIST.contains(deviceName)) {
                return true;
            }

            UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
            if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
                result = true;
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    public static boolean isTablet(@NonNull Context context) {
        // Read from a boolean resource, so the answer follows the resource qualifiers of the
        // current configuration.
        return context.getResources().getBoolean(R.bool.is_tablet);
    }

    /**
     * API 23+ inspects only the active network; older versions scan all networks for a VPN
     * transport.
     */
    @Deprecated
    public static boolean isVpnActive(@NonNull Context context) {
        int sdkVersion = Build.VERSION.SDK_INT;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (sdkVersion >= Build.VERSION_CODES.M) {
            NetworkCapabilities cap = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            return cap != null && cap.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
        } else {
            Network[] networks = connectivityManager.getAllNetworks();
            for (Network network : networks) {
                NetworkCapabilities cap = connectivityManager.getNetworkCapabilities(network);
                if (cap.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    return true;
                }
            }
            return false;
        }
    }

    public static boolean isWebViewAvailable(@NonNull Context context) {
        if (webviewAvailable != null) {
            return webviewAvailable;
        }
        return isWebViewAvailableNotCache(context);
    }

    public static boolean isWebViewAvailableNotCache(@NonNull Context context) {
        // Asking for the default user agent makes WebView load, so any exception from it counts as
        // unavailable. Either outcome is cached.
        try {
            WebSettings.getDefaultUserAgent(context);
            webviewAvailable = true;
            return true;
        } catch (Exception exception) {
            webviewAvailable = false;
            return false;
        }
    }

    // Key codes of the digit buttons, indexed by the digit they stand for
    static final int[] array = new int[]{
            KeyEvent.KEYCODE_0,
            KeyEvent.KEYCODE_1,
            KeyEvent.KEYCODE_2,
            KeyEvent.KEYCODE_3,
            KeyEvent.KEYCODE_4,
            KeyEvent.KEYCODE_5,
            KeyEvent.KEYCODE_6,
            KeyEvent.KEYCODE_7,
            KeyEvent.KEYCODE_8,
            KeyEvent.KEYCODE_9,
    };

    /**
     * Returns the digit for KEYCODE_0 to KEYCODE_9, so KEYCODE_7 gives 7, and -1 for any other
     * key.
     */
    public static int keyCodeToNumberOfButton(@NonNull Integer keyCode) {
        for (int i = 0; i < array.length; i++) {
            if (array[i] == keyCode) {
                return i;
            }
        }
        return -1;
    }

    public static int pxFromDp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }
}
