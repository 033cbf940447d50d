package app.contact.ui

import app.model5.ServiceResourceModel

/**
 * Shared no-op default; ignores both the resource and checked state.
 */
object EmptyItemToggleAction : (ServiceResourceModel?, Boolean) -> Unit {
    override fun invoke(resource: ServiceResourceModel?, checked: Boolean) {}
}
