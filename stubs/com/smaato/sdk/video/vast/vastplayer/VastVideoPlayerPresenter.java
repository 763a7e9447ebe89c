// Stand-in for the Smaato SDK (not served): the presenter of the VAST video player.
package com.smaato.sdk.video.vast.vastplayer;

public class VastVideoPlayerPresenter {

}
