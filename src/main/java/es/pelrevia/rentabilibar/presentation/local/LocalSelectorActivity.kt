/*
 * Full-screen activity that makes the user pick a local before reaching home, and serves as the
 * view for LocalSelectorPresenter. The presenter loads the cached locals and calls back into
 * showLocals, enableButton and disableButton. Tapping a row only records the choice, and the
 * continue button confirms it. Once the presenter has saved the locals and the selected id, it
 * calls closeScreen, which opens home and finishes. Back presses are swallowed, and the screenshot
 * setting is reapplied on every resume.
 */
package es.pelrevia.rentabilibar.presentation.local

import common.AnalyticsKeys
import app.common.AnalyticsTracker
import android.os.Bundle
import android.os.Handler
import androidx.core.content.ContextCompat
import app.ui.common.ShortcutHelper
import app.view.ext.hide
import app.view.ext.hideGroup
import app.view.ext.show
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.ListDividerDecoration
import app.common.WindowUtils
import io.LocalsAdapter
import javax.inject.Inject
import app.binding.LocalSelectorBinding
import app.model4.LocalModel
import app.model4.TrackingModel
import hilt.scope.ApiError

/**
 * Full-screen local selector.
 *
 * - The user must select a local to continue
 * - Back press does nothing
 * - Uses activity_local_selector.xml layout
 */
class LocalSelectorActivity : BaseLocalActivity(), LocalSelectorView {

    /**
     * getIntent builds an explicit intent that targets this activity.
     */
    companion object {
        const val VISIBLE_SLOT_COUNT = 8
        fun getIntent(context: android.content.Context): android.content.Intent =
            android.content.Intent(context, LocalSelectorActivity::class.java)
    }

    @Inject
    lateinit var presenter: LocalSelectorPresenter

    lateinit var binding: LocalSelectorBinding
    private var adapter: LocalsAdapter? = null

    override fun getLayoutResId(): Int = R.layout.activity_local_selector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LocalSelectorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupRecyclerView()
        setupClickListeners()
        // Attached last because every view callback reads binding, which is lateinit and only set
        // just above.
        presenter.attachView(this)
    }

    override fun onResume() {
        super.onResume()
        applyScreenshotPolicy()
    }

    /**
     * Reads the stored flag on every resume, so a change made while this screen was in the
     * background applies on return; a missing key means screenshots are not allowed.
     */
    private fun applyScreenshotPolicy() {
        val allowed = getSharedPreferences("PREFERENCE_NAME", MODE_PRIVATE)
            .getBoolean("screenShotPermise", false)
        WindowUtils.setScreenshotsAllowed(window, allowed)
    }

    private fun setupRecyclerView() {
        // The data group stays hidden until showLocals has a list to show.
        binding.groupData?.hideGroup()

        binding.recyclerLocals?.addItemDecoration(
            ListDividerDecoration(applicationContext?.let { ContextCompat.getDrawable(it, R.drawable.divider_local_selector) })
        )
    }

    /**
     * Confirms the currently selected local.
     */
    private fun setupClickListeners() {
        binding.buttonContinue?.setOnClickListener { presenter.onConfirmSelection() }
    }

    // ── LocalSelectorView ──

    override fun showProgress() {
        binding.progressBar?.show()
    }

    override fun hideProgress() {
        binding.progressBar?.hide()
    }

    /**
     * Driven by the presenter's updateButtonState, so the button stays disabled until a local has
     * been tapped.
     */
    override fun disableButton() {
        binding.buttonContinue?.isEnabled = false
    }

    override fun enableButton() {
        binding.buttonContinue?.isEnabled = true
    }

    /**
     * Passes to ShortcutHelper the flags LocalPresenter derives from the chosen local, where the
     * first two are false for a chain local.
     */
    override fun setSystemUiFlags(isHome: Boolean, isMain: Boolean, showsTitle: Boolean, barVisible: Boolean) {
        ShortcutHelper.createShortcuts(this, isHome, isMain, showsTitle, barVisible)
    }

    override fun trackLocalSelected(localModel: LocalModel) {
        // The origen value differs from the dialog's, so the two entry points can be told apart in
        // the logged event.
        AnalyticsTracker.logEvent(
            this,
            eventTitle = AnalyticsKeys.getEventPremisesSelection(),
            paramsList = listOf(
                TrackingModel("nombre", localModel.name.toString()),
                TrackingModel("pk_id", localModel.pdvId),
                TrackingModel("origen", "inicio sesion")
            )
        )
    }

    override fun showLocals(locals: List<LocalModel>) {
        binding.groupData?.show()

        adapter = LocalsAdapter(
            locals,
            R.layout.row_local_selector_fullscreen
        ) { local ->
            adapter?.filterLocals(local.id.orEmpty())
            // The presenter only stores this choice and enables the button, unless there is a
            // single local, in which case it saves at once.
            presenter.selectLocal(local)
        }

        binding.recyclerLocals?.adapter = adapter
    }

    override fun closeScreen() {
        // Finishing after opening home removes the selector from the back stack.
        navigator.openHome(this)
        finish()
    }

    override fun showApiError(error: ApiError) {
        super.showApiError(error)
        hideProgress()

        // Error code 700: navigate again after a 3 second delay
        if (error.active == false && error.code == 700) {
            // The delayed block first dismisses the info dialog and then opens home while closing
            // this activity; any other error leaves the user here with the spinner hidden.
            Handler().postDelayed({
                modalDialog.dismissInfoDialog()
                navigator.openHome(this, closeCurrent = true)
            }, 3000)
        }
    }

    // ── Lifecycle ──
    // (onCreate defined at top of file)

    override fun onBackPressed() {
        // Do NOT call super — this screen must NOT be dismissible
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching cancels the cached-locals interactor that was started on attach.
        presenter.detachView()
    }
}
