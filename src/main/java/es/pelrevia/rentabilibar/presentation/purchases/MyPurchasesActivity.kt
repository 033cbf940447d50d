/*
 * Runs a purchases screen driven by an injected presenter. The presenter calls the view methods
 * here, which put one of three summary fragments into the summary container, draw a row of brand
 * chips, and switch between the warning, error, progress and data layouts. User actions go back
 * the other way: chip taps, tab changes, date, format and year callbacks from the fragments, and
 * button clicks all call presenter setters or refreshLocals. The chip labels, their drink codes
 * and a remembered chip index for each summary section live in activity fields, so switching tabs
 * can restore the earlier selection. onCreate must inflate the binding and attach the view before
 * it hands the presenter the starting section, and each onResume asks the presenter to refresh
 * locals.
 */
package es.pelrevia.rentabilibar.presentation.purchases

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import app.binding.PurchasesActivityBinding
import hilt.scope.ApiError
import app.model6.LocalsResult
import app.model4.DateRange
import app.model4.ProductBrandChipView
import app.model4.SearchFilters
import app.model4.UserModel
import app.purchases.BaseStatsFragment
import app.purchases.ColorFormatFragment
import app.purchases.OverallPurchasesFragment
import app.purchases.UnitsFragment
import app.ui.common.BaseFragment
import app.view.ext.HtmlFormatter
import app.view.ext.ViewVisibility
import app.ui2.ChatLauncher
import app.common.WindowUtils
import com.google.android.material.tabs.TabLayout
import es.pelrevia.rentabilibar.R
import javax.inject.Inject

class MyPurchasesActivity : MyPurchasesHiltBase(), MyPurchasesView {

    companion object {
        /**
         * Used by onCreate when the launching intent carries no "defaultSection" extra.
         */
        private val DEFAULT_SECTION = SummaryType.OVERALL

        /**
         * The section is stored as its enum ordinal, and onCreate turns it back by indexing
         * SummaryType.values(), so both sides depend on the enum order.
         */
        fun getIntent(context: Context, defaultSection: SummaryType): Intent {
            return Intent(context, MyPurchasesActivity::class.java).apply {
                putExtra("defaultSection", defaultSection.ordinal)
            }
        }

        fun getDefaultSection() = DEFAULT_SECTION
    }

    /**
     * The declaration order is the ordinal sent through the intent: OVERALL is 0, BYTRADEMARK 1
     * and MONTHLY 2.
     */
    enum class SummaryType {
        OVERALL,
        BYTRADEMARK,
        MONTHLY
    }

    @Inject
    lateinit var presenter: PurchasesPresenter

    /**
     * Holds the fragment last placed into layoutSummary, so hideSummaryFragment can remove it on
     * pause.
     */
    private var summaryFragment: BaseFragment? = null
    /**
     * Set after the chat opens, so the next onResume passes true to refreshLocals once and then
     * clears it.
     */
    private var refreshPending = false
    /**
     * Maps a chip position to its drink code. showFilteredPurchases rebuilds it, and tapping chip
     * i sends the code stored at i.
     */
    private var drinkCodesByIndex = mutableMapOf<Int, String>()
    /**
     * Holds the last chip index tapped while each section was active. All start at 0, and the tab
     * listener reads them to restore the choice.
     */
    private var overallIndex = 0
    private var trademarkIndex = 0
    private var monthlyIndex = 0
    /**
     * Holds the chip labels last drawn, at the same positions as drinkCodesByIndex.
     */
    private var brands = listOf<String>()

    /**
     * Decides which per-section index a chip tap updates. Only the tab listener changes it.
     */
    private var summarySection = SummaryType.OVERALL

    /**
     * Assigned in onCreate, so any view callback that runs before then would throw.
     */
    private lateinit var binding: PurchasesActivityBinding

    /**
     * replace swaps out whatever fragment sits in layoutSummary, so only one summary fragment is
     * shown at a time.
     */
    private fun showSummaryFragment(fragmentParam: BaseStatsFragment) {
        summaryFragment = fragmentParam
        supportFragmentManager.beginTransaction()
                .replace(R.id.layoutSummary, summaryFragment!!)
                .commit()
    }

    /**
     * A missing "screenShotPermise" flag reads as false, so screenshots are allowed only once it
     * has been stored as true. onResume calls this each time, so a changed value applies when the
     * user comes back.
     */
    private fun applyScreenshotPermission() {
        val sp = getSharedPreferences("PREFERENCE_NAME", Context.MODE_PRIVATE)
        val canScreenshot = sp.getBoolean("screenShotPermise", false)
        WindowUtils.setScreenshotsAllowed(window, canScreenshot)
    }

