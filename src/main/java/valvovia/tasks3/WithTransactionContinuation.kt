/*
 * Delegates to Room's withTransaction and returns the block's result.
 */
package valvovia.tasks3

import androidx.room.RoomDatabase
import androidx.room.withTransaction

public suspend fun <R> withTransactionContinuation(roomDatabase: RoomDatabase, function: suspend () -> R): R {
    return roomDatabase.withTransaction(function)
}
