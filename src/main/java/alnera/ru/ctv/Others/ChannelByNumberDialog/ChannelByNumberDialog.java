/*
 * Collects remote-control digits into a number and shows it in a dialog. Two seconds after the
 * last digit it closes the dialog and opens the first listed channel whose number matches. Each
 * digit restarts that wait. The typed number lives in a StringBuilder that is cleared whenever the
 * wait ends, match or not. The delayed open runs on the main looper.
 */
package alnera.ru.ctv.Others.ChannelByNumberDialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import alnera.ru.ctv.R;
import alnera.ru.domain.models.playlist.ChannelData;

/**
 * Shows the channel number typed on the remote; after a pause the channel with that number
 * opens through the interface.
 */
public class ChannelByNumberDialog {

    public interface ChannelByNumberInterface {
        void openChannel(ChannelData channelData);
    }

    private static final long OPEN_DELAY_MS = 2000;

    private final Dialog dialog;
    private final TextView numberView;
    private final List<ChannelData> channels;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final StringBuilder number = new StringBuilder();
    private ChannelByNumberInterface channelByNumberInterface;

    public ChannelByNumberDialog(@NonNull Context context, @NonNull List<ChannelData> channels) {
        this.channels = channels;
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_channel_by_number);
        numberView = dialog.findViewById(R.id.channel_number);
    }

    public void setChannelByNumberInterface(ChannelByNumberInterface channelByNumberInterface) {
        this.channelByNumberInterface = channelByNumberInterface;
    }

    /**
     * True while a number is being typed, before its channel opens.
     */
    public boolean isTyping() {
        return number.length() > 0;
    }

    /**
     * Adds a typed digit and restarts the wait before the channel opens.
     */
    public void addDigit(int digit) {
        number.append(digit);
        numberView.setText(number);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // Removing the pending open before posting a new one means only the last digit's timer
        // fires: typing 1, 2 and 5 less than two seconds apart opens channel 125 once, not 1 and
        // then 12.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(this::openTypedChannel, OPEN_DELAY_MS);
    }

    private void openTypedChannel() {
        dialog.dismiss();
        String typed = number.toString();
        // Cleared before the search, so the next digit starts a new number even when nothing
        // matches.
        number.setLength(0);
        for (ChannelData channel : channels) {
            // Compared as text: the typed digits against String.valueOf of the channel's number.
            // Channels without a number are skipped, and the first match wins even if no listener
            // is set.
            if (channel.getNumber() != null && String.valueOf(channel.getNumber()).equals(typed)) {
                if (channelByNumberInterface != null) {
                    channelByNumberInterface.openChannel(channel);
                }
                return;
            }
        }
    }
}
