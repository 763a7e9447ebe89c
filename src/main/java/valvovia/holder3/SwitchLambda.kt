/*
 * Packs many small one-argument callbacks into one class. Each instance pairs a captured receiver
 * with an integer case number, and invoke casts both the receiver and the argument to the types
 * that case expects before running its body. Callers create a SwitchLambda with a receiver and
 * case id and hand it to anything that wants a Function1. The cases share no state beyond the
 * receiver. If the case id, receiver type and argument type do not match, the call fails with a
 * ClassCastException. The file-level suppression lets the bodies reach members marked internal in
 * other modules.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia.holder3

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.work.JobListenableFuture
import com.applovin.sdk.AppLovinSdkConfiguration
import com.yandex.div.core.expression.ExpressionResolverImpl
import com.yandex.div.core.expression.variables.DivVariableController
import com.yandex.div.core.expression.variables.VariableControllerImpl
import com.yandex.div.data.Variable
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.NullabilityAnnotationStatesImpl
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaTypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.lazy.child
import kotlin.reflect.jvm.internal.impl.load.java.lazy.copyWithNewDefaultTypeQualifiers
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.ClassDeclaredMemberIndex
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMethod
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter
import kotlin.reflect.jvm.internal.impl.load.java.structure.isObjectMethodInInterface
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.findValueForMostSpecificFqname
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.util.TypeRegistry
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed
import kotlinx.serialization.json.JsonElement
import alnera.ru.ctv.Billing.ui.BuySubscriptionFragment
import alnera.ru.ctv.Billing.ui.GeneratingSubscriptionQrFragment
import alnera.ru.ctv.Dialogs.qualityDialog.QualityDialogFragment
import alnera.ru.ctv.Menu.DynamicMenu.MenuView
import alnera.ru.ctv.Others.ChannelByNumberDialog.ChannelByNumberDialog
import alnera.ru.ctv.ui.fragments.channels.ChannelsListUiState
import alnera.ru.ctv.ui.fragments.viewmodels.ChannelListViewModel
import alnera.ru.ctv.ui.kit.sidebar.SidebarMenu
import alnera.ru.domain.collections.IndexedMap
import alnera.ru.domain.models.playlist.ChannelData
import alnera.ru.domain.utils.LogD
import valvovia.exceptions.SuppressionHelper
import valvovia.listeners.SubscriptionLaunchBlock
import valvovia.listeners.TabClickDispatcher
import okio.ForwardingFileSystem
import okio.Path
import ru.alnera.ads.ad.loaders.interstitianl.sdk.managers.child.ApplovinAdInterstitial
import ru.alnera.ads.ad.loaders.vpaid.VPaidLoader
import tv.alnera.vitrinaevents.rumAnalytics.RumAnalytics

/**
 * Shared one-argument lambda: [caseId] selects the body, [receiver] is the captured object.
 */
