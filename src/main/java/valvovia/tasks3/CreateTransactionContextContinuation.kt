/*
 * Suspends while Room builds a transaction coroutine context for the given database, then returns
 * it.
 */
package valvovia.tasks3

import androidx.room.RoomDatabase
import androidx.room.createTransactionContext
import kotlin.coroutines.CoroutineContext

public suspend fun createTransactionContextContinuation(roomDatabase: RoomDatabase): CoroutineContext {
    return roomDatabase.createTransactionContext()
}
