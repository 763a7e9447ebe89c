package settings

import dat.sdk.library.configurator.data.StubMap

/**
 * The stub clips of the last config read.
 */
class StubConfigHolder {
    var stubMap: StubMap = StubMap()
}
