/*
 * Shows a user's points for one or more locals: a swipeable pager of local cards, a summary of
 * earned and redeemed points, and a history list, with a filter screen opened for a result.
 * PointsPresenter is attached in onCreate and drives the screen through the PointsView callbacks.
 * The activity itself keeps the selected local, the current filter model and the pager page.
 * Filter results come back through onActivityResult, which updates the visible layouts, asks the
 * presenter for a filtered summary and sets hasPendingResult so the next screen-view event carries
 * the filter as its section. Other accepted results reload the locals, and tapping a card resets
 * the filter except for its date range.
 */
package es.pelrevia.rentabilibar.presentation.points

import app.common.today
import app.common.fromApiDate
import app.common.formatLongSpanishDate
import app.common.formatApiDate
import app.common.firstDayOfYear
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import app.binding.MyPointsBinding
import hilt.scope.ApiError
import es.pelrevia.rentabilibar.R
import app.view.ext.CountFormatter
import app.view.ext.HtmlFormatter
import extensions.ViewPagerUtils
import app.view.ext.ViewVisibility
import points.history.PointsAdapter
import app.model4.PointModel
import app.model4.PointsListModel
import app.model4.PointsFilterModel
import app.model4.TrackingModel
import localpoints.LocalPointsAdapter
import app.common.AnalyticsEncoder
import common.AnalyticsKeys
import app.common.AnalyticsTracker
import app.common.WindowUtils
import java.util.Calendar
import javax.inject.Inject

@AndroidEntryPoint
class PointsActivity : HiltPointsActivity(), PointsView {

    companion object {
        /**
         * Builds the launch intent, storing the local id under the same extra key that
         * getTrackedLocal reads back, so a null id later reads as an empty string.
         */
        fun getIntent(context: Context, localId: String?): Intent {
            return Intent(context, PointsActivity::class.java).apply {
                putExtra("localForTrackPointsPage", localId)
            }
        }
    }


    /**
     * Hides the pager title and the locals pager; showProgress is the call that shows both again.
     */
    override fun onRefresh() {
        ViewVisibility.hide(binding.pagerTitle)
        ViewVisibility.hide(binding.localsPager)
    }
    override fun getLayoutResId(): Int = R.layout.activity_my_points

    lateinit var binding: MyPointsBinding
    @Inject lateinit var presenter: PointsPresenter
    /**
     * Every local passed to showPointsPage when it had more than one entry; selectLocal walks this
     * list to move the selection flag.
     */
    private var locals: List<PointModel>? = null
    private var selectedLocal: PointModel? = null
    private var currentPage = 0
    /**
     * Set only by an accepted filter result and cleared by trackPointsScreen once it has logged
     * the filtered section.
     */
    private var hasPendingResult = false
    /**
     * Starts with no type, status or date filter and an all-zero slider, so trackPointsScreen
     * drops the slider part until a filter result replaces it.
     */
    private var pointsModel: PointsFilterModel? = PointsFilterModel(
        index = 0,
        pointsType = null,
        statusFilter = null,
        dateFilter = null,
        sliderFilter = PointsFilterModel.SliderFilter(
            enabled = false,
            minValue = 0,
            maxValue = 0,
            selectedFrom = 0,
            selectedTo = 0
        )
    )
    private lateinit var pointsAdapter: PointsAdapter

