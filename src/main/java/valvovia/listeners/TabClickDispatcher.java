/*
 * Click listener with no stored target. Kind 0 calls the private onTap, kind 1 passes the clicked
 * view to ProgressView.a, and any other kind passes it to TabView.b.
 */
package valvovia.listeners;

import android.view.View;

import com.smaato.sdk.core.ui.ProgressView;
import com.yandex.div.internal.widget.tabs.TabView;

public final class TabClickDispatcher
        implements View.OnClickListener
{
  public final int kind;

  public TabClickDispatcher(int kind)
  {
      this.kind = kind;
  }

  private final void onTap(View paramView) {}

    public void onClick(View view) {
        switch (kind) {
            case 0: {
                onTap(view);
                break;
            }
            case 1: {
                ProgressView.a(view);
                break;
            }
            default: {
                TabView.b(view);
            }
        }
    }
}
