/*
 * Relays every MediaPlayer buffering update, with its player and percent unchanged, to the static
 * StubPlayer.handleBufferingUpdate, and keeps no state of its own.
 */
package valvovia.bravivio;

import android.media.MediaPlayer;

import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.stub.StubPlayer;

public final class BravivioBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    @Override // android.media.MediaPlayer.OnBufferingUpdateListener
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        StubPlayer.handleBufferingUpdate(mediaPlayer, percent);
    }
}
