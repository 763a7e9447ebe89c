// Stand-in for the Yandex DivKit library (not served): the builder of a div collection's items from its data.
package com.yandex.div2;

public class DivCollectionItemBuilder {
}
