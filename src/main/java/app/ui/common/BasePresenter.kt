/*
 * Holds a view set by attachView and routes interactor outcomes to it. execute passes six
 * callbacks to Interactor.execute, and each failure callback defaults to a handler here that hides
 * loading and shows the matching error. The lifecycle hooks do nothing unless a subclass overrides
 * them. attachView must come before anything that touches view.
 */
package app.ui.common

import android.os.Handler
import app.interactor.common.Interactor
import hilt.scope.ApiError
import es.pelrevia.rentabilibar.presentation.login.LoginActivity

abstract class BasePresenter<V : BaseView> {
    /**
     * Unset until attachView, so any handler here that runs earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var view: V

    fun attachView(view: V) {
        this.view = view
        onViewAttached()
    }

    protected fun connectionError() {
        view.hideLoading()
        view.showConnectionError()
    }

    open fun onApiError(apiError: ApiError) {
        view.hideLoading()
        view.showApiError(apiError)
        // Only the combination of active false and code 700 schedules onInactiveError, two seconds
        // after the error is shown; a null active does not match.
        if (apiError.active == false && apiError.code == 700) {
            Handler().postDelayed({
                view.onInactiveError()
            }, 2000)
        }
    }

    protected fun genericError() {
        view.hideLoading()
        view.showGenericError()
    }

    protected fun onTokenError() {
        // Login is started before the view is told to hide loading and show the error.
        LoginActivity.start(true)
        view.hideLoading()
        view.showTokenError()
    }

    /**
     * Default function references let callers override only the outcomes they care about; both
     * success callbacks default to doing nothing.
     */
    fun <T> execute(
            interactor: Interactor<T>,
            onSuccess: (T) -> Unit = {},
            onSuccessIgnoreResponse: () -> Unit = {},
            noConnection: () -> Unit = ::connectionError,
            onApiError: (ApiError) -> Unit = ::onApiError,
            onTokenError: () -> Unit = ::onTokenError,
            genericError: () -> Unit = ::genericError
    ) {
        interactor.execute(
                onSuccess,
                onSuccessIgnoreResponse,
                noConnection,
                onApiError,
                onTokenError,
                genericError
        )
    }

    open fun onViewAttached() = Unit

    open fun onDetach() = Unit

    open fun onCleared() = Unit

    open fun onDestroy() = Unit

    /** The view goes away: runs the presenter's teardown hooks. */
    open fun detachView() {
        // Hooks always run in this order: detach, cleared, destroy.
        onDetach()
        onCleared()
        onDestroy()
    }
}
