/*
 * Maps one content item from the API as a flat Gson record that holds fields for text, media,
 * files, bullet lists, buttons, payment and redemption settings, legal bases, points and price.
 * Any key absent from a given JSON object leaves its property null.
 */
package app.model3

import com.google.gson.annotations.SerializedName as JsonName

data class Content(

    @JsonName ("id")
    val id: Int?,

    @JsonName ("label")
    val label: String?,

    @JsonName ("media")
    val media: String?,

    @JsonName ("order")
    val order: Int?,

    @JsonName ("title")
    val title: String?,

    @JsonName ("type")
    val type: Int?,

    @JsonName ("name")
    val name: String?,

    @JsonName ("position")
    val position: String?,

    @JsonName ("comment")
    val comment: String?,

    @JsonName ("question")
    val question: String?,

    @JsonName ("response")
    val response: String?,

    @JsonName ("brand")
    val brand: String?,

    @JsonName ("files")
    val files: List<FileApiModel>?,

    @JsonName ("bullets")
    val bullets: List<String>?,

    @JsonName ("redirectionTag")
    val tag: ApiRange?,

    @JsonName ("collapsable")
    val collapsable: Boolean?,

    @JsonName ("collapsed")
    val collapsed: Boolean?,

    @JsonName ("bulletsTitle")
    val bulletsTitle: String?,

    @JsonName ("availableUnits")
    val availableUnits: Boolean?,

    @JsonName ("redemptionType")
    val redemptionType: Int?,

    @JsonName ("buttonLabel")
    val buttonLabel: String?,

    @JsonName ("showButton")
    val showButton: Boolean?,

    @JsonName ("allowMultipleRequest")
    val allowMultipleRequest: Boolean?,

    @JsonName ("paymentType")
    val paymentType: Int?,

    @JsonName ("primaryLabel")
    val primaryLabel: String?,

    @JsonName ("secondaryLabel")
    val secondaryLabel: String?,

    @JsonName ("info")
    val info: String?,

    @JsonName ("legalBaseModel")
    val legalBaseModel: List<LegalBase>?,

    @JsonName ("secondaryLabelStrike")
    val secondaryLabelStrike: Boolean?,

    @JsonName ("serviceType")
    val serviceType: String?,

    @JsonName ("points")
    val points: Int?,

    @JsonName ("status")
    val status: Int?,

    @JsonName ("price")
    val price: Float?,

    @JsonName ("destination")
    val destination: String?,

    @JsonName ("maxPinCodes")
    val maxPinCodes: Int?,
)
