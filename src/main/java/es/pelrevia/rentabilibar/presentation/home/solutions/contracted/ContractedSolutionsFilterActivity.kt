/*
 * Shows a payment-type filter as a radio group and returns the chosen type to the screen that
 * started it. The caller builds the launch intent with getIntent, passing the payment types that
 * exist, the current filter and the current category. onCreate clears the group, re-checks the
 * current filter and hides the radios for types that are absent. Done sends back the checked type
 * (0 free, 1 unic, 2 subscription, -1 none) and the unchanged category under result code 3013,
 * while Refresh only unchecks the group.
 */
package es.pelrevia.rentabilibar.presentation.home.solutions.contracted

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.SolutionsFilterBinding
import app.model4.Tag
import es.pelrevia.rentabilibar.R

class ContractedSolutionsFilterActivity : ContractedSolutionsFilterActivityBase() {

    companion object IntentFactory {
        /**
         * The extra keys written here are the ones read back by paymentFilters,
         * restoreFilterSelection and applyFilter, so renaming one means changing both sides.
         */
        fun getIntent(
            context: Context,
            paymentTypes: List<Int>,
            selectedContractedFilters: Int?,
            currentCategory: Tag,
        ): Intent {
            return Intent(context, ContractedSolutionsFilterActivity::class.java).apply {
                putIntegerArrayListExtra("paymentContractedTypes", ArrayList(paymentTypes))
                putExtra("currentContractedFilters", selectedContractedFilters)
                putExtra("currentContractedCategory", currentCategory)
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_solutions_filter

    private lateinit var binding: SolutionsFilterBinding

    private val paymentFilters: List<Int>?
        get() = intent.getIntegerArrayListExtra("paymentContractedTypes")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SolutionsFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        // Clearing runs before the restore so that only the incoming filter ends up checked.
        clearSelection()
        restoreFilterSelection()

        updatePaymentVisibility()
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setBackAction { finish() }
            setSectionTitleRes(R.string.toolbarTitle_solutions)
        }
    }

    private fun restoreFilterSelection() {
        // A missing or null filter yields -1, which matches no branch and leaves the group
        // unchecked.
        val selectedFilter = intent.getIntExtra("currentContractedFilters", -1)
        val radio = when (selectedFilter) {
            1 -> binding.radioUnicPayment
            2 -> binding.radioSubscriptionPayment
            0 -> binding.radioFreePayment
            else -> null
        }
        radio?.isChecked = true
    }

    private fun updatePaymentVisibility() {
        val paymentTypes = paymentFilters
        // A null list gives null here, so each visibility check below falls to GONE and no radio
        // is shown; for [0, 2] the free and subscription radios stay visible and the unic radio is
        // hidden.
        val freePayments = paymentTypes?.filter { it == 0 }
        val unicPayments = paymentTypes?.filter { it == 1 }
        val subscriptionPayments = paymentTypes?.filter { it == 2 }

        binding.radioFreePayment.visibility = if (freePayments?.isNotEmpty() == true) View.VISIBLE else View.GONE
        binding.radioSubscriptionPayment.visibility = if (subscriptionPayments?.isNotEmpty() == true) View.VISIBLE else View.GONE
        binding.radioUnicPayment.visibility = if (unicPayments?.isNotEmpty() == true) View.VISIBLE else View.GONE

        binding.btnRefresh.setOnClickListener { clearSelection() }
        binding.btnDone.setOnClickListener { applyFilter() }
    }

    private fun clearSelection() {
        binding.paymentFilterRadio.clearCheck()
    }

    private fun applyFilter() {
        val selectedIndex = when {
            binding.radioFreePayment.isChecked -> 0
            binding.radioUnicPayment.isChecked -> 1
            binding.radioSubscriptionPayment.isChecked -> 2
            else -> -1
        }
        val selectedCategory = intent.getParcelableExtra<Tag?>("currentContractedCategory")
        val resultIntent = Intent().also { intent ->
            intent.apply {
                putExtra("extra_contracted_solutions_filter", selectedIndex)
                putExtra("extra_contracted_solutions_category", selectedCategory)
            }
        }
        setResult(3013, resultIntent)
        finish()
    }
}
