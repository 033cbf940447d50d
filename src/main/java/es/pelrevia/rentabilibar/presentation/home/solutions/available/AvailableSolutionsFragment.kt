/*
 * Shows a list of solutions from the category trees passed in the fragment arguments, narrowed by
 * a category chip and an optional payment-type filter. onViewCreated loads allCategories and
 * priceAuth, then setupCategories builds the chips. Each chip selection, filter result or reset
 * goes through showCategory, which picks the solutions, narrows them with filterSolutions and
 * rebuilds the adapter in showSolutions. The filter screen's result arrives in onActivityResult
 * and sets filterApplied, so the next onResume keeps the filter instead of resetting to the
 * default category. A clicked solution is stored in companion state before its detail screen
 * opens.
 */
package es.pelrevia.rentabilibar.presentation.home.solutions.available

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import solutions.SolutionsAdapter
import app.common.AnalyticsEncoder
import common.AnalyticsKeys
import app.common.AnalyticsTracker
import com.google.android.material.chip.Chip
import app.binding.SolutionsBinding2
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.home.solutions.SolutionsFragment
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader
import extensions.bindChip
import app.view.ext.hide
import app.view.ext.show
import javax.inject.Inject
import app.model5.CategoryTreeModel
import app.model5.ModuleModel
import app.model5.SolutionModel
import app.navigation2.Navigator
import app.model4.Tag

class AvailableSolutionsFragment : AvailableSolutionsFragmentBase() {

    override fun getLayoutResId(): Int = R.layout.fragment_solutions_list

    /**
     * Stays true until the first chip selection that happens with no filter applied; that
     * selection only clears it and does not change selectedCategory or log analytics.
     */
    private var autoSelectAllowed = true

    @Inject lateinit var imageLoader: ImageLoader

    @Inject lateinit var navigator: Navigator

    // -1 means no payment type filter
    private var filterType: Int? = -1
    /**
     * Set when a filter result arrives so the following onResume skips resetFilters; onResume
     * clears it again.
     */
    private var filterApplied = false

    /**
     * Acts as the "all solutions" sentinel: showCategory matches its slug to gather every
     * category's solutions, and filterSolutions compares selectedCategory to it to skip the
     * category-slug check.
     */
    private val defaultCategory = Tag(
        id = "Ver todo",
        slug = "ShowAlls",
        text = "Todas las soluciones",
        description = "Navega y descubre las soluciones que tenemos para tu negocio, con las mejores condiciones."
    )

    private var selectedCategory: Tag = defaultCategory
    /**
     * Filled in onViewCreated before setupCategories, and read later by collectSolutions,
     * collectSolutionIds, resetFilters and the filter result.
     */
    private lateinit var allCategories: List<CategoryTreeModel>
    private var priceAuth = false
    private lateinit var adapter: SolutionsAdapter
    private var onSolutionSelected: (SolutionModel) -> Unit = {}
    private var onStringSelected: (String) -> Unit = {}

    private lateinit var binding: SolutionsBinding2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SolutionsBinding2.bind(view)
        initViews()

        // Each array element is cast to CategoryTreeModel, so the array stored by newInstance must
        // hold only that type.
        allCategories = (requireArguments()
            .getParcelableArray(ARG_AVAILABLE_SOLUTIONS) as Array<*>).map { it as CategoryTreeModel }

