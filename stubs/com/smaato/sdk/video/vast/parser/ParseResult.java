// Stand-in for the Smaato SDK (not served): the result of parsing part of a VAST document.
package com.smaato.sdk.video.vast.parser;

public class ParseResult {
}
