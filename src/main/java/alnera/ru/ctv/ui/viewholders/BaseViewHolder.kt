/*
 * Base RecyclerView holder that keeps the theme and TV-mode flags and resolves a LifecycleOwner
 * from the item view's context for subclasses to observe with.
 */
package alnera.ru.ctv.ui.viewholders

import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.internal.managers.ViewComponentManager

abstract class BaseViewHolder<T>(itemView: View, val isWhiteTheme: Boolean, val tvMode: Boolean) : RecyclerView.ViewHolder(itemView) {

    val lifecycleOwner: LifecycleOwner

    init {
        // The view context must be a ContextWrapper. Its base is used if it is a LifecycleOwner;
        // otherwise it must be a Hilt FragmentContextWrapper whose base is one, or a cast throws
        // ClassCastException.
        val baseContext = (itemView.context as ContextWrapper).baseContext
        // Hilt views inside fragments are wrapped once more
        lifecycleOwner = if (baseContext is LifecycleOwner) baseContext else
            ((baseContext as ViewComponentManager.FragmentContextWrapper).baseContext as LifecycleOwner)
    }

    abstract fun bind(item: T)
    abstract fun unbind()
}
