/*
 * Per-item click listener that keeps a receiver, an item position and a kind. onClick passes the
 * receiver, the position and the clicked view to the handler that kind selects. The position is
 * fixed when the listener is built, so the handler always gets the index from that moment. Kinds 0
 * to 4 delegate to static handlers, and any other kind runs inline playback-speed logic.
 */
package valvovia.listeners;

import android.view.View;

import alnera.ru.ctv.Billing.ui.TransferAdapter;
import alnera.ru.ctv.Dialogs.qualityDialog.QualityAdapter;
import alnera.ru.ctv.Others.ChannelByNumberDialog.ChannelByNumberAdapter;
import alnera.ru.ctv.ui.adapters.BaseCarouselAdapter;

public final class AdapterClickDispatcher
        implements View.OnClickListener
{
  public final int kind;
  public final int position;
  /**
   * Held as Object and cast in each case, so its runtime type must match the kind, or the click
   * throws ClassCastException.
   */
  public final Object target;

  public AdapterClickDispatcher(Object target, int position, int kind)
  {
      this.kind = kind;
      this.target = target;
      this.position = position;
  }

    public void onClick(View view) {
        switch (kind) {
            case 0: {
                TransferAdapter.handleTransferClick(
                        (TransferAdapter) target, position, view);
                break;
            }
            case 1: {
                QualityAdapter.handleItemClick((QualityAdapter) target, position, view);
                break;
            }
            case 2: {
                ChannelByNumberAdapter.handleItemClick((ChannelByNumberAdapter) target, position, view);
                break;
            }
            case 3: {
                ((com.my.target.g_2.a_2) target)
                        .a(position, view);
                break;
            }
            case 4: {
                BaseCarouselAdapter.handleItemClick((BaseCarouselAdapter) target, position, view);
                break;
            }
            default: {
                com.google.android.exoplayer2.ui.g_2 speedAdapter = (com.google.android.exoplayer2.ui.g_2) target;
                // Only change the speed when another entry than the current one was picked
                if (position != speedAdapter.l) {
                    // position must be a valid index into k, or the array access throws.
                    speedAdapter.m.setPlaybackSpeed(speedAdapter.k[position]);
                }

                // The window is dismissed on every click, including a click on the entry that
                // matches l.
                speedAdapter.m.settingsWindow.dismiss();
                break;
            }
        }
    }
}
