/*
 * Takes a solution from its intent, draws it with Compose and passes each user action to
 * SolutionDetailPresenter or to the navigator. Screen state lives in two Compose state fields,
 * solution and hideSubmitButton. When the presenter calls back through SolutionDetailView, for
 * example showPrices or setFavorite, the content recomposes with the new values. Hiring runs
 * through dialogs from modalDialog and through the hiring form, whose answer comes back in
 * onActivityResult. The presenter is attached in onCreate and detached in onDestroy, after the
 * dialogs are closed.
 */
package es.pelrevia.rentabilibar.presentation.home.solutions.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.contact.ui.contactScreenContent
import app.model4.HiringResult
import app.model4.UserModel
import app.model5.ServiceModel
import app.model5.ServiceSupplier
import app.model5.SolutionModel
import app.navigation2.Navigator
import app.ui2.DialogType
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.home.solutions.SolutionsFragment
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader

/**
 * Detail of one solution: its description and modules (drawn by contactScreenContent), from which
 * the user requests more information, picks one of its services to hire, or opens the provider's
 * page. A hired solution opens in managing mode.
 */
class SolutionDetailActivity : SolutionDetailActivityBase(), SolutionDetailView {

    /**
     * Must be set before onCreate reaches attachView.
     */
    lateinit var presenter: SolutionDetailPresenter

    lateinit var imageLoader: ImageLoader

    /** The solution on screen; the presenter replaces it with the fresh copy it loads. */
    private var solution by mutableStateOf<SolutionModel?>(null)

    /** Hides the request buttons of the service modules. */
    private var hideSubmitButton by mutableStateOf(false)

