/*
 * Extensions for layout constraints, dp conversion, clickable text spans and sending mail, plus
 * lifecycle-bound observers for LiveData and flows. The create functions make replay-1 shared
 * flows seeded with false or null. The matching observe functions then collect them in a fragment
 * and pass each value to a callback.
 */
package alnera.ru.ctv.Others

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import alnera.ru.ctv.R
import alnera.ru.ctv.ui.ads.IsAdPlayingData
import ru.alnera.ads.events.typeslot.TypeSlotEvent

/**
 * Stands in for a null starting value in observeAsEvent.
 */
private const val NULL = "NULL"

/**
 * Drops all four edge constraints of the view so new ones can be set without conflicts.
 */
fun ConstraintSet.clearDirections(viewId: Int) {
    clear(viewId, ConstraintSet.END)
    clear(viewId, ConstraintSet.START)
    clear(viewId, ConstraintSet.TOP)
    clear(viewId, ConstraintSet.BOTTOM)
}

fun Context.toPx(dp: Int): Float {
    // Example: 16 dp on a screen with density 2.0 gives 32f pixels.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)
}

/**
 * Makes the text from firstIndex up to, but not including, lastIndex clickable and forwards clicks
 * to the listener.
 */
fun SpannableString.setOnClickListener(
    firstIndex: Int,
    lastIndex: Int,
    listener: View.OnClickListener
) {
    this.setSpan(
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener.onClick(widget)
            }
        },
        firstIndex,
        lastIndex,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
}

/**
 * Returns the start and the exclusive end, for example "Read terms" with "terms" gives (5, 10). A
 * missing phrase gives (-1, length - 1).
 */
fun SpannableString.getFirstAndLastIndexOfPhrase(phrase: String): Pair<Int, Int> {
    val firstIndex = this.indexOf(phrase)
    val lastLength: Int = phrase.length
    return Pair(firstIndex, firstIndex + lastLength)
}

fun Context.isTablet(): Boolean =
    resources.getBoolean(R.bool.is_tablet)

/**
 * The same text is used as both subject and body.
 */
fun Context.sendMail(
    mail: String,
    chooserTitle: String = "",
    text: String = ""
) {
    try {
        Intent(Intent.ACTION_SENDTO).also { intent ->
            intent.data = Uri.parse("mailto:")
            intent.putExtra(Intent.EXTRA_SUBJECT, text)
            intent.putExtra(Intent.EXTRA_TEXT, text)
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(mail))

            val chooser = Intent.createChooser(intent, chooserTitle)
            // Needed when the context is not an Activity.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // Opens the chooser only if it resolves and Utils.getAvailableApps agrees. Otherwise
            // it shows a toast.
            when (chooser.resolveActivity(packageManager) != null && Utils.getAvailableApps(
                this,
                intent
            )) {
                true -> startActivity(chooser)
                else -> Toast.makeText(this, R.string.no_mail_client_title, Toast.LENGTH_LONG).show()
            }
        }
    } catch (e: Exception) {
        // Any failure is logged and swallowed.
        e.printStackTrace()
    }
}

fun <T> Fragment.getLifeCycleScope(): LifecycleCoroutineScope = lifecycleScope

fun<T> LiveData<T>.observeAsEvent(owner: LifecycleOwner, observer: Observer<in T>) {

    // Only changes after the current value are delivered
    var lastValue: Any? = this.value ?: NULL
    observe(owner) { newValue ->
        if (lastValue != newValue) {
            lastValue = newValue
            observer.onChanged(newValue)
        }
    }
}

fun Fragment.observeBooleanFlow(flow: Flow<Boolean>, callbackToJava: (newData: Boolean) -> Unit) {
    lifecycleScope.launch {
        // Collection stops when the fragment stops and restarts when it starts again.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { callbackToJava(it) }
        }
    }
}

/**
 * Replay 1 plus the seeded false lets each new collector get the latest value at once.
 */
fun createSharedFlow() = MutableSharedFlow<Boolean>(replay = 1).apply { tryEmit(false) }

fun<T> Fragment.observeFlowWithLifecycle(
    flow: Flow<T>,
    callbackToJava: (newData: T) -> Unit
):Job =
    lifecycleScope.launch {
        flow.collect { callbackToJava(it) }
    }

fun Fragment.observeSlotCloseSharedFlow(
    flow: Flow<TypeSlotEvent>, callbackToJava: (newData: TypeSlotEvent) -> Unit
) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { callbackToJava(it) }
        }
    }
}

fun createSlotCloseSharedFlow(): MutableSharedFlow<TypeSlotEvent?> =
    MutableSharedFlow<TypeSlotEvent?>(replay = 1).apply { tryEmit(null) }

fun Fragment.observeIsAdPlayingDataSharedFlow(
    flow: Flow<IsAdPlayingData>,
    callbackToJava: (newData: IsAdPlayingData) -> Unit
) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { callbackToJava(it) }
        }
    }
}

fun createIsAdPlayingSharedFlow(): MutableSharedFlow<IsAdPlayingData?> =
    MutableSharedFlow<IsAdPlayingData?>(replay = 1).apply { tryEmit(null) }
