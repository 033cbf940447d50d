/*
 * Renders a module as a single list composable, picked by its numeric contentType. Every branch
 * applies the same defaults: a missing horizontal or collapsable flag counts as false, and the
 * background colour goes through defaultIfEmptyColor. Each click or toggle callback is handed only
 * to the branch that uses it. moduleFlag can be read from anywhere but can only be assigned inside
 * this file.
 */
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
import app.ui.drinks.RenderDrinkList
import app.ui.drinks.ServicesListModule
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
    // A contentType outside 0 to 6 falls to the empty else branch, so nothing is drawn for that
    // module.
    when (module.contentType) {
        0 ->
            ItemList(module.horizontal ?: false, module.title, module.label, module.collapsable ?: false, module.collapsed, defaultIfEmptyColor(module.backgroundColor), module.content)
        1 ->
            if (serviceSelectionModel != null)
                ServicesListModule(module.horizontal ?: false, module.title.orEmpty(), module.label.orEmpty(), hideSubmitButton, module.collapsable ?: false, itemsPerRow, module.collapsed, defaultIfEmptyColor(module.backgroundColor), module.content, serviceSelectionModel, onServiceToggled, onWebsiteClicked)
        2 ->
            RenderDrinkList(module.horizontal ?: false, module.title, module.label, module.collapsable ?: false, module.collapsed, defaultIfEmptyColor(module.backgroundColor), module.content)
        // Type 3 is the only branch that receives the file download callback.
        3 ->
            ClickableItemList(module.horizontal ?: false, module.title, module.label, module.collapsable ?: false, module.collapsed, defaultIfEmptyColor(module.backgroundColor), module.content, onDownloadClickListener = onFileDownloadRequested)
        // Type 4 draws each item through WebsiteView, with a no-op first callback and
        // onWebsiteClicked for link clicks. A null content list becomes empty.
        4 ->
            ItemList(module.horizontal ?: false, module.title, module.label, module.collapsable ?: false, module.collapsed, defaultIfEmptyColor(module.backgroundColor), module.content ?: emptyList(), composable = { text, range -> WebsiteView(text, range, {}, onWebsiteClicked) })
        // Types 5 and 6 turn a null title or label into an empty string, and null content into an
        // empty list.
        5 ->
            ColoredItemList(module.horizontal ?: false, module.title.orEmpty(), module.label.orEmpty(), module.collapsable ?: false, module.collapsed, defaultIfEmptyColor(module.backgroundColor), module.content ?: emptyList())
        6 ->
            ItemList(module.horizontal ?: false, module.title.orEmpty(), module.label.orEmpty(), module.collapsable ?: false, module.collapsed, defaultIfEmptyColor(module.backgroundColor), list = module.content ?: emptyList())
        else -> {}
    }
}
