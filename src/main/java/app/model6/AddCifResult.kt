/*
 * Result of adding a CIF, carrying the originating request model.
 */
package app.model6

import app.model4.AddCifModel
import app.model4.DomainModel

data class AddCifResult(
        val success: Boolean,
        val cif: String,
        val request: AddCifModel)
    : DomainModel()
{
    /**
     * Both getters read from request, so they reflect that request rather than the response.
     */
    val requestCode get() = request.message
    val isRequestFlag get() = request.isNew
}
