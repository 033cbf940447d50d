/*
 * Shows FAQ categories as a row of single-select chips, a search box and a list of FAQ items, and
 * acts as the FaqsView driven by FaqsPresenter. On each resume it attaches itself to the presenter
 * and asks it to load FAQs using the "extraAuthUserFaqs" argument. The presenter then calls the
 * show/hide methods here. Checking a chip, pressing the search button or clearing the search sends
 * the user's choice back to the presenter. The binding is set in onViewCreated, so every view
 * callback relies on running after that.
 */
package app.faqs

import app.ui.common.BaseFragment
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import app.binding.FaqSearchBinding
import common.AnalyticsKeys
import app.common.AnalyticsTracker
import app.model4.FaqItemModel
import app.model4.FaqsModel
import app.view.ext.ChipBinder
import app.view.ext.ViewVisibility
import dagger.hilt.android.AndroidEntryPoint
import es.pelrevia.rentabilibar.R
import faq.FaqAdapter

@AndroidEntryPoint
class FaqsFragment : BaseFragment(), FaqsView {
    /**
     * First used in onResume; it must be initialized before then or accessing it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: FaqsPresenter
    private lateinit var binding: FaqSearchBinding
    /**
     * Refilled from the "faqsCategory" argument while chips are built; it holds an empty string
     * when no argument was passed.
     */
    private var faqsCategory : String = ""
    override fun getLayoutId(): Int = R.layout.fragment_faqs

    override fun hideFaqs() {
        ViewVisibility.hide(binding.rvFaqs)
    }

    override fun hideSearch() {
        ViewVisibility.hide(binding.clSearchSection)
    }

    override fun hideResultCount() {
        ViewVisibility.hide(binding.tvListSubtitle)
    }

    override fun hidePlaceholder() {
        ViewVisibility.hide(binding.icPlaceholder.root)
    }

    override fun showCategories(categories : List<FaqsModel>) {
        ViewVisibility.show(binding.chipScroll)
        // Existing chips are removed first, so each call rebuilds the group from scratch. Single
        // selection with selection required keeps the checked chip from being unchecked by tapping
        // it again.
        binding.chipGroup.removeAllViews()
        binding.chipGroup.isSingleSelection = true
        binding.chipGroup.isSelectionRequired = true
        // Holds -1 while no category id has matched the preselection ids.
        var selectedChipIndex = -1
        categories.forEachIndexed { index, tag ->
            // Create the Chip dynamically
            val chip = Chip(context).apply {
                ChipBinder.bind(this, tag) { tag, _ ->
                    if(isChecked) {
                        binding.etSearch.setText("")
                        presenter.openFaq(tag, tag.faqs ?: emptyList())
                    }
                }
            }
            // Add the chip to the ChipGroup
            binding.chipGroup.addView(chip)
            faqsCategory = arguments?.getString("faqsCategory").orEmpty()
            // Later matches overwrite earlier ones, so the last match wins. For example, with ids
            // a, b, c and faqsCategory "b", index 1 is chosen.
            if (tag.id == idCategory || tag.id == faqsCategory){
                Log.e("logs comparation", "tag.id: ${tag.id} idCategory: $idCategory")
                selectedChipIndex = index
            }
        }
        if (selectedChipIndex != -1){
            binding.chipGroup.check(binding.chipGroup.getChildAt(selectedChipIndex).id)
            val scrollView = view?.findViewById<HorizontalScrollView>(R.id.chipScroll)
            // Deferred with post so the chip's left and width and the scroll view's width have
            // been laid out before the scroll offset is computed.
            scrollView?.post {
                scrollToChip(selectedChipIndex, scrollView)
            }
        } else if (binding.chipGroup.childCount > 0 && binding.chipGroup.checkedChipId == View.NO_ID) {
            (binding.chipGroup.getChildAt(0) as? Chip)?.isChecked = true
        }
    }

    override fun showFaqs(faqs: List<FaqItemModel>) {
        ViewVisibility.show(binding.rvFaqs)
        // Each call installs a fresh layout manager and adapter, replacing whatever list was
        // shown.
        setupFaqList(faqs)
    }

    override fun showPlaceholder() {
        ViewVisibility.show(binding.icPlaceholder.root)
    }

