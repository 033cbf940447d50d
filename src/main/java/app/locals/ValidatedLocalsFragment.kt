/*
 * Shows the validated locals passed in through the fragment arguments, or a placeholder when there
 * are none. The view is bound and the presenter attached in onViewCreated, before the first
 * onResume. Each onResume then asks the presenter either to fetch the locals again, when the
 * shared forceReload flag is set, or to show the locals it last reloaded, falling back to the
 * arguments. showLocals switches between the placeholder and the list, and populateList builds a
 * fresh LocalsAdapter whose edit action opens the local's detail screen.
 */
package app.locals

import app.ui.common.BaseFragment
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.LocalsPlaceholderBinding
import app.model4.LocalModel
import app.navigation2.Navigator
import app.view.ext.hide
import app.view.ext.show
import app.view.ext.toSpannedHtml
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader

class ValidatedLocalsFragment : BaseFragment(), LocalsView {

    private lateinit var binding: LocalsPlaceholderBinding
    lateinit var presenter: ValidatedLocalsPresenter
    lateinit var widget: ImageLoader
    lateinit var navigator: Navigator

    override fun getLayoutId() = R.layout.fragment_validateds_list

    override fun onResume() {
        super.onResume()
        // forceReload lives in the companion object, so all instances share it; the presenter sets
        // it back to false after a successful reload.
        if(forceReload){
            presenter.loadLocals(true)
        }
        else{
            presenter.loadLocals(false, getValidatedLocals())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = LocalsPlaceholderBinding.bind(view)
        presenter.attachView(this)
        // Shows the argument list at once; the presenter may replace it when onResume runs.
        showLocals(getValidatedLocals())
    }

    private fun getValidatedLocals():List<LocalModel>{
        // Throws if the fragment has no arguments or no validated_locals array, so instances are
        // expected to be created through newInstance.
        return requireArguments().getParcelableArray("validated_locals")!!.map { it as LocalModel }
    }

    override fun showLocals(locals: List<LocalModel>?) {
        if (locals.isNullOrEmpty()) {
            showNoSolutionsPlaceholder()
            hideLocalsList()
        } else {
            hideNoSolutionsPlaceholder()
            showLocalsList()
            populateList(locals)
        }
    }

    private fun showNoSolutionsPlaceholder() {
        bindPlaceholderText()
        binding.layoutNoSolutionsPlaceholder.show()
    }

    private fun hideNoSolutionsPlaceholder() {
        binding.layoutNoSolutionsPlaceholder.hide()
    }

    private fun hideLocalsList() {
        binding.recyclerLocals.hide()
    }

    private fun showLocalsList() {
        binding.recyclerLocals.show()
    }

    private fun bindPlaceholderText() {
        val msgDesc = "<li> ${getString(R.string.dialog_userLead_info1)}</li><br><li> ${getString(R.string.dialog_userLead_info2)}</li>"
        binding.textPlaceholderTitle.text = getString(R.string.locals_validated_placeholder_title)
        binding.textPlaceholderBody.text = msgDesc.toSpannedHtml()
    }

    private fun populateList(locals: List<LocalModel>) {
        // Nothing is built while the fragment has no context.
        context?.let {
            // Not invited locals first, then invited ones, each sorted by name
            val firstList = locals.filter { l -> l.wasInvited == false }.sortedWith(LocalNameComparator())
            val secondList = locals.filter { l -> l.wasInvited == true }.sortedWith(LocalNameAltComparator())
            // For example, if A is invited, B and C are not, and they arrive as A, C, B, the list
            // shows B, C, A.
            val sortedLocals = firstList.plus(secondList)
            // Each call creates a new adapter; tapping edit opens the detail screen of that row's
            // local.
            val adapter1 = LocalsAdapter(sortedLocals){ local ->
                navigator.openLocalDetail(requireActivity(), local, true)
            }
            binding.recyclerLocals.layoutManager = LinearLayoutManager(it)
            binding.recyclerLocals.adapter = adapter1
            binding.recyclerLocals.itemAnimator = DefaultItemAnimator()
            binding.recyclerLocals.setHasFixedSize(true)
        }
    }

    class LocalNameComparator : Comparator<LocalModel> {
        override fun compare(l1: LocalModel, l2: LocalModel): Int =
            compareValues(l1.name, l2.name)
    }

    class LocalNameAltComparator : Comparator<LocalModel> {
        override fun compare(l1: LocalModel, l2: LocalModel): Int =
            compareValues(l1.name, l2.name)
    }

    companion object {
        // When set, the next onResume reloads the locals through the presenter
        private var forceReload: Boolean = false
        /**
         * Stores the list as a Parcelable array under validated_locals, the key that
         * getValidatedLocals reads back.
         */
        fun newInstance(locals: List<LocalModel>): ValidatedLocalsFragment {
            val fragment = ValidatedLocalsFragment()
            val args = Bundle()
            args.putParcelableArray("validated_locals", locals.toTypedArray())
            fragment.arguments = args
            return fragment
        }

        fun setForceReload(force: Boolean){
            forceReload = force
        }
    }
}
