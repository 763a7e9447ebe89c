/*
 * Acts as a no-argument function whose body is chosen by an integer fixed at construction and
 * which works on one captured receiver. Each call of invoke casts that receiver to the type its
 * branch expects. Branches that compute something return it at once. Branches 0, 1, 8, 16, 17 and
 * 20 only cause side effects and fall through to return Unit. The bodies range from channel
 * opening and ad URL requests to annotation-to-map conversion, template hash grouping, UTC
 * calendars and reflection lookups.
 */
package valvovia.dispatch3

import android.content.res.Resources

import androidx.activity.result.ActivityResultCallerLauncher
import androidx.activity.result.`ActivityResultCallerLauncher$resultContract$2$1`
import androidx.lifecycle.CoroutineLiveData
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.savedStateHandlesVM

import com.yandex.div.core.resources.ContextThemeWrapperWithResourceCache
import com.yandex.div.core.resources.PrimitiveResourceCache
import com.yandex.div.core.timer.Ticker
import com.yandex.div.evaluable.types.DateTime
import com.yandex.div.state.db.DivStateDaoImpl
import com.yandex.div.storage.DivStorageComponent
import com.yandex.div.storage.templates.TemplateHashIds
import com.yandex.div.storage.templates.TemplatesContainer
import com.yandex.yatagan.Lazy

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Calendar

import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.KClassImpl
import kotlin.reflect.jvm.internal.KPackageImpl
import kotlin.reflect.jvm.internal.KProperty0Impl
import kotlin.reflect.jvm.internal.KProperty1Impl
import kotlin.reflect.jvm.internal.KProperty2Impl
import kotlin.reflect.jvm.internal.KPropertyImpl
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KTypeParameterImpl
import kotlin.reflect.jvm.internal.e0
import kotlin.reflect.jvm.internal.impl.load.java.Jsr305Settings
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationTargetMapper
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaRetentionAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaTargetAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.JvmPackageScope
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaArrayAnnotationArgument
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaEnumValueAnnotationArgument
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.util.collectionUtils.listOfNonEmptyScopes
import kotlin.time.AbstractLongTimeSource

import alnera.ru.common.usecases.billing.BuySubUseCase
import alnera.ru.ctv.ui.fragments.epg.views.channels.EpgChannelsViewHolder

import valvovia.renderer.RendererOptionsLambda
import valvovia.templates.TemplateHashId
import valvovia.templates.TemplateHashTable

import okio.internal.ResourceFileSystem

import tv.alnera.hbb.utils.UrlGenerator
import tv.alnera.hbb.vast.VastScanner

/**
 * No-argument function that runs the body selected by [dispatchType] on the captured [receiver].
 */
