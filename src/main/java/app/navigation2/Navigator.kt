/*
 * Routes the app to its screens and to system actions: each public method builds an Intent, or in
 * one case a dialog, and launches it. Most screen launches go through startForResult, which casts
 * the context to BaseActivity and calls startActivityForResult, so callers must pass such an
 * activity. Fragment-based methods use startFragmentForResult so the result returns to that
 * fragment. Parameters travel as Intent extras, either under string keys written here or through
 * each activity's own getIntent factory, and the receiving screen must read the same keys. The
 * companion holds the request codes callers match in onActivityResult, with RC_NOT_SET asking for
 * no result.
 */
package app.navigation2

import android.Manifest
import app.di2.BackendUrls
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.model4.FilterList
import app.model4.GiftFiltersModel
import app.model4.GiftModel
import app.model4.Issue
import app.model4.LocalModel
import app.model4.LocalStores
import app.model4.LocalSuccessActivationModal
import app.model4.NewsTags
import app.model4.PendingIssueModel
import app.model4.PointModel
import app.model4.PointsFilterModel
import app.model4.ProductModel
import app.model4.PromoModel
import app.model4.SelectableItem
import app.model4.SelectableOption
import app.model4.Shortcuts
import app.model4.Tag
import app.model5.ServiceModel
import app.model5.ServiceSupplier
import app.model5.SolutionModel
import app.ui.common.BaseActivity
import app.ui.common.BaseFragment
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.common.webview.WebviewActivity
import es.pelrevia.rentabilibar.presentation.common.webview.WebviewWithBackActivity
import es.pelrevia.rentabilibar.presentation.ecommerce.OnlineOrderActivity
import es.pelrevia.rentabilibar.presentation.ecommerce.activation.StoreActivationActivity
import es.pelrevia.rentabilibar.presentation.ecommerce.webView.OnlineOrderWebviewActivity
import es.pelrevia.rentabilibar.presentation.help.HelpActivity
import es.pelrevia.rentabilibar.presentation.home.HomeActivity
import es.pelrevia.rentabilibar.presentation.home.gifts.detail.GiftDetailActivity
import es.pelrevia.rentabilibar.presentation.home.gifts.detail.redeemGift.RedeemGiftActivity
import es.pelrevia.rentabilibar.presentation.home.gifts.list.GiftsFilterActivity
import es.pelrevia.rentabilibar.presentation.home.gifts.mygifts.MyGiftsFilterActivity
import es.pelrevia.rentabilibar.presentation.home.gifts.mygifts.detail.MyGiftDetailActivity
import es.pelrevia.rentabilibar.presentation.home.home.shortcutssettings.ShortcutsSettingsActivity
import es.pelrevia.rentabilibar.presentation.home.issues.progress.IssuesInProgressActivity
import es.pelrevia.rentabilibar.presentation.home.issues.type.solutions.createissue.CreateIssueActivity
import es.pelrevia.rentabilibar.presentation.home.news.detail.ArticleDetailActivity
import es.pelrevia.rentabilibar.presentation.home.news.list.NewsListFilterActivity
import es.pelrevia.rentabilibar.presentation.home.news.podcast.PodcastDetailActivity
import es.pelrevia.rentabilibar.presentation.home.news.settings.NewsSettingsActivity
import es.pelrevia.rentabilibar.presentation.home.promos.detail.activation.ActivationPromoDetailActivity
import es.pelrevia.rentabilibar.presentation.home.promos.detail.activities.PromoMicroplanActivity
import es.pelrevia.rentabilibar.presentation.home.promos.detail.consume.ConsumePromoDetailActivity
import es.pelrevia.rentabilibar.presentation.home.solutions.WebViewWithInjectedJsActivity
import es.pelrevia.rentabilibar.presentation.home.solutions.available.AvailableSolutionsFilterActivity
import es.pelrevia.rentabilibar.presentation.home.solutions.contracted.ContractedSolutionsFilterActivity
import es.pelrevia.rentabilibar.presentation.home.solutions.detail.SolutionDetailActivity
import es.pelrevia.rentabilibar.presentation.home.solutions.detail.hiring.HiringsDataActivity
import es.pelrevia.rentabilibar.presentation.local.LocalSelectorActivity
import es.pelrevia.rentabilibar.presentation.local.LocalSelectorDialog
import es.pelrevia.rentabilibar.presentation.locals.LocalsActivity
import es.pelrevia.rentabilibar.presentation.locals.cif.LocalCifActivity
import es.pelrevia.rentabilibar.presentation.locals.detail.LocalDetailActivity
import es.pelrevia.rentabilibar.presentation.locals.validation.ValidationActivity
import es.pelrevia.rentabilibar.presentation.login.LoginActivity
import es.pelrevia.rentabilibar.presentation.login.salesforce.SalesforceLoginActivity
import es.pelrevia.rentabilibar.presentation.member.MemberGetMemberActivity
import es.pelrevia.rentabilibar.presentation.pincode.PinCodeActivity
import es.pelrevia.rentabilibar.presentation.points.PointsActivity
import es.pelrevia.rentabilibar.presentation.points.PointsFilterActivity
import es.pelrevia.rentabilibar.presentation.points.transfer.PointsTransferActivity
import es.pelrevia.rentabilibar.presentation.products.ProductsActivity
import es.pelrevia.rentabilibar.presentation.products.detail.ProductDetailActivity
import es.pelrevia.rentabilibar.presentation.products.productfilter.ProductFilterActivity
import es.pelrevia.rentabilibar.presentation.profile.ProfileActivity
import es.pelrevia.rentabilibar.presentation.profile.SalesforceProfileActivity
import es.pelrevia.rentabilibar.presentation.purchases.MyPurchasesActivity
import es.pelrevia.rentabilibar.presentation.splash.adult.AdultCheckActivity
import es.pelrevia.rentabilibar.presentation.tutorial.TutorialActivity
import es.pelrevia.rentabilibar.presentation.userManagement.UserManagementActivity
import es.pelrevia.rentabilibar.ui.formations.FormationsActivity
import es.pelrevia.rentabilibar.ui.loans.LoansActivity

