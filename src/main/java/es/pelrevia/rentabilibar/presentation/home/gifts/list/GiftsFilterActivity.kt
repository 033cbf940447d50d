/*
 * Lets the user narrow the gift list by a points range, one ordering and one availability option,
 * and returns that choice to the caller as an activity result. onCreate reads the launch extras
 * and passes them to bindFilters. bindFilters clears the screen, restores any order and
 * availability from an earlier filter, sets the slider to its full range and wires every control.
 * Slider and chip callbacks write into the shared filter, orderBy and availibility fields, and
 * applyFilters packs those fields into a new model when Done is pressed.
 */
package es.pelrevia.rentabilibar.presentation.home.gifts.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.slider.RangeSlider
import app.binding.GiftsFilterBinding
import es.pelrevia.rentabilibar.R
import app.model4.GiftFiltersModel
import app.common.WindowUtils

class GiftsFilterActivity : GiftsFilterActivityBase() {
    lateinit var binding: GiftsFilterBinding
    /**
     * Points range being edited; once bindFilters receives a filter this refers to that incoming
     * model, so later writes to minPoints and maxPoints change that object.
     */
    private var filter: GiftFiltersModel = GiftFiltersModel(0, 0, "", "")
    private var orderBy: String = ""
    private var availibility: String = ""

    override fun getLayoutResId(): Int = R.layout.activity_gifts_filter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GiftsFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()

        // The three string extras must be present or the double-bang throws; getIntent always
        // puts them, so launch this screen through it.
        val categories = intent.getStringArrayExtra("categories")!!
        val currentLocalPoints = intent.getStringExtra("localPoints")!!
        val maxPoints = intent.getStringExtra("maxGiftPoints")!!
        val inFilters = intent.getParcelableExtra<GiftFiltersModel>("currentFilters")

