// Stand-in for the Smaato SDK (not served): an error met while parsing a VAST document.
package com.smaato.sdk.video.vast.parser;

public class ParseError {
}
