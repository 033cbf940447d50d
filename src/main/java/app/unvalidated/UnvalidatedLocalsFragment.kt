/*
 * Shows two lists passed in through fragment arguments: locals still waiting for validation and
 * inactive NIFs. newInstance stores both as arrays in a Bundle, and onViewCreated reads them back
 * and hands them to updateContent. updateContent shows a congratulations placeholder when both
 * lists are empty. Otherwise it shows the locals list and the NIF section, and each one is hidden
 * on its own when its list is empty. The buttons in the locals rows call the injected navigator to
 * open the validation screen or the local's detail.
 */
package app.unvalidated

import app.ui.common.BaseFragment
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.LocalsNifsListBinding
import app.model4.LocalModel
import app.navigation2.Navigator
import app.view.ext.ViewVisibility
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader
import javax.inject.Inject

class UnvalidatedLocalsFragment : BaseFragment() {

    private lateinit var binding: LocalsNifsListBinding

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var widget: ImageLoader

    override fun getLayoutId(): Int {
        return R.layout.fragment_unvalidateds_list
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = LocalsNifsListBinding.bind(view)

        // The arguments are written by newInstance as an array of LocalModel
        val locals: List<LocalModel> = requireArguments().getParcelableArray(UNVALIDATED_LOCALS)!!.map { it as LocalModel }
        val nifs: List<String> = requireArguments().getStringArray(INACTIVATED_NIFS)!!.toList()

        isLoading = false
        updateContent(locals, nifs)
    }

    private fun showCongratulations() {
        binding.textPlaceholderTitle.text = getString(R.string.common_congratulations)
        binding.textPlaceholderBody.text = getString(R.string.locals_noValidated_placeholder_text)
    }

    private fun showLocalsList() {
        ViewVisibility.show(binding.localsListTitle)
        ViewVisibility.show(binding.recyclerLocals)
    }

    private fun setupNifsList(nifs: List<String>) {
        if (nifs.isEmpty()) ViewVisibility.hide(binding.nifsSection)
        else {
            // When the fragment has no context, no adapter or layout manager is attached to the
            // NIF list.
            context?.let { ctx ->
                with(binding) {
                    val adapter = NifAdapter(nifs)
                    recyclerCifs.layoutManager = LinearLayoutManager(ctx)
                    recyclerCifs.adapter = adapter
                    recyclerCifs.itemAnimator = DefaultItemAnimator()
                    recyclerCifs.setHasFixedSize(true)
                }
            }
        }
    }

    private fun hideNoSolutionsPlaceholder() {
        ViewVisibility.hide(binding.layoutNoSolutionsPlaceholder)
    }

    private fun hideLocalsList() {
        ViewVisibility.hide(binding.localsListTitle)
        ViewVisibility.hide(binding.recyclerLocals)
    }

    private fun updateContent(locals: List<LocalModel>, nifs: List<String>) {
        // With 0 locals and 0 NIFs, only the placeholder shows. With 0 locals and 2 NIFs, the
        // placeholder is hidden, the locals list is shown and then hidden again by
        // setupLocalsList, and the NIF section is filled. With 3 locals and 0 NIFs, the locals
        // list shows and the NIF section is hidden.
        when {
            locals.isEmpty() && nifs.isEmpty() -> {
                showNoSolutionsPlaceholder()
                hideLocalsList()
            } else -> {
                hideNoSolutionsPlaceholder()
                showLocalsList()
                // This runs after showLocalsList, so its own empty check decides whether the list
                // is finally visible.
                setupLocalsList(locals)
                setupNifsList(nifs)
            }
        }
    }

    private fun setupLocalsList(locals: List<LocalModel>) {
        if (locals.isEmpty()) {
            hideLocalsList()
        } else {
            showLocalsList()
            context?.let { ctx ->
                with(binding) {
                    // requireActivity is evaluated when a button is clicked, not when the adapter
                    // is built, so the fragment must still be attached at that moment.
                    val adapter = LocalAdapter(locals,
                        { local -> navigator.openValidation(requireActivity(), local) },
                        { local -> navigator.openLocalDetail(requireActivity(), local, false) }
                    )
                    recyclerLocals.layoutManager = LinearLayoutManager(ctx)
                    recyclerLocals.adapter = adapter
                    recyclerLocals.itemAnimator = DefaultItemAnimator()
                    recyclerLocals.setHasFixedSize(true)
                }
            }
        }
    }

    /**
     * The placeholder texts are set before the layout becomes visible.
     */
    private fun showNoSolutionsPlaceholder() {
        showCongratulations()
        ViewVisibility.show(binding.layoutNoSolutionsPlaceholder)
    }

    companion object {

        private var isLoading = false

        private const val INACTIVATED_NIFS = "inactivated_nifs"
        private const val UNVALIDATED_LOCALS = "unvalidated_locals"

        fun newInstance(
            locals: List<LocalModel>,
            nifs: List<String>
        ): UnvalidatedLocalsFragment {
            // The lists are turned into typed arrays because the Bundle stores Parcelable and
            // String arrays. onViewCreated converts them back into lists.
            return UnvalidatedLocalsFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArray(UNVALIDATED_LOCALS, locals.toTypedArray())
                    putStringArray(INACTIVATED_NIFS, nifs.toTypedArray())
                }
            }
        }
    }
}
