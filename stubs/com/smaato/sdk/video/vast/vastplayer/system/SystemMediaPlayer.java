// Stand-in for the Smaato SDK (not served): the video player on the system media player. The network is not served, so a state change has no work.
package com.smaato.sdk.video.vast.vastplayer.system;

import com.smaato.sdk.core.util.Metadata;
import com.smaato.sdk.video.vast.vastplayer.MediaPlayerState;

public class SystemMediaPlayer {
    public static void b(SystemMediaPlayer player, MediaPlayerState oldState, MediaPlayerState newState, Metadata metadata) {
    }
}
