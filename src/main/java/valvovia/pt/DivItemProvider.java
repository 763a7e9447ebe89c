/*
 * Declares two no-argument methods that each return a DivItemBuilderResult.
 */
package valvovia.pt;

import com.yandex.div.internal.core.DivItemBuilderResult;

public interface DivItemProvider {

    public DivItemBuilderResult buildItem();

    public DivItemBuilderResult getItem();
}
