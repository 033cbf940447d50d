package app.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import hilt.scope.ApiError

/**
 * Base of the screen fragments. It inflates the layout the fragment names (getLayoutResId, or
 * getLayoutId under its other name) and hands the loading state and the errors its presenter
 * reports to the hosting activity, which shows them.
 */
abstract class BaseFragment : Fragment(), BaseView {

    open fun getLayoutResId(): Int = getLayoutId()

    open fun getLayoutId(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutResId = getLayoutResId()
        return if (layoutResId != 0) inflater.inflate(layoutResId, container, false)
        else super.onCreateView(inflater, container, savedInstanceState)
    }

    private val host: BaseView?
        get() = activity as? BaseView

    override fun showLoading() {
        host?.showLoading()
    }

    override fun hideLoading() {
        host?.hideLoading()
    }

    override fun showProgress() = showLoading()

    override fun hideProgress() = hideLoading()

    override fun showConnectionError() {
        host?.showConnectionError()
    }

    override fun showApiError(apiError: ApiError) {
        host?.showApiError(apiError)
    }

    override fun showGenericError() {
        host?.showGenericError()
    }

    override fun showTokenError() {
        host?.showTokenError()
    }

    override fun onInactiveError() {
        host?.onInactiveError()
    }

    /** Closes the soft keyboard through the host screen. */
    fun hideKeyboard() {
        (activity as? BaseActivity)?.hideKeyboard()
    }
}
