/*
 * Result of activating a tap: a success flag and a local name.
 */
package app.model6

import app.model4.DomainModel

data class ActivateTapResult (
        val success: Boolean,
        val nameLocal: String
) : DomainModel()
