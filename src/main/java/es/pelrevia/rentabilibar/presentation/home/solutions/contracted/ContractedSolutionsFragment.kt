/*
 * Shows the solutions the user has contracted, grouped into category chips, with an optional
 * payment-type filter. onViewCreated reads the categories from the arguments and builds the chips.
 * Any chip check, filter result or reset goes through updateSelection, which picks the solutions,
 * filters them with filterSolutions and rebuilds the list in showSolutions. The fields
 * selectedCategory, filterType, hasFilterResult and allowSelection are shared by the chip
 * listener, onActivityResult and onResume, so how these fields are set in each place decides what
 * the list shows and which screen view is tracked.
 */
package es.pelrevia.rentabilibar.presentation.home.solutions.contracted

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import extensions.bindChip
import app.view.ext.hide
import app.view.ext.show
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.home.solutions.SolutionsFragment
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader
import app.common.AnalyticsEncoder
import common.AnalyticsKeys
import app.common.AnalyticsTracker
import javax.inject.Inject
import app.binding.SolutionsBinding3
import app.navigation2.Navigator
import app.model4.Tag
import app.model5.CategoryTreeModel
import app.model5.SolutionModel

class ContractedSolutionsFragment : BaseContractedFragment() {

    @Inject lateinit var navigator: Navigator
    @Inject lateinit var imageLoader: ImageLoader

    /**
     * Set only in onViewCreated, so onActivityResult, resetFilters and updateSelection depend on
     * the view having been created first.
     */
    private lateinit var allContractedCategories: List<CategoryTreeModel>
    /**
     * A value of -1 means no payment filter, and filterSolutions then returns its input unchanged.
     * Values 0, 1 and 2 also get analytics labels in trackCategoryView.
     */
    private var filterType: Int? = -1
    /**
     * Set when a filter result arrives, so the next onResume keeps that result instead of applying
     * a pending reset. onResume clears it again.
     */
    private var hasFilterResult: Boolean = false
    override fun getLayoutResId(): Int = R.layout.fragment_contracted_solutions
    private lateinit var binding: SolutionsBinding3
    private lateinit var adapter: SolutionsAdapter
    /**
     * True until the first checked event from the chips. That first event comes from the check
     * made at the end of buildCategoryChips.
     */
    private var allowSelection: Boolean = true
    /**
     * Synthetic first chip. Its slug is what updateSelection compares against to show solutions
     * from every category.
     */
    private val allCategory = Tag(
        id = "Ver todo",
        slug = "ShowAlls",
        text = "Todas las soluciones",
        description = "Navega y descubre las soluciones que tenemos para tu negocio, con las mejores condiciones."
    )
    private var selectedCategory: Tag = allCategory

    /**
     * Held in a field and read when a click happens, so a callback set after the list is built
     * still takes effect.
     */
    private var titleCallback: (String) -> Unit = {}

    private var subtitleCallback: (String) -> Unit = {}

