/*
 * Stores settings and app state as key-value pairs in a private SharedPreferences file, behind one
 * process-wide instance. Small typed helpers wrap each get and put, and every write is applied
 * asynchronously. Each interface method maps to a fixed key, or to a key built from an argument
 * such as a trigger name, profile type or channel id. Enum values are kept as their constant names
 * and read back with valueOf. The tvis channel list is kept as one string, split on commas with
 * empty parts dropped on read.
 */
package alnera.ru.data.presets

import android.content.Context
import android.content.SharedPreferences
import alnera.ru.domain.LastPlace
import alnera.ru.domain.PresetsRepository
import alnera.ru.domain.ProfileType
import alnera.ru.domain.Trigger
import alnera.ru.domain.VideoQuality
import alnera.ru.domain.utils.TimeEpg

/**
 * The user's settings and app state in the "presets" preferences file. A value never written
 * reads as its default: false, 0, null, or the one named at its getter.
 */
class PresetsRepositoryImpl private constructor(
    private val sharedPreferences: SharedPreferences
) : PresetsRepository {

    companion object {
        private const val PREFS_NAME = "presets"

        @Volatile
        private var instance: PresetsRepositoryImpl? = null

        /**
         * One instance per process, on the application context.
         */
        @JvmStatic
        fun getInstance(context: Context): PresetsRepositoryImpl =
            instance ?: synchronized(this) {
                // Checked again under the lock, so two threads that both pass the first check
                // still build only one instance.
                instance ?: PresetsRepositoryImpl(
                    context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                ).also { instance = it }
            }
    }

    /**
     * A default here applies only when the key was never written; a stored false or 0 is returned
     * as stored.
     */
    private fun getBoolean(key: String, default: Boolean = false) = sharedPreferences.getBoolean(key, default)
    /**
     * apply updates the in-memory map at once and writes to disk in the background, so a read
     * right after a put already sees the new value.
     */
    private fun putBoolean(key: String, value: Boolean) = sharedPreferences.edit().putBoolean(key, value).apply()
    private fun getInt(key: String, default: Int = 0) = sharedPreferences.getInt(key, default)
    private fun putInt(key: String, value: Int) = sharedPreferences.edit().putInt(key, value).apply()
    private fun getString(key: String): String? = sharedPreferences.getString(key, null)
    /**
     * Putting null removes the key, so the matching getter returns null again.
     */
    private fun putString(key: String, value: String?) = sharedPreferences.edit().putString(key, value).apply()

    /**
     * One boolean per trigger, under trigger_ plus its enum name. addTrigger sets it,
     * completeTrigger clears it, and a trigger never added reads false.
     */
    override fun addTrigger(trigger: Trigger) = putBoolean("trigger_${trigger.name}", true)

    override fun completeTrigger(trigger: Trigger) = putBoolean("trigger_${trigger.name}", false)

    override fun getTrigger(trigger: Trigger): Boolean = getBoolean("trigger_${trigger.name}")

    override fun getAdv(): Boolean = getBoolean("adv", true)

    override fun getAppmetricaDeviceId(): String? = getString("appmetrica_device_id")

    override fun saveAppmetricaDeviceId(deviceId: String) = putString("appmetrica_device_id", deviceId)

    override fun getBrightnessSettings(): Boolean = getBoolean("brightness_settings", true)

    override fun getSoundSettings(): Boolean = getBoolean("sound_settings", true)

    override fun getChannelIdBeforeKids(): String? = getString("channel_id_before_kids")

    override fun setChannelIdBeforeKids(channelId: String) = putString("channel_id_before_kids", channelId)

    override fun getChannelsDisplayMode(): Int = getInt("channels_display_mode")

    /**
     * True until the first start time has been stored.
     */
    override fun getFirstStartAppTimeFlag(): Boolean = !sharedPreferences.contains("first_start_app_time")

    /**
     * Any stored value, even 0, makes getFirstStartAppTimeFlag return false, since that flag
     * checks only whether the key exists.
     */
    override fun setFirstStartAppTime(time: Long) =
        sharedPreferences.edit().putLong("first_start_app_time", time).apply()

    /**
     * Kept per profile under last_channel_id_ plus the profile name, so each profile remembers its
     * own channel.
     */
    override fun getLastChannelId(profileType: ProfileType): String? = getString("last_channel_id_${profileType.name}")

    override fun setLastChannelId(channelId: String, profileType: ProfileType) =
        putString("last_channel_id_${profileType.name}", channelId)

    override fun getLastChannelMutedSettings(): Boolean = getBoolean("last_channel_muted")

    override fun getLastChannelSettings(): Boolean = getBoolean("last_channel_settings", true)

    /**
     * valueOf throws IllegalArgumentException if the stored text names no LastPlace constant; with
     * nothing stored it returns CHANNELS.
     */
    override fun getLastPlayerPlace(): LastPlace =
        LastPlace.valueOf(getString("last_player_place") ?: LastPlace.CHANNELS.name)

    /**
     * Same valueOf rule: an unknown stored name throws, and an absent one gives DEFAULT.
     */
    override fun getLastProfiler(): ProfileType =
        ProfileType.valueOf(getString("last_profiler") ?: ProfileType.DEFAULT.name)

    override fun setLastProfiler(profileType: ProfileType) = putString("last_profiler", profileType.name)

    override fun getMobilePriority(): Boolean = getBoolean("mobile_priority")

    override fun setMobilePriority(isChecked: Boolean) = putBoolean("mobile_priority", isChecked)

    override fun getMoscowFlag(): Boolean = getBoolean("moscow_flag")

    /**
     * AUTO when unset; a stored name must match a VideoQuality constant, or valueOf throws.
     */
    override fun getQuality(): VideoQuality =
        VideoQuality.valueOf(getString("quality") ?: VideoQuality.AUTO.name)

    /**
     * The key is quality_ plus the channel id, so channel 42 uses quality_42; a channel with no
     * stored quality reads 0.
     */
    override fun getQualityForChannelId(channelId: String): Int = getInt("quality_$channelId")

    override fun saveQualityForChannelId(channelId: String, quality: Int) = putInt("quality_$channelId", quality)

    override fun getQualityMemorize(): Boolean = getBoolean("quality_memorize")

    override fun getShareText(): String? = getString("share_text")

    override fun saveShareText(shareText: String) = putString("share_text", shareText)

    override fun getSubscriptionEmail(): String? = getString("subscription_email")

    override fun setSubscriptionEmail(email: String) = putString("subscription_email", email)

    override fun getSubscriptionName(): String? = getString("subscription_name")

    /**
     * The user minutes as milliseconds: 5 minutes give 300000.
     */
    override fun getTimeDiffMs(): Long = getUserMinutes() * 60_000L

    override fun getTimerFlag(): Boolean = getBoolean("timer_flag")

    override fun getTimerTime(): Int = getInt("timer_time")

    override fun setTimerFlag(flag: Boolean) = putBoolean("timer_flag", flag)

    override fun setTimerTime(minutes: Int) = putInt("timer_time", minutes)

    override fun getUserGaid(): String? = getString("user_gaid")

    override fun saveUserGaid(gaid: String) = putString("user_gaid", gaid)

    /**
     * getTimeDiffMs multiplies this by 60_000L, so the product is a Long: 40000 minutes give
     * 2400000000 without overflowing Int.
     */
    override fun getUserMinutes(): Int = getInt("user_minutes")

    /**
     * 0 when no region was saved.
     */
    override fun getUserRegion(): Int = getInt("user_region")

    override fun saveUserRegion(region: Int) = putInt("user_region", region)

    override fun saveRegionName(name: String) = putString("region_name", name)

    /**
     * The device's whole-hour time zone when none was stored.
     */
    override fun getUserTimeZone(): String = getString("user_time_zone") ?: TimeEpg.getTimeZone()

    /**
     * When unset, the default follows the mode: false when tvMode is true, true otherwise.
     */
    override fun isAdaptiveTheme(tvMode: Boolean): Boolean = getBoolean("adaptive_theme", !tvMode)

    override fun isHasSubscription(): Boolean = getBoolean("has_subscription")

    override fun isLastPlaylistWasEmergency(): Boolean = getBoolean("last_playlist_emergency")

    override fun isLocationAllow(): Boolean = getBoolean("location_allow")

    override fun isLocationDialogShowing(): Boolean = getBoolean("location_dialog_showing")

    override fun isPushPermissionRequested(): Boolean = getBoolean("push_permission_requested")

    override fun isRegionDialogShowing(): Boolean = getBoolean("region_dialog_showing")

    override fun isSubtitlesOn(): Boolean = getBoolean("subtitles_on")

    override fun setSubtitlesOn(isOn: Boolean) = putBoolean("subtitles_on", isOn)

    override fun getLastUserTz(): String? = getString("last_user_tz")

    override fun loadScreenPosition(): Int = getInt("screen_position")

    override fun saveScreenPosition(position: Int) = putInt("screen_position", position)

    /**
     * Storing null removes last_player_error rather than writing an empty value.
     */
    override fun resetLastPlayerError() = putString("last_player_error", null)

    override fun setLastPlayerError(error: String) = putString("last_player_error", error)

    override fun setVideoIsGoodOrNot(isGood: Boolean) = putBoolean("video_is_good", isGood)

    /**
     * Only ever stores true.
     */
    override fun setFirstChannelChanged() = putBoolean("first_channel_changed", true)

    override fun setLastChannelDrmStatus(drmStatus: Int) = putInt("last_channel_drm_status", drmStatus)

    override fun setLastChannelForDebugInfo(info: String) = putString("last_channel_debug_info", info)

    override fun setLastChannelIsForeign(isForeign: String) = putString("last_channel_is_foreign", isForeign)

    override fun setLastPlayerQuality(quality: String) = putString("last_player_quality", quality)

    override fun getShowInToast(): Boolean = getBoolean("show_in_toast")

    /**
     * Only ever stores true, so getShowInToast reads false until this is called.
     */
    override fun setShowInToast() = putBoolean("show_in_toast", true)

    override fun setShowPremiumShowCase() = putBoolean("show_premium_showcase", true)

    override fun getUpdatePlaylist(): Boolean = getBoolean("update_playlist")

    override fun setUpdatePlaylist(updatePlaylist: Boolean) = putBoolean("update_playlist", updatePlaylist)

    override fun setUserIsNotIgnoreRegion() = putBoolean("user_ignore_region", false)

    /**
     * Stored as one comma-separated string; empty when none.
     */
    override fun getTvisChannels(): List<String> =
        getString("tvis_channels")?.split(',')?.filter { it.isNotEmpty() }.orEmpty()
}