    companion object {
        private const val EXTRA_SOLUTION = "extra_activity_solution"
        private const val EXTRA_HIRED = "extra_activity_solution_hired"
        private const val EXTRA_SHOW_LOADER = "extra_activity_solution_show_loader"

        /** Services of a module are laid out this many to a row. */
        private const val SERVICES_PER_ROW = 2

        /**
         * With showLoader the solution is loaded again from the server before it is shown;
         * otherwise the given copy is shown as it is.
         */
        fun getIntent(context: Context, solution: SolutionModel?, isHired: Boolean, showLoader: Boolean): Intent =
            Intent(context, SolutionDetailActivity::class.java).apply {
                // A null solution makes the screen close straight after it is created.
                putExtra(EXTRA_SOLUTION, solution)
                putExtra(EXTRA_HIRED, isHired)
                putExtra(EXTRA_SHOW_LOADER, showLoader)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extraSolution: SolutionModel? = intent.getParcelableExtra(EXTRA_SOLUTION)
        // Assigned before setContent, so the first composition already shows the copy that was
        // passed in.
        solution = extraSolution

        // The lambdas read the state fields, so any later change to solution or hideSubmitButton
        // redraws this content.
        setContent {
            // Services are laid out SERVICES_PER_ROW to a row. Only selecting a service calls
            // presenter.selectOption; a deselection does nothing.
            contactScreenContent(
                selectedService = solution,
                modifierVal = SERVICES_PER_ROW,
                hideSubmitButton = hideSubmitButton,
                onBackClicked = { finish() },
                onCloseFormClicked = { presenter.loadAdvancedInfo() },
                onButtonClicked = { url -> navigator.openExternalWebBrowser(this, url) },
                onEmailClicked = { email -> navigator.sendEmail(this, email) },
                onPhoneClicked = { phone -> navigator.dialPhone(this, phone) },
                onWebsiteLinkClicked = { url -> presenter.openUrl(url) },
                onClearSelectionState = { presenter.openProviderSolution() },
                onSelectAllState = { service, selected -> if (selected) presenter.selectOption(service) },
            )
        }

        // Attached before the null check, so a missing solution also attaches. finish then leads
        // to onDestroy, which detaches the presenter again.
        presenter.attachView(this)
        // Without a solution there is nothing to show.
        if (extraSolution == null) {
            finish()
            return
        }
        // The arguments are, in order: the hired flag (false if absent), the passed copy, and
        // whether to reload it from the server first (false if absent).
        presenter.loadSolution(
            intent.getBooleanExtra(EXTRA_HIRED, false),
            extraSolution,
            intent.getBooleanExtra(EXTRA_SHOW_LOADER, false),
        )
    }

    /**
     * The hiring form's answer (its result 3005 to RC_HIRINGS_DATA_INSTRUCTIONS): the presenter shows the
     * supplier's message, if any; otherwise the screen closes. Either way the solutions list opens at its
     * contracted tab when it shows again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val result: HiringResult? = data?.getParcelableExtra("extra_hiring_result")
        // All three must hold: the hiring request code, result 3005, and a HiringResult in the
        // extras. Any other answer is ignored.
        if (requestCode == Navigator.RC_HIRINGS_DATA_INSTRUCTIONS && resultCode == 3005 && result != null) {
            // Set before the screen may close, so the flag is already waiting when the list shows
            // again.
            SolutionsFragment.pendingSolution = "contracted_list"
            presenter.onHired(result)
            // If the supplier is null, or its message is null, the screen closes; with a message
            // it stays open to show it.
            if (result.supplier?.message == null) finish()
        }
    }

    override fun onDestroy() {
        // Dialogs are closed before detaching and before super.onDestroy, so none of them outlives
        // the activity.
        modalDialog.cancelPlansDialog()
        modalDialog.dismissInfoDialog()
        presenter.detachView()
        super.onDestroy()
    }

    /** An open or pincode service without plans goes to the hiring form. */
    override fun showSolutionDetail(eventId: String, solution: SolutionModel, service: ServiceModel) {
        navigator.openHiringsData(this, eventId, solution, service)
    }

    override fun setFavorite(shouldBookmark: Boolean) {
        // Called by the presenter; true hides the request buttons through the Compose state.
        hideSubmitButton = shouldBookmark
    }

    /** The answer to a hiring: a supplier message is shown, otherwise the request is confirmed. */
    override fun showSolutionError(solutionName: String, result: HiringResult) {
        SolutionsFragment.pendingSolution = "contracted_list"
        val supplier = result.supplier
        // The title falls back from the supplier's message, to the modal's title, to the generic
        // "requested" text. The description falls back from the supplier's detail to the modal's
        // message and can end up null.
        modalDialog.showInfoDialog(
            this,
            type = DialogType.SUCCESS,
            title = supplier?.message ?: result.modal?.title ?: getString(R.string.solutions_hiring_requested),
            description = supplier?.detail ?: result.modal?.message,
            btnTextAccept = getString(R.string.common_understood),
        )
    }

    /** The local must be validated before it can hire: the user is told so. */
    override fun showSolution(user: UserModel) {
        modalDialog.showInfoDialog(
            this,
            type = DialogType.INFO,
            title = getString(R.string.solutions_local_validation_title),
            description = getString(R.string.solutions_local_validation_message),
            btnTextAccept = getString(R.string.common_understood),
        )
    }

    override fun showDialog(title: String, description: String?, buttonText: String?) {
        // A null button text falls back to common_understood.
        modalDialog.showInfoDialog(
            this,
            type = DialogType.INFO,
            title = title,
            description = description,
            btnTextAccept = buttonText ?: getString(R.string.common_understood),
        )
    }

    /** A solution served by a web page opens it inside the app. */
    override fun showHiringOptions(serviceSupplier: ServiceSupplier?) {
        navigator.openInjectedWebView(this, serviceSupplier)
    }

    /** The presenter's openUrl: the link opens in the browser. */
    override fun showToast(message: String) {
        navigator.openExternalWebBrowser(this, message)
    }

    /** A service paid with points: asked for confirmation, then hired. */
    override fun showSolutionInfo(serviceModel: ServiceModel, urlSSI: String) {
        // urlSSI is inserted into the hire_points text with String.format, and the same value goes
        // unchanged to hireOption when the user accepts.
        modalDialog.showInfoDialog(
            this,
            type = DialogType.INFO,
            title = serviceModel.name,
            description = String.format(getString(R.string.solutions_hire_points), urlSSI),
            btnTextAccept = getString(R.string.common_yesContinue),
            btnTextCancel = getString(R.string.common_goBack),
            onclickAccess = { presenter.hireOption(serviceModel, urlSSI) },
        )
    }

    /** A service with plans: the user picks one of the solution's plans to request it. */
    override fun showConfirmation(title: String, solution: SolutionModel, serviceModel: ServiceModel, eventId: String) {
        // A null plan hires nothing. Otherwise the plan's points are passed as text, with 0 when
        // they are null; e.g. 150 points become "150".
        modalDialog.showPlansDialog(this, solution, serviceModel, eventId) { plan ->
            plan?.let { presenter.hireOption(it, (it.points ?: 0).toString()) }
        }
    }

    override fun showPrices(solution: SolutionModel, isContracted: Boolean, selectedSolution: SolutionModel, feeId: Int) {
        // Replacing the state field recomposes the screen with the fresh copy; the loader is then
        // hidden.
        this.solution = selectedSolution
        hideLoading()
    }
}
