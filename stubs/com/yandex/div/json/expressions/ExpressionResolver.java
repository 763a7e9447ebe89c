// Stand-in for the Yandex DivKit library (not served): the resolver of a div's expressions.
package com.yandex.div.json.expressions;

public interface ExpressionResolver {
}
