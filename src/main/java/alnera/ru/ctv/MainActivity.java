package alnera.ru.ctv;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dagger.hilt.android.AndroidEntryPoint;
import io.reactivex.Observable;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import alnera.ru.ctv.Advert.AndroidAdsFactory;
import alnera.ru.ctv.Advert.AndroidAdsManager;
import alnera.ru.ctv.Billing.mvvm.data.DataInitedBilling;
import alnera.ru.ctv.ConfigurationApp.ConfigurationApp;
import alnera.ru.ctv.Others.ChannelByNumberDialog.ChannelByNumberDialog;
import alnera.ru.ctv.Others.LogD;
import alnera.ru.ctv.Others.ReportDialog.ReportDialogTV;
import alnera.ru.ctv.Others.Utils;
import alnera.ru.ctv.Statitics.AdsPurchaiseReporter;
import alnera.ru.ctv.Statitics.ApplicationStatisticsReporter;
import alnera.ru.ctv.VideoPlayer.Fragments.VideoFragment;
import alnera.ru.ctv.VideoPlayer.Interfaces.PlayerListener;
import alnera.ru.ctv.di.ApiModule;
import alnera.ru.ctv.Others.UserAgent;
import alnera.ru.ctv.ui.ads.AdsManager;
import alnera.ru.ctv.ui.ads.IsAdPlayingData;
import alnera.ru.ctv.ui.dialogs.DialogRegion;
import alnera.ru.ctv.ui.dialogs.VPNNotificationDialog;
import alnera.ru.ctv.ui.fragments.sidebar.SidebarFragment;
import alnera.ru.ctv.ui.fragments.viewmodels.SettingsViewModel;
import alnera.ru.ctv.ui.math.TLoader;
import alnera.ru.domain.ProfileType;
import alnera.ru.domain.models.DialogData;
import alnera.ru.domain.models.InfoBanner;
import alnera.ru.domain.models.OpenData;
import alnera.ru.domain.models.UpdatePlaylistDataResult;
import alnera.ru.domain.models.playlist.ChannelData;
import alnera.ru.domain.utils.SingleEvent;

import ru.alnera.ads.StandaloneAd;
import ru.alnera.ads.events.typeslot.PropertySlotEvent;
import ru.alnera.ads.events.typeslot.TypeSlotEvent;

import valvovia.ctv.ChannelByNumberListener;
import valvovia.ctv.MainActivityDialogCallbacks;
import valvovia.ctv.MainActivityObserver;
import valvovia.ctv.MainActivityPurchaseCallback;

/**
 * The launcher: the player with the sidebar beside it. At start the view model decides what to
 * open (a push, the subscription screen, the last or the first channel) and the channel is shown
 * in the player.
 */
@AndroidEntryPoint
public class MainActivity extends BaseMainActivity implements AdsManager, PlayerListener {

    private static final String TAG = "MainActivity";
    private static final String TAG_PLAYER = "VideoFragment";
    private static final String TAG_SIDEBAR = "SidebarFragment";
    private static final String REPORT_SOURCE_PLAYER = "player";

    /**
     * Set while the problem report dialog is on screen, so a second one is not opened.
     */
    public static boolean isReportDialogShown = false;

    public boolean tv_mode;

    private VideoFragment videoFragment;

    private SidebarFragment sidebarFragment;

    /**
     * The number typed on the remote, while it is being typed.
     */
    @Nullable
    private ChannelByNumberDialog channelByNumberDialog;

    private ViewGroup adContainer;

    @Nullable
    private AndroidAdsManager androidAdsManager;

    @Nullable
    private ReportDialogTV reportDialog;

    @Nullable
    private IsAdPlayingData adPlayingData;

