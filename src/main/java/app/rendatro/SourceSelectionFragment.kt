/*
 * Shows the points-transfer step where the user picks source locals, acting as the passive side of
 * SourceSelectionPresenter. onViewCreated builds the list and buttons, attaches the presenter and
 * hands it the locals and user data from the arguments; the presenter then calls back through the
 * SourceSelectionView methods to switch loading, content, warning and the continue button. Row
 * checkbox changes go to presenter.onLocalToggled, and a continue click ends with the host
 * activity receiving the selected ids. Accepting the validation dialog opens the chat and sets
 * pendingResume, which onResume consumes by opening home.
 */
package app.rendatro

import app.ui.common.BaseFragment
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.pelrevia.rentabilibar.R.id as ResourceIds
import app.model4.UserData
import app.navigation2.Navigator
import app.ui2.ChatLauncher
import app.ui2.DialogHelper
import app.ui2.DialogType
import app.view.ext.TextStyler
import app.view.ext.ViewVisibility
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.points.transfer.PointsTransferActivity
import es.pelrevia.rentabilibar.utils.view.StepIndicator
import model.SourceLocal

class SourceSelectionFragment : BaseFragment(), SourceSelectionView {

    companion object {
        /**
         * Locals travel as a Parcelable array and the user data as a Parcelable, under the keys
         * read back in onViewCreated; both are required there.
         */
        fun newInstance(locals: List<SourceLocal>, userModel: UserData): SourceSelectionFragment {
            return SourceSelectionFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArray("locals", locals.toTypedArray())
                    putParcelable("userData", userModel)
                }
            }
        }
    }

    private var pendingResume: Boolean = false

    /**
     * presenter, navigator and modalDialog are assigned from outside this class; presenter must be
     * set before onViewCreated, and the other two before the validation dialog or the return from
     * the chat uses them.
     */
    lateinit var presenter: SourceSelectionPresenter
    lateinit var navigator: Navigator
    lateinit var modalDialog: DialogHelper

    private lateinit var sourceLocalsAdapter: SourceLocalsAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_points_transfer_source_selection
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews must run before load, since load reaches showLocals, which uses the lateinit
        // sourceLocalsAdapter.
        setupViews()
        presenter.attachView(this)
        // The !! and the cast throw if either argument key is missing or holds another type.
        val locals = requireArguments().getParcelableArray("locals")!!.map { it as SourceLocal }
        val model = requireArguments().getParcelable<UserData>("userData")!!
        presenter.load(locals, model)
    }

    override fun onResume() {
        super.onResume()

        // Coming back from the validation chat
        if (pendingResume) {
            // The flag is cleared after navigating so a later resume does not open home again; it
            // is also cleared when there is no context.
            context?.let { navigator.openHome(it) }
            pendingResume = false
        }
    }

    override fun showLoading() {
        view?.findViewById<ProgressBar>(ResourceIds.progressBarLoading)?.let(ViewVisibility::show)
        view?.findViewById<NestedScrollView>(ResourceIds.scrollContent)?.let(ViewVisibility::hide)
    }

    override fun showLocals(locals: List<SourceLocal>) {
        sourceLocalsAdapter.setLocals(locals)
        // Posting defers notifyDataSetChanged until the presenter's current updateSelection has
        // finished changing isEnabled flags, so rows rebind with the final state.
        view?.findViewById<RecyclerView>(ResourceIds.recyclerSourceLocals)?.post {
            notifyAdapterChanged()
        }
    }

    override fun showContent() {
        view?.findViewById<NestedScrollView>(ResourceIds.scrollContent)?.let(ViewVisibility::show)
        view?.findViewById<ProgressBar>(ResourceIds.progressBarLoading)?.let(ViewVisibility::hide)
    }

    override fun disableContinue() {
        view?.findViewById<Button>(ResourceIds.buttonContinue)?.let { it.isEnabled = false }
    }

    override fun enableContinue() {
        view?.findViewById<Button>(ResourceIds.buttonContinue)?.let { it.isEnabled = true }
    }

    override fun showWarning() {
        view?.findViewById<AppCompatTextView>(ResourceIds.textWarning)?.let(ViewVisibility::show)
    }

    override fun hideWarning() {
        view?.findViewById<AppCompatTextView>(ResourceIds.textWarning)?.let(ViewVisibility::hide)
    }

    override fun hideLoading() {
        // Unlike the other view methods, this one requires the view to exist; the !! throws once
        // it has been destroyed.
        ViewVisibility.hide(view!!.findViewById<ProgressBar>(ResourceIds.progressBarLoading))
    }

    override fun notifySourceSelectionChanged(sourceLocalsIds: List<String>) {
        // The host must be PointsTransferActivity, which receives the ids; the cast throws under
        // any other host.
        activity?.let { (it as PointsTransferActivity).selectSourceLocals(sourceLocalsIds) }
    }

    override fun showValidationDialog(userModel: UserData) {
        activity?.let { context ->
            val message = getString(R.string.alert_local_validate_text) +
                    "\n\n" +
                    getString(R.string.local_needValidation_text_without_bullets_modal)
            // Only the accept button has a callback. Opening the chat
            // sets pendingResume, so coming back to this fragment navigates to start.
            modalDialog.showInfoDialog(
                act = context,
                type = DialogType.SECURITY,
                title = getString(R.string.alert_local_validate_title),
                description = message,
                btnTextAccept = getString(R.string.chatbot_alert_validate),
                btnTextCancel = getString(R.string.chatbot_alert_close),
                onclickAccess = {
                    ChatLauncher.showChat(context, userModel)
                    pendingResume = true
                }
            )

        }
    }

    /**
     * The unused parameter lets this method serve as a View.OnClickListener reference in
     * setupViews.
     */
    private fun onValidateClick(view: View) {
        presenter.onContinueClicked()
    }

    private fun setupViews() {
        // Each row toggle goes straight to the presenter, which decides what the rows show on the
        // next rebind.
        sourceLocalsAdapter = SourceLocalsAdapter { id, checked -> presenter.onLocalToggled(id, checked) }
        this.view?.findViewById<RecyclerView>(ResourceIds.recyclerSourceLocals)?.let {
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            val dividerItemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
            ContextCompat.getDrawable(it.context, R.drawable.rv_margin_xsmall)?.let { drawable ->
                dividerItemDecoration.setDrawable(drawable)
                it.addItemDecoration(dividerItemDecoration)
            } ?: return
            it.adapter = sourceLocalsAdapter
        }
        this.view?.findViewById<Button>(ResourceIds.buttonContinue)?.let {
            // Starts disabled; the presenter enables it once at least one local is selected.
            it.isEnabled = false
            it.setOnClickListener(::onValidateClick)
        }
        this.view?.findViewById<AppCompatTextView>(ResourceIds.textWarning)?.let {
            val drawable = ResourcesCompat.getDrawable(it.resources, R.drawable.ic_incidencias_alerta_local, null)
                ?: return
            TextStyler.setDrawableStart(it, drawable)
        }
        this.view?.findViewById<StepIndicator>(ResourceIds.stepIndicatorOne)?.let {
            it.setup(1)
            it.showThirdStep()
        }
        this.view?.findViewById<StepIndicator>(ResourceIds.stepIndicatorTwo)?.let {
            it.setup(2)
            it.showSecondStep()
        }
        this.view?.findViewById<StepIndicator>(ResourceIds.stepIndicatorThree)?.let {
            it.setup(3)
            it.showSecondStep()
        }
    }

    private fun notifyAdapterChanged() {
        // A full rebind: each visible row goes through resetCheckbox and bind again with the
        // current model.
        sourceLocalsAdapter.notifyDataSetChanged()
    }

}
