package alnera.ru.ctv.hbbTeletarget;

import androidx.annotation.Nullable;

import java.util.List;

import alnera.ru.domain.models.config.AdsData;
import alnera.ru.domain.models.config.AdsTeletargetData;
import alnera.ru.domain.models.playlist.ChannelData;

/**
 * Picks the teletarget page for a channel.
 */
public class HbbTeletargetManager {

    /**
     * The URL of the teletarget entry for the channel's id whose time zones include the channel's
     * stream time zone. Null when there is no teletarget ad block or no such entry.
     */
    @Nullable
    public String getUrl(ChannelData channelData, @Nullable List<AdsData> adsBlocks, @Nullable List<AdsTeletargetData> teletargets) {
        if (channelData == null || adsBlocks == null || adsBlocks.isEmpty() || teletargets == null) {
            return null;
        }
        String timeZone = String.valueOf(channelData.getStreamTimeZone());
        for (AdsTeletargetData teletarget : teletargets) {
            if (!channelData.getId().equals(teletarget.getChannelId())) continue;
            List<Integer> zones = teletarget.getTimezone();
            if (zones == null) continue;
            for (Integer zone : zones) {
                if (String.valueOf(zone).equals(timeZone)) {
                    String url = teletarget.getUrl();
                    return url == null || url.isEmpty() ? null : url;
                }
            }
        }
        return null;
    }
}
