/*
 * Packs seven two-argument callbacks into one class, with `other` picking the branch and `first`
 * and `second` holding captured values whose meaning depends on that branch. Branches handle the
 * exit-dialog result, reading and validating one JSON array item, comparing two descriptors with a
 * captured pair, press and release animations, touch forwarding to a gesture detector, routing
 * viewport hints by load type, and routing load states to two adapters. Branches 1, 2 and 4 return
 * a real value; the rest return Unit.
 */
package valvovia.sidebar

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.clearFragmentResultListener
import androidx.core.view.GestureDetectorCompat
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.LoadType
import androidx.paging.ViewportHint
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.internal.parser.optSafe
import com.yandex.div.json.invalidValue
import com.yandex.div.json.missingValue
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import alnera.ru.ctv.ui.dialogs.ExitDialog
import alnera.ru.ctv.ui.fragments.sidebar.SidebarFragment
import valvovia.paging.ViewportHintHolder
import org.json.JSONArray

/** Two-argument callbacks bound to [first] and [second]; [other] selects which one runs. */
class SidebarEventHandler(
    val first: Any?,
    val second: Any?,
    val other: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(p1: Any?, p2: Any?): Any {
        when (other) {
            // Fragment-result listener: p1 is the request key and p2 the bundle, both only cast;
            // exiting happens first, then the listener is cleared so the same key cannot trigger
            // it again.
            0 -> {
                p1 as String
                p2 as Bundle
                (first as SidebarFragment).viewModel.exitApp()
                (second as ExitDialog).clearFragmentResultListener("EXIT_APP_DIALOG_REQUEST_KEY")
                return Unit
            }
            1 -> {
                val array = p1 as JSONArray
                val index = (p2 as Number).toInt()
                // Returns only a non-null item that passes the validator in `second`; e.g. for a
                // two-element array, index 5 yields null and throws missingValue with key `first`,
                // while a present item rejected by the validator throws invalidValue.
                val item = array.optSafe(index)
                val key = first as String
                if (item == null) {
                    throw missingValue(array, key, index)
                }
                val valid = if ((second as ValueValidator<Any>).isValid(item)) item else null
                if (valid == null) {
                    throw invalidValue(array, key, index, item)
                }
                return valid
            }
            // True only when both descriptors equal the captured pair; null on both sides of a
            // position also counts as a match.
            2 -> {
                val descriptor = p1 as DeclarationDescriptor?
                val otherDescriptor = p2 as DeclarationDescriptor?
                return descriptor == first as CallableDescriptor? &&
                    otherDescriptor == second as CallableDescriptor?
            }
            3 -> {
                val view = p1 as View
                val event = p2 as MotionEvent
                // Views that are disabled, not clickable or without click listeners get no
                // animation; DOWN plays `first`, UP or CANCEL plays `second`, and MOVE and other
                // actions are ignored.
                if (view.isEnabled && view.isClickable && view.hasOnClickListeners()) {
                    val action = event.action
                    if (action != MotionEvent.ACTION_DOWN) {
                        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                            val releaseAnimation = second as Animation?
                            if (releaseAnimation != null) {
                                view.startAnimation(releaseAnimation)
                            }
                        }
                    } else {
                        val pressAnimation = first as Animation?
                        if (pressAnimation != null) {
                            view.startAnimation(pressAnimation)
                        }
                    }
                }
                return Unit
            }
            4 -> {
                val view = p1 as View
                val event = p2 as MotionEvent
                (first as Function2<Any?, Any?, Any?>?)?.invoke(view, event)
                val detector = second as GestureDetectorCompat?
                return if (detector != null) detector.onTouchEvent(event) else false
            }
            5 -> {
                val prependHint = p1 as ViewportHintHolder
                val appendHint = p2 as ViewportHintHolder
                val loadType = first as LoadType?
                val hint = second as ViewportHint?
                if (loadType == LoadType.PREPEND) {
                    prependHint.hint = hint
                    if (hint != null) {
                        prependHint.hintFlow.tryEmit(hint)
                    }
                } else {
                    appendHint.hint = hint
                    if (hint != null) {
                        appendHint.hintFlow.tryEmit(hint)
                    }
                }
                return Unit
            }
            else -> {
                val loadType = p1 as LoadType
                val loadState = p2 as LoadState
                // REFRESH updates neither adapter; PREPEND goes to the adapter in `first`, APPEND
                // to the one in `second`.
                if (loadType == LoadType.PREPEND) {
                    (first as LoadStateAdapter<*>).loadState = loadState
                } else if (loadType == LoadType.APPEND) {
                    (second as LoadStateAdapter<*>).loadState = loadState
                }
                return Unit
            }
        }
    }
}
