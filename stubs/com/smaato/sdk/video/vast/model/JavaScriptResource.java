// Stand-in for the Smaato SDK (not served): the script of a VAST verification.
package com.smaato.sdk.video.vast.model;

public class JavaScriptResource {
}
