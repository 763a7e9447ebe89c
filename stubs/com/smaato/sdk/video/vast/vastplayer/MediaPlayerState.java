// Stand-in for the Smaato SDK (not served): the states of the system media player, as its state-change listener reads them.
package com.smaato.sdk.video.vast.vastplayer;

public enum MediaPlayerState {
}
