// Stand-in for the Smaato SDK (not served): a consumer of one value.
package com.smaato.sdk.core.util.fi;

public interface Consumer<T> {
    void accept(T value);
}
