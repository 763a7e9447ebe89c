// Stand-in for the Smaato SDK (not served): a consumer of two values.
package com.smaato.sdk.core.util.fi;

public interface BiConsumer<T, U> {
    void accept(T first, U second);
}