    override fun showSearch() {
        ViewVisibility.show(binding.clSearchSection)
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // The clear button is visible only while the field holds non-whitespace text.
                if (editable.isNullOrBlank()){
                    ViewVisibility.hide(binding.removeButton)
                } else {
                    ViewVisibility.show(binding.removeButton)
                }
                updateSearchButton(editable.toString())
            }
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) { /* no-op */ }
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) { /* no-op */ }
        })
        binding.etSearch.setOnEditorActionListener{ v, actionId, event -> onSearchEditorAction(v, actionId, event)}
        binding.removeButton.setOnClickListener { onClearSearchClicked(it) }
    }

    override fun showTitle(title: String) {
        ViewVisibility.show(binding.tvListTitle)
        binding.tvListTitle.text = title
    }

    override fun showResultCount(count: Int) {
        ViewVisibility.show(binding.tvListSubtitle)
        // One result uses the singular sentence; any other count, including 0, uses the plural.
        val text = if (count == 1) "Se ha encontrado $count resultado" else "Se han encontrado $count resultados"
        binding.tvListSubtitle.text = text
    }

    private fun showAd(){
        // Logs a screen view with the help-FAQ analytics keys. It does nothing while the fragment
        // has no activity.
        activity?.apply {
            AnalyticsTracker.logScreenView(this, null, AnalyticsKeys.getTitleHelpFaqs(), AnalyticsKeys.getPathHelpFaqs(), AnalyticsKeys.getScreenHelpFaqs())
        }
    }

    private fun setupFaqList(items : List<FaqItemModel>) {
        // Skipped when the fragment has no context, leaving the list unchanged.
        context?.let { ctx ->
            with(binding.rvFaqs){
                layoutManager = LinearLayoutManager(ctx)
                adapter = FaqAdapter(items)
            }
        }
    }

    private fun updateSearchButton(text: String) {
        // The search button is enabled from three characters up: "ab" leaves it disabled, "abc"
        // enables it.
        binding.btnSearch.isEnabled = text.length > 2
        binding.btnSearch.setOnClickListener { onSearchButtonClicked(it) }
    }

    private fun onSearchButtonClicked(view: View) {
        presenter.searchFaqs(binding.etSearch.text.toString())

        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the soft keyboard using the search button's window token.
        imm.hideSoftInputFromWindow(binding.btnSearch.windowToken, 0)
    }

    private fun onClearSearchClicked(view: View) {
        // Setting empty text also fires the watcher, which hides the clear button. The presenter
        // is then asked to restore the default FAQs.
        binding.etSearch.setText("")
        presenter.showDefaultFaqs()
        ViewVisibility.hide(binding.removeButton)
    }

    private fun onSearchEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Enter or the Done action only clears focus and does not start a search. Returning false
        // leaves the event unconsumed, so default editor handling still runs.
        if ((event?.keyCode == KeyEvent.KEYCODE_ENTER) || (actionId == EditorInfo.IME_ACTION_DONE)) {
            binding.etSearch.clearFocus()
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        presenter.attachView(this)
        // Runs on every resume, so FAQs are reloaded each time. A missing flag counts as false.
        presenter.loadFaqs(arguments?.getBoolean("extraAuthUserFaqs") ?: false)
        showAd()
    }

    private fun scrollToChip(selectedChipIndex: Int, scrollView: HorizontalScrollView) {
        // Get the child chip that matches the previous selection
        val selectedChip = binding.chipGroup.getChildAt(selectedChipIndex)
        // Calculate the scroll position to center the chip
        val scrollX = selectedChip.left - (scrollView.width - selectedChip.width) / 2
        // Smooth scroll to the calculated position
        scrollView.smoothScrollTo(scrollX, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FaqSearchBinding.bind(view)
    }

    companion object {
        /**
         * Kept in the companion object, so it is shared by all instances and outlives any single
         * fragment. Chip ids are compared against it as well as against the argument.
         */
        var idCategory = ""
        /**
         * A null faqsCategory is stored as null and read back as an empty string through orEmpty.
         */
        fun newInstance(extraAuthUserFaqs : Boolean, faqsCategory : String?) : FaqsFragment {
            val fragment = FaqsFragment()
            val args = Bundle()
            args.putBoolean("extraAuthUserFaqs", extraAuthUserFaqs)
            args.putString("faqsCategory", faqsCategory)
            fragment.arguments = args
            return fragment
        }
    }
}
