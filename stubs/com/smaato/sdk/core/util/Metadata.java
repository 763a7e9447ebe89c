// Stand-in for the Smaato SDK (not served): the extra data a state machine hands with a state change; it carries none here.
package com.smaato.sdk.core.util;

public class Metadata {
}