    // ==================== LIFECYCLE ====================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MyPointsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The presenter must be attached before any of its calls can reach the PointsView methods
        // below.
        presenter.attachView(this)
        setupToolbar()
        setupClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // The expression's value is not stored; the only side effect is reading the intent extra
        // when no local is selected.
        selectedLocal?.id ?: getTrackedLocal()
        // Runs on every resume, so a change to the stored preference made elsewhere applies when
        // the user returns here.
        applyScreenshotPermission()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Branches for 1019 and 1015 only return when the result code does not match; with a
            // match they fall through to presenter.loadLocals at the end, while 1029 always
            // returns first.
            1019 -> if (resultCode == 3006) {
                AnalyticsTracker.logEvent(
                    context = this,
                    eventTitle = AnalyticsKeys.getEventPremisesSelection(),
                    paramsList = listOf(
                        TrackingModel("nombre", null),
                        TrackingModel("pk_id", null)
                    )
                )

            } else {
                return

            }
            1015 -> if (resultCode == 3002) { } else {
                return
            }
            1029 -> if (resultCode == 3017) {
                // The returned model replaces the current one and can be null if the extra is
                // absent; openTransfer then rebuilds a default model.
                pointsModel = data?.getParcelableExtra("extra_points_model_result")
                updateIndex(pointsModel?.index)

                if (pointsModel?.pointsType == 0) { // 0 para Puntos canjeados
                    // 1) Ocultar el layout de ganados
                    ViewVisibility.hide(binding.earnedPointsLayout)
                    // 2) Ocultar también el separador
                    ViewVisibility.hide(binding.pointsSeparator)

                } else { // type != 0 → resto de casos
                    val isEarned = pointsModel?.pointsType == 1
                    if (isEarned) {
                        // solo ganados: ocultar canjeados y el separador
                        ViewVisibility.hide(binding.reddemedPointsLayout)
                        ViewVisibility.hide(binding.pointsSeparator)
                    } else {
                        // ni ganados ni canjeados: lo mostramos todo
                        ViewVisibility.show(binding.reddemedPointsLayout)
                        ViewVisibility.show(binding.earnedPointsLayout)
                        ViewVisibility.show(binding.pointsSeparator)
                    }
                }

                // The second argument is true only on this filter path; a card tap in the pager
                // calls showLocalSummary with just the local.
                presenter.showLocalSummary(
                    data?.getParcelableExtra("extra_point_local_filtered"),
                    true
                )
                // Makes the next trackPointsScreen call log the chosen filter instead of the
                // default start-of-year range.
                hasPendingResult = true
                return
            } else return
            else -> return
        }
        presenter.loadLocals()
    }

    // ==================== SETUP ====================
    fun updateIndex(index: Int?) {
        // A null index leaves the badge untouched, while 0 or a negative number hides it; 3 shows
        // the badge with the text "3".
        index?.let { setIndex ->
            if (setIndex > 0) {
                ViewVisibility.show(binding.index)
                binding.index.text = setIndex.toString()
            } else {
                ViewVisibility.hide(binding.index)
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setBackAction { finish() }
            setSectionTitleRes(R.string.toolbarTitle_points)
        }
    }

    private fun setupClickListeners() {
        binding.btnFilter.setOnClickListener {
            openTransfer()
        }


    }
    private fun openTransfer() {
        val currentLocal = selectedLocal
        // pointsModel can be null after a filter result without the model extra, so a default with
        // no filters is sent in that case.
        val currentModel = pointsModel ?: PointsFilterModel(
            index = 0,
            pointsType = null,
            statusFilter = null,
            dateFilter = null,
            sliderFilter = PointsFilterModel.SliderFilter(
                enabled = false,
                minValue = 0,
                maxValue = 0,
                selectedFrom = 0,
                selectedTo = 0
            )
        )
        // The current local may be null when no page has been shown yet; it is passed through as
        // it is.
        navigator.openPointsFilter(this, currentLocal, currentModel)
    }
    private fun trackPointsScreen(selectedLocalId: String?) {

        // Without a pending filter result the section is simply the range from the first day of
        // the year to today.
        if (!hasPendingResult) {
            val start = firstDayOfYear()
            val end = today()

            AnalyticsTracker.logScreenView(
                context = this,
                screenTitle = "mis-puntos - listado",
                screenModal = "/mis-puntos/$selectedLocalId",
                reference = "mis-puntos/listado",
                params = bundleOf(
                    AnalyticsKeys.getKeySection() to AnalyticsEncoder.normalizeKey("$start / $end")
                )
            )
        }
        else{
            val typeParam = when (pointsModel?.pointsType) {
                0 -> "Puntos canjeados"
                1 -> "Puntos ganados"
                else -> null
            }

            // Status numbers 0 to 7 map to fixed labels; any other number or a missing status
            // filter leaves the status out.
            val statusParam = when (pointsModel?.statusFilter?.status) {
                0 -> "nuevo"
                1 -> "en preparacion"
                2 -> "en transito"
                3 -> "entregado"
                4 -> "incidencias"
                5 -> "error solicitud"
                6 -> "cancelado"
                7 -> "no disponible"
                else -> null
            }

            // A chosen start or end date is formatted with formatApiDate, and each missing end
            // falls back on its own to the first day of the year or to today.
            val start = pointsModel?.dateFilter?.startDate
                ?.let { it.formatApiDate() }
                ?: firstDayOfYear()

            val end = pointsModel?.dateFilter?.endDate
                ?.let { it.formatApiDate() }
                ?: today()

            val dateRangeParam = "$start / $end"

            // A 0–0 points range means none was chosen and is dropped. From 10 and to 20 gives
            // "10 - 20".
            val paginationParam =
                if (pointsModel?.sliderFilter?.selectedFrom == 0 && pointsModel?.sliderFilter?.selectedTo == 0) null
                else "${pointsModel?.sliderFilter?.selectedFrom} - ${pointsModel?.sliderFilter?.selectedTo}"

            // The date range is always present, and the other parts appear only when set. Type 1,
            // status 3 and points 0–20 give "Puntos ganados|entregado|start / end|0 - 20".
            val sectionList = mutableListOf<String>().apply {
                typeParam?.let { add(it) }
                statusParam?.let { add(it) }
                add(dateRangeParam)
                paginationParam?.let { add(it) }
            }

            // When the model's index is 0 the section is sent as null, even though the list was
            // built, so only a non-zero index logs the joined text.
            val section = if (pointsModel?.index == 0) null else sectionList.joinToString("|")

            AnalyticsTracker.logScreenView(
                context = this,
                screenTitle = "mis-puntos - listado",
                screenModal = "/mis-puntos/$selectedLocalId",
                reference = "mis-puntos/listado",
                params = bundleOf(
                    AnalyticsKeys.getKeySection() to (section?.let { AnalyticsEncoder.normalizeKey(it) } )
                )
            )
            // Cleared after logging so later page loads report the default range again.
            hasPendingResult=false
        }

    }

    private fun applyScreenshotPermission() {
        // Reads a private preferences file and defaults to blocking screenshots when no value was
        // saved.
        val prefs = getSharedPreferences("PREFERENCE_NAME", Context.MODE_PRIVATE)
        // When the preference was never written, the flag passed to WindowUtils.setScreenshotsAllowed is
        // false.
        val allow = prefs.getBoolean("screenShotPermise", false)
        WindowUtils.setScreenshotsAllowed(window, allow)
    }

    private fun getTrackedLocal(): String {
        // Falls back to an empty string when the activity was started without the extra.
        return intent.getStringExtra("localForTrackPointsPage") ?: ""
    }

    // ==================== PointsView IMPLEMENTATION ====================


    override fun showError(points: String) {
        // Puts the given text into the redeemed-points view, despite the method name.
        binding.reddemedPoints.text = points
    }
    override fun hideLoading() {
        super.hideLoading()
        // Hides the page dots together with the base loading state; showNoResults shows them
        // again.
        ViewVisibility.hide(binding.dotsIndicator)
    }
    override fun showEmptyState() {
        ViewVisibility.hide(binding.cardLocal)
    }
    override fun hideEmptyState() {
        binding.listHistoricalPoints.visibility = View.GONE
    }
    override fun stopRefreshing() {
        // Shows the no-points placeholder and then runs onNoPointsShown, which does nothing.
        ViewVisibility.show(binding.noPointsPlaceholder.root)
        onNoPointsShown()
    }
    override fun startRefreshing() {
        ViewVisibility.hide(binding.noPointsPlaceholder.root)
    }
    override fun showApiError(error: ApiError) {
        super.showApiError(error)
        // Continues only when active is exactly false. A null value returns like a fatal error.
        if (error.active != false) return
        when (error.code){
            // For code 700, the error dialog stays up for 3000 ms before login is opened.
            700 -> {
                // Handler() is bound to the looper of the calling thread, so the dismiss and login
                // run on that thread after the delay.
                Handler().postDelayed({
                    modalDialog.dismissInfoDialog()
                    navigator.openLogin(this)
                }, 3000)
            }
        }
    }
    override fun showProgress() {
        ViewVisibility.show(binding.pagerTitle)
        ViewVisibility.show(binding.localsPager)
    }
    override fun showFilters() {
        ViewVisibility.show(binding.btnTransfer)
    }
    override fun clearFilters() {
        binding.listHistoricalPoints.visibility = View.VISIBLE
    }
    override fun showNoResults() {
        ViewVisibility.show(binding.dotsIndicator)
        // Links the dots TabLayout to the pager with an empty tab setup, so it gets one dot per
        // page and follows swipes.
        TabLayoutMediator(binding.dotsIndicator, binding.localsPager) { _, _ -> }.attach()
    }
    override fun showDate(date: String?) {
        date?.let { binding.localName.text = it }
    }
    override fun showPointsItem(point: PointModel) {
        binding.cardLocalName.text = point.name
        binding.cardPointsValue.text = point.totalPoints.toString()
        // Builds HTML such as "El <long Spanish date> caducarán: <b>N puntos</b>", turning the API
        // date into the long Spanish form before HtmlFormatter renders the bold part.
        val expiration = StringBuilder()
            .append("El ")
            .append(point.pointsExpirationDetails?.date?.let { it.fromApiDate() }?.let { it.formatLongSpanishDate() } )
            .append(" caducarán: <b>")
            .append(point.pointsExpirationDetails?.points)
            .append(" puntos</b>")
            .toString()
        binding.cardExpeeredDate.text = HtmlFormatter.fromHtml(expiration)
    }

    override fun showTitle(points: String) {
        binding.earnedPoints.text=points
    }
    override fun showRange(startDate: String?, endDate: String?) {
        // A missing start becomes 01/01 plus the current year, and a missing end becomes today(),
        // so the title always shows a full range.
        val start = startDate ?: "01/01/${getCurrentYear()}"
        val end = endDate ?: today()
        binding.datesRangeTitle.text = "Período: $start - $end"
    }
    override fun showLoadMore() {
        ViewVisibility.hide(binding.btnTransfer)
    }
    override fun showPointsPage(
            points: List<PointModel>,
            id: Int?
    ) {
        // The first local is tracked and selected at once; with more than one local the selection
        // is moved below to the page given by id.
        val first = points.firstOrNull()
        selectedLocal = first
        trackPointsScreen(first?.id)
        // With a single local the pager is not configured at all, so only the tracking and
        // selection above happen.
        if (points.size > 1) {
            locals = points

            binding.localsPager.apply {
                clipToPadding = false
                clipChildren = false
                offscreenPageLimit = 2
                // The right padding of 96 dp lets the next card peek in, while 5 dp on the left
                // and as page margin keeps cards apart.
                val nextPeek  = CountFormatter.dpToPx(96, resources.displayMetrics)
                val prevPeek  = CountFormatter.dpToPx(5, resources.displayMetrics)
                if (points.size > 1) {
                    setPadding(prevPeek, 0, nextPeek, 0)
                    setPageTransformer(MarginPageTransformer(prevPeek))
                } else {
                    setPadding(prevPeek, 0, prevPeek, 0)
                }
                // A card tap moves the selection flag, resets the filter while keeping its dates,
                // asks the presenter for that local's summary and shows the earned, redeemed and
                // separator layouts again.
                adapter = LocalPointsAdapter(points) { point ->
                    point.isSelected = true
                    selectLocal(point.id)
                    this@PointsActivity.resetPointsModel()
                    this@PointsActivity.selectedLocal = point
                    presenter.showLocalSummary(point)
                    presenter.selectLocal(locals, point)
                    ViewVisibility.show(binding.reddemedPointsLayout)
                    ViewVisibility.show(binding.earnedPointsLayout)
                    ViewVisibility.show(binding.pointsSeparator)
                }
                ViewPagerUtils.setup(this)

                // id is used as a list position, defaulting to 0, and the pager jumps there
                // without animation so the selected local matches the visible page.
                selectedLocal = points[(id ?: 0)]
                setCurrentItem(id ?: 0, false)
                // Each page change stores the position and recomputes the padding, so the last
                // card can show its previous neighbour.
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        currentPage = position
                        updatePagerPadding()
                    }
                })
            }
        }
    }
    override fun showMessage(message: String?) {
        message?.let { binding.message.text=it }
    }
    override fun hideKeyboard3() {
        ViewVisibility.show(binding.cardLocal)
    }
    override fun navigateToDetail() {
        // Shows the lead-user panel in place of the transfer button; its profile button opens
        // navigator.openLocalCif.
        ViewVisibility.show(binding.viewProfileLeaduser.root)
        ViewVisibility.hide(binding.btnTransfer)
        binding.viewProfileLeaduser.textInfo1.text=
            HtmlFormatter.fromHtml(getString(R.string.dialog_userLead_info1_android))
        binding.viewProfileLeaduser.textInfo2.text=
            HtmlFormatter.fromHtml(getString(R.string.dialog_userLead_info2_android))
        binding.viewProfileLeaduser.btnProfile.setOnClickListener { navigator.openLocalCif(this) }
    }

    override fun showCategories(currentPie:List<PointsListModel>? , localCode:String?) {
        // Tapping a history item opens the gift detail with the local code (empty when null) and
        // the value the adapter hands back.
        pointsAdapter = PointsAdapter(currentPie ?: emptyList()) { date ->
            navigator.openMyGiftDetailById(this, localCode ?: "", date)
        }
        binding.listHistoricalPoints.layoutManager = LinearLayoutManager(this)
        binding.listHistoricalPoints.adapter = pointsAdapter
    }

    override fun showPointsList(points: List<PointModel>) {
        binding.btnTransfer.apply {
            setOnClickListener {
                this.context?.let { navigator.openPointsTransfer(it) }
            }
            // The transfer button is shown only when the user has more than one local.
            if (points.size > 1) ViewVisibility.show(this) else ViewVisibility.hide(this)
        }
    }

    private fun onNoPointsShown() {
    }

    // ==================== PRIVATE HELPER METHODS ====================

    private fun updatePagerPadding() {
        val adapter = binding.localsPager.adapter ?: return
        // With 3 pages, currentPage 2 is the last one, so the padding swaps to 96 dp on the left
        // and 5 dp on the right to reveal the card before it.
        val isLastPage = currentPage == adapter.itemCount - 1
        val pager = binding.localsPager
        // A pager with one page keeps the padding set in showPointsPage.
        if (adapter.itemCount > 1) {


            val nextPeek = CountFormatter.dpToPx(96, pager.resources.displayMetrics)
            val prevPeek = CountFormatter.dpToPx(5, pager.resources.displayMetrics)

            if (isLastPage) {
                pager.setPadding(nextPeek, 0, prevPeek, 0)
            } else {
                pager.setPadding(prevPeek, 0, nextPeek, 0)
            }
            pager.setPageTransformer(MarginPageTransformer(prevPeek))
            // Asks for a new layout so the changed padding takes effect on the visible pages.
            binding.localsPager.requestLayout()
        }
    }
    private fun selectLocal(localId: String?) {
        // Only locals whose id equals localId stay selected; a null localId matches locals with a
        // null id.
        locals?.forEach { point ->
            point.isSelected = point.id == localId
        }
    }
    private fun resetPointsModel() {
        // Type, status and points range are cleared, but the date range chosen earlier is carried
        // over to the newly selected local.
        pointsModel = PointsFilterModel(
            index = 0,
            pointsType = null,
            statusFilter = null,
            dateFilter = pointsModel?.dateFilter,
            sliderFilter = PointsFilterModel.SliderFilter(
                enabled = false,
                minValue = 0,
                maxValue = 0,
                selectedFrom = 0,
                selectedTo = 0
            )
        )
        // Index 0 hides the filter badge, because updateIndex shows it only for values above 0.
        updateIndex(0)
    }
    private fun getCurrentYear(): String {
        // Used only for the default start date in showRange; it reads the year from the device's
        // current calendar.
        return Calendar.getInstance().get(Calendar.YEAR).toString()
    }

}