/**
 * Has no fields, so every call depends only on its arguments and no call order between methods is
 * needed.
 */
class Navigator {

    // The given context is always expected to be a BaseActivity.
    private fun startForResult(context: Context, requestCode: Int, intent: Intent) {
        ((context) as BaseActivity).startActivityForResult(intent, requestCode)
    }

    /**
     * Launches from the fragment rather than its host activity so onActivityResult is delivered to
     * the fragment itself; each fragment-based method below that expects a result routes through
     * here.
     */
    private fun startFragmentForResult(fragment: Fragment, requestCode: Int, intent: Intent) {
        fragment.startActivityForResult(intent, requestCode)
    }

    /**
     * The redirect flag goes under the key UserManagementActivity supplies, so the key is defined
     * in one place; with RC_NOT_SET no result comes back.
     */
    fun openUserManagement(context: Context, redirect: Boolean = false) {
        val intent = Intent(
            context,
            UserManagementActivity::class.java
        )
        intent.putExtra(UserManagementActivity.getRedirectExtra(), redirect)
        startForResult(context, RC_NOT_SET, intent)
    }

    /**
     * Intent construction is left to HomeActivity.getIntent; with the defaults (target null,
     * addToFavorites false) a plain call opens home with no particular section.
     */
    fun openHome(
        context: Context,
        target: HomeActivity.OpenTarget? = null,
        addToFavorites: Boolean? = false,
        closeCurrent: Boolean = false
    ) {
        startForResult(
            context,
            RC_NOT_SET,
            HomeActivity.getIntent(
                context,
                target,
                addToFavorites
            )
        )
        // With closeCurrent the calling screen finishes, so back from home does not return to it.
        if (closeCurrent) (context as? Activity)?.finish()
    }

    /**
     * The redirect flag is always written, false by default, so the extra is present on every
     * launch.
     */
    fun openLocals(context: Context, redirectToInvitations: Boolean = false) {
        val intent = Intent(
            context,
            LocalsActivity::class.java
        )
            .putExtra(LocalsActivity.KEY_EXTRA_REDIRECT_TO_INVITATIONS, redirectToInvitations)
        startForResult(context, RC_NOT_SET, intent)
    }

    /**
     * RC_LOCAL_DETAIL lets the caller's onActivityResult recognise when this detail screen
     * returns.
     */
    fun openLocalDetail(context: Context, local: LocalModel, isMyStore: Boolean) {
        startForResult(
            context,
            RC_LOCAL_DETAIL,
            LocalDetailActivity.getIntent(context, local, isMyStore)
        )
    }

    /**
     * Typed as Activity, yet startForResult still casts it to BaseActivity, so any other activity
     * type throws ClassCastException.
     */
    fun openLocalSelector(context: Activity) {
        startForResult(
            context,
            RC_NOT_SET,
            LocalSelectorActivity.getIntent(context)
        )
    }

    /**
     * The callback is set before show, so it is already in place when the dialog appears; it
     * defaults to a no-op, and when it runs is decided by LocalSelectorDialog's onDismissCallback.
     */
    fun showLocalSelectorDialog(context: FragmentActivity, onSelectLocal: () -> Unit = {}) {
        val dialog = LocalSelectorDialog()
        dialog.onDismissCallback = onSelectLocal
        dialog.show(context.supportFragmentManager, "")
    }

