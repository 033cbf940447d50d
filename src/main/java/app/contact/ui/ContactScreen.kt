/*
 * Places SolutionDetailContent in a Column. It passes along the selected solution and its modules,
 * and adapts the detail view's callbacks to this screen's non-null callbacks.
 */
package app.contact.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.model5.ServiceModel
import app.model5.SolutionModel

@Composable
fun contactScreenContent(
    selectedService: SolutionModel?,
    modifierVal: Int,
    hideSubmitButton: Boolean = false,
    onBackClicked: () -> Unit = {},
    onCloseFormClicked: () -> Unit = {},
    onButtonClicked: (String) -> Unit = {},
    onEmailClicked: (String) -> Unit = {},
    onPhoneClicked: (String) -> Unit = {},
    onWebsiteLinkClicked: (String) -> Unit = {},
    onClearSelectionState: () -> Unit = {},
    onSelectAllState: (ServiceModel, Boolean) -> Unit = { _, _ -> }
) {
    Column {
        // A null selectedService gives an empty module list. A null URL or null service coming
        // from the detail view is dropped before it reaches onButtonClicked or onSelectAllState.
        SolutionDetailContent(selectedService, selectedService?.modules ?: emptyList(), hideSubmitButton, modifierVal, onBackClicked, onCloseFormClicked, { url -> url?.let(onButtonClicked) }, onEmailClicked, onPhoneClicked, onWebsiteLinkClicked, onClearSelectionState, { service, selected -> service?.let { onSelectAllState(it, selected) } })
    }
}
