// Stand-in for the Kotlin extension of androidx.lifecycle.LiveDataReactiveStreams
// (lifecycle-reactivestreams, not served): a Publisher as LiveData, through fromPublisher.
@file:JvmName("LiveDataReactiveStreamsKt")

package androidx.lifecycle

import org.reactivestreams.Publisher

fun <T> Publisher<T>.toLiveData(): LiveData<T> = LiveDataReactiveStreams.fromPublisher(this)