    /**
     * Opens LocalCifActivity with RC_ACTIVATION through the BaseActivity cast.
     */
    fun openLocalCif(context: Context) {
        startForResult(
            context,
            RC_ACTIVATION,
            Intent(context, LocalCifActivity::class.java)
        )
    }

    /**
     * Same screen and request code as openLocalCif, but it takes a FragmentActivity and starts it
     * directly, so no BaseActivity cast is involved.
     */
    fun openLocalCifForResult(context: FragmentActivity) {
        context.startActivityForResult(
            Intent(context, LocalCifActivity::class.java),
            RC_ACTIVATION
        )
    }

    /**
     * The extra keys come from OnlineOrderActivity's getters; store and openChatbot are written
     * even when null, and openChatbot is false by default.
     */
    fun openOnlineOrder(
        context: Context,
        store: LocalStores? = null,
        openChatbot: Boolean? = false
    ) {
        val intent = Intent(
            context,
            OnlineOrderActivity::class.java
        )
        intent.putExtra(OnlineOrderActivity.getFromSectionExtraKey(), store)
        intent.putExtra(OnlineOrderActivity.getOpenChatbotExtraKey(), openChatbot)
        startForResult(context, RC_NOT_SET, intent)
    }

    /**
     * All seven values go under literal keys that OnlineOrderWebviewActivity must read back
     * unchanged; cookies, storeName and clientCode default to null and are then stored as null.
     */
    fun openOnlineOrderWebview(
        context: Context,
        title: String,
        url: String?,
        localId: String?,
        store: LocalStores?,
        cookies: String? = null,
        storeName: String? = null,
        clientCode: String? = null
    ) {
        val intent = Intent(
            context,
            OnlineOrderWebviewActivity::class.java
        )
        intent.putExtra("extra_webview_title", title)
        intent.putExtra("extra_webview_url", url)
        intent.putExtra("extra_webview_local_id", localId)
        intent.putExtra("extra_webview_store", store)
        intent.putExtra("extra_webview_cookies", cookies)
        intent.putExtra("extra_webview_store_name", storeName)
        intent.putExtra("extra_webview_client_code", clientCode)
        startForResult(context, RC_NOT_SET, intent)
    }

    /**
     * The result returns under RC_REGISTER, so the caller tells it apart from other screens by
     * that code.
     */
    fun openValidation(context: Context, local: LocalModel) {
        val intent = Intent(context, ValidationActivity::class.java)
        intent.putExtra("extra_activity_validation_local", local)

        startForResult(context, RC_REGISTER, intent)
    }

    fun openTutorial(context: Context) {
        startForResult(context, RC_NOT_SET, Intent(context, TutorialActivity::class.java))
    }

    /**
     * StoreActivationActivity.getIntent packs the arguments; successModal is optional and null by
     * default.
     */
    fun openStoreActivation(
        context: Context,
        localId: String?,
        store: LocalStores?,
        successModal: LocalSuccessActivationModal? = null
    ) {
        startForResult(
            context,
            RC_NOT_SET,
            StoreActivationActivity.getIntent(context, localId, store, successModal)
        )
    }

    fun openFormations(context: Context) {
        startForResult(context, RC_NOT_SET, Intent(context, FormationsActivity::class.java))
    }

    fun openLoans(context: Context) {
        startForResult(context, RC_NOT_SET, Intent(context, LoansActivity::class.java))
    }

    /**
     * Uses the same article key as openPodcastDetail, so both detail screens read the id under one
     * name.
     */
    fun openArticleDetail(context: Context, articleId: String?) {
        val intent = Intent(context, ArticleDetailActivity::class.java)
        intent.putExtra("extra_activity_article", articleId)
        startForResult(context, RC_NOT_SET, intent)
    }

    /**
     * A null supplier passes null for url, js and jsFunction alike; otherwise the three fields are
     * passed through as they are.
     */
    fun openInjectedWebView(context: Context, data: ServiceSupplier?) {
        startForResult(
            context,
            RC_NOT_SET,
            WebViewWithInjectedJsActivity.getIntent(context, data?.url, data?.js, data?.jsFunction)
        )
    }

    /**
     * Uses the same factory as openInjectedWebView, filling its second and third arguments with
     * title and btnTitle.
     */
    fun openInjectedWebViewUrl(context: Context, url: String, title: String?, btnTitle: String?) {
        startForResult(
            context,
            RC_NOT_SET,
            WebViewWithInjectedJsActivity.getIntent(context, url, title, btnTitle)
        )
    }

    /**
     * The tutorial flag is forwarded for AdultCheckActivity to read under its literal key.
     */
    fun openAdultCheck(context: Context, showTutorial: Boolean) {
        val intent = Intent(context, AdultCheckActivity::class.java)
        intent.putExtra("extra_show_tutorial", showTutorial)
        startForResult(context, RC_NOT_SET, intent)
    }

