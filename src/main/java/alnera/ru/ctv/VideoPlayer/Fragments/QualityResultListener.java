/*
 * Applies a choice from the quality dialog to the VideoFragment. Position 0 clears the video
 * override and passes -1 to callSetVideoQuality; position n selects trackIndices[n-1] as an
 * override in the fragment's current track group. The choice may be saved per channel, is reported
 * with its name and marks the fragment changed. A result without a position opens the premium
 * offer through the player listener.
 */
package alnera.ru.ctv.VideoPlayer.Fragments;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.List;

import alnera.ru.ctv.Others.UserAgent;
import alnera.ru.ctv.Statitics.PlayerReporter;

public final class QualityResultListener implements FragmentResultListener {

    /**
     * Offset by one against dialog positions: position 1 maps to element 0, since position 0 means
     * no override.
     */
    public final List<Integer> trackIndices;
    public final boolean saveQualityEnabled;
    /**
     * Indexed by dialog position directly, so element 0 names the no-override choice.
     */
    public final String[] qualityNames;
    public final VideoFragment fragment;

    public QualityResultListener(VideoFragment fragment, boolean saveQualityEnabled, List<Integer> trackIndices, String[] qualityNames) {
        this.fragment = fragment;
        this.saveQualityEnabled = saveQualityEnabled;
        this.trackIndices = trackIndices;
        this.qualityNames = qualityNames;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        // Null when the key is absent, which leads to the premium branch.
        Integer position = (Integer) result.getSerializable("quality_click_position");

        if (position != null) {

            // Any exception, such as an index out of range or no current channel, is printed and
            // swallowed; steps already run stay applied, e.g. the basic quality position.
            try {

                VideoFragment.assignBasicQualityPosition(fragment, position);

                if (saveQualityEnabled) {
                    fragment.presetsRepository.saveQualityForChannelId(VideoFragment.currentChannelOf(fragment).getId(), VideoFragment.basicQualityPositionOf(fragment));
                }

                VideoFragment.assignVideoOverride(fragment, null);
                int resolution = -1;
                // E.g. position 2 gives resolution trackIndices.get(1), and the override pairs it
                // with groupIndexOf(fragment).
                if (position != 0) {

                    resolution = trackIndices.get(position - 1);

                    VideoFragment.assignVideoOverride(fragment, new DefaultTrackSelector.SelectionOverride(VideoFragment.groupIndexOf(fragment), resolution));

                }

                VideoFragment.callSetVideoQuality(fragment, resolution);

                PlayerReporter.reportQualityVideo(
                        qualityNames[VideoFragment.basicQualityPositionOf(fragment)],
                        VideoFragment.isArchiveMode(fragment),
                        UserAgent.getVersionName());

                VideoFragment.markOnChanged(fragment);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            if (VideoFragment.playerListenerOf(fragment) != null) {

                VideoFragment.playerListenerOf(fragment).showPremiumFromQualityDialog();

            }
        }
    }
}