    /**
     * Does nothing before the first fragment is shown. Afterwards the field still points at the
     * removed fragment.
     */
    private fun hideSummaryFragment() {
        if (summaryFragment != null) {
            val localFragment = summaryFragment!!
            supportFragmentManager.beginTransaction().remove(localFragment).hide(localFragment).commit()
        }
    }

    /**
     * Called first by each fragment-showing method, so data replaces the global error layout.
     */
    private fun showDataLayout() {
        ViewVisibility.hide(binding.layoutSummaryGlobalError)
        ViewVisibility.show(binding.layoutData)
    }

    private fun setupToolbar() = binding.toolbar.apply {
        setBackAction { finish() }
        setSectionTitleRes(R.string.toolbarTitle_purchases)
    }

    /**
     * Label of the highlighted chip. An empty value means no choice yet, and renderBrandChips then
     * picks the first label.
     */
    private var selectedBrand: String = ""
    /**
     * Rebuilds the whole chip group on each call. An empty list leaves the old chips and their
     * visibility as they were. A chip tap records its index for the current section, sends that
     * chip's drink code and redraws to move the highlight. For example, with [A, B, C] and MONTHLY
     * active, tapping B sets monthlyIndex to 1 and sends the code at 1.
     */
    private fun renderBrandChips(brands: List<String>) {
        if (brands.count() > 0) {
            this.brands = brands
            binding.cgBrands.removeAllViews()
            // An earlier selection is kept even when it is not in the new list, and then no chip
            // matches it or is shown as selected.
            selectedBrand = if (selectedBrand.isEmpty()) brands[0] else selectedBrand
            for ((index, brand) in brands.withIndex()) {
                val chip = ProductBrandChipView(
                    context = this,
                    text = brand,
                    onClickListener = { clickedIndex ->
                        selectedBrand = brand
                        when (summarySection) {
                            SummaryType.OVERALL -> overallIndex = clickedIndex
                            SummaryType.BYTRADEMARK -> trademarkIndex = clickedIndex
                            SummaryType.MONTHLY -> monthlyIndex = clickedIndex
                        }
                        presenter.setDrinkCode(drinkCodesByIndex[clickedIndex].orEmpty())
                        renderBrandChips(brands)
                    },
                    selected = brand == selectedBrand,
                    index = index,
                )
                binding.cgBrands.addView(chip)
            }
            ViewVisibility.show(binding.cgBrands)
        }
    }

    /**
     * Shows the overall fragment. Date changes made in it go back through presenter.setDateRange.
     */
    override fun showPurchaseTotals(
        localId: String,
        drinkCode: String,
        drinkName: String,
        drinkLabel: String,
        searchDate: DateRange,
        dateSelectorAvailableDates: DateRange,
    ) {
        showDataLayout()
        val fragmentPurchases = OverallPurchasesFragment.newInstance(
            drinkCode = drinkCode,
            drinkName = drinkName,
            drinkLabel = drinkLabel,
            localId = localId,
            searchRange = searchDate,
            dateSelectorAvailableDates = dateSelectorAvailableDates,
        ).apply {
            setDateChangeCallback { this@MyPurchasesActivity.presenter.setDateRange(it) }
        }
        showSummaryFragment(fragmentParam = fragmentPurchases)
    }

    override fun hideProgress() {
        ViewVisibility.hide(binding.progressBarLoading)
    }

    /**
     * After the base class handling, this shows the global error layout and stops the spinner.
     * showApiError and showConnectionError follow the same steps.
     */
    override fun showGenericError() {
        super.showGenericError()
        showSummary()
        hideProgress()
    }

    /**
     * Hides the tabs and shows the no-locals warning with HTML-formatted text. Its profile button
     * opens navigator.openLocalCif. showRetry undoes this.
     */
    override fun showLoading() {
        ViewVisibility.hide(binding.tabPurchases)
        ViewVisibility.show(binding.viewNoLocalsWarning.root)
        binding.viewNoLocalsWarning.textInfo1.text =
            HtmlFormatter.fromHtml(getString(R.string.dialog_userLead_info1_android))
        binding.viewNoLocalsWarning.textInfo2.text =
            HtmlFormatter.fromHtml(getString(R.string.dialog_userLead_info2_android))
        binding.viewNoLocalsWarning.btnProfile.setOnClickListener {
            navigator.openLocalCif(this)
        }
    }

