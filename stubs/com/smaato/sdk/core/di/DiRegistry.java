// Stand-in for the Smaato SDK (not served): the registry the SDK's modules add their factories to.
package com.smaato.sdk.core.di;

public class DiRegistry {
}
