package valvovia.text;

import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.text.TextOutput;
import java.util.List;

/**
 * The default body of the list form of TextOutput.onCues, taking the output as its first argument.
 * As in the interface, an output that handles only cue groups ignores the list form.
 */
public final class CueListenerHelper {
    private CueListenerHelper() {
    }

    public static void onCues(TextOutput listener, List list) {
    }
}
