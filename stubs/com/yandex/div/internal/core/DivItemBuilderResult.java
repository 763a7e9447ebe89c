// Stand-in for the Yandex DivKit library (not served): one built item of a div layout.
package com.yandex.div.internal.core;

public class DivItemBuilderResult {

}
