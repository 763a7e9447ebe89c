/*
 * Copies a player's log session id onto a MediaParser, skipping the placeholder
 * LOG_SESSION_ID_NONE so the parser is left unchanged when the player has no session.
 */
package valvovia.mediaparser;

import android.media.MediaParser;
import android.media.metrics.LogSessionId;

import androidx.annotation.DoNotInline;
import androidx.media3.exoplayer.analytics.PlayerId;

public abstract class MediaParserLogSession {
    @DoNotInline
    public static void setLogSessionId(MediaParser mediaParser, PlayerId playerId) {
        LogSessionId logSessionId = playerId.getLogSessionId();
        if (!logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE)) {
            mediaParser.setLogSessionId(logSessionId);
        }
    }
}