class DispatchingLambda(
    @JvmField
    val receiver: Any?,
    @JvmField
    val dispatchType: Int
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * The receiver must already have the type its branch casts to, or the cast throws
     * ClassCastException; any type not listed from 0 to 28 is handled by the final branch.
     */
    override fun invoke(): Any? {
        when (dispatchType) {
            0 -> {
                val holder = receiver as EpgChannelsViewHolder
                val info = holder.channel
                // With no channel bound to the holder, the call does nothing.
                if (info != null) {
                    holder.openChannel.invoke(info)
                }
            }
            1 -> {
                val scanner = receiver as VastScanner
                // Take the URL from the delegate when one is set, otherwise keep the current one
                val url = if (scanner.urlDelegate == null) {
                    scanner.tvisUrl
                } else {
                    scanner.urlDelegate!!.invoke(Unit)
                }
                scanner.tvisUrl = url
                // The request URL is built from the stored idfa and context, the current tvisUrl
                // and the listener's getFts() value.
                scanner.request(UrlGenerator(scanner.idfa, scanner.context).getUrl(scanner.tvisUrl, scanner.scannerListener.getFts()), false, scanner.isTvis)
            }
            2 -> {
                val settings = receiver as Jsr305Settings
                // Builds the list from the global level, the optional migration level and each
                // user-defined annotation entry. For example, global G, migration M and one entry
                // K→V give [G, "under-migration:M", "@K:V"]; with no migration level that item is
                // omitted.
                val list = buildList<String> {
                    add(settings.globalLevel.description)
                    val migrationLevel = settings.migrationLevel
                    if (migrationLevel != null) {
                        add("under-migration:" + migrationLevel.description)
                    }
                    for ((key, value) in settings.userDefinedLevelForSpecificAnnotation) {
                        add("@" + key + ":" + value.description)
                    }
                }
                return list.toTypedArray()
            }
            3 -> {
                // A retention argument that maps to null gives an empty map rather than null, so
                // callers always receive a map.
                val value = JavaAnnotationTargetMapper.mapJavaRetentionArgument((receiver as JavaRetentionAnnotationDescriptor).firstArgument)
                val map = if (value != null) {
                    mapOf(JavaAnnotationMapper.RETENTION_ANNOTATION_VALUE to value)
                } else {
                    null
                }
                return map ?: emptyMap()
            }
            4 -> {
                val descriptor = receiver as JavaTargetAnnotationDescriptor
                val firstArgument = descriptor.firstArgument
                // The target argument may be an array or a single enum value; the single value is
                // wrapped in a one-element list so both cases share one mapping call, and any
                // other argument kind gives an empty map.
                val value = if (firstArgument is JavaArrayAnnotationArgument) {
                    JavaAnnotationTargetMapper.mapJavaTargetArguments(firstArgument.elements)
                } else if (firstArgument is JavaEnumValueAnnotationArgument) {
                    JavaAnnotationTargetMapper.mapJavaTargetArguments(listOf(firstArgument))
                } else {
                    null
                }
                val map = if (value != null) {
                    mapOf(JavaAnnotationMapper.TARGET_ANNOTATION_ALLOWED_TARGETS to value)
                } else {
                    null
                }
                return map ?: emptyMap()
            }
            5 -> {
                val fileSystem = receiver as ResourceFileSystem
                // Roots are derived from the file system's own class loader on each call.
                return fileSystem.toClasspathRoots(fileSystem.classLoader)
            }
            // The lazy holder is read on each call, and the storage component's raw JSON
            // repository is returned.
            6 -> return ((receiver as Lazy<*>).get() as DivStorageComponent).rawJsonRepository
            // Identity body: the captured value is returned as is.
            7 -> return receiver
            // Removes every row of div_card_states. The statement runs directly, with no cursor
            // left open.
            8 -> (receiver as DivStateDaoImpl).writableDatabase.execSQL("DELETE FROM div_card_states")
            9 -> {
                val scope = receiver as JvmPackageScope
                // One part scope is requested per binary class; nulls are skipped, and
                // listOfNonEmptyScopes then keeps only the non-empty scopes.
                val binaryClasses = scope.packageFragment.binaryClasses.values
                val list = ArrayList<MemberScope>()
                for (binaryClass in binaryClasses) {
                    val partScope = scope.c.components.deserializedDescriptorResolver
                        .createKotlinPackagePartScope(scope.packageFragment, binaryClass)
                    if (partScope != null) {
                        list.add(partScope)
                    }
                }
                return listOfNonEmptyScopes(list).toTypedArray()
            }
            // A fresh character iterator is returned each call, so iteration starts at index 0
            // every time.
            10 -> return (receiver as CharSequence).iterator()
            11 -> return `ActivityResultCallerLauncher$resultContract$2$1`(receiver as ActivityResultCallerLauncher<*, *>)
            // Each call takes a new reading from the time source.
            12 -> return (receiver as AbstractLongTimeSource).read()
            13 -> {
                // A UTC calendar is used so its fields reflect the timestamp itself, not the
                // device's time zone.
                val calendar = Calendar.getInstance(DateTime.utcTimezone)
                calendar.timeInMillis = (receiver as DateTime).timestampMillis
                return calendar
            }
            14 -> {
                // Groups template ids by their hash
                val table = receiver as TemplateHashTable
                // The map is sized up front to the number of templates, its worst case when every
                // hash is distinct.
                val size = table.templateHashes.size
                val map = HashMap<String, TemplateHashId>(size)
                for (entry in table.templateHashes.entries) {
                    val key = entry.key as String
                    val value = entry.value as String
                    // Example: entries a→h1, b→h1, c→h2 give h1 → Single(a) then Collection[a, b],
                    // and h2 → Single(c). The order of ids follows the source map's iteration
                    // order.
                    var hashIds = map[value]
                    if (hashIds == null) {
                        hashIds = TemplateHashIds.Single(key)
                    } else if (hashIds is TemplateHashIds.Single) {
                        hashIds = TemplateHashIds.Collection(mutableListOf(hashIds.id, key))
                    } else {
                        if (hashIds !is TemplateHashIds.Collection) {
                            // Guards against a TemplateHashIds kind other than Single or
                            // Collection.
                            throw NoWhenBranchMatchedException()
                        }
                        hashIds.ids.add(key)
                    }
                    // The write-back is needed because a Single is replaced by a new object; a
                    // Collection is changed in place and stored again under the same key.
                    map[value] = hashIds
                }
                return map
            }
            15 -> {
                // If MD5 is not available, the failure is sent to the container's error logger and
                // null is returned, so callers must handle a null digest.
                val digest = try {
                    MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    (receiver as TemplatesContainer).errorLogger
                        .logError(IllegalStateException("Storage cannot work with templates!", e))
                    null
                }
                return digest
            }
            // Forces a playlist load through the repository's old-cache path; nothing is returned.
            16 -> (receiver as BuySubUseCase).playlistRepository.forcedLoadPlaylistWithOldCache()
            // Clears the live data's block runner reference.
            17 -> (receiver as CoroutineLiveData<*>).blockRunner = null
            18 -> return (receiver as ViewModelStoreOwner).savedStateHandlesVM
            19 -> {
                // The cache is built over the wrapper's underlying resources, read through the
                // synthetic accessor.
                val resources: Resources = ContextThemeWrapperWithResourceCache.`_access$getResources$s_1739749959`(receiver as ContextThemeWrapperWithResourceCache)
                return PrimitiveResourceCache(resources)
            }
            20 -> (receiver as Ticker).coercedTick()
            21 -> return ((receiver as KClass<*>) as KClassImpl<*>).jClass
            22 -> {
                // A renderer copy is produced with RendererOptionsLambda applied to its options;
                // the receiver renderer is not returned.
                val renderer = (receiver as DescriptorRendererImpl).withOptions(RendererOptionsLambda.INSTANCE)
                return renderer as DescriptorRendererImpl
            }
            23 -> return e0(receiver as KPackageImpl)
            24 -> {
                val property: KPropertyImpl<*> = receiver as KProperty0Impl<*>
                // The delegate is computed from the property's delegate source, with both receiver
                // arguments passed as null.
                return property.getDelegateImpl(property.computeDelegateSource(), null, null)
            }
            25 -> return (receiver as KProperty1Impl<*, *>).computeDelegateSource()
            26 -> return (receiver as KProperty2Impl<*, *, *>).computeDelegateSource()
            27 -> {
                val property = receiver as KPropertyImpl<*>
                // The descriptor is looked up in the property's container by name and signature
                // together.
                return property.container.findPropertyDescriptor(property.name, property.signature)
            }
            28 -> {
                val upperBounds = (receiver as KTypeParameterImpl).descriptor.upperBounds
                // Each upper bound is wrapped in KTypeImpl, keeping the declared order.
                return upperBounds.map { KTypeImpl(it) }
            }
            else -> return (receiver as TypeProjection).type
        }
        // Reached only by the side-effect branches, which have no value to return.
        return Unit
    }
}
