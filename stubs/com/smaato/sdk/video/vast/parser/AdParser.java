// Stand-in for the Smaato SDK (not served): the parser of a VAST Ad element. The network is not served, so no document is parsed and no error is kept.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Ad;

import java.util.ArrayList;

public class AdParser {
    public static void b(ParseError parseError) {
    }

    public static void e(RegistryXmlParser parser, Ad.Builder builder, ArrayList errors, String name) {
    }
}
