/*
 * Shows the issues screen: the fragment attaches itself to the injected presenter in
 * onViewCreated, and the presenter answers through the IssuesView callbacks. Those callbacks
 * either show the lead info (when there are no locals) or show the content, the local selector
 * spinner and the locals list. Picking a local in the spinner enables the select button. The
 * button swaps the container for IssueTypeFragment with that local. The help text carries a
 * clickable phone number whose tap goes through the CALL_PHONE permission flow, with pendingPhone
 * carrying the number across the permission request.
 */
package issues

import app.ui.common.BaseFragment
import on.PendingLocalsAdapter
import app.issues2.IssueTypeFragment
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui2.DialogHelper
import app.ui2.DialogType
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.home.HomeActivity
import es.pelrevia.rentabilibar.presentation.home.HomeMarker
import extensions.FragmentReplacer
import app.view.ext.HtmlFormatter
import app.view.ext.ViewVisibility
import javax.inject.Inject
import app.model4.LocalModel
import app.navigation2.Navigator
import es.pelrevia.rentabilibar.R.id as ResourceIds
import app.common.AnalyticsTracker
import app.common.TextViewUtils

// Fragment de incidencias: muestra los locales y permite seleccionar uno para abrir los tipos de incidencia.
class IssuesFragment : BaseFragment(), IssuesView {
    /**
     * Number waiting to be dialled while the CALL_PHONE permission request is open; it is read
     * back in onRequestPermissionsResult.
     */
    private var pendingPhone: String? = null

    override fun getLayoutResId(): Int = R.layout.fragment_issues

    @Inject
    lateinit var presenter: IssuesPresenter

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var modalDialog: DialogHelper

