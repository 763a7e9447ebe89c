// Stand-in for the Yandex DivKit library (not served): builds the items of a div collection. The library is not served, so a collection has no data to build items from.
package com.yandex.div.internal.core

import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivCollectionItemBuilder

fun DivCollectionItemBuilder.build(resolver: ExpressionResolver): List<DivItemBuilderResult> = emptyList()