class SwitchLambda(
    @JvmField
    public val receiver: Any?,
    @JvmField
    public val caseId: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * The casts at the top of each branch are checked, so an argument of the wrong type fails
     * before any side effect. Cases with nothing to return yield Unit, and every id above 28 falls
     * into the final branch.
     */
    public override fun invoke(input: Any?): Any? = when (caseId) {
        0 -> {
            input as JsonElement
            with(receiver as JsonTagCollector) {
                // The element is stored under the collector's currentTag as it stands at the
                // moment of the call.
                this.putElement(currentTag, input)
            }
            Unit
        }
        1 -> {
            input as FqName
            with(receiver as NullabilityAnnotationStatesImpl) {
                // The value found for the most specific matching name in states is returned
                // unchanged as the lambda's result.
                input.findValueForMostSpecificFqname(this.states)
            }
        }
        2 -> {
            input as Boolean
            with(receiver as BuySubscriptionFragment) {
                LogD.d("subscription", "FragmentBuySubscription isSuccess == $input")
                // Only a true result rewires the next button, marks the subscription and resets
                // mobile priority. A false result just hides the loader below.
                if (input) {
                  if (binding != null) {
                        this.binding?.imageViewNext?.setOnClickListener(TabClickDispatcher(0))
                  }
                  this.viewModel?.hasSubscription = true
                  this.viewModel?.setMobilePriorityBeforeSub()
                  // setMobilePriorityBeforeSub runs first, so the fragment's own mobilePriority is
                  // the last value applied.
                  this.viewModel?.setMobilePriority(mobilePriority)
                }
                if (binding != null) {
                  this.binding?.progressBarLoader?.visibility = View.GONE
                }
                // The follow-up block is launched for both outcomes and only makes progress while
                // the fragment is at least resumed.
                this.lifecycleScope.launchWhenResumed(SubscriptionLaunchBlock(this, null))
            }
            Unit
        }
        3 -> {
            input as Boolean
            with(receiver as GeneratingSubscriptionQrFragment) {
                if (input) {
                    // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the entry named SubscriptionFragment
                    // is popped together with everything above it.
                    this.requireActivity().getSupportFragmentManager().popBackStack("SubscriptionFragment", 1)
                  } else {
                  // INVISIBLE rather than GONE keeps the container's space in the layout while the
                  // QR listeners are removed.
                  this.binding?.qrKodeContainer?.visibility = View.INVISIBLE
                  this.viewModel?.deleteQrListeners()
                }
            }
            Unit
        }
        4 -> {
            input as Path
            with(receiver as ForwardingFileSystem) {
                // Each path from the recursive listing goes through onPathResult, tagged with the
                // operation name, and the mapped path is returned.
                this.onPathResult(input, "listRecursively")
            }
        }
        5 -> {
            input as Variable
            with(receiver as ExpressionResolverImpl) {
                // toList takes a snapshot of the expression keys before iterating. A variable with
                // no dependent expressions does nothing.
                this.varToExpressions.get(input.name)?.toList()?.forEach { expressionKey ->
                    this.evaluationsCache.remove(expressionKey)
                    // The cached result is evicted before the observers run, so an observer that
                    // reads the expression gets a fresh evaluation.
                    this.expressionObservers.get(expressionKey)?.forEach { observer ->
                        observer()
                    }
                }
            }
            Unit
        }
        6 -> {
            input as String
            with(receiver as TypeRegistry<*, *>) {
                // The string is not read. Each call returns the counter's value from before the
                // increment, so successive calls give consecutive ids.
                this.idCounter.getAndIncrement()
            }
        }
        7 -> {
            input as ChannelsListUiState?
            with(receiver as ChannelListViewModel) {
                // postValue can be called off the main thread. If several states are posted before
                // the main thread runs, observers see only the last one.
                this._uiState.postValue(input)
            }
            Unit
        }
        8 -> {
            input as JavaAnnotation
            with(receiver as LazyJavaAnnotations) {
                // The annotation is mapped with this holder's context and its
                // areAnnotationsFreshlySupported flag.
                JavaAnnotationMapper.mapOrResolveJavaAnnotation(input, this.c, this.areAnnotationsFreshlySupported)
            }
        }
        9 -> {
            input as JavaTypeParameter
            with(receiver as LazyJavaTypeParameterResolver) {
                // A type parameter missing from the map yields null. Otherwise its local index is
                // shifted by typeParametersIndexOffset, so local index 1 with offset 2 becomes
                // index 3.
                this.typeParameters.get(input)?.let {
                  val index = it
                  LazyJavaTypeParameterDescriptor(c.child(this).copyWithNewDefaultTypeQualifiers(containingDeclaration.annotations), input, this.typeParametersIndexOffset + index, this.containingDeclaration)
                }
            }
        }
        // This case acts as a type filter: it is true when input is an instance of the captured
        // class and false for a null input.
        10 -> {
            (receiver as Class<*>).isInstance(input)
        }
        // This is a linear membership test over the captured array using equals.
        11 -> {
            (receiver as Array<*>).contains(input)
        }
        12 -> {
            // Non-null elements pass through unchanged. The first null stops the walk with an
            // exception whose message includes the sequence.
            if (input == null) {
                throw IllegalArgumentException("null element found in " + (receiver as Sequence<*>) + ".")
            }
            input
        }
        13 -> {
            // Any Number is accepted and truncated to an Int.
            val clickIndex = (input as Number).toInt()
            with(receiver as QualityDialogFragment) {
                // A position equal to list.size is sent as null. For example, with 3 entries,
                // positions 0 to 2 are sent as they are and 3 becomes null.
                this.requireActivity().getSupportFragmentManager().setFragmentResult(
                  "quality_request_key",
                  bundleOf("quality_click_position" to if (this.list.size != clickIndex) clickIndex else null)
                )

                // The dialog closes after the result has been published, whichever position was
                // chosen.
                this.dismiss()
            }
            Unit
        }
        14 -> {
            input as JavaMethod
            // A method is accepted only when memberFilter returns true for it and it is not an
            // Object method declared in an interface. The filter's result is cast to Boolean.
            with(receiver as ClassDeclaredMemberIndex) {
                (this.memberFilter.invoke(input) as Boolean && !input.isObjectMethodInInterface())
            }
        }
        15 -> {
            input as KotlinTypeRefiner
            with(receiver as LazyJavaClassDescriptor) {
                // Each call builds a new member scope. The fourth argument is true only when an
                // additionalSupertypeClassDescriptor exists, and the current unsubstituted scope
                // is passed along.
                LazyJavaClassMemberScope(c, this, this.jClass, this.additionalSupertypeClassDescriptor != null, this.getUnsubstitutedMemberScope())
            }
        }
        16 -> {
            input as Boolean
            with(receiver as SidebarMenu) {
                this.setKidsModeAvailable(input)
            }
            Unit
        }
        17 -> {
            input as Int
            with(receiver as MenuView) {
                // The Int is passed on as a View visibility value such as VISIBLE or GONE. A null
                // imageView is skipped.
                this.imageView?.setVisibility(input)
            }
            Unit
        }
        18 -> {
            input as Variable
            with(receiver as Variable) {
                // The incoming variable's value is copied into the captured variable.
                this.setValue(input)
            }
            Unit
        }
        19 -> {
            input as String
            with(receiver as DivVariableController) {
                // Every registered observer is called with the requested name, in the set's
                // iteration order.
                this.externalVariableRequestObservers.iterator().forEach { observer ->
                  observer(input)
                }
            }
            Unit
        }
        20 -> {
            input as Variable
            with(receiver as VariableControllerImpl) {
                this.notifyVariableChanged(input)
            }
            Unit
        }
        21 -> {
            val groupIndex = (input as Number).toInt()
            with(receiver as MatchGroupCollection) {
                // Returns the group at that index, or null when that group took no part in the
                // match.
                this.get(groupIndex)
            }
        }
        22 -> {
            input as AppLovinSdkConfiguration
            // The configuration is only cast, not read. Its arrival alone triggers load$loadNow on
            // the captured interstitial.
            ApplovinAdInterstitial.`load$loadNow`(receiver as ApplovinAdInterstitial)
            Unit
        }
        23 -> {
            // Any Number is accepted as milliseconds, so input 30000 sets heartbeatPeriodMsec to
            // 30000. The period is assigned before isInitialized is set.
            val heartbeatPeriod = (input as Number).toLong()
            with(receiver as RumAnalytics) {
                this.heartbeatPeriodMsec = heartbeatPeriod
                this.isInitialized = true
            }
            Unit
        }
        24 -> {
            input as CallableMemberDescriptor
            with(receiver as ValueParameterDescriptor) {
                // Picks the parameter type at this parameter's position in the given callable, so
                // index 0 gives the type of its first parameter. A callable with fewer parameters
                // throws IndexOutOfBoundsException.
                input.valueParameters[this.index].type
            }
        }
        25 -> {
            input as String
            with(receiver as VPaidLoader) {
                this.onLoadingStarted(input)
            }
            Unit
        }
        26 -> {
            // Mirrors the job's completion onto the underlying future. A null cause means normal
            // completion, and require then throws IllegalArgumentException unless the future is
            // already done.
            val cause = input as Throwable?
            with(receiver as JobListenableFuture<*>) {
                if (cause == null) {
                    require(this.underlying.isDone)
                } else if (cause is CancellationException) {
                    // Cancellation is passed on as cancel(true), which allows the running task to
                    // be interrupted.
                    this.underlying.cancel(true)
                } else {
                    // A wrapped cause is unwrapped one level, so a wrapper around an IOException
                    // fails the future with the IOException itself.
                    this.underlying.setException(cause.cause ?: cause)
                }
            }
            Unit
        }
        27 -> {
            input as KTypeProjection
            TypeReference.`access$asString`(receiver as TypeReference, input)
        }
        28 -> {
            // The generic cast is unchecked. Only the IndexedMap type itself is verified at
            // runtime.
            val channels = input as IndexedMap<String, ChannelData>
            with(receiver as ChannelByNumberDialog) {
                // In favorite mode only channels with fav set are kept. LinkedHashMap keeps them
                // in the original key order.
                if (this.isFavorite) {
                    val favorites = LinkedHashMap<String, ChannelData>()
                    for ((key, channel) in channels) {
                        if (channel.fav) {
                            favorites[key] = channel
                        }
                    }
                    this.channelList = IndexedMap(favorites)
                } else {
                    this.channelList = channels
                }
                // The adapter is refreshed only after channelList has been replaced, and the
                // not-found text is updated afterward to match it.
                this.adapter.setChannelByNumberList(this.filterChannelList())
                this.updateNotFoundTextView()
            }
            Unit
        }
        else -> {
            // Cancels every channel; the first failure is rethrown with later ones suppressed.
            val cause = input as Throwable?
            with(receiver as Array<out ReceiveChannel<*>>) {
                var failure: Throwable? = null
                for (channel in this) {
                    try {
                        // A throw from one channel does not stop the loop, so later channels are
                        // still cancelled with the same cause.
                        channel.cancelConsumed(cause)
                    } catch (e: Throwable) {
                        if (failure == null) failure = e else SuppressionHelper.addSuppressed(failure, e)
                    }
                }
                // When no channel threw, the branch finishes normally and returns Unit.
                if (failure != null) {
                    throw failure
                }
            }
            Unit
        }
    }
}
