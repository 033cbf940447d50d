/*
 * Shows a full-screen filter picker with up to four choice sections (category, format, partners,
 * payment method) and returns the user's picks to the calling screen. Each pick lives in its own
 * remembered MutableStateFlow. The flow starts from the matching field of actualFilters, the
 * picker widgets read it, and their callbacks write to it. Pressing the results button turns the
 * four current values into a new FormationsFiltersModel, sends it back through resultNavigator and
 * navigates up. The clear button only resets the flows, and the back arrow leaves without sending
 * anything.
 */
package app.filters

import app.training.filters.section
import app.training.filters.FilterSection
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import filters.FormationsFiltersModel
import filters.FormationsFiltersModel.FilterSections
import filters.ListFiltersModel
import es.pelrevia.rentabilibar.R
import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.buttons.SelectableTextButton
import app.ui.buttons.ToggleRedButton
import app.ui.buttons.showValidationSheet
import app.navigation2.Navigator
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator

/**
 * filtersList decides which sections appear and what options they offer. actualFilters supplies
 * the starting picks and may be null, in which case every pick starts as null. The result goes
 * back through resultNavigator, while navigator handles leaving the screen.
 */
@Composable
fun FiltersScreen(
    filtersList: ListFiltersModel,
    actualFilters: FormationsFiltersModel?,
    navigator: DestinationsNavigator,
    resultNavigator: ResultBackNavigator<FormationsFiltersModel>,
) {
    var previousFilters: FormationsFiltersModel? = actualFilters

    // remember has no keys, so each flow is seeded from actualFilters only on first composition. A
    // later recomposition with a different actualFilters does not reset the picks, and the same
    // holds for the three flows below.
    val categorySelected = remember {
        MutableStateFlow(actualFilters?.section?.category)
    }

    val formatSelected = remember {
        MutableStateFlow(actualFilters?.section?.format)
    }

    val partnersSelected = remember {
        MutableStateFlow(actualFilters?.section?.partners)
    }

    val paymentSelected = remember {
        MutableStateFlow(actualFilters?.section?.paymentMethod)
    }

    Column(
        modifier = Modifier
            .background(Color.White)
    ) {

        // The back action calls navigateUp without setResult, so the calling screen keeps the
        // filters it already had.
        Surface(shadowElevation = 2.dp) {
            showValidationSheet(
                title = stringResource(id = R.string.training_filters_toolbar_sectionName),
                onBackClick = { navigator.navigateUp() })
        }

        // weight(1f) gives the scrolling list all height not used by the toolbar and the bottom
        // button block, which keeps the buttons pinned to the bottom edge.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 16.dp)
        ) {
            item {
                FiltersHeader.FiltersTitle()
            }

            item {
                FiltersHeader.FiltersSubtitle(stringResource(id = R.string.training_filters_description))
            }

            // The section is shown only when the list is non-null and has more than one option.
            // For example, a single available category hides both header and picker.
            // categorySelected still keeps any value seeded from actualFilters, so that value is
            // still included in the returned filters.
            filtersList.availableCategories?.let { list ->
                if (list.size > 1) {
                    item {
                        FiltersHeader.FiltersSectionHeader(stringResource(id = R.string.training_filters_categorySection))
                    }

                    item {
                        // The placeholder text is a literal string rather than a string resource.
                        // The picker is given the flow itself so it can display the current
                        // choice, and its callback stores the chosen option back into that flow.
                        FilterSection(
                            defaultInitOption = "Selecciona una categor\u00eda",
                            availableCategories = list,
                            selectedCategory = categorySelected,
                            onCategorySelected =
                            {
                                categorySelected.value = it
                                previousFilters = FormationsFiltersModel(
                                    FilterSections(
                                        category = categorySelected.value,
                                        format = formatSelected.value,
                                        partners = partnersSelected.value,
                                        paymentMethod = paymentSelected.value
                                    )
                                )
                            })
                    }
                }
            }

            filtersList.availableFormats?.let { list ->
                if (list.size > 1) {
                    item {
                        // The chip section observes formatSelected to highlight the active chip,
                        // and a tap writes the tapped value into the flow.
                        section(
                            title = stringResource(id = R.string.training_filters_formatSection_title),
                            chipsList = list,
                            selectedChipFlow = formatSelected,
                            onChipSelected = {
                                formatSelected.value = it
                                previousFilters = FormationsFiltersModel(
                                    FilterSections(
                                        category = categorySelected.value,
                                        format = formatSelected.value,
                                        partners = partnersSelected.value,
                                        paymentMethod = paymentSelected.value
                                    )
                                )
                            })
                    }
                }
            }

            // Same visibility rule and flow wiring as the format section, but bound to
            // partnersSelected.
            filtersList.availablePartners?.let { list ->
                if (list.size > 1) {
                    item {
                        section(
                            title = stringResource(id = R.string.training_filters_partnersSection_title),
                            chipsList = list,
                            selectedChipFlow = partnersSelected,
                            onChipSelected = {
                                partnersSelected.value = it
                                previousFilters = FormationsFiltersModel(
                                    FilterSections(
                                        category = categorySelected.value,
                                        format = formatSelected.value,
                                        partners = partnersSelected.value,
                                        paymentMethod = paymentSelected.value
                                    )
                                )
                            })
                    }
                }
            }

            // Same visibility rule and flow wiring again, bound to paymentSelected.
            filtersList.availablePaymentMethods?.let { list ->
                if (list.size > 1) {
                    item {
                        section(
                            title = stringResource(id = R.string.training_filters_paymentSection_title),
                            chipsList = list,
                            selectedChipFlow = paymentSelected,
                            onChipSelected = {
                                paymentSelected.value = it
                                previousFilters = FormationsFiltersModel(
                                    FilterSections(
                                        category = categorySelected.value,
                                        format = formatSelected.value,
                                        partners = partnersSelected.value,
                                        paymentMethod = paymentSelected.value
                                    )
                                )
                            })
                    }
                }
            }

            // The trailing spacer keeps the last section from sitting flush against the button
            // area below the list.
            item {
                Spacer(modifier = Modifier.height(24.dp))
            }
        }

        Column(
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            Spacer(modifier = Modifier.height(24.dp))

            ToggleRedButton(
                text = stringResource(id = R.string.filters_showResults),
                onClick = {
                    var filters: FormationsFiltersModel = FormationsFiltersModel().apply {
                        this.section = FilterSections(
                            category = categorySelected.value,
                            format = formatSelected.value,
                            partners = partnersSelected.value,
                            paymentMethod = paymentSelected.value,
                        )

                        // quantity counts how many of the four picks are non-null, and section was
                        // assigned just above. For example, category "A", format null, partners
                        // "B" and paymentMethod null gives listOf("A", null, "B", null) →
                        // filterNotNull → size 2. After a full clear the count is 0.
                        quantity = this.section?.let {
                            listOf(
                                it.category,
                                it.format,
                                it.partners,
                                it.paymentMethod
                            )
                                .filterNotNull()
                                .size
                        }
                    }
                    resultNavigator.setResult(filters)
                    navigator.navigateUp()
                }
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Clearing sets all four flows to null, and the pickers above update because they
            // observe those flows. The screen stays open, so the cleared state reaches the caller
            // only if the results button is pressed afterwards.
            SelectableTextButton(
                text = stringResource(id = R.string.filters_deleteFilters),
                onClick = {
                    categorySelected.value = null
                    formatSelected.value = null
                    partnersSelected.value = null
                    paymentSelected.value = null
                }
            )

            // The bottom spacer leaves room between the clear button and the screen edge.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
