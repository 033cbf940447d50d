/*
 * Holds a gift order's JSON reply, read by Gson, with an optional selection whose values pair a
 * value with a label.
 */
package app.api.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor and keys absent
 * from the reply keep those defaults.
 */
class GiftOrderResponse(
    @JsonName("success") val success: Boolean? = false,
    @JsonName("message") val message: String? = "",
    @JsonName("editAddress") val editAddress: Boolean? = false,
    @JsonName("idOrder") val idOrder: String? = "",
    @JsonName("select") val select: SelectOption? = null,
    @JsonName("idGift") val idGift: String? = ""
) {
    class SelectOption(
        @JsonName("name") val name: String?,
        @JsonName("label") val label: String?,
        @JsonName("values") val values: List<SelectOptionValue>?
    )

    class SelectOptionValue(
        @JsonName("value") val value: String?,
        @JsonName("label") val label: String?
    )
}
