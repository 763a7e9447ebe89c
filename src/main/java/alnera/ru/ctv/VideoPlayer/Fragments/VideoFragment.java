/*
 * Plays live TV channels inside a fragment, using either an ExoPlayer-based player or a WebView
 * that runs a channel's external player code. The channel list comes from view-model LiveData, and
 * each emission goes through onChannelsUpdated. Every channel switch runs setCurrentChannel and
 * then setUpVideoInformation, which picks a stream URL and rebuilds the player through
 * releasePlayer and initPlayer. The fragment also wires the control panel, volume and brightness
 * swipe gestures, quality and subtitle selection, picture-in-picture or an overlay window service,
 * and ad state that pauses and hides playback. Watch-time and analytics calls follow each of these
 * transitions. The public static methods at the end give listener classes read and write access to
 * private state.
 */
package alnera.ru.ctv.VideoPlayer.Fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.util.Util;
import com.google.common.collect.ImmutableList;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;

import alnera.ru.api.ApiClient;
import alnera.ru.common.models.epg.EpgData;
import alnera.ru.common.models.epg.PairEpgData;
import alnera.ru.common.utils.DataState;
import alnera.ru.ctv.Advert.Midrolls.AdCategory;
import alnera.ru.ctv.Advert.Midrolls.ParseManifest;
import alnera.ru.ctv.Advert.VitrinaAds.AdsModuleManager;
import alnera.ru.ctv.Advert.Vpaid.VpaidManager;
import alnera.ru.ctv.Constants.CommonStrings;
import alnera.ru.ctv.Dialogs.qualityDialog.QualityDialogFragment;
import alnera.ru.ctv.MainActivity;
import alnera.ru.ctv.NetworkChangeReceiver;
import alnera.ru.ctv.Others.UserAgent;
import alnera.ru.ctv.Others.Utils;
import alnera.ru.ctv.Others.ViewExtKt;
import alnera.ru.ctv.R;
import alnera.ru.ctv.Services.PlayerWindowService;
import alnera.ru.ctv.Services.SoundObserver;
import alnera.ru.ctv.Statitics.ApplicationStatisticsReporter;
import alnera.ru.ctv.Statitics.Common.CommonEnums;
import alnera.ru.ctv.Statitics.PlayerReporter;
import alnera.ru.ctv.VideoPlayer.CropWebView;
import alnera.ru.ctv.VideoPlayer.Interfaces.PlayerListener;
import alnera.ru.ctv.VideoPlayer.Players.Strategy.PlayerType;
import alnera.ru.ctv.VideoPlayer.Players.Subtitles.SubtitlesManager;
import alnera.ru.ctv.VideoPlayer.Utils.CropUtil;
import alnera.ru.ctv.VideoPlayer.Utils.UrlStreamParams;
import alnera.ru.ctv.VideoPlayer.VideoWebView;
import alnera.ru.ctv.hbbTeletarget.HbbTeletarget;
import alnera.ru.ctv.hbbTeletarget.HbbTeletargetManager;
import alnera.ru.ctv.ui.adapters.CarouselCallback;
import alnera.ru.ctv.ui.ads.AdsManager;
import alnera.ru.ctv.ui.ads.IsAdPlayingData;
import alnera.ru.ctv.ui.ext.ExtKt;
import alnera.ru.ctv.ui.ext.SingleEventsObserver;
import alnera.ru.ctv.ui.fragments.EpgFragment;
import alnera.ru.ctv.ui.fragments.player.PlayerUiEvents;
import alnera.ru.ctv.ui.fragments.player.PlayerUiState;
import alnera.ru.ctv.ui.fragments.viewmodels.VideoViewModel;
import alnera.ru.ctv.ui.player.AutoPauseManager;
import alnera.ru.ctv.ui.player.controls.PlayerControls;
import alnera.ru.ctv.ui.player.controls.PlayerControlsFactory;
import alnera.ru.ctv.ui.player.controls.PlayerControlsListener;
import alnera.ru.ctv.ui.player.core.AbstractPlayer;
import alnera.ru.ctv.ui.player.core.LimexPlayer;
import alnera.ru.ctv.ui.utils.PictureInPictureParamsFactory;
import alnera.ru.domain.ManualDI;
import alnera.ru.domain.PresetsRepository;
import alnera.ru.domain.ProfileType;
import alnera.ru.domain.VideoQuality;
import alnera.ru.domain.models.config.AdsData;
import alnera.ru.domain.models.playlist.ChannelData;
import alnera.ru.domain.models.playlist.ChannelDataKt;
import alnera.ru.domain.utils.LogD;

import valvovia.player2.AutoPauseListenerImpl;
import valvovia.player2.BaseInjectableFragment;
import valvovia.player2.TeletargetCallback;

import org.jetbrains.annotations.NotNull;

import ru.alnera.ads.events.typeslot.TypeSlotEvent;

import tv.alnera.hbb.listeners.VpaidListener;
import tv.alnera.vitrinaevents.TechAnalytics;
import tv.alnera.vitrinaevents.utils.AnalyticsEventsEnum;

/**
 * Receives three kinds of callbacks: controller visibility changes, network type changes, and
 * button actions from the control panel. The host activity is expected to implement AdsManager,
 * because onCreateView builds the auto-pause manager from it without a null check.
 */
@AndroidEntryPoint
public class VideoFragment extends BaseInjectableFragment implements PlayerControlView.VisibilityListener, NetworkChangeReceiver.NetworkChangeReceiverInterface, PlayerControlsListener {

    private static final String NEED_MUTE = "need_mute";
    private static final String FULL_SCREEN = "full_screen";

    /**
     * Hilt injects this before onCreateView. Its OkHttp client is handed to the player instance in
     * initPlayer.
     */
    @Inject
    public ApiClient apiClient;

    // database
    protected PresetsRepository presetsRepository;
    /**
     * Created in onAttach through a ViewModelProvider scoped to this fragment, so it survives
     * configuration changes together with the fragment.
     */
    protected VideoViewModel viewModel;

    //exoplayer parameters
    private AbstractPlayer player;
    /**
     * When true, getHlsVideo returns the channel's sound-only stream and the only-sound layout is
     * shown. onPause keeps playback running in this mode. changeOnSound toggles it, and onDetach
     * clears it.
     */
    protected boolean is_sound_mode = false;
    /**
     * getHlsVideo passes it the current ExoPlayer before choosing a URL, so stream parameters can
     * reflect the video size.
     */
    private UrlStreamParams urlStreamParams;
    /**
     * Built in onCreateView and set to null in onDestroyView, so every use has to check for null.
     */
    @Nullable
    private AutoPauseManager autoPauseManager;
    private AutoPauseManager.AutoPauseListener autoPauseListener;

    //view
    private PlayerControlView playerControlView;
    private View rootView;
    private ProgressBar progress_bar;
    private PlayerView mPlayerView;
    // layouts
    private LinearLayout bottomPanelLinearLayout;
    private LinearLayout controllerTopPanel;
    // sound settings
    private LinearLayout layoutSoundPanel;
    private TextView textSound;
    // brightness settings
    private LinearLayout layoutBrightnessPanel;
    private TextView textBrightness;
    private ImageView imageView_soundMute;
    /**
     * Only listener classes change this flag, through assignInPlaybackError. They read it back
     * through isInPlaybackErrorOf.
     */
    private boolean isInPlaybackError = false;
    private SubtitleView subtitleView;

    private FrameLayout controlsContainer;
    private FrameLayout framePlayer;

    /**
     * Sleep timer. timerSetUp posts timerRunnable after the user-set number of minutes, and when
     * it runs, the activity finishes.
     */
    private Handler handlerTimer;
    private Runnable timerRunnable;

    /**
     * Replaced by each channels LiveData emission. currentPosition is an index into this list, so
     * it is recomputed after every replacement.
     */
    private List<ChannelData> channelList = new ArrayList<>();
    /**
     * Posted only when setCurrentChannel moves to a channel with a different ruName, so repeated
     * selection of the same channel emits nothing.
     */
    public MutableLiveData<ChannelData> selectedChannel = new MutableLiveData<>();

    /**
     * Index into the quality array built by qualityControl. 0 means automatic, and n means the
     * (n-1)th entry of the scanned video track list.
     */
    private int basicQualityPosition = 0;

    /**
     * Either the selected track height as a string or the automatic marker. Each change is also
     * stored in presets through setResolutionQuality.
     */
    private String resolution_quality = CommonStrings.autoVideoQuality;

    /**
     * URL for the next initPlayer call. When it is empty, the ExoPlayer path is skipped entirely.
     */
    private String hlsVideoUri = "";

    /**
     * Both are written by qualityControl while scanning video tracks. groupIndex ends up as the
     * last group scanned, and setVideoQuality later uses these values to build overrides.
     */
    private int rendererVideoIndex = 0;
    private int groupIndex = 0;

    /**
     * Set on ACTION_DOWN. The first is true when the touch starts inside the central gesture zone.
     * The second chooses volume (right half) or brightness (left half).
     */
    private boolean flag_available_control = false;
    private boolean flag_switch_control = false;

    /**
     * Y of the last applied swipe step. It moves forward after each step so that further movement
     * is measured from there.
     */
    private float mem_y = 0;
    private float diff_y = 0;

    /**
     * sound_diff is the vertical distance in pixels that makes one volume or brightness step: the
     * root view height divided by 50.
     */
    private float mem_x = 0;
    private float sound_diff = 0;

    /**
     * Size of the overlay window passed to PlayerWindowService. It is filled by
     * calculateLayoutParamsUnFullMode before the service starts.
     */
    private float sub_width;
    private float sub_height;

    protected PlayerType playerType;
    private VideoWebView webView;
    private FrameLayout webPlayerLayout;

    private ProfileType profileType = ProfileType.DEFAULT;

    /**
     * Default value used until onCreateView reads the user's setting from presets. It is sent with
     * watch-time and start-watching statistics.
     */
    private String user_time_zone = "3";

    /**
     * Both come from presets in onCreateView. When either is false, the matching swipe gesture
     * does nothing.
     */
    private boolean soundFlag = true;
    private boolean brightnessFlag = true;

    /**
     * When true, qualityControl keeps the current basicQualityPosition instead of recomputing it
     * from presets. It is reset to false on each channel setup and set through markOnChanged.
     */
    private boolean on_changed = false;
    /**
     * System music volume saved right before muting. unMuteLastChannel restores it.
     */
    private int current_sound;

    /**
     * A channel requested with force while it was not yet in channelList. onChannelsUpdated
     * switches to it once a later list contains its id, then clears this field.
     */
    private ChannelData currentLazyChannel;
    private ChannelData currentChannel;
    /**
     * Index of currentChannel in channelList as returned by findPosition. updateChannel treats -1
     * as not found.
     */
    private int currentPosition;

    private boolean tv_mode = false;
    private boolean is_minimize = false;
    private boolean isTvisShownInInitPlayer = false;
    private boolean isBravivioPlaying = false;
    /**
     * Passed to trySetPlayWhenReady in initPlayer. resumePlaying sets it to true and releasePlayer
     * sets it to false, so a fresh player only starts on its own after a resume.
     */
    private boolean shouldAutoPlay;

    /**
     * Root view size, refreshed on each touch-down and after layout through refreshViewSizeNow.
     * The gesture code uses width to split left and right halves.
     */
    private int width;
    private int height;

    private FrameLayout hbbView;
    private FrameLayout teletargetView;
    @Nullable
    private DefaultTrackSelector.SelectionOverride videoOverride;
    /**
     * Set back to null at each ExoPlayer initialisation. Listener classes fill it through
     * assignLastSeenTrackGroupArray.
     */
    private ImmutableList<Tracks.Group> lastSeenTrackGroupArray;

    private ParseManifest parseManifest;
    /**
     * Channel numbers typed by the user are 1-based. For example, number 1 opens index 0 and
     * number 0 is ignored. Numbers past the end of the list are ignored as well.
     */
    private VideoFragmentInterface videoFragmentInterface = new VideoFragmentInterface() {
        @Override
        public void openChannel(int number) {
            int channelNumber = number - 1;
            if(channelList != null && channelNumber >= 0 && channelNumber < channelList.size()) {
                setCurrentChannel(channelList.get(channelNumber), ApplicationStatisticsReporter.OpenChannelPlace.MemoryChannelKeyboard);
            }
        }
    };

    @Nullable
    private AdsManager adsManager = null;
    private AdsModuleManager adsModuleManager;

    private ViewGroup onlySoundLayout;

    /**
     * Back first closes a visible EPG fragment. Otherwise the callback disables itself before
     * calling onBackPressed on the activity; if it stayed enabled, the dispatcher would hand the
     * same back press to it again instead of to the next handler.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (fragmentEpg != null && fragmentEpg.isVisible() && fragmentEpg.isAdded()) {
                hideRelativeLayoutFragmentEpg();
            } else {
                if (is_minimize) {
                    setEnabled(false);
                    requireActivity().onBackPressed();
                } else {
                    setEnabled(false);
                    requireActivity().onBackPressed();
                }
            }
        }
    };

    private NetworkChangeReceiver networkChangeReceiver;

    private PlayerWindowService playerWindowService;

    // epg info for windows
    private EpgFragment fragmentEpg;
    private RelativeLayout relativeLayoutFragmentEpg;

    private boolean isCastPlaying = false;

    private Context context;
    private boolean favourites = false;
    /**
     * Main-thread handler. stopVpaid removes all of its pending messages.
     */
    private Handler loadHandler = new Handler(Looper.getMainLooper());
    /**
     * When true, startSendEvents returns early and onStop skips the content-end event.
     */
    private boolean is_back_button_press = false;
    /**
     * Time of the last channel switch from arrows or the carousel. Any switch within 300 ms of it
     * is ignored, so fast repeated presses change the channel only once.
     */
    private long time_control_change_channel = 0;

    /**
     * Latest network type from NetworkChangeReceiver, 1 until the first change. qualityControl
     * reads it for the mobile-priority rule.
     */
    private int TYPE_INTERNET = 1;
    /**
     * -1 until the first brightness swipe reads the system setting. After that it holds the window
     * brightness in percent, from 0 to 100.
     */
    private int brightnees_save = -1;
    /**
     * Cleared whenever a stream starts, switches or resumes, and set by listener classes through
     * assignFlagGoodStart. onTvisChannelsReady only acts while it is true.
     */
    private boolean flagGoodStart = false;
    /**
     * onWebViewStarted toggles this flag, so start statistics go out on every second start
     * callback from the WebView.
     */
    private boolean first_attempt_webview = false;
    @Nullable
    private String startChannelId;
    private boolean enable_checking_networking = true;
    /**
     * Read by listener classes through isPlaybackBlocked. setBlock is the only writer.
     */
    boolean blocked = false;
    /**
     * Gate for automatic playback. onStart, resumedPlaying and onChannelsUpdated start nothing
     * while it is false.
     */
    private boolean isPlayAllow = false;

    /**
     * Mirror of the ad state set in setAdPlaying. While true, controls stay hidden, the player is
     * paused and the player view is gone.
     */
    private boolean is_playing_ads = false;
    /**
     * motionEvent ignores every event while this is false. setAdPlaying clears it for the length
     * of an ad.
     */
    private boolean is_touch = true;

    /**
     * Only its parity matters: even selects zoom and odd selects fit. changeScreen increments it,
     * and the parity is saved to presets.
     */
    private int basicScreenPosition = 0;

    private PlayerControls playerControls;
    private PlayerListener playerListener;

    public boolean isTvisShowing = false;
    public boolean isTvisClicked = false;

    /**
     * Set when the overlay window service is started. The next onStop consumes it and skips the
     * content-end event that would otherwise be sent.
     */
    private boolean pipLaunched = false;
    /**
     * When true, initPlayer starts the ExoPlayer at volume 0, and the muted analytics flag reports
     * true.
     */
    private boolean needMutePlayer = false;
    /**
     * Set just before the user is sent to the overlay permission screen. The next onStart then
     * skips stopping the overlay service once and clears the flag.
     */
    private boolean isPermissionDrawOverlayRequested = false;

    /**
     * Channels LiveData from the view model. It is kept so onResume can subscribe again if it lost
     * its observers, and so setChannel can remove old observers before replacing it.
     */
    @Nullable
    private LiveData<List<ChannelData>> channelsLiveData;
    /**
     * Collectors of the current program id for the current channel. Both are cancelled and
     * replaced whenever setCurrentChannel moves to a different channel.
     */
    private Job epgObserverJob;
    private Job epgVitrinaObserverJob;

    /**
     * Used to debounce muted-state analytics: updateVitrinaMuted clears both handlers and posts a
     * single check 50 ms later.
     */
    private final Handler volumeHandler = new Handler(Looper.getMainLooper());
    private final Handler volumeAutoPauseHandler = new Handler(Looper.getMainLooper());

    /**
     * Fragment result key the quality dialog result listener registers under in onQualityResult.
     */
    private final static String QUALITY_REQUEST_KEY = "quality_request_key";

    /**
     * Kept so that the previous toast can be cancelled before a new one is shown, which stops
     * messages from queueing up.
     */
    private Toast toastPlayerMessage;

    /**
     * Forwards the started creative name to onTvisStarted, which shows it in the ad text view.
     */
    private VpaidListener vpaidListener = this::onTvisStarted;

    private final CropUtil cropUtil = new CropUtil();

    private HbbTeletarget hbbTeletarget;
    private AdCategory adCategory;

    @Nullable
    private SubtitlesManager subtitlesManager;

    /**
     * Two separate observers on Settings.System. One clears the muted icon once volume returns.
     * The other refreshes muted analytics.
     */
    private SoundObserver soundObserver;
    private SoundObserver muteObserver;

    private RelativeLayout relativeBravivioTouch;
    private RelativeLayout bravivioContainer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onCreateView, because setUpControls reads subtitlesManager while
        // the view is being built. The callback makes every subtitle toggle reapply the track
        // selector parameters.
        initializationSubtitles(new SubtitlesManager());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Cached activity reference. Every later context null check in this class refers to this
        // field, not to getContext().
        this.context = getActivity();