        priceAuth = requireArguments().getBoolean(ARG_AVAILABLE_PRICE_AUTH)
        setupCategories(allCategories)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the matching request and result codes are handled. The badge shows whenever the
        // returned type is not -1, and a missing category extra falls back to defaultCategory.
        if (requestCode == 1025 && resultCode == 3012) {
            val filterTypeResult = data?.getIntExtra("extra_available_solutions_filter", -1)
            binding.indexText.text = "1"
            binding.indexText.visibility = if (filterTypeResult != -1) View.VISIBLE else View.GONE
            filterApplied = true
            val newCategory = data?.getParcelableExtra<Tag>("extra_available_solutions_category") ?: defaultCategory
            filterType = filterTypeResult
            selectedCategory = newCategory
            // The list is rebuilt from selectedCategory's solutions, then narrowed by filterType.
            showCategory(selectedCategory, allCategories)
        }
    }

    private fun setupCategories(categories: List<CategoryTreeModel>) {
        if (categories.isEmpty()) {
            showEmptyState()
            trackAnalytics(null)
        } else {
            hideEmptyState()
            showCategory(selectedCategory, categories)
            bindChips(categories)
        }
        // Wired in both branches, so the filter screen can open even when there are no categories.
        binding.btnFilter.setOnClickListener { openFilterScreen() }
    }

    private fun bindChips(categories: List<CategoryTreeModel>) {
        val tags = mutableListOf<Tag>()
        tags.clear()
        tags.add(defaultCategory)
        // Each category becomes a Tag whose slug is the category slug, which is what showCategory
        // and filterSolutions match on.
        categories.forEach { category -> tags.add(Tag(id = category.name, slug = category.slug, text = category.name, description = category.description)) }
        binding.chipGroup.isSingleSelection = true
        tags.forEach { tag ->
            val chip = Chip(context)
            // Only selection events act. Chip N in tags is child N of the group, because chips are
            // added in the same order.
            chip.bindChip(tag) { selectedTag, isSelected ->
                if (isSelected) {
                    // The first automatic selection is skipped unless a filter was just applied
                    if (!autoSelectAllowed || filterApplied) {
                        selectedCategory = selectedTag
                        trackAnalytics(selectedTag.id)
                    } else {
                        autoSelectAllowed = false
                    }
                    showCategory(selectedTag, categories)
                }
            }
            binding.chipGroup.addView(chip)
        }
        // On the first bind selectedCategory is defaultCategory, so index 0 (the "all" chip) is
        // checked.
        val idx = tags.indexOf(selectedCategory)
        binding.chipGroup.check(binding.chipGroup.getChildAt(idx).id)
    }

    private fun showCategory(tag: Tag, categories: List<CategoryTreeModel>?) {
        bindHeader(tag.text, tag.description)
        // Any slug other than the default is looked up in categories; an unknown slug or a null
        // solutions list gives an empty list.
        val solutions = when (tag.slug) {
            defaultCategory.slug -> collectSolutions()
            else -> categories?.find { it.slug == tag.slug }?.solutions ?: emptyList()
        }
        // This uses the filterType field, while filterSolutions also reads the selectedCategory
        // field rather than the tag passed in here.
        val filtered = filterSolutions(solutions, filterType)
        showSolutions(filtered)
    }

    private fun filterSolutions(
        solutions: List<SolutionModel>,
        filterType: Int?
    ): List<SolutionModel> {
        // With a type set, a solution is added once per matching service, plus once more when the
        // type is 0 and hasModuleType3 is true. For example, with filterType 1 and two services of
        // type 1, it is added twice, and distinctBy id later leaves one copy.
        val result = if (filterType == -1) solutions
        else {
            val filteredSolutions = ArrayList<SolutionModel>()
            solutions.forEach { solution ->
                if (filterType == 0 && solution.hasModuleType3()) {
                    filteredSolutions.add(solution)
                }
                solution.services?.forEach { service ->
                    if (service.paymentType == filterType) {
                        filteredSolutions.add(solution)
                    }
                }
            }

            // For a specific category, only solutions whose categorySlug equals the selected slug
            // are kept. For the default category this result is replaced by the unfiltered
            // deduplicated list.
            var distinctSolutions = filteredSolutions.filter {
                it.categorySlug == selectedCategory.slug
            }.distinctBy { it.id }
            if (selectedCategory == defaultCategory) {
                distinctSolutions = filteredSolutions.distinctBy { it.id }
            }
            distinctSolutions
        }
        return result
    }

    /**
     * Concatenates every category's solutions in category order. A solution listed in two
     * categories appears twice here and is only deduplicated when a payment filter is active.
     */
    private fun collectSolutions(): List<SolutionModel> {
        val solutions = mutableListOf<SolutionModel>()
        allCategories.forEach { tree ->
            if (tree.solutions != null) {
                solutions.addAll(tree.solutions)
            }
        }
        return solutions
    }

    private fun initViews() {
    }

    /**
     * Copies into a mutable list so it can be sorted and extended without touching the caller's
     * list.
     */
    private fun showSolutions(solutions: List<SolutionModel>?) {
        val solutionsList = mutableListOf<SolutionModel>()
        solutions?.forEach {
            solutionsList.add(it)
        }
        if (solutionsList.size > 0) {
            binding.noSolutionsPlaceholder.root.hide()
            binding.recyclerSolutions.show()
            solutionsList.sortWith(compareByDescending { it.priority })
            // Inserts an extra item at position 1, right after the highest-priority solution. With
            // a single solution it lands at the end.
            solutionsList.add(1, SolutionModel(id = ""))
        } else {
            binding.noSolutionsPlaceholder.root.show()
            binding.recyclerSolutions.hide()
        }
        // A new adapter is built on every call. The click handler stores the solution's modules
        // and the solution in the companion before navigating.
        adapter = SolutionsAdapter(imageLoader, solutionsList, {
            setFilters(it.modules as ArrayList<ModuleModel>?)
            setSelectedSolution(it)
            openSolution(it)
        }, priceAuth)
        // Replaced on each call together with the adapter.
        binding.recyclerSolutions.layoutManager = LinearLayoutManager(
            requireContext(), RecyclerView.VERTICAL, false
        )
        binding.recyclerSolutions.adapter = adapter
    }

    private fun openSolution(solution: SolutionModel) {
        // Opening a detail clears the payment filter, so a later showCategory lists all types
        // until a new filter is chosen.
        filterType = -1
        activity?.let { navigator.openSolutionDetail(it, solution, false) }
    }

    private fun trackAnalytics(query: String?) {
        activity?.let { activity ->
            val pt = when (filterType) {
                0 -> "gratuito"
                1 -> "pago unico"
                2 -> "suscripcion"
                else -> null
            }
            AnalyticsTracker.logScreenView(
                activity,
                screenTitle = "soluciones listado",
                screenModal = "/soluciones/disponibles",
                reference = "soluciones/listado",
                params = bundleOf(
                    AnalyticsKeys.getKeySearch() to query?.let { AnalyticsEncoder.normalizeKey(it) },
                    AnalyticsKeys.getKeyPageFilters() to pt?.let { AnalyticsEncoder.normalizeKey(it) },
                )
            )
        }
    }

    private fun bindHeader(title: String?, description: String?) {
        binding.categoryTitle.text = title
        binding.categoryDescription.text = description
    }

    private fun openFilterScreen() {
        // These are the distinct payment types of all solutions, passed as the filter screen's
        // choices together with the current type and category.
        val paymentTypes = collectSolutionIds()

        navigator.openAvailableSolutionsFilter(
            fragment = this,
            categories = paymentTypes,
            currentCategoryFilter = filterType,
            currentCategory = selectedCategory
        )
    }

    /**
     * Keeps the first-seen order and adds each value once. For example, types [1,2] and [2,0] give
     * [1,2,0].
     */
    private fun collectSolutionIds(): List<Int> {
        val paymentTypes = mutableListOf<Int>()
        allCategories.forEach { tree ->
            tree.solutions?.forEach { sol ->
                sol.paymentTypes?.forEach {
                    val pt = it.toInt()
                    if (!paymentTypes.contains(pt)) {
                        paymentTypes.add(pt)
                    }
                }
            }
        }
        return paymentTypes.toList()
    }

    private fun hideEmptyState() {
        // This is a different view from noSolutionsPlaceholder, which showSolutions toggles for an
        // empty list.
        binding.layoutNoSolutionsPlaceholder.hide()
    }

    private fun showEmptyState() {
        binding.layoutNoSolutionsPlaceholder.show()
    }

    /**
     * Scrolls to the top, clears the payment filter and its badge, and shows every solution under
     * the default category.
     */
    private fun resetFilters() {
        binding.nestedScroll.scrollTo(0, 0)
        filterType = -1
        binding.indexText.visibility = View.GONE
        selectedCategory = defaultCategory
        showCategory(defaultCategory, allCategories)
    }

    override fun onResume() {
        super.onResume()
        // No screen view is logged while SolutionsFragment.pendingSolution holds either marker. A
        // null value is treated as empty, so logging happens.
        if (!SolutionsFragment.pendingSolution.orEmpty().contains("fromHired") &&
            !SolutionsFragment.pendingSolution.orEmpty().contains("contracted_list")) {
            trackAnalytics(selectedCategory.id)
        }

        // onActivityResult runs before onResume, so a filter that has just been returned survives
        // this one resume and is cleared on the next one.
        if (!filterApplied) {
            resetFilters()
            if (binding.chipGroup.childCount > 0) {
                val firstChip = binding.chipGroup.getChildAt(0)
                binding.chipGroup.check(firstChip.id)
            }
            val chipCount = binding.chipGroup.childCount
            for (i in 0 until chipCount) {
                val chip = binding.chipGroup.getChildAt(i)
            }
        } else {
            filterApplied = false
        }
    }

    companion object {

        /**
         * Companion fields are shared by all instances and stay alive after the fragment is
         * destroyed.
         */
        private var filters: ArrayList<ModuleModel>? = ArrayList()

        private var selectedSolution: SolutionModel? = null

        private const val ARG_AVAILABLE_SOLUTIONS = "availableSolutions"
        private const val ARG_AVAILABLE_PRICE_AUTH = "availablePriceAuth"

        /**
         * The arguments written here are read back in onViewCreated under the same keys.
         */
        fun newInstance(solutions: List<CategoryTreeModel>?, priceAuth: Boolean): AvailableSolutionsFragment {
            val fragment = AvailableSolutionsFragment()
            val args = Bundle()
            args.putParcelableArray(ARG_AVAILABLE_SOLUTIONS, solutions?.toTypedArray())
            args.putBoolean(ARG_AVAILABLE_PRICE_AUTH, priceAuth)
            fragment.arguments = args
            return fragment
        }

        fun setFilters(filters: ArrayList<ModuleModel>?) {
            Companion.filters = filters
        }

        fun setSelectedSolution(solution: SolutionModel?) {
            selectedSolution = solution
        }
    }

    fun setOnStringSelected(callback: (String) -> Unit) {
        onStringSelected = callback
    }
}
