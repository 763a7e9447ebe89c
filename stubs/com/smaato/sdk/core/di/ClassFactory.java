// Stand-in for the Smaato SDK (not served): a factory the SDK's registry builds one part with.
package com.smaato.sdk.core.di;

public interface ClassFactory<T> {
    T get(DiConstructor diConstructor);
}
