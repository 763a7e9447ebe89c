// Stand-in for the Smaato SDK (not served): a network of client-side mediation.
package com.smaato.sdk.core.csm;

public class Network {
}
