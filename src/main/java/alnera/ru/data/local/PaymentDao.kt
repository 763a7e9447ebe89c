/*
 * Room access to the payment table: a live read of all rows, an insert, a delete of every row, and
 * replace, which runs the delete and the insert together.
 */
package alnera.ru.data.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import alnera.ru.domain.models.config.PaymentData

@Dao
interface PaymentDao {

    @Query("SELECT * FROM payment")
    fun getPaymentData(): LiveData<List<PaymentData>>

    @Insert
    fun insert(payment: PaymentData)

    @Query("DELETE FROM payment")
    fun clear()

    /**
     * Keeps the config's payment settings as the one stored row.
     */
    @Transaction
    fun replace(payment: PaymentData) {
        // Clear must run first, or the new row would sit beside the old ones.
        clear()
        insert(payment)
    }
}
