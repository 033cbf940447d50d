/*
 * Shows a two-tab help screen, FAQs first and contact second, and builds the tabs only once the
 * presenter has answered. onCreate inflates the binding, attaches the presenter and sets up the
 * toolbar. The presenter's user lookup then calls setLoadingVisible with the user's lead flag.
 * That call fills the pager from the intent extras, links the tab strip, can jump to the contact
 * tab, and reports page changes back to the presenter. onResult and showApiError can later switch
 * to the FAQs tab or send the user home.
 */
package es.pelrevia.rentabilibar.presentation.help

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.viewpager.widget.ViewPager
import app.adapter.HelpPagerAdapter
import app.binding.HelpBinding
import app.callback.StringCallback
import common.AnalyticsKeys
import app.common.AnalyticsTracker
import app.common.WindowUtils
import hilt.scope.ApiError
import app.faqs.FaqsFragment
import contact.unauth.ContactUnauthTabFragment
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.login.LoginActivity
import help.contact.ContactTabFragment
import javax.inject.Inject

class HelpActivity : HelpActivityBase(), HelpView, StringCallback {

    companion object {
        private var skipInit = false

        /**
         * setupPager and setLoadingVisible read these extras with intent.extras!!, so the activity
         * expects to be started with an intent built here; null category arguments are stored and
         * passed on as null.
         */
        fun getIntent(
            context: Context,
            faqsCategory: String?,
            category: String?,
            subcategory: String?,
            autoOpenContactForm: Boolean
        ): Intent {
            val intent = Intent(context, HelpActivity::class.java)
            intent.putExtra("autoOpenContactForm", autoOpenContactForm)
            intent.putExtra("category", category)
            intent.putExtra("subcategory", subcategory)
            intent.putExtra("faqsCategory", faqsCategory)
            return intent
        }

        /**
         * This is called from the delayed handler in showApiError; it reruns the presenter's user
         * lookup and then opens home, closing this activity.
         */
        private fun retryLoad(activity: HelpActivity) {
            activity.presenter.onViewAttached()
            activity.navigator.openHome(activity, closeCurrent = true)
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_help

    @Inject lateinit var presenter: HelpPresenter
    lateinit var binding: HelpBinding

    /**
     * Stores the received id in the static FaqsFragment.idCategory, which is shared with the FAQs
     * fragment, and then shows page 0, the FAQs tab.
     */
    override fun onResult(contactId: String) {
        FaqsFragment.idCategory = contactId
        binding.vpHelp.currentItem = 0
    }

    private var initialized = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HelpBinding.inflate(this.layoutInflater)
        setContentView(binding.root)

        // skipInit lives in the companion object, so it is shared by every instance; when it is
        // set, one creation skips the presenter and toolbar setup and clears the flag.
        if (skipInit) {
            skipInit = false
        } else {
            presenter.attachView(this)
            setupToolbar()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so a change to the preference made on another screen takes
        // effect when the user comes back here.
        applyScreenshotPolicy()
    }

    private fun applyScreenshotPolicy() {
        // If the key is missing the value is false, so screenshots are blocked unless the flag was
        // stored as true.
        val screenshotAllowed = getSharedPreferences("PREFERENCE_NAME", 0).getBoolean("screenShotPermise", false)
        WindowUtils.setScreenshotsAllowed(window, screenshotAllowed)
    }

    private fun setupToolbar() {
        binding.toolbar?.apply {
            setBackAction { finish() }
            setSectionTitleRes(R.string.toolbarTitle_help)
            hideElevation()
        }
    }

    /**
     * showUnauth receives the lead flag; the contact tab is the unauthenticated one when
     * showUnauth is true or biometricFlag is not exactly false, including null. For example, a
     * non-lead user with biometricFlag false gets FaqsFragment(true, …) and ContactTabFragment.
     */
    private fun setupPager(vpHelp: ViewPager, showUnauth: Boolean) {
        val shouldLaunchAuth = LoginActivity.biometricFlag == false
        val adapter = HelpPagerAdapter(supportFragmentManager)
        val faqsCategory = intent.extras!!.getString("faqsCategory")
        val category = intent.extras!!.getString("category")
        val subcategory = intent.extras!!.getString("subcategory")
        // Clears any category left by an earlier onResult before the new FAQs fragment is created.
        FaqsFragment.idCategory = ""
        adapter.addFragment(FaqsFragment.newInstance(!showUnauth && shouldLaunchAuth, faqsCategory), "FAQs")
        val fragment =
            if (showUnauth || !shouldLaunchAuth) ContactUnauthTabFragment.newInstance() else ContactTabFragment.newInstance(
                null,
                category,
                subcategory
            )

        // Adding FAQs first and contact second fixes positions 0 and 1, which onResult, the
        // autoOpenContactForm jump and onPageSelected all rely on.
        adapter.addFragment(fragment, getString(R.string.help_contact_title))

        vpHelp.adapter = adapter
    }

    override fun showApiError(error: ApiError) {
        super.showApiError(error)
        hideLoading()
        if (error.active == false) {
            // Error 700 sends the user home after three seconds
            if (error.code == 700) {
                val context = this
                // The activity reference is captured so retryLoad runs on it after 3000 ms.
                Handler().postDelayed({ retryLoad(context) }, 3000)
            }
        }
    }

    override fun setLoadingVisible(visible: Boolean) {
        // The value is the lead flag from HelpPresenter, passed through as showUnauth, not a
        // loading state.
        setupPager(binding.vpHelp, visible)
        binding.tabHelp?.setupWithViewPager(binding.vpHelp)
        // getBoolean returns false when the extra is absent; true opens the contact tab at index
        // 1, otherwise a contact screen view is logged.
        if (intent.extras!!.getBoolean("autoOpenContactForm")) {
            binding.vpHelp.currentItem = 1
        } else {
            AnalyticsTracker.logScreenView(
                this,
                screenTitle = AnalyticsKeys.getTitleHelpContact(),
                screenModal = AnalyticsKeys.getPathHelpContact(),
                reference = AnalyticsKeys.getScreenHelpContact()
            )
        }

        binding.vpHelp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Any position other than 1 maps to FAQS, which matches the two-page adapter
                // order.
                val page = if (position == 1) HelpPresenter.Page.CONTACT else HelpPresenter.Page.FAQS
                presenter.setPage(page)
            }
        })
    }

}
