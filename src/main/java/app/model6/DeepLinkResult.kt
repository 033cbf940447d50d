/*
 * Result that holds a deep link as a single string.
 */
package app.model6

import app.model4.DomainModel

data class DeepLinkResult(
        val deepLink: String)
    : DomainModel()
