// Stand-in for the Yandex Mobile Ads LevelPlay (ironSource) mediation adapter (not served):
// the shared collaborators of the adapters, one instance each.
package com.yandex.mobile.ads.mediation.ironsource;

public final class LevelPlayFactories {
    private static final LevelPlayInitializer INITIALIZER = new LevelPlayInitializer();
    private static final LevelPlayPrivacySettingsConfigurator PRIVACY_SETTINGS_CONFIGURATOR =
            new LevelPlayPrivacySettingsConfigurator();
    private static final LevelPlayNativeController NATIVE_CONTROLLER = new LevelPlayNativeController();

    private LevelPlayFactories() {
    }

    public static LevelPlayInitializer initializer() {
        return INITIALIZER;
    }

    public static LevelPlayPrivacySettingsConfigurator privacySettingsConfigurator() {
        return PRIVACY_SETTINGS_CONFIGURATOR;
    }

    public static LevelPlayNativeController nativeController() {
        return NATIVE_CONTROLLER;
    }
}
