package es.pelrevia.rentabilibar.presentation.points.transfer

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.widget.ProgressBar
import common.AnalyticsKeys
import app.common.AnalyticsTracker
import app.common.WindowUtils
import app.model4.UserData
import app.ui.common.BaseFragment
import app.ui2.DialogType
import app.view.ext.ViewVisibility
import es.pelrevia.rentabilibar.R.id as ViewIds
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar
import hilt.scope.ApiError
import javax.inject.Inject
import model.DestinationLocal
import model.SourceLocal
import model.Summary
import points.transfer.summary.PointsTransferSummaryFragment
import app.pointstransfer.destination.PointsTransferDestinationFragment
import app.rendatro.SourceSelectionFragment

/**
 * Activity that orchestrates the points transfer flow: source selection, destination, and summary.
 *
 * This activity manages the multi-step process of transferring points between locals.
 * The UI is composed of different fragments for each step, which are displayed in
 * the main content area of the activity.
 *
 * Implements [PointsTransferView] to handle navigation and display of transfer-related
 * information and user feedback.
 *
 * @see PointsTransferView
 * @see TransferPresenter
 */
class PointsTransferActivity : PointsTransferHiltBase(), PointsTransferView {

    /**
     * Presenter that manages the logic of the points transfer flow.
     * Injected automatically.
     */
    @Inject
    lateinit var presenter: TransferPresenter

    /**
     * Life cycle: Called when the view is created.
     * Initializes the toolbar and attaches the view to the presenter.
     *
     * @param savedInstanceState If non-null, this activity is being re-constructed from a previous saved state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()
        presenter.attachView(this)
    }

    /**
     * Life cycle: Called when the activity visible.
     * Updates the screenshot permissions based on user preferences.
     */
    override fun onResume() {
        super.onResume()
        updateScreenShots()
    }

    /**
     * Life cycle: Called when the back button is pressed.
     * Delegates the navigation back to the presenter to handle the logic of the flow.
     */
    @Suppress("KotlinDeprecation")
    override fun onBackPressed() {
        presenter.goToPreviousStep()
    }

    /**
     * Updates the ability to take screenshots based on user preferences.
     */
    private fun updateScreenShots() {
        val prefs = getSharedPreferences("PREFERENCE_NAME", Context.MODE_PRIVATE)
        val allow: Boolean = prefs.getBoolean("screenShotPermise", false)
        WindowUtils.setScreenshotsAllowed(window, allow)
    }

    /**
     * Configures the toolbar of the activity.
     * Sets the title and do the back button.
     */
    private fun setupToolbar() {
        findViewById<PelreviaToolbar?>(ViewIds.toolbar)?.let {
            it.setBackAction { finish() }
        }
        findViewById<PelreviaToolbar?>(ViewIds.toolbar)?.setSectionTitleRes(R.string.toolbarTitle_pointsTransfer)
    }

    /**
     * Shows the loading indicator.
     */
    override fun showLoading() {
        this.findViewById<ProgressBar?>(ViewIds.progressBar)?.let { view -> ViewVisibility.show(view) }
    }

