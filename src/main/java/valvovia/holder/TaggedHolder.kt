/*
 * Wraps one object in value and implements many unrelated callback interfaces, each of which casts
 * value to the type it expects, so an instance only works for the interfaces that match the object
 * it was built with. The int constructor picks a container by tag: a Stack for balance, an
 * ArrayList for line collection, an ArrayDeque buffer pool, a SizedCache, or a CountDownLatch for
 * any other tag. The other constructors take a given object or a content provider client. Calling
 * a method whose expected type differs from what value holds fails with ClassCastException. All
 * state goes through the one field: acquire and recycle share the deque and its lock, and balance
 * pushes and pops the same stack across its recursive calls.
 */
package valvovia.holder

import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.CancellationSignal
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media2.exoplayer.external.BasePlayer
import androidx.media2.exoplayer.external.PlaybackParameters
import androidx.media2.exoplayer.external.Player
import androidx.media2.exoplayer.external.drm.DefaultDrmSessionEventListener
import androidx.media2.exoplayer.external.drm.DefaultDrmSessionManager
import androidx.media2.exoplayer.external.util.EventDispatcher
import androidx.room.EmptyResultSetException

import com.google.android.datatransport.runtime.ExecutionModule_ExecutorFactory
import com.google.android.datatransport.runtime.TransportRuntime_Factory
import com.google.android.datatransport.runtime.backends.CreationContextFactory_Factory
import com.google.android.datatransport.runtime.backends.MetadataBackendRegistry_Factory
import com.google.android.datatransport.runtime.dagger.internal.DoubleCheck
import com.google.android.datatransport.runtime.dagger.internal.InstanceFactory
import com.google.android.datatransport.runtime.dagger.internal.Preconditions
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler_Factory
import com.google.android.datatransport.runtime.scheduling.Scheduler
import com.google.android.datatransport.runtime.scheduling.SchedulingConfigModule_ConfigFactory
import com.google.android.datatransport.runtime.scheduling.SchedulingModule_WorkSchedulerFactory
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader_Factory
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_DbNameFactory
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_PackageNameFactory
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore_Factory
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.common.collect.Lists
import com.google.common.io.LineProcessor
import com.journeyapps.barcodescanner.CameraPreview
import com.journeyapps.barcodescanner.RotationCallback
import com.unity3d.scar.adapter.common.scarads.IScarLoadListener
import com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAdListener

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Function

import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.Optional
import java.util.Stack
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Future

import javax.inject.Provider

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty1
import kotlin.reflect.full.KClasses
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString
import kotlin.reflect.jvm.internal.impl.protobuf.RopeByteString
import kotlin.reflect.jvm.internal.impl.utils.DFS

import java.lang.ref.WeakReference

import alnera.ru.ctv.Billing.mvvm.Billing
import alnera.ru.ctv.Billing.mvvm.data.DataPurchase
import alnera.ru.ctv.Billing.mvvm.data.LiveDataPurchase
import alnera.ru.ctv.Billing.mvvm.model.BillingModel
import alnera.ru.ctv.VideoPlayer.Fragments.VideoFragment
import alnera.ru.ctv.VideoPlayer.Players.Subtitles.SubtitlesManagerInterface
import alnera.ru.domain.utils.LogD
import alnera.ru.domain.utils.SingleEvent

import nsk.ads.sdk.library.adsmanagment.data.vast.IEasyVideoPlayerStateListener
import nsk.ads.sdk.library.adsmanagment.data.vast.VastView
import nsk.ads.sdk.library.common.logs.NLog

import valvovia.g20.BillingState
import valvovia.buffer.ReusableBuffer
import valvovia.cache.SizedCache
import valvovia.callback.Callback2
import valvovia.dispatch.Dispatcher
import valvovia.display.DisplayListener
import valvovia.handler.Handler2
import valvovia.listener.Listener
import valvovia.notifier.Notifier
import valvovia.observer.Observer2
import valvovia.playlist.PlaylistLoadTask
import valvovia.runnables.TaggedRunnable
import valvovia.text.StringFormatter