    /**
     * showAllByDefault is passed on as canFilterByFormat. Date range and format changes in the
     * fragment go back to the presenter.
     */
    override fun showPurchaseDetails(
        localId: String,
        drinkCode: String,
        drinkName: String,
        drinkLabel: String,
        drinkFormat: SearchFilters.UnitType,
        colorPalette: List<SearchFilters.Business.ColorPaletteEntry>,
        searchDate: DateRange,
        dateSelectorAvailableDates: DateRange,
        showAllByDefault: Boolean,
        displayedFormatList: List<SearchFilters.FormatModel>
    ) {
        showDataLayout()
        val details =
            ColorFormatFragment.newInstance(
                drinkCode = drinkCode,
                drinkName = drinkName,
                drinkLabel = drinkLabel,
                drinkFormat = drinkFormat,
                colorPalette = colorPalette,
                localId = localId,
                searchRange = searchDate,
                dateSelectorAvailableDates = dateSelectorAvailableDates,
                canFilterByFormat = showAllByDefault,
                formats = displayedFormatList,
            ).apply {
                setDateRangeCallback { this@MyPurchasesActivity.presenter.setDateRange(it) }
                setDrinkFormatCallback { this@MyPurchasesActivity.presenter.setDrinkFormat(it) }
            }
        showSummaryFragment(fragmentParam = details)
    }

    /**
     * The three ints are passed on as years: drinkTypeIndex becomes currentSearchYear,
     * drinkFamilyIndex becomes minSearchYear and monthIndex becomes maxSearchYear. A selected year
     * goes back through presenter.setMonthIndex.
     */
    override fun showPurchaseList(
        localId: String,
        drinkCode: String,
        drinkName: String,
        drinkLabel: String,
        drinkFormat: SearchFilters.UnitType,
        drinkTypeIndex: Int,
        drinkFamilyIndex: Int,
        monthIndex: Int,
        showAllByDefault: Boolean,
        displayedFormatList: List<SearchFilters.FormatModel>
    ) {
        showDataLayout()
        val list =
            UnitsFragment.newInstance(
                drinkCode = drinkCode,
                drinkName = drinkName,
                drinkLabel = drinkLabel,
                drinkFormat = drinkFormat,
                localId = localId,
                currentSearchYear = drinkTypeIndex,
                minSearchYear = drinkFamilyIndex,
                maxSearchYear = monthIndex,
                canFilterByFormat = showAllByDefault,
                formats = displayedFormatList
            ).apply {
                setOnYearSelected {
                    this@MyPurchasesActivity.presenter.setMonthIndex(it)
                }
                setOnFormatSelected { this@MyPurchasesActivity.presenter.setDrinkFormat(it) }
            }
        showSummaryFragment(fragmentParam = list)
    }

    override fun showApiError(error: ApiError) {
        super.showApiError(error)
        showSummary()
        hideProgress()
        // Only an error where active is exactly false and the code is 700 sends the user back to
        // login three seconds later. A null active does not match.
        if (error.active == false &&
            error.code == 700
        ) {
            // The delay lets the error dialog from super.showApiError show before it is cleared and
            // login opens.
            Handler().postDelayed({
                modalDialog.dismissInfoDialog()
                navigator.openLogin(this)
            }, 3000L)
        }
    }

    /**
     * The map's entry order sets the chip order, and each entry's position becomes its index. For
     * example, {"c1":"Alpha","c2":"Beta"} with firstAvailableIndex 5 falls back to index 0,
     * selects Alpha and sends "c1".
     */
    override fun showFilteredPurchases(
        sortedDrinksNamesByDrinkCode: LinkedHashMap<String, String>,
        firstAvailableIndex: Int
    ) {
        drinkCodesByIndex.clear()
        val productBrandChipViewList = ArrayList<String>()
        for ((index, pair) in sortedDrinksNamesByDrinkCode.entries.withIndex()) {
            drinkCodesByIndex[index] = pair.key
            productBrandChipViewList.add(pair.value)
        }
        val availableIndex =
            if (firstAvailableIndex in productBrandChipViewList.indices) firstAvailableIndex else 0
        // getOrNull returns null only for an empty list, and then the current selection stays.
        selectedBrand = productBrandChipViewList.getOrNull(availableIndex) ?: selectedBrand
        renderBrandChips(productBrandChipViewList)
        // The drink code at firstAvailableIndex is selected, or the first one when that index is
        // out of range. With an empty map this passes an empty string.
        presenter.setDrinkCode(drinkCodesByIndex[availableIndex].orEmpty())
        ViewVisibility.show(binding.layoutData)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_purchases
    }

    /**
     * Marks a refresh as pending, so returning from the chat makes onResume call
     * refreshLocals(true).
     */
    override fun showPurchaseHistory(userModel: UserModel) {
        ChatLauncher.showChat(this, userModel)
        refreshPending = true
    }