    /**
     * Shows a fragment in the main step container.
     *
     * @param fragment The fragment to display.
     */
    private fun showFragment(fragment: BaseFragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.layoutStepContainer, fragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Shows the source selection fragment.
     * Displays the list of locals available for transferring points.
     *
     * @param locals     List of locals that can be selected as sources.
     * @param userModel  User information for personalization.
     */
    override fun showPoints(
        locals: MutableList<SourceLocal>, userModel: UserData
    ) {
        showFragment(

            SourceSelectionFragment.newInstance(locals, userModel)
        )
    }

    /**
     * Hides the loading indicator.
     */
    override fun hideLoading() {
        this.findViewById<ProgressBar?>(ViewIds.progressBar)?.let { _view -> ViewVisibility.hide(_view) }
    }

    /**
     * Passes the selected source local IDs to the presenter.
     *
     * @param sourceLocalsIds List of IDs of the locals selected as sources.
     */
    fun selectSourceLocals(sourceLocalsIds: List<String>) {
        this.presenter.onSourceLocalsSelected(sourceLocalsIds)
    }

    /**
     * Shows the summary fragment of the points transfer.
     * Allows the user to verify the selected locals and confirm the transaction.
     *
     * @param summary Model with the summary data of the transaction to display.
     */
    override fun showTransferSummary(summary: Summary) {
        val summaryFragment: PointsTransferSummaryFragment =
            PointsTransferSummaryFragment.newInstance(summary)

        summaryFragment.setOnRetryListener { presenter.goToPreviousStep() }

        summaryFragment.setOnDoneListener { presenter.submitTransfer() }

        showFragment(summaryFragment)
    }

    /**
     * Passes the destination local ID and the points to the presenter.
     *
     * @param destinationLocalId ID of the destination local.
     * @param totalPoints Points to be transferred
     */
    fun transferTo(destinationLocalId: String, totalPoints: Int) {
        presenter.selectDestination(destinationLocalId, totalPoints)
    }

    /**
     * Shows the transfer result depending on whether it was successful or not.
     * Displays the corresponding fragment that informs the user about the transaction status.
     *
     * @param success true if the transfer was successful, false if there was an error.
     * @param locals List of DestinationLocals located and added.
     * @param points Points transfered
     * @param expectedConfirmation if the transfer was or not expected
     * @param daysForExpiration Days remaining until points expire
     * @param userModel User information
     */
    override fun showTransferResult(
        success: Boolean,
        locals: MutableList<DestinationLocal>,
        points: Int,
        expectedConfirmation: String?,
        daysForExpiration: Int?,
        userModel: UserData
    ) {
        val destinationFragment: PointsTransferDestinationFragment =
            PointsTransferDestinationFragment.newInstance(
                success,
                locals,
                points,
                expectedConfirmation,
                daysForExpiration,
                userModel
            )

        destinationFragment.setPendingCallback {
            presenter.goToPreviousStep()
        }

        showFragment(destinationFragment)
    }

    /**
     * Closes the points transfer flow and notifies the result to the previous screen.
     * The result code indicates if the gift section should be refreshed.
     *
     * @param shouldRefreshGifts If true, notifies that gifts should be refreshed.
     */
    override fun setRefreshing(shouldRefreshGifts: Boolean) {
        if (shouldRefreshGifts) {
            setResult(3002)
        }
        finish()
    }

    /**
     * Logs the transfer event and shows the success dialog.
     */
    override fun showEmptyState() {
        AnalyticsTracker.logEvent(
            this, null, AnalyticsKeys.getEventPointsTransferOk()
        )

        modalDialog.showInfoDialog(
            this,
            false,
            null,
            DialogType.SUCCESS,
            getString(R.string.points_transfer_dialog_success_title),
            false,
            null,
            getString(R.string.points_transfer_dialog_success_body_modal),
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            getString(R.string.points_transfer_dialog_success_acceptButton_modal),
            getString(R.string.common_goBack),
            { presenter.onBackPressed() },
            { presenter.setSourceLoading() })
    }

    override fun showApiError(error: ApiError) {
        super.showApiError(error)

        if (isFinishing || this.isDestroyed) return

        hideLoading()

        if (error.active == false) {
            error.code?.let {
                if (it == 700) {
                    Handler().postDelayed({ this.reloadScreen() }, 3_000)
                }
            }
        }
    }

    private fun reloadScreen() {
        modalDialog.dismissToast()
        navigator.openHome(this, null, true)
    }

    fun showError() {
        if (isFinishing || this.isDestroyed) return

        hideLoading()

        modalDialog.showAccessModal(
            this,
            false,
            true,
            null,
            DialogType.ERROR,
            getString(R.string.common_weAreSorry),
            null,
            getString(R.string.points_transfer_errorDialog_message),
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            getString(R.string.points_transfer_errorDialog_retryButton),
            null,
            {},
            {},
            null
        )
    }

    fun openGifts() {
        navigator.openDeeplink(this, "pelrevia.rentabilibar://gifts")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_points_transfer
    }
}