    /**
     * Login and registration differ only in the authorize URL run through BackendUrls.url; both go
     * through launchSalesforceLogin.
     */
    fun openSalesforceLogin(context: Context, hasBiometricEnable: Boolean) {
        launchSalesforceLogin(
            context,
            BackendUrls.url("https://sso.barapp.example/security/services/oauth2/authorize/expid_BarAppMobile?"),
            hasBiometricEnable
        )
    }

    /**
     * Same path as openSalesforceLogin with the registration authorize URL, which also carries a
     * startURL query parameter.
     */
    fun openSalesforceRegistration(context: Context, hasBiometricEnable: Boolean) {
        launchSalesforceLogin(
            context,
            BackendUrls.url("https://sso.barapp.example/security/services/oauth2/authorize/expid_BarAppRegistroMobile?startURL=%2Fsecurity%2FloginForm&"),
            hasBiometricEnable
        )
    }

    /**
     * Both login and registration return under RC_SALESFORCE_LOGIN, so a result handler sees one
     * code for either flow; the url is nullable here and is stored unchanged.
     */
    private fun launchSalesforceLogin(context: Context, url: String?, hasBiometricEnable: Boolean) {
        val intent = Intent(context, SalesforceLoginActivity::class.java)
        intent.putExtra("extra_webview_url", url)
        intent.putExtra("extra_biometric_enable", hasBiometricEnable)
        startForResult(context, RC_SALESFORCE_LOGIN, intent)
    }

    /**
     * The pincode goes under a literal key that PinCodeActivity must read.
     */
    fun openPinCode(context: Context, pincode: String) {
        val intent = Intent(context, PinCodeActivity::class.java)
        intent.putExtra("extra_activity_pincode", pincode)
        startForResult(context, RC_NOT_SET, intent)
    }

    fun openLogin(context: Context) {
        startForResult(context, RC_NOT_SET, Intent(context, LoginActivity::class.java))
    }

    /**
     * PointsActivity.getIntent packs localId; no result is requested.
     */
    fun openPoints(context: Context, localId: String? = "") {
        startForResult(
            context,
            RC_NOT_SET,
            PointsActivity.getIntent(context, localId)
        )
    }

    /**
     * Uses RC_PODCAST_DETAIL so the hosting activity gets the result;
     * openPodcastDetailFromFragment sends the same code to a fragment instead.
     */
    fun openPodcastDetail(context: Context, articleId: String?) {
        val intent = Intent(context, PodcastDetailActivity::class.java)
        intent.putExtra("extra_activity_article", articleId)
        startForResult(context, RC_PODCAST_DETAIL, intent)
    }

    /**
     * requireContext and requireActivity throw IllegalStateException when the fragment is
     * detached, unlike the fragment methods below that check activity for null and do nothing.
     * overridePendingTransition comes right after the start so the new screen slides up while the
     * current one stays.
     */
    fun openPodcastDetailFromFragment(fragment: Fragment, articleId: String?) {
        val intent = Intent(fragment.requireContext(), PodcastDetailActivity::class.java)
        intent.putExtra("extra_activity_article", articleId)
        fragment.startActivityForResult(intent, RC_PODCAST_DETAIL)
        fragment.requireActivity().overridePendingTransition(
            R.anim.slide_up_dialog,
            R.anim.stay
        )
    }

    /**
     * The ArrayList goes through putExtra's Serializable overload, so each PendingIssueModel is
     * serialized with the list.
     */
    fun openIssuesInProgress(context: Context, local: LocalModel?, pendingIssues: ArrayList<PendingIssueModel>) {
        val intent = Intent(context, IssuesInProgressActivity::class.java)
        intent.putExtra("extra_local_selected", local)
        intent.putExtra("extra_issues_in_progress", pendingIssues)
        startForResult(context, RC_NOT_SET, intent)
    }

    fun openCreateIssue(fragment: Fragment, issueExtra: Issue?, localExtra: LocalModel?) {
        // If either value is null, nothing opens and nothing is logged. The fragment gets the result.
        val activity = fragment.activity
        // A detached fragment, where activity is null, also skips the launch.
        if (issueExtra != null && localExtra != null && activity != null) {
            startFragmentForResult(
                fragment,
                RC_CREATE_ISSUE,
                CreateIssueActivity.getIntent(activity, issueExtra, localExtra)
            )
        }
    }

    /**
     * Shares the title and url keys with openWebviewWithBack; only the target activity class
     * differs.
     */
    fun openWebview(context: Context, title: String, url: String) {
        val intent = Intent(context, WebviewActivity::class.java)
        intent.putExtra("extra_webview_title", title)
        intent.putExtra("extra_webview_url", url)
        startForResult(context, RC_NOT_SET, intent)
    }

