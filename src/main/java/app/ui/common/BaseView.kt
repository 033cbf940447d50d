/*
 * Gives presenters a single contract whatever kind of screen hosts them. An activity shows these
 * states itself, while a fragment forwards them to its activity.
 */
package app.ui.common

import hilt.scope.ApiError

/**
 * What every screen offers its presenter: the loading states and the error outcomes that
 * BasePresenter reports for a failed interactor. BaseActivity and BaseFragment implement them.
 */
interface BaseView {
    fun showLoading()

    fun hideLoading()

    fun showProgress()

    fun hideProgress()

    fun showConnectionError()

    fun showApiError(apiError: ApiError)

    fun showGenericError()

    fun showTokenError()

    /** The user's account is inactive (API error 700): the session ends. */
    fun onInactiveError()
}
