/*
 * Screen for managing the users of a local, driven by UserManagementPresenter through the
 * UserManagementView callbacks. onCreate builds the binding and toolbar and attaches the
 * presenter; the presenter then decides whether the user-list and pending-invitations tabs are
 * built or a no-access placeholder is shown, and toggles the progress bar. Changing the local from
 * the toolbar re-runs the presenter's load.
 */
package es.pelrevia.rentabilibar.presentation.userManagement

import app.invitations.adapters.UsersListFragment
import adapters.UserManagementPagerAdapter
import android.os.Bundle
import android.os.Handler
import androidx.viewpager.widget.ViewPager
import app.binding.UsersManagementBinding
import hilt.scope.ApiError
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader
import app.view.ext.hide
import app.view.ext.show
import app.ui.InvitationsFragment
import javax.inject.Inject
import app.model6.LocalsResult

class UserManagementActivity : UserManagementHiltActivity(), UserManagementView {

    @Inject
    lateinit var viewFactory: ImageLoader

    @Inject
    lateinit var presenter: UserManagementPresenter

    override fun getLayoutResId(): Int = R.layout.activity_member_get_member

    lateinit var binding: UsersManagementBinding
    private lateinit var adapter: UserManagementPagerAdapter

    /**
     * Callers put the boolean under the key from getRedirectExtra; when it is absent, the first
     * tab stays selected.
     */
    private fun shouldRedirectToInvitations() = intent.getBooleanExtra(redirectExtraKey, false)

    private fun setupTabs(pager: ViewPager) {

        // Tab order matters: index 0 is the user list and index 1 the pending invitations that the
        // redirect selects.
        adapter = UserManagementPagerAdapter(supportFragmentManager)
        val invitationsEmailsFragment = UsersListFragment.create()
        val invitationsFragment = InvitationsFragment.create()
        adapter.addFragment(invitationsEmailsFragment, getString(R.string.userManagement_tabTitle_userList))
        adapter.addFragment(invitationsFragment, getString(R.string.userManagement_tabTitle_pendingInvitations))
        pager.adapter = adapter
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setBackAction {
                navigator.openHome(this@UserManagementActivity)
            }
            setSectionTitleRes(R.string.lateralmenu_userManagement)
        }
    }

    private fun navigateToHome() {
        modalDialog.dismissAll(this)
        navigator.openHome(this, closeCurrent = true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = UsersManagementBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()

        presenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        presenter.onDetach()
    }

    override fun showUsers(locals: LocalsResult) {
        // The toolbar section shows the locals; choosing another local shows the progress bar and
        // asks the presenter to reload with refresh left false.
        binding.toolbar.updateSection(locals) {
            navigator.showLocalSelectorDialog(this) {
                hideLoading4()
                presenter.refreshLocals()
            }
        }
    }

    /**
     * showLoading6 hides the progress bar and hideLoading4 shows it; the presenter relies on this
     * pairing around each load.
     */
    override fun showLoading6() {
        binding.progressBar.hide()
    }

    override fun hideLoading4() {
        binding.progressBar.show()
    }

    override fun showLoading() {
        binding.tabLayout.show()
    }

    override fun showApiError(error: ApiError) {
        super.showApiError(error)
        // The progress bar is hidden before the error check, so a failed load leaves it hidden.
        showLoading6()
        if (error.active == false && error.code == 700) {
            Handler().postDelayed({ navigateToHome() }, 3000)
        }
    }

    override fun onRefresh() {
        binding.noAccessPlaceholder.root.show()
    }

    override fun onBack() {
        binding.tabLayout.hide()
    }

    override fun onAddUser() {
        binding.noAccessPlaceholder.root.hide()
    }

    /**
     * Builds the tabs each time it is called, so every manager result creates a new adapter and
     * fragments and adds another page listener.
     */
    override fun hideLoading() {
        binding.viewPager.also { pager ->
            setupTabs(pager)
            binding.tabLayout?.setupWithViewPager(pager)
            pager.addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) = Unit

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

                override fun onPageScrollStateChanged(state: Int) = Unit
            })
            if (shouldRedirectToInvitations()) {
                pager.setCurrentItem(1, false)
            }
        }
    }

    companion object {
        /**
         * Exposed through getRedirectExtra so launchers use the same key that
         * shouldRedirectToInvitations reads.
         */
        private var redirectExtraKey = "extra_redirect_to_invitations"
        fun getRedirectExtra() = redirectExtraKey
    }
}
