/*
 * Receives text cues in two forms. The list form goes with this instance to CueListenerHelper. The
 * CueGroup form goes to a static method on DownloadHelper, which receives only the group.
 */
package valvovia.offline;

import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.text.TextOutput;

import java.util.List;

import valvovia.text.CueListenerHelper;

public final class CueOutputListener implements TextOutput {
    @Override // androidx.media3.exoplayer.text.TextOutput
    public final void onCues(List list) {
        CueListenerHelper.onCues(this, list);
    }

    @Override // androidx.media3.exoplayer.text.TextOutput
    public final void onCues(CueGroup cueGroup) {
        DownloadHelper.a(cueGroup);
    }
}
