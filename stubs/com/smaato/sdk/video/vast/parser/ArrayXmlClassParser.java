// Stand-in for the Smaato SDK (not served): a parser of repeated VAST elements. The network is not served, so no document is parsed and no error is kept.
package com.smaato.sdk.video.vast.parser;

import java.util.ArrayList;

public class ArrayXmlClassParser {
    public static void a(ArrayXmlClassParser parser, ArrayList errors, Exception exception) {
    }
}
