/*
 * Holds one entry of a JSON services list, mapped by Gson through the aliased SerializedName
 * annotation, where each key string matches its property name. All properties are nullable, so a
 * key missing from the JSON yields null rather than an error, and readers must check each value
 * before use.
 */
package app.model3

import com.google.gson.annotations.SerializedName as JsonName

/**
 * As a data class, equals and hashCode compare all twenty-two properties, list contents included,
 * so two entries differ if any single field differs; price is a Float, so decimal amounts from
 * JSON are stored with binary rounding.
 */
data class Service(
    @JsonName("allowMultipleRequest")
    val allowMultipleRequest: Boolean?,
    @JsonName("availableUnits")
    val availableUnits: Boolean?,
    @JsonName("bullets")
    val bullets: List<String>?,
    @JsonName("bulletsTitle")
    val bulletsTitle: String?,
    @JsonName("buttonLabel")
    val buttonLabel: String?,
    @JsonName("destination")
    val destination: String?,
    @JsonName("info")
    val info: String?,
    @JsonName("legalBases")
    val legalBases: List<LegalBase>?,
    @JsonName("maxPinCodes")
    val maxPinCodes: Int?,
    @JsonName("media")
    val media: String?,
    @JsonName("name")
    val name: String?,
    @JsonName("order")
    val order: Int?,
    @JsonName("paymentType")
    val paymentType: Int?,
    @JsonName("points")
    val points: Int?,
    @JsonName("price")
    val price: Float?,
    @JsonName("primaryLabel")
    val primaryLabel: String?,
    @JsonName("redemptionType")
    val redemptionType: Int?,
    @JsonName("secondaryLabel")
    val secondaryLabel: String?,
    @JsonName("secondaryLabelStrike")
    val secondaryLabelStrike: Boolean?,
    @JsonName("serviceType")
    val serviceType: String?,
    @JsonName("showButton")
    val showButton: Boolean?,
    @JsonName("status")
    val status: Int?
)
