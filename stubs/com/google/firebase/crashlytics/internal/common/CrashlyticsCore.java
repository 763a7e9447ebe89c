// Stand-in for com.google.firebase.crashlytics.internal.common.CrashlyticsCore (Firebase
// Crashlytics, not served): the core whose background initialization reads the settings. Crash
// reporting is not rebuilt: initialization only keeps the settings provider.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

public class CrashlyticsCore {
    private volatile SettingsProvider settingsProvider;

    public Task<Void> doBackgroundInitialization(SettingsProvider settingsProvider) {
        this.settingsProvider = settingsProvider;
        Logger.getLogger().d("Crashlytics background initialization done.");
        return Tasks.forResult(null);
    }
}
