// Stand-in for the Smaato SDK (not served): the parser that looks up the parser of each VAST element. The network is not served, so no document is parsed and no error is kept.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

public class RegistryXmlParser {
    public static void d(String name, Exception exception, Consumer consumer) {
    }
}
