/*
 * Static helpers for the Android MBMS telephony API. One creates an asynchronous Handler on a
 * given Looper, and the other picks a service name in the device's preferred language.
 */
package valvovia.mbms;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.mbms.ServiceInfo;

import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

public abstract class MbmsUtils
{
    public static Handler createAsyncHandler(Looper looper)
    {
        // Messages from Handler.createAsync are not held back by synchronization barriers; the
        // method needs API level 28.
        return Handler.createAsync(looper);
    }

    public static CharSequence getLocalizedName(Context paramContext, ServiceInfo paramServiceInfo)
    {
        Set<Locale> localSet = paramServiceInfo.getNamedContentLocales();
        CharSequence localObject = null;
        // With no named-content locales there is nothing to match, so null is returned without
        // reading the configuration.
        if (localSet.isEmpty()) {
            return null;
        }
        String[] languageTags = new String[localSet.size()];
        int i = 0;
        Iterator<Locale> localIterator = paramServiceInfo.getNamedContentLocales().iterator();
        while (localIterator.hasNext()) {
            languageTags[i] = localIterator.next().toLanguageTag();
            i++;
        }
        // Pick the service locale that best matches the device's configured locales
        Locale firstMatch = paramContext.getResources().getConfiguration().getLocales().getFirstMatch(languageTags);
        // For example, tags [en-US, fr-FR] and a device list led by fr-FR give fr-FR, whose name
        // is returned; a null match returns null.
        return firstMatch != null ? paramServiceInfo.getNameForLocale(firstMatch) : localObject;
    }
}
