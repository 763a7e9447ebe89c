/*
 * Runnable that carries a target and a long argument, and on run passes both to the handler
 * selected by kind. The long is fixed at construction, so every run of the same instance passes
 * the same value. Kind 4 formats the long as a date into an error message inline. The other kinds
 * forward to static methods, several of them in library classes.
 */
package valvovia.listeners;

import androidx.lifecycle.LiveDataPublisher$LiveDataSubscription;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.ironsource.gl;
import com.my.tracker.obfuscated.e0;
import com.my.tracker.obfuscated.w1;
import com.vungle.ads.internal.presenter.MRAIDPresenter;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.uh;

import kotlin.jvm.functions.Function0;

import alnera.ru.ctv.Billing.ui.EmailTransferSubscriptionFragment;

import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.MidrollAdsManager;

import valvovia.textutils.DateFormatHelper;

public final class LongArgRunnable
        implements Runnable
{
  public final int kind;
  /**
   * Its meaning depends on the kind; case 4 treats it as the value given to
   * DateFormatHelper.formatDate.
   */
  public final long arg;
  public final Object target;

  public LongArgRunnable(Object target, long arg, int kind)
  {
      this.kind = kind;
      this.target = target;
      this.arg = arg;
  }

    /**
     * Shortcut for kind 5, whose target is a Function0; the long comes first here, unlike in the
     * three-argument constructor.
     */
    public LongArgRunnable(long param, Function0 l) {
        this.kind = 5;
        this.arg = param;
        this.target = l;
    }

    public void run() {
        switch (this.kind) {
            case 0: {
                EmailTransferSubscriptionFragment.handleDelayedAction((EmailTransferSubscriptionFragment)this.target, this.arg);
                break;
            }
            case 1: {
                gl.b((gl)this.target, this.arg);
                break;
            }
            case 2: {
                LiveDataPublisher$LiveDataSubscription.b((LiveDataPublisher$LiveDataSubscription)this.target, this.arg);
                break;
            }
            case 3: {
                MidrollAdsManager.handleDelayedAction((MidrollAdsManager)this.target, this.arg);
                break;
            }
            case 4: {
                com.google.android.material.datepicker.f_2 datePickerController = (com.google.android.material.datepicker.f_2)this.target;
                // Non-breaking spaces keep the date on one line in the error text
                String formattedDate = DateFormatHelper.formatDate(this.arg).replace(' ', '\u00a0');
                // String.format fills the template held in field f with the date. The result is
                // set as the error on b, and then a() is called.
                String errorText = String.format(datePickerController.f, formattedDate);
                datePickerController.b.setError(errorText);
                datePickerController.a();
                break;
            }

            case 5: {
                // The long comes before the function here, the reverse of the other cases.
                r80.b(this.arg, (Function0)this.target);
                break;
            }
            case 6: {
                uh.a_2.j((uh.a_2)this.target, this.arg);
                break;
            }
            case 7: {
                MRAIDPresenter.a((MRAIDPresenter)this.target, this.arg);
                break;
            }
            case 8: {
                // Cases 8 and 9 take two different EventDispatcher classes with the same simple
                // name, so their targets are not interchangeable.
                AudioRendererEventListener.EventDispatcher.a((AudioRendererEventListener.EventDispatcher)this.target, this.arg);
                break;
            }
            case 9: {
                androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher.e((androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher)this.target, this.arg);
                break;
            }
            case 10: {
                e0.k((e0)this.target, this.arg);
                break;
            }
            default: {
                // Any kind outside 0 to 10 lands here and needs a w1 target.
                w1.c((w1)this.target, this.arg);
            }
        }
    }
}
