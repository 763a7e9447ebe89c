/*
 * A LiveData of inventory results: product details or an error message.
 */
package alnera.ru.ctv.Billing.mvvm.data

import androidx.lifecycle.MutableLiveData

class LiveDataPurchase : MutableLiveData<DataPurchase>()
