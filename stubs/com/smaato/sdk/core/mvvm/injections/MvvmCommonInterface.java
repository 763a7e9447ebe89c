// Stand-in for the Smaato SDK (not served): the SDK's common view-model module. The network is not served, so it has nothing to register.
package com.smaato.sdk.core.mvvm.injections;

import com.smaato.sdk.core.di.DiRegistry;

public class MvvmCommonInterface {
    public static void f(DiRegistry registry) {
    }
}
