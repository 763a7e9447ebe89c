// Stand-in for the Yandex DivKit library (not served): the reporter of forced div rebinds.
package com.yandex.div.core.view2.logging.bind;

public class ForceRebindReporter {

}
