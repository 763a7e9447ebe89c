package alnera.ru.ctv.VideoPlayer.Players.Subtitles;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import java.util.LinkedHashSet;
import java.util.Set;

import tv.alnera.vitrinaevents.TechAnalytics;

/**
 * Holds the subtitle state of the player: the text languages the current tracks offer, whether
 * the user turned subtitles on, and whether picture-in-picture hides them. Every change runs the
 * update callback, which applies the state to the track selector and the controls.
 */
public class SubtitlesManager {

    private final Set<String> languages = new LinkedHashSet<>();
    private boolean subtitlesEnabled = false;
    private boolean pictureInPictureMode = false;
    @Nullable
    private Runnable onUpdate;

    public void setSubtitlesManagerInterface(@Nullable Runnable onUpdate) {
        this.onUpdate = onUpdate;
    }

    /**
     * Toggles subtitles on or off. isNeedSendVitrina also reports the new mode to the analytics.
     */
    public void switchSubtitles(boolean isNeedSendVitrina) {
        subtitlesEnabled = !subtitlesEnabled;
        if (isNeedSendVitrina) {
            TechAnalytics.setSubtitleMode(subtitlesEnabled);
        }
        notifyUpdate();
    }

    public boolean isSubtitlesEnabled() {
        return subtitlesEnabled;
    }

    /**
     * The languages of the text tracks, in track order. Empty in picture-in-picture, so no
     * subtitles are shown in the small window.
     */
    public String[] getLanguagesAsArray() {
        if (pictureInPictureMode) {
            return new String[0];
        }
        return languages.toArray(new String[0]);
    }

    public void setPictureInPictureMode(boolean pictureInPictureMode) {
        if (this.pictureInPictureMode != pictureInPictureMode) {
            this.pictureInPictureMode = pictureInPictureMode;
            notifyUpdate();
        }
    }

    /**
     * Reads the languages of all text renderers' tracks. A changed set runs the update callback;
     * null track info clears the set.
     */
    public void checkAvailability(@Nullable MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        Set<String> found = new LinkedHashSet<>();
        if (mappedTrackInfo != null) {
            for (int renderer = 0; renderer < mappedTrackInfo.getRendererCount(); renderer++) {
                if (mappedTrackInfo.getRendererType(renderer) != C.TRACK_TYPE_TEXT) continue;
                TrackGroupArray groups = mappedTrackInfo.getTrackGroups(renderer);
                for (int g = 0; g < groups.length; g++) {
                    TrackGroup group = groups.get(g);
                    for (int t = 0; t < group.length; t++) {
                        Format format = group.getFormat(t);
                        if (format.language != null) {
                            found.add(format.language);
                        }
                    }
                }
            }
        }
        if (!found.equals(languages)) {
            languages.clear();
            languages.addAll(found);
            notifyUpdate();
        }
    }

    private void notifyUpdate() {
        if (onUpdate != null) {
            onUpdate.run();
        }
    }
}
