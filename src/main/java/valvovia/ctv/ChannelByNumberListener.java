/*
 * Receives a channel picked in the channel-by-number dialog and asks the activity's main fragment
 * to open it, marking the opening place as TvRemoteSearch.
 */
package valvovia.ctv;

import alnera.ru.ctv.MainActivity;
import alnera.ru.ctv.Others.ChannelByNumberDialog.ChannelByNumberDialog;
import alnera.ru.ctv.Statitics.ApplicationStatisticsReporter;
import alnera.ru.domain.models.playlist.ChannelData;

public final class ChannelByNumberListener implements ChannelByNumberDialog.ChannelByNumberInterface {
    public final MainActivity activity;

    public ChannelByNumberListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void openChannel(ChannelData channelData) {
        // With no main fragment, the pick is dropped and nothing happens.
        if (MainActivity.getMainFragment(activity) != null) {
            MainActivity.getMainFragment(activity).openChannel(
                    channelData,
                    ApplicationStatisticsReporter.OpenChannelPlace.TvRemoteSearch,
                    false
            );
        }
    }
}
