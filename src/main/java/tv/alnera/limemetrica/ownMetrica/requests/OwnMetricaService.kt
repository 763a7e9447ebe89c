/*
 * Retrofit endpoint posting one OwnMetricaEventRequest as the body to the events path under the
 * client's base URL.
 */
package tv.alnera.limemetrica.ownMetrica.requests

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface OwnMetricaService {

    @POST("events")
    fun sendEvent(@Body request: OwnMetricaEventRequest): Call<ResponseBody>
}
