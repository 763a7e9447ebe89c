/*
 * Builds one of seven view models on demand. Each instance is fixed to an index at construction,
 * and every get() call constructs a new view model of the type for that index. Dependencies come
 * from two component objects: some are provider results from the singleton component, others are
 * use cases built on the spot from repositories or from the activity-retained component's
 * epgUseCase() and sharedChannelUseCase(). An index outside 0 to 6 is only rejected when get()
 * runs.
 */
package valvovia.ctv;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import javax.inject.Provider;

import alnera.ru.common.repositories.AuthorizeRepository;
import alnera.ru.common.repositories.EpgRepository;
import alnera.ru.common.usecases.authorization.SendFingerprintUseCase;
import alnera.ru.common.usecases.epg.AdCodeEpgUseCase;
import alnera.ru.common.usecases.epg.CurrentAndNextEpgUseCase;
import alnera.ru.common.usecases.epg.CurrentEpgIdUseCase;
import alnera.ru.common.usecases.epg.CurrentToDailyEpgUseCase;
import alnera.ru.common.usecases.epg.CurrentVitrinaEpgIdUseCase;
import alnera.ru.common.usecases.epg.RegionCodeUseCase;
import alnera.ru.common.usecases.language.LanguageUseCase;
import alnera.ru.ctv.ActivityRetainedComponentImpl2;
import alnera.ru.ctv.Advert.VitrinaAds.AdsModuleManager;
import alnera.ru.ctv.Billing.mvvm.Billing;
import alnera.ru.ctv.SingletonComponentImpl;
import alnera.ru.ctv.ui.fragments.epg.EpgChannelsViewModel;
import alnera.ru.ctv.ui.fragments.viewmodels.ChannelListViewModel;
import alnera.ru.ctv.ui.fragments.viewmodels.EpgViewModel;
import alnera.ru.ctv.ui.fragments.viewmodels.MainViewModel;
import alnera.ru.ctv.ui.fragments.viewmodels.SettingsViewModel;
import alnera.ru.ctv.ui.fragments.viewmodels.SidebarViewModel;
import alnera.ru.ctv.ui.fragments.viewmodels.VideoViewModel;
import alnera.ru.domain.PresetsRepository;
import alnera.ru.domain.channel.ChannelRepository;
import alnera.ru.domain.config.ConfigRepository;
import alnera.ru.domain.config.ConfigUseCase;
import alnera.ru.domain.models.ConditionsData;
import alnera.ru.domain.nsk.NskUseCase;
import alnera.ru.domain.playlist.PlaylistRepository;
import alnera.ru.domain.playlist.PlaylistUseCase;
import alnera.ru.domain.repositories.AutoPauseRepository;
import alnera.ru.domain.repositories.FavouritesRepository;
import alnera.ru.domain.repositories.MuteRepository;
import alnera.ru.domain.usecases.AutoPauseUseCase;
import alnera.ru.domain.usecases.ChannelListUseCase;
import alnera.ru.domain.usecases.ChannelsDisplayModeUseCase;
import alnera.ru.domain.usecases.FavouriteUseCase;
import alnera.ru.domain.usecases.OnCreateUseCase;
import alnera.ru.domain.usecases.PlayerErrorUseCase;
import alnera.ru.domain.usecases.PlayerPlaylistUseCase;
import alnera.ru.domain.usecases.PoliciesUseCase;
import alnera.ru.domain.usecases.PremiumIconUseCase;
import alnera.ru.domain.usecases.PushUseCase;
import alnera.ru.domain.usecases.RegionsUseCase;
import alnera.ru.domain.usecases.ReturnFromKidsUseCase;
import alnera.ru.domain.usecases.StartAppUseCase;
import alnera.ru.domain.usecases.TimeDiffUseCase;
import alnera.ru.domain.usecases.UpdatePlaylistUseCase;
import alnera.ru.domain.usecases.UserRegionUseCase;
import alnera.ru.domain.usecases.onboarding.OnboardingUseCase;
import alnera.ru.domain.utils.models.Configuration;
import alnera.ru.domain.vitrina.VitrinaUseCase;

public final class ViewModelFactory implements Provider {

    /**
     * Source of activity-retained values: epgUseCase(), the static sharedChannelUseCase helper,
     * and its singletonComponent field, through which several repositories are fetched.
     */
    public final ActivityRetainedComponentImpl2 activityRetainedImpl;

