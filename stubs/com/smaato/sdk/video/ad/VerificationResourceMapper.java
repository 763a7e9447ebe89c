// Stand-in for the Smaato SDK (not served): maps VAST verifications to their scripts. The network is not served, so there are no verifications and its static steps have no work.
package com.smaato.sdk.video.ad;

import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.Verification;

import java.util.HashMap;

public class VerificationResourceMapper {
    public static void a(HashMap map, Verification verification, JavaScriptResource resource) {
    }
}