    private lateinit var listener: HomeMarker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching here lets the presenter's onViewAttached load the locals once the view exists,
        // so the findViewById lookups in the callbacks have a view to search.
        presenter.attachView(this)
        setupHelpText()
    }

    private fun populateLocalSpinner(locals: List<LocalModel>) {
        val localNames = locals.map { local -> local.name.orEmpty() }.toMutableList()
        // With more than one local a placeholder entry is put at index 0, so the user must pick
        // one. With exactly one local there is no placeholder and that local is already selected.
        // Example: [A, B] gives ["select…", A, B], while [A] gives [A].
        val activeSelectable = locals.size > 1
        val singleActive = locals.size == 1

        if (activeSelectable) {
            context?.let {
                localNames.add(0, it.getString(R.string.issues_localSelector_selectLocalOption))
            }
        }

        activity?.let { activity ->
            val adapter = ArrayAdapter(activity, R.layout.row_spinner_dropdown, localNames)
            adapter.setDropDownViewResource(R.layout.row_spinner)
            view?.findViewById<Spinner>(ResourceIds.spinnerLocals)?.let { spinner ->
                spinner.adapter = adapter
                spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        adapterView: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Example with [A, B]: position 0 (the placeholder) disables the button
                        // and position 1 or 2 enables it. With a single local the button is
                        // enabled at position 0.
                        this@IssuesFragment.view?.findViewById<Button>(ResourceIds.btnSelectLocal)?.let { button ->
                            button.isEnabled = singleActive || activeSelectable && position > 0
                        }
                    }

                    override fun onNothingSelected(adapterView: AdapterView<*>?) {
                        this@IssuesFragment.view?.findViewById<Button>(ResourceIds.btnSelectLocal)?.isEnabled = false
                    }
                }
                // Forcing position 0 runs onItemSelected, so the button starts disabled when the
                // placeholder shows and enabled for a single local.
                spinner.setSelection(0)
            }

            view?.findViewById<Button>(ResourceIds.btnSelectLocal)?.setOnClickListener {
                // The local is found again by its displayed name. single() throws unless exactly
                // one local has that name. The placeholder cannot reach this point because the
                // button stays disabled while it is selected.
                val selectedLocalName = requireView().findViewById<Spinner>(ResourceIds.spinnerLocals).selectedItem.toString()
                val selectedLocal = locals.single { local -> local.name == selectedLocalName }
                FragmentReplacer.replace(
                    this,
                    IssueTypeFragment.newInstance(selectedLocal),
                    R.id.container,
                    "IssuesTypeFragment"
                )
                (this@IssuesFragment.activity as HomeActivity).enableToolbarBack()
            }
        }
    }

    private fun setupLocalsList(locals: List<LocalModel>) {
        // The presenter, which implements LocalsActions, is handed to the adapter together with
        // the locals.
        val adapter = PendingLocalsAdapter(locals as ArrayList<LocalModel>, presenter)

        view?.findViewById<RecyclerView>(ResourceIds.rvLocals)?.let {
            it.layoutManager = LinearLayoutManager(activity)
        }
        view?.findViewById<RecyclerView>(ResourceIds.rvLocals)?.adapter = adapter
        view?.findViewById<RecyclerView>(ResourceIds.rvLocals)?.itemAnimator = DefaultItemAnimator()
        view?.findViewById<RecyclerView>(ResourceIds.rvLocals)?.setHasFixedSize(true)
    }

    private fun createPhoneSpan(phone: String) = object : ClickableSpan() {
        override fun onClick(widget: View) {
            activity?.let {
                // The number is stored before the permission check so the permission callback can
                // still dial it after the user grants access.
                pendingPhone = phone
                if (ContextCompat.checkSelfPermission(it, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    callPhone(phone)
                } else {
                    // Request code 1002 is the one matched in onRequestPermissionsResult.
                    requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), 1002)
                }
            }
        }
    }

    private fun callPhone(phone: String) {
        activity?.let { navigator.dialPhone(it, phone) }
    }

    private fun setupHelpText() {
        activity?.let {
            val phone = getString(R.string.issues_help_phone_mobile)
            // The phone string is put into the help template, and TextViewUtils.linkifySpans then
            // makes that same substring clickable.
            val helpText = java.lang.String.format(getString(R.string.issues_help_android), phone)
            view?.findViewById<TextView>(ResourceIds.tvHelpTitle)?.text = helpText
            view?.findViewById<TextView>(ResourceIds.tvHelpTitle)?.setLinkTextColor(ContextCompat.getColor(it, R.color.white))
            TextViewUtils.linkifySpans(requireView().findViewById<TextView>(ResourceIds.tvHelpTitle), arrayOf(phone), arrayOf(createPhoneSpan(phone)))
        }
    }

    override fun showLeadInfo() {
        // Only called when the presenter found no locals: the issues info block is hidden and the
        // lead texts are filled from HTML strings instead.
        view?.findViewById<View>(ResourceIds.layoutIssuesInfo)?.let { ViewVisibility.hide(it) }
        requireView().findViewById<TextView>(ResourceIds.tvLeadInfo1).text = HtmlFormatter.format(getString(R.string.dialog_userLead_info1_android))
        requireView().findViewById<TextView>(ResourceIds.tvLeadInfo2).text = HtmlFormatter.format(getString(R.string.dialog_userLead_info2_android))
        view?.findViewById<Button>(ResourceIds.btnLeadInfo)?.setOnClickListener { activity?.let { navigator.openLocalCif(it) } }
    }

    override fun onActivateSuccess(localName: String) {
        activity?.let {
            // The local name is wrapped in <b> tags, which is why the dialog is shown with isHtml
            // = true.
            val activateMessage = getString(R.string.issues_activateDialog_info) + " <b>" + localName + "</b>"
            modalDialog.showInfoDialog(it, type = DialogType.SUCCESS, title = getString(R.string.common_congratulations), description = activateMessage, isHtml = true)
        }
    }

    override fun showLocals(locals: List<LocalModel>) {
        view?.findViewById<LinearLayout>(ResourceIds.layoutLocals)?.visibility = View.VISIBLE
        setupLocalsList(locals)
    }

    override fun openLocalsHelp() {
        activity?.let {
            // Runs on every onResume through presenter.showHelp, so each return to this screen
            // logs this screen view again.
            AnalyticsTracker.logScreenView(
                it,
                screenTitle = "incidencias de barril / locales",
                screenModal = "/ayuda/gestion-de-incidencias/seleccion-local",
                reference = "incidencias/locales"
            )
        }
    }

    override fun showLocalSelector(locals: List<LocalModel>) {
        // The selector is only shown while the fragment is visible and the list holds at least one
        // local. An empty list leaves the selector hidden and its spinner unset.
        if (isVisible && locals.any()) {
            view?.findViewById<LinearLayout>(ResourceIds.layoutLocalSelector)?.visibility = View.VISIBLE
            populateLocalSpinner(locals)
        }
    }

    override fun showContent() {
        view?.findViewById<RelativeLayout>(ResourceIds.layoutContent)?.visibility = View.VISIBLE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host context does not implement HomeMarker.
        listener = context as HomeMarker
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // A grant only dials the number when the request code matches and the results array is
        // non-empty; Android can deliver an empty array when a request is interrupted. A denial
        // leaves pendingPhone unused.
        if (requestCode == 1002
            && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            pendingPhone
                ?.let(::callPhone)
        }
    }

    companion object {
        const val SPAN_COUNT = 8
    }

    override fun onResume() {
        super.onResume()
        presenter.showHelp()
    }
}
