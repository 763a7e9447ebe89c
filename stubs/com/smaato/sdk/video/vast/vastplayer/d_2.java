// Stand-in for the Smaato SDK (not served): the controller of the video player, named as the app uses it. It
// holds the player (a), the player's listener (e) and the listeners of playback progress (g).
package com.smaato.sdk.video.vast.vastplayer;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    public final VideoPlayer a;
    public Object e;
    public final List<Object> g = new ArrayList<>();

    public d_2(VideoPlayer player) {
        this.a = player;
    }
}
