/*
 * Adapts two qq1 callbacks to one p21.a_2 listener: a ki2 value goes to p21.b, and any other
 * object is cast to String for p21.c, so a non-String throws ClassCastException.
 */
package valvovia.dispatch2;

import com.yandex.mobile.ads.impl.ki2;
import com.yandex.mobile.ads.impl.p21;
import com.yandex.mobile.ads.impl.qq1;

public final class ListenerBridge
    implements qq1.b_2, qq1.a_2
{

    public final p21.a_2 listener;

    public ListenerBridge(p21.a_2 listener)
    {
        this.listener = listener;
    }

    public final void a(ki2 value)
    {
        p21.b(listener, value);
    }

    public final void a(Object obj)
    {
        p21.c(listener, (String)obj);
    }
}
