// Stand-in for the Smaato SDK (not served): what the SDK's factories build their parts from.
package com.smaato.sdk.core.di;

public class DiConstructor {
}
