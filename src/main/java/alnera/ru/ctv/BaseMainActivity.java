/*
 * Base activity that wraps its context in NewContextWrapper and, in onCreate, fills the protected
 * fields its subclasses share: main view model, presets repository, ads manager and billing. It
 * then runs a favourites migration if one is still pending. After each configuration change the
 * view model's language is reapplied to the resources configuration.
 */
package alnera.ru.ctv;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Locale;

import alnera.ru.ctv.Billing.mvvm.Billing;
import alnera.ru.ctv.Others.MigrationManager;
import alnera.ru.ctv.ui.fragments.viewmodels.MainViewModel;
import alnera.ru.ctv.ui.kit.NewContextWrapper;
import alnera.ru.domain.ManualDI;
import alnera.ru.domain.PresetsRepository;
import alnera.ru.domain.utils.ads.AdsDataManager;

import valvovia.ctv.BaseMainActivity2;

@AndroidEntryPoint
public class BaseMainActivity extends BaseMainActivity2 {

    protected MainViewModel mainViewModel;

    protected PresetsRepository presetsRepository;

    protected AdsDataManager adsDataManager;

    protected Billing billing;

    @Override
    public void attachBaseContext(Context base) {
        // The wrapper has to be in place before super.attachBaseContext, because an activity's
        // base context can be set only once.
        base = new NewContextWrapper(base);
        super.attachBaseContext(base);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The locale is built from the language code alone, e.g. "ru" gives a locale with no
        // country; layout direction follows it, so a right-to-left language flips the layout.
        Locale locale = new Locale(mainViewModel.getLanguageCode());
        getResources().getConfiguration().setLocale(locale);
        getResources().getConfiguration().setLayoutDirection(locale);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        presetsRepository = ManualDI.providePresetsRepository(this);
        adsDataManager = mainViewModel.getAdsDataManager();
        billing = ManualDI.provideBilling(this);

        // Runs last because the migration saves through mainViewModel, which must already be
        // assigned.
        doMigrationIfNeeded();
    }

    private void doMigrationIfNeeded() {
        MigrationManager migrationManager = MigrationManager.getInstance(this);
        if (!migrationManager.isMigrationComplete()) {
            // The list returned by doMigration is stored as the favourite channels only while the
            // migration is not yet marked complete.
            mainViewModel.saveFavouriteChannelsList(migrationManager.doMigration());
        }
    }
}