import okhttp3.ResponseBody

import retrofit2.Converter

import tv.alnera.androidbillingmodule.interfaces.listeners.RequestInventoryListener
import tv.alnera.androidbillingmodule.interfaces.listeners.RequestPurchasesListener
import tv.alnera.androidbillingmodule.service.EnumPaymentService

/**
 * Shared callback holder: [tag] selects the use, [value] holds the object that use works on.
 */
class TaggedHolder(@JvmField val tag: Int, bool: Boolean) :
    Callback2,
    IScarLoadListener,
    RotationCallback,
    OnUserEarnedRewardListener,
    Listener,
    OnSuccessListener<Any?>,
    OnFailureListener,
    OnCanceledListener,
    Observer2,
    Handler2,
    DFS.Neighbors<Any?>,
    SubtitlesManagerInterface,
    SingleOnSubscribe<Any?>,
    ReadWriteProperty<Any?, Any?>,
    LineProcessor<ArrayList<String>>,
    BasePlayer.ListenerInvocation,
    IEasyVideoPlayerStateListener,
    EventDispatcher.Event<Any?>,
    Notifier,
    OnApplyWindowInsetsListener,
    Dispatcher,
    RequestPurchasesListener,
    RequestInventoryListener,
    Converter<ResponseBody, Any>,
    BiConsumer<Any?, Any?> {

    /**
     * The one object every interface method works on; it is untyped, so each method casts it and a
     * mismatch shows up only at call time. After setValue it holds a WeakReference rather than the
     * object itself.
     */
    @JvmField
    var value: Any? = null

    /**
     * Uses tag 25 and stores an unstable provider client for uri; Android returns null when no
     * provider matches, and query and close both handle that null.
     */
    constructor(context: Context, uri: Uri) : this(25, true) {
        this.value = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    /**
     * Stores the given object as is under the caller's tag; the tag is not checked against the
     * object's type.
     */
    constructor(value: Any?, tag: Int) : this(tag, true) {
        this.value = value
    }

    /**
     * Known tags get a fresh container; every other tag gets a CountDownLatch of count 1, which
     * the first onSuccess, onFailure or onCanceled call releases.
     */
    constructor(tag: Int) : this(tag, true) {
        value = when (tag) {
            10 -> Stack<ByteString>()
            17 -> Lists.newArrayList<Any?>()
            23 -> ArrayDeque<ReusableBuffer>()
            20 -> SizedCache(5, 3)
            else -> CountDownLatch(1)
        }
    }

    override fun getAnimation(context: Context): Animation {
        return value as Animation
    }

    override fun isCancelled(): Boolean {
        // Reports the stored Future's own cancellation flag, which cancel below sets.
        return (value as Future<*>).isCancelled
    }

    override fun onAdLoaded() {
    }

    /**
     * Success, failure and cancellation each count the latch down, so a thread waiting on it wakes
     * on any outcome; with count 1, the first outcome releases it and later countDown calls have
     * no effect.
     */
    override fun onFailure(e: Exception) {
        (value as CountDownLatch).countDown()
    }

    override fun onSuccess(result: Any?) {
        (value as CountDownLatch).countDown()
    }

    /**
     * Hands out a pooled buffer, or a new one when the pool is empty, so callers never get null;
     * it locks the deque itself, the same monitor recycle uses.
     */
    fun acquire(): ReusableBuffer {
        return synchronized(value as ArrayDeque<ReusableBuffer>) {
            (value as ArrayDeque<ReusableBuffer>).poll() ?: ReusableBuffer()
        }
    }

    // Keeps at most 10 pooled buffers.
    fun recycle(buffer: ReusableBuffer) {
        synchronized(value as ArrayDeque<ReusableBuffer>) {
            with(value as ArrayDeque<ReusableBuffer>) {
                // A full pool drops the returned buffer instead of growing, and the garbage
                // collector reclaims it.
                if (size < 10) offer(buffer)
            }
        }
    }

    /**
     * Collects into a map: t1 is the map, value is the key function, and t2 is stored under the
     * key derived from it; a duplicate key replaces the earlier entry.
     */
    override fun accept(t1: Any?, t2: Any?) {
        with(t1 as MutableMap<Any?, Any?>) {
            put((value as Function<Any?, Any?>).apply(t2), t2)
        }
    }

    /**
     * Releases the client taken in the Uri constructor; the safe call skips a null client.
     */
    override fun close() {
        (value as ContentProviderClient?)?.release()
    }

    /**
     * Delegates to the stored converter and wraps the result, so a null conversion becomes
     * Optional.empty instead of null.
     */
    override fun convert(body: ResponseBody): Any? {
        return Optional.ofNullable((value as Converter<ResponseBody, Any>).convert(body))
    }

    override fun unregister() {
    }

    /**
     * Passing false lets a task that is already running finish; only a task that has not started
     * is stopped.
     */
    override fun cancel() {
        (value as Future<*>).cancel(false)
    }

    /**
     * All padding and size getters read the button's collapsed values, so start and end padding
     * are equal and width equals height.
     */
    override fun getPaddingStart(): Int {
        return (value as ExtendedFloatingActionButton).collapsedPadding
    }

    override fun getLayoutParams(): ViewGroup.LayoutParams {
        val fab: ExtendedFloatingActionButton = value as ExtendedFloatingActionButton
        // Builds a new square layout of the collapsed size on every call.
        return ViewGroup.LayoutParams(fab.collapsedSize, fab.collapsedSize)
    }

    override fun getPaddingEnd(): Int {
        return (value as ExtendedFloatingActionButton).collapsedPadding
    }

    override fun getHeight(): Int {
        return (value as ExtendedFloatingActionButton).collapsedSize
    }

    override fun getWidth(): Int {
        return (value as ExtendedFloatingActionButton).collapsedSize
    }

    override fun onCanceled() {
        (value as CountDownLatch).countDown()
    }

    /**
     * Returns null when no client was acquired or the provider call throws RemoteException. The
     * selection is fixed with one placeholder, so selectionArgs must supply its single value, and
     * the sort order is left null.
     */
    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selectionArgs: Array<String>?,
        cancellationSignal: CancellationSignal?
    ): Cursor? {
        if ((value as ContentProviderClient?) == null) return null
        return try {
            (value as ContentProviderClient?)!!.query(
                uri,
                projection,
                "query = ?",
                selectionArgs,
                null,
                cancellationSignal
            )
        } catch (e: RemoteException) {
            // Logs and swallows the remote failure, so callers see the same null as for a missing
            // client.
            Log.w(
                "FontsProvider",
                "Unable to query the content provider",
                e
            )
            null
        }
    }

    override fun notifyDisplayChanged(displayListener: DisplayListener) {
        // Reads the current default display from the stored WindowManager on every call and passes
        // it to the listener.
        displayListener.onDefaultDisplayChanged((value as WindowManager).defaultDisplay)
    }

    override fun sendTo(listener: Any?) {
        // Every dispatch hands the same stored exception to whichever listener the dispatcher
        // passes in, through a static helper on DefaultDrmSessionManager.
        DefaultDrmSessionManager.`_lambda$acquireSession$0$DefaultDrmSessionManager`(
            value as DefaultDrmSessionManager.MissingSchemeDataException,
            listener as DefaultDrmSessionEventListener?
        )
    }

    override fun invokeListener(listener: Player.EventListener) {
        // Sends the same stored playback parameters to the listener it is invoked with.
        listener.onPlaybackParametersChanged(value as PlaybackParameters)
    }

    override fun onApplyWindowInsets(t: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Ignores the view and lets the stored AppBarLayout handle the insets; whatever it returns
        // is what the insets chain receives.
        return (value as AppBarLayout).onWindowInsetChanged(insets)
    }

    override fun subscribe(emitter: SingleEmitter<Any?>) {
        try {
            // Runs the callable at subscription and emits its result. Only EmptyResultSetException
            // goes to tryOnError, which does not raise it globally if the subscriber already
            // disposed; other exceptions leave subscribe for RxJava to handle.
            emitter.onSuccess((value as Callable<Any>).call())
        } catch (e: EmptyResultSetException) {
            emitter.tryOnError(e)
        }
    }

    /**
     * Appends every line and always returns true, so Guava reads to the end of input; getResult
     * then returns the same list, not a copy.
     */
    override fun processLine(line: String): Boolean {
        (value as ArrayList<String>).add(line)
        return true
    }

    override fun getResult(): ArrayList<String> {
        return (value as ArrayList<String>)
    }

    override fun onSubtitlesAvailable() {
        // The two availability callbacks refresh only when the fragment's subtitle view exists,
        // while the two user toggle callbacks below refresh unconditionally.
        if (VideoFragment.getCvSubtitles(value as VideoFragment) != null)
            VideoFragment.refreshSubtitles(value as VideoFragment)
    }

    override fun onSubtitlesUnavailable() {
        if (VideoFragment.getCvSubtitles(value as VideoFragment) != null)
            VideoFragment.refreshSubtitles(value as VideoFragment)
    }

    override fun onUserTurnOffSubtitles() {
        VideoFragment.refreshSubtitles(value as VideoFragment)
    }

    override fun onUserTurnOnSubtitles() {
        VideoFragment.refreshSubtitles(value as VideoFragment)
    }

    override fun onErrorRequestPurchases(message: String?) {
        // A message containing the text "error" is replaced by Billing.BILLING_UNAVAILABLE; any
        // other message, including null, is posted as given, and the event is posted before the
        // log line.
        Billing.getErrorEvent((value as BillingState).billing as Billing).postValue(SingleEvent(if (message != null && message.contains("error")) Billing.BILLING_UNAVAILABLE else message))
        LogD.d("subscription", "onErrorRequestPurchases " + message)
    }

    override fun onSuccessRequestPurchases(purchases: Map<*, *>?) {
        // Takes the billing object, payment service and callback from the stored BillingState and
        // passes them, with the purchases and this holder, to a playlist load task run by the
        // billing model.
        val billingClient = (value as BillingState).billing as Billing
        val model: BillingModel = Billing.getBillingModel(billingClient)
        val paymentService = (value as BillingState).paymentService as EnumPaymentService
        val callback = (value as BillingState).callback as Function1<*, *>
        model.updateConfigAndDownloadPlaylist(PlaylistLoadTask(5, this, paymentService, purchases, callback))
    }

    override fun onSuccessRequestInventory(skuDetailsList: Map<*, *>?) {
        // Inventory success and error both post a DataPurchase to the same LiveData, one built
        // from the details map and one from the message, so a single observer receives both
        // outcomes.
        val purchase = DataPurchase(skuDetailsList)
        (value as LiveDataPurchase).postValue(purchase)
    }

    override fun onErrorRequestInventory(message: String?) {
        val purchase = DataPurchase(message)
        (value as LiveDataPurchase).postValue(purchase)
    }

    override fun onPlayerCompleted() {
        // Logs first, then notifies the listener only when both a listener and a current media are
        // set; the event carries the creative id and that media's URL.
        NLog.printAdsLog("### VastView Got message about 'onPlayerCompleted', " + VastView.getCreativeId(value as VastView))
        if (VastView.getVastViewListener(value as VastView) != null && VastView.getCurrentMedia(value as VastView) != null) {
            (VastView.getVastViewListener(value as VastView)).vastViewOnCreativeCompleted(
                VastView.getCreativeId(
                    value as VastView
                ),
                VastView.getCurrentMedia(
                    value as VastView
                ).url
            )
        }
    }

    override fun onMediaPlayerPrepared() {
        // Same guard as onPlayerCompleted, but it reports a loaded creative instead of a completed
        // one.
        NLog.printAdsLog("### VastView Got message about 'onMediaPlayerPrepared', " + VastView.getCreativeId(value as VastView))
        if (VastView.getVastViewListener(value as VastView) != null && VastView.getCurrentMedia(value as VastView) != null) {
            (VastView.getVastViewListener(value as VastView)).vastViewOnCreativeLoaded(
                VastView.getCreativeId(
                    value as VastView
                ),
                VastView.getCurrentMedia(
                    value as VastView
                ).url
            )
        }
    }

    /**
     * Ignores the reward item and only tells the wrapped ad listener that a reward was earned.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        (value as ScarRewardedAdListener)._adListenerWrapper.onUserEarnedReward()
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        // The read side of the delegate returns null when nothing was set or the referent has been
        // collected.
        return (value as WeakReference<*>?)?.get()
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // The parameter shadows the field, hence this.value; the object is held only weakly, so it
        // can disappear between setValue and getValue.
        this.value = if (value != null) WeakReference<Any>(value) else null
    }

    /**
     * Each rotation change posts a tagged runnable to the preview's state handler with a 250 ms
     * delay; several quick changes post several runnables, and none replaces another.
     */
    override fun onRotationChanged(rotation: Int) {
        (value as CameraPreview).stateHandler.postDelayed(TaggedRunnable(this, 16), 250L)
    }

    override fun onIndexChanged(position: Int) {
    }

    override fun onStateChanged(state: Int) {
    }

    override fun onScrolled(index: Int, value: Float) {
    }

    override fun getNeighbors(node: Any?): Iterable<Any?> {
        // Delegates to a KClasses lambda accessor with the stored property; node must be a KClass,
        // or the cast fails.
        return KClasses.`accessor$KClasses$lambda1`(value as KProperty1<*, *>, node as KClass<*>)
    }

    // Wires the transport runtime providers around the stored application context.
    fun build(): TransportRuntimeComponentImpl {
        // Fails with the builder-requirement error when no context was stored, before any provider
        // is created.
        Preconditions.checkBuilderRequirement(value as Context?, Context::class.java)
        val context = value as Context
        val component = TransportRuntimeComponentImpl()
        // DoubleCheck wraps the providers that must give one shared instance (executor, backend
        // registry, package name, event store, runtime); the plain factories build a new object on
        // each get.
        component.executorProvider = DoubleCheck.provider(ExecutionModule_ExecutorFactory.create())
        component.applicationContextFactory = InstanceFactory.create(context)
        val creationContextFactory = CreationContextFactory_Factory.create(
            component.applicationContextFactory,
            TimeModule_EventClockFactory.create(),
            TimeModule_UptimeClockFactory.create()
        )
        component.backendRegistryProvider = DoubleCheck.provider(
            MetadataBackendRegistry_Factory.create(component.applicationContextFactory, creationContextFactory)
        )
        // Although the schema manager factory is unscoped, it is reached only through the event
        // store below, which is created once.
        component.schemaManagerProvider = SchemaManager_Factory.create(
            component.applicationContextFactory,
            EventStoreModule_DbNameFactory.create(),
            EventStoreModule_SchemaVersionFactory.create()
        )
        component.packageNameProvider = DoubleCheck.provider(
            EventStoreModule_PackageNameFactory.create(component.applicationContextFactory)
        )
        // This single event store provider is passed into several later factories, so all of them
        // share one store.
        component.eventStoreProvider = DoubleCheck.provider(
            SQLiteEventStore_Factory.create(
                TimeModule_EventClockFactory.create(),
                TimeModule_UptimeClockFactory.create(),
                EventStoreModule_StoreConfigFactory.create(),
                component.schemaManagerProvider,
                component.packageNameProvider
            )
        )
        val configFactory = SchedulingConfigModule_ConfigFactory.create(TimeModule_EventClockFactory.create())
        val workSchedulerFactory = SchedulingModule_WorkSchedulerFactory.create(
            component.applicationContextFactory,
            component.eventStoreProvider,
            configFactory,
            TimeModule_UptimeClockFactory.create()
        )
        // The component field and the local factory are the same object, so the default scheduler
        // and the uploader use the same work scheduler source.
        component.workSchedulerProvider = workSchedulerFactory
        // The same event store provider fills two parameters here, and three in the uploader, so
        // each of them gets the one singleton store.
        component.defaultSchedulerProvider = DefaultScheduler_Factory.create(
            component.executorProvider,
            component.backendRegistryProvider,
            workSchedulerFactory,
            component.eventStoreProvider,
            component.eventStoreProvider
        )
        component.uploaderProvider = Uploader_Factory.create(
            component.applicationContextFactory,
            component.backendRegistryProvider,
            component.eventStoreProvider,
            component.workSchedulerProvider,
            component.executorProvider,
            component.eventStoreProvider,
            TimeModule_EventClockFactory.create(),
            TimeModule_UptimeClockFactory.create(),
            component.eventStoreProvider
        )
        component.workInitializerProvider = WorkInitializer_Factory.create(
            component.executorProvider,
            component.eventStoreProvider,
            component.workSchedulerProvider,
            component.eventStoreProvider
        )
        // The cast narrows the default scheduler provider to the Scheduler type the runtime
        // factory asks for; the runtime itself is created once per component.
        component.transportRuntimeProvider = DoubleCheck.provider(
            TransportRuntime_Factory.create(
                TimeModule_EventClockFactory.create(),
                TimeModule_UptimeClockFactory.create(),
                component.defaultSchedulerProvider as Provider<Scheduler>,
                component.uploaderProvider,
                component.workInitializerProvider
            )
        )
        return component
    }

    // Pushes the leaves of a rope onto the stack, merging short neighbours so the result stays balanced.
    fun balance(string: ByteString) {
        // A balanced piece is treated as a leaf and may merge with the stack. An unbalanced rope
        // is split into its halves, which are handled recursively.
        if (string.isBalanced()) {
            val size = string.size()
            val minLengths = RopeByteString.minLengthByLength
            // Finds the largest table entry not above size: a miss returns minus the insertion
            // point minus one, and the two steps turn that into insertion point minus one. For
            // example, a return of -5 becomes -4 and then 3, while an exact hit keeps its index.
            var index = Arrays.binarySearch(minLengths, size)
            if (index < 0) {
                index++
                index = -index - 1
            }
            // Pieces are merged only when the top of the stack is shorter than the next threshold;
            // otherwise the new string is pushed as is.
            val nextMinLength = minLengths[index + 1]
            val stack = value as Stack<ByteString>
            if (!stack.isEmpty() && stack.peek().size() < nextMinLength) {
                val minLength = minLengths[index]
                var left = stack.pop()
                // Keeps joining deeper pieces shorter than the current bucket's length; each
                // popped piece goes on the left, because it lies earlier in byte order.
                while (!stack.isEmpty() && stack.peek().size() < minLength) {
                    val next = stack.pop()
                    left = RopeByteString(next, left)
                }
                // The accumulated left part goes before the new string, which keeps the bytes in
                // their original order.
                var rope = RopeByteString(left, string)
                while (!stack.isEmpty()) {
                    val lengths = RopeByteString.minLengthByLength
                    // Recomputes the bucket for the grown rope; the extra increment compares
                    // against the following threshold, and merging stops at the first stack piece
                    // at least that long.
                    var ropeIndex = Arrays.binarySearch(lengths, rope.totalLength)
                    if (ropeIndex < 0) {
                        ropeIndex++
                        ropeIndex = -ropeIndex - 1
                    }
                    ropeIndex++
                    val limit = lengths[ropeIndex]
                    if (stack.peek().size() >= limit) {
                        break
                    }
                    val next = stack.pop()
                    rope = RopeByteString(next, rope)
                }
                // The merged rope replaces all the pieces it absorbed as one stack entry.
                stack.push(rope)
                return
            }
            stack.push(string)
        } else {
            if (string !is RopeByteString) {
                // A ByteString that is neither balanced nor a rope cannot be split, so it is
                // rejected; the builder is sized from the class name plus a fixed allowance for
                // the message text.
                val className = string.javaClass.toString()
                val capacity = className.length + 49
                val message = StringFormatter.concat(
                    StringBuilder(capacity),
                    "Has a new type of ByteString been created? Found ",
                    className
                )
                throw IllegalArgumentException(message)
            }
            // Recursing into the left half before the right keeps byte order: every piece from the
            // left half is on the stack before any piece from the right.
            balance(string.left)
            balance(string.right)
        }
    }

}