        // Ad flows are collected only when the host activity implements AdsManager. A closed slot
        // is forwarded to auto-pause.
        if (adsManager != null) {
            ViewExtKt.observeSlotCloseSharedFlow(this, adsManager.getAdsSlotCloseFlow(), item -> {
                if (item == null) return Unit.INSTANCE;

                if (autoPauseManager != null) {
                    autoPauseManager.onSlotClosed(item);
                }

                return Unit.INSTANCE;
            });

            // Each ad start or end changes playback and touch state through setAdPlaying before
            // auto-pause is told.
            ViewExtKt.observeIsAdPlayingDataSharedFlow(this, adsManager.getIsAdPlyingDataFlow(), item -> {
                if (item == null) return Unit.INSTANCE;

                setAdPlaying(item.isAdPlaying());

                if (autoPauseManager != null) {
                    autoPauseManager.isAdPlaying(item);
                }

                return Unit.INSTANCE;
            });
        }

        // keeps the screen on while video is playing
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // presetsRepository is assigned in onAttach, so it is already set when the view is
        // created.
        if (presetsRepository != null) {
            presetsRepository.resetLastPlayerError();
        }

        // Must run after context is cached above, because setUpTvMode returns without effect when
        // context is null.
        setUpTvMode();

        getArguments();

        // rootView has to exist before createPlayerControls and setUpControls, since both look
        // views up in it.
        rootView = inflater.inflate(R.layout.fragment_player, container, false);

        this.controlsContainer = rootView.findViewById(R.id.controls_container);

        // The listener is created before the manager that calls it.
        // adsManager.getAndroidAdsManager() is called without a null check, so this line needs an
        // AdsManager host.
        autoPauseListener = new AutoPauseListenerImpl(this);
        autoPauseManager = new AutoPauseManager(adsManager.getAndroidAdsManager(), viewModel.getAutoPauseUseCase(), ViewExtKt.getLifeCycleScope(this), autoPauseListener);

        // Empties controlsContainer and builds new controls. Later steps such as setUpControls and
        // the observers depend on playerControlView being set here.
        createPlayerControls();
        onlySoundLayout = rootView.findViewById(R.id.soundLayoutMode);

        setUpControls(rootView);

        playerWindowService = new PlayerWindowService();
        networkChangeReceiver = new NetworkChangeReceiver();

        // The receiver is registered here and unregistered in onDestroyView. Through the
        // interface, network type changes arrive in onChangeInternet.
        if (context != null) {
            user_time_zone = presetsRepository.getUserTimeZone();
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(networkChangeReceiver, intentFilter);
            networkChangeReceiver.setNetworkChangeReceiverInterface(this);
        }

        // Clearing on_changed makes the first quality pass of this view recompute the position
        // from presets.
        on_changed = false;
        setUpVideo();

        if (context != null) {
            // Swipe settings are loaded once per view. Changes made while the view is open apply
            // only after it is created again.
            soundFlag = presetsRepository.getSoundSettings();
            brightnessFlag = presetsRepository.getBrightnessSettings();
        }
        // A new Handler without a Looper binds to the calling thread, which is the main thread
        // here. timerSetUp then starts the countdown if the sleep timer is on.
        timerRunnable = this::timerFunctionOff;
        handlerTimer = new Handler();
        timerSetUp();

        loadColibrationUserVideoParameters();
        setHbbLayoutParams();

        // Default orientation depends on the profile, so kids and default profiles can start in
        // different states.
        viewModel.setDefaultOrientation(viewModel.getProfileType());
        setupUiStateObserver();
        setupUiEventsObserver();
        setHandleBackPressed();

