/*
 * Hosts the app's main screen: a bottom navigation bar swaps fragments in the shared container, a
 * locked side drawer opens other screens, and `homePresenter` decides what to show by calling back
 * into the many view methods here. Startup has a fixed order: `onCreate` attaches the presenter
 * and stores the deep link, then the location permission check runs. Only after the permission
 * answer does `initAfterPermission` set up the toolbar, drawer and bottom bar and load data, and
 * it sets `dataLoaded` so later resumes reload content. `currentSection` and `previousSection`
 * record which tab area is active; refresh calls and the promos/gifts chooser use them.
 * `backStackCount` drives the custom back handling, and `flow?.value` together with
 * `forceIssuesEnabled` chooses between the two issues flows.
 */
package es.pelrevia.rentabilibar.presentation.home

import android.Manifest
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import app.ui.common.BaseFragment
import app.ui.common.LinkSpanBuilder
import app.ui.common.ShortcutHelper
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.cyvazo.consentsdk.data.ConsentFormData
import com.cyvazo.consentsdk.data.ConsentFormItem
import app.session.HomeDependencyFactory
import app.view.ext.hide
import app.view.ext.show
import app.view.ext.showIf
import app.view.ext.enableLinks
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.RentabilibarApplication
import es.pelrevia.rentabilibar.presentation.home.gifts.mygifts.detail.MyGiftDetailActivity
import es.pelrevia.rentabilibar.presentation.home.news.podcast.PlayerInfo
import es.pelrevia.rentabilibar.presentation.home.news.podcast.PodcastDetailActivity
import es.pelrevia.rentabilibar.presentation.home.solutions.SolutionCategory
import es.pelrevia.rentabilibar.presentation.home.solutions.SolutionsFragment
import es.pelrevia.rentabilibar.presentation.login.LoginActivity
import es.pelrevia.rentabilibar.presentation.profile.ProfileActivity
import es.pelrevia.rentabilibar.presentation.purchases.MyPurchasesActivity
import app.common.AnalyticsEncoder
import common.AnalyticsKeys
import app.common.AnalyticsTracker
import app.common.WindowUtils
import app.ui2.AppUiCallbacks
import kn.GiftsFragment
import app.home.HomeFragment
import issues.IssuesFragment
import app.binding.LoadingDialogBinding
import app.binding.MainActivityBinding
import app.news.NewsFragment
import app.model4.ConfigModel
import app.model4.GiftModel
import app.model4.LocalModel
import app.model4.ProductModel
import app.model4.TrackingModel
import promos.PromosFragment
import app.model6.LocalsResult
import promolist.PromoSection

class HomeActivity : HomeActivityBase(), HomeView, HomeMarker, AppUiCallbacks, HomeCallbacks, HomeCallback {
    /**
     * Read by `onBackPressed`: 1 means the root of a section, 2 pops once and reopens the locals
     * help in `IssuesFragment`, and higher values only pop. `showIssuesList` and `showHome` reset
     * it to 1, and no code in this class raises it.
     */
    var backStackCount: Int = 1
    /**
     * `navListener` copies `currentSection` here before each tab switch, so
     * `restorePreviousSection` can return to it when the promos/gifts chooser is dismissed.
     */
    private var previousSection: Section = Section.HOME
    private var currentSection: Section = previousSection
    /**
     * Set in `onPause` and never cleared, so `onResume` processes the pending deep link on every
     * resume after the first pause, but not on the first resume.
     */
    private var isPaused = false
    /**
     * Keeps `onResume` from reloading until `initAfterPermission` has run. This covers the resume
     * that happens while the permission dialog is still waiting for an answer.
     */
    private var dataLoaded = false
    private var backEnabled = false
    /**
     * Holds a copy of `backEnabled` taken just before the promos/gifts tab resets the toolbar, so
     * the back arrow can be restored if the chooser is dismissed.
     */
    private var restoreBackEnabled = false
    /**
     * Stored by `showNewsItem` and later passed to `openPoints` from the drawer's points item.
     */
    private var selectedId: String? = null
    lateinit var binding: MainActivityBinding
    /**
     * Holds the last dialog built by `showLoadingDialog`, which `dismissDialog` closes. The
     * reference stays set after dismissal.
     */
    private var modalDialog2: Dialog? = null
    /**
     * Not assigned in this class; both lateinit fields must be set before `onCreate` reaches
     * `homePresenter.attach`, or Kotlin throws `UninitializedPropertyAccessException`.
     */
    lateinit var homeRouter: HomeDependencyFactory
    lateinit var homePresenter: HomePresenter

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance and survives the activity
         * being recreated in the same process. When true, every check that tests `flow?.value`
         * treats the full issues flow as enabled.
         */
        private var forceIssuesEnabled = false

        /**
         * `CLEAR_TOP` with `SINGLE_TOP` reuses an existing `HomeActivity` on the task, which then
         * gets the intent in `onNewIntent` rather than a new instance being created. `autoOpenAt`
         * is read back by `handleAutoOpen`; nothing in this class reads `with_refresh`.
         */
        fun getIntent(
            context: Context,
            openTarget: OpenTarget?,
            withRefresh: Boolean?,
        ): Intent {
            return Intent(context, HomeActivity::class.java).apply {
                putExtra("with_refresh", withRefresh)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra("autoOpenAt", openTarget)
            }
        }

