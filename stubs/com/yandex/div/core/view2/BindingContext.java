// Stand-in for the Yandex DivKit library (not served): the context a div is bound in; it holds the resolver of the div's expressions.
package com.yandex.div.core.view2;

import com.yandex.div.json.expressions.ExpressionResolver;

public class BindingContext {
    private final ExpressionResolver expressionResolver;

    public BindingContext(ExpressionResolver expressionResolver) {
        this.expressionResolver = expressionResolver;
    }

    public ExpressionResolver getExpressionResolver() {
        return expressionResolver;
    }
}
