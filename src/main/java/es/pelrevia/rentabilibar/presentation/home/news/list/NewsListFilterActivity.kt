/*
 * Shows a filter screen for the news list and returns the chosen filters to its caller. A caller
 * builds the launch intent with getIntent, passing the current ordering, news type, category and
 * the types present in the list. onCreate then hides type buttons missing from that list and
 * restores the passed selections. Pressing done reads the radio buttons back into numeric codes,
 * attaches the category unchanged and finishes with result code 3015.
 */
package es.pelrevia.rentabilibar.presentation.home.news.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.NewsFilterActivityBinding
import app.model4.NewsTags.Tag
import es.pelrevia.rentabilibar.R

class NewsListFilterActivity : NewsListFilterActivityBase() {

    companion object {
        const val VIEW_GONE = 8

        /**
         * The extra keys written here are the ones read back by getAllNewsTypes,
         * getCurrentNewsType, selectCurrentOrganize and applyFilters, so renaming one side breaks
         * the other.
         */
        fun getIntent(
            context: Context,
            currentOrganize: Int?,
            currentNewsType: Int?,
            currentCategory: Tag,
            allTypes: List<Int>
        ): Intent {
            return Intent(context, NewsListFilterActivity::class.java)
                .putExtra("currentOrganizeList", currentOrganize)
                .putExtra("currentNewsType", currentNewsType)
                .putExtra("currentNewsCategory", currentCategory).apply {
                    // The list is copied into an ArrayList because putIntegerArrayListExtra
                    // accepts only that type.
                    putIntegerArrayListExtra("allNewsType", ArrayList(allTypes))
                }
        }
    }

    private lateinit var binding: NewsFilterActivityBinding

    override fun getLayoutResId() = R.layout.activity_news_filter

    fun getAllNewsTypes(): List<Int>? =
        intent.getIntegerArrayListExtra("allNewsType")

    fun getCurrentNewsType() =
        intent.getIntExtra("currentNewsType", -1)

    private fun selectCurrentNewsType() {
        // Used as an expression: 1 selects podcastRadio, while -1 or any code above 2 returns
        // before anything is checked.
        when (getCurrentNewsType()) {
            -1 -> return
            0 -> binding.postRadio
            1 -> binding.podcastRadio
            2 -> binding.videoRadio
            else -> return
        }.isChecked = true
    }

    private fun selectCurrentOrganize() {
        val currentOrganizeList =
            intent.getIntExtra("currentOrganizeList", 0)
        // A missing extra reads as 0, so absent and unknown values both land on recent.
        when (currentOrganizeList) {
            0 -> binding.recentRadio
            1 -> binding.relevantRadio
            else -> binding.recentRadio
        }.isChecked = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewsFilterActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        // Reset and setupListeners check recent and clear the type group, so the two select calls
        // must follow them or the passed choices would be overwritten.
        resetTypeFilters()
        setupListeners()
        selectCurrentNewsType()
        selectCurrentOrganize()
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.toolbar.setTitle(R.string.training_filters_toolbar_sectionName)
    }

    override fun onResume() {
        super.onResume()
        // Reassigns the same navigation listener and title that onCreate already set.
        setupToolbar()
    }

    private fun setupListeners() {
        showAvailableTypes()

        binding.recentRadio.isChecked = true
        binding.refreshButton.setOnClickListener { onResetClick(it) }
        binding.doneButton.setOnClickListener { onApplyClick(it) }
    }

    private fun onResetClick(view: View) {
        resetTypeFilters()
    }

    private fun onApplyClick(view: View) {
        applyFilters()
    }

    /**
     * With the type group cleared, applyFilters reports -1 for the news type.
     */
    private fun resetTypeFilters() {
        binding.recentRadio.isChecked = true
        binding.typeFilterGroup.clearCheck()
    }

    private fun applyFilters() {
        // Example: relevant checked and no type button checked gives organize 1 and type -1.
        val currentOrganizeList =
            if (binding.recentRadio.isChecked) 0
            else if (binding.relevantRadio.isChecked) 1
            else 0

        val newsType =
            if (binding.postRadio.isChecked) 0
            else if (binding.podcastRadio.isChecked) 1
            else if (binding.videoRadio.isChecked) 2
            else -1
        // The category is never edited here; it is passed back exactly as received.
        val category = intent.getParcelableExtra<Tag>("currentNewsCategory")
        val returnIntent = Intent()
        returnIntent.putExtra("extra_news_organize_filter", currentOrganizeList)
        returnIntent.putExtra("extra_news_types_filter", newsType)
        returnIntent.putExtra("extra_news_category", category)
        setResult(3015, returnIntent)
        finish()
    }

    // Only the news types present in the list are offered as filters
    private fun showAvailableTypes() {
        val availableTypes = getAllNewsTypes()
        // Comparing with true covers a null list, which hides all three buttons.
        binding.postRadio.visibility = if (availableTypes?.any { it == 0 } == true) {
            View.VISIBLE
        } else {
            VIEW_GONE
        }

        binding.podcastRadio.visibility = if (availableTypes?.any { it == 1 } == true) {
            View.VISIBLE
        } else {
            VIEW_GONE
        }

        binding.videoRadio.visibility = if (availableTypes?.any { it == 2 } == true) {
            View.VISIBLE
        } else {
            VIEW_GONE
        }
    }
}