    /**
     * Same extras as openWebview, aimed at WebviewWithBackActivity.
     */
    fun openWebviewWithBack(context: Context, title: String, url: String) {
        val intent = Intent(context, WebviewWithBackActivity::class.java)
        intent.putExtra("extra_webview_title", title)
        intent.putExtra("extra_webview_url", url)
        startForResult(context, RC_NOT_SET, intent)
    }

    /**
     * ACTION_DIAL only pre-fills the dialer, so no permission check is needed; startActivity is
     * called directly and any exception reaches the caller.
     */
    fun dialPhone(context: Context, tlf: String) {
        context.startActivity(
            Intent(
                Intent.ACTION_DIAL,
                Uri.parse("tel:$tlf")
            )
        )
    }

    /**
     * ACTION_CALL places the call at once and needs CALL_PHONE; without the grant the method
     * returns silently and does not ask for the permission.
     */
    fun callPhone(context: Context, tlf: String) {
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CALL_PHONE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            context.startActivity(
                Intent(
                    Intent.ACTION_CALL,
                    Uri.parse("tel:$tlf")
                )
            )
        }
    }

    /**
     * ACTION_SENDTO with a mailto URI limits the choice to email apps; the address sits in the URI
     * and is also put as EXTRA_EMAIL.
     */
    fun sendEmail(context: Context, email: String) {
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:$email")
            putExtra(Intent.EXTRA_EMAIL, email)
        }
        // From Android 13 the resolveActivity check is skipped and the start is always tried, and
        // the catch logs a missing handler; on older versions the intent starts only when a
        // handler resolves, otherwise nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || emailIntent.resolveActivity(context.packageManager) != null) try {
            context.startActivity(emailIntent)
        } catch (e: ActivityNotFoundException) {
            Log.e(TAG, "sendEmail: ", e)
        }
    }

    fun openExternalWebBrowser(context: Context, url: String) {
        // A blank URL, for example "   ", is logged and dropped before any Intent is built.
        if (url.isBlank()) {
            Log.e(TAG, "Cannot navigate to empty url")
            return
        }

        val intent = Intent(Intent.ACTION_VIEW)
            .apply {
                data = Uri.parse(url)
            }
        // Goes through startForResult with RC_NOT_SET, so the context must be a BaseActivity; when
        // no app handles the URL, the ActivityNotFoundException is logged under Navigator's simple
        // name.
        try {
            startForResult(context, RC_NOT_SET, intent)
        } catch (e: ActivityNotFoundException) {
            Log.e(Navigator::class.java.simpleName, "navigateToExternalWebBrowser: ", e)
        }
    }

    /**
     * The product model goes under a literal key that ProductDetailActivity must read.
     */
    fun openProductDetail(context: Context, product: ProductModel) {
        val intent = Intent(
            context,
            ProductDetailActivity::class.java
        )
        intent.putExtra("extra_activity_product", product)
        startForResult(context, RC_NOT_SET, intent)
    }

    /**
     * The default section comes from MyPurchasesActivity.getDefaultSection, evaluated on each call
     * that omits it.
     */
    fun openMyPurchases(
        context: Context,
        summarySection: MyPurchasesActivity.SummaryType = MyPurchasesActivity.getDefaultSection()
    ) {
        startForResult(
            context,
            RC_NOT_SET,
            MyPurchasesActivity.getIntent(context, summarySection)
        )
    }

    /**
     * Passes the whole gift model; openMyGiftDetailById reaches the same screen and request code
     * with only identifiers.
     */
    fun openMyGiftDetail(context: Context, gift: GiftModel) {
        startForResult(
            context,
            RC_MY_GIFT_DETAIL,
            MyGiftDetailActivity.createIntentForGift(context, gift)
        )
    }

    /**
     * Wraps localId and id in GiftData for the id-based factory; the result also returns under
     * RC_MY_GIFT_DETAIL.
     */
    fun openMyGiftDetailById(context: Context, localId: String, id: String) {
        startForResult(
            context,
            RC_MY_GIFT_DETAIL,
            MyGiftDetailActivity.createIntentForId(context, MyGiftDetailActivity.GiftData(localId, id))
        )
    }

    /**
     * giftData is written even when null, while the local is required.
     */
    fun openRedeemGift(context: Context, giftData: GiftModel?, localSelected: LocalModel) {
        val intent = Intent(context, RedeemGiftActivity::class.java)
        intent.putExtra("extra_activity_gift", giftData)
        intent.putExtra("extra_activity_gift_local", localSelected)
        startForResult(context, RC_NOT_SET, intent)
    }

    fun openGiftDetail(context: Context, gift: GiftModel, localSelected: LocalModel?) {
        val intent = Intent(context, GiftDetailActivity::class.java)
        intent.putExtra("extra_activity_gift", gift)
        // The local extra is added only when non-null, so the receiver finds the key absent rather
        // than holding null.
        localSelected?.let {
            intent.putExtra("extra_activity_gift_local", localSelected)
        }
        startForResult(context, RC_NOT_SET, intent)
    }

    fun openGiftsFilter(
        fragment: Fragment,
        categories: Array<String>,
        localPoints: String,
        maxGiftPoints: String,
        currentFilters: GiftFiltersModel?
    ) {
        // A detached fragment has a null activity, and then nothing opens; the result goes to the
        // fragment under RC_GIFTS_FILTER.
        val activity = fragment.activity
        if (activity != null) {
            startFragmentForResult(
                fragment,
                RC_GIFTS_FILTER,
                GiftsFilterActivity.getIntent(
                    activity,
                    categories,
                    localPoints,
                    maxGiftPoints,
                    currentFilters
                )
            )
        }
    }

    /**
     * There is no separate screen: it opens home with the MY_GIFTS target through openHome.
     */
    fun openMyGifts(activity: Activity) {
        openHome(activity, HomeActivity.OpenTarget.MY_GIFTS)
    }

    fun openMyGiftsFilter(fragment: Fragment, currentFilter: FilterList) {
        // Skipped when the fragment is detached; the filter result returns to the fragment under
        // RC_MY_GIFTS_FILTER.
        val activity = fragment.activity
        if (activity != null) {
            startFragmentForResult(
                fragment,
                RC_MY_GIFTS_FILTER,
                MyGiftsFilterActivity.getIntent(activity, currentFilter)
            )
        }
    }

    fun openNewsListFilter(
        fragment: Fragment,
        startDate: Int?,
        endDate: Int?,
        currentCategory: NewsTags.Tag,
        allTypesFilters: List<Int>
    ) {
        // The nullable start and end dates are passed through unchanged; a detached fragment skips
        // the launch.
        val activity = fragment.activity
        if (activity != null) {
            startFragmentForResult(
                fragment,
                RC_NEWS_FILTER,
                NewsListFilterActivity.getIntent(
                    activity,
                    startDate,
                    endDate,
                    currentCategory,
                    allTypesFilters
                )
            )
        }
    }

    fun openNewsSettings(fragment: Fragment, tags: NewsTags) {
        // Same detached-fragment guard; the settings result returns under RC_NEWS_SETTINGS.
        val activity = fragment.activity
        if (activity != null) {
            startFragmentForResult(
                fragment,
                RC_NEWS_SETTINGS,
                NewsSettingsActivity.getIntent(activity, tags)
            )
        }
    }

    fun openPointsTransfer(context: Context, navigateToPoints: Boolean = false) {
        // With navigateToPoints, PointsActivity starts first and the transfer screen is started
        // right after, landing on top of it, so back from the transfer returns to points instead
        // of the caller; the order of these two starts matters.
        if (navigateToPoints) {
            openPoints(context)
        }
        val intent = Intent(context, PointsTransferActivity::class.java)
        startForResult(context, RC_POINTS_TRANSFER, intent)
    }

    /**
     * Defaults are empty lists and ProductsActivity.DEFAULT_BRAND, so a plain call opens the
     * product list unfiltered.
     */
    fun openProducts(
        context: Context,
        filterList: ArrayList<SelectableOption> = ArrayList(),
        brand: SelectableItem = ProductsActivity.DEFAULT_BRAND,
        selectedFiltersList: ArrayList<SelectableOption> = ArrayList()
    ) {
        val intent = Intent(
            context,
            ProductsActivity::class.java
        )
        // The lists travel through the Serializable overload under camelCase literal keys that
        // ProductsActivity must match.
        intent.putExtra("currentProductList", filterList)
        intent.putExtra("currentBrand", brand)
        intent.putExtra("currentSelectedFiltersList", selectedFiltersList)
        startForResult(context, RC_NOT_SET, intent)
    }

    /**
     * Built by ProductFilterActivity.FACTORY; selectedFilters may be null and the result returns
     * under RC_PRODUCT_FILTER.
     */
    fun openProductFilter(
        context: Context,
        filterList: ArrayList<SelectableOption>,
        brand: SelectableItem,
        selectedFilters: ArrayList<SelectableOption>?
    ) {
        startForResult(
            context,
            RC_PRODUCT_FILTER,
            ProductFilterActivity.FACTORY.getIntent(
                context,
                filterList,
                brand,
                selectedFilters
            )
        )
    }

    /**
     * RC_USER_PROFILE lets the caller react when the profile screen returns.
     */
    fun openProfile(context: Context) {
        startForResult(context, RC_USER_PROFILE, ProfileActivity.getIntent(context))
    }

    /**
     * Besides the URL, a fixed redirect URI is passed on every call; the result returns under
     * RC_SALESFORCE_PROFILE.
     */
    fun openSalesforceProfile(context: Context, url: String) {
        val intent = Intent(context, SalesforceProfileActivity::class.java)
            .apply {
                putExtra("extra_webview_url", url)
                putExtra("extra_webview_redirect", "barapp://login")
            }
        startForResult(context, RC_SALESFORCE_PROFILE, intent)
    }

    /**
     * Puts helpSection in the factory's second argument, nulls in the third and fourth, and false
     * last.
     */
    fun openHelp(context: Context, helpSection: String? = null) {
        startForResult(
            context,
            RC_NOT_SET,
            HelpActivity.getIntent(context, helpSection, null, null, false)
        )
    }

    /**
     * Casts to FragmentActivity rather than BaseActivity, so a context of any other type throws
     * ClassCastException; the intent is built as in openHelp.
     */
    fun openHelpForResult(context: Context, helpSection: String?) {
        (context as FragmentActivity).startActivityForResult(
            HelpActivity.getIntent(context, helpSection, null, null, false),
            -1
        )
    }

    /**
     * Unlike openHelp, helpSection goes in the third argument and extras in the fourth, with null
     * second and true last.
     */
    fun openHelpWithExtras(context: Context, helpSection: String? = null, extras: String? = null) {
        startForResult(
            context,
            RC_NOT_SET,
            HelpActivity.getIntent(context, null, helpSection, extras, true)
        )
    }

    fun openAvailableSolutionsFilter(
        fragment: Fragment,
        categories: List<Int>,
        currentCategoryFilter: Int?,
        currentCategory: Tag
    ) {
        // The let runs only while the fragment is attached; categories feed the factory's
        // paymentTypes parameter.
        fragment.activity?.let { activity ->
            startFragmentForResult(
                fragment = fragment,
                requestCode = RC_AVAILABLE_SOLUTIONS_FILTER,
                intent = AvailableSolutionsFilterActivity.getIntent(
                    context = activity,
                    paymentTypes = categories,
                    currentAvailableFilters = currentCategoryFilter,
                    currentCategory = currentCategory
                )
            )
        }
    }

    fun openContractedSolutionsFilter(
        fragment: Fragment,
        categories: List<Int>,
        currentCategoryFilter: Int?,
        currentCategory: Tag
    ) {
        // Same pattern as the available-solutions filter, with the result under
        // RC_CONTRACTED_SOLUTION_FILTER.
        fragment.activity?.let { activity ->
            startFragmentForResult(
                fragment = fragment,
                requestCode = RC_CONTRACTED_SOLUTION_FILTER,
                intent = ContractedSolutionsFilterActivity.getIntent(
                    context = activity,
                    paymentTypes = categories,
                    selectedContractedFilters = currentCategoryFilter,
                    currentCategory = currentCategory
                )
            )
        }
    }

    fun openShortcutsSettings(fragment: Fragment, shortcuts: Shortcuts) {
        // Skipped when the fragment is detached; the result returns to the fragment under
        // RC_SHORTCUTS_SETTINGS.
        fragment.activity?.let { activity ->
            startFragmentForResult(
                fragment,
                RC_SHORTCUTS_SETTINGS,
                ShortcutsSettingsActivity.getIntent(activity, shortcuts)
            )
        }
    }

    /**
     * The third factory argument is true only when status is HIRED; a null solution gives null ==
     * HIRED, which is false.
     */
    fun openSolutionDetail(context: Context, solution: SolutionModel?, showLoader: Boolean) {
        startForResult(
            context,
            RC_SOLUTION_DETAIL,
            SolutionDetailActivity.getIntent(
                context,
                solution,
                solution?.status == SolutionModel.Status.HIRED,
                showLoader
            )
        )
    }

    fun openHiringsData(
        context: Context,
        localId: String,
        solutionModel: SolutionModel?,
        service: ServiceModel?
    ) {
        // The result returns under RC_HIRINGS_DATA_INSTRUCTIONS; solution and service may both be
        // null.
        startForResult(
            context,
            RC_HIRINGS_DATA_INSTRUCTIONS,
            HiringsDataActivity.getIntent(context, localId, solutionModel, service)
        )
    }

    /**
     * point may be null while filters is required; the result returns under RC_POINTS_FILTER.
     */
    fun openPointsFilter(context: Context, point: PointModel?, filters: PointsFilterModel) {
        startForResult(
            context,
            RC_POINTS_FILTER,
            PointsFilterActivity.getIntent(context, point, filters)
        )
    }

    fun openPromoDetailFromFragment(
        fragment: BaseFragment,
        promo: PromoModel,
        localId: String,
        pin: String? = null
    ) {
        // The first matching branch wins: raffle, direct gift and roulette open the activation
        // screen, cpv opens the microplan, and anything else opens the consume screen. A promo
        // flagged both isRaffle and isCpv therefore opens activation, because raffle is tested
        // first.
        fragment.activity?.let {
            val intent =
                when {
                    promo.isRaffle -> Intent(it, ActivationPromoDetailActivity::class.java)
                    promo.isDirectGift -> Intent(it, ActivationPromoDetailActivity::class.java)
                    promo.isRoulette -> Intent(it, ActivationPromoDetailActivity::class.java)
                    promo.isCpv -> Intent(it, PromoMicroplanActivity::class.java)
                    else -> Intent(it, ConsumePromoDetailActivity::class.java)
                }.apply {
                    // The pin is written even when null, so the screen always finds the key.
                    putExtra("extra_activity_promo", promo)
                    putExtra("extra_activity_local_id", localId)
                    putExtra("extra_pin_code", pin)
                }

            startFragmentForResult(fragment, RC_PROMO_DETAIL, intent)
        }
    }

    fun openPromoDetail(
        context: Context,
        promo: PromoModel,
        localId: String,
        pinCode: String?
    ) {
        // A raffle opens the activation screen, as from a fragment (its presenter is the one that
        // handles raffles); unmatched promos fall through to ActivationPromoDetailActivity.
        val intent = when {
            // Here volumetry, reference and loyalty pick the consume screen and the default is
            // activation, the reverse of the fragment variant. So a promo with none of the tested
            // flags opens consume from a fragment but activation here.
            promo.isVolumetry -> Intent(context, ConsumePromoDetailActivity::class.java)
            promo.isReference -> Intent(context, ConsumePromoDetailActivity::class.java)
            promo.isLoyalty -> Intent(context, ConsumePromoDetailActivity::class.java)
            promo.isRaffle -> Intent(context, ActivationPromoDetailActivity::class.java)
            promo.isCpv -> Intent(context, PromoMicroplanActivity::class.java)
            else -> Intent(context, ActivationPromoDetailActivity::class.java)
        }.apply {
            // Same three extras as the fragment variant, so both launches feed the detail screens
            // alike.
            putExtra("extra_activity_promo", promo)
            putExtra("extra_activity_local_id", localId)
            putExtra("extra_pin_code", pinCode)
        }
        startForResult(context, RC_PROMO_DETAIL, intent)
    }

    fun openDeeplink(activity: Activity, deeplink: String) {
        // Starts directly on the given activity, so no BaseActivity cast applies; any Throwable,
        // such as ActivityNotFoundException when no app handles the link, is caught.
        try {
            val intent =
                Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = Uri.parse(deeplink)
                }
            activity.startActivity(intent)
        } catch (t: Throwable) {
            // A throwable without a message is logged with an empty string.
            Log.e(TAG, t.message ?: "")
        }
    }

    fun openMemberGetMember(context: Context) {
        // No result is requested for this screen.
        startForResult(context, RC_NOT_SET, Intent(context, MemberGetMemberActivity::class.java))
    }

    companion object {
        const val TAG = "Navigator"

        /**
         * A negative request code makes startActivityForResult return no result, so launches with
         * RC_NOT_SET act like startActivity; the other codes are what callers compare in
         * onActivityResult.
         */
        const val RC_NOT_SET = -1
        const val RC_ACTIVATION = 1019
        const val RC_LOCAL_DETAIL = 1031
        const val RC_NEWS_FILTER = 1027
        const val RC_NEWS_SETTINGS = 1024
        const val RC_POINTS_TRANSFER = 1015
        const val RC_PRODUCT_FILTER = 1030
        const val RC_USER_PROFILE = 1004
        const val RC_SHORTCUTS_SETTINGS = 1023
        const val RC_PROMO_DETAIL = 1003
        const val RC_SALESFORCE_LOGIN = 1016
        const val RC_SALESFORCE_PROFILE = 1017
        const val RC_REGISTER = 1013
        const val RC_SOLUTION_DETAIL = 1028
        const val RC_POINTS_FILTER = 1029
        const val RC_MY_GIFTS_FILTER = 1022
        const val RC_MY_GIFT_DETAIL = 1019
        const val RC_GIFTS_FILTER = 1021
        const val RC_PODCAST_DETAIL = 1032
        const val RC_CONTRACTED_SOLUTION_FILTER = 1026
        const val RC_AVAILABLE_SOLUTIONS_FILTER = 1025
        const val RC_HIRINGS_DATA_INSTRUCTIONS = 1018
        const val RC_CREATE_ISSUE = 1033
    }
}
