// Stand-in for the Smaato SDK (not served): a parser of VAST elements. The network is not served, so no document is parsed and no error is kept.
package com.smaato.sdk.video.vast.parser;

import java.util.ArrayList;

public class CompanionAdsParser {
    public static void d(RegistryXmlParser parser, ArrayList value, ArrayList errors, String name) {
    }
}