        return rootView;
    }

    private boolean isNeedSendVitrina() {
        return false;
    }

    /**
     * tv_mode chooses D-pad key handling, and analytics always treat it as full screen.
     */
    private void setUpTvMode() {
        if (context != null && Utils.isRunOnTV(context)) {
            tv_mode = true;
        }
    }

    private void setHandleBackPressed() {
        // Tied to the view lifecycle owner, so the callback is removed when the view is destroyed
        // and added again on the next onCreateView.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), onBackPressedCallback);
    }

    @SuppressLint({"ClickableViewAccessibility", "UseCompatLoadingForDrawables"})
    private void setUpControls(@NonNull View v) {
        hbbView = v.findViewById(R.id.hbb_frame_layout);
        // Keeps the ad overlay above the player surface in the frame's drawing order.
        hbbView.bringToFront();

        webPlayerLayout = v.findViewById(R.id.webPlayer);

        // Applies the saved subtitle setting when the view is built, so subtitles come back after
        // the view is recreated.
        if (subtitlesManager != null && context != null && viewModel.isSubtitlesOn()) {
            subtitlesManager.switchSubtitles(isNeedSendVitrina());
        }

        relativeLayoutFragmentEpg = v.findViewById(R.id.containerEpg);
        layoutSoundPanel = v.findViewById(R.id.layoutSoundPanel);
        textSound = v.findViewById(R.id.textSound);
        layoutBrightnessPanel = v.findViewById(R.id.layoutBrightness);
        textBrightness = v.findViewById(R.id.textBrightness);

        progress_bar = v.findViewById(R.id.progress_bar);
        mPlayerView = v.findViewById(R.id.player_view);
        setupWindowPolicy();

        // On TV, D-pad left and right switch channels while up and down only reveal the controls.
        // Next and previous swap in RTL layouts; for example, in RTL, DPAD_LEFT is next.
        if(tv_mode) {
            //common click focuses
            controlsContainer.setOnClickListener((v2 -> {
                showControlView();
            }));
            int nextButton = (viewModel.isRtl() ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT);
            int prevButton = (!viewModel.isRtl() ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT);
            controlsContainer.setOnKeyListener((v2, keyCode, keyEvent) -> {
                // While the fragment is not at least STARTED, every key is consumed, so a key
                // arriving during a lifecycle change cannot switch channels.
                if(isAdded() && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode == nextButton) {
                            onNextClicked();
                            showControlView();
                            return true;
                        } else if (keyCode == prevButton) {
                            onPrevClicked();
                            showControlView();
                            return true;
                        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                            showControlView();
                            return true;
                        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                            showControlView();
                            return true;
                        }
                    }
                    // Other keys, and key-up events, fall through so the system can move focus.
                    return false;
                }

                return true;
            });
        }

        // ExoPlayer's own controller is turned off because PlayerControls provides the controls
        // and shows or hides them here.
        mPlayerView.setUseController(false);

        // The saved crop parity is read before any player exists. setOnBasicColibrate applies it
        // later.
        basicScreenPosition = presetsRepository.loadScreenPosition();

        framePlayer = v.findViewById(R.id.frame_player);
        teletargetView = v.findViewById(R.id.teletarget_frame_layout);

        // Touches on the whole frame go to the gesture handler and are consumed, so nothing below
        // the frame receives them.
        framePlayer.setOnTouchListener(this::onControlsTouchNow);

        initializationMidrollsView(v);

        // The EPG observer is tied to the view lifecycle, so it is added again each time the view
        // is created.
        setupEpgObservers();
    }

    // region subtitles

    private void initializationSubtitles(@NonNull SubtitlesManager subtitlesManager) {
        this.subtitlesManager = subtitlesManager;
        this.subtitlesManager.setSubtitlesManagerInterface(this::updateSubtitles);
    }

    private void updateSubtitles() {
        // Preferred text languages are set to the manager's languages when subtitles are on, and
        // to an empty array when they are off. The button is shown only when not casting and at
        // least one language exists.
        if (subtitlesManager != null) {
            try {
                DefaultTrackSelector.Parameters.Builder builder = player.getExoPlayerTrackSelector().buildUponParameters();

                String[] array_for_sound = subtitlesManager.getLanguagesAsArray();

                boolean showSubtitlesButton = !isCastPlaying && array_for_sound.length > 0;

                builder.setPreferredTextLanguages(subtitlesManager.isSubtitlesEnabled() ? array_for_sound : new String[]{});
                player.getExoPlayerTrackSelector().setParameters(builder);

                if(playerControls != null) playerControls.switchSubtitles(showSubtitlesButton, subtitlesManager.isSubtitlesEnabled());
                viewModel.switchSubtitles(subtitlesManager.isSubtitlesEnabled());

                TechAnalytics.setSubtitleMode(subtitlesManager.isSubtitlesEnabled() && showSubtitlesButton);
            } catch (NullPointerException e) {
                if(playerControls != null) playerControls.switchSubtitles(false, subtitlesManager.isSubtitlesEnabled());
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes the mapped track info that qualityControl has just read, so subtitle availability
     * follows each new track list.
     */
    private void checkSubtitlesAvailable(@Nullable MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        if (subtitlesManager != null) {
            subtitlesManager.checkAvailability(mappedTrackInfo);
        }
    }

    // endregion

    // region window

    @SuppressLint("ClickableViewAccessibility")
    private void initializationMidrollsView(@NonNull View view) {
        relativeBravivioTouch = view.findViewById(R.id.relative_bravivio_touch);
        // Touches on the bravivio area go to the same gesture handler as the player frame.
        relativeBravivioTouch.setOnTouchListener(this::onBravivioTouchNow);
        // для размещения на нём элементов рекламы
        bravivioContainer = view.findViewById(R.id.bravivioAdsContainer);
    }

    // endregion

    // region mute  sound  brightness

    private void changeScreen() {
        // In the minimized player the position does not change, so the call below only reapplies
        // the current crop. Otherwise the crop flips between zoom and fit, for example 0 to 1
        // selects fit, and the change is reported.
        if (!is_minimize) {
            basicScreenPosition = basicScreenPosition + 1;
        }
        setOnBasicColibrate(true);
    }

    /**
     * Picks the stream URL: the sound stream in sound mode, the CDN stream when the CDN flag is on
     * and the channel has one, and the common stream otherwise. With a null context it always
     * returns the common stream.
     */
    public String getHlsVideo(Context context, @Nullable ExoPlayer player, ChannelData channelData) {
        String hlsVideoUriNow = "";

        // Runs before the URL is chosen so that urlStreamParams sees the current player, which may
        // be null.
        if (urlStreamParams != null) {
            urlStreamParams.setVideoSize(player);
        }

        if (context != null) {
           if (is_sound_mode) {
               hlsVideoUriNow = channelData.getStream().getSound();
           } else {
               if (isCDNFlag() && channelData.getStream().getCdn() != null) {
                   hlsVideoUriNow = channelData.getStream().getCdn();
               } else {
                   hlsVideoUriNow = channelData.getStream().getCommon();
               }
           }
        } else {
            hlsVideoUriNow = channelData.getStream().getCommon();
        }

        return hlsVideoUriNow;
    }

    /**
     * Null or empty means initPlayer skips the ExoPlayer path.
     */
    private boolean isCorrectHlsVideoUri() {
        return hlsVideoUri != null && hlsVideoUri.length() > 0;
    }

    @SuppressLint("SetTextI18n")
    private void setBrightness(int percent) {
        // Also clears the muted icon on the controls, since any gesture panel replaces that state.
        if(playerControls != null) playerControls.setLastChannelMuted(false);

        textBrightness.setText(percent + "%");
        if (layoutBrightnessPanel.getVisibility() != View.VISIBLE)
            layoutBrightnessPanel.setVisibility(View.VISIBLE);
    }

    private void setBrightness(boolean isUp) {
        try {
            // Brightness is not changed while casting.
            if (isCastPlaying) {
                //
            } else {
                int modifier = isUp ? 5 : -5;
                try {
                    // The first step reads system brightness on its 0 to 255 scale as a percent.
                    // For example, 128 becomes 12800 / 255 = 50 in integer arithmetic.
                    if (brightnees_save == -1) {
                        brightnees_save = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) * 100 / 255;
                    }

                    // Steps of 5 percent, clamped to 0 to 100. For example, 98 plus 5 becomes 100,
                    // and 3 minus 5 becomes 0.
                    brightnees_save = brightnees_save + modifier;

                    if (brightnees_save < 0) {
                        brightnees_save = 0;
                    } else if (brightnees_save > 100) {
                        brightnees_save = 100;
                    }

                    // Only this window's brightness changes, as a fraction from 0 to 1; 55 percent
                    // becomes 0.55. The system setting is left as it is.
                    float res = brightnees_save / 100f;

                    WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
                    layoutParams.screenBrightness = res;
                    getActivity().getWindow().setAttributes(layoutParams);

                    setBrightness(brightnees_save);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    private void setSound(boolean isUp, boolean isOnSwipe) {
        // Volume does not change during a cast.
        if (isCastPlaying) {
            //
        } else {
            int max_sound = getMaxSound(context);
            // This local shadows the current_sound field, so the saved mute volume is not touched
            // here.
            int current_sound = getCurrentSound(context);

            // The percent shown is the value read before the change, plus or minus one, over the
            // stream maximum. For example, max 15 and current 7 raised gives 8 * 100 / 15 = 53%.
            if (isUp) {
                current_sound++;
                upSound(context);
            } else {
                current_sound--;
                downSound(context);
            }

            float res = (current_sound * 100f / max_sound);
            int final_int_res = (int) res;

            // Clamped to 0 to 100. If max_sound is 0, the float division gives infinity or NaN,
            // which casts to Integer.MAX_VALUE or 0 and ends up at 100 or 0.
            if (final_int_res < 0) {
                final_int_res = 0;
            }

            if (final_int_res > 100) {
                final_int_res = 100;
            }

            try {
                if (textSound != null) {
                    textSound.setText(final_int_res + "%");
                }

                // Key and button changes update only the text. Only a swipe makes the volume panel
                // visible.
                if (isOnSwipe) {
                    if (layoutSoundPanel != null) {
                        if (layoutSoundPanel.getVisibility() != View.VISIBLE)
                            layoutSoundPanel.setVisibility(View.VISIBLE);
                    }
                }
            } catch (SecurityException exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Returns 0 when the audio service cannot be read, for example with a null context.
     */
    private int getMaxSound(Context context) {
        try {
            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            return maxVolume;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Current music stream volume index, or 0 on failure. Callers therefore see a failure as
     * muted.
     */
    public int getCurrentSound(Context context) {
        try {
            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int currentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
            return currentVolume;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    private void upSound(Context context) {
        try {
            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Raises by one system step. Flag 0 shows no system volume UI because the fragment
            // shows its own panel.
            audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 0);
            updateVitrinaMuted();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void downSound(Context context) {
        try {
            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 0);
            updateVitrinaMuted();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets an absolute volume index. The muted analytics refresh below runs even when setting it
     * failed.
     */
    private void setCurrentSound(Context context, int position) {
        try {
            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

            audio.setStreamVolume(AudioManager.STREAM_MUSIC, position, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateVitrinaMuted();
    }

    private void setOnMuteVideo(Context context, boolean isMute) {
        // The volume is saved before it is set to 0, so unMuteLastChannel can restore it later.
        if (isMute) {
            current_sound = getCurrentSound(context);
            setCurrentSound(context, 0);

            if (playerControls != null) playerControls.setLastChannelMuted(true);
        }

        // The sound observer is registered 2 seconds later. From then on, any volume change clears
        // the muted icon.
        new Handler().postDelayed(() -> initializationSound(context), 2000);
        updateVitrinaMuted();
    }

    /**
     * Called by the sound observer. The muted icon is cleared only once system volume is above 0
     * again.
     */
    private void invisibleUnMuteButton() {
        Context context = getContext();
        if (playerControls != null && context != null && getCurrentSound(context) > 0) {
            playerControls.setLastChannelMuted(false);
        }
    }

    // endregion

    // region timer

    private void timerSetUp() {
        if (context != null) {
            // Removing the pending callback first makes sure only one countdown is ever queued.
            timerRemove();

            if (viewModel.getTimeFlag()) {
                // The timer value is in minutes. For example, 30 gives 30 * 60 * 1000 = 1,800,000
                // ms.
                int time = viewModel.getTimerTime() * 60 * 1000;

                handlerTimer.postDelayed(timerRunnable, time); //время в милисекундах
            }
        }
    }

    /**
     * Called on user interaction, so the sleep countdown starts again from its full length.
     */
    private void timerFunctionUpdate() {
        try {
            handlerTimer.removeCallbacks(timerRunnable);
            timerSetUp();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void timerRemove() {
        try {
            handlerTimer.removeCallbacks(timerRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves sound mode before closing the activity, so that stream is switched off too.
     */
    private void timerFunctionOff() {
        if (is_sound_mode) {
            changeOnSound(false);
        }
        svAppSleepTimer();
    }

    @Override
    @Nullable
    public MediaRouteButton getMiniCastButton() {
        // The cast button sits in the activity toolbar, so it is looked up from the decor view
        // instead of the fragment view.
        if (getActivity() != null) {
            return getActivity().getWindow().getDecorView().getRootView().findViewById(R.id.toolbar_cast_button);
        }
        return null;
    }

    @Override
    public void onCastReady() {
        // isCastPlaying is set first so the watch-time session below is recorded as a cast.
        isCastPlaying = true;
        mPlayerView.setVisibility(View.GONE);
        LogD.d("lhd_watching_time", "onCastReady");
        removeRunnableWatchTimePause();
        // Watch time starts before releasePlayer because getQuality reads the live player's video
        // format in automatic mode; after the release, player is null.
        sendWatchTimeFirst();
        releasePlayer();
        PlayerReporter.reportChromecast(tv_mode, UserAgent.getVersionName());

        if (playerControls != null) {
            playerControls.getPlayerControlView().show();
            // Local subtitle and pause controls do not apply to a cast, so both are hidden.
            playerControls.switchSubtitles(false, subtitlesManager.isSubtitlesEnabled());
            playerControls.hidePauseButton();
        }

        TechAnalytics.sendEvents(AnalyticsEventsEnum.CONTENT_END,null);
        TechAnalytics.setChromeCast(true);

        removeHbbTeletarget();
    }

    /**
     * Local playback is rebuilt through setUpVideoInformation, which also resets quality and the
     * watch-time session.
     */
    @Override
    public void onCastStop() {
        isCastPlaying = false;
        mPlayerView.setVisibility(View.VISIBLE);

        checkTvAvailabile();
        setUpVideoInformation();

        if (playerControls != null) playerControls.showPauseButton();

        if(isNeedSendVitrina()) {
            TechAnalytics.setChromeCast(false);
        }
    }

    private void checkTvAvailabile() {
        try {
            updateVitrinaFullScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Numbers are 1-based channel numbers, as the implementation above shows.
     */
    public interface VideoFragmentInterface {
        void openChannel(int number);
    }

    /**
     * Connected means an active network exists. The check does not prove the network can reach
     * anything.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

    /**
     * The check runs 2 seconds after a request, and only while network checks are enabled.
     */
    private void checkNetworking() {
        if (enable_checking_networking) {
            Handler handler = new Handler();
            handler.postDelayed(this::checkNetworkOnDelay, 2000);
        }
    }

    /**
     * Shows a no-internet toast when offline. A player that was meant to play is rebuilt with
     * ignoreStopWatching set to true, so the watch-time session keeps running.
     */
    private void checkNetworkOnDelay() {
        if (!isNetworkConnected()) {
            Toast.makeText(context, R.string.report_no_internet, Toast.LENGTH_LONG).show();
        }

        if (player != null && player.getPlayWhenReady()) {
            resumePlaying(true);
        }
    }

    @Override
    public void onChangeInternet(int currentTypeInternet) {
        // The network type is stored before qualityControl runs so the mobile-priority rule sees
        // the new value. No dialog is opened.
        TYPE_INTERNET = currentTypeInternet;

        if (currentChannel != null && getContext() != null) {
            qualityControl(false,false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onBackClicked() {
        // Control-panel back follows the same rules as system back: the EPG closes first.
        onBackPressedCallback.handleOnBackPressed();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCropClicked() {
        // Crop works for the WebView and ExoPlayer types, and for the vitrina type only while its
        // controls are visible.
        if (playerType == PlayerType.WebView || playerType == PlayerType.ExoPlayer || (playerType == PlayerType.VitrinaPlayer && playerControlView.isVisible())) {
            // Boolean.TRUE.equals also treats a null LiveData value as unavailable.
            if (Boolean.TRUE.equals(cropUtil.getCropAvailable().getValue())) {
                timerFunctionUpdate();
                changeScreen();
            } else {
                Toast.makeText(context, R.string.crop_unavailable, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onLockProcedure(boolean isLocked) {
    }

    @Override
    public void onPauseClicked(@NotNull Function1<? super Boolean, Unit> callback) {
        // Toggles playback. Nothing happens when there is no player, and then the callback is not
        // called.
        if (player != null) {
            boolean playWhenReady = player.getPlayWhenReady();
            if (!playWhenReady) {
                // Resume path: the ad manager is told first, watch time continues, and Vpaid
                // restarts for non-kids profiles. Controls then hide after 5 seconds.
                if (adsManager != null) {
                    adsManager.showZenreFen(profileType == ProfileType.KIDS);
                }
                WatchingTimeDataWrapper.INSTANCE.unpauseWatching();
                player.trySetPlayWhenReady(true, false);

                if (adsModuleManager != null && profileType != ProfileType.KIDS) {
                    startVpaid();
                }

                if (autoPauseManager != null) {
                    autoPauseManager.onPauseClicked(false);
                }
                playerControls.getPlayerControlView().setShowTimeoutMs(5000);
                flagGoodStart = false;
            } else {
                // Pause path: controls stay on screen because a timeout of -1 disables auto-hide,
                // and content end is reported.
                if (adsManager != null) {
                    adsManager.pauseEnabled();
                }
                WatchingTimeDataWrapper.INSTANCE.pauseWatching();
                player.trySetPlayWhenReady(false, false);
                stopVpaid();

                if (autoPauseManager != null) {
                    autoPauseManager.onPauseClicked(true);
                }

                playerControls.getPlayerControlView().setShowTimeoutMs(-1);
                playerControls.showControlView();

                TechAnalytics.sendEvents(AnalyticsEventsEnum.CONTENT_END);
            }
            // The callback receives the new playing state, the opposite of the state read above.
            callback.invoke(!playWhenReady);
        }
    }

    @Override
    public void onNextClicked() {
        // A switch needs at least two channels and 300 ms since the last switch. The index wraps:
        // in a list of 5, position 4 goes to 0.
        if (Math.abs(time_control_change_channel - System.currentTimeMillis()) > 300 && this.channelList.size() > 1) {
            time_control_change_channel = System.currentTimeMillis();

            if (channelList != null) {
                currentPosition++;

                if (currentPosition >= channelList.size()) {
                    currentPosition = 0;
                }
                if(playerControls != null) playerControls.setLastChannelMuted(false);
                // changeChannelPosition rebuilds playback. Pre-roll events for the new channel are
                // sent afterwards.
                changeChannelPosition(ApplicationStatisticsReporter.OpenChannelPlace.ViewArrow);

                sentEventsChangeChannelPosition();
            }
        }
    }

    @Override
    public void onPrevClicked() {
        if (Math.abs(time_control_change_channel - System.currentTimeMillis()) > 300 && this.channelList.size() > 1) {
            time_control_change_channel = System.currentTimeMillis();

            if (channelList != null) {
                currentPosition--;

                // Wraps backwards: in a list of 5, position 0 goes to 4.
                if (currentPosition < 0) {
                    currentPosition = channelList.size() - 1;
                }
                if(playerControls != null) playerControls.setLastChannelMuted(false);
                changeChannelPosition(ApplicationStatisticsReporter.OpenChannelPlace.ViewArrow);

                sentEventsChangeChannelPosition();
            }
        }
    }

    @Override
    public void onFavouriteClicked() {
        timerFunctionUpdate();
        // The view model returns the new favourite state. currentChannel must already be set.
        currentChannel.setFav(viewModel.onFavouriteAction(currentChannel.getFav()));
    }

    @Override
    public void onFullScreenButtonClicked() {
        LogD.d("FSD", "clicked");
        viewModel.expandFullScreenPlayer();
    }

    @Override
    public void onlySound() {
        changeOnSound(true);
    }

    @Override
    public void showEpg() {
        // The EPG opens only once the program data has loaded. Otherwise a toast replaces any
        // earlier one.
        if (currentChannel != null && viewModel.getEpgLiveData().getValue() instanceof DataState.Data) {
            fragmentEpgLayer();
            timerFunctionUpdate();
        } else {
            if (context != null) {
                if (toastPlayerMessage != null) {
                    toastPlayerMessage.cancel();
                }

                toastPlayerMessage = Toast.makeText(context, getResources().getString(R.string.epg_not_available_on_the_moment), Toast.LENGTH_LONG);
                toastPlayerMessage.show();
            }
        }
    }

    @Override
    public void showQuality() {
        // Passing isNeedMemorize as true is what opens the quality dialog at the end of
        // qualityControl.
        qualityControl(true,false);
    }

    // endregion

    // common parameters ----------------

    @Override
    public void showReport() {
        if (playerListener != null) {
            playerListener.reportIssue(currentChannel);
        }
    }

    public ExoPlayer getExoPlayer() {
        try {
            // Returns null when there is no player, because the NullPointerException is caught.
            return player.getExoPlayer();
        } catch (Exception e) {
            return null;
        }
    }

    private void removeEpgFragment() {
        if (fragmentEpg != null && fragmentEpg.isVisible() && fragmentEpg.isAdded()) {
            try {
                // commitAllowingStateLoss lets the removal go through even after the activity
                // state has been saved, for example when called from onPause-time flows.
                getParentFragmentManager().beginTransaction().remove(fragmentEpg).commitAllowingStateLoss();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    public void hideRelativeLayoutFragmentEpg() {
        LogD.d("VideoFragmentTest", "closeEpg was called");
        removeEpgFragment();

        if (hbbView != null) {
            // The ad overlay was hidden while the EPG was shown, so it is restored here.
            hbbView.setVisibility(View.VISIBLE);
        }
    }

    private void visibleEpgFragment() {
        if (hbbView != null) {
            hbbView.setVisibility(View.INVISIBLE);
        }

        PlayerReporter.reportEpgEvent(tv_mode, UserAgent.getVersionName());
    }

    private void setPlayerOrientation() {
        // в сплит-режиме переворот экрана игнорируется
        if (!ExtKt.isSplitPlayer(requireContext())) {
            onFullScreenButtonClicked();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Coming back to the fragment stops any overlay window service, except right after
        // returning from the permission screen.
        destroyPictureInPicturePlayer();

        if (isPlayAllow) {
            // On API 24 and above, playback resumes here; resumedPlaying handles API 23 and below.
            // It resumes only when not casting, not in sound mode and no ad is playing.
            if (Util.SDK_INT > 23 && !isCastPlaying & !is_sound_mode & !is_playing_ads) {
                resumePlaying(false);
            }
        }
    }

    private void changeChannelPosition(@NonNull ApplicationStatisticsReporter.OpenChannelPlace place) {
        // Cleanup such as teletarget, content end, timer and Vpaid happens before
        // setCurrentChannel switches the channel. setUpVideoInformation then rebuilds the player
        // for it.
        if (!channelList.isEmpty()) {
            removeHbbTeletarget();
            TechAnalytics.sendEvents(AnalyticsEventsEnum.CONTENT_END,null);
            timerFunctionUpdate();
            stopVpaid();

            setCurrentChannel(channelList.get(currentPosition), place);

            if (is_sound_mode) TechAnalytics.setIsOnlySound(false);
            if (is_sound_mode) changeOnSound(false);
            setUpVideoInformation();

            if (!is_minimize && !is_playing_ads) {
                playerControlView.show();
            }

            // The next/previous controls are updated 500 ms later, after the channel switch has
            // settled.
            new Handler().postDelayed(this::setUpVisibleNextPrevControls, 500);
        }
    }

    private void onChannelSwitched() {
        if (adsModuleManager != null) {
            TechAnalytics.sendEvents(AnalyticsEventsEnum.CONTENT_END, null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogD.d("VideoDebug", "config orientation: " + getResources().getConfiguration().orientation);

        // If the channels observer was lost, for example after the view was recreated, it is
        // attached again without an open-place, so no move statistics are sent.
        if (currentChannel != null && channelsLiveData != null) {
            if (!channelsLiveData.hasObservers()) {
                subscribeToPlayer(channelsLiveData, null);
            }
        }

        if (playerControls != null) {
            playerControls.setChannels(channelList);
            if (currentChannel != null) {
                playerControls.setChannel(currentChannel);
            }
        }

        if (hbbTeletarget != null) {
            hbbTeletarget.resume(presetsRepository.getUserMinutes());
        }

        // Clears the muted icon if volume was raised while the fragment was away.
        if (getCurrentSound(getContext()) > 0) {
            if(playerControls != null) playerControls.setLastChannelMuted(false);
        }

        if (playerControlView != null && !is_playing_ads) {
            if (getActivity() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Controls are not shown in picture-in-picture, where the window is too small for
                // them.
                if (!requireActivity().isInPictureInPictureMode()) {
                    playerControlView.show();
                }
            } else {
                playerControlView.show();
            }
        }

        if (subtitlesManager != null && isNeedSendVitrina()) {
            updateVitrinaMuted();
        }

        // Applies the play rules above. In sound mode, toggling play when ready off and on
        // restarts the audio output.
        resumedPlaying(false);
        if (is_sound_mode) {
            TechAnalytics.setIsOnlySound(true);
            if (player != null) {
                player.trySetPlayWhenReady(false, true);
                player.trySetPlayWhenReady(true, true);
            }
        }

        // Re-applies layout for the current UI state, since it may have changed while the fragment
        // was paused.
        updatePlayerSize();
    }

    /**
     * Sets the player to play. A full rebuild follows on API 23 and below, when
     * ignoreAndroidVersion is true, or when there is no player.
     */
    public void resumedPlaying(boolean ignoreAndroidVersion) {
        if (currentChannel != null) {
            flagGoodStart = false;

            if (!isCastPlaying & !is_playing_ads) {
                if (isPlayAllow) {
                    if (player != null) {
                        player.trySetPlayWhenReady(true, true);
                    }

                    if (Util.SDK_INT <= 23 || ignoreAndroidVersion || player == null) {
                        pausePlaying();
                        releasePlayer();
                        resumePlaying(false);
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (autoPauseManager != null) {
            autoPauseManager.stop();
        }

        if (hbbTeletarget != null) hbbTeletarget.pause();

        // Playback stops and the player is released unless in sound mode, in multi-window mode, or
        // in picture-in-picture. Those cases keep playing.
        if (!is_sound_mode) {
            if (isNotDoubleScreen()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (getActivity() != null && !getActivity().isInPictureInPictureMode()) {
                        pausePlaying();
                        releasePlayer();
                    }
                } else {
                    pausePlaying();
                    releasePlayer();
                }
            }
        }
        // Data for Vpaid is kept only when the user had clicked it.
        stopVpaid(!isTvisClicked);
    }

    // в режиме нескольких окон видео не останавливается
    private boolean isNotDoubleScreen() {
        // In multi-window mode the fragment is paused while still visible, so playback must
        // continue.
        if (Build.VERSION.SDK_INT >= 24) {
            if (context != null) {
                if (((Activity) context).isInMultiWindowMode()) return false;
            }
        }
        return true;
    }

    @Override
    public void onStop() {
        super.onStop();

        // Watch time keeps running while stopped in sound mode or during a cast, because playback
        // goes on in both.
        if (!is_sound_mode && !isCastPlaying) {
            try {
                removeRunnableWatchTimePause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The stop caused by starting the overlay window does not end content; the flag is used
        // once and cleared.
        if (pipLaunched) {
            pipLaunched = false;
        } else if (!is_back_button_press) {
            TechAnalytics.sendEvents(AnalyticsEventsEnum.CONTENT_END,null);
        }

        stopVpaid(!isTvisClicked);

        if (getActivity() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // In picture-in-picture, stopping means the window was closed, so the player is
            // paused.
            if (getActivity().isInPictureInPictureMode()) {
                pausePlaying();
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        onOrientationChanged(newConfig.orientation);
    }

    private void onOrientationChanged(int orientation) {
        Activity activity = getActivity();
        // Orientation changes are ignored while in picture-in-picture. The ad layout update is
        // posted so it runs after the new layout pass.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || (activity != null && !activity.isInPictureInPictureMode())) {
            viewModel.onOrientationChanged(orientation);
            updatePlayerSize();
            rootView.post(this::setHbbLayoutParams);
        }
    }

    private void updatePlayerSize() {
        // Only runs with a player listener attached, because both branches ask the host to enter
        // or exit full screen.
        if (playerListener != null) {
            // Mini player in split mode: the height is 9/16 of the portrait width minus 56 dp.
            // Example: 1080 px width at density 3 leaves 1080 - 168 = 912, giving a height of 513
            // px and a 547 px wide bravivio touch area (60%).
            if (viewModel.isSplitPlayer() && viewModel.getUiState().getValue() == PlayerUiState.MiniPlayer.INSTANCE) {
                removeEpgFragment();
                playerListener.exitFullScreen(profileType != null ? profileType : ProfileType.DEFAULT);
                requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

                ViewGroup.LayoutParams params = rootView.getLayoutParams();

                int windowWidth = ExtKt.getPortraitWidth(requireContext());
                float mainWidth = windowWidth - Utils.dpToPx(requireContext(), 56);

                // In landscape the mini player fills the height instead.
                params.height = (requireContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
                        ? (int) (9 * mainWidth / 16) : ViewGroup.LayoutParams.MATCH_PARENT;

                // Controls are rebuilt for the mini layout before the player view's size and
                // resize mode change.
                recreatePlayerControls();

                if (playerType != PlayerType.WebView || webView == null) {
                    // Outside tablets, the mini player always zooms to fill its frame, whatever
                    // the saved crop.
                    if (mPlayerView != null && !Utils.isTablet(context)) {
                        mPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                        mPlayerView.setLayoutParams(layoutParams);
                    }
                }

                rootView.setLayoutParams(params);

                if (relativeBravivioTouch != null) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) relativeBravivioTouch.getLayoutParams();
                    layoutParams.width = (int) (mainWidth * 0.6f);
                    layoutParams.height = params.height;
                    layoutParams.gravity = Gravity.START;
                    relativeBravivioTouch.setLayoutParams(layoutParams);
                }

                if(subtitleView != null) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) subtitleView.getLayoutParams();
                    layoutParams.bottomMargin = 0;
                    subtitleView.setLayoutParams(layoutParams);
                }
            } else {
                // Every other state uses the full-screen layout.
                setFullScreenPlayer();
            }

            if (autoPauseManager != null) {
                // Auto-pause restarts for the new layout.
                autoPauseManager.restart();
            }
        }

        updateWidthAngHeight();
        updateVitrinaFullScreen();
        setHbbLayoutParams();
    }

    /**
     * Prepares for picture-in-picture: the EPG closes, Vpaid stops and the muted icon clears. It
     * returns true only when the ExoPlayer is actually playing and the mode is not sound, cast or
     * kids.
     */
    public boolean entryThePictureInPictureMode() {
        removeEpgFragment();
        stopVpaid();

        if(subtitlesManager != null) subtitlesManager.setPictureInPictureMode(true);
        if (playerControls != null) {
            playerControls.setLastChannelMuted(false);
        }

        boolean isShownPipIcon = false;

        if (!is_sound_mode && !isCastPlaying && profileType != ProfileType.KIDS) {
            if (getExoPlayer() != null && getExoPlayer().isPlaying()) {
                isShownPipIcon = true;
            }
        }

        return isShownPipIcon;
    }

    public void exitFromPictureInPictureMode() {
        // Restores the UI state saved in onPipEntry, then updates analytics and reloads Vpaid from
        // scratch.
        viewModel.setStateBeforePip();

        if (subtitlesManager != null) subtitlesManager.setPictureInPictureMode(false);
        updateVitrinaFullScreen();

        startVpaidFresh(true);
    }

    public void restartAutoPause() {
        if (autoPauseManager != null) {
            autoPauseManager.restart();
        }
    }

    @Override
    public void startPictureInPicture() {
        // On API 26 and above, when the device supports it, the system picture-in-picture mode is
        // used. Otherwise a floating overlay window service is used.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && getActivity() != null
                && getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {

            PictureInPictureParams params = PictureInPictureParamsFactory.create();

            // The mode is entered only when entryThePictureInPictureMode allows it, and then the
            // player switches to full-screen layout inside the small window.
            if (entryThePictureInPictureMode()) {
                requireActivity().enterPictureInPictureMode(params);

                setFullScreenPlayer();
                updateVitrinaFullScreen();
            }
        } else {
            // The overlay size is computed before the permission check, so the size is ready for
            // onActivityResult too.
            calculateLayoutParamsUnFullMode();

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
                    isPermissionDrawOverlayRequested = true;
                    Intent i = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + context.getPackageName()));
                    // Request code 1010 is matched in onActivityResult, which starts the overlay
                    // once permission is granted.
                    startActivityForResult(i, 1010);

                    PlayerReporter.reportPip(tv_mode, UserAgent.getVersionName());
                } else {
                    runPictureInPicture(currentChannel, (int) sub_width, (int) sub_height);
                }
            } catch (Exception e) {
                LogD.d("lhd_watching_time", "} catch (Exception e) {");
                removeRunnableWatchTimePause();
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Build.VERSION.SDK_INT >= 23) {
            // The overlay starts only if the user actually granted the permission on the settings
            // screen.
            if (requestCode == 1010) {
                if (context != null && Settings.canDrawOverlays(context)) {
                    runPictureInPicture(currentChannel, (int) sub_width, (int) sub_height);
                }
            }
        }
    }

    private void destroyPictureInPicturePlayer() {
        if (isPermissionDrawOverlayRequested) {
            isPermissionDrawOverlayRequested = false;
        } else {
            if (context != null) {
                // Stopping the service closes any overlay window left from an earlier session.
                context.stopService(new Intent((Activity) context, PlayerWindowService.class));
            }
        }
    }

    private void runPictureInPicture(@NonNull ChannelData currentChannel, int width, int height) {
        // Set before the service starts so the onStop caused by leaving for the home screen skips
        // the content-end event.
        pipLaunched = true;
        Intent intent = new Intent(getActivity(), playerWindowService.getClass());
        intent.putExtras(PlayerWindowService.getBundle(currentChannel, width, height));
        context.startService(intent);
        // The app is sent to the home screen so that only the overlay window stays visible.
        svAppPip();

        PlayerReporter.reportPip(tv_mode, UserAgent.getVersionName());
    }

    private void removeRunnableWatchTimePause(){
        WatchingTimeDataWrapper.INSTANCE.stopWatching();
    }

    public void fragmentEpgLayer() {
        // Adds a new EpgFragment on top of the mini player container with a back-stack entry, so
        // system back can remove it as well.
        if (viewModel != null && viewModel.getEpgLiveData().getValue() instanceof DataState.Data) {
            if (playerControlView != null && !is_playing_ads) {
                playerControlView.hide();
            }

            fragmentEpg = EpgFragment.newInstance(currentChannel);
            fragmentEpg.setFragmentEpgInterface(this::hideRelativeLayoutFragmentEpg);

            visibleEpgFragment();

            try {
                getParentFragmentManager().beginTransaction()
                        .add(R.id.mini_player_container, fragmentEpg)
                        .addToBackStack(null)
                        .commit();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else if (context != null) {
            if (toastPlayerMessage != null) {
                toastPlayerMessage.cancel();
            }

            toastPlayerMessage = Toast.makeText(context, getResources().getString(R.string.epg_not_available_on_the_moment), Toast.LENGTH_LONG);
            toastPlayerMessage.show();
        }
    }

    @Override
    public void switchSubtitles() {
        if (subtitlesManager != null) {
            subtitlesManager.switchSubtitles(isNeedSendVitrina());
        }
    }

    public void onTvisExpanded() {
        hideAdTextView();
    }

    /**
     * Shows Vpaid only after the stream has really started, as flagGoodStart reports.
     */
    private void onTvisChannelsReady(List<ChannelData> channels) {
        // показываем только если поток стартовал
        if (flagGoodStart && !is_sound_mode && !is_playing_ads) {
            isTvisShownInInitPlayer = true;
            setHbbLayoutParams();
            startVpaid(isTvisClicked);
        }
    }

    /**
     * Unlike onTvisChannelsReady, this does not wait for the stream start; it only requires no
     * sound mode and no ad.
     */
    private void onTvisChannelsLoaded(List<ChannelData> channels) {
        if (!is_sound_mode && !is_playing_ads) {
            LogD.d("TvisDebug", "tvisRequested!");
            isTvisShownInInitPlayer = true;
            setHbbLayoutParams();
            startVpaid(isTvisClicked);
        }
    }

    public void onTvisLoaded() {
        setHbbLayoutParams();
        removeHbbTeletarget();
    }

    public void onTvisStarted(String name) {
        // An empty name leaves the ad text view untouched.
        if (name.isEmpty()) return;

        TextView adTextView = rootView.findViewById(R.id.adTextView);
        if (adTextView == null) return;

        adTextView.setVisibility(View.VISIBLE);
        adTextView.setText(name);
    }

    private void hideAdTextView() {
        // Posted to the main looper so that callers on any thread can hide the text safely.
        new Handler(Looper.getMainLooper()).post(this::clearAdTextViewNow);
    }

    private void clearAdTextViewNow() {
        TextView adTextView = rootView.findViewById(R.id.adTextView);
        if (adTextView == null) return;

        adTextView.setVisibility(View.GONE);
        adTextView.setText("");
    }

    public void onTvisStopped() {
        setHbbLayoutParams();
        hideAdTextView();
    }

    private CarouselCallback getCarouselCallback() {
        return this::onCarouselChannelSelected;
    }

    private void onCarouselChannelSelected(@NonNull ChannelData channel) {
        // Same 300 ms debounce as the arrow buttons. The channel is looked up by id and category
        // in the current list.
        if (Math.abs(time_control_change_channel - System.currentTimeMillis()) > 300) {
            time_control_change_channel = System.currentTimeMillis();

            ChannelData foundedChannel = ChannelDataKt.findChannelById(channelList, channel.getId(), channel.getCategory());
            int newPosition = foundedChannel != null ? ChannelDataKt.findPosition(channelList, foundedChannel.getId(), channel.getCategory()) : -1;

            // Switches only to a different id or a different category. The same channel listed
            // under another category still counts as a switch.
            if (foundedChannel != null
                    && (!currentChannel.getId().equals(channel.getId()) || !currentChannel.getCategory().equals(foundedChannel.getCategory()))
                    && newPosition != -1) {
                TechAnalytics.sendEvents(AnalyticsEventsEnum.CONTENT_END,null);
                LogD.d("lhd_watching_time", "foundedChannel");
                removeRunnableWatchTimePause();
                removeHbbTeletarget();
                stopVpaid();

                currentPosition = newPosition;

                timerFunctionUpdate();
                setCurrentChannel(foundedChannel, ApplicationStatisticsReporter.OpenChannelPlace.ViewIcons);
                if(playerControls != null) playerControls.setLastChannelMuted(false);

                if (is_sound_mode) {
                    changeOnSound(false);
                }

                setUpVideoInformation();

                if (!is_minimize) {
                    playerControlView.show();
                }

                // The next/previous controls are updated 500 ms after the switch.
                new Handler().postDelayed(this::updateNextPrevControlsFromCarousel, 500);

                sentEventsChangeChannelPosition();
            }
        }
    }

    /**
     * The position must be a valid index into channelList. The same position does nothing.
     */
    public void changeChannelFromTvRemote(int currentPosition){
        if(this.currentPosition != currentPosition){
            this.currentPosition = currentPosition;

            if(playerControls != null) {
                playerControls.setLastChannelMuted(false);
            }
            timerFunctionUpdate();
            stopVpaid();
            setCurrentChannel(channelList.get(this.currentPosition), ApplicationStatisticsReporter.OpenChannelPlace.TvRemoteSearch);

            setUpVideoInformation();

            if (!is_minimize && !is_playing_ads) {
                playerControlView.show();
            }

            new Handler().postDelayed(this::setUpVisibleNextPrevControls, 500);

            sentEventsChangeChannelPosition();
        }
    }

    private void sentEventsChangeChannelPosition() {
        if (this.adsManager != null) {
            this.adsManager.installChannel(currentChannel);

            TechAnalytics.setStartBufferingTimeMsec();

            // keep after installChannel
            this.adsManager.showPreRoll(profileType == ProfileType.KIDS);
        }
    }

    private void setCurrentChannel(@NonNull ChannelData channel, @Nullable ApplicationStatisticsReporter.OpenChannelPlace place) {
        // Sameness compares ruName, so the EPG jobs, selection LiveData and move statistics only
        // react to a real change of channel.
        boolean isSameChannel = this.currentChannel != null && this.currentChannel.getRuName().equals(channel.getRuName());

        this.currentChannel = channel;
        if (autoPauseManager != null) {
            autoPauseManager.setChannelData(channel);
        }

        if (!isSameChannel) {
            // Cancels the old channel's collectors before new ones start, so program ids from the
            // previous channel cannot arrive late.
            if(epgVitrinaObserverJob != null) {
                epgVitrinaObserverJob.cancel(new CancellationException());
            }
            if(epgObserverJob != null) {
                epgObserverJob.cancel(new CancellationException());
            }
            epgObserverJob = ViewExtKt.observeFlowWithLifecycle(this, viewModel.getCurrentEpgId(currentChannel), item -> {
                TechAnalytics.setCurrentEpgId(item);
                return Unit.INSTANCE;
            });

            if (channel.isVitrina() && isNeedSendVitrina()) {
                epgVitrinaObserverJob = ViewExtKt.observeFlowWithLifecycle(this, viewModel.getCurrentVitrinaEpgId(currentChannel), item -> {
                    if (item != null) {
                        if (adsManager != null) {
                            adsManager.onVitrinaEpgChange(Integer.parseInt(currentChannel.getId()), item);
                        }
                    }
                    return Unit.INSTANCE;
                });
            }

            selectedChannel.postValue(channel);
        }
        // Analytics restart for every call, even for the same channel. No ExoPlayer is passed
        // here.
        startSendEvents(false);
        if (!isSameChannel && place != null) {
            // Move statistics need both a real change and a known place. onResume resubscribes
            // with a null place, so it never reports a move.
            ApplicationStatisticsReporter.sendMoveOnChannel(currentChannel, viewModel.getCurrentEpg(), place, tv_mode, UserAgent.getVersionName(), profileType);
        }
        // Passes true when the channel is not first in the list, which includes -1 when it is
        // missing.
        viewModel.saveSelectedChannelInfo(channelList.indexOf(channel) != 0);
        currentPosition = ChannelDataKt.findPosition(channelList, channel.getId(), channel.getCategory());
    }

    private void refreshMuteState() {
        updateVitrinaMuted();
    }

    /**
     * Switches between sound-only and video playback. The URL changes first, and the player is
     * then rebuilt unless casting.
     */
    private void changeOnSound(boolean isClick) {
        TechAnalytics.sendEvents(AnalyticsEventsEnum.CONTENT_END,null);
        TechAnalytics.setIsOnlySound(!is_sound_mode);

        if(isNeedSendVitrina()) {
            stopVpaid();
        }

        if(playerControls != null) {
            playerControls.setLastChannelMuted(false);
            playerControls.getPlayerControlView().setShowTimeoutMs(5000);
        }

        if (!is_sound_mode) {
            // Entering sound mode: the sound stream is used, the teletarget goes away and
            // auto-pause stops.
            hlsVideoUri = currentChannel.getStream().getSound();
            is_sound_mode = true;

            onlySoundLayout.setVisibility(View.VISIBLE);

            removeHbbTeletarget();

            if (autoPauseManager != null) {
                autoPauseManager.setOnlySound(true);
                autoPauseManager.stop();
            }

            if (isClick) {
                PlayerReporter.reportSoundMode(CommonEnums.Answer.Positive, tv_mode, UserAgent.getVersionName());
            }
        } else {
            // Leaving sound mode: the video URL is chosen again, and auto-pause restarts.
            flagGoodStart = false;
            hlsVideoUri = getHlsVideo(context, getExoPlayer(), currentChannel);
            is_sound_mode = false;

            onlySoundLayout.setVisibility(View.GONE);

            if (autoPauseManager != null) {
                autoPauseManager.setOnlySound(false);
                autoPauseManager.restart();
            }

            if (isClick) {
                PlayerReporter.reportSoundMode(CommonEnums.Answer.Negative, tv_mode, UserAgent.getVersionName());
            }
        }

        if(playerControls != null) playerControls.switchOnlySound(is_sound_mode);

        if (!isCastPlaying) {
            resumePlaying(false);
        }
    }

    // region dialogs ---------------------------------------------

    private void onQualityResult(boolean isNeedMemorize, List<Integer> resolutions, String[] qualityList) {
        // The listener is registered on the activity's fragment manager because the dialog is
        // added there, and it lives as long as this view.
        requireActivity().getSupportFragmentManager().setFragmentResultListener(
                QUALITY_REQUEST_KEY,
                this.getViewLifecycleOwner(),
                new QualityResultListener(this, isNeedMemorize, resolutions, qualityList)
        );
    }

    private void onEpgStateChanged(DataState dataState) {
        if (playerControls != null) {
            playerControls.setProgram(dataState);
        }
        // Ad category follows the current program's ad code, or null when there is no current
        // program or the EPG is not loaded.
        String epgAdCode = null;
        if (dataState instanceof DataState.Data) {
            PairEpgData item = (PairEpgData) ((DataState.Data<?>) dataState).getItem();
            EpgData currentEpg = item.getCurrentEpg();
            if (adCategory != null) {
                if (currentEpg != null) {
                    epgAdCode = currentEpg.getAdCode();
                }
                adCategory.onAdCategoryChange(epgAdCode);
            }
        } else {
            if (adCategory != null) adCategory.onAdCategoryChange(null);
        }
    }

    private void onUiEvent(PlayerUiEvents event) {
        if (event == PlayerUiEvents.ExitFromPlayer.INSTANCE) {
            if (playerListener != null) {
                playerListener.exit();
            }
        } else if (event == PlayerUiEvents.ExitFromKids.INSTANCE) {
            // This branch calls the listener without a null check, so a listener must be set
            // before a kids exit event arrives.
            playerListener.exitFromKids();
        }
    }

    private void onUiStateChanged(PlayerUiState state) {
        LogD.d("VideoState", "new state is: " + state);
        // Every UI state change, such as mini or full screen, reapplies the layout.
        updatePlayerSize();
    }

    // endregion

    // region player

    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    private void initPlayer(boolean ignoreStopWatching) {
        LogD.e("logos", "initPlayer()");

        if (context != null && currentChannel != null) {
            // Channels flagged for the WebView player bypass ExoPlayer: the quality selector
            // hides, and the channel's HTML loads in a new VideoWebView.
            if (currentChannel.isUseWebViewPlayer()) {
                cropUtil.setWebViewPlayer(true);
                playerType = PlayerType.WebView;
                mPlayerView.setVisibility(View.GONE);
                webPlayerLayout.setVisibility(View.VISIBLE);

                if (playerControls != null) {
                    playerControls.setQualityVisibility(View.GONE);
                }

                try {
                    if (webView != null) {
                        // The old WebView's listener is detached so a late start callback from it
                        // cannot trigger statistics.
                        webView.setVideoWebViewListener(null);
                    }

                    relativeBravivioTouch.setVisibility(View.GONE);

                    webView = new VideoWebView(context, null);
                    webView.setVideoWebViewListener(this::onWebViewStarted);
                    webView.loadData(currentChannel.getExternalPlayerCode(), "text/html", "UTF-8");

                    webView.setOnTouchListener(this::onPlayerTouchNow);

                    webPlayerLayout.removeAllViews();
                    webPlayerLayout.addView(webView);
                } catch (Exception e) {
                    Toast.makeText(context, R.string.webview_channel_error, Toast.LENGTH_SHORT).show();
                }

                if (playerControls != null) {
                    playerControls.switchSubtitles(false, subtitlesManager.isSubtitlesEnabled());
                }
            } else {
                cropUtil.setWebViewPlayer(false);
                // A full restart ends the watch-time session. Network recovery passes
                // ignoreStopWatching as true to keep it.
                if (!ignoreStopWatching) {
                    LogD.d("lhd_watching_time","!needAnalyticsUnpause = true");
                    removeRunnableWatchTimePause();
                }
                // The ExoPlayer path runs only with a non-empty URL. Otherwise only sound mode
                // records watch time.
                if (isCorrectHlsVideoUri()) {
                    mPlayerView.setVisibility(View.VISIBLE);
                    webPlayerLayout.setVisibility(View.GONE);
                    updateVitrinaFullScreen();

                    webPlayerLayout.removeAllViews();
                    // Cleared so the new player's first track list is recorded afresh.
                    lastSeenTrackGroupArray = null;

                    if (isNeedSendVitrina()) {
                        LogD.d("vitrinaEvents", "player created: " + hashCode());
                    }

                    player = LimexPlayer.getInstance(
                            requireContext(),
                            apiClient.getOkHttpClient());
                    LogD.d("LimexPlayerInstance", "hash code is " + player.hashCode());
                    playerType = getPlayerTypeForStatistic(currentChannel);

                    // The URL is picked again now that a player exists, so urlStreamParams sees
                    // its video size.
                    hlsVideoUri = getHlsVideo(context, getExoPlayer(), currentChannel);

                    isTvisShownInInitPlayer = false;
                    stopVpaid(!isTvisClicked);

                    if (adsModuleManager != null) {
                        adsModuleManager.setFtsHelper(() -> getCurrentFts());

                        // Vpaid is loaded only for federal channels without a subscription, on
                        // supported devices and non-kids profiles. Otherwise the module is reset.
                        if (!viewModel.isHasSubscribed() && AdsModuleManager.isFederalChannel(context, currentChannel)) {
                            if (VpaidManager.isVpaidSupported(context) && profileType != ProfileType.KIDS && isTvisEnabled()) {
                                adsModuleManager.loadTvisForChannel(currentChannel, this::onTvisChannelsReady);
                            }
                        } else {
                            adsModuleManager.resetAndStop();
                        }
                    }

                    mPlayerView.setVisibility(View.VISIBLE);

                    if (adsModuleManager != null) {
                        adsModuleManager.setInitBeforeStreamStartValue();
                    }

                    updateVitrinaFullScreen();
                    // DRM data and key server come from the channel, and both may be absent for
                    // plain streams.
                    player.initPlayer(context, hlsVideoUri, currentChannel.getDrm(), currentChannel.getKeyServer());

                    if (adsModuleManager != null) {
                        adsModuleManager.calculateInitTime();
                        TechAnalytics.setStartBufferingTimeMsec();
                    }

                    initializationMuteObserver(context);

                    subtitleView = mPlayerView.findViewById(R.id.exo_subtitles);

                    loadColibrationUserVideoParameters();

                    if (player.getExoPlayer() != null) {
                        // The mute preference is applied before playback starts, and the muted
                        // analytics follow it.
                        player.getExoPlayer().setVolume(needMutePlayer ? 0 : 1);
                        updateVitrinaMuted();
                    }

                    isBravivioPlaying = false;
                    mPlayerView.setVisibility(View.VISIBLE);
                    // shouldAutoPlay decides whether the new player starts by itself.
                    player.trySetPlayWhenReady(shouldAutoPlay, true);
                    // Events from the new player go to PlayerEventListener. ignoreStopWatching is
                    // passed on so it can treat this start as a continuation.
                    player.addListener(new PlayerEventListener(this, ignoreStopWatching));
                    // Both the video view and the control view are bound to the same ExoPlayer
                    // instance.
                    mPlayerView.setPlayer(player.getExoPlayer());
                    playerControlView.setPlayer(player.getExoPlayer());
                    setChannel();

                    // Quality is worked out for the new player without opening the dialog.
                    qualityControl(false,false);
                } else {
                    if (is_sound_mode) {
                        sendWatchTimeFirst();
                    }
                }
            }
        }
    }

    private void onWebViewStarted() {
        // Start statistics go out on every second start callback. The first call only sets the
        // flag, and the second sends and clears it.
        if (!first_attempt_webview) {
            first_attempt_webview = true;
        } else {
            firstAttemptWebViewLogic();
        }
    }

    private void firstAttemptWebViewLogic() {
        removeRunnableWatchTimePause();
        LogD.d("lhd_watching_time", "firstAttemptWebViewLogic");
        sendWatchTimeFirst();
        sendStartWatching(currentChannel);
        first_attempt_webview = false;
    }

    public void releasePlayer() {
        if (player != null) {
            // shouldAutoPlay is cleared and play when ready is switched off before release, so a
            // later init does not start by itself unless resumePlaying sets it.
            shouldAutoPlay = false;
            player.trySetPlayWhenReady(false, true);
            player.release();
            player = null;
        }

        if (webView != null) {
            webView.setVideoWebViewListener(null);
            // The WebView is destroyed and removed from its layout, so only one WebView ever lives
            // in webPlayerLayout.
            webView.destroy();
            webView = null;
            webPlayerLayout.removeAllViews();
        }
    }

    /**
     * Always rebuilds from scratch: release, then init with automatic start.
     */
    private void resumePlaying(boolean ignoreStopWatching) {
        releasePlayer();
        shouldAutoPlay = true;

        initPlayer(ignoreStopWatching);
    }

    public void pausePlaying() {
        if(player != null) {
            player.trySetPlayWhenReady(false, true);
        }
        if(mPlayerView != null) {
            // The player view is hidden along with pausing; setAdPlaying and initPlayer make it
            // visible again.
            setVisibilityPlayerView(View.GONE);
        }
    }

    private void setVisibilityPlayerView(int visibility) {
        mPlayerView.setVisibility(visibility);
    }

    private void setUpVideo() {
        shouldAutoPlay = true;
    }

    private void setUpVideoInformation() {
        // Prepares playback for the current channel. Quality goes back to automatic at position 0,
        // and on_changed is cleared so qualityControl recomputes for the new channel.
        hideAdTextView();

        if (is_sound_mode) {
            TechAnalytics.setIsOnlySound(false);
        }

        flagGoodStart = false;
        LogD.d("lhd_watching_time","flagGoodStart");
        // The old channel's watch-time session ends before the new stream starts.
        removeRunnableWatchTimePause();
        basicQualityPosition = 0;

        loadColibrationUserVideoParameters();

        hlsVideoUri = getHlsVideo(context, getExoPlayer(), currentChannel);
        on_changed = false;

        if (!isCastPlaying) {
            resumePlaying(false);
        }

        setChannel();
        qualityViewIsGone();

        // The EPG fragment belongs to the old channel, so the reference is dropped and the next
        // EPG opens fresh.
        if (fragmentEpg != null) {
            fragmentEpg = null;
        }

        // The view model gets the new channel, profile, lifecycle scope and auto-pause manager for
        // its own loading.
        viewModel.setChannel(currentChannel, profileType, ViewExtKt.getLifeCycleScope(this), autoPauseManager);
    }

    // endregion

    // region player colibration

    private void loadColibrationUserVideoParameters() {
        // Requires a cached context, then applies the saved crop without reporting it.
        try {
            if (context != null) {
                setOnBasicColibrate(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setOnBasicColibrate(boolean use_saver) {
        // Even parity zooms the video to fill the frame and moves subtitles up 64 dp. Odd parity
        // fits the whole frame with subtitles at the bottom.
        switch (basicScreenPosition % 2) {
            case 0:
                setVideoOnZoom();
                if (use_saver) {
                    PlayerReporter.reportCropMode(PlayerReporter.Crops.onFull, tv_mode, UserAgent.getVersionName());
                }

                if(playerControls != null) {
                    playerControls.updateCropIcon(true);
                }

                if(subtitleView != null) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) subtitleView.getLayoutParams();
                    layoutParams.bottomMargin = Utils.dpToPx(requireContext(), 64);
                    subtitleView.setLayoutParams(layoutParams);
                }
                break;
            case 1:
                setVideoOnDefault();
                if (use_saver) {
                    PlayerReporter.reportCropMode(PlayerReporter.Crops.onHeight, tv_mode, UserAgent.getVersionName());
                }

                if(playerControls != null) {
                    playerControls.updateCropIcon(false);
                }

                if(subtitleView != null) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) subtitleView.getLayoutParams();
                    layoutParams.bottomMargin = 0;
                    subtitleView.setLayoutParams(layoutParams);
                }
                break;
        }

        // Only the parity is saved, so the stored value is always 0 or 1.
        presetsRepository.saveScreenPosition(basicScreenPosition % 2);
    }

    private void setVideoOnDefault() {
        // Crop changes apply only in full screen or on tablets. The mini player on phones keeps
        // its own zoom.
        if (viewModel.getUiState().getValue() == PlayerUiState.FullScreenPlayer.INSTANCE ||  Utils.isTablet(context)) {
            // The WebView player crops through its own API and skips the ExoPlayer view.
            if (playerType == PlayerType.WebView) {
                if (webView != null) {
                    webView.setCrop(CropWebView.HEIGHT);
                    return;
                }
            }
            if (mPlayerView != null) {
                // FIT shows the whole frame with bars where aspect ratios differ.
                mPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);

                ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                mPlayerView.setLayoutParams(layoutParams);
            }
        }
    }

    private void setVideoOnZoom() {
        if (viewModel.getUiState().getValue() == PlayerUiState.FullScreenPlayer.INSTANCE || Utils.isTablet(context)) {
            if (playerType == PlayerType.WebView) {
                if (webView != null) {
                    webView.setCrop(CropWebView.MATCH);
                    return;
                }
            }
            if (mPlayerView != null) {
                // ZOOM fills the view and crops whatever does not fit.
                mPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);

                ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                mPlayerView.setLayoutParams(layoutParams);
            }
        }
    }

    private void updateWidthAngHeight() {
        if (playerControlView != null) {
            // Posted so that sizes are read after the next layout pass.
            rootView.post(this::refreshViewSizeNow);
        }
    }

    private void updateVitrinaFullScreen() {
        if (getActivity() != null) {
            int mode = Build.VERSION.SDK_INT;
            boolean isInMultiWindowMode = false;

            if (mode >= Build.VERSION_CODES.N) {
                isInMultiWindowMode = getActivity().isInMultiWindowMode();
            }

            boolean isPiPMode = false;
            if (mode >= Build.VERSION_CODES.N) {
                isPiPMode = getActivity().isInPictureInPictureMode();
            }

            // Full screen is always reported in TV mode. Otherwise it is reported only in the
            // full-screen state when not in multi-window, sound-only or picture-in-picture mode.
            TechAnalytics.setFullscreenMode(tv_mode || viewModel.getUiState().getValue()
                    == PlayerUiState.FullScreenPlayer.INSTANCE && !isInMultiWindowMode && !is_sound_mode && !isPiPMode);
        }
    }

    private void updateVitrinaMuted() {
        // Debounce: a burst of volume events produces a single muted report 50 ms after the last
        // one.
        volumeHandler.removeCallbacksAndMessages(null);
        volumeAutoPauseHandler.removeCallbacksAndMessages(null);
        volumeHandler.postDelayed(this::refreshVitrinaMuted, 50);
    }

    private void refreshVitrinaMuted() {
        boolean muted;
        // Muted is true when the mute preference is on, when the mute icon is visible, when system
        // volume is 0, or when the ExoPlayer volume is 0.
        if (needMutePlayer || (imageView_soundMute != null && imageView_soundMute.getVisibility() == View.VISIBLE)) {
            muted = true;
        } else if (context != null && getCurrentSound(context) == 0) {
            muted = true;
        } else {
            muted = player != null && player.getExoPlayer() != null && player.getExoPlayer().getVolume() == 0f;
        }

        TechAnalytics.setMutedMode(muted);
    }

    private void calculateLayoutParamsUnFullMode() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        int windowCurrentHeight = displaymetrics.heightPixels;
        int windowCurrentWidth = displaymetrics.widthPixels;

        // Portrait uses half the width at 16:9; for example, 1080x2340 gives 540x303.75. Landscape
        // uses a third of the height; for example, 2340x1080 gives 640x360.
        if (windowCurrentHeight > windowCurrentWidth){
            // портретная ориентация
            sub_width = windowCurrentWidth / 2f;
            sub_height = sub_width * 9 / 16;
        } else {
            sub_height = windowCurrentHeight / 3f;
            sub_width = sub_height * 16 / 9;
        }
    }

    // endregion

    // region event listener

    @Override
    public void onVisibilityChange(int visibility) {
        // When controls hide during an ad, the bottom panel comes back and the ad backgrounds are
        // reset.
        if (is_playing_ads && visibility == View.GONE && adsManager != null && playerControls != null) {
            resetChangesAfterMidrolls();
            adsManager.resetBackgroundsDuringMidrolls();
        } else {
            // During an unmuted ad, the controls are hidden straight away.
            if (is_playing_ads && playerControls != null && !playerControls.isMuted()) {
                playerControlView.hide();
                return;
            }

            // Focus goes back to the controls container unless Vpaid is expanded and holds focus.
            if (controlsContainer != null && (adsModuleManager == null || !adsModuleManager.isTvisExpanded())) {
                controlsContainer.requestFocus();
            }

            // Controls stay visible in cast or sound mode, unless minimized, and while the mute
            // icon shows.
            if (((isCastPlaying | is_sound_mode) & !is_minimize) || (imageView_soundMute != null && imageView_soundMute.getVisibility() == View.VISIBLE)) {
                showControlView();
            }
        }
    }

    private boolean onPlayerTouchNow(View v, MotionEvent event) {
        // Returning false lets the WebView still receive the touch after the controls are toggled.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (playerControlView.isVisible()) {
                hideControlView();
            } else {
                if (!is_playing_ads)
                    playerControlView.show();
            }
        }
        return false;
    }

    private boolean onBravivioTouchNow(View v, MotionEvent event){
        motionEvent(event);
        // Returning true consumes the event, so views below the bravivio touch area get no touches.
        return true;
    }

    private boolean onBravivioControlsTouchNow(View v, MotionEvent event){
        // During an ad, touches on the visible controls turn gestures back on and go to the
        // gesture handler.
        if(playerControlView.isVisible()){
            if(is_playing_ads){
                setTouch(true);
                motionEvent(event);
            }
        }
        return false;
    }

    private boolean onControlsTouchNow(View v, MotionEvent event) {
        motionEvent(event);
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void showControlsDuringMidrolls(){
        if(playerControlView != null) {
            // A transparent background lets the ad show through behind the controls.
            rootView.setBackgroundColor(Color.TRANSPARENT);
            playerControlView.setVisibility(View.VISIBLE);
            playerControlView.show();
            if(playerControls != null) {
                if(adsModuleManager == null || !adsModuleManager.isTvisExpanded()) {
                    playerControls.hideBottomPanelButtonsLayout();
                    playerControls.requestFocus();
                }
            }
            // From now on, touches on the control view follow the ad rules in
            // onBravivioControlsTouchNow.
            playerControlView.setOnTouchListener(this::onBravivioControlsTouchNow);
        }
    }

    private void setAdPlaying(boolean is_playing_ads) {
        // Ignored when the fragment is not attached to its activity.
        if(!isAdded()) return;

        // An ad ending restores the UI state saved before it. An ad starting clears flagGoodStart
        // and stops Vpaid.
        if(!is_playing_ads) {
            viewModel.setStateBeforeAds();
        } else {
            flagGoodStart = false;
            stopVpaid(true);
        }

        if (AdsModuleManager.isFederalChannel(context, currentChannel) && adsModuleManager != null) {
            if (isNeedSendVitrina() && is_playing_ads) {
                stopVpaid();
            }
        }

        // The field changes only after the Vpaid checks above have used the parameter.
        this.is_playing_ads = is_playing_ads;
        if(playerControlView != null) playerControlView.hide();
        setTouch(!is_playing_ads);

        // Full screen stays immersive whether an ad starts or ends.
        if (viewModel.getUiState().getValue() == PlayerUiState.FullScreenPlayer.INSTANCE) {
            requireActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        // The player is paused during an ad. Afterwards it resumes only when the fragment is
        // RESUMED, and it is rebuilt if it was released meanwhile.
        if (is_playing_ads) {
            if (player != null) player.trySetPlayWhenReady(false,true);
        } else {
            if(isAdded() && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                if (player != null) {
                    player.trySetPlayWhenReady(true,true);
                } else {
                    resumePlaying(false);
                }
            }
        }

        if(mPlayerView != null) {
            if (is_playing_ads) {
                setVisibilityPlayerView(View.GONE);
            } else {
                setVisibilityPlayerView(View.VISIBLE);
            }
        }
    }

    public boolean getAdPlaying() {
        return is_playing_ads;
    }

    /**
     * Returns the ExoPlayer type for every channel.
     */
    public PlayerType getPlayerTypeForStatistic(ChannelData channelData) {
        try {
            return PlayerType.ExoPlayer;
        } catch (Exception e) {
            return PlayerType.ExoPlayer;
        }
    }

    private void recreatePlayerControls() {
        // Muted and locked states survive the rebuild. The lock is read inside
        // createPlayerControls.
        boolean isNowMuted = (playerControls != null) && playerControls.isMuted();

        // Fresh controls lose their state, so channel, crop, subtitles, quality, cast, channel
        // list, program and sound mode are all applied again.
        createPlayerControls();
        setChannel();
        setOnBasicColibrate(false);
        updateSubtitles();

        qualityControl(false,false);

        if (isCastPlaying) {
            playerControls.hidePauseButton();
        }

        playerControls.setChannels(channelList);
        playerControls.setProgram((DataState) viewModel.getEpgLiveData().getValue());
        playerControls.setLastChannelMuted(isNowMuted);
        playerControls.switchOnlySound(is_sound_mode);
    }

    // endregion

    // region live data

    private void setupEpgObservers() {
        viewModel.getEpgLiveData().observe(getViewLifecycleOwner(), this::onEpgStateChanged);
    }

    private void setupWindowPolicy() {

    }

    private void setupUiStateObserver() {
        viewModel.getUiState().observe(getViewLifecycleOwner(), this::onUiStateChanged);
    }

    private void setupUiEventsObserver() {
        new SingleEventsObserver<>(viewModel.getUiEvents()).observe(getViewLifecycleOwner(), this::onUiEvent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Observers are removed here; the activity keeps the context they were registered on.
        unregisterSoundObservers();
        removeHbbTeletarget();
        if (adsModuleManager != null) {
            adsModuleManager.setVpaidListener(null);
        }
        // TechAnalytics is disposed after the Vpaid listener is detached.
        TechAnalytics.dispose();
    }

    @Override
    public void onDestroyView() {
        // Matches the registration in onCreateView. The interface is cleared so a late broadcast
        // cannot reach a destroyed view.
        if (networkChangeReceiver != null) {
            if (context != null) {
                context.unregisterReceiver(networkChangeReceiver);
            }
            networkChangeReceiver.setNetworkChangeReceiverInterface(null);
        }

        if (getActivity() != null) {
            // The keep-screen-on flag and immersive UI belong to the player view, so both are
            // reset when it goes.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }

        if(autoPauseManager != null) {
            autoPauseManager.stop();
        }
        // Set to null after stopping, so every later null check skips auto-pause until the next
        // view creates a new one.
        autoPauseManager = null;

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Clears channel and sound state so a reattached fragment starts as on first use.
        currentChannel = null;
        is_sound_mode = false;
        startChannelId = null;

        Activity activity = getActivity();
        if (activity != null) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Playback stops and the player is released before the ad state resets.
        pausePlaying();
        releasePlayer();
        setAdPlaying(false);

        if (playerControls != null) {
            playerControls.setLastChannelMuted(false);
        }

        timerRemove();
        super.onDetach();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Ad flows are only available when the host activity implements AdsManager.
        if (context instanceof AdsManager) {
            adsManager = (AdsManager) context;
        }
        viewModel = new ViewModelProvider(this).get(VideoViewModel.class);
        urlStreamParams = ManualDI.provideUrlStreamParams(context);
        presetsRepository = ManualDI.providePresetsRepository(context);
        // Profile type comes from the "profile_type" argument, and is null without arguments;
        // createPlayerControls falls back to DEFAULT.
        profileType = getArguments() != null ? (ProfileType) getArguments().getSerializable("profile_type") : null;

        if (isNeedSendVitrina()) {
            adsModuleManager = ManualDI.provideAdsModuleManager(context);
            adsModuleManager.setVpaidListener(vpaidListener);
        }

        // keeps the screen on while video is playing
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // System bars that reappear in full screen hide again through onSystemUiVisibilityChange.
        requireActivity().getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(this::onSystemUiVisibilityChange);
    }

    private void onSystemUiVisibilityChange(int visibility) {
        // Swiping in the system bars makes them visible; in full screen the immersive flags are
        // applied again.
        if (visibility == View.VISIBLE) {
            if (viewModel.getUiState().getValue() == PlayerUiState.FullScreenPlayer.INSTANCE) {
                setFullScreenPlayer();
            }
        }
    }

    public boolean isFocusedOnNavPanel() {
        return true;
    }

    private void initializationSound(@Nullable Context context) {
        if (context != null) {
            // Any earlier observer is unregistered first, so at most one sound observer is
            // registered at a time.
            if (soundObserver != null) context.getContentResolver().unregisterContentObserver(soundObserver);
            soundObserver = new SoundObserver(context, new Handler());
            // With descendants enabled, changes under Settings.System, including volume, all reach
            // the observer.
            context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, soundObserver);

            soundObserver.setiSoundChange(this::invisibleUnMuteButton);
        }
    }

    private void initializationMuteObserver(@Nullable Context context) {
        if (context != null) {
            if (muteObserver != null) context.getContentResolver().unregisterContentObserver(muteObserver);
            muteObserver = new SoundObserver(context, new Handler());
            context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, muteObserver);

            // Each settings change refreshes the muted analytics, debounced in updateVitrinaMuted.
            muteObserver.setiSoundChange(this::refreshMuteState);
        }
    }

    private void unregisterSoundObservers() {
        // Exceptions are ignored so that onDestroy always finishes.
        try {
            Context context = getContext();
            if (context != null) {
                if(soundObserver != null) context.getContentResolver().unregisterContentObserver(soundObserver);
                if(muteObserver != null) context.getContentResolver().unregisterContentObserver(muteObserver);
            }
        } catch (Exception ignored) { }
    }

    private boolean isTvisEnabled() {
        return false;
    }

    public void setAdCategory(AdCategory adCategory) {
        this.adCategory = adCategory;
    }

    // endregion

    // region other

    public boolean getVisibilityEpgPanel() {
        // True only while the EPG container is visible.
        return relativeLayoutFragmentEpg != null && relativeLayoutFragmentEpg.getVisibility() == View.VISIBLE;
    }

    private void tryShowLastChannelOpenToast(@NonNull ApplicationStatisticsReporter.OpenChannelPlace place) {
        // The last-channel toast is shown at most once, tracked through the view model.
        if (place == ApplicationStatisticsReporter.OpenChannelPlace.LastChannel) {
            if (!viewModel.getShowInToast()) {
                viewModel.setShowInToast();
                Toast.makeText(requireContext(), getString(R.string.last_channel_open_name), Toast.LENGTH_LONG).show();
            }
        }
    }

    private boolean isNeedShowPipIcon() {
        return currentChannel != null
                && (Build.VERSION.SDK_INT < 24
                    || (getActivity() != null && getActivity() instanceof MainActivity && !getActivity().isInMultiWindowMode()))
                && !isCastPlaying;
    }

    public ProfileType getProfileType() {
        return profileType;
    }

    public VideoFragmentInterface getVideoFragmentInterface() {
        return videoFragmentInterface;
    }

    public PlayerView getPlayerView() {
        return mPlayerView;
    }

    private void sendWatchTimeFirst() {
        // currentChannel must be set. The session records PiP, cast, sound mode, orientation,
        // quality and subscription state.
        String currentDataStreamTimeZone = String.valueOf(currentChannel.getStreamTimeZone());

        boolean isPip = false;
        if(getActivity() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                isPip = requireActivity().isInPictureInPictureMode();
            }
        }

        boolean isOrientationPortrate = requireContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        WatchingTimeDataWrapper.INSTANCE.onStartWatching(
                currentChannel.getId(),
                currentChannel.getRuName(),
                playerType,
                isPip,
                isCastPlaying,
                is_sound_mode,
                user_time_zone,
                currentDataStreamTimeZone,
                getQuality(),
                isOrientationPortrate,
                true,
                isMiniPlayer(),
                presetsRepository.isHasSubscription(),
                false,
                currentChannel.isForeign());
    }

    public boolean isMiniPlayer() {
        return viewModel != null && viewModel.getUiState().getValue() == PlayerUiState.MiniPlayer.INSTANCE;
    }

    /**
     * Quality label for statistics: "sound" in sound mode, the chosen height when fixed, or the
     * current format height in automatic mode. For example, a 720p format gives "720". It is null
     * when no format is known.
     */
    private String getQuality() {
        if (is_sound_mode) {
            return "sound";
        } else if(!resolution_quality.equalsIgnoreCase("auto")) {
            return resolution_quality;
        } else {
            if(player != null && player.getExoPlayer() != null && player.getExoPlayer().getVideoFormat() != null) {
                return String.valueOf(player.getExoPlayer().getVideoFormat().height);
            } else {
                return null;
            }
        }
    }

    public boolean isCDNFlag() {
        return viewModel.isCDNFlag();
    }

    /**
     * Wall-clock time of the current frame, in ms: HLS playlist start plus the playback position.
     * For example, a start of 5,000,000 µs is 5,000 ms, and with a position of 2,500 the result is
     * 7,500.
     */
    public long getCurrentFts() {
        long startTimeMs;
        long currentPosition;
        try {
            startTimeMs = ((HlsManifest) player.getExoPlayer().getCurrentManifest()).mediaPlaylist.startTimeUs / 1000L;
            currentPosition = player.getExoPlayer().getCurrentPosition();
        } catch (NullPointerException e) {
            // With no player or manifest, the view model's current time is used instead.
            return viewModel.getCurrentTime();
        }
        return startTimeMs + currentPosition;
    }

    // endregion

    // region qualities

    private void qualityControl(boolean isNeedMemorize, boolean ignoreAutoDrop) {
        try {
            // the quality selection below always runs from the catch block
            throw new IllegalAccessException("quality control");
        } catch (IllegalAccessException e) {
            LogD.d("ctv_auto_pause", "***** quality control *****");
            LogD.e("ctv_auto_pause", AutoPauseManager.Companion.exceptionToString(e));

            // Unless ignoreAutoDrop is set, qualityControl leaves track choice to auto-pause while
            // its automatic bitrate drop is on.
            if(!ignoreAutoDrop) {
                if(autoPauseManager != null && autoPauseManager.getAutoDropBitrateEnabled()) {
                    return;
                }
            }
            // Resets to automatic before rebuilding the list, so a channel with one track ends in
            // automatic mode.
            setResolutionQuality(CommonStrings.autoVideoQuality);

            qualityViewIsGone();

            MappingTrackSelector.MappedTrackInfo mappedTrackInfo = null;
            if(player != null && player.getExoPlayerTrackSelector() != null) {
                mappedTrackInfo = player.getExoPlayerTrackSelector().getCurrentMappedTrackInfo();
            }

            // A player that is not prepared has no mapped track info, and then the subtitle check
            // below is skipped too.
            if (mappedTrackInfo == null) {
                return;
            }

            List<Integer> resolutionsList = new ArrayList<>();
            List<String> availableResolutionsList = new ArrayList<>();
            // Scans every renderer with tracks that is a video renderer, and remembers its index
            // and current override. resolutionsList holds track indices within their group, and
            // the heights list is in the same order.
            for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
                TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
                if (trackGroups.length != 0 && player.getExoPlayerRendererType(rendererIndex) == C.TRACK_TYPE_VIDEO) {

                    rendererVideoIndex = rendererIndex;
                    videoOverride = player.getExoPlayerTrackSelector().getParameters().getSelectionOverride(rendererIndex, trackGroups);

                    for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
                        TrackGroup trackGroup = trackGroups.get(groupIndex);
                        for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                            this.groupIndex = groupIndex;
                            resolutionsList.add(trackIndex);
                            availableResolutionsList.add(String.valueOf(trackGroup.getFormat(trackIndex).height));
                        }
                    }
                }
            }

            // The selector is shown only when there is more than one video track.
            if(availableResolutionsList.size() > 1) {
                if (playerControls != null) {
                    playerControls.setQualityVisibility(View.VISIBLE);
                }
                // первый элемент - автоматическое качество
                String[] availableResolutionsArray = new String[resolutionsList.size() + 1];
                // For tracks 360, 720 and 1080, items become " AUTO", "360p", "720p", "1080p" and
                // heights become "0", "360", "720", "1080".
                String[] resolutionHeights = new String[resolutionsList.size() + 1];
                for (int i = 0; i < resolutionsList.size() + 1; i++) {
                    if(i == 0) {
                        availableResolutionsArray[0] = " AUTO";
                        resolutionHeights[0] = "0";
                    } else {
                        try {
                            resolutionHeights[i] = availableResolutionsList.get(i - 1);
                            availableResolutionsArray[i] = resolutionHeights[i] + "p";
                        } catch (Exception exception) {
                            resolutionHeights[i] = "?";
                            availableResolutionsArray[i] = resolutionHeights[i] + "p";
                        }
                    }
                }

                // Comparing the first and last heights shows the list's order. On a parse failure,
                // arrOne is 1 and arrLast keeps 2, which counts as ascending.
                float arrOne;
                float arrLast = 2;
                try {
                    arrOne = Float.parseFloat(resolutionHeights[1]);
                    arrLast = Float.parseFloat(resolutionHeights[resolutionHeights.length - 1]);
                } catch (Exception exception) {
                    arrOne = 1;
                }

                boolean isQualityAutoEnable = false;
                boolean isQualityHighEnable = false;
                boolean isQualityLowEnable = false;
                boolean isQualityMemorize = false;
                boolean resetQualityPosition = false;

                // Preferences: one of auto, high or low, plus whether to remember the choice per
                // channel. Without a context it falls back to low and remembered. A
                // NullPointerException forces automatic.
                try {
                    if (context != null) {
                        VideoQuality videoQuality = presetsRepository.getQuality();
                        isQualityAutoEnable = videoQuality == VideoQuality.AUTO;
                        isQualityHighEnable = videoQuality == VideoQuality.HIGH;
                        isQualityLowEnable = videoQuality == VideoQuality.LOW;
                        isQualityMemorize = presetsRepository.getQualityMemorize();
                    } else {
                        isQualityLowEnable = true;
                        isQualityMemorize = true;
                    }
                } catch (NullPointerException exception) {
                    isQualityMemorize = true;
                    resetQualityPosition = true;
                }

                if (!resetQualityPosition) {
                    try {
                        // на мобильном интернете с приоритетом выбирается низкое качество
                        if (context != null && (presetsRepository.getMobilePriority() & TYPE_INTERNET == 2)) {
                            isQualityLowEnable = true;
                            isQualityAutoEnable = false;
                            isQualityHighEnable = false;
                        }

                        // Recomputed only for a new stream (on_changed false). A remembered
                        // per-channel position is used when valid, and -1 or out of range falls
                        // back to the preference.
                        if (!on_changed) {
                            if(isQualityMemorize) {
                                basicQualityPosition = presetsRepository.getQualityForChannelId(currentChannel.getId());
                            }

                            if(!isQualityMemorize || basicQualityPosition == -1 || basicQualityPosition >= availableResolutionsArray.length) {
                                if(isQualityAutoEnable) {
                                    basicQualityPosition = 0;
                                } else if(isQualityHighEnable) {
                                    if(arrLast > arrOne) {
                                        basicQualityPosition = availableResolutionsList.size();
                                    } else {
                                        basicQualityPosition = 1;
                                    }
                                } else if(isQualityLowEnable) {
                                    if(arrLast < arrOne) {
                                        basicQualityPosition = availableResolutionsList.size();
                                    } else {
                                        basicQualityPosition = 1;
                                    }
                                }
                            }
                        }
                    } catch (NullPointerException exception) {
                        resetQualityPosition = true;
                    }
                }

                if (resetQualityPosition) {
                    basicQualityPosition = 0;
                }

                // Position p overrides with track resolutionsList.get(p - 1) in groupIndex.
                // Position 0 clears the override for adaptive choice.
                if ((basicQualityPosition != 0) && (basicQualityPosition <= resolutionsList.size())) {
                    videoOverride = null;

                    int rendererOverride = resolutionsList.get(basicQualityPosition - 1);
                    videoOverride = new DefaultTrackSelector.SelectionOverride(
                            groupIndex,
                            rendererOverride
                    );
                    setVideoQuality(rendererOverride);
                } else {
                    videoOverride = null;
                    setVideoQuality(-1);
                }

                // если выбранное значение выходит за пределы
                if (basicQualityPosition >= availableResolutionsArray.length) {
                    basicQualityPosition = 0;
                }

                // Only calls that ask for it, such as the quality button, open the dialog.
                if (isNeedMemorize) {
                    setVideoQualityFunction(availableResolutionsArray, resolutionsList, isQualityMemorize);
                }
            } else {
                qualityViewIsGone();
            }

            // Subtitle availability is checked from the same track info as quality.
            checkSubtitlesAvailable(mappedTrackInfo);
        }
    }

    private void qualityViewIsGone() {
        if(playerControls != null) playerControls.setQualityVisibility(View.GONE);
    }

    private void setVideoQuality(int overrideIndex) {
        LogD.d("ctv_auto_pause", "***** setVideoQuality " + overrideIndex + " *****");

        try {
            // The video renderer is enabled, and the override is set or cleared, in a single
            // parameters update.
            DefaultTrackSelector.Parameters.Builder builder = player.getExoPlayerTrackSelector().buildUponParameters();

            TrackGroupArray trackGroups = player.getExoPlayerTrackSelector().getCurrentMappedTrackInfo().getTrackGroups(rendererVideoIndex);
            builder.setRendererDisabled(rendererVideoIndex, false);

            if (videoOverride != null) {
                builder.setSelectionOverride(rendererVideoIndex, trackGroups, videoOverride);
            } else {
                builder.clearSelectionOverrides(rendererVideoIndex);
            }

            player.getExoPlayerTrackSelector().setParameters(builder);

            // A track index becomes its height; index 1 in a 360, 720, 1080 group becomes "720".
            // -1 records automatic.
            if (overrideIndex > -1) {
                setResolutionQuality("" + trackGroups.get(groupIndex).getFormat(overrideIndex).height);
                LogD.d("RESOLUTION_QUALITY", "resolution is: " + resolution_quality);
            } else {
                resolution_quality = CommonStrings.autoVideoQuality;
                setResolutionQuality(resolution_quality);
                LogD.d("RESOLUTION_QUALITY", "resolution is: " + resolution_quality);
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each change is stored as the last player quality in presets.
     */
    private void setResolutionQuality(@NonNull String resolution_quality) {
        this.resolution_quality = resolution_quality;
        presetsRepository.setLastPlayerQuality(resolution_quality);
    }

    private void setVideoQualityFunction(String[] items, List<Integer> overrides, boolean isNeedMemorize) {
        // сброс таймера
        timerFunctionUpdate();

        QualityDialogFragment fragment = QualityDialogFragment.newInstance(
                currentChannel.getId(),
                basicQualityPosition,
                items
        );

        // The result listener is posted to the main looper, so it is registered after the dialog
        // transaction below is queued.
        new Handler(Looper.getMainLooper()).post(() -> onQualityResult(isNeedMemorize, overrides, items));

        requireActivity().getSupportFragmentManager().beginTransaction()
                .add(fragment, "QualityDialogFragment")
                .commitAllowingStateLoss();
    }

    public boolean isBravivioPlaying() {
        return isBravivioPlaying;
    }

    /**
     * Closes the quality dialog if it is open.
     */
    public void closeDialog() {
        androidx.fragment.app.Fragment dialog = requireActivity().getSupportFragmentManager().findFragmentByTag("QualityDialogFragment");
        if (dialog instanceof androidx.fragment.app.DialogFragment) {
            ((androidx.fragment.app.DialogFragment) dialog).dismissAllowingStateLoss();
        }
    }

    public boolean isControlViewVisible() {
        return playerControlView != null && playerControlView.isVisible();
    }

    public void hideControlView(){
        if (bottomPanelLinearLayout != null) {
            // Focus inside the bottom panel is cleared first, so hidden buttons do not keep D-pad
            // focus.
            View view = bottomPanelLinearLayout.getFocusedChild();

            if (view != null) {
                view.clearFocus();
            }
        }

        if(playerControlView != null) {
            playerControlView.hide();
        }
    }

    public void showControlView() {
        // Controls never show during an ad. Focus moves to them unless Vpaid is expanded.
        if (playerControlView != null && !is_playing_ads) {
            playerControlView.show();
            if (playerControls != null) {
                if (adsModuleManager == null || !adsModuleManager.isTvisExpanded()) {
                    playerControls.requestFocus();
                }
            }
        }
    }

    // endregion

    // region VPAID

    @Deprecated(since = "Use startVpaidFresh(stopAndResetIfNeeded) instead")
    public void startVpaid() {
        startVpaid(true);
    }

    /**
     * adsModuleManager must be non-null here. Nothing starts while an ad or bravivio plays.
     * isTvisClicked is cleared in every case.
     */
    public void startVpaid(boolean setData) {
        isTvisClicked = false;
        if (!is_playing_ads) {
            if (adsManager == null || !adsManager.isBravivioPlaying()) {
                adsModuleManager.startHbb(setData, () -> getCurrentFts(), viewModel.getTimeDiffMs());
            }
        }
    }

    public void startVpaidFresh(boolean setData) {
        if (adsModuleManager != null) {
            // Always stops first, so a fresh load cannot overlap a running one.
            stopVpaid(!isTvisClicked);
            adsModuleManager.setFtsHelper(() -> getCurrentFts());
            // Vpaid loads only for federal channels without a subscription, on supported devices
            // and non-kids profiles, when no ad plays. For other channels, setData resets the
            // module.
            if (!viewModel.isHasSubscribed() && AdsModuleManager.isFederalChannel(context, currentChannel)) {
                if (VpaidManager.isVpaidSupported(context) && profileType != ProfileType.KIDS && isTvisEnabled() && !is_playing_ads) {
                    adsModuleManager.loadTvisForChannel(currentChannel, this::onTvisChannelsLoaded);
                }
            } else {
                if(setData) {
                    adsModuleManager.resetAndStop();
                }
            }
        }
    }

    public void stopVpaid(boolean setData) {
        if(adsModuleManager != null) {
            // An expanded Vpaid is reported as closed before the module stops.
            if(adsManager != null && adsModuleManager.isTvisExpanded()) {
                adsManager.onTvisShowing(false);
            }
            adsModuleManager.stopHbb(setData);
        }
        loadHandler.removeCallbacksAndMessages(null);
        // Creative end is sent only while a creative was showing, and the flag is then cleared.
        if (isTvisShowing) {
            TechAnalytics.sendEvents(AnalyticsEventsEnum.TVIS_CREATIVE_END, null);
        }

        new Handler(Looper.getMainLooper()).post(this::onTvisStopped);
        isTvisShowing = false;
    }

    private void stopVpaid() {
        stopVpaid(true);
    }

    // endregion

    // region other

    private void createPlayerControls() {
        // Old controls are removed before the factory inflates new ones into the same container.
        controlsContainer.removeAllViews();

        // The lock state is read from the old controls so the new ones start with the same value.
        boolean isNowLocked = playerControls != null && playerControls.isLocked();

        playerControls = PlayerControlsFactory.create(
                controlsContainer,
                viewModel.getCurrentEpgUseCase(),
                tv_mode,
                profileType == null ? ProfileType.DEFAULT : profileType,
                viewModel.getUiState().getValue() == PlayerUiState.FullScreenPlayer.INSTANCE,
                viewModel.isRtl(),
                isNowLocked
        );

        playerControls.setListener(this);
        playerControls.setChannelsListener(getCarouselCallback());
        // From here on, playerControlView points at the new controls, and the fragment listens to
        // their visibility.
        playerControlView = playerControls.getPlayerControlView();

        bottomPanelLinearLayout = rootView.findViewById(R.id.bottom_panel_linear_layout);
        controllerTopPanel = rootView.findViewById(R.id.linear_layout_controller_top_panel);
        playerControlView.addVisibilityListener(this);
        loadColibrationUserVideoParameters();

        final Activity activity = getActivity();
        // Controls built while in picture-in-picture start hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity != null && activity.isInPictureInPictureMode()) {
            if(playerControlView != null) {
                playerControlView.hide();
            }
        }
    }

    public void muteVideo() {
        // Saves the volume and then sets it to 0, so unMuteLastChannel can restore it.
        // requireContext throws when the fragment is not attached.
        current_sound = getCurrentSound(requireContext());
        setCurrentSound(requireContext(), 0);

        if(playerControls != null) playerControls.setLastChannelMuted(true);

        new Handler().postDelayed(() -> initializationSound(requireContext()), 2000);
        updateVitrinaMuted();
    }

    @Override
    public void unMuteLastChannel() {
        // Restores only when a volume was saved and the system volume is still 0. For example, a
        // saved 7 comes back only while the volume reads 0.
        if (current_sound > 0 && getCurrentSound(context) == 0) {
            setCurrentSound(context, current_sound);
        }
    }

    public void resetChangesAfterMidrolls() {
        removeEpgFragment();

        if (playerControls != null) {
            playerControls.showBottomPanelButtonsLayout();
        }
    }

    public void removeHbbTeletarget() {
        // The teletarget view is emptied even if no teletarget object exists.
        if (teletargetView != null) {
            teletargetView.removeAllViews();
        }

        if (hbbTeletarget != null && framePlayer != null) {
            hbbTeletarget.destroy();
            hbbTeletarget = null;
        }
    }

    public void showTeletarget(ChannelData channelData) {
        // Nothing shows while the view model reports muted, or without a teletarget container.
        if (teletargetView == null || viewModel.isMuted()) return;

        ArrayList<AdsData> listAdsData = viewModel.getTeletargetAdsBlockList();

        String hbbTeletargetUrl = new HbbTeletargetManager().getUrl(channelData, listAdsData, viewModel.getAdsTeletargetList());
        // A null URL means no matching ad for this channel.
        if(hbbTeletargetUrl == null) {
            return;
        }

        // The type and id of the first ads block are passed to the callback, so a non-null URL
        // assumes the list has at least one entry.
        String adsType = listAdsData.get(0).getTypeIdentity();
        String adsId = listAdsData.get(0).getId();

        // The teletarget view is created once and reused for later loads until removeHbbTeletarget
        // destroys it.
        if (hbbTeletarget == null) {
            hbbTeletarget = new HbbTeletarget(context);
            teletargetView.addView(hbbTeletarget);
        }

        hbbTeletarget.load(
                hbbTeletargetUrl,
                presetsRepository.getUserMinutes(),
                () -> getCurrentFts(),
                new TeletargetCallback(this, adsType, adsId));
    }

    // размеры меняются только в состояниях STARTED и RESUMED
    private void setHbbLayoutParams() {
        if (hbbView == null || !(getLifecycle().getCurrentState() == Lifecycle.State.STARTED || getLifecycle().getCurrentState() == Lifecycle.State.RESUMED)) return;

        boolean fullscreen = viewModel.getUiState().getValue() == PlayerUiState.FullScreenPlayer.INSTANCE;

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) hbbView.getLayoutParams();

        // Full screen adds 64 dp top and end margins on top of the 32 dp bottom margin. At density
        // 3, that is 192, 192 and 96 px.
        if(fullscreen) {
            layoutParams.bottomMargin = Utils.dpToPx(requireContext(), 32);
            layoutParams.setMarginEnd(Utils.dpToPx(requireContext(), 64));
            layoutParams.topMargin = Utils.dpToPx(requireContext(), 64);
        } else {
            layoutParams.bottomMargin = Utils.dpToPx(requireContext(), 32);
            layoutParams.setMarginEnd(Utils.dpToPx(requireContext(), 0));
            layoutParams.topMargin = Utils.dpToPx(requireContext(), 0);
        }

        hbbView.setLayoutParams(layoutParams);

        // The ads module adjusts its own layout after the container changes.
        if(adsModuleManager != null) {
            adsModuleManager.setHbbLayoutParams();
        }
    }

    private void setFullScreenPlayer() {
        // Only runs with a player listener, which handles the host side of full screen.
        if (playerListener != null) {
            playerListener.enterFullScreen();

            // USER_LANDSCAPE lets the user rotate between the two landscape sides.
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);

            requireActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

            ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            rootView.setLayoutParams(layoutParams);

            // Controls are rebuilt for the full-screen layout.
            recreatePlayerControls();

            LogD.d("FSD", "clicked after");

            if(relativeBravivioTouch != null) {
                FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) relativeBravivioTouch.getLayoutParams();
                // In full screen, the bravivio touch area covers 90% of the long display side and
                // 60% of the short one. Example: 2340×1080 gives 2106×648, centered.
                layoutParams1.width = (int) (ExtKt.getDisplayMaxSize(requireContext()) * 0.9f);
                layoutParams1.height = (int) (ExtKt.getDisplayMinSize(requireContext()) * 0.6f);
                layoutParams1.gravity = Gravity.CENTER;
                relativeBravivioTouch.setLayoutParams(layoutParams1);
            }

            // The saved crop is applied again because full screen allows crop changes.
            setOnBasicColibrate(false);
            updateVitrinaFullScreen();
            setHbbLayoutParams();
        }
    }

    private void motionEvent(MotionEvent event) {
        // Each event while gestures are on restarts the sleep timer.
        if (is_touch) {
            timerFunctionUpdate();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (playerControlView != null) {
                    mem_y = event.getY();

                    // боковые и верхние/нижние 10% экрана не используются для жестов
                    int widthDivider = 10;
                    int heightDivider = 10;

                    // Ten percent of the control view width and height: for a 1000 px width, right
                    // is 100 and left is 900, so x must lie between 100 and 900.
                    int controllerRight = playerControlView.getWidth() / widthDivider;
                    int controllerLeft = controllerRight * (widthDivider - 1);

                    int controllerTop = playerControlView.getHeight() / heightDivider;
                    int controllerBottom = controllerTop * (heightDivider - 1);

                    width = rootView.getWidth();
                    height = rootView.getHeight();
                    // One step per fiftieth of the root height: 1000 px gives 20 px per step.
                    sound_diff = ((float) height) / ((float) 50);

                    mem_x = event.getX();

                    flag_available_control = mem_x > (controllerRight) & mem_x < (controllerLeft)
                            & mem_y > (controllerTop) & mem_y < (controllerBottom);

                    // переключатель функций, яркость/звук
                    if (flag_available_control) {
                        flag_switch_control = mem_x > (width / 2);
                    }

                    // для показа контроллов
                    if (!is_playing_ads) {
                        // Tapping also toggles the controls, except during ads.
                        if (playerControlView.isVisible()) {
                            hideControlView();
                        } else {
                            playerControlView.show();
                        }
                    }
                }
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Swipes work only when they started in the active zone, and never for the kids
                // profile.
                if (flag_available_control && profileType != ProfileType.KIDS) {
                    diff_y = event.getY();
                    float dif1 = mem_y - (diff_y);

                    if (dif1 > 0) {
                        // проведение вверх
                        if (dif1 > sound_diff) {
                            // mem_y moves forward after each step, so every further 20 px (at 1000
                            // px height) is another step.
                            mem_y = diff_y;

                            if (controllerTopPanel != null) {
                                // Steps apply only while the top panel is visible, which means
                                // only while the controls are shown.
                                if (controllerTopPanel.getVisibility() == View.VISIBLE) {

                                    if (flag_switch_control) {
                                        if (soundFlag) {
                                            setSound(true, true);
                                        }
                                    } else {
                                        if (brightnessFlag) {
                                            setBrightness(true);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        if (Math.abs(dif1) > sound_diff) {
                            // проведение вниз
                            mem_y = diff_y;

                            if (controllerTopPanel != null) {
                                if (controllerTopPanel.getVisibility() == View.VISIBLE) {
                                    if (flag_switch_control) {
                                        if (soundFlag) {
                                            setSound(false, true);
                                        }
                                    } else {
                                        if (brightnessFlag) {
                                            setBrightness(false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (flag_available_control) {
                    // The panel used hides 5 seconds after the finger lifts.
                    final Handler handler = new Handler();
                    if (flag_switch_control) {
                        handler.postDelayed(this::hideSoundPanel, 5000);
                    } else {
                        handler.postDelayed(this::hideBrightnessPanel, 5000);
                    }
                }
                // When the Y of the last move equals mem_y, the controls hide during ads.
                if (mem_y - diff_y == 0) {
                    hideControlsDuringBravivio();
                }
            }
        }
    }

    private void hideSoundPanel() {
        if (layoutSoundPanel.getVisibility() == View.VISIBLE) {
            layoutSoundPanel.setVisibility(View.INVISIBLE);
            // A swipe is reported when its panel hides.
            PlayerReporter.reportSwipeSound(tv_mode, UserAgent.getVersionName());
            hideControlsDuringBravivio();
        }
    }

    private void hideBrightnessPanel() {
        if (layoutBrightnessPanel.getVisibility() == View.VISIBLE) {
            layoutBrightnessPanel.setVisibility(View.INVISIBLE);
            PlayerReporter.reportSwipeBrightness(tv_mode, UserAgent.getVersionName());
            hideControlsDuringBravivio();
        }
    }

    private void hideControlsDuringBravivio() {
        // Outside ads, the controls are left as they are.
        if (is_playing_ads) {
            playerControlView.hide();
        }
    }

    public void setVideoCrop() {
        // Crop changes only when no EPG fragment exists or its container is hidden.
        if(fragmentEpg != null) {
            if(relativeLayoutFragmentEpg.getVisibility() != View.VISIBLE) {
                // сброс таймера
                timerFunctionUpdate();
                changeScreen();
            }
        } else {
            // сброс таймера
            timerFunctionUpdate();
            changeScreen();
        }
    }

    // endregion

    public void showPlayerController() {
        if (playerControlView.isVisible()) {
            hideControlView();
        } else {
            // A minimized player never shows the controls.
            if (!is_minimize && !is_playing_ads)
                playerControlView.show();
        }
    }

    public void setChannel(@NonNull ChannelData channel, boolean isFavourite, @NonNull ProfileType profileType, @NonNull ApplicationStatisticsReporter.OpenChannelPlace place, boolean force) {

        LogD.d("VideoFragmentDebug", "startCI:" + startChannelId + "channelId: " + channel.getId() + " isAdded: " + isAdded() + " isVisible: " + isVisible());

        // The same channel and profile are ignored, so repeated selection does not restart
        // playback.
        if (currentChannel != null && currentChannel.getId().equals(channel.getId()) && this.profileType == profileType) {
            LogD.d("VideoFragmentDebug", "DO NOT!");
            return;
        }

        // A kids channel stops any running ad and turns off sound and cast modes.
        if (profileType == ProfileType.KIDS && adsManager != null && adsManager.isAdPlaying()) {
            adsManager.forceAdsRelease();
        }

        if (playerControls != null && profileType == ProfileType.KIDS) {
            is_sound_mode = false;
            isCastPlaying = false;

            onlySoundLayout.setVisibility(View.GONE);
            playerControls.stopCast();
        }

        viewModel.resetChannel();

        tryShowLastChannelOpenToast(place);

        // первая инициализация: запуск плеера и подписка на данные
        if (startChannelId == null) {
            this.favourites = isFavourite;
            startChannelId = channel.getId();
            this.profileType = profileType;
            LogD.d("VideoFragmentD", "Подписка на getChannels: " + profileType);

            if (channelsLiveData != null) {
                LogD.d("VideoFragmentD", "Отписка на getChannels: ");
                // Earlier observers are removed, so only one list subscription drives
                // onChannelsUpdated.
                channelsLiveData.removeObservers(getViewLifecycleOwner());
            }

            setPlayerOrientation();
            channelsLiveData = viewModel.getChannels(!ExtKt.isSplitPlayer(requireContext()) && favourites, profileType);
            subscribeToPlayer(channelsLiveData, place);
        } else {
            setPlayerOrientation();
            updateChannel(channel, place, force);
        }
    }

    public void onPipEntry() {
        // The state is saved before the full-screen expansion, and exitFromPictureInPictureMode
        // restores it.
        viewModel.saveStateBeforePip();
        viewModel.expandFullScreenPlayer();
        if(playerControls != null) playerControls.hideControlView();
    }

    public void updateChannel(@NonNull ChannelData channelData, @NonNull ApplicationStatisticsReporter.OpenChannelPlace place, boolean force) {
        // The position is found by id and category. A switch needs a found position different from
        // the current one.
        int position = ChannelDataKt.findPosition(channelList, channelData.getId(), channelData.getCategory());
        boolean needSetChannel = currentPosition != position && position != -1;

        if (needSetChannel) {
            TechAnalytics.sendEvents(AnalyticsEventsEnum.CONTENT_END, null);
            setCurrentChannel(channelList.get(position), place);

            removeHbbTeletarget();
            stopVpaid();

            currentPosition = position;

            timerFunctionUpdate();

            if(playerControls != null) playerControls.setLastChannelMuted(false);

            if (is_sound_mode) {
                changeOnSound(false);
            }
            setUpVideoInformation();

            if (!is_minimize) {
                playerControlView.show();
            }

            new Handler().postDelayed(this::updateChannelControlsNow, 500);

            // A forced change skips pre-roll and channel-install events.
            if (!force) {
                sentEventsChangeChannelPosition();
            }
        } else {
            // A forced channel that is not in the list yet is kept and applied once the list
            // contains it.
            if (force) {
                currentLazyChannel = channelData;
            }
        }
    }

    private void subscribeToPlayer(@NonNull LiveData<List<ChannelData>> data, @Nullable ApplicationStatisticsReporter.OpenChannelPlace place) {
        // Observers are tied to the view lifecycle, so they go away with the view.
        data.observe(getViewLifecycleOwner(), channels -> onChannelsUpdated(place, channels));
    }

    public void setBlock(boolean block) {
        this.blocked = block;
    }

    public void setOnPlayAllow(boolean onPlayAllow) {
        this.isPlayAllow = onPlayAllow;
    }

    public void setVisibilityProgressBar(int visibility) {
        if (progress_bar != null) {
            progress_bar.setVisibility(visibility);
        }
    }

    public void setTouch(boolean is_touch) {
        this.is_touch = is_touch;
    }

    public void setEnableCheckingNetworking(boolean enableCheckingNetworking) {
        this.enable_checking_networking = enableCheckingNetworking;
    }

    public void setMidRollsInAutoPauseManager(boolean isBraviVioEnabled) {
        if (autoPauseManager != null) {
            autoPauseManager.setIsBraviVioEnabled(isBraviVioEnabled);
        }
    }

    public void setMinimize(boolean minimize) {
        is_minimize = minimize;
    }

    public void setParseManifest(ParseManifest parseManifest) {
        this.parseManifest = parseManifest;
    }

    public void setPlayerListener(@Nullable PlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    public void setProfileType(@NonNull ProfileType profileType) {
        if (this.profileType != profileType) {
            this.profileType = profileType;
            // A new profile clears the list, the player and the channel, so the next setChannel
            // takes the first-call path and subscribes again.
            channelList = new ArrayList<>();
            pausePlaying();
            releasePlayer();
            recreatePlayerControls();
            startChannelId = null;

            currentChannel = null;
            viewModel.setDefaultOrientation(profileType);
        }
    }

    private void svAppSleepTimer() {
        if (getActivity() != null) {
            // When the sleep timer ends, the whole activity finishes.
            getActivity().finish();
        }
    }

    private void svAppPip() {
        try {
            // Starts the home screen as a new task, so only the overlay window stays in view.
            Intent launchNewIntent = new Intent("android.intent.action.MAIN");
            launchNewIntent.addCategory("android.intent.category.HOME");
            launchNewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(launchNewIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshViewSizeNow() {
        // Not attached means rootView may be gone, so nothing is read.
        if(!isAdded()) return;

        width = rootView.getWidth();
        height = rootView.getHeight();
    }

    private void onChannelsUpdated(ApplicationStatisticsReporter.OpenChannelPlace place, List<ChannelData> channels) {
        this.channelList = channels;
        LogD.d("VideoFragmentD", "Подписка обновилась getChannels: " + profileType);
        // An empty list goes back out of the player, except in split mode.
        if(channels.isEmpty()) {
            if(!viewModel.isSplitPlayer()) {
                onBackPressedCallback.handleOnBackPressed();
            }
            return;
        }

        // First list: the starting channel by id, or the first one if it is missing.
        if (currentChannel == null) {
            ChannelData foundChannel = ChannelDataKt.findChannelById(channels, startChannelId);
            if(foundChannel == null) {
                foundChannel = channels.get(0);
            }

            setCurrentChannel(foundChannel, place);

            sentEventsChangeChannelPosition();

            hlsVideoUri = getHlsVideo(requireContext(), getExoPlayer(), currentChannel);

            if (isPlayAllow && !isCastPlaying & !is_sound_mode & !is_playing_ads) {
                resumedPlaying(false);
            }
        } else {
            ChannelData channelData = ChannelDataKt.findChannelById(channels, currentChannel.getId());
            ChannelData lazyChannel = currentLazyChannel;
            boolean isNotLazyChannel;

            // A waiting lazy channel wins when it is now in the list; otherwise the current
            // channel by id is used, or the first channel if it was removed.
            if (lazyChannel != null && ChannelDataKt.findChannelById(channels, lazyChannel.getId()) != null) {
                currentLazyChannel = null;
                channelData = lazyChannel;
                isNotLazyChannel = false;
            } else {
                if(channelData == null) {
                    channelData = channels.get(0);
                }
                isNotLazyChannel = true;
            }

            // The player restarts only when the common stream URL changed. A list refresh with the
            // same channel and URL leaves playback alone.
            boolean needRestart = !currentChannel.getStream().getCommon().equals(channelData.getStream().getCommon());
            // Pre-roll events go out only for a non-lazy switch to a different id.
            boolean needSendEvent = isNotLazyChannel && !currentChannel.getId().equals(channelData.getId());

            setCurrentChannel(channelData, place);

            if (needSendEvent) {
                sentEventsChangeChannelPosition();
            }

            if (needRestart) {
                releasePlayer();
                flagGoodStart = false;
                resumedPlaying(false);
            }
        }

        // The view model and ads module get the channel after each list update.
        viewModel.setChannel(currentChannel, profileType, ViewExtKt.getLifeCycleScope(this), autoPauseManager);

        if (adsModuleManager != null) {
            adsModuleManager.loadAdsForChannel(currentChannel, (list, adsChannelData) -> { });
        }

        setChannel();

        if (playerControls != null) {
            playerControls.setChannels(channelList);
        }
    }

    private void setChannel() {
        // Needs both a channel and controls. A destroyed activity is skipped.
        if (currentChannel == null || playerControls == null) return;

        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }

        playerControls.switchOnlySound(is_sound_mode);
        playerControls.setChannel(currentChannel);

        // The position is recomputed because channelList may have changed.
        currentPosition = ChannelDataKt.findPosition(channelList, currentChannel.getId(), currentChannel.getCategory());

        playerControls.updateSelectedPosition(currentChannel);
    }

    private void updateChannelControlsNow() {
        setUpVisibleNextPrevControls();
    }

    private void updateNextPrevControlsFromCarousel() {
        setUpVisibleNextPrevControls();
    }

    private void sendStartWatching(ChannelData channelData) {
        // Skipped without a context or channel. The program is included only when the EPG has
        // loaded.
        if (context == null || channelData == null) return;

        DataState<PairEpgData> datastate = (DataState) viewModel.getEpgLiveData().getValue();

        EpgData epgData = null;
        if(datastate instanceof DataState.Data) {
            epgData = ((PairEpgData) ((DataState.Data) datastate).getItem()).getCurrentEpg();
        }

        ApplicationStatisticsReporter.sendStartWatching(
                tv_mode,
                epgData,
                channelData.getId(),
                channelData.getRuName(),
                playerType,
                isCDNFlag(),
                is_sound_mode,
                channelData.isForeign(),
                user_time_zone,
                channelData.getStreamTimeZone(),
                UserAgent.getVersionName(),
                profileType,
                TechAnalytics.isMediaScopeActivate()
        );
    }

    private void setUpVisibleNextPrevControls() { }

    private void startSendEvents(Boolean shouldToStart) {
        // Skipped without a channel or context, or when the back-button flag is set.
        if (currentChannel == null || is_back_button_press || context == null) return;

        ExoPlayer exoPlayer = null;
        // The ExoPlayer is passed only when the caller asks for a start, as through
        // callStartSendEvents.
        if (shouldToStart && player != null) {
            exoPlayer = player.getExoPlayer();
        }

        // The channel id is parsed as a long, so a non-numeric id throws NumberFormatException.
        // The DRM status 1 maps to true.
        tv.alnera.vitrinaevents.vitrinaAnalytics.data.data.ChannelData channelData = new tv.alnera.vitrinaevents.vitrinaAnalytics.data.data.ChannelData(
                currentChannel.getRuName(),
                Long.parseLong(currentChannel.getId()),
                AdsModuleManager.isFederalChannel(context, currentChannel),
                currentChannel.getVitrinaEventsUrl(),
                currentChannel.getDrmStatus() == 1
        );

        TechAnalytics.startSendEvents(
                channelData,
                exoPlayer,
                adsModuleManager != null ? adsModuleManager.getTracking() : null,
                false
        );

        updateVitrinaMuted();
    }

    // region access for player, auto pause and teletarget listeners

    public static void callResumePlaying(VideoFragment fragment) {
        // Rebuilds the player and ends the watch-time session, like a normal restart.
        fragment.resumePlaying(false);
    }

    public static void callSendStartWatching(VideoFragment fragment, ChannelData channelData) {
        fragment.sendStartWatching(channelData);
    }

    public static void callSendWatchTimeFirst(VideoFragment fragment) {
        fragment.sendWatchTimeFirst();
    }

    public static void callSetHbbLayoutParams(VideoFragment fragment) {
        fragment.setHbbLayoutParams();
    }

    /**
     * Applies videoOverride at the given track index in groupIndex, as set through
     * assignVideoOverride.
     */
    public static void callSetVideoQuality(VideoFragment fragment, int overrideIndex) {
        fragment.setVideoQuality(overrideIndex);
    }

    public static void callStartSendEvents(VideoFragment fragment) {
        fragment.startSendEvents(Boolean.TRUE);
    }

    public static void callStopVpaid(VideoFragment fragment) {
        fragment.stopVpaid();
    }

    public static void callUpdateSubtitles(VideoFragment fragment) {
        fragment.updateSubtitles();
    }

    public static void callCheckNetworking(VideoFragment fragment) {
        fragment.checkNetworking();
    }

    public static boolean callIsTvisEnabled(VideoFragment fragment) {
        return fragment.isTvisEnabled();
    }

    /**
     * Never opens the quality dialog. ignoreAutoDrop lets the caller override the auto-drop early
     * return.
     */
    public static void callQualityControl(VideoFragment fragment, boolean ignoreAutoDrop) {
        fragment.qualityControl(false, ignoreAutoDrop);
    }

    public static AdsManager adsManagerOf(VideoFragment fragment) {
        return fragment.adsManager;
    }

    public static AdsModuleManager adsModuleManagerOf(VideoFragment fragment) {
        return fragment.adsModuleManager;
    }

    public static AutoPauseManager.AutoPauseListener autoPauseListenerOf(VideoFragment fragment) {
        return fragment.autoPauseListener;
    }

    public static AutoPauseManager autoPauseManagerOf(VideoFragment fragment) {
        return fragment.autoPauseManager;
    }

    public static int basicQualityPositionOf(VideoFragment fragment) {
        return fragment.basicQualityPosition;
    }

    public static Context contextOf(VideoFragment fragment) {
        return fragment.context;
    }

    public static CropUtil cropUtilOf(VideoFragment fragment) {
        return fragment.cropUtil;
    }

    public static ChannelData currentChannelOf(VideoFragment fragment) {
        return fragment.currentChannel;
    }

    public static boolean flagGoodStartOf(VideoFragment fragment) {
        return fragment.flagGoodStart;
    }

    public static int groupIndexOf(VideoFragment fragment) {
        return fragment.groupIndex;
    }

    public static FrameLayout hbbViewOf(VideoFragment fragment) {
        return fragment.hbbView;
    }

    public static boolean isCastPlayingOf(VideoFragment fragment) {
        return fragment.isCastPlaying;
    }

    public static boolean isInPlaybackErrorOf(VideoFragment fragment) {
        return fragment.isInPlaybackError;
    }

    public static boolean isTvisShownInInitPlayerOf(VideoFragment fragment) {
        return fragment.isTvisShownInInitPlayer;
    }

    public static boolean isPlayingAdsOf(VideoFragment fragment) {
        return fragment.is_playing_ads;
    }

    public static ImmutableList<Tracks.Group> lastSeenTrackGroupArrayOf(VideoFragment fragment) {
        return fragment.lastSeenTrackGroupArray;
    }

    public static Handler loadHandlerOf(VideoFragment fragment) {
        return fragment.loadHandler;
    }

    public static PlayerView playerViewOf(VideoFragment fragment) {
        return fragment.mPlayerView;
    }

    public static ParseManifest parseManifestOf(VideoFragment fragment) {
        return fragment.parseManifest;
    }

    public static AbstractPlayer playerOf(VideoFragment fragment) {
        return fragment.player;
    }

    public static PlayerControlView playerControlViewOf(VideoFragment fragment) {
        return fragment.playerControlView;
    }

    public static PlayerControls playerControlsOf(VideoFragment fragment) {
        return fragment.playerControls;
    }

    public static PlayerListener playerListenerOf(VideoFragment fragment) {
        return fragment.playerListener;
    }

    public static ProfileType profileTypeOf(VideoFragment fragment) {
        return fragment.profileType;
    }

    public static SubtitleView subtitleViewOf(VideoFragment fragment) {
        return fragment.subtitleView;
    }

    public static SubtitlesManager subtitlesManagerOf(VideoFragment fragment) {
        return fragment.subtitlesManager;
    }

    public static boolean tvModeOf(VideoFragment fragment) {
        return fragment.tv_mode;
    }

    public static DefaultTrackSelector.SelectionOverride videoOverrideOf(VideoFragment fragment) {
        return fragment.videoOverride;
    }

    /**
     * Read by the next qualityControl call. After markOnChanged it is kept instead of recomputed.
     */
    public static void assignBasicQualityPosition(VideoFragment fragment, int basicQualityPosition) {
        fragment.basicQualityPosition = basicQualityPosition;
    }

    public static void assignFlagGoodStart(VideoFragment fragment, boolean flagGoodStart) {
        fragment.flagGoodStart = flagGoodStart;
    }

    public static void assignInPlaybackError(VideoFragment fragment, boolean isInPlaybackError) {
        fragment.isInPlaybackError = isInPlaybackError;
    }

    public static void markTvisShownInInitPlayer(VideoFragment fragment) {
        fragment.isTvisShownInInitPlayer = true;
    }

    public static void assignLastSeenTrackGroupArray(VideoFragment fragment, ImmutableList<Tracks.Group> lastSeenTrackGroupArray) {
        fragment.lastSeenTrackGroupArray = lastSeenTrackGroupArray;
    }

    /**
     * Makes the next qualityControl calls keep basicQualityPosition until a channel setup clears
     * on_changed.
     */
    public static void markOnChanged(VideoFragment fragment) {
        fragment.on_changed = true;
    }

    public static void assignVideoOverride(VideoFragment fragment, DefaultTrackSelector.SelectionOverride videoOverride) {
        fragment.videoOverride = videoOverride;
    }

    // endregion

    // region access for the listener classes of this package and of valvovia.player2

    public static Activity getHostActivity(VideoFragment fragment) {
        return fragment.getActivity();
    }

    public static FrameLayout getVideoContainer(VideoFragment fragment) {
        return fragment.framePlayer;
    }

    /**
     * The player shows live channels only.
     */
    public static boolean isArchiveMode(VideoFragment fragment) {
        return false;
    }

    public static boolean isPlaybackBlocked(VideoFragment fragment) {
        return fragment.blocked;
    }

    public static boolean isVpaidPlaying(VideoFragment fragment) {
        return fragment.isTvisShowing;
    }

    /**
     * All four time accessors return getCurrentFts.
     */
    public static Long getCurrentFtsValue(VideoFragment fragment) {
        return fragment.getCurrentFts();
    }

    public static Long currentFtsForFresh(VideoFragment fragment) {
        return fragment.getCurrentFts();
    }

    public static Long currentFtsForStart(VideoFragment fragment) {
        return fragment.getCurrentFts();
    }

    public static Long getCurrentFtsForTeletarget(VideoFragment fragment) {
        return fragment.getCurrentFts();
    }

    /**
     * Goes through the same two-call toggle, so only every second call sends statistics.
     */
    public static void handleFirstAttemptWebView(VideoFragment fragment) {
        fragment.onWebViewStarted();
    }

    public static void hideUnMuteButton(VideoFragment fragment) {
        fragment.invisibleUnMuteButton();
    }

    public static void refreshMuteState(VideoFragment fragment) {
        fragment.refreshMuteState();
    }

    public static void refreshVitrinaMuted(VideoFragment fragment) {
        fragment.refreshVitrinaMuted();
    }

    public static void initSoundObserverNow(VideoFragment fragment) {
        fragment.initializationSound(fragment.getContext());
    }

    public static void onCarouselChannelSelected(VideoFragment fragment, ChannelData channel) {
        fragment.onCarouselChannelSelected(channel);
    }

    public static void onTvisChannelsReady(VideoFragment fragment, List<ChannelData> channels) {
        fragment.onTvisChannelsReady(channels);
    }

    public static void onTvisChannelsLoaded(VideoFragment fragment, List<ChannelData> channels) {
        fragment.onTvisChannelsLoaded(channels);
    }

    public static void notifyTvisStopped(VideoFragment fragment) {
        fragment.onTvisStopped();
    }

    public static void clearAdTextView(VideoFragment fragment) {
        fragment.clearAdTextViewNow();
    }

    public static void refreshViewSize(VideoFragment fragment) {
        fragment.refreshViewSizeNow();
    }

    public static void checkNetworkOnDelay(VideoFragment fragment) {
        fragment.checkNetworkOnDelay();
    }

    public static void timerOff(VideoFragment fragment) {
        fragment.timerFunctionOff();
    }

    public static void hideSoundPanel(VideoFragment fragment) {
        fragment.hideSoundPanel();
    }

    public static void hideBrightnessPanel(VideoFragment fragment) {
        fragment.hideBrightnessPanel();
    }

    public static void updateChannelControls(VideoFragment fragment) {
        fragment.updateChannelControlsNow();
    }

    public static void updateNextPrevControls(VideoFragment fragment) {
        fragment.updateNextPrevControlsFromCarousel();
    }

    public static void updateNextPrevControlsNow(VideoFragment fragment) {
        fragment.setUpVisibleNextPrevControls();
    }

    public static void onUiStateChanged(VideoFragment fragment, PlayerUiState state) {
        fragment.onUiStateChanged(state);
    }

    public static void onUiEvent(VideoFragment fragment, PlayerUiEvents event) {
        fragment.onUiEvent(event);
    }

    public static void onEpgStateChanged(VideoFragment fragment, DataState dataState) {
        fragment.onEpgStateChanged(dataState);
    }

    public static boolean onPlayerTouch(VideoFragment fragment, View view, MotionEvent event) {
        return fragment.onPlayerTouchNow(view, event);
    }

    public static boolean onControlsTouch(VideoFragment fragment, View view, MotionEvent event) {
        return fragment.onControlsTouchNow(view, event);
    }

    public static boolean onBravivioTouch(VideoFragment fragment, View view, MotionEvent event) {
        return fragment.onBravivioTouchNow(view, event);
    }

    public static boolean onBravivioControlsTouch(VideoFragment fragment, View view, MotionEvent event) {
        return fragment.onBravivioControlsTouchNow(view, event);
    }

    public static void onListChanged(VideoFragment fragment, ApplicationStatisticsReporter.OpenChannelPlace place, List<ChannelData> channels) {
        fragment.onChannelsUpdated(place, channels);
    }

    /**
     * A closed ad slot may start the auto-pause action deferred during the ad.
     */
    public static Unit onAdSlotEvent(VideoFragment fragment, TypeSlotEvent item) {
        if (item != null && fragment.autoPauseManager != null) {
            fragment.autoPauseManager.onSlotClosed(item);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same handling as the ad-playing collector in onCreateView: playback and touch state change
     * first, then auto-pause is told.
     */
    public static Unit onAdPlayingChanged(VideoFragment fragment, IsAdPlayingData item) {
        if (item == null) return Unit.INSTANCE;
        fragment.setAdPlaying(item.isAdPlaying());
        if (fragment.autoPauseManager != null) {
            fragment.autoPauseManager.isAdPlaying(item);
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards the current program id to analytics, like the collector in setCurrentChannel.
     */
    public static Unit onEpgIdChanged(VideoFragment fragment, Long epgId) {
        TechAnalytics.setCurrentEpgId(epgId);
        return Unit.INSTANCE;
    }

    // endregion
}