    companion object Factory{

        /**
         * A null list is stored as a null array, which onViewCreated turns into an empty list and
         * the no-data layout.
         */
        fun newInstance(categories: List<CategoryTreeModel>?) = ContractedSolutionsFragment().apply {
            arguments = Bundle().apply {
                putParcelableArray("contractedSolutions", categories?.toTypedArray())
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this exact request and result pair is handled. Any other result leaves the state
        // unchanged.
        if (requestCode == 1026 && resultCode == 3013) {
            val filter = data?.getIntExtra("extra_contracted_solutions_filter", -1)
            // The badge only appears when a filter is active. A returned -1, or missing data,
            // hides it.
            binding.index.text = "1"
            binding.index.visibility = when (filter) {
                -1 -> View.GONE
                else -> View.VISIBLE
            }
            hasFilterResult = true
            val category = data?.getParcelableExtra<Tag>("extra_contracted_solutions_category")

            filterType = filter
            // A missing category in the result falls back to showing all categories.
            selectedCategory = category ?: allCategory
            updateSelection(selectedCategory, allContractedCategories)
            trackCategoryView(selectedCategory.id)

        }
    }

    override fun onResume() {
        super.onResume()
        // A pending solution is honoured only when no filter result has just arrived.
        if(!hasFilterResult) {
            SolutionsFragment.pendingSolution?.let {
                // For a pending value containing "contracted_list", the state is reset and the
                // first chip, which is always the "all" chip, is checked. The method then returns
                // early, so tracking is skipped and the pending value is consumed only once.
                if(it.contains("contracted_list")) {
                    resetFilters()
                    binding.chipGroup?.getChildAt(0)?.let { chip -> binding.chipGroup.check(chip.id) }
                    SolutionsFragment.pendingSolution = null
                    return
                }
            }
        }

        trackCategoryView(selectedCategory.id)
        hasFilterResult = false
    }

    private fun resetFilters() {
        // Clears the payment filter and category together before rebuilding the list from every
        // category.
        binding.nestedScroll.scrollTo(0,0)
        filterType = -1
        binding.index.visibility = View.GONE
        selectedCategory = allCategory
        updateSelection(selectedCategory, allContractedCategories)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SolutionsBinding3.bind(view)

        // The argument may be missing or null, which yields an empty category list.
        val categoriesArg = requireArguments()
            .getParcelableArray("contractedSolutions") as Array<*>?

        allContractedCategories = categoriesArg?.map { it as CategoryTreeModel }.orEmpty()

        bindCategories(allContractedCategories)
    }

    fun setOnTitleClick(callback: (String) -> Unit) {
        titleCallback = callback
    }

    fun setOnSubtitleClick(callback: (String) -> Unit) {
        subtitleCallback = callback
    }

    private fun bindCategories(categories: List<CategoryTreeModel>?) {
        if (categories.isNullOrEmpty()) {
            showNoData()
        } else {
            hideNoData()
            updateSelection(selectedCategory, categories)
            buildCategoryChips(categories)
        }
        // The filter button is wired in both branches, even when there is no data.
        binding.btnFilter.setOnClickListener {
            openFilters()
        }
    }

    private fun flattenSolutions(categories: List<CategoryTreeModel>?): List<SolutionModel> {
        val list = mutableListOf<SolutionModel>()
        // Concatenates in category order and skips categories whose solutions list is null.
        categories?.forEach { category ->
            category.solutions?.let { list.addAll(it) }
        }
        return list
    }

    private fun buildCategoryChips(categories: List<CategoryTreeModel>?) {
        if (categories == null) return
        // allCategory is added first, so each chip's child index in the group matches its index in
        // titles.
        val titles = mutableListOf<Tag>().apply {
            clear()
            add(allCategory)
            addAll(categories.map { Tag(it.name, it.slug,it.name,it.description) })
        }
        binding.chipGroup.isSingleSelection = true

        titles.forEach { category ->
            val chip = Chip(context)
            chip.bindChip(category) { tag, isCharged ->
                if (isCharged) {
                    // The first check event only clears allowSelection and keeps the selected category
                    if(allowSelection && !hasFilterResult) {
                        allowSelection = false
                    }
                    else {
                        // From the second checked event onward, or right after a filter result,
                        // the tapped tag becomes the selected category and a screen view is
                        // tracked.
                        selectedCategory = tag
                        trackCategoryView(tag.id)
                    }
                    // The list is refreshed on every checked event, including the first one.
                    updateSelection(tag, categories)
                }
            }
            binding.chipGroup.addView(chip)
        }

        // The index is looked up in titles, which mirrors the chip order, so the previously
        // selected category is checked again.
        val selectedChipIndex = titles.indexOf(selectedCategory)
        binding.chipGroup.check(binding.chipGroup.getChildAt(selectedChipIndex).id)
    }

    private fun trackCategoryView(category: String?) {
        // Returns without logging when the fragment is not attached.
        val activity = activity ?: return

        val filterValue = when (filterType) {
            0 -> "gratuito"
            1 -> "pago unico"
            2 -> "suscripcion"
            else -> null
        }

        AnalyticsTracker.logScreenView(
            context = activity,
            screenTitle = "soluciones listado",
            screenModal = "/soluciones/solicitadas",
            reference = "soluciones/listado",
            params = bundleOf(
                AnalyticsKeys.getKeyCategory() to category?.let(AnalyticsEncoder::normalizeKey),
                AnalyticsKeys.getKeyPageFilters() to filterValue?.let(AnalyticsEncoder::normalizeKey)
            )
        )
    }

    private fun openFilters() {
        navigator.openContractedSolutionsFilter(
            fragment = this,
            categories = collectCategoryIds() ?: listOf(0,1,2),
            currentCategoryFilter = filterType,
            currentCategory = selectedCategory
        )
    }

    private fun showSolutions(solutions: List<SolutionModel>?) {
        val filtered = ArrayList(solutions.orEmpty())
        when {
            filtered.size > 0 -> {
                binding.noSolutionsPlaceholder.root.hide()
                binding.recyclerContractedSolutions.show()
                // Solutions are ordered by descending priority, and an empty item is then inserted
                // at index 1. With one solution, the empty item ends up last. With two solutions
                // of priority 5 and 9, the order becomes 9, empty item, 5.
                filtered.sortWith(compareByDescending { it.priority })
                // Empty item placed after the first solution
                filtered.add(1, SolutionModel())
            }
            else -> {
                binding.noSolutionsPlaceholder.root.show()
                binding.recyclerContractedSolutions.hide()
            }
        }

        // A new adapter and layout manager are created on every call, replacing the previous list.
        adapter = SolutionsAdapter(imageLoader, filtered,{ titleCallback(it.id.orEmpty()) }, { subtitleCallback(it.id.orEmpty()) })
        binding.recyclerContractedSolutions.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = this@ContractedSolutionsFragment.adapter
        }
    }

    /**
     * Collects the distinct payment types in first-seen order. For example, solutions with types
     * [1,0] and [0,2] give [1,0,2]. With no categories, the result is an empty list.
     */
    private fun collectCategoryIds(): List<Int>? {
        val categoryIds = mutableListOf<Int>()
        for (category in allContractedCategories) {
            val solutions = category.solutions
            if (solutions != null) {
                for (solution in solutions) {
                    val paymentTypes = solution.paymentTypes
                    if (paymentTypes != null) {
                        for (paymentType in paymentTypes) {
                            if (!categoryIds.contains(paymentType)) {
                                categoryIds.add(paymentType)
                            }
                        }
                    }
                }
            }
        }
        return categoryIds.toList()
    }

    private fun filterSolutions(solutions: List<SolutionModel>, filterType: Int?): List<SolutionModel> {
        val shouldFilter = filterType != -1
        if (!shouldFilter) return solutions

        val filteredSolutions = mutableListOf<SolutionModel>()
        for (solution in solutions) {
            // With filter 0, a solution also matches when hasModuleType3 is true. A solution is
            // added once per match, so it can appear several times here.
            if (filterType != null && filterType == 0 && solution.hasModuleType3()) {
                filteredSolutions.add(solution)
            }

            solution.services?.forEach { service ->
                if (service.paymentType == filterType) {
                    filteredSolutions.add(solution)
                }
            }
        }
        val withSameCategory = mutableListOf<SolutionModel>()
        for (solution in filteredSolutions) {
            // Narrows by the selectedCategory field, not by the category that updateSelection
            // received.
            if (solution.categorySlug == selectedCategory.slug) {
                withSameCategory.add(solution)
            }
        }

        val uniqueIds = HashSet<String?>()
        val uniqueSolutions = mutableListOf<SolutionModel>()
        for (solution in withSameCategory) {
            // Keeps the first occurrence of each id. For example, a solution added three times by
            // the checks above is kept once.
            if (uniqueIds.add(solution.id)) {
                uniqueSolutions.add(solution)
            }
        }

        // When every category is shown, the category narrowing is dropped and only the duplicates
        // are removed from the payment-filtered list.
        return if (selectedCategory == allCategory) {
            val uniqueIds = HashSet<String?>()
            val uniqueSolutions = mutableListOf<SolutionModel>()
            for (solution in filteredSolutions) {
                if (uniqueIds.add(solution.id)) {
                    uniqueSolutions.add(solution)
                }
            }
            uniqueSolutions
        } else {
            uniqueSolutions
        }
    }


    private fun hideNoData() {
        binding.layoutNoData.hide()
    }

    private fun showNoData() {
        binding.layoutNoData.show()
    }

    private fun updateSelection(category: Tag, categories: List<CategoryTreeModel>?) {
        setHeader(category.text, category.description)

        // Chips are matched by slug. The "all" slug takes its solutions from the whole
        // allContractedCategories list instead of the categories parameter.
        val isAll = category.slug == allCategory.slug
        val solutions = when {
            isAll -> flattenSolutions(allContractedCategories)
            else -> categories?.find { it.slug == category.slug }?.solutions.orEmpty()
        }
        val filtered = filterSolutions(solutions, filterType)
        showSolutions(filtered)
    }

    private fun setHeader(title: String?, description: String?) {
        binding.categoryTitle.text = title
        binding.categoryDescription.text = description
    }
}
