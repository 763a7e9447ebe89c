// Stand-in for the Smaato SDK (not served): the parser of VAST verifications. The network is not served, so no document is parsed and no error is kept.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.Verification;

import java.util.List;

public class VerificationParser {
    public static void b(Verification.Builder builder, List errors, ParseResult result) {
    }

    public static void g(List values, List errors, ParseResult result) {
    }
}
