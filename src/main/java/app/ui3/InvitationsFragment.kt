/*
 * Shows the invitations the user has received for a premise as a vertical list, with a placeholder
 * when there are none. The injected InvitationsPresenter is attached once the view exists and
 * calls back into the PremiseView methods here as its data arrives. Approving an item goes
 * straight to the presenter. Rejecting one first asks for confirmation in a warning dialog. After
 * a successful approval the presenter calls showDialog, which logs an analytics event, and then
 * showError, which shows a congratulations dialog and flags the validated locals screen for
 * reload.
 */
package app.ui3

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.invitations.adapters.InvitationAdapter
import app.common.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint
import app.binding.InvitationsListBinding
import app.ui2.DialogHelper
import app.ui2.DialogType
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader
import app.view.ext.hide
import app.view.ext.show
import app.locals.ValidatedLocalsFragment
import app.model4.ProfileInvitationsModel
import app.model4.TrackingModel
import app.navigation2.Navigator
import javax.inject.Inject

@AndroidEntryPoint
class InvitationsFragment : BaseHiltFragment(), PremiseView {

    companion object {
        /**
         * Returns a bare instance with no arguments Bundle, so there is no state to restore.
         */
        fun create(): InvitationsFragment {
            return InvitationsFragment()
        }
    }

    /**
     * Assigned in onViewCreated; any view callback that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: InvitationsListBinding

    @Inject
    lateinit var widget: ImageLoader

    @Inject
    lateinit var presenter: InvitationsPresenter

    @Inject
    lateinit var modalDialog: DialogHelper

    @Inject
    lateinit var navigator: Navigator

    override fun getLayoutResId(): Int = R.layout.fragment_invitation_users

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = InvitationsListBinding.bind(view)
        // The binding is assigned first so that any presenter callback reached through attachView
        // finds it set.
        presenter.attachView(this)
        setHeaderTitle()
    }

    /**
     * The presenter calls this only for an empty invitation list. It fills the placeholder texts
     * and makes the placeholder visible.
     */
    override fun refreshView() {
        binding.noInvitationsPlaceholder.textNoDataTitle.text =
            getString(R.string.locals_invitations_emptyPlaceholder_title)
        binding.noInvitationsPlaceholder.textNoDataDescription.text =
            getString(R.string.locals_invitations_emptyPlaceholder_text)
        binding.noInvitationsPlaceholder.root.show()
    }

    /**
     * Despite the error name, it shows a SUCCESS dialog whose HTML description puts the premise
     * name in bold. A null name is rendered as the text "null" by the string template.
     */
    override fun showError(localName: String?) {
        val textoMarcado = "Ya formas parte del Local <b>$localName</b>"
        // With no attached activity the dialog is skipped, but the reload flag below is still set.
        activity?.let {
            modalDialog.showInfoDialog(
                it,
                type = DialogType.SUCCESS,
                title = getString(R.string.common_congratulations),
                description = textoMarcado,
                isHtml = true
            )
        }
        ValidatedLocalsFragment.setForceReload(true)
    }

    override fun showItems(invitations: List<ProfileInvitationsModel>) {
        // The adapter reports the chosen action and the invitation. Approval is sent at once,
        // while rejection waits for the dialog.
        val adapter = InvitationAdapter(invitations) { isApproved, invitation ->
            if (isApproved) {
                presenter.sendInvitation(isApproved, invitation)
            } else {
                // requireActivity throws if the fragment is no longer attached when the row is
                // tapped.
                val activity = requireActivity()

                modalDialog.showInfoDialog(
                    activity,
                    type = DialogType.WARNING,
                    title = getString(R.string.invitation_received_modal_title),
                    description = getString(R.string.invitation_received_modal_mesage, invitation.premiseName),
                    btnTextAccept = getString(R.string.common_yesContinue),
                    onclickAccess = { presenter.sendInvitation(isApproved, invitation) }
                )
            }
        }
        // Each call builds a new layout manager and adapter, replacing any list shown before.
        binding.rvInvitations.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvInvitations.adapter = adapter
    }

    /**
     * Hides the placeholder; the presenter calls it before showing a non-empty list.
     */
    override fun showEmptyState() {
        binding.noInvitationsPlaceholder.root.hide()
    }

    /**
     * Only logs the accepted-invitation event with the premise name and id; nothing is shown, and
     * nothing happens without an activity.
     */
    override fun showDialog(localName: String?, pkId: String?) {
        activity?.let { activity ->

            AnalyticsTracker.logEvent(
                activity,
                eventTitle = "gestion_usuario_invitacion_aceptada",
                paramsList = listOf(
                    TrackingModel("nombre", localName),
                    TrackingModel("pk_id", pkId)
                )
            )
        }
    }

    private fun setHeaderTitle() {
        binding.tvInvitationsTitle.text = getString(R.string.locals_invitations_headerTitle)
    }
}