    /**
     * Source of most provider-backed dependencies and of the application context module used in
     * case 1.
     */
    public final SingletonComponentImpl singletonImpl;

    /**
     * Selects the view model: 0 ChannelListViewModel, 1 EpgChannelsViewModel, 2 EpgViewModel, 3
     * MainViewModel, 4 SettingsViewModel, 5 SidebarViewModel, 6 VideoViewModel.
     */
    public final int switchIndex;

    /**
     * The index is stored without validation; for example, 9 is accepted here and only fails
     * later, with AssertionError(9), when get() is called.
     */
    public ViewModelFactory(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl2 activityRetainedComponentImpl, int i) {
        this.singletonImpl = singletonComponentImpl;
        this.activityRetainedImpl = activityRetainedComponentImpl;
        this.switchIndex = i;
    }

    /**
     * Each call builds a fresh view model and a new instance of every use case created with new in
     * its argument list, such as ChannelListUseCase. Every provider result is cast to the matching
     * constructor parameter type, and these casts are checked at run time, so pairing a provider
     * with the wrong type throws ClassCastException from get().
     */
    @Override // javax.inject.Provider
    public final Object get() {
        int i = this.switchIndex;
        ActivityRetainedComponentImpl2 activityRetainedComponentImpl2 = this.activityRetainedImpl;
        SingletonComponentImpl singletonComponentImpl = this.singletonImpl;
        switch (i) {
            case 0:
                // ChannelListViewModel takes ten arguments in constructor order. Two unrelated
                // PresetsRepository types appear: the imported domain one first, and
                // alnera.ru.common.repositories.presets.PresetsRepository ninth, written with its
                // full package because the simple name is already taken by the import.
                // ChannelListUseCase, FavouriteUseCase and PremiumIconUseCase are built from
                // repositories read through the activity-retained component's singletonComponent.
                // Billing, ConditionsData and ConfigUseCase come straight from singletonImpl.
                return new ChannelListViewModel((PresetsRepository) singletonComponentImpl.presetsRepositoryProvider.get(), activityRetainedComponentImpl2.epgUseCase(), new ChannelListUseCase((PlaylistRepository) activityRetainedComponentImpl2.singletonComponent.playlistRepositoryProvider.get()), new FavouriteUseCase((FavouritesRepository) activityRetainedComponentImpl2.singletonComponent.favouritesRepositoryProvider.get(), (PresetsRepository) activityRetainedComponentImpl2.singletonComponent.presetsRepositoryProvider.get()), ActivityRetainedComponentImpl2.sharedChannelUseCase(activityRetainedComponentImpl2), new PremiumIconUseCase((ConfigRepository) activityRetainedComponentImpl2.singletonComponent.configRepositoryProvider.get(), (ConditionsData) activityRetainedComponentImpl2.singletonComponent.conditionsDataProvider.get()), (Billing) singletonComponentImpl.billingProvider.get(), (ConditionsData) singletonComponentImpl.conditionsDataProvider.get(), (alnera.ru.common.repositories.presets.PresetsRepository) singletonComponentImpl.commonPresetsRepositoryProvider.get(), (ConfigUseCase) singletonComponentImpl.configUseCaseProvider.get());
            case 1:
                // EpgChannelsViewModel gets four arguments, including the application Context from
                // singletonImpl's application context module; no other case here passes a Context.
                return new EpgChannelsViewModel(new ChannelListUseCase((PlaylistRepository) activityRetainedComponentImpl2.singletonComponent.playlistRepositoryProvider.get()), ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule), (PresetsRepository) singletonComponentImpl.presetsRepositoryProvider.get(), (alnera.ru.common.repositories.presets.PresetsRepository) singletonComponentImpl.commonPresetsRepositoryProvider.get());
            case 2:
                // EpgViewModel gets three arguments: the EPG use case is built from the
                // activity-retained side's epg repository, while the PlaylistRepository comes
                // directly from singletonImpl.
                return new EpgViewModel((PresetsRepository) singletonComponentImpl.presetsRepositoryProvider.get(), new CurrentToDailyEpgUseCase((EpgRepository) activityRetainedComponentImpl2.singletonComponent.epgRepositoryProvider.get()), (PlaylistRepository) singletonComponentImpl.playlistRepositoryProvider.get());
            case 3:
                // MainViewModel takes twenty-six arguments, the longest list here, so any change
                // to its constructor must be mirrored position by position. Two different
                // TimeDiffUseCase classes are passed: the imported domain one fifteenth, built
                // from ConfigRepository, and alnera.ru.common.usecases.epg.TimeDiffUseCase
                // twenty-first, built from EpgRepository. AdCodeEpgUseCase, the EPG
                // TimeDiffUseCase and RegionCodeUseCase each call epgRepositoryProvider.get()
                // separately.
                return new MainViewModel((ConfigUseCase) singletonComponentImpl.configUseCaseProvider.get(), (VitrinaUseCase) singletonComponentImpl.vitrinaUseCaseProvider.get(), (NskUseCase) singletonComponentImpl.nskUseCaseProvider.get(), (PresetsRepository) singletonComponentImpl.presetsRepositoryProvider.get(), (ConditionsData) singletonComponentImpl.conditionsDataProvider.get(), new AdCodeEpgUseCase((EpgRepository) activityRetainedComponentImpl2.singletonComponent.epgRepositoryProvider.get()), (StartAppUseCase) singletonComponentImpl.startAppUseCaseProvider.get(), (PushUseCase) singletonComponentImpl.pushUseCaseProvider.get(), ActivityRetainedComponentImpl2.sharedChannelUseCase(activityRetainedComponentImpl2), (OnboardingUseCase) singletonComponentImpl.onboardingUseCaseProvider.get(), (OnCreateUseCase) singletonComponentImpl.onCreateUseCaseProvider.get(), (UpdatePlaylistUseCase) singletonComponentImpl.updatePlaylistUseCaseProvider.get(), (PoliciesUseCase) singletonComponentImpl.policiesUseCaseProvider.get(), activityRetainedComponentImpl2.epgUseCase(), new TimeDiffUseCase((ConfigRepository) activityRetainedComponentImpl2.singletonComponent.configRepositoryProvider.get()), new UserRegionUseCase((PresetsRepository) activityRetainedComponentImpl2.singletonComponent.presetsRepositoryProvider.get()), new LanguageUseCase((alnera.ru.common.repositories.presets.PresetsRepository) activityRetainedComponentImpl2.singletonComponent.commonPresetsRepositoryProvider.get()), singletonComponentImpl.sharedViewModelDependency(), (PlaylistUseCase) singletonComponentImpl.playlistUseCaseProvider.get(), (ReturnFromKidsUseCase) singletonComponentImpl.returnFromKidsUseCaseProvider.get(), new alnera.ru.common.usecases.epg.TimeDiffUseCase((EpgRepository) activityRetainedComponentImpl2.singletonComponent.epgRepositoryProvider.get()), new RegionCodeUseCase((EpgRepository) activityRetainedComponentImpl2.singletonComponent.epgRepositoryProvider.get()), (ConfigRepository) singletonComponentImpl.configRepositoryProvider.get(), (ChannelRepository) singletonComponentImpl.channelRepositoryProvider.get(), new SendFingerprintUseCase((AuthorizeRepository) activityRetainedComponentImpl2.singletonComponent.authorizeRepositoryProvider.get()), (alnera.ru.common.repositories.presets.PresetsRepository) singletonComponentImpl.commonPresetsRepositoryProvider.get());
            case 4:
                // SettingsViewModel gets seven arguments. LanguageUseCase is built from the common
                // PresetsRepository taken through the activity-retained component, and the same
                // repository type is passed again, directly from singletonImpl, as the last
                // argument.
                return new SettingsViewModel((PresetsRepository) singletonComponentImpl.presetsRepositoryProvider.get(), (ConditionsData) singletonComponentImpl.conditionsDataProvider.get(), (RegionsUseCase) singletonComponentImpl.regionsUseCaseProvider.get(), (UpdatePlaylistUseCase) singletonComponentImpl.updatePlaylistUseCaseProvider.get(), activityRetainedComponentImpl2.epgUseCase(), new LanguageUseCase((alnera.ru.common.repositories.presets.PresetsRepository) activityRetainedComponentImpl2.singletonComponent.commonPresetsRepositoryProvider.get()), (alnera.ru.common.repositories.presets.PresetsRepository) singletonComponentImpl.commonPresetsRepositoryProvider.get());
            case 5:
                // SidebarViewModel's first eight arguments repeat case 0 in the same order and
                // from the same sources. Seven more follow, fifteen in all, ending with the common
                // PresetsRepository.
                return new SidebarViewModel((PresetsRepository) singletonComponentImpl.presetsRepositoryProvider.get(), activityRetainedComponentImpl2.epgUseCase(), new ChannelListUseCase((PlaylistRepository) activityRetainedComponentImpl2.singletonComponent.playlistRepositoryProvider.get()), new FavouriteUseCase((FavouritesRepository) activityRetainedComponentImpl2.singletonComponent.favouritesRepositoryProvider.get(), (PresetsRepository) activityRetainedComponentImpl2.singletonComponent.presetsRepositoryProvider.get()), ActivityRetainedComponentImpl2.sharedChannelUseCase(activityRetainedComponentImpl2), new PremiumIconUseCase((ConfigRepository) activityRetainedComponentImpl2.singletonComponent.configRepositoryProvider.get(), (ConditionsData) activityRetainedComponentImpl2.singletonComponent.conditionsDataProvider.get()), (Billing) singletonComponentImpl.billingProvider.get(), (ConditionsData) singletonComponentImpl.conditionsDataProvider.get(), (StartAppUseCase) singletonComponentImpl.startAppUseCaseProvider.get(), (Configuration) singletonComponentImpl.configurationProvider.get(), (MuteRepository) singletonComponentImpl.muteRepositoryProvider.get(), (PushUseCase) singletonComponentImpl.pushUseCaseProvider.get(), (ReturnFromKidsUseCase) singletonComponentImpl.returnFromKidsUseCaseProvider.get(), (ChannelsDisplayModeUseCase) singletonComponentImpl.channelsDisplayModeUseCaseProvider.get(), (alnera.ru.common.repositories.presets.PresetsRepository) singletonComponentImpl.commonPresetsRepositoryProvider.get());
            case 6:
                // VideoViewModel takes seventeen arguments. epgUseCase() is called twice: once
                // passed directly as the sixth argument and once wrapped in CurrentEpgIdUseCase as
                // the fourteenth. AutoPauseUseCase, the last argument, is the only one built from
                // the auto-pause repository.
                return new VideoViewModel((PlaylistUseCase) singletonComponentImpl.playlistUseCaseProvider.get(), (ConfigUseCase) singletonComponentImpl.configUseCaseProvider.get(), (PresetsRepository) singletonComponentImpl.presetsRepositoryProvider.get(), (Billing) singletonComponentImpl.billingProvider.get(), new CurrentAndNextEpgUseCase((EpgRepository) activityRetainedComponentImpl2.singletonComponent.epgRepositoryProvider.get()), activityRetainedComponentImpl2.epgUseCase(), (PlayerErrorUseCase) singletonComponentImpl.playerErrorUseCaseProvider.get(), singletonComponentImpl.sharedViewModelDependency(), (Configuration) singletonComponentImpl.configurationProvider.get(), (AdsModuleManager) singletonComponentImpl.adsModuleManagerProvider.get(), (ReturnFromKidsUseCase) singletonComponentImpl.returnFromKidsUseCaseProvider.get(), new LanguageUseCase((alnera.ru.common.repositories.presets.PresetsRepository) activityRetainedComponentImpl2.singletonComponent.commonPresetsRepositoryProvider.get()), (PlayerPlaylistUseCase) singletonComponentImpl.playerPlaylistUseCaseProvider.get(), new CurrentEpgIdUseCase(activityRetainedComponentImpl2.epgUseCase()), new CurrentVitrinaEpgIdUseCase((EpgRepository) activityRetainedComponentImpl2.singletonComponent.epgRepositoryProvider.get()), (alnera.ru.common.repositories.presets.PresetsRepository) singletonComponentImpl.commonPresetsRepositoryProvider.get(), new AutoPauseUseCase((AutoPauseRepository) activityRetainedComponentImpl2.singletonComponent.autoPauseRepositoryProvider.get()));
            default:
                // Reached for any index outside 0 to 6. The index becomes the error detail, so a
                // switchIndex of 7 throws AssertionError(7).
                throw new AssertionError(i);
        }
    }
}
