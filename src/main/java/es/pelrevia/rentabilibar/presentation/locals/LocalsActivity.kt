/*
 * Hosts the locals screen and keeps its tabs in step with LocalsPresenter. The presenter loads the
 * locals, answers with showLocals or showEmpty, and holds the current section. Swiping the pager
 * reports the page to the presenter as a Section, and the presenter answers with
 * showFilterOptions. That method moves the pager only when it is on another page, so the two
 * updates do not loop. Results from the tax-id and local-detail screens force a reload. attachView
 * is called in onCreate and detachView in onDestroy.
 */
package es.pelrevia.rentabilibar.presentation.locals

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.binding.LocalsActivityBinding
import app.common.AnalyticsTracker
import app.locals.ValidatedLocalsFragment
import app.model4.LocalModel
import app.navigation2.Navigator
import app.ui3.InvitationsFragment
import app.unvalidated.UnvalidatedLocalsFragment
import app.view.ext.HtmlFormatter
import app.view.ext.ViewVisibility
import es.pelrevia.rentabilibar.R

/**
 * "Mis locales": the validated locals and the ones still waiting for validation (with the
 * inactivated tax ids) in two tabs, and the button that registers a new tax id. A user with no
 * locals sees the lead-user panel instead. A third tab lists the invitations received to join a
 * local; opened with the redirect flag, the screen shows that tab.
 */
class LocalsActivity : BaseLocalsActivity(), LocalsView {

    /**
     * Must be set before onCreate attaches the view.
     */
    lateinit var presenter: LocalsPresenter

    private lateinit var binding: LocalsActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LocalsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        binding.btnRegisterCif.text = getString(R.string.locals_noValidated_placeholder_buttonText)
        // This button and the lead-user panel's button both open the tax-id registration.
        binding.btnRegisterCif.setOnClickListener { navigator.openLocalCif(this) }
        binding.viewPagerLocals.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Page index and Section ordinal must stay in the same order, e.g. page 2 is
                // Section.INVITATIONS.
                presenter.selectSection(LocalsPresenter.Section.values()[position])
            }
        })
        // Stays hidden until the presenter reports that there are no locals.
        ViewVisibility.hide(binding.viewProfileLeaduser.root)
        presenter.attachView(this)
        // The chosen section is stored in the presenter. After the lists arrive, onLocalsRetrieved
        // applies it again through showFilterOptions, so the pager lands on the invitations tab
        // once it is filled.
        if (intent.getBooleanExtra(KEY_EXTRA_REDIRECT_TO_INVITATIONS, false)) {
            presenter.selectSection(LocalsPresenter.Section.INVITATIONS)
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.logScreenView(
            this,
            screenTitle = "mis locales",
            screenModal = "/mis-locales/",
            reference = "mis locales"
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * A tax id added or removed (LocalCifActivity ends with 3006) or a local edited: the locals are
     * read again from the backend.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other pairing is ignored, such as the tax-id screen ending with another result.
        if ((requestCode == Navigator.RC_ACTIVATION && resultCode == RESULT_CIF_CHANGED) ||
            (requestCode == Navigator.RC_LOCAL_DETAIL && resultCode == RESULT_OK)
        ) {
            // Set before loadLocals, so the validated tab reloads its data as well.
            ValidatedLocalsFragment.setForceReload(true)
            presenter.loadLocals(forceReload = true)
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setBackAction { finish() }
        binding.toolbar.setSectionTitleRes(R.string.toolbarTitle_myPremises)
    }

    // region LocalsView

    override fun showLocals(localsCamp: List<LocalModel>, favoritesLocals: List<LocalModel>, locals: List<String>) {
        ViewVisibility.hide(binding.viewProfileLeaduser.root)
        ViewVisibility.show(binding.tabLocals)
        ViewVisibility.show(binding.viewPagerLocals)
        // The order must match Section and getItem.
        val titles = listOf(
            getString(R.string.locals_tab_validated), getString(R.string.locals_tab_pending),
            getString(R.string.locals_invitations_headerTitle)
        )
        // Each showLocals call sets a new adapter, which builds its fragments from the new lists.
        // Only the current page's fragment is resumed; the others stay started.
        binding.viewPagerLocals.adapter = object : FragmentStatePagerAdapter(
            supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int = titles.size

            override fun getItem(position: Int): Fragment = when (position) {
                0 -> ValidatedLocalsFragment.newInstance(localsCamp)
                // Receives the locals that aren't valid, together with the inactivated tax ids.
                1 -> UnvalidatedLocalsFragment.newInstance(favoritesLocals, locals)
                else -> InvitationsFragment.create()
            }

            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        // Tabs and pager are linked after the adapter is set, so the tabs take their titles from
        // getPageTitle.
        binding.tabLocals.setupWithViewPager(binding.viewPagerLocals)
    }

    override fun showEmpty() {
        ViewVisibility.hide(binding.tabLocals)
        ViewVisibility.hide(binding.viewPagerLocals)
        ViewVisibility.show(binding.viewProfileLeaduser.root)
        // The texts are set again each time the panel is shown; the two info lines are HTML
        // strings.
        binding.viewProfileLeaduser.tvUserLeadTitle.text = getString(R.string.dialog_userLead_title)
        binding.viewProfileLeaduser.textInfo1.text =
            HtmlFormatter.fromHtml(getString(R.string.dialog_userLead_info1_android))
        binding.viewProfileLeaduser.textInfo2.text =
            HtmlFormatter.fromHtml(getString(R.string.dialog_userLead_info2_android))
        binding.viewProfileLeaduser.btnProfile.setOnClickListener { navigator.openLocalCif(this) }
    }

    override fun showFilterOptions(newSection: LocalsPresenter.Section) {
        // Changing the page fires onPageSelected, which calls selectSection and comes back here
        // with the same section; this check stops it there.
        if (binding.viewPagerLocals.currentItem != newSection.ordinal) {
            binding.viewPagerLocals.currentItem = newSection.ordinal
        }
    }

    // endregion

    companion object {
        /**
         * A boolean extra read in onCreate; true opens the screen on the invitations tab.
         */
        const val KEY_EXTRA_REDIRECT_TO_INVITATIONS = "extra_redirect_to_invitations"

        /** The result LocalCifActivity ends with once a tax id was added or removed. */
        private const val RESULT_CIF_CHANGED = 3006
    }
}
