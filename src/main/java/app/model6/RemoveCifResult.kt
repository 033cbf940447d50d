/*
 * Result of removing a CIF, listing the locals removed alongside it.
 */
package app.model6

import app.model4.DomainModel
import app.model4.LocalModel

data class RemoveCifResult(
        val success: Boolean,
        val localRemoved: List<LocalModel>,
        val cif: String)
    : DomainModel()
