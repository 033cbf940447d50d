package app.contact.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.common.Validators.defaultIfEmptyColor
import app.expandable.WebsiteView
import app.model5.ModuleModel
import app.model5.ServiceModel
import app.model5.SolutionModel
import app.ui.drinks.ClickableItemList
import app.ui.drinks.ColoredItemList
import app.ui.drinks.ItemList
import app.ui.drinks.ListContent
import app.ui.drinks.RenderDrinkList
import app.ui.drinks.ServicesListModule
import app.ui.drinks.renderItemList
import kotlin.collections.emptyList

val maxListHeight = 10000.dp

var moduleFlag = false
    private set

@Suppress("unused")
@Composable
fun contactCard(
    module: ModuleModel,
    hideSubmitButton: Boolean,
    serviceSelectionModel: SolutionModel?,
    onAdvanceInfoRequestClickedCallback: () -> Unit,
    onFileDownloadRequested: (String) -> Unit,
    itemsPerRow: Int,
    onEmailClicked: (String) -> Unit,
    onPhoneClicked: (String) -> Unit,
    onWebsiteClicked: (String) -> Unit,
    onServiceToggled: (ServiceModel, Boolean) -> Unit = { _, _ -> }
) {
    // Unknown types draw nothing. Null header and divider flags count as false in every branch,
    // and the colour always passes through defaultIfEmptyColor.
    when (module.type) {
        0 ->
            ItemList(module.headerVisible ?: false, module.title, module.subtitle, module.showDivider ?: false, module.expanded, defaultIfEmptyColor(module.color), module.items)
        // Only this branch uses hideSubmitButton, itemsPerRow, the selection model and the toggle
        // callback. onServiceToggled defaults to a no-op.
        1 ->
            ServicesListModule(module.headerVisible ?: false, module.title, module.subtitle, hideSubmitButton, module.showDivider ?: false, itemsPerRow, module.expanded, defaultIfEmptyColor(module.color), module.items, serviceSelectionModel, onServiceToggled, onWebsiteClicked)
        2 ->
            RenderDrinkList(module.headerVisible ?: false, module.title, module.subtitle, module.showDivider ?: false, module.expanded, defaultIfEmptyColor(module.color), module.items)
        // Item clicks here go to onFileDownloadRequested.
        3 ->
            ClickableItemList(module.headerVisible ?: false, module.title, module.subtitle, module.showDivider ?: false, module.expanded, defaultIfEmptyColor(module.color), module.items, onItemClick = onFileDownloadRequested)
        // Types 4 to 6 replace null items with an empty list, while types 0 to 3 pass them
        // unchanged. Website links go to onWebsiteClicked, and the other WebsiteView callback is a
        // no-op.
        4 ->
            renderItemList(module.headerVisible ?: false, module.title, module.subtitle, module.showDivider ?: false, module.expanded, defaultIfEmptyColor(module.color), module.items ?: emptyList(), itemContent = { text, range -> WebsiteView(text, range, {}, onWebsiteClicked) })
        5 ->
            ColoredItemList(module.headerVisible ?: false, module.title, module.subtitle, module.showDivider ?: false, module.expanded, defaultIfEmptyColor(module.color), module.items ?: emptyList())
        6 ->
            ListContent(module.headerVisible ?: false, module.title, module.subtitle, module.showDivider ?: false, module.expanded, defaultIfEmptyColor(module.color), module.items ?: emptyList())
        else -> {}
    }
}
