/*
 * One Function1 type covering six unrelated static calls, chosen by the kind set at construction.
 * invoke casts its argument to the type the chosen call expects, so kind and argument must agree
 * or a ClassCastException follows. Every kind above 4 goes to the String overload.
 */
package valvovia.player2;

import android.view.inputmethod.InputMethodSubtype;

import com.startapp.sdk.internal.x9;
import com.yandex.div.internal.parser.JsonParser;
import com.yandex.div.internal.parser.JsonParsers;

import kotlin.jvm.functions.Function1;

import alnera.ru.ctv.VideoPlayer.Fragments.VideoFragment;

public final class StaticFunctionAdapter implements Function1 {
    public final int kind;

    public StaticFunctionAdapter(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return VideoFragment.reportCurrentEpgId((Long) value);
            case 1:
                return JsonParser.a(value);
            case 2:
                return JsonParsers.b(value);
            case 3:
                return x9.a((InputMethodSubtype) value);
            case 4:
                return x9.b((InputMethodSubtype) value);
            default:
                return x9.a((String) value);
        }
    }
}