        fun setForceIssuesEnabled(enabled: Boolean) {
            forceIssuesEnabled = enabled
        }
    }

    private val consentItems =
        arrayOf(
            ConsentFormItem("consent_1_key", true, "Acepto grabar 1", null),
            ConsentFormItem("consent_2_key", false, "Acepto grabar 2", "http//www.sport.es")
        )
    private val consentFormData =
        ConsentFormData("Titulo", "Descripcion", "Enviar", consentItems)

    /**
     * `PROMOTIONS`, `GIFTS` and `PROMOTIONS_GIFTS` all map to the same bottom tab.
     * `PROMOTIONS_GIFTS` is the state while the chooser dialog is open, before the user picks one
     * of the two.
     */
    enum class Section {
        HOME,
        PROMOTIONS_GIFTS,
        PROMOTIONS,
        GIFTS,
        SOLUTIONS,
        ISSUES,
        NEWS,
    }

    /**
     * Passed as a `Serializable` extra, since Kotlin enums are `Serializable`, and forwarded to
     * `homePresenter.navigateToSection`.
     */
    enum class OpenTarget {
        MY_GIFTS,
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        backEnabled = false
        restoreBackEnabled = false
        dataLoaded = false
        // No navigation listener is attached yet, so selecting the home item here only sets the
        // highlight and loads nothing.
        binding.bottomNavigation.selectedItemId = R.id.navHome
        homePresenter.attach(this)
        // The presenter must be attached before it is given the launch intent's deep link.
        homePresenter.storeDeepLink(intent)
        // Either runs `initAfterPermission` immediately or defers it to
        // `onRequestPermissionsResult`, so the screen setup can finish after `onCreate` has
        // returned.
        requestLocationPermission()
        ShortcutHelper.createShortcuts(this)
    }

    /**
     * Runs exactly once per permission outcome, whether granted or denied. `handleAutoOpen` comes
     * after `initScreen` so the presenter navigates on a screen whose listeners are already wired.
     */
    private fun initAfterPermission() {
        initScreen()
        handleAutoOpen(intent)
        dataLoaded = true
    }

    private fun handleAutoOpen(intent: Intent) {
        // A missing extra gives null, and the safe cast turns any non-`OpenTarget` value into
        // null, so in both cases no navigation happens.
        val target = intent.getSerializableExtra("autoOpenAt") as? OpenTarget
        target?.let { homePresenter.navigateToSection(it) }
    }

    /**
     * With the permission already granted, location fetch and setup run synchronously inside
     * `onCreate`. Otherwise the system prompt is shown with request code 1010, which
     * `onRequestPermissionsResult` matches.
     */
    private fun requestLocationPermission() {
        val permission = Manifest.permission.ACCESS_FINE_LOCATION
        if (ContextCompat.checkSelfPermission(this, permission) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            fetchLastLocation()
            initAfterPermission()
        } else {
            requestPermissions(arrayOf(permission), 1010)
        }
    }

    private fun initScreen() {
        setupToolbar()
        setupDrawerListeners()
        // The bottom bar listener must be attached before the presenter runs. Presenter callbacks
        // such as `hideOffers` or `showSolutions` change the selected item and rely on
        // `navListener` to do the actual switch.
        setupBottomNavigation()
        homePresenter.handleIntent(intent)
        homePresenter.loadHomeData()
    }

    private fun setupBottomNavigation() {
        binding.bottomNavigation.apply {
            setOnNavigationItemSelectedListener(navListener)
            selectedItemId = R.id.navHome
            itemIconTintList = null
        }
    }

    /**
     * Each branch records the previous section, clears the toolbar's back state, updates
     * `currentSection` and asks the presenter for that tab's content. Returning true lets the
     * tapped item stay highlighted.
     */
    private val navListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        previousSection = currentSection
        when (item.itemId) {
            R.id.issues -> {
                resetToolbar()
                currentSection = Section.ISSUES
                // A false or null `flow` value with the flag off gives the per-local issues
                // screen. For example, `flow` null and `forceIssuesEnabled` false leads to
                // `showLocalsIssues`, while either one true leads to `showIssues`.
                if (flow?.value != true && !forceIssuesEnabled) {
                    homePresenter.showLocalsIssues()
                } else {
                    homePresenter.showIssues()
                }
            }

            R.id.navHome -> {
                resetToolbar()
                currentSection = Section.HOME
                homePresenter.showHome()
            }

            R.id.news -> {
                currentSection = Section.NEWS
                resetToolbar()
                homePresenter.showArticlesScreen()
            }

            R.id.promos_and_gifts -> {
                // Taken before `resetToolbar` clears `backEnabled`; otherwise dismissing the
                // chooser could not restore the back arrow.
                restoreBackEnabled = backEnabled
                resetToolbar()
                currentSection = Section.PROMOTIONS_GIFTS
                // Loads nothing directly; the chooser's three callbacks open promotions, open
                // gifts with no local filter, or, on dismissal, go back to the previous tab.
                modalDialog.showPromosOrGifts(
                    this,
                    { showPromotions() },
                    { showGifts(null) },
                    { restorePreviousSection() },
                )
            }

            R.id.solutions -> {
                resetToolbar()
                currentSection = Section.SOLUTIONS
                homePresenter.showSelectedSolution()
            }
        }
        true
    }

    /**
     * Returns to the tab that was active before the promos/gifts tap without reloading its
     * fragment, because `selectSection` bypasses the listener.
     */
    private fun restorePreviousSection() {
        if (restoreBackEnabled) enableToolbarBack()
        selectSection(previousSection)
    }

    // Moves the bottom bar selection without triggering the item listener
    private fun selectSection(section: Section) {
        val itemId =
            when (section) {
                Section.HOME -> R.id.navHome
                // All three promotions-related sections share one tab, so leaving either list and
                // coming back shows the same highlight.
                Section.PROMOTIONS_GIFTS, Section.PROMOTIONS, Section.GIFTS -> R.id.promos_and_gifts
                Section.SOLUTIONS -> R.id.solutions
                Section.ISSUES -> R.id.issues
                Section.NEWS -> R.id.news
            }
        with(binding.bottomNavigation) {
            // With the listener detached, changing the selected item neither overwrites
            // `previousSection` nor asks the presenter to reload.
            setOnNavigationItemSelectedListener(null)
            selectedItemId = itemId
            setOnNavigationItemSelectedListener(navListener)
        }
        // Done by hand because `navListener` was bypassed. For example, going from HOME to NEWS
        // here leaves `previousSection` as HOME and `currentSection` as NEWS.
        previousSection = currentSection
        currentSection = section
    }

    private fun setupToolbar() {
        binding.toolbar.setIconAction(R.drawable.ic_side_menu) { openDrawer() }
        binding.toolbar.hideElevation()
    }

    private fun setupDrawerListeners() {
        binding.apply {
            // The drawer is locked closed, so it opens only through `openDrawer` (the toolbar icon
            // or `showSideMenu`). Presenter swipe is turned back on in `onResume` once data is
            // loaded.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            homePresenter.setSwipeEnabled(false)
            leftMenu.apply {
                imageCloseSideMenu.setOnClickListener(::onHeaderClick)
                layoutMyData.setOnClickListener(::onProfileClick)
                layoutHelp.setOnClickListener(::onPersonalClick)
                layoutMemberGetMember.setOnClickListener(::onMemberGetMemberClick)
                layoutMyPurchases.setOnClickListener(::onMyPurchasesClick)
                layoutMyPoints.setOnClickListener(::onMyPointsClick)
                layoutTraining.setOnClickListener(::onTrainingClick)
                layoutOurProducts.setOnClickListener(::onPromoClick)
                layoutPincode.setOnClickListener(::onPincodeClick)
                layoutIssues.setOnClickListener(::onIssuesClick)
                layoutUsersManagement.setOnClickListener(::onUsersManagementClick)
                layoutOnlineOrder.setOnClickListener(::onOnlineOrderClick)
                layoutMyLocals.setOnClickListener(::onShortcutClick)
                // The logout row uses `onInvitationsClick`, which clears the launcher shortcuts
                // and logs out.
                layoutLogout.setOnClickListener(::onInvitationsClick)
                layoutLoans.setOnClickListener(::onLoansClick)
            }
        }
    }

    private fun openDrawer() {
        // Opens from the end edge, then scrolls the menu to the top so it always starts at its
        // first item.
        binding.drawerLayout.openDrawer(GravityCompat.END)
        binding.leftMenu.scrollView.scrollTo(0, 0)
    }

    override fun onDestroy() {
        // Resets the static player state kept on `PodcastDetailActivity` to a fresh `PlayerInfo`
        // before the activity goes away.
        PodcastDetailActivity.playerInfo = PlayerInfo()
        super.onDestroy()
        homePresenter.detach()
        // Both dialogs are dismissed here so they do not outlive the destroyed window.
        modalDialog.dismissModalIfShowing(this)
        modalDialog.dismissInfoDialog()
    }

    override fun onNewIntent(intent: Intent) {
        // Relaunches through `getIntent` arrive here because of `SINGLE_TOP`. `setIntent` is not
        // called, so the activity's `intent` property keeps the original launch intent, and
        // `showProgress` replays that one.
        homePresenter.handleIntent(intent)
        super.onNewIntent(intent)
        intent?.let { handleAutoOpen(it) }
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        // Stops Glide image loads while the screen is in the background; they resume in
        // `onResume`.
        com.bumptech.glide.Glide.with(this).pauseRequests()
    }

    override fun refreshContent() {
        binding.leftMenu.layoutLoans.show()
    }

    /**
     * Runs after every resume, so a stored in-app message id is shown again each time it is
     * non-empty.
     */
    override fun onPostResume() {
        super.onPostResume()
        showPendingInAppMessage()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Matches the request code used in `requestLocationPermission`. An empty result array,
        // such as an interrupted request, counts as a denial.
        if (requestCode == 1010) {
            if (grantResults.isNotEmpty() &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                fetchLastLocation()
            }
            // Runs whether or not the permission was granted, so a denial only skips the location
            // fetch and does not block the screen.
            initAfterPermission()
        }
    }

    override fun onResume() {
        super.onResume()
        // Cleared on every resume, before the data guard.
        LoginActivity.biometricFlag = false
        // On each resume after setup, cached locals and config are reloaded and presenter swipe is
        // re-enabled.
        if (dataLoaded) {
            homePresenter.loadCachedLocals()
            homePresenter.loadConfig()
            homePresenter.setSwipeEnabled(true)
            // The first resume skips this, because `initScreen` already passed the launch intent
            // to the presenter.
            if (isPaused) {
                homePresenter.processPendingDeepLink()
            }
        }
        com.bumptech.glide.Glide.with(this).resumeRequests()
    }

    override fun onStop() {
        super.onStop()
        modalDialog.dismissModalIfShowing(this)
        modalDialog.dismissInfoDialog()
        com.bumptech.glide.Glide.with(this).onStop()
    }

    /**
     * Sets GIFTS before the presenter call so that `clearNotifications` and `showDialog` act on
     * the gifts screen. A null `localId` means the list is not filtered by local.
     */
    private fun showGifts(localId: String?) {
        currentSection = Section.GIFTS
        homePresenter.showGiftsWithFilter(localId)
    }

    override fun showAlert(userName: String) {
        binding.leftMenu.greetingsText.text = getString(R.string.lateralmenu_title) + ", " + userName
    }

    override fun showCart() {
        // With issues enabled, selecting the tab runs the listener's issues branch. Otherwise the
        // training screen opens and the drawer closes.
        if (flow?.value == true || forceIssuesEnabled) {
            binding.bottomNavigation.selectedItemId = R.id.issues
        } else {
            navigator.openFormations(this)
            binding.drawerLayout.closeDrawers()
        }
    }

    override fun showUserProfile(locals: LocalsResult) {
        // The toolbar's callback opens the local selector through `showSplash`.
        binding.toolbar.updateSection(locals) { showSplash() }
    }

    override fun showCode(pincode: String) {
        navigator.openPinCode(this, pincode)
    }

    /**
     * Only stores the id; nothing is shown until the drawer's points item is tapped.
     */
    override fun showNewsItem(id: String) {
        selectedId = id
    }

    override fun navigateToGifts(localId: String?) {
        // Moves the tab without the listener, so the promos/gifts chooser does not pop up, then
        // `showGifts` narrows the section to GIFTS.
        selectSection(Section.PROMOTIONS_GIFTS)
        showGifts(localId)
    }

    fun dismissDialog() {
        // Copied to a local so the nullable `var` can be smart-cast.
        val dialog = modalDialog2
        if (dialog != null) {
            dialog.dismissDialogSafely()
        }
    }

    override fun setNotificationsEnabled(value: Boolean?) {
        // A null value is treated like false and hides the bullet.
        binding.leftMenu.invitationsBullet.visibility = if (value == true) View.VISIBLE else View.GONE
    }

    override fun showName(userName: String?) {
        // Null or empty names leave the row as it was; it is never hidden here.
        if (!userName.isNullOrEmpty()) {
            binding.leftMenu.sectionLogist.apply {
                layoutLogistName.show()
                logistName.text = userName
            }
        }
    }

    override fun showUrl(text: String?) {
        if (!text.isNullOrEmpty()) {
            binding.leftMenu.sectionLogist.apply {
                layoutLogistPhone.show()
                // Turns the text into tappable email, web and phone spans. Email and phone taps
                // also log an analytics event carrying the address or number.
                logistPhone.text = LinkSpanBuilder(this@HomeActivity, text, false, true, false)
                    .setOnMailClick { email ->
                        navigator.sendEmail(this@HomeActivity, email)
                        AnalyticsTracker.logEvent(
                            context = this@HomeActivity,
                            eventTitle = AnalyticsKeys.getEventClickEmail(),
                            paramsList = listOf(TrackingModel("email", email)),
                        )
                    }
                    .setOnLinkClick { link -> navigator.openExternalWebBrowser(this@HomeActivity, link) }
                    .setOnTelClick { phone ->
                        navigator.dialPhone(this@HomeActivity, phone)
                        AnalyticsTracker.logEvent(
                            context = this@HomeActivity,
                            eventTitle = AnalyticsKeys.getEventOpenDialer(),
                            paramsList = listOf(TrackingModel("telefono", phone)),
                        )
                    }
                    .buildText()
                // Needed for the built spans to receive taps.
                logistPhone.enableLinks()
            }
        }
    }

    override fun showHelp() {
        navigator.openMyPurchases(this, MyPurchasesActivity.SummaryType.BYTRADEMARK)
    }

    override fun showPrompt() {
        navigator.openMyPurchases(this)
    }

    override fun hideMenu() {
        binding.leftMenu.layoutUsersManagement.hide()
    }

    override fun showUsersManagement() {
        binding.leftMenu.layoutUsersManagement.show()
    }

    override fun hideKeyboard2() {
        binding.leftMenu.layoutMyPoints.hide()
    }

    override fun showMyPoints() {
        binding.leftMenu.layoutMyPoints.show()
    }

    override fun showFooter() {
        binding.toolbar.showTitleOnly()
    }

    override fun showLoading() {
        binding.leftMenu.sectionLogist.apply {
            // `showNoConnection` hides this section again.
            root.show()
        }
    }

    override fun showOffline() {
        // News and issues keep their own content; every other section falls back to the
        // presenter's fullscreen list.
        when (currentSection) {
            Section.NEWS, Section.ISSUES -> return
            else -> homePresenter.showFullscreenList()
        }
    }

    // Opens the link in Chrome, falling back to any app that can handle it
    override fun showSubtitle(deeplink: String) {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(deeplink),
        ).apply {
            // `NEW_TASK` makes the browser open in its own task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            setPackage("com.android.chrome")
        }
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Clearing the package lets the system pick any activity that handles the URL.
            intent.setPackage(null)
            startActivity(intent)
        }
    }

    override fun setSearchEnabled(isEnabled: Boolean) {
        // The flag is inverted: the purchases row is visible only when `isEnabled` is false.
        binding.leftMenu.layoutMyPurchases.showIf(!isEnabled)
    }

    override fun showPoints(id: String?) {
        navigator.openPoints(this, id)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_main
    }

    override fun hideSplash() {
        binding.leftMenu.layoutOnlineOrder.show()
    }

    override fun showCodeDialog(
        urlString: String?,
        type: String?,
    ) {
        homePresenter.isLocalsEmpty()
        // Null URL or type are passed on as empty strings.
        navigator.openWebview(this, type.orEmpty(), urlString.orEmpty())
    }

    override fun hideBottomBar() {
        binding.leftMenu.apply {
            layoutLoans.hide()
        }
    }

    override fun setProfileEnabled(isVisible: Boolean) {
        // Inverted: the pincode row shows when `isVisible` is false, so `finishLoading` hides it
        // by passing true.
        binding.leftMenu.layoutPincode.showIf(!isVisible)
    }

    override fun showEmpty() {
        binding.leftMenu.layoutTraining.hide()
    }

    override fun navigateToNews(newsId: String?) {
        selectSection(Section.NEWS)
        // The tag "News" is what `reloadNews` looks up.
        replaceFragmentWithToolbar(NewsFragment.newInstance(newsId), "News")
    }

    override fun reloadNews() {
        // Refreshes only when the news tab is current and a fragment tagged "News" is an actual
        // `NewsFragment`; in any other case it does nothing.
        when (currentSection) {
            Section.NEWS -> {
                val fragment = supportFragmentManager.findFragmentByTag("News")
                if (fragment != null && fragment is NewsFragment) {
                    fragment.refresh()
                }
            }

            else -> return
        }
    }

    override fun showWelcome() {
        // `setTrainingVisible` takes an "is hidden" flag, so training is hidden whenever issues
        // are enabled. For example, `flow` null and `forceIssuesEnabled` false gives false, and
        // the row stays visible.
        setTrainingVisible((flow?.value ?: false) || forceIssuesEnabled)
    }

    override fun clearNotifications() {
        // Reloads the fragment tagged "GiftsFragment" only while GIFTS is current.
        when (currentSection) {
            Section.GIFTS -> {
                val fragment = supportFragmentManager.findFragmentByTag("GiftsFragment")
                if (fragment != null && fragment is GiftsFragment) {
                    fragment.reload()
                }
            }

            else -> return
        }
    }

    override fun navigateToUserManagement(value: Boolean) {
        navigator.openUserManagement(this, value)
    }

    override fun showSolution(solution: SolutionCategory?) {
        replaceFragmentWithToolbar(fragment = SolutionsFragment.newInstance(solution), tag = "SolutionsFragment")
    }

    override fun onReturnToHome() {
        super.onReturnToHome()
        modalDialog.dismissInfoDialog()
        // When the tab actually changes, selecting home also runs the listener's home branch
        // before the explicit `showHome` call.
        resetToHome()
        homePresenter.showHome()
    }

    override fun clearBadge() {
        binding.toolbar.hideTitle()
    }

    override fun showSettings() {
        binding.leftMenu.layoutMemberGetMember.hide()
    }

    /**
     * Inverted: true hides both the drawer's issues row and the issues tab.
     */
    override fun setToolbarEnabled(isVisible: Boolean) {
        binding.leftMenu.layoutIssues.showIf(!isVisible)
        binding.bottomNavigation.menu.findItem(R.id.issues).isVisible = !isVisible
        // Leaves a hidden tab, so the user is never stuck on a screen with no highlighted item.
        if (isVisible && currentSection == Section.ISSUES) {
            resetToHome()
        }
    }

    override fun showLocalPoints(localPoints: String) {
    }

    override fun showSection(versionMessage: ConfigModel.VersionMessageModel) {
        modalDialog.showVersionMessage(this, versionMessage, this)
    }

    override fun hideNewsSection() {
        navigator.openProfile(this)
    }

    fun resetToHome() {
        // Set before the tab change so that the listener copies HOME into `previousSection`.
        currentSection = Section.HOME
        binding.bottomNavigation.selectedItemId = R.id.navHome
    }

    override fun showCount(count: Int) {
        binding.toolbar.setSectionTitleRes(count)
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        // Refreshing hides the promos/gifts tab; only PROMOTIONS falls back to home, while GIFTS
        // stays where it is.
        binding.bottomNavigation.menu.findItem(R.id.promos_and_gifts).setVisible(!isRefreshing)
        if (isRefreshing && currentSection == Section.PROMOTIONS) {
            resetToHome()
        }
    }

    override fun showOrder(product: ProductModel) {
        navigator.openProductDetail(this, product)
    }

    override fun hideToolbar() {
        binding.toolbar.hide()
    }

    override fun showToolbar() {
        // In the full issues flow the toolbar stays hidden, including when
        // `replaceFragmentWithToolbar` calls this for an issues fragment.
        if (currentSection == Section.ISSUES && (flow?.value == true || forceIssuesEnabled)) {
            return
        }
        binding.toolbar.show()
    }

    override fun hideSearch() {
        // Acts only on the home section. It builds a `HomeFragment` whose retry reloads promotions
        // and whose deep links go to the presenter, and the pending deep link is processed only
        // after the fragment is placed.
        when (currentSection) {
            Section.HOME -> {
                val fragment = HomeFragment.newInstance()
                fragment.setRetryCallback { homePresenter.showNewPromotions() }
                fragment.setDeeplinkCallback { deeplink -> homePresenter.handleDeepLink(deeplink) }
                replaceFragmentWithToolbar(fragment, "HomeFragment")
                homePresenter.processPendingDeepLink()
            }

            else -> return
        }
    }

    override fun hideOffers() {
        // Selecting the tab runs `navListener`, which performs the actual switch.
        binding.bottomNavigation.selectedItemId = R.id.issues
    }

    override fun showSolutions() {
        binding.bottomNavigation.selectedItemId = R.id.solutions
    }

    override fun setMenuItemsVisibility(
        isProfileVisible: Boolean,
        isInvitationsItemVisible: Boolean,
        isLocalVisible: Boolean,
        hasRewardTermsPdf: Boolean,
    ) {
        // Only refreshes the launcher shortcuts with these four flags; the drawer rows are not
        // touched.
        ShortcutHelper.createShortcuts(
            this,
            isProfileVisible,
            isInvitationsItemVisible,
            isLocalVisible,
            hasRewardTermsPdf,
        )
    }

    override fun finishHome() {
        super.finishHome()
        finish()
    }

    override fun openMessage(messageId: String) {
        homePresenter.markMessageRead(messageId)
    }

    override fun showDialogMessage(
        localName: String,
        localPoints: String,
    ) {
        binding.leftMenu.localNameText.text = localName
        // Fills the points into the placeholder of the `lateralmenu_points` string.
        binding.leftMenu.myPointsText.text = String.format(getString(R.string.lateralmenu_points), localPoints)
    }

    override fun openMarketLink(marketLink: String) {
        Intent(Intent.ACTION_VIEW, Uri.parse(marketLink)).run(this::startActivity)
    }

    override fun openPremises() {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        // The explicit class means only `ProfileActivity` receives this view intent; the URI is
        // data for it to read.
        intent.data = Uri.parse("pelrevia.rentabilibar://users/premises")
        intent.setClass(this, ProfileActivity::class.java)
        startActivity(intent)
    }

    override fun hideDialog() {
        val fragment = supportFragmentManager.findFragmentByTag("SolutionsFragment")
        if (fragment != null && fragment is SolutionsFragment) {
            fragment.retry()
        }
    }

    override fun showPromosSection(
        promoList: PromoSection,
        id: String?,
    ) {
        // `selectSection` highlights the tab without opening the chooser, then `currentSection` is
        // narrowed to PROMOTIONS. This lets `closeDrawer`, `setRefreshing` and `showDialog` treat
        // the screen as promotions.
        selectSection(Section.PROMOTIONS_GIFTS)
        currentSection = Section.PROMOTIONS
        // The tracking id is set before the fragment exists, so promo clicks tracked through
        // `trackPromotion` can use it.
        homePresenter.setTrackingUuid(advertisingId)
        val fragment = PromosFragment.newInstance(promoList, id)
        fragment.setOnPromoClickListener { promo ->
            homePresenter.trackPromotion(promo)
        }
        replaceFragmentWithToolbar(fragment, "PromosFragment")
    }

    override fun navigateToProfileLocals(title: Boolean) {
        navigator.openLocals(this, title)
    }

    override fun showMyGiftDetail(
        localArgs: Boolean,
        localModel: MyGiftDetailActivity.GiftData?,
        id: String?,
    ) {
        homePresenter.setTrackingUuid(advertisingId)
        homePresenter.trackGiftList()
        // The tag "GiftsFragment" is what `clearNotifications` looks up. `currentSection` is left
        // unchanged here.
        replaceFragmentWithToolbar(GiftsFragment.newInstance(localArgs, localModel, id), "GiftsFragment")
    }

    override fun finishLoading() {
        binding.leftMenu.apply {
            localNameText.setText(R.string.lateralmenu_header_localName_placeholder)
            myPointsText.setText(R.string.home_shortcut_points)
            // Passing true hides the pincode row, because `setProfileEnabled` inverts its flag.
            setProfileEnabled(true)
        }
    }

    override fun showProgress() {
        // With equal total and interval, the timer gives one delayed call after about a second.
        // `onFinish` replays the activity's stored intent, which is the launch intent, to the
        // presenter.
        object : CountDownTimer(1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                homePresenter.handleIntent(this@HomeActivity.intent)
            }
        }.start()
    }

    override fun showBottomSheet(onClickListener: () -> Unit) {
        runAfterAuth(onClickListener)
    }

    override fun closeDrawer() {
        // Reloads promos only while PROMOTIONS is current and a `PromosFragment` is tagged
        // "PromosFragment"; otherwise it does nothing.
        when (currentSection) {
            Section.PROMOTIONS -> {
                val fragment = supportFragmentManager.findFragmentByTag("PromosFragment")
                if (fragment != null && fragment is PromosFragment) {
                    fragment.reloadNewPromos()
                }
            }

            else -> return
        }
    }

    /**
     * Clears the back flag that `enableToolbarBack` set; `restoreBackEnabled` keeps a copy when
     * the promos/gifts chooser may need it back.
     */
    private fun resetToolbar() {
        binding.toolbar.clearImage()
        backEnabled = false
    }

    override fun showSnackbarMessage(message: String?) {
        if (!message.isNullOrEmpty()) {
            // Uses the same link building and analytics as `showUrl`, but fills the email row.
            binding.leftMenu.sectionLogist.apply {
                layoutLogistEmail.show()
                logistEmail.run {
                    text = LinkSpanBuilder(this@HomeActivity, message, false, true, false)
                        .setOnMailClick { email ->
                            navigator.sendEmail(this@HomeActivity, email)
                            AnalyticsTracker.logEvent(
                                context = this@HomeActivity,
                                eventTitle = AnalyticsKeys.getEventClickEmail(),
                                paramsList = listOf(TrackingModel("email", email)),
                            )
                        }
                        .setOnLinkClick { link -> navigator.openExternalWebBrowser(this@HomeActivity, link) }
                        .setOnTelClick { phone ->
                            navigator.dialPhone(this@HomeActivity, phone)
                            AnalyticsTracker.logEvent(
                                context = this@HomeActivity,
                                eventTitle = AnalyticsKeys.getEventOpenDialer(),
                                paramsList = listOf(TrackingModel("telefono", phone)),
                            )
                        }
                        .buildText()
                    enableLinks()
                }
            }
        }
    }

    override fun setBackVisible(isEnabled: Boolean) {
        // `commit` writes the flag synchronously, before the window's screenshot setting is
        // changed to match it.
        val editor = getSharedPreferences("PREFERENCE_NAME", Context.MODE_PRIVATE).edit()
        editor.putBoolean("screenShotPermise", isEnabled)
        editor.commit()
        WindowUtils.setScreenshotsAllowed(window, isEnabled)
    }

    override fun showGiftDetail(
        gift: GiftModel,
        localModel: LocalModel?,
    ) {
        navigator.openGiftDetail(this, gift, localModel)
    }

    override fun showRewards() {
        navigator.openPointsTransfer(this, true)
    }

    override fun showNoConnection() {
        binding.leftMenu.sectionLogist.apply {
            root.hide()
        }
    }

    private fun setTrainingVisible(isHidden: Boolean) {
        // True hides the row; false shows it.
        binding.leftMenu.layoutTraining.visibility = if (!isHidden) View.VISIBLE else View.GONE
    }

    override fun hideRewards() {
        homePresenter.isLocalsEmpty()
        navigator.openLocals(this)
    }

    private fun runAfterAuth(onClickListener: () -> Unit) {
        // Opens the local selector. After a choice, the given action runs first and then the
        // cached locals are reloaded.
        navigator.showLocalSelectorDialog(this) {
            onClickListener.invoke()
            homePresenter.loadCachedLocals()
        }
    }

    override fun hideOffer() {
        binding.leftMenu.layoutMemberGetMember.show()
    }

    override fun hideEmptyState() {
        binding.leftMenu.layoutPincode.hide()
    }

    override fun showMonthlyPurchases() {
        navigator.openMyPurchases(this, MyPurchasesActivity.SummaryType.MONTHLY)
    }

    override fun showPromotionsList() {
        navigator.openProducts(this)
    }

    override fun showOnlineOrder() {
        navigator.openOnlineOrder(this)
    }

    override fun showSideMenu() {
        openDrawer()
    }

    override fun showGiftsEmpty() {
        navigator.openMyGifts(this)
    }

    override fun showIssuesList(locals: ArrayList<LocalModel>) {
        resetToolbar()
        // Resets the back counter so back from this screen takes the section-root path.
        backStackCount = 1
        replaceFragmentWithToolbar(IssuesFragment(), "IssuesFragment")
    }

    override fun showSessionExpired() {
        // The fragment's callback clears the session and closes this activity. It goes onto the
        // back stack with an empty tag.
        val fragment = SessionExpiredFragment {
            homeRouter.clearSession()
            finishHome()
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, fragment, "")
        transaction.addToBackStack(null)
        transaction.commit()
    }

    fun showLoadingDialog() {
        // Each call builds a new dialog and replaces the stored reference. It cannot be cancelled
        // by back or outside taps, so only `dismissDialog` closes it.
        modalDialog2 = Dialog(this, R.style.HomeDialogSlideAnim).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        modalDialog2?.setCancelable(false)
        val dialogBinding = LoadingDialogBinding.inflate(layoutInflater)
        modalDialog2?.setContentView(dialogBinding.root)
        modalDialog2?.show()
    }

    private fun showPendingInAppMessage() {
        val blockedMessageId =
            (application as RentabilibarApplication).deeplink
        if (blockedMessageId.isNotEmpty()) {
            MarketingCloudSdk.requestSdk { sdk ->
                sdk.inAppMessageManager.showMessage(blockedMessageId)
            }
        }
    }

    private fun fetchLastLocation() {
        val client = LocationServices.getFusedLocationProviderClient(this)
        // The permission is checked again because the fused location API needs it granted at call
        // time.
        val isLocationGranted =
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED
        if (isLocationGranted) {
            // Passing the activity ties the listener to its lifecycle. A null location, meaning
            // none is known yet, sets nothing.
            client.lastLocation.addOnSuccessListener(this) { location ->
                location?.let {
                    homePresenter.setLongitude(
                        AnalyticsEncoder.formatDouble(it.longitude),
                    )
                    homePresenter.setLatitude(
                        AnalyticsEncoder.formatDouble(it.latitude),
                    )
                }
            }
        }
    }

    /**
     * Called from the chooser; the section is set before the presenter loads the promotions.
     */
    private fun showPromotions() {
        currentSection = Section.PROMOTIONS
        homePresenter.showNewPromotions()
    }

    private fun replaceFragmentHidingToolbar(fragment: Fragment, tag: String) {
        // Skipped while finishing, to avoid committing a transaction on a closing activity. Each
        // commit adds a back-stack entry, but `backStackCount` is not changed here.
        if (!isFinishing) {
            hideToolbar()
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.container, fragment, tag)
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    private fun replaceFragmentWithToolbar(fragment: BaseFragment, tag: String) {
        if (!isFinishing) {
            // Goes through `showToolbar`, so the issues rule can keep the toolbar hidden.
            showToolbar()
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.container, fragment, tag)
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    override fun showHome() {
        // Shows `IssuesFragment` with the toolbar hidden and resets the back counter to its root
        // value.
        backStackCount = 1
        replaceFragmentHidingToolbar(IssuesFragment(), "IssuesFragment")
    }

    override fun showSplash() {
        // After a local is picked, it clears promotions, handles the app deep link and reloads
        // locals and config for the new local.
        navigator.showLocalSelectorDialog(this) {
            homePresenter.clearPromotions()
            homePresenter.handleAppDeepLink()
            homePresenter.loadCachedLocals()
            homePresenter.loadConfig()
        }
    }

    fun enableToolbarBack() {
        // The toolbar arrow runs the custom `onBackPressed`.
        binding.toolbar.setBackAction { onBackPressed() }
        backEnabled = true
    }

    override fun showLegal() {
        navigator.openMyPurchases(this, MyPurchasesActivity.SummaryType.OVERALL)
    }

    fun Dialog.dismissDialogSafely() {
        // Only a showing dialog is dismissed. Anything thrown by `dismiss` is logged and sent to
        // Crashlytics instead of crashing the app.
        if (isShowing) {
            try {
                dismiss()
            } catch (error: Throwable) {
                Log.e("ModalDialog", error.message, error)
                FirebaseCrashlytics.getInstance().apply {
                    log("ModalDialog: safe exception")
                    recordException(error)
                }
            }
        }
    }

    private fun onHeaderClick(view: View) {
        binding.drawerLayout.closeDrawers()
    }

    private fun onMyPurchasesClick(view: View) {
        navigator.openMyPurchases(this)
        binding.drawerLayout.closeDrawers()
    }

    private fun onMyPointsClick(view: View) {
        navigator.openPoints(this, selectedId)
        binding.drawerLayout.closeDrawers()
    }

    private fun onTrainingClick(view: View) {
        navigator.openFormations(this)
        binding.drawerLayout.closeDrawers()
    }

    private fun onPromoClick(view: View) {
        navigator.openProducts(this)
        binding.drawerLayout.closeDrawers()
    }

    private fun onPincodeClick(view: View) {
        navigator.openPinCode(this, "")
        binding.drawerLayout.closeDrawers()
    }

    private fun onIssuesClick(view: View) {
        // Uses the same choice as the issues tab. The per-local path shows the toolbar itself,
        // while the other path selects the tab and lets `navListener` switch.
        if (flow?.value != true && !forceIssuesEnabled) {
            homePresenter.showLocalsIssues()
            binding.drawerLayout.closeDrawers()
            binding.toolbar.show()
        } else {
            binding.bottomNavigation.selectedItemId = R.id.issues
            binding.drawerLayout.closeDrawers()
        }
    }

    private fun onUsersManagementClick(view: View) {
        navigator.openUserManagement(this)
        binding.drawerLayout.closeDrawers()
    }

    private fun onOnlineOrderClick(view: View) {
        // Unlike the other rows, this one leaves the drawer open.
        navigator.openOnlineOrder(this)
    }

    private fun onShortcutClick(view: View) {
        homePresenter.isLocalsEmpty()
        navigator.openLocals(this)
        binding.drawerLayout.closeDrawers()
    }

    private fun onInvitationsClick(view: View) {
        // All shortcut flags are false, so the launcher shortcuts are rebuilt for a logged-out
        // state before logging out.
        ShortcutHelper.createShortcuts(this, false, false, false, false)
        homePresenter.logout()
    }

    private fun onLoansClick(view: View) {
        navigator.openLoans(this)
        binding.drawerLayout.closeDrawers()
    }

    private fun onProfileClick(view: View) {
        navigator.openProfile(this)
        binding.drawerLayout.closeDrawers()
    }

    private fun onPersonalClick(view: View) {
        navigator.openHelp(this)
        binding.drawerLayout.closeDrawers()
    }

    private fun onMemberGetMemberClick(view: View) {
        navigator.openMemberGetMember(this)
        binding.drawerLayout.closeDrawers()
    }

    /**
     * `super.onBackPressed` is never called, so back only pops fragments through this counter. For
     * example, at 1 on NEWS it switches to home, and at 1 on HOME it finishes the activity.
     */
    override fun onBackPressed() {
        when (backStackCount) {
            1 -> {
                if (currentSection != Section.HOME) {
                    resetToHome()
                } else {
                    finish()
                }
            }

            2 -> {
                resetToolbar()
                // At 2, the counter drops to 1 and the pop runs synchronously, so the lookup below
                // finds the fragment that is now on top and reopens its locals help.
                backStackCount--
                supportFragmentManager.popBackStackImmediate()
                supportFragmentManager.findFragmentByTag("IssuesFragment")?.let { fragment ->
                    if (fragment is IssuesFragment) {
                        fragment.openLocalsHelp()
                    }
                }
            }

            else -> {
                backStackCount--
                supportFragmentManager.popBackStackImmediate()
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Unmatched request or result codes are ignored.
        when (requestCode) {
            1019 -> {
                when (resultCode) {
                    3006 -> {
                        // Refreshes the current tab and logs the premises-selection event with
                        // null name and id.
                        showDialog()
                        AnalyticsTracker.logEvent(
                            context = this,
                            eventTitle = AnalyticsKeys.getEventPremisesSelection(),
                            paramsList = listOf(
                                TrackingModel("nombre", null),
                                TrackingModel("pk_id", null),
                            ),
                        )
                    }
                }
            }

            1004 -> {
                when (resultCode) {
                    2003 -> {
                        // Selecting the promos/gifts tab runs the listener like any other tab
                        // change, then the tab's content is refreshed.
                        binding.bottomNavigation.selectedItemId = R.id.promos_and_gifts
                        showDialog()
                    }
                }
            }
        }
    }

    override fun showDialog() {
        // Chooses the refresh by the highlighted tab. Issues uses the same condition as the
        // listener, and promos/gifts refreshes gifts only when GIFTS is current, otherwise the
        // promotions toolbar.
        when (binding.bottomNavigation.selectedItemId) {
            R.id.issues -> {
                if (flow?.value != true && !forceIssuesEnabled) {
                    homePresenter.showLocalsIssues()
                    homePresenter.showIssuesScreen()
                } else {
                    homePresenter.showIssues()
                }
            }

            R.id.navHome -> {
                homePresenter.showFullscreenList()
                homePresenter.showHome()
            }

            R.id.news -> homePresenter.refreshArticles()
            R.id.promos_and_gifts -> {
                when (currentSection) {
                    Section.GIFTS -> homePresenter.showGiftsScreen()
                    else -> homePresenter.showPromotionsToolbar()
                }
            }

            R.id.solutions -> homePresenter.refreshSolutions()
        }
    }

    override fun showReload() {
        // `hideSplash` shows this row again.
        binding.leftMenu.layoutOnlineOrder.hide()
    }
}