        bindFilters(categories, currentLocalPoints, maxPoints, inFilters)
    }

    private fun setupToolbar() {
        binding.toolbar?.setBackAction { finish() }
        binding.toolbar?.setSectionTitleRes(R.string.toolbarTitle_gifts)
    }

    private fun bindFilters(
        categories: Array<String>,
        currentLocalPoints: String,
        maxPoints: String,
        filtersApplied: GiftFiltersModel?
    ) {
        binding.btnRefresh?.setOnClickListener {
            resetFilters(maxPoints)
        }

        // Resetting first leaves orderBy and availibility empty, so each toggle call below sets
        // its value instead of clearing it.
        resetFilters(maxPoints)

        filtersApplied?.let { it ->
            filter = it

            // Any other value leaves availability unselected, and the same holds for unrecognised
            // orderBy values below.
            when (it.availibility) {
                "disponibles con mis puntos" -> {
                    binding.chipAvaiPoints.isChecked = true
                    toggleAvailabity("disponibles con mis puntos")
                }

                "entrega inmediata" -> {
                    binding.chipAvaiDelivery.isChecked = true
                    toggleAvailabity("entrega inmediata")
                }
            }

            when (filter.orderBy) {
                "descendent" -> {
                    binding.chipOrderPointsDes.isChecked = true
                    toggleOrder("descendent")
                }

                "ascendent" -> {
                    binding.chipOrderPointsAs.isChecked = true
                    toggleOrder("ascendent")
                }

                "new" -> {
                    binding.chipOrderNews.isChecked = true
                    toggleOrder("new")
                }
            }
        }

        // The points range always restarts at 0 to maxPoints, whatever range the incoming filter
        // held, so only order and availability are restored; with maxPoints "1200" the thumbs sit
        // at 0 and 1200.
        filter.minPoints = 0
        filter.maxPoints = maxPoints.toInt()
        binding.pointsSlider.values = listOf(0F, maxPoints.toFloat())

        binding.rangePointsFilterSubtitle.text =
            "desde ${filter.minPoints} hasta ${filter.maxPoints} puntos"
        binding.pointsSlider.valueFrom = filter.minPoints.toFloat()
        binding.pointsSlider.valueTo = filter.maxPoints.toFloat()
        binding.pointsSlider.addOnChangeListener(GiftsFilterSliderListener(this))

        // Clicking the option that is already chosen empties the field, so orderBy "new" followed
        // by a click on the news chip gives "".
        binding.chipOrderNews.setOnClickListener { toggleOrder("new") }
        binding.chipOrderPointsAs.setOnClickListener { toggleOrder("ascendent") }
        binding.chipOrderPointsDes.setOnClickListener { toggleOrder("descendent") }
        binding.chipAvaiPoints.setOnClickListener { toggleAvailabity("disponibles con mis puntos") }
        binding.chipAvaiDelivery.setOnClickListener { toggleAvailabity("entrega inmediata") }
        binding.btnRefresh.setOnClickListener { resetFilters(maxPoints) }
        binding.btnDone.setOnClickListener { applyFilters() }
    }

    /**
     * The minimum comes from the filter field that handleRangeChange keeps current, while the
     * maximum is read directly from the slider's second thumb.
     */
    private fun applyFilters() {

        val filterModel = GiftFiltersModel(
            minPoints = filter.minPoints,
            maxPoints = binding.pointsSlider.values[1].toInt(),
            orderBy = orderBy,
            availibility = availibility
        )

        Intent().let { intent ->
            intent.putExtra("extra_gifts_filter", filterModel)
            setResult(3007, intent)
            finish()
        }
    }

    /**
     * maxPoints must be a plain integer string or toInt throws NumberFormatException; after a
     * reset, Done returns no order and no availability.
     */
    private fun resetFilters(maxPoints: String) {
        updateLabels(0, maxPoints.toInt())
        filter.minPoints = 0
        filter.maxPoints = maxPoints.toInt()
        binding.pointsSlider.values = listOf(0F, maxPoints.toFloat())
        binding.pointsFilterRadio.clearCheck()
        binding.cgAvailability.clearCheck()
        orderBy = ""
        availibility = ""
    }

    private fun updateLabels(min: Int, max: Int) {
        val from = getString(R.string.gifts_filter_from)
        val to = getString(R.string.gifts_filter_to)
        val unit = getString(R.string.gifts_filter_points)
    }

    private fun toggleOrder(order: String) {
        orderBy = if (order == orderBy) "" else order
    }

    private fun toggleAvailabity(avail: String) {
        availibility = if (avail == availibility) "" else avail
    }

    private fun applyScreenshotPolicy() {
        // A missing key reads as false, so screenshots are disallowed unless the flag was stored
        // as true; calling this from onResume re-applies the setting each time the screen returns.
        val prefs = getSharedPreferences("PREFERENCE_NAME", MODE_PRIVATE)
        val isPermit = prefs.getBoolean("screenShotPermise", false)

        WindowUtils.setScreenshotsAllowed(window, isPermit)
    }

    override fun onResume() {
        super.onResume()

        applyScreenshotPolicy()
    }

    /**
     * Parameters match RangeSlider's change callback, but value and fromUser are ignored and both
     * thumbs are read from slider.values; thumbs at 150.0 and 900.7 give minPoints 150, maxPoints
     * 900 and the subtitle "desde 150 hasta 900 puntos".
     */
    fun handleRangeChange(slider: RangeSlider, value: Float, fromUser: Boolean) {

        val values = slider.values
        val min = values[0]
        val max = values[1]

        filter.minPoints = values[0].toInt()
        filter.maxPoints = values[1].toInt()

            binding.rangePointsFilterSubtitle.text =
                "desde ${min.toInt()} hasta ${max.toInt()} puntos"


    }

    companion object {
        /**
         * Extra keys match those onCreate reads, and a null filtersApplied means nothing is
         * restored on the filter screen.
         */
        fun getIntent(
            context: Context,
            categories: Array<String>,
            currentLocalPoints: String,
            maxPoints: String,
            filtersApplied: GiftFiltersModel?
        ): Intent =
            Intent(context, GiftsFilterActivity::class.java).apply {
                putExtra("categories", categories)
                putExtra("localPoints", currentLocalPoints)
                putExtra("maxGiftPoints", maxPoints)
                putExtra("currentFilters", filtersApplied)
            }
    }
}
