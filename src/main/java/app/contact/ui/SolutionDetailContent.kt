/*
 * Renders a solution's detail screen: a header with a back action, then a white scrolling list
 * holding one product item, an optional supplier contact item and one card per service. Most
 * callbacks pass straight down to child composables, and each defaults to a shared no-op object.
 * When the product item reports a selection, the code either opens the service URL or records
 * which service to show. A launched effect keyed on that record scrolls the list to the service
 * and then clears the record.
 */
package app.contact.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.model5.ServiceModel
import app.model5.SolutionModel
import app.ui.buttons.showValidationSheet
import app.cards.ProductDetail
import app.ui.drinks.ContactSection
import app.model5.ModuleModel
import theme.spacingMedium

/**
 * Pure UI component for solution details.
 * Receives solution and services as parameters.
 */
@Composable
fun SolutionDetailContent(
    solution: SolutionModel?,
    services: List<ModuleModel> = ArrayList(),
    handleOneClick: Boolean = false,
    lastClickedOneClick: Int,
    onNavigateBack: () -> Unit = EmptyClickAction,
    onOpenHowItWorks: () -> Unit = EmptyDismissAction,
    onButtonClick: (String?) -> Unit = EmptyValueConsumer,
    onEmailClick: (String) -> Unit = EmptyTextConsumer,
    onPhoneClick: (String) -> Unit = EmptyLinkConsumer,
    onWebsiteClick: (String) -> Unit = EmptyUrlConsumer,
    onOpenServiceUrl: () -> Unit = EmptyVoidAction,
    onServiceToggle: (ServiceModel?, Boolean) -> Unit = EmptyItemToggleAction,
) {
    val listState = rememberLazyListState()
    // A value of -1 means no scroll is pending; any other value is a position in services, not a
    // position in the list.
    var selectedIndex by remember { mutableStateOf(-1) }

    // Scrolls to the service picked in the header, then clears the pending selection.
    LaunchedEffect(selectedIndex) {
        // Resetting to -1 restarts this effect, which then skips.
        if (selectedIndex != -1) {
            // Service rows follow the product item and, when shown, the contact item.
            val headerCount = if (solution?.serviceSupplier?.display == true) 2 else 1
            // Example: with the contact item shown, service 2 scrolls to list item 4, because the
            // product is item 0, the contact is item 1 and services start at item 2.
            listState.animateScrollToItem(selectedIndex + headerCount)
            // The key has to change before the effect runs again, so clearing it after the scroll
            // lets the same service be picked a second time.
            selectedIndex = -1
        }
    }

    Column {
        // A null solution or a null name gives an empty title.
        val solutionTitle = solution?.name ?: ""
        showValidationSheet(
            title = solutionTitle,
            onBackClick = { onNavigateBack() },
        )

        LazyColumn(
            modifier = Modifier.background(Color.White),
            state = listState,
            contentPadding = PaddingValues(bottom = spacingMedium)
        ) {
            // Each branch adds exactly one product item, so the offset used in the scroll effect
            // holds either way.
            if (solution?.bannerHeader.isNullOrEmpty()) {
                item {
                    ProductDetail(
                        model = solution,
                        hideHeader = handleOneClick,
                        onSelect = { idx ->
                            run {
                                // A hired solution whose supplier type is "url" opens the service
                                // URL instead of scrolling.
                                if (solution?.status == SolutionModel.Status.HIRED && solution?.serviceSupplier?.type == "url") {
                                    onOpenServiceUrl()
                                } else {
                                    // indexOfFirst returns -1 when no service's order equals idx,
                                    // so the effect stays idle and the selection does nothing.
                                    selectedIndex = services.indexOfFirst { it.order == idx }
                                }
                            }
                        },
                    )
                }
            } else {
                item {
                    ProductDetail(
                        model = solution,
                        hideHeader = handleOneClick,
                        onSelect = { idx ->
                            run {
                                if (solution?.status == SolutionModel.Status.HIRED && solution?.serviceSupplier?.type == "url") {
                                    onOpenServiceUrl()
                                } else {
                                    selectedIndex = services.indexOfFirst { it.order == idx }
                                }
                            }
                        },
                    )
                }
            }

            // The contact item appears only when display is exactly true, and a null display
            // counts as hidden. The headerCount check in the effect uses the same test.
            solution?.serviceSupplier?.let { serviceSupplier ->
                if (serviceSupplier.display == true) {
                    item {
                        // Each contact tap forwards only a non-null field, so a missing email,
                        // phone or web address makes that tap do nothing.
                        ContactSection(
                            subtitle = serviceSupplier.description,
                            name = serviceSupplier.name,
                            phone = serviceSupplier.phone,
                            email = serviceSupplier.email,
                            onEmailClick = { serviceSupplier.email?.let(onEmailClick) },
                            onCallClick = { serviceSupplier.phone?.let(onPhoneClick) },
                            onMapClick = { serviceSupplier.web?.let(onWebsiteClick) },
                        )
                    }
                }
            }

            // Services keep their list order and the row index is ignored; onButtonClick is
            // wrapped so each card passes its own URL.
            itemsIndexed(services) { _, service ->
                contactCard(
                    service,
                    handleOneClick,
                    solution,
                    onOpenHowItWorks,
                    { url -> onButtonClick(url) },
                    lastClickedOneClick,
                    onEmailClick,
                    onPhoneClick,
                    onWebsiteClick,
                    onServiceToggle,
                )
            }
        }
    }
}
