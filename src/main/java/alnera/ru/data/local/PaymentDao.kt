package alnera.ru.data.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import alnera.ru.domain.models.config.PaymentData

@Dao
interface PaymentDao {

    @Query("SELECT * FROM payment")
    fun getPaymentData(): LiveData<List<PaymentData>>
}
