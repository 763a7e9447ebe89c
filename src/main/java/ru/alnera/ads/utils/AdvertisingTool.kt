/*
 * Produces random digit identifiers and publishes advertising values through a shared flow.
 * randomAdvertising switches lmt to RANDOM and emits a fresh identifier, generateSession stores
 * one as session, and installAdvertising hands this tool to installAdvertisingTask on an IO
 * coroutine. advertisingFlow re-shares the mutable flow eagerly once it is first read.
 */
package ru.alnera.ads.utils

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import ru.alnera.ads.enums.Lmt
import ru.alnera.ads.models.Advertising

class AdvertisingTool {
    @JvmField
    val _advertisingFlow = MutableSharedFlow<Advertising>()

    private fun generate(length: Int): String {
        return StringBuilder().apply {
            repeat(length) {
                append((0..9).random())
            }
        }.toString()
    }

    fun generateRandomAdvertising(): String {
        // Digits only, in groups of 8-4-4-4-12 for 36 characters, shaped like UUID text.
        return StringBuilder(generate(8)).apply {
            append("-")
            repeat(3) {
                append(generate(4))
                append("-")
            }
            append(generate(12))
        }.toString()
    }

    suspend fun randomAdvertising(){
        Advertising(generateRandomAdvertising(), Lmt.RANDOM)
        lmt = Lmt.RANDOM
        // With no subscriber, including before advertisingFlow is first read, the emitted value is
        // dropped, since the flow has no replay or buffer.
        _advertisingFlow.emit(Advertising(generateRandomAdvertising(), lmt))
    }

    fun generateSession(){
        session = generateRandomAdvertising()
    }

    fun installAdvertising(context: Context?){
        CoroutineScope(Dispatchers.IO).launch {
            installAdvertisingTask(context, this@AdvertisingTool)
        }
    }

    val advertisingFlow: SharedFlow<Advertising> by lazy {
        _advertisingFlow.shareIn(
            CoroutineScope(Dispatchers.IO),
            SharingStarted.Eagerly
        )
    }
}
