/*
 * Runs a Retrofit call synchronously on the calling thread and returns the response only when its
 * status is successful. Otherwise it reads the error body as a JSON array of ServerError, copies
 * the first entry into an exception and throws it. Every repository subclass sends its BackendApi
 * calls through execute, so code that receives a Response can treat it as successful.
 */
package app.repository

import error.ServerError
import app.exception.ApiException
import app.exception.TokenException
import app.network2.BackendApi
import com.google.gson.Gson
import es.pelrevia.rentabilibar.presentation.login.LoginActivity
import retrofit2.Call
import retrofit2.Response

open class BaseRepository(protected val apiService: BackendApi) {

    fun <T> execute(call: Call<T>): Response<T> {
        val response = call.execute()
        if (!response.isSuccessful) {
            // Only the first ServerError of the array is used, and any further entries are
            // dropped.
            val serverError = Gson().fromJson(response.errorBody()?.string(), Array<ServerError>::class.java)
                .toList()[0]
            val apiException = ApiException(
                code = serverError.code,
                cta = serverError.cta,
                goBack = serverError.goBack,
                deeplink = serverError.deeplink,
                kind = serverError.kind,
                type = serverError.type,
                message = serverError.message,
                modal = serverError.modal,
                title = serverError.title
            )
            // Error code 701 is reported as a token error unless the login screen is open
            if (serverError.code == 701 && LoginActivity.biometricFlag == false) {
                throw TokenException()
            }
            throw apiException
        }
        return response
    }
    companion object
}
