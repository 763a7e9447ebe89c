/*
 * A callback that ignores its argument and rebuilds the gallery's items from itemBuilder, using
 * the binding context's expression resolver.
 */
package valvovia.ut

import com.yandex.div.core.view2.BindingContext
import com.yandex.div.core.view2.divs.gallery.DivGalleryAdapter
import com.yandex.div.core.view2.divs.widgets.DivRecyclerView
import com.yandex.div.internal.core.build
import com.yandex.div2.DivCollectionItemBuilder

class GalleryItemsUpdater(
    private val recyclerView: DivRecyclerView,
    private val itemBuilder: DivCollectionItemBuilder,
    private val bindingContext: BindingContext
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        // A null adapter leaves the view unchanged, while an adapter that is not a
        // DivGalleryAdapter throws on the cast.
        val adapter = recyclerView.adapter as DivGalleryAdapter?
        adapter?.setItems(itemBuilder.build(bindingContext.expressionResolver))
    }
}
