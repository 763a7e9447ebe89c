// Stand-in for the Smaato SDK (not served): a parser of VAST elements. The network is not served, so no document is parsed and no error is kept.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Extension;

import java.util.ArrayList;

public class ExtensionParser {
    public static void a(RegistryXmlParser parser, Extension.Builder value, ArrayList errors, String name) {
    }
}
