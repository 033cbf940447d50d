/*
 * Renders the invitations screen for InvitationsPresenter. Each view method toggles one section of
 * the bound layout (list, error, no-codes, empty-invitations placeholder or hint block) and fills
 * in its texts. Taps are routed back to the presenter or to the navigator. The binding is created
 * in onViewCreated before the presenter is attached, so view calls made during attachment find it
 * set. Opening the validation chat raises a flag that makes the next onResume reload the locals
 * once.
 */
package invitations

import app.ui.common.BaseFragment
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.view.ext.ViewVisibility
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.member.MemberGetMemberPresenter
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader
import app.ui2.ChatLauncher
import app.ui2.DialogHelper
import app.ui2.DialogType
import app.invitations.ui.InvitationAdapter
import app.binding.HintListBinding
import app.navigation2.Navigator
import app.model4.InvitationsItemModel
import app.model4.UserModel

class MemberListFragment : BaseFragment(), InvitationsView {

    private lateinit var binding: HintListBinding
    lateinit var widget: ImageLoader
    /**
     * Must be assigned before onViewCreated runs, because it is used there; reading an unassigned
     * lateinit throws.
     */
    lateinit var presenter: InvitationsPresenter
    lateinit var memberView: MemberGetMemberPresenter
    lateinit var modalDialog: DialogHelper
    lateinit var navigator: Navigator

    private lateinit var invitationsListAdapter: InvitationAdapter

    override fun getLayoutResId(): Int = R.layout.fragment_invitations_list

    // Set when the validation chat was opened, so the locals are reloaded on return
    private var _pendingRefresh = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Reloads at most once per chat launch, because the flag is cleared right after the reload is
     * requested.
     */
    override fun onResume() {
        super.onResume()
        if (_pendingRefresh) {
            presenter.loadLocals()
            _pendingRefresh = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = HintListBinding.bind(view)
        presenter.attachView(this)
    }

    override fun showListData() {
        ViewVisibility.show(binding.layoutListData)
    }

    override fun hideListData() {
        ViewVisibility.hide(binding.layoutListData)
    }

    /**
     * The button in this placeholder opens the member screen through the navigator. The subtitle
     * is hidden because only the title and description are filled.
     */
    override fun showNoCodesPlaceholder() {
        ViewVisibility.show(binding.noCodesPlaceholder.root)
        binding.noCodesPlaceholder.noDataImage.setImageResource(R.drawable.ic_noqr_placeholder)
        binding.noCodesPlaceholder.textTitle.text =
            getString(R.string.noInvitationsPlaceholder_title)
        ViewVisibility.hide(binding.noCodesPlaceholder.textSubtitle)
        ViewVisibility.show(binding.noCodesPlaceholder.textDescription)
        binding.noCodesPlaceholder.textDescription.text =
            getString(R.string.noInvitationsPlaceholder_text)
        binding.noCodesPlaceholder.goToCodeButton.text =
            getString(R.string.noInvitationsPlaceholder_buttonText)
        binding.noCodesPlaceholder.goToCodeButton.setOnClickListener { onGoToCodeClicked(it) }
    }

    override fun hideNoCodesPlaceholder() {
        ViewVisibility.hide(binding.noCodesPlaceholder.root)
    }

    /**
     * A null argument leaves the previous text in place. The click listener is bound only when
     * buttonText is present, and it captures linkCd at the moment of binding.
     */
    override fun showNoInvitationsPlaceholder(
        title: String?,
        description: String?,
        subtitle: String?,
        buttonText: String?,
        linkCd: String?
    ) {
        ViewVisibility.show(binding.noInvitationsPlaceholder.root)
        title?.let {
            binding.noInvitationsPlaceholder.textNoDataTitle.text = it
        }
        description?.let {
            binding.noInvitationsPlaceholder.textNoDataDescription.text = it
        }
        subtitle?.let {
            binding.noInvitationsPlaceholder.footerNoDataDescription.text = it
        }
        buttonText?.let {
            binding.noInvitationsPlaceholder.btnInviteFriends.apply {
                text = it
                // Inside this listener, it refers to the clicked View and shadows the button text
                // of the outer let.
                setOnClickListener { onShareClicked(linkCd, it) }
            }
        }
    }

    override fun hideNoInvitationsPlaceholder() {
        ViewVisibility.hide(binding.noInvitationsPlaceholder.root)
    }

    /**
     * Each hint method reveals the shared hintLayout only for a non-null value, and a null never
     * hides it. So the hint block appears if any of the three parts is present.
     */
    override fun showHintTitle(title: String?) {
        title?.let {
            ViewVisibility.show(binding.hintLayout)
            ViewVisibility.show(binding.hintTitle)
            binding.hintTitle.text = it
        }
    }

    override fun showHintText(text: String?) {
        text?.let {
            ViewVisibility.show(binding.hintLayout)
            ViewVisibility.show(binding.hintText)
            binding.hintText.text = it
        }
    }

    override fun showHint(buttonText: String?, linkCd: String?) {
        buttonText?.let {
            ViewVisibility.show(binding.hintLayout)
            ViewVisibility.show(binding.btnHint)
            binding.btnHint.text = buttonText
            binding.btnHint.setOnClickListener { onHintClicked(linkCd, it) }
        }
    }


    /**
     * Appends the link to a fixed message and sends it as a plain-text send intent through the
     * system chooser, so the user picks the target app.
     */
    override fun shareInvitationCode(link: String) {
        val shareText = "Hola, tengo algo que seguro que te interesa: Tapaclub. " +
            "Regístrate con mi código de invitación y consigue 100 puntos (canjeables por una " +
            "tarjeta de Amazon o Media Markt) $link"
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText)
        sendIntent.type = "text/plain"

        startActivity(Intent.createChooser(sendIntent, "Invitation code"))
    }

