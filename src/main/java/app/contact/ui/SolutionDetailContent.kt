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
import ui.cards.InfoCard
import app.cards.ProductDetail
import app.ui.drinks.render
import theme.spacingMedium

/**
 * Pure UI component for solution details.
 * Receives solution and services as parameters.
 */
@Composable
fun SolutionDetailContent(
    solution: SolutionModel?,
    services: List<ServiceModel> = ArrayList(),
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
    // -1 means no scroll is pending; any other value is an index into services.
    var selectedIndex by remember { mutableStateOf(-1) }

    Column {
        // A null solution shows an empty title.
        val solutionTitle = solution?.getName() ?: ""
        showValidationSheet(
            title = solutionTitle,
            onBackClick = { onNavigateBack() },
        )

        LazyColumn(
            modifier = Modifier.background(Color.White),
            state = listState,
            contentPadding = PaddingValues(bottom = spacingMedium)
        ) {
            // A null solution also counts as having no items, so ProductDetail then receives null.
            if (solution?.getItems().isNullOrEmpty()) {
                item {
                    ProductDetail(
                        solution = solution,
                        handleOneClick = handleOneClick,
                        onValueChange = { idx ->
                            run {
                                // A hired solution whose supplier type is "url" opens that URL
                                // instead of scrolling.
                                if (solution?.getStatus() == SolutionModel.Status.HIRED && solution?.getServiceSupplier()?.getServiceType() == "url") {
                                    onOpenServiceUrl()
                                } else {
                                    // indexOfFirst gives -1 when no service has this priority, so
                                    // nothing scrolls.
                                    selectedIndex = services.indexOfFirst { it.getPriority() == idx }
                                }
                            }
                        },
                    )
                }
            } else {
                item {
                    InfoCard(
                        solution = solution,
                        handleOneClick = handleOneClick,
                        onValueChange = { idx ->
                            run {
                                if (solution?.getStatus() == SolutionModel.Status.HIRED && solution?.getServiceSupplier()?.getServiceType() == "url") {
                                    onOpenServiceUrl()
                                } else {
                                    selectedIndex = services.indexOfFirst { it.getPriority() == idx }
                                }
                            }
                        },
                    )
                }
            }

            solution?.getServiceSupplier()?.let { serviceSupplier ->
                if (serviceSupplier.getAllowMultipleRequest() == true) {
                    item {
                        render(
                            title = serviceSupplier.getName(),
                            label = serviceSupplier.getPoints(),
                            rel = serviceSupplier.getPrimaryLabel(),
                            rev = serviceSupplier.getSecondaryLabel(),
                            onLabelClick = { serviceSupplier.getPoints()?.let(onEmailClick) },
                            onRelClick = { serviceSupplier.getPrimaryLabel()?.let(onPhoneClick) },
                            onRevClick = { serviceSupplier.getSecondaryLabel()?.let(onWebsiteClick) },
                        )
                    }
                }
            }

            // Each service row always receives the same solution and shared callbacks.
            itemsIndexed(services) { _, service ->
                ServiceItemBlock(
                    service,
                    handleOneClick,
                    solution,
                    onOpenHowItWorks,
                    onButtonClick,
                    lastClickedOneClick,
                    onEmailClick,
                    onPhoneClick,
                    onWebsiteClick,
                    onServiceToggle,
                )

                // Scrolls to the service picked in the header, then clears the pending selection.
                LaunchedEffect(selectedIndex) {
                    // Resetting to -1 restarts this effect in every composed row, which then
                    // skips.
                    if (selectedIndex != -1) {
                        listState.animateScrollToItem(selectedIndex)
                        // Clearing afterwards lets picking the same service again trigger another
                        // scroll.
                        selectedIndex = -1
                    }
                }
            }
        }
    }
}
