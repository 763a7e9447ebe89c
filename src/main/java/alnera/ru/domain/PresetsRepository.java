/*
 * Contract for the app's stored user settings and state. It declares paired getters and setters
 * for playback, region, timer, subscription and per-channel values, plus setters that take no
 * value. ManualDI obtains the implementation from PresetsRepositoryImpl.getInstance and passes it
 * to many use cases and to both view models.
 */
package alnera.ru.domain;

import java.util.List;

/**
 * The user's stored settings and app state (shared preferences).
 */
public interface PresetsRepository {

    void addTrigger(Trigger trigger);

    void completeTrigger(Trigger trigger);

    boolean getTrigger(Trigger trigger);

    boolean getAdv();

    String getAppmetricaDeviceId();

    void saveAppmetricaDeviceId(String deviceId);

    boolean getBrightnessSettings();

    boolean getSoundSettings();

    String getChannelIdBeforeKids();

    void setChannelIdBeforeKids(String channelId);

    int getChannelsDisplayMode();

    boolean getFirstStartAppTimeFlag();

    void setFirstStartAppTime(long time);

    /**
     * The last channel is read and written per ProfileType, so each profile type keeps its own
     * value.
     */
    String getLastChannelId(ProfileType profileType);

    void setLastChannelId(String channelId, ProfileType profileType);

    boolean getLastChannelMutedSettings();

    boolean getLastChannelSettings();

    LastPlace getLastPlayerPlace();

    ProfileType getLastProfiler();

    void setLastProfiler(ProfileType profileType);

    boolean getMobilePriority();

    void setMobilePriority(boolean isChecked);

    boolean getMoscowFlag();

    VideoQuality getQuality();

    /**
     * Quality is kept per channel id as an int, separate from the VideoQuality that getQuality
     * returns.
     */
    int getQualityForChannelId(String channelId);

    void saveQualityForChannelId(String channelId, int quality);

    boolean getQualityMemorize();

    String getShareText();

    void saveShareText(String shareText);

    String getSubscriptionEmail();

    void setSubscriptionEmail(String email);

    String getSubscriptionName();

    long getTimeDiffMs();

    boolean getTimerFlag();

    int getTimerTime();

    void setTimerFlag(boolean flag);

    void setTimerTime(int minutes);

    String getUserGaid();

    void saveUserGaid(String gaid);

    int getUserMinutes();

    int getUserRegion();

    void saveUserRegion(int region);

    void saveRegionName(String name);

    String getUserTimeZone();

    /**
     * The result depends on the tv mode passed in; ManualDI's conditions data holds one such flag.
     */
    boolean isAdaptiveTheme(boolean tvMode);

    boolean isHasSubscription();

    boolean isLastPlaylistWasEmergency();

    boolean isLocationAllow();

    boolean isLocationDialogShowing();

    boolean isPushPermissionRequested();

    boolean isRegionDialogShowing();

    boolean isSubtitlesOn();

    void setSubtitlesOn(boolean isOn);

    String getLastUserTz();

    int loadScreenPosition();

    void saveScreenPosition(int position);

    void resetLastPlayerError();

    void setLastPlayerError(String error);

    void setVideoIsGoodOrNot(boolean isGood);

    /**
     * Takes no value, like the other bare setters here, so callers cannot choose what is stored.
     */
    void setFirstChannelChanged();

    void setLastChannelDrmStatus(int drmStatus);

    void setLastChannelForDebugInfo(String info);

    void setLastChannelIsForeign(String isForeign);

    void setLastPlayerQuality(String quality);

    boolean getShowInToast();

    /**
     * getShowInToast reads a flag that this interface can only set through the call below, with no
     * value to pass.
     */
    void setShowInToast();

    void setShowPremiumShowCase();

    boolean getUpdatePlaylist();

    void setUpdatePlaylist(boolean updatePlaylist);

    void setUserIsNotIgnoreRegion();

    List<String> getTvisChannels();
}
