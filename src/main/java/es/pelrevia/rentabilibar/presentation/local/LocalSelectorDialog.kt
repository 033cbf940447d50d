/*
 * Dialog version of the local selector, driven by the base LocalPresenter, so a single row tap
 * saves the choice straight away with no confirm step. The presenter saves the locals, then the
 * selected id, and then calls closeScreen, which runs onDismissCallback and dismisses. Errors,
 * loading states and host notifications are passed to the host activity when it is a BaseActivity
 * and dropped otherwise. The close and change-local buttons dismiss without running
 * onDismissCallback.
 */
package es.pelrevia.rentabilibar.presentation.local

import common.AnalyticsKeys
import app.common.AnalyticsTracker
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.BaseActivity
import app.ui.common.ShortcutHelper
import app.view.ext.hide
import app.view.ext.show
import es.pelrevia.rentabilibar.R
import io.LocalsAdapter
import javax.inject.Inject
import app.navigation2.Navigator
import app.model4.LocalModel
import app.model4.TrackingModel
import hilt.scope.ApiError

/**
 * Local selector shown as a dialog.
 *
 * Can be dismissed via the close button.
 * Uses dialog_local_selector.xml layout.
 */
class LocalSelectorDialog : BaseLocalDialog(), LocalDialogView {

    /**
     * Declared as the base LocalPresenter, whose selectLocal marks and saves at once rather than
     * waiting for a confirm.
     */
    @Inject
    lateinit var presenter: LocalPresenter<LocalDialogView>
    @Inject
    lateinit var navigator: Navigator

    /** Called when the screen is closed, right before the dialog is dismissed */
    var onDismissCallback: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_local_selector, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        isCancelable = false // Controlled dismiss — no outside tap, no back press
        setupViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    private fun setupViews() {
        dialog?.let {
            // Full width and content height, with a transparent window background so only the
            // layout's own drawing shows.
            it.window?.setLayout(
                android.view.WindowManager.LayoutParams.MATCH_PARENT,
                android.view.WindowManager.LayoutParams.WRAP_CONTENT
            )
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Close button dismisses the dialog
        requireView().findViewById<android.widget.ImageView>(R.id.closeButton)?.setOnClickListener {
            // Dismisses without running onDismissCallback, because only closeScreen runs it.
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.changeLocalButton).setOnClickListener {
            // Hands over to the full-screen selector, then closes this dialog.
            navigator.openLocalSelector(requireActivity())
            dismiss()
        }
    }

    /**
     * Host forwarding here and below uses as?, so when the host is not a BaseActivity each call
     * does nothing.
     */
    override fun notifyHostRefresh() {
        (activity as? BaseActivity)?.notifyHostRefresh()
    }

    override fun showError(errorDescription: ApiError) {
        (activity as? BaseActivity)?.showError(errorDescription)
    }

    override fun notifyHostFinished() {
        (activity as? BaseActivity)?.notifyHostFinished()
    }

    override fun setSystemUiFlags(isHome: Boolean, isMain: Boolean, showsTitle: Boolean, barVisible: Boolean) {
        // Same flags as the activity's version, here passed with the dialog's context.
        ShortcutHelper.createShortcuts(requireContext(), isHome, isMain, showsTitle, barVisible)
    }

    // ── LocalDialogView ──

    override fun showProgress() {
        requireView().findViewById<ProgressBar>(R.id.progressBar).show()
    }

    override fun hideProgress() {
        // Uses view? instead of requireView, so once the view is destroyed this does nothing
        // rather than throw, and it only hides a bar that is visible.
        view?.findViewById<ProgressBar>(R.id.progressBar)?.let { bar ->
            if (bar.visibility == View.VISIBLE) bar.hide()
        }
    }

    // The rest of BaseView goes to the host activity, like the errors above.

    override fun showLoading() = showProgress()

    override fun hideLoading() = hideProgress()

    override fun showConnectionError() {
        (activity as? BaseActivity)?.showConnectionError()
    }

    override fun showApiError(apiError: ApiError) {
        (activity as? BaseActivity)?.showApiError(apiError)
    }

    override fun showGenericError() {
        (activity as? BaseActivity)?.showGenericError()
    }

    /**
     * A token error only stops the progress bar, and nothing is passed to the host.
     */
    override fun showTokenError() = hideProgress()

    override fun onInactiveError() {
        (activity as? BaseActivity)?.onInactiveError()
    }

    override fun trackLocalSelected(localModel: LocalModel) {
        // Same event as the full-screen selector, with origen set to selector to mark this entry
        // point.
        AnalyticsTracker.logEvent(
            context,
            eventTitle = AnalyticsKeys.getEventPremisesSelection(),
            paramsList = listOf(
                TrackingModel("nombre", localModel.name.toString()),
                TrackingModel("pk_id", localModel.pdvId),
                TrackingModel("origen", "selector")
            )
        )
    }

    override fun showLocals(locals: List<LocalModel>) {
        val adapter = LocalsAdapter(locals, R.layout.row_local_selector) { localModel ->
            requireView().findViewById<RecyclerView>(R.id.localsList).alpha = 0.5f
            // The base presenter marks this local as the only selected one, saves all locals,
            // saves its id and then calls closeScreen.
            presenter.selectLocal(localModel)
        }
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.localsList)
        recyclerView.adapter = adapter
    }

    /**
     * Also reached when the cached result has no locals at all, so the callback can run without
     * any selection.
     */
    override fun closeScreen() {
        // Call original completion block THEN dismiss
        onDismissCallback()
        dismiss()
    }

    override fun dismissAndNotifyHost() {
        // Dismisses first, then lets the host react.
        dismiss()
        activity?.let {
            (it as? BaseActivity)?.dismissAndNotifyHost()
        }
    }

    override fun dismissAndNotifyHostComplete() {
        dismiss()
        activity?.let {
            (it as? BaseActivity)?.dismissAndNotifyHostComplete()
        }
    }
}
