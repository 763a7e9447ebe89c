package alnera.ru.data.requests

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import alnera.ru.domain.models.ErrorData

/**
 * A Retrofit callback reduced to two outcomes: a 2xx answer with its code, or an ErrorData
 * carrying the HTTP code (0 when no answer came) and the reason.
 */
abstract class RequestCallback<T> : Callback<T> {

    abstract fun onSuccess(body: T, code: Int)

    abstract fun onFailure(errorData: ErrorData)

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            onSuccess(body, response.code())
        } else {
            onFailure(ErrorData(response.code(), response.message()))
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        onFailure(ErrorData(0, t.localizedMessage ?: ""))
    }
}
