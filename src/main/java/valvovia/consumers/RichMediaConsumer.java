/*
 * Routes each value given to one Consumer type to one of three RichMediaHtmlUtils helpers, chosen
 * by an id fixed at construction. Each helper gets the same StringBuilder along with the value.
 */
package valvovia.consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.util.RichMediaHtmlUtils;

public final class RichMediaConsumer implements Consumer {
    public final int id;
    public final StringBuilder builder;

    public RichMediaConsumer(int i, StringBuilder sb) {
        this.id = i;
        this.builder = sb;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // The id sets the cast: id 0 expects a String and id 1 a Boolean.
        switch (this.id) {
            case 0:
                RichMediaHtmlUtils.c((String) obj, this.builder);
                return;
            case 1:
                RichMediaHtmlUtils.a(this.builder, (Boolean) obj);
                return;
            // Every id other than 0 and 1 ends here, so the value must be an Integer or the cast
            // throws ClassCastException.
            default:
                RichMediaHtmlUtils.b(this.builder, (Integer) obj);
                return;
        }
    }
}
