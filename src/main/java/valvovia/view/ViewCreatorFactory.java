/*
 * Produces views for a view pool by mapping kind to one static creator method. Kinds 0 to 17 each
 * call a distinct DivViewCreator helper, and every other kind calls DivTabsBinder.d. So creator
 * must be a DivTabsBinder for those kinds and a DivViewCreator otherwise. Each createView call
 * returns whatever that helper builds; the factory caches nothing.
 */
package valvovia.view;

import android.view.View;

import com.yandex.div.core.view2.DivViewCreator;
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder;
import com.yandex.div.internal.viewpool.ViewFactory;

public final class ViewCreatorFactory implements ViewFactory {
    /**
     * Read on every createView call; kinds do not follow the helper letters, for example kind 0
     * calls j and kind 17 calls a, so check the switch before reusing a kind.
     */
    public final int kind;
    public final Object creator;

    public ViewCreatorFactory(Object creator, int kind) {
        this.kind = kind;
        this.creator = creator;
    }

    @Override // com.yandex.div.internal.viewpool.ViewFactory
    public final View createView() {
        switch (this.kind) {
            case 0:
                return DivViewCreator.j((DivViewCreator) this.creator);
            case 1:
                return DivViewCreator.q((DivViewCreator) this.creator);
            case 2:
                return DivViewCreator.f((DivViewCreator) this.creator);
            case 3:
                return DivViewCreator.p((DivViewCreator) this.creator);
            case 4:
                return DivViewCreator.r((DivViewCreator) this.creator);
            case 5:
                return DivViewCreator.k((DivViewCreator) this.creator);
            case 6:
                return DivViewCreator.i((DivViewCreator) this.creator);
            case 7:
                return DivViewCreator.b((DivViewCreator) this.creator);
            case 8:
                return DivViewCreator.g((DivViewCreator) this.creator);
            case 9:
                return DivViewCreator.l((DivViewCreator) this.creator);
            case 10:
                return DivViewCreator.c((DivViewCreator) this.creator);
            case 11:
                return DivViewCreator.h((DivViewCreator) this.creator);
            case 12:
                return DivViewCreator.n((DivViewCreator) this.creator);
            case 13:
                return DivViewCreator.e((DivViewCreator) this.creator);
            case 14:
                return DivViewCreator.m((DivViewCreator) this.creator);
            case 15:
                return DivViewCreator.d((DivViewCreator) this.creator);
            case 16:
                return DivViewCreator.o((DivViewCreator) this.creator);
            case 17:
                return DivViewCreator.a((DivViewCreator) this.creator);
            // Kind 18 or any other unlisted value, negatives included, reaches DivTabsBinder.
            default:
                return DivTabsBinder.d((DivTabsBinder) this.creator);
        }
    }
}