    /**
     * Tabs are matched by their visible text against string resources, and any other text falls
     * back to OVERALL. After telling the presenter the section, the listener restores that
     * section's remembered chip if its index is still within drinkCodesByIndex.
     */
    override fun showFilterDialog(currentSummarySection: SummaryType) {
        binding.tabPurchases.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.text) {
                    getString(R.string.myPurchases_summaryType_overall) -> {
                        summarySection = SummaryType.OVERALL
                    }

                    getString(R.string.myPurchases_summaryType_byTrademark) -> {
                        summarySection = SummaryType.BYTRADEMARK
                    }

                    getString(R.string.myPurchases_summaryType_monthly) -> {
                        summarySection = SummaryType.MONTHLY
                    }

                    else -> {
                        summarySection = SummaryType.OVERALL
                    }
                }
                presenter.setSection(summarySection)
                val selectedIndex = when (summarySection) {
                    SummaryType.OVERALL -> overallIndex
                    SummaryType.BYTRADEMARK -> trademarkIndex
                    SummaryType.MONTHLY -> monthlyIndex
                }
                // Select the same brand and index as before
                if (selectedIndex >= 0 && selectedIndex < drinkCodesByIndex.size) {
                    presenter.setDrinkCode(drinkCodesByIndex[selectedIndex].orEmpty())
                    // brands and drinkCodesByIndex come from the same map in
                    // showFilteredPurchases, so an index that passes the size check is valid for
                    // both.
                    selectedBrand = brands[selectedIndex]
                    renderBrandChips(brands)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * Shows the not-validated warning and disables the tabs and brand scroll. Validate loads
     * profile info, and refresh calls refreshLocals(true). showRefreshing reverses this.
     */
    override fun hideLoading() {
        ViewVisibility.hide(binding.tabPurchases)
        binding.viewNotValidatedLocalWarning.buttonValidate.setOnClickListener {
            presenter.loadProfileInfo()
        }
        binding.viewNotValidatedLocalWarning.buttonRefresh.setOnClickListener {
            presenter.refreshLocals(true)
        }
        binding.brandsScroll.isEnabled = false
        binding.tabPurchases.isEnabled = false
        ViewVisibility.show(binding.viewNotValidatedLocalWarning.root)
    }

    /**
     * The toolbar shows the locals result. Its action opens the local selector, whose callback
     * refreshes with false.
     */
    override fun showError(locals: LocalsResult) {
        binding.toolbar.updateSection(locals) {
            navigator.showLocalSelectorDialog(this) { presenter.refreshLocals(false) }
        }
    }

    /**
     * Hides the tabs behind the national chain warning. hideRetry reverses this.
     */
    override fun showEmptyState() {
        ViewVisibility.hide(binding.tabPurchases)
        ViewVisibility.show(binding.viewNationalChainWarning.root)
    }

    override fun showConnectionError() {
        super.showConnectionError()
        showSummary()
        hideProgress()
    }

    override fun showRefreshing() {
        ViewVisibility.show(binding.tabPurchases)
        binding.brandsScroll.isEnabled = true
        binding.tabPurchases.isEnabled = true

        ViewVisibility.hide(binding.viewNotValidatedLocalWarning.root)
    }

    override fun showRetry() {
        ViewVisibility.show(binding.tabPurchases)
        ViewVisibility.hide(binding.viewNoLocalsWarning.root)
    }

    /**
     * The binding must exist before attachView, since the presenter may call view methods that use
     * it right away.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PurchasesActivityBinding.inflate(layoutInflater)

        setContentView(binding.root)

        presenter.attachView(this)

        setupToolbar()

        val intent = getIntent()
        // Without the extra this falls back to OVERALL's ordinal, 0.
        val sectionOrdinal = intent.getIntExtra("defaultSection", DEFAULT_SECTION.ordinal)
        presenter.setSummarySection(SummaryType.values()[sectionOrdinal])
    }

    override fun onPause() {
        super.onPause()
        hideSummaryFragment()
    }

    /**
     * Both branches call refreshLocals with the flag's current value. It is true only on the first
     * resume after showPurchaseHistory, and is then cleared.
     */
    override fun onResume() {
        super.onResume()

        if (refreshPending) {
            presenter.refreshLocals(refreshPending)
            refreshPending = false
        } else {
            presenter.refreshLocals(refreshPending)
        }

        applyScreenshotPermission()
    }

    override fun hideRetry() {
        ViewVisibility.show(binding.tabPurchases)
        ViewVisibility.hide(binding.viewNationalChainWarning.root)
    }

    /**
     * hideProgress hides only the spinner, so error paths call showSummary first to leave a
     * visible layout.
     */
    override fun showProgress() {
        ViewVisibility.hide(binding.layoutData)
        ViewVisibility.hide(binding.layoutSummaryGlobalError)
        ViewVisibility.show(binding.progressBarLoading)
    }

    /**
     * Shows the global error layout in place of data. Error handlers call it before hideProgress.
     */
    override fun showSummary() {
        ViewVisibility.hide(binding.layoutData)
        ViewVisibility.show(binding.layoutSummaryGlobalError)
    }
}
