/*
 * No-op callback that ignores a nullable service and its checked flag; it is the default service
 * toggle.
 */
package app.contact.ui

import app.model5.ServiceModel

object EmptyItemToggleAction : (ServiceModel?, Boolean) -> Unit {
    override fun invoke(resource: ServiceModel?, checked: Boolean) {}
}