    /**
     * Closed ad slots; a close that finds the buffer full replaces the oldest one.
     */
    private final MutableSharedFlow<TypeSlotEvent> slotClosedFlow =
            SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    private final MutableSharedFlow<IsAdPlayingData> adPlayingDataFlow =
            SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);

    private final MutableStateFlow<Boolean> adsPlayingFlow = StateFlowKt.MutableStateFlow(false);

    private final MutableLiveData<Boolean> adsPlayingLiveData = new MutableLiveData<>(false);

    /**
     * The ad category code of the programme on air, as the player reports it; null until known.
     */
    private final MutableLiveData<String> adCategoryLiveData = new MutableLiveData<>((String) null);

    /**
     * The channel the ads are told about, for the rolls opened from here.
     */
    @Nullable
    private ChannelData adsChannel;

    private final MainActivityDialogCallbacks dialogCallbacks = new MainActivityDialogCallbacks(this);

    /**
     * The location and notification permissions of the first-run dialogs; the answer moves the
     * dialogs on.
     */
    @SuppressWarnings("unchecked")
    private final ActivityResultLauncher<String> permissionRequest =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), dialogCallbacks);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_mode = Utils.isRunOnTV(this);
        setContentView(R.layout.activity_main);
        adContainer = findViewById(R.id.ad_container);
        setUpAds();

        videoFragment = (VideoFragment) getSupportFragmentManager().findFragmentByTag(TAG_PLAYER);
        if (videoFragment != null) {
            videoFragment.setPlayerListener(this);
            videoFragment.setAdCategory(adCategoryLiveData::setValue);
        }
        sidebarFragment = (SidebarFragment) getSupportFragmentManager().findFragmentByTag(TAG_SIDEBAR);
        if (sidebarFragment == null) {
            sidebarFragment = new SidebarFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.sidebar_container, sidebarFragment, TAG_SIDEBAR)
                    .commitNow();
        }

        mainViewModel.getOpenData().observe(this, new MainActivityObserver(this, 0));
        if (billing != null) {
            billing.getInitedBillingLiveData().observe(this, new MainActivityObserver(this, 3));
            billing.initBilling(this);
        }
        mainViewModel.onCreate();
        mainViewModel.getOnboarding().observe(this, new MainActivityObserver(this, 2));

        // A restored activity keeps its player; only a fresh start asks what to open.
        if (savedInstanceState == null) {
            runDeferred(this);
        }
    }

    /**
     * The config is loaded at start and refreshed on each return to the app (see ConfigUseCase).
     */
    @Override
    protected void onResume() {
        super.onResume();
        mainViewModel.getConfigUseCase().updateConfigIfNeeded();
    }

    /**
     * A remote's number keys: with the search by number on (ConfigurationApp), the typed number is
     * shown and the channel with that number opens; otherwise the player opens that place of its list.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode < KeyEvent.KEYCODE_0 || keyCode > KeyEvent.KEYCODE_9 || videoFragment == null) {
            return super.onKeyDown(keyCode, event);
        }
        int digit = keyCode - KeyEvent.KEYCODE_0;
        if (ConfigurationApp.isNeedSearchChannelByNumber) {
            if (channelByNumberDialog == null || !channelByNumberDialog.isTyping()) {
                channelByNumberDialog = new ChannelByNumberDialog(this, sidebarFragment.getChannelList());
                channelByNumberDialog.setChannelByNumberInterface(new ChannelByNumberListener(this));
            }
            channelByNumberDialog.addDigit(digit);
        } else {
            videoFragment.getVideoFragmentInterface().openChannel(digit);
        }
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mainViewModel.onNewIntent(intent);
    }

    /**
     * The ads module works in the ad container above the player; the player's fragment needs it
     * before its view is created. Its banners go in the banner container at the bottom.
     */
    private void setUpAds() {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", UserAgent.getBaseUserAgent(this, ProfileType.DEFAULT));
        headers.put("X-LHD-Agent", UserAgent.getXLHDAgent(this));
        androidAdsManager = new AndroidAdsFactory(this, adContainer, headers, mainViewModel.getNskActivate(),
                getString(R.string.ads_skip), getString(R.string.ads_disable_ads))
                .setLanguage(mainViewModel.getLanguageCode())
                .build();
        androidAdsManager.setStandaloneAdInterface(new StandaloneAdListener(this));
        androidAdsManager.setTvMode(tv_mode);
        androidAdsManager.setIsPremiumEnabled(billing != null && billing.isHaveSubscription());
        androidAdsManager.initBannersLogic(findViewById(R.id.banner_ad_container));
        androidAdsManager.showAdsBanners(getResources().getConfiguration().orientation);
    }

    /**
     * Shows the channel in the player, creating the player on first use.
     */
    public void openChannel(@NonNull ChannelData channelData, @NonNull ProfileType profileType,
                            @NonNull ApplicationStatisticsReporter.OpenChannelPlace place, boolean force) {
        LogD.d(TAG, "open channel " + channelData.getId() + " " + profileType);
        if (videoFragment == null) {
            videoFragment = new VideoFragment();
            Bundle arguments = new Bundle();
            arguments.putSerializable("profile_type", profileType);
            videoFragment.setArguments(arguments);
            videoFragment.setPlayerListener(this);
            videoFragment.setAdCategory(adCategoryLiveData::setValue);
            // The stream's manifests go to the ads module, which opens mid-rolls at their ad marks.
            videoFragment.setParseManifest((manifest, playerPosition) -> {
                if (androidAdsManager != null) androidAdsManager.setManifest(manifest, playerPosition);
            });
            // The activity opens the channel to be watched, so the player may start it.
            videoFragment.setOnPlayAllow(true);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.player_container, videoFragment, TAG_PLAYER)
                    .commitNow();
        }
        // A switch into or out of the kids profile reloads the player's channel list.
        videoFragment.setProfileType(profileType);
        videoFragment.setChannel(channelData, channelData.getFav(), profileType, place, force);
    }

    /**
     * Banners are shown again only without a subscription.
     */
    public void validateBanners() {
        if (androidAdsManager != null) {
            boolean hasSubscription = billing != null && billing.isHaveSubscription();
            androidAdsManager.setVisibleBanners(hasSubscription ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void resetBackgroundsDuringMidrolls() {
        if (adContainer != null) {
            adContainer.setBackground(null);
        }
    }

    /**
     * The "disable ads" button of an ad opens the premium purchase once billing is ready.
     */
    public void showPremiumFromAds() {
        PurchaseDialogObserver observer = new PurchaseDialogObserver(this,
                AdsPurchaiseReporter.WhereUserDid.Menu, new MainActivityPurchaseCallback(this));
        LiveData<DataInitedBilling> initedBilling = getInitedBillingLiveData(this);
        if (initedBilling != null) {
            initedBilling.observe(this, observer);
        }
    }

    private void openData(@Nullable OpenData openData) {
        if (openData instanceof OpenData.OpenChannel) {
            OpenData.OpenChannel openChannel = (OpenData.OpenChannel) openData;
            ApplicationStatisticsReporter.OpenChannelPlace place = openData instanceof OpenData.OpenLastChannel
                    ? ApplicationStatisticsReporter.OpenChannelPlace.LastChannel
                    : ApplicationStatisticsReporter.OpenChannelPlace.ViewIcons;
            openChannel(openChannel.getChannelData(), openChannel.getProfileType(), place, false);
        } else if (openData instanceof OpenData.OpenSubscription) {
            OpenData.OpenSubscription subscription = (OpenData.OpenSubscription) openData;
            if (subscription.getOpenChannel() != null) {
                openData(subscription.getOpenChannel());
            }
            showPremiumFromAds();
        }
    }

    // Statics called by the listeners and observers this activity hands out.

    public static void runDeferred(MainActivity activity) {
        activity.mainViewModel.startApp(activity.getIntent());
    }

    public static void handleSingleEvent(MainActivity activity, SingleEvent event) {
        Object content = event.get();
        if (content instanceof OpenData) {
            activity.openData((OpenData) content);
        }
    }

    /**
     * The first-run dialogs, one at a time; each step done asks for the next. A step still pending
     * is shown again to a new activity, since the old one's dialog went with it.
     */
    public static void handleEventUpdate(MainActivity activity, SingleEvent event) {
        Object content = event.unwrap();
        if (content instanceof DialogData.Info) {
            activity.showInfoBanner(((DialogData.Info) content).getInfoBanner());
        } else if (content instanceof DialogData.Gdpr) {
            UserMessagingPlatform.getConsentInformation(activity).requestConsentInfoUpdate(activity,
                    new ConsentRequestParameters.Builder().build(), activity.dialogCallbacks, activity.dialogCallbacks);
        } else if (content instanceof DialogData.Geo) {
            activity.permissionRequest.launch(Manifest.permission.ACCESS_COARSE_LOCATION);
        } else if (content instanceof DialogData.Region) {
            DialogRegion dialogRegion = new DialogRegion();
            dialogRegion.setDialogRegionInterface(activity.dialogCallbacks);
            dialogRegion.showDialogRegion(activity, TLoader.getTheme(activity),
                    ((DialogData.Region) content).getUserRegionData(), activity.tv_mode);
        } else if (content instanceof DialogData.Push) {
            activity.permissionRequest.launch(Manifest.permission.POST_NOTIFICATIONS);
        } else if (content instanceof DialogData.Vpn) {
            VPNNotificationDialog dialog = new VPNNotificationDialog(activity);
            dialog.setVpnNotificationDialogInterface(activity.dialogCallbacks);
            dialog.show();
        } else if (content instanceof DialogData.Toast) {
            Toast.makeText(activity, R.string.why_ads_text, Toast.LENGTH_LONG).show();
            activity.mainViewModel.nextDialog();
        }
    }

    /**
     * The news banner; once closed it is not shown again and the next dialog follows.
     */
    private void showInfoBanner(InfoBanner banner) {
        new AlertDialog.Builder(this)
                .setTitle(banner.getTitle())
                .setMessage(banner.getText())
                .setPositiveButton(R.string.text_ok, null)
                .setOnDismissListener(dialog -> {
                    mainViewModel.bannerHasBeenViewed(banner.getId());
                    mainViewModel.nextDialog();
                })
                .show();
    }

    public static void handleChannelData(MainActivity activity, ChannelData channelData) {
        if (channelData != null) {
            activity.openChannel(channelData, ProfileType.DEFAULT,
                    ApplicationStatisticsReporter.OpenChannelPlace.ViewIcons, false);
        }
    }

    public static void handleBillingInited(MainActivity activity, DataInitedBilling dataInitedBilling) {
        activity.validateBanners();
    }

    /**
     * The sound flag: ads follow the player's mute state.
     */
    public static void handleFlagChanged(MainActivity activity, Boolean isMuted) {
        if (activity.androidAdsManager != null && isMuted != null) {
            activity.androidAdsManager.setMuteMod(isMuted);
        }
    }

    /**
     * The first list of channels opens the first channel when nothing is playing yet.
     */
    public static void onListChanged(MainActivity activity, LiveData liveData, List list) {
        liveData.removeObservers(activity);
        if (activity.videoFragment == null && list != null && !list.isEmpty() && list.get(0) instanceof ChannelData) {
            activity.openChannel((ChannelData) list.get(0), ProfileType.DEFAULT,
                    ApplicationStatisticsReporter.OpenChannelPlace.ViewIcons, false);
        }
    }

    public static void handleDialogClosed(MainActivity activity) {
        LogD.d(TAG, "VPN notification closed");
        activity.mainViewModel.nextDialog();
    }

    public static void handleConsentInfoUpdateSuccess(MainActivity activity) {
        LogD.d(TAG, "consent info updated");
        activity.mainViewModel.nextDialog();
    }

    public static void handleConsentInfoUpdateFailure(MainActivity activity, FormError formError) {
        LogD.e(TAG, "consent info update failed: " + (formError != null ? formError.getMessage() : null));
        activity.mainViewModel.nextDialog();
    }

    /**
     * The region goes through the settings' rule: saved, and the playlist reloaded for it when it
     * changed.
     */
    public static void handleRegionAccepted(MainActivity activity, int selectedRegionId, String selectedRegionName) {
        Observable<UpdatePlaylistDataResult> update = new ViewModelProvider(activity).get(SettingsViewModel.class)
                .setUserRegion(selectedRegionId, selectedRegionName != null ? selectedRegionName : "");
        if (update != null) {
            update.subscribe(
                    result -> LogD.d(TAG, "playlist reloaded for region " + selectedRegionId),
                    error -> LogD.e(TAG, "region playlist: " + error.getMessage()));
        }
        activity.mainViewModel.nextDialog();
    }

    public static void handleActivityResult(MainActivity activity, Boolean granted) {
        LogD.d(TAG, "permission granted: " + granted);
        activity.mainViewModel.nextDialog();
    }

    /**
     * Sends the report; the callback posts the result to the dialog.
     */
    public static void handleReportSend(MainActivity activity, String problemType, ArrayList selectedUris, String userEmail) {
        ArrayList<String> events = new ArrayList<>();
        events.add(problemType);
        new alnera.ru.ctv.Functionaly.SendProblemTV(activity, "https://" + new ApiModule().provideApiDomain() + "/report",
                problemType, selectedUris, userEmail,
                new ProblemSendCallback(activity, events)).send();
    }

    public static void showVisibleControls(MainActivity activity) {
        if (activity.videoFragment != null) {
            activity.videoFragment.showControlView();
        }
    }

    public static void onAdvertisingInstalled(MainActivity activity) {
        LogD.d(TAG, "advertising id installed");
    }

    public static void applyAdvertising(MainActivity activity, Object advertising) {
        LogD.d(TAG, "advertising: " + advertising);
    }

    public static boolean isAdPlaying(MainActivity activity) {
        return activity.adPlayingData != null && activity.adPlayingData.isAdPlaying();
    }

    public static void setAdPlayingData(MainActivity activity, IsAdPlayingData data) {
        activity.adPlayingData = data;
        activity.adPlayingDataFlow.tryEmit(data);
        activity.adsPlayingFlow.setValue(data.isAdPlaying());
        activity.adsPlayingLiveData.setValue(data.isAdPlaying());
    }

    public static VideoFragment getPlayerFragment(MainActivity activity) {
        return activity.videoFragment;
    }

    public static VideoFragment getVideoFragment(MainActivity activity) {
        return activity.videoFragment;
    }

    public static SidebarFragment getMainFragment(MainActivity activity) {
        return activity.sidebarFragment;
    }

    public static SidebarFragment getActiveFragment(MainActivity activity) {
        return activity.sidebarFragment;
    }

    public static ViewGroup getAdContainer(MainActivity activity) {
        return activity.adContainer;
    }

    @Nullable
    public static AndroidAdsManager getAdsManager(MainActivity activity) {
        return activity.androidAdsManager;
    }

    @Nullable
    public static StandaloneAd getStandaloneAd(MainActivity activity) {
        return activity.androidAdsManager != null ? activity.androidAdsManager.standaloneAd : null;
    }

    public static MutableSharedFlow getSlotClosedFlow(MainActivity activity) {
        return activity.slotClosedFlow;
    }

    @Nullable
    public static ReportDialogTV getReportDialog(MainActivity activity) {
        return activity.reportDialog;
    }

    @Nullable
    public static ReportDialogTV getProblemReport(MainActivity activity) {
        return activity.reportDialog;
    }

    @Nullable
    public static LiveData<DataInitedBilling> getInitedBillingLiveData(MainActivity activity) {
        return activity.billing != null ? activity.billing.getInitedBillingLiveData() : null;
    }

    /**
     * Progress dialogs left behind a closed screen are dismissed before a new dialog opens.
     */
    public static void dismissNonVisibleProgressDialogs(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && !fragment.isVisible()) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Opens the problem report dialog, once at a time.
     */
    public void showReportDialog(@NonNull String reportSource) {
        if (isReportDialogShown) {
            return;
        }
        isReportDialogShown = true;
        reportDialog = ReportDialogTV.newInstance(reportSource);
        reportDialog.setReportDialogInterface(dialogCallbacks);
        // A closed dialog lets the next report open.
        reportDialog.setOnDismissed(() -> isReportDialogShown = false);
        reportDialog.show(getSupportFragmentManager(), "ReportDialogTV");
    }

    // AdsManager: the player's hooks into the ads module.

    @Override
    public boolean isAdPlaying() {
        return isAdPlaying(this);
    }

    @NonNull
    @Override
    public Flow<IsAdPlayingData> getIsAdPlyingDataFlow() {
        return adPlayingDataFlow;
    }

    @NonNull
    @Override
    public Flow<TypeSlotEvent> getAdsSlotCloseFlow() {
        return slotClosedFlow;
    }

    @Nullable
    @Override
    public AndroidAdsManager getAndroidAdsManager() {
        return androidAdsManager;
    }

    @Override
    public boolean isBravivioPlaying() {
        return androidAdsManager != null && androidAdsManager.isBravivioPlaying();
    }

    @Override
    public void setPlayerFragment(@Nullable VideoFragment fragment) {
        videoFragment = fragment;
    }

    @NonNull
    @Override
    public Flow<Boolean> getAdsPlayingFlow() {
        return adsPlayingFlow;
    }

    @NonNull
    @Override
    public MutableLiveData<Boolean> getAdsPlayingLiveData() {
        return adsPlayingLiveData;
    }

    /**
     * Banners wait for the player: they are checked once it is ready.
     */
    @Override
    public void onPlayerReady() {
        validateBanners();
    }

    /**
     * A pause by the user ends any mid-roll block.
     */
    @Override
    public void pauseEnabled() {
        if (androidAdsManager != null) {
            androidAdsManager.closeBravivio();
        }
    }

    @Override
    public void onPlayerFtsChange(long playerFts) {
        if (androidAdsManager != null) {
            androidAdsManager.setPlayerFts(playerFts);
        }
    }

    @Override
    public void setFullContainerSize() {
        setContainerSize(0f, 0f, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Places the ad container over the player's video.
     */
    @Override
    public void setContainerSize(float x, float y, int width, int height) {
        if (adContainer == null) {
            return;
        }
        ViewGroup.LayoutParams params = adContainer.getLayoutParams();
        params.width = width;
        params.height = height;
        adContainer.setLayoutParams(params);
        adContainer.setX(x);
        adContainer.setY(y);
    }

    @Override
    public void showPreRoll(boolean isKidsMode) {
        openRoll(new TypeSlotEvent.PreRoll(isKidsMode ? PropertySlotEvent.KIDS_SLOT : PropertySlotEvent.DEFAULT_SLOT));
    }

    @Override
    public void showPostRoll() {
        openRoll(new TypeSlotEvent.PostRoll(PropertySlotEvent.DEFAULT_SLOT));
    }

    @Override
    public void showZenreFen(boolean isKidsMode) {
        // The observer opens the pause roll once, with the current ad category.
        adCategoryLiveData.observe(this, new ZenreFenObserver(this, adCategoryLiveData, isKidsMode));
    }

    private void openRoll(TypeSlotEvent typeSlotEvent) {
        if (androidAdsManager != null) {
            androidAdsManager.openRoll(typeSlotEvent, adsChannel, mainViewModel.isMuted());
        }
    }

    @Override
    public void onTvisShowing(boolean isShowing) {
        LogD.d(TAG, "tvis showing: " + isShowing);
    }

    @Override
    public void onVitrinaEpgChange(int channelId, long epgId) {
        if (androidAdsManager != null) {
            androidAdsManager.onVitrinaEpgChange(channelId, epgId);
        }
    }

    @Override
    public void installChannel(@NonNull ChannelData channel) {
        adsChannel = channel;
        // The ads module checks whether the channel has mid-rolls; StandaloneAdListener then opens their slot.
        if (androidAdsManager != null) {
            androidAdsManager.tryToOpenMidrolls(videoFragment != null && videoFragment.getProfileType() == ProfileType.KIDS, channel);
        }
    }

    @Override
    public void setLastQuality(@NonNull String quality) {
        if (androidAdsManager != null) {
            androidAdsManager.setLastQuality(quality);
        }
    }

    @Override
    public void forceAdsRelease() {
        if (androidAdsManager != null) {
            androidAdsManager.closeAds();
        }
    }

    @Override
    public void forceUpdateAds() {
        if (androidAdsManager != null) {
            androidAdsManager.forceUpdateAds();
        }
    }

    // PlayerListener: the player asks its host.

    /**
     * The full-screen player hides the sidebar.
     */
    @Override
    public void enterFullScreen() {
        findViewById(R.id.sidebar_container).setVisibility(View.GONE);
    }

    @Override
    public void exitFullScreen(@NonNull ProfileType profileType) {
        findViewById(R.id.sidebar_container).setVisibility(View.VISIBLE);
    }

    @Override
    public void exit() {
        finish();
    }

    /**
     * Leaving the kids profile reopens the channel watched before it.
     */
    @Override
    public void exitFromKids() {
        mainViewModel.returnFromKids();
    }

    @Override
    public void reportIssue(ChannelData channelData) {
        showReportDialog(REPORT_SOURCE_PLAYER);
    }

    @Override
    public void showPremiumFromQualityDialog() {
        showPremiumFromAds();
    }
}
