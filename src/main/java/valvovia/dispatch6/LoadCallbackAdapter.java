/*
 * Holds the arguments of a pending load until v_2.b_2 reports back. a then calls loader.a with the
 * seven stored values in constructor order, followed by the response and the string it received.
 */
package valvovia.dispatch6;

import android.content.Context;

import com.my.target.g6;
import com.my.target.l_2;
import com.my.target.u8;
import com.my.target.u_2;
import com.my.target.v_2;

import java.util.ArrayList;
import java.util.List;

public final class LoadCallbackAdapter implements v_2.b_2 {
    public final l_2 loader;
    public final g6 settings;
    /**
     * Declared as List, but the constructor accepts only an ArrayList.
     */
    public final List items;
    public final v_2 factory;
    public final u8 config;
    public final Context context;
    public final l_2.b_2 listener;

    public LoadCallbackAdapter(
            l_2 loader,
            g6 settings,
            ArrayList items,
            v_2 factory,
            u8 config,
            Context context,
            l_2.b_2 listener
    ) {
        this.loader = loader;
        this.settings = settings;
        this.items = items;
        this.factory = factory;
        this.config = config;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void a(u_2 adResponse, String str) {
        loader.a(settings, items, factory, config, context, listener, adResponse, str);
    }
}
