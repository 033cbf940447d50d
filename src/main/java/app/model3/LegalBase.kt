package app.model3

import json.JsonName

/**
 * A legal basis entry from JSON; label, link and type may each be null.
 */
data class LegalBase(
    @JsonName ("label")
    val label: String?,

    @JsonName ("link")
    val link: String?,

    @JsonName ("type")
    val type: String?,
)
