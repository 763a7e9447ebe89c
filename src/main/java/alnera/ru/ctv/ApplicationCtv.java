/*
 * Application entry point that runs one-time setup only when the current process is the app's main
 * process. That setup activates AppMetrica and its push module, registers two metrics sinks with
 * LimeMetrica, and sets Firebase Remote Config fetch limits. It then hooks a statistics reporter
 * to StatisticSingleton and creates the shared Cast context. Helper processes of the same app skip
 * all of this and only run the base setup.
 */
package alnera.ru.ctv;

import android.app.ActivityManager;
import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.google.android.gms.cast.framework.CastContext;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.android.HiltAndroidApp;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.AppMetricaConfig;
import io.appmetrica.analytics.push.AppMetricaPush;

import java.util.Locale;

import javax.inject.Inject;

import alnera.ru.common.repositories.presets.PresetsRepository;
import alnera.ru.ctv.analytics.AppMetricaWrapper;
import alnera.ru.ctv.di.OwnMetricaDataProvider;
import alnera.ru.domain.ManualDI;
import alnera.ru.domain.StatisticSingleton;

import valvovia.ctv.BaseApplication;

import tv.alnera.limemetrica.LimeMetrica;
import tv.alnera.limemetrica.ownMetrica.OwnMetricaLhd;
import tv.alnera.limemetrica.ownMetrica.models.OwnMetricaData;

@HiltAndroidApp
public class ApplicationCtv extends BaseApplication {
    private StatisticSingleton statisticSingleton = null;

    @Inject
    alnera.ru.domain.PresetsRepository presetsRepository;

    @Inject
    PresetsRepository newPresetsRepository;

    @Override
    public void onCreate() {
        super.onCreate();

        // Logs only the language part of the default locale, e.g. "en" for an en_US device.
        Log.d("LocaleDebug", "locale is: " + Locale.getDefault().getLanguage());

        // Initialise only in the main process, not in auxiliary ones
        if (getCurrentProcessName(this).equals(getPackageName())) {
            initializationYandexMetricaConfig();
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            // 21600 seconds is six hours, so cached remote values are refetched at most once per
            // six hours; the settings are applied asynchronously and nothing here waits for them.
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(21600)
                    .build();
            remoteConfig.setConfigSettingsAsync(configSettings);

            connectStatisticObserver();

            // Any exception from obtaining the shared Cast context is printed and swallowed, so
            // startup continues without Cast.
            try {
                CastContext.getSharedInstance(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void connectStatisticObserver() {
        statisticSingleton = StatisticSingleton.newInstance(getApplicationContext());
        statisticSingleton.setReporterInterface(new StatisticReporter(this));
    }

    private String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The running-process list can be null, hence the check; if no entry matches this pid, an
        // empty name is returned, which does not match the package name, so onCreate skips the
        // main-process setup.
        if (manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        return "";
    }

    private OwnMetricaData initOwnMetricaData() {
        // Reads OwnMetricaData from the Hilt singleton graph through the OwnMetricaDataProvider
        // entry point, which SingletonC implements.
        return EntryPointAccessors.fromApplication(getApplicationContext(), OwnMetricaDataProvider.class)
                .provideOwnMetricaData();
    }

    private void initializationYandexMetricaConfig() {
        // Location tracking follows the stored presets location permission; automatic revenue
        // tracking is turned off.
        AppMetricaConfig config = AppMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000")
                .withRevenueAutoTrackingEnabled(false)
                .withLocationTracking(ManualDI.providePresetsRepository(this).isLocationAllow())
                .build();

        AppMetrica.activate(getApplicationContext(), config);
        AppMetrica.enableActivityAutoTracking(this);
        AppMetricaPush.activate(getApplicationContext());

        // Two sinks are registered with LimeMetrica in turn, each given the app version name and
        // the TV mode reported by ManualDI.
        LimeMetrica.addMetrica(new OwnMetricaLhd(initOwnMetricaData(), BuildConfig.VERSION_NAME, ManualDI.provideTvMode(getApplicationContext())));
        LimeMetrica.addMetrica(new AppMetricaWrapper(BuildConfig.VERSION_NAME, ManualDI.provideTvMode(getApplicationContext())));
    }

    private boolean isRunOnTv() {
        UiModeManager uiModeManager = (UiModeManager) getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
