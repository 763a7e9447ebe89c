/*
 * Maps the data state of a VOD collection list, filtering subscription entries for signed-in
 * users.
 */
package valvovia.vod

import alnera.ru.common.models.vod.collection.VodCollectionTypeData
import alnera.ru.common.utils.DataState

// Passes the state through, dropping subscription collections from loaded data when asked to
fun filterSubscriptions(
    dataState: DataState<List<VodCollectionTypeData?>>,
    isAuth: Boolean
): DataState<List<VodCollectionTypeData?>> {
    return when (dataState) {
        is DataState.Data -> {
            val data = (dataState as DataState.Data<List<VodCollectionTypeData?>>).item
            if (isAuth) {
                // Null entries are kept, and only non-null SubscriptionData is dropped. For
                // example, [SubscriptionData, null, other] becomes [null, other].
                DataState.Data(data.filterNot { if (it != null) it is VodCollectionTypeData.SubscriptionData else false })
            } else {
                DataState.Data(data)
            }
        }
        is DataState.Loading -> {
            DataState.Loading
        }
        else -> {
            // Any state other than Data or Loading, including a specific error, becomes
            // DefaultError.
            DataState.Error.DefaultError
        }
    }
}
