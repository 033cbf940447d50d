/*
 * Shows a payment-type filter as radio buttons and hands the chosen type back to the caller. A
 * caller builds the launch intent with getIntent, passing the available payment type codes, the
 * current code and a category Tag. onCreate inflates the views, clears the group, checks the
 * current code, then hides buttons whose code is missing from the available list. Apply maps the
 * checked button back to a code and returns it with the category, while Clear unchecks the group.
 */
package es.pelrevia.rentabilibar.presentation.home.solutions.available

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.SolutionsFilterBinding
import app.model4.Tag
import es.pelrevia.rentabilibar.R

class AvailableSolutionsFilterActivity : AvailableSolutionsFilterActivityBase() {

    /**
     * Assigned in onCreate before any setup call, so every helper relies on onCreate having run
     * first.
     */
    private lateinit var binding: SolutionsFilterBinding

    override fun getLayoutId(): Int { return R.layout.activity_solutions_filter }



    companion object {
        fun getIntent(
            context: Context,
            paymentTypes: List<Int>,
            currentAvailableFilters: Int?,
            currentCategory: Tag
        ): Intent {
            // The extra keys written here must match the ones read back in
            // getPaymentAvailableTypes, selectCurrentFilter and returnFilterResult.
            val intent = Intent(context, AvailableSolutionsFilterActivity::class.java).apply {
                putIntegerArrayListExtra("paymentAvailableTypes", paymentTypes.toCollection(ArrayList()))
                putExtra("currentAvailableFilters", currentAvailableFilters)
                putExtra("currentAvailableCategory", currentCategory)
            }

            return intent
        }
    }

    /**
     * Returns null when the extra is absent, which makes setupFilterViews hide all three buttons.
     */
    private fun getPaymentAvailableTypes(): List<Int>? {
        val paymentAvailableIntegerArrayList = intent.getIntegerArrayListExtra("paymentAvailableTypes")
        return paymentAvailableIntegerArrayList
    }

    // Payment type codes: 0 = free, 1 = single payment, 2 = subscription
    private fun selectCurrentFilter() {
        // A missing extra yields -1, which matches no branch and leaves the group unchecked.
        when (intent.getIntExtra("currentAvailableFilters", -1)) {
            0 -> binding.radioFreePayment.isChecked = true
            1 -> binding.radioUnicPayment.isChecked = true
            2 -> binding.radioSubscriptionPayment.isChecked = true
        }
    }


    private fun setupToolbar() {
        binding.toolbar.setBackAction { finish() }
        binding.toolbar.setSectionTitleRes(R.string.toolbarTitle_solutions)
    }

    private fun setupFilterViews() {
        // Each list keeps only one code, so an input of [0, 2] leaves radioUnicPayment hidden.
        val typeFreeIds = getPaymentAvailableTypes()?.filter { it == 0 }
        val typeSubscriptionIds = getPaymentAvailableTypes()?.filter { it == 2 }
        val typeUnicIds = getPaymentAvailableTypes()?.filter { it == 1 }

        binding.radioFreePayment.visibility = if(typeFreeIds.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.radioSubscriptionPayment.visibility = if(typeSubscriptionIds.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.radioUnicPayment.visibility = if(typeUnicIds.isNullOrEmpty()) View.GONE else View.VISIBLE

        binding.btnRefresh.setOnClickListener(::onClearClicked)
        binding.btnDone.setOnClickListener(::onApplyClicked)
    }

    private fun onClearClicked(v: View) {
        clearSelection()
    }

    private fun onApplyClicked(v: View) {
        returnFilterResult()
    }

    private fun clearSelection() {
        binding.paymentFilterRadio.clearCheck()
    }

    private fun returnFilterResult() {
        // Gives -1 when nothing is checked, for example after Clear.
        val selectedType = when {
            binding.radioFreePayment.isChecked -> 0
            binding.radioUnicPayment.isChecked -> 1
            binding.radioSubscriptionPayment.isChecked -> 2
            else -> -1
        }

        val resultIntent = Intent()
        // The category from the launch intent goes back unchanged.
        val category : Tag? = getIntent().getParcelableExtra("currentAvailableCategory")

        resultIntent.putExtra("extra_available_solutions_filter",selectedType)
        resultIntent.putExtra("extra_available_solutions_category",category)
        // Callers must compare against result code 3012, not RESULT_OK.
        setResult(3012, resultIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SolutionsFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)


        setupToolbar()
        // Starting from an unchecked group means only the passed code ends up checked.
        clearSelection()
        selectCurrentFilter()
        setupFilterViews()
    }
}
