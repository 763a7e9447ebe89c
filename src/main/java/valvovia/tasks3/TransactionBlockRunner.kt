/*
 * Wraps a suspending block in a Room transaction, for a scope that already carries a transaction
 * element.
 */
package valvovia.tasks3

import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import kotlinx.coroutines.CoroutineScope

// Runs the block inside a database transaction, holding the scope's transaction element meanwhile
public suspend fun <R> CoroutineScope.runTransactionBlock(roomDatabase: RoomDatabase, function: suspend () -> R): R {
    // Throws if the scope's context has no TransactionElement.
    val transactionElement = this.coroutineContext[TransactionElement.Key]!!
    transactionElement.acquire()
    try {
        roomDatabase.beginTransaction()
        try {
            val result = function.invoke()
            // Reached only when the block returns normally. If the block throws, the transaction
            // ends without being marked successful.
            roomDatabase.setTransactionSuccessful()
            return result
        } finally {
            roomDatabase.endTransaction()
        }
    } finally {
        transactionElement.release()
    }
}
