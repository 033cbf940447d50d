/*
 * Shows a screen of filter chips built from the FilterList passed in the launching intent, and
 * returns that list under "extra_my_gifts_filter" with result code 3008 when Done is tapped.
 * populateFilters redraws the whole chip group from currentFilters. Chip taps and the clear button
 * change the selected flags on that same list and then redraw it. Screenshot permission is re-read
 * from shared preferences on every resume.
 */
package es.pelrevia.rentabilibar.presentation.home.gifts.mygifts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.ActivityMyGiftsFilterBinding
import app.model4.FilterChipView
import app.model4.FilterList
import es.pelrevia.rentabilibar.R
import app.common.WindowUtils

class MyGiftsFilterActivity : MyGiftsFilterActivityBase() {

    /**
     * The list being edited, changed in place and returned on apply; it stays null when the intent
     * carries no list, and then Done does nothing.
     */
    private var currentFilters: FilterList? = null

    override fun getLayoutResId(): Int = R.layout.activity_my_gifts_filter
    lateinit var binding: ActivityMyGiftsFilterBinding

    companion object {
        fun getIntent(context: Context, currentFilters: FilterList) =
            Intent(context, MyGiftsFilterActivity::class.java).apply {
                putExtra("currentFilters", currentFilters)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyGiftsFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        populateFilters(intent.getParcelableExtra("currentFilters"))
    }

    override fun onResume() {
        super.onResume()
        // Applied on each resume, not once in onCreate, so a preference changed while away takes
        // effect on return.
        applyScreenshotPolicy()
    }

    private fun applyScreenshotPolicy() {
        val prefs = getSharedPreferences("PREFERENCE_NAME", MODE_PRIVATE)
        val allowed = prefs.getBoolean("screenShotPermise", false)
        WindowUtils.setScreenshotsAllowed(window, allowed)
    }

    private fun setupToolbar() {
        binding.toolbar?.setBackAction { finish() }
        binding.toolbar?.setSectionTitleRes(R.string.toolbarTitle_gifts)
    }

    private fun populateFilters(currentFilter: FilterList?) {
        currentFilters = currentFilter

        // Cleared first because every tap and clear calls this method again; without it the chips
        // would pile up.
        binding.typeFilterChipgroup.removeAllViews()

        currentFilter?.filters?.forEach { filter ->

            val text = getString(filter.stringId)

            val chip = FilterChipView(
                context = this,
                text = text,
                onClickChip = {
                    // Only the tapped filter stays selected
                    currentFilters?.filters?.forEach {
                        // Selection is matched by string resource id, so every filter sharing the
                        // tapped stringId ends up selected.
                        it.selected = it.stringId == filter.stringId
                    }
                    populateFilters(currentFilters)
                },
                checked = filter.selected
            )

            binding.typeFilterChipgroup
                .addView(chip)
        }

        binding.btnDone.setOnClickListener(::onApplyClicked)
        binding.btnRefresh.setOnClickListener(::onClearClicked)
    }

    private fun onApplyClicked(view: View) {
        currentFilters?.let {
            val intent = Intent().apply {
                putExtra("extra_my_gifts_filter", it)
            }
            // The fragment only handles this result code together with request code 1022.
            setResult(3008, intent)
            finish()
        }
    }

    private fun onClearClicked(view: View) {
        binding.typeFilterChipgroup.clearCheck()
        // clearCheck only clears the view; the flags are reset too so that the redrawn chips come
        // back unchecked and Done returns nothing selected.
        currentFilters?.filters?.forEach {
            it.selected = false
        }
        populateFilters(currentFilters)
    }
}
