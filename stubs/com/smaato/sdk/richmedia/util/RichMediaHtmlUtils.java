// Stand-in for the Smaato SDK (not served): the builder of rich media pages. The network is not served, so no page is built.
package com.smaato.sdk.richmedia.util;

public class RichMediaHtmlUtils {
    public static void c(String value, StringBuilder builder) {
    }

    public static void a(StringBuilder builder, Boolean value) {
    }

    public static void b(StringBuilder builder, Integer value) {
    }
}
