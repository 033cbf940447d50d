/*
 * Gives fragments the same view contract as activities, but forwards every loading and error call
 * to the hosting activity. When the activity is not a BaseView those calls do nothing. For a
 * fragment without its own generated injector, onAttach looks up the activity component's inject
 * method for the fragment's exact class by reflection and calls it.
 */
package app.ui.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dagger.hilt.internal.GeneratedComponentManager
import hilt.scope.ApiError

/**
 * Base of the screen fragments. It inflates the layout the fragment names (getLayoutResId, or
 * getLayoutId under its other name) and hands the loading state and the errors its presenter
 * reports to the hosting activity, which shows them.
 */
abstract class BaseFragment : Fragment(), BaseView {

    /**
     * A fragment without a generated base of its own gets its members from its activity's component,
     * through the component's inject method for the fragment's class.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A fragment whose own class is a generated component manager handles its own injection,
        // so it is skipped here.
        if (this is GeneratedComponentManager<*>) return
        // If the activity offers no generated component, the fragment stays uninjected without any
        // error.
        val component = (activity as? GeneratedComponentManager<*>)?.generatedComponent() ?: return
        // getMethod needs an exact parameter type. If the component has no inject method for this
        // precise class, the result is null and nothing is injected.
        runCatching { component.javaClass.getMethod("inject", javaClass) }.getOrNull()?.apply { isAccessible = true }?.invoke(component, this)
    }

    open fun getLayoutResId(): Int = getLayoutId()

    open fun getLayoutId(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutResId = getLayoutResId()
        // Passing false to attachToRoot leaves the fragment manager to attach the view itself.
        return if (layoutResId != 0) inflater.inflate(layoutResId, container, false)
        else super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * This is null before attach, after detach, or when the activity is not a BaseView; the
     * forwarding calls then do nothing.
     */
    private val host: BaseView?
        get() = activity as? BaseView

    override fun showLoading() {
        host?.showLoading()
    }

    override fun hideLoading() {
        host?.hideLoading()
    }

    /**
     * Progress goes through this fragment's own showLoading, so overriding showLoading changes
     * progress too.
     */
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
