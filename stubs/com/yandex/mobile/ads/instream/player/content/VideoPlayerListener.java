// Stand-in for the Yandex Mobile Ads instream SDK (not served): told about the content player.
package com.yandex.mobile.ads.instream.player.content;

public interface VideoPlayerListener {
    void onVideoPrepared();
}