    /**
     * Shown only while the fragment is attached to an activity. The message joins two strings with
     * a blank line. Accepting opens the chat and sets _pendingRefresh so that onResume reloads the
     * locals; the cancel button has no handler here.
     */
    override fun showValidationDialog(user: UserModel) {
        activity?.let { activity ->
            val msg = "${getString(R.string.alert_local_validate_text)}\n\n${getString(R.string.local_needValidation_text_without_bullets_modal)}"
            modalDialog.showInfoDialog(
                act = activity,
                title = getString(R.string.alert_local_validate_title),
                description = msg,
                type = DialogType.SECURITY,
                btnTextAccept = getString(R.string.chatbot_alert_validate),
                btnTextCancel = getString(R.string.chatbot_alert_close),
                onclickAccess = {
                    ChatLauncher.showChat(activity, user)
                    _pendingRefresh = true
                },
            )
        }
    }

    override fun showErrorPlaceholder() {
        ViewVisibility.show(binding.errorPlaceholder.root)
        binding.errorPlaceholder.noDataImage.setImageResource(R.drawable.ic_placeholder_noinfo)
        binding.errorPlaceholder.textTitle.text = getString(R.string.common_weAreSorry)
        binding.errorPlaceholder.textSubtitle.text = getString(R.string.mgm_noDataError_subtitle)
        ViewVisibility.show(binding.errorPlaceholder.textDescription)
        binding.errorPlaceholder.textDescription.text =
            getString(R.string.mgm_noDataError_text)
        // The error state offers no action, so the placeholder's button is hidden.
        ViewVisibility.hide(binding.errorPlaceholder.goToCodeButton)
    }

    override fun hideErrorPlaceholder() {
        ViewVisibility.hide(binding.errorPlaceholder.root)
    }

    /**
     * Each call builds a new layout manager and adapter, replacing any earlier list. The adapter's
     * item callback does nothing.
     */
    override fun showInvitations(invitations: List<InvitationsItemModel>) {
        ViewVisibility.show(binding.titleList)
        val linearLayoutManager = LinearLayoutManager(context)
        binding.historicalList.layoutManager = linearLayoutManager
        invitationsListAdapter =
            InvitationAdapter {
            }
        binding.historicalList.adapter = invitationsListAdapter
        ViewVisibility.show(binding.historicalList)
        invitationsListAdapter.submitList(invitations)
    }

    /**
     * Both share buttons behave the same way. A null link becomes an empty string, and the
     * presenter may show the validation dialog instead of sharing.
     */
    private fun onHintClicked(linkCd: String?, view: View) {
        presenter.shareInvitation(linkCd ?: "")
    }

    private fun onShareClicked(linkCd: String?, view: View) {
        presenter.shareInvitation(linkCd ?: "")
    }

    /**
     * Does nothing when the fragment is detached and has no context.
     */
    private fun onGoToCodeClicked(view: View) {
        context?.let { navigator.openMemberGetMember(it) }
    }

    companion object Factory {

        /**
         * Returns a fresh instance with no arguments.
         */
        fun create(): MemberListFragment = MemberListFragment()
    }
}
