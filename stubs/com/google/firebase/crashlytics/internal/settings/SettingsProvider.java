// Stand-in for com.google.firebase.crashlytics.internal.settings.SettingsProvider (Firebase
// Crashlytics, not served): the source of Crashlytics settings handed to background initialization.
package com.google.firebase.crashlytics.internal.settings;

public interface SettingsProvider {
}
