/*
 * Runs a subclass's suspend fetch on a background coroutine and reports the outcome to at most one
 * of six callbacks on the main thread. execute starts an async job that maps each failure type to
 * a marker object. A second job on the main dispatcher then awaits that result and branches on its
 * runtime type, and cancel stops this second job so no callback fires. Subclasses can also call
 * setContactKey to register a user id with the MarketingCloudSdk.
 */
package app.interactor.common

import android.util.Log
import com.salesforce.marketingcloud.MarketingCloudSdk
import hilt.scope.ApiError
import hilt.scope.FragmentScopeModule
import hilt.scope.RetainedScopeModule
import hilt.scope.ViewModelCacheModule
import app.exception.ApiException
import app.exception.TokenException
import java.io.FileNotFoundException
import java.net.UnknownHostException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

abstract class Interactor<T> {

    private var asyncResult: Deferred<Any?>? = null
    private var launchedJob: Job? = null

    /**
     * Returning Unit selects onSuccessIgnoreResponse, and any other value is cast to T for
     * onSuccess.
     */
    @Throws(FileNotFoundException::class)
    abstract suspend fun fetch(): Any

    fun cancel() = launchedJob?.cancel()

    fun execute(
        onSuccess: (T) -> Unit,
        onSuccessIgnoreResponse: () -> Unit,
        noConnection: () -> Unit,
        onApiError: (ApiError) -> Unit,
        onTokenError: () -> Unit,
        genericError: () -> Unit
    ) {
        // Failures are turned into marker results and dispatched on the main thread
        asyncResult = GlobalScope.async {
            try {
                fetch()
            } catch (e: UnknownHostException) {
                // This marker stands for a host that could not be resolved and is dispatched to
                // noConnection.
                RetainedScopeModule()
            } catch (e: ApiException) {
                ApiError(e.code, e.cta, e.goBack, e.deeplink, e.kind, e.type, e.message
                        ?: "", null, e.modal, e.title)
            } catch (e: TokenException) {
                FragmentScopeModule()
            } catch (e: Exception) {
                e.printStackTrace()
                ViewModelCacheModule()
            }
        }
        launchedJob = GlobalScope.launch(Dispatchers.Main) {
            val result = asyncResult?.await()
            // This is checked after await, so a cancel that lands while fetch is still running
            // suppresses every callback.
            if (launchedJob?.isCancelled != true) {
                // Markers and Unit are matched first, and anything else is handed to onSuccess as
                // T.
                when (result) {
                    is RetainedScopeModule -> noConnection()
                    is ApiError -> onApiError(result)
                    is FragmentScopeModule -> onTokenError()
                    is ViewModelCacheModule -> genericError()
                    is Unit -> onSuccessIgnoreResponse()
                    else -> onSuccess(result as T)
                }
            }
        }
    }

    protected fun setContactKey(userId: String) {
        // An empty id leaves the registration untouched.
        if (userId.isNotEmpty()) {

            MarketingCloudSdk.requestSdk { sdk ->
                fun updateContactKey() {

                    val registrationManager = sdk.registrationManager
                    val registrationBuilder = registrationManager.edit()

                    // The contact key is committed twice, first as a fixed value and then as the
                    // real id in a separate edit.
                    registrationBuilder.setContactKey("uniquelyIdentifyingKey")
                    registrationBuilder.commit()

                    val registrationBuilderTwo = registrationManager.edit()

                    Log.d("Marketing Cloud Key: ", userId)
                    registrationBuilderTwo.setContactKey(userId)
                    registrationBuilderTwo.commit()
                }

                updateContactKey()
            }
        }
    }
}
