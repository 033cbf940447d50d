/*
 * Wraps a local detail model with a success flag and derived accessors.
 */
package app.model6

import app.model4.DomainModel
import app.model4.LocalDetailModel

class LocalDetailsResult(
    val detail: LocalDetailModel,
    val success: Boolean
) : DomainModel() {
    val status get() = detail.successActivationModal
    val detailItem get() = detail
    /**
     * A null access flag counts as not confirmed.
     */
    val isConfirmed get() = detail.hasAccess ?: false
}
