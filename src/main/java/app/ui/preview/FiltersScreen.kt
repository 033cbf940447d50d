/*
 * Shows a full-screen filter form whose four selections (category, format, partners, payment
 * method) each live in a remembered MutableStateFlow seeded from the incoming filter model. The
 * scrolling list adds one chip section for each option list that has more than one entry, and each
 * section both reads and writes its own flow. The results button packs the four current flow
 * values, plus a count of the non-null ones, into a new model. It hands that model to the result
 * navigator and then navigates up, while the delete button only nulls the flows and the toolbar
 * back action leaves without setting a result.
 */
package app.ui.preview

import app.training.filters.section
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
import app.training.filters.FilterSection
import app.ui.buttons.SelectableTextButton
import app.ui.buttons.ToggleRedButton
import app.ui.buttons.showValidationSheet
import app.navigation2.Navigator
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import es.pelrevia.rentabilibar.R
import filters.FormationsFiltersModel
import filters.FormationsFiltersModel.FilterSections
import filters.ListFiltersModel
import kotlinx.coroutines.flow.MutableStateFlow
import com.ramcosta.composedestinations.result.ResultBackNavigator

/**
 * filtersList decides which sections appear; filtersParam only supplies the starting selections
 * and may be null, in which case every flow starts at null.
 */
@Composable
fun FiltersScreen(filtersList: ListFiltersModel, filtersParam: FormationsFiltersModel?, navigator : DestinationsNavigator, resultNavigator: ResultBackNavigator<FormationsFiltersModel>) {
    // remember keeps the same flow across recompositions, so a chip the user picked survives
    // redraws instead of resetting to the value from filtersParam.
    var categoryStateFlow = remember {
        MutableStateFlow(filtersParam?.section?.category)
    }
    val formatStateFlow = remember {
        MutableStateFlow(filtersParam?.section?.format)
    }
    val partnersStateFlow = remember {
        MutableStateFlow(filtersParam?.section?.partners)
    }
    val paymentStateFlow = remember {
        MutableStateFlow(filtersParam?.section?.paymentMethod)
    }

    // Each selection callback rebuilds this model from all four flows, with the changed one taking
    // the new selection.
    var filters: FormationsFiltersModel? = filtersParam

    Column(
        modifier = Modifier.background(Color.White)
    ) {
        Surface(
            shadowElevation = 2.dp
        ) {
            // The back action navigates up without calling setResult, so the caller gets no new
            // filters from this path.
            showValidationSheet(
                title = stringResource(R.string.training_filters_toolbar_sectionName),
                onBackClick = { navigator.navigateUp() }
            )
        }
        // weight(1f) gives the list the height left over after the toolbar and the bottom button
        // column, which keeps the buttons below it.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f).padding(horizontal = 16.dp)
        ) {
            item(content = FilterComposables.itemSpacerLambda)
            item(content = FilterComposables.filterTitleLambda)
            filtersList.availableCategories?.let {
                // A section is shown only when there is a real choice: a null list or a list with
                // a single entry adds no item, and the matching flow keeps whatever value it
                // started with. For example, with one available format the format section is
                // hidden, but a format carried in filtersParam is still sent back on confirm.
                if (it.size > 1) {
                    item(content = FilterComposables.itemSpacerLambda)
                    item {
                        // Unlike the other three sections, the category list gets a spacer item
                        // above it and uses FilterSection with a literal Spanish title rather than
                        // the section helper with a string resource.
                        FilterSection(
                            "Selecciona una categoría",
                            it,
                            selectedCategory = categoryStateFlow,
                            onCategorySelected = { selectedItem ->
                                categoryStateFlow.value = selectedItem
                                filters = FormationsFiltersModel(
                                    section = FilterSections(selectedItem, formatStateFlow.value, partnersStateFlow.value, paymentStateFlow.value))
                            },
                        )
                    }
                }
            }
            filtersList.availableFormats?.let {
                if (it.size > 1) {
                    item {
                        // The chip section receives the flow itself so it can show the current
                        // selection; onChipSelected writes the new value back into that flow and
                        // rebuilds filters.
                        section(
                            title = stringResource(R.string.training_filters_formatSection_title),
                            chipsList = it,
                            selectedChipFlow = formatStateFlow,
                            onChipSelected = { selection ->
                                formatStateFlow.value = selection
                                filters = FormationsFiltersModel(
                                    section = FilterSections(categoryStateFlow.value, selection, partnersStateFlow.value, paymentStateFlow.value)
                                )
                            }
                        )
                    }
                }
            }
            filtersList.availablePartners?.let {
                if (it.size > 1) {
                    item {
                        section(
                            title = stringResource(R.string.training_filters_partnersSection_title),
                            chipsList = it,
                            selectedChipFlow = partnersStateFlow,
                            onChipSelected = { selection ->
                                partnersStateFlow.value = selection
                                filters = FormationsFiltersModel(
                                    section = FilterSections(categoryStateFlow.value, formatStateFlow.value, selection, paymentStateFlow.value)
                                )
                            }
                        )
                    }
                }
            }
            filtersList.availablePaymentMethods?.let {
                if (it.size > 1) {
                    item {
                        section(
                            title = stringResource(R.string.training_filters_paymentSection_title),
                            chipsList = it,
                            selectedChipFlow = paymentStateFlow,
                            onChipSelected = { selection ->
                                paymentStateFlow.value = selection
                                filters = FormationsFiltersModel(
                                    section = FilterSections(categoryStateFlow.value, formatStateFlow.value, partnersStateFlow.value, selection)
                                )
                            }
                        )
                    }
                }
            }
        }
        Column(
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            // setResult runs before navigateUp, so the model is handed over before the screen is
            // left.
            SelectableTextButton(
                stringResource(R.string.filters_showResults),
                onClick = {
                    val formationsFiltersModel = FormationsFiltersModel().apply {
                        // quantity counts how many of the four sections hold a non-null value; for
                        // example, category and partners chosen with format and payment null gives
                        // 2.
                        section = FilterSections(
                            categoryStateFlow.value,
                            formatStateFlow.value,
                            partnersStateFlow.value,
                            paymentStateFlow.value
                        )
                        // number of sections that have a selected value
                        quantity = this@apply.section?.let { quantity ->
                            listOf(
                                quantity.category,
                                quantity.format,
                                quantity.partners,
                                quantity.paymentMethod
                            ).filterNotNull().size
                        }
                    }
                    resultNavigator.setResult(formationsFiltersModel)
                    navigator.navigateUp()
                }
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Clearing only nulls the four flows, which redraws the sections with nothing
            // selected. The screen stays open and nothing is returned until the results button is
            // pressed, which would then send a quantity of 0.
            ToggleRedButton(
                stringResource(R.string.filters_deleteFilters),
                onClick = {
                    categoryStateFlow.value = null
                    formatStateFlow.value = null
                    partnersStateFlow.value = null
                    paymentStateFlow.value = null
                }
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
