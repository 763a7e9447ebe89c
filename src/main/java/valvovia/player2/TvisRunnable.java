/*
 * Runs one fragment action around TVIS ads, chosen by switching_field, on the fragment held by a
 * FragmentHolder. Kinds 0 and 1 start VPAID and kind 2 reports TVIS stopped. Kind 3 restarts
 * VPAID, first reporting a timeout error if TVIS is not showing. Every other value resets the HBB
 * layout through the ads module manager. The holder's fragment is cast to VideoFragment on each
 * run, so it must hold one.
 */
package valvovia.player2;

import alnera.ru.ctv.Statitics.AdvertasingStatisticsReporter;
import alnera.ru.ctv.VideoPlayer.Fragments.VideoFragment;
import alnera.ru.domain.ProfileType;
import alnera.ru.domain.utils.LogD;

import valvovia.holder.FragmentHolder;

import tv.alnera.vitrinaevents.TechAnalytics;

public final class TvisRunnable implements Runnable {
    public final FragmentHolder holder;
    /**
     * Selects the action in run; any value outside 0 to 3 falls through to the layout reset.
     */
    public final int switching_field;

    public TvisRunnable(FragmentHolder fragmentHolder, int i) {
        this.switching_field = i;
        this.holder = fragmentHolder;
    }

    @Override
    public final void run() {
        int i = this.switching_field;
        FragmentHolder fragmentHolder = this.holder;
        switch (i) {
            case 0:
                ((VideoFragment) fragmentHolder.fragment).startVpaid();
                return;
            case 1:
                ((VideoFragment) fragmentHolder.fragment).startVpaid();
                return;
            case 2:
                ((VideoFragment) fragmentHolder.fragment).onTvisStopped();
                return;
            case 3:
                VideoFragment videoFragment = (VideoFragment) fragmentHolder.fragment;
                // Nothing happens at all when TVIS is disabled.
                if (VideoFragment.callIsTvisEnabled(videoFragment)) {
                    // TVIS is already showing: VPAID is stopped and may restart, and no error is
                    // reported.
                    if (videoFragment.isTvisShowing) {
                        VideoFragment.callStopVpaid(videoFragment);
                        if (VideoFragment.adsModuleManagerOf(videoFragment) != null && VideoFragment.profileTypeOf(videoFragment) != ProfileType.KIDS) {
                            videoFragment.startVpaid();
                            return;
                        }
                        return;
                    }
                    // Reached when TVIS is enabled but not showing. The timeout is logged, sent to
                    // analytics, and sent to the ad statistics with the current channel's name,
                    // id, stream time zone and TV mode.
                    LogD.d("lhd_hbb", "vpaidRequested timeout");
                    TechAnalytics.sendVitrinaTvisErrorEvent("exception timeout", "timeout");
                    AdvertasingStatisticsReporter.sendErrorTvis(VideoFragment.currentChannelOf(videoFragment).getRuName(), VideoFragment.currentChannelOf(videoFragment).getId(), VideoFragment.currentChannelOf(videoFragment).getStreamTimeZone(), VideoFragment.tvModeOf(videoFragment));
                    VideoFragment.callStopVpaid(videoFragment);
                    // VPAID restarts only with an ads module manager and a profile other than
                    // KIDS; otherwise it stays stopped.
                    if (VideoFragment.adsModuleManagerOf(videoFragment) == null || VideoFragment.profileTypeOf(videoFragment) == ProfileType.KIDS) {
                        return;
                    }
                    videoFragment.startVpaid();
                    return;
                }
                return;
            default:
                VideoFragment hbbFragment = (VideoFragment) fragmentHolder.fragment;
                // Without an ads module manager, the layout is left unchanged.
                if (VideoFragment.adsModuleManagerOf(hbbFragment) != null) {
                    VideoFragment.adsModuleManagerOf(hbbFragment).setHbbLayoutParams();
                    return;
                }
                return;
        }
    }
}
