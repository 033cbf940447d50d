/*
 * Shows the pending invitations list for user management and serves as the ListView that
 * InvitationsPresenter drives. The presenter attaches on each resume. Its callbacks toggle the
 * empty and error placeholders, set the title with the invitation count and bind a fresh adapter.
 * The view binding is assigned in onViewCreated, so every view callback has to arrive after that.
 */
package app.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.InvitationsListBinding
import app.invitations.adapters.InvitationStatusAdapter
import app.model4.ProfileInvitationsModel
import app.ui2.DialogHelper
import app.view.ext.hide
import app.view.ext.show
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader
import app.common.AnalyticsTracker
import app.navigation2.Navigator
import hilt.scope.ApiError

class InvitationsFragment : InjectableFragment(), ListView {

    private lateinit var binding: InvitationsListBinding

    lateinit var widget: ImageLoader

    lateinit var presenter: InvitationsPresenter

    lateinit var navigator: DialogHelper

    lateinit var analytics2: Navigator

    override fun getLayoutResId(): Int = R.layout.fragment_invitation_users

    companion object {

        fun create(): InvitationsFragment = InvitationsFragment()
    }

    override fun onResume() {
        super.onResume()
        // attachView runs on every resume, not once per view creation.
        presenter.attachView(this)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = InvitationsListBinding.bind(view)
    }

    /**
     * Besides hiding the empty placeholder, this resets its title and description text from string
     * resources.
     */
    override fun hideContent() {
        binding.noInvitationsPlaceholder.root.hide()
        binding.noInvitationsPlaceholder.textNoDataTitle.text =
            getString(R.string.userManagement_invitation_emptyPlaceholder_title)
        binding.noInvitationsPlaceholder.textNoDataDescription.text =
            getString(R.string.userManagement_invitation_emptyPlaceholder_text)
    }

    override fun refresh() {
        binding.tvInvitationsTitle.hide()
    }

    override fun hideLoading() {
        binding.tvInvitationsTitle.hide()
    }

    override fun onLoadStart() {
        binding.errorPlaceholder.root.hide()

    }

    override fun showApiError(errorDescription: ApiError) {
        super.showApiError(errorDescription)
        // After the base handling, onLoadStart hides the error placeholder.
        onLoadStart()
    }

    override fun showRetry() {
        binding.errorPlaceholder.root.show()
    }

    override fun showError(s: String) {
        // The count is appended without a space, e.g. s = "3" gives "Invitaciones pendientes(3)".
        binding.tvInvitationsTitle.text = "Invitaciones pendientes" + "(" + s + ")"
    }

    override fun showItems(items: List<ProfileInvitationsModel>) {
        // A new adapter and a vertical layout manager are created on every call, replacing any
        // previous list.
        val adapter = InvitationStatusAdapter(items)

        binding.rvInvitations.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvInvitations.adapter = adapter
    }

    override fun showEmpty() {
        binding.noInvitationsPlaceholder.root.show()
    }

    override fun showContent() {
        // The screen view is logged only while the fragment is attached to an activity.
        activity?.apply {
            AnalyticsTracker.logScreenView(
                this,
                screenTitle = "gestion usuarios",
                screenModal = "/gestion-usuarios/invitaciones-pendientes",
                reference = "gestion usuarios/listado"
            )
        }
    }

}
